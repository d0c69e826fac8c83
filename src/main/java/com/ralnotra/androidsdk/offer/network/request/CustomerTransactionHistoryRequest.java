/*
 * Builds the grouped loyalty transaction history request. Parameter mapping goes to
 * RequestMapperCustomerTransactionHistory, "filter" is stripped from the base parameters, and the
 * reply is read as GroupedTransactionHistory.
 */
package com.ralnotra.androidsdk.offer.network.request;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.core.network.factory.RequestMapper;
import com.ralnotra.androidsdk.offer.network.mapper.RequestMapperCustomerTransactionHistory;
import com.ralnotra.androidsdk.offer.network.model.GroupedTransactionHistory;

import java.lang.reflect.Type;
import java.util.Map;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class CustomerTransactionHistoryRequest<T> extends OfferBaseRequest<T> {

    @Override
    public Class<? extends RequestMapper> getRequestMapperClass() {
        // Returns the mapper's class rather than an instance, so no mapper object is created here.
        return RequestMapperCustomerTransactionHistory.class;
    }

    @Override
    @NonNull
    public Map<String, Object> getParams() {
        Map<String, Object> map = super.getParams();
        map.remove("filter");
        return map;
    }

    @Override
    @NonNull
    public String getUrl() {
        // The URL carries only the endpoint path, with no query string added in this class.
        return buildUrl(getEndpoint().getPath());
    }

    @NonNull
    @Override
    public Type getResponseType() {
        return GroupedTransactionHistory.class;
    }

    @Override
    public String getOperationName() {
        return "loyaltyTransactionGroupedHistory";
    }
}
