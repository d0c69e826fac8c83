/*
 * Shows a data-sharing consent screen for the active delivery service provider and returns the
 * user's choice to the calling activity as a result code plus intent extras. initializeViews reads
 * the launch extras, binds the layout, creates the view model and registers its observers. The
 * bound click handler sends Allow to the view model, and the view model's loader, error and
 * success LiveData then drive the result methods. Deny, close and back finish the screen directly.
 * Link taps open a web fragment in the page container and set the shared linkClicked flag, which
 * only clearLinkClicked resets.
 */
package com.ralnotra.oneappdelivery.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelperExtended
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.mcdcoreapp.common.fragment.McDWebFragment
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtilsExtended
import com.ralnotra.mcdcoreapp.performanalytics.AccountAnalyticsWrapper
import com.ralnotra.mcdcoreapp.performanalytics.breadcrumbs.AccountProfileBreadcrumb
import com.ralnotra.oneappdelivery.R
import com.ralnotra.oneappdelivery.databinding.FlexActivityDataConsentBinding
import com.ralnotra.oneappdelivery.util.OneAppDeliveryHelper
import com.ralnotra.oneappdelivery.viewmodel.FlexDataConsentVM

/**
 * Relies on inherited helpers such as mPageRoot, replaceFragment, hideShowToolbar and
 * setPendingAnimation, which are used below but not defined in this class.
 */
class FlexDataConsentActivity : McDBaseActivity() {
    /**
     * Stays null until initializeViews binds the layout, so every view access uses safe calls and
     * does nothing before that point.
     */
    private var binding: FlexActivityDataConsentBinding? = null
    private var viewModel: FlexDataConsentVM? = null
    private var analyticsHelper: AnalyticsHelper? = null
    /**
     * Read from the DATA_CONSENT_LAUNCHER extra and defaults to 0. The values 5, 7009 and 2 choose
     * branches in the success and error handling, and the deny result sends the value back to the
     * caller.
     */
    private var launcher: Int = 0
    /**
     * Read from NAVIGATION_FROM_FULLFILMENT_SELECTOR. On error it is checked before launcher, but
     * on success launcher 5 is checked before it.
     */
    private var fromFulfillmentSelector: Boolean = false
    /**
     * When true, the success result sent back to the fulfillment selector leaves out the
     * successful-updated extra.
     */
    private var deliveryAddressSelected: Boolean = false
    /**
     * Taken from the persisted fulfillment data and left null when there is none.
     */
    private var vendorId: String? = null
    /**
     * Attached as the content.name context value to the analytics events. It falls back to
     * "ubereats" when vendorId is null.
     */
    private var contentName: String? = null
    /**
     * Set from IS_NTU_USER and decides which of the two user views handleIntent shows.
     */
    private var ntuUser: Boolean = false

    companion object {
        @JvmField
        var linkClicked: Boolean = false

        @JvmStatic
        fun clearLinkClicked() {
            linkClicked = false;
        }

        private val TAG = FlexDataConsentActivity::class.java.simpleName
    }

    override fun getContentPageLayoutId(): Int {
        return R.layout.flex_activity_data_consent
    }

    /**
     * Uses the same view id that initializeViews binds as the data-binding root.
     */
    override fun getFragmentContainerId(): Int {
        return R.id.data_consent_layout
    }

    override fun getNavigationActivity(): String {
        return "DATA_CONSENT"
    }

    /**
     * When a web fragment is on the back stack, the toolbar is hidden and the fragment is popped.
     * Otherwise the screen finishes. No result is set on this path.
     */
    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            hideShowToolbar(false)
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    /**
     * super must run first so the base class can prepare mPageRoot. initializeViews must run
     * before the analytics call because it computes contentName.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setPendingAnimation(AppCoreConstants.AnimationType.ENTER_SLIDE_UP_BOTTOM_EXIT_FADE_OUT)
        initializeViews()
        sendAnalyticsOnScreenLand()
        // Sends system back to onBackPressed, so the gesture and the key behave the same way.
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    override fun onStop() {
        super.onStop()
    }

    override fun setAccessibilityModeForFragments(pImportantForAccessibility: Int) {
        McDLog.debug(TAG, "Un-used Method")
    }

    /**
     * Moves focus to the heading and marks it important for accessibility. Its content description
     * is rebuilt with convertTextToHeading so screen readers announce it as a heading. It uses the
     * heading text, so it must run after the layout is bound.
     */
    private fun accessibilityForHeading() {
        binding?.flexDataConsentControllerHeading?.requestFocus()
        binding?.flexDataConsentControllerHeading?.isFocusable = true
        AccessibilityUtil.setImportantForAccessibilityYes(binding?.flexDataConsentControllerHeading)
        AccessibilityUtil.requestFocusIfAccessibilitySettingEnabled(
            binding?.flexDataConsentControllerHeading, null
        )
        binding?.flexDataConsentControllerHeading?.contentDescription =
            AppCoreUtils.convertTextToHeading(binding?.flexDataConsentControllerHeading?.text)
    }

