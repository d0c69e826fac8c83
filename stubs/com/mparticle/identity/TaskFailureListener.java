// Stand-in for the mParticle SDK (the served android-core 5.11.2 lacks members the app calls): a
// plain stand-in that lets the app's code run; it records and sends nothing.
package com.mparticle.identity;

public interface TaskFailureListener {
    void onFailure(IdentityHttpResponse response);
}
