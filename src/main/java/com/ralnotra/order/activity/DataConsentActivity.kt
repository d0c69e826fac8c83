/*
 * Shows a home-delivery data-sharing consent screen and reports the user's choice back to the
 * launching screen through setResult. onCreate binds the layout, reads launch extras into instance
 * fields, wires LiveData observers on DataConsentVM and registers a back callback. Button presses
 * arrive on DataConsentClickHandler, which calls back into the activity. Allow asks the view model
 * to update consent; its loader, error and success LiveData then decide the result code and extras
 * before the activity finishes. Most methods run their body through a companion helper and then
 * report the execution to the telemetry manager with an AspectJ join point.
 */
package com.ralnotra.order.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.mcdcoreapp.common.fragment.McDWebFragment
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtilsExtended
import com.ralnotra.mcdglobaltelemetry.GTManager
import com.ralnotra.order.R
import com.ralnotra.order.databinding.ActivityDataConsentBinding
import com.ralnotra.order.util.OrderHelper
import com.ralnotra.order.viewmodel.DataConsentVM
import com.ralnotra.orderaop.AspectLogging
import io.reactivex.disposables.CompositeDisposable
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.internal.Conversions
import org.aspectj.runtime.reflect.Factory

/**
 * Screen state lives in the fields below and is used by the companion helpers, which take the
 * activity as their first argument and reach its private members directly. Wrapped methods share
 * one shape: build a runtime join point from a static part, call the matching around helper, and
 * for non-void methods unbox the returned object with Conversions.
 */
class DataConsentActivity : McDBaseActivity() {

    /**
     * Bound in initializeBody to the view with id data_consent_layout; any read before onCreate
     * reaches that point throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityDataConsentBinding
    /**
     * Obtained through ViewModelProviders scoped to this activity, so a recreated activity gets
     * the same DataConsentVM and its LiveData values.
     */
    lateinit var viewModel: DataConsentVM
    /**
     * Assigned only in screenLandBody, which onCreateBody runs after initializeViews; allowBody
     * and denyBody read it, so anything reading it before that step throws.
     */
    lateinit var analyticsHelper: AnalyticsHelper
    /**
     * Read from the DATA_CONSENT_LAUNCHER extra and 0 when the extra or the intent is missing.
     * proceedBody compares it with 5, which skips every other success branch, and with 2, which
     * picks request code 7003 instead of -1 for the address screens.
     */
    private var launcherType = 0
    /**
     * True when the NAVIGATION_FROM_FULLFILMENT_SELECTOR extra is set. It picks between the
     * selector results (RESULT_OK with boolean extras) and the branches that use custom result
     * codes or open address screens.
     */
    private var fromFulfillmentSelector = false
    /**
     * Read from IS_FULLFILMENT_SELECTOR_DELIVERY_ADDRESS_SELECTED; when true, successResultBody
     * leaves the success extra out of the returned intent.
     */
    private var deliveryAddressSelected = false
    private var disposables = CompositeDisposable()

    /**
     * Receives the consent screen's button actions through data binding and forwards them into the
     * activity; it keeps a strong reference to the activity it was built for.
     */
    class DataConsentClickHandler(private val dataConsentActivity: DataConsentActivity) {

        // Closing depends on fromFulfillmentSelector: from the selector the activity just
        // finishes, otherwise the tap goes through the same handleDenyFlow as Deny but without the
        // Deny analytics event.
        fun onClose() {
            val `js$point` = Factory.makeJP(onClosePoint, this, this)
            aroundClose(this, `js$point`, AspectLogging.aspectOf(), `js$point` as ProceedingJoinPoint)
        }

        // Tracks the Deny analytics event before handing off to handleDenyFlow, which then
        // finishes the activity.
        fun onDeny() {
            val `js$point` = Factory.makeJP(denyPoint, this, this)
            aroundDeny(this, `js$point`, AspectLogging.aspectOf(), `js$point` as ProceedingJoinPoint)
        }

        // Shared tail of the deny and close paths; being private, it is reached only from denyBody
        // and closeBody.
        private fun handleDenyFlow() {
            val `js$point` = Factory.makeJP(denyFlowPoint, this, this)
            aroundDenyFlow(this, `js$point`, AspectLogging.aspectOf(), `js$point` as ProceedingJoinPoint)
        }

        // Starts the consent update; nothing finishes here, because the outcome arrives later
        // through the view model's LiveData observers.
        fun onAllow() {
            val `js$point` = Factory.makeJP(allowPoint, this, this)
            aroundAllow(this, `js$point`, AspectLogging.aspectOf(), `js$point` as ProceedingJoinPoint)
        }

        // Opens the terms page in a web fragment when the network check passes.
        fun onTnC() {
            val `js$point` = Factory.makeJP(termsPoint, this, this)
            aroundTerms(this, `js$point`, AspectLogging.aspectOf(), `js$point` as ProceedingJoinPoint)
        }

        // Opens the privacy-notice page through the activity's openUberPolicyNotice.
        fun onUberPolicyNotice() {
            val `js$point` = Factory.makeJP(uberPolicyPoint, this, this)
            aroundUberPolicy(this, `js$point`, AspectLogging.aspectOf(), `js$point` as ProceedingJoinPoint)
        }

        // Opens the privacy-policy page through the activity's openPrivacyPolicy.
        fun onPolicy() {
            val `js$point` = Factory.makeJP(policyPoint, this, this)
            aroundPolicy(this, `js$point`, AspectLogging.aspectOf(), `js$point` as ProceedingJoinPoint)
        }

        // Static parts for the handler's join points, one per wrapped method; @JvmField makes each
        // a plain static field that makeJP reads.
        companion object {
            @JvmField
            var onClosePoint: JoinPoint.StaticPart? = null
            @JvmField
            var denyPoint: JoinPoint.StaticPart? = null
            @JvmField
            var allowPoint: JoinPoint.StaticPart? = null
            @JvmField
            var termsPoint: JoinPoint.StaticPart? = null
            @JvmField
            var uberPolicyPoint: JoinPoint.StaticPart? = null
            @JvmField
            var policyPoint: JoinPoint.StaticPart? = null
            @JvmField
            var denyFlowPoint: JoinPoint.StaticPart? = null

            /**
             * Runs once when the class is initialized, so every static part is filled before any
             * handler method builds a join point from it.
             */
            init {
                preClinit()
            }

            @JvmStatic
            private fun preClinit() {
                // The factory ties each static part below to the DataConsentClickHandler class and
                // the file name passed here.
                val factory = Factory("DataConsentActivity.java", DataConsentClickHandler::class.java)
                // Each static part is a method-execution join point whose signature fields
                // (modifiers, name, declaring type, parameter types and names, exceptions, return
                // type) are what the telemetry report carries.
                onClosePoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClose", "com.ralnotra.order.activity.DataConsentActivity\$DataConsentClickHandler", "", "", "", "void"), 208)
                denyPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onDeny", "com.ralnotra.order.activity.DataConsentActivity\$DataConsentClickHandler", "", "", "", "void"), 220)
                allowPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onAllow", "com.ralnotra.order.activity.DataConsentActivity\$DataConsentClickHandler", "", "", "", "void"), 238)
                termsPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onTnC", "com.ralnotra.order.activity.DataConsentActivity\$DataConsentClickHandler", "", "", "", "void"), 256)
                uberPolicyPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onUberPolicyNotice", "com.ralnotra.order.activity.DataConsentActivity\$DataConsentClickHandler", "", "", "", "void"), 263)
                policyPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onPolicy", "com.ralnotra.order.activity.DataConsentActivity\$DataConsentClickHandler", "", "", "", "void"), 270)
                denyFlowPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "handleDenyFlow", "com.ralnotra.order.activity.DataConsentActivity\$DataConsentClickHandler", "", "", "", "void"), 277)
            }

