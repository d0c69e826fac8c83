/*
 * Picks the subscription builder anew on each call: the class named in the configuration if it
 * instantiates as a SubscriptionBuilder, otherwise the core builder.
 */
package com.ralnotra.mcdcoreapp.subscriptions.builder;

import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager;
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils;

/**
 * Chooses the market's subscription builder: the class named by the configuration
 * ("GDPR.subscriptionBuilderImplementation"), or {@link CoreSubscriptionBuilder}.
 */
public final class SubscriptionDirector {

    static final String CONFIG_BUILDER = "GDPR.subscriptionBuilderImplementation";

    private SubscriptionDirector() {
    }

    public static SubscriptionBuilder getBuilder() {
        String className = AppConfigurationManager.getInstance().getStringForKey(CONFIG_BUILDER);
        Object configured = className == null || className.isEmpty() ? null : AppCoreUtils.getClassInstance(className);
        // A null lookup or an object of another type fails instanceof, so the core builder is used
        // instead of a failing cast.
        if (configured instanceof SubscriptionBuilder) {
            return (SubscriptionBuilder) configured;
        }
        return new CoreSubscriptionBuilder();
    }
}
