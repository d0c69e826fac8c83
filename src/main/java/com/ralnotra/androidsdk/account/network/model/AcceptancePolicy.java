/*
 * Holds one policy record that Gson fills from JSON keys and Realm stores, keyed by its type
 * string, plus two excluded fields for cache bookkeeping. The constructor stamps _createdOn with
 * the current time and sets _maxAge to -1. setMaxAge replaces _maxAge with an absolute
 * epoch-millisecond time, while setTtl derives it from _createdOn through RootStorage's
 * getMaxAge(long, long). Because setTtl reads _createdOn, call setCreatedOn first when the age
 * must count from a date other than construction.
 */
package com.ralnotra.androidsdk.account.network.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

import java.util.Date;

@RealmClass
public class AcceptancePolicy implements RootStorage {

    /**
     * Realm does not persist static fields, and this constant names the JSON key of the type field
     * below so both share one spelling.
     */
    @Ignore
    public static final String POLICY_TYPE = "type";

    @SerializedName("acceptanceDate")
    private String acceptanceDate;

    @SerializedName("acceptanceInd")
    private String acceptanceInd;

    @SerializedName("deviceId")
    private String deviceId;

    @SerializedName("isExpired")
    private String isExpired;

    @SerializedName("name")
    private String name;

    @SerializedName("url")
    private String policyUrl;

    /**
     * Realm primary key, so the type string must be unique among stored policies and set before
     * the object is written.
     */
    @SerializedName(POLICY_TYPE)
    @PrimaryKey
    private String type;

    @SerializedName("version")
    private String version;

    @Exclude
    private long _createdOn;

    @Exclude
    private long _maxAge;

    public AcceptancePolicy() {
        this._createdOn = new Date().getTime();
        this._maxAge = -1;
    }

    public String getAcceptanceDate() {
        return acceptanceDate;
    }

    public String getAcceptanceInd() {
        return acceptanceInd;
    }

    public String getDeviceId() {
        return deviceId;
    }

    /**
     * Returns the raw string from JSON, not a boolean, so callers must interpret its content
     * themselves.
     */
    public String isExpired() {
        return isExpired;
    }

    @Override
    public long getMaxAge() {
        return _maxAge;
    }

    public String getName() {
        return name;
    }

    public String getPolicyUrl() {
        return policyUrl;
    }

    public String getType() {
        return type;
    }

    public String getVersion() {
        return version;
    }

    public void setAcceptanceDate(String acceptanceDate) {
        this.acceptanceDate = acceptanceDate;
    }

    public void setAcceptanceInd(String acceptanceInd) {
        this.acceptanceInd = acceptanceInd;
    }

    public void setCreatedOn(@NonNull Date date) {
        this._createdOn = date.getTime();
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setExpired(String expired) {
        isExpired = expired;
    }

    public void setMaxAge(@NonNull Date date) {
        this._maxAge = date.getTime();
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPolicyUrl(String policyUrl) {
        this.policyUrl = policyUrl;
    }

    /**
     * Overwrites any value from the constructor or setMaxAge with getMaxAge(_createdOn, maxAge),
     * so the result depends on the creation time set so far.
     */
    public void setTtl(long maxAge) {
        this._maxAge = getMaxAge(this._createdOn, maxAge);
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
