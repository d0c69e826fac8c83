/*
 * Holds the details of a missed visit as Gson maps them and Realm stores them. Every business
 * field is a String, including the order time and the total amount. As a result, no number or date
 * parsing or format check happens in this class. The creation-time and max-age fields work as in
 * the other models.
 */
package com.ralnotra.androidsdk.offer.network.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.annotations.RealmClass;

import java.util.Date;

/**
 * A visit the customer's points were not given for: the restaurant, the order and its time and
 * amount, and the device.
 */
@RealmClass
public class LogMissedVisitInfo implements RootStorage {

    @SerializedName("storeId")
    private String storeId;

    @SerializedName("orderNumber")
    private String orderNumber;

    @SerializedName("orderTime")
    private String orderTime;

    /**
     * A String rather than a number, so the amount keeps exactly the text it was given, decimal
     * separator included.
     */
    @SerializedName("totalOrderAmount")
    private String totalOrderAmount;

    @SerializedName("deviceId")
    private String deviceId;

    @Exclude
    private long _createdOn = new Date().getTime();

    @Exclude
    private long _maxAge = -1;

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getTotalOrderAmount() {
        return totalOrderAmount;
    }

    public void setTotalOrderAmount(String totalOrderAmount) {
        this.totalOrderAmount = totalOrderAmount;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * A null date throws NullPointerException at getTime.
     */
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
        _maxAge = getMaxAge(_createdOn, ttl);
    }
}
