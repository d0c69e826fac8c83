/*
 * Describes the one-app ETA-and-fee call, parsed into OneAppDeliveryEtaAndFee. One caller-supplied
 * argument is put into the endpoint path before the path reaches buildUrl. It sends no parameters
 * and does not override the mapper class, so it adds no caching record of its own here.
 */
package com.ralnotra.androidsdk.delivery.ubereats.network.request;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.delivery.network.model.OneAppDeliveryEtaAndFee;
import com.ralnotra.androidsdk.delivery.network.request.DeliveryBaseRequest;

import java.lang.reflect.Type;
import java.util.Map;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class OneAppEtaAndFeeRequest<T> extends DeliveryBaseRequest<T> {

    public final String oneAppEtaPathArg;

    public OneAppEtaAndFeeRequest(@NonNull String oneAppEtaPathArg) {
        this.oneAppEtaPathArg = oneAppEtaPathArg;
    }

    @NonNull
    @Override
    public String getUrl() {
        // Formats the path before buildUrl, unlike EtaAndFeeRequest, which formats the built URL;
        // with path /eta/%s and argument 42, buildUrl receives /eta/42.
        return buildUrl(String.format(getEndpoint().getPath(), oneAppEtaPathArg));
    }

    @Override
    public String getEndpointName() {
        return "oneAppDeliveryFeeEta";
    }

    @NonNull
    @Override
    public Type getResponseType() {
        return OneAppDeliveryEtaAndFee.class;
    }

    @NonNull
    @Override
    public Map<String, Object> getParams() {
        // This request sends no parameters.
        Map<String, Object> params = super.getParams();
        // Empties the inherited parameter map in place, so the call is sent without parameters.
        params.clear();
        return params;
    }
}
