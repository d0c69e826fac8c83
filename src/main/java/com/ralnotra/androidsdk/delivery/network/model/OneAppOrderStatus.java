/*
 * Holds a delivery's external order id, its status text and its etd text. The status is stored as
 * the raw string, and getStatus turns it into a DeliveryStatus on every call through fromStatus.
 * fromStatus compares without regard to case and falls back to UNDEFINED, so getStatus never
 * returns null, even for a null or unknown status.
 */
package com.ralnotra.androidsdk.delivery.network.model;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;
import com.ralnotra.androidsdk.delivery.util.DeliveryConstant;
import io.realm.annotations.RealmClass;

/**
 * The state of a delivery: its order, status and estimated delivery time.
 */
@RealmClass
public class OneAppOrderStatus implements RootStorage {

    @SerializedName("externalOrderId")
    private String externalOrderId;

    /**
     * Kept as plain text so that any value the server sends survives parsing and storage.
     * setStatus stores it unchecked.
     */
    @SerializedName("status")
    private String status;

    /**
     * etd is kept as raw text, and nothing in this class parses it.
     */
    @SerializedName("etd")
    private String etd;

    @Exclude
    private long _maxAge = -1;

    /**
    * @return the status of the delivery, {@link DeliveryConstant.DeliveryStatus#UNDEFINED} when unknown.
    */
    public DeliveryConstant.DeliveryStatus getStatus() {
       // Example: "en_route_drop_off" gives EN_ROUTE_DROP_OFF, while "PICKED_UP" or null gives
       // UNDEFINED, because no constant's text matches them.
       return DeliveryConstant.DeliveryStatus.fromStatus(status);
    }

    public String getExternalOrderId() {
        return externalOrderId;
    }

    public void setExternalOrderId(final String externalOrderId) {
        this.externalOrderId = externalOrderId;
    }

    public void setStatus(final String status) {
        this.status = status;
    }

    public String getEtd() {
        return etd;
    }

    public void setEtd(final String etd) {
        this.etd = etd;
    }

    @Override
    public long getMaxAge() {
        return _maxAge;
    }
}
