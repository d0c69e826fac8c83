// Stand-in for the mParticle SDK (the served android-core 5.11.2 lacks members the app calls): a
// plain stand-in that lets the app's code run; it records and sends nothing.
package com.mparticle.identity;

/** An identity request's outcome; here no request is ever answered, so no listener is called. */
public class BaseIdentityTask {

    public BaseIdentityTask addFailureListener(TaskFailureListener listener) {
        return this;
    }

    public BaseIdentityTask addSuccessListener(TaskSuccessListener listener) {
        return this;
    }
}
