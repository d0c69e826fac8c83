/*
 * Pairs a discount amount with a linked Reference that holds an id and a source string, parsed
 * from JSON by Gson and persisted by Realm. Getters and setters route through realmGet$ and
 * realmSet$, which a Realm proxy can override to reach the database. The creation time and _maxAge
 * fill the RootStorage expiry data, with setTtl deriving _maxAge from the creation time.
 */
package com.ralnotra.androidsdk.channelmenu.network.model.cartresult;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.channelmenu.network.model.cart.Reference;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.annotations.RealmClass;
import io.realm.com_ralnotra_androidsdk_channelmenu_network_model_cartresult_CartTotalDiscountRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

/**
 * The type Cart total discount.
 */
@RealmClass
public class CartTotalDiscount implements RootStorage, com_ralnotra_androidsdk_channelmenu_network_model_cartresult_CartTotalDiscountRealmProxyInterface {

    @Exclude
    private long _createdOn;

    @Exclude
    private long _maxAge;

    /**
     * Boxed Integer: it can be null if set so, though the constructor starts it at 0.
     */
    @SerializedName("discountAmount")
    private Integer discountAmount;

    /**
     * A single linked Reference rather than a list. It stays null when the JSON omits it, so
     * getReference().getId() needs a null check first.
     */
    @SerializedName("reference")
    private Reference reference;

    /**
     * Gets discount amount.
     *
     * @return the discount amount
     */
    public Integer getDiscountAmount() {
        return realmGet$discountAmount();
    }

    /**
     * Sets discount amount.
     *
     * @param discountAmount the discount amount
     */
    public void setDiscountAmount(Integer discountAmount) {
        realmSet$discountAmount(discountAmount);
    }

    /**
     * Gets reference.
     *
     * @return the reference
     */
    public Reference getReference() {
        return realmGet$reference();
    }

    /**
     * Sets reference.
     *
     * @param reference the reference
     */
    public void setReference(Reference reference) {
        realmSet$reference(reference);
    }

    /**
     * Instantiates a new Cart total discount.
     */
    public CartTotalDiscount() {
        // Injects the proxy context before the setters run. discountAmount starts at 0 and
        // reference at null, so an empty JSON object yields an amount of 0 with no reference.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$_createdOn(new Date().getTime());
        realmSet$_maxAge(-1);
        realmSet$reference(null);
        realmSet$discountAmount(0);
    }

    public void setCreatedOn(@NonNull Date createdOn) {
        realmSet$_createdOn(createdOn.getTime());
    }

    /**
     * Takes an absolute date and stores its epoch milliseconds; new Date(0) stores 0.
     */
    public void setMaxAge(@NonNull Date maxAge) {
        realmSet$_maxAge(maxAge.getTime());
    }

    /**
     * Uses the stored creation time and ttl through RootStorage's two-argument getMaxAge, so any
     * setCreatedOn call must come before this one.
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
    public Integer realmGet$discountAmount() {
        return discountAmount;
    }

    /**
     * For an unmanaged object this returns the field directly; a Realm proxy overriding it
     * resolves the link from storage instead.
     */
    @Override
    public Reference realmGet$reference() {
        return reference;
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
    public void realmSet$discountAmount(Integer discountAmount) {
        this.discountAmount = discountAmount;
    }

    @Override
    public void realmSet$reference(Reference reference) {
        this.reference = reference;
    }
}
