/*
 * Handles the result of a verification request for the username given at construction. Both
 * callbacks first stop the authentication view's activity indicator. On success it records the
 * username as a breadcrumb and passes control back to the authenticator. On failure it either
 * shows a localized error notification or hands the error to the authenticator, depending on
 * whether passwordless registration is enabled. In every error case it then records analytics and
 * posts a notification that verification is required.
 */
package com.ralnotra.account.util

import com.ralnotra.account.datasource.AccountDataSourceConnector
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.network.model.HashMapResponse
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.mcdcoreapp.core.NotificationCenter
import com.ralnotra.mcdcoreapp.performanalytics.BreadcrumbUtils
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.ralnotra.mcduikit.widget.util.AlertType

internal class VerificationObserver(private val accountAuthenticator: AccountAuthenticatorImplementation, private val username: String?) : McDObserver<HashMapResponse>() {
    override fun onError(e: McDException) {
        AccountAuthenticatorImplementation.getAuthenticationView(this.accountAuthenticator).stopActivityIndicator()
        // Without passwordless registration, the error is only shown as an alert, and only if the
        // view currently has an activity.
        if (!AccountHelper.isPasswordLessRegistrationEnabled()) {
            AccountAuthenticatorImplementation.getAuthenticationView(this.accountAuthenticator).getActivity()
                ?.showErrorNotification(AccountDataSourceConnector.getInstance().getLocalizedMessage(e), false, true, AlertType.ERROR)
        } else {
            AccountAuthenticatorImplementation.handleVerificationError(this.accountAuthenticator, e)
        }
        PerfAnalyticsInteractor.getInstance().recordError(e, AccountDataSourceConnector.getInstance().getLocalizedMessage(e))
        // This is posted after every error, whichever of the two branches above ran.
        NotificationCenter.getInstance().postNotification("VERIFICATION_REQUIRED")
    }

    override fun onResponse(response: HashMapResponse?) {
        AccountAuthenticatorImplementation.getAuthenticationView(this.accountAuthenticator).stopActivityIndicator()
        // The username may be null and is passed on as it is.
        BreadcrumbUtils.recordUsername(this.username)
        AccountAuthenticatorImplementation.handleVerificationSuccess(this.accountAuthenticator)
    }
}
