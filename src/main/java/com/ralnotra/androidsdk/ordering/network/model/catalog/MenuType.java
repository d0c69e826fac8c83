/*
 * Holds a menu type with its ID, description, serving window and names per language, read from
 * JSON and stored in Realm. The start and end times stay the raw strings from the JSON, and
 * nothing here parses or compares them. Deciding whether a menu type is served now therefore needs
 * parsing by the caller. The creation stamp and max age follow the shared RootStorage pattern.
 */
package com.ralnotra.androidsdk.ordering.network.model.catalog;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.RealmList;
import io.realm.annotations.RealmClass;

import java.util.Date;

/**
 * A menu type (breakfast, regular...) and when it is served.
 */
@RealmClass
public class MenuType implements RootStorage {

    /**
     * An int, the same type as the entries of MenuCategory's MenuTypes list.
     */
    @SerializedName("ID")
    private int id;

    @SerializedName("Description")
    private String description;

    /**
     * Kept as text in whatever format the server sends, and the same holds for the end time.
     */
    @SerializedName("StartTime")
    private String startTime;

    @SerializedName("EndTime")
    private String endTime;

    /**
     * Each entry is a MenuTypeName; the list is null when the key is missing.
     */
    @SerializedName("Names")
    private RealmList<MenuTypeName> names;

    @Exclude
    private long _createdOn = new Date().getTime();

    @Exclude
    private long _maxAge = -1;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public RealmList<MenuTypeName> getNames() {
        return names;
    }

    public void setNames(RealmList<MenuTypeName> names) {
        this.names = names;
    }

    public void setCreatedOn(@NonNull Date date) {
        _createdOn = date.getTime();
    }

    /**
     * The date becomes absolute epoch milliseconds and replaces any max age set by setTtl.
     */
    public void setMaxAge(@NonNull Date date) {
        _maxAge = date.getTime();
    }

    @Override
    public long getMaxAge() {
        return _maxAge;
    }

    public void setTtl(long ttl) {
        _maxAge = getMaxAge(_createdOn, ttl);
    }
}
