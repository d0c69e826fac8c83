/*
 * Receives the result of a single asynchronous call that yields a subscriptions configuration
 * string, and always finishes by asking the authenticator to complete loyalty enrollment. On
 * success, the profile's loyalty subscriptions are either added from the parsed configuration or
 * updated in place. The profile is then saved before completion.
 */
package com.ralnotra.account.util

import com.ralnotra.androidsdk.account.network.model.CustomerProfile
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.mcdcoreapp.performanalytics.breadcrumbs.AccountProfileBreadcrumb
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

class LoyaltyEnrollmentObserver(private val outer: AccountAuthenticatorImplementation,
                                val customerProfile: CustomerProfile,
                                val existingUserLoyaltyEnrolled: Boolean) : SingleObserver<String> {

    @AfterGTel
    override fun onSubscribe(d: Disposable) {
        McDLog.logMessage("Un-used Method")
    }

    @AfterErrorGTel
    override fun onError(e: Throwable) {
        // A failure skips the subscription changes and the profile update, but still completes
        // enrollment with the same profile and flag.
        outer.completeLoyaltyEnrollment(customerProfile, existingUserLoyaltyEnrolled)
    }

    @AfterGTel
    override fun onSuccess(configSubscriptionList: String) {
        if (!outer.hasLoyaltySubscriptions(customerProfile)) {
            val customerSubscription = SubscriptionHelper.getSubscriptionsConfig(configSubscriptionList)
            AccountHelper.addLoyaltySubscriptionsIfNeeded(customerProfile, customerSubscription)
        } else {
            AccountHelper.updateLoyaltySubscriptionsIfNeeded(customerProfile)
        }
        outer.updateProfile(customerProfile, AccountProfileBreadcrumb.ProfileUserFlow.AutoLoyaltyEnrollment)
        outer.completeLoyaltyEnrollment(customerProfile, existingUserLoyaltyEnrolled)
    }
}
