/*
 * Holds a loyalty reward for the dashboard and sends it between components as a Parcel.
 * writeToParcel and the Parcel constructor handle the fields in one shared order. The nullable
 * fields need extra handling. The availability enum is written by name, the product id list gets a
 * presence byte, and the fulfilment list uses the string list calls. Any field added must be
 * written and read at the same position in both methods.
 */
package com.ralnotra.loyalty.dashboard.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * A loyalty reward: an offer the member buys with points, or one already redeemed (active), with
 * whether it can be had now at the selected restaurant.
 */
public class LoyaltyReward implements Parcelable {

    private long offerId;
    private int offerPropositionId;
    private int offerType;
    private String name;
    private String shortDescription;
    private String longDescription;
    private String subTitle;
    private String imageUrl;
    /**
     * The points set by the reward store mapper. The V2 deal mapper leaves this at 0.
     */
    private int points;
    private RewardAvailability rewardAvailability;
    /**
     * True for rewards already redeemed. The active mappers set it, and the store mapper clears
     * it.
     */
    private boolean activeRewards;
    private boolean locked;
    /**
     * The reward store mapper works these flags out from fulfillmentTypes, and the V2 mapper
     * copies them from the deal.
     */
    private boolean pickupEnabled;
    private boolean deliveryEnabled;
    private String localValidFrom;
    private String localValidTo;
    private List<Integer> aggregatedProducts;
    private List<String> fulfillmentTypes;

    public LoyaltyReward() {
    }

    /**
     * Reads fields in the order writeToParcel writes them. A change to one order without the other
     * shifts every later field.
     */
    protected LoyaltyReward(Parcel in) {
        offerId = in.readLong();
        offerPropositionId = in.readInt();
        offerType = in.readInt();
        name = in.readString();
        shortDescription = in.readString();
        longDescription = in.readString();
        subTitle = in.readString();
        imageUrl = in.readString();
        points = in.readInt();
        String rewardAvailabilityName = in.readString();
        // The enum travels as its name, and null stands for no availability. valueOf needs a name
        // that matches a constant exactly.
        rewardAvailability = rewardAvailabilityName == null ? null : RewardAvailability.valueOf(rewardAvailabilityName);
        activeRewards = in.readByte() != 0;
        locked = in.readByte() != 0;
        pickupEnabled = in.readByte() != 0;
        deliveryEnabled = in.readByte() != 0;
        localValidFrom = in.readString();
        localValidTo = in.readString();
        // A presence byte comes before the list, so null stays null and an empty list comes back
        // empty rather than null.
        if (in.readByte() != 0) {
            aggregatedProducts = new ArrayList<>();
            in.readList(aggregatedProducts, Integer.class.getClassLoader());
        }
        // Pairs with writeStringList, so a null list comes back as null.
        fulfillmentTypes = in.createStringArrayList();
    }

    /**
     * The static CREATOR that Parcelable needs to rebuild the object and to create typed arrays.
     */
    public static final Creator<LoyaltyReward> CREATOR = new Creator<LoyaltyReward>() {
        @Override
        public LoyaltyReward createFromParcel(Parcel in) {
            return new LoyaltyReward(in);
        }

        @Override
        public LoyaltyReward[] newArray(int size) {
            return new LoyaltyReward[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(offerId);
        dest.writeInt(offerPropositionId);
        dest.writeInt(offerType);
        dest.writeString(name);
        dest.writeString(shortDescription);
        dest.writeString(longDescription);
        dest.writeString(subTitle);
        dest.writeString(imageUrl);
        dest.writeInt(points);
        // Writes the enum's name, or null when there is none, which the constructor reads back.
        dest.writeString(rewardAvailability == null ? null : rewardAvailability.name());
        dest.writeByte((byte) (activeRewards ? 1 : 0));
        dest.writeByte((byte) (locked ? 1 : 0));
        dest.writeByte((byte) (pickupEnabled ? 1 : 0));
        dest.writeByte((byte) (deliveryEnabled ? 1 : 0));
        dest.writeString(localValidFrom);
        dest.writeString(localValidTo);
        // 1 means a list follows and 0 means null. This keeps an empty list apart from no list.
        dest.writeByte((byte) (aggregatedProducts != null ? 1 : 0));
        if (aggregatedProducts != null) {
            dest.writeList(aggregatedProducts);
        }
        dest.writeStringList(fulfillmentTypes);
    }

    public long getOfferId() {
        return offerId;
    }

    public void setOfferId(long offerId) {
        this.offerId = offerId;
    }

    public int getOfferPropositionId() {
        return offerPropositionId;
    }

    public void setOfferPropositionId(int offerPropositionId) {
        this.offerPropositionId = offerPropositionId;
    }

    public int getOfferType() {
        return offerType;
    }

    public void setOfferType(int offerType) {
        this.offerType = offerType;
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

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public RewardAvailability getRewardAvailability() {
        return rewardAvailability;
    }

    public void setRewardAvailability(RewardAvailability rewardAvailability) {
        this.rewardAvailability = rewardAvailability;
    }

    public boolean isActiveRewards() {
        return activeRewards;
    }

    public void setActiveRewards(boolean activeRewards) {
        this.activeRewards = activeRewards;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public boolean isPickupEnabled() {
        return pickupEnabled;
    }

    public void setPickupEnabled(boolean pickupEnabled) {
        this.pickupEnabled = pickupEnabled;
    }

    public boolean isDeliveryEnabled() {
        return deliveryEnabled;
    }

    public void setDeliveryEnabled(boolean deliveryEnabled) {
        this.deliveryEnabled = deliveryEnabled;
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

    /** The product ids the reward can be redeemed for (all its product sets together). */
    public List<Integer> getAggregatedProducts() {
        return aggregatedProducts;
    }

    public void setAggregatedProducts(List<Integer> aggregatedProducts) {
        this.aggregatedProducts = aggregatedProducts;
    }

    /** The fulfilments the reward can be had in ("Pickup", "Delivery"). */
    public List<String> getFulfillmentTypes() {
        return fulfillmentTypes;
    }

    public void setFulfillmentTypes(List<String> fulfillmentTypes) {
        this.fulfillmentTypes = fulfillmentTypes;
    }
}
