/*
 * Holds a restaurant's postal address as eight nullable strings that Gson fills from JSON and that
 * Realm stores as a record. Each field is reached only through a plain getter and setter pair, so
 * values go in and out unchanged, with no trimming, validation or formatting. The class meets the
 * RootStorage contract through getMaxAge, which reports the value held in _maxAge.
 */
package com.ralnotra.androidsdk.restaurant.network.model;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;
import io.realm.annotations.RealmClass;

/**
 * The address of a restaurant.
 */
@RealmClass
public class RestaurantAddress implements RootStorage {

    /**
     * Each SerializedName key below matches its field name exactly; a key missing from the JSON
     * leaves that field null.
     */
    @SerializedName("addressLine1")
    private String addressLine1;

    @SerializedName("addressLine2")
    private String addressLine2;

    @SerializedName("addressLine3")
    private String addressLine3;

    @SerializedName("cityTown")
    private String cityTown;

    @SerializedName("stateProvince")
    private String stateProvince;

    @SerializedName("postalZip")
    private String postalZip;

    @SerializedName("country")
    private String country;

    /**
     * country and countryCode are separate keys, so a response can carry one without the other,
     * and nothing here derives one from the other.
     */
    @SerializedName("countryCode")
    private String countryCode;

    /**
     * Starts at -1 and no method of this class changes it, so getMaxAge returns that value unless
     * the field is written by other means.
     */
    @Exclude
    private long _maxAge = -1;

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

    public String getAddressLine3() {
        return addressLine3;
    }

    public void setAddressLine3(final String addressLine3) {
        this.addressLine3 = addressLine3;
    }

    public String getCityTown() {
        return cityTown;
    }

    public void setCityTown(final String cityTown) {
        this.cityTown = cityTown;
    }

    public String getStateProvince() {
        return stateProvince;
    }

    public void setStateProvince(final String stateProvince) {
        this.stateProvince = stateProvince;
    }

    public String getPostalZip() {
        return postalZip;
    }

    public void setPostalZip(final String postalZip) {
        this.postalZip = postalZip;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(final String country) {
        this.country = country;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(final String countryCode) {
        this.countryCode = countryCode;
    }

    @Override
    public long getMaxAge() {
        return _maxAge;
    }
}
