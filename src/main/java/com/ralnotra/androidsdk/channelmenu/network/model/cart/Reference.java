/*
 * Holds a string identifier and a source string, read from the JSON keys ID and source and stored
 * as a Realm object; CartTotalDiscount links to one of these. Accessors delegate to realmGet$ and
 * realmSet$ so a Realm proxy can override them. The creation time and _maxAge feed the RootStorage
 * expiry methods.
 */
package com.ralnotra.androidsdk.channelmenu.network.model.cart;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.annotations.RealmClass;
import io.realm.com_ralnotra_androidsdk_channelmenu_network_model_cart_ReferenceRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

/**
 * The type Reference.
 */
@RealmClass
public class Reference implements RootStorage, com_ralnotra_androidsdk_channelmenu_network_model_cart_ReferenceRealmProxyInterface {

    @Exclude
    private long _createdOn;

    @Exclude
    private long _maxAge;

    /**
     * The Java field is lower-case id, but the JSON key is upper-case ID.
     */
    @SerializedName("ID")
    private String id;

    @SerializedName("source")
    private String source;

    /**
     * Gets id.
     *
     * @return the id
     */
    public String getId() {
        return realmGet$id();
    }

    /**
     * Sets id.
     *
     * @param id the id
     */
    public void setId(String id) {
        realmSet$id(id);
    }

    /**
     * Gets source.
     *
     * @return the source
     */
    public String getSource() {
        return realmGet$source();
    }

    /**
     * Sets source.
     *
     * @param source the source
     */
    public void setSource(String source) {
        realmSet$source(source);
    }

    /**
     * The proxy context goes in before any setter runs. Under Gson, keys absent from the payload
     * leave source and id null, _maxAge at -1 and the creation time at the moment of construction.
     */
    public Reference() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$_createdOn(new Date().getTime());
        realmSet$_maxAge(-1);
        realmSet$source(null);
        realmSet$id(null);
    }

    public void setCreatedOn(@NonNull Date createdOn) {
        realmSet$_createdOn(createdOn.getTime());
    }

    /**
     * Takes an absolute date: new Date(5000) stores 5000, the epoch milliseconds of that date.
     */
    public void setMaxAge(@NonNull Date maxAge) {
        realmSet$_maxAge(maxAge.getTime());
    }

    /**
     * Uses the creation time as it stands at the time of the call. Changing it afterward with
     * setCreatedOn leaves the value stored here unchanged.
     */
    public void setTtl(long ttl) {
        realmSet$_maxAge(getMaxAge(realmGet$_createdOn(), ttl));
    }

    @Override
    public long getMaxAge() {
        return realmGet$_maxAge();
    }

    @Override
    public long realmGet$_createdOn() {
        return _createdOn;
    }

    @Override
    public long realmGet$_maxAge() {
        return _maxAge;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$source() {
        return source;
    }

    @Override
    public void realmSet$_createdOn(long createdOn) {
        this._createdOn = createdOn;
    }

    @Override
    public void realmSet$_maxAge(long maxAge) {
        this._maxAge = maxAge;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$source(String source) {
        this.source = source;
    }
}
