/*
 * One entry of the profile's "preferences" list: an int id plus a details value read through a
 * custom Gson adapter.
 */
package com.ralnotra.androidsdk.account.network.model;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;
import com.ralnotra.androidsdk.core.network.parser.JSONToStringConverter;
import io.realm.annotations.RealmClass;

/**
 * A preference of the customer; its details are JSON text.
 */
@RealmClass
public class CustomerPreference implements RootStorage {

    /**
     * A primitive int, so a missing "preferenceId" leaves it at 0.
     */
    @SerializedName("preferenceId")
    private int preferenceId;

    @Exclude
    private long _maxAge = -1;

    /**
     * JsonAdapter makes Gson use JSONToStringConverter for this key instead of its default String
     * handling; the result is stored as a String.
     */
    @SerializedName("details")
    @JsonAdapter(JSONToStringConverter.class)
    private String details;

    public String getDetails() {
       return details;
    }

    public void setDetails(final String details) {
       this.details = details;
    }

    public int getPreferenceId() {
        return preferenceId;
    }

    public void setPreferenceId(final int preferenceId) {
        this.preferenceId = preferenceId;
    }

    @Override
    public long getMaxAge() {
        return _maxAge;
    }
}
