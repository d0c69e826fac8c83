/*
 * Builds a request to the popular-products service whose body carries a screen, a store id and
 * three decision values. The constructor fills the body once. Each buildRequest call wraps a new
 * PopularRequest around that same body and hands it to a FetchRequest on the ordering storage
 * manager, keyed by the storage key, with skipCache applied.
 */
package com.ralnotra.androidsdk.ordering.network.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.core.internal.FetchRequest;
import com.ralnotra.androidsdk.core.network.factory.DataRequest;
import com.ralnotra.androidsdk.core.network.factory.Request;
import com.ralnotra.androidsdk.core.network.model.HashMapResponse;
import com.ralnotra.androidsdk.ordering.OrderingManager;
import com.ralnotra.androidsdk.ordering.network.model.popular.DecisionYieldResponseInfo;
import com.ralnotra.androidsdk.ordering.network.request.PopularRequest;

/**
 * Asks the decision service for the popular products of a screen at a store. The screen, the
 * store and the three decision values are sent as the request's body.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class GetPopularStatus extends DataRequest<DecisionYieldResponseInfo, DecisionYieldResponseInfo> {

    @Nullable
    private final String storageKey;
    /**
     * Every request this object builds shares this one map, so a later change to it would reach
     * all of them.
     */
    private final HashMapResponse body = new HashMapResponse();

    @SuppressWarnings("unchecked")
    public GetPopularStatus(@Nullable final String storageKey, @Nullable final String screen, final long storeId,
                            @Nullable final String rankedScoreComposite, @Nullable final String rankedScoreBased,
                            @NonNull final String ordersPerHour) {
        this.storageKey = storageKey;
        body.put("screen", screen);
        body.put("storeId", storeId);
        body.put("rankedScoreComposite", rankedScoreComposite);
        body.put("rankedScoreBased", rankedScoreBased);
        body.put("ordersPerHour", ordersPerHour);
    }

    @NonNull
    @Override
    public FetchRequest<DecisionYieldResponseInfo, DecisionYieldResponseInfo> buildRequest() {
        final Request<DecisionYieldResponseInfo> request = new PopularRequest<>();
        request.setStorage(body);
        // skipCache is applied to every request built here; the fetchers that return it only in
        // some cases decide per call.
        return new FetchRequest<DecisionYieldResponseInfo, DecisionYieldResponseInfo>(
                OrderingManager.getInstance().getStorageManager(), request, storageKey).skipCache();
    }
}
