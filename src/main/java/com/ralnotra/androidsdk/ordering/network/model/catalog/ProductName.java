/*
 * Keeps the three names of a catalog product, which Gson reads and writes under the JSON keys in
 * each SerializedName and Realm stores as a model class. Beside the names it tracks cache timing
 * for RootStorage, where _createdOn is a creation time and _maxAge is set by setMaxAge or setTtl.
 */
package com.ralnotra.androidsdk.ordering.network.model.catalog;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.annotations.RealmClass;

import java.util.Date;

/**
 * One name of a product: the name, the long and the short name.
 */
@RealmClass
public class ProductName implements RootStorage {

    @SerializedName("Name")
    private String name;

    @SerializedName("LongName")
    private String longName;

    @SerializedName("ShortName")
    private String shortName;

    @Exclude
    private long _createdOn = new Date().getTime();

    @Exclude
    private long _maxAge = -1;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLongName() {
        return longName;
    }

    public void setLongName(String longName) {
        this.longName = longName;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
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
        // Reads _createdOn at this moment, so call setCreatedOn first when the stamp should
        // differ; a later setCreatedOn does not recompute _maxAge.
        _maxAge = getMaxAge(_createdOn, ttl);
    }
}
