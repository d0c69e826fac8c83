/*
 * Runs a login screen: it keeps the email and password as LiveData, works out whether the login
 * button is enabled and whether an email error shows, and sends login requests through a DCS
 * activation presenter. The init block creates the presenter and seeds the email with the
 * logged-in user name. It then loads cached activation codes and social channels, and adds email
 * and password as mediator sources so each edit recomputes the enabled flag. A login click goes to
 * performSave, which picks device activation over account activation. Presenter results come back
 * through the DCSAccountActivationView overrides, which clear codes and show notifications through
 * registrationService.
 */
package com.ralnotra.account.aet.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.ralnotra.account.aet.util.RegistrationService
import com.ralnotra.account.dcs.DCSAccountActivationPresenter
import com.ralnotra.account.dcs.DCSAccountActivationPresenterImpl
import com.ralnotra.account.dcs.DCSAccountActivationView
import com.ralnotra.account.util.AccountHelper
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.interfaces.ILoginCallback
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.model.SocialChannelConfig
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.ralnotra.mcduikit.widget.util.AlertType

class LogInViewModel(
    val navigation: LoginNavigation,
    var registrationService: RegistrationService,
    val analytics: LoginAnalytics?
) : ViewModel(), DCSAccountActivationView {
    /**
     * Filled from the local cache only while null, and set back to null on link expiry or account
     * activation, so a later fetchActivationCodes reads the cached value again.
     */
    var accountActivationCode: String? = null
    var deviceActivationCode: String? = null
    /**
     * Set true only by onAccountActivation and passed to loginWithAccountActivation; nothing here
     * sets it back to false.
     */
    var activationLinkExpired = false
    var loginCallback: ILoginCallback? = null


    var presenter: DCSAccountActivationPresenter? = null

    /**
     * Starts false and changes only through the email and password observers, which the mediator
     * runs only while something observes it.
     */
    val loginEnabledMediator: MediatorLiveData<Boolean> = MediatorLiveData()
    val emailErrorVisible: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    var email: MutableLiveData<String> = MutableLiveData<String>( )
    var password: MutableLiveData<String> = MutableLiveData<String>()
    var loginEnabled: LiveData<Boolean> = loginEnabledMediator
    var socialChannels: MutableLiveData<Array<SocialChannelConfig?>?> = MutableLiveData()
    var socialChannelsData: LiveData<Array<SocialChannelConfig?>?> = socialChannels
    var emailErrorData: LiveData<Boolean> = emailErrorVisible

    init {
        presenter = DCSAccountActivationPresenterImpl(this)
        // These start values must exist before the UI binds, because the mediator writes nothing
        // until a source emits.
        loginEnabledMediator.value = false
        emailErrorVisible.value = false
        val accountProfileInteractor = DataSourceHelper.getAccountProfileInteractor()
        val emailObserver = Observer { emailObserverString: String? ->
            this.onEmailChanged(emailObserverString)
        }
        val passwordObserver = Observer { passwordObserverString: String? ->
            this.onPasswordChanged(passwordObserverString)
        }
        //Sets username value in login screen
        this.email.value = accountProfileInteractor.loggedInUserName
        //Fetch the verification code
        fetchActivationCodes()
        val configs: Array<SocialChannelConfig?>? = AppCoreUtils.getSocialLoginChannels()
        socialChannels.value = configs
        loginEnabledMediator.addSource(this.email, emailObserver)
        loginEnabledMediator.addSource(this.password, passwordObserver)
    }

    private fun onEmailChanged(emailObserverString: String?) {
        // Any edit hides the email error again; it only reappears on focus loss or an invalid
        // login click.
        loginEnabledMediator.value = shouldEnableLoginButton
        emailErrorVisible.value = false
    }

    private fun onPasswordChanged(passwordObserverString: String?) {
        loginEnabledMediator.value = shouldEnableLoginButton
    }

    val isEmailValid: Boolean
        get() = AccountHelper.isEmailValid(email.value)

    /**
     * With a valid email, a password of "" gives false and " " gives true, since blanks count
     * toward the length.
     */
    val shouldEnableLoginButton: Boolean
        get() = isEmailValid && password.value != null && password.value!!.length > 0

    /**
     * Both the raw and the trimmed length must reach minChars: for "  ab " with minChars 3, the
     * raw length is 5 but the trimmed "ab" has only 2, so the result is false.
     */
    fun validateInputs(text: String?, minChars: Int): Boolean {
        return text != null && text.length >= minChars && text.trim { it <= ' ' }.length >= minChars
    }

    override fun resetActivationCode() {
        deviceActivationCode = null
    }

    override fun onLoginError(
        errorMsg: String?,
        exception: McDException?,
        isExpired: Boolean
    ) {
        // Expired errors drop the device code and are also sent to error tracking, which requires
        // a non-null exception; other errors keep the code and pass true as the third notification
        // flag.
        if (isExpired) {
            resetActivationCode()
            registrationService.showNotification(
                errorMsg,
                false,
                false,
                exception,
                AlertType.ERROR
            )
            AnalyticsHelper.getInstance().trackError(exception!!.errorCode.toString(), errorMsg, "Front-End")
        } else {
            registrationService.showNotification(
                errorMsg,
                false,
                true,
                exception,
                AlertType.ERROR
            )
        }
    }

    /**
     * Clears only the account code, shows the error and records it with performance analytics.
     */
    override fun onActivationLinkExpire(isLinkExpire: Boolean, errorMsg: String?, state: McDException?) {
        accountActivationCode = null
        registrationService.showNotification(
            errorMsg,
            false,
            true,
            null,
            AlertType.ERROR
        )
        PerfAnalyticsInteractor.getInstance().recordError(state, errorMsg)
    }

    /**
     * After activation the account code is used up, and the next account-activation login passes
     * true for the expired flag.
     */
    override fun onAccountActivation() {
        accountActivationCode = null
        activationLinkExpired = true
    }

    override fun onResendEmailSuccess() {
        registrationService.showNotification(
            RegistrationService.Message.RESEND_EMAIL_SUCCESS,
            false,
            true,
            AlertType.INFO
        )
    }

    override fun onResendMailError(errorMsg: String?, state: McDException?) {
        registrationService.showNotification(
            errorMsg,
            false,
            true,
            state,
            AlertType.ERROR
        )
    }

    /**
     * Shows the error only for non-empty invalid text, so an empty field stays clear here.
     */
    fun onEmailFocusChanged(hasFocus: Boolean) {
        if (!hasFocus) {
            emailErrorVisible.setValue(
                !email.value.isNullOrEmpty() && !isEmailValid
            )
        }
    }

    /**
     * Unlike onEmailFocusChanged, this also flags empty input or fewer than 3 non-blank
     * characters.
     */
    fun onEmailFocusLost() {
        emailErrorVisible.value = (!validateInputs(email.value, 3)
                || !AccountHelper.isEmailValid(email.value))
    }

    fun onForgotPasswordLinkClicked() {
        if (analytics != null) {
            analytics.trackForgotPasswordLink()
        }
        navigation.navigateToForgotPasswordScreen(email.value)
    }

    fun onLoginButtonClicked() {
        // The password is read inside performSave before it is cleared, and clearing it makes the
        // observer disable the button again.
        if (isEmailValid) {
            if (analytics != null) {
                analytics.trackLoginButton()
            }
            performSave()
            password.value = ""
        } else {
            emailErrorVisible.value = true
        }
    }

    fun performSave() {
        // Codes are read again so a code cached after init is used. If both codes exist, the
        // device path wins. If neither exists, account activation runs with a null code and no
        // loading indicator.
        fetchActivationCodes()
        if (accountActivationCode != null || deviceActivationCode != null) {
            registrationService.showLoadingIndicator(RegistrationService.Message.LOADING)
        }
        if (analytics != null) {
            analytics.trackLoginSave()
        }
        if (deviceActivationCode != null) {
            // Requires the presenter, which is null after onCleared.
            presenter!!.loginWithDeviceActivation(
                registrationService.accountAuthenticator,
                AppCoreUtils.getTrimmedText(email.value),
                password.value,
                deviceActivationCode,
                loginResponse
            )
        } else {
            presenter!!.loginWithAccountActivation(
                registrationService.accountAuthenticator,
                AppCoreUtils.getTrimmedText(email.value),
                password.value,
                accountActivationCode,
                activationLinkExpired,
                loginResponse,
                null
            )
        }
        // Runs as soon as the presenter call returns, without waiting for the login callback.
        if (analytics != null) {
            analytics.trackPostLoginSave()
        }
    }

    fun onMessageReceived(message: String?) {
        registrationService.showNotificationInPrevFragment(
            message,
            false,
            true,
            AlertType.WARNING
        )
    }

    fun onPrivacyLinkClicked() {
        navigation.navigateToPrivacyLink()
    }

    fun onTermsAndConditionsLinkClicked() {
        if (analytics != null) {
            analytics.trackTermsAndConditionsLink(true)
        }
        navigation.navigateToTermsAndConditionsLink()
    }

    /**
     * A field is read from the cache only while it is null, so a value already held is kept until
     * a presenter callback clears it.
     */
    fun fetchActivationCodes() {
        if (accountActivationCode == null) {
            accountActivationCode = DataSourceHelper.getLocalCacheManagerDataSource()
                .getString("MCDAccountActivationCode", null)
        }

        if (deviceActivationCode == null) {
            deviceActivationCode = DataSourceHelper.getLocalCacheManagerDataSource()
                .getString("MCDDeviceActivationCode", null)
        }

        if ((accountActivationCode != null || deviceActivationCode != null) && DataSourceHelper.getAccountProfileInteractor().isLoggedIn) {
            registrationService.logoutUser()
        }
    }

    /**
     * Each read builds a new callback and stores it in loginCallback. The callback ignores the
     * error code and only moves accessibility focus to the notification container when one exists.
     */
    private val loginResponse: ILoginCallback
        private get() {
            loginCallback = ILoginCallback { errorCode: Int ->
                if (registrationService.activityNotificationContainer != null) {
                    AccessibilityUtil.requestFocusIfAccessibilitySettingEnabled(
                        registrationService.activityNotificationContainer,
                        ""
                    )
                }
            }
            return loginCallback!!
        }

    /**
     * Detaching and releasing the presenter and callback stops later presenter results from
     * reaching this cleared ViewModel.
     */
    public override fun onCleared() {
        super.onCleared()
        if (presenter != null) {
            presenter!!.detach()
            presenter = null
        }
        loginCallback = null
    }

    /**
     * Implemented by the host screen; the ViewModel only forwards clicks and the current email.
     */
    interface LoginNavigation {
        fun navigateToPrivacyLink()
        fun navigateToTermsAndConditionsLink()
        fun navigateToForgotPasswordScreen(emailID: String?)
    }

    /**
     * Optional; every call site checks it for null, so without it the screen runs with no
     * tracking.
     */
    interface LoginAnalytics {
        fun trackLoginButton()
        fun trackLoginSave()
        fun trackPostLoginSave()
        fun trackTermsAndConditionsLink(fromLoginScreen: Boolean)
        fun trackForgotPasswordLink()
    }

}
