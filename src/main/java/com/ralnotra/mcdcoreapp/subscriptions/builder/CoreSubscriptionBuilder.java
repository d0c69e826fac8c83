package com.ralnotra.mcdcoreapp.subscriptions.builder;

import com.ralnotra.androidsdk.account.network.model.CustomerSubscription;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The builder of a market that configures none: one subscription per entry of the map, opted in
 * ("Y") or out ("N") as the map says; the privacy-settings changes keep the subscriptions as they
 * are.
 */
public class CoreSubscriptionBuilder implements SubscriptionBuilder {

    @Override
    public List<CustomerSubscription> buildRegistrationSubscriptions(Map<String, Boolean> subscriptionsMap) {
        List<CustomerSubscription> subscriptions = new ArrayList<>();
        if (subscriptionsMap == null) {
            return subscriptions;
        }
        for (Map.Entry<String, Boolean> entry : subscriptionsMap.entrySet()) {
            if (entry.getKey() == null || entry.getKey().isEmpty()) {
                continue;
            }
            CustomerSubscription subscription = new CustomerSubscription();
            subscription.setSubscriptionId(entry.getKey());
            subscription.setOptInStatus(Boolean.TRUE.equals(entry.getValue()) ? "Y" : "N");
            subscriptions.add(subscription);
        }
        return subscriptions;
    }

    @Override
    public List<CustomerSubscription> buildPrivacySettingsSubscriptions(List<CustomerSubscription> subscriptions, boolean toggleStatus) {
        return subscriptions;
    }

    @Override
    public List<CustomerSubscription> buildEmailMarketingSubscriptions(List<CustomerSubscription> subscriptions, boolean toggleStatus) {
        return subscriptions;
    }

    @Override
    public List<CustomerSubscription> buildPersonalizedOfferSubscriptions(List<CustomerSubscription> subscriptions, boolean toggleStatus) {
        return subscriptions;
    }
}
