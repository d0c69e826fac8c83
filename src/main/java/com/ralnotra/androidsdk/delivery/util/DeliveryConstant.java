package com.ralnotra.androidsdk.delivery.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Constants of the delivery module.
 */
public final class DeliveryConstant {

    private DeliveryConstant() {
    }

    /**
     * The states of a delivery, by the status the server sends.
     */
    public enum DeliveryStatus {
        CREATED("CREATED"),
        EN_ROUTE_RESTAURANT("EN_ROUTE_RESTAURANT"),
        RELEASED("RELEASED"),
        AT_RESTAURANT("AT_RESTAURANT"),
        EN_ROUTE_DROP_OFF("EN_ROUTE_DROP_OFF"),
        AT_DROP_OFF("AT_DROP_OFF"),
        COMPLETED("COMPLETED"),
        FAILED("FAILED"),
        UNDEFINED("UNDEFINED");

        @NonNull
        private final String status;

        DeliveryStatus(@NonNull final String status) {
            this.status = status;
        }

        @NonNull
        public String getStatus() {
            return status;
        }

        /**
         * @return the state of the status (case is ignored), UNDEFINED when unknown.
         */
        @NonNull
        public static DeliveryStatus fromStatus(@Nullable final String status) {
            for (final DeliveryStatus value : values()) {
                if (value.status.equalsIgnoreCase(status)) {
                    return value;
                }
            }
            return UNDEFINED;
        }
    }
}
