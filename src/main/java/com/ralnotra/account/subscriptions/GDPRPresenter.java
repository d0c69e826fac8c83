package com.ralnotra.account.subscriptions;

import com.ralnotra.androidsdk.account.network.model.CustomerProfile;

/**
 * The GDPR rules of the market and the customer's consent, for the registration and profile
 * screens.
 */
public interface GDPRPresenter {

    boolean isGDPREnabled();

    boolean isGDPRRegistrationEnabled();

    boolean isGDPRConsentGiven();

    boolean isGDPRAcknowledged();

    boolean isGDPRPreferencesAvailable();

    boolean isLoyaltyEnabled();

    boolean isLoyaltyOptInDisabled();

    void loadGDPRPreferences();

    void handleCustomerProfile(CustomerProfile customerProfile);

    void onCustomerProfileUpdated(CustomerProfile customerProfile);
}
