// Stand-in for Cloud Functions for Firebase (not served): a plain stand-in that lets the app's
// code run; there is no server, so every call fails.
package com.google.firebase.functions;

/** A function's answer; the stand-in never gives one. */
public final class HttpsCallableResult {

    private HttpsCallableResult() {
    }

    public Object getData() {
        return null;
    }
}
