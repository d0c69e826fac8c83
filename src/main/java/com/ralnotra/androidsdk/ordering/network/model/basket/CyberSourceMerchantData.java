/*
 * Holds the merchant ID and merchant reference, read from JSON by Gson and kept by Realm. Both are
 * plain strings stored as given, and either is null when the JSON leaves it out. Like the basket
 * models, it keeps an excluded creation time and expiry in epoch milliseconds; setTtl computes the
 * expiry from the creation time held when it is called.
 */
package com.ralnotra.androidsdk.ordering.network.model.basket;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.annotations.RealmClass;

import java.util.Date;

/**
 * The merchant data the payment page needs.
 */
@RealmClass
public class CyberSourceMerchantData implements RootStorage {

    @SerializedName("merchantId")
    private String merchantId;

    @SerializedName("merchantReference")
    private String merchantReference;

    @Exclude
    private long _createdOn = new Date().getTime();

    @Exclude
    private long _maxAge = -1;

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getMerchantReference() {
        return merchantReference;
    }

    public void setMerchantReference(String merchantReference) {
        this.merchantReference = merchantReference;
    }

    public void setCreatedOn(@NonNull Date date) {
        _createdOn = date.getTime();
    }

    public void setMaxAge(@NonNull Date date) {
        _maxAge = date.getTime();
    }

    @Override
    public long getMaxAge() {
        return _maxAge;
    }

    /**
     * A later setMaxAge overwrites this result.
     */
    public void setTtl(long ttl) {
        _maxAge = getMaxAge(_createdOn, ttl);
    }
}
