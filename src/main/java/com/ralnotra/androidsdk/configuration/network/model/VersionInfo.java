package com.ralnotra.androidsdk.configuration.network.model;

import com.google.gson.annotations.SerializedName;

/**
 * <p>The versions of a version check: below the minimum version an update is forced, below the
 * current version one is offered.</p>
 */
public class VersionInfo {

    @SerializedName("minVersion")
    private String minVersion;

    @SerializedName("currentVersion")
    private String currentVersion;

    public String getMinVersion() {
        return minVersion;
    }

    public String getCurrentVersion() {
        return currentVersion;
    }
}
