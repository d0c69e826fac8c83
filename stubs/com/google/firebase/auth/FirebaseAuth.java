// Stand-in for Firebase Authentication (not served): there is no server; an anonymous sign-in
// names no one and opens only the in-memory database stand-in, so it succeeds here.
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

    /** Anonymous sign-in: succeeds, with no result. */
    public Task<AuthResult> signInAnonymously() {
        return Tasks.forResult(null);
    }
}
