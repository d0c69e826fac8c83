/*
 * Holds one order as received from the orders API and is storable by Realm. It carries
 * identifiers, restaurant and channel data, state and creation time, plus nested objects for the
 * request, fulfillment area, payment, delivery status, channel data and cart total, all mapped by
 * Gson. Every field has a plain setter, and state and fulfillmentArea also have fluent variants
 * that return this for chaining. The RootStorage bookkeeping stamps the creation time at
 * construction and keeps a max age of -1 until setMaxAge or setTtl replaces it.
 */
package com.ralnotra.androidsdk.order_2_0.network.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.annotations.RealmClass;

import java.util.Date;

/**
 * An order of the orders API: its IDs and codes, restaurant and channel, state, the order request
 * (cart) it was made from, the fulfillment area, payment data, delivery status and the cart total.
 */
@RealmClass
public class Order implements RootStorage {

    @SerializedName("ID")
    private Long ID;

    @SerializedName("shortCode")
    private String shortCode;

    @SerializedName("longCode")
    private String longCode;

    /**
     * restaurantID is a boxed Long and is null when absent. restaurantORBCode is a separate
     * string, and nothing here keeps the two consistent.
     */
    @SerializedName("restaurantID")
    private Long restaurantID;

    @SerializedName("restaurantORBCode")
    private String restaurantORBCode;

    @SerializedName("channel")
    private String channel;

    /**
     * state is a free-form string. No set of allowed values is checked, so any text from the
     * server or a caller is stored as is.
     */
    @SerializedName("state")
    private String state;

    /**
     * creationTime is kept as the raw string from JSON and is never parsed. It is independent of
     * _createdOn, which holds the local construction time in epoch milliseconds.
     */
    @SerializedName("creationTime")
    private String creationTime;

    @SerializedName("orderRequest")
    private OrderInitializationDataOrderRequest orderRequest;

    @SerializedName("fulfillmentArea")
    private OrderFulfillmentArea fulfillmentArea;

    @SerializedName("paymentData")
    private OrderPaymentData paymentData;

    @SerializedName("deliveryStatus")
    private DeliveryStatus deliveryStatus;

    @SerializedName("channelData")
    private OrderChannelData channelData;

    @SerializedName("cartTotal")
    private CartTotalizationResultCartTotal cartTotal;

    @Exclude
    private long _createdOn = new Date().getTime();

    @Exclude
    private long _maxAge = -1;

    public Long getID() {
        return ID;
    }

    public void setID(Long ID) {
        this.ID = ID;
    }

    public String getShortCode() {
        return shortCode;
    }

    public void setShortCode(String shortCode) {
        this.shortCode = shortCode;
    }

    public String getLongCode() {
        return longCode;
    }

    public void setLongCode(String longCode) {
        this.longCode = longCode;
    }

    public Long getRestaurantID() {
        return restaurantID;
    }

    public void setRestaurantID(Long restaurantID) {
        this.restaurantID = restaurantID;
    }

    public String getRestaurantORBCode() {
        return restaurantORBCode;
    }

    public void setRestaurantORBCode(String restaurantORBCode) {
        this.restaurantORBCode = restaurantORBCode;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * Same effect as setState, but returns this so calls can be chained, for example new
     * Order().state(s).fulfillmentArea(a).
     */
    public Order state(String state) {
        this.state = state;
        return this;
    }

    public String getCreationTime() {
        return creationTime;
    }

    public void setCreationTime(String creationTime) {
        this.creationTime = creationTime;
    }

    public OrderInitializationDataOrderRequest getOrderRequest() {
        return orderRequest;
    }

    public void setOrderRequest(OrderInitializationDataOrderRequest orderRequest) {
        this.orderRequest = orderRequest;
    }

    public OrderFulfillmentArea getFulfillmentArea() {
        return fulfillmentArea;
    }

    public void setFulfillmentArea(OrderFulfillmentArea fulfillmentArea) {
        this.fulfillmentArea = fulfillmentArea;
    }

    public Order fulfillmentArea(OrderFulfillmentArea fulfillmentArea) {
        this.fulfillmentArea = fulfillmentArea;
        return this;
    }

    public OrderPaymentData getPaymentData() {
        return paymentData;
    }

    public void setPaymentData(OrderPaymentData paymentData) {
        this.paymentData = paymentData;
    }

    public DeliveryStatus getDeliveryStatus() {
        return deliveryStatus;
    }

    public void setDeliveryStatus(DeliveryStatus deliveryStatus) {
        this.deliveryStatus = deliveryStatus;
    }

    public OrderChannelData getChannelData() {
        return channelData;
    }

    public void setChannelData(OrderChannelData channelData) {
        this.channelData = channelData;
    }

    public CartTotalizationResultCartTotal getCartTotal() {
        return cartTotal;
    }

    public void setCartTotal(CartTotalizationResultCartTotal cartTotal) {
        this.cartTotal = cartTotal;
    }

    public void setCreatedOn(@NonNull Date date) {
        _createdOn = date.getTime();
    }

    public void setMaxAge(@NonNull Date date) {
        _maxAge = date.getTime();
    }

    @Override
    public long getMaxAge() {
        return _maxAge;
    }

    /**
     * Reads _createdOn at call time. With the default stamp, an order built at time T gets its max
     * age from T and the ttl through the RootStorage helper.
     */
    public void setTtl(long ttl) {
        _maxAge = getMaxAge(_createdOn, ttl);
    }
}
