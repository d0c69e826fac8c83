/*
 * Represents a product as a tree: an ID plus choices and customizations lists whose elements are
 * themselves CartProduct nodes, so nested selections can go to any depth. Gson maps the ID and the
 * lists, Realm stores the whole tree, and each node carries its own creation time and max age.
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
public class CartProduct implements RootStorage {

    @SerializedName("ID")
    private Long ID;

    @Exclude
    private long _createdOn;

    @Exclude
    private long _maxAge;

    /**
     * Child nodes; the field is null rather than empty until setChoices runs, so code walking the
     * tree must check for null at each level.
     */
    @SerializedName("choices")
    private RealmList<CartProduct> choices;

    @SerializedName("customizations")
    private RealmList<CartProduct> customizations;

    public RealmList<CartProduct> getChoices() {
        return choices;
    }

    public RealmList<CartProduct> getCustomizations() {
        return customizations;
    }

    public Long getID() {
        return ID;
    }

    @Override
    public long getMaxAge() {
        return _maxAge;
    }

    public CartProduct() {
        _createdOn = new Date().getTime();
        _maxAge = -1;
        ID = null;
        customizations = null;
        choices = null;
    }

    public void setChoices(RealmList<CartProduct> choices) {
        this.choices = choices;
    }

    public void setCreatedOn(@NonNull Date date) {
        _createdOn = date.getTime();
    }

    public void setCustomizations(RealmList<CartProduct> customizations) {
        this.customizations = customizations;
    }

    public void setID(Long ID) {
        this.ID = ID;
    }

    public void setMaxAge(@NonNull Date maxAge) {
        this._maxAge = maxAge.getTime();
    }

    /**
     * Same expiry rule as the other models; it changes only this node, not its children.
     */
    public void setTtl(long ttl) {
        this._maxAge = getMaxAge(this._createdOn, ttl);
    }
}
