/*
 * Sends account breadcrumbs to the shared PerfAnalyticsInteractor instance. Logout breadcrumbs go
 * out as their analytics map. Profile breadcrumbs are first given the customer's subscription
 * opt-in map and are then logged through the profile-specific call.
 */
package com.ralnotra.mcdcoreapp.performanalytics

import com.ralnotra.androidsdk.account.network.model.CustomerProfile
import com.ralnotra.mcdcoreapp.performanalytics.breadcrumbs.AccountLogoutBreadcrumb
import com.ralnotra.mcdcoreapp.performanalytics.breadcrumbs.AccountProfileBreadcrumb

class AccountAnalyticsWrapper : AccountAnalyticsBreadcrumb {

    override fun trackLogout(accountLogoutBreadcrumb: AccountLogoutBreadcrumb) {
        PerfAnalyticsInteractor.getInstance().logBreadcrumb("AccountLogout", accountLogoutBreadcrumb.toAnalyticsMap())
    }

    override fun trackProfile(customerProfile: CustomerProfile?, accountProfileBreadcrumb: AccountProfileBreadcrumb) {
        val subscriptionIds = mapSubscriptions(customerProfile)
        accountProfileBreadcrumb.setSubscriptionIds(subscriptionIds)
        PerfAnalyticsInteractor.getInstance().logProfileBreadcrumb("AccountProfile", accountProfileBreadcrumb.toMap())
    }

    /**
     * Builds subscriptionId to optInStatus pairs, and a later duplicate subscriptionId overwrites
     * an earlier one; a null profile yields null rather than an empty map.
     */
    fun mapSubscriptions(customerProfile: CustomerProfile?): Map<String, String>? =
        customerProfile?.let { profile ->
            profile.subscriptions.associate { it.subscriptionId to it.optInStatus }.toMap()
        }
}
