/*
 * Assembles the consent subscriptions sent at registration: a fixed base set of IDs, plus loyalty
 * IDs chosen by feature flags. Each ID is resolved through SubscriptionHelper, using the user's
 * choice from the map, or true when the map lacks that ID. The privacy, email-marketing and
 * personalized-offer builders return null, so only registration produces a list here.
 */
package com.ralnotra.app.subscriptions.builder

import com.ralnotra.account.util.SubscriptionHelper
import com.ralnotra.androidsdk.account.network.model.CustomerSubscription
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.subscriptions.builder.SubscriptionBuilder

class USSubscriptionBuilder : SubscriptionBuilder {


    override fun buildRegistrationSubscriptions(subscriptionsMap: Map<String, Boolean>): List<CustomerSubscription> {
        // Mutable because the loyalty branch appends to it; the base order is kept, so any loyalty
        // IDs always follow 11.
        val subscriptions: MutableList<CustomerSubscription> = mutableListOf(
                getCustomerSubscriptionById("1", subscriptionsMap),
                getCustomerSubscriptionById("2", subscriptionsMap),
                getCustomerSubscriptionById("3", subscriptionsMap),
                getCustomerSubscriptionById("4", subscriptionsMap),
                getCustomerSubscriptionById("5", subscriptionsMap),
                getCustomerSubscriptionById("7", subscriptionsMap),
                getCustomerSubscriptionById("10", subscriptionsMap),
                getCustomerSubscriptionById("11", subscriptionsMap)
        )

        // The CCPA flag takes precedence: when it is on, 30 is added along with 24 and 25, and the
        // loyalty check is skipped. Otherwise 24 and 25 are added only when loyalty is on and
        // pilot mode is off.
        if (DataSourceHelper.getAccountProfileInteractor().isCCPARRLoyaltyEnabled) {
            subscriptions.add(getCustomerSubscriptionById("24", subscriptionsMap))
            subscriptions.add(getCustomerSubscriptionById("25", subscriptionsMap))
            subscriptions.add(getCustomerSubscriptionById("30", subscriptionsMap))
        }
        else if (DataSourceHelper.getDealLoyaltyModuleInteractor().isLoyaltyEnabled && !DataSourceHelper.getDealLoyaltyModuleInteractor().isLoyaltyPilotModeEnabled) {
            subscriptions.add(getCustomerSubscriptionById("24", subscriptionsMap))
            subscriptions.add(getCustomerSubscriptionById("25", subscriptionsMap))
        }

        return subscriptions
    }

    override fun buildPrivacySettingsSubscriptions(subscriptions: MutableList<CustomerSubscription>, toggleStatus: Boolean): MutableList<CustomerSubscription>? {
        return null
    }

    override fun buildEmailMarketingSubscriptions(subscriptions: MutableList<CustomerSubscription>, toggleStatus: Boolean): MutableList<CustomerSubscription>? {
        return null
    }

    override fun buildPersonalizedOfferSubscriptions(subscriptions: MutableList<CustomerSubscription>, toggleStatus: Boolean): MutableList<CustomerSubscription>? {
        return null
    }

    /**
     * Example: with the map {"3" to false}, ID 3 gets false and ID 4, which is absent, gets true.
     * The !! assertions throw NullPointerException if the helper returns null.
     */
    fun getCustomerSubscriptionById(subscriptionId: String, subscriptionsMap: Map<String, Boolean>): CustomerSubscription {

        return if (subscriptionsMap.containsKey(subscriptionId)) {
            SubscriptionHelper.getCustomerSubscription(subscriptionId, subscriptionsMap[subscriptionId]!!)!!
        } else {
            SubscriptionHelper.getCustomerSubscription(subscriptionId, true)!!
        }

    }
}
