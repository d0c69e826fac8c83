package com.ralnotra.mcdcoreapp.subscriptions.builder;

import com.ralnotra.androidsdk.account.network.model.CustomerSubscription;

import java.util.List;
import java.util.Map;

/**
 * Builds the customer subscriptions (marketing, notifications, loyalty, privacy) that a market
 * sends with a registration or a change of the privacy settings. The subscription map holds the
 * opted-in state by subscription id.
 */
public interface SubscriptionBuilder {

    List<CustomerSubscription> buildRegistrationSubscriptions(Map<String, Boolean> subscriptionsMap);

    List<CustomerSubscription> buildPrivacySettingsSubscriptions(List<CustomerSubscription> subscriptions, boolean toggleStatus);

    List<CustomerSubscription> buildEmailMarketingSubscriptions(List<CustomerSubscription> subscriptions, boolean toggleStatus);

    List<CustomerSubscription> buildPersonalizedOfferSubscriptions(List<CustomerSubscription> subscriptions, boolean toggleStatus);
}
