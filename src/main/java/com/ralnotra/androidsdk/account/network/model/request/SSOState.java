/*
 * Carries the source and channel that a single sign-on starts from as two String keys for Gson.
 * Nothing here limits which values they take.
 */
package com.ralnotra.androidsdk.account.network.model.request;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.network.model.RootObject;

/**
 * Where a single sign-on starts from.
 */
public class SSOState extends RootObject {

    @SerializedName("source")
    private String source;

    @SerializedName("channel")
    private String channel;

    public String getSource() {
        return source;
    }

    public void setSource(final String source) {
        this.source = source;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(final String channel) {
        this.channel = channel;
    }
}
