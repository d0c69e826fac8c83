/*
 * Describes the call for one offer redemption's detail. The redemption id is formatted into the
 * endpoint path and the path is logged. The base filter is removed, and the result is typed as
 * OfferRedemptionDetail with its own request mapper class.
 */
package com.ralnotra.androidsdk.offer.network.request;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.core.logger.McDLog;
import com.ralnotra.androidsdk.core.network.factory.RequestMapper;
import com.ralnotra.androidsdk.offer.network.mapper.RequestMapperOfferRedemptionDetail;
import com.ralnotra.androidsdk.offer.network.model.OfferRedemptionDetail;

import java.lang.reflect.Type;
import java.util.Locale;
import java.util.Map;

/**
 * Request to get an offer redemption detail.
 */

@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class OfferRedemptionDetailRequest<T> extends OfferBaseRequest<T> {

    /**
     * Public and mutable; the URL reflects its value at the moment getUrl runs.
     */
    public int redemptionId;

    /**
     * Constructor for OfferRedemptionDetailRequest.
     *
     * @param redemptionId int value of redemptionId
     */
    public OfferRedemptionDetailRequest(int redemptionId) {
        this.redemptionId = redemptionId;
    }

    @Override
    public Class<? extends RequestMapper> getRequestMapperClass() {
        return RequestMapperOfferRedemptionDetail.class;
    }

    @NonNull
    @Override
    public Map<String, Object> getParams() {
        Map<String, Object> params = super.getParams();
        // The base always adds filter, so it is always removed here.
        if (params.containsKey("filter")) {
            params.remove("filter");
        }
        return params;
    }

    @NonNull
    @Override
    public String getUrl() {
        String url = getEndpoint().getPath();
        // For example, a pattern ending in %d with redemptionId 305 gives a path ending in 305.
        // Locale.ENGLISH keeps the digits ASCII.
        url = String.format(Locale.ENGLISH, url, redemptionId);
        // This logs the formatted path, not the final URL from buildUrl.
        McDLog.debug("URL: ", url);
        return buildUrl(url);
    }

    @NonNull
    @Override
    public Type getResponseType() {
        return OfferRedemptionDetail.class;
    }

    @Override
    public String getOperationName() {
        return "redemptionDetail";
    }
}
