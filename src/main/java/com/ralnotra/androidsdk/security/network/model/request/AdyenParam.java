/*
 * Builds the request body for one 3-D Secure step: a return URL plus three optional sub-objects,
 * redirect, identify and challenge. Each is a separate type that carries paymentData and a
 * ClientInfo. Gson serialises it through the SerializedName keys. The class does not enforce that
 * only one step is set, so the caller chooses which to fill.
 */
package com.ralnotra.androidsdk.security.network.model.request;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.network.model.RootObject;

/**
 * The 3-D Secure answer sent to the payment provider: the page to return to and the step answered.
 */
public class AdyenParam extends RootObject {

    /**
     * Plain string; no URL format is checked.
     */
    @SerializedName("returnUrl")
    private String returnUrl;

    @SerializedName("redirect")
    private RedirectParam redirect;

    @SerializedName("identify")
    private IdentifyParam identify;

    @SerializedName("challenge")
    private ChallengeParam challenge;

    public String getReturnUrl() {
        return returnUrl;
    }

    public void setReturnUrl(final String returnUrl) {
        this.returnUrl = returnUrl;
    }

    public RedirectParam getRedirect() {
        return redirect;
    }

    public void setRedirect(final RedirectParam redirect) {
        this.redirect = redirect;
    }

    public IdentifyParam getIdentify() {
        return identify;
    }

    public void setIdentify(final IdentifyParam identify) {
        this.identify = identify;
    }

    public ChallengeParam getChallenge() {
        return challenge;
    }

    public void setChallenge(final ChallengeParam challenge) {
        this.challenge = challenge;
    }
}
