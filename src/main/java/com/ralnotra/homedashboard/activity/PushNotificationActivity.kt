/*
 * Runs a full-screen primer that asks the user to allow push notifications and, when the
 * permission is granted, sets the opt-in on the customer's subscription "11" and sends the profile
 * to the account service. onCreate binds the views and sends screen analytics. The turn-on button
 * runs checkNotificationPermission, which does one of four things: finishes at once, shows a
 * rationale dialog, shows a go-to-settings dialog, or launches the system prompt. The prompt's
 * answer arrives at handlePermissionResult, which either stores a denied flag or updates the
 * profile, and then finishes. The LiveData fields are created lazily by their getters and filled
 * by the profile update observer.
 */
package com.ralnotra.homedashboard.activity

import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.MutableLiveData
import com.ralnotra.androidsdk.account.network.model.CustomerProfile
import com.ralnotra.androidsdk.account.network.model.CustomerSubscription
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.androidsdk.core.network.model.HashMapResponse
import com.ralnotra.common.factory.CoreObserver
import com.ralnotra.homedashboard.R
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtilsExtended
import com.ralnotra.mcdcoreapp.common.util.McDMiddlewareError
import com.ralnotra.mcdcoreapp.performanalytics.AccountAnalyticsWrapper
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.ralnotra.mcdcoreapp.performanalytics.breadcrumbs.AccountProfileBreadcrumb
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.order.activity.CaliforniaPrivacyActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.realm.RealmList

class PushNotificationActivity : McDBaseActivity() {

