/*
 * The interface keeps no state. Implementers supply the abstract methods, and the defaults reduce
 * the page, notification, action, interaction and consent shortcuts to trackEvent(String, Map),
 * trackBeacon, setValue, isFeatureEnabled, optIn and optOut. Each default builds a fresh
 * LinkedHashMap, so event data reaches the provider in the order the keys were put.
 */
package com.ralnotra.mcdcoreapp.analytics;

import android.content.Context;

import com.apptentive.android.sdk.Apptentive;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An analytics provider behind AnalyticsHelper. A provider keeps values under dotted data-layer
 * names and receives events and beacons; "source" names the provider the call is meant for (null
 * for any). The page, notification, action and interaction calls have a plain form built on
 * trackEvent, which a provider may replace.
 */
public interface IMcDAnalytics {

    /**
     * The one event call that every default trackEvent form ends in. The event name comes first
     * and the data map second.
     */
    void trackEvent(String eventName, Map<String, Object> eventData);

    void trackBeacon(String beaconCategory, String beaconAction, String beaconLabel, String source);

    void setConsent(Context context, String key, String[] consentList);

    <T> void setValue(String key, T data, String source);

    void setStringValue(String key, String data, String source);

    <T> T getValue(String key, String source);

    void resetValue(String key, String source);

    void removeValue(String key, String source);

    void setUserId(String userId, String source);

    void syncUserIdentity(String dcsHashId, String hashedEmail, String zipCode, String authStatus, String source);

    void logoutIfSignedOut(String authStatus, String source);

    void isFeatureEnabled(Context context, String enabledFeatureName, Apptentive.BooleanCallback booleanCallback);

    void initAnalytics(WeakReference<Context> application, String source);

    void optOut();

    void optIn();

    /**
     * Same as initAnalytics.
     */
    default void initialize(WeakReference<Context> application, String source) {
        initAnalytics(application, source);
    }

    /**
     * Sets one value, or with an empty key every entry of a map value.
     */
    default void setData(String key, Object value, String source) {
        // With a null or empty key, a map value is spread into one setValue per entry. For example
        // setData("", {a=1, b=2}) calls setValue("a", 1) and then setValue("b", 2). An empty key
        // with a non-map value sets nothing.
        if ((key == null || key.isEmpty()) && value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                // String.valueOf turns a null map key into the text "null".
                setValue(String.valueOf(entry.getKey()), entry.getValue(), source);
            }
        } else if (key != null && !key.isEmpty()) {
            setValue(key, value, source);
        }
    }

    /**
     * Stores the page name as a value and then sends a "page view" event that carries it.
     */
    default void trackPage(String pageName, String source) {
        setValue("page.pageName", pageName, source);
        trackEvent("page view", single("page.pageName", pageName));
    }

    default void trackPageNotification(String pageName, String source) {
        // Unlike trackPage, this stores no value; only the event is sent.
        trackEvent("page notification", single("page.pageName", pageName));
    }

    default void trackNotification(String notificationName, String source) {
        trackEvent("notification", single("notification.name", notificationName));
    }

    default void trackAction(String eventLabel, String beaconId, String source) {
        // The label serves as both the beacon's category and its label, and the action is null.
        // The beacon goes out before the event.
        trackBeacon(eventLabel, null, eventLabel, source);
        trackEvent(eventLabel, single("beacon.id", beaconId));
    }

    /**
     * The label is both the event name and event.label. The fourth parameter is not put into the
     * data or passed on.
     */
    default void trackEvent(String eventLabel, String eventAction, String eventIndex, String source) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("event.label", eventLabel);
        data.put("event.action", eventAction);
        data.put("event.index", eventIndex);
        trackEvent(eventLabel, data);
    }

    default void trackCustomEvent(String eventName, Map<String, Object> custom) {
        trackEvent(eventName, custom);
    }

    default void trackInteraction(Context context, String interaction, String[] keys) {
        Map<String, Object> data = new LinkedHashMap<>();
        if (keys != null) {
            // Keys are numbered by position: {"x", "y"} gives key0=x and key1=y. A null array
            // sends an empty map.
            for (int i = 0; i < keys.length; i++) {
                data.put("key" + i, keys[i]);
            }
        }
        trackEvent(interaction, data);
    }

    default void trackPushPrompt(Context context, String event, Apptentive.BooleanCallback booleanCallback) {
        isFeatureEnabled(context, event, booleanCallback);
    }

    default void onAnalyticsEnabled() {
        // Enabling analytics is the same as optIn, and clearData below is the same as optOut.
        optIn();
    }

    default void clearData() {
        optOut();
    }

    /**
     * Returns a new one-entry map that can still be changed, so a provider may add to event data
     * built here.
     */
    static Map<String, Object> single(String key, Object value) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put(key, value);
        return data;
    }
}
