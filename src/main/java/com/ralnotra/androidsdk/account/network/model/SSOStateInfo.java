/*
 * Holds the two redirect URLs, one for success and one for failure, read from JSON by Gson and
 * stored by Realm. getMaxAge returns -1, because nothing here assigns _maxAge.
 */
package com.ralnotra.androidsdk.account.network.model;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;
import io.realm.annotations.RealmClass;

/**
 * The pages a single sign-on returns to.
 */
@RealmClass
public class SSOStateInfo implements RootStorage {

    /**
     * Both URLs are kept as the text Gson reads. Nothing here checks that either value is a
     * well-formed URL or that either is present.
     */
    @SerializedName("successRedirectUrl")
    private String successRedirectUrl;

    @SerializedName("failureRedirectUrl")
    private String failureRedirectUrl;

    @Exclude
    private long _maxAge = -1;

    public String getSuccessRedirectUrl() {
        return successRedirectUrl;
    }

    public void setSuccessRedirectUrl(final String successRedirectUrl) {
        this.successRedirectUrl = successRedirectUrl;
    }

    public String getFailureRedirectUrl() {
        return failureRedirectUrl;
    }

    public void setFailureRedirectUrl(final String failureRedirectUrl) {
        this.failureRedirectUrl = failureRedirectUrl;
    }

    @Override
    public long getMaxAge() {
        return _maxAge;
    }
}
