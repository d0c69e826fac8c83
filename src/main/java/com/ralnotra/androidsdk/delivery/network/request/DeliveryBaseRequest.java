package com.ralnotra.androidsdk.delivery.network.request;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.core.configuration.module.Module;
import com.ralnotra.androidsdk.core.network.model.HashMapResponse;
import com.ralnotra.androidsdk.core.network.request.core.MWBaseRequest;
import com.ralnotra.androidsdk.delivery.ubereats.DeliveryManagerUE;

import java.lang.reflect.Type;

/**
 * Base of the delivery requests: the endpoint is named by the subclass and configured in the
 * delivery module; answers parse as HashMapResponse unless a subclass says otherwise.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public abstract class DeliveryBaseRequest<T> extends MWBaseRequest<T> {

    @Override
    public final String getRequestName() {
        return getEndpointName();
    }

    public abstract String getEndpointName();

    /**
     * @return the name of the module the request belongs to.
     */
    public String getModuleName() {
        return DeliveryManagerUE.getInstance().getModuleName();
    }

    @Override
    public Module getModule() {
        return DeliveryManagerUE.getInstance().getModule();
    }

    @NonNull
    @Override
    public Type getResponseType() {
        return HashMapResponse.class;
    }
}
