/*
 * Realm cache entry holding the Product list of one catalog request, stored under the hash of the
 * request URL with the ETag and expiry of that response. Unlike the other mappers, its element
 * type is Product rather than a type named after the request. The list is read back through the
 * RequestMapper interface's getCachedResponse overload; the other accessors pass values through
 * unchanged.
 */
package com.ralnotra.androidsdk.ordering.network.mapper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RequestMapper;
import com.ralnotra.androidsdk.ordering.network.model.catalog.Product;

import io.realm.RealmList;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.annotations.Required;

import java.util.Date;

/**
 * Caches the products of one restaurant catalog request (by the hash of its URL), with its ETag and expiry.
 */
@RealmClass
public class RequestMapperRestaurantCatalog implements RequestMapper<Product> {

    @PrimaryKey
    @Required
    private String urlHash;

    private RealmList<Product> cachedResponse;

    @Nullable
    private String eTag;

    /**
     * Required date: Realm won't save the object with a null expiry, so set it before writing.
     */
    @Required
    private Date ttl;

    @Exclude
    private long _createdOn = new Date().getTime();

    @Exclude
    private long _maxAge = -1;

    @NonNull
    @Override
    public RealmList<Product> getCachedResponse() {
        // Passes the raw field, which is null until setCachedResponse runs, to the interface
        // overload.
        return getCachedResponse(cachedResponse);
    }

    @Override
    public void setCachedResponse(@NonNull RealmList<Product> cachedResponse) {
        this.cachedResponse = cachedResponse;
    }

    @NonNull
    @Override
    public Date getTtl() {
        return ttl;
    }

    @Override
    public void setTtl(@NonNull Date ttl) {
        this.ttl = ttl;
    }

    @NonNull
    @Override
    public String getUrlHash() {
        return urlHash;
    }

    @Override
    public void setUrlHash(@NonNull String urlHash) {
        this.urlHash = urlHash;
    }

    @Nullable
    @Override
    public String getETag() {
        return eTag;
    }

    @Override
    public void setETag(@Nullable String eTag) {
        this.eTag = eTag;
    }

}
