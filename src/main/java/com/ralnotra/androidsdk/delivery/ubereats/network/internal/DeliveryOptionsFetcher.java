package com.ralnotra.androidsdk.delivery.ubereats.network.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.core.McDException;
import com.ralnotra.androidsdk.core.internal.FetchRequest;
import com.ralnotra.androidsdk.core.network.factory.DataRequest;
import com.ralnotra.androidsdk.core.network.factory.Request;
import com.ralnotra.androidsdk.core.persistence.factory.StorageManager;
import com.ralnotra.androidsdk.core.util.EmptyChecker;
import com.ralnotra.androidsdk.delivery.network.model.DeliveryOptionData;
import com.ralnotra.androidsdk.delivery.network.model.DeliveryOptions;
import com.ralnotra.androidsdk.delivery.ubereats.DeliveryManagerUE;
import com.ralnotra.androidsdk.delivery.ubereats.network.request.DeliveryOptionsRequest;

/**
 * Fetcher that retrieves the delivery options for a delivery order.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class DeliveryOptionsFetcher extends DataRequest<DeliveryOptions, DeliveryOptions> {

    /**
     * Fetches DeliveryOptions through the UberEats delivery manager's storage, sending the
     * DeliveryOptionData given at construction. Both fields are final, so an instance always sends
     * the same data under the same key.
     */
    public final String cacheKey;
    public final DeliveryOptionData optionData;

    /**
     * Constructs a new fetcher.
     *
     * @param optionData {@link DeliveryOptionData} The source data
     * @param cacheKey   {@link String} The cache entry key
     */
    public DeliveryOptionsFetcher(@NonNull final DeliveryOptionData optionData, @Nullable final String cacheKey) {
        this.cacheKey = cacheKey;
        this.optionData = optionData;
    }

    @Override
    @NonNull
    public FetchRequest<DeliveryOptions, DeliveryOptions> buildRequest() {
        // A response with null delivery data is rejected with McDException -23002 instead of being
        // passed on.
        return createFetchRequest()

                .withServerResultMapper(response -> {
                    if (EmptyChecker.isNull(response.getDeliveryData())) {
                        throw new McDException(-23002);
                    }
                    return response;
                });
    }

    /**
     * Constructs and initializes the request object to be executed.
     *
     * @return {@link FetchRequest} The request to be executed
     */
    public final FetchRequest<DeliveryOptions, DeliveryOptions> createFetchRequest() {
        StorageManager sm = DeliveryManagerUE.getInstance().getStorageManager();
        Request<DeliveryOptions> request = new DeliveryOptionsRequest();
        // optionData becomes the request's storage and so its request data.
        request.setStorage(optionData);

        // cacheKey may be null and is passed through unchanged.
        return new FetchRequest<>(sm, request, cacheKey);
    }
}
