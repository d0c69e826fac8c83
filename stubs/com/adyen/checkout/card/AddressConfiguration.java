// Stand-in for Adyen Checkout (the served 4.8.0 lacks members the app calls): a plain stand-in that
// lets the app's code run; it takes no payment: every payment step ends in an error (declined).
package com.adyen.checkout.card;

import java.util.List;

/** Which billing address fields the card form asks for. */
public abstract class AddressConfiguration {

    AddressConfiguration() {
    }

    /** Only the postal code. */
    public static final class PostalCode extends AddressConfiguration {

        public PostalCode(AddressFieldPolicy policy) {
        }
    }

    /** Whether the address fields must be filled in. */
    public abstract static class AddressFieldPolicy {

        AddressFieldPolicy() {
        }

        /** Optional for the listed card types, required for the others. */
        public static final class OptionalForCardTypes extends AddressFieldPolicy {

            public OptionalForCardTypes(List<String> cardTypes) {
            }
        }
    }
}
