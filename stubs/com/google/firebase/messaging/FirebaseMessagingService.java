// Stand-in for Firebase Cloud Messaging (the served firebase-messaging needs the real FirebaseApp,
// which the app cannot use): a plain stand-in that lets the app's code run; no message arrives.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