    /**
     * Stores the analytics singleton in a field that the click handlers reuse. Before this runs,
     * their analytics calls do nothing.
     */
    private fun sendAnalyticsOnScreenLand() {
        analyticsHelper = AnalyticsHelper.getInstance()
        analyticsHelper?.setContextData("content.name", contentName)
        analyticsHelper?.trackPageEventLabel(
            "Home Delivery > Data Sharing Consent",
            "Home Delivery > User Consent",
            "Ordering > About",
            "865"
        )
    }

    /**
     * The arguments are View visibility constants, in this order: terms link, separator, privacy
     * policy link, privacy notice link.
     */
    private fun setTermConditionAndPolicyVisibility(
        termAndConsitionView: Int, separtorView: Int, privatePolicyView: Int, uberPrivacyPolicy: Int
    ) {
        binding?.flexDataConsentControllerTermConditionLink?.visibility = termAndConsitionView
        binding?.separatorView?.visibility = separtorView
        binding?.flexDataConsentControllerPrivacyPolicyLink?.visibility = privatePolicyView
        binding?.flexDataConsentControllerUberPrivacyLink?.visibility = uberPrivacyPolicy
    }

    /**
     * An inner class, so its methods can call the activity's members. initializeViews binds an
     * instance to the layout, and the layout's click bindings call these methods.
     */
    inner class FlexDataConsentClickHandler {
        fun onClose() {
            // Returns result code 2222 with no intent and sends no analytics event.
            setResult(2222)
            closeActivityWithAnimation()
        }

        /**
         * Records the Deny analytics event before the result is set and the screen finishes.
         */
        fun onDeny() {
            analyticsHelper?.setContextData("content.name", contentName)
            analyticsHelper?.setPageDetails(
                "Home Delivery > Data Sharing Consent",
                "Home Delivery > User Consent"
            )
            AnalyticsHelperExtended.trackButtonClick(
                "Deny",
                "Home Delivery",
                "Ordering > About",
                "866"
            )
            handleDenyFlow()
        }

        /**
         * Only starts the acceptance request; the screen stays open. The outcome arrives later
         * through the observers in setObservers. The profile breadcrumb is sent only in the branch
         * that is not "doordash".
         */
        fun onAllow() {
            if (OneAppDeliveryHelper.getDSPID() == "doordash") {
                viewModel?.acceptDoorDashConsent()
            } else {
                viewModel?.acceptUberConsent()
                sendProfileBreadcrumb(AccountProfileBreadcrumb.ProfileUserFlow.AllowUberTermsAndConditions)
            }
            analyticsHelper?.setContextData("content.name", contentName)
            analyticsHelper?.setPageDetails(
                "Home Delivery > Data Sharing Consent",
                "Home Delivery > User Consent"
            )
            AnalyticsHelperExtended.trackButtonClick(
                "Allow",
                "Home Delivery",
                "Ordering > About",
                "867"
            )
        }

        /**
         * Opens the same policy-notice page as onUberPolicyNotice. The two differ only in the
         * analytics they send.
         */
        fun onTnC() {
            linkClicked = true
            openUberPolicyNotice()
            analyticsHelper?.setContextData("content.name", contentName)
            analyticsHelper?.setPageDetails(
                "Home Delivery > Data Sharing Consent",
                "Home Delivery > User Consent"
            )
            AnalyticsHelperExtended.trackButtonClick(
                "Terms & Conditions",
                "Home Delivery",
                "Ordering > About",
                "868"
            )
        }

        /**
         * Sets page details only and does not track a button click.
         */
        fun onUberPolicyNotice() {
            linkClicked = true
            openUberPolicyNotice()
            analyticsHelper?.setPageDetails(
                "Home Delivery > Data Sharing Consent",
                "Home Delivery > User Consent"
            )
        }

        fun onPolicy() {
            linkClicked = true
            openPrivacyPolicyLink()
            analyticsHelper?.setContextData("content.name", contentName)
            analyticsHelper?.setPageDetails(
                "Home Delivery > Data Sharing Consent",
                "Home Delivery > User Consent"
            )
            AnalyticsHelperExtended.trackButtonClick(
                "Privacy Policy",
                "Home Delivery",
                "Ordering > About",
                "869"
            )
        }

        /**
         * Denial always goes through the provider-keyed result in handleFlowByDSP.
         */
        private fun handleDenyFlow() {
            handleFlowByDSP()
        }
    }

