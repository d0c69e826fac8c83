package com.ralnotra.mcdcoreapp.model;

/**
 * The delivery order in progress: its status, when it was placed (ms) and the delivery partner's
 * order id. Persisted as it is.
 */
public class DeliveryStatusInfo {

    private String orderStatus;
    private long orderTime;
    private String vendorOrderId;

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public long getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(long orderTime) {
        this.orderTime = orderTime;
    }

    public String getVendorOrderId() {
        return vendorOrderId;
    }

    public void setVendorOrderId(String vendorOrderId) {
        this.vendorOrderId = vendorOrderId;
    }
}
