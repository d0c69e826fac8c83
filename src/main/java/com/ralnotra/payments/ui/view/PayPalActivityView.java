/*
 * View contract for a PayPal flow: it receives an AccountRedirectResult on success or an
 * McDException to show on error.
 */
package com.ralnotra.payments.ui.view;

import com.ralnotra.androidsdk.account.network.model.AccountRedirectResult;
import com.ralnotra.androidsdk.core.McDException;

public interface PayPalActivityView {
    void onPayPalResult(AccountRedirectResult result);

    void showPayPalError(McDException exception);
}
