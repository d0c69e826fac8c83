// Stand-in for Adyen Checkout (the served 4.8.0 lacks members the app calls): a plain stand-in that
// lets the app's code run; it takes no payment: every payment step ends in an error (declined).
package com.adyen.checkout.card;

import android.content.Context;
import com.adyen.checkout.core.api.Environment;
import java.util.Locale;

public final class CardConfiguration {

    private CardConfiguration() {
    }

    /** Takes the settings and keeps none of them: the stand-in card form has nothing to set. */
    public static final class Builder {

        public Builder(Context context, String clientKey) {
        }

        public Builder setEnvironment(Environment environment) {
            return this;
        }

        public Builder setShopperLocale(Locale locale) {
            return this;
        }

        /** Whether to ask for the holder's name. */
        public Builder setHolderNameRequired(boolean holderNameRequired) {
            return this;
        }

        /** Whether to offer storing the card. */
        public Builder setShowStorePaymentField(boolean showStorePaymentField) {
            return this;
        }

        /** Which billing address fields to ask for. */
        public Builder setAddressConfiguration(AddressConfiguration addressConfiguration) {
            return this;
        }

        public CardConfiguration build() {
            return new CardConfiguration();
        }
    }
}
