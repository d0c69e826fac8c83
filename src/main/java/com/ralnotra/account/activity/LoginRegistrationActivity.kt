/*
 * Hosts the login and registration flow in a full-screen activity that shows either a
 * LoginRegistrationMainFragment bottom sheet or, when the launch intent carries one magic-link
 * exception code, an inactive-device bottom sheet dialog. Each override and listener builds an
 * AspectJ JoinPoint from a companion static part and passes it to a companion advice function.
 * That function runs the private body and then reports it to the telemetry gtManager if one is
 * present. An AccountAuthenticatorImplementation lives from onCreate to onDestroy, while
 * mainFragment and signUpShownOnLaunch carry state between the resume, back and close paths.
 */
package com.ralnotra.account.activity

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.activity.OnBackPressedCallback
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ralnotra.account.R
import com.ralnotra.account.aop.AspectLogging
import com.ralnotra.account.fragment.LoginRegistrationMainFragment
import com.ralnotra.account.util.AccountAuthenticatorImplementation
import com.ralnotra.account.util.AccountHelper
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtilsExtended
import com.ralnotra.mcdcoreapp.common.view.AccountAuthenticationView
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.internal.Conversions
import org.aspectj.runtime.reflect.Factory

/**
 * Overrides the McDBaseActivity hooks getContentPageLayoutId, getFragmentContainerId,
 * getNavigationActivity and setAccessibilityModeForFragments. Each returns a fixed value or writes
 * a log line, and does so through the same join point and advice route as the lifecycle methods.
 */
class LoginRegistrationActivity : McDBaseActivity() {

    /**
     * Created and initialised in initializeScreen. applyActivityResult and releaseResources
     * dereference it with !!, so both rely on onCreate having run first; before that,
     * getAccountAuthenticator returns null.
     */
    private var accountAuthenticator: AccountAuthenticatorImplementation? = null

    /**
     * Set only on the normal branch of showLoginRegistrationMainFragmentImpl and cleared in
     * releaseResources. It stays null when the inactive-device sheet is shown instead, so
     * finishOrShowMainFragment then calls showLoginRegistrationMainFragment again rather than
     * re-showing a held fragment.
     */
    var mainFragment: LoginRegistrationMainFragment? = null
    /**
     * Becomes true in refreshOnResume when the cached IS_SIGN_UP_SCREEN_SHOW_ON_LAUNCH flag was
     * set, and makes closeActivityImpl call launchHomeScreenActivity before finishing. Nothing in
     * this class sets it back to false.
     */
    var signUpShownOnLaunch = false

