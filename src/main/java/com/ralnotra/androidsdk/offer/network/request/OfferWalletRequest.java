/*
 * Describes the offer wallet call and attaches its request params to the mapped result. getParams
 * drops the base filter. getResponseMapper passes those params to an OfferResponseMapper, whose
 * map step copies each known key into an OfferParam, adds the URL hash, and stores the OfferParam
 * on the RequestMapperOffer it returns. The response is typed as ParentOffer with a null response
 * key, and RequestMapperOffer is named as the request mapper class.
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

/**
 * Request - API for offer wallet.
 */

@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class OfferWalletRequest<T> extends OfferBaseRequest<T> {

    /**
     * Null, so getResponseKey returns null for this request.
     */
    public static final String walletPath = null;

    public OfferWalletRequest() {

    }

    @Override
    public String getResponseKey() {
        return walletPath;
    }

    @NonNull
    @Override
    public Class<? extends RequestMapper> getRequestMapperClass() {
        return RequestMapperOffer.class;
    }

    @SuppressWarnings("unchecked")
    @Override
    public ResponseMapper getResponseMapper() {
        // getParams is called again here, so the mapper gets the same filter-free params the
        // request sends. Any key in that map not handled by the mapper's switch makes map throw.
        return new OfferResponseMapper(getParams());
    }

    @NonNull
    @Override
    public Map<String, Object> getParams() {
        Map<String, Object> params = super.getParams();

        // remove does nothing when the key is absent; here the base has always added it.
        params.remove("filter");

        return params;
    }

    /**
     * Copies the request params into the mapped offer's {@link OfferParam}.
     */
    public static class OfferResponseMapper implements ResponseMapper<RequestMapperOffer> {
        /**
         * The reference is kept as given, without copying.
         */
        public final Map<String, Object> params;

        /**
         * Private, so only code inside OfferWalletRequest, here getResponseMapper, creates one.
         */
        private OfferResponseMapper(Map<String, Object> params) {
            this.params = params;
        }

        @NonNull
        @Override
        public RequestMapper map(@NonNull RequestMapperOffer responseMapper,
                @NonNull String urlHash) {

            OfferParam requestParam = new OfferParam();

            // Each entry sets its own field of the OfferParam, so the map's iteration order does
            // not change the result.
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                String key = entry.getKey();
                switch (key) {
                    case "latitude":
                        // latitude and longitude are cast to Double, so a value stored as another
                        // number type throws ClassCastException.
                        requestParam.setLatitude((Double) entry.getValue());
                        break;
                    case "longitude":
                        requestParam.setLongitude((Double) entry.getValue());
                        break;
                    case "distance":
                        // These fields go through String.valueOf and accept any value type. For
                        // example, limit 20 becomes "20", and a null value becomes "null".
                        requestParam.setDistance(String.valueOf(entry.getValue()));
                        break;
                    case "timezoneOffsetInMinutes":
                        requestParam.setTimezoneOffsetInMinutes(String.valueOf(entry.getValue()));
                        break;
                    case "fulfillmentType":
                        requestParam.setFulfillmentType(String.valueOf(entry.getValue()));
                        break;
                    case "limit":
                        requestParam.setLimit(String.valueOf(entry.getValue()));
                        break;
                    case "storeIds":
                        // storeIds, optOuts, offerType and storeUniqueIdType are cast to String,
                        // so they must already be strings or null.
                        requestParam.setStoreIds((String) entry.getValue());
                        break;
                    case "optOuts":
                        requestParam.setOptOuts((String) entry.getValue());
                        break;
                    case "offerType":
                        requestParam.setOfferType((String) entry.getValue());
                        break;
                    case "storeUniqueIdType":
                        requestParam.setStoreUniqueIdType((String) entry.getValue());
                        break;
                    case "exclude":
                        requestParam.setExclude(String.valueOf(entry.getValue()));
                        break;
                    // filter is skipped without error, so a params map that still holds it maps
                    // normally.
                    case "filter":
                        break;
                    default:
                        // Any other key aborts the whole mapping, so each new wallet param needs a
                        // case here.
                        throw new IllegalArgumentException("Invalid param while updating the offer mapper");
                }
            }

            // The hash passed by the caller is stored beside the copied params.
            requestParam.setUrlHash(urlHash);

            // The given RequestMapperOffer is changed and returned as is; no copy is made.
            responseMapper.setRequestParam(requestParam);
            return responseMapper;
        }
    }

    @NonNull
    @Override
    public Type getResponseType() {
        // A TypeToken of a non-generic class yields the same type as ParentOffer.class.
        return new TypeToken<ParentOffer>() {
        }.getType();
    }

    @Override
    public String getOperationName() {
        return "offerWalletV2";
    }

}
