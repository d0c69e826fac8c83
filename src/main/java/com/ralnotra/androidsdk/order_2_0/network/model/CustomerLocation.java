/*
 * Holds a customer's location as received from JSON: a list of delivery address values, GPS
 * coordinates and location provider data. Public getters and setters delegate to the
 * realmGet$/realmSet$ accessors that a Realm proxy subclass can override. Unlike the cart error
 * types it declares no equals, hashCode or toString, so instances compare by identity, and it
 * carries an extra _isSecure flag that has only the raw accessors.
 */
package com.ralnotra.androidsdk.order_2_0.network.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.RealmList;
import io.realm.annotations.RealmClass;
import io.realm.com_ralnotra_androidsdk_order_2_0_network_model_CustomerLocationRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

@RealmClass
public class CustomerLocation implements RootStorage, com_ralnotra_androidsdk_order_2_0_network_model_CustomerLocationRealmProxyInterface {

    /**
     * Injects the Realm object context first for proxy instances, then stamps _createdOn, sets
     * _maxAge to -1 and nulls the three data fields; _isSecure is not set here and keeps the
     * boolean default false.
     */
    public CustomerLocation() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$_createdOn(new Date().getTime());
        realmSet$_maxAge(-1);
        realmSet$gpsCoordinates(null);
        realmSet$deliveryAddressValue(null);
        realmSet$locationProviderData(null);
    }

    /**
     * The Java field is deliveryAddressValue but the JSON key is deliveryAddress, so renaming one
     * side without the other breaks the mapping.
     */
    @SerializedName("deliveryAddress")
    private RealmList<DeliveryAddressValue> deliveryAddressValue;

    @SerializedName("gpsCoordinates")
    private GpsCoordinates gpsCoordinates;

    @SerializedName("locationProviderData")
    private LocationProviderData locationProviderData;
    @Exclude
    private long _createdOn;
    @Exclude
    private long _maxAge;
    /**
     * Reachable only through realmGet$_isSecure and realmSet$_isSecure; no plain-named getter or
     * setter wraps it.
     */
    @Exclude
    private boolean _isSecure;

    @Override
    public long getMaxAge() {
        return realmGet$_maxAge();
    }

    public void setCreatedOn(@NonNull Date date) {
        this.realmSet$_createdOn(date.getTime());
    }

    /**
     * Stores the date's epoch milliseconds directly as _maxAge, unrelated to _createdOn.
     */
    public void setMaxAge(@NonNull Date date) {
        this.realmSet$_maxAge(date.getTime());
    }

    /**
     * Bases _maxAge on the _createdOn present at call time through the two-argument getMaxAge of
     * an implemented interface, so call setCreatedOn first if both change.
     */
    public void setTtl(long time) {
        this.realmSet$_maxAge(getMaxAge(this.realmGet$_createdOn(), time));
    }

    /**
     * Get deliveryAddressValue
     *
     * @return deliveryAddressValue
     **/
    public RealmList<DeliveryAddressValue> getDeliveryAddressValue() {
        return this.realmGet$deliveryAddressValue();
    }

    public void setDeliveryAddressValue(RealmList<DeliveryAddressValue> deliveryAddressValue) {
        this.realmSet$deliveryAddressValue(deliveryAddressValue);
    }

    /**
     * Get gpsCoordinates
     *
     * @return gpsCoordinates
     **/
    public GpsCoordinates getGpsCoordinates() {
        return this.realmGet$gpsCoordinates();
    }

    public void setGpsCoordinates(GpsCoordinates gpsCoordinates) {
        this.realmSet$gpsCoordinates(gpsCoordinates);
    }

    /**
     * Get locationProviderData
     *
     * @return locationProviderData
     **/
    public LocationProviderData getLocationProviderData() {
        return this.realmGet$locationProviderData();
    }

    public void setLocationProviderData(LocationProviderData locationProviderData) {
        this.realmSet$locationProviderData(locationProviderData);
    }

    @Override
    public long realmGet$_createdOn() {
        return _createdOn;
    }

    @Override
    public boolean realmGet$_isSecure() {
        return _isSecure;
    }

    @Override
    public long realmGet$_maxAge() {
        return _maxAge;
    }

    @Override
    public RealmList realmGet$deliveryAddressValue() {
        return deliveryAddressValue;
    }

    @Override
    public GpsCoordinates realmGet$gpsCoordinates() {
        return gpsCoordinates;
    }

    @Override
    public LocationProviderData realmGet$locationProviderData() {
        return locationProviderData;
    }

    @Override
    public void realmSet$_createdOn(long _createdOn) {
        this._createdOn = _createdOn;
    }

    @Override
    public void realmSet$_isSecure(boolean _isSecure) {
        this._isSecure = _isSecure;
    }

    @Override
    public void realmSet$_maxAge(long _maxAge) {
        this._maxAge = _maxAge;
    }

    @Override
    public void realmSet$deliveryAddressValue(RealmList deliveryAddressValue) {
        this.deliveryAddressValue = deliveryAddressValue;
    }

    @Override
    public void realmSet$gpsCoordinates(GpsCoordinates gpsCoordinates) {
        this.gpsCoordinates = gpsCoordinates;
    }

    @Override
    public void realmSet$locationProviderData(LocationProviderData locationProviderData) {
        this.locationProviderData = locationProviderData;
    }
}
