// Stand-in for Firebase Cloud Messaging (the served firebase-messaging needs the real FirebaseApp,
// which the app cannot use): a plain stand-in that lets the app's code run; no message arrives.
package com.google.firebase.messaging;

import android.content.Intent;
import java.util.Collections;
import java.util.Map;

/** A push message; the stand-in never receives one. */
public final class RemoteMessage {

    private RemoteMessage() {
    }

    public Intent toIntent() {
        return new Intent();
    }

    public Map<String, String> getData() {
        return Collections.emptyMap();
    }
}
