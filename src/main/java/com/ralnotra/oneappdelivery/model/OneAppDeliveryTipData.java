package com.ralnotra.oneappdelivery.model;

/**
 * The delivery tip the customer chose, as it is kept in the local cache (DELIVERY_TIP_DATA): the
 * position of a preset tip (0 when none), or a custom price (negative when none).
 */
public class OneAppDeliveryTipData {
    private int deliveryTipPosition;
    private double customPrice = -1.0;

    public int getDeliveryTipPosition() {
        return deliveryTipPosition;
    }

    public double getCustomPrice() {
        return customPrice;
    }

    public void setDeliveryTipPosition(int deliveryTipPosition) {
        this.deliveryTipPosition = deliveryTipPosition;
    }

    public void setCustomPrice(double customPrice) {
        this.customPrice = customPrice;
    }
}
