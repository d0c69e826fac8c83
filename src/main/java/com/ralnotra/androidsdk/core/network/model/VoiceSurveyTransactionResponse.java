package com.ralnotra.androidsdk.core.network.model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to a voice survey transaction: the value that completes the survey's web page address.
 */
public class VoiceSurveyTransactionResponse extends RootObject {

    @SerializedName("value")
    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(final String value) {
        this.value = value;
    }
}