    // Reports the consent denial to the caller, keyed by the active delivery service provider
    private fun handleFlowByDSP() {
        // The provider id decides which extra keys are written. In both branches the failure type
        // is 2219, the same value as the result code. launcher is sent back so the caller can tell
        // which entry point opened the screen.
        val intent = Intent()
        if (OneAppDeliveryHelper.getDSPID() == "doordash") {
            intent.putExtra("DOORDASH_TNC_POLICY_ACCEPTANCE_STATUS", true)
            intent.putExtra("DOORDASH_TNC_FAILURE_TYPE", 2219)
        } else {
            intent.putExtra("UBERS_TNC_POLICY_ACCEPTANCE_STATUS", true)
            intent.putExtra("UBERS_TNC_FAILURE_TYPE", 2219)
        }
        intent.putExtra("DATA_CONSENT_LAUNCHER", launcher)
        setResult(2219, intent)
        closeActivityWithAnimation()
    }

    /**
     * Finishes first and then sets the exit animation type, the counterpart of the enter type set
     * in onCreate.
     */
    fun closeActivityWithAnimation() {
        finish()
        setPendingAnimation(AppCoreConstants.AnimationType.ENTER_FADE_IN_EXIT_SLIDE_DOWN_BOTTOM)
    }

    /**
     * The observers are tied to this activity's lifecycle and need viewModel, so this must be
     * called after the view model is created.
     */
    private fun setObservers() {
        viewModel?.getShowLoader()?.observe(this) { isLoaderVisible: Boolean ->
            onLoaderVisibilityChange(isLoaderVisible)
        }
        viewModel?.getErrorCode()?.observe(this) { sErrorCode: Int ->
            onApiErrorCode(sErrorCode)
        }
        viewModel?.getSuccess()?.observe(this) {
            onApiSuccessChange()
        }
    }

    /**
     * Checks run in this order. launcher 5 wins first, then fromFulfillmentSelector, then the
     * current POD type. Only POD types 11 and 1 reach handleDataConsentResult. For example,
     * launcher 0, no selector flag and POD type 3 leave the screen open with no result.
     */
    private fun onApiSuccessChange() {
        if (launcher == 5) {
            handleSuccessIfDeliveryFulfillmentExist()
        } else if (fromFulfillmentSelector) {
            navigateToFulfillmentSelectionFlow()
        } else {
            if (DataSourceHelper.getOrderModuleInteractor().getCurrentPODType() == 11 || DataSourceHelper.getOrderModuleInteractor().getCurrentPODType() == 1) {
                handleDataConsentResult()
            }
        }
    }

    /**
     * An empty message is passed to the activity indicator. Hiding stops every indicator, not only
     * the one started here.
     */
    private fun onLoaderVisibilityChange(isLoaderVisible: Boolean) {
        if (isLoaderVisible) AppDialogUtilsExtended.startActivityIndicator(this, "")
        else AppDialogUtilsExtended.stopAllActivityIndicators()
    }

    /**
     * For selector launches and for launchers 5 or 7009 the error code is ignored, and the fixed
     * deny-flow result is returned. Every other launch passes the code to policyByDSP.
     */
    private fun onApiErrorCode(errorCode: Int) {
        if (fromFulfillmentSelector) {
            validateDeliveryDataConsentDenyFlow()
        } else if (launcher == 5 || launcher == 7009) {
            validateDeliveryDataConsentDenyFlow()
        } else {
            policyByDSP(errorCode)
        }
    }

    /**
     * Writes failure type 2220 under the provider's keys. Only the error code 41523 is passed
     * through as the result code; any other code, for example 500, becomes 2219.
     */
    private fun policyByDSP(errorCodes: Int) {
        val intent = Intent()
        if (OneAppDeliveryHelper.getDSPID() == "doordash") {
            intent.putExtra("DOORDASH_TNC_POLICY_ACCEPTANCE_STATUS", true)
            intent.putExtra("DOORDASH_TNC_FAILURE_TYPE", 2220)
        } else {
            intent.putExtra("UBERS_TNC_POLICY_ACCEPTANCE_STATUS", true)
            intent.putExtra("UBERS_TNC_FAILURE_TYPE", 2220)
        }
        if (errorCodes == 41523) {
            setResult(errorCodes, intent)
        } else {
            setResult(2219, intent)
        }
        closeActivityWithAnimation()
    }

