/*
 * Holds one customization entry of a cart total, as read from JSON and stored in Realm. It keeps
 * the same creation time and max age bookkeeping as the other RootStorage models. It defines no
 * equals or hashCode, so two instances compare equal only when they are the same object.
 */
package com.ralnotra.androidsdk.order_2_0.network.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.annotations.RealmClass;

import java.util.Date;

@RealmClass
public class CartTotalCustomization implements RootStorage {

    @Exclude
    private long _createdOn;

    @Exclude
    private long _maxAge;

    /**
     * A primitive long, so an ID the JSON leaves out reads as 0 and cannot be told apart from an
     * explicit 0.
     */
    @SerializedName("ID")
    private long id;

    @SerializedName("name")
    private String name;

    @SerializedName("image")
    private String image;

    @SerializedName("type")
    private String type;

    @SerializedName("defaultOption")
    private Integer defaultOption;

    @SerializedName("selectedOption")
    private Integer selectedOption;

    @SerializedName("amount")
    private Integer amount;

    @SerializedName("cause")
    private String cause;

    @SerializedName("changeInEnergy")
    private Integer changeInEnergy;

    /**
     * The numeric counters start at 0 while changeInEnergy starts null, so an absent energy change
     * stays distinct from a zero one; the strings stay null. Because Gson builds the object
     * through this constructor, any key missing from the JSON keeps its default here.
     */
    public CartTotalCustomization() {
        setCreatedOn(new Date());
        _maxAge = -1L;
        id = 0;
        defaultOption = 0;
        selectedOption = 0;
        amount = 0;
        changeInEnergy = null;
    }

    public Integer getAmount() {
        return amount;
    }

    public String getCause() {
        return cause;
    }

    public Integer getChangeInEnergy() {
        return changeInEnergy;
    }

    public Integer getDefaultOption() {
        return defaultOption;
    }

    public long getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    /**
     * Returns -1 until setMaxAge or setTtl assigns a value.
     */
    @Override
    public long getMaxAge() {
        return _maxAge;
    }

    public String getName() {
        return name;
    }

    public Integer getSelectedOption() {
        return selectedOption;
    }

    public String getType() {
        return type;
    }

    /**
     * The parameter is boxed, so null is accepted, and getAmount then returns null instead of the
     * 0 default.
     */
    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public void setCause(String cause) {
        this.cause = cause;
    }

    public void setChangeInEnergy(Integer changeInEnergy) {
        this.changeInEnergy = changeInEnergy;
    }

    public void setCreatedOn(@NonNull Date createdOn) {
        this._createdOn = createdOn.getTime();
    }

    public void setDefaultOption(Integer defaultOption) {
        this.defaultOption = defaultOption;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * Stores the epoch milliseconds of the given Date, replacing any value left by setTtl.
     */
    public void setMaxAge(@NonNull Date maxAge) {
        this._maxAge = maxAge.getTime();
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelectedOption(Integer selectedOption) {
        this.selectedOption = selectedOption;
    }

    /**
     * Combines the creation timestamp with value through the inherited getMaxAge(long, long).
     * Whichever of this method and setMaxAge runs last decides _maxAge.
     */
    public void setTtl(long value) {
        this._maxAge = getMaxAge(this._createdOn, value);
    }

    public void setType(String type) {
        this.type = type;
    }
}
