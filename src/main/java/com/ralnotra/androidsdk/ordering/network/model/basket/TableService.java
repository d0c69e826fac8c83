/*
 * Carries three table service identifiers (the table tag, the service and the zone) as JSON and as
 * a Realm object, with the shared creation stamp and max age fields. The IDs are plain ints with
 * no checks between them.
 */
package com.ralnotra.androidsdk.ordering.network.model.basket;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.annotations.RealmClass;

import java.util.Date;

/**
 * Where table service brings the order: the table tag, service and zone.
 */
@RealmClass
public class TableService implements RootStorage {

    /**
     * A missing key leaves 0, which cannot be told from an ID of 0; the same holds for the other
     * two IDs.
     */
    @SerializedName("tableTagId")
    private int tableTagId;

    @SerializedName("tableServiceId")
    private int tableServiceId;

    @SerializedName("tableServiceZoneId")
    private int tableServiceZoneId;

    /**
     * Epoch milliseconds taken at construction; setCreatedOn replaces the value.
     */
    @Exclude
    private long _createdOn = new Date().getTime();

    @Exclude
    private long _maxAge = -1;

    public int getTableTagId() {
        return tableTagId;
    }

    public void setTableTagId(int tableTagId) {
        this.tableTagId = tableTagId;
    }

    public int getTableServiceId() {
        return tableServiceId;
    }

    public void setTableServiceId(int tableServiceId) {
        this.tableServiceId = tableServiceId;
    }

    public int getTableServiceZoneId() {
        return tableServiceZoneId;
    }

    public void setTableServiceZoneId(int tableServiceZoneId) {
        this.tableServiceZoneId = tableServiceZoneId;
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
     * Derives the max age from _createdOn and ttl through RootStorage.getMaxAge, so set the
     * creation date before calling this.
     */
    public void setTtl(long ttl) {
        _maxAge = getMaxAge(_createdOn, ttl);
    }
}
