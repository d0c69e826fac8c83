package com.ralnotra.androidsdk.configuration.factory;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnotra.androidsdk.configuration.ConfigurationManager;
import com.ralnotra.androidsdk.core.configuration.model.EndPointSetting;
import com.ralnotra.androidsdk.core.configuration.module.Module;

/**
 * <p>A module whose endpoints come from the SDK configuration: its base URL is the
 * configuration's "baseUrl" and its endpoints are looked up by name in the configuration's
 * "endPoints".</p>
 */
public abstract class ConfigurationModule implements Module {

    @NonNull
    @Override
    public String getBaseUrl() {
        return ConfigurationManager.getBaseUrl();
    }

    /**
     * @param endPoint endpoint name, e.g. "login".
     * @return the endpoint's settings from the configuration, or null when it has none.
     */
    @Nullable
    public EndPointSetting getEndPointSetting(@NonNull final String endPoint) {
        return ConfigurationManager.getEndPoints().get(endPoint);
    }
}