    private val tag = PushNotificationActivity::class.java.simpleName
    /**
     * The launcher is registered as a property so it exists before the activity starts, as the
     * AndroidX result API requires. Every answer from the system prompt, whether started here or
     * from the rationale dialog, is routed to onPermissionResult.
     */
    private val requestLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted -> onPermissionResult(isGranted) }

    /**
     * SharedPreferences key that handlePermissionResult sets to true on every denial and
     * checkIfUserDeniedIndefinitely reads. No code in this class sets it back to false.
     */
    private val deniedPermissionKey = "USER_DENIED_NOTIFICATION_PERMISSION"

    var disposables : CompositeDisposable? = null
    /**
     * While these are null, the safe calls in the update observer do nothing. The observer only
     * ever sets showLoader to false.
     */
    var showLoader : MutableLiveData<Boolean>? = null
    /**
     * These three are created on first use by their getters and written only by the profile update
     * observer.
     */
    private var apiErrorMessage : MutableLiveData<String>? = null
    private var apiSuccessMessage : MutableLiveData<String>? = null
    private var apiErrorCode : MutableLiveData<Int>? = null

    var backgroundImageView : ImageView? = null
    var descriptionView: RelativeLayout? = null
    private var caliPrivacyNoticeLink: McDTextView? = null
    private var privacyPolicyLink: McDTextView? = null

    /**
     * The when branches are tested top to bottom, so the rationale dialog wins over the stored
     * denied flag. For example, after one denial the rationale is true and the flag is true, and
     * the rationale dialog is shown.
     */
    private fun checkNotificationPermission() {

        val builder = AlertDialog.Builder(this)
        var alertDialogShowing = false

        val permission = Manifest.permission.POST_NOTIFICATIONS

        val hasPermission = ContextCompat.checkSelfPermission(
            applicationContext, permission
        ) == PackageManager.PERMISSION_GRANTED

        when {
            hasPermission -> {
                Toast.makeText(this, "Permission is already granted.", Toast.LENGTH_SHORT).show()
                finish()
            }

            // The framework reports true here after the user has denied once but can still be
            // asked again.
            shouldShowRequestPermissionRationale(permission) -> {
                builder.setMessage("Enable notification permission to get app push notifications")
                builder.setCancelable(false)
                builder.setPositiveButton(R.string.ok) { di, i -> onRationalePositive(di, i) }
                alertDialogShowing = builder.show().isShowing
            }

            // Reached when no rationale is due but the user denied before, typically after
            // repeated denials when the system stops showing its prompt. The dialog then offers
            // the app settings screen instead.
            checkIfUserDeniedIndefinitely() -> {
                builder.setMessage("Enable notification permission to get app push notifications")
                builder.setTitle("Notification Permission")
                builder.setCancelable(false)
                builder.setPositiveButton(R.string.ok) { di, i -> onSettingsPositive(di, i) }
                builder.setNegativeButton(R.string.cancel) { di, i -> onSettingsNegative(di, i) }
                alertDialogShowing = builder.show().isShowing
            }

            else -> {
                // First request: there is no rationale and no stored flag. The answer comes back
                // through requestLauncher.
                requestLauncher.launch(permission)
            }
        }

        // isShowing is true right after show(), so the transition runs here only for the granted
        // and launch branches. The dialog branches apply it from their button handlers.
        if(!alertDialogShowing) {
            overridePendingTransition(R.anim.slide_up_bottom, R.anim.slide_down_bottom)
        }
    }
    /**
     * Opens the system details screen for this package through a "package:" URI, then finishes.
     * The permission state is not read on return, so this path never updates the profile.
     */
    private fun openAppSettings(dialog: DialogInterface, i: Int) {
        dialog.dismiss()
        val intent = Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            data = Uri.fromParts("package", packageName, null)
        }
        startActivity(intent)
        finish()
        overridePendingTransition(R.anim.slide_up_bottom, R.anim.slide_down_bottom)
    }

    /**
     * Ignores its argument and only writes a debug log. setAccessibilityModeForFragments delegates
     * here.
     */
    private fun logUnusedMethod(importantForAccessibility : Int) {
        McDLog.debug(tag, "Un-used Method")

    }

    private fun maybeLaterClicked(id : Int) {
        finishAfterMaybeLater(id)
    }

    /**
     * The close icon also arrives here with its own id. Only btn_maybe_later records the "Maybe
     * Later" analytics; both ids then finish with the slide animation.
     */
    private fun finishAfterMaybeLater(id: Int) {
        if (id == R.id.btn_maybe_later) {
            AnalyticsHelper.getInstance().trackCtaClick(
                "Notification Primer > General",
                "Push Notification",
                "Maybe Later",
                "Push Notification",
                "Ordering > Notifications",
                "General",
                "408"
            )
        }
        finish()
        overridePendingTransition(R.anim.slide_up_bottom, R.anim.slide_down_bottom)
    }

    /**
     * Used by the cancel button of the settings dialog. It closes the screen without asking for
     * the permission.
     */
    private fun dismissAndClose(dialog: DialogInterface, i: Int) {
        dialog.dismiss()
        finish()
        overridePendingTransition(R.anim.slide_up_bottom, R.anim.slide_down_bottom)
    }

    /**
     * Creates the LiveData on the first call and returns that same instance on later calls. The
     * two getters below follow the same pattern.
     */
    fun getApiErrorCode(): MutableLiveData<Int>? {
        if (this.apiErrorCode == null) {
            this.apiErrorCode = MutableLiveData()
        }

        return this.apiErrorCode
    }

    fun getApiErrorMessage(): MutableLiveData<String>? {
        if (this.apiErrorMessage == null) {
            this.apiErrorMessage = MutableLiveData()
        }

        return this.apiErrorMessage
    }

    fun getApiSuccessMessage(): MutableLiveData<String>? {
        if (this.apiSuccessMessage == null) {
            this.apiSuccessMessage = MutableLiveData()
        }

        return this.apiSuccessMessage
    }

    private fun sendAnalyticsForNotificationScreen(){
        sendScreenAnalytics()
    }

    /**
     * Launches the loyalty terms/privacy activity with the "privacy" event and request code 7005,
     * then records the Privacy Statement click.
     */
    private fun openPrivacyStatement(shouldShowCaliforniaNotice: Boolean) {
        val loyaltyInteractor = DataSourceHelper.getDealLoyaltyModuleInteractor()
        val bundle = Bundle()
        bundle.putString(
            "loyalty.tnc.privacy.event",
            "privacy")
        launchActivityWithAnimation(
            loyaltyInteractor.openLoyaltyTncPrivacyActivity(this, bundle),
            7005,
            AppCoreConstants.AnimationType.ENTER_SLIDE_UP_BOTTOM_EXIT_FADE_OUT
        )
        AnalyticsHelper.getInstance().trackCtaClick(
            "Notification Primer > General",
            "Push Notification",
            "Privacy Statement",
            "Push Notification",
            "Ordering > Notifications",
            "General",
            "644"
        )
    }

    /**
     * Called once per onCreate. It sets the content data before tracking the view.
     */
    private fun sendScreenAnalytics() {
        AnalyticsHelper.getInstance().setContentData(null, "Push Notification", null, "General")
        AnalyticsHelper.getInstance().trackView("Notification Primer > General", "Push Notification","Ordering > Notifications", "407")
    }
    /**
     * Records the turn-on click before any permission dialog or prompt appears.
     */
    private fun sendNotificationClicked(){
        AnalyticsHelper.getInstance().trackCtaClick(
            "Notification Primer > General",
            "Push Notification",
            "Turn on Notifications",
            "Push Notification" ,
            "Ordering > Notifications",
            "General",
            "409"
        )

        this.promptNotificationPermission()
    }


    private fun promptNotificationPermission() {
        checkNotificationPermission()
    }

    /**
     * Returns the same layout that onCreate passes to setContentView.
     */
    override fun getContentPageLayoutId(): Int {
        return resolveLayoutId();
    }

    override fun getFragmentContainerId(): Int {
        return resolveFragmentContainerId();
    }

    override fun getNavigationActivity(): String {
        return resolveNavigationActivity();
    }

    private fun resolveLayoutId(): Int {
        return R.layout.activity_push_notification
    }

    private fun resolveFragmentContainerId(): Int {
        return 0
    }

    private fun resolveNavigationActivity(): String {
        return "PUSH_NOTIFICATION"
    }

    /**
     * setContentView must run before init, because bindViews assigns findViewById results to
     * non-null types and would fail if the layout were not yet set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);

        setContentView(resolveLayoutId())

        this.setShouldCallNotificationSyncInOnResume(false)

        sendAnalyticsForNotificationScreen()

        // The regional asset flag only swaps the background drawable of imageView3. The rest of
        // the screen is unchanged.
        if(AppCoreUtilsExtended.useCAROAAssets()) {
            backgroundImageView = findViewById<ImageView>(R.id.imageView3)
            backgroundImageView?.background =
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.push_notification_bg_ca,
                    null
                )
        }

        init()


        // The callback is enabled and tied to this activity's lifecycle, so it consumes every back
        // press. The screen can only be left through its buttons, the dialogs or the permission
        // result.
        onBackPressedDispatcher.addCallback(this,object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back press is disabled on this screen; only logged.
                McDLog.debug(tag, "Backpress disabled");
            }
        });

    }

    private fun setAccessibility() {
        setupAccessibilityLinks()
    }

    /**
     * Resolves the description view from the order module's R, not this module's. The privacy text
     * is set up in one of three ways, chosen in the branches below.
     */
    private fun bindViews() {
        val okButton: McDTextView = findViewById(R.id.btn_maybe_later)
        val turnOnNotification: McDTextView = findViewById(R.id.btn_send_notifications)
        val description: McDTextView = findViewById(com.ralnotra.order.R.id.description)
        descriptionView = findViewById(R.id.description_view)
        privacyPolicyLink = findViewById<McDTextView>(R.id.privacy_policy_link)
        caliPrivacyNoticeLink = findViewById<McDTextView>(R.id.cali_privacy_notice_link)
        val closeIcon: ImageView = findViewById(R.id.notification_close)

        // California mode hides the plain description and shows a layout with two separately
        // clickable links, each handled in onClick.
        if (AppCoreUtils.isCalforniaPolicyEnabled()) {
            description.visibility = View.GONE
            descriptionView?.visibility = View.VISIBLE
            privacyPolicyLink?.setOnClickListener(this)
            caliPrivacyNoticeLink?.setOnClickListener(this)
            setAccessibility()
        } else if (AppConfigurationManager.getInstance().getBooleanForKey("user_interface.isPushNotificationDescriptionDisable")) {
            // When the config key is true, "%s" is passed in place of the share-location
            // description text. The else branch passes the full description string.
            AppCoreUtils.setPrivacyStatementLink(
                description,
                "%s",
                getString(R.string.no_location_privacy_statement),
                ApplicationContext.getContext(),
                R.color.mcd_link_color,
                this,
                this
            )
        } else {
            AppCoreUtils.setPrivacyStatementLink(
                description,
                getString(R.string.share_location_half_sheet_description),
                getString(R.string.no_location_privacy_statement),
                ApplicationContext.getContext(),
                R.color.mcd_link_color,
                this,
                this
            )
        }
        // Appends the word for screen readers, so a button whose text is "Maybe Later" gets "Maybe
        // Later button".
        okButton.contentDescription = "${okButton.text} button"
        turnOnNotification.contentDescription = "${turnOnNotification.text} button"
        okButton.setOnClickListener(this)
        turnOnNotification.setOnClickListener(this)
        closeIcon.setOnClickListener(this)
    }

    private fun init() {
        bindViews()
    }
    override fun onStart() {
        super.onStart();
        // Set in onStart, so the flag is written again each time the screen becomes visible.
        AppCoreUtils.setNotificationScreenShown(true)
    }
    /**
     * Maybe-later and close share one handler. The privacy link passes false. The California
     * notice opens CaliforniaPrivacyActivity with an empty bundle, using the same request code
     * 7005 as the privacy statement.
     */
    override fun onClick(v: View) {

        if (v?.id == R.id.btn_maybe_later || v?.id == R.id.notification_close){
            maybeLaterClicked(v.id)
        }else if (v?.id == R.id.btn_send_notifications) {
            sendNotificationClicked()
        } else if (v?.id == R.id.privacy_policy_link) {
            onPrivacyLinkClick(false)
        } else if (v?.id == R.id.cali_privacy_notice_link) {
            val bundle = Bundle()
            val calPrivacyNoticeIntent = Intent(this, CaliforniaPrivacyActivity::class.java)
            calPrivacyNoticeIntent.putExtras(bundle)
            launchActivityWithAnimation(
                calPrivacyNoticeIntent,
                7005,
                AppCoreConstants.AnimationType.ENTER_SLIDE_UP_BOTTOM_EXIT_FADE_OUT
            )
        }

    }

    /**
     * This method is used to get the stored value of user denied permission i.e. permantly denied or not
     * @return boolean indicating if user permantly denied notification permission or not
     */
    private fun checkIfUserDeniedIndefinitely(): Boolean {
        // Defaults to false when the key was never written, so a first-time user goes to the
        // launch branch.
        return AppCoreUtils.getBooleanFromSharedPreference(deniedPermissionKey, false)
    }

    private fun onRationalePositive(dialog: DialogInterface, which: Int) {
        requestPermissionAndFinish(dialog, which)
    }

    /**
     * The dialog is dismissed first, then the system prompt is launched; this activity finishes
     * when the prompt's answer reaches onPermissionResult.
     */
    private fun requestPermissionAndFinish(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        requestLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        overridePendingTransition(R.anim.slide_up_bottom, R.anim.slide_down_bottom)
    }

    private fun onSettingsPositive(dialog: DialogInterface, which: Int) {
        openAppSettings(dialog, which)
    }

    private fun onSettingsNegative(dialog: DialogInterface, which: Int) {
        dismissAndClose(dialog, which)
    }


    private fun onPermissionResult(isGranted: Boolean) {
        handlePermissionResult(isGranted)
    }

    /**
     * The profile is read synchronously from the interactor at the moment the result arrives. With
     * permission granted and subscription "11" already "Y", the activity finishes without sending
     * anything.
     */
    private fun handlePermissionResult(isGranted: Boolean) {

        val customerProfile = DataSourceHelper.getAccountProfileInteractor().profile

        if (isGranted) {
            val updatedCustSubList =
                customerProfile?.subscriptions?.firstOrNull { it.subscriptionId == "11" }
            // String?.equals returns false for null. A profile with no "11" subscription therefore
            // takes the update path, where nothing matches but the profile is still sent. A guest
            // has no profile to update.
            if(customerProfile == null || updatedCustSubList?.optInStatus.equals("Y")){
                finish()
            }else {
                // The helper edits the profile's own list and returns that same object, so the
                // cast back to RealmList holds. Example: the entries [11:"N", 3:"Y"] become
                // [11:"Y", 3:"Y"] before the profile is sent.
                customerProfile.subscriptions = setCustomerSubscriptionElevenValueBasedOnUserConsent(customerProfile, isGranted) as RealmList<CustomerSubscription>?
                updateCustomerProfile(customerProfile)
                val breadcrumb = AccountAnalyticsWrapper()
                breadcrumb.trackProfile(
                    customerProfile,
                    AccountProfileBreadcrumb(
                        AccountProfileBreadcrumb.ProfileUserFlow.TurnOnNotificationFullScreen,
                        PushNotificationActivity::class.java,
                        null
                    )
                )
                Toast.makeText(this, "Granted", Toast.LENGTH_SHORT).show()
                // Finishing does not wait for the asynchronous update. The observer may still run
                // afterwards and set the LiveData fields.
                finish()
            }
        } else {
            // Any denial sets the flag, including the first one, so later visits skip straight to
            // the rationale or settings dialog.
            AppCoreUtils.putBooleanInSharedPreference(deniedPermissionKey, true)
            finish()
        }
    }
    fun updateCustomerProfile(customerProfile: CustomerProfile) {
        sendCustomerProfileUpdate(customerProfile)
    }

    /**
     * Results are observed on the main thread, which LiveData.setValue requires; setValue fails on
     * other threads.
     */
    private fun sendCustomerProfileUpdate(customerProfile: CustomerProfile) {
        val observer : CoreObserver<HashMapResponse> = object : CoreObserver<HashMapResponse>() {
            override fun onError(exception: McDException) {
                showLoader?.setValue(false)
                PerfAnalyticsInteractor.getInstance().recordError(exception,"")
                getApiErrorMessage()?.setValue(McDMiddlewareError.getLocalizedMessage(exception))
                getApiErrorCode()?.setValue(exception.getErrorCode());

            }

            override fun onResponse(response: HashMapResponse) {
                showLoader?.setValue(false)
                getApiSuccessMessage()?.setValue("success")
            }
        }
        // The observer is added before subscribing so it can be disposed with the group. When
        // disposables is null, the request is still sent.
        disposables?.add(observer)
        DataSourceHelper.getAccountProfileInteractor().updateCustomerProfile(customerProfile)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }
    /**
     * Visits every entry, so each entry with id "11", including duplicates, is set. It returns
     * null when the profile or its subscription list is null. A false flag would write "N", but
     * the only caller passes true.
     */
    private fun setCustomerSubscriptionElevenValueBasedOnUserConsent(
        customerProfile: CustomerProfile?,
        isOpted: Boolean): MutableList<CustomerSubscription>? {
        val updatedCustomerSubscriptions: MutableList<CustomerSubscription> =
            customerProfile?.subscriptions ?: return null
        val customerSubscriptionsMutableIterator = updatedCustomerSubscriptions.iterator()
        while (customerSubscriptionsMutableIterator.hasNext()) {
            val customerSubscription =
                customerSubscriptionsMutableIterator.next()
            if (customerSubscription.subscriptionId.equals(
                    "11"
                )
            ) {
                customerSubscription.optInStatus = if (isOpted) "Y" else "N"
            }
        }
        return updatedCustomerSubscriptions
    }
    /**
     * Forwards the flag to openPrivacyStatement, which opens the same loyalty privacy screen
     * whatever the value.
     */
    override fun onPrivacyLinkClick(shouldShowCaliforniaNotice: Boolean) {
        openPrivacyStatement(shouldShowCaliforniaNotice)
    }
    /**
     * The base class hook is satisfied with a debug log only, so fragment accessibility modes are
     * not changed on this screen.
     */
    override fun setAccessibilityModeForFragments(importantForAccessibility: Int) {
        logUnusedMethod(importantForAccessibility)
    }
    /**
     * Builds one spoken sentence from four strings joined by spaces, so the layout is read as a
     * whole. Each link then gets its own description and an underline; OR-ing UNDERLINE_TEXT_FLAG
     * keeps the paint flags already set.
     */
    private fun setupAccessibilityLinks() {
        descriptionView?.contentDescription =
            getString(R.string.share_location_half_sheet_california_description) + " " +
                    getString(R.string.no_location_privacy_statement) + " " + getString(R.string.and) + " " +
                    getString(R.string.no_location_privacy_notice)

        privacyPolicyLink?.apply {
            contentDescription =
                "$text ${getString(com.ralnotra.order.R.string.accessibility_link_text)}"
        }
        caliPrivacyNoticeLink?.apply {
            contentDescription =
                "$text ${getString(com.ralnotra.order.R.string.accessibility_link_text)}"
        }
        privacyPolicyLink?.apply {
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }
        caliPrivacyNoticeLink?.apply {
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }
    }
}
