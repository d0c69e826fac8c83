// Stand-in for the mParticle SDK (the served android-core 5.11.2 lacks members the app calls): a
// plain stand-in that lets the app's code run; it records and sends nothing.
package com.mparticle.identity;

import com.mparticle.MParticle;

public final class IdentityApiRequest {

    private IdentityApiRequest() {
    }

    public static Builder withEmptyUser() {
        return new Builder();
    }

    public static Builder withUser(MParticleUser user) {
        return new Builder();
    }

    /** Takes the identities and keeps none of them: there is no server to send them to. */
    public static final class Builder {

        private Builder() {
        }

        public Builder userIdentity(MParticle.IdentityType type, String value) {
            return this;
        }

        public IdentityApiRequest build() {
            return new IdentityApiRequest();
        }
    }
}