    /**
     * Opens the provider's policy URL in a web fragment with a back button, using the slide-in and
     * slide-out animations. Nothing opens unless isNetworkAvailable is true.
     */
    fun openPrivacyPolicyLink() {
        if (isNetworkAvailable) {
            val fragment = McDWebFragment.newInstanceWithBackButton(
                OneAppDeliveryHelper.getPolicyURLByDSP(this), true, false, true
            )
            replaceFragment(
                fragment, "PRIVACY_FRAGMENT",
                com.ralnotra.mcdcoreapp.R.anim.slide_in_right, com.ralnotra.mcdcoreapp.R.anim.slide_out_left,
                com.ralnotra.mcdcoreapp.R.anim.slide_in_left, com.ralnotra.mcdcoreapp.R.anim.slide_out_right
            )
        }
    }

    /**
     * Same flow as openPrivacyPolicyLink, but opens the provider's policy-notice page.
     */
    fun openUberPolicyNotice() {
        if (isNetworkAvailable) {
            val fragment = McDWebFragment.newInstanceWithBackButton(
                OneAppDeliveryHelper.getPolicyNoticeByDSP(this), true, false, true
            )
            replaceFragment(
                fragment, "UBER_PRIVACY_NOTICE_FRAGMENT",
                com.ralnotra.mcdcoreapp.R.anim.slide_in_right, com.ralnotra.mcdcoreapp.R.anim.slide_out_left,
                com.ralnotra.mcdcoreapp.R.anim.slide_in_left, com.ralnotra.mcdcoreapp.R.anim.slide_out_right
            )
        }
    }

    /**
     * Recomputed on every read by calling showDialogIfNoNetwork, so reading it can show a dialog
     * as a side effect.
     */
    val isNetworkAvailable: Boolean
        get() {
            return AppCoreUtils.showDialogIfNoNetwork(this)
        }

    /**
     * Sends no provider-specific keys, only the two fulfillment flags with result code 2219.
     */
    private fun validateDeliveryDataConsentDenyFlow() {
        val intent = Intent()
        intent.putExtra("IS_FROM_FULFILLMENT_DATA_CONSENT_DENY_CALL", true)
        intent.putExtra("IS_FROM_FULFILLMENT_DATA_CONSENT_UPDATED_FAILED", true)
        setResult(2219, intent)
        closeActivityWithAnimation()
    }

