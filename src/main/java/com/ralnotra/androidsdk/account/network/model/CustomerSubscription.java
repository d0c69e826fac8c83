package com.ralnotra.androidsdk.account.network.model;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;
import io.realm.annotations.RealmClass;

/**
 * A subscription of the customer (a channel or program) and whether the customer opted in ("Y"/"N").
 */
@RealmClass
public class CustomerSubscription implements RootStorage {

    @SerializedName("subscriptionId")
    private String subscriptionId;

    @SerializedName("optInStatus")
    private String optInStatus;

    /** When the customer opted in (the loyalty program's enrollment date). */
    @SerializedName("optInDate")
    private String optInDate;

    @Exclude
    private long _maxAge = -1;

    public String getSubscriptionId() {
        return subscriptionId;
    }

    public void setSubscriptionId(final String subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

    public String getOptInStatus() {
        return optInStatus;
    }

    public void setOptInStatus(final String optInStatus) {
        this.optInStatus = optInStatus;
    }

    public String getOptInDate() {
        return optInDate;
    }

    public void setOptInDate(final String optInDate) {
        this.optInDate = optInDate;
    }

    @Override
    public long getMaxAge() {
        return _maxAge;
    }
}
