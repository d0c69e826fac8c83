package com.ralnotra.mcdcoreapp.common.interfaces

import com.ralnotra.androidsdk.core.McDException

/**
 * Hears whether an e-mail address belongs to an account.
 */
interface EmailIdentityCallback {

    fun onEmailIdentitySuccess()

    fun onEmailIdentityError(mcDException: McDException, registeredEmailAddress: String?)
}