            /**
             * Deny outcome. From the selector, validateDeliveryDataConsentDenyFlow(false) returns
             * RESULT_OK with the deny flag true and the update-failed flag false. Otherwise the
             * order module's fulfillment settings are reset and the caller gets result code 2219
             * with failure type 2219 and acceptance status true.
             */
            @JvmStatic
            internal fun denyFlowBody(dataConsentClickHandler: DataConsentClickHandler, reserved: JoinPoint) {
                val dataConsentActivity = dataConsentClickHandler.dataConsentActivity
                if (dataConsentActivity.fromFulfillmentSelector) {
                    dataConsentActivity.validateDeliveryDataConsentDenyFlow(false)
                } else {
                    // The reset is requested before the result is set and the activity closes.
                    DataSourceHelper.getOrderModuleInteractor().resetFulfillmentSettings()
                    val intent = Intent()
                    intent.putExtra("UBERS_TNC_POLICY_ACCEPTANCE_STATUS", true)
                    intent.putExtra("UBERS_TNC_FAILURE_TYPE", 2219)
                    // Result code and failure type are both 2219 here; apiErrorBody uses the same
                    // result code with failure type 2220, so a caller can tell the two apart only
                    // by that extra.
                    dataConsentActivity.setResult(2219, intent)
                    dataConsentActivity.closeWithAnimation()
                }
            }

            /**
             * Runs the body with the proceeding join point, then reports the execution with a null
             * result because the method returns nothing, and returns null to the void caller.
             * Every around helper keeps this order, body first and report second, so a body that
             * throws is not reported.
             */
            @JvmStatic
            internal fun aroundDenyFlow(dataConsentClickHandler: DataConsentClickHandler, reserved: JoinPoint, aspectLogging: AspectLogging, reserved2: ProceedingJoinPoint): Any? {
                denyFlowBody(dataConsentClickHandler, reserved2)
                reportMethodExecution(reserved2, null)
                return null
            }

            /**
             * Requests the consent update, then sets the page type and name in the data layer and
             * tracks the Allow event, in the same order that denyBody uses.
             */
            @JvmStatic
            internal fun allowBody(dataConsentClickHandler: DataConsentClickHandler, reserved: JoinPoint) {
                val dataConsentActivity = dataConsentClickHandler.dataConsentActivity
                dataConsentActivity.viewModel.updateDataConsent()
                dataConsentActivity.analyticsHelper.setDataLayerValue("page.pageType", "Home Delivery > User Consent")
                dataConsentActivity.analyticsHelper.setDataLayerValue("page.pageName", "Home Delivery > Data Sharing Consent")
                dataConsentActivity.analyticsHelper.trackEvent("Allow", "Home Delivery", "Ordering > About", "867")
            }

            @JvmStatic
            internal fun aroundAllow(dataConsentClickHandler: DataConsentClickHandler, reserved: JoinPoint, aspectLogging: AspectLogging, reserved2: ProceedingJoinPoint): Any? {
                allowBody(dataConsentClickHandler, reserved2)
                reportMethodExecution(reserved2, null)
                return null
            }

            /**
             * From the fulfillment selector the activity finishes and plays the pop-over dismissal
             * without setting a result, so the caller receives Activity.RESULT_CANCELED unless a
             * result was set earlier. From anywhere else it goes to handleDenyFlow, whose
             * non-selector branch resets fulfillment settings and returns 2219.
             */
            @JvmStatic
            internal fun closeBody(dataConsentClickHandler: DataConsentClickHandler, reserved: JoinPoint) {
                val dataConsentActivity = dataConsentClickHandler.dataConsentActivity
                if (dataConsentActivity.fromFulfillmentSelector) {
                    dataConsentActivity.finish()
                    dataConsentActivity.dismissActivityWithPopOverAnimation()
                } else {
                    dataConsentClickHandler.handleDenyFlow()
                }
            }

            @JvmStatic
            internal fun aroundClose(dataConsentClickHandler: DataConsentClickHandler, reserved: JoinPoint, aspectLogging: AspectLogging, reserved2: ProceedingJoinPoint): Any? {
                closeBody(dataConsentClickHandler, reserved2)
                reportMethodExecution(reserved2, null)
                return null
            }

            /**
             * Analytics come first, then handleDenyFlow, which finishes the activity in both of
             * its branches.
             */
            @JvmStatic
            internal fun denyBody(dataConsentClickHandler: DataConsentClickHandler, reserved: JoinPoint) {
                val dataConsentActivity = dataConsentClickHandler.dataConsentActivity
                dataConsentActivity.analyticsHelper.setDataLayerValue("page.pageType", "Home Delivery > User Consent")
                dataConsentActivity.analyticsHelper.setDataLayerValue("page.pageName", "Home Delivery > Data Sharing Consent")
                dataConsentActivity.analyticsHelper.trackEvent("Deny", "Home Delivery", "Ordering > About", "866")
                dataConsentClickHandler.handleDenyFlow()
            }

            @JvmStatic
            internal fun aroundDeny(dataConsentClickHandler: DataConsentClickHandler, reserved: JoinPoint, aspectLogging: AspectLogging, reserved2: ProceedingJoinPoint): Any? {
                denyBody(dataConsentClickHandler, reserved2)
                reportMethodExecution(reserved2, null)
                return null
            }

            /**
             * Forwards to the activity; the network check and page loading live in
             * privacyPolicyBody.
             */
            @JvmStatic
            internal fun policyBody(dataConsentClickHandler: DataConsentClickHandler, reserved: JoinPoint) {
                dataConsentClickHandler.dataConsentActivity.openPrivacyPolicy()
            }

            @JvmStatic
            internal fun aroundPolicy(dataConsentClickHandler: DataConsentClickHandler, reserved: JoinPoint, aspectLogging: AspectLogging, reserved2: ProceedingJoinPoint): Any? {
                policyBody(dataConsentClickHandler, reserved2)
                reportMethodExecution(reserved2, null)
                return null
            }

            /**
             * Forwards to openTermsAndConditions on the activity.
             */
            @JvmStatic
            internal fun termsBody(dataConsentClickHandler: DataConsentClickHandler, reserved: JoinPoint) {
                dataConsentClickHandler.dataConsentActivity.openTermsAndConditions()
            }

            @JvmStatic
            internal fun aroundTerms(dataConsentClickHandler: DataConsentClickHandler, reserved: JoinPoint, aspectLogging: AspectLogging, reserved2: ProceedingJoinPoint): Any? {
                termsBody(dataConsentClickHandler, reserved2)
                reportMethodExecution(reserved2, null)
                return null
            }

            /**
             * Forwards to openUberPolicyNotice on the activity.
             */
            @JvmStatic
            internal fun uberPolicyBody(dataConsentClickHandler: DataConsentClickHandler, reserved: JoinPoint) {
                dataConsentClickHandler.dataConsentActivity.openUberPolicyNotice()
            }

