/*
 * Holds one deal's data for the deals screens and carries it between Android components as a
 * Parcel. The protected Parcel constructor and writeToParcel read and write the same fields in the
 * same order. Any field that is added, removed or moved must change in both, or every later value
 * is read from the wrong bytes. Dates travel as longs with -1 for null, booleans as single bytes,
 * string lists as Parcel string lists, and the nested DealDetails through Java serialization. The
 * rest is plain getters and setters over mutable fields with no checks.
 */
package com.ralnotra.mcdcoreapp.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;
import java.util.List;

/**
 * A deal or reward as the deals screens show it. Rows that are not deals (empty, logged-out and
 * no-location rows) are Deals too, told apart by dealsItemType. It travels between screens as a
 * parcel.
 */
public class Deal implements Parcelable {

    /**
     * The fields are declared in the same order writeToParcel sends them, which makes the two
     * Parcel methods easy to compare line by line.
     */
    private long offerId;
    private int offerPropositionId;
    private String name;
    private String shortDescription;
    private String longDescription;
    private String subtitle;
    private String imageUrl;
    private int offerType;
    private String offerBucket;
    private int colorCode;
    private int dealType;
    private String dealsFlowType;
    private int displayOrder;
    /**
     * Parcelled as an int like the other type codes; the class never checks it against any set of
     * allowed values.
     */
    private int dealsItemType;
    private boolean expired;
    private boolean locked;
    private boolean visible;
    private boolean deliveryOffer;
    private boolean pickupOffer;
    /**
     * Either local validity date may be null; the Parcel form maps null to -1 and back.
     */
    private Date localValidFrom;
    private Date localValidThrough;
    /**
     * The UTC validity bounds are kept as the strings received, unparsed and separate from the
     * local Date fields; nothing here keeps the two pairs in agreement.
     */
    private String validFromUTC;
    private String validToUTC;
    /**
     * The punch and redemption counts are plain ints with no bounds checks; as far as this class
     * goes, currentPunch may exceed totalPunch, for example.
     */
    private int currentPunch;
    private int totalPunch;
    private int maxRedemptionQuantity;
    private int maxRedemptionQuantityPerDay;
    private int maxRedemptionQuantityPerTimePeriod;
    private int currentDayRedemptionQuantity;
    private int currentTimePeriodRedemptionQuantity;
    private int totalRedemptionQuantity;
    /**
     * The lists are held by reference. The getters hand out the same list and the setters store
     * the caller's list, so a change on either side shows in the deal. After a Parcel round trip
     * they are new ArrayLists.
     */
    private List<String> fulfillmentTypes;
    private List<String> dayOfWeekConditions;
    private List<String> participatingRestaurants;
    private List<String> displayableMessages;
    /**
     * Parcelled with Java serialization, so DealDetails and every DealProductSet and list inside
     * it must stay Serializable, or writeToParcel throws.
     */
    private DealDetails dealDetails;

    /**
     * Leaves every field at its Java default: 0, false or null.
     */
    public Deal() {
    }

    /**
     * Rebuilds a deal from a Parcel filled by writeToParcel. A Parcel carries no field names, so
     * each read must match the type and position of its write.
     */
    protected Deal(Parcel in) {
        offerId = in.readLong();
        offerPropositionId = in.readInt();
        name = in.readString();
        shortDescription = in.readString();
        longDescription = in.readString();
        subtitle = in.readString();
        imageUrl = in.readString();
        offerType = in.readInt();
        offerBucket = in.readString();
        colorCode = in.readInt();
        dealType = in.readInt();
        dealsFlowType = in.readString();
        displayOrder = in.readInt();
        dealsItemType = in.readInt();
        // Each boolean arrives as one byte; any non-zero byte counts as true, matching the 1 or 0
        // that was written.
        expired = in.readByte() != 0;
        locked = in.readByte() != 0;
        visible = in.readByte() != 0;
        deliveryOffer = in.readByte() != 0;
        pickupOffer = in.readByte() != 0;
        // A value of -1 stands for a null date. For example, a date 1000 ms after the epoch is
        // written as 1000 and read back as new Date(1000), while a null date is written as -1 and
        // read back as null. A Date whose time is exactly -1 ms would therefore also come back as
        // null.
        long localValidFromTime = in.readLong();
        localValidFrom = localValidFromTime == -1L ? null : new Date(localValidFromTime);
        long localValidThroughTime = in.readLong();
        localValidThrough = localValidThroughTime == -1L ? null : new Date(localValidThroughTime);
        validFromUTC = in.readString();
        validToUTC = in.readString();
        currentPunch = in.readInt();
        totalPunch = in.readInt();
        maxRedemptionQuantity = in.readInt();
        maxRedemptionQuantityPerDay = in.readInt();
        maxRedemptionQuantityPerTimePeriod = in.readInt();
        currentDayRedemptionQuantity = in.readInt();
        currentTimePeriodRedemptionQuantity = in.readInt();
        totalRedemptionQuantity = in.readInt();
        // createStringArrayList gives a fresh ArrayList, or null when a null list was written, so
        // a null list stays null.
        fulfillmentTypes = in.createStringArrayList();
        dayOfWeekConditions = in.createStringArrayList();
        participatingRestaurants = in.createStringArrayList();
        displayableMessages = in.createStringArrayList();
        // The cast expects the serialized object to be a DealDetails; readSerializable returns
        // null when null was written.
        dealDetails = (DealDetails) in.readSerializable();
    }

