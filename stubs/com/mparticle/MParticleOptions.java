// Stand-in for the mParticle SDK (the served android-core 5.11.2 lacks members the app calls): a
// plain stand-in that lets the app's code run; it records and sends nothing.
package com.mparticle;

import android.content.Context;
import com.mparticle.identity.BaseIdentityTask;
import com.mparticle.identity.IdentityApiRequest;
import com.mparticle.networking.NetworkOptions;

public final class MParticleOptions {

    private MParticleOptions() {
    }

    public static Builder builder(Context context) {
        return new Builder();
    }

    /** Takes the settings and keeps none of them: there is no SDK to hand them to. */
    public static final class Builder {

        private Builder() {
        }

        public Builder credentials(String apiKey, String apiSecret) {
            return this;
        }

        public Builder identifyTask(BaseIdentityTask task) {
            return this;
        }

        public Builder logLevel(MParticle.LogLevel level) {
            return this;
        }

        public Builder networkOptions(NetworkOptions options) {
            return this;
        }

        public Builder environment(MParticle.Environment environment) {
            return this;
        }

        public Builder dataplan(String dataplanId, Integer dataplanVersion) {
            return this;
        }

        public Builder identify(IdentityApiRequest request) {
            return this;
        }

        public MParticleOptions build() {
            return new MParticleOptions();
        }
    }
}
