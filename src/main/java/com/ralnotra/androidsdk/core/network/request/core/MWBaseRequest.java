package com.ralnotra.androidsdk.core.network.request.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnotra.androidsdk.core.McDException;
import com.ralnotra.androidsdk.core.configuration.model.EndPointSetting;
import com.ralnotra.androidsdk.core.configuration.module.Module;
import com.ralnotra.androidsdk.core.network.factory.Request;
import com.ralnotra.androidsdk.core.network.factory.RequestMapper;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;
import com.ralnotra.androidsdk.core.util.McDUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * <p>A request to one endpoint of a module's middleware. The module's configuration gives the base
 * URL and the endpoint's settings (path, HTTP method, cache time), looked up by
 * {@link #getRequestName()}. The data set with {@link #setStorage(RootStorage)} is sent as the
 * JSON body; the parameters go in the query string, or, for a request that sends a body but was
 * given no data, as the JSON body.</p>
 *
 * @param <T> response type.
 */
public abstract class MWBaseRequest<T> implements Request<T> {

    @NonNull
    private final Map<String, Object> params = new LinkedHashMap<>();

    @Nullable
    private RootStorage storage;

    @NonNull
    private final MWRetryPolicy retryPolicy = new MWRetryPolicy();

    /**
     * @return the configuration of the module this request belongs to.
     */
    public abstract Module getModule();

    /**
     * @return the name of the endpoint in the module's configuration.
     */
    public abstract String getRequestName();

    /**
     * @return the settings of this request's endpoint.
     * @throws McDException -11004 when the module's configuration has no such endpoint.
     */
    @NonNull
    @Override
    public EndPointSetting getEndpoint() {
        final Module module = getModule();
        final EndPointSetting setting = module == null ? null : module.getEndPoint(getRequestName());
        if (setting == null) {
            throw new McDException(-11004, new String[]{getRequestName()});
        }
        return setting;
    }

    /**
     * @param path path of the endpoint, already filled in.
     * @return the module's base URL followed by the path.
     */
    @NonNull
    public String buildUrl(@NonNull final String path) {
        final String baseUrl = getModule().getBaseUrl();
        if (baseUrl.endsWith("/") && path.startsWith("/")) {
            return baseUrl + path.substring(1);
        }
        if (!baseUrl.isEmpty() && !baseUrl.endsWith("/") && !path.isEmpty() && !path.startsWith("/")) {
            return baseUrl + "/" + path;
        }
        return baseUrl + path;
    }

    @NonNull
    @Override
    public String getUrl() {
        return buildUrl(getEndpoint().getPath());
    }

    /**
     * @return the URL with the parameters in its query string, unless they are sent as the body.
     */
    @NonNull
    public String getQueryUrl() {
        final String url = getUrl();
        if (isParamsBody()) {
            return url;
        }
        try {
            final String query = getQueryString();
            return query.isEmpty() || !url.contains("?") ? url + query : url + "&" + query.substring(1);
        } catch (final UnsupportedEncodingException e) {
            throw new McDException(-10033, e);
        }
    }

    /**
     * @return the parameters as a query string ("?name=value&..."), or "" when there are none.
     */
    @NonNull
    public String getQueryString() throws UnsupportedEncodingException {
        final StringBuilder builder = new StringBuilder();
        for (final Map.Entry<String, Object> entry : getParams().entrySet()) {
            if (entry.getValue() == null) {
                continue;
            }
            builder.append(builder.length() == 0 ? '?' : '&')
                    .append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
        }
        return builder.toString();
    }

    /**
     * @return the HTTP method of the endpoint's settings (GET when it names none).
     */
    @Override
    public int getMethod() {
        final String method = getEndpoint().getMethod();
        if (method == null) {
            return com.android.volley.Request.Method.GET;
        }
        switch (method.toUpperCase(Locale.ENGLISH)) {
            case "POST":
                return com.android.volley.Request.Method.POST;
            case "PUT":
                return com.android.volley.Request.Method.PUT;
            case "DELETE":
                return com.android.volley.Request.Method.DELETE;
            case "PATCH":
                return com.android.volley.Request.Method.PATCH;
            default:
                return com.android.volley.Request.Method.GET;
        }
    }

    /**
     * @return this request's parameters; changes to the map are sent.
     */
    @NonNull
    @Override
    public Map<String, Object> getParams() {
        return params;
    }

    /**
     * @return the headers every request sends, with {@link #getAdditionalHeaders()}.
     */
    @NonNull
    @Override
    public Map<String, String> getHeaders() {
        final Map<String, String> headers = new LinkedHashMap<>();
        headers.put("Content-Type", "application/json");
        headers.put("Accept", "application/json");
        headers.putAll(getAdditionalHeaders());
        return headers;
    }

    /**
     * @return headers of this kind of request, added to the common ones.
     */
    @NonNull
    public Map<String, String> getAdditionalHeaders() {
        return new LinkedHashMap<>();
    }

    @NonNull
    @Override
    public byte[] getBody() {
        final Object body = storage != null ? storage : isParamsBody() ? getParams() : null;
        if (body == null) {
            return new byte[0];
        }
        return McDUtils.getGson().toJson(body).getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public <E extends RootStorage> void setStorage(@NonNull final E storage) {
        this.storage = storage;
    }

    @NonNull
    @Override
    public MWRetryPolicy getRetryPolicy() {
        return retryPolicy;
    }

    /**
     * @return the key of the response data within the response element (a dot path), or null
     * for the whole element.
     */
    @Nullable
    public String getResponseKey() {
        return null;
    }

    @Nullable
    @Override
    public String getIdentifier() {
        return getResponseKey();
    }

    /**
     * @return the class that caches this request's response, or null for none.
     */
    @Nullable
    public Class<? extends RequestMapper> getRequestMapperClass() {
        return null;
    }

    @Nullable
    @Override
    public Class<? extends RequestMapper> getMapperClass() {
        return getRequestMapperClass();
    }

    /**
     * @return how many seconds a cached response stays fresh (from the endpoint's settings).
     */
    public long getCacheTtl() {
        return getEndpoint().getTtl();
    }

    @Override
    public boolean isCacheable() {
        return getCacheTtl() > 0;
    }

    @NonNull
    @Override
    public String toString() {
        return String.valueOf(getRequestName());
    }

    private boolean isParamsBody() {
        final int method = getMethod();
        return storage == null && method != com.android.volley.Request.Method.GET
                && method != com.android.volley.Request.Method.DELETE;
    }
}
