/*
 * Handles the result of a terms-and-conditions check: success may start a login of type NONE with
 * the held context, and success and error both then tell AccountHelper the check is finished.
 */
package com.ralnotra.account.util

import android.content.Context
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.util.TermsAndConditionsValidator

/**
 * Callback class for Terms and conditions validation
 */
class TermsAndConditionsCallback(private val context: Context) : TermsAndConditionsValidator.OnTermsAndConditionsAvailable {

    override fun areTermsAndConditionsAvailable(notifyCaller: Boolean) {
        if (notifyCaller)
            AccountHelper.performLogin(AppCoreConstants.LoginType.NONE, context)
        AccountHelper.onTermsCheckFinished()
    }

    override fun onError(ex: McDException) {
        // Errors skip login but still make the finish call, so it happens on either path.
        AccountHelper.onTermsCheckFinished()
    }
}
