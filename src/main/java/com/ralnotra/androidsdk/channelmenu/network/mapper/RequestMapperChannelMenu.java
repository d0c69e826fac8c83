/*
 * Realm-stored record that links a list of cached channel menus to the request that fetched them:
 * a URL hash as primary key, a required expiry date, an optional ETag and the channel-menu search
 * parameters. Callers use the ChannelMenuRequestMapper getters and setters. The RootStorage-typed
 * getRequestParam and setRequestParam overloads forward to the typed search-parameter accessors,
 * so the generic and typed routes share one field.
 */
package com.ralnotra.androidsdk.channelmenu.network.mapper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnotra.androidsdk.channelmenu.network.factory.ChannelMenuRequestMapper;
import com.ralnotra.androidsdk.channelmenu.network.model.ChannelMenu;
import com.ralnotra.androidsdk.channelmenu.network.model.ChannelMenuSearchParam;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.RealmList;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.annotations.Required;

import java.util.Date;

@RealmClass
public class RequestMapperChannelMenu implements ChannelMenuRequestMapper {

    /**
     * Realm to-many link holding the cached menus; it is null until setCachedResponse assigns a
     * list.
     */
    private RealmList<ChannelMenu> cachedResponse;

    @Required
    private Date ttl;
    @PrimaryKey
    @Required
    private String urlHash;
    @Nullable
    private String eTag;

    @Exclude
    private long _createdOn;
    @Exclude
    private long _maxAge;

    private ChannelMenuSearchParam searchParams;

    public RequestMapperChannelMenu(){
        _createdOn = new Date().getTime();
        _maxAge= -1;
    }

    @NonNull
    @Override
    public RealmList<ChannelMenu> getCachedResponse() {
        return cachedResponse;
    }

    @Override
    public void setCachedResponse(@NonNull RealmList<ChannelMenu> cachedResponse) {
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

    public @Nullable ChannelMenuSearchParam getSearchParams() {
        return searchParams;
    }

    public void setRequestParam(@NonNull ChannelMenuSearchParam searchParams) {
        this.searchParams = searchParams;
    }

    /**
     * Returns the same object as getSearchParams, typed as RootStorage, or null before any
     * parameter is set.
     */
    public @Nullable RootStorage getRequestParam() {
        return getSearchParams();
    }

    /**
     * A RootStorage that is not a ChannelMenuSearchParam makes this cast throw ClassCastException.
     */
    public void setRequestParam(@NonNull RootStorage requestParam) {
        setRequestParam((ChannelMenuSearchParam) requestParam);
    }

    /**
     * Copies the date's epoch milliseconds, so later changes to the Date object do not affect this
     * record.
     */
    public void setCreatedOn(@NonNull Date date){
        _createdOn = date.getTime();
    }
}
