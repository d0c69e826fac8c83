/*
 * Gson- and Realm-mapped answer with the same "paymentAccounts" list as AccountRedirectResult,
 * plus an int result code.
 */
package com.ralnotra.androidsdk.account.network.model;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;
import io.realm.RealmList;
import io.realm.annotations.RealmClass;

/**
 * The result of adding a Klarna account: the customer's accounts.
 */
@RealmClass
public class KlarnaRedirectResult implements RootStorage {

    /**
     * A missing "resultCode" leaves this primitive at 0, which cannot be told apart from a 0 that
     * was sent.
     */
    @SerializedName("resultCode")
    private int resultCode;

    /**
     * Starts as an empty list on a new object; setPaymentAccounts may replace it with any list or
     * with null.
     */
    @SerializedName("paymentAccounts")
    private RealmList<PaymentAccount> paymentAccounts = new RealmList<>();

    @Exclude
    private long _maxAge = -1;

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(final int resultCode) {
        this.resultCode = resultCode;
    }

    public RealmList<PaymentAccount> getPaymentAccounts() {
        return paymentAccounts;
    }

    public void setPaymentAccounts(final RealmList<PaymentAccount> paymentAccounts) {
        this.paymentAccounts = paymentAccounts;
    }

    @Override
    public long getMaxAge() {
        return _maxAge;
    }
}
