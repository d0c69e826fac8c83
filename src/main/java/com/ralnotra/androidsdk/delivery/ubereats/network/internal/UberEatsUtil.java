package com.ralnotra.androidsdk.delivery.ubereats.network.internal;

import androidx.annotation.NonNull;

import com.ralnotra.androidsdk.delivery.network.model.DeliveryOrderStatus;

/**
 * Helpers of the delivery requests.
 */
final class UberEatsUtil {

    private UberEatsUtil() {
    }

    /**
     * @return the status the order was last known in ("" when none), sent with a status request.
     */
    @NonNull
    static String getOrderStatusParam(@NonNull final DeliveryOrderStatus order) {
        return order.getStatus() == null ? "" : order.getStatus();
    }
}