    /**
     * The advice returns Any?, so that one signature serves every intercepted method. The layout
     * id therefore arrives boxed and is unboxed here with Conversions.intValue.
     */
    public override fun getContentPageLayoutId(): Int {
        val point = Factory.makeJP(getContentPageLayoutIdJoinPoint, this, this)
        return Conversions.intValue(
            adviceGetContentPageLayoutId(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
        )
    }

    /**
     * Same boxing round trip as getContentPageLayoutId, yielding R.id.loginRegistrationParent.
     */
    public override fun getFragmentContainerId(): Int {
        val point = Factory.makeJP(getFragmentContainerIdJoinPoint, this, this)
        return Conversions.intValue(
            adviceGetFragmentContainerId(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
        )
    }

    /**
     * Yields the fixed string REGISTRATION; the cast is needed because the advice returns Any?.
     */
    override fun getNavigationActivity(): String {
        val point = Factory.makeJP(getNavigationActivityJoinPoint, this, this)
        return adviceGetNavigationActivity(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as String
    }

    public override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // The argument array holds both codes, boxed by Conversions.intObject, followed by the
        // possibly null Intent, in declaration order, so the join point mirrors the call's
        // arguments.
        val point = Factory.makeJP(
            onActivityResultJoinPoint,
            this,
            this,
            arrayOf<Any?>(
                Conversions.intObject(requestCode),
                Conversions.intObject(resultCode),
                data
            )
        )
        adviceApplyActivityResult(
            this,
            requestCode,
            resultCode,
            data,
            point,
            AspectLogging.aspectOf(),
            point as ProceedingJoinPoint
        )
    }

    /**
     * Routed to finishOrShowMainFragment, which never calls super.onBackPressed. As a result the
     * dispatcher is not re-entered when BackPressedCallback forwards a back event here.
     */
    override fun onBackPressed() {
        val point = Factory.makeJP(onBackPressedJoinPoint, this, this)
        adviceFinishOrShowMainFragment(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * The whole onCreate body, including the super call, runs inside initializeScreen. This lets
     * window features be requested before super.onCreate and setContentView.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        val point = Factory.makeJP(onCreateJoinPoint, this, this, savedInstanceState)
        adviceInitializeScreen(
            this,
            savedInstanceState,
            point,
            AspectLogging.aspectOf(),
            point as ProceedingJoinPoint
        )
    }

    /**
     * releaseResources calls super.onDestroy itself, but only after the authenticator has been
     * cleaned up.
     */
    public override fun onDestroy() {
        val point = Factory.makeJP(onDestroyJoinPoint, this, this)
        adviceReleaseResources(
            this,
            point,
            AspectLogging.aspectOf(),
            point as ProceedingJoinPoint
        )
    }

    /**
     * refreshOnResume calls super.onResume before it reads the cached flags, and it may finish the
     * activity.
     */
    public override fun onResume() {
        val point = Factory.makeJP(onResumeJoinPoint, this, this)
        adviceRefreshOnResume(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * The importantForAccessibility value goes no further than the advice and a debug log; no
     * view's accessibility mode is changed.
     */
    public override fun setAccessibilityModeForFragments(importantForAccessibility: Int) {
        val point = Factory.makeJP(
            setAccessibilityModeJoinPoint,
            this,
            this,
            Conversions.intObject(importantForAccessibility)
        )
        adviceLogUnusedMethod(
            this,
            importantForAccessibility,
            point,
            AspectLogging.aspectOf(),
            point as ProceedingJoinPoint
        )
    }

    /**
     * Runs closeActivityImpl, which may launch the home screen, resets the flow and the two cached
     * strings, and then finishes.
     */
    fun closeActivity() {
        val point = Factory.makeJP(closeActivityJoinPoint, this, this)
        adviceCloseActivity(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Reached from showLoginRegistrationMainFragmentImpl when the launch extras carry the
     * exception code checked there.
     */
    fun showInActiveDeviceErrorOverlay() {
        val point = Factory.makeJP(showInActiveDeviceErrorOverlayJoinPoint, this, this)
        adviceShowInactiveDeviceErrorOverlay(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Returns the authenticator created in onCreate, or null before that; the advice also reports
     * the returned instance to telemetry.
     */
    fun getAccountAuthenticator(): AccountAuthenticatorImplementation? {
        val point = Factory.makeJP(getAccountAuthenticatorJoinPoint, this, this)
        return adviceGetAccountAuthenticator(
            this,
            point,
            AspectLogging.aspectOf(),
            point as ProceedingJoinPoint
        ) as AccountAuthenticatorImplementation?
    }

    /**
     * Called from initializeScreen during onCreate, and again from finishOrShowMainFragment
     * whenever no fragment is held.
     */
    fun showLoginRegistrationMainFragment() {
        val point = Factory.makeJP(showLoginRegistrationMainFragmentJoinPoint, this, this)
        adviceShowLoginRegistrationMainFragment(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Click target of the overlay's Got It button. The sheet is passed in explicitly so that the
     * body can dismiss it.
     */
    private fun onGotItClicked(dialog: BottomSheetDialog, view: View) {
        val point = Factory.makeJP(gotItClickJoinPoint, this, this, dialog, view)
        adviceGotItClicked(
            this,
            dialog,
            view,
            point,
            AspectLogging.aspectOf(),
            point as ProceedingJoinPoint
        )
    }

    /**
     * Click target of the overlay's close button. It ends the same way as the Got It path, by
     * dismissing the sheet and finishing, but it is reported under its own join point.
     */
    private fun onCloseClicked(dialog: BottomSheetDialog, view: View) {
        val point = Factory.makeJP(closeButtonClickJoinPoint, this, this, dialog, view)
        adviceCloseClicked(
            this,
            dialog,
            view,
            point,
            AspectLogging.aspectOf(),
            point as ProceedingJoinPoint
        )
    }

    /**
     * Runs from the second delayed post, about 800 ms after configureDeviceErrorAccessibility.
     */
    private fun setVerifyHeadingDescription(view: View) {
        val point = Factory.makeJP(setHeadingDescriptionJoinPoint, this, this, view)
        adviceApplyVerifyHeadingDescription(
            this,
            view,
            point,
            AspectLogging.aspectOf(),
            point as ProceedingJoinPoint
        )
    }

    /**
     * Runs from the first delayed post, 800 ms after the sheet is shown. The handler is passed
     * along so that the next step is posted on the same queue.
     */
    private fun scheduleDeviceErrorAccessibility(view: View, handler: Handler) {
        val point = Factory.makeJP(scheduleAccessibilityJoinPoint, this, this, view, handler)
        adviceConfigureDeviceErrorAccessibility(
            this,
            view,
            handler,
            point,
            AspectLogging.aspectOf(),
            point as ProceedingJoinPoint
        )
    }

    /**
     * Same layout that initializeScreen passes to setContentView.
     */
    private fun layoutId(joinPoint: JoinPoint?): Int {
        return R.layout.activity_login_registration
    }

    /**
     * Id of the parent container view inside activity_login_registration.
     */
    private fun fragmentContainerId(joinPoint: JoinPoint?): Int {
        return R.id.loginRegistrationParent
    }

    private fun navigationActivity(joinPoint: JoinPoint?): String {
        return "REGISTRATION"
    }

    private fun getAuthenticator(joinPoint: JoinPoint?): AccountAuthenticatorImplementation? {
        return accountAuthenticator
    }

    /**
     * Order matters here. super runs first so the base class sees the result, then the keyboard is
     * hidden, and then the authenticator receives the same three values. The !! throws if onCreate
     * has not set the authenticator.
     */
    private fun applyActivityResult(requestCode: Int, resultCode: Int, data: Intent?, joinPoint: JoinPoint?) {
        super.onActivityResult(requestCode, resultCode, data)
        AppCoreUtilsExtended.hideKeyboard(this)
        accountAuthenticator!!.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * finish() only marks the activity to close and returns, so the sheet is still shown
     * afterwards. For example, with mainFragment null, as after the inactive-device path,
     * showLoginRegistrationMainFragment runs again and re-reads the intent extras.
     */
    private fun finishOrShowMainFragment(joinPoint: JoinPoint?) {
        finish()
        if (mainFragment == null) {
            showLoginRegistrationMainFragment()
        } else if (mainFragment != null) {
            // Re-shows the held fragment under the same tag that
            // showLoginRegistrationMainFragmentImpl uses.
            mainFragment!!.show(supportFragmentManager, "loginRegistrationMainFragment")
        }
    }

    private fun initializeScreen(savedInstanceState: Bundle?, joinPoint: JoinPoint?) {
        // Window features must be requested before super.onCreate and setContentView, or
        // requestWindowFeature throws; both values are passed as raw ints.
        requestWindowFeature(1)
        window.setFlags(1024, 1024)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login_registration)
        // The authenticator is built before init receives a view that already refers to it, so the
        // two end up wired to each other; the null third argument is passed as is.
        accountAuthenticator = AccountAuthenticatorImplementation()
        accountAuthenticator!!.init(this, AccountAuthenticationView(this, accountAuthenticator), null)
        showHideArchusIcon(false)
        hideCloseButton()
        showToolBarBackBtn()
        // The sheet or the overlay is shown during onCreate, so it already exists when the first
        // onResume check runs and possibly finishes the activity.
        showLoginRegistrationMainFragment()
        // Registered with this activity as its lifecycle owner, so the dispatcher drops the
        // callback once the activity is destroyed. It is enabled from the start.
        onBackPressedDispatcher.addCallback(this, BackPressedCallback(this, true))
    }

    /**
     * Authenticator teardown runs before super.onDestroy. Setting mainFragment to null drops the
     * activity's reference to the sheet.
     */
    private fun releaseResources(joinPoint: JoinPoint?) {
        accountAuthenticator!!.cleanUp()
        accountAuthenticator!!.disposeObservers()
        mainFragment = null
        super.onDestroy()
    }

    private fun refreshOnResume(joinPoint: JoinPoint?) {
        super.onResume()
        // The cached flag is consumed here, so only the first resume after it was set marks
        // signUpShownOnLaunch. For example, flag true makes the field true and writes the flag
        // back as false, and any later resume leaves the field as it is.
        if (DataSourceHelper.getLocalCacheManagerDataSource().getBoolean("IS_SIGN_UP_SCREEN_SHOW_ON_LAUNCH", false)) {
            signUpShownOnLaunch = true
            DataSourceHelper.getLocalCacheManagerDataSource().putBoolean("IS_SIGN_UP_SCREEN_SHOW_ON_LAUNCH", false)
        }
        // Either condition ends the screen: a logged-in user, or the AccountHelper fallback flag.
        // That flag is reset to false in both cases, so it affects a single resume only.
        if (DataSourceHelper.getAccountProfileInteractor().isUserLoggedIn()
            || AccountHelper.isHideLoginRegistrationOnFallBackLogic()
        ) {
            AccountHelper.setIsHideLoginRegistrationOnFallBackLogic(false)
            finish()
        }
    }

    private fun closeActivityImpl(joinPoint: JoinPoint?) {
        // True only if refreshOnResume consumed the launch flag at some earlier resume.
        if (signUpShownOnLaunch) {
            launchHomeScreenActivity(false)
        }
        // Resets the app-wide flow to its default and blanks the two cached keys, so anything that
        // reads them after this screen closes sees the default flow and empty strings.
        AppCoreConstants.setCurrentFlow(AppCoreConstants.getDefaultFlow())
        DataSourceHelper.getLocalCacheManagerDataSource().putString("Monopoly", "")
        DataSourceHelper.getLocalCacheManagerDataSource().putString("source", "")
        finish()
    }

    private fun showLoginRegistrationMainFragmentImpl(joinPoint: JoinPoint?) {
        // Missing extras, or extras without the key, give 0, which takes the main-fragment branch.
        val extras = intent.extras
        val exceptionCode =
            if (extras != null && extras.containsKey("MAGIC_LINK_TRANSITION_EXCEPTION_CODE"))
                extras.getInt("MAGIC_LINK_TRANSITION_EXCEPTION_CODE")
            else
                0
        // This magic link exception code opens the inactive device overlay instead of the main sheet
        if (exceptionCode == 31473) {
            showInActiveDeviceErrorOverlay()
        } else {
            // A new fragment is created on every call. The full launch extras become its
            // arguments, so it sees the same keys, including the exception code.
            mainFragment = LoginRegistrationMainFragment()
            mainFragment!!.arguments = extras
            // setStyle must come before show so that the dialog is created with the bottom-sheet
            // theme; the style argument 0 is passed as is.
            mainFragment!!.setStyle(0, R.style.Theme_McD_Login_Registration_BottomSheetTheme)
            mainFragment!!.show(supportFragmentManager, "loginRegistrationMainFragment")
        }
    }

    private fun showInActiveDeviceErrorOverlayImpl(joinPoint: JoinPoint?) {
        // The dialog theme comes from the order module's resources (com.ralnotra.order.R), not
        // from this module's R.
        val bottomSheetDialog = BottomSheetDialog(this, com.ralnotra.order.R.style.Theme_McD_Transparent_Change_Menu)
        // Inflated with no parent because the dialog's setContentView attaches the view.
        val inflate = layoutInflater.inflate(R.layout.fragment_device_inactive_error, null)
        // Both buttons end in dismiss followed by finish. Dismissing also fires the
        // OnDismissListener set below, since it is attached before any click can happen.
        inflate.findViewById<View>(R.id.deviceActivationGotItButton).setOnClickListener { clickedView ->
            onGotItClicked(
                bottomSheetDialog,
                clickedView
            )
        }
        inflate.findViewById<View>(R.id.deviceActivationCloseButton).setOnClickListener { clickedView ->
            onCloseClicked(
                bottomSheetDialog,
                clickedView
            )
        }
        bottomSheetDialog.setContentView(inflate)
        // Touching outside dismisses the sheet without finishing the activity, which leaves the
        // dismiss listener's analytics event as the only effect.
        bottomSheetDialog.setCanceledOnTouchOutside(true)
        bottomSheetDialog.show()
        // One page event is sent for each overlay shown, after show() has returned.
        AnalyticsHelper.getExistingInstance().trackPageEventLabel(
            "Register > Sign-In Post-Activation > Verify New Device",
            "Sign-In > New Device",
            null,
            null
        )
        // Initial focus request on the close button; the delayed steps below later move focus to
        // the heading.
        AccessibilityUtil.requestFocusIfAccessibilitySettingEnabled(
            inflate.findViewById<View>(R.id.deviceActivationCloseButton),
            null
        )
        // onSheetDismissed is static and receives only the DialogInterface. It fires for every
        // dismissal: Got It, close, an outside touch or back.
        bottomSheetDialog.setOnDismissListener { dialog ->
            onSheetDismissed(
                dialog
            )
        }
        // Handler() binds to the calling thread's Looper, which is the main thread here. At 800 ms
        // configureDeviceErrorAccessibility labels the close button, focuses the heading and posts
        // a further 800 ms step, so the heading description is set at about 1600 ms.
        val handler = Handler()
        handler.postDelayed({ scheduleDeviceErrorAccessibility(inflate, handler) }, 800)
    }

    /**
     * Behind the Got It button; the view argument is not read.
     */
    private fun dismissSheetAndFinish(dialog: BottomSheetDialog, view: View, joinPoint: JoinPoint?) {
        dialog.dismiss()
        finish()
    }

    /**
     * Behind the close button, with the same effect as dismissSheetAndFinish; it is kept separate
     * so that telemetry records each button under its own join point.
     */
    private fun dismissSheetAndFinishOnClose(dialog: BottomSheetDialog, view: View, joinPoint: JoinPoint?) {
        dialog.dismiss()
        finish()
    }

    private fun applyVerifyHeadingDescription(view: View, joinPoint: JoinPoint?) {
        // Sets the heading's spoken text from a string resource after focus was already requested
        // on it in configureDeviceErrorAccessibility.
        view.findViewById<View>(R.id.deviceActivationVerifyAccountHeadingLabel).contentDescription =
            getString(R.string.verify_your_device_header)
    }

    /**
     * Labels the close button and marks it important for accessibility, moves focus to the
     * heading, and then re-posts on the same handler to set the heading description.
     */
    private fun configureDeviceErrorAccessibility(view: View, handler: Handler, joinPoint: JoinPoint?) {
        val closeButtonId = R.id.deviceActivationCloseButton
        view.findViewById<View>(closeButtonId).contentDescription = getString(R.string.close)
        AccessibilityUtil.setImportantForAccessibilityYes(view.findViewById<View>(closeButtonId))
        AccessibilityUtil.requestFocusIfAccessibilitySettingEnabled(
            view.findViewById<View>(R.id.deviceActivationVerifyAccountHeadingLabel),
            null
        )
        handler.postDelayed({ setVerifyHeadingDescription(view) }, 800)
    }

    private fun logUnusedMethod(importantForAccessibility: Int, joinPoint: JoinPoint?) {
        // Logs at debug level under TAG.
        McDLog.debug(TAG, "Un-used Method")
    }

    /**
     * Forwards back events from the OnBackPressedDispatcher to the activity's onBackPressed
     * override. It keeps its own join point static part in its companion.
     */
    internal class BackPressedCallback(
        private val activity: LoginRegistrationActivity,
        enabled: Boolean
    ) : OnBackPressedCallback(enabled) {

        override fun handleOnBackPressed() {
            val point = Factory.makeJP(handleBackPressedJoinPoint, this, this)
            adviceHandleOnBackPressed(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
        }

        private fun forwardBackPressed(joinPoint: JoinPoint?) {
            // Goes through the activity's instrumented onBackPressed, so a single back event is
            // reported under two join points: this callback's and onBackPressed's.
            activity.onBackPressed()
        }

        companion object {
            /**
             * Assigned in this companion's init block before handleOnBackPressed can read it.
             */
            lateinit var handleBackPressedJoinPoint: JoinPoint.StaticPart

            init {
                initAspectFactory()
            }

            private fun initAspectFactory() {
                val factory = Factory("LoginRegistrationActivity.java", BackPressedCallback::class.java)
                handleBackPressedJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "handleOnBackPressed", "com.ralnotra.account.activity.LoginRegistrationActivity\$1", "", "", "", "void"), 75)
            }

            /**
             * Runs the body first and reports afterwards, with null as the result because the
             * method returns nothing. When gtManager is null, only the body runs.
             */
            @JvmStatic
            fun adviceHandleOnBackPressed(
                callback: BackPressedCallback,
                point: JoinPoint,
                logging: AspectLogging,
                joinPoint: ProceedingJoinPoint
            ): Any? {
                callback.forwardBackPressed(joinPoint)
                val gtManager = McDTelemetryManager.instance.gtManager
                if (gtManager != null) {
                    gtManager.trackMethodExecution(joinPoint, 0, 0, null as Any?)
                }
                return null
            }
        }
    }

    /**
     * Holds one lateinit static part per intercepted method. All of them are assigned by
     * initJoinPoints in the init block below, which runs when the companion is initialised, before
     * any instance method reads them.
     */
    companion object {
        lateinit var showInActiveDeviceErrorOverlayJoinPoint: JoinPoint.StaticPart

        /**
         * Log tag used by logUnusedMethod.
         */
        val TAG = LoginRegistrationActivity::class.java.simpleName

        lateinit var closeActivityJoinPoint: JoinPoint.StaticPart

        lateinit var getContentPageLayoutIdJoinPoint: JoinPoint.StaticPart

        lateinit var gotItClickJoinPoint: JoinPoint.StaticPart

        lateinit var setAccessibilityModeJoinPoint: JoinPoint.StaticPart

        lateinit var closeButtonClickJoinPoint: JoinPoint.StaticPart

        lateinit var showLoginRegistrationMainFragmentJoinPoint: JoinPoint.StaticPart

        lateinit var onResumeJoinPoint: JoinPoint.StaticPart

        lateinit var onDestroyJoinPoint: JoinPoint.StaticPart

        lateinit var onCreateJoinPoint: JoinPoint.StaticPart

        lateinit var getNavigationActivityJoinPoint: JoinPoint.StaticPart

        lateinit var sheetDismissedJoinPoint: JoinPoint.StaticPart

        lateinit var onBackPressedJoinPoint: JoinPoint.StaticPart

        lateinit var setHeadingDescriptionJoinPoint: JoinPoint.StaticPart

        lateinit var scheduleAccessibilityJoinPoint: JoinPoint.StaticPart

        lateinit var getAccountAuthenticatorJoinPoint: JoinPoint.StaticPart

        lateinit var getFragmentContainerIdJoinPoint: JoinPoint.StaticPart

        lateinit var onActivityResultJoinPoint: JoinPoint.StaticPart

        /**
         * Static, so it needs no activity reference; makeJP therefore gets null for both this and
         * target.
         */
        @JvmStatic
        fun onSheetDismissed(dialog: DialogInterface?) {
            val point = Factory.makeJP(sheetDismissedJoinPoint, null, null, dialog)
            adviceSheetDismissed(dialog, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
        }

        /**
         * Sends a Got It / Sign In event on every dismissal of the overlay, whichever button or
         * gesture caused it.
         */
        private fun logGotItAnalytics(dialog: DialogInterface?, joinPoint: JoinPoint?) {
            AnalyticsHelper.getExistingInstance().trackEvent("Got It", "Sign In", null, null)
        }

        /**
         * Each makeSJP pairs a method-execution kind with a signature built from modifier code,
         * name, declaring type, parameter types and names, exception types and return type. All of
         * these strings, and the trailing numbers, are passed through as given.
         */
        private fun initJoinPoints() {
            val factory = Factory("LoginRegistrationActivity.java", LoginRegistrationActivity::class.java)
            onCreateJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onCreate", "com.ralnotra.account.activity.LoginRegistrationActivity", "android.os.Bundle", "savedInstanceState", "", "void"), 56)
            onResumeJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onResume", "com.ralnotra.account.activity.LoginRegistrationActivity", "", "", "", "void"), 83)
            setAccessibilityModeJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "setAccessibilityModeForFragments", "com.ralnotra.account.activity.LoginRegistrationActivity", "int", "importantForAccessibility", "", "void"), 212)
            onBackPressedJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onBackPressed", "com.ralnotra.account.activity.LoginRegistrationActivity", "", "", "", "void"), 216)
            closeActivityJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "closeActivity", "com.ralnotra.account.activity.LoginRegistrationActivity", "", "", "", "void"), 229)
            // These five entries describe the overlay's two button clicks, its dismiss listener
            // and its two delayed posts under the lambda names shown. Parameter lists are
            // colon-separated types and names.
            scheduleAccessibilityJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda\$showInActiveDeviceErrorOverlay\$4", "com.ralnotra.account.activity.LoginRegistrationActivity", "android.view.View:android.os.Handler", "sheetView:handler", "", "void"), 196)
            setHeadingDescriptionJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda\$showInActiveDeviceErrorOverlay\$3", "com.ralnotra.account.activity.LoginRegistrationActivity", "android.view.View", "sheetView", "", "void"), 202)
            sheetDismissedJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("100a", "lambda\$showInActiveDeviceErrorOverlay\$2", "com.ralnotra.account.activity.LoginRegistrationActivity", "android.content.DialogInterface", "dialog", "", "void"), 192)
            closeButtonClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda\$showInActiveDeviceErrorOverlay\$1", "com.ralnotra.account.activity.LoginRegistrationActivity", "com.google.android.material.bottomsheet.BottomSheetDialog:android.view.View", "bottomSheetDialog:listener", "", "void"), 181)
            gotItClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda\$showInActiveDeviceErrorOverlay\$0", "com.ralnotra.account.activity.LoginRegistrationActivity", "com.google.android.material.bottomsheet.BottomSheetDialog:android.view.View", "bottomSheetDialog:listener", "", "void"), 176)
            onDestroyJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onDestroy", "com.ralnotra.account.activity.LoginRegistrationActivity", "", "", "", "void"), 99)
            getAccountAuthenticatorJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getAccountAuthenticator", "com.ralnotra.account.activity.LoginRegistrationActivity", "", "", "", "com.ralnotra.account.util.AccountAuthenticatorImplementation"), 111)
            getContentPageLayoutIdJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "getContentPageLayoutId", "com.ralnotra.account.activity.LoginRegistrationActivity", "", "", "", "int"), 116)
            onActivityResultJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onActivityResult", "com.ralnotra.account.activity.LoginRegistrationActivity", "int:int:android.content.Intent", "requestCode:resultCode:data", "", "void"), 121)
            getFragmentContainerIdJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "getFragmentContainerId", "com.ralnotra.account.activity.LoginRegistrationActivity", "", "", "", "int"), 133)
            getNavigationActivityJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getNavigationActivity", "com.ralnotra.account.activity.LoginRegistrationActivity", "", "", "", "java.lang.String"), 138)
            showLoginRegistrationMainFragmentJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "showLoginRegistrationMainFragment", "com.ralnotra.account.activity.LoginRegistrationActivity", "", "", "", "void"), 145)
            showInActiveDeviceErrorOverlayJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showInActiveDeviceErrorOverlay", "com.ralnotra.account.activity.LoginRegistrationActivity", "", "", "", "void"), 170)
        }

        /**
         * Must run before any makeJP call, because reading a lateinit property before assignment
         * throws UninitializedPropertyAccessException.
         */
        init {
            initJoinPoints()
        }

        /**
         * Every advice function has this shape: only the ProceedingJoinPoint is passed on, the
         * body runs before telemetry, and so an exception thrown in the body skips the report.
         */
        @JvmStatic
        fun adviceFinishOrShowMainFragment(
            activity: LoginRegistrationActivity,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            activity.finishOrShowMainFragment(joinPoint)
            val gtManager = McDTelemetryManager.instance.gtManager
            if (gtManager != null) {
                gtManager.trackMethodExecution(joinPoint, 0, 0, null as Any?)
            }
            return null
        }

        @JvmStatic
        fun adviceCloseActivity(
            activity: LoginRegistrationActivity,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            activity.closeActivityImpl(joinPoint)
            val gtManager = McDTelemetryManager.instance.gtManager
            if (gtManager != null) {
                gtManager.trackMethodExecution(joinPoint, 0, 0, null as Any?)
            }
            return null
        }

        /**
         * The body runs first, so all of onCreate's work is finished before the telemetry report
         * is sent.
         */
        @JvmStatic
        fun adviceInitializeScreen(
            activity: LoginRegistrationActivity,
            savedInstanceState: Bundle?,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            activity.initializeScreen(
                savedInstanceState,
                joinPoint
            )
            val gtManager = McDTelemetryManager.instance.gtManager
            if (gtManager != null) {
                gtManager.trackMethodExecution(joinPoint, 0, 0, null as Any?)
            }
            return null
        }

        @JvmStatic
        fun adviceLogUnusedMethod(
            activity: LoginRegistrationActivity,
            importantForAccessibility: Int,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            activity.logUnusedMethod(
                importantForAccessibility,
                joinPoint
            )
            val gtManager = McDTelemetryManager.instance.gtManager
            if (gtManager != null) {
                gtManager.trackMethodExecution(joinPoint, 0, 0, null as Any?)
            }
            return null
        }

        @JvmStatic
        fun adviceShowLoginRegistrationMainFragment(
            activity: LoginRegistrationActivity,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            activity.showLoginRegistrationMainFragmentImpl(joinPoint)
            val gtManager = McDTelemetryManager.instance.gtManager
            if (gtManager != null) {
                gtManager.trackMethodExecution(joinPoint, 0, 0, null as Any?)
            }
            return null
        }

        /**
         * Unlike the others, this advice receives no activity; it calls the static
         * logGotItAnalytics directly.
         */
        @JvmStatic
        fun adviceSheetDismissed(
            dialog: DialogInterface?,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            logGotItAnalytics(dialog, joinPoint)
            val gtManager = McDTelemetryManager.instance.gtManager
            if (gtManager != null) {
                gtManager.trackMethodExecution(joinPoint, 0, 0, null as Any?)
            }
            return null
        }

        /**
         * Reports the authenticator, possibly null, as the method's result and returns it
         * unchanged.
         */
        @JvmStatic
        fun adviceGetAccountAuthenticator(
            activity: LoginRegistrationActivity,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            val accountAuthenticator =
                activity.getAuthenticator(joinPoint)
            val gtManager = McDTelemetryManager.instance.gtManager
            if (gtManager != null) {
                gtManager.trackMethodExecution(
                    joinPoint,
                    0,
                    0,
                    accountAuthenticator as Any?
                )
            }
            return accountAuthenticator
        }

        /**
         * The layout id is boxed once with Conversions.intObject, so the same object is both
         * reported and returned; getContentPageLayoutId then unboxes it.
         */
        @JvmStatic
        fun adviceGetContentPageLayoutId(
            activity: LoginRegistrationActivity,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            val layoutId =
                Conversions.intObject(activity.layoutId(joinPoint))
            val gtManager = McDTelemetryManager.instance.gtManager
            if (gtManager != null) {
                gtManager.trackMethodExecution(
                    joinPoint,
                    0,
                    0,
                    layoutId as Any?
                )
            }
            return layoutId
        }

        @JvmStatic
        fun adviceGetFragmentContainerId(
            activity: LoginRegistrationActivity,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            val containerId =
                Conversions.intObject(activity.fragmentContainerId(joinPoint))
            val gtManager = McDTelemetryManager.instance.gtManager
            if (gtManager != null) {
                gtManager.trackMethodExecution(
                    joinPoint,
                    0,
                    0,
                    containerId as Any?
                )
            }
            return containerId
        }

        @JvmStatic
        fun adviceGetNavigationActivity(
            activity: LoginRegistrationActivity,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            val navigationActivity =
                activity.navigationActivity(joinPoint)
            val gtManager = McDTelemetryManager.instance.gtManager
            if (gtManager != null) {
                gtManager.trackMethodExecution(
                    joinPoint,
                    0,
                    0,
                    navigationActivity as Any?
                )
            }
            return navigationActivity
        }

        @JvmStatic
        fun adviceShowInactiveDeviceErrorOverlay(
            activity: LoginRegistrationActivity,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            activity.showInActiveDeviceErrorOverlayImpl(joinPoint)
            val gtManager = McDTelemetryManager.instance.gtManager
            if (gtManager != null) {
                gtManager.trackMethodExecution(joinPoint, 0, 0, null as Any?)
            }
            return null
        }

        /**
         * This advice reports through trackViewExecution rather than trackMethodExecution, as do
         * the heading-description and the two button-click advices.
         */
        @JvmStatic
        fun adviceConfigureDeviceErrorAccessibility(
            activity: LoginRegistrationActivity,
            view: View,
            handler: Handler,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            activity.configureDeviceErrorAccessibility(
                view,
                handler,
                joinPoint
            )
            val gtManager = McDTelemetryManager.instance.gtManager
            if (gtManager != null) {
                gtManager.trackViewExecution(joinPoint, 0, 0, null as Any?)
            }
            return null
        }

        /**
         * Runs the full result handling, including super.onActivityResult, before the report is
         * sent.
         */
        @JvmStatic
        fun adviceApplyActivityResult(
            activity: LoginRegistrationActivity,
            requestCode: Int,
            resultCode: Int,
            data: Intent?,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            activity.applyActivityResult(
                requestCode,
                resultCode,
                data,
                joinPoint
            )
            val gtManager = McDTelemetryManager.instance.gtManager
            if (gtManager != null) {
                gtManager.trackMethodExecution(joinPoint, 0, 0, null as Any?)
            }
            return null
        }

        @JvmStatic
        fun adviceApplyVerifyHeadingDescription(
            activity: LoginRegistrationActivity,
            view: View,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            activity.applyVerifyHeadingDescription(
                view,
                joinPoint
            )
            val gtManager = McDTelemetryManager.instance.gtManager
            if (gtManager != null) {
                gtManager.trackViewExecution(joinPoint, 0, 0, null as Any?)
            }
            return null
        }

        @JvmStatic
        fun adviceCloseClicked(
            activity: LoginRegistrationActivity,
            dialog: BottomSheetDialog,
            view: View,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            activity.dismissSheetAndFinishOnClose(
                dialog,
                view,
                joinPoint
            )
            val gtManager = McDTelemetryManager.instance.gtManager
            if (gtManager != null) {
                gtManager.trackViewExecution(joinPoint, 0, 0, null as Any?)
            }
            return null
        }

        @JvmStatic
        fun adviceGotItClicked(
            activity: LoginRegistrationActivity,
            dialog: BottomSheetDialog,
            view: View,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            activity.dismissSheetAndFinish(
                dialog,
                view,
                joinPoint
            )
            val gtManager = McDTelemetryManager.instance.gtManager
            if (gtManager != null) {
                gtManager.trackViewExecution(joinPoint, 0, 0, null as Any?)
            }
            return null
        }

        /**
         * If refreshOnResume finishes the activity, the report still follows, because finish()
         * returns normally.
         */
        @JvmStatic
        fun adviceRefreshOnResume(
            activity: LoginRegistrationActivity,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            activity.refreshOnResume(
                joinPoint
            )
            val gtManager = McDTelemetryManager.instance.gtManager
            if (gtManager != null) {
                gtManager.trackMethodExecution(joinPoint, 0, 0, null as Any?)
            }
            return null
        }

        /**
         * The report is sent after super.onDestroy has already run inside releaseResources.
         */
        @JvmStatic
        fun adviceReleaseResources(
            activity: LoginRegistrationActivity,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            activity.releaseResources(joinPoint)
            val gtManager = McDTelemetryManager.instance.gtManager
            if (gtManager != null) {
                gtManager.trackMethodExecution(joinPoint, 0, 0, null as Any?)
            }
            return null
        }
    }
}
