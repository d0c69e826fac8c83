/*
 * Models one delivery address that Gson reads from or writes to JSON under the @SerializedName
 * keys and that Realm stores. The getters and setters do no checks, so any string may be null and
 * dropoffType may be 0. Two fields outside those keys track the record's storage age. _createdOn
 * starts at construction time, and setTtl turns it and a time-to-live into _maxAge through the
 * two-argument getMaxAge that RootStorage supplies. setMaxAge writes _maxAge directly.
 */
package com.ralnotra.androidsdk.ordering.network.model.basket;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.annotations.RealmClass;

import java.util.Date;

/**
 * The delivery address of a basket.
 */
@RealmClass
public class DeliveryAddressOneApp implements RootStorage {

    @SerializedName("address")
    private String address;

    @SerializedName("addressLine2")
    private String addressLine2;

    @SerializedName("aptOrSuite")
    private String aptOrSuite;

    @SerializedName("businessName")
    private String businessName;

    @SerializedName("city")
    private String city;

    @SerializedName("country")
    private String country;

    @SerializedName("zipCode")
    private String zipCode;

    /**
     * A plain int code. A JSON object without this key leaves it at 0, the Java default.
     */
    @SerializedName("dropoffType")
    private int dropoffType;

    @SerializedName("placeId")
    private String placeId;

    @SerializedName("placeProvider")
    private String placeProvider;

    @Exclude
    private long _createdOn = new Date().getTime();

    @Exclude
    private long _maxAge = -1;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddressLine2() {
        return addressLine2;
    }

    public void setAddressLine2(String addressLine2) {
        this.addressLine2 = addressLine2;
    }

    public String getAptOrSuite() {
        return aptOrSuite;
    }

    public void setAptOrSuite(String aptOrSuite) {
        this.aptOrSuite = aptOrSuite;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public int getDropoffType() {
        return dropoffType;
    }

    public void setDropoffType(int dropoffType) {
        this.dropoffType = dropoffType;
    }

    public String getPlaceId() {
        return placeId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public String getPlaceProvider() {
        return placeProvider;
    }

    public void setPlaceProvider(String placeProvider) {
        this.placeProvider = placeProvider;
    }

    public void setCreatedOn(@NonNull Date date) {
        // Only the millisecond value is kept, so later changes to the Date object do not reach
        // _createdOn. A null date fails at getTime.
        _createdOn = date.getTime();
    }

    public void setMaxAge(@NonNull Date date) {
        // Stores the date's epoch milliseconds as they are, with no link to _createdOn. For
        // example, new Date(0) makes _maxAge 0.
        _maxAge = date.getTime();
    }

    @Override
    public long getMaxAge() {
        return _maxAge;
    }

    public void setTtl(long ttl) {
        // The result depends on _createdOn at this moment. A later setCreatedOn leaves _maxAge as
        // it was until setTtl runs again.
        _maxAge = getMaxAge(_createdOn, ttl);
    }
}
