/*
 * Carries one favorite entry as the service returns it, using the same field names as
 * FavoriteProduct and FavoriteRestaurant. Unlike those models it is not a Realm class and holds no
 * attached item. It overrides RootResponse's cache hooks: the creation time defaults to
 * construction time through a field initializer, and maxAge stays -1 until setMaxAge or setTtl
 * assigns it.
 */
package com.ralnotra.androidsdk.favorite.network.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.model.RootResponse;
import com.ralnotra.androidsdk.core.network.parser.JSONToStringConverter;

import java.util.Date;

/**
 * Model class to represent Favorite Product/Restaurant in response
 */
public class FavoriteResponse extends RootResponse {

    @SerializedName("resourceId")
    private Long resourceId;
    @SerializedName("id")
    private String id;
    @SerializedName("type")
    private String type;
    @SerializedName("name")
    private String name;
    @JsonAdapter(JSONToStringConverter.class)
    @SerializedName("details")
    private String details;
    /**
     * Because the field initializer stamps the creation time, setTtl has a base even if
     * setCreatedOn is never called.
     */
    @Exclude
    private long _createdOn = new Date().getTime();
    @Exclude
    private long _maxAge = -1;

    public String getDetails() {
        return details;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public Long getResourceId() {
        return resourceId;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setResourceId(Long resourceId) {
        this.resourceId = resourceId;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Reads _createdOn at call time, so a later setCreatedOn leaves maxAge based on the old stamp.
     */
    @Override
    public void setTtl(long ttl) {
        _maxAge = getMaxAge(_createdOn, ttl);
    }

    @Override
    public void setMaxAge(@NonNull Date date) {
        _maxAge = date.getTime();
    }

    @Override
    public void setCreatedOn(@NonNull Date date) {
        _createdOn = date.getTime();
    }

    @Override
    public long getMaxAge() {
        return _maxAge;
    }

}
