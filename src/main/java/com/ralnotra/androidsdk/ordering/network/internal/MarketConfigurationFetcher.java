/*
 * Fetches the configuration for one market code through a FetchRequest on the ordering storage
 * manager, keyed by the given storage key. It reduces the result to the single MarketConfiguration
 * the Single emits, using ListToItem.
 */
package com.ralnotra.androidsdk.ordering.network.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.core.internal.FetchRequest;
import com.ralnotra.androidsdk.core.network.parser.ListToItem;
import com.ralnotra.androidsdk.ordering.OrderingManager;
import com.ralnotra.androidsdk.ordering.network.model.catalog.MarketConfiguration;
import com.ralnotra.androidsdk.ordering.network.request.MarketConfigRequest;

import io.reactivex.Single;

/**
 * Fetches the market's ordering configuration (its menu types and payment methods), from the
 * ordering store while the stored one is fresh.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class MarketConfigurationFetcher {

    @Nullable
    private final String marketCode;
    @Nullable
    private final String storageKey;

    public MarketConfigurationFetcher(@Nullable final String marketCode, @Nullable final String storageKey) {
        this.marketCode = marketCode;
        this.storageKey = storageKey;
    }

    @NonNull
    public Single<MarketConfiguration> fetch() {
        // A new FetchRequest is built on every call, so each call uses whatever storage manager
        // OrderingManager holds at that moment. Unlike the catalog downloads, no skipCache is
        // applied here.
        final FetchRequest<MarketConfiguration, MarketConfiguration> request = new FetchRequest<>(
                OrderingManager.getInstance().getStorageManager(), new MarketConfigRequest<MarketConfiguration>(marketCode),
                storageKey);
        return request.map(new ListToItem<>());
    }
}
