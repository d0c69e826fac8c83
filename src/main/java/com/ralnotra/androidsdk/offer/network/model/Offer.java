/*
 * Models one wallet deal or reward as Gson decodes it, each field tied to its SerializedName key,
 * with the list-valued fields held in Realm RealmLists. Status flags, validity strings and numeric
 * codes are stored as received; nothing here keeps the flags consistent with each other or with
 * the validity bounds. Rewards use the same type and add points and product codes, which stay 0
 * and null when the JSON lacks those keys. Cache age is tracked by a creation time and a max age,
 * and setTtl computes the max age from the creation time held when it is called.
 */
package com.ralnotra.androidsdk.offer.network.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.RealmList;
import io.realm.annotations.RealmClass;

import java.util.Date;

/**
 * A deal of the customer's wallet: its IDs (offer, proposition), names and descriptions, images,
 * type and bucket, validity (local and UTC), the restaurants and fulfillment types it holds for,
 * and whether it can be used now; a reward also its points and products.
 */
@RealmClass
public class Offer implements RootStorage {

    /**
     * Offer and proposition IDs are separate longs; an absent key leaves 0, so 0 cannot be told
     * apart from a missing ID here.
     */
    @SerializedName("offerId")
    private long offerId;

    @SerializedName("offerPropositionId")
    private long offerPropositionId;

    @SerializedName("name")
    private String name;

    @SerializedName("shortDescription")
    private String shortDescription;

    @SerializedName("longDescription")
    private String longDescription;

    @SerializedName("imageBaseName")
    private String imageBaseName;

    @SerializedName("imageBaseLanguage")
    private String imageBaseLanguage;

    /**
     * offerType, offerBucket, redemptionType and colorCode are raw ints whose codes this class
     * neither defines nor checks; an absent key gives 0.
     */
    @SerializedName("offerType")
    private int offerType;

    @SerializedName("offerBucket")
    private int offerBucket;

    @SerializedName("redemptionType")
    private int redemptionType;

    @SerializedName("colorCode")
    private int colorCode;

    /**
     * The JSON key has an "is" prefix that the field name drops; renaming the field is harmless,
     * but changing the SerializedName value would leave this flag false on every parse.
     */
    @SerializedName("isArchived")
    private boolean archived;

    @SerializedName("isExpired")
    private boolean expired;

    @SerializedName("isRedeemed")
    private boolean redeemed;

    @SerializedName("isLocked")
    private boolean locked;

    /**
     * Local validity bounds are strings, not dates; nothing here parses or compares them, or
     * checks them against the UTC pair.
     */
    @SerializedName("localValidFrom")
    private String localValidFrom;

    @SerializedName("localValidTo")
    private String localValidTo;

    /**
     * The UTC pair is stored separately from the local pair, so the two sets can disagree and
     * callers choose which one to use.
     */
    @SerializedName("validFromUTC")
    private String validFromUTC;

    @SerializedName("validToUTC")
    private String validToUTC;

    /**
     * Fulfillment types are strings; a null list (key absent) and an empty list are different
     * states for callers.
     */
    @SerializedName("fulfillmentTypes")
    private RealmList<String> fulfillmentTypes;

    /**
     * Restaurants are identified by long IDs, unlike OfferAuditInfo's string storeId.
     */
    @SerializedName("restaurants")
    private RealmList<Long> restaurants;

    /**
     * Day-of-week conditions are plain strings with no format enforced here.
     */
    @SerializedName("dayOfWeekConditions")
    private RealmList<String> dayOfWeekConditions;

    /**
     * Kept apart from accessibilityText; neither falls back to the other when it is null.
     */
    @SerializedName("displayText")
    private String displayText;

    @SerializedName("accessibilityText")
    private String accessibilityText;

    /** A reward's price in points (0 for a deal). */
    @SerializedName("points")
    private int points;

    /** A reward's products, by product code. */
    @SerializedName("aggregatedProducts")
    private RealmList<Integer> aggregatedProducts;

    /**
     * Creation time in epoch milliseconds, taken when the object is constructed and read by
     * setTtl.
     */
    @Exclude
    private long _createdOn = new Date().getTime();