            @JvmStatic
            internal fun aroundUberPolicy(dataConsentClickHandler: DataConsentClickHandler, reserved: JoinPoint, aspectLogging: AspectLogging, reserved2: ProceedingJoinPoint): Any? {
                uberPolicyBody(dataConsentClickHandler, reserved2)
                reportMethodExecution(reserved2, null)
                return null
            }
        }
    }

    /**
     * Supplies the content layout id to the base activity; the Int comes back boxed from
     * aroundLayoutId and is unboxed by Conversions.intValue.
     */
    protected override fun getContentPageLayoutId(): Int {
        val `js$point` = Factory.makeJP(layoutIdPoint, this, this)
        return Conversions.intValue(aroundLayoutId(this, `js$point`, AspectLogging.aspectOf(), `js$point` as ProceedingJoinPoint))
    }

    /**
     * Returns data_consent_layout, the same view id that initializeBody binds.
     */
    override fun getFragmentContainerId(): Int {
        val `js$point` = Factory.makeJP(containerIdPoint, this, this)
        return Conversions.intValue(aroundContainerId(this, `js$point`, AspectLogging.aspectOf(), `js$point` as ProceedingJoinPoint))
    }

    /**
     * Returns the fixed name DATA_CONSENT; the cast to String succeeds because
     * aroundNavigationActivity returns that non-null name.
     */
    override fun getNavigationActivity(): String? {
        val `js$point` = Factory.makeJP(navigationActivityPoint, this, this)
        return aroundNavigationActivity(this, `js$point`, AspectLogging.aspectOf(), `js$point` as ProceedingJoinPoint) as String
    }

    /**
     * Does not call super, so the activity's back dispatcher is not consulted from here;
     * backPressBody decides between popping a web page and finishing.
     */
    override fun onBackPressed() {
        val `js$point` = Factory.makeJP(onBackPressedPoint, this, this)
        aroundBackPress(this, `js$point`, AspectLogging.aspectOf(), `js$point` as ProceedingJoinPoint)
    }

    /**
     * The Bundle is passed to the join point as its argument and on to onCreateBody, which calls
     * through to super.onCreate first.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val `js$point` = Factory.makeJP(onCreatePoint, this, this, savedInstanceState)
        aroundOnCreate(this, savedInstanceState, `js$point`, AspectLogging.aspectOf(), `js$point` as ProceedingJoinPoint)
    }

    /**
     * Overrides a base-activity hook; its body only writes a debug log line and changes no view.
     */
    override fun setAccessibilityModeForFragments(importantForAccessibility: Int) {
        val `js$point` = Factory.makeJP(accessibilityPoint, this, this, Conversions.intObject(importantForAccessibility))
        aroundAccessibilityMode(this, importantForAccessibility, `js$point`, AspectLogging.aspectOf(), `js$point` as ProceedingJoinPoint)
    }

    // Lets the woven onCreate body reach the superclass implementation.
    private fun callSuperOnCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Creates analyticsHelper and tracks the page view; it must run before any code that reads
     * analyticsHelper.
     */
    private fun analyticsForOnScreenLand() {
        val `js$point` = Factory.makeJP(screenLandPoint, this, this)
        aroundScreenLand(this, `js$point`, AspectLogging.aspectOf(), `js$point` as ProceedingJoinPoint)
    }

    /**
     * Target of the loader observer: true starts an activity indicator, false stops all of them.
     */
    private fun updateLoaderVisibility(loaderVisibility: Boolean) {
        val `js$point` = Factory.makeJP(loaderVisibilityPoint, this, this, Conversions.booleanObject(loaderVisibility))
        aroundLoaderVisibility(this, loaderVisibility, `js$point`, AspectLogging.aspectOf(), `js$point` as ProceedingJoinPoint)
    }

    /**
     * Finishes with the slide-down exit animation; callers that return a result call setResult
     * before this.
     */
    private fun closeWithAnimation() {
        val `js$point` = Factory.makeJP(closeAnimationPoint, this, this)
        aroundCloseAnimation(this, `js$point`, AspectLogging.aspectOf(), `js$point` as ProceedingJoinPoint)
    }

    /**
     * Public so the click handler can reach it; opens the configured privacy-policy URL.
     */
    fun openPrivacyPolicy() {
        val `js$point` = Factory.makeJP(privacyPolicyPoint, this, this)
        aroundPrivacyPolicy(this, `js$point`, AspectLogging.aspectOf(), `js$point` as ProceedingJoinPoint)
    }

    /**
     * Routes through the activity companion's aroundTerms, a different function from the handler
     * companion's aroundTerms of the same name.
     */
    fun openTermsAndConditions() {
        val `js$point` = Factory.makeJP(termsAndConditionsPoint, this, this)
        aroundTerms(this, `js$point`, AspectLogging.aspectOf(), `js$point` as ProceedingJoinPoint)
    }

    fun openUberPolicyNotice() {
        val `js$point` = Factory.makeJP(uberPolicyNoticePoint, this, this)
        aroundUberPolicyNotice(this, `js$point`, AspectLogging.aspectOf(), `js$point` as ProceedingJoinPoint)
    }

    /**
     * Returns result code 2221 with an empty intent and closes; used when launcherType is 5 or a
     * persisted delivery fulfillment already exists.
     */
    private fun handleSuccessIfFulfillmentExists() {
        val `js$point` = Factory.makeJP(fulfillmentExistsPoint, this, this)
        aroundFulfillmentExists(this, `js$point`, AspectLogging.aspectOf(), `js$point` as ProceedingJoinPoint)
    }

    /**
     * Binds views, reads launch extras, wires observers and sets link visibility; onCreateBody
     * calls it after super.onCreate and before analyticsForOnScreenLand.
     */
    private fun initializeViews() {
        val `js$point` = Factory.makeJP(initializePoint, this, this)
        aroundInitialize(this, `js$point`, AspectLogging.aspectOf(), `js$point` as ProceedingJoinPoint)
    }

    /**
     * Registers the three LiveData observers; it needs viewModel, which initializeBody assigns
     * just before calling it.
     */
    private fun setObservers() {
        val `js$point` = Factory.makeJP(setObserversPoint, this, this)
        aroundSetObservers(this, `js$point`, AspectLogging.aspectOf(), `js$point` as ProceedingJoinPoint)
    }

    /**
     * Takes View visibility constants for the terms link, the separator, the privacy-policy link
     * and the privacy-notice link, in that order.
     */
    private fun setTermConditionAndPolicyVisibility(termAndConsitionView: Int, separtorView: Int, privatePolicyView: Int, uberPrivacyPolicy: Int) {
        val `js$point` = Factory.makeJP(termVisibilityPoint, this, this, arrayOf<Any>(Conversions.intObject(termAndConsitionView), Conversions.intObject(separtorView), Conversions.intObject(privatePolicyView), Conversions.intObject(uberPrivacyPolicy)))
        aroundTermVisibility(this, termAndConsitionView, separtorView, privatePolicyView, uberPrivacyPolicy, `js$point`, AspectLogging.aspectOf(), `js$point` as ProceedingJoinPoint)
    }

    /**
     * Reached from the error observer; only the fact that an error arrived is passed on, not the
     * message.
     */
    private fun onApiErrorMessageChange() {
        val `js$point` = Factory.makeJP(apiErrorPoint, this, this)
        aroundApiErrorChange(this, `js$point`, AspectLogging.aspectOf(), `js$point` as ProceedingJoinPoint)
    }

    /**
     * Reached from the success observer; proceedBody decides where the user goes after consent is
     * stored.
     */
    private fun onApiSuccessChange() {
        val `js$point` = Factory.makeJP(apiSuccessPoint, this, this)
        aroundProceed(this, `js$point`, AspectLogging.aspectOf(), `js$point` as ProceedingJoinPoint)
    }

    /**
     * Target of the error observer; the join point records the observed String as its argument.
     */
    private fun onErrorMessageObserved(errorMessage: String?) {
        val `js$point` = Factory.makeJP(errorObserverPoint, this, this, errorMessage)
        aroundErrorObserver(this, errorMessage, `js$point`, AspectLogging.aspectOf(), `js$point` as ProceedingJoinPoint)
    }

    /**
     * Target of the success observer; the join point records the observed String as its argument.
     */
    private fun onSuccessObserved(success: String?) {
        val `js$point` = Factory.makeJP(successObserverPoint, this, this, success)
        aroundSuccessObserver(this, success, `js$point`, AspectLogging.aspectOf(), `js$point` as ProceedingJoinPoint)
    }

    /**
     * Finishes back to the fulfillment selector with the deny outcome; the flag tells the caller
     * whether the consent update failed.
     */
    private fun validateDeliveryDataConsentDenyFlow(isDataConsentUpdateFailed: Boolean) {
        val `js$point` = Factory.makeJP(denyFlowPoint, this, this, Conversions.booleanObject(isDataConsentUpdateFailed))
        aroundDenyResult(this, isDataConsentUpdateFailed, `js$point`, AspectLogging.aspectOf(), `js$point` as ProceedingJoinPoint)
    }

    /**
     * Success path back to the fulfillment selector.
     */
    private fun navigateToFulfillmentSelectionFlow() {
        val `js$point` = Factory.makeJP(fulfillmentFlowPoint, this, this)
        aroundFulfillmentFlow(this, `js$point`, AspectLogging.aspectOf(), `js$point` as ProceedingJoinPoint)
    }

    /**
     * Its result gates the three web-page openers; the check and any dialog are delegated to
     * AppCoreUtils.showDialogIfNoNetwork.
     */
    fun isNetworkAvailable(): Boolean {
        val `js$point` = Factory.makeJP(networkCheckPoint, this, this)
        return Conversions.booleanValue(aroundNetworkCheck(this, `js$point`, AspectLogging.aspectOf(), `js$point` as ProceedingJoinPoint))
    }

    /**
     * Static parts and body helpers for the activity's own wrapped methods.
     */
    companion object {

        @JvmField
        var onCreatePoint: JoinPoint.StaticPart? = null
        @JvmField
        var layoutIdPoint: JoinPoint.StaticPart? = null
        @JvmField
        var containerIdPoint: JoinPoint.StaticPart? = null
        @JvmField
        var navigationActivityPoint: JoinPoint.StaticPart? = null
        @JvmField
        var onBackPressedPoint: JoinPoint.StaticPart? = null
        @JvmField
        var initializePoint: JoinPoint.StaticPart? = null
        @JvmField
        var screenLandPoint: JoinPoint.StaticPart? = null
        @JvmField
        var termVisibilityPoint: JoinPoint.StaticPart? = null
        @JvmField
        var accessibilityPoint: JoinPoint.StaticPart? = null
        @JvmField
        var closeAnimationPoint: JoinPoint.StaticPart? = null
        @JvmField
        var setObserversPoint: JoinPoint.StaticPart? = null
        @JvmField
        var apiSuccessPoint: JoinPoint.StaticPart? = null
        @JvmField
        var loaderVisibilityPoint: JoinPoint.StaticPart? = null
        @JvmField
        var apiErrorPoint: JoinPoint.StaticPart? = null
        @JvmField
        var privacyPolicyPoint: JoinPoint.StaticPart? = null
        @JvmField
        var handleBackPressedPoint: JoinPoint.StaticPart? = null
        @JvmField
        var termsAndConditionsPoint: JoinPoint.StaticPart? = null
        @JvmField
        var uberPolicyNoticePoint: JoinPoint.StaticPart? = null
        @JvmField
        var networkCheckPoint: JoinPoint.StaticPart? = null
        @JvmField
        var denyFlowPoint: JoinPoint.StaticPart? = null
        @JvmField
        var fulfillmentFlowPoint: JoinPoint.StaticPart? = null
        @JvmField
        var fulfillmentExistsPoint: JoinPoint.StaticPart? = null
        @JvmField
        var errorObserverPoint: JoinPoint.StaticPart? = null
        @JvmField
        var successObserverPoint: JoinPoint.StaticPart? = null

        init {
            preClinit()
        }

        /**
         * Fills every activity static part when the class initializes. Some recorded names differ
         * from the Kotlin methods that use them, for example loaderVisibilityPoint names
         * onLoaderVisibilityChange and privacyPolicyPoint names openPrivacyPolicyLink, so
         * telemetry shows the recorded names.
         */
        @JvmStatic
        private fun preClinit() {
            val factory = Factory("DataConsentActivity.java", DataConsentActivity::class.java)
            onCreatePoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onCreate", "com.ralnotra.order.activity.DataConsentActivity", "android.os.Bundle", "savedInstanceState", "", "void"), 59)
            layoutIdPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "getContentPageLayoutId", "com.ralnotra.order.activity.DataConsentActivity", "", "", "", "int"), 76)
            setObserversPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setObservers", "com.ralnotra.order.activity.DataConsentActivity", "", "", "", "void"), 303)
            apiSuccessPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "onApiSuccessChange", "com.ralnotra.order.activity.DataConsentActivity", "", "", "", "void"), 316)
            loaderVisibilityPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "onLoaderVisibilityChange", "com.ralnotra.order.activity.DataConsentActivity", "boolean", "showLoader", "", "void"), 359)
            apiErrorPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "onApiErrorMessageChange", "com.ralnotra.order.activity.DataConsentActivity", "", "", "", "void"), 371)
            privacyPolicyPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "openPrivacyPolicyLink", "com.ralnotra.order.activity.DataConsentActivity", "", "", "", "void"), 389)
            termsAndConditionsPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "openTermsNConditions", "com.ralnotra.order.activity.DataConsentActivity", "", "", "", "void"), 407)
            uberPolicyNoticePoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "openUberPolicyNotice", "com.ralnotra.order.activity.DataConsentActivity", "", "", "", "void"), 423)
            networkCheckPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isNetworkAvailable", "com.ralnotra.order.activity.DataConsentActivity", "", "", "", "boolean"), 441)
            denyFlowPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "validateDeliveryDataConsentDenyFlow", "com.ralnotra.order.activity.DataConsentActivity", "boolean", "isDataConsentUpdateFailed", "", "void"), 450)
            fulfillmentFlowPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "navigateToFulfillmentSelectionFlow", "com.ralnotra.order.activity.DataConsentActivity", "", "", "", "void"), 464)
            containerIdPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "getFragmentContainerId", "com.ralnotra.order.activity.DataConsentActivity", "", "", "", "int"), 81)
            fulfillmentExistsPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "handleSuccessIfDeliveryFulfillmentExist", "com.ralnotra.order.activity.DataConsentActivity", "", "", "", "void"), 478)
            // Each observer lambda gets its own join point, declared with the lambda method name
            // recorded here.
            successObserverPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda\$setObservers\$1", "com.ralnotra.order.activity.DataConsentActivity", "java.lang.String", "success", "", "void"), 308)
            errorObserverPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda\$setObservers\$0", "com.ralnotra.order.activity.DataConsentActivity", "java.lang.String", "errorMessage", "", "void"), 306)
            navigationActivityPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getNavigationActivity", "com.ralnotra.order.activity.DataConsentActivity", "", "", "", "java.lang.String"), 86)
            onBackPressedPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onBackPressed", "com.ralnotra.order.activity.DataConsentActivity", "", "", "", "void"), 90)
            initializePoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "initialize", "com.ralnotra.order.activity.DataConsentActivity", "", "", "", "void"), 101)
            screenLandPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "analyticsForOnScreenLand", "com.ralnotra.order.activity.DataConsentActivity", "", "", "", "void"), 170)
            termVisibilityPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setTermConditionAndPolicyVisibility", "com.ralnotra.order.activity.DataConsentActivity", "int:int:int:int", "termAndConsitionView:separtorView:privatePolicyView:uberPrivacyPolicy", "", "void"), 187)
            accessibilityPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "setAccessibilityModeForFragments", "com.ralnotra.order.activity.DataConsentActivity", "int", "importantForAccessibility", "", "void"), 199)
            closeAnimationPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "closeActivityWithAnimation", "com.ralnotra.order.activity.DataConsentActivity", "", "", "", "void"), 295)
            // Declared on the anonymous back-callback class rather than on the activity, matching
            // the object passed to addCallback in onCreateBody.
            handleBackPressedPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "handleOnBackPressed", "com.ralnotra.order.activity.DataConsentActivity\$1", "", "", "", "void"), 68)
        }

        // Reports a woven method execution to global telemetry when a manager is available.
        @JvmStatic
        internal fun reportMethodExecution(joinPoint: ProceedingJoinPoint, result: Any?) {
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            // Both timing arguments are passed as 0L, so the report carries no duration.
            manager?.logMethodExecution(joinPoint, 0L, 0L, result)
        }

        /**
         * The order matters: super.onCreate, then the enter animation, then initializeViews, which
         * assigns binding and viewModel, then analyticsForOnScreenLand, which assigns
         * analyticsHelper; the back callback is registered last.
         */
        @JvmStatic
        internal fun onCreateBody(dataConsentActivity: DataConsentActivity, savedInstanceState: Bundle?, reserved: JoinPoint) {
            dataConsentActivity.callSuperOnCreate(savedInstanceState)
            dataConsentActivity.setPendingAnimation(AppCoreConstants.AnimationType.ENTER_SLIDE_UP_BOTTOM_EXIT_FADE_OUT)
            dataConsentActivity.initializeViews()
            dataConsentActivity.analyticsForOnScreenLand()
            // register navigation back press callback
            dataConsentActivity.onBackPressedDispatcher.addCallback(dataConsentActivity, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    val `js$point` = Factory.makeJP(handleBackPressedPoint, this, this)
                    aroundHandleOnBackPressed(dataConsentActivity, `js$point`, AspectLogging.aspectOf(), `js$point` as ProceedingJoinPoint)
                }
            })
        }

        @JvmStatic
        internal fun aroundOnCreate(dataConsentActivity: DataConsentActivity, savedInstanceState: Bundle?, reserved: JoinPoint, aspectLogging: AspectLogging, reserved2: ProceedingJoinPoint): Any? {
            onCreateBody(dataConsentActivity, savedInstanceState, reserved2)
            reportMethodExecution(reserved2, null)
            return null
        }

        @JvmStatic
        internal fun handleOnBackPressedBody(dataConsentActivity: DataConsentActivity, reserved: JoinPoint) {
            dataConsentActivity.onBackPressed()
        }

        @JvmStatic
        internal fun aroundHandleOnBackPressed(dataConsentActivity: DataConsentActivity, reserved: JoinPoint, aspectLogging: AspectLogging, reserved2: ProceedingJoinPoint): Any? {
            handleOnBackPressedBody(dataConsentActivity, reserved2)
            reportMethodExecution(reserved2, null)
            return null
        }

        @JvmStatic
        internal fun screenLandBody(dataConsentActivity: DataConsentActivity, reserved: JoinPoint) {
            dataConsentActivity.analyticsHelper = AnalyticsHelper.getInstance()
            // Page name, page type, section and the 865 label are fixed strings; allowBody and
            // denyBody reuse the same page name and type.
            dataConsentActivity.analyticsHelper.trackPageEventLabel("Home Delivery > Data Sharing Consent", "Home Delivery > User Consent", "Ordering > About", "865")
        }

        @JvmStatic
        internal fun aroundScreenLand(dataConsentActivity: DataConsentActivity, reserved: JoinPoint, aspectLogging: AspectLogging, reserved2: ProceedingJoinPoint): Any? {
            screenLandBody(dataConsentActivity, reserved2)
            reportMethodExecution(reserved2, null)
            return null
        }

        @JvmStatic
        internal fun loaderVisibilityBody(dataConsentActivity: DataConsentActivity, loaderVisibility: Boolean, reserved: JoinPoint) {
            if (loaderVisibility) {
                // Starts an indicator with an empty message; the false branch stops every running
                // indicator, not only one started here.
                AppDialogUtilsExtended.startActivityIndicator(dataConsentActivity, "")
            } else {
                AppDialogUtilsExtended.stopAllActivityIndicators()
            }
        }

        @JvmStatic
        internal fun aroundLoaderVisibility(dataConsentActivity: DataConsentActivity, loaderVisibility: Boolean, reserved: JoinPoint, aspectLogging: AspectLogging, reserved2: ProceedingJoinPoint): Any? {
            loaderVisibilityBody(dataConsentActivity, loaderVisibility, reserved2)
            reportMethodExecution(reserved2, null)
            return null
        }

        /**
         * Uses the same finish-then-animation order as denyResultBody and successResultBody, which
         * pick AnimationType.NONE instead.
         */
        @JvmStatic
        internal fun closeAnimationBody(dataConsentActivity: DataConsentActivity, reserved: JoinPoint) {
            dataConsentActivity.finish()
            dataConsentActivity.setPendingAnimation(AppCoreConstants.AnimationType.ENTER_FADE_IN_EXIT_SLIDE_DOWN_BOTTOM)
        }

        @JvmStatic
        internal fun aroundCloseAnimation(dataConsentActivity: DataConsentActivity, reserved: JoinPoint, aspectLogging: AspectLogging, reserved2: ProceedingJoinPoint): Any? {
            closeAnimationBody(dataConsentActivity, reserved2)
            reportMethodExecution(reserved2, null)
            return null
        }

        @JvmStatic
        internal fun layoutIdBody(dataConsentActivity: DataConsentActivity, reserved: JoinPoint): Int {
            return R.layout.activity_data_consent
        }

        /**
         * Boxes the layout id once, reports that same object as the result and returns it for
         * getContentPageLayoutId to unbox.
         */
        @JvmStatic
        internal fun aroundLayoutId(dataConsentActivity: DataConsentActivity, reserved: JoinPoint, aspectLogging: AspectLogging, reserved2: ProceedingJoinPoint): Any {
            val layoutId = Conversions.intObject(layoutIdBody(dataConsentActivity, reserved2))
            reportMethodExecution(reserved2, layoutId)
            return layoutId
        }

        /**
         * Opens the configured privacy-policy URL in a web fragment with a back button under the
         * tag PRIVACY_FRAGMENT, sliding in from the right; if the network check fails, nothing
         * opens.
         */
        @JvmStatic
        internal fun privacyPolicyBody(dataConsentActivity: DataConsentActivity, reserved: JoinPoint) {
            if (dataConsentActivity.isNetworkAvailable()) {
                // Whether this link is shown at all is decided earlier by the boolean flags in
                // initializeBody; the URL key is read only when the link is tapped.
                val privacyPolicyUrl = AppConfigurationManager.getConfiguration().getStringForKey("ordering.delivery.oneAppDelivery.data_consent.uber_privacy_policy.en_url")
                val mcDWebFragment = McDWebFragment.newInstanceWithBackButton(privacyPolicyUrl, true, false, true)
                dataConsentActivity.replaceFragment(mcDWebFragment, "PRIVACY_FRAGMENT", com.ralnotra.mcdcoreapp.R.anim.slide_in_right, com.ralnotra.mcdcoreapp.R.anim.slide_out_left, com.ralnotra.mcdcoreapp.R.anim.slide_in_left, com.ralnotra.mcdcoreapp.R.anim.slide_out_right)
            }
        }

        @JvmStatic
        internal fun containerIdBody(dataConsentActivity: DataConsentActivity, reserved: JoinPoint): Int {
            return R.id.data_consent_layout
        }

        @JvmStatic
        internal fun aroundPrivacyPolicy(dataConsentActivity: DataConsentActivity, reserved: JoinPoint, aspectLogging: AspectLogging, reserved2: ProceedingJoinPoint): Any? {
            privacyPolicyBody(dataConsentActivity, reserved2)
            reportMethodExecution(reserved2, null)
            return null
        }

        /**
         * Same boxing and reporting as aroundLayoutId, for the container id.
         */
        @JvmStatic
        internal fun aroundContainerId(dataConsentActivity: DataConsentActivity, reserved: JoinPoint, aspectLogging: AspectLogging, reserved2: ProceedingJoinPoint): Any {
            val containerId = Conversions.intObject(containerIdBody(dataConsentActivity, reserved2))
            reportMethodExecution(reserved2, containerId)
            return containerId
        }

        /**
         * Same flow as privacyPolicyBody, with the terms URL key and the TERMS_FRAGMENT tag.
         */
        @JvmStatic
        internal fun termsBody(dataConsentActivity: DataConsentActivity, reserved: JoinPoint) {
            if (dataConsentActivity.isNetworkAvailable()) {
                val termsUrl = AppConfigurationManager.getConfiguration().getStringForKey("ordering.delivery.oneAppDelivery.data_consent.uber_terms_and_conditions.en_url")
                val mcDWebFragment = McDWebFragment.newInstanceWithBackButton(termsUrl, true, false, true)
                dataConsentActivity.replaceFragment(mcDWebFragment, "TERMS_FRAGMENT", com.ralnotra.mcdcoreapp.R.anim.slide_in_right, com.ralnotra.mcdcoreapp.R.anim.slide_out_left, com.ralnotra.mcdcoreapp.R.anim.slide_in_left, com.ralnotra.mcdcoreapp.R.anim.slide_out_right)
            }
        }

        @JvmStatic
        internal fun aroundTerms(dataConsentActivity: DataConsentActivity, reserved: JoinPoint, aspectLogging: AspectLogging, reserved2: ProceedingJoinPoint): Any? {
            termsBody(dataConsentActivity, reserved2)
            reportMethodExecution(reserved2, null)
            return null
        }

        @JvmStatic
        internal fun navigationName(dataConsentActivity: DataConsentActivity, reserved: JoinPoint): String {
            return "DATA_CONSENT"
        }

        /**
         * Reports the name and returns it unchanged.
         */
        @JvmStatic
        internal fun aroundNavigationActivity(dataConsentActivity: DataConsentActivity, reserved: JoinPoint, aspectLogging: AspectLogging, reserved2: ProceedingJoinPoint): Any {
            val name = navigationName(dataConsentActivity, reserved2)
            reportMethodExecution(reserved2, name)
            return name
        }

        /**
         * Same flow as privacyPolicyBody, with the privacy-notice URL key and the
         * UBER_PRIVACY_NOTICE_FRAGMENT tag.
         */
        @JvmStatic
        internal fun uberPolicyNoticeBody(dataConsentActivity: DataConsentActivity, reserved: JoinPoint) {
            if (dataConsentActivity.isNetworkAvailable()) {
                val uberPolicyNoticeUrl = AppConfigurationManager.getConfiguration().getStringForKey("ordering.delivery.oneAppDelivery.data_consent.uber_privacy_notice.en_url")
                val mcDWebFragment = McDWebFragment.newInstanceWithBackButton(uberPolicyNoticeUrl, true, false, true)
                dataConsentActivity.replaceFragment(mcDWebFragment, "UBER_PRIVACY_NOTICE_FRAGMENT", com.ralnotra.mcdcoreapp.R.anim.slide_in_right, com.ralnotra.mcdcoreapp.R.anim.slide_out_left, com.ralnotra.mcdcoreapp.R.anim.slide_in_left, com.ralnotra.mcdcoreapp.R.anim.slide_out_right)
            }
        }

        @JvmStatic
        internal fun aroundUberPolicyNotice(dataConsentActivity: DataConsentActivity, reserved: JoinPoint, aspectLogging: AspectLogging, reserved2: ProceedingJoinPoint): Any? {
            uberPolicyNoticeBody(dataConsentActivity, reserved2)
            reportMethodExecution(reserved2, null)
            return null
        }

        /**
         * Hands back result code 2221 with an empty intent and closes with the slide-down
         * animation.
         */
        @JvmStatic
        internal fun fulfillmentExistsBody(dataConsentActivity: DataConsentActivity, reserved: JoinPoint) {
            dataConsentActivity.setResult(2221, Intent())
            dataConsentActivity.closeWithAnimation()
        }

        @JvmStatic
        internal fun aroundFulfillmentExists(dataConsentActivity: DataConsentActivity, reserved: JoinPoint, aspectLogging: AspectLogging, reserved2: ProceedingJoinPoint): Any? {
            fulfillmentExistsBody(dataConsentActivity, reserved2)
            reportMethodExecution(reserved2, null)
            return null
        }

        /**
         * Reads launch extras and prepares the screen. The steps depend on each other: binding
         * must exist before the click handler is attached, before setObservers and before
         * setTermConditionAndPolicyVisibility writes through it. The observers deliver values only
         * once the activity is started.
         */
        @JvmStatic
        internal fun initializeBody(dataConsentActivity: DataConsentActivity, reserved: JoinPoint) {
            // A null intent leaves launcherType at 0.
            dataConsentActivity.launcherType = if (dataConsentActivity.intent == null) 0 else dataConsentActivity.intent.getIntExtra("DATA_CONSENT_LAUNCHER", 0)
            // The !! operators throw NullPointerException if the page root is null or bind returns
            // null, so a null binding is never stored.
            dataConsentActivity.binding = DataBindingUtil.bind(dataConsentActivity.mPageRoot!!.findViewById<View>(R.id.data_consent_layout))!!
            dataConsentActivity.binding.setClickHandler(DataConsentClickHandler(dataConsentActivity))
            dataConsentActivity.viewModel = ViewModelProviders.of(dataConsentActivity).get(DataConsentVM::class.java)
            // Without an intent, both flags keep their false defaults.
            if (dataConsentActivity.intent != null) {
                dataConsentActivity.fromFulfillmentSelector = dataConsentActivity.intent.getBooleanExtra("NAVIGATION_FROM_FULLFILMENT_SELECTOR", false)
                dataConsentActivity.deliveryAddressSelected = dataConsentActivity.getIntent().getBooleanExtra("IS_FULLFILMENT_SELECTOR_DELIVERY_ADDRESS_SELECTED", false)
            }
            // Runs after viewModel is assigned on the lines above; calling it earlier would hit
            // the uninitialized lateinit.
            dataConsentActivity.setObservers()
            // The three config flags choose which of the four links show, and the privacy-notice
            // flag wins over the other two. With policy and terms true and notice false: terms,
            // separator and policy show. Terms alone shows only terms, and policy alone shows only
            // policy. Notice true shows only the notice whatever the others are, and all false
            // hides all four. The separator shows only in the first case.
            if (AppConfigurationManager.getConfiguration().getBooleanForKey("ordering.delivery.oneAppDelivery.data_consent.uber_privacy_policy.enabled") && AppConfigurationManager.getConfiguration().getBooleanForKey("ordering.delivery.oneAppDelivery.data_consent.uber_terms_and_conditions.enabled") && !AppConfigurationManager.getConfiguration().getBooleanForKey("ordering.delivery.oneAppDelivery.data_consent.uber_privacy_notice.enabled")) {
                dataConsentActivity.setTermConditionAndPolicyVisibility(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE)
            } else if (AppConfigurationManager.getConfiguration().getBooleanForKey("ordering.delivery.oneAppDelivery.data_consent.uber_terms_and_conditions.enabled") && !AppConfigurationManager.getConfiguration().getBooleanForKey("ordering.delivery.oneAppDelivery.data_consent.uber_privacy_notice.enabled")) {
                dataConsentActivity.setTermConditionAndPolicyVisibility(View.VISIBLE, View.GONE, View.GONE, View.GONE)
            } else if (AppConfigurationManager.getConfiguration().getBooleanForKey("ordering.delivery.oneAppDelivery.data_consent.uber_privacy_policy.enabled") && !AppConfigurationManager.getConfiguration().getBooleanForKey("ordering.delivery.oneAppDelivery.data_consent.uber_privacy_notice.enabled")) {
                dataConsentActivity.setTermConditionAndPolicyVisibility(View.GONE, View.GONE, View.VISIBLE, View.GONE)
            } else if (AppConfigurationManager.getConfiguration().getBooleanForKey("ordering.delivery.oneAppDelivery.data_consent.uber_privacy_notice.enabled")) {
                dataConsentActivity.setTermConditionAndPolicyVisibility(View.GONE, View.GONE, View.GONE, View.VISIBLE)
            } else {
                dataConsentActivity.setTermConditionAndPolicyVisibility(View.GONE, View.GONE, View.GONE, View.GONE)
            }
            // Focus moves to the heading only when the accessibility setting is enabled, and its
            // description is converted to mark it as a heading.
            AccessibilityUtil.requestFocusIfAccessibilitySettingEnabled(dataConsentActivity.binding.tvDataConsentHeading, null)
            dataConsentActivity.binding.tvDataConsentHeading.setContentDescription(AppCoreUtils.convertTextToHeading(dataConsentActivity.binding.tvDataConsentHeading.getText()))
            // The links and buttons build their descriptions from their current text plus a spoken
            // role suffix, so code that changes those texts must run before this.
            dataConsentActivity.binding.tvTermCondition.setContentDescription(dataConsentActivity.binding.tvTermCondition.getText().toString() + " " + dataConsentActivity.getString(R.string.accessibility_link_text))
            dataConsentActivity.binding.tvPrivacyPolicy.setContentDescription(dataConsentActivity.binding.tvPrivacyPolicy.getText().toString() + " " + dataConsentActivity.getString(R.string.accessibility_link_text))
            dataConsentActivity.binding.deny.setContentDescription(dataConsentActivity.binding.deny.getText().toString() + " " + dataConsentActivity.getString(R.string.accessibility_button_text))
            dataConsentActivity.binding.allow.setContentDescription(dataConsentActivity.binding.allow.getText().toString() + " " + dataConsentActivity.getString(R.string.accessibility_button_text))
            // Hides the basket, toolbar and bottom navigation for the full-screen consent page;
            // backPressBody hides the toolbar again when it pops a web page.
            dataConsentActivity.hideBasket()
            dataConsentActivity.hideShowToolbar(false)
            dataConsentActivity.showBottomNavigation(false)
        }

        /**
         * Only writes a debug log line under TAG; the accessibility value is ignored.
         */
        @JvmStatic
        internal fun unusedAccessibilityBody(dataConsentActivity: DataConsentActivity, importantForAccessibility: Int, reserved: JoinPoint) {
            McDLog.debug(TAG, "Un-used Method")
        }

        @JvmStatic
        internal fun aroundAccessibilityMode(dataConsentActivity: DataConsentActivity, importantForAccessibility: Int, reserved: JoinPoint, aspectLogging: AspectLogging, reserved2: ProceedingJoinPoint): Any? {
            unusedAccessibilityBody(dataConsentActivity, importantForAccessibility, reserved2)
            reportMethodExecution(reserved2, null)
            return null
        }

        @JvmStatic
        internal fun aroundInitialize(dataConsentActivity: DataConsentActivity, reserved: JoinPoint, aspectLogging: AspectLogging, reserved2: ProceedingJoinPoint): Any? {
            initializeBody(dataConsentActivity, reserved2)
            reportMethodExecution(reserved2, null)
            return null
        }

        /**
         * All three observers use the activity as lifecycle owner, so they receive values only
         * while it is started and are removed when it is destroyed.
         */
        @JvmStatic
        internal fun setObserversBody(dataConsentActivity: DataConsentActivity, reserved: JoinPoint) {
            dataConsentActivity.viewModel.getLoaderVisibility().observe(dataConsentActivity, Observer<Boolean> { showLoader ->
                //start/stop loader based on data load api call
                dataConsentActivity.updateLoaderVisibility(showLoader)
            })
            // Every emitted error leads to the same outcome in apiErrorBody, whatever its text;
            // the message is not shown here.
            dataConsentActivity.viewModel.getApiErrorMessage().observe(dataConsentActivity, Observer<String> { errorMessage ->
                dataConsentActivity.onErrorMessageObserved(errorMessage)
            })
            // Every emitted success value leads to proceedBody; the String itself is not
            // inspected.
            dataConsentActivity.viewModel.getApiSuccess().observe(dataConsentActivity, Observer<String> { success ->
                //on API success
                dataConsentActivity.onSuccessObserved(success)
            })
        }

        @JvmStatic
        internal fun aroundSetObservers(dataConsentActivity: DataConsentActivity, reserved: JoinPoint, aspectLogging: AspectLogging, reserved2: ProceedingJoinPoint): Any? {
            setObserversBody(dataConsentActivity, reserved2)
            reportMethodExecution(reserved2, null)
            return null
        }

        @JvmStatic
        internal fun networkCheckBody(dataConsentActivity: DataConsentActivity, reserved: JoinPoint): Boolean {
            return AppCoreUtils.showDialogIfNoNetwork(dataConsentActivity)
        }

        @JvmStatic
        internal fun aroundNetworkCheck(dataConsentActivity: DataConsentActivity, reserved: JoinPoint, aspectLogging: AspectLogging, reserved2: ProceedingJoinPoint): Any {
            val networkAvailable = Conversions.booleanObject(networkCheckBody(dataConsentActivity, reserved2))
            reportMethodExecution(reserved2, networkAvailable)
            return networkAvailable
        }

        /**
         * Writes the four visibilities straight into the bound views; binding must already be
         * assigned.
         */
        @JvmStatic
        internal fun termVisibilityBody(dataConsentActivity: DataConsentActivity, termAndConsitionView: Int, separtorView: Int, privatePolicyView: Int, uberPrivacyPolicy: Int, reserved: JoinPoint) {
            dataConsentActivity.binding.tvTermCondition.visibility = termAndConsitionView
            dataConsentActivity.binding.separator.visibility = separtorView
            dataConsentActivity.binding.tvPrivacyPolicy.visibility = privatePolicyView
            dataConsentActivity.binding.tvUberPrivacyNotice.visibility = uberPrivacyPolicy
        }

        @JvmStatic
        internal fun errorObserverBody(dataConsentActivity: DataConsentActivity, errorMessage: String?, reserved: JoinPoint) {
            dataConsentActivity.onApiErrorMessageChange()
        }

        @JvmStatic
        internal fun aroundTermVisibility(dataConsentActivity: DataConsentActivity, termAndConsitionView: Int, separtorView: Int, privatePolicyView: Int, uberPrivacyPolicy: Int, reserved: JoinPoint, aspectLogging: AspectLogging, reserved2: ProceedingJoinPoint): Any? {
            termVisibilityBody(dataConsentActivity, termAndConsitionView, separtorView, privatePolicyView, uberPrivacyPolicy, reserved2)
            reportMethodExecution(reserved2, null)
            return null
        }

        @JvmStatic
        internal fun aroundErrorObserver(dataConsentActivity: DataConsentActivity, errorMessage: String?, reserved: JoinPoint, aspectLogging: AspectLogging, reserved2: ProceedingJoinPoint): Any? {
            errorObserverBody(dataConsentActivity, errorMessage, reserved2)
            reportMethodExecution(reserved2, null)
            return null
        }

        @JvmStatic
        internal fun successObserverBody(dataConsentActivity: DataConsentActivity, success: String?, reserved: JoinPoint) {
            dataConsentActivity.onApiSuccessChange()
        }

        /**
         * RESULT_OK with the deny flag true and the failure flag as passed: false comes from
         * denyFlowBody, true from apiErrorBody. The activity finishes with no transition
         * animation.
         */
        @JvmStatic
        internal fun denyResultBody(dataConsentActivity: DataConsentActivity, isDataConsentUpdateFailed: Boolean, reserved: JoinPoint) {
            val intent = Intent()
            intent.putExtra("IS_FROM_FULFILLMENT_DATA_CONSENT_DENY_CALL", true)
            intent.putExtra("IS_FROM_FULFILLMENT_DATA_CONSENT_UPDATED_FAILED", isDataConsentUpdateFailed)
            dataConsentActivity.setResult(Activity.RESULT_OK, intent)
            dataConsentActivity.finish()
            dataConsentActivity.setPendingAnimation(AppCoreConstants.AnimationType.NONE)
        }

        @JvmStatic
        internal fun aroundSuccessObserver(dataConsentActivity: DataConsentActivity, success: String?, reserved: JoinPoint, aspectLogging: AspectLogging, reserved2: ProceedingJoinPoint): Any? {
            successObserverBody(dataConsentActivity, success, reserved2)
            reportMethodExecution(reserved2, null)
            return null
        }

        @JvmStatic
        internal fun aroundDenyResult(dataConsentActivity: DataConsentActivity, isDataConsentUpdateFailed: Boolean, reserved: JoinPoint, aspectLogging: AspectLogging, reserved2: ProceedingJoinPoint): Any? {
            denyResultBody(dataConsentActivity, isDataConsentUpdateFailed, reserved2)
            reportMethodExecution(reserved2, null)
            return null
        }

        /**
         * Example: with deliveryAddressSelected false the result is RESULT_OK with the
         * success-updated flag true; with it true the result is RESULT_OK with an empty intent.
         * The activity finishes with no transition animation.
         */
        @JvmStatic
        internal fun successResultBody(dataConsentActivity: DataConsentActivity, reserved: JoinPoint) {
            val intent = Intent()
            if (!dataConsentActivity.deliveryAddressSelected) {
                intent.putExtra("IS_FROM_FULFILLMENT_DATA_CONSENT_SUCCESSFUL_UPDATED", true)
            }
            dataConsentActivity.setResult(Activity.RESULT_OK, intent)
            dataConsentActivity.finish()
            dataConsentActivity.setPendingAnimation(AppCoreConstants.AnimationType.NONE)
        }

        @JvmStatic
        internal fun aroundFulfillmentFlow(dataConsentActivity: DataConsentActivity, reserved: JoinPoint, aspectLogging: AspectLogging, reserved2: ProceedingJoinPoint): Any? {
            successResultBody(dataConsentActivity, reserved2)
            reportMethodExecution(reserved2, null)
            return null
        }

        /**
         * From the selector it returns the deny result with the failure flag true. Otherwise it
         * returns result code 2219, as the deny flow does, but with failure type 2220, and unlike
         * denyFlowBody it does not reset fulfillment settings.
         */
        @JvmStatic
        internal fun apiErrorBody(dataConsentActivity: DataConsentActivity, reserved: JoinPoint) {
            if (dataConsentActivity.fromFulfillmentSelector) {
                dataConsentActivity.validateDeliveryDataConsentDenyFlow(true)
            } else {
                val intent = Intent()
                intent.putExtra("UBERS_TNC_POLICY_ACCEPTANCE_STATUS", true)
                intent.putExtra("UBERS_TNC_FAILURE_TYPE", 2220)
                dataConsentActivity.setResult(2219, intent)
                dataConsentActivity.closeWithAnimation()
            }
        }

        @JvmStatic
        internal fun aroundApiErrorChange(dataConsentActivity: DataConsentActivity, reserved: JoinPoint, aspectLogging: AspectLogging, reserved2: ProceedingJoinPoint): Any? {
            apiErrorBody(dataConsentActivity, reserved2)
            reportMethodExecution(reserved2, null)
            return null
        }

        /**
         * The checks run in this order. launcherType 5 returns 2221 at once. The fulfillment
         * selector gets its RESULT_OK result. For POD type 11 or 1, an existing persisted delivery
         * fulfillment returns 2221, and without one an address screen is launched and this
         * activity closes. For any other POD type no branch runs and the screen stays open.
         */
        @JvmStatic
        internal fun proceedBody(dataConsentActivity: DataConsentActivity, reserved: JoinPoint) {
            if (dataConsentActivity.launcherType == 5) {
                dataConsentActivity.handleSuccessIfFulfillmentExists()
                return
            }
            if (dataConsentActivity.fromFulfillmentSelector) {
                dataConsentActivity.navigateToFulfillmentSelectionFlow()
            } else if (DataSourceHelper.getOrderModuleInteractor().getCurrentPODType() == 11 || DataSourceHelper.getOrderModuleInteractor().getCurrentPODType() == 1) {
                // Checked before the address screens, so a stored delivery fulfillment skips
                // address entry.
                if (DataSourceHelper.getDeliveryModuleInteractor().getPersistedDeliveryDetailFulfillmentData() != null) {
                    dataConsentActivity.handleSuccessIfFulfillmentExists()
                    return
                }
                if (DataSourceHelper.getOneApDeliveryModuleInteractor().isUberWebViewAddressEnabled()) {
                    // The web-view address flag picks which address screen opens. Example:
                    // launcherType 2 passes request code 7003 and any other value passes -1, and
                    // both screens use the same choice.
                    OrderHelper.launchUberAddressScreen(dataConsentActivity, if (dataConsentActivity.launcherType != 2) -1 else 7003, AppCoreConstants.AnimationType.ENTER_SLIDE_UP_BOTTOM_EXIT_DOWN, "orderWall", false)
                } else {
                    DataSourceHelper.getOrderModuleInteractor().launchAddressListScreen(dataConsentActivity, if (dataConsentActivity.launcherType != 2) -1 else 7003, AppCoreConstants.AnimationType.ENTER_SLIDE_IN_RIGHT_EXIT_SLIDE_OUT_LEFT)
                }
                // Closes after launching the address screen; no result is set on this path.
                dataConsentActivity.closeWithAnimation()
            }
        }

        @JvmStatic
        internal fun aroundProceed(dataConsentActivity: DataConsentActivity, reserved: JoinPoint, aspectLogging: AspectLogging, reserved2: ProceedingJoinPoint): Any? {
            proceedBody(dataConsentActivity, reserved2)
            reportMethodExecution(reserved2, null)
            return null
        }

        @JvmStatic
        internal fun backPressBody(dataConsentActivity: DataConsentActivity, reserved: JoinPoint) {
            // With a web page on the back stack, the toolbar is hidden and the page is popped.
            // Otherwise back finishes the whole activity.
            if (dataConsentActivity.supportFragmentManager.backStackEntryCount > 0) {
                dataConsentActivity.hideShowToolbar(false)
                dataConsentActivity.supportFragmentManager.popBackStack()
                return
            }
            // Finishing here sets no result, so the caller gets Activity.RESULT_CANCELED unless a
            // result was set earlier.
            dataConsentActivity.finish()
        }

        @JvmStatic
        internal fun aroundBackPress(dataConsentActivity: DataConsentActivity, reserved: JoinPoint, aspectLogging: AspectLogging, reserved2: ProceedingJoinPoint): Any? {
            backPressBody(dataConsentActivity, reserved2)
            reportMethodExecution(reserved2, null)
            return null
        }

        /**
         * Log tag for the debug line in unusedAccessibilityBody.
         */
        @JvmField
        val TAG: String = DataConsentActivity::class.java.simpleName
    }
}
