/*
 * Holds one customization entry with a numeric ID, a default value and a list of option numbers,
 * read by Gson from the named JSON keys and storable as a Realm class. It keeps the same
 * creation-time and max-age bookkeeping as the other cart models.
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
public class ProductCustomizations implements RootStorage {

    @SerializedName("ID")
    private Long ID;
    /**
     * The field is named _default because default is a Java keyword, and SerializedName still maps
     * it to the JSON key default.
     */
    @SerializedName("default")
    private Integer _default;
    @SerializedName("options")
    private RealmList<Integer> options;

    @Exclude
    private long _createdOn;
    @Exclude
    private long _maxAge;

    /**
     * Leaves ID, _default and options null, so absent keys read back as null rather than as zero
     * or an empty list.
     */
    public ProductCustomizations() {
        Date date = new Date();
        _createdOn = date.getTime();
        _maxAge = -1;
        ID = null;
        _default = null;
        options = null;
    }

    public Long getID() {
        return ID;
    }

    public void setID(Long ID) {
        this.ID = ID;
    }

    public Integer get_default() {
        return _default;
    }

    public void set_default(Integer _default) {
        this._default = _default;
    }

    public RealmList<Integer> getOptions() {
        return options;
    }

    public void setOptions(RealmList<Integer> options) {
        this.options = options;
    }

    @Override
    public long getMaxAge() {
        return _maxAge;
    }

    public void setMaxAge(@NonNull Date ttl) {
        _maxAge = ttl.getTime();
    }

    /**
     * Reads _createdOn at call time through the two-argument getMaxAge. Changing the creation time
     * afterwards leaves this max age as it was.
     */
    public void setTtl(long ttl) {
        _maxAge = getMaxAge(_createdOn, ttl);
    }

    public void setCreatedOn(@NonNull Date createdOn) {
        _createdOn = createdOn.getTime();
    }
}
