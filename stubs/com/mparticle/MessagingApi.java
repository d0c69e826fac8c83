// Stand-in for the mParticle SDK (the served android-core 5.11.2 lacks members the app calls): a
// plain stand-in that lets the app's code run; it records and sends nothing.
package com.mparticle;

public final class MessagingApi {

    MessagingApi() {
    }

    /** Registers nothing: there is no push service here. */
    public void enablePushNotifications(String senderId) {
    }
}
