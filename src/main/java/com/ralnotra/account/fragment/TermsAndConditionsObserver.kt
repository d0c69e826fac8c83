/*
 * Handles the result of a logout call made from the terms-and-conditions interstitial. On success
 * or error it records a logout breadcrumb tagged with the host activity's class and an error code,
 * then lets the fragment continue with the stored flag. The error path also reports the exception
 * to performance analytics.
 */
package com.ralnotra.account.fragment

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.common.factory.CoreObserver
import com.ralnotra.mcdcoreapp.performanalytics.AccountAnalyticsWrapper
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.ralnotra.mcdcoreapp.performanalytics.breadcrumbs.AccountLogoutBreadcrumb

/**
 * The constructor's errorCode is used only on success; the error path takes the code from the
 * exception. The flag is passed to the fragment unchanged.
 */
class TermsAndConditionsObserver(
    private val fragment: TermsAndConditionsFragment,
    private val wrapper: AccountAnalyticsWrapper,
    private val errorCode: Int?,
    private val flag: Boolean
) : CoreObserver<Boolean>() {
    override fun onResponse(response: Boolean) {
        // requireActivity throws IllegalStateException if the fragment is no longer attached, so
        // tracking and the fragment callback both depend on it still being attached.
        wrapper.trackLogout(
            AccountLogoutBreadcrumb(
                AccountLogoutBreadcrumb.UserFlow.TermsAndConditionInterstitial,
                fragment.requireActivity().javaClass,
                errorCode
            )
        )
        fragment.handleLogoutResponse(flag)
    }

    override fun onError(ex: McDException) {
        wrapper.trackLogout(
                AccountLogoutBreadcrumb(
                    AccountLogoutBreadcrumb.UserFlow.TermsAndConditionInterstitial,
                    fragment.requireActivity().javaClass,
                    ex.errorCode
                )
            )
        // The fragment continues the same way as on success, so a failed logout does not block the
        // flow.
        fragment.handleLogoutResponse(flag)
        // This runs after the fragment callback and is given an empty message.
        PerfAnalyticsInteractor.getInstance().recordException(ex, "")
    }
}
