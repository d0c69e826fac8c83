// Stand-in for the Salesforce Marketing Cloud SDK (not served): a plain stand-in that lets the
// app's code run; it sends nothing and never becomes ready.
package com.salesforce.marketingcloud.notifications;

import android.content.Context;

public final class NotificationManager {

    private static final String DEFAULT_CHANNEL_ID = "default";

    private NotificationManager() {
    }

    /** Creates no channel; returns the id a default channel would have. */
    public static String createDefaultNotificationChannel(Context context) {
        return DEFAULT_CHANNEL_ID;
    }
}
