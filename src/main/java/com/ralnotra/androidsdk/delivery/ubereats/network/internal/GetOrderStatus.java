package com.ralnotra.androidsdk.delivery.ubereats.network.internal;

import android.util.ArrayMap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.core.McDException;
import com.ralnotra.androidsdk.core.internal.FetchRequest;
import com.ralnotra.androidsdk.core.logger.McDLog;
import com.ralnotra.androidsdk.core.network.factory.DataRequest;
import com.ralnotra.androidsdk.core.network.factory.Request;
import com.ralnotra.androidsdk.core.persistence.factory.StorageManager;
import com.ralnotra.androidsdk.core.util.EmptyChecker;
import com.ralnotra.androidsdk.delivery.network.model.DeliveryOrderStatus;
import com.ralnotra.androidsdk.delivery.ubereats.DeliveryManagerUE;
import com.ralnotra.androidsdk.delivery.ubereats.network.request.OrderStatusRequest;

import java.util.Map;

/**
 * Builds a request to fetch UberEats order status.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class GetOrderStatus extends DataRequest<DeliveryOrderStatus, DeliveryOrderStatus> {

    /**
     * order is the status the caller already holds. Its IDs choose which order is queried, and its
     * UUID is carried into the validated response.
     */
    public final DeliveryOrderStatus order;
    public String storeId;
    public String cacheKey;

    /**
     * Constructs an instance of this request.
     *
     * @param storeId {@link String} The UberEats store ID
     * @param order   {@link DeliveryOrderStatus} The order status data
     * @param key     {@link String} The cache entry key
     */
    public GetOrderStatus(@NonNull final String storeId, @NonNull final DeliveryOrderStatus order, @Nullable final String key) {
        this.order = order;
        this.storeId = storeId;
        this.cacheKey = key;
    }

    @Override
    @NonNull
    public FetchRequest<DeliveryOrderStatus, DeliveryOrderStatus> buildRequest() {
        return createFetchRequest()

                .withServerResultMapper(this::validateStatus);
    }

    /**
     * Validates the response.
     *
     * @param status {@link DeliveryOrderStatus}
     * @return {@link DeliveryOrderStatus}
     */
    private DeliveryOrderStatus validateStatus(final DeliveryOrderStatus status) {
        // Status and vendor store ID must both be present. Otherwise the response fails with
        // -23003, not the -23002 used by the fetchers.
        if (EmptyChecker.isNull(status.getStatus()) || EmptyChecker.isNull(status.getVendorStoreId())) {
            McDLog.debug("UberEatsGetOrderStatus", "Invalid response in UberEatsGetOrderStatus; throwing exception.");
            throw new McDException(-23003);
        }

        // Copy the order status UUID over from the original order status:
        status.setOrderStatusUUID(order.getOrderStatusUUID());
        return status;
    }

    /**
     * Constructs the request.
     *
     * @return {@link FetchRequest} The request to perform
     */
    public final FetchRequest<DeliveryOrderStatus, DeliveryOrderStatus> createFetchRequest() {
        // Uses the vendor order ID once it is non-empty, else the draft order ID. For example, an
        // order with no vendor order ID yet is queried by its draft ID.
        String id = (EmptyChecker.isEmpty(order.getVendorOrderId())
                ? order.getVendorDraftOrderId() : order.getVendorOrderId());

        // The "status" parameter is derived from the held order. It is staged in a separate map
        // and merged into the request's params once the request exists.
        String status = UberEatsUtil.getOrderStatusParam(order);
        Map<String, Object> params = new ArrayMap<>();
        params.put("status", status);

        StorageManager sm = DeliveryManagerUE.getInstance().getStorageManager();
        // storeId and cacheKey are public and non-final, so values assigned before this runs are
        // the ones used.
        Request<DeliveryOrderStatus> request = new OrderStatusRequest(storeId, id);
        request.getParams().putAll(params);

        return new FetchRequest<>(sm, request, cacheKey);
    }
}
