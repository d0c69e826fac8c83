/*
 * Holds the delivery partner's reply to an order (delivery ID, vendor ID and web view URL), mapped
 * by Gson and stored by Realm, through setters that accept null. _createdOn and _maxAge track
 * storage age. setTtl derives _maxAge from the creation time through RootStorage's two-argument
 * getMaxAge, and setMaxAge sets it outright.
 */
package com.ralnotra.androidsdk.ordering.network.model.basket;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.annotations.RealmClass;

import java.util.Date;

/**
 * The delivery partner's answer to a placed order.
 */
@RealmClass
public class DeliveryResponse implements RootStorage {

    @SerializedName("deliveryId")
    private String deliveryId;

    @SerializedName("vendorId")
    private String vendorId;

    @SerializedName("webViewURL")
    private String webViewURL;

    @Exclude
    private long _createdOn = new Date().getTime();

    /**
     * -1 until setMaxAge or setTtl runs.
     */
    @Exclude
    private long _maxAge = -1;

    public String getDeliveryId() {
        return deliveryId;
    }

    public void setDeliveryId(String deliveryId) {
        this.deliveryId = deliveryId;
    }

    public String getVendorId() {
        return vendorId;
    }

    public void setVendorId(String vendorId) {
        this.vendorId = vendorId;
    }

    public String getWebViewURL() {
        return webViewURL;
    }

    public void setWebViewURL(String webViewURL) {
        this.webViewURL = webViewURL;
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
        // Reads _createdOn as it is now, so a creation date set afterwards is not reflected.
        _maxAge = getMaxAge(_createdOn, ttl);
    }
}
