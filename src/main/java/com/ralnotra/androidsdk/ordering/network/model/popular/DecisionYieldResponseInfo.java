/*
 * One decision from the popular-items response: its type as a string, the product codes chosen,
 * and optional suggested-item texts nested through DecisionSuggestedItems and DecisionTextMap.
 * Gson fills it from camelCase keys and Realm stores it, with RootStorage cache timing in
 * _createdOn and _maxAge.
 */
package com.ralnotra.androidsdk.ordering.network.model.popular;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.RealmList;
import io.realm.annotations.RealmClass;

import java.util.Date;

/**
 * One answer of the popular-items service: the product codes it decided on for a kind of decision.
 */
@RealmClass
public class DecisionYieldResponseInfo implements RootStorage {

    /**
     * A plain string, not the DecisionType enum; mapping it with DecisionType.valueOf throws
     * IllegalArgumentException for any name other than TRENDING_ITEMS or SUGGESTED_ITEMS, and
     * NullPointerException when the key was absent.
     */
    @SerializedName("decisionType")
    private String decisionType;

    /**
     * Codes arrive as strings here, while the catalog models hold product codes as long.
     */
    @SerializedName("productCodes")
    private RealmList<String> productCodes;

    @SerializedName("suggestedItems")
    private DecisionSuggestedItems suggestedItems;

    @Exclude
    private long _createdOn = new Date().getTime();

    @Exclude
    private long _maxAge = -1;

    public String getDecisionType() {
        return decisionType;
    }

    public void setDecisionType(String decisionType) {
        this.decisionType = decisionType;
    }

    public RealmList<String> getProductCodes() {
        return productCodes;
    }

    public void setProductCodes(RealmList<String> productCodes) {
        this.productCodes = productCodes;
    }

    public DecisionSuggestedItems getSuggestedItems() {
        return suggestedItems;
    }

    public void setSuggestedItems(DecisionSuggestedItems suggestedItems) {
        this.suggestedItems = suggestedItems;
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

    public void setTtl(long ttl) {
        _maxAge = getMaxAge(_createdOn, ttl);
    }
}
