/*
 * Fetches the status of one order: the order id goes into the endpoint path, the parameters ask
 * for the full filter, and the result binds as OrderStatus through RequestMapperOrderStatus.
 */
package com.ralnotra.androidsdk.ordering.network.request;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.core.network.factory.RequestMapper;
import com.ralnotra.androidsdk.ordering.network.mapper.RequestMapperOrderStatus;
import com.ralnotra.androidsdk.ordering.network.model.basket.OrderStatus;

import java.lang.reflect.Type;
import java.util.Locale;
import java.util.Map;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class OrderStatusRequest<T> extends OrderingBaseRequest<T> {

    /**
     * Substituted into the endpoint path by getUrl.
     */
    public final String orderId;

    public OrderStatusRequest(@NonNull final String orderId) {
        this.orderId = orderId;
    }

    @Override
    public Class<? extends RequestMapper> getMapperClass() {
        return RequestMapperOrderStatus.class;
    }

    @NonNull
    @Override
    public Map<String, Object> getParams() {
        // The base map already holds filter=summary; putting the same key below replaces it, so
        // only filter=full remains.
        final Map<String, Object> params = super.getParams();
        // Full filter for order status api
        params.put("filter", "full");
        return params;
    }

    @NonNull
    @Override
    public String getUrl() {
        String apiPath = getEndpoint().getPath();
        // The endpoint path is treated as a format pattern and formatted under Locale.ENGLISH, so
        // the device locale cannot change how the id is written.
        apiPath = String.format(Locale.ENGLISH, apiPath, orderId);
        return buildUrl(apiPath);
    }

    @NonNull
    @Override
    public Type getResponseType() {
        return OrderStatus.class;
    }

    @Override
    public String getOperationName() {
        return "orderStatus";
    }
}
