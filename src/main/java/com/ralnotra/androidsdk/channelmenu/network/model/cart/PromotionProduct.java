/*
 * Holds a product ID together with lists of base integers, customizations and choices, read from
 * JSON through Gson's SerializedName keys and stored as a Realm object. Each public getter and
 * setter goes through a realmGet$ or realmSet$ method, so a Realm proxy subclass that overrides
 * them can read and write the database instead of the plain fields. Two extra fields, a creation
 * time and a _maxAge value, supply the RootStorage expiry data through getMaxAge, setMaxAge and
 * setTtl.
 */
package com.ralnotra.androidsdk.channelmenu.network.model.cart;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.RealmList;
import io.realm.annotations.RealmClass;
import io.realm.com_ralnotra_androidsdk_channelmenu_network_model_cart_PromotionProductRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

@RealmClass
public class PromotionProduct implements RootStorage, com_ralnotra_androidsdk_channelmenu_network_model_cart_PromotionProductRealmProxyInterface {

    /**
     * Creation time in epoch milliseconds. It is set to the moment of construction unless
     * setCreatedOn replaces it, and setTtl reads it.
     */
    @Exclude
    private long _createdOn;

    /**
     * Stays -1 from the constructor until setMaxAge or setTtl writes a value; getMaxAge returns it
     * unchanged.
     */
    @Exclude
    private long _maxAge;

    @SerializedName("ID")
    private Long ID ;

    @SerializedName("base")
    private RealmList<Integer> base ;

    @SerializedName("customizations")
    private RealmList<ProductCustomizations> customizations ;

    @SerializedName("choices")
    private RealmList<ProductChoice> choices ;

    public RealmList<Integer> getBase() {
        return realmGet$base();
    }

    public RealmList<ProductChoice> getChoices() {
        return realmGet$choices();
    }

    public RealmList<ProductCustomizations> getCustomizations() {
        return realmGet$customizations();
    }

    public Long getID() {
        return realmGet$ID();
    }

    public void setBase(RealmList<Integer> base) {
        realmSet$base(base);
    }

    public void setChoices(RealmList<ProductChoice> choices) {
        realmSet$choices(choices);
    }

    public void setCustomizations(RealmList<ProductCustomizations> customizations) {
        realmSet$customizations(customizations);
    }

    public void setID(Long ID) {
        realmSet$ID(ID);
    }

    /**
     * When this object is a managed Realm proxy, its context is injected first so the realmSet$
     * calls below reach the proxy's storage. Gson builds objects through this no-argument
     * constructor, so keys missing from the JSON keep these defaults: customizations and choices
     * start as empty lists, while ID and base start null.
     */
    public PromotionProduct() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$_createdOn(new Date().getTime());
        realmSet$_maxAge(-1);
        realmSet$ID(null);
        realmSet$base(null);
        realmSet$customizations(new RealmList<>());
        realmSet$choices(new RealmList<>());
    }

    public void setCreatedOn(@NonNull Date createdOn) {
        realmSet$_createdOn(createdOn.getTime());
    }

    /**
     * Stores the date as epoch milliseconds, so the value is a point in time rather than a
     * duration: a Date one minute after the epoch stores 60000.
     */
    public void setMaxAge(@NonNull Date maxAge) {
        realmSet$_maxAge(maxAge.getTime());
    }

    /**
     * Derives the value from the stored creation time and ttl through RootStorage's two-argument
     * getMaxAge. Call setCreatedOn first if the creation time must differ from the construction
     * time, because a later change does not recompute this value.
     */
    public void setTtl(long ttl) {
        realmSet$_maxAge(getMaxAge(realmGet$_createdOn(), ttl));
    }

    @Override
    public long getMaxAge() {
        return realmGet$_maxAge();
    }

    @Override
    public Long realmGet$ID() {
        return ID;
    }

    @Override
    public long realmGet$_createdOn() {
        return _createdOn;
    }

    @Override
    public long realmGet$_maxAge() {
        return _maxAge;
    }

    /**
     * Returns the raw RealmList that the proxy interface declares; getBase hands it back as
     * RealmList<Integer> through an unchecked conversion.
     */
    @Override
    public RealmList realmGet$base() {
        return base;
    }

    @Override
    public RealmList realmGet$choices() {
        return choices;
    }

    @Override
    public RealmList realmGet$customizations() {
        return customizations;
    }

    @Override
    public void realmSet$ID(Long ID) {
        this.ID = ID;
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
    public void realmSet$base(RealmList base) {
        this.base = base;
    }

    @Override
    public void realmSet$choices(RealmList choices) {
        this.choices = choices;
    }

    @Override
    public void realmSet$customizations(RealmList customizations) {
        this.customizations = customizations;
    }
}
