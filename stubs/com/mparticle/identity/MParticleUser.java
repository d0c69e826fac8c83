// Stand-in for the mParticle SDK (the served android-core 5.11.2 lacks members the app calls): a
// plain stand-in that lets the app's code run; it records and sends nothing.
package com.mparticle.identity;

/** A known user; the stand-in never has one. */
public final class MParticleUser {

    private MParticleUser() {
    }

    /** Keeps nothing; returns false. */
    public boolean setUserAttribute(String key, Object value) {
        return false;
    }
}
