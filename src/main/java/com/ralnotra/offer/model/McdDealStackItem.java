/*
 * A serializable bean for one deal stack entry, with a getter and setter per field. copyData is
 * its only method with logic: it fills this item from a mapped item. The fields it does not copy
 * keep the item's own identity and its flags.
 */
package com.ralnotra.offer.model;

import java.io.Serializable;
import com.ralnotra.offer.util.DealItemContentType;

/**
 * One offer or reward in the deal stack.
 */
public class McdDealStackItem implements Serializable {

    private long offerID;
    private int offerPropositonId;
    private String imageURL;
    private String description;
    private boolean invalidItem;
    private int rewardPoint;
    private boolean hasEnoughPoint;
    private DealItemContentType dealItemContentType;
    /**
     * The array is stored and returned by reference. Writes to it through the setter's argument or
     * through the getter's result change this item.
     */
    private int[] eligibleItems;

    public long getOfferID() {
        return offerID;
    }

    public void setOfferID(long offerID) {
        this.offerID = offerID;
    }

    public int getOfferPropositonId() {
        return offerPropositonId;
    }

    public void setOfferPropositonId(int offerPropositonId) {
        this.offerPropositonId = offerPropositonId;
    }

    public String getImageURL() {
        return imageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isInvalidItem() {
        return invalidItem;
    }

    public void setInvalidItem(boolean invalidItem) {
        this.invalidItem = invalidItem;
    }

    public int getRewardPoint() {
        return rewardPoint;
    }

    public void setRewardPoint(int rewardPoint) {
        this.rewardPoint = rewardPoint;
    }

    public boolean isHasEnoughPoint() {
        return hasEnoughPoint;
    }

    public void setHasEnoughPoint(boolean hasEnoughPoint) {
        this.hasEnoughPoint = hasEnoughPoint;
    }

    public DealItemContentType getDealItemContentType() {
        return dealItemContentType;
    }

    public void setDealItemContentType(DealItemContentType dealItemContentType) {
        this.dealItemContentType = dealItemContentType;
    }

    public int[] getEligibleItems() {
        return eligibleItems;
    }

    public void setEligibleItems(int[] eligibleItems) {
        this.eligibleItems = eligibleItems;
    }

    /** Takes over what a mapped item found for this one: image, description, type and points. */
    public void copyData(McdDealStackItem mapped) {
        // Only these four fields are taken. offerID, offerPropositonId, invalidItem,
        // hasEnoughPoint and eligibleItems stay as they were, so the item keeps its id and its
        // validity flags. A null mapped throws NullPointerException on this line.
        this.imageURL = mapped.imageURL;
        this.description = mapped.description;
        this.dealItemContentType = mapped.dealItemContentType;
        this.rewardPoint = mapped.rewardPoint;
    }
}
