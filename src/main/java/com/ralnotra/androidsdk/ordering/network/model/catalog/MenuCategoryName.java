/*
 * Holds one language's long and short names for a menu category, stored in Realm. MenuCategory
 * fills its list of these through a custom deserializer. The creation stamp and max age follow the
 * RootStorage pattern of the other models.
 */
package com.ralnotra.androidsdk.ordering.network.model.catalog;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.annotations.RealmClass;

import java.util.Date;

/**
 * One name of a menu category, by language.
 */
@RealmClass
public class MenuCategoryName implements RootStorage {

    /**
     * The language code is a free String, and picking a name by language is left to callers.
     */
    @SerializedName("languageCode")
    private String languageCode;

    @SerializedName("longName")
    private String longName;

    /**
     * Either name may be null if its key is missing, and neither is derived from the other.
     */
    @SerializedName("shortName")
    private String shortName;

    @Exclude
    private long _createdOn = new Date().getTime();

    @Exclude
    private long _maxAge = -1;

    public String getLanguageCode() {
        return languageCode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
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

    /**
     * Works from the current _createdOn, so a setCreatedOn call afterwards leaves _maxAge as it
     * was.
     */
    public void setTtl(long ttl) {
        _maxAge = getMaxAge(_createdOn, ttl);
    }
}
