/*
 * Request for the "updatePodV2" operation that sends no parameters, puts the pod id into the
 * endpoint path and reads the reply as an Order.
 */
package com.ralnotra.androidsdk.ordering.network.request;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.ordering.network.model.basket.Order;

import java.lang.reflect.Type;
import java.util.Locale;
import java.util.Map;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class ROAUpdatePodFulfillment<T> extends OrderingBaseRequest<T> {

    public final String podId;

    public ROAUpdatePodFulfillment(@NonNull String podId) {
        this.podId = podId;
    }

    @Override
    @NonNull
    public Map<String, Object> getParams() {
        // Empties the base parameters, so nothing apart from the URL identifies the pod.
        Map<String, Object> params = super.getParams();
        params.clear();
        return params;
    }

    @Override
    @NonNull
    public String getUrl() {
        String path = getEndpoint().getPath();
        // The path must hold one placeholder for podId; a pattern that needs more arguments than
        // this throws MissingFormatArgumentException.
        return buildUrl(String.format(Locale.ENGLISH, path, podId));
    }

    @Override
    @NonNull
    public Type getResponseType() {
        return Order.class;
    }

    @Override
    public String getOperationName() {
        return "updatePodV2";
    }
}
