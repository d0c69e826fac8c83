/*
 * Cancels a paid order through the "orderCancelV2" operation, sending no parameters, putting the
 * order id into the endpoint path and reading the reply as a HashMapResponse.
 */
package com.ralnotra.androidsdk.ordering.network.request;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.core.network.model.HashMapResponse;

import java.lang.reflect.Type;
import java.util.Locale;
import java.util.Map;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class RoaPaidOrderCancelRequest<T> extends OrderingBaseRequest<T> {

    public final String orderId;

    public RoaPaidOrderCancelRequest(@NonNull String orderId) {
        this.orderId = orderId;
    }

    @Override
    @NonNull
    public Map<String, Object> getParams() {
        // Empties the base parameters, so the order id in the URL is the only input.
        Map<String, Object> params = super.getParams();
        params.clear();
        return params;
    }

    @NonNull
    @Override
    public String getUrl() {
        String path = getEndpoint().getPath();
        // The path's placeholder receives orderId, and the English locale keeps the result
        // independent of the device locale.
        return buildUrl(String.format(Locale.ENGLISH, path, orderId));
    }

    @NonNull
    @Override
    public Type getResponseType() {
        return HashMapResponse.class;
    }

    @Override
    public String getOperationName() {
        return "orderCancelV2";
    }
}
