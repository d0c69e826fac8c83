/*
 * Holds two strings that Gson writes under the upper-case keys MD and PaRes.
 */
package com.ralnotra.androidsdk.security.network.model.request;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.network.model.RootObject;

/**
 * What the card issuer's page returned to a 3-D Secure redirect.
 */
public class RedirectParamDetails extends RootObject {

    /**
     * The JSON keys differ from the Java names, so the SerializedName values, not the field names,
     * decide what is sent, and the keys are case-sensitive.
     */
    @SerializedName("MD")
    private String detailsMD;

    @SerializedName("PaRes")
    private String paRes;

    public String getDetailsMD() {
        return detailsMD;
    }

    public void setDetailsMD(final String detailsMD) {
        this.detailsMD = detailsMD;
    }

    public String getPaRes() {
        return paRes;
    }

    public void setPaRes(final String paRes) {
        this.paRes = paRes;
    }
}