    /**
     * The successful-updated extra is added only when no delivery address was selected. For
     * example, deliveryAddressSelected true returns RESULT_OK with an empty intent. The screen
     * finishes with no animation instead of calling closeActivityWithAnimation.
     */
    private fun navigateToFulfillmentSelectionFlow() {
        val intent = Intent()
        if (!deliveryAddressSelected) {
            intent.putExtra(
                "IS_FROM_FULFILLMENT_DATA_CONSENT_SUCCESSFUL_UPDATED", true
            )
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
        setPendingAnimation(AppCoreConstants.AnimationType.NONE)
    }

    /**
     * Returns result code 2221 with the successful-updated extra.
     */
    private fun handleSuccessIfDeliveryFulfillmentExist() {
        val intent = Intent()
        intent.putExtra("IS_FROM_FULFILLMENT_DATA_CONSENT_SUCCESSFUL_UPDATED", true)
        setResult(2221, intent)
        finish()
        closeActivityWithAnimation()
    }

    /**
     * Sends the breadcrumb only when a customer profile exists; otherwise nothing is tracked.
     */
    private fun sendProfileBreadcrumb(profileUserFlow: AccountProfileBreadcrumb.ProfileUserFlow) {
        val accountAnalyticsWrapper = AccountAnalyticsWrapper()
        val customerProfile = DataSourceHelper.getAccountProfileInteractor().getProfile()
        if (customerProfile != null) accountAnalyticsWrapper.trackProfile(
            customerProfile, AccountProfileBreadcrumb(
                profileUserFlow, this.javaClass, null
            )
        )
    }

    /**
     * If persisted fulfillment data exists, the shared 2221 success path runs. If not, either the
     * web-view address setting returns 2221 with an empty intent, or the address list screen is
     * launched.
     */
    private fun handleDataConsentResult() {
        if (DataSourceHelper.getDeliveryModuleInteractor().getPersistedDeliveryDetailFulfillmentData() != null) {
            handleSuccessIfDeliveryFulfillmentExist()
        } else {
            if (DataSourceHelper.getOneApDeliveryModuleInteractor().isUberWebViewAddressEnabled()) {
                this.setResult(2221, Intent())
                finish()
            } else {
                // The request code is 7003 only when launcher is 2 and -1 otherwise, so other
                // launches start the address list without a request code.
                val requestCode: Int = if (launcher == 2) {
                    7003
                } else -1
                DataSourceHelper.getOrderModuleInteractor().launchAddressListScreen(
                    this, requestCode, AppCoreConstants.AnimationType.ENTER_SLIDE_IN_RIGHT_EXIT_SLIDE_OUT_LEFT
                )
            }
            // Runs after either branch that has no persisted fulfillment data.
            closeActivityWithAnimation()
        }
    }

    // Shows the terms, privacy policy and privacy notice links as enabled in the remote config for the current provider
    private fun handlePolicyCondition() {
        // The provider id picks the logo and the config keys. An enabled privacy notice takes
        // priority: each earlier branch requires it to be off, so with the notice on, only the
        // notice link shows. The separator appears only when both terms and policy are on. For
        // example, terms on, policy off and notice off show the terms link alone.
        if (OneAppDeliveryHelper.getDSPID() == "doordash") {
            binding?.dspLogo?.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.door_dash_large))
            if (AppConfigurationManager.getConfiguration().getBooleanForKey("ordering.delivery.oneAppDelivery.data_consent.doordash_privacy_policy.enabled")
                && AppConfigurationManager.getConfiguration().getBooleanForKey("ordering.delivery.oneAppDelivery.data_consent.doordash_terms_and_conditions.enabled")
                && !AppConfigurationManager.getConfiguration().getBooleanForKey("ordering.delivery.oneAppDelivery.data_consent.doordash_privacy_notice.enabled")
            ) {
                setTermConditionAndPolicyVisibility(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE)
            } else if (AppConfigurationManager.getConfiguration().getBooleanForKey("ordering.delivery.oneAppDelivery.data_consent.doordash_terms_and_conditions.enabled")
                && !AppConfigurationManager.getConfiguration().getBooleanForKey("ordering.delivery.oneAppDelivery.data_consent.doordash_privacy_notice.enabled")
            ) {
                setTermConditionAndPolicyVisibility(View.VISIBLE, View.GONE, View.GONE, View.GONE)
            } else if (AppConfigurationManager.getConfiguration().getBooleanForKey("ordering.delivery.oneAppDelivery.data_consent.doordash_privacy_policy.enabled")
                && !AppConfigurationManager.getConfiguration().getBooleanForKey("ordering.delivery.oneAppDelivery.data_consent.doordash_privacy_notice.enabled")
            ) {
                setTermConditionAndPolicyVisibility(View.GONE, View.GONE, View.VISIBLE, View.GONE)
            } else if (AppConfigurationManager.getConfiguration().getBooleanForKey("ordering.delivery.oneAppDelivery.data_consent.doordash_privacy_notice.enabled")) {
                setTermConditionAndPolicyVisibility(View.GONE, View.GONE, View.GONE, View.VISIBLE)
            } else {
                setTermConditionAndPolicyVisibility(View.GONE, View.GONE, View.GONE, View.GONE)
            }
        } else {
            // The same decision table, using the other provider's config keys and logo.
            binding?.dspLogo?.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.uber_eats_logo))
            if (AppConfigurationManager.getConfiguration().getBooleanForKey("ordering.delivery.oneAppDelivery.data_consent.uber_privacy_policy.enabled")
                && AppConfigurationManager.getConfiguration().getBooleanForKey("ordering.delivery.oneAppDelivery.data_consent.uber_terms_and_conditions.enabled")
                && !AppConfigurationManager.getConfiguration().getBooleanForKey("ordering.delivery.oneAppDelivery.data_consent.uber_privacy_notice.enabled")
            ) {
                setTermConditionAndPolicyVisibility(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE)
            } else if (AppConfigurationManager.getConfiguration().getBooleanForKey("ordering.delivery.oneAppDelivery.data_consent.uber_terms_and_conditions.enabled")
                && !AppConfigurationManager.getConfiguration().getBooleanForKey("ordering.delivery.oneAppDelivery.data_consent.uber_privacy_notice.enabled")
            ) {
                setTermConditionAndPolicyVisibility(View.VISIBLE, View.GONE, View.GONE, View.GONE)
            } else if (AppConfigurationManager.getConfiguration().getBooleanForKey("ordering.delivery.oneAppDelivery.data_consent.uber_privacy_policy.enabled")
                && !AppConfigurationManager.getConfiguration().getBooleanForKey("ordering.delivery.oneAppDelivery.data_consent.uber_privacy_notice.enabled")
            ) {
                setTermConditionAndPolicyVisibility(View.GONE, View.GONE, View.VISIBLE, View.GONE)
            } else if (AppConfigurationManager.getConfiguration().getBooleanForKey("ordering.delivery.oneAppDelivery.data_consent.uber_privacy_notice.enabled")) {
                setTermConditionAndPolicyVisibility(View.GONE, View.GONE, View.GONE, View.VISIBLE)
            } else {
                setTermConditionAndPolicyVisibility(View.GONE, View.GONE, View.GONE, View.GONE)
            }
        }
    }

    /**
     * Created enabled, so it always intercepts back while this activity is active.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            this@FlexDataConsentActivity.onBackPressed()
        }
    }

    /**
     * When there are no extras, ntuUser stays false and the existing-user view is shown.
     */
    private fun handleIntent() {
        if (intent != null) {
            val bundle = intent.extras
            if (bundle != null) ntuUser = bundle.getBoolean("IS_NTU_USER")
        }
        if (ntuUser) {
            binding?.ntuUserView?.visibility = View.VISIBLE
            binding?.existingUserView?.visibility = View.GONE
        } else {
            binding?.existingUserView?.visibility = View.VISIBLE
            binding?.ntuUserView?.visibility = View.GONE
        }
    }

    private fun initializeViews() {
        // A missing extra gives 0, which matches none of the special launcher branches.
        launcher = if (intent == null) 0 else intent.getIntExtra("DATA_CONSENT_LAUNCHER", 0)
        // Binds to the view already inflated in the page root instead of inflating the layout
        // again.
        binding = DataBindingUtil.bind(mPageRoot!!.findViewById<View>(R.id.data_consent_layout))
        val deliveryDetailFulfillmentDataModel = DataSourceHelper.getDeliveryModuleInteractor().getPersistedDeliveryDetailFulfillmentData()
        if (deliveryDetailFulfillmentDataModel != null) vendorId = deliveryDetailFulfillmentDataModel.getVendorId()
        contentName = vendorId ?: "ubereats"
        binding?.setClickHandler(FlexDataConsentClickHandler())
        // Builds the agreement text as share text, vendor name and checkout text. An empty vendor
        // name is replaced by the fallback name written in the code.
        val text = "${activityContext.getString(R.string.flex_order_delivery_approval_share_name_address_number)} ${if (OneAppDeliveryHelper.getVendor() == "") "Uber Eats" else OneAppDeliveryHelper.getVendor()} ${activityContext.getString(R.string.flex_check_out)}"
        binding?.flexDataConsentControllerAgreementText?.text = text
        viewModel = ViewModelProvider(this).get(FlexDataConsentVM::class.java)
        // These flags are read before setObservers so any result the view model delivers sees
        // them.
        if (intent != null) {
            fromFulfillmentSelector = intent.getBooleanExtra("NAVIGATION_FROM_FULLFILMENT_SELECTOR", false)
            deliveryAddressSelected = intent.getBooleanExtra("IS_FULLFILMENT_SELECTOR_DELIVERY_ADDRESS_SELECTED", false)
        }
        setObservers()
        handlePolicyCondition()
        accessibilityForHeading()
        // Each control's content description is its visible text plus the button suffix, so screen
        // readers announce it as a button.
        binding?.flexDataConsentControllerTermConditionLink?.run { contentDescription = this.text.toString() + " " + getString(R.string.accessibility_button_text) }
        binding?.flexDataConsentControllerPrivacyPolicyLink?.run { contentDescription = this.text.toString() + " " + getString(R.string.accessibility_button_text) }
        binding?.flexDataConsentControllerDenyButton?.run { contentDescription = this.text.toString() + " " + getString(R.string.accessibility_button_text) }
        binding?.flexDataConsentControllerAllowButton?.run { contentDescription = this.text.toString() + " " + getString(R.string.accessibility_button_text) }
        // Hides the basket, toolbar and bottom navigation so the consent screen takes the whole
        // page.
        hideBasket()
        hideShowToolbar(false)
        showBottomNavigation(false)
        // Runs last because it needs the bound views to switch between the two user views.
        handleIntent()
    }
}
