/*
 * Caches a ParentOffer answer as a Realm object keyed by the hash of its request URL, keeping the
 * ETag, the expiry date and the OfferParam the request was made with. Besides the RequestMapper
 * accessors it has getRequestParam and setRequestParam, which carry no @Override, and a urlHash
 * and a ttl must be set before saving because both are @Required.
 */
package com.ralnotra.androidsdk.offer.network.mapper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RequestMapper;
import com.ralnotra.androidsdk.offer.network.model.OfferParam;
import com.ralnotra.androidsdk.offer.network.model.ParentOffer;

import io.realm.RealmList;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.annotations.Required;

import java.util.Date;

/**
 * Caches the ParentOffer answer of one request (by the hash of its URL) with the parameters it was requested with, with its ETag and expiry.
 */
@RealmClass
public class RequestMapperOffer implements RequestMapper<ParentOffer> {

    /**
     * Primary key, so this class holds one cached answer per URL hash.
     */
    @PrimaryKey
    @Required
    private String urlHash;

    private RealmList<ParentOffer> cachedResponse;

    @Nullable
    private String eTag;

    @Required
    private Date ttl;

    private OfferParam requestParam;

    @Exclude
    private long _createdOn = new Date().getTime();

    @Exclude
    private long _maxAge = -1;

    @NonNull
    @Override
    public RealmList<ParentOffer> getCachedResponse() {
        // Routes the stored list through the RequestMapper list overload.
        return getCachedResponse(cachedResponse);
    }

    @Override
    public void setCachedResponse(@NonNull RealmList<ParentOffer> cachedResponse) {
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

    @Nullable
    public OfferParam getRequestParam() {
        return requestParam;
    }

    public void setRequestParam(@NonNull OfferParam requestParam) {
        this.requestParam = requestParam;
    }

}
