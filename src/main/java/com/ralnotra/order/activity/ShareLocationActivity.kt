/*
 * Shows a location-sharing sheet and then sends the user on to a screen chosen by which screen
 * opened it. The intent extras read in init set the title and description text, the analytics
 * labels and the branch that navigateUserToNextScreen takes. Taps on the registered views reach
 * onClick, which hands them to the "maybe later", "share location" or privacy-link handlers. The
 * share path either asks for runtime location permission (request code 5) or opens location
 * settings (request code 100). Both results come back through navigateUserToNextScreen. Most exit
 * paths write the sheet-shown flag through AppCoreUtils.setShareMyLocationHalfScreenShown before
 * finishing.
 */
package com.ralnotra.order.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.LocationUtil
import com.ralnotra.mcdcoreapp.common.util.NavigationUtil
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.order.R

class ShareLocationActivity : McDBaseActivity() {

    private lateinit var mHalfSheetTitle: McDTextView
    private lateinit var mPrivacyPolicyLink: McDTextView
    private lateinit var mCaliPrivacyNoticeLink: McDTextView
    /**
     * Read from "NAVIGATION_FROM_ROA_SUMMARY_SCREEN" in init. When true, it swaps the title and
     * description text and picks the half-sheet analytics labels. It also makes
     * navigateUserToNextScreen just finish, unless the not-here or More flags are checked first
     * and win.
     */
    var fromRoaSummary: Boolean = false
    lateinit var upperSpaceLayout: LinearLayout
    lateinit var privacyPolicyContainer: RelativeLayout
    /**
     * These flags are read from intent extras in init. navigateUserToNextScreen tests them in a
     * fixed order: not-here, More, ROA summary, then the default branch. In the default branch,
     * fromRecentAndFav picks recent/faves over the order activity.
     */
    var notHereNavigation: Boolean = false
    var fromMoreNavigation: Boolean = false
    var fromRecentAndFav: Boolean = false

    public override fun getBeaconId(): String {
        return "410"
    }

    public override fun getEventLabel(): String {
        return "Ordering > Notifications"
    }

    public override fun getContentPageLayoutId(): Int {
        return R.layout.activity_share_location
    }

    public override fun getFragmentContainerId(): Int {
        // Returns 0 because nothing is placed in a fragment container; onCreate sets the content
        // layout directly.
        return 0
    }

    public override fun getDataLayerPage(): String {
        return "Notification Primer > Share Your Location"
    }

    public override fun getNavigationActivity(): String {
        return "RESTAURANT_SEARCH"
    }

    public override fun getDataLayerPageType(): String {
        return "Push Notification"
    }

    /**
     * Only logs a debug line; accessibility importance is set per view elsewhere in this class.
     */
    public override fun setAccessibilityModeForFragments(importantForAccessibility: Int) {
        McDLog.debug(LOG_TAG, "Un-used Method")
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // requestWindowFeature must run before any content is added, so it comes before
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super<McDBaseActivity>.onCreate(savedInstanceState)
        setContentView(R.layout.activity_share_location)
        setOrientationToPortrait()
        init()
    }

