/*
 * Holds the 3-D Secure step parsed from a provider response as a Realm-persisted object. Gson
 * fills each field from the JSON key named in its @SerializedName, and a key missing from the
 * response leaves that field null, so the getter that returns non-null tells the steps apart.
 */
package com.ralnotra.androidsdk.security.network.model.response;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;
import io.realm.annotations.RealmClass;

/**
 * The 3-D Secure step the payment provider asks for: a redirect, an identification or a challenge.
 */
@RealmClass
public class AdyenDetails implements RootStorage {

    @SerializedName("redirect")
    private RedirectDetail redirect;

    @SerializedName("identify")
    private IdentifyDetail identify;

    @SerializedName("challenge")
    private ChallengeDetail challenge;

    /**
     * getMaxAge returns this value, and the class itself never changes it from -1.
     */
    @Exclude
    private long _maxAge = -1;

    public RedirectDetail getRedirect() {
        return redirect;
    }

    public void setRedirect(final RedirectDetail redirect) {
        this.redirect = redirect;
    }

    public IdentifyDetail getIdentify() {
        return identify;
    }

    public void setIdentify(final IdentifyDetail identify) {
        this.identify = identify;
    }

    public ChallengeDetail getChallenge() {
        return challenge;
    }

    public void setChallenge(final ChallengeDetail challenge) {
        this.challenge = challenge;
    }

    @Override
    public long getMaxAge() {
        return _maxAge;
    }
}
