package com.ralnotra.androidsdk.core.configuration.module;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnotra.androidsdk.core.configuration.model.EndPointSetting;

/**
 * <p>The configuration of one SDK module: the base URL of its server and the settings of its
 * endpoints, by name.</p>
 */
public interface Module {

    /**
     * @return base URL that endpoint paths are appended to.
     */
    @NonNull
    String getBaseUrl();

    /**
     * @param endPoint endpoint name, e.g. "login".
     * @return the endpoint's settings, or null when the module has no such endpoint.
     */
    @Nullable
    EndPointSetting getEndPoint(@NonNull String endPoint);
}
