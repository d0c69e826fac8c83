/*
 * Describes the call that fetches a redemption id at COD for a given redemption. It builds on
 * IdentificationCodeRequest, formats the id into the endpoint path and logs it, and drops any
 * filter entry from the parent's params.
 */
package com.ralnotra.androidsdk.offer.network.request;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.core.logger.McDLog;

import java.util.Locale;
import java.util.Map;

/**
 * Request to get the redemptionId of an offer at COD.
 */

@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class OfferRedemptionIdAtCODRequest<T> extends IdentificationCodeRequest<T> {

    /**
     * Final, so the formatted URL stays the same for the life of the request.
     */
    public final int redemptionId;

    /**
     * Constructor for OfferRedemptionIdAtCODRequest.
     *
     * @param redemptionId int value of redemptionId
     */
    public OfferRedemptionIdAtCODRequest(int redemptionId) {
        this.redemptionId = redemptionId;
    }


    @NonNull
    @Override
    public Map<String, Object> getParams() {
        Map<String, Object> params = super.getParams();

        // remove does nothing when the key is absent, so no containsKey check is needed.
        params.remove("filter");

        return params;
    }

    @NonNull
    @Override
    public String getUrl() {
        String url = getEndpoint().getPath();
        // For example, redemption id 88 with a pattern ending in %d gives a path ending in 88.
        url = String.format(Locale.ENGLISH, url, redemptionId);
        McDLog.debug("URL: ", url);
        return buildUrl(url);
    }


    @Override
    public String getOperationName() {
        return "redeemIdAtCOD";
    }
}
