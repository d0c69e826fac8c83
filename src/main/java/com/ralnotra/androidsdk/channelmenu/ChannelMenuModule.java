/*
 * Singleton configuration module that resolves the channel menu module's endpoint settings by
 * name, through the lookup inherited from ConfigurationModule.
 */
package com.ralnotra.androidsdk.channelmenu;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.configuration.factory.ConfigurationModule;
import com.ralnotra.androidsdk.core.annotation.KeepClass;
import com.ralnotra.androidsdk.core.configuration.model.EndPointSetting;
import com.ralnotra.androidsdk.core.configuration.module.Module;

/**
 * The channel menu module's endpoints (channel menu and cart totals), from the SDK configuration.
 */
@KeepClass
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class ChannelMenuModule extends ConfigurationModule {

    /**
     * Null until the first getModule call creates it, and then reused.
     */
    private static ChannelMenuModule instance;

    private ChannelMenuModule() {
    }

    @NonNull
    public static synchronized Module getModule() {
        if (instance == null) {
            instance = new ChannelMenuModule();
        }
        return instance;
    }

    @Nullable
    @Override
    public EndPointSetting getEndPoint(@NonNull final String endPoint) {
        // Null is possible when the configuration has no setting of that name, as the annotation
        // allows.
        return getEndPointSetting(endPoint);
    }
}
