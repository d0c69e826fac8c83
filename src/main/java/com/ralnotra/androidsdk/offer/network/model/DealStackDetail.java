/*
 * Carries a restaurant's deal stack as parsed by Gson and stored in Realm: two lists of DealStack
 * entries plus the strings used for a redemption code. The codes and the expiration time stay as
 * the raw strings from JSON, and nothing in this class parses them. Cache aging works as in the
 * other models: _createdOn is fixed at construction or by setCreatedOn, and setTtl derives _maxAge
 * from it through the inherited getMaxAge overload.
 */
package com.ralnotra.androidsdk.offer.network.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.RealmList;
import io.realm.annotations.RealmClass;

import java.util.Date;

/**
 * The deal stack of a restaurant: the deals in it, those the restaurant no longer accepts, and the
 * code that redeems them (random code, bar code content, expiry).
 */
@RealmClass
public class DealStackDetail implements RootStorage {

    @SerializedName("dealStack")
    private RealmList<DealStack> dealStack;

    /**
     * Uses the same DealStack type as dealStack, so each invalidated item carries its own offer
     * IDs, name, type and error text.
     */
    @SerializedName("invalidatedItems")
    private RealmList<DealStack> invalidatedItems;

    @SerializedName("randomCode")
    private String randomCode;

    @SerializedName("barCodeContent")
    private String barCodeContent;

    /**
     * Kept as the JSON string, with no parsing here.
     */
    @SerializedName("expirationTime")
    private String expirationTime;

    @SerializedName("pId")
    private String pId;

    @Exclude
    private long _createdOn = new Date().getTime();

    @Exclude
    private long _maxAge = -1;

    public RealmList<DealStack> getDealStack() {
        return dealStack;
    }

    public void setDealStack(RealmList<DealStack> dealStack) {
        this.dealStack = dealStack;
    }

    public RealmList<DealStack> getInvalidatedItems() {
        return invalidatedItems;
    }

    public void setInvalidatedItems(RealmList<DealStack> invalidatedItems) {
        this.invalidatedItems = invalidatedItems;
    }

    public String getRandomCode() {
        return randomCode;
    }

    public void setRandomCode(String randomCode) {
        this.randomCode = randomCode;
    }

    public String getBarCodeContent() {
        return barCodeContent;
    }

    public void setBarCodeContent(String barCodeContent) {
        this.barCodeContent = barCodeContent;
    }

    public String getExpirationTime() {
        return expirationTime;
    }

    public void setExpirationTime(String expirationTime) {
        this.expirationTime = expirationTime;
    }

    public String getPId() {
        return pId;
    }

    public void setPId(String pId) {
        this.pId = pId;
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
     * Order matters here. setTtl reads _createdOn, so a later setCreatedOn leaves _maxAge based on
     * the old time.
     */
    public void setTtl(long ttl) {
        _maxAge = getMaxAge(_createdOn, ttl);
    }
}
