/*
 * Describes the call that redeems one offer. It builds on IdentificationCodeRequest, formats the
 * offer id into the endpoint path, logs the path, and removes any filter param.
 */
package com.ralnotra.androidsdk.offer.network.request;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.core.logger.McDLog;

import java.util.Locale;
import java.util.Map;

/**
 * Request to redeem an offer.
 */

@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class OfferRedemptionRequest<T> extends IdentificationCodeRequest<T> {

    /**
     * Final, so each URL this request builds uses the same offer id.
     */
    public final int offerId;

    /**
     * Constructor for OfferRedemptionRequest.
     *
     * @param offerId int value of offerId
     */
    public OfferRedemptionRequest(int offerId) {
        this.offerId = offerId;
    }

    @NonNull
    @Override
    public Map<String, Object> getParams() {
        Map<String, Object> params = super.getParams();
        // The check only guards the removal; the result is the same as a plain remove.
        if (params.containsKey("filter")) {
            params.remove("filter");
        }
        return params;
    }

    @NonNull
    @Override
    public String getUrl() {
        String url = getEndpoint().getPath();
        // For example, offerId 12 with a pattern ending in %d gives a path ending in 12.
        url = String.format(Locale.ENGLISH, url, offerId);
        McDLog.debug("URL: ", url);
        return buildUrl(url);
    }

    @Override
    public String getOperationName() {
        return "redeem";
    }
}
