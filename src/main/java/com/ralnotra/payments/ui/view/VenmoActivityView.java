/*
 * View contract for a Venmo flow, shaped like the PayPal view: an AccountRedirectResult on success
 * or an McDException on error.
 */
package com.ralnotra.payments.ui.view;

import com.ralnotra.androidsdk.account.network.model.AccountRedirectResult;
import com.ralnotra.androidsdk.core.McDException;

public interface VenmoActivityView {
    void onVenmoResult(AccountRedirectResult result);

    void onVenmoError(McDException exception);
}
