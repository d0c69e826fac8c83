// Stand-in for Cloud Functions for Firebase (not served): a plain stand-in that lets the app's
// code run; there is no server, so every call fails.
package com.google.firebase.functions;

public final class FirebaseFunctions {

    private static final FirebaseFunctions INSTANCE = new FirebaseFunctions();

    private FirebaseFunctions() {
    }

    public static FirebaseFunctions getInstance() {
        return INSTANCE;
    }

    public HttpsCallableReference getHttpsCallable(String name) {
        return new HttpsCallableReference(name);
    }
}
