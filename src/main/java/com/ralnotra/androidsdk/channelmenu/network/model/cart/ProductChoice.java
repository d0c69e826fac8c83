/*
 * Holds one choice entry: a numeric ID with a list of adjust strings and a list of default
 * numbers, mapped by Gson from the named JSON keys and storable as a Realm class. Promotion keeps
 * a list of these. Creation time and max age are bookkeeping for RootStorage, set by the
 * constructor and the setters below.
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
public class ProductChoice implements RootStorage {

    @SerializedName("ID")
    private Long ID;
    @SerializedName("adjust")
    private RealmList<String> adjust;
    @SerializedName("defaults")
    private RealmList<Long> defaults;

    @Exclude
    private long _createdOn;
    @Exclude
    private long _maxAge;

    /**
     * Both lists start null, unlike Promotion's lists, so callers must check for null before
     * iterating when the JSON lacks these keys.
     */
    public ProductChoice() {
        Date date = new Date();
        _createdOn = date.getTime();
        _maxAge = -1;
        ID = null;
        adjust = null;
        defaults = null;
    }

    public Long getID() {
        return ID;
    }

    public void setID(Long ID) {
        this.ID = ID;
    }

    public RealmList<String> getAdjust() {
        return adjust;
    }

    public void setAdjust(RealmList<String> adjust) {
        this.adjust = adjust;
    }

    public RealmList<Long> getDefaults() {
        return defaults;
    }

    public void setDefaults(RealmList<Long> defaults) {
        this.defaults = defaults;
    }

    @Override
    public long getMaxAge() {
        return _maxAge;
    }

    /**
     * Takes an absolute Date, not a duration, and uses its epoch milliseconds as the max age
     * unchanged.
     */
    public void setMaxAge(@NonNull Date ttl) {
        _maxAge = ttl.getTime();
    }

    /**
     * Relies on _createdOn as it stands at the time of the call, so set the creation time first.
     */
    public void setTtl(long ttl) {
        _maxAge = getMaxAge(_createdOn, ttl);
    }

    public void setCreatedOn(@NonNull Date createdOn) {
        _createdOn = createdOn.getTime();
    }
}
