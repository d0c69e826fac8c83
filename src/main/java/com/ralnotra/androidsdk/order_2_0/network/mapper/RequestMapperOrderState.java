/*
 * A Realm row that caches the list of OrderState objects for one request. It is keyed by urlHash
 * and holds an optional ETag and a required ttl Date. Its fields and accessors mirror the cart
 * mapper, differing only in the element type of the cached list.
 */
package com.ralnotra.androidsdk.order_2_0.network.mapper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RequestMapper;
import com.ralnotra.androidsdk.order_2_0.network.model.OrderState;

import io.realm.RealmList;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.annotations.Required;

import java.util.Date;

@RealmClass
public class RequestMapperOrderState implements RequestMapper<OrderState> {
    @PrimaryKey
    @Required
    private String urlHash;

    private RealmList<OrderState> cachedResponse;

    private @Nullable
    String eTag;

    /**
     * Realm refuses a null value here, so setTtl must run before the row is stored.
     */
    @Required
    private Date ttl;

    @Exclude
    private long _createdOn;

    @Exclude
    private long _maxAge;

    /**
     * Records the current time in epoch milliseconds; _maxAge starts at -1 and nothing in this
     * class changes it later.
     */
    public RequestMapperOrderState() {
        setCreatedOn(new Date());
        _maxAge = -1L;
    }

    @Override
    public @NonNull
    RealmList<OrderState> getCachedResponse() {
        return cachedResponse;
    }

    @Override
    public @Nullable
    String getETag() {
        return eTag;
    }

    @Override
    public @NonNull
    Date getTtl() {
        return ttl;
    }

    @Override
    public @NonNull
    String getUrlHash() {
        return urlHash;
    }

    @Override
    public void setCachedResponse(@NonNull RealmList<OrderState> value) {
        this.cachedResponse = value;
    }

    /**
     * Copies the millisecond value, so later changes to the Date argument leave _createdOn
     * untouched.
     */
    public void setCreatedOn(@NonNull Date createdOn) {
        this._createdOn = createdOn.getTime();
    }

    @Override
    public void setETag(@Nullable String eTag) {
        this.eTag = eTag;
    }

    @Override
    public void setTtl(@NonNull Date ttl) {
        this.ttl = ttl;
    }

    @Override
    public void setUrlHash(@NonNull String urlHash) {
        this.urlHash = urlHash;
    }
}
