// Stand-in for Firebase (the served firebase-common lacks the member the app calls; there is no
// Firebase project here): a plain stand-in that lets the app's code run; it talks to no server.
package com.google.firebase;

import android.content.Context;

public final class FirebaseApp {

    private FirebaseApp() {
    }

    /**
     * Would initialise the default Firebase app; there are no Firebase settings here, so, as Firebase does
     * without them, no app is made: null.
     */
    public static FirebaseApp initializeApp(Context context) {
        return null;
    }
}
