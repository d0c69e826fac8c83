/*
 * Carries the delivery address sent with an order. It has a place id and the name of its provider,
 * a secondary unit, the first address line, delivery instructions and a phone number. Gson writes
 * each field under the key of the same name, and the class only holds values without checking
 * them.
 */
package com.ralnotra.androidsdk.delivery.network.model.request;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.network.model.RootObject;

/**
 * The address an order is delivered to.
 */
public class DeliveryAddress extends RootObject {

    /**
     * placeId and placeProvider use the same keys as in OneAppDeliveryEtaAndFeeData, so the place
     * quoted for an estimate can be sent again here in the same form.
     */
    @SerializedName("placeId")
    private String placeId;

    @SerializedName("placeProvider")
    private String placeProvider;

    /**
     * Every field is a String that stays null until its setter is called. No setter checks
     * emptiness or format.
     */
    @SerializedName("secondaryAddressUnit")
    private String secondaryAddressUnit;

    @SerializedName("addressLine1")
    private String addressLine1;

    @SerializedName("deliveryInstructions")
    private String deliveryInstructions;

    /**
     * The phone number is kept as free text. Nothing here validates or normalizes it.
     */
    @SerializedName("phoneNumber")
    private String phoneNumber;

    public String getPlaceId() {
        return placeId;
    }

    public void setPlaceId(final String placeId) {
        this.placeId = placeId;
    }

    public String getPlaceProvider() {
        return placeProvider;
    }

    public void setPlaceProvider(final String placeProvider) {
        this.placeProvider = placeProvider;
    }

    public String getSecondaryAddressUnit() {
        return secondaryAddressUnit;
    }

    public void setSecondaryAddressUnit(final String secondaryAddressUnit) {
        this.secondaryAddressUnit = secondaryAddressUnit;
    }

    public String getAddressLine1() {
        return addressLine1;
    }

    public void setAddressLine1(final String addressLine1) {
        this.addressLine1 = addressLine1;
    }

    public String getDeliveryInstructions() {
        return deliveryInstructions;
    }

    public void setDeliveryInstructions(final String deliveryInstructions) {
        this.deliveryInstructions = deliveryInstructions;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(final String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
