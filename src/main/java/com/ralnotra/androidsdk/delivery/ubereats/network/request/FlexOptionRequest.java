/*
 * Describes the flexible delivery-option call. The URL comes straight from the configured endpoint
 * path through buildUrl, the response is parsed into FlexDeliveryOption, and no parameters are
 * sent.
 */
package com.ralnotra.androidsdk.delivery.ubereats.network.request;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.delivery.network.model.FlexDeliveryOption;
import com.ralnotra.androidsdk.delivery.network.request.DeliveryBaseRequest;

import java.lang.reflect.Type;
import java.util.Map;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class FlexOptionRequest<T> extends DeliveryBaseRequest<T> {

    @NonNull
    @Override
    public String getUrl() {
        return buildUrl(getEndpoint().getPath());
    }

    @Override
    public String getEndpointName() {
        return "getDeliveryOption";
    }

    @NonNull
    @Override
    public Type getResponseType() {
        return FlexDeliveryOption.class;
    }

    @Override
    @NonNull
    public Map<String, Object> getParams() {
        // This request sends no parameters.
        Map<String, Object> params = super.getParams();
        // Clears the map from the base class in place, so none of its inherited parameters travel
        // with this request.
        params.clear();
        return params;
    }
}
