package com.ralnotra.mcdcoreapp.util

import com.ralnotra.androidsdk.account.network.model.CustomerProfile

/**
 * Reads a subscription's opt-in from a customer profile.
 */
object SubscriptionUtil {

    /**
     * True when the profile's subscription with the id is opted in ("Y"), false when it is not;
     * null without a profile or without that subscription.
     */
    @JvmStatic
    fun getSubscriptionStatus(customerProfile: CustomerProfile?, subscriptionId: String): Boolean? {
        val subscription = customerProfile?.subscriptions?.firstOrNull { it.subscriptionId == subscriptionId }
            ?: return null
        return "Y".equals(subscription.optInStatus, ignoreCase = true)
    }
}
