/*
 * Holds one additional charge as Gson reads it from JSON and Realm stores it: its ID, default
 * value, active and applicable flags as strings, a list of options, custom limits and a reference.
 * Every JSON-mapped field starts null. The fields _createdOn and _maxAge serve the RootStorage
 * contract through getMaxAge, setCreatedOn, setMaxAge and setTtl.
 */
package com.ralnotra.androidsdk.channelmenu.network.model.cart;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.RealmList;
import io.realm.annotations.RealmClass;

import java.util.Date;

@RealmClass
public class AdditionalCharge implements RootStorage {

    @SerializedName("ID")
    private Long ID;

    /**
     * Creation time in epoch milliseconds, and the base that setTtl computes from.
     */
    @Exclude
    private long _createdOn;

    @SerializedName("default")
    private Integer _default;

    /**
     * Value that getMaxAge reports; it stays -1 until setMaxAge or setTtl assigns it.
     */
    @Exclude
    private long _maxAge;

    @SerializedName("custom")
    private Limits custom;

    @SerializedName("isActive")
    private String isActive;

    @SerializedName("isApplicable")
    private String isApplicable;

    @SerializedName("options")
    private RealmList<ChargeDetails> options;

    @SerializedName("reference")
    private Reference reference;

    public Limits getCustom() {
        return custom;
    }

    public Long getID() {
        return ID;
    }

    public String getIsActive() {
        return isActive;
    }

    public String getIsApplicable() {
        return isApplicable;
    }

    @Override
    public long getMaxAge() {
        return _maxAge;
    }

    public RealmList<ChargeDetails> getOptions() {
        return options;
    }

    public Reference getReference() {
        return reference;
    }

    public Integer get_default() {
        return _default;
    }

    public AdditionalCharge() {
        // Stamping the construction time gives setTtl a base even if setCreatedOn is never called.
        _createdOn = new Date().getTime();
        _maxAge = -1;
        reference = null;
        ID = null;
        isActive = null;
        isApplicable = null;
        _default = null;
        options = null;
        custom = null;
    }

    public void setCreatedOn(@NonNull Date date) {
        _createdOn = date.getTime();
    }

    public void setCustom(Limits custom) {
        this.custom = custom;
    }

    public void setID(Long ID) {
        this.ID = ID;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public void setIsApplicable(String isApplicable) {
        this.isApplicable = isApplicable;
    }

    /**
     * Stores the date's epoch milliseconds as an absolute value, replacing any earlier setTtl
     * result; whichever of the two runs last wins.
     */
    public void setMaxAge(@NonNull Date maxAge) {
        this._maxAge = maxAge.getTime();
    }

    public void setOptions(RealmList<ChargeDetails> options) {
        this.options = options;
    }

    public void setReference(Reference reference) {
        this.reference = reference;
    }

    /**
     * Passes the current _createdOn and the ttl to RootStorage's two-argument getMaxAge, and the
     * result is fixed when this runs, so call setCreatedOn before this, not after.
     */
    public void setTtl(long ttl) {
        this._maxAge = getMaxAge(this._createdOn, ttl);
    }

    public void set_default(Integer _default) {
        this._default = _default;
    }
}
