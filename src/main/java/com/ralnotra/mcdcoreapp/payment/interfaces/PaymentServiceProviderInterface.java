package com.ralnotra.mcdcoreapp.payment.interfaces;

import com.ralnotra.androidsdk.account.network.model.PaymentWallet;

/**
 * A payment provider (its SDK wrapper, named in the market's payment provider configs) that adds
 * a card to the customer's wallet.
 */
public interface PaymentServiceProviderInterface {
    void setPaymentWallet(PaymentWallet paymentWallet);

    void addCard(Object inputModel, PaymentOperationCallback<Object> callback);
}
