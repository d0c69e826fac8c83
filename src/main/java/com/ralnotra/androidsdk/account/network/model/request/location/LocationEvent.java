/*
 * Carries a location event as eight String keys for Gson. These are the sender's email and device
 * token, the closest restaurant, and the time zone, language, event type, platform and
 * application. mapWith starts an event from a LocationEventInfo, which holds only the first three.
 * The other five stay null until they are set through their setters.
 */
package com.ralnotra.androidsdk.account.network.model.request.location;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.network.model.RootObject;

/**
 * A location event sent to the server.
 */
public class LocationEvent extends RootObject {

    @SerializedName("emailAddress")
    private String emailAddress;

    @SerializedName("deviceToken")
    private String deviceToken;

    @SerializedName("closestRestaurantId")
    private String closestRestaurantId;

    @SerializedName("timeZone")
    private String timeZone;

    @SerializedName("languageName")
    private String languageName;

    @SerializedName("eventType")
    private String eventType;

    @SerializedName("platform")
    private String platform;

    @SerializedName("application")
    private String application;

    /**
    * @return the event of the location change.
    */
    public static LocationEvent mapWith(final LocationEventInfo info) {
       // Copies only emailAddress, deviceToken and closestRestaurantId, the three fields that
       // LocationEventInfo has. For example, an info whose closest restaurant is "42" gives an
       // event whose closestRestaurantId is "42", while its timeZone, languageName, eventType,
       // platform and application are all null. A null info throws NullPointerException.
       final LocationEvent event = new LocationEvent();
       event.setEmailAddress(info.getEmailAddress());
       event.setDeviceToken(info.getDeviceToken());
       event.setClosestRestaurantId(info.getClosestRestaurantId());
       return event;
    }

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

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(final String timeZone) {
        this.timeZone = timeZone;
    }

    public String getLanguageName() {
        return languageName;
    }

    public void setLanguageName(final String languageName) {
        this.languageName = languageName;
    }

    public String getEventType() {
        return eventType;
    }

    public void setEventType(final String eventType) {
        this.eventType = eventType;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(final String platform) {
        this.platform = platform;
    }

    public String getApplication() {
        return application;
    }

    public void setApplication(final String application) {
        this.application = application;
    }
}
