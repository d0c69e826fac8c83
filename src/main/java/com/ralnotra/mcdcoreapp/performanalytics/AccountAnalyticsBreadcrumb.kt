package com.ralnotra.mcdcoreapp.performanalytics

import com.ralnotra.androidsdk.account.network.model.CustomerProfile
import com.ralnotra.mcdcoreapp.performanalytics.breadcrumbs.AccountLogoutBreadcrumb
import com.ralnotra.mcdcoreapp.performanalytics.breadcrumbs.AccountProfileBreadcrumb

/**
 * Breadcrumbs of the customer's account: sign-outs and the profile after a profile call.
 */
interface AccountAnalyticsBreadcrumb {

    fun trackLogout(accountLogoutBreadcrumb: AccountLogoutBreadcrumb)

    fun trackProfile(customerProfile: CustomerProfile?, accountProfileBreadcrumb: AccountProfileBreadcrumb)
}
