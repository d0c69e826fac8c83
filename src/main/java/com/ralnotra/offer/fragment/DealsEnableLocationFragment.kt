/*
 * Shows a full-screen prompt that asks the user to turn on location services for deals, with a
 * description that carries privacy statement and privacy notice links. onCreateView reads two
 * flags from the arguments. initViews, called from onViewCreated, then uses those flags to change
 * the header, the background and the back and close buttons, so the flags must be read before the
 * view is built. Privacy link taps record analytics and launch a loyalty terms and privacy
 * activity with request code 7005. The allow button opens location settings with request code 15.
 */
package com.ralnotra.offer.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.activity.BaseActivity
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.mcdcoreapp.common.fragment.McDBaseFragment
import com.ralnotra.mcdcoreapp.common.interfaces.PrivacyNoticeLinkOnClickListener
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.offer.R

class DealsEnableLocationFragment : McDBaseFragment(), View.OnClickListener,
    PrivacyNoticeLinkOnClickListener {
    /**
     * Read from the "idAtCOD.enabled" argument and false by default; when true, initViews shows
     * the scan-at-restaurant layout.
     */
    var scanAtRestaurant = false
    /**
     * Read from "IS_DEAL_DETAIL_DEEPLINK"; getBoolean returns false when the key is absent.
     */
    var isDealDetailDeeplink = false

    private var mDescriptionView: McDTextView? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val arguments = arguments

        // With no arguments both flags keep their false defaults, so initViews shows the default
        // layout.
        if (arguments != null) {
            scanAtRestaurant = arguments.getBoolean("idAtCOD.enabled", false)
            isDealDetailDeeplink = arguments.getBoolean("IS_DEAL_DETAIL_DEEPLINK")
        }

        return inflater.inflate(R.layout.fragment_location_service_enable, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs first because it assigns mDescriptionView, which the link setup below needs.
        initViews(view)

        val noLocationPrivacyStatement = getString(R.string.no_location_privacy_statement)
        // When the configuration key is true, the policy-label string replaces the no-location
        // privacy statement as the link text.
        val privacyStatement =
            if (AppConfigurationManager.getConfiguration()
                    .getBooleanForKey("user_interface.isTnCAndPrivacyLabelLowercase")
            ) getString(R.string.receipt_form_text_privacy_policy) else noLocationPrivacyStatement
        // The California policy flag chooses the description variant that includes the privacy
        // notice wording. This fragment is passed twice as the click callback.
        AppCoreUtils.setPrivacyStatementAndPrivacyNotice(mDescriptionView,
            if (AppCoreUtils.isCalforniaPolicyEnabled()) getString(R.string.share_location_half_sheet_desc_privacy_notice) else getString(
                R.string.share_location_half_sheet_description),
            privacyStatement,
            getString(R.string.no_location_privacy_notice),
            ApplicationContext.getAppContext(),
            R.color.mcd_link_color,
            this@DealsEnableLocationFragment,
            this)
        mDefaultBehaviorEnabled = false

        view.findViewById<View>(R.id.fullScreenLocationPromptAllowButton)
            .setOnClickListener { v -> onAllowClicked(v) }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Only the description text id is handled, and it always opens the privacy statement with
     * false; any other id is ignored.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.fullScreenLocationPromptDescText -> onPrivacyLinkClick(false)
            else -> {
            }
        }
    }

    /**
     * Records content data, the page name and a beacon, then builds a bundle with
     * "loyalty.tnc.privacy.event" set to "privacy" for the loyalty module.
     */
    override fun onPrivacyLinkClick(shouldShowCaliforniaNotice: Boolean) {

        AnalyticsHelper.getInstance().setContentData(null,
            null,
            null,
            "Share Your Location - Delicious Deals")
        AnalyticsHelper.getInstance().trackPageName("Notification Primer > Don't Miss Delicious Deals",
            "Push Notification")
        AnalyticsHelper.getInstance().trackBeacon("Privacy Statement",
            "Push Notification",
            "Global > Notifications",
            "643")
        val mLoyaltyTnCPrivacyBundle = Bundle()
        mLoyaltyTnCPrivacyBundle.putString("loyalty.tnc.privacy.event",
            "privacy")
        // With no host activity, the analytics are still recorded but nothing is launched.
        if (getHostActivity() != null) {
            val loyaltyTnCPrivacyIntent =
                DataSourceHelper.getDealLoyaltyModuleInteractor()
                    .openLoyaltyTncPrivacyActivity(context, mLoyaltyTnCPrivacyBundle)
            (getHostActivity() as McDBaseActivity).launchActivityWithAnimation(
                loyaltyTnCPrivacyIntent, 7005,
                AppCoreConstants.AnimationType.ENTER_SLIDE_UP_BOTTOM_EXIT_FADE_OUT)
        }
    }

    /**
     * Records the California notice analytics first, then launches the same activity and request
     * code as the statement link, but the bundle has "loyalty.privacy.event" set to "notice".
     */
    override fun onPrivacyNoticeLinkClick() {
        trackCCPAAnalytics()
        val mLoyaltyPrivacyBundle = Bundle()
        mLoyaltyPrivacyBundle.putString("loyalty.privacy.event",
            "notice")
        val loyaltyPrivacyNoticeIntent =
            (DataSourceHelper.getDealLoyaltyModuleInteractor()
                .openLoyaltyTncPrivacyActivity(context, mLoyaltyPrivacyBundle))
        (getHostActivity() as McDBaseActivity)
            .launchActivityWithAnimation(
                loyaltyPrivacyNoticeIntent, 7005,
                AppCoreConstants.AnimationType.ENTER_SLIDE_UP_BOTTOM_EXIT_FADE_OUT)
    }

    fun initViews(view: View) {
        mDescriptionView = view.findViewById(R.id.fullScreenLocationPromptDescText)
        val headerText = view.findViewById<McDTextView>(R.id.fullScreenLocationPromptHeaderText)
        val subHeaderText =
            view.findViewById<McDTextView>(R.id.fullScreenLocationPromptSubHeaderText)

        // In scan mode the back button follows the deeplink flag and the close button is hidden.
        // The container turns white, the header may wrap, and the subheader becomes invisible
        // while still keeping its space.
        if (scanAtRestaurant) {
            showBackButton(isDealDetailDeeplink)
            showCloseButton(false)
            val layout: RelativeLayout =
                view.findViewById<RelativeLayout>(R.id.fullScreenLocationPromptContaimer)
            layout.setBackgroundColor(ContextCompat.getColor(ApplicationContext.getAppContext(),
                R.color.mcd_white))
            headerText.setSingleLine(false)
            headerText.setText(R.string.share_location_scan_at_restaurant)
            subHeaderText.visibility = View.INVISIBLE
        }
        // Runs after the scan branch, so a deeplink always shows the back button even when scan
        // mode set it otherwise.
        if (isDealDetailDeeplink) {
            showBackButton(true)
            showCloseButton(false)
        }
    }

    private fun onAllowClicked(v: View) {
        // Opens location settings only when the host is a McDBaseActivity; for other hosts the tap
        // does nothing.
        if (getHostActivity() is McDBaseActivity) {
            (getHostActivity() as BaseActivity).startSettingsActivityForLocationServices(15)
        }
    }

    /**
     * Sets the page name and page context, stores the California notice URL string as
     * "content.name", then sends the external-link beacon.
     */
    fun trackCCPAAnalytics() {
        AnalyticsHelper.getInstance().trackPageName("Notification Primer > Don't Miss Delicious Deals",
            "Push Notification")
        AnalyticsHelper.getInstance()
            .setPageContext("Notification Primer > Don't Miss Delicious Deals",
                null)
        AnalyticsHelper.getInstance().setContextData("content.name",
            getString(R.string.california_notice_loyalty_url))
        AnalyticsHelper.getInstance()
            .trackBeacon("California Privacy Notice",
                "External Link Click",
                "Global > Navigation",
                "1464")
    }
}
