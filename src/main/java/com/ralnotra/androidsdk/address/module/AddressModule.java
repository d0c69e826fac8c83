/*
 * Gives the address module's endpoint settings from the SDK configuration. One lazily created
 * shared instance is handed out through getInstance, and getEndPoint passes the endpoint name to
 * the lookup inherited from ConfigurationModule.
 */
package com.ralnotra.androidsdk.address.module;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.configuration.factory.ConfigurationModule;
import com.ralnotra.androidsdk.core.annotation.KeepClass;
import com.ralnotra.androidsdk.core.configuration.model.EndPointSetting;
import com.ralnotra.androidsdk.core.configuration.module.Module;

/**
 * The endpoints of the address module, from the SDK configuration.
 */
@KeepClass
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class AddressModule extends ConfigurationModule {

    private static AddressModule instance;

    private AddressModule() {
    }

    /**
     * Synchronized, so concurrent first calls create only one instance. Later calls return that
     * same instance.
     */
    @NonNull
    public static synchronized Module getInstance() {
        if (instance == null) {
            instance = new AddressModule();
        }
        return instance;
    }

    @Nullable
    @Override
    public EndPointSetting getEndPoint(@NonNull final String endPoint) {
        // Returns null when the configuration has no setting for this name.
        return getEndPointSetting(endPoint);
    }
}
