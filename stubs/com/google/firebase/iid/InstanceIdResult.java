// Stand-in for Firebase Instance ID (the served firebase-iid lacks a member the app calls): a plain
// stand-in that lets the app's code run; it talks to no server, so there is no token.
package com.google.firebase.iid;

/** An instance id and its token; the stand-in never gives one. */
public interface InstanceIdResult {
    String getToken();

    String getId();
}
