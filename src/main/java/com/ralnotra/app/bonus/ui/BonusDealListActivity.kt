/*
 * Hosts the bonus deal list fragment: onCreate replaces the container with a new fragment using
 * slide animations and then sets up the toolbar, and onResume chooses a selector variant each time
 * the screen comes back. The choice depends on the dynamic tab bar's linked campaign and on the
 * account's login and opt-in state.
 */
package com.ralnotra.app.bonus.ui

import android.os.Bundle

import com.ralnotra.app.R
import com.ralnotra.app.campaigns.CampaignDeepLink
import com.ralnotra.app.campaigns.DynamicMenuInterfaceImpl
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper

/**
 * This activity acts as container for BonusDealListFragment
 */
class BonusDealListActivity : McDBaseActivity() {

    /**
     * Holds the fragment created in launchFragment; a new instance is made on every onCreate.
     */
    private var dealListFragment: BonusDealListFragment? = null

    override fun getContentPageLayoutId(): Int {
        return R.layout.activity_bonus_deal_list
    }

    override fun getFragmentContainerId(): Int {
        return R.id.bonus_deal_list_container_layout
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        launchFragment()
        setUpToolbar()
    }

    override fun setAccessibilityModeForFragments(importantForAccessibility: Int) {
        //Do nothing
    }

    override fun onResume() {
        super.onResume()
        showSelector()
    }

    private fun launchFragment() {
        dealListFragment = BonusDealListFragment()
        replaceFragment(dealListFragment, null, R.anim.slide_in_right, R.anim.slide_out_left,
                R.anim.slide_in_left, R.anim.slide_out_right)
    }

    private fun setUpToolbar() {
        showToolBarBackBtn()
        showHideArchusView(true)
        setUpLoyaltyIcons("MyRewards > BonusBook > List")
    }


    private fun showSelector() {
        val deepLink = CampaignDeepLink.ofUrl("rewardsapp://bonus_deals")
        val tabBar = DynamicMenuInterfaceImpl.getDynamicTabBar()
        // A tab bar linked to the same campaign as the bonus deals deep link wins, compared
        // ignoring case; otherwise a logged-in user who has not opted in gets 2 and everyone else
        // gets 9.
        if (tabBar != null && tabBar.linkedCampaignName.equals(deepLink.campaignName, true)) {
            showSelector(12)
        } else {
            if (DataSourceHelper.getAccountProfileInteractor().isUserLoggedIn() && !DataSourceHelper.getAccountProfileInteractor().isToggleOpted()) {
                showSelector(2)
            } else {
                showSelector(9)
            }
        }
    }

    override fun getNavigationActivity(): String {
        return TAG
    }

    companion object {
        private val TAG = BonusDealListActivity::class.java.simpleName
    }
}
