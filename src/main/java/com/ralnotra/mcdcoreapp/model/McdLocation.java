package com.ralnotra.mcdcoreapp.model;

import java.io.Serializable;

/**
 * A point that stands in for the device's location (the mock location of testers and the last
 * chosen store), with the name of the store at it.
 */
public class McdLocation implements Serializable {

    private double latitute;
    private double longitude;
    private String storeName;

    public double getLatitute() {
        return latitute;
    }

    public void setLatitute(double latitute) {
        this.latitute = latitute;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }
}
