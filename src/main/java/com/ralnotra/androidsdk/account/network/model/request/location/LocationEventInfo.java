/*
 * Holds the email address, device token and closest restaurant id of a location change under three
 * JSON keys. It is the input that LocationEvent.mapWith reads, and these three fields are the only
 * ones copied into the event.
 */
package com.ralnotra.androidsdk.account.network.model.request.location;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.network.model.RootObject;

/**
 * A change of the customer's location to report: the closest restaurant and the customer's device.
 */
public class LocationEventInfo extends RootObject {

    @SerializedName("emailAddress")
    private String emailAddress;

    @SerializedName("deviceToken")
    private String deviceToken;

    /**
     * The id is kept as a String. Nothing here checks its value.
     */
    @SerializedName("closestRestaurantId")
    private String closestRestaurantId;

    public String getEmailAddress() {
        return emailAddress;
    }

    public void setEmailAddress(final String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public void setDeviceToken(final String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public String getClosestRestaurantId() {
        return closestRestaurantId;
    }

    public void setClosestRestaurantId(final String closestRestaurantId) {
        this.closestRestaurantId = closestRestaurantId;
    }
}
