package com.ralnotra.account.password

import com.ralnotra.androidsdk.core.McDException

/**
 * Sends the new password with the e-mailed code, and asks for a new code.
 */
interface DCSResetPasswordInteractor {

    fun resetPassword(username: String?, verificationCode: String?, password: String?, listener: OnUpdatedListener)

    fun resendVerificationCode(username: String?, listener: OnUpdatedListener)

    fun disposeObservers()

    /** Hears how the requests end. */
    interface OnUpdatedListener {

        fun onResetPasswordSuccess()

        fun onResetPasswordError(exception: McDException)

        fun onResendVerificationCodeSuccess()

        fun onResendVerificationCodeError(errorMsg: String?, exception: McDException)
    }
}
