// Stand-in for the mParticle SDK (the served android-core 5.11.2 lacks members the app calls): a
// plain stand-in that lets the app's code run; it records and sends nothing.
package com.mparticle.networking;

public final class NetworkOptions {

    private NetworkOptions() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {

        private Builder() {
        }

        public NetworkOptions build() {
            return new NetworkOptions();
        }
    }
}
