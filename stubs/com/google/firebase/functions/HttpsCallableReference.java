// Stand-in for Cloud Functions for Firebase (not served): a plain stand-in that lets the app's
// code run; there is no server, so every call fails.
package com.google.firebase.functions;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class HttpsCallableReference {

    private final String name;

    HttpsCallableReference(String name) {
        this.name = name;
    }

    /** Fails: there is no server to run the function. */
    public Task<HttpsCallableResult> call(Object data) {
        return Tasks.forException(
                new IllegalStateException("Cloud Functions are not available: " + name));
    }
}
