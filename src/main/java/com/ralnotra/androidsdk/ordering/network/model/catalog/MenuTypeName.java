/*
 * Holds one language's name for a menu type, stored in Realm with the creation stamp and max age
 * of RootStorage. Unlike MenuCategoryName, it has no short name, and its JSON keys are PascalCase.
 */
package com.ralnotra.androidsdk.ordering.network.model.catalog;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.annotations.RealmClass;

import java.util.Date;

/**
 * One name of a menu type, by language.
 */
@RealmClass
public class MenuTypeName implements RootStorage {

    @SerializedName("LanguageCode")
    private String locale;

    /**
     * The field longName maps the JSON key Name.
     */
    @SerializedName("Name")
    private String longName;

    @Exclude
    private long _createdOn = new Date().getTime();

    @Exclude
    private long _maxAge = -1;

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public String getLongName() {
        return longName;
    }

    public void setLongName(String longName) {
        this.longName = longName;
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
     * Call this after any setCreatedOn, since it reads the stamp only once.
     */
    public void setTtl(long ttl) {
        _maxAge = getMaxAge(_createdOn, ttl);
    }
}
