// Stand-in for Firebase Cloud Messaging (the served firebase-messaging needs the default Firebase app,
// which is made only from a Firebase project's settings, and this build has none): a plain stand-in
// that lets the app's code run. No push server sends here; a message is what the platform hands to
// the app's messaging service (its data as extras).
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A service started with a "com.google.firebase.MESSAGING_EVENT" intent hands the message (the
 * intent's extras) to onMessageReceived, off the main thread and in the order they came, as the
 * library does, then stops once no message waits.
 */
public abstract class FirebaseMessagingService extends Service {

    private static final String ACTION = "com.google.firebase.MESSAGING_EVENT";

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION.equals(intent.getAction())) {
            executor.execute(() -> {
                try {
                    onMessageReceived(new RemoteMessage(intent.getExtras()));
                } finally {
                    stopSelf(startId);
                }
            });
        } else {
            stopSelf(startId);
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        executor.shutdown();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
