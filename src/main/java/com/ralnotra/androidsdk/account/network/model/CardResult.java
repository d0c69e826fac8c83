/*
 * Gson- and Realm-mapped answer to adding a card: an int result code, a details object from the
 * security package for the follow-up step, and the customer's payment cards.
 */
package com.ralnotra.androidsdk.account.network.model;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;
import com.ralnotra.androidsdk.security.network.model.response.AdyenDetails;
import io.realm.RealmList;
import io.realm.annotations.RealmClass;

/**
 * The result of adding a card: the payment provider's result code, and the 3-D Secure step it asks for.
 */
@RealmClass
public class CardResult implements RootStorage {

    /**
     * A primitive int, so a response without "resultCode" leaves it at 0.
     */
    @SerializedName("resultCode")
    private int resultCode;

    @SerializedName("adyenDetails")
    private AdyenDetails adyenDetails;

    /**
     * Starts as an empty list on a new object; setPaymentCards can replace it with any list, null
     * included.
     */
    @SerializedName("paymentCards")
    private RealmList<PaymentCard> paymentCards = new RealmList<>();

    /**
     * Starts at -1; no code here assigns it again.
     */
    @Exclude
    private long _maxAge = -1;

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(final int resultCode) {
        this.resultCode = resultCode;
    }

    public AdyenDetails getAdyenDetails() {
        return adyenDetails;
    }

    public void setAdyenDetails(final AdyenDetails adyenDetails) {
        this.adyenDetails = adyenDetails;
    }

    public RealmList<PaymentCard> getPaymentCards() {
        return paymentCards;
    }

    public void setPaymentCards(final RealmList<PaymentCard> paymentCards) {
        this.paymentCards = paymentCards;
    }

    @Override
    public long getMaxAge() {
        return _maxAge;
    }
}
