/*
 * Describes the detail call for one offer. The offer id is formatted into the endpoint path with
 * Locale.ENGLISH, and the path is logged at debug level. The base filter param is removed, and the
 * result is typed as OfferDetail with its own request mapper class.
 */
package com.ralnotra.androidsdk.offer.network.request;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.core.logger.McDLog;
import com.ralnotra.androidsdk.core.network.factory.RequestMapper;
import com.ralnotra.androidsdk.offer.network.mapper.RequestMapperOfferDetail;
import com.ralnotra.androidsdk.offer.network.model.OfferDetail;

import java.lang.reflect.Type;
import java.util.Locale;
import java.util.Map;

/**
 * Request to get the detail of an offer.
 */

@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class OfferDetailRequest<T> extends OfferBaseRequest<T> {

    /**
     * Public and not final: getUrl reads whatever value it holds at call time.
     */
    public int offerId;

    /**
     * Constructor for OfferDetailRequest.
     *
     * @param offerId int value of offerId
     */
    public OfferDetailRequest(int offerId) {
        this.offerId = offerId;
    }

    @Override
    public Class<? extends RequestMapper> getRequestMapperClass() {
        return RequestMapperOfferDetail.class;
    }

    @NonNull
    @Override
    public Map<String, Object> getParams() {
        Map<String, Object> params = super.getParams();
        // The base getParams always adds filter, so this branch always runs and the call goes out
        // without filter=summary.
        if (params.containsKey("filter")) {
            params.remove("filter");
        }
        return params;
    }

    @NonNull
    @Override
    public String getUrl() {
        String url = getEndpoint().getPath();
        // With a pattern ending in %d and offerId 1234, the path ends in 1234, with no grouping
        // separator because of Locale.ENGLISH.
        url = String.format(Locale.ENGLISH, url, offerId);
        // The path is logged before buildUrl, so the log lacks what buildUrl adds.
        McDLog.debug("URL: ", url);
        return buildUrl(url);
    }

    @NonNull
    @Override
    public Type getResponseType() {
        return OfferDetail.class;
    }

    @Override
    public String getOperationName() {
        return "offerDetail";
    }

}
