/*
 * Builds the guest offer browse request and the response mapper that turns its parameters into an
 * OfferParam. getParams drops "filter" from the base set, and getResponseMapper hands that map to
 * an OfferResponseMapper. Its map method copies each known key into the OfferParam, stamps the URL
 * hash and installs the result on the RequestMapperOffer it is given. Any parameter key outside
 * the known set makes the mapping fail, so a new parameter needs its own case there.
 */
package com.ralnotra.androidsdk.offer.network.request;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.google.gson.reflect.TypeToken;
import com.ralnotra.androidsdk.core.network.factory.RequestMapper;
import com.ralnotra.androidsdk.core.network.factory.ResponseMapper;
import com.ralnotra.androidsdk.offer.network.mapper.RequestMapperOffer;
import com.ralnotra.androidsdk.offer.network.model.OfferParam;
import com.ralnotra.androidsdk.offer.network.model.ParentOffer;

import java.lang.reflect.Type;
import java.util.Map;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class GuestOffersRequest<T> extends OfferBaseRequest<T> {

    /**
     * This null is what getResponseKey returns, so this request names no response key.
     */
    public static final String defaultOfferKey = null;

    @Override
    public String getResponseKey() {
        return defaultOfferKey;
    }

    @NonNull
    @Override
    public Class<? extends RequestMapper> getRequestMapperClass() {
        return RequestMapperOffer.class;
    }

    @NonNull
    @Override
    public Map<String, Object> getParams() {
        Map<String, Object> map = super.getParams();
        if (map.containsKey("filter")) {
            map.remove("filter");
        }
        return map;
    }

    @Override
    public ResponseMapper getResponseMapper() {
        // getParams is called afresh here, so the mapper holds the parameter map as it stands at
        // this moment, already without "filter".
        return new OfferResponseMapper(getParams());
    }

    @NonNull
    @Override
    public Type getResponseType() {
        // The anonymous TypeToken subclass captures the ParentOffer type so it is available at
        // runtime.
        return new TypeToken<ParentOffer>() {
        }.getType();
    }

    @Override
    public String getOperationName() {
        return "guestBrowse";
    }

    public static class OfferResponseMapper implements ResponseMapper<RequestMapperOffer> {

        @NonNull
        @Override
        public RequestMapper map(@NonNull RequestMapperOffer mapper, @NonNull String urlHash) {
            OfferParam offerParam = new OfferParam();
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                switch (entry.getKey()) {
                    // Latitude and longitude must already be Double values; any other type fails
                    // the cast with a ClassCastException.
                    case "latitude":
                        offerParam.setLatitude((Double)entry.getValue());
                        break;
                    case "longitude":
                        offerParam.setLongitude((Double)entry.getValue());
                        break;
                    case "offerType":
                        offerParam.setOfferType((String)entry.getValue());
                        break;
                    // Numeric fields are stored as text via String.valueOf, so a limit of 10
                    // becomes "10".
                    case "limit":
                        offerParam.setLimit(String.valueOf(entry.getValue()));
                        break;
                    case "timezoneOffsetInMinutes":
                        offerParam.setTimezoneOffsetInMinutes(String.valueOf(entry.getValue()));
                        break;
                    case "optOuts":
                        offerParam.setOptOuts((String)entry.getValue());
                        break;
                    case "distance":
                        offerParam.setDistance(String.valueOf(entry.getValue()));
                        break;
                    case "storeIds":
                        offerParam.setStoreIds((String)entry.getValue());
                        break;
                    case "storeUniqueIdType":
                        offerParam.setStoreUniqueIdType((String)entry.getValue());
                        break;
                    // Filter is skipped here, although getParams has already removed it.
                    case "filter":
                        break;
                    default:
                        // Any unrecognised key aborts the whole mapping.
                        throw new IllegalArgumentException("Invalid param while updating the offer mapper");
                }
            }
            offerParam.setUrlHash(urlHash);
            // The mapper instance that was passed in is updated and then returned.
            mapper.setRequestParam(offerParam);
            return mapper;
        }

        public final Map<String, Object> params;

        private OfferResponseMapper(Map<String, Object> params) {
            this.params = params;
        }
    }
}
