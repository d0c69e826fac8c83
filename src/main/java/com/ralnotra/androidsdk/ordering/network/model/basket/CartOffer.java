/*
 * Holds an offer in the basket as Gson reads it from JSON and Realm stores it: its IDs, name, two
 * integer type codes, the product sets picked for it and its OfferInfo. Every new instance draws a
 * random UUID in its field initializer. When Gson parses an offer whose JSON carries
 * cartOfferUuid, that value replaces the generated one; otherwise the generated one stays. Expiry
 * follows the same created-on and time-to-live scheme as the other basket models.
 */
package com.ralnotra.androidsdk.ordering.network.model.basket;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.RealmList;
import io.realm.annotations.RealmClass;

import java.util.Date;
import java.util.UUID;

/**
 * An offer (deal) in the basket: the offer's ID and type, the product sets chosen for it, and the
 * offer details (OfferInfo). The UUID tells apart two uses of the same offer.
 */
@RealmClass
public class CartOffer implements RootStorage {

    @SerializedName("offerId")
    private long offerId;

    @SerializedName("requestedId")
    private long requestedId;

    @SerializedName("name")
    private String name;

    @SerializedName("type")
    private int type;

    @SerializedName("offerType")
    private int offerType;

    /**
     * Has no initializer, so it is null until set or parsed, and code that loops over it must
     * check for null.
     */
    @SerializedName("productSets")
    private RealmList<ProductSet> productSets;

    @SerializedName("offerInfo")
    private OfferInfo offerInfo;

    /**
     * The default runs once per construction, so offers built separately get different UUIDs
     * unless setCartOfferUuid gives them the same value.
     */
    @SerializedName("cartOfferUuid")
    private String cartOfferUuid = UUID.randomUUID().toString();

    @Exclude
    private long _createdOn = new Date().getTime();

    @Exclude
    private long _maxAge = -1;

    public long getOfferId() {
        return offerId;
    }

    public void setOfferId(long offerId) {
        this.offerId = offerId;
    }

    public long getRequestedId() {
        return requestedId;
    }

    public void setRequestedId(long requestedId) {
        this.requestedId = requestedId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getOfferType() {
        return offerType;
    }

    public void setOfferType(int offerType) {
        this.offerType = offerType;
    }

    public RealmList<ProductSet> getProductSets() {
        return productSets;
    }

    public void setProductSets(RealmList<ProductSet> productSets) {
        this.productSets = productSets;
    }

    public OfferInfo getOfferInfo() {
        return offerInfo;
    }

    public void setOfferInfo(OfferInfo offerInfo) {
        this.offerInfo = offerInfo;
    }

    public String getCartOfferUuid() {
        return cartOfferUuid;
    }

    public void setCartOfferUuid(String cartOfferUuid) {
        this.cartOfferUuid = cartOfferUuid;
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

    /**
     * _maxAge comes from the creation time held now, so set the creation time first if it should
     * not be the construction time.
     */
    public void setTtl(long ttl) {
        _maxAge = getMaxAge(_createdOn, ttl);
    }

    /**
     * Gives the offer a new UUID.
     */
    public void resetUUID() {
        // Only the UUID changes; any lookup that kept the previous UUID no longer matches this
        // offer.
        cartOfferUuid = UUID.randomUUID().toString();
    }
}
