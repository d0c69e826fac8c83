/*
 * Shows a bonus tile card on the home dashboard and keeps it hidden until the view model's
 * visibility value says otherwise. Tapping the card opens the rewards deals view-all screen and
 * records an analytics event. onCreateView inflates the binding and wires the click listener.
 * onViewCreated hides the card, calls the view model's setup and refresh, and then observes
 * visibility. The binding is lateinit, so every member that touches it must run after
 * onCreateView.
 */
package com.ralnotra.homedashboard.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels

import com.ralnotra.homedashboard.R
import com.ralnotra.homedashboard.databinding.LayoutBonusTileFragmentBinding
import com.ralnotra.homedashboard.util.HomeDashboardHelper
import com.ralnotra.homedashboard.viewmodel.BonusTileViewModel
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper

import kotlinx.coroutines.InternalCoroutinesApi

@InternalCoroutinesApi
class BonusTileFragment : McdHomeBaseFragment(), View.OnClickListener {
    private lateinit var mBonusTileFragmentBinding: LayoutBonusTileFragmentBinding

    private val mBonusTileViewModel: BonusTileViewModel by viewModels()

    override fun getAccessibilitySectionName(): String {
        return ""
    }

    private fun initObserver() {
        // Both view model calls run before the observer is attached, and the observer is tied to
        // viewLifecycleOwner so updates stop once the view is destroyed.
        mBonusTileViewModel.initBonusTileVisibility()
        mBonusTileViewModel.refreshBonusTile()
        mBonusTileViewModel.getBonusVisibility().observe(
            viewLifecycleOwner
        ) { visibility: Boolean ->
            onBonusTileVisibility(
                visibility
            )
        }
    }

    // The card stays hidden until the view model reports its visibility
    private fun initViewListeners() {
        mBonusTileFragmentBinding.loyaltyBonusTileCard.visibility = View.GONE
    }

    private fun launchBonusViewAll() {
        val intent = Intent()
        intent.putExtra("NAVIGATION_FROM_VIEWALL_TYPE", "VIEWALL_BONUS")
        // The extra marks the destination as opened from the bonus view-all entry, and -1 is
        // passed as the launch's request code.
        DataSourceHelper.getDealLoyaltyModuleInteractor().launch(
            "REWARDS_DEALS_VIEW_ALL_ACTIVITY", intent, this.baseActivity, -1,
            AppCoreConstants.AnimationType.ENTER_SLIDE_IN_RIGHT_EXIT_SLIDE_OUT_LEFT
        )
    }

    /**
     * Reads the header and subheader text from the binding, so it throws if called before
     * onCreateView has assigned it.
     */
    fun settingEventAnalytics() {
        val analyticsHelperNew: AnalyticsHelper = AnalyticsHelper.getInstance()
        analyticsHelperNew.setComponentName("Bonus Banner")
        analyticsHelperNew.putContextData(
            "content.details",
            mBonusTileFragmentBinding.loyaltyBonusTileSubHeader.text.toString()
        )
        analyticsHelperNew.trackPageWithContent(
            "Home", "Home", "Bonus Campaign Banner", "Banner Click",
            "Loyalty > Loyalty Interaction", mBonusTileFragmentBinding.loyaltyBonusTileHeader.text.toString(),
            "1500"
        )
    }

    private fun onBonusTileVisibility(mBonusTileVisibility: Boolean) {
        // True shows the card; false uses GONE so the hidden card takes no layout space.
        if (mBonusTileVisibility) {
            mBonusTileFragmentBinding.loyaltyBonusTileCard.visibility = View.VISIBLE
        } else {
            mBonusTileFragmentBinding.loyaltyBonusTileCard.visibility = View.GONE
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            // Only the card is registered with this listener, so any other id does nothing.
            R.id.loyaltyBonusTileCard -> {
                launchBonusViewAll()
                settingEventAnalytics()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBonusTileFragmentBinding = LayoutBonusTileFragmentBinding.inflate(inflater,container,false)
        mBonusTileFragmentBinding.setViewModel(mBonusTileViewModel)
        // Setting the lifecycle owner lets data-binding expressions that read the view model
        // refresh as its values change.
        mBonusTileFragmentBinding.setLifecycleOwner(viewLifecycleOwner)
        mBonusTileFragmentBinding.setFragment(this)
        mBonusTileFragmentBinding.loyaltyBonusTileCard.setOnClickListener(this)
        return mBonusTileFragmentBinding.root
    }

    override fun onStart() {
        super.onStart()
        // Sends the BONUS_TILE name every time the fragment starts, not only on first creation.
        val data: Bundle = Bundle()
        data.putString("Name", "BONUS_TILE")
        HomeDashboardHelper.sendNotification(
            "SECTION_DATA_RECEIVED",
            data
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewListeners()
        initObserver()
    }
}
