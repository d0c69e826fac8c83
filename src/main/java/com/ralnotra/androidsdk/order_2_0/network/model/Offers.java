/*
 * Holds the discount list and the promotion list offered for a restaurant, parsed by Gson and
 * storable by Realm. Its public methods never touch the fields directly but go through
 * realmGet$/realmSet$, so a Realm-managed proxy can supply the values. The constructor stamps the
 * creation time and a max age of -1 the same way. setTtl derives the max age from the creation
 * time stored when it is called.
 */
package com.ralnotra.androidsdk.order_2_0.network.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.RealmList;
import io.realm.annotations.RealmClass;
import io.realm.com_ralnotra_androidsdk_order_2_0_network_model_OffersRealmProxyInterface;

import java.util.Date;

/**
 * The deals (promotions) and discounts that the orders API offers for a restaurant.
 */
@RealmClass
public class Offers implements RootStorage, com_ralnotra_androidsdk_order_2_0_network_model_OffersRealmProxyInterface {

    @Exclude
    private long _createdOn;

    @Exclude
    private long _maxAge;

    /**
     * Nothing here initialises these lists, so either one is null rather than empty when the JSON
     * omits its key.
     */
    @SerializedName("discounts")
    private RealmList<DealsDiscount> discounts;

    @SerializedName("promotions")
    private RealmList<DealsPromotion> promotions;

    public Offers() {
        realmSet$_createdOn(new Date().getTime());
        realmSet$_maxAge(-1);
    }

    public RealmList<DealsDiscount> getDiscounts() {
        return realmGet$discounts();
    }

    public void setDiscounts(RealmList<DealsDiscount> discounts) {
        realmSet$discounts(discounts);
    }

    public RealmList<DealsPromotion> getPromotions() {
        return realmGet$promotions();
    }

    public void setPromotions(RealmList<DealsPromotion> promotions) {
        realmSet$promotions(promotions);
    }

    public void setCreatedOn(@NonNull Date date) {
        realmSet$_createdOn(date.getTime());
    }

    public void setMaxAge(@NonNull Date date) {
        realmSet$_maxAge(date.getTime());
    }

    @Override
    public long getMaxAge() {
        return realmGet$_maxAge();
    }

    /**
     * Uses the current creation time, so a later setCreatedOn does not move the max age. Whichever
     * of setTtl and setMaxAge runs last wins.
     */
    public void setTtl(long ttl) {
        realmSet$_maxAge(getMaxAge(realmGet$_createdOn(), ttl));
    }

    @Override
    public long realmGet$_createdOn() {
        return _createdOn;
    }

    @Override
    public void realmSet$_createdOn(long value) {
        this._createdOn = value;
    }

    @Override
    public long realmGet$_maxAge() {
        return _maxAge;
    }

    @Override
    public void realmSet$_maxAge(long value) {
        this._maxAge = value;
    }

    @Override
    public RealmList<DealsDiscount> realmGet$discounts() {
        return discounts;
    }

    @Override
    public void realmSet$discounts(RealmList<DealsDiscount> value) {
        this.discounts = value;
    }

    @Override
    public RealmList<DealsPromotion> realmGet$promotions() {
        return promotions;
    }

    @Override
    public void realmSet$promotions(RealmList<DealsPromotion> value) {
        this.promotions = value;
    }

}
