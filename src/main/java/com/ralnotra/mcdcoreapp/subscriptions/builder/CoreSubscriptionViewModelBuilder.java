package com.ralnotra.mcdcoreapp.subscriptions.builder;

import android.content.Context;

import com.ralnotra.androidsdk.account.network.model.CustomerSubscription;
import com.ralnotra.mcdcoreapp.R;
import com.ralnotra.mcdcoreapp.common.ApplicationContext;
import com.ralnotra.mcdcoreapp.subscriptions.model.SubscriptionModel;

/**
 * The default view model builder (named by SubscriptionHelper when the market configures none):
 * the profile-marketing texts of the app, and opted in meaning an opt-in status of "Y".
 */
public class CoreSubscriptionViewModelBuilder implements SubscriptionViewModelBuilder {

    @Override
    public SubscriptionModel getProfileMarketingModel() {
        Context context = ApplicationContext.getContext();
        SubscriptionModel model = new SubscriptionModel();
        model.setTitle(context.getString(R.string.privacy_profile_marketing_title));
        model.setDescription(context.getString(R.string.privacy_profile_marketing_description));
        model.setTextAllowProfiling(true);
        return model;
    }

    @Override
    public boolean isSubscriptionOptedIn(CustomerSubscription subscription) {
        return subscription != null && "Y".equalsIgnoreCase(subscription.getOptInStatus());
    }
}
