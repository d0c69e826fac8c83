package com.ralnotra.mcdcoreapp.model;

/**
 * What the app keeps of an order's check-in at the restaurant: the check-in data sent, where the
 * order is picked up (location number and point of distribution), when it was checked in, whether
 * it is an order ready on arrival, its fulfillment channel and its order number.
 */
public class CheckInDataModel {

    private String checkInData;
    private String locationNumber;
    private String pointOfDistribution;
    private String lastOrderTime;
    private boolean isROAOrder;
    private int fulfillmentChannel;
    /** The pod the ready-on-arrival order was placed for. */
    private int roaOrderPodNumber;
    private String orderNumber;

    public CheckInDataModel(String checkInData, String locationNumber, String pointOfDistribution, String lastOrderTime) {
        this.checkInData = checkInData;
        this.locationNumber = locationNumber;
        this.pointOfDistribution = pointOfDistribution;
        this.lastOrderTime = lastOrderTime;
    }

    public CheckInDataModel(String checkInData, String locationNumber, String pointOfDistribution, String lastOrderTime,
                            boolean isROAOrder, int fulfillmentChannel) {
        this(checkInData, locationNumber, pointOfDistribution, lastOrderTime);
        this.isROAOrder = isROAOrder;
        this.fulfillmentChannel = fulfillmentChannel;
    }

    /** A check-in at a numbered location (a table): the number is kept as the location number. */
    public CheckInDataModel(String checkInData, int locationNumber, String pointOfDistribution, String lastOrderTime,
                            boolean isROAOrder) {
        this(checkInData, String.valueOf(locationNumber), pointOfDistribution, lastOrderTime);
        this.isROAOrder = isROAOrder;
    }

    public String getCheckInData() {
        return checkInData;
    }

    public void setCheckInData(String checkInData) {
        this.checkInData = checkInData;
    }

    public String getLocationNumber() {
        return locationNumber;
    }

    public void setLocationNumber(String locationNumber) {
        this.locationNumber = locationNumber;
    }

    public String getPointOfDistribution() {
        return pointOfDistribution;
    }

    public void setPointOfDistribution(String pointOfDistribution) {
        this.pointOfDistribution = pointOfDistribution;
    }

    public String getLastOrderTime() {
        return lastOrderTime;
    }

    public void setLastOrderTime(String lastOrderTime) {
        this.lastOrderTime = lastOrderTime;
    }

    public boolean isROAOrder() {
        return isROAOrder;
    }

    public void setIsROAOrder(boolean isROAOrder) {
        this.isROAOrder = isROAOrder;
    }

    public int getFulfillmentChannel() {
        return fulfillmentChannel;
    }

    public void setFulfillmentChannel(int fulfillmentChannel) {
        this.fulfillmentChannel = fulfillmentChannel;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public int getRoaOrderpodNumber() {
        return roaOrderPodNumber;
    }

    public void setRoaOrderpodNumber(int roaOrderPodNumber) {
        this.roaOrderPodNumber = roaOrderPodNumber;
    }
}
