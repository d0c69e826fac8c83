/*
 * Screen that hosts BonusDealDetailsFragment for one coupon. onCreate first places the fragment,
 * handing it the launching intent's extras, including the coupon id that getLaunchIntent stores,
 * and then configures the toolbar. Each onResume calls showSelector(2).
 */
package com.ralnotra.app.bonus.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ralnotra.app.R
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity

class BonusDealDetailsActivity : McDBaseActivity() {
    private var dealDetailsFragment: BonusDealDetailsFragment? = null

    override fun getContentPageLayoutId(): Int = R.layout.activity_bonus_deal_detail

    override fun getFragmentContainerId(): Int = R.id.container

    override fun getNavigationActivity(): String = TAG

    /**
     * Overridden with an empty body, so this activity never changes the accessibility mode of its
     * fragments.
     */
    override fun setAccessibilityModeForFragments(importantForAccessibility: Int) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        launchFragment()
        setUpToolbar()
    }

    override fun onResume() {
        super.onResume()
        showSelector(2)
    }

    /**
     * The intent extras are passed through unchanged, so the fragment reads EXTRA_COUPON_ID from
     * its arguments. replaceFragment receives null as its second argument and four slide
     * animations.
     */
    private fun launchFragment() {
        dealDetailsFragment = BonusDealDetailsFragment()
        dealDetailsFragment!!.arguments = intent.extras
        replaceFragment(
            dealDetailsFragment!!,
            null,
            R.anim.slide_in_right,
            R.anim.slide_out_left,
            R.anim.slide_in_left,
            R.anim.slide_out_right
        )
    }

    private fun setUpToolbar() {
        showToolBarBackBtn()
        showHideArchusView(true)
        setUpLoyaltyIcons("MyRestaurant > BonusBook > Details")
    }

    companion object {
        private val TAG = BonusDealDetailsActivity::class.java.simpleName
        const val EXTRA_COUPON_ID = "couponId"

        /**
         * Stores couponId as an Int extra under EXTRA_COUPON_ID, which launchFragment later
         * forwards to the fragment.
         */
        @JvmStatic
        fun getLaunchIntent(context: Context?, couponId: Int): Intent {
            return Intent(context, BonusDealDetailsActivity::class.java)
                .putExtra(BonusDealDetailsActivity.EXTRA_COUPON_ID, couponId)
        }
    }
}
