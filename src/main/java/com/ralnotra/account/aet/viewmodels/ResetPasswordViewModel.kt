package com.ralnotra.account.aet.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ralnotra.account.aet.util.RegistrationService
import com.ralnotra.account.password.DCSResetPasswordInteractor
import com.ralnotra.account.password.DCSResetPasswordInteractorImpl
import com.ralnotra.account.util.PasswordRulesManager
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtilsExtended
import com.ralnotra.mcduikit.widget.util.AlertType

/**
 * Drives the reset password screen: the e-mailed verification code, the new password and its
 * confirmation. It sends the reset, asks for a new code and maps the server's refusals to the
 * field errors.
 *
 * @param navigation          Interface for the navigation actions of ResetPasswordViewModel.
 * @param registrationService Instance of object that initiates server triggered actions.
 * @param analytics           Interface for the analytics actions of ResetPasswordViewModel.
 */
class ResetPasswordViewModel(
    private val navigation: ResetPasswordNavigation,
    var registrationService: RegistrationService,
    private val analytics: ResetPasswordAnalytics?
) : ViewModel(), DCSResetPasswordInteractor.OnUpdatedListener {

    /** Why the last reset failed; NONE when there is no error to show on the code field. */
    enum class ResetPasswordError { NONE, CODE_EXPIRE, CODE_INVALID, GENERIC }

    val verificationCode: MutableLiveData<String> = MutableLiveData()
    val password: MutableLiveData<String> = MutableLiveData()
    val confirmPassword: MutableLiveData<String> = MutableLiveData()

    private val buttonEnabled: MediatorLiveData<Boolean> = MediatorLiveData()
    private val confirmPasswordErrorData: MutableLiveData<Boolean> = MutableLiveData()
    private val resetPasswordErrorData: MutableLiveData<ResetPasswordError> = MutableLiveData()
    private val passwordHelper = PasswordRulesManager()
    private val interactor: DCSResetPasswordInteractor = DCSResetPasswordInteractorImpl()

    /** The reset button is enabled once the code and both passwords are filled in. */
    val resetPasswordButtonEnabled: LiveData<Boolean>
        get() = buttonEnabled

    /** True while the confirmation differs from the new password. */
    val confirmPasswordError: LiveData<Boolean>
        get() = confirmPasswordErrorData

    val resetPasswordError: LiveData<ResetPasswordError>
        get() = resetPasswordErrorData

    init {
        buttonEnabled.value = false
        resetPasswordErrorData.value = ResetPasswordError.NONE
        buttonEnabled.addSource(verificationCode) { buttonEnabled.value = allFieldsFilled }
        buttonEnabled.addSource(password) { buttonEnabled.value = allFieldsFilled }
        buttonEnabled.addSource(confirmPassword) { buttonEnabled.value = allFieldsFilled }
    }

    private val allFieldsFilled: Boolean
        get() = !verificationCode.value.isNullOrEmpty() && !password.value.isNullOrEmpty() &&
                !confirmPassword.value.isNullOrEmpty()

    private val passwordsMatch: Boolean
        get() = password.value == confirmPassword.value

    /** The email that the code was sent to, cached by the forgot password step. */
    private val email: String?
        get() = DataSourceHelper.getLocalCacheManagerDataSource().getString("email", null)

    fun getPasswordHelper(): PasswordRulesManager = passwordHelper

    /**
     * Checks the confirmation when the user leaves its field; while the field has focus the
     * mismatch error is hidden.
     */
    fun onConfirmPasswordFocusChanged(hasFocus: Boolean) {
        confirmPasswordErrorData.value = !hasFocus && !confirmPassword.value.isNullOrEmpty() && !passwordsMatch
    }

    /**
     * Handles the reset button: a confirmation that differs from the new password shows its error
     * and sends nothing.
     */
    fun resetPassword() {
        if (!passwordsMatch) {
            confirmPasswordErrorData.value = true
            return
        }
        confirmPasswordErrorData.value = false
        analytics?.trackResetPasswordButton()
        registrationService.showLoadingIndicator(RegistrationService.Message.LOADING)
        interactor.resetPassword(email, AppCoreUtils.getTrimmedText(verificationCode.value), password.value, this)
    }

    /** Handles the request-new-code link. */
    fun requestVerificationCode() {
        registrationService.showLoadingIndicator(RegistrationService.Message.LOADING)
        interactor.resendVerificationCode(email, this)
    }

    override fun onResetPasswordSuccess() {
        AppDialogUtilsExtended.stopAllActivityIndicators()
        resetPasswordErrorData.value = ResetPasswordError.NONE
        navigation.onPasswordReset()
    }

    /** 40069 and 41469: the code has expired; 41453: the code is wrong; any other code: generic. */
    override fun onResetPasswordError(exception: McDException) {
        AppDialogUtilsExtended.stopAllActivityIndicators()
        resetPasswordErrorData.value = when (exception.errorCode) {
            40069, 41469 -> ResetPasswordError.CODE_EXPIRE
            41453 -> ResetPasswordError.CODE_INVALID
            else -> ResetPasswordError.GENERIC
        }
    }

    override fun onResendVerificationCodeSuccess() {
        // The old code is no longer valid, so it is cleared along with its error.
        verificationCode.value = ""
        resetPasswordErrorData.value = ResetPasswordError.NONE
        registrationService.showNotification(RegistrationService.Message.RESEND_EMAIL_SUCCESS, false, false, AlertType.INFO)
    }

    override fun onResendVerificationCodeError(errorMsg: String?, exception: McDException) {
        registrationService.showNotification(errorMsg, false, true, exception, AlertType.ERROR)
    }

    override fun onCleared() {
        super.onCleared()
        interactor.disposeObservers()
        passwordHelper.cleaUp()
    }

    /**
     * The interface to the navigation actions of ResetPasswordViewModel.
     */
    interface ResetPasswordNavigation {
        /** Leaves the reset screen once the new password is set. */
        fun onPasswordReset()
    }

    /**
     * The interface to the analytics actions of ResetPasswordViewModel.
     */
    interface ResetPasswordAnalytics {
        fun trackResetPasswordButton()
    }
}
