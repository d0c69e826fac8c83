package com.ralnotra.androidsdk.restaurant.network.model;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.annotations.RealmClass;

/**
 * Whether a restaurant adds the sale of a bag to delivery orders by itself.
 */
@RealmClass
public class AutoBagSaleInformation implements RootStorage {

    @SerializedName("enabled")
    private boolean enabled;

    @Exclude
    private long _maxAge = -1;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(final boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public long getMaxAge() {
        return _maxAge;
    }
}
