package com.ralnotra.androidsdk.core.configuration.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

/**
 * <p>Configuration of one endpoint of a module: its path (a format pattern that the request fills
 * in), its HTTP method, how long its responses may be served from the cache, and whether bot
 * detection data is sent with it.</p>
 */
public class EndPointSetting {

    @SerializedName("path")
    private String path;

    @SerializedName("method")
    private String method;

    /**
     * Seconds a cached response stays fresh; 0 means responses are not served from the cache.
     */
    @SerializedName("ttl")
    private long ttl;

    @SerializedName("akamaiEnabled")
    private boolean akamaiEnabled;

    public String getPath() {
        return path;
    }

    public void setPath(final String path) {
        this.path = path;
    }

    /**
     * @return HTTP method name (GET, POST, PUT, DELETE, PATCH), or null for GET.
     */
    @Nullable
    public String getMethod() {
        return method;
    }

    public void setMethod(final String method) {
        this.method = method;
    }

    public long getTtl() {
        return ttl;
    }

    public void setTtl(final long ttl) {
        this.ttl = ttl;
    }

    public boolean isAkamaiEnabled() {
        return akamaiEnabled;
    }

    public void setAkamaiEnabled(final boolean akamaiEnabled) {
        this.akamaiEnabled = akamaiEnabled;
    }
}
