/*
 * Builds and drives the About screen, a scrolling list of links and a grid of social channels
 * whose visibility is set from AppConfigurationManager, ServerConfig and resource flags. The
 * fragment is its own click listener, so every row tap arrives in onClick, is dispatched by view
 * id, and otherwise falls through to onClickExtended and the two check methods. Most taps open a
 * web fragment through a launcher overload, open a native screen or external app, or record
 * analytics. initializeFragmentViews runs in onCreateView and again on every onResume, so
 * listeners and visibility are reapplied each time the screen returns. onCreateView and onResume
 * also share the toolbar accessibility handling for the back button.
 */
package com.ralnotra.mcdcoreapp.about.fragment

import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.GridView
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.annotation.IdRes
import androidx.annotation.StringRes

import com.apptentive.android.sdk.Apptentive
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.mcdcoreapp.R
import com.ralnotra.mcdcoreapp.about.adapter.AboutSocialGridAdapter
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.activity.BaseActivity
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.mcdcoreapp.common.fragment.McDBaseFragment
import com.ralnotra.mcdcoreapp.common.fragment.McDWebFragment
import com.ralnotra.mcdcoreapp.common.fragment.McDWebFragmentHideHeaderFooter
import com.ralnotra.mcdcoreapp.common.interfaces.INotificationClickListener
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtilsExtended
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtils
import com.ralnotra.mcdcoreapp.config.ServerConfig
import com.ralnotra.mcdcoreapp.helper.interfaces.LoyaltyModuleInteractor
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.ralnotra.mcdcoreapp.tutorial.activity.TutorialExistingUserPagerActivity
import com.ralnotra.mcdcoreapp.tutorial.util.TutorialUtil
import com.ralnotra.mcduikit.widget.McDGridView
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.mcduikit.widget.util.AlertType

