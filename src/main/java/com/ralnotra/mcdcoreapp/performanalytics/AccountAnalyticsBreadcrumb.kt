/*
 * Declares one reporting call per kind of account breadcrumb; each call receives the breadcrumb
 * object that describes that request.
 */
package com.ralnotra.mcdcoreapp.performanalytics

import com.ralnotra.androidsdk.account.network.model.CustomerProfile
import com.ralnotra.mcdcoreapp.performanalytics.breadcrumbs.AccountLogoutBreadcrumb
import com.ralnotra.mcdcoreapp.performanalytics.breadcrumbs.AccountProfileBreadcrumb

/**
 * Reports the account's breadcrumbs (sign-out and profile requests) to performance analytics.
 */
interface AccountAnalyticsBreadcrumb {

    fun trackLogout(accountLogoutBreadcrumb: AccountLogoutBreadcrumb)

    /**
     * customerProfile is nullable, but the breadcrumb itself is always given.
     */
    fun trackProfile(customerProfile: CustomerProfile?, accountProfileBreadcrumb: AccountProfileBreadcrumb)
}
