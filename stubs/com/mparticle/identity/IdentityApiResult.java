// Stand-in for the mParticle SDK (the served android-core 5.11.2 lacks members the app calls): a
// plain stand-in that lets the app's code run; it records and sends nothing.
package com.mparticle.identity;

/** A successful identity answer; the stand-in never gives one. */
public final class IdentityApiResult {

    private IdentityApiResult() {
    }

    public MParticleUser getUser() {
        return null;
    }
}
