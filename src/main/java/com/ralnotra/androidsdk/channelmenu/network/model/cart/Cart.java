/*
 * Models a cart that Realm stores under a string primary key: its items and its deposit, discount,
 * donation and fee choice lists, each mapped to JSON by Gson. Unlike the other cart models, the
 * constructor gives every list an empty instance, so callers can add to them at once. Expiry is
 * tracked the same way, with setTtl deriving _maxAge from the creation time.
 */
package com.ralnotra.androidsdk.channelmenu.network.model.cart;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.RealmList;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

import java.util.Date;
import java.util.UUID;

@RealmClass
public class Cart implements RootStorage {

    /**
     * Name of the primary-key field, matching cartUUID below, for use in Realm queries.
     */
    @Ignore
    public static final String PRIMARY_KEY = "cartUUID";

    @Ignore
    public static final String CART_STATUS = "cartStatus";

    @SerializedName("cartUUID")
    @Exclude
    @PrimaryKey
    private String cartUUID;

    @SerializedName("depositChoices")
    private RealmList<AdditionalChargeChoices> depositChoices;

    @SerializedName("discountChoices")
    private RealmList<DiscountChoices> discountChoices;

    @SerializedName("donationChoices")
    private RealmList<AdditionalChargeChoices> donationChoices;

    @SerializedName("feeChoices")
    private RealmList<OrderRequestCartAdditionalChargeChoices> feeChoices;

    @SerializedName("items")
    private RealmList<CartItem> items;

    @Exclude
    private long _createdOn;

    @Exclude
    private long _maxAge;

    public String getCartUUID() {
        return cartUUID;
    }

    public RealmList<AdditionalChargeChoices> getDepositChoices() {
        return depositChoices;
    }

    public RealmList<DiscountChoices> getDiscountChoices() {
        return discountChoices;
    }

    public RealmList<AdditionalChargeChoices> getDonationChoices() {
        return donationChoices;
    }

    public RealmList<OrderRequestCartAdditionalChargeChoices> getFeeChoices() {
        return feeChoices;
    }

    public RealmList<CartItem> getItems() {
        return items;
    }

    @Override
    public long getMaxAge() {
        return _maxAge;
    }

    public Cart() {
        // A random UUID for each new instance gives every cart a distinct primary key; setCartUUID
        // can replace it, for example to reuse the key of a stored cart.
        cartUUID = UUID.randomUUID().toString();
        _createdOn = new Date().getTime();
        _maxAge = -1;
        // Empty lists rather than null mean the getters return non-null until a setter passes
        // null.
        items = new RealmList<>();
        feeChoices = new RealmList<>();
        discountChoices = new RealmList<>();
        depositChoices = new RealmList<>();
        donationChoices = new RealmList<>();
    }

    public void setCartUUID(String cartUUID) {
        this.cartUUID = cartUUID;
    }

    public void setCreatedOn(@NonNull Date date) {
        _createdOn = date.getTime();
    }

    public void setDepositChoices(RealmList<AdditionalChargeChoices> depositChoices) {
        this.depositChoices = depositChoices;
    }

    public void setDiscountChoices(RealmList<DiscountChoices> discountChoices) {
        this.discountChoices = discountChoices;
    }

    public void setDonationChoices(RealmList<AdditionalChargeChoices> donationChoices) {
        this.donationChoices = donationChoices;
    }

    public void setFeeChoices(RealmList<OrderRequestCartAdditionalChargeChoices> feeChoices) {
        this.feeChoices = feeChoices;
    }

    public void setItems(RealmList<CartItem> items) {
        this.items = items;
    }

    public void setMaxAge(@NonNull Date maxAge) {
        this._maxAge = maxAge.getTime();
    }

    /**
     * Derives _maxAge from the current _createdOn through RootStorage's getMaxAge; setMaxAge
     * writes the same field, so whichever runs last decides.
     */
    public void setTtl(long ttl) {
        this._maxAge = getMaxAge(this._createdOn, ttl);
    }
}
