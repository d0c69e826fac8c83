/*
 * Records one audit result: the long offerId it concerns, its audit type and its status, plus a
 * creation time and max age for caching. It is the element type of OfferAuditResponse's list.
 */
package com.ralnotra.androidsdk.offer.network.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.annotations.RealmClass;

import java.util.Date;

/**
 * One recorded deal audit.
 */
@RealmClass
public class OfferAudit implements RootStorage {

    /**
     * Uses the same long ID type as Offer's offerId, so the two can be compared directly.
     */
    @SerializedName("offerId")
    private long offerId;

    /**
     * Audit type and status are free strings; no set of values is enforced here.
     */
    @SerializedName("auditType")
    private String auditType;

    @SerializedName("status")
    private String status;

    @Exclude
    private long _createdOn = new Date().getTime();

    @Exclude
    private long _maxAge = -1;

    public long getOfferId() {
        return offerId;
    }

    public void setOfferId(long offerId) {
        this.offerId = offerId;
    }

    public String getAuditType() {
        return auditType;
    }

    public void setAuditType(String auditType) {
        this.auditType = auditType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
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
     * The new max age comes from ttl and the creation time held at this moment; a later
     * setCreatedOn does not recompute it.
     */
    public void setTtl(long ttl) {
        _maxAge = getMaxAge(_createdOn, ttl);
    }
}
