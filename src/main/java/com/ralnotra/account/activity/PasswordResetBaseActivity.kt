/*
 * Runs the reset-password form shared by its subclasses. onCreate binds the views, disables save,
 * adds reveal-password toggles, builds the account authenticator and registers a back callback.
 * Watchers from createTextWatcher enable save only for a complete form that passes the password
 * rules. Once setFocusListener is called, the confirmation field shows a mismatch error. The
 * set-up steps, back handling and registration launch each build an AspectJ join point from a
 * static part set once in the companion's init block. An around method then runs the real body and
 * reports to telemetry when gtManager is set.
 */
package com.ralnotra.account.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import com.google.android.material.textfield.TextInputLayout
import com.ralnotra.account.R
import com.ralnotra.account.aop.AspectLogging
import com.ralnotra.account.util.AccountAuthenticatorImplementation
import com.ralnotra.account.util.PasswordRulesManager
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.NavigationUtil
import com.ralnotra.mcdcoreapp.common.view.AccountAuthenticationView
import com.ralnotra.mcduikit.widget.McDEditText
import com.ralnotra.mcduikit.widget.McDTextInputLayout
import com.ralnotra.mcduikit.widget.McDTextView
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.internal.Conversions
import org.aspectj.runtime.reflect.Factory

/**
 * This is the Base Class used for displaying Reset password layout.
 */
abstract class PasswordResetBaseActivity : SocialAuthenticationActivity() {
    lateinit var mConfirmPassword: McDEditText
    lateinit var mSave: McDTextView

    /**
     * initViews fills this from the cached e-mail; it stays null if none was cached.
     */
    @JvmField
    var userEmail: String? = null
    lateinit var confirmPasswordErrorLayout: LinearLayout
    lateinit var passwordLayout: LinearLayout
    @JvmField
    val editTexts: MutableList<McDEditText> = ArrayList()
    lateinit var passwordInputLayout: McDTextInputLayout
    lateinit var confirmPasswordLabelLayout: McDTextInputLayout
    /**
     * onCreateBody creates this just before initViews. The text watchers and the focus check read
     * its rule state and its typed password.
     */
    lateinit var passwordRulesManager: PasswordRulesManager

