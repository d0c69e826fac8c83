/*
 * Holds one customization total, mapped from JSON by Gson through its SerializedName keys and
 * storable by Realm. It also keeps two RootStorage bookkeeping longs: _createdOn is stamped when
 * the object is built, and _maxAge starts at -1. setTtl derives the max age from whatever creation
 * time is stored at the moment it runs, so setCreatedOn must be called first if it is used at all.
 */
package com.ralnotra.androidsdk.order_2_0.network.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.annotations.RealmClass;

import java.util.Date;

/**
 * The total of one customization of a cart line or choice. A customization that failed
 * validation carries the cause.
 */
@RealmClass
public class CartTotalizationResultCartTotalCustomization implements RootStorage {

    @SerializedName("ID")
    private Long ID;

    @SerializedName("name")
    private String name;

    @SerializedName("image")
    private String image;

    @SerializedName("cause")
    private String cause;

    @SerializedName("type")
    private String type;

    /**
     * type, selectedOption, amount and changeInEnergy have getters but no setters, so they are set
     * by Gson writing the fields during parsing, not by callers. The Integer fields stay null when
     * the JSON omits them, and unboxing such a null throws.
     */
    @SerializedName("selectedOption")
    private Integer selectedOption;

    @SerializedName("amount")
    private Integer amount;

    @SerializedName("changeInEnergy")
    private Integer changeInEnergy;

    @Exclude
    private long _createdOn = new Date().getTime();

    @Exclude
    private long _maxAge = -1;

    public Long getID() {
        return ID;
    }

    public void setID(Long ID) {
        this.ID = ID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getCause() {
        return cause;
    }

    public void setCause(String cause) {
        this.cause = cause;
    }

    public String getType() {
        return type;
    }

    public Integer getSelectedOption() {
        return selectedOption;
    }

    public Integer getAmount() {
        return amount;
    }

    public Integer getChangeInEnergy() {
        return changeInEnergy;
    }

    public void setCreatedOn(@NonNull Date date) {
        _createdOn = date.getTime();
    }

    public void setMaxAge(@NonNull Date date) {
        _maxAge = date.getTime();
    }

    /**
     * Returns -1 until setMaxAge or setTtl runs, and after that the value from whichever of the
     * two ran last.
     */
    @Override
    public long getMaxAge() {
        return _maxAge;
    }

    public void setTtl(long ttl) {
        _maxAge = getMaxAge(_createdOn, ttl);
    }
}
