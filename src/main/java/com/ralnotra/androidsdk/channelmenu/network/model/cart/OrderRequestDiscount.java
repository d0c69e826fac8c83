/*
 * Holds one discount entry of an order request as Gson reads it from the JSON keys named on each
 * field, and as a Realm class it can also be stored. Besides the payload it keeps a creation time
 * and a max age for RootStorage. The constructor stamps the creation time from the current clock
 * and sets the max age to -1, and the setters below change them.
 */
package com.ralnotra.androidsdk.channelmenu.network.model.cart;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.annotations.RealmClass;

import java.util.Date;

@RealmClass
public class OrderRequestDiscount implements RootStorage {

    @SerializedName("reference")
    private Reference reference;
    @SerializedName("b64SourceMetaData")
    private String b64SourceMetaData;
    @SerializedName("priority")
    private Long priority;
    /**
     * These flags arrive as text, not booleans, and this class stores them as they are without
     * parsing.
     */
    @SerializedName("isActive")
    private String isActive;
    @SerializedName("isApplicable")
    private String isApplicable;
    @SerializedName("isAutoApplied")
    private String isAutoApplied;
    @SerializedName("calculateDiscount")
    private String calculateDiscount;

    @Exclude
    private long _createdOn;
    @Exclude
    private long _maxAge;

    /**
     * Every payload field starts null, so a key missing from the JSON stays null when Gson builds
     * the object through this constructor.
     */
    public OrderRequestDiscount() {
        Date date = new Date();
        _createdOn = date.getTime();
        _maxAge = -1;
        reference = null;
        b64SourceMetaData = null;
        priority = null;
        isActive = null;
        isApplicable = null;
        isAutoApplied = null;
        calculateDiscount = null;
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

    public Reference getReference() {
        return reference;
    }

    public void setReference(Reference reference) {
        this.reference = reference;
    }

    public String getIsActive() {
        return isActive;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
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

    public String getCalculateDiscount() {
        return calculateDiscount;
    }

    public void setCalculateDiscount(String calculateDiscount) {
        this.calculateDiscount = calculateDiscount;
    }

    @Override
    public long getMaxAge() {
        return _maxAge;
    }

    /**
     * Stores the given Date's epoch milliseconds directly and ignores _createdOn, so a Date at
     * 5,000 ms gives a max age of 5000.
     */
    public void setMaxAge(@NonNull Date ttl) {
        _maxAge = ttl.getTime();
    }

    /**
     * Derives the max age from the current _createdOn and ttl through the two-argument getMaxAge.
     * A later setCreatedOn does not redo this, so call setCreatedOn first.
     */
    public void setTtl(long ttl) {
        _maxAge = getMaxAge(_createdOn, ttl);
    }

    public void setCreatedOn(@NonNull Date createdOn) {
        _createdOn = createdOn.getTime();
    }
}
