/*
 * Name and language block of the profile, which CustomerProfile reads from its "base" key rather
 * than from a key named after this class.
 */
package com.ralnotra.androidsdk.account.network.model;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;
import io.realm.annotations.RealmClass;

/**
 * The customer's names and preferred language.
 */
@RealmClass
public class CustomerBasicInfo implements RootStorage {

    /**
     * firstName and lastName map to keys of the same names and are kept exactly as the JSON gives
     * them.
     */
    @SerializedName("firstName")
    private String firstName;

    @SerializedName("lastName")
    private String lastName;

    /**
     * A plain String; nothing here checks or parses its format.
     */
    @SerializedName("preferredLanguage")
    private String preferredLanguage;

    @Exclude
    private long _maxAge = -1;

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(final String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(final String lastName) {
        this.lastName = lastName;
    }

    public String getPreferredLanguage() {
        return preferredLanguage;
    }

    public void setPreferredLanguage(final String preferredLanguage) {
        this.preferredLanguage = preferredLanguage;
    }

    @Override
    public long getMaxAge() {
        return _maxAge;
    }
}
