package com.ralnotra.androidsdk.delivery.module;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.configuration.factory.ConfigurationModule;
import com.ralnotra.androidsdk.core.annotation.KeepClass;
import com.ralnotra.androidsdk.core.configuration.model.EndPointSetting;
import com.ralnotra.androidsdk.core.configuration.module.Module;

/**
 * The endpoints of the delivery module, from the SDK configuration.
 */
@KeepClass
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class DeliveryModule extends ConfigurationModule {

    private static DeliveryModule instance;

    private DeliveryModule() {
    }

    @NonNull
    public static synchronized Module getInstance() {
        if (instance == null) {
            instance = new DeliveryModule();
        }
        return instance;
    }

    /**
     * The delivery order's status is asked for under the name the ordering module's order status
     * also has ("orderStatus"); the configuration keeps the delivery one as "deliveryOrderStatus".
     */
    @Nullable
    @Override
    public EndPointSetting getEndPoint(@NonNull final String endPoint) {
        return getEndPointSetting("orderStatus".equals(endPoint) ? "deliveryOrderStatus" : endPoint);
    }
}
