/*
 * Holds one offer as the basket keeps it: identifiers, names and texts, int codes for type,
 * discount and colour, a double value, validity strings, and three RealmLists. The lists hold the
 * offer's product sets as OrderOfferProduct objects, its fulfillment types and its participating
 * restaurants. Gson maps every field through @SerializedName and Realm stores the object. The only
 * logic beyond accessors is isLoyaltyReward, which tests offerType. _createdOn and _maxAge carry
 * storage age as in the other basket models.
 */
package com.ralnotra.androidsdk.ordering.network.model.basket;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.RealmList;
import io.realm.annotations.RealmClass;

import java.util.Date;

/**
 * The details of an offer as the basket keeps them: IDs (offer, proposition), names and texts,
 * type, discount, validity, the product sets and where the offer may be used.
 */
@RealmClass
public class OfferInfo implements RootStorage {

    /**
     * A long, so identifiers beyond the int range fit.
     */
    @SerializedName("offerId")
    private long offerId;

    @SerializedName("propositionId")
    private long propositionId;

    @SerializedName("name")
    private String name;

    @SerializedName("shortDescription")
    private String shortDescription;

    @SerializedName("longDescription")
    private String longDescription;

    /**
     * Read by isLoyaltyReward, so changing it through setOfferType changes that answer.
     */
    @SerializedName("offerType")
    private int offerType;

    @SerializedName("offerBucket")
    private String offerBucket;

    @SerializedName("discountType")
    private int discountType;

    @SerializedName("colorCode")
    private int colorCode;

    @SerializedName("value")
    private double value;

    /**
     * Gson maps the boolean by its field name, so the accessor is isExclusiveTod rather than a get
     * method.
     */
    @SerializedName("exclusiveTod")
    private boolean exclusiveTod;

    /**
     * Validity bounds are kept as unparsed strings, and nothing here checks that the offer is
     * currently valid.
     */
    @SerializedName("localValidFrom")
    private String localValidFrom;

    @SerializedName("localValidTo")
    private String localValidTo;

    @SerializedName("cartOfferUuid")
    private String cartOfferUuid;

    /**
     * Each entry is an OrderOfferProduct, which in turn lists OrderOfferProductSet entries. That
     * gives the offer a two-level product structure. The list is null when the JSON has no
     * productSet key.
     */
    @SerializedName("productSet")
    private RealmList<OrderOfferProduct> productSet;

    /**
     * Plain strings as the server sends them, with no check against a fixed set of values.
     */
    @SerializedName("fulfillmentTypes")
    private RealmList<String> fulfillmentTypes;

    @SerializedName("participatingRestaurants")
    private RealmList<String> participatingRestaurants;

    @SerializedName("displayText")
    private String displayText;

    @SerializedName("accessibilityText")
    private String accessibilityText;

    @Exclude
    private long _createdOn = new Date().getTime();

    /**
     * -1 until setMaxAge or setTtl runs.
     */
    @Exclude
    private long _maxAge = -1;

    public long getOfferId() {
        return offerId;
    }

    public void setOfferId(long offerId) {
        this.offerId = offerId;
    }

    public long getPropositionId() {
        return propositionId;
    }

    public void setPropositionId(long propositionId) {
        this.propositionId = propositionId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public String getLongDescription() {
        return longDescription;
    }

    public void setLongDescription(String longDescription) {
        this.longDescription = longDescription;
    }

    public int getOfferType() {
        return offerType;
    }

    public void setOfferType(int offerType) {
        this.offerType = offerType;
    }

    public String getOfferBucket() {
        return offerBucket;
    }

    public void setOfferBucket(String offerBucket) {
        this.offerBucket = offerBucket;
    }

    public int getDiscountType() {
        return discountType;
    }

    public void setDiscountType(int discountType) {
        this.discountType = discountType;
    }

    public int getColorCode() {
        return colorCode;
    }

    public void setColorCode(int colorCode) {
        this.colorCode = colorCode;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public boolean isExclusiveTod() {
        return exclusiveTod;
    }

    public void setExclusiveTod(boolean exclusiveTod) {
        this.exclusiveTod = exclusiveTod;
    }

    public String getLocalValidFrom() {
        return localValidFrom;
    }

    public void setLocalValidFrom(String localValidFrom) {
        this.localValidFrom = localValidFrom;
    }

    public String getLocalValidTo() {
        return localValidTo;
    }

    public void setLocalValidTo(String localValidTo) {
        this.localValidTo = localValidTo;
    }

    public String getCartOfferUuid() {
        return cartOfferUuid;
    }

    public void setCartOfferUuid(String cartOfferUuid) {
        this.cartOfferUuid = cartOfferUuid;
    }

    public RealmList<OrderOfferProduct> getProductSet() {
        // Returns the held list itself rather than a copy, so changes through it change this
        // offer.
        return productSet;
    }

    public void setProductSet(RealmList<OrderOfferProduct> productSet) {
        // Keeps the reference passed in, null included.
        this.productSet = productSet;
    }

    public RealmList<String> getFulfillmentTypes() {
        return fulfillmentTypes;
    }

    public void setFulfillmentTypes(RealmList<String> fulfillmentTypes) {
        this.fulfillmentTypes = fulfillmentTypes;
    }

    public RealmList<String> getParticipatingRestaurants() {
        return participatingRestaurants;
    }

    public void setParticipatingRestaurants(RealmList<String> participatingRestaurants) {
        this.participatingRestaurants = participatingRestaurants;
    }

    public String getDisplayText() {
        return displayText;
    }

    public void setDisplayText(String displayText) {
        this.displayText = displayText;
    }

    public String getAccessibilityText() {
        return accessibilityText;
    }

    public void setAccessibilityText(String accessibilityText) {
        this.accessibilityText = accessibilityText;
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
        // Reads _createdOn now, so a creation date set later does not change _maxAge.
        _maxAge = getMaxAge(_createdOn, ttl);
    }

    /**
     * @return whether the offer is a loyalty reward (offer type 14).
     */
    public boolean isLoyaltyReward() {
        // An exact match on the int code. An offerType of 14 gives true, and any other value,
        // including the default 0, gives false.
        return offerType == 14;
    }
}
