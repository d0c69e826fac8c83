/*
 * Carries the report made to the deal audit, naming the deal by both offer and proposition ID, the
 * restaurant by a string storeId, the audit type and the event time. Gson writes and reads each
 * field under its SerializedName key. The class keeps the same creation-time and max-age pair as
 * the other stored models.
 */
package com.ralnotra.androidsdk.offer.network.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.annotations.RealmClass;

import java.util.Date;

/**
 * What is reported to the deal audit: the deal, the restaurant and what happened.
 */
@RealmClass
public class OfferAuditInfo implements RootStorage {

    /**
     * Both IDs are longs like Offer's, so an Offer's getOfferId and getOfferPropositionId values
     * can be copied here directly.
     */
    @SerializedName("offerId")
    private long offerId;

    @SerializedName("offerPropositionId")
    private long offerPropositionId;

    /**
     * A string, while Offer lists restaurants as longs, so moving a value between the two needs a
     * conversion.
     */
    @SerializedName("storeId")
    private String storeId;

    @SerializedName("auditType")
    private String auditType;

    /**
     * The event time is a string; its format is neither fixed nor checked here.
     */
    @SerializedName("eventTime")
    private String eventTime;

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

    public long getOfferPropositionId() {
        return offerPropositionId;
    }

    public void setOfferPropositionId(long offerPropositionId) {
        this.offerPropositionId = offerPropositionId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getAuditType() {
        return auditType;
    }

    public void setAuditType(String auditType) {
        this.auditType = auditType;
    }

    public String getEventTime() {
        return eventTime;
    }

    public void setEventTime(String eventTime) {
        this.eventTime = eventTime;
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