    companion object {
        /**
         * All instances share these. The init block sets each one once, and the matching override
         * below reads it.
         */
        lateinit var onCreateJoinPoint: JoinPoint.StaticPart
        lateinit var initViewsJoinPoint: JoinPoint.StaticPart
        lateinit var initListenersJoinPoint: JoinPoint.StaticPart
        lateinit var onBackPressedJoinPoint: JoinPoint.StaticPart
        lateinit var navigateToRegistrationJoinPoint: JoinPoint.StaticPart
        lateinit var setFocusListenerJoinPoint: JoinPoint.StaticPart
        lateinit var focusChangedLambdaJoinPoint: JoinPoint.StaticPart

        @JvmStatic
        fun aroundOnCreate(o: PasswordResetBaseActivity, savedInstanceState: Bundle?, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            // onCreateBody runs inside this call, so telemetry is reported only after the whole
            // screen set-up, including super.onCreate, has finished.
            o.onCreateBody(savedInstanceState)
            val instance = McDTelemetryManager.instance.gtManager
            instance?.trackMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun bindViewsBody(o: PasswordResetBaseActivity, joinPoint: JoinPoint) {
            o.mConfirmPassword = o.findViewById(R.id.resetYourPasswordScreenConfirmPasswordField)
            o.confirmPasswordErrorLayout = o.findViewById(R.id.resetYourPasswordScreenConfirmPasswordError)
            o.passwordLayout = o.findViewById(R.id.password_layout)
            o.passwordInputLayout = o.findViewById(R.id.passwordInputLayout)
            o.confirmPasswordLabelLayout = o.findViewById(R.id.resetYourPasswordScreenConfirmPasswordLabel)
            o.mSave = o.findViewById(R.id.resetYourPasswordScreenUpdateButton)
            o.userEmail = o.fetchUserEmail()
            // passwordRulesManager must already exist here. onCreateBody assigns it before calling
            // initViews.
            o.passwordRulesManager.setPasswordLayout(ApplicationContext.getContext(), o.passwordLayout, o.getString(R.string.new_password_hint))
            val mSave = o.mSave
            // The button's label and the acs_button string are joined with one space. A button
            // reading Save gets Save, a space and that string as its content description.
            val sb = StringBuilder()
            val button = o.mSave
            sb.append(button.text.toString())
            sb.append(" ")
            sb.append(o.getString(R.string.acs_button))
            mSave.contentDescription = sb.toString()
        }

        @JvmStatic
        fun aroundBindViews(o: PasswordResetBaseActivity, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            bindViewsBody(o, joinPoint)
            val instance = McDTelemetryManager.instance.gtManager
            instance?.trackMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun validateConfirmPassword(o: PasswordResetBaseActivity, view: View?, hasFocus: Boolean, joinPoint: JoinPoint) {
            // The mismatch error appears only when the new password passes every rule, the
            // confirmation is not empty and the two differ. A valid new password Abc12345! with
            // confirmation Abc1234 shows it; an empty confirmation, or a rule still failing, shows
            // nothing. hasFocus is not read, so the check runs on both gaining and losing focus.
            if (o.passwordRulesManager.isAllRuleMatches() && !TextUtils.isEmpty(o.mConfirmPassword.text) && o.passwordRulesManager.getPassword() != o.mConfirmPassword.text.toString()) {
                o.showError(o.mConfirmPassword, o.confirmPasswordErrorLayout, o.getString(R.string.error_registration_unmatched_passwords))
            }
        }

        @JvmStatic
        fun aroundValidateConfirmPassword(o: PasswordResetBaseActivity, view: View?, hasFocus: Boolean, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            // Unlike the other around methods, this one reports through trackLambdaExecution.
            validateConfirmPassword(o, view, hasFocus, joinPoint)
            val instance = McDTelemetryManager.instance.gtManager
            instance?.trackLambdaExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun aroundNavigateBackToRegistration(o: PasswordResetBaseActivity, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            navigateBackToRegistration(o, joinPoint)
            val instance = McDTelemetryManager.instance.gtManager
            instance?.trackMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun navigateBackToRegistration(o: PasswordResetBaseActivity, joinPoint: JoinPoint) {
            // Passing true marks the navigation as coming from a gated screen.
            o.launchRegistrationLandingPage(Intent.FLAG_ACTIVITY_CLEAR_TOP, true)
        }

        @JvmStatic
        fun aroundLaunchRegistrationLandingPage(o: PasswordResetBaseActivity, flag: Int, isGatedPage: Boolean, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            launchRegistrationLandingPageBody(o, flag, isGatedPage, joinPoint)
            val instance = McDTelemetryManager.instance.gtManager
            instance?.trackMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun launchRegistrationLandingPageBody(o: PasswordResetBaseActivity, flag: Int, isGatedPage: Boolean, joinPoint: JoinPoint) {
            // Both flags are only ever set to true here; a false isGatedPage leaves whatever
            // values they already hold.
            if (isGatedPage) {
                NavigationUtil.setIsNavigationFromGatedScreen(true)
                AppCoreConstants.setGatedNavigation(true)
            }
            val intent = Intent()
            // addFlags ORs the given flag into the new intent. On the back path this is
            // FLAG_ACTIVITY_CLEAR_TOP, which makes Android finish the activities above an existing
            // instance of the target in the task.
            intent.addFlags(flag)
            // Carry the deeplink host and origin over to the login/registration screen
            if (o.intent != null) {
                // A missing HOSTNAME is copied as null and a missing deeplink flag as false. So
                // whenever this activity has an intent, the next screen receives both extras.
                val hostName = o.intent.getStringExtra("HOSTNAME")
                val navigationFromDeeplink = o.intent.getBooleanExtra("NAVIGATION_FROM_DEEPLINK", false)
                intent.putExtra("HOSTNAME", hostName)
                intent.putExtra("NAVIGATION_FROM_DEEPLINK", navigationFromDeeplink)
            }
            // The target class and animation are passed to the interactor separately; the intent
            // built here names no component.
            DataSourceHelper.getAccountProfileInteractor().launchActivity(o, intent, -1, LoginRegistrationTabActivity::class.java, AppCoreConstants.AnimationType.ENTER_SLIDE_UP_BOTTOM_EXIT_FADE_OUT)
        }

        @JvmStatic
        fun aroundBindSaveButton(o: PasswordResetBaseActivity, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            bindSaveButtonBody(o, joinPoint)
            val instance = McDTelemetryManager.instance.gtManager
            instance?.trackMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun bindSaveButtonBody(o: PasswordResetBaseActivity, joinPoint: JoinPoint) {
            // The activity itself is the click listener. Save starts disabled, and only a watcher
            // from createTextWatcher enables it again.
            o.mSave.setOnClickListener(o)
            AppCoreUtils.disableButton(o.mSave)
        }

        @JvmStatic
        fun aroundSetFocusListener(o: PasswordResetBaseActivity, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            setFocusListenerBody(o, joinPoint)
            val instance = McDTelemetryManager.instance.gtManager
            instance?.trackMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun setFocusListenerBody(o: PasswordResetBaseActivity, joinPoint: JoinPoint) {
            // The lambda forwards to onConfirmPasswordFocusChanged, so each focus change gets its
            // own join point for the lambda's static part.
            o.mConfirmPassword.setOnFocusChangeListener(View.OnFocusChangeListener { v: View, hasFocus: Boolean ->
                o.onConfirmPasswordFocusChanged(v, hasFocus)
            })
        }

        @JvmStatic
        fun initJoinPoints() {
            val factory = Factory("PasswordResetBaseActivity.java", PasswordResetBaseActivity::class.java)
            // Each static part records a method name with its parameter types and names. Which
            // body runs depends only on the override that reads the field, not on the recorded
            // name.
            onCreateJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onCreate", "com.ralnotra.account.activity.PasswordResetBaseActivity", "android.os.Bundle", "savedInstanceState", "", "void"), 47)
            initViewsJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "initViews", "com.ralnotra.account.activity.PasswordResetBaseActivity", "", "", "", "void"), 77)
            initListenersJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "initListeners", "com.ralnotra.account.activity.PasswordResetBaseActivity", "", "", "", "void"), 95)
            onBackPressedJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onBackPressed", "com.ralnotra.account.activity.PasswordResetBaseActivity", "", "", "", "void"), 100)
            navigateToRegistrationJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "navigateToRegistrationLandingPage", "com.ralnotra.account.activity.PasswordResetBaseActivity", "int:boolean", "flag:isGatedPage", "", "void"), 109)
            setFocusListenerJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "setFocusChangeListenerOnPassword", "com.ralnotra.account.activity.PasswordResetBaseActivity", "", "", "", "void"), 136)
            focusChangedLambdaJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda\$setFocusChangeListenerOnPassword\$0", "com.ralnotra.account.activity.PasswordResetBaseActivity", "android.view.View:boolean", "view:hasFocus", "", "void"), 137)
        }

