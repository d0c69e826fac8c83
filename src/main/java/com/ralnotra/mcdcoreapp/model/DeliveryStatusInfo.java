package com.ralnotra.mcdcoreapp.model;

/**
 * The delivery order in progress: its status, when it was placed (ms) and the delivery partner's
 * order id (or, before the partner has one, its draft order id). Persisted as it is.
 */
public class DeliveryStatusInfo {

    private String orderStatus;
    private long orderTime;
    private String vendorOrderId;
    private String vendorDraftOrderId;
    private boolean firstApiCall;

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

    public String getVendorDraftOrderId() {
        return vendorDraftOrderId;
    }

    public void setVendorDraftOrderId(String vendorDraftOrderId) {
        this.vendorDraftOrderId = vendorDraftOrderId;
    }

    /** Whether a status request for this order has succeeded. */
    public boolean isFirstApiCall() {
        return firstApiCall;
    }

    public void setFirstApiCall(boolean firstApiCall) {
        this.firstApiCall = firstApiCall;
    }
}
