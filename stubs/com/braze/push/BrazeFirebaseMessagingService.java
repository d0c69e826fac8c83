// Stand-in for the Braze SDK (the served android-sdk-ui 26.3.2 has these members, but its resources do
// not link with this build's aapt: a dimen without a unit): a plain stand-in that lets the app's code
// run; it sends nothing.
package com.braze.push;

import android.content.Context;
import com.google.firebase.messaging.RemoteMessage;

public final class BrazeFirebaseMessagingService {

    private BrazeFirebaseMessagingService() {
    }

    /** No push comes from Braze here. */
    public static boolean isBrazePushNotification(RemoteMessage message) {
        return false;
    }

    /** Returns false: the message is not handled. */
    public static boolean handleBrazeRemoteMessage(Context context, RemoteMessage message) {
        return false;
    }
}
