/*
 * Finishes a login once the terms-and-conditions validator reports whether terms are available. If
 * terms acceptance is required, it opens the terms window when terms are available and otherwise
 * finishes the login. If acceptance is not required, it settles the policy state and then finishes
 * the login. Both callbacks end by reporting the terms check as completed.
 */
package com.ralnotra.account.util

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.util.TermsAndConditionsValidator

internal class TermsAndConditionsObserver(private val accountAuthenticator: AccountAuthenticatorImplementation) : TermsAndConditionsValidator.OnTermsAndConditionsAvailable {
    override fun areTermsAndConditionsAvailable(areAvailable: Boolean) {
        if (AccountAuthenticatorImplementation.isTermsAcceptanceRequired(this.accountAuthenticator) && areAvailable) {
            this.accountAuthenticator.launchTandCWindow(AppCoreConstants.LoginType.NONE)
        } else if (AccountAuthenticatorImplementation.isTermsAcceptanceRequired(this.accountAuthenticator)) {
            this.accountAuthenticator.finishLoginSuccessfully()
        } else {
            // A pending update or newly available terms only clears the pending flag. Only when
            // neither holds are the acceptance policies updated.
            if (AppCoreConstants.isPolicyUpdatePending() || AccountHelper.areNewTermsAndConditionsAvailable()) {
                AppCoreConstants.setPolicyUpdatePending(false)
            } else {
                this.accountAuthenticator.updateAcceptancePolicies()
            }
            this.accountAuthenticator.finishLoginSuccessfully()
        }
        AccountAuthenticatorImplementation.onTermsCheckCompleted(this.accountAuthenticator)
    }

    override fun onError(e: McDException) {
        // On error the pending flag is cleared, but the login is not finished here.
        AppCoreConstants.setPolicyUpdatePending(false)
        AccountAuthenticatorImplementation.onTermsCheckCompleted(this.accountAuthenticator)
    }
}
