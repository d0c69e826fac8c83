/*
 * Keeps one cached answer to favorite requests as a Realm object. The object holds a list of
 * FavoriteResponse items stored under the hash of the request URL, with a Date and an optional
 * ETag. Callers read and write it only through the RequestMapper getters and setters.
 */
package com.ralnotra.androidsdk.favorite.network.mapper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RequestMapper;
import com.ralnotra.androidsdk.favorite.network.model.FavoriteResponse;

import io.realm.RealmList;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.annotations.Required;

import java.util.Date;

/**
 * Stores a response of FavoriteResponse requests under the hash of their URL, with its expiry time and ETag.
 */
@RealmClass
public class RequestMapperFavorite implements RequestMapper<FavoriteResponse> {

    /**
     * Primary key, so the store keeps at most one row for each URL hash.
     */
    @PrimaryKey
    @Required
    private String urlHash;

    @Nullable
    private String eTag;

    @Required
    private Date ttl;

    /**
     * Excluded and set to -1, so getMaxAge returns -1 because the class has no setter for it.
     */
    @Exclude
    private long _maxAge = -1;

    private RealmList<FavoriteResponse> cachedResponse;

    @NonNull
    @Override
    public RealmList<FavoriteResponse> getCachedResponse() {
        // Passes the stored list through the inherited RequestMapper helper instead of returning
        // the field as it is.
        return getCachedResponse(cachedResponse);
    }

    @Override
    public void setCachedResponse(@NonNull final RealmList<FavoriteResponse> cachedResponse) {
        this.cachedResponse = cachedResponse;
    }

    @Nullable
    @Override
    public String getETag() {
        return eTag;
    }

    @Override
    public void setETag(@Nullable final String eTag) {
        this.eTag = eTag;
    }

    @NonNull
    @Override
    public Date getTtl() {
        return ttl;
    }

    @Override
    public void setTtl(@NonNull final Date ttl) {
        this.ttl = ttl;
    }

    @NonNull
    @Override
    public String getUrlHash() {
        return urlHash;
    }

    @Override
    public void setUrlHash(@NonNull final String urlHash) {
        this.urlHash = urlHash;
    }

    @Override
    public long getMaxAge() {
        return _maxAge;
    }
}
