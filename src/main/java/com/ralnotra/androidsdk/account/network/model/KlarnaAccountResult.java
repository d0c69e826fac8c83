/*
 * Gson- and Realm-mapped answer that holds an int result code and a RedirectDetail from the
 * security package, read from the "resultCode" and "redirect" keys.
 */
package com.ralnotra.androidsdk.account.network.model;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;
import com.ralnotra.androidsdk.security.network.model.response.RedirectDetail;
import io.realm.annotations.RealmClass;

/**
 * The result of starting to add a Klarna account: the page the customer signs in on.
 */
@RealmClass
public class KlarnaAccountResult implements RootStorage {

    /**
     * A primitive int, so a missing "resultCode" leaves it at 0 rather than null.
     */
    @SerializedName("resultCode")
    private int resultCode;

    /**
     * Null when the response has no "redirect" key.
     */
    @SerializedName("redirect")
    private RedirectDetail redirect;

    @Exclude
    private long _maxAge = -1;

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(final int resultCode) {
        this.resultCode = resultCode;
    }

    public RedirectDetail getRedirect() {
        return redirect;
    }

    public void setRedirect(final RedirectDetail redirect) {
        this.redirect = redirect;
    }

    @Override
    public long getMaxAge() {
        return _maxAge;
    }
}
