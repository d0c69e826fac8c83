/*
 * Holds the delivery choice and its quote as plain mutable fields, with getters and setters and no
 * checks or derived values. These cover the serving stores, the drop-off address whole and in
 * parts, and the estimate's times, fees and expiry. Nothing in the class ties fields together, so
 * whoever fills it must set related fields, such as estimateId, estimatedAt and expiresAt, at the
 * same time. The nested DeliveryDropoff enum gives the string code stored for each drop-off
 * choice.
 */
package com.ralnotra.mcdcoreapp.common.model;

import com.ralnotra.androidsdk.delivery.network.model.DeliveryOptionsRestaurantFee;
import com.ralnotra.androidsdk.delivery.network.model.OneAppDeliveryRestaurantFee;

import java.util.List;

/**
 * The delivery the guest chose: the restaurant and delivery partner store that serve the address,
 * the address itself, and the estimate (times, fees, expiry) that came with it. Persisted as it is.
 */
public class DeliveryDetailFulfillmentDataModel {

    private String restaurantId;
    private String vendorId;
    private String name;
    /**
     * minEta and maxEta are plain ints with no check that min is at most max. An unset field also
     * reads 0, so it cannot be told apart from a real zero.
     */
    private int minEta;
    private int maxEta;
    private String currencyCode;
    private String formattedPrice;
    private boolean adjustedFee;
    private String placeId;
    private String placeProvider;
    /**
     * The address is kept both whole, in address, and in parts; nothing keeps the two forms in
     * step when one of them is changed through a setter.
     */
    private String address;
    private String addressLineOne;
    private String addressLineTwo;
    private String city;
    private String zipCode;
    private String countryCode;
    private String aptSuite;
    private String businessName;
    /**
     * dropOffType reads null when it was never set, in addition to the UNDEFINED constant, so
     * readers have two cases to handle.
     */
    private DeliveryDropoff dropOffType;
    private String notes;
    /**
     * deliveryEta is stored apart from minEta and maxEta; no code here computes it from them.
     */
    private int deliveryEta;
    private String estimateId;
    /**
     * estimatedAt and expiresAt are longs whose unit is set by whoever fills them. This class
     * never compares them with each other or with the current time, so an expired estimate stays
     * in place until it is replaced.
     */
    private long estimatedAt;
    private long expiresAt;
    /**
     * Both fee lists are held by reference, with the getters returning the same lists, and they
     * stay null until set.
     */
    private List<OneAppDeliveryRestaurantFee> fees;
    private List<DeliveryOptionsRestaurantFee> oneAppOptionsEtaFees;
    /**
     * A boxed Integer, so null means no cost was set, unlike the int fields, whose unset value is
     * 0.
     */
    private Integer estimatedCost;

    public String getRestaurantId() {
        return restaurantId;
    }

    public void setRestaurantId(String restaurantId) {
        this.restaurantId = restaurantId;
    }

    public String getVendorId() {
        return vendorId;
    }

    public void setVendorId(String vendorId) {
        this.vendorId = vendorId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getMinEta() {
        return minEta;
    }

    public void setMinEta(int minEta) {
        this.minEta = minEta;
    }

    public int getMaxEta() {
        return maxEta;
    }

    public void setMaxEta(int maxEta) {
        this.maxEta = maxEta;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getFormattedPrice() {
        return formattedPrice;
    }

    public void setFormattedPrice(String formattedPrice) {
        this.formattedPrice = formattedPrice;
    }

    public boolean isAdjustedFee() {
        return adjustedFee;
    }

    public void setAdjustedFee(boolean adjustedFee) {
        this.adjustedFee = adjustedFee;
    }

    public String getPlaceId() {
        return placeId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public String getPlaceProvider() {
        return placeProvider;
    }

    public void setPlaceProvider(String placeProvider) {
        this.placeProvider = placeProvider;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddressLineOne() {
        return addressLineOne;
    }

    public void setAddressLineOne(String addressLineOne) {
        this.addressLineOne = addressLineOne;
    }

    public String getAddressLineTwo() {
        return addressLineTwo;
    }

    public void setAddressLineTwo(String addressLineTwo) {
        this.addressLineTwo = addressLineTwo;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getAptSuite() {
        return aptSuite;
    }

    public void setAptSuite(String aptSuite) {
        this.aptSuite = aptSuite;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public DeliveryDropoff getDropOffType() {
        return dropOffType;
    }

    public void setDropOffType(DeliveryDropoff dropOffType) {
        this.dropOffType = dropOffType;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public int getDeliveryEta() {
        return deliveryEta;
    }

    public void setDeliveryEta(int deliveryEta) {
        this.deliveryEta = deliveryEta;
    }

    public String getEstimateId() {
        return estimateId;
    }

    public void setEstimateId(String estimateId) {
        this.estimateId = estimateId;
    }

    public long getEstimatedAt() {
        return estimatedAt;
    }

    public void setEstimatedAt(long estimatedAt) {
        this.estimatedAt = estimatedAt;
    }

    public long getExpiresAt() {
        return expiresAt;
    }

    public void setExpiresAt(long expiresAt) {
        this.expiresAt = expiresAt;
    }

    public List<OneAppDeliveryRestaurantFee> getFees() {
        return fees;
    }

    public void setFees(List<OneAppDeliveryRestaurantFee> fees) {
        this.fees = fees;
    }

    public List<DeliveryOptionsRestaurantFee> getOneAppOptionsEtaFees() {
        return oneAppOptionsEtaFees;
    }

    public void setOneAppOptionsEtaFees(List<DeliveryOptionsRestaurantFee> oneAppOptionsEtaFees) {
        this.oneAppOptionsEtaFees = oneAppOptionsEtaFees;
    }

    /**
     * The delivery fee of the chosen estimate, in minor units as the delivery options hold it.
     */
    public Integer getEstimatedCost() {
        return estimatedCost;
    }

    public void setEstimatedCost(Integer estimatedCost) {
        this.estimatedCost = estimatedCost;
    }

    /**
     * Where the driver leaves the order, with the delivery type code the address carries (10, 20,
     * 30).
     */
    public enum DeliveryDropoff {
        DOOR("10"),
        CURBSIDE("20"),
        LEAVEATDOOR("30"),
        UNDEFINED("");

        /**
         * The code of each constant, read through getValue; there is no lookup here from a code
         * back to a constant, so callers must search values() themselves.
         */
        private final String value;

        DeliveryDropoff(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
