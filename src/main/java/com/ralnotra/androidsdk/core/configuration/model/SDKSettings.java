/*
 * Gson maps moduleConfigurations from its key; when the key is absent it stays null, and
 * RootManager.getConfiguration passes that null on.
 */
package com.ralnotra.androidsdk.core.configuration.model;

import com.google.gson.annotations.SerializedName;

/**
 * Settings of the SDK as a whole.
 */
public class SDKSettings {

    @SerializedName("moduleConfigurations")
    private ModuleConfigurations moduleConfigurations;

    public ModuleConfigurations getModuleConfigurations() {
        return moduleConfigurations;
    }

    public void setModuleConfigurations(final ModuleConfigurations moduleConfigurations) {
        this.moduleConfigurations = moduleConfigurations;
    }
}
