package com.ralnotra.account.password

import com.ralnotra.androidsdk.core.McDException

/**
 * The new-password screen: shows how the reset and the code requests ended.
 */
interface DCSResetPasswordView {

    fun onResetPasswordSuccess()

    fun onResetPasswordError(isCodeExpire: Boolean, isCodeInvalid: Boolean, exception: McDException?)

    fun onResendCodeSuccess()

    fun onResendCodeError(errorMsg: String?, exception: McDException?)
}
