/*
 * Root of the customer profile response, read by Gson and stored by Realm, with each section
 * mapped to its own RealmClass. The single sections (basic info, demographics, policies, channel)
 * are plain references that stay null when their key is missing. The six list sections start as
 * empty RealmLists on a new object. Several fields differ from their JSON keys: info reads "base",
 * customerDemographic reads "demographics" and policy reads "policies".
 */
package com.ralnotra.androidsdk.account.network.model;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.account.network.model.request.registration.Channel;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;
import io.realm.RealmList;
import io.realm.annotations.RealmClass;

/**
 * The signed-in customer's profile: names, emails, phones, addresses, demographics, subscriptions, preferences, policies and devices.
 */
@RealmClass
public class CustomerProfile implements RootStorage {

    /**
     * Stored as the String the response sends; nothing here derives or checks it.
     */
    @SerializedName("hashedDcsId")
    private String hashedDcsId;

    /**
     * Read from the "base" key, not "info"; null if the response omits it.
     */
    @SerializedName("base")
    private CustomerBasicInfo info;

    @SerializedName("email")
    private RealmList<CustomerEmail> email = new RealmList<>();

    @SerializedName("phone")
    private RealmList<CustomerPhone> phone = new RealmList<>();

    /**
     * Each element wraps its lines in a further details list, so this list alone does not give the
     * address text.
     */
    @SerializedName("address")
    private RealmList<CustomerAddress> address = new RealmList<>();

    @SerializedName("demographics")
    private CustomerDemographic customerDemographic;

    @SerializedName("subscriptions")
    private RealmList<CustomerSubscription> subscriptions = new RealmList<>();

    @SerializedName("preferences")
    private RealmList<CustomerPreference> preferences = new RealmList<>();

    /**
     * A single CustomerPolicy, not a list; its own "policies" array holds the entries.
     */
    @SerializedName("policies")
    private CustomerPolicy policy;

    @SerializedName("devices")
    private RealmList<CustomerDevice> devices = new RealmList<>();

    /**
     * Uses the Channel type from the registration request models, so changes to that class also
     * change how the profile is read.
     */
    @SerializedName("channel")
    private Channel channel;

    /**
     * Starts at -1; nothing in this class assigns it again.
     */
    @Exclude
    private long _maxAge = -1;

    public String getHashedDcsId() {
        return hashedDcsId;
    }

    public void setHashedDcsId(final String hashedDcsId) {
        this.hashedDcsId = hashedDcsId;
    }

    public CustomerBasicInfo getInfo() {
        return info;
    }

    public void setInfo(final CustomerBasicInfo info) {
        this.info = info;
    }

    public RealmList<CustomerEmail> getEmail() {
        return email;
    }

    /**
     * Setters replace the whole list object, so passing null here undoes the empty default.
     */
    public void setEmail(final RealmList<CustomerEmail> email) {
        this.email = email;
    }

    public RealmList<CustomerPhone> getPhone() {
        return phone;
    }

    public void setPhone(final RealmList<CustomerPhone> phone) {
        this.phone = phone;
    }

    public RealmList<CustomerAddress> getAddress() {
        return address;
    }

    public void setAddress(final RealmList<CustomerAddress> address) {
        this.address = address;
    }

    public CustomerDemographic getCustomerDemographic() {
        return customerDemographic;
    }

    public void setCustomerDemographic(final CustomerDemographic customerDemographic) {
        this.customerDemographic = customerDemographic;
    }

    public RealmList<CustomerSubscription> getSubscriptions() {
        return subscriptions;
    }

    public void setSubscriptions(final RealmList<CustomerSubscription> subscriptions) {
        this.subscriptions = subscriptions;
    }

    public RealmList<CustomerPreference> getPreferences() {
        return preferences;
    }

    public void setPreferences(final RealmList<CustomerPreference> preferences) {
        this.preferences = preferences;
    }

    public CustomerPolicy getPolicy() {
        return policy;
    }

    public void setPolicy(final CustomerPolicy policy) {
        this.policy = policy;
    }

    public RealmList<CustomerDevice> getDevices() {
        return devices;
    }

    public void setDevices(final RealmList<CustomerDevice> devices) {
        this.devices = devices;
    }

    public Channel getChannel() {
        return channel;
    }

    public void setChannel(final Channel channel) {
        this.channel = channel;
    }

    @Override
    public long getMaxAge() {
        return _maxAge;
    }
}
