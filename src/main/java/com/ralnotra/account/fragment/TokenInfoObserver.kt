/*
 * Handles the token result of a registration request. A non-null token on a ready fragment
 * finishes registration only when the authenticator confirms the new-registration flow. An error
 * stops all activity indicators, shows the error on the registration form and reports a
 * breadcrumb.
 */
package com.ralnotra.account.fragment

import com.ralnotra.androidsdk.account.network.model.request.registration.RegistrationInfo
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.network.model.TokenInfo
import com.ralnotra.common.factory.CoreObserver
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtilsExtended
import com.ralnotra.mcdcoreapp.performanalytics.BreadcrumbUtils

internal class TokenInfoObserver(
    private val fragment: McDToggleCcpaOptInFragment,
    private val registrationInfo: RegistrationInfo
) : CoreObserver<TokenInfo?>() {

    override fun onResponse(tokenInfo: TokenInfo?) {
        // Drops the response when the fragment is not ready, so a late result does not touch it.
        if (!fragment.isFragmentReady) return
        if (tokenInfo != null) {
            // A null token, or a false result here, ends the call silently with no listener
            // callback.
            if (fragment.accountAuthenticator.successfulNewRegistrationFlow(registrationInfo)) {
                fragment.registrationListener?.onRegistrationCompleted(fragment.launchArguments)
            }
        }
    }

    override fun onError(exception: McDException) {
        AppDialogUtilsExtended.stopAllActivityIndicators()
        fragment.handleRegistrationErrorOnRegistrationForm(exception)
        BreadcrumbUtils.reportRegistrationInfo(registrationInfo, 0)
    }
}
