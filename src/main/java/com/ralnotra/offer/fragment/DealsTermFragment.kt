/*
 * Shows a deal's terms text under a title, with the title and body taken from the fragment
 * arguments. populateView builds the screen, hides the bottom bag bar and records analytics page
 * info. onStart and onResume report performance metrics under one screen name, and onPause ends
 * that tracking. On back, analytics returns to the previous page and bottom navigation is shown or
 * hidden by the deal module setting before the base class handles the press.
 */
package com.ralnotra.offer.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ralnotra.mcdcoreapp.R
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.mcdcoreapp.common.fragment.McDBaseFragment
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.ralnotra.mcduikit.widget.McDTextView

class DealsTermFragment : McDBaseFragment() {
    /**
     * Assigned only in populateView; onResume reads it for accessibility focus, so the view must
     * be created before resume.
     */
    private lateinit  var mHeader: McDTextView

    override fun trackView() {
        // This screen does no view tracking of its own.
    }

    override fun onPause() {
        onPauseBody()
    }

    private fun onPauseBody() {
        super.onPause()
        PerfAnalyticsInteractor.getInstance().endSession("Deal Terms Screen")
    }

    override fun onResume() {
        onResumeBody()
    }

    private fun onResumeBody() {
        // The focus request runs before super.onResume, on the header set during view creation.
        AccessibilityUtil.requestFocusIfAccessibilitySettingEnabled(mHeader, null)
        super.onResume()
        (hostActivity as McDBaseActivity).mcdToolBar.updateToolbarState(false)
        (hostActivity as McDBaseActivity).setBackCloseButtonAccessibilityYesAfterDelay()
        // Uses the same screen name as onStart and onPause, so the display, interaction and end
        // events fall in one tracked screen.
        PerfAnalyticsInteractor.getInstance().logScreenEvent("Deal Terms Screen", "firstMeaningfulInteraction")
    }

    override fun onStart() {
        onStartBody()
    }

    private fun onStartBody() {
        super.onStart()
        PerfAnalyticsInteractor.getInstance().logScreenEvent("Deal Terms Screen", "firstMeaningfulDisplay")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return populateView(inflater, container, savedInstanceState)
    }

    private fun populateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // When the toolbar back button is accessible, it is made unimportant for accessibility
        // here; onResume later calls the host's delayed back/close accessibility setter.
        if (AccessibilityUtil.isAccessibilityForThisViewEnabled((hostActivity as McDBaseActivity).toolBarBackBtn)) {
            (hostActivity as McDBaseActivity).setToolbarBackCloseImportantForAccessibility(false)
        }
        val view = inflater.inflate(R.layout.fragment_deals_term, container, false)
        // The same view id is looked up again for titleView, so mHeader and titleView are one
        // view.
        mHeader = view.findViewById(R.id.offerRewardBonusDetailTermsTitleText)
        val descriptionView: TextView =
            view.findViewById<View>(R.id.offerRewardBonusDetailTermsDescriptionText) as McDTextView
        val titleView: TextView =
            view.findViewById<View>(R.id.offerRewardBonusDetailTermsTitleText) as McDTextView
        val getInfo = arguments
        // The arguments must be non-null, or the !! throws; a missing key gives an empty terms
        // string.
        var stringLocal = getInfo!!.getString("TERMS_FRAGMENT", "")
        // Control strings are stripped from the terms unless the cache says to show them.
        if (!DataSourceHelper.getLocalCacheManagerDataSource().getBoolean("show_control_string", false)) stringLocal =
            DataSourceHelper.getDealModuleInteractor().stripOMPControlString(stringLocal)
        descriptionView.text = stringLocal
        // Without the key, the default deal terms title string is shown.
        var header =
            getInfo.getString("loyalty_offer_data_key", getString(R.string.deals_detail_terms_of_this_deal))
        titleView.text = header
        AnalyticsHelper.getInstance()
            .setPageInfo(
                AnalyticsHelper.getInstance().getDataValue("page.pageName"),
                AnalyticsHelper.getInstance().getDataValue("page.pageType")
            )
        (hostActivity as McDBaseActivity).mcdToolBar.updateToolbarState(false)
        (hostActivity as McDBaseActivity).showHideBottomBagBar(false)
        return view
    }

    override fun onBackPressed(): Boolean {
        return onBackPressedBody()
    }

    private fun onBackPressedBody(): Boolean {
        // The previous page is read before it is tracked, as tracking makes the terms page the
        // previous one; page info is then set to the previous page values.
        val previousPageName = AnalyticsHelper.getInstance().getPreviousPageName()
        val previousPageType = AnalyticsHelper.getInstance().getPreviousPageType()
        AnalyticsHelper.getInstance().trackPageType(previousPageName, previousPageType)
        AnalyticsHelper.getInstance().setPageInfo(previousPageName, previousPageType)
        (hostActivity as McDBaseActivity).showBottomNavigation(
            DataSourceHelper.getDealModuleInteractor().isShowBottomNavOnDealDetails()
        )
        return super.onBackPressed()
    }
}
