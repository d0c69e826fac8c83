// Stand-in for Adyen Checkout (the served 4.8.0 lacks members the app calls): a plain stand-in that
// lets the app's code run; it takes no payment: every payment step ends in an error (declined).
package com.adyen.checkout.redirect;

import com.adyen.checkout.core.api.Environment;
import java.util.Locale;

public final class RedirectConfiguration {

    private RedirectConfiguration() {
    }

    public static final class Builder {

        public Builder(Locale shopperLocale, Environment environment, String clientKey) {
        }

        public RedirectConfiguration build() {
            return new RedirectConfiguration();
        }
    }
}
