/*
 * Holds one favorited restaurant as a Realm record keyed by id, mirroring the product model's
 * fields and serialized names. The Restaurant it refers to is held only in memory and is attached
 * through setItem, either typed or through the Object overload from FavoriteItem. Creation time is
 * stamped in the constructor, and maxAge stays -1 until setMaxAge or setTtl assigns it. Both
 * values are epoch milliseconds.
 */
package com.ralnotra.androidsdk.favorite.network.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.parser.JSONToStringConverter;
import com.ralnotra.androidsdk.favorite.network.factory.FavoriteItem;
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

import java.util.Date;

/**
 * Model class to represent Favorite Restaurant
 */
@SuppressWarnings("unused")
@RealmClass
public class FavoriteRestaurant implements FavoriteItem {

    @SerializedName("resourceId")
    private Long resourceId;

    @PrimaryKey
    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @JsonAdapter(JSONToStringConverter.class)
    @SerializedName("details")
    private String details;

    @SerializedName("type")
    private String type;

    /**
     * Realm skips this field, so a restaurant loaded from storage has no attached Restaurant until
     * one is set again.
     */
    @Exclude
    @Ignore
    private Restaurant item;

    @Exclude
    private long _maxAge;

    @Exclude
    private long _createdOn;

    /**
     * Stamping the creation time here gives setTtl a base even when the caller never sets one.
     */
    public FavoriteRestaurant() {
        super();
        setCreatedOn(new Date());
        _maxAge = -1L;
    }

    @Override
    @NonNull
    public String getId() {
        return id;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    @Override
    @NonNull
    public String getName() {
        return name;
    }

    public void setName(@NonNull String name) {
        this.name = name;
    }

    @Override
    @Nullable
    public String getDetails() {
        return details;
    }

    public void setDetails(@NonNull String details) {
        this.details = details;
    }

    @Nullable
    @Override
    public Long getResourceId() {
        return resourceId;
    }

    public void setResourceId(@Nullable Long resourceId) {
        this.resourceId = resourceId;
    }

    @Override
    @Nullable
    public Restaurant getItem() {
        return item;
    }

    /**
     * Casts and forwards to the typed setter, so passing anything other than a Restaurant throws
     * ClassCastException.
     */
    @Override
    public void setItem(@NonNull Object item) {
        setItem((Restaurant) item);
    }

    public void setItem(@NonNull Restaurant item) {
        this.item = item;
    }

    @Override
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Changing the creation time after setTtl does not update maxAge, so call this first when both
     * are needed.
     */
    public void setCreatedOn(@NonNull Date date) {
        _createdOn = date.getTime();
    }

    public void setMaxAge(@NonNull Date date) {
        _maxAge = date.getTime();
    }

    /**
     * Computes maxAge through the inherited getMaxAge helper, using the creation stamp as it
     * stands at this moment.
     */
    public void setTtl(long ttl) {
        _maxAge = getMaxAge(_createdOn, ttl);
    }

    @Override
    public long getMaxAge() {
        return _maxAge;
    }

    /**
     * String names of the id and resourceId fields, matching the field names declared above.
     */
    @Ignore
    public static final String PRIMARY_KEY = "id";
    @Ignore
    public static final String RESOURCE_ID = "resourceId";
}
