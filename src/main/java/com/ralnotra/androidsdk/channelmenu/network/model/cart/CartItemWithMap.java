/*
 * Cart item as the cart total request's JSON and as a Realm row. Choices are nested dictionaries
 * of cart products, and it records a creation time in epoch milliseconds. It has plain accessors,
 * except that the creation time can only be set.
 */
package com.ralnotra.androidsdk.channelmenu.network.model.cart;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.RealmDictionary;
import io.realm.annotations.RealmClass;

import java.util.Date;

/**
 * A cart item as the cart total request sends it: like {@link CartItem}, with each choice as a
 * dictionary of cart products instead of their JSON text.
 */
@RealmClass
public class CartItemWithMap implements RootStorage {

    /**
     * Boxed types, so an ID or quantity missing from the JSON stays null rather than 0. ID is not
     * a primary key, so equal IDs do not merge rows.
     */
    @SerializedName("ID")
    private Long ID;

    @SerializedName("quantity")
    private Integer quantity;

    @SerializedName("reference")
    private Reference reference;

    /**
     * Dictionary of customization key to count.
     */
    @SerializedName("customizations")
    private RealmDictionary<Integer> customizations;

    /**
     * Outer key is the choice and inner key the product, mapping each to its CartProduct. Both
     * levels are RealmDictionary, so keys are strings.
     */
    @SerializedName("choices")
    private RealmDictionary<RealmDictionary<CartProduct>> choices;

    /**
     * Set to the current time in epoch milliseconds when the object is created, for example 1000
     * ms after the epoch gives 1000. It is excluded and has no getter here.
     */
    @Exclude
    private long _createdOn = new Date().getTime();

    /**
     * Stays -1, since no setter exists.
     */
    @Exclude
    private long _maxAge = -1;

    public Long getID() {
        return ID;
    }

    public void setID(Long ID) {
        this.ID = ID;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public Reference getReference() {
        return reference;
    }

    public void setReference(Reference reference) {
        this.reference = reference;
    }

    public RealmDictionary<Integer> getCustomizations() {
        return customizations;
    }

    public void setCustomizations(RealmDictionary<Integer> customizations) {
        this.customizations = customizations;
    }

    public RealmDictionary<RealmDictionary<CartProduct>> getChoices() {
        return choices;
    }

    public void setChoices(RealmDictionary<RealmDictionary<CartProduct>> choices) {
        this.choices = choices;
    }

    /**
     * Replaces the creation time with the date's epoch milliseconds, so a row can carry a time
     * other than when the object was made.
     */
    public void setCreatedOn(@NonNull Date date) {
        _createdOn = date.getTime();
    }

    @Override
    public long getMaxAge() {
        return _maxAge;
    }
}
