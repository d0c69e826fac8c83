/*
 * Holds one promotion product, parsed by Gson and storable by Realm: its ID, a list of Integer
 * base values, and lists of customizations and choices. Each field has a plain setter and a fluent
 * one that returns this, so an instance can be filled in one chain. The creation time is stamped
 * at construction and the max age starts at -1. setTtl derives a new max age from whatever
 * creation time is stored when it runs.
 */
package com.ralnotra.androidsdk.order_2_0.network.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.RealmList;
import io.realm.annotations.RealmClass;

import java.util.Date;

/**
 * A product of a promotion's additional product lookup: its ID, its base options, and its
 * customizations and choices.
 */
@RealmClass
public class OrderRequestPromotionProduct implements RootStorage {

    @SerializedName("ID")
    private Long ID;

    /**
     * base holds boxed Integers, so an entry is null if the JSON has a null element. The list
     * itself is null when the key is missing.
     */
    @SerializedName("base")
    private RealmList<Integer> base;

    @SerializedName("customizations")
    private RealmList<OrderRequestPromotionProductCustomizations> customizations;

    @SerializedName("choices")
    private RealmList<OrderRequestPromotionProductChoice> choices;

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

    public OrderRequestPromotionProduct ID(Long ID) {
        this.ID = ID;
        return this;
    }

    public RealmList<Integer> getBase() {
        return base;
    }

    public void setBase(RealmList<Integer> base) {
        this.base = base;
    }

    public OrderRequestPromotionProduct base(RealmList<Integer> base) {
        this.base = base;
        return this;
    }

    public RealmList<OrderRequestPromotionProductCustomizations> getCustomizations() {
        return customizations;
    }

    public void setCustomizations(RealmList<OrderRequestPromotionProductCustomizations> customizations) {
        this.customizations = customizations;
    }

    public OrderRequestPromotionProduct customizations(RealmList<OrderRequestPromotionProductCustomizations> customizations) {
        this.customizations = customizations;
        return this;
    }

    public RealmList<OrderRequestPromotionProductChoice> getChoices() {
        return choices;
    }

    public void setChoices(RealmList<OrderRequestPromotionProductChoice> choices) {
        this.choices = choices;
    }

    /**
     * The fluent setters replace the stored list reference with the one given rather than merging
     * it into an existing list.
     */
    public OrderRequestPromotionProduct choices(RealmList<OrderRequestPromotionProductChoice> choices) {
        this.choices = choices;
        return this;
    }

    public void setCreatedOn(@NonNull Date date) {
        _createdOn = date.getTime();
    }

    public void setMaxAge(@NonNull Date date) {
        _maxAge = date.getTime();
    }

    @Override
    public long getMaxAge() {
        return _maxAge;
    }

    public void setTtl(long ttl) {
        _maxAge = getMaxAge(_createdOn, ttl);
    }
}
