/*
 * Callback contract for wallet linking: success with the linked PaymentWallet, failure as
 * McDException, or success carrying both the wallet and a linked PaymentCard.
 */
package com.ralnotra.payments.ui.view;

import com.ralnotra.androidsdk.account.network.model.PaymentCard;
import com.ralnotra.androidsdk.account.network.model.PaymentWallet;
import com.ralnotra.androidsdk.core.McDException;

public interface LinkPaymentWalletHandler {
    void onWalletLinked(PaymentWallet wallet);

    void onWalletError(McDException exception);

    void onWalletAndCardLinked(PaymentWallet wallet, PaymentCard card);
}
