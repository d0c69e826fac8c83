// Stand-in for the mParticle SDK (the served android-core 5.11.2 lacks members the app calls): a
// plain stand-in that lets the app's code run; it records and sends nothing.
package com.mparticle.identity;

public final class IdentityApi {

    public IdentityApi() {
    }

    /** Nobody is identified here: null. */
    public MParticleUser getCurrentUser() {
        return null;
    }

    /** The identity never changes here, so the listener is never called. */
    public void addIdentityStateListener(IdentityStateListener listener) {
    }

    /** No listener is kept, so there is none to remove. */
    public void removeIdentityStateListener(IdentityStateListener listener) {
    }

    /** There is no identity server: the returned task never completes. */
    public BaseIdentityTask login(IdentityApiRequest request) {
        return new BaseIdentityTask();
    }

    /** There is no identity server: the returned task never completes. */
    public BaseIdentityTask logout(IdentityApiRequest request) {
        return new BaseIdentityTask();
    }

    /** There is no identity server: the returned task never completes. */
    public BaseIdentityTask identify(IdentityApiRequest request) {
        return new BaseIdentityTask();
    }
}
