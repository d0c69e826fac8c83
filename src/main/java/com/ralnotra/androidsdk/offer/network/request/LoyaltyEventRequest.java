/*
 * Builds the loyalty customer event request. It sends the base parameters without "filter" to a
 * URL from the endpoint path and reads the reply as LoyaltyCustomerEventResponse.
 */
package com.ralnotra.androidsdk.offer.network.request;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.offer.network.model.LoyaltyCustomerEventResponse;

import java.lang.reflect.Type;
import java.util.Map;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class LoyaltyEventRequest<T> extends OfferBaseRequest<T> {

    /**
     * This null response key is returned as is by getResponseKey, as in GuestOffersRequest.
     */
    public static final String defaultEventKey = null;

    @Override
    public String getResponseKey() {
        return defaultEventKey;
    }

    @NonNull
    @Override
    public Map<String, Object> getParams() {
        Map<String, Object> map = super.getParams();
        // The filter entry is removed only when present.
        if (map.containsKey("filter")) {
            map.remove("filter");
        }
        return map;
    }

    @NonNull
    @Override
    public String getUrl() {
        return buildUrl(getEndpoint().getPath());
    }

    @NonNull
    @Override
    public Type getResponseType() {
        return LoyaltyCustomerEventResponse.class;
    }

    @Override
    public String getOperationName() {
        return "loyaltyCustomerEvent";
    }
}
