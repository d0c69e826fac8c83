package com.ralnotra.oneappdelivery.model;

/**
 * The delivery option the customer chose, as it is kept in the local cache (DELIVERY_OPTION_DATA):
 * its position in the option list (0 when none).
 */
public class OneAppDeliveryOptionData {
    private int deliveryOptionPosition;

    public int getDeliveryOptionPosition() {
        return deliveryOptionPosition;
    }
}
