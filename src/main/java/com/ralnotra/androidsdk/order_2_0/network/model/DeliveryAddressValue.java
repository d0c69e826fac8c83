/*
 * Stores one element of a delivery address as a pair of strings, a type and a value, in a Realm
 * object that Gson fills from the JSON fields addressElementType and addressElementValue. Every
 * public accessor goes through the realmGet$ and realmSet$ methods rather than the fields. A Realm
 * proxy subclass that overrides those methods therefore reads and writes the managed store, while
 * a plain instance uses the fields. Besides the data, the object keeps a creation time and a
 * maximum age in milliseconds for the RootStorage contract. It also keeps a secure flag that has
 * no public setter.
 */
package com.ralnotra.androidsdk.order_2_0.network.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.annotations.RealmClass;
import io.realm.com_ralnotra_androidsdk_order_2_0_network_model_DeliveryAddressValueRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

/**
 * DeliveryAddressValue holds the address value and type.
 */
@RealmClass
public class DeliveryAddressValue implements RootStorage,
        com_ralnotra_androidsdk_order_2_0_network_model_DeliveryAddressValueRealmProxyInterface {
    @Exclude
    private long _createdOn;

    @Exclude
    private long _maxAge;

    /**
     * Starts false and is changed only through realmSet$_isSecure, since no public setter exists.
     */
    @Exclude
    private boolean _isSecure;

    @SerializedName("addressElementType")
    private String addressElementType;

    @SerializedName("addressElementValue")
    private String addressElementValue;

    public DeliveryAddressValue() {
        // Only a Realm proxy subclass passes this check, and its context is injected before the
        // setters below, so their realmSet$ calls reach a proxy that is already set up.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Stamps creation with the current time in epoch milliseconds; setTtl reads this value
        // later, so it has to be set first.
        setCreatedOn(new Date());
        // new Date(-1).getTime() is -1, so a fresh object holds a maximum age of -1 until
        // setMaxAge or setTtl replaces it.
        setMaxAge(new Date(-1));
    }

    /**
     * Get addressElementType
     * @return addressElementType
     **/
    public String getAddressElementType() {
        return realmGet$addressElementType();
    }

    /**
     * Get addressElementValue
     * @return addressElementValue
     **/
    public String getAddressElementValue() {
        return realmGet$addressElementValue();
    }

    @Override
    public long getMaxAge() {
        return realmGet$_maxAge();
    }

    /**
     * Set addressElementType
     * @param addressElementType    Type of address element instance
     **/
    public void setAddressElementType(String addressElementType) {
        realmSet$addressElementType(addressElementType);
    }

    /**
     * Set addressElementValue
     * @param addressElementValue   Value of address element instance
     **/
    public void setAddressElementValue(String addressElementValue) {
        realmSet$addressElementValue(addressElementValue);
    }

    public void setCreatedOn(@NonNull Date createdOn) {
        realmSet$_createdOn(createdOn.getTime());
    }

    public void setMaxAge(@NonNull Date maxAge) {
        realmSet$_maxAge(maxAge.getTime());
    }

    /**
     * Passes the stored creation time and ttl to the two-argument getMaxAge, which is not defined
     * in this class. Calling setCreatedOn afterwards does not recompute the stored age, so set the
     * creation time before the ttl.
     */
    public void setTtl(long ttl) {
        realmSet$_maxAge(getMaxAge(realmGet$_createdOn(), ttl));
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
    public String realmGet$addressElementType() {
        return addressElementType;
    }

    @Override
    public String realmGet$addressElementValue() {
        return addressElementValue;
    }

    @Override
    public void realmSet$_createdOn(long createdOn) {
        _createdOn = createdOn;
    }

    @Override
    public void realmSet$_isSecure(boolean isSecure) {
        _isSecure = isSecure;
    }

    @Override
    public void realmSet$_maxAge(long maxAge) {
        _maxAge = maxAge;
    }

    @Override
    public void realmSet$addressElementType(String addressElementType) {
        this.addressElementType = addressElementType;
    }

    @Override
    public void realmSet$addressElementValue(String addressElementValue) {
        this.addressElementValue = addressElementValue;
    }
}
