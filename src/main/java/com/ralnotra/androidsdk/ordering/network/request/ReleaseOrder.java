/*
 * Request for the "releaseOrder" operation, which sends no parameters, substitutes the order id
 * into the endpoint path and reads the reply as an Order.
 */
package com.ralnotra.androidsdk.ordering.network.request;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.ordering.network.model.basket.Order;

import java.lang.reflect.Type;
import java.util.Locale;
import java.util.Map;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class ReleaseOrder<T> extends OrderingBaseRequest<T> {

    public final String orderId;

    public ReleaseOrder(@NonNull String orderId) {
        this.orderId = orderId;
    }

    @Override
    @NonNull
    public Map<String, Object> getParams() {
        // Clears the base parameters, leaving the order id in the URL as the only input.
        Map<String, Object> params = super.getParams();
        params.clear();
        return params;
    }

    @Override
    @NonNull
    public String getUrl() {
        String path = getEndpoint().getPath();
        // The endpoint path is a format pattern whose placeholder receives orderId, formatted
        // under the English locale.
        return buildUrl(String.format(Locale.ENGLISH, path, orderId));
    }

    @Override
    @NonNull
    public Type getResponseType() {
        return Order.class;
    }

    @Override
    public String getOperationName() {
        return "releaseOrder";
    }
}
