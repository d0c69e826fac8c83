/*
 * Holds a registration response, a body string and a url from JSON, plus a header map kept only in
 * memory for a WebView. The constructor sets _createdOn to now and _maxAge to -1. setTtl derives
 * _maxAge from _createdOn via RootStorage's getMaxAge, while setMaxAge stores an absolute time.
 */
package com.ralnotra.androidsdk.account.network.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.annotations.Ignore;
import io.realm.annotations.RealmClass;

import java.util.Date;
import java.util.Map;

@RealmClass
public class CardRegistration implements RootStorage {

    @SerializedName("body")
    private String responseBody;

    @SerializedName("url")
    private String url;

    @Ignore
    @Exclude
    private Map<String , String> allHeadersForWebView;

    @Exclude
    private long _createdOn;

    @Exclude
    private long _maxAge;

    public CardRegistration() {
        this._createdOn = new Date().getTime();
        this._maxAge = -1;
    }

    /**
     * Returns the stored map itself, so changes the caller makes to it show up here.
     */
    public Map<String, String> getAllHeadersForWebView() {
        return allHeadersForWebView;
    }

    @Override
    public long getMaxAge() {
        return _maxAge;
    }

    public String getResponseBody() {
        return responseBody;
    }

    public String getUrl() {
        return url;
    }

    public void setAllHeadersForWebView(Map<String, String> allHeadersForWebView) {
        this.allHeadersForWebView = allHeadersForWebView;
    }

    public void setCreatedOn(@NonNull Date date) {
        this._createdOn = date.getTime();
    }

    public void setMaxAge(@NonNull Date date) {
        this._maxAge = date.getTime();
    }

    public void setResponseBody(String responseBody) {
        this.responseBody = responseBody;
    }

    public void setTtl(long maxAge) {
        this._maxAge = getMaxAge(this._createdOn, maxAge);
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