    /**
     * -1 until setMaxAge or setTtl assigns a value; getMaxAge returns it unchanged.
     */
    @Exclude
    private long _maxAge = -1;

    public long getOfferId() {
        return offerId;
    }

    public void setOfferId(long offerId) {
        this.offerId = offerId;
    }

    public long getOfferPropositionId() {
        return offerPropositionId;
    }

    public void setOfferPropositionId(long offerPropositionId) {
        this.offerPropositionId = offerPropositionId;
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

    public String getImageBaseName() {
        return imageBaseName;
    }

    public void setImageBaseName(String imageBaseName) {
        this.imageBaseName = imageBaseName;
    }

    public String getImageBaseLanguage() {
        return imageBaseLanguage;
    }

    public void setImageBaseLanguage(String imageBaseLanguage) {
        this.imageBaseLanguage = imageBaseLanguage;
    }

    public int getOfferType() {
        return offerType;
    }

    public void setOfferType(int offerType) {
        this.offerType = offerType;
    }

    public int getOfferBucket() {
        return offerBucket;
    }

    public void setOfferBucket(int offerBucket) {
        this.offerBucket = offerBucket;
    }

    public int getRedemptionType() {
        return redemptionType;
    }

    public void setRedemptionType(int redemptionType) {
        this.redemptionType = redemptionType;
    }

    public int getColorCode() {
        return colorCode;
    }

    public void setColorCode(int colorCode) {
        this.colorCode = colorCode;
    }

    public boolean isArchived() {
        return archived;
    }

    public void setArchived(boolean archived) {
        this.archived = archived;
    }

    public boolean isExpired() {
        return expired;
    }

    public void setExpired(boolean expired) {
        this.expired = expired;
    }

    public boolean isRedeemed() {
        return redeemed;
    }

    public void setRedeemed(boolean redeemed) {
        this.redeemed = redeemed;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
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

    public String getValidFromUTC() {
        return validFromUTC;
    }

    public void setValidFromUTC(String validFromUTC) {
        this.validFromUTC = validFromUTC;
    }

    public String getValidToUTC() {
        return validToUTC;
    }

    public void setValidToUTC(String validToUTC) {
        this.validToUTC = validToUTC;
    }

    public RealmList<String> getFulfillmentTypes() {
        return fulfillmentTypes;
    }

    public void setFulfillmentTypes(RealmList<String> fulfillmentTypes) {
        this.fulfillmentTypes = fulfillmentTypes;
    }

    public RealmList<Long> getRestaurants() {
        return restaurants;
    }

    public void setRestaurants(RealmList<Long> restaurants) {
        this.restaurants = restaurants;
    }

    public RealmList<String> getDayOfWeekConditions() {
        return dayOfWeekConditions;
    }

    public void setDayOfWeekConditions(RealmList<String> dayOfWeekConditions) {
        this.dayOfWeekConditions = dayOfWeekConditions;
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

    /**
     * Returns the int Gson parsed; a fractional "points" value in the JSON makes parsing fail
     * rather than being rounded.
     */
    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    /**
     * Products are Integer codes; a null list means the key was absent.
     */
    public RealmList<Integer> getAggregatedProducts() {
        return aggregatedProducts;
    }

    public void setAggregatedProducts(RealmList<Integer> aggregatedProducts) {
        this.aggregatedProducts = aggregatedProducts;
    }

    /**
     * Overrides the construction-time default; it affects the max age only if setTtl is called
     * after it.
     */
    public void setCreatedOn(@NonNull Date date) {
        _createdOn = date.getTime();
    }

    /**
     * Sets an absolute max age from the date's milliseconds; for example, a Date of 60000 ms gives
     * 60000 and discards any value setTtl computed earlier.
     */
    public void setMaxAge(@NonNull Date date) {
        _maxAge = date.getTime();
    }

    @Override
    public long getMaxAge() {
        return _maxAge;
    }

    /**
     * Passes the current creation time and ttl to RootStorage's two-argument getMaxAge and stores
     * what it returns in place of the previous max age.
     */
    public void setTtl(long ttl) {
        _maxAge = getMaxAge(_createdOn, ttl);
    }
}
