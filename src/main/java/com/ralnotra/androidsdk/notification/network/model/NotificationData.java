/*
 * Plain Gson-mapped holder of a push message's remote call. Its fields start as null or false and
 * are filled only through the setters.
 */
package com.ralnotra.androidsdk.notification.network.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;
import java.util.Map;

/**
 * A remote procedure call received in a push message: what it is for (capability, method), its arguments, and whether the SDK handled it.
 */
public class NotificationData {

    @SerializedName("capability")
    private String capability;

    @SerializedName("method")
    private String method;

    /**
     * Each argument is one string-to-string map, kept in the order of the JSON array.
     */
    @SerializedName("arguments")
    private List<Map<String,String>> arguments;

    /**
     * The JSON key is isConsumed while the field is consumed; it stays false until set.
     */
    @SerializedName("isConsumed")
    private boolean consumed;

    public String getCapability() {
        return capability;
    }

    public void setCapability(final String capability) {
        this.capability = capability;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(final String method) {
        this.method = method;
    }

    public List<Map<String,String>> getArguments() {
        return arguments;
    }

    /**
     * Keeps the given list, null included; ParseNotificationRequest passes only non-null lists.
     */
    public void setArguments(final List<Map<String,String>> arguments) {
        this.arguments = arguments;
    }

    public boolean isConsumed() {
        return consumed;
    }

    public void setConsumed(final boolean consumed) {
        this.consumed = consumed;
    }
}
