/*
 * Request model for a new account: the customer's data, marketing and magic-link choices,
 * subscriptions, preferences, accepted policies and the registering device. Gson writes each field
 * under its @SerializedName key. Note that preferenceInfo goes out as "preferences" and deviceInfo
 * as "device". The static mapWith builds the copy that is sent, and the getters and setters only
 * read or write their fields, with no checks.
 */
package com.ralnotra.androidsdk.account.network.model.request.registration;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.account.network.model.CustomerSubscription;
import com.ralnotra.androidsdk.account.network.model.request.PreferenceInfo;
import com.ralnotra.androidsdk.core.network.model.RootObject;
import java.util.List;
import java.util.Map;

/**
 * A new account: the customer's data, choices and device.
 */
public class RegistrationInfo extends RootObject {

    @SerializedName("email")
    private String email;

    @SerializedName("password")
    private String password;

    @SerializedName("firstName")
    private String firstName;

    @SerializedName("lastName")
    private String lastName;

    @SerializedName("phoneNumber")
    private String phoneNumber;

    @SerializedName("zipCode")
    private String zipCode;

    @SerializedName("country")
    private String country;

    @SerializedName("provider")
    private String provider;

    /**
     * A primitive boolean, so it is never null and is false until it is set. It therefore always
     * has a value to serialize, unlike sendMagicLink.
     */
    @SerializedName("optInForMarketing")
    private boolean optInForMarketing;

    /**
     * A boxed Boolean, so it has three states: true, false, or null when the caller never set it.
     */
    @SerializedName("sendMagicLink")
    private Boolean sendMagicLink;

    @SerializedName("subscriptions")
    private List<CustomerSubscription> subscriptions;

    @SerializedName("preferences")
    private List<PreferenceInfo> preferenceInfo;

    /**
     * Keys are policy names and values are any JSON-serializable object. Gson writes the map as a
     * JSON object.
     */
    @SerializedName("acceptancePolicies")
    private Map<String,Object> acceptancePolicies;

    @SerializedName("device")
    private DeviceInfo deviceInfo;

    /**
    * @return a copy of the registration to send.
    */
    public static RegistrationInfo mapWith(final RegistrationInfo item) {
       // Copies all fourteen fields through the getters and setters. This is a shallow copy: the
       // subscriptions and preference lists, the acceptancePolicies map and the DeviceInfo are the
       // same objects as in item, so changing them through either instance shows in both. A null
       // item throws NullPointerException at the first getter.
       final RegistrationInfo info = new RegistrationInfo();
       info.setEmail(item.getEmail());
       info.setPassword(item.getPassword());
       info.setFirstName(item.getFirstName());
       info.setLastName(item.getLastName());
       info.setPhoneNumber(item.getPhoneNumber());
       info.setZipCode(item.getZipCode());
       info.setCountry(item.getCountry());
       info.setProvider(item.getProvider());
       // Primitive on both sides, so the copy gets false when item never set this flag.
       info.setOptInForMarketing(item.getOptInForMarketing());
       info.setSendMagicLink(item.getSendMagicLink());
       info.setSubscriptions(item.getSubscriptions());
       info.setPreferenceInfo(item.getPreferenceInfo());
       info.setAcceptancePolicies(item.getAcceptancePolicies());
       info.setDeviceInfo(item.getDeviceInfo());
       return info;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(final String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(final String password) {
        this.password = password;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(final String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(final String lastName) {
        this.lastName = lastName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(final String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(final String zipCode) {
        this.zipCode = zipCode;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(final String country) {
        this.country = country;
    }

    public String getProvider() {
        return provider;
    }

    public void setProvider(final String provider) {
        this.provider = provider;
    }

    public boolean getOptInForMarketing() {
        return optInForMarketing;
    }

    public void setOptInForMarketing(final boolean optInForMarketing) {
        this.optInForMarketing = optInForMarketing;
    }

    public Boolean getSendMagicLink() {
        return sendMagicLink;
    }

    public void setSendMagicLink(final Boolean sendMagicLink) {
        this.sendMagicLink = sendMagicLink;
    }

    public List<CustomerSubscription> getSubscriptions() {
        return subscriptions;
    }

    public void setSubscriptions(final List<CustomerSubscription> subscriptions) {
        this.subscriptions = subscriptions;
    }

    public List<PreferenceInfo> getPreferenceInfo() {
        return preferenceInfo;
    }

    public void setPreferenceInfo(final List<PreferenceInfo> preferenceInfo) {
        this.preferenceInfo = preferenceInfo;
    }

    public Map<String,Object> getAcceptancePolicies() {
        return acceptancePolicies;
    }

    public void setAcceptancePolicies(final Map<String,Object> acceptancePolicies) {
        this.acceptancePolicies = acceptancePolicies;
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public void setDeviceInfo(final DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }
}
