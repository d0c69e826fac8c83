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
import com.ralnotra.androidsdk.delivery.network.model.FlexDeliveryOption;
import com.ralnotra.androidsdk.delivery.network.model.FlexOptionETAInfo;
import com.ralnotra.androidsdk.delivery.ubereats.DeliveryManagerUE;
import com.ralnotra.androidsdk.delivery.ubereats.network.request.FlexOptionRequest;

/**
 * Fetcher that retrieves the flex delivery option for a delivery order.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class FlexOptionFetcher extends DataRequest<FlexDeliveryOption, FlexDeliveryOption> {

    /**
     * Same shape as DeliveryOptionsFetcher, but it sends FlexOptionETAInfo and receives a
     * FlexDeliveryOption. Both fields are final.
     */
    public final String cacheKey;
    public final FlexOptionETAInfo optionInfo;

    /**
     * Constructs a new fetcher.
     *
     * @param optionInfo {@link FlexOptionETAInfo} The source data
     * @param cacheKey   {@link String} The cache entry key
     */
    public FlexOptionFetcher(@NonNull final FlexOptionETAInfo optionInfo, @Nullable final String cacheKey) {
        this.cacheKey = cacheKey;
        this.optionInfo = optionInfo;
    }

    @Override
    @NonNull
    public FetchRequest<FlexDeliveryOption, FlexDeliveryOption> buildRequest() {
        return createFetchRequest()

                .withServerResultMapper(response -> {
                    // A response with null delivery data is rejected with -23002, the code the
                    // other fetchers here also use for an incomplete response.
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
    public final FetchRequest<FlexDeliveryOption, FlexDeliveryOption> createFetchRequest() {
        StorageManager sm = DeliveryManagerUE.getInstance().getStorageManager();
        Request<FlexDeliveryOption> request = new FlexOptionRequest();
        // optionInfo becomes the request's storage, as its request data.
        request.setStorage(optionInfo);

        // cacheKey may be null and is passed to FetchRequest unchanged.
        return new FetchRequest<>(sm, request, cacheKey);
    }
}
