/*
 * Gives the ordering code one shared configuration module whose endpoint lookup is the inherited
 * endpoint-setting lookup.
 */
package com.ralnotra.androidsdk.ordering.module;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.configuration.factory.ConfigurationModule;
import com.ralnotra.androidsdk.core.annotation.KeepClass;
import com.ralnotra.androidsdk.core.configuration.model.EndPointSetting;
import com.ralnotra.androidsdk.core.configuration.module.Module;

/**
 * The ordering module's endpoints (menu, catalog, basket and orders), from the SDK configuration.
 */
@KeepClass
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class OrderingModule extends ConfigurationModule {

    private static OrderingModule instance;

    private OrderingModule() {
    }

    /**
     * Creates the single instance lazily on the first call; the method is synchronized so
     * concurrent first calls still build only one.
     */
    @NonNull
    public static synchronized Module getInstance() {
        if (instance == null) {
            instance = new OrderingModule();
        }
        return instance;
    }

    @Nullable
    @Override
    public EndPointSetting getEndPoint(@NonNull final String endPoint) {
        // Delegates by name to the inherited getEndPointSetting. The result is @Nullable, so
        // callers must handle null.
        return getEndPointSetting(endPoint);
    }
}
