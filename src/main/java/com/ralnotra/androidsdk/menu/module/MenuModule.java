/*
 * Lazily created singleton that answers the menu's endpoint lookups with the configuration lookup
 * it inherits.
 */
package com.ralnotra.androidsdk.menu.module;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.configuration.factory.ConfigurationModule;
import com.ralnotra.androidsdk.core.annotation.KeepClass;
import com.ralnotra.androidsdk.core.configuration.model.EndPointSetting;
import com.ralnotra.androidsdk.core.configuration.module.Module;

/**
 * The menu module's endpoints (restaurant catalog and menu categories), from the SDK configuration.
 */
@KeepClass
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class MenuModule extends ConfigurationModule {

    private static MenuModule instance;

    private MenuModule() {
    }

    /**
     * Synchronized, so two threads that call it first at the same moment cannot each create an
     * instance; it is returned typed as Module.
     */
    @NonNull
    public static synchronized Module getInstance() {
        if (instance == null) {
            instance = new MenuModule();
        }
        return instance;
    }

    @Nullable
    @Override
    public EndPointSetting getEndPoint(@NonNull final String endPoint) {
        // Hands the name unchanged to the inherited lookup; the Nullable return lets an unknown
        // name give null.
        return getEndPointSetting(endPoint);
    }
}
