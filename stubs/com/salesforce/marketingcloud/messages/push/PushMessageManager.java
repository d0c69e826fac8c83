// Stand-in for the Salesforce Marketing Cloud SDK (not served): a plain stand-in that lets the
// app's code run; it sends nothing and never becomes ready.
package com.salesforce.marketingcloud.messages.push;

import com.google.firebase.messaging.RemoteMessage;

public final class PushMessageManager {

    /** No push comes from Marketing Cloud here. */
    public static boolean isMarketingCloudPush(RemoteMessage message) {
        return false;
    }

    /** Returns false: the message is not handled. */
    public boolean handleMessage(RemoteMessage message) {
        return false;
    }

    /** The token is not registered anywhere. */
    public void setPushToken(String token) {
    }
}
