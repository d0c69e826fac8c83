package com.ralnotra.androidsdk.account.network.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.annotations.RealmClass;

import java.util.Date;

/**
 * POJO class for AddressLineDetails.
 */
@RealmClass
public class AddressLineDetails implements RootStorage {
    @SerializedName("country")
    private String country;
    @SerializedName("zipCode")
    private String zipCode;
    @Exclude
    private long _createdOn;
    @Exclude
    private long _maxAge;
    /**
     * Defaults to false until setSecure is called.
     */
    @Exclude
    private boolean _isSecure;

    /**
     * Creation time is captured now in epoch milliseconds and later read by setTtl.
     */
    public AddressLineDetails() {
        _createdOn = (new Date()).getTime();
        _maxAge = -1;
    }
    /**
     * This method provides the the country of the postal address
     * @return country string
     */
    public String getCountry() {
        return country;
    }

    @Override
    public long getMaxAge() {
        return _maxAge;
    }

    /**
     * This method provides the zip code of the postal address
     * @return zipCode string
     */
    public String getZipCode() {
        return zipCode;
    }

    @Override
    public boolean isSecure() {
        return _isSecure;
    }

    /**
     * @param country - Set the country of the postal address
     */
    public void setCountry(String country) {
        this.country = country;
    }

    public void setCreatedOn(@NonNull Date date) {
        this._createdOn = date.getTime();
    }

    /**
     * Stores epoch milliseconds, replacing any value that setTtl wrote.
     */
    public void setMaxAge(@NonNull Date date) {
        this._maxAge = date.getTime();
    }

    @Override
    public void setSecure(boolean isSecure) {
        this._isSecure = isSecure;
    }

    /**
     * Uses _createdOn as it stands at call time; call setCreatedOn first if the creation time is
     * overridden.
     */
    public void setTtl(long maxAge) {
        this._maxAge = getMaxAge(this._createdOn, maxAge);
    }

    /**
     * @param zipCode - Set the zipCode of the postal address
     */
    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }
}
