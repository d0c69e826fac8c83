/*
 * Holds one customization inside a CartTotal: a numeric id, an amount, a default option and a
 * selected option, mapped from JSON by Gson and stored by Realm. Getters and setters pass through
 * realmGet$ and realmSet$ methods that a Realm proxy can override. The creation time and _maxAge
 * feed the RootStorage expiry methods.
 */
package com.ralnotra.androidsdk.channelmenu.network.model.cartresult;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.annotations.RealmClass;
import io.realm.com_ralnotra_androidsdk_channelmenu_network_model_cartresult_CartTotalCustomizationRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

/**
 * The type Cart total customization.
 */
@RealmClass
public class CartTotalCustomization implements RootStorage, com_ralnotra_androidsdk_channelmenu_network_model_cartresult_CartTotalCustomizationRealmProxyInterface {

    @Exclude
    private long _createdOn;

    /**
     * Starts at -1 and is replaced by setMaxAge with an absolute time or by setTtl with a derived
     * one.
     */
    @Exclude
    private long _maxAge;

    @SerializedName("amount")
    private Integer amount;

    @SerializedName("defaultOption")
    private Integer defaultOption;

    /**
     * A primitive long, unlike the boxed fields beside it, so it can never be null: a payload
     * without id leaves it at 0.
     */
    @SerializedName("id")
    private long id;

    @SerializedName("selectedOption")
    private Integer selectedOption;

    /**
     * Gets amount.
     *
     * @return the amount
     */
    public Integer getAmount() {
        return realmGet$amount();
    }

    /**
     * Sets amount.
     *
     * @param amount the amount
     */
    public void setAmount(Integer amount) {
        realmSet$amount(amount);
    }

    /**
     * Gets default option.
     *
     * @return the default option
     */
    public Integer getDefaultOption() {
        return realmGet$defaultOption();
    }

    /**
     * Sets default option.
     *
     * @param defaultOption the default option
     */
    public void setDefaultOption(Integer defaultOption) {
        realmSet$defaultOption(defaultOption);
    }

    /**
     * Gets id.
     *
     * @return the id
     */
    public long getId() {
        return realmGet$id();
    }

    /**
     * Sets id.
     *
     * @param id the id
     */
    public void setId(long id) {
        realmSet$id(id);
    }

    /**
     * Gets selected option.
     *
     * @return the selected option
     */
    public Integer getSelectedOption() {
        return realmGet$selectedOption();
    }

    /**
     * Sets selected option.
     *
     * @param selectedOption the selected option
     */
    public void setSelectedOption(Integer selectedOption) {
        realmSet$selectedOption(selectedOption);
    }

    /**
     * Instantiates a new Cart total customization.
     */
    public CartTotalCustomization() {
        // Context injection comes before any realmSet$ call. Every data field starts at 0 rather
        // than null, so a JSON object holding only an amount of 250 produces id 0, defaultOption
        // 0, selectedOption 0 and amount 250.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$_createdOn(new Date().getTime());
        realmSet$_maxAge(-1);
        // The suffix is a lower-case L, which makes the literal a long zero to match the primitive
        // id.
        realmSet$id(0l);
        realmSet$defaultOption(0);
        realmSet$selectedOption(0);
        realmSet$amount(0);
    }

    public void setCreatedOn(@NonNull Date createdOn) {
        realmSet$_createdOn(createdOn.getTime());
    }

    /**
     * Stores the date's epoch milliseconds, so it records a moment in time rather than a length of
     * time.
     */
    public void setMaxAge(@NonNull Date maxAge) {
        realmSet$_maxAge(maxAge.getTime());
    }

    /**
     * Derives _maxAge from the current creation time and ttl through RootStorage's two-argument
     * getMaxAge. A later setCreatedOn does not recompute it.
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
    public Integer realmGet$amount() {
        return amount;
    }

    @Override
    public Integer realmGet$defaultOption() {
        return defaultOption;
    }

    /**
     * Returns a primitive, so unlike the boxed getters, callers of getId never see null.
     */
    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public Integer realmGet$selectedOption() {
        return selectedOption;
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
    public void realmSet$amount(Integer amount) {
        this.amount = amount;
    }

    @Override
    public void realmSet$defaultOption(Integer defaultOption) {
        this.defaultOption = defaultOption;
    }

    @Override
    public void realmSet$id(long id) {
        this.id = id;
    }

    @Override
    public void realmSet$selectedOption(Integer selectedOption) {
        this.selectedOption = selectedOption;
    }
}
