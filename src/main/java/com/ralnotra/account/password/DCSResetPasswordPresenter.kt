/*
 * Sets the new password with the e-mailed code, resends that code, and drops pending requests.
 */
package com.ralnotra.account.password

/**
 * The new-password screen's requests.
 */
interface DCSResetPasswordPresenter {

    fun resetPassword(username: String?, verificationCode: String?, password: String?)

    fun resendPasswordCode(username: String?)

    fun disposeObservers()
}
