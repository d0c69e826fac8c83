// Stand-in for Firebase Instance ID (the served firebase-iid 21.1.0 has these members, but its
// getInstance() needs the default Firebase app, which is made only from a Firebase project's settings,
// and this build has none: it would throw): a plain stand-in that lets the app's code run; it talks to
// no server, so there is no token.
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private FirebaseInstanceId() {
    }

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    /** Fails: there is no Firebase server to issue a token. */
    public Task<InstanceIdResult> getInstanceId() {
        return Tasks.forException(new IllegalStateException("Firebase Instance ID is not available"));
    }
}
