/*
 * Realm cache record for a delivery order-status response, keyed by a URL hash and holding the
 * entity tag, an expiry date and the cached DeliveryOrderStatus list. OrderStatusRequest names
 * this class as its request mapper. Shared caching code uses the RequestMapper getters and setters
 * to look up, refresh and expire entries.
 */
package com.ralnotra.androidsdk.delivery.ubereats.network.mapper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RequestMapper;
import com.ralnotra.androidsdk.delivery.network.model.DeliveryOrderStatus;

import io.realm.RealmList;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.annotations.Required;

import java.util.Date;

/**
 *
 * This class is used by realm to persist the response of a delivery Order Status
 */
@RealmClass
public class RequestMapperDeliveryOrderStatus implements RequestMapper<DeliveryOrderStatus> {

    /**
     * Realm primary key: there is one stored record per hash, and a record with the same hash
     * targets the same row.
     */
    @PrimaryKey
    @Required
    private String urlHash;

    @Nullable
    private String eTag;

    /**
     * Marked required, so Realm will not store this field as null and setTtl has to be called
     * before the record is saved.
     */
    @Required
    private Date ttl;

    @Exclude
    private long _maxAge;

    @Exclude
    private long _createdOn;

    private RealmList<DeliveryOrderStatus> cachedResponse;

    public RequestMapperDeliveryOrderStatus() {
        setCreatedOn(new Date());
        // Marks the max age as unset with -1; no method here assigns another value.
        this._maxAge = -1;
    }

    @Override
    @NonNull
    public RealmList<DeliveryOrderStatus> getCachedResponse() {
        // Returns the field as stored, without the helper overload that the ETA-and-fee mapper
        // passes it through.
        return cachedResponse;
    }

    @Override
    public void setCachedResponse(@NonNull RealmList<DeliveryOrderStatus> cachedResponse) {
        this.cachedResponse = cachedResponse;
    }

    @Override
    @Nullable
    public String getETag() {
        return eTag;
    }

    @Override
    public void setETag(@Nullable String eTag) {
        this.eTag = eTag;
    }

    @Override
    @NonNull
    public Date getTtl() {
        return ttl;
    }

    @Override
    public void setTtl(@NonNull Date ttl) {
        this.ttl = ttl;
    }

    @Override
    @NonNull
    public String getUrlHash() {
        return urlHash;
    }

    @Override
    public void setUrlHash(@NonNull String urlHash) {
        this.urlHash = urlHash;
    }

    public void setCreatedOn(@NonNull Date createdOn) {
        // Converts the Date to epoch milliseconds, so the record holds a plain long timestamp.
        this._createdOn = createdOn.getTime();
    }
}
