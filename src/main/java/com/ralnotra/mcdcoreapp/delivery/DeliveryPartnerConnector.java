package com.ralnotra.mcdcoreapp.delivery;

import android.app.Activity;

/**
 * The delivery partner's app and sign-in, as the delivery screens use it. The delivery module loads
 * the implementation by its class name; without one, there is no partner connector.
 */
public interface DeliveryPartnerConnector {

    void initialize(Activity activity, DeliveryPartnerCredentials credentials);

    /** Forgets the partner's sign-in. */
    void clearAuthData();

    /** The partner's app is not installed or can't be opened. */
    void onPartnerAppUnavailable();
}
