/*
 * Holds one promotion choice menu, parsed by Gson and storable by Realm. It has an ID, a list of
 * Long item IDs and a list of nested menus of this same class, so menus form a tree. Each field
 * has a plain setter and a fluent one that returns this. The RootStorage bookkeeping stamps the
 * creation time at construction and leaves the max age at -1 until it is set.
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
 * A choice menu of a promotion: its ID, the product IDs it offers, and nested groups of the same
 * shape.
 */
@RealmClass
public class OrderRequestPromotionChoiceMenu implements RootStorage {

    @SerializedName("ID")
    private Long ID;

    @SerializedName("items")
    private RealmList<Long> items;

    /**
     * groups nests this same type, and the nesting depth is not limited here. A menu whose groups
     * list is null or empty has no sub-menus.
     */
    @SerializedName("groups")
    private RealmList<OrderRequestPromotionChoiceMenu> groups;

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

    public OrderRequestPromotionChoiceMenu ID(Long ID) {
        this.ID = ID;
        return this;
    }

    public RealmList<Long> getItems() {
        return items;
    }

    public void setItems(RealmList<Long> items) {
        this.items = items;
    }

    public OrderRequestPromotionChoiceMenu items(RealmList<Long> items) {
        this.items = items;
        return this;
    }

    public RealmList<OrderRequestPromotionChoiceMenu> getGroups() {
        return groups;
    }

    public void setGroups(RealmList<OrderRequestPromotionChoiceMenu> groups) {
        this.groups = groups;
    }

    public OrderRequestPromotionChoiceMenu groups(RealmList<OrderRequestPromotionChoiceMenu> groups) {
        this.groups = groups;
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
