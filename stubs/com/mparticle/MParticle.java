// Stand-in for the mParticle SDK (the served android-core 5.11.2 lacks members the app calls): a
// plain stand-in that lets the app's code run; it records and sends nothing.
package com.mparticle;

import com.mparticle.identity.IdentityApi;
import java.util.Map;

public final class MParticle {

    public enum IdentityType {
        Other,
        Other2
    }

    public enum LogLevel {
        NONE
    }

    public enum Environment {
        Production
    }

    private static volatile MParticle instance;

    private final IdentityApi identity = new IdentityApi();
    private final MessagingApi messaging = new MessagingApi();

    private MParticle() {
    }

    /** After start the instance exists; it does nothing. */
    public static void start(MParticleOptions options) {
        if (instance == null) {
            instance = new MParticle();
        }
    }

    /** Null until start. */
    public static MParticle getInstance() {
        return instance;
    }

    public void logScreen(MPEvent event) {
    }

    public void logEvent(MPEvent event) {
    }

    public void setOptOut(boolean optOut) {
    }

    public void setIntegrationAttributes(int kitId, Map<String, String> attributes) {
    }

    public IdentityApi Identity() {
        return identity;
    }

    public MessagingApi Messaging() {
        return messaging;
    }
}
