/*
 * Holds one promotion as Gson reads it from the JSON keys named on each field, and as a Realm
 * class it can also be stored. Besides its Reference and text flags it carries two lookup lists,
 * one of PromotionProduct entries and one of ProductChoice entries. The constructor sets the
 * payload to null but gives the two lists new empty RealmLists, and it stamps the creation time.
 * setTtl and setMaxAge then set the max age that RootStorage reads.
 */
package com.ralnotra.androidsdk.channelmenu.network.model.cart;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.RealmList;
import io.realm.annotations.RealmClass;

import java.util.Date;

@RealmClass
public class Promotion implements RootStorage {

    @SerializedName("reference")
    private Reference reference;
    /**
     * Starts as an empty list, so code can iterate it without a null check unless
     * setAdditionalProductLookup stores null.
     */
    @SerializedName("additionalProductLookup")
    private RealmList<PromotionProduct> additionalProductLookup;
    @SerializedName("additionalChoiceMenuLookup")
    private RealmList<ProductChoice> additionalChoiceMenuLookup;
    @SerializedName("b64SourceMetaData")
    private String b64SourceMetaData;
    @SerializedName("priority")
    private Long priority;
    /**
     * These flags, like canAdd, suggestiveSell and updateCart, are kept as raw text, and nothing
     * here turns them into booleans.
     */
    @SerializedName("isActive")
    private String isActive;
    @SerializedName("canAdd")
    private String canAdd;
    @SerializedName("isApplicable")
    private String isApplicable;
    @SerializedName("isAutoApplied")
    private String isAutoApplied;
    @SerializedName("suggestiveSell")
    private String suggestiveSell;
    @SerializedName("updateCart")
    private String updateCart;

    /**
     * Epoch milliseconds of creation, stamped by the constructor, and setTtl is the only reader.
     */
    @Exclude
    private long _createdOn;
    /**
     * Starts at -1 and is what getMaxAge returns until setMaxAge or setTtl replaces it.
     */
    @Exclude
    private long _maxAge;

    public Promotion() {
        Date date = new Date();
        _createdOn = date.getTime();
        _maxAge = -1;
        reference = null;
        b64SourceMetaData = null;
        priority = null;
        isActive = null;
        canAdd = null;
        isApplicable = null;
        isAutoApplied = null;
        suggestiveSell = null;
        updateCart = null;
        // Unlike the other fields, these begin empty rather than null, so a JSON body without
        // these keys still yields lists of size 0.
        additionalProductLookup = new RealmList<PromotionProduct>();
        additionalChoiceMenuLookup = new RealmList<ProductChoice>();
    }

    public String getB64SourceMetaData() {
        return b64SourceMetaData;
    }

    public void setB64SourceMetaData(String b64SourceMetaData) {
        this.b64SourceMetaData = b64SourceMetaData;
    }

    public Long getPriority() {
        return priority;
    }

    public void setPriority(Long priority) {
        this.priority = priority;
    }

    public String getIsActive() {
        return isActive;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public String getCanAdd() {
        return canAdd;
    }

    public void setCanAdd(String canAdd) {
        this.canAdd = canAdd;
    }

    public Reference getReference() {
        return reference;
    }

    public void setReference(Reference reference) {
        this.reference = reference;
    }

    public RealmList<PromotionProduct> getAdditionalProductLookup() {
        return additionalProductLookup;
    }

    /**
     * Replaces the list reference outright, so a null argument undoes the empty-list default.
     */
    public void setAdditionalProductLookup(RealmList<PromotionProduct> additionalProductLookup) {
        this.additionalProductLookup = additionalProductLookup;
    }

    public RealmList<ProductChoice> getAdditionalChoiceMenuLookup() {
        return additionalChoiceMenuLookup;
    }

    public void setAdditionalChoiceMenuLookup(RealmList<ProductChoice> additionalChoiceMenuLookup) {
        this.additionalChoiceMenuLookup = additionalChoiceMenuLookup;
    }

    public String getIsApplicable() {
        return isApplicable;
    }

    public void setIsApplicable(String isApplicable) {
        this.isApplicable = isApplicable;
    }

    public String getIsAutoApplied() {
        return isAutoApplied;
    }

    public void setIsAutoApplied(String isAutoApplied) {
        this.isAutoApplied = isAutoApplied;
    }

    public String getSuggestiveSell() {
        return suggestiveSell;
    }

    public void setSuggestiveSell(String suggestiveSell) {
        this.suggestiveSell = suggestiveSell;
    }

    public String getUpdateCart() {
        return updateCart;
    }

    public void setUpdateCart(String updateCart) {
        this.updateCart = updateCart;
    }

    @Override
    public long getMaxAge() {
        return _maxAge;
    }

    /**
     * Uses the Date's epoch milliseconds as the max age directly, so a Date at 60,000 ms gives
     * 60000 no matter when the object was created.
     */
    public void setMaxAge(@NonNull Date ttl) {
        _maxAge = ttl.getTime();
    }

    /**
     * Passes the current _createdOn and ttl to the two-argument getMaxAge, so call setCreatedOn
     * beforehand if the creation time must change.
     */
    public void setTtl(long ttl) {
        _maxAge = getMaxAge(_createdOn, ttl);
    }

    /**
     * Changes only _createdOn, so a max age set earlier keeps its value.
     */
    public void setCreatedOn(@NonNull Date createdOn) {
        _createdOn = createdOn.getTime();
    }
}