    fun init() {
        mHalfSheetTitle = findViewById(R.id.shareYourLocationLabel)
        val turnOnPreciseLocationLabel = findViewById<TextView>(R.id.turnOnPreciseLocationSubHeaderLabel)
        val skipToAllowLocationLabel = findViewById<McDTextView>(R.id.skipToAllowLocationService)
        val continueToAllowLocationLabel = findViewById<McDTextView>(R.id.continueToAllowLocationService)
        val mLinearLayoutShareLocation = findViewById<LinearLayout>(R.id.ll_share_location)
        fromRoaSummary = intent.getBooleanExtra("NAVIGATION_FROM_ROA_SUMMARY_SCREEN", false)
        // accessibilityPaneTitle exists only from API 28 (P). It is skipped for the ROA summary
        // case, where setAccessibilityForHalfScreen moves focus to the title instead.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && !fromRoaSummary) {
            mLinearLayoutShareLocation.accessibilityPaneTitle = getString(R.string.share_location_prompt)
        }
        // Adds " button" to each label's own text so screen readers announce these text views as
        // buttons.
        skipToAllowLocationLabel.contentDescription = skipToAllowLocationLabel.text.toString() + " button"
        continueToAllowLocationLabel.contentDescription = continueToAllowLocationLabel.text.toString() + " button"
        upperSpaceLayout = findViewById(R.id.ll_view_upper_space)
        val closeButton = findViewById<ImageView>(R.id.closeButton)
        val mDescription = findViewById<TextView>(R.id.description)
        privacyPolicyContainer = findViewById<RelativeLayout>(R.id.privacyPolicyTextWithLinks)
        mPrivacyPolicyLink = findViewById<McDTextView>(R.id.privacyStatementLink)
        mCaliPrivacyNoticeLink = findViewById<McDTextView>(R.id.californiaPrivacyStatementLink)
        // When the California policy is on, the single description is hidden and the container
        // with two links is shown instead. Each link is routed through onClick, and the links get
        // their own accessibility text.
        if (AppCoreUtils.isCalforniaPolicyEnabled()) {
            mDescription.visibility = View.GONE
            privacyPolicyContainer.visibility = View.VISIBLE
            mPrivacyPolicyLink.setOnClickListener(this)
            mCaliPrivacyNoticeLink.setOnClickListener(this)
            setAccessibility()
        } else {
            AppCoreUtils.setPrivacyStatementLink(mDescription, this.getString(R.string.share_location_half_sheet_description), this.getString(R.string.no_location_privacy_statement), ApplicationContext.getContext(), R.color.mcd_link_color, this, this)
        }
        AppCoreUtils.setPrivacyStatementLink(
            mDescription,
            this.getString(R.string.share_location_half_sheet_description),
            this.getString(R.string.no_location_privacy_statement),
            ApplicationContext.getContext(),
            R.color.mcd_link_color,
            this,
            this
        )
        fromRoaSummary = intent.getBooleanExtra("NAVIGATION_FROM_ROA_SUMMARY_SCREEN", false)
        if (fromRoaSummary) {
            setAccessibilityForHalfScreen()
            mHalfSheetTitle.text = getString(R.string.roa_location_halfsheet_title)
            turnOnPreciseLocationLabel.text = getString(R.string.roa_location_halfsheet_description)
            AnalyticsHelper.getInstance().setContentData(null, "Half Sheet", null, "Let's Get Precise")
            AnalyticsHelper.getInstance().trackPageEventLabel("Notification Primer > Let's Get Precise", "Notification Primer", "Global > Notifications", "1053")
        }
        notHereNavigation = intent.getBooleanExtra("NAVIGATION_FROM_NOT_HERE", false)
        skipToAllowLocationLabel.setOnClickListener(this)
        continueToAllowLocationLabel.setOnClickListener(this)
        upperSpaceLayout.setOnClickListener(this)
        closeButton.setOnClickListener(this)
        notHereNavigation = intent.getBooleanExtra("NAVIGATION_FROM_NOT_HERE", false)
        fromMoreNavigation = intent.getBooleanExtra("NAVIGATION_FROM_MORE", false)
        fromRecentAndFav = intent.getBooleanExtra("NAVIGATION_FROM_RECENT_AND_FAV", false)
        // Marks the sheet as shown as soon as it is built. Later exit paths overwrite this: store
        // selection sets it to true, while restaurant search, maybe-later and share set it to
        // false.
        AppCoreUtils.setShareMyLocationHalfScreenShown(true)
        AnalyticsHelper.getInstance().setContentData(null, "Push Notification", null, "Share Your Location")
    }

    fun setAccessibility() {
        // Builds one spoken description for the whole container. It joins the California
        // description, the privacy statement text, the "and" string and the privacy notice text,
        // with a space between each.
        privacyPolicyContainer.contentDescription = getString(R.string.share_location_half_sheet_california_description) + " " + getString(
            R.string.no_location_privacy_statement) + " " + getString(R.string.and) + " " + getString(R.string.no_location_privacy_notice)
        mPrivacyPolicyLink.contentDescription = mPrivacyPolicyLink.text.toString() + " " + getString(R.string.accessibility_link_text)
        mCaliPrivacyNoticeLink.contentDescription = mCaliPrivacyNoticeLink.text.toString() + " " + getString(R.string.accessibility_link_text)
        // OR-ing in UNDERLINE_TEXT_FLAG keeps the existing paint flags and only adds the
        // underline, so the links look like links.
        mPrivacyPolicyLink.setPaintFlags(mPrivacyPolicyLink.getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG)
        mCaliPrivacyNoticeLink.setPaintFlags(mCaliPrivacyNoticeLink.getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG)
    }

    fun setAccessibilityForHalfScreen() {
        // The upper space is hidden from accessibility first so that focus lands on the title.
        // delayedRunnable makes it reachable again 3000 ms later.
        AccessibilityUtil.setImportantForAccessibilityNo(upperSpaceLayout)
        setHeaderAccAfterThreeSecsDelay()
        mHalfSheetTitle.requestFocus()
        mHalfSheetTitle.isFocusable = true
        AccessibilityUtil.setImportantForAccessibilityYes(mHalfSheetTitle)
        AccessibilityUtil.requestFocusIfAccessibilitySettingEnabled(mHalfSheetTitle, null)
    }

    fun setHeaderAccAfterThreeSecsDelay() {
        // Posts to the main looper so the runnable changes the view on the UI thread; the delay is
        // 3000 ms.
        Handler(Looper.getMainLooper()).postDelayed(delayedRunnable, 3000)
    }

    // Makes the upper space reachable for accessibility again once the header had the focus
    private val delayedRunnable = Runnable {
        AccessibilityUtil.setImportantForAccessibilityYes(upperSpaceLayout)
    }

    /**
     * Relaunches the order activity with IS_FROM_LOCATION_ACTIVITY set, marks the sheet as shown,
     * then closes this screen.
     */
    fun navigateToStoreSelectionViaOrderActivity() {
        val intent = Intent()
        intent.putExtra("IS_FROM_LOCATION_ACTIVITY", true)
        relaunchOrderActivityWithIntent(true, false, -1, false, intent, "")
        AppCoreUtils.setShareMyLocationHalfScreenShown(true)
        this@ShareLocationActivity.finish()
        // Called right after finish so the closing uses the slide-up/slide-down pair instead of
        // the default transition.
        overridePendingTransition(R.anim.slide_up_bottom, R.anim.slide_down_bottom)
    }

    fun navigateToStoreSelectionViaRecentActivity() {
        val intent = Intent()
        intent.putExtra("IS_FROM_LOCATION_ACTIVITY", true)
        // The result is set before finish so that whoever started this activity for a result
        // receives RESULT_OK. CLEAR_TOP and SHOW_BACK_NAVIGATION=false apply to the RECENTFAVES
        // launch.
        setResult(Activity.RESULT_OK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra("SHOW_BACK_NAVIGATION", false)
        DataSourceHelper.getAccountProfileInteractor().launch("RECENTFAVES", intent, this, -1, AppCoreConstants.AnimationType.ENTER_FADE_IN_EXIT_SLIDE_DOWN_BOTTOM)
        AppCoreUtils.setShareMyLocationHalfScreenShown(true)
        this@ShareLocationActivity.finish()
        overridePendingTransition(R.anim.slide_up_bottom, R.anim.slide_down_bottom)
    }

    /**
     * Opens restaurant search flagged as coming from More, adds the new-task handling through
     * addActivityNewTask, and resets the shown flag to false before finishing.
     */
    fun launchRestaurantSearchActivity() {
        val intent = Intent()
        intent.putExtra("NAVIGATION_FROM_MORE", true)
        addActivityNewTask(intent)
        DataSourceHelper.getRestaurantModuleInteractor().launch(
            "RESTAURANT_SEARCH",
            intent,
            this,
            -1,
            AppCoreConstants.AnimationType.ENTER_SLIDE_IN_RIGHT_EXIT_SLIDE_OUT_LEFT
        )
        AppCoreUtils.setShareMyLocationHalfScreenShown(false)
        this@ShareLocationActivity.finish()
        overridePendingTransition(R.anim.slide_up_bottom, R.anim.slide_down_bottom)
    }

    /**
     * Precedence example: with notHere true and location enabled, the sheet just finishes. With
     * every flag false and location disabled, the path ends in launchRestaurantSearchActivity.
     * With every flag false, location enabled and fromRecentAndFav true, it goes to the
     * recent/faves screen.
     */
    fun navigateUserToNextScreen() {
        if (notHereNavigation) {
            if (LocationUtil.isLocationEnabled()) {
                this.finish()
            } else {
                NavigationUtil.launchNotHereActivity(this)
            }
        } else if(fromMoreNavigation){
            launchRestaurantSearchActivity()
        } else if (fromRoaSummary) {
            this.finish()
        } else {
            if (LocationUtil.isLocationEnabled()) {
                if (fromRecentAndFav) {
                    navigateToStoreSelectionViaRecentActivity()
                } else {
                    navigateToStoreSelectionViaOrderActivity()
                }
            } else {
                launchRestaurantSearchActivity()
            }
        }
    }

    fun promptLocationRequest() {
        // Runtime permission requests exist only from API 23 (M). Below that, nothing is requested
        // and no result arrives, so the user stays on the sheet.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Recording that the dialog was shown makes the next share tap open settings instead
            // of prompting again, because shareMyLocationClicked checks isLocationDialogShown.
            LocationUtil.setLocationDialogShown(true)
            requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
                    5)
        }
    }

    public override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Navigation runs whatever grantResults holds; the next step decides by calling
        // LocationUtil.isLocationEnabled again.
        if (requestCode == 5)
            navigateUserToNextScreen()
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super<McDBaseActivity>.onActivityResult(requestCode, resultCode, data)
        // 100 matches the request code passed to startSettingsActivityForLocationServices in
        // shareMyLocationClicked, so returning from settings moves the user on.
        if (requestCode == 100) {
            navigateUserToNextScreen()
        }
    }

    public override fun onResume() {
        super<McDBaseActivity>.onResume()
        // Also applied on resume so that returning to this screen uses the same slide animation
        // pair.
        overridePendingTransition(R.anim.slide_up_bottom, R.anim.slide_down_bottom)
    }

    /**
     * Serves the skip label, the upper space and the close button. Only the close button records
     * "Close". The ROA "Maybe Later" event fires only for the skip label when opened from the ROA
     * summary.
     */
    fun maybeButtonClicked(id: Int) {
        if (id == R.id.closeButton) {
            AnalyticsHelper.getInstance().trackEvent("Close", null, "Global > Navigation", "5")
        }
        if (fromRoaSummary && id == R.id.skipToAllowLocationService) {
            AnalyticsHelper.getInstance().setPageData("Notification Primer > Let's Get Precise", "Notification Primer")
            AnalyticsHelper.getInstance().setContentData(null, null, null, "Let's Get Precise")
            AnalyticsHelper.getInstance().trackEvent("Maybe Later", "Half Sheet", "Global > Notifications", "1054")
        }
        AppCoreUtils.setShareMyLocationHalfScreenShown(false)
        navigateUserToNextScreen()
    }

    fun shareMyLocationClicked() {
        if (fromRoaSummary) {
            AnalyticsHelper.getInstance().setPageData("Notification Primer > Let's Get Precise", "Notification Primer")
            AnalyticsHelper.getInstance().setContentData(null, null, null, "Let's Get Precise")
            AnalyticsHelper.getInstance().trackEvent("Yes, Open Settings", "Half Sheet", "Global > Notifications", "1055")
        } else {
            AnalyticsHelper.getInstance().setContentData(null, null, null, "Share Your Location")
            AnalyticsHelper.getInstance().trackEvent("Yes, Open Settings", "Push Notification", "Ordering > Notifications", "412")
        }
        AppCoreUtils.setShareMyLocationHalfScreenShown(false)
        // Example: with location off and the dialog never shown, the system permission prompt
        // appears. In every other case (location on, or the dialog shown before), location
        // settings open with request code 100.
        if (!LocationUtil.isLocationEnabled() && !LocationUtil.isLocationDialogShown()) {
            promptLocationRequest()
        } else {
            startSettingsActivityForLocationServices(100)
        }
    }

    /**
     * The shouldShowCaliforniaNotice argument is not read. The privacy screen opens under request
     * code 7005, and the event label depends on fromRoaSummary.
     */
    public override fun onPrivacyLinkClick(shouldShowCaliforniaNotice: Boolean) {
        val bundle = Bundle()
        bundle.putString("loyalty.tnc.privacy.event", "privacy")
        launchActivityWithAnimation(DataSourceHelper.getDealLoyaltyModuleInteractor().openLoyaltyTncPrivacyActivity(this, bundle), 7005, AppCoreConstants.AnimationType.ENTER_SLIDE_UP_BOTTOM_EXIT_FADE_OUT)
        if (fromRoaSummary) {
            AnalyticsHelper.getInstance().setPageData("Notification Primer > Let's Get Precise", "Notification Primer")
            AnalyticsHelper.getInstance().setContentData(null, null, null, "Let's Get Precise")
            AnalyticsHelper.getInstance().trackEvent("Privacy Statement", "Half Sheet", "Global > Notifications", "1056")
        }
        else {
            AnalyticsHelper.getInstance().setContentData(null, null, null, "Share Your Location")
            AnalyticsHelper.getInstance().trackEvent("Privacy Statement", "Push Notification", "Global > Notifications", "642")
        }
    }

    fun trackROAAnalyticsForCaliforniaPrivacyNotice() {
        val californiaUrl = ApplicationContext.getContext().getString(R.string.california_notice_loyalty_url)
        californiaUrl?.let { AnalyticsHelper.getInstance().setDataLayerValue("content.name", it) }
        AnalyticsHelper.getInstance().trackEvent(
            "California Privacy Notice",
            "External Link Click",
            "Global > Navigation",
            "1464"
        )
    }

    public override fun onClick(view: View) {
        // Taps on the description and on the privacy statement link both open the same privacy
        // screen.
        if (view.id == R.id.description || view.id == R.id.privacyStatementLink) {
            onPrivacyLinkClick(false)
        } else if (view.id == R.id.continueToAllowLocationService) {
            shareMyLocationClicked()
        } else if (view.id == R.id.skipToAllowLocationService || view.id == R.id.ll_view_upper_space || view.id == R.id.closeButton) {
            maybeButtonClicked(view.id)
        }
        else if (view.id == R.id.californiaPrivacyStatementLink) {
            val bundle = Bundle()
            val intent = Intent(this, CaliforniaPrivacyActivity::class.java)
            intent.putExtras(bundle)
            // The ROA-specific tracking is extra: the page-with-content tracking below runs in
            // every case, so a tap from the ROA summary records both.
            if(fromRoaSummary) {
                trackROAAnalyticsForCaliforniaPrivacyNotice()
            }
            launchActivityWithAnimation(intent, 7005, AppCoreConstants.AnimationType.ENTER_SLIDE_UP_BOTTOM_EXIT_FADE_OUT)

            AnalyticsHelper.getInstance().trackPageWithContent(
                "Notification Primer > Share Your Location",
                "Push Notification",
                "California Privacy Notice",
                "External Link Click",
                "Global > Navigation",
                getString(R.string.california_notice_loyalty_url),
                "1464"
            )
        }
    }

    companion object {

        /**
         * Tag for McDLog calls from this activity, taken from the class's simple name.
         */
        val LOG_TAG = ShareLocationActivity::class.java.simpleName
    }

}