class AboutFragment : McDBaseFragment(), View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * Assigned in initializeFragmentViews and read back in onClick, where the label's text is the
     * number dialed; the non-null assertions on it rely on the layout containing
     * aboutPhoneNumberLabel.
     */
    private var phone: TextView? = null
    /**
     * Header label that onResume passes to AccessibilityUtil so focus can move to it.
     */
    private var mHeader: McDTextView? = null
    /**
     * Set the first time onCreateView runs without saved state, so the scroll to top happens once
     * per fragment instance and later view rebuilds skip it.
     */
    var hasScrolledToTop: Boolean = false
    /**
     * Only assigned inside the scroll-to-top branch of onCreateView and cleared in onDestroyView,
     * so it stays null for every view rebuilt after the first.
     */
    var scrollView: ScrollView? = null

    companion object {
        @JvmField
        val logTag: String = AboutFragment::class.java.simpleName
    }

    /**
     * onClick calls this after its dispatch for every click; only the Do Not Sell label id leads
     * to any action.
     */
    private fun checkDidClickDoNotSellMyInfo(@IdRes id: Int?) {
        if (id == R.id.aboutDoNotSellMyPersonalInfomationLabel) {
            handleDoNotSellMyInfoClick()
        }
    }

    /**
     * Called after the dispatch in onClick for every click, like the Do Not Sell check; only the
     * accessibility label id acts.
     */
    private fun checkDidClickAccessibility(@IdRes id: Int?) {
        if (id == R.id.aboutAccessibilityLabel) {
            handleAccessibilityClick()
        }
    }

    /**
     * Shorthand that keeps view tracking on; the accessibility and Do Not Sell links use it.
     */
    private fun launchWebFragmentWithoutHeaderFooter(urlConstant: String?, backStackTag: String) {
        launchWebFragmentWithoutHeaderFooter(urlConstant, backStackTag, true)
    }

    /**
     * Builds a McDWebFragment with the given tracking flag and shows it with the pop-over
     * animation; nothing happens if the activity is no longer alive.
     */
    private fun launchWebFragmentWithoutHeaderFooter(urlConstant: String?, backStackTag: String, shouldTrackView: Boolean) {
        if (isActivityAlive()) {
            val mcDWebFragment = McDWebFragment.newInstanceWithTracking(urlConstant, shouldTrackView)
            AppCoreUtils.navigateToFragmentWithPopOverAnimation(activity, mcDWebFragment, backStackTag)
        }
    }

    /**
     * Uses McDWebFragmentHideHeaderFooter instead, passing the three caller flags between fixed
     * false first and last arguments; both privacy rows call it with true, false, true.
     */
    private fun launchWebFragmentWithoutHeaderFooter(urlConstant: String?, backStackTag: String,
                                                     shouldHideCross: Boolean, shouldShowBackButton: Boolean, shouldHideBottomNavigation: Boolean) {
        if (isActivityAlive()) {
            val webFragment = McDWebFragmentHideHeaderFooter.newInstance(false, shouldHideCross, shouldShowBackButton,
                    shouldHideBottomNavigation, urlConstant, false)
            AppCoreUtils.navigateToFragmentWithPopOverAnimation(activity, webFragment, backStackTag)
        }
    }

    /**
     * Read from server config on every access; the cast is unchecked, so element types are not
     * verified here, and onItemClick later reads each map's "name" entry as a String.
     */
    @Suppress("UNCHECKED_CAST")
    val socialNetworks: List<Map<String, Any>>?
        get() = ServerConfig.getSharedInstance().getValueForKey("user_interface.about_config.social_channels") as List<Map<String, Any>>?

    private val termsAndCUrl: String?
        get() {
            // Both URLs are fetched again each time the getter runs, and the choice is made at
            // click time.
            val url = AppConfigurationManager.getConfiguration().getStringForKey("urls.terms_and_conditions")
            val loyaltyUrl = AppConfigurationManager.getConfiguration().getStringForKey("urls.terms_and_conditions_loyalty")
            // The loyalty URL wins only when all five conditions hold: the loyalty terms flag,
            // loyalty enabled, a logged-in user, the user not marked as not opted into loyalty,
            // and a non-null loyalty URL. For example, a logged-in, opted-in user with both flags
            // on gets loyaltyUrl, while a guest always gets url.
            return if (AppConfigurationManager.getConfiguration().getBooleanForKey("user_interface.loyaltyTAndCEnabled")
                    && DataSourceHelper.getDealLoyaltyModuleInteractor().isLoyaltyEnabled()
                    && DataSourceHelper.getAccountProfileInteractor().isUserLoggedIn()
                    && !DataSourceHelper.getAccountProfileInteractor().isLoyaltyNotOpted() && loyaltyUrl != null) loyaltyUrl else url
        }

    private fun handleAccessibilityClick() {
        // Needs both a configured URL and the accessibility flag, the same flag
        // initializeFragmentViews uses to show or hide the row's container.
        val accessibilityUrl = ServerConfig.getSharedInstance().getStringForKey("urls.accessibility")
        if (accessibilityUrl != null && shouldShowAccessibilityLink()) {
            launchWebFragmentWithoutHeaderFooter(accessibilityUrl, "ACCESSIBILITY_WEBVIEW")
        }
    }

    /**
     * Receives the ids that onClick does not match itself; ids with no branch here, such as the
     * accessibility and Do Not Sell labels, do nothing in this method and are handled by the check
     * methods onClick runs afterward.
     */
    private fun onClickExtended(@IdRes clickedViewId: Int) {
        when (clickedViewId) {
            R.id.aboutCareersAtMcDonaldLabel -> {
                // With the external-browser option on, the careers URL opens outside the app;
                // otherwise it loads in-app with view tracking turned off.
                if (AppCoreUtils.isExternalBrowserForCareersEnabled()) {
                    AppCoreUtilsExtended.openInBrowser(activity, AppConfigurationManager.getConfiguration().getStringForKey("urls.careers"))
                } else {
                    launchWebFragmentWithoutHeaderFooter(AppConfigurationManager.getConfiguration().getStringForKey("urls.careers"),
                            "CAREERS_FRAGMENT", false)
                }
            }
            R.id.aboutCharityLabel -> {
                // The link opens only after the user confirms in the dialog.
                showRMHCConfirmationDialog()
            }
            R.id.aboutTermsAndConditionLabel -> {
                // termsAndCUrl picks between the loyalty and the standard terms URL at the moment
                // of the tap.
                launchWebFragmentWithoutBottomNavigation(termsAndCUrl, "TERMS_FRAGMENT")
            }
            R.id.aboutFeedbackLabel -> {
                // Three-way choice: with the message center flag on, the decision waits for
                // Apptentive's asynchronous answer and falls back to Contact Us when it cannot
                // show; otherwise the feedback flow runs unless the contact-us-hide flag is set,
                // in which case Contact Us is launched.
                if (AppConfigurationManager.getConfiguration().getBooleanForKey("user_interface.about_us.enableApptentiveMessageCenter")) {
                    Apptentive.canShowMessageCenter { canShowMessageCenter ->
                        if (canShowMessageCenter) {
                            Apptentive.showMessageCenter(activity)
                        } else {
                            launchContactUs()
                        }
                    }
                } else if (!AppConfigurationManager.getConfiguration().getBooleanForKey("user_interface_build.about_config.contactUsHide")) {
                    launchFeedback()
                } else {
                    launchContactUs()
                }
            }
            R.id.view_tutorial -> {
                launchTutorial()
            }
        }
    }

    private fun handleDoNotSellMyInfoClick() {
        // The URL comes from a string resource, unlike the config URLs most rows use; the link
        // needs the Do Not Sell flag, and both analytics calls fire only after the launch has been
        // requested.
        val doNotSellUrl: String? = ApplicationContext.getAppContext().getString(R.string.do_not_sell_my_info_url)
        if (doNotSellUrl != null && shouldShowDoNotSellMyInfoLink()) {
            launchWebFragmentWithoutHeaderFooter(doNotSellUrl, "KEY_DO_NOT_SELL_MY_INFO_WEBVIEW")
            AnalyticsHelper.getInstance().trackPageType("About", "About")
            AnalyticsHelper.getInstance().trackCarouselClick("Do Not Sell My Info", "Account Settings", 1, 1, "US > About", "975")
        }
    }

    /**
     * initializeFragmentViews calls this after its other visibility checks, so these rows and
     * separators end up hidden whatever those checks decided.
     */
    private fun hideExtraFeaturesForUK(view: View) {
        view.findViewById<View>(R.id.getInvolved).visibility = View.GONE
        view.findViewById<View>(R.id.involved_separator).visibility = View.GONE
        view.findViewById<View>(R.id.aboutCareersAtMcDonaldLabel).visibility = View.GONE
        view.findViewById<View>(R.id.careers_separator).visibility = View.GONE
        view.findViewById<View>(R.id.aboutFollowPostConnectLabel).visibility = View.GONE
        view.findViewById<View>(R.id.eula).visibility = View.GONE
        view.findViewById<View>(R.id.aboutFeedbackLabel).visibility = View.GONE
        view.findViewById<View>(R.id.feedback_separator).visibility = View.GONE
        view.findViewById<View>(R.id.aboutFAQLabel).visibility = View.GONE
        view.findViewById<View>(R.id.faq_separator).visibility = View.GONE
        view.findViewById<View>(R.id.our_policy_separator).visibility = View.GONE
        view.findViewById<View>(R.id.do_not_sell_my_info_separator).visibility = View.GONE
        view.findViewById<View>(R.id.terms_and_conditions_separator).visibility = View.GONE
        view.findViewById<View>(R.id.accessibility_separator).visibility = View.GONE
    }

    /**
     * Runs from onCreateView and again from onResume, so listeners are reassigned and every check
     * is re-evaluated on each resume. Most checks only set GONE, so a row hidden once stays hidden
     * for the life of this view, while the accessibility and Do Not Sell containers are switched
     * both ways.
     */
    private fun initializeFragmentViews(view: View) {
        val versionLabel = view.findViewById<View>(R.id.aboutAppVersionLabel) as TextView
        // The label shows the title resource, a space, then the version resource.
        versionLabel.text = getString(R.string.title_app_version) + " " + getString(R.string.about_app_version)
        // Only builds with the hasConfigChange resource set make the version label tappable;
        // onClick then routes that tap by routing rule.
        if (resources.getBoolean(R.bool.hasConfigChange)) {
            versionLabel.setOnClickListener(this)
        }

        // Setup the social channels.
        val socialAdapter = AboutSocialGridAdapter(ApplicationContext.getAppContext(), socialNetworks)
        // Grid taps go to onItemClick, which reads the tapped channel map.
        val gridView: GridView = view.findViewById<View>(R.id.aboutSocialMediaGrid) as McDGridView
        gridView.adapter = socialAdapter
        gridView.onItemClickListener = this
        view.findViewById<View>(R.id.aboutPrivacyLabel).setOnClickListener(this)
        view.findViewById<View>(R.id.aboutFAQLabel).setOnClickListener(this)
        view.findViewById<View>(R.id.aboutCareersAtMcDonaldLabel).setOnClickListener(this)
        view.findViewById<View>(R.id.aboutCharityLabel).setOnClickListener(this)
        view.findViewById<View>(R.id.aboutTermsAndConditionLabel).setOnClickListener(this)
        view.findViewById<View>(R.id.aboutContactUsLabel).setOnClickListener(this)
        view.findViewById<View>(R.id.aboutFeedbackLabel).setOnClickListener(this)
        view.findViewById<View>(R.id.aboutAccessibilityLabel).setOnClickListener(this)
        view.findViewById<View>(R.id.nutrition).setOnClickListener(this)

        // These two containers follow their flags in both directions, unlike the other rows that
        // are only ever hidden.
        view.findViewById<View>(R.id.accessibility_container).visibility = if (shouldShowAccessibilityLink()) View.VISIBLE else View.GONE
        view.findViewById<View>(R.id.do_not_sell_my_info_container).visibility = if (shouldShowDoNotSellMyInfoLink()) View.VISIBLE else View.GONE

        view.findViewById<View>(R.id.aboutDoNotSellMyPersonalInfomationLabel).setOnClickListener(this)
        // Must be assigned before the telephone checks below, which dereference it with !!.
        phone = view.findViewById<View>(R.id.aboutPhoneNumberLabel) as TextView?

        val rateAppLabel = view.findViewById<View>(R.id.aboutRateAppLabel) as TextView
        rateAppLabel.setOnClickListener(this)
        // The arrow character is not read out by accessibility services.
        rateAppLabel.contentDescription = rateAppLabel.text.toString().replace(">", "")

        // Each of these build flags can only hide its rows; none of the checks makes a row visible
        // again.
        if (AppConfigurationManager.getConfiguration().getBooleanForKey("user_interface_build.about_config.shouldHideRateTheAppButton")) {
            rateAppLabel.visibility = View.GONE
        }

        if (AppConfigurationManager.getConfiguration().getBooleanForKey("user_interface_build.about_config.shouldHideCareers")) {
            view.findViewById<View>(R.id.aboutCareersAtMcDonaldLabel).visibility = View.GONE
        }

        if (AppConfigurationManager.getConfiguration().getBooleanForKey("user_interface_build.about_config.nutritionInfoHide")) {
            view.findViewById<View>(R.id.nutrition).visibility = View.GONE
            view.findViewById<View>(R.id.nutrition_seperator).visibility = View.GONE
        }

        if (AppConfigurationManager.getConfiguration().getBooleanForKey("user_interface_build.about_config.contactUsHide")) {
            view.findViewById<View>(R.id.aboutContactUsLabel).visibility = View.GONE
            view.findViewById<View>(R.id.contact_us_separator).visibility = View.GONE
        }

        // Only set phone label if not empty
        if (!TextUtils.isEmpty(ApplicationContext.getAppContext().getString(R.string.about_config_telephone_title))) {
            // The telephone title becomes the label text, which is also the string onClick dials.
            phone!!.text = ApplicationContext.getAppContext().getString(R.string.about_config_telephone_title)
        } else {
            phone!!.visibility = View.GONE
        }

        // The charity row, its separator and the learn-more label show only while the get-involved
        // extra view is enabled in server config.
        if (!ServerConfig.getSharedInstance().getBooleanForKey("user_interface.about_config.about_get_involved_extra_view.enabled")) {
            view.findViewById<View>(R.id.aboutCharityLabel).visibility = View.GONE
            view.findViewById<View>(R.id.charity_separator).visibility = View.GONE
            view.findViewById<View>(R.id.aboutLearnMoreLabel).visibility = View.GONE
        }
        // The listener is attached even when the label was hidden above; a hidden view receives no
        // taps.
        phone!!.setOnClickListener(this)
        setViewTutorial(view)

        // Guest service mode hides the customer service title and phone label after they were
        // configured above.
        if (AppCoreUtils.isGuestServiceAndPhoneEnabled()) {
            view.findViewById<View>(R.id.aboutCustomerServiceLabel).visibility = View.GONE
            view.findViewById<View>(R.id.aboutPhoneNumberLabel).visibility = View.GONE
        }

        if (AppConfigurationManager.getConfiguration().getBooleanForKey("user_interface.legalCopyYearChangeFeature.configurableKeyEnabled")) {
            val copyrightTextView = view.findViewById<View>(R.id.aboutCopyrightLabel) as McDTextView?
            val yearText = ApplicationContext.getAppContext().getString(R.string.legalcopy_year_change_careerlegal_text)
            if (AppCoreUtils.isNotEmpty(yearText)) {
                copyrightTextView!!.text = yearText
            }
        }

        if (AppCoreUtils.isHideFeaturesForMoreSectionEnabled()) {
            hideExtraFeaturesForUK(view)
        }

        // The California notice row is made visible and clickable only when that policy is
        // enabled; otherwise it keeps the layout's visibility and gets no listener here.
        if (AppCoreUtils.isCalforniaPolicyEnabled()) {
            view.findViewById<View>(R.id.aboutCaliforniaPrivacyNoticeLabel).visibility = View.VISIBLE
            view.findViewById<View>(R.id.aboutCaliforniaPrivacyNoticeLabel).setOnClickListener(this)
        }
    }

    /**
     * Falls back to the native feedback flow when no contact-us URL is configured. With
     * auto-populate on, query parameters are appended and appVersion has any "QA." text removed,
     * so a version string "QA.5.1" is sent as "5.1". This reads the URL from
     * AppConfigurationManager, while the Contact Us row in onClick reads it from ServerConfig.
     */
    private fun launchContactUs() {
        if (AppCoreUtils.isEmpty(AppConfigurationManager.getConfiguration().getStringForKey("urls.contact_us"))) {
            launchFeedbackFragment()
        } else {
            var url = AppConfigurationManager.getConfiguration().getStringForKey("urls.contact_us")
            if (AppConfigurationManager.getConfiguration().getBooleanForKey("user_interface.isFeedbackAutoPopulateEnabled")) {
                url += "?type=Phone&os=Google Android&appVersion=" + getString(R.string.about_app_version).replace("QA.", "")
            }
            launchWebFragment(url, "CONTACT_US_FRAGMENT", true)
        }
    }

    private fun launchExternalBrowser(urlConstant: String?) {
        // Sends a plain ACTION_VIEW intent; launchSocialChannel uses this for the web URL when no
        // app answers the native link.
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(urlConstant)
        startActivity(intent)
    }

    /**
     * Set up View Tutorial row.
     */
    private fun setViewTutorial(view: View) {
        // Two flags govern the row: view_tutorial makes it visible and clickable, but a false
        // isNewTutorialEnabled hides it afterwards and wins. For example, with view_tutorial true
        // and isNewTutorialEnabled false, the row is hidden while the divider stays visible.
        val tutorialLayout = view.findViewById<View>(R.id.view_tutorial) as RelativeLayout
        if (ServerConfig.getSharedInstance().getBooleanForKey("user_interface.about_us.view_tutorial")) {
            tutorialLayout.setOnClickListener(this)

            // Show the tutorial row.
            tutorialLayout.visibility = View.VISIBLE
            view.findViewById<View>(R.id.divider).visibility = View.VISIBLE
        }

        // Hide the tutorial row if the feature flag is OFF
        if (!ServerConfig.getSharedInstance().getBooleanForKey("loyalty.isNewTutorialEnabled")) {
            tutorialLayout.visibility = View.GONE
        }
    }

    /**
     * Same pattern as launchContactUs but with the feedback URL resource; the page action is
     * tracked on both paths.
     */
    private fun launchFeedback() {
        if (AppCoreUtils.isEmpty(ApplicationContext.getAppContext().getString(R.string.feedback_url))) {
            launchFeedbackFragment()
        } else {
            var url = ApplicationContext.getAppContext().getString(R.string.feedback_url)
            if (AppConfigurationManager.getConfiguration().getBooleanForKey("user_interface.isFeedbackAutoPopulateEnabled")) {
                url += "?type=Phone&os=Google Android&appVersion=" + getString(R.string.about_app_version).replace("QA.", "")
            }
            launchWebFragment(url, "FEEDBACK_FRAGMENT", true)
        }
        AnalyticsHelper.getInstance().trackPageAction("Feedback form", null)
    }

    private fun launchFeedbackFragment() {
        // Logged-in users get the activity the activity factory maps to "FEEDBACK", flagged as
        // coming from About; guests see a warning notification whose tap opens the registration
        // landing page with CLEAR_TOP.
        if (DataSourceHelper.getAccountProfileInteractor().isUserLoggedIn()) {
            val intent = Intent(ApplicationContext.getAppContext(), DataSourceHelper.getActivityFactory().getActivityClass("FEEDBACK"))
            intent.putExtra("NAVIGATION_FROM_ABOUT", true)
            (activity as McDBaseActivity).launchActivityWithAnimation(intent)
        } else {
            showErrorMessage(R.string.reg_or_log_in_for_feedback_notification, true, true,
                    AlertType.WARNING, object : INotificationClickListener {
                override fun onClick(notificationLayout: View) {
                    (activity as BaseActivity).launchRegistrationLandingPage(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP, true)
                }
            })
        }
    }

    private fun shouldShowAccessibilityLink(): Boolean {
        // Drives both the visibility of the accessibility container and whether a tap on it
        // launches.
        return ServerConfig.getSharedInstance().getBooleanForKey("user_interface.about_config.accessibility.enabled")
    }

    private fun shouldShowDoNotSellMyInfoLink(): Boolean {
        // Drives both the visibility of the Do Not Sell container and whether a tap on it
        // launches.
        return AppConfigurationManager.getConfiguration().getBooleanForKey("user_interface.doNotSellMyInfo")
    }

    private fun launchRMHC() {
        // Does nothing when no URL is configured; setPackage limits the view intent to the Chrome
        // package.
        val about_get_involved_extra = ServerConfig.getSharedInstance().getStringForKey("urls.about_get_involved_extra")
        if (AppCoreUtils.isNotEmpty(about_get_involved_extra)) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setPackage("com.android.chrome")
            intent.data = Uri.parse(about_get_involved_extra)
            startActivity(intent)
        }
    }

    private fun showErrorMessage(@StringRes messageId: Int, rightArrowVisibility: Boolean, errorSymbolVisibility: Boolean,
                                 alertType: AlertType, iNotificationClickListener: INotificationClickListener) {
        // Resolves the string resource and forwards to the String overload, which takes the
        // listener before the alert type.
        showErrorMessage(getString(messageId), rightArrowVisibility, errorSymbolVisibility, iNotificationClickListener, alertType)
    }

    /**
     * Maps a lowercase channel name to its native-app and web URL resources; names match
     * case-sensitively, and any other name returns without launching anything. The native link is
     * tried first, and the web link is the fallback.
     */
    fun launchSocialChannel(socialChannel: String) {
        val urlNative: String?
        val urlWebBased: String?
        when (socialChannel) {
            "youtube" -> {
                urlNative = getString(R.string.youtube_followus_app_url)
                urlWebBased = getString(R.string.youtube_followus_web_url)
            }
            "twitter" -> {
                urlNative = getString(R.string.twitter_followus_app_url)
                urlWebBased = getString(R.string.twitter_followus_web_url)
            }
            "instagram" -> {
                urlNative = getString(R.string.instagram_followus_app_url)
                urlWebBased = getString(R.string.instagram_followus_web_url)
            }
            "snapchat" -> {
                urlNative = getString(R.string.snapchat_followus_app_url)
                urlWebBased = getString(R.string.snapchat_followus_web_url)
            }
            "facebook" -> {
                urlNative = getString(R.string.facebook_followus_app_url)
                urlWebBased = getString(R.string.facebook_followus_web_url)
            }
            else -> {
                urlNative = null
                urlWebBased = null
                return
            }
        }
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(urlNative)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        val packageManager = activity!!.packageManager
        // MATCH_DEFAULT_ONLY limits the query to activities accepting the default category, which
        // are the ones this implicit intent can reach.
        if (packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty()) {
            // No app handles the channel, open it in the browser.
            launchExternalBrowser(urlWebBased)
        } else {
            try {
                // The version lookup runs for every channel. When that package is not installed,
                // getPackageInfo throws NameNotFoundException, which is logged and reported, and
                // the native intent still starts unchanged.
                val versionCode = packageManager.getPackageInfo("com.facebook.katana", 0).versionCode
                // Newer Facebook apps open the page through the facewebmodal link.
                if (socialChannel.equals("Facebook", ignoreCase = true) && versionCode >= 3002850) {
                    intent.data = Uri.parse("fb://facewebmodal/f?href=$urlWebBased")
                }
            } catch (e: PackageManager.NameNotFoundException) {
                McDLog.e(logTag, "Facebook App is not installed", e)
                PerfAnalyticsInteractor.getInstance().recordHandledException(e, null)
            }
            startActivity(intent)
        }
    }

    private fun showErrorMessage(message: String, rightArrowVisibility: Boolean, errorSymbolVisibility: Boolean,
                                 iNotificationClickListener: INotificationClickListener, alertType: AlertType) {
        (activity as BaseActivity).showErrorNotification(message, rightArrowVisibility, errorSymbolVisibility, alertType)
        (activity as BaseActivity).setNotificationClickListener(iNotificationClickListener)
    }

    /*
     * OnClickListener Methods
     */
    override fun onClick(view: View) {
        // Rows handled here launch directly; every other id goes to onClickExtended, and the two
        // check methods then run for all ids.
        val clickedViewId = view.id
        when (clickedViewId) {
            R.id.aboutAppVersionLabel -> {
                launchWebFragmentViaRoutingRules("ABOUT_VERSION_FRAGMENT")
            }
            R.id.aboutPhoneNumberLabel -> {
                // The number dialed is the label's text, which initializeFragmentViews set from
                // the telephone title resource.
                val phoneNumber = phone!!.text.toString()
                AppCoreUtilsExtended.makeCall(phoneNumber)
                AnalyticsHelper.getInstance().trackPageAction("Phone$phoneNumber", "Telephone")
            }
            R.id.aboutPrivacyLabel -> {
                launchWebFragmentWithoutHeaderFooter(ServerConfig.getSharedInstance().getStringForKey("urls.privacy_policy"),
                        "PRIVACY_FRAGMENT", true, false, true)
            }
            R.id.aboutCaliforniaPrivacyNoticeLabel -> {
                // One resource supplies both the page URL and the URL value sent with the
                // analytics event.
                val tempValue = R.string.california_notice_loyalty_url
                launchWebFragmentWithoutHeaderFooter(getString(tempValue), "PRIVACY_FRAGMENT", true, false, true)
                AnalyticsHelper.getInstance().trackPageWithContent("About", "About", "California Privacy Notice",
                        "External Link Click", "Global > Navigation", getString(tempValue), "1464")
            }
            R.id.aboutRateAppLabel -> {
                AppCoreUtilsExtended.navigateToAppStore(context)
            }
            R.id.nutrition -> {
                launchWebFragment(ServerConfig.getSharedInstance().getStringForKey("urls.nutritional_information"), "TERMS_FRAGMENT", true)
                AnalyticsHelper.getInstance().trackPageAction("about nutritoional information", null)
            }
            R.id.aboutContactUsLabel -> {
                launchWebFragment(ServerConfig.getSharedInstance().getStringForKey("urls.contact_us"), "CONTACT_US_FRAGMENT", true)
                AnalyticsHelper.getInstance().trackPageAction("Contact Us", null)
            }
            R.id.aboutFAQLabel -> {
                launchWebFragment(ServerConfig.getSharedInstance().getStringForKey("urls.faq"), "FAQ_FRAGMENT", true)
            }
            else -> {
                onClickExtended(clickedViewId)
            }
        }
        // Runs for every click after the dispatch; neither when block matches the accessibility or
        // Do Not Sell ids, so only these calls act on them.
        checkDidClickAccessibility(clickedViewId)
        checkDidClickDoNotSellMyInfo(clickedViewId)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // When accessibility is active for the toolbar back button, it is made unimportant for
        // accessibility here; onResume restores it after a delay.
        if (AccessibilityUtil.isAccessibilityForThisViewEnabled((activity as McDBaseActivity).toolBarBackBtn)) {
            (activity as McDBaseActivity).setToolbarBackCloseImportantForAccessibility(false)
        }
        val view = inflater.inflate(R.layout.fragment_about, container, false)
        mHeader = view.findViewById<View>(R.id.header) as McDTextView?
        if (savedInstanceState == null && !hasScrolledToTop) {
            hasScrolledToTop = true
            scrollView = view.findViewById<View>(R.id.scroll_view) as ScrollView?
            scrollView!!.smoothScrollTo(0, 0)
        }
        (activity as BaseActivity).showToolBarBackBtn()
        // Listener setup and visibility checks run before the view is returned, and onResume
        // repeats them.
        initializeFragmentViews(view)
        return view
    }

    override fun onDestroyView() {
        // A local copy lets the mutable property be smart-cast to non-null.
        val currentScrollView = scrollView
        if (currentScrollView != null) {
            // Drops the scroll view's children, then the reference, before the base class tears
            // the view down.
            currentScrollView.removeAllViews()
            scrollView = null
        }
        super.onDestroyView()
    }

    /**
     * Invoked when an item has been clicked.
     *
     * @param adapter  The AdapterView where the click happened.
     * @param view     The view within the AdapterView that was clicked.
     * @param position The position of the view in the list.
     * @param id       The row ID of the item that was clicked.
     */
    override fun onItemClick(adapter: AdapterView<*>, view: View, position: Int, id: Long) {
        // Each grid item is one map from socialNetworks; its "name" entry selects the channel in
        // launchSocialChannel.
        if (isActivityAlive()) {
            launchSocialChannel((adapter.getItemAtPosition(position) as Map<*, *>)["name"] as String)
        }
    }

    /**
     * Override method for onResume.
     */
    override fun onResume() {
        super.onResume()
        // Moves accessibility focus to the header, lets the back button become accessible again
        // after a delay, then reapplies the view setup; view!! assumes onCreateView has already
        // produced a view.
        AccessibilityUtil.requestFocusIfAccessibilitySettingEnabled(mHeader, null)
        (activity as McDBaseActivity).setBackCloseButtonAccessibilityYesAfterDelay()
        initializeFragmentViews(view!!)
    }

    /**
     * Override method for onStart.
     */
    override fun onStart() {
        super.onStart()
        (activity as McDBaseActivity).setNonPopOverProperty(R.drawable.back, true, true, false)
    }

    private fun launchTutorial() {
        // Checks run in priority order: the loyalty tutorial first, then the existing-user path
        // for logged-in users with its flag, then the new-user flag; if none applies, nothing
        // launches. Each path that starts an activity here uses TutorialExistingUserPagerActivity,
        // on both sides of the gif check.
        val accountProfileInteractor = DataSourceHelper.getAccountProfileInteractor()
        val loyaltyModuleInteractor = DataSourceHelper.getDealLoyaltyModuleInteractor()
        if (loyaltyModuleInteractor.shouldShowLoyaltyTutorial()) {
            showLoyaltyTutorialScreen(loyaltyModuleInteractor)
        } else if (AppConfigurationManager.getConfiguration().getBooleanForKey("user_interface.tutorial.existingUserEnabled")
                && accountProfileInteractor.isUserLoggedIn()) {
            val tutorial = TutorialUtil.getTutorial()
            if (AppCoreUtils.isTutorialNewUserScreensEnabled() && tutorial != null && tutorial.gifEnabledForExistingUser()) {
                launchTutorialScreen(TutorialExistingUserPagerActivity::class.java)
            } else {
                launchTutorialScreen(TutorialExistingUserPagerActivity::class.java)
            }
        } else if (AppConfigurationManager.getConfiguration().getBooleanForKey("user_interface.tutorial.newUserEnabled")) {
            launchTutorialScreen(TutorialExistingUserPagerActivity::class.java)
        }
    }

    /**
     * Launch the appropriate tutorial screen according to the given class.
     *
     * @param cls The tutorial screen class
     */
    private fun launchTutorialScreen(cls: Class<*>) {
        // Sets FROM_ABOUT_PAGE to true, the same key showLoyaltyTutorialScreen puts in its bundle.
        val intent = Intent(ApplicationContext.getAppContext(), cls)
        intent.putExtra("FROM_ABOUT_PAGE", true)
        (activity as McDBaseActivity).launchActivityWithAnimation(intent)
    }

    private fun showLoyaltyTutorialScreen(loyaltyModuleInteractor: LoyaltyModuleInteractor) {
        // Skipped when the fragment has no activity.
        if (activity != null) {
            val bundle = Bundle()
            bundle.putBoolean("FROM_ABOUT_PAGE", true)
            loyaltyModuleInteractor.launchLoyaltyTutorialScreen(activity, bundle, false)
        }
    }

    private fun showRMHCConfirmationDialog() {
        // OK dismisses the dialog and then opens the link; decline only cancels.
        AppDialogUtils.showDialog(activity, null, getString(R.string.about_rmhc_confirmation_msg),
                getString(R.string.common_ok), DialogInterface.OnClickListener { dialog, _ ->
                    dialog.dismiss()
                    launchRMHC()
                },
                getString(R.string.about_decline), DialogInterface.OnClickListener { dialog, _ ->
                    dialog.cancel()
                })
    }

    /**
     * Replace current fragment with a web fragment
     *
     * @param urlConstant The url to be loaded
     * @param backStackTag  Backstack fragment name
     * @param isPopOver Is the fragment a pop over frame
     */
    private fun launchWebFragment(urlConstant: String?, backStackTag: String, isPopOver: Boolean) {
        // Every call in this class passes true, so the pop-over branch is the one used; the other
        // branch replaces the fragment through BaseActivity with slide animations.
        if (isActivityAlive()) {
            if (isPopOver) {
                val mcDWebFragment = McDWebFragment.newInstanceWithUrl(urlConstant)
                AppCoreUtils.navigateToFragmentWithPopOverAnimation(activity, mcDWebFragment, backStackTag)
            } else {
                val mcDWebFragment = McDWebFragment.newInstanceWithBackButton(urlConstant, true, false, true)
                (activity as BaseActivity).replaceFragment(mcDWebFragment, backStackTag, R.anim.slide_in_right,
                        R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right)
            }
        }
    }

    /**
     * Replace current fragment based on the routing rule.
     *
     * @param routingRule routing rule
     */
    private fun launchWebFragmentViaRoutingRules(routingRule: String) {
        // Lets BaseActivity choose the fragment from the routing rule name, with the same slide
        // animations as the non-pop-over web branch.
        if (isActivityAlive()) {
            (activity as BaseActivity).replaceFragment(routingRule, R.anim.slide_in_right, R.anim.slide_out_left,
                    R.anim.slide_in_left, R.anim.slide_out_right)
        }
    }

    private fun launchWebFragmentWithoutBottomNavigation(urlConstant: String?, backStackTag: String) {
        if (isActivityAlive()) {
            // Only the terms and conditions row uses this launcher.
            val mcDWebFragment = McDWebFragment.newInstanceAbout(urlConstant, false, false, false, true, true)
            AppCoreUtils.navigateToFragmentWithPopOverAnimation(activity, mcDWebFragment, backStackTag)
        }
    }
}
