/*
 * Carries the return URL and the shopper's name, billing address, date of birth and phone number
 * as five String keys for Gson to write.
 */
package com.ralnotra.androidsdk.account.network.model.request;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.network.model.RootObject;

/**
 * The customer data that adding a Klarna account sends.
 */
public class KlarnaAccountDetails extends RootObject {

    @SerializedName("returnUrl")
    private String returnUrl;

    @SerializedName("shopperName")
    private String shopperName;

    /**
     * Each of these is a single String. Nothing here splits the address into parts or checks the
     * format of the date of birth or phone number, so the caller's text is sent as given.
     */
    @SerializedName("billingAddress")
    private String billingAddress;

    @SerializedName("dateOfBirth")
    private String dateOfBirth;

    @SerializedName("phoneNumber")
    private String phoneNumber;

    public String getReturnUrl() {
        return returnUrl;
    }

    public void setReturnUrl(final String returnUrl) {
        this.returnUrl = returnUrl;
    }

    public String getShopperName() {
        return shopperName;
    }

    public void setShopperName(final String shopperName) {
        this.shopperName = shopperName;
    }

    public String getBillingAddress() {
        return billingAddress;
    }

    public void setBillingAddress(final String billingAddress) {
        this.billingAddress = billingAddress;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(final String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(final String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
