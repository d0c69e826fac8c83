/*
 * Describes the place-order call. It puts one caller-supplied value into the built URL, parses the
 * response into DeliveryOrder and sends an empty parameter map.
 */
package com.ralnotra.androidsdk.delivery.ubereats.network.request;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.delivery.network.model.DeliveryOrder;
import com.ralnotra.androidsdk.delivery.network.request.DeliveryBaseRequest;

import java.lang.reflect.Type;
import java.util.Map;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class PlaceOrderRequest<T> extends DeliveryBaseRequest<T> {

    /**
     * Value for the single placeholder in the built URL, set once at construction.
     */
    public final String placeOrderPathArg;

    public PlaceOrderRequest(@NonNull String placeOrderPathArg) {
        this.placeOrderPathArg = placeOrderPathArg;
    }

    @NonNull
    @Override
    public String getUrl() {
        // The argument is applied after buildUrl, so the complete URL acts as the format string; a
        // URL ending in /%s with value 9 ends in /9.
        return String.format(buildUrl(getEndpoint().getPath()), placeOrderPathArg);
    }

    @Override
    public String getEndpointName() {
        return "deliveryOrder";
    }

    @NonNull
    @Override
    public Type getResponseType() {
        return DeliveryOrder.class;
    }

    @NonNull
    @Override
    public Map<String, Object> getParams() {
        // This request sends no parameters.
        Map<String, Object> params = super.getParams();
        // Clears the inherited parameters in place so the request carries none.
        params.clear();
        return params;
    }
}
