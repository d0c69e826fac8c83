// Stand-in for Firebase Instance ID (the served firebase-iid 21.1.0 has these members, but its
// getInstance() needs the default Firebase app, which is made only from a Firebase project's settings,
// and this build has none: it would throw): a plain stand-in that lets the app's code run; it talks to
// no server, so there is no token.
package com.google.firebase.iid;

/** An instance id and its token; the stand-in never gives one. */
public interface InstanceIdResult {
    String getToken();

    String getId();
}
