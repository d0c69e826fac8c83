/*
 * Handles the result of the logout that follows a frozen, locked or deleted account. Both outcomes
 * record a logout breadcrumb for the target class. A failure also reports the error to performance
 * analytics. A success posts an account notification chosen by the original exception's error
 * code.
 */
package com.ralnotra.account.util

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.common.factory.CoreObserver
import com.ralnotra.mcdcoreapp.core.NotificationCenter
import com.ralnotra.mcdcoreapp.performanalytics.AccountAnalyticsWrapper
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.ralnotra.mcdcoreapp.performanalytics.breadcrumbs.AccountLogoutBreadcrumb

class AccountFrozenObserver(
    private val accountAnalyticsWrapper: AccountAnalyticsWrapper,
    private val targetClass: Class<*>,
    private val exception: McDException
) : CoreObserver<Boolean>() {
    override fun onError(ex: McDException) {
        // The breadcrumb here carries the code of the failure just received.
        accountAnalyticsWrapper.trackLogout(
            AccountLogoutBreadcrumb(
                AccountLogoutBreadcrumb.UserFlow.UserAccountFrozenOrLocked,
                targetClass,
                ex.errorCode
            )
        )
        PerfAnalyticsInteractor.getInstance().trackError(ex, "")
    }

    override fun onResponse(response: Boolean) {
        // Uses the code of the exception passed in at construction, because a Boolean response
        // carries no error code.
        accountAnalyticsWrapper.trackLogout(
            AccountLogoutBreadcrumb(
                AccountLogoutBreadcrumb.UserFlow.UserAccountFrozenOrLocked,
                targetClass,
                exception.errorCode
            )
        )

        // Server error codes for frozen and deleted accounts
        NotificationCenter.getInstance()?.also {
            // For example, 40071 posts ACCOUNT_FROZEN and 41447 posts ACCOUNT_DELETED, while any
            // other code posts nothing.
            when (exception.errorCode) {
                40071, 41471 -> {
                    it.postNotification("ACCOUNT_FROZEN")
                }
                40047, 41447 -> {
                    it.postNotification("ACCOUNT_DELETED")
                }
                else -> {
                    // Nothing to do so far
                }
            }
        }

    }
}
