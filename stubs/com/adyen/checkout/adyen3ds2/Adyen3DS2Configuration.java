// Stand-in for Adyen Checkout (the served 4.8.0 lacks members the app calls): a plain stand-in that
// lets the app's code run; it takes no payment: every payment step ends in an error (declined).
package com.adyen.checkout.adyen3ds2;

import com.adyen.checkout.core.api.Environment;
import java.util.Locale;

public final class Adyen3DS2Configuration {

    private Adyen3DS2Configuration() {
    }

    public static final class Builder {

        public Builder(Locale shopperLocale, Environment environment, String clientKey) {
        }

        public Adyen3DS2Configuration build() {
            return new Adyen3DS2Configuration();
        }
    }
}
