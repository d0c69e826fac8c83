/*
 * Gathers what a checkout request sends alongside the basket: one OrderPayment, an integer price
 * type, the CartDelivery with its vendor ID, ThreeDsInfo for 3-D Secure, and ClientInfo. Gson
 * serializes each field under its camelCase key, and it is a Realm class with the RootStorage pair
 * _createdOn and _maxAge.
 */
package com.ralnotra.androidsdk.ordering.network.model.request;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;
import com.ralnotra.androidsdk.ordering.network.model.basket.CartDelivery;
import com.ralnotra.androidsdk.security.network.model.request.ClientInfo;
import com.ralnotra.androidsdk.security.network.model.request.ThreeDsInfo;

import io.realm.annotations.RealmClass;

import java.util.Date;

/**
 * What checking out the basket sends besides the basket: the payment, price type, the delivery and
 * its vendor, the 3-D Secure data and the client info.
 */
@RealmClass
public class OrderRequestInfo implements RootStorage {

    /**
     * A single payment, unlike the list OrderFulfilmentInfo sends; setting a new one replaces the
     * old.
     */
    @SerializedName("payment")
    private OrderPayment payment;

    /**
     * Primitive int, so it defaults to 0 and Gson writes it even if it was never set.
     */
    @SerializedName("priceType")
    private int priceType;

    @SerializedName("delivery")
    private CartDelivery delivery;

    /**
     * A separate string beside delivery rather than part of CartDelivery, so the two are set
     * independently.
     */
    @SerializedName("vendorId")
    private String vendorId;

    @SerializedName("threeDs")
    private ThreeDsInfo threeDs;

    @SerializedName("clientInfo")
    private ClientInfo clientInfo;

    @Exclude
    private long _createdOn = new Date().getTime();

    @Exclude
    private long _maxAge = -1;

    public OrderPayment getPayment() {
        return payment;
    }

    public void setPayment(OrderPayment payment) {
        this.payment = payment;
    }

    public int getPriceType() {
        return priceType;
    }

    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }

    public CartDelivery getDelivery() {
        return delivery;
    }

    public void setDelivery(CartDelivery delivery) {
        this.delivery = delivery;
    }

    public String getVendorId() {
        return vendorId;
    }

    public void setVendorId(String vendorId) {
        this.vendorId = vendorId;
    }

    public ThreeDsInfo getThreeDs() {
        return threeDs;
    }

    public void setThreeDs(ThreeDsInfo threeDs) {
        this.threeDs = threeDs;
    }

    public ClientInfo getClientInfo() {
        return clientInfo;
    }

    public void setClientInfo(ClientInfo clientInfo) {
        this.clientInfo = clientInfo;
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
        // Overwrites any absolute value from setMaxAge; the order of these two calls decides the
        // result.
        _maxAge = getMaxAge(_createdOn, ttl);
    }
}
