package com.ralnotra.androidsdk.configuration.persistence.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

/**
 * <p>One named part of the SDK configuration, stored as its JSON text (for example "baseUrl",
 * "endPoints", "moduleConfigurations", or a version check such as "appVersion").</p>
 */
@RealmClass
public class Configuration implements RootStorage {

    @PrimaryKey
    @SerializedName("name")
    private String name;

    @SerializedName("config")
    private String config;

    public String getName() {
        return name;
    }

    public void setName(final String name) {
        this.name = name;
    }

    @Nullable
    public String getConfig() {
        return config;
    }

    public void setConfig(@Nullable final String config) {
        this.config = config;
    }

    @Override
    public long getMaxAge() {
        return -1;
    }
}
