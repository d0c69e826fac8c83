/*
 * Sends the createOrder operation with no parameters and binds the reply as an Order.
 */
package com.ralnotra.androidsdk.ordering.network.request;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.ordering.network.model.basket.Order;

import java.lang.reflect.Type;
import java.util.Map;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class CreateOrderRequest<T> extends OrderingBaseRequest<T> {

    @NonNull
    @Override
    public Map<String, Object> getParams() {
        final Map<String, Object> params = super.getParams();
        // Clearing also removes the summary filter set by OrderingBaseRequest, leaving an empty
        // map.
        params.clear();
        return params;
    }

    @NonNull
    @Override
    public Type getResponseType() {
        return Order.class;
    }

    @Override
    public String getOperationName() {
        return "createOrder";
    }
}
