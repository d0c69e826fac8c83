package com.ralnotra.androidsdk.configuration.manager;

import androidx.annotation.NonNull;

import com.ralnotra.androidsdk.configuration.ConfigurationManager;

import io.reactivex.Single;

/**
 * Reads one named part of the SDK configuration (for example "subscriptionsConfig") as its JSON
 * text.
 */
public final class AnyConfigManager {

    @NonNull
    private final String name;

    private AnyConfigManager(@NonNull final String name) {
        this.name = name;
    }

    /**
     * @param name the name of the configuration part.
     */
    @NonNull
    public static AnyConfigManager getInstance(@NonNull final String name) {
        return new AnyConfigManager(name);
    }

    /**
     * @return the JSON text of the configuration part; fails with -11004 when there is none.
     */
    @NonNull
    public Single<String> getConfig() {
        return ConfigurationManager.getConfigurationByName(name);
    }
}
