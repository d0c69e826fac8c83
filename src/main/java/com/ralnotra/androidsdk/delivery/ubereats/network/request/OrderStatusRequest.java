/*
 * Describes the order-status call, parsed into DeliveryOrderStatus. Two caller-supplied values
 * fill the endpoint path before buildUrl. It is the only request here that overrides the module
 * name, and it names RequestMapperDeliveryOrderStatus as its Realm mapper, so responses can be
 * cached per URL hash with an entity tag and expiry. It keeps the inherited parameters.
 */
package com.ralnotra.androidsdk.delivery.ubereats.network.request;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.core.network.factory.RequestMapper;
import com.ralnotra.androidsdk.delivery.network.model.DeliveryOrderStatus;
import com.ralnotra.androidsdk.delivery.network.request.DeliveryBaseRequest;
import com.ralnotra.androidsdk.delivery.ubereats.network.mapper.RequestMapperDeliveryOrderStatus;

import java.lang.reflect.Type;
import java.util.Locale;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class OrderStatusRequest<T> extends DeliveryBaseRequest<T> {

    /**
     * Fills the first placeholder of the endpoint path.
     */
    public final String firstPathArg;
    /**
     * Fills the second placeholder of the endpoint path.
     */
    public final String secondPathArg;

    public OrderStatusRequest(@NonNull String firstPathArg,
                              @NonNull String secondPathArg) {
        this.firstPathArg = firstPathArg;
        this.secondPathArg = secondPathArg;
    }

    @Override
    public String getModuleName() {
        // Sets the module name to delivery; no other request here overrides this method.
        return "delivery";
    }

    @Override
    public Class<? extends RequestMapper> getRequestMapperClass() {
        // Selects the Realm record class used to cache order-status responses.
        return RequestMapperDeliveryOrderStatus.class;
    }

    @NonNull
    @Override
    public String getUrl() {
        String path = getEndpoint().getPath();
        // Uses a fixed English locale and substitutes the two values in order, so path /o/%s/s/%s
        // with values 1 and 2 becomes /o/1/s/2 before buildUrl adds the rest.
        return buildUrl(String.format(Locale.ENGLISH, path, firstPathArg, secondPathArg));
    }

    @Override
    public String getEndpointName() {
        return "orderStatus";
    }

    @NonNull
    @Override
    public Type getResponseType() {
        return DeliveryOrderStatus.class;
    }
}