        init {
            initJoinPoints()
        }
    }

    /** The scroll view that holds the form. */
    private var scrollView: ScrollView? = null

    fun setScrollView(view: ScrollView?) {
        scrollView = view
    }

    /** Both password fields get the reveal-password toggle. */
    fun initPasswordLayouts(vararg layouts: McDTextInputLayout) {
        for (layout in layouts) {
            // The mode is set before the drawable because setting the mode installs that mode's
            // default icon, which would replace a drawable set earlier.
            layout.endIconMode = TextInputLayout.END_ICON_PASSWORD_TOGGLE
            layout.setEndIconDrawable(R.drawable.reveal_password_selector_eye)
        }
    }

    /**
     * A watcher for one of the form's fields (field 0: confirmation, 1: verification code, 2: new
     * password): an edit of the confirmation hides its mismatch error, and save is enabled only
     * while the code and both passwords are filled in and the new one meets every rule.
     */
    fun createTextWatcher(newPassword: McDEditText, verificationCode: McDEditText, confirmPassword: McDEditText,
                          confirmPasswordError: LinearLayout, save: McDTextView, field: Int): TextWatcher {
        return object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                // Any field value other than 0 only re-runs the save check.
                if (field == 0) {
                    confirmPasswordError.visibility = View.GONE
                }
                // Fields are trimmed, so whitespace-only text counts as empty: code 123456, new
                // password Abc12345! and a confirmation of three spaces leave save disabled. The
                // two passwords are not compared here; the focus check handles that.
                // passwordRulesManager belongs to the activity, so the watcher must not fire
                // before onCreateBody assigns it.
                val complete = AppCoreUtils.isNotEmpty(AppCoreUtils.getTrimmedText(verificationCode))
                        && AppCoreUtils.isNotEmpty(AppCoreUtils.getTrimmedText(newPassword))
                        && AppCoreUtils.isNotEmpty(AppCoreUtils.getTrimmedText(confirmPassword))
                        && passwordRulesManager.isAllRuleMatches()
                if (complete) AppCoreUtils.enableButton(save) else AppCoreUtils.disableButton(save)
            }
        }
    }

    /** After a successful reset the customer is signed in with the e-mail address and the new password. */
    fun checkPassword(email: String?, passwordField: McDEditText) {
        // The password is trimmed before login, and a null e-mail is passed on as null.
        // accountAuthenticator is the one onCreateBody assigns, so this must run after onCreate.
        accountAuthenticator.login(email, AppCoreUtils.getTrimmedText(passwordField), null, null)
    }

    /** The e-mail address that the forgot-password screen cached for this reset. */
    fun fetchUserEmail(): String? {
        // Returns null when the email key is absent.
        return DataSourceHelper.getLocalCacheManagerDataSource().getString("email", null)
    }

    private fun onConfirmPasswordFocusChanged(view: View?, hasFocus: Boolean) {
        // The view and the boxed hasFocus become the join point's two arguments, in the order of
        // the lambda signature view:hasFocus.
        val point = Factory.makeJP(focusChangedLambdaJoinPoint, this, this, view, Conversions.booleanObject(hasFocus))
        aroundValidateConfirmPassword(this, view, hasFocus, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Every call, including the one from onBackPressed, passes through the join point before the
     * launch.
     */
    override fun launchRegistrationLandingPage(flag: Int, isGatedPage: Boolean) {
        val point = Factory.makeJP(navigateToRegistrationJoinPoint, this, this, Conversions.intObject(flag), Conversions.booleanObject(isGatedPage))
        aroundLaunchRegistrationLandingPage(this, flag, isGatedPage, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Sets a focus listener on the confirm password field for validation.
     */
    open fun setFocusListener() {
        val point = Factory.makeJP(setFocusListenerJoinPoint, this, this)
        aroundSetFocusListener(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Finds & binds all views of screen with the activity.
     */
    open fun initViews() {
        val point = Factory.makeJP(initViewsJoinPoint, this, this)
        aroundBindViews(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Binds save button with listener & disables it initially.
     */
    open fun initListeners() {
        val point = Factory.makeJP(initListenersJoinPoint, this, this)
        aroundBindSaveButton(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * super.onBackPressed is never called, so the default back handling does not run. The
     * registered back callback calls this method, and since this method does not dispatch back
     * again, the two do not loop.
     */
    override fun onBackPressed() {
        val point = Factory.makeJP(onBackPressedJoinPoint, this, this)
        aroundNavigateBackToRegistration(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        val point = Factory.makeJP(onCreateJoinPoint, this, this, savedInstanceState)
        aroundOnCreate(this, savedInstanceState, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    private fun onCreateBody(savedInstanceState: Bundle?) {
        // Android requires super.onCreate to be called; here it comes before any view lookup.
        super.onCreate(savedInstanceState)
        // Assigned before initViews, which hands the password layout to it.
        passwordRulesManager = PasswordRulesManager()
        // initViews assigns the lateinit views that initListeners and initPasswordLayouts read,
        // so it must run before both.
        initViews()
        initListeners()
        showHideArchusIcon(true)
        initPasswordLayouts(confirmPasswordLabelLayout, passwordInputLayout)
        hideCloseButton()
        // The authenticator is created after the views are bound. It is wrapped in an
        // AccountAuthenticationView for this activity before init is called with it, and
        // checkPassword relies on it.
        accountAuthenticator = AccountAuthenticatorImplementation()
        val view = AccountAuthenticationView(this, accountAuthenticator)
        accountAuthenticator.init(this, view, null)
        // The event is recorded on every onCreate call, so a recreated activity records it again.
        AnalyticsHelper.getInstance().trackEventPair("Register > Sign-In > Forgot Password > Reset", "Account > Password Reset", null, null, "Accounts > Login", "39")
        // The callback is enabled from the start. It is registered with this activity as lifecycle
        // owner, so the dispatcher drops it when the activity is destroyed.
        val callback = PasswordResetBaseActivityBackCallback(this, true)
        onBackPressedDispatcher.addCallback(this, callback)
    }
}
