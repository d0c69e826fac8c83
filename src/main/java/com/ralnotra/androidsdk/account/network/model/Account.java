/*
 * Stores an account id parsed from the accountId JSON key, with excluded creation and max-age
 * fields for cache bookkeeping. The constructor sets _createdOn to now and _maxAge to 1, and
 * setTtl later derives _maxAge from _createdOn, so setCreatedOn should come before setTtl.
 */
package com.ralnotra.androidsdk.account.network.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.annotations.RealmClass;

import java.util.Date;

@RealmClass
public class Account implements RootStorage {

    @SerializedName("accountId")
    private String accountId;


    @Exclude
    private long _createdOn;

    @Exclude
    private long _maxAge;

    public Account() {
        this._createdOn = new Date().getTime();
        this._maxAge = 1;
    }

    public String getAccountId() {
        return accountId;
    }

    @Override
    public long getMaxAge() {
        return _maxAge;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setCreatedOn(@NonNull Date date) {
        this._createdOn = date.getTime();
    }

    /**
     * Stores the date's epoch milliseconds directly, bypassing the getMaxAge helper that setTtl
     * uses.
     */
    public void setMaxAge(@NonNull Date date) {
        this._maxAge = date.getTime();
    }

    public void setTtl(long maxAge) {
        this._maxAge = getMaxAge(this._createdOn, maxAge);
    }
}
