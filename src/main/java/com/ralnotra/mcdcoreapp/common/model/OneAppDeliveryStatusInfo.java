/*
 * Keeps the last known state of a delivery order as mutable fields with getters and setters. The
 * class does no timing or status logic of its own, so callers decide when to set the error flag
 * and the fail times.
 */
package com.ralnotra.mcdcoreapp.common.model;

/**
 * The delivery order in progress with a delivery partner: its id, status code, estimated delivery
 * time and tracking page, when it was completed, and the window of failed status requests.
 * Persisted as it is.
 */
public class OneAppDeliveryStatusInfo {

    private String deliveryId;
    private int orderStatus;
    /**
     * etd is kept as the string received, unparsed.
     */
    private String etd;
    private String trackDeliveryOrderURL;
    private boolean deliveryStatusError;
    /**
     * firstFailTime and lastFailTime are longs that read 0 until set; nothing checks that the
     * first is not later than the last.
     */
    private long firstFailTime;
    private long lastFailTime;
    /**
     * A boxed Long, so null means the time was never set, unlike the fail times, which read 0 when
     * unset.
     */
    private Long orderCompletedTime;

    public String getDeliveryId() {
        return deliveryId;
    }

    public void setDeliveryId(String deliveryId) {
        this.deliveryId = deliveryId;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getEtd() {
        return etd;
    }

    public void setEtd(String etd) {
        this.etd = etd;
    }

    public String getTrackDeliveryOrderURL() {
        return trackDeliveryOrderURL;
    }

    public void setTrackDeliveryOrderURL(String trackDeliveryOrderURL) {
        this.trackDeliveryOrderURL = trackDeliveryOrderURL;
    }

    public boolean isDeliveryStatusError() {
        return deliveryStatusError;
    }

    public void setDeliveryStatusError(boolean deliveryStatusError) {
        this.deliveryStatusError = deliveryStatusError;
    }

    public long getFirstFailTime() {
        return firstFailTime;
    }

    public void setFirstFailTime(long firstFailTime) {
        this.firstFailTime = firstFailTime;
    }

    public long getLastFailTime() {
        return lastFailTime;
    }

    public void setLastFailTime(long lastFailTime) {
        this.lastFailTime = lastFailTime;
    }

    public Long getOrderCompletedTime() {
        return orderCompletedTime;
    }

    public void setOrderCompletedTime(Long orderCompletedTime) {
        this.orderCompletedTime = orderCompletedTime;
    }
}
