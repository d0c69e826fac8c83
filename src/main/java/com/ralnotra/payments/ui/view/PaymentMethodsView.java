/*
 * View contract for the payment-methods screen: error display, optionally with HTTP performance
 * details, wallet and list-item selection callbacks, and a hook for launching an Intent.
 */
package com.ralnotra.payments.ui.view;

import android.content.Intent;

import com.ralnotra.androidsdk.account.network.model.PaymentWallet;
import com.ralnotra.androidsdk.core.McDException;
import com.ralnotra.mcdcoreapp.listeners.PerfHttpErrorInfo;

public interface PaymentMethodsView {
    void showErrorMessage(McDException exception);

    void showHttpError(McDException exception, PerfHttpErrorInfo perfHttpErrorInfo);

    void onWalletSelected(PaymentWallet paymentWallet);

    /**
     * The selected item arrives as an untyped Object with its list position, so implementations
     * must check its type before use.
     */
    void onItemSelected(Object object, int position);

    void startIntent(Intent intent);
}
