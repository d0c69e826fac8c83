/*
 * Reads an order's status through the "orderStatusV2" operation. The order id is formatted into
 * the endpoint path, the request is mapped by RequestMapperOrderStatus, and the reply is read as
 * OrderStatus. Unlike the update and cancel requests, it keeps the base parameters instead of
 * clearing them.
 */
package com.ralnotra.androidsdk.ordering.network.request;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.core.network.factory.RequestMapper;
import com.ralnotra.androidsdk.ordering.network.mapper.RequestMapperOrderStatus;
import com.ralnotra.androidsdk.ordering.network.model.basket.OrderStatus;

import java.lang.reflect.Type;
import java.util.Locale;

//fetch status for RoaOrders
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class RoaOrderStatusRequest<T> extends OrderingBaseRequest<T> {

    public final String orderId;

    public RoaOrderStatusRequest(@NonNull String orderId) {
        this.orderId = orderId;
    }

    @Override
    public Class<? extends RequestMapper> getRequestMapperClass() {
        // Names the mapper class only; no mapper instance is created here.
        return RequestMapperOrderStatus.class;
    }

    @Override
    @NonNull
    public String getUrl() {
        String path = getEndpoint().getPath();
        // The path's single placeholder receives orderId under the English locale.
        return buildUrl(String.format(Locale.ENGLISH, path, orderId));
    }

    @Override
    @NonNull
    public Type getResponseType() {
        return OrderStatus.class;
    }

    @Override
    public String getOperationName() {
        return "orderStatusV2";
    }
}
