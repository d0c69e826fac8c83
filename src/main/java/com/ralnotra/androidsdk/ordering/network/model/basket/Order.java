/*
 * Models a placed order: the cart it was placed from, an order number, int status and result
 * codes, a flag for checking in through the payment URL, the delivery partner's reply and a 3DS
 * step. Gson maps these fields and Realm stores them. The nested DeliveryResponse and ThreeDs2 are
 * separate objects, and Order's own _createdOn and _maxAge cover only this object. setTtl derives
 * _maxAge from the creation time through RootStorage's two-argument getMaxAge.
 */
package com.ralnotra.androidsdk.ordering.network.model.basket;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;
import com.ralnotra.androidsdk.ordering.internal.BaseCart;

import io.realm.annotations.RealmClass;

import java.util.Date;

/**
 * An order placed from the basket: the basket (cart) it was placed with, its number, status and
 * result code, and the delivery partner's answer.
 */
@RealmClass
public class Order implements RootStorage {

    @SerializedName("baseCart")
    private BaseCart baseCart;

    @SerializedName("orderNumber")
    private String orderNumber;

    /**
     * An int code, unlike the String status in OrderStatus. A missing key leaves it at 0.
     */
    @SerializedName("status")
    private int status;

    /**
     * Stored as received, and nothing here interprets it.
     */
    @SerializedName("resultCode")
    private int resultCode;

    @SerializedName("mustUsePaymentUrlForCheckin")
    private boolean mustUsePaymentUrlForCheckin;

    /**
     * Null when the JSON has no deliveryResponse key. It carries its own _createdOn and _maxAge.
     */
    @SerializedName("deliveryResponse")
    private DeliveryResponse deliveryResponse;

    @SerializedName("threeDs2")
    private ThreeDs2 threeDs2;

    @Exclude
    private long _createdOn = new Date().getTime();

    /**
     * -1 until setMaxAge or setTtl replaces it.
     */
    @Exclude
    private long _maxAge = -1;

    /**
     * @return the basket the order was placed with (a {@link BaseCart}).
     */
    public Cart getBaseCart() {
        return baseCart;
    }

    public void setBaseCart(BaseCart baseCart) {
        // Keeps the reference given, null included.
        this.baseCart = baseCart;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public boolean isMustUsePaymentUrlForCheckin() {
        return mustUsePaymentUrlForCheckin;
    }

    public void setMustUsePaymentUrlForCheckin(boolean mustUsePaymentUrlForCheckin) {
        this.mustUsePaymentUrlForCheckin = mustUsePaymentUrlForCheckin;
    }

    public DeliveryResponse getDeliveryResponse() {
        return deliveryResponse;
    }

    public void setDeliveryResponse(DeliveryResponse deliveryResponse) {
        this.deliveryResponse = deliveryResponse;
    }

    /** The 3DS step the payment provider asks for before the order goes through, if any. */
    public ThreeDs2 getThreeDs2() {
        return threeDs2;
    }

    public void setThreeDs2(ThreeDs2 threeDs2) {
        this.threeDs2 = threeDs2;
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

    public void setTtl(long ttl) {
        // Changes only this object's _maxAge. deliveryResponse keeps its own age values.
        _maxAge = getMaxAge(_createdOn, ttl);
    }
}
