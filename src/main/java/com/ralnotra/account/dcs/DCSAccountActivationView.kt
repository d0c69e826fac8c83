package com.ralnotra.account.dcs

import com.ralnotra.androidsdk.core.McDException

/**
 * A sign-in screen that signs in with an account or device activation code from an e-mailed link.
 */
interface DCSAccountActivationView {

    /** The account activation failed; isLinkExpire when the link's code has expired. */
    fun onActivationLinkExpire(isLinkExpire: Boolean, errorMsg: String?, telemetryData: McDException?)

    /** The account is activated; the sign-in follows. */
    fun onAccountActivation()

    fun onResendEmailSuccess()

    fun onResendMailError(errorMsg: String?, exception: McDException?)

    /** The device activation code is used up (or expired): forget it. */
    fun resetActivationCode()

    /** The device activation failed; isLinkExpired when the link's code has expired. */
    fun onLoginError(errorMsg: String?, telemetryData: McDException?, isLinkExpired: Boolean)
}
