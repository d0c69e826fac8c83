/*
 * Holds the header and sub header strings that Gson reads from the header and subHeader keys;
 * unlike the RootStorage models it has no cache timing and carries only the RealmModel marker.
 */
package com.ralnotra.androidsdk.ordering.network.model.popular;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmModel;
import io.realm.annotations.RealmClass;

/**
 * The texts of a decision's section: its header and sub header.
 */
@RealmClass
public class DecisionTextMap implements RealmModel {

    @SerializedName("header")
    private String header;

    @SerializedName("subHeader")
    private String subHeader;

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getSubHeader() {
        return subHeader;
    }

    public void setSubHeader(String subHeader) {
        this.subHeader = subHeader;
    }
}
