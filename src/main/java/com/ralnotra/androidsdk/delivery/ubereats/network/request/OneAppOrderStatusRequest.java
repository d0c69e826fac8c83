/*
 * Describes the one-app order-status call, parsed into OneAppDeliveryOrderStatus. Two
 * caller-supplied values fill the endpoint path's placeholders in order, and the result is then
 * passed to buildUrl. The inherited parameters are left as they are.
 */
package com.ralnotra.androidsdk.delivery.ubereats.network.request;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.delivery.network.model.OneAppDeliveryOrderStatus;
import com.ralnotra.androidsdk.delivery.network.request.DeliveryBaseRequest;

import java.lang.reflect.Type;
import java.util.Locale;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class OneAppOrderStatusRequest<T> extends DeliveryBaseRequest<T> {

    /**
     * Fills the first placeholder in the endpoint path.
     */
    public final String firstPathArg;
    /**
     * Fills the second placeholder, after firstPathArg.
     */
    public final String secondPathArg;

    public OneAppOrderStatusRequest(@NonNull String firstPathArg,
                                    @NonNull String secondPathArg) {
        this.firstPathArg = firstPathArg;
        this.secondPathArg = secondPathArg;
    }

    @NonNull
    @Override
    public String getUrl() {
        String path = getEndpoint().getPath();
        // Locale.ENGLISH keeps the formatting independent of the device locale; a path /a/%s/b/%s
        // with values x and y becomes /a/x/b/y before buildUrl.
        return buildUrl(String.format(Locale.ENGLISH, path, firstPathArg, secondPathArg));
    }

    @Override
    public String getEndpointName() {
        return "oneAppDeliveryOrderStatus";
    }

    @NonNull
    @Override
    public Type getResponseType() {
        return OneAppDeliveryOrderStatus.class;
    }
}
