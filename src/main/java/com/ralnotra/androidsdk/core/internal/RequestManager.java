/*
 * Runs the SDK's HTTP calls synchronously. A NetworkCall is a Volley Request used only to describe
 * the call: its method, URL, headers, body, priority and timeout. send turns it into an OkHttp
 * request, executes it on the calling thread and turns the OkHttp response back into a Volley
 * NetworkResponse. Failures come back as Volley error types, so callers handle them the Volley
 * way. The singleton also holds a signed-in flag, which is changed only through its setter.
 */
package com.ralnotra.androidsdk.core.internal;

import androidx.annotation.NonNull;

import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

/**
 * <p>Sends the SDK's HTTP requests (Volley requests, carried by OkHttp on the calling thread) and
 * keeps whether a user is signed in.</p>
 */
public final class RequestManager {

    private static final RequestManager INSTANCE = new RequestManager();

    /**
     * Shared base client. Each send derives a per-call client from it with newBuilder, so only the
     * timeout differs between calls.
     */
    @NonNull
    private final OkHttpClient client = new OkHttpClient();

    /**
     * Volatile, so a change made on one thread is seen by reads on other threads without locking.
     */
    private volatile boolean loggedIn;

    private RequestManager() {
    }

    @NonNull
    public static RequestManager getInstance() {
        return INSTANCE;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public void setLoggedIn(final boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    /**
     * Sends the call and waits for its response (within the call's timeout).
     *
     * @throws VolleyError when there is no connection (NoConnectionError), no answer in time
     *                     (TimeoutError), or an error status (ServerError, with the response).
     */
    @NonNull
    public NetworkResponse send(@NonNull final NetworkCall call) throws VolleyError {
        final okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(call.getUrl());
        for (final Map.Entry<String, String> header : call.getHeaders().entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        final byte[] body = call.getBody();
        // getBody returns null for an empty body, so no RequestBody is built. The media type comes
        // from the call's Content-Type header, or JSON when that header is absent.
        final RequestBody requestBody = body == null ? null : RequestBody.create(body, MediaType.parse(call.getBodyContentType()));
        // OkHttp refuses POST, PUT and PATCH without a body, so a null body for those methods is
        // replaced with an empty one.
        builder.method(methodName(call.getMethod()), requestBody == null && requiresBody(call.getMethod())
                ? RequestBody.create(new byte[0], null) : requestBody);
        // The retry policy's current timeout bounds the whole call, from connecting to reading the
        // body. send itself never retries.
        final long timeout = call.getRetryPolicy().getCurrentTimeout();
        final OkHttpClient callClient = client.newBuilder().callTimeout(timeout, TimeUnit.MILLISECONDS).build();
        final long start = System.currentTimeMillis();
        try (okhttp3.Response response = callClient.newCall(builder.build()).execute()) {
            // Case-insensitive, so a lookup matches a header name in any casing. header(name)
            // keeps only the last value of a repeated header.
            final Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            for (final String name : response.headers().names()) {
                headers.put(name, response.header(name));
            }
            final byte[] data = response.body() == null ? new byte[0] : response.body().bytes();
            // notModified is true only for a 304 status. The network time is the wall time from
            // before execute until after the body has been read.
            final NetworkResponse networkResponse = new NetworkResponse(response.code(), data, headers,
                    response.code() == 304, System.currentTimeMillis() - start);
            // Any status of 400 or above becomes a ServerError that carries the full response, so
            // callers can still read its body. ServerError is not an IOException, so the catches
            // below let it pass.
            if (response.code() >= 400) {
                throw new ServerError(networkResponse);
            }
            return networkResponse;
        } catch (final InterruptedIOException e) {
            throw new TimeoutError();
        } catch (final IOException e) {
            throw new NoConnectionError(e);
        }
    }

    @NonNull
    private static String methodName(final int method) {
        // Maps Volley's method constants to OkHttp method names. Any other value, including GET,
        // OPTIONS and TRACE, is sent as GET.
        switch (method) {
            case Request.Method.POST:
                return "POST";
            case Request.Method.PUT:
                return "PUT";
            case Request.Method.DELETE:
                return "DELETE";
            case Request.Method.PATCH:
                return "PATCH";
            case Request.Method.HEAD:
                return "HEAD";
            default:
                return "GET";
        }
    }

    private static boolean requiresBody(final int method) {
        return method == Request.Method.POST || method == Request.Method.PUT || method == Request.Method.PATCH;
    }

    /**
     * <p>One HTTP exchange: method, URL, headers and body.</p>
     */
    public static final class NetworkCall extends Request<NetworkResponse> {

        @NonNull
        private final Map<String, String> headers;
        @NonNull
        private final byte[] body;
        @NonNull
        private final Priority priority;

        public NetworkCall(final int method, @NonNull final String url, @NonNull final Map<String, String> headers,
                           @NonNull final byte[] body, final int priority, @NonNull final RetryPolicy retryPolicy) {
            // The error listener is null, so errors reach callers only as the exceptions thrown by
            // send.
            super(method, url, null);
            this.headers = headers;
            this.body = body;
            final Priority[] priorities = Priority.values();
            // Clamps the priority into the enum's index range. With Volley's four priorities, 7
            // selects index 3 (IMMEDIATE) and -2 selects index 0 (LOW).
            this.priority = priorities[Math.max(0, Math.min(priority, priorities.length - 1))];
            setRetryPolicy(retryPolicy);
            setShouldCache(false);
        }

        @Override
        public Map<String, String> getHeaders() {
            return headers;
        }

        @Override
        public byte[] getBody() {
            return body.length == 0 ? null : body;
        }

        @Override
        public String getBodyContentType() {
            // Looked up under exactly "Content-Type" in the caller's map, so another casing of the
            // name falls back to JSON.
            final String contentType = headers.get("Content-Type");
            return contentType != null ? contentType : "application/json";
        }

        @Override
        public Priority getPriority() {
            return priority;
        }

        @Override
        protected Response<NetworkResponse> parseNetworkResponse(final NetworkResponse response) {
            // Passes the raw response through unchanged, with a null cache entry.
            return Response.success(response, null);
        }

        @Override
        protected void deliverResponse(final NetworkResponse response) {
            // Responses are read from send(); nothing is delivered through a queue.
        }
    }
}
