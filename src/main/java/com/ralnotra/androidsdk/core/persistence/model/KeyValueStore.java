/*
 * Holds one string value under a key for storage with Realm. The key is the Realm primary key, so
 * it must be unique among stored records of this type.
 */
package com.ralnotra.androidsdk.core.persistence.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

/**
 * <p>A stored string value under a unique key.</p>
 */
@RealmClass
public class KeyValueStore implements RootStorage {

    @PrimaryKey
    private String key;

    private String value;

    /**
     * Sets the key and the value together; the value may be null.
     */
    public void set(@NonNull final String key, @Nullable final String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    @Nullable
    public String getValue() {
        return value;
    }

    @Override
    public long getMaxAge() {
        // A fixed -1 for every record, with no field behind it.
        return -1;
    }
}