    /**
     * Parcelable requires a public static field named CREATOR, which Android finds by name when it
     * unparcels a Deal or an array of them.
     */
    public static final Creator<Deal> CREATOR = new Creator<Deal>() {
        @Override
        public Deal createFromParcel(Parcel in) {
            return new Deal(in);
        }

        @Override
        public Deal[] newArray(int size) {
            return new Deal[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in exactly the order the Parcel constructor reads them; the flags argument
     * is ignored.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(offerId);
        dest.writeInt(offerPropositionId);
        dest.writeString(name);
        dest.writeString(shortDescription);
        dest.writeString(longDescription);
        dest.writeString(subtitle);
        dest.writeString(imageUrl);
        dest.writeInt(offerType);
        dest.writeString(offerBucket);
        dest.writeInt(colorCode);
        dest.writeInt(dealType);
        dest.writeString(dealsFlowType);
        dest.writeInt(displayOrder);
        dest.writeInt(dealsItemType);
        dest.writeByte((byte) (expired ? 1 : 0));
        dest.writeByte((byte) (locked ? 1 : 0));
        dest.writeByte((byte) (visible ? 1 : 0));
        dest.writeByte((byte) (deliveryOffer ? 1 : 0));
        dest.writeByte((byte) (pickupOffer ? 1 : 0));
        // A null date becomes -1 so that the reader can tell it apart from a real time.
        dest.writeLong(localValidFrom == null ? -1L : localValidFrom.getTime());
        dest.writeLong(localValidThrough == null ? -1L : localValidThrough.getTime());
        dest.writeString(validFromUTC);
        dest.writeString(validToUTC);
        dest.writeInt(currentPunch);
        dest.writeInt(totalPunch);
        dest.writeInt(maxRedemptionQuantity);
        dest.writeInt(maxRedemptionQuantityPerDay);
        dest.writeInt(maxRedemptionQuantityPerTimePeriod);
        dest.writeInt(currentDayRedemptionQuantity);
        dest.writeInt(currentTimePeriodRedemptionQuantity);
        dest.writeInt(totalRedemptionQuantity);
        // writeStringList also accepts a null list and marks it, so the reader gets null back.
        dest.writeStringList(fulfillmentTypes);
        dest.writeStringList(dayOfWeekConditions);
        dest.writeStringList(participatingRestaurants);
        dest.writeStringList(displayableMessages);
        // Serializes the whole DealDetails object graph; a null value is written as null.
        dest.writeSerializable(dealDetails);
    }

    /**
     * The getters and setters below read and write the fields directly, with no checks and no
     * copies.
     */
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

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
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

    public int getColorCode() {
        return colorCode;
    }

    public void setColorCode(int colorCode) {
        this.colorCode = colorCode;
    }

    public int getDealType() {
        return dealType;
    }

    public void setDealType(int dealType) {
        this.dealType = dealType;
    }

    public String getDealsFlowType() {
        return dealsFlowType;
    }

    public void setDealsFlowType(String dealsFlowType) {
        this.dealsFlowType = dealsFlowType;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    public int getDealsItemType() {
        return dealsItemType;
    }

    public void setDealsItemType(int dealsItemType) {
        this.dealsItemType = dealsItemType;
    }

    public boolean isExpired() {
        return expired;
    }

    public void setExpired(boolean expired) {
        this.expired = expired;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isDeliveryOffer() {
        return deliveryOffer;
    }

    public void setDeliveryOffer(boolean deliveryOffer) {
        this.deliveryOffer = deliveryOffer;
    }

    public boolean isPickupOffer() {
        return pickupOffer;
    }

    public void setPickupOffer(boolean pickupOffer) {
        this.pickupOffer = pickupOffer;
    }

    public Date getLocalValidFrom() {
        return localValidFrom;
    }

    public void setLocalValidFrom(Date localValidFrom) {
        this.localValidFrom = localValidFrom;
    }

    public Date getLocalValidThrough() {
        return localValidThrough;
    }

    public void setLocalValidThrough(Date localValidThrough) {
        this.localValidThrough = localValidThrough;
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

    public int getCurrentPunch() {
        return currentPunch;
    }

    public void setCurrentPunch(int currentPunch) {
        this.currentPunch = currentPunch;
    }

    public int getTotalPunch() {
        return totalPunch;
    }

    public void setTotalPunch(int totalPunch) {
        this.totalPunch = totalPunch;
    }

    public int getMaxRedemptionQuantity() {
        return maxRedemptionQuantity;
    }

    public void setMaxRedemptionQuantity(int maxRedemptionQuantity) {
        this.maxRedemptionQuantity = maxRedemptionQuantity;
    }

    public int getMaxRedemptionQuantityPerDay() {
        return maxRedemptionQuantityPerDay;
    }

    public void setMaxRedemptionQuantityPerDay(int maxRedemptionQuantityPerDay) {
        this.maxRedemptionQuantityPerDay = maxRedemptionQuantityPerDay;
    }

    public int getMaxRedemptionQuantityPerTimePeriod() {
        return maxRedemptionQuantityPerTimePeriod;
    }

    public void setMaxRedemptionQuantityPerTimePeriod(int maxRedemptionQuantityPerTimePeriod) {
        this.maxRedemptionQuantityPerTimePeriod = maxRedemptionQuantityPerTimePeriod;
    }

    public int getCurrentDayRedemptionQuantity() {
        return currentDayRedemptionQuantity;
    }

    public void setCurrentDayRedemptionQuantity(int currentDayRedemptionQuantity) {
        this.currentDayRedemptionQuantity = currentDayRedemptionQuantity;
    }

    public int getCurrentTimePeriodRedemptionQuantity() {
        return currentTimePeriodRedemptionQuantity;
    }

    public void setCurrentTimePeriodRedemptionQuantity(int currentTimePeriodRedemptionQuantity) {
        this.currentTimePeriodRedemptionQuantity = currentTimePeriodRedemptionQuantity;
    }

    public int getTotalRedemptionQuantity() {
        return totalRedemptionQuantity;
    }

    public void setTotalRedemptionQuantity(int totalRedemptionQuantity) {
        this.totalRedemptionQuantity = totalRedemptionQuantity;
    }

    public List<String> getFulfillmentTypes() {
        return fulfillmentTypes;
    }

    public void setFulfillmentTypes(List<String> fulfillmentTypes) {
        this.fulfillmentTypes = fulfillmentTypes;
    }

    public List<String> getDayOfWeekConditions() {
        return dayOfWeekConditions;
    }

    public void setDayOfWeekConditions(List<String> dayOfWeekConditions) {
        this.dayOfWeekConditions = dayOfWeekConditions;
    }

    public List<String> getParticipatingRestaurants() {
        return participatingRestaurants;
    }

    public void setParticipatingRestaurants(List<String> participatingRestaurants) {
        this.participatingRestaurants = participatingRestaurants;
    }

    public List<String> getDisplayableMessages() {
        return displayableMessages;
    }

    public void setDisplayableMessages(List<String> displayableMessages) {
        this.displayableMessages = displayableMessages;
    }

    public DealDetails getDealDetails() {
        return dealDetails;
    }

    public void setDealDetails(DealDetails dealDetails) {
        this.dealDetails = dealDetails;
    }
}
