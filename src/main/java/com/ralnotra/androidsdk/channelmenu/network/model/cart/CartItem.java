/*
 * Describes one cart line: a product reference, a quantity, an ID, and two string-keyed maps of
 * string choices and integer customizations, stored by Realm and mapped by Gson. It adds value
 * equality, so two items with the same content compare equal however they were created.
 */
package com.ralnotra.androidsdk.channelmenu.network.model.cart;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.RealmDictionary;
import io.realm.annotations.RealmClass;

import java.util.Date;
import java.util.Objects;

@RealmClass
public class CartItem implements RootStorage {

    @SerializedName("ID")
    private Long ID;

    @Exclude
    private long _createdOn;

    @Exclude
    private long _maxAge;

    @SerializedName("choices")
    private RealmDictionary<String> choices;

    @SerializedName("customizations")
    private RealmDictionary<Integer> customizations;

    @SerializedName("quantity")
    private Integer quantity;

    @SerializedName("reference")
    private Reference reference;

    public RealmDictionary<String> getChoices() {
        return choices;
    }

    public RealmDictionary<Integer> getCustomizations() {
        return customizations;
    }

    public Long getID() {
        return ID;
    }

    @Override
    public long getMaxAge() {
        return _maxAge;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public Reference getReference() {
        return reference;
    }

    public CartItem() {
        // Only the bookkeeping fields get values; reference, quantity, ID and both maps start null
        // until set.
        _createdOn = new Date().getTime();
        _maxAge = -1;
        reference = null;
        quantity = null;
        ID = null;
        customizations = null;
        choices = null;
    }

    public void setChoices(RealmDictionary<String> choices) {
        this.choices = choices;
    }

    public void setCreatedOn(@NonNull Date date) {
        _createdOn = date.getTime();
    }

    public void setCustomizations(RealmDictionary<Integer> customizations) {
        this.customizations = customizations;
    }

    public void setID(Long ID) {
        this.ID = ID;
    }

    public void setMaxAge(@NonNull Date maxAge) {
        this._maxAge = maxAge.getTime();
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public void setReference(Reference reference) {
        this.reference = reference;
    }

    /**
     * Uses _createdOn as it is at call time; setting the creation date later does not move the
     * stored max age.
     */
    public void setTtl(long ttl) {
        this._maxAge = getMaxAge(this._createdOn, ttl);
    }

    /**
     * Compares only the five content fields and skips _createdOn and _maxAge. For example, two
     * items with the same reference, quantity 2, the same ID and the same maps are equal even if
     * they were built at different times with different ttls.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Using getClass rather than instanceof means a subclass instance is never equal to a
        // plain CartItem.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CartItem cartItem = (CartItem) o;
        return Objects.equals(reference, cartItem.reference) &&
                Objects.equals(quantity, cartItem.quantity) &&
                Objects.equals(ID, cartItem.ID) &&
                Objects.equals(customizations, cartItem.customizations) &&
                Objects.equals(choices, cartItem.choices);
    }

    @Override
    public int hashCode() {
        return Objects.hash(reference, quantity, ID, customizations, choices);
    }
}
