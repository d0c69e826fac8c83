/*
 * Customer address as a Realm row and a JSON model. Gson maps each field by the name in its
 * SerializedName. Realm stores it under the naming policy of the module that covers it. Every
 * field has a plain getter and setter. The only fixed value is _maxAge, which getMaxAge reports
 * from the RootStorage contract.
 */
package com.ralnotra.androidsdk.address.network.model;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

/**
 * A delivery address of the customer: its place, lines, contact and delivery instructions.
 */
@RealmClass
public class CustomerAddress implements RootStorage {

    /**
     * Primary key and server-side identity. UpdateAddressDataRequest uses it both as the request
     * target and to find the ETags to invalidate. Each SerializedName repeats its field's name, so
     * renaming a Java field needs the annotation kept to preserve the JSON key.
     */
    @PrimaryKey
    @SerializedName("addressKey")
    private String addressKey;

    @SerializedName("addressType")
    private String addressType;

    /**
     * Kept as the raw text the server sends. Nothing here parses it as a date.
     */
    @SerializedName("lastUsed")
    private String lastUsed;

    /**
     * Stored as given together with placeProvider, and not interpreted here.
     */
    @SerializedName("placeId")
    private String placeId;

    @SerializedName("placeProvider")
    private String placeProvider;

    @SerializedName("addressLocale")
    private String addressLocale;

    @SerializedName("addressLine1")
    private String addressLine1;

    @SerializedName("addressLine2")
    private String addressLine2;

    /**
     * Building, business name, area and the other address parts are independent optional strings,
     * left null when the JSON omits them.
     */
    @SerializedName("building")
    private String building;

    @SerializedName("businessName")
    private String businessName;

    @SerializedName("area")
    private String area;

    @SerializedName("city")
    private String city;

    @SerializedName("state")
    private String state;

    @SerializedName("zipCode")
    private String zipCode;

    @SerializedName("country")
    private String country;

    /**
     * Latitude and longitude are primitives, so a missing coordinate reads as 0.0. That value
     * cannot be told apart from a real zero.
     */
    @SerializedName("latitude")
    private double latitude;

    @SerializedName("longitude")
    private double longitude;

    @SerializedName("phoneNumber")
    private String phoneNumber;

    /**
     * Delivery type and instructions are free text sent back with updates.
     */
    @SerializedName("deliveryType")
    private String deliveryType;

    @SerializedName("deliveryInstructions")
    private String deliveryInstructions;

    /**
     * No setter, so it stays -1 for every address.
     */
    @Exclude
    private long _maxAge = -1;

    public String getAddressKey() {
        return addressKey;
    }

    public void setAddressKey(final String addressKey) {
        this.addressKey = addressKey;
    }

    public String getAddressType() {
        return addressType;
    }

    public void setAddressType(final String addressType) {
        this.addressType = addressType;
    }

    public String getLastUsed() {
        return lastUsed;
    }

    public void setLastUsed(final String lastUsed) {
        this.lastUsed = lastUsed;
    }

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

    public String getAddressLocale() {
        return addressLocale;
    }

    public void setAddressLocale(final String addressLocale) {
        this.addressLocale = addressLocale;
    }

    public String getAddressLine1() {
        return addressLine1;
    }

    public void setAddressLine1(final String addressLine1) {
        this.addressLine1 = addressLine1;
    }

    public String getAddressLine2() {
        return addressLine2;
    }

    public void setAddressLine2(final String addressLine2) {
        this.addressLine2 = addressLine2;
    }

    public String getBuilding() {
        return building;
    }

    public void setBuilding(final String building) {
        this.building = building;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(final String businessName) {
        this.businessName = businessName;
    }

    public String getArea() {
        return area;
    }

    public void setArea(final String area) {
        this.area = area;
    }

    public String getCity() {
        return city;
    }

    public void setCity(final String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(final String state) {
        this.state = state;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(final String zipCode) {
        this.zipCode = zipCode;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(final String country) {
        this.country = country;
    }

    /**
     * Returns 0.0 when the JSON had no latitude.
     */
    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(final double latitude) {
        this.latitude = latitude;
    }

    /**
     * Returns 0.0 when the JSON had no longitude.
     */
    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(final double longitude) {
        this.longitude = longitude;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(final String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(final String deliveryType) {
        this.deliveryType = deliveryType;
    }

    public String getDeliveryInstructions() {
        return deliveryInstructions;
    }

    public void setDeliveryInstructions(final String deliveryInstructions) {
        this.deliveryInstructions = deliveryInstructions;
    }

    /**
     * Always -1, since no code here assigns _maxAge after its initializer.
     */
    @Override
    public long getMaxAge() {
        return _maxAge;
    }
}
