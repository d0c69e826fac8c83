/*
 * Describes the request that fetches the SDK's named configuration parts. Its endpoint settings
 * come from the configuration's own endpoint list. The caller's parameters are appended to the
 * query URL. The answer's "configurations" array is read as a list of Configuration objects.
 * Because shouldStore returns false, FetchRequest does not store that list in a mapper.
 */
package com.ralnotra.androidsdk.configuration.network.request;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.google.gson.reflect.TypeToken;
import com.ralnotra.androidsdk.configuration.factory.ConfigurationModule;
import com.ralnotra.androidsdk.configuration.persistence.model.Configuration;
import com.ralnotra.androidsdk.core.configuration.model.EndPointSetting;
import com.ralnotra.androidsdk.core.configuration.module.Module;
import com.ralnotra.androidsdk.core.network.request.core.MWBaseRequest;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Fetches the configurations from the server; the parameters, if any, are sent as the query
 * string. The answer holds the list of named configurations under "configurations".
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class ConfigurationRequest extends MWBaseRequest<List<Configuration>> {

    /**
     * A single shared Module for every instance; it answers endpoint lookups from the loaded
     * configuration's "endPoints" map, so an unknown name yields null.
     */
    private static final Module MODULE = new ConfigurationModule() {
        @Nullable
        @Override
        public EndPointSetting getEndPoint(@NonNull final String endPoint) {
            return getEndPointSetting(endPoint);
        }
    };

    @Nullable
    private final String configParams;

    /**
     * @param configParams query string of the configuration parameters ("a=1&b=2"), or null.
     */
    public ConfigurationRequest(@Nullable final String configParams) {
        this.configParams = configParams;
    }

    @Override
    public Module getModule() {
        return MODULE;
    }

    @Override
    public String getRequestName() {
        return "getConfigurations";
    }

    @NonNull
    @Override
    public String getQueryUrl() {
        final String url = super.getQueryUrl();
        if (configParams == null || configParams.isEmpty()) {
            return url;
        }
        // Picks the separator from the URL, so existing query parameters survive: "base/path?v=1"
        // with "a=1" becomes "base/path?v=1&a=1", and "base/path" becomes "base/path?a=1".
        return url + (url.contains("?") ? "&" : "?") + configParams;
    }

    @Nullable
    @Override
    public String getResponseKey() {
        return "configurations";
    }

    @NonNull
    @Override
    public Type getResponseType() {
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // Configuration objects rather than plain maps.
        return new TypeToken<List<Configuration>>() {
        }.getType();
    }

    @Override
    public boolean shouldStore() {
        return false;
    }
}
