/*
 * A Realm row that caches the list of CartUpdateResult objects for one request. The row is keyed
 * by urlHash and carries an optional ETag and a required ttl Date. All of this is exposed through
 * the RequestMapper getters and setters.
 */
package com.ralnotra.androidsdk.order_2_0.network.mapper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RequestMapper;
import com.ralnotra.androidsdk.order_2_0.network.model.CartUpdateResult;

import io.realm.RealmList;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.annotations.Required;

import java.util.Date;

@RealmClass
public class RequestMapperCart implements RequestMapper<CartUpdateResult> {
    @PrimaryKey
    @Required
    private String urlHash;

    private RealmList<CartUpdateResult> cachedResponse;

    private @Nullable
    String eTag;

    /**
     * Must be non-null when Realm stores the row; unlike eTag it has no nullable form.
     */
    @Required
    private Date ttl;

    @Exclude
    private long _createdOn;

    @Exclude
    private long _maxAge;

    /**
     * Stamps the creation time as epoch milliseconds; _maxAge starts at -1 and no method of this
     * class assigns it afterwards.
     */
    public RequestMapperCart() {
        setCreatedOn(new Date());
        _maxAge = -1L;
    }

    @Override
    public @NonNull
    RealmList<CartUpdateResult> getCachedResponse() {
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
    public void setCachedResponse(@NonNull RealmList<CartUpdateResult> value) {
        this.cachedResponse = value;
    }

    /**
     * Keeps only the millisecond count, so later changes to the passed Date object do not reach
     * this row.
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
