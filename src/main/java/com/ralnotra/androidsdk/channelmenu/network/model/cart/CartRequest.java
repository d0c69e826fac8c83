/*
 * Holds the body of a cart request as Realm-storable data: a cart plus lists of promotions,
 * discounts and additional fees, deposits and donations, each tied to a JSON key through Gson's
 * SerializedName. It also keeps a creation time and an expiry value that the RootStorage contract
 * reads through getMaxAge. setTtl derives that expiry from the creation time, so setCreatedOn must
 * come first when both are used.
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
public class CartRequest implements RootStorage {

    @SerializedName("cart")
    private Cart cart;

    @SerializedName("promotions")
    private RealmList<Promotion> promotions;

    @SerializedName("discounts")
    private RealmList<OrderRequestDiscount> discounts;

    @SerializedName("additionalFees")
    private RealmList<AdditionalCharge> additionalFees;

    @SerializedName("additionalDeposits")
    private RealmList<AdditionalCharge> additionalDeposits;

    @SerializedName("additionalDonations")
    private RealmList<AdditionalCharge> additionalDonations;

    /**
     * Creation time in milliseconds since the epoch, taken when the object is built. setTtl reads
     * it, so changing it later does not change an expiry already derived from it.
     */
    @Exclude
    private long _createdOn = new Date().getTime();

    /**
     * Expiry value returned by getMaxAge; it stays -1 until setMaxAge or setTtl assigns it.
     */
    @Exclude
    private long _maxAge = -1;

    /**
     * Starts with no cart and five empty lists, so the list getters return non-null lists unless a
     * setter later replaces one with null.
     */
    public CartRequest() {
        setCart(null);
        setPromotions(new RealmList<>());
        setDiscounts(new RealmList<>());
        setAdditionalFees(new RealmList<>());
        setAdditionalDeposits(new RealmList<>());
        setAdditionalDonations(new RealmList<>());
    }

    public RealmList<AdditionalCharge> getAdditionalDeposits() {
        return additionalDeposits;
    }

    public RealmList<AdditionalCharge> getAdditionalDonations() {
        return additionalDonations;
    }

    public RealmList<AdditionalCharge> getAdditionalFees() {
        return additionalFees;
    }

    public Cart getCart() {
        return cart;
    }

    public RealmList<OrderRequestDiscount> getDiscounts() {
        return discounts;
    }

    @Override
    public long getMaxAge() {
        return _maxAge;
    }

    public RealmList<Promotion> getPromotions() {
        return promotions;
    }

    public void setAdditionalDeposits(RealmList<AdditionalCharge> additionalDeposits) {
        this.additionalDeposits = additionalDeposits;
    }

    public void setAdditionalDonations(RealmList<AdditionalCharge> additionalDonations) {
        this.additionalDonations = additionalDonations;
    }

    public void setAdditionalFees(RealmList<AdditionalCharge> additionalFees) {
        this.additionalFees = additionalFees;
    }

    public void setCart(Cart cart) {
        this.cart = cart;
    }

    public void setCreatedOn(@NonNull Date date) {
        _createdOn = date.getTime();
    }

    public void setDiscounts(RealmList<OrderRequestDiscount> discounts) {
        this.discounts = discounts;
    }

    /**
     * Stores the date as an absolute millisecond timestamp, without regard to _createdOn; a later
     * setTtl overwrites it.
     */
    public void setMaxAge(@NonNull Date date) {
        _maxAge = date.getTime();
    }

    public void setPromotions(RealmList<Promotion> promotions) {
        this.promotions = promotions;
    }

    /**
     * Replaces _maxAge with the result of the two-argument getMaxAge from RootStorage, given the
     * current creation time and this ttl.
     */
    public void setTtl(long ttl) {
        _maxAge = getMaxAge(_createdOn, ttl);
    }
}
