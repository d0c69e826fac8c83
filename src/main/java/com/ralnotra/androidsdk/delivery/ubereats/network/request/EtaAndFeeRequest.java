/*
 * Describes the ETA-and-fee call, parsed into DeliveryEtaAndFee. Its URL is built from the
 * endpoint path and then filled with one caller-supplied path argument. It is one of two requests
 * here that name a Realm mapper class, so its responses can be cached as
 * RequestMapperDeliveryEtaAndFee records.
 */
package com.ralnotra.androidsdk.delivery.ubereats.network.request;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.core.network.factory.RequestMapper;
import com.ralnotra.androidsdk.delivery.network.model.DeliveryEtaAndFee;
import com.ralnotra.androidsdk.delivery.network.request.DeliveryBaseRequest;
import com.ralnotra.androidsdk.delivery.ubereats.network.mapper.RequestMapperDeliveryEtaAndFee;

import java.lang.reflect.Type;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class EtaAndFeeRequest<T> extends DeliveryBaseRequest<T> {

    /**
     * Value put into the single format placeholder of the built URL; it is fixed at construction.
     */
    public final String etaPathArg;

    public EtaAndFeeRequest(@NonNull String etaPathArg) {
        this.etaPathArg = etaPathArg;
    }

    @NonNull
    @Override
    public String getUrl() {
        // Formats after buildUrl, so the whole URL is the format string; a path ending in /%s with
        // argument abc gives a URL ending in /abc.
        return String.format(buildUrl(getEndpoint().getPath()), etaPathArg);
    }

    @Override
    public String getEndpointName() {
        return "deliveryFeeEta";
    }

    @NonNull
    @Override
    public Type getResponseType() {
        return DeliveryEtaAndFee.class;
    }

    @Override
    public Class<? extends RequestMapper> getRequestMapperClass() {
        // Points caching at the ETA-and-fee Realm record, which is keyed by URL hash.
        return RequestMapperDeliveryEtaAndFee.class;
    }

}
