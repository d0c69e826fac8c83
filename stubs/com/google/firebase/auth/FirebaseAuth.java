// Stand-in for Firebase Authentication (not served): a plain stand-in that lets the app's code
// run; there is no server, so sign-in fails.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /** Anonymous sign-in: fails, as there is no server. */
    public Task<Void> j() {
        return Tasks.forException(new IllegalStateException("Firebase Authentication is not available"));
    }
}
