/*
 * Gathers a customer's stored cards, accounts, preferred choices and providers into one
 * Realm-stored object that Gson fills from one JSON object. Its three lists hold PaymentCard,
 * PaymentAccount and PaymentProvider items, and its one PreferredPaymentMethods is a nested
 * object. getMaxAge returns -1, because nothing here assigns _maxAge.
 */
package com.ralnotra.androidsdk.account.network.model;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;
import io.realm.RealmList;
import io.realm.annotations.RealmClass;

/**
 * The customer's payment methods: cards, accounts (such as PayPal), the preferred ones and the providers.
 */
@RealmClass
public class PaymentWallet implements RootStorage {

    /**
     * Each list starts empty rather than null, so a response that omits a key still gives an empty
     * list. A key sent as JSON null sets the field to null, so code reading these lists has to
     * allow for both cases.
     */
    @SerializedName("paymentCards")
    private RealmList<PaymentCard> paymentCards = new RealmList<>();

    @SerializedName("paymentAccounts")
    private RealmList<PaymentAccount> paymentAccounts = new RealmList<>();

    /**
     * This field has no initial value, so it is null when the key is missing.
     */
    @SerializedName("preferredPaymentMethods")
    private PreferredPaymentMethods preferredPaymentMethods;

    @SerializedName("paymentProviders")
    private RealmList<PaymentProvider> paymentProviders = new RealmList<>();

    @Exclude
    private long _maxAge = -1;

    public RealmList<PaymentCard> getPaymentCards() {
        return paymentCards;
    }

    public void setPaymentCards(final RealmList<PaymentCard> paymentCards) {
        this.paymentCards = paymentCards;
    }

    public RealmList<PaymentAccount> getPaymentAccounts() {
        return paymentAccounts;
    }

    public void setPaymentAccounts(final RealmList<PaymentAccount> paymentAccounts) {
        this.paymentAccounts = paymentAccounts;
    }

    public PreferredPaymentMethods getPreferredPaymentMethods() {
        return preferredPaymentMethods;
    }

    public void setPreferredPaymentMethods(final PreferredPaymentMethods preferredPaymentMethods) {
        this.preferredPaymentMethods = preferredPaymentMethods;
    }

    public RealmList<PaymentProvider> getPaymentProviders() {
        return paymentProviders;
    }

    public void setPaymentProviders(final RealmList<PaymentProvider> paymentProviders) {
        this.paymentProviders = paymentProviders;
    }

    @Override
    public long getMaxAge() {
        return _maxAge;
    }
}
