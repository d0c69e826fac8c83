/*
 * Describes the loyalty transaction history call. It starts from the offer base request's params
 * and drops the filter entry the base adds. It uses the endpoint path without any id substitution,
 * names its own request mapper class, and types the result as LoyaltyTransactionHistory.
 */
package com.ralnotra.androidsdk.offer.network.request;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.core.network.factory.RequestMapper;
import com.ralnotra.androidsdk.offer.network.mapper.RequestMapperLoyaltyTransactionHistory;
import com.ralnotra.androidsdk.offer.network.model.LoyaltyTransactionHistory;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * Request - API for loyalty transaction history.
 */

@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class LoyaltyTransactionHistoryRequest<T> extends OfferBaseRequest<T> {

    /**
     * Constructor for LoyaltyTransactionHistoryRequest.
     */
    public LoyaltyTransactionHistoryRequest() {

    }

    @Override
    public Class<? extends RequestMapper> getRequestMapperClass() {
        return RequestMapperLoyaltyTransactionHistory.class;
    }

    @Override
    @NonNull
    public Map<String, Object> getParams() {
        Map<String, Object> params = super.getParams();

        // The base getParams always puts filter=summary, so this call is sent without it. remove
        // needs no containsKey check because it does nothing when the key is absent.
        params.remove("filter");

        return params;
    }

    @NonNull
    @Override
    public String getUrl() {
        // The path is passed to buildUrl unchanged, since this call has no id to format into it.
        return buildUrl(getEndpoint().getPath());
    }

    @NonNull
    @Override
    public Type getResponseType() {
        return LoyaltyTransactionHistory.class;
    }

    @Override
    public String getOperationName() {
        return "loyaltyTransactionHistory";
    }
}
