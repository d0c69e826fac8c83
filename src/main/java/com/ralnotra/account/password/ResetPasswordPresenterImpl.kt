package com.ralnotra.account.password

import com.ralnotra.androidsdk.core.McDException

class ResetPasswordPresenterImpl(private val view: DCSResetPasswordView) : DCSResetPasswordPresenter, DCSResetPasswordInteractor.OnUpdatedListener
{

    override fun disposeObservers() {
        DCSResetPasswordInteractorImpl().disposeObservers()
    }

    override fun onResetPasswordError(exception: McDException) {
        // First flag is true for codes 40069 or 41469, second for 41453; any other code passes
        // false for both.
        view.onResetPasswordError(((exception.errorCode == 40069) || (exception.errorCode == 41469)),
                (exception.errorCode == 41453), exception)
    }


    // Each call uses a new interactor, with this presenter as listener, so results come back on
    // the main thread.
    override fun resendPasswordCode(username: String?) {
        DCSResetPasswordInteractorImpl().resendVerificationCode(username, this)
    }

    /**
     * This method triggers a password change for the provided username, verification code and password parameters.
     *
     * @param username The username of the account.
     * @param verificationCode Verification code sent to the user.
     * @param password New password that the user has set.
     */
    override fun resetPassword(
            username: String?,
            verificationCode: String?,
            password: String?) {
        DCSResetPasswordInteractorImpl().resetPassword(username, verificationCode, password, this)
    }

    override fun onResetPasswordSuccess() {
        view.onResetPasswordSuccess()
    }

    override fun onResendVerificationCodeSuccess() {
        view.onResendCodeSuccess()
    }

    // errorMsg is the connector's localized text for the exception.
    override fun onResendVerificationCodeError(errorMsg: String?,
                                               exception: McDException) {
        view.onResendCodeError(errorMsg, exception)
    }

}
