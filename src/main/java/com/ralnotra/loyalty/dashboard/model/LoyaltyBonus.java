/*
 * Holds a bonus campaign for the dashboard and sends it between components as a Parcel.
 * writeToParcel writes each field in a fixed order, and the Parcel constructor reads them back in
 * exactly that order. Nullable values get extra handling. The boxed ids and values go through
 * writeValue and readValue, the channel list through the string list calls, and the end date
 * through a -1 marker. Any field added must be written and read at the same position in both
 * methods.
 */
package com.ralnotra.loyalty.dashboard.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;
import java.util.List;

/**
 * A loyalty bonus campaign: extra points for an action or a purchase, which the member may have to
 * opt in to, with the channels it applies to and when it ends.
 */
public class LoyaltyBonus implements Parcelable {

    private int campaignId;
    private String offerName;
    private String description;
    private String subTitle;
    private String displayText;
    private String imageUrl;
    private String tnc;
    private String offerExclusion;
    private String bonusType;
    private int attributeId;
    /**
     * Boxed so that null can mean no featured category or product. The version 3 mapper copies
     * these values from the SDK.
     */
    private Long featuredCategoryId;
    private Long featuredProductId;
    /**
     * Set by the version 3 mapper as a copy of the SDK list, or null.
     */
    private List<String> channels;
    private boolean optedIn;
    private boolean optinRequired;
    private boolean pickupEnabled;
    private boolean deliveryEnabled;
    private boolean scanAtRestaurantEnabled;
    private Date campaignEndDate;
    /**
     * Boxed so that an unset value stays null. The version 1 mapper sets it from the campaign's
     * points, for example 50 gives 50.0.
     */
    private Double offerValue;
    private Integer offerValueType;

    public LoyaltyBonus() {
    }

    /**
     * Reads fields in the same order writeToParcel writes them. If the two orders differ, every
     * later field gets the wrong data.
     */
    protected LoyaltyBonus(Parcel in) {
        campaignId = in.readInt();
        offerName = in.readString();
        description = in.readString();
        subTitle = in.readString();
        displayText = in.readString();
        imageUrl = in.readString();
        tnc = in.readString();
        offerExclusion = in.readString();
        bonusType = in.readString();
        attributeId = in.readInt();
        // readValue pairs with writeValue, which records the type along with the value, so a null
        // id comes back as null.
        featuredCategoryId = (Long) in.readValue(Long.class.getClassLoader());
        featuredProductId = (Long) in.readValue(Long.class.getClassLoader());
        // Pairs with writeStringList. A list written as null comes back as null.
        channels = in.createStringArrayList();
        optedIn = in.readByte() != 0;
        optinRequired = in.readByte() != 0;
        pickupEnabled = in.readByte() != 0;
        deliveryEnabled = in.readByte() != 0;
        scanAtRestaurantEnabled = in.readByte() != 0;
        // The writer stores -1 when there is no date, and that value is turned back into null.
        // This means a Date whose time is exactly -1 ms also comes back as null.
        long campaignEndDateTime = in.readLong();
        campaignEndDate = campaignEndDateTime == -1L ? null : new Date(campaignEndDateTime);
        // Same writeValue and readValue pairing as the featured ids, so a null value survives the
        // round trip.
        offerValue = (Double) in.readValue(Double.class.getClassLoader());
        offerValueType = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Parcelable needs this public static CREATOR to rebuild the object and to create typed
     * arrays.
     */
    public static final Creator<LoyaltyBonus> CREATOR = new Creator<LoyaltyBonus>() {
        @Override
        public LoyaltyBonus createFromParcel(Parcel in) {
            return new LoyaltyBonus(in);
        }

        @Override
        public LoyaltyBonus[] newArray(int size) {
            return new LoyaltyBonus[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are needed.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(campaignId);
        dest.writeString(offerName);
        dest.writeString(description);
        dest.writeString(subTitle);
        dest.writeString(displayText);
        dest.writeString(imageUrl);
        dest.writeString(tnc);
        dest.writeString(offerExclusion);
        dest.writeString(bonusType);
        dest.writeInt(attributeId);
        dest.writeValue(featuredCategoryId);
        dest.writeValue(featuredProductId);
        dest.writeStringList(channels);
        dest.writeByte((byte) (optedIn ? 1 : 0));
        dest.writeByte((byte) (optinRequired ? 1 : 0));
        dest.writeByte((byte) (pickupEnabled ? 1 : 0));
        dest.writeByte((byte) (deliveryEnabled ? 1 : 0));
        dest.writeByte((byte) (scanAtRestaurantEnabled ? 1 : 0));
        // -1 stands for a missing end date, and the constructor reads that marker back as null.
        dest.writeLong(campaignEndDate == null ? -1L : campaignEndDate.getTime());
        dest.writeValue(offerValue);
        dest.writeValue(offerValueType);
    }

    public int getCampaignId() {
        return campaignId;
    }

    public void setCampaignId(int campaignId) {
        this.campaignId = campaignId;
    }

    public String getOfferName() {
        return offerName;
    }

    public void setOfferName(String offerName) {
        this.offerName = offerName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getDisplayText() {
        return displayText;
    }

    public void setDisplayText(String displayText) {
        this.displayText = displayText;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getTnc() {
        return tnc;
    }

    public void setTnc(String tnc) {
        this.tnc = tnc;
    }

    public String getOfferExclusion() {
        return offerExclusion;
    }

    public void setOfferExclusion(String offerExclusion) {
        this.offerExclusion = offerExclusion;
    }

    public String getBonusType() {
        return bonusType;
    }

    public void setBonusType(String bonusType) {
        this.bonusType = bonusType;
    }

    public int getAttributeId() {
        return attributeId;
    }

    public void setAttributeId(int attributeId) {
        this.attributeId = attributeId;
    }

    public Long getFeaturedCategoryId() {
        return featuredCategoryId;
    }

    public void setFeaturedCategoryId(Long featuredCategoryId) {
        this.featuredCategoryId = featuredCategoryId;
    }

    public Long getFeaturedProductId() {
        return featuredProductId;
    }

    public void setFeaturedProductId(Long featuredProductId) {
        this.featuredProductId = featuredProductId;
    }

    /**
     * Returns the stored list itself, so changes to it change this bonus.
     */
    public List<String> getChannels() {
        return channels;
    }

    public void setChannels(List<String> channels) {
        this.channels = channels;
    }

    public boolean isOptedIn() {
        return optedIn;
    }

    public void setOptedIn(boolean optedIn) {
        this.optedIn = optedIn;
    }

    public boolean isOptinRequired() {
        return optinRequired;
    }

    public void setOptinRequired(boolean optinRequired) {
        this.optinRequired = optinRequired;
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

    public boolean isScanAtRestaurantEnabled() {
        return scanAtRestaurantEnabled;
    }

    public void setScanAtRestaurantEnabled(boolean scanAtRestaurantEnabled) {
        this.scanAtRestaurantEnabled = scanAtRestaurantEnabled;
    }

    public Date getCampaignEndDate() {
        return campaignEndDate;
    }

    public void setCampaignEndDate(Date campaignEndDate) {
        this.campaignEndDate = campaignEndDate;
    }

    /**
     * Null when no mapper set a value, which is the case for the version 3 mapper.
     */
    public Double getOfferValue() {
        return offerValue;
    }

    public void setOfferValue(Double offerValue) {
        this.offerValue = offerValue;
    }

    public Integer getOfferValueType() {
        return offerValueType;
    }

    public void setOfferValueType(Integer offerValueType) {
        this.offerValueType = offerValueType;
    }
}
