// Stand-in for the mParticle SDK (the served android-core 5.11.2 lacks members the app calls): a
// plain stand-in that lets the app's code run; it records and sends nothing.
package com.mparticle;

import java.util.Map;

public final class MPEvent {

    private MPEvent() {
    }

    public static final class Builder {

        public Builder(String eventName) {
        }

        public Builder duration(double duration) {
            return this;
        }

        public Builder customAttributes(Map<String, String> attributes) {
            return this;
        }

        public MPEvent build() {
            return new MPEvent();
        }
    }
}
