package com.ralnotra.mcdcoreapp.subscriptions.builder;

import com.ralnotra.androidsdk.account.network.model.CustomerSubscription;
import com.ralnotra.mcdcoreapp.subscriptions.model.SubscriptionModel;

/**
 * What the privacy settings show for a subscription, and how they read its state.
 */
public interface SubscriptionViewModelBuilder {

    /** The texts of the "allow profile marketing" toggle. */
    SubscriptionModel getProfileMarketingModel();

    /** @return whether the customer opted in to the subscription (false for none) */
    boolean isSubscriptionOptedIn(CustomerSubscription subscription);
}
