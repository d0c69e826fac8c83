/*
 * The request body for DeliveryManager.getDeliveryOptions: a place id with its provider, and
 * coordinates.
 */
package com.ralnotra.androidsdk.delivery.network.model;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.network.model.RootObject;

/**
 * The place whose delivery options are asked for.
 */
public class DeliveryOptionData extends RootObject {

    /**
     * Names the place as placeProvider knows it. Left null, it is omitted from the JSON by the
     * McDUtils Gson instances, since neither of them sets serializeNulls.
     */
    @SerializedName("placeId")
    private String placeId;

    @SerializedName("placeProvider")
    private String placeProvider;

    /**
     * Primitive doubles default to 0.0, so a request built without coordinates sends 0.0 rather
     * than leaving the fields out.
     */
    @SerializedName("latitude")
    private double latitude;

    @SerializedName("longitude")
    private double longitude;

    public String getPlaceId() {
        return placeId;
    }

    public void setPlaceId(final String placeId) {
        this.placeId = placeId;
    }

    public String getPlaceProvider() {
        return placeProvider;
    }

    public void setPlaceProvider(final String placeProvider) {
        this.placeProvider = placeProvider;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(final double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(final double longitude) {
        this.longitude = longitude;
    }
}
