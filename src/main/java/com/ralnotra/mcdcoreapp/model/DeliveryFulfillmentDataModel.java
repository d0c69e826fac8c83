/*
 * Holds a delivery choice as plain fields: the vendor's store id and the delivery restaurant's id,
 * a name, an ETA range, a price already formatted with its currency code, and an address given as
 * a place id, two lines, the appSuiteText and a full address. Every getter returns the field as
 * last set, with no checks or conversions.
 */
package com.ralnotra.mcdcoreapp.model;

/**
 * The delivery choice as the earlier app versions stored it; read once and moved into
 * DeliveryDetailFulfillmentDataModel.
 */
public class DeliveryFulfillmentDataModel {

    /**
     * Strings that were never set read as null, and the model never fills one id from the other.
     */
    private String vendorStoreId;
    private String deliveryRestaurantId;
    private String name;
    /**
     * minEta and maxEta read 0 until set, and nothing checks that minEta stays at or below maxEta.
     */
    private int minEta;
    private int maxEta;
    private String currencyCode;
    /**
     * formattedPrice is kept as the given text; currencyCode is a separate field and is not
     * applied to it here.
     */
    private String formattedPrice;
    private String placeId;
    private String addressLineOne;
    private String addressLineTwo;
    private String appSuiteText;
    /**
     * fullAddress is stored on its own: setting it leaves addressLineOne, addressLineTwo and
     * placeId as they were, and setting those does not rebuild it.
     */
    private String fullAddress;

    public String getVendorStoreId() {
        return vendorStoreId;
    }

    public void setVendorStoreId(String vendorStoreId) {
        this.vendorStoreId = vendorStoreId;
    }

    public String getDeliveryRestaurantId() {
        return deliveryRestaurantId;
    }

    public void setDeliveryRestaurantId(String deliveryRestaurantId) {
        this.deliveryRestaurantId = deliveryRestaurantId;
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

    public String getPlaceId() {
        return placeId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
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

    public String getAppSuiteText() {
        return appSuiteText;
    }

    public void setAppSuiteText(String appSuiteText) {
        this.appSuiteText = appSuiteText;
    }

    public String getFullAddress() {
        return fullAddress;
    }

    public void setFullAddress(String fullAddress) {
        this.fullAddress = fullAddress;
    }
}
