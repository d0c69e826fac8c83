package com.ralnotra.androidsdk.delivery.ubereats.network.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.core.McDException;
import com.ralnotra.androidsdk.core.internal.FetchRequest;
import com.ralnotra.androidsdk.core.logger.McDLog;
import com.ralnotra.androidsdk.core.network.factory.DataRequest;
import com.ralnotra.androidsdk.core.persistence.factory.StorageManager;
import com.ralnotra.androidsdk.core.util.EmptyChecker;
import com.ralnotra.androidsdk.delivery.network.model.OneAppDeliveryOrderStatus;
import com.ralnotra.androidsdk.delivery.ubereats.DeliveryManagerUE;
import com.ralnotra.androidsdk.delivery.ubereats.network.request.OneAppOrderStatusRequest;

/**
 * Builds a request to fetch OneApp order status.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class OneAppGetOrderStatus extends DataRequest<OneAppDeliveryOrderStatus, OneAppDeliveryOrderStatus> {

    /**
     * Queries one OneApp order by store ID and order ID. All three fields are final, so an
     * instance always targets the same order.
     */
    public final String storeId;
    public final String orderId;
    public final String cacheKey;

    /**
     * Constructs an instance of this request.
     *
     * @param storeId {@link String} The oneapp store ID
     * @param orderId {@link String} The order ID
     * @param key     {@link String} The cache entry key
     */
    public OneAppGetOrderStatus(@NonNull final String storeId, @NonNull final String orderId, @Nullable final String key) {
        this.storeId = storeId;
        this.orderId = orderId;
        this.cacheKey = key;
    }

    @Override
    @NonNull
    public FetchRequest<OneAppDeliveryOrderStatus, OneAppDeliveryOrderStatus> buildRequest() {
        // Unlike GetOrderStatus, the response is returned as received, with nothing copied in from
        // the caller.
        return createFetchRequest()
                .withServerResultMapper(OneAppGetOrderStatus::validateStatus);
    }

    /**
     * Validates the response.
     *
     * @param status {@link OneAppDeliveryOrderStatus}
     * @return {@link OneAppDeliveryOrderStatus}
     */
    public static OneAppDeliveryOrderStatus validateStatus(final OneAppDeliveryOrderStatus status) {
        // The outer null check must come first: short-circuiting keeps getExternalOrderId from
        // being called on a missing order status. Either gap yields -23003.
        if (EmptyChecker.isNull(status.getOneAppOrderStatus()) || EmptyChecker.isNull(status.getOneAppOrderStatus().getExternalOrderId())) {
            McDLog.debug("OneAppGetOrderStatus", "Invalid response in UberEatsGetOrderStatus; throwing exception.");
            throw new McDException(-23003);
        }
        return status;
    }

    /**
     * Constructs the request.
     *
     * @return {@link FetchRequest} The request to perform
     */
    public final FetchRequest<OneAppDeliveryOrderStatus, OneAppDeliveryOrderStatus> createFetchRequest() {
        StorageManager sm = DeliveryManagerUE.getInstance().getStorageManager();
        // No query parameters are added. Store ID and order ID go straight into the request
        // object.
        OneAppOrderStatusRequest request = new OneAppOrderStatusRequest(storeId, orderId);
        return new FetchRequest<>(sm, request, cacheKey);
    }
}
