/*
 * Gives the offer module its endpoint settings. One lazily made instance, returned as a Module,
 * answers endpoint lookups by delegating to the lookup it inherits from ConfigurationModule.
 */
package com.ralnotra.androidsdk.offer.module;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.configuration.factory.ConfigurationModule;
import com.ralnotra.androidsdk.core.annotation.KeepClass;
import com.ralnotra.androidsdk.core.configuration.model.EndPointSetting;
import com.ralnotra.androidsdk.core.configuration.module.Module;

/**
 * The offer module's endpoints (deals, deal stack, redemptions and loyalty), from the SDK configuration.
 */
@KeepClass
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class OfferModule extends ConfigurationModule {

    private static OfferModule instance;

    private OfferModule() {
    }

    /**
     * Synchronized on the class, so two threads making the first call can't both create an
     * instance.
     */
    @NonNull
    public static synchronized Module getInstance() {
        if (instance == null) {
            instance = new OfferModule();
        }
        return instance;
    }

    @Nullable
    @Override
    public EndPointSetting getEndPoint(@NonNull final String endPoint) {
        // Returns the inherited result as it comes, which may be null as the annotation allows.
        return getEndPointSetting(endPoint);
    }
}
