/*
 * Describes the one-app place-order call. It formats one caller-supplied value into the built URL,
 * parses the response into the ordering module's Order model rather than a delivery model, and
 * sends no parameters.
 */
package com.ralnotra.androidsdk.delivery.ubereats.network.request;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.delivery.network.request.DeliveryBaseRequest;
import com.ralnotra.androidsdk.ordering.network.model.basket.Order;

import java.lang.reflect.Type;
import java.util.Map;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class OneAppPlaceOrderRequest<T> extends DeliveryBaseRequest<T> {

    /**
     * Value put into the URL's single placeholder; the constructor parameter name differs from
     * this field's name.
     */
    public final String oneAppPlaceOrderPathArg;

    public OneAppPlaceOrderRequest(@NonNull String placeOrderPathArg) {
        this.oneAppPlaceOrderPathArg = placeOrderPathArg;
    }

    @NonNull
    @Override
    public String getUrl() {
        // Formats after buildUrl, so the placeholder has to survive in the built URL; with a path
        // ending in /%s and value 7, the URL ends in /7.
        return String.format(buildUrl(getEndpoint().getPath()), oneAppPlaceOrderPathArg);
    }

    @Override
    public String getEndpointName() {
        return "oneAppDeliveryOrder";
    }

    @NonNull
    @Override
    public Type getResponseType() {
        return Order.class;
    }

    @NonNull
    @Override
    public Map<String, Object> getParams() {
        // This request sends no parameters.
        Map<String, Object> params = super.getParams();
        // Clears the base class's parameter map in place, so nothing is sent beyond the URL.
        params.clear();
        return params;
    }
}
