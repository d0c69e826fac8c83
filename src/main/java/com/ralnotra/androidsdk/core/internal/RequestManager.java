package com.ralnotra.androidsdk.core.internal;

import androidx.annotation.NonNull;

import com.android.volley.Network;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.HurlStack;

import java.util.Map;

/**
 * <p>Sends the SDK's HTTP requests (Volley's network over HttpURLConnection, on the calling
 * thread) and keeps whether a user is signed in.</p>
 */
public final class RequestManager {

    private static final RequestManager INSTANCE = new RequestManager();

    @NonNull
    private final Network network = new BasicNetwork(new HurlStack());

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
     * Sends the call and waits for its response.
     *
     * @throws VolleyError when there is no connection, no answer in time, or an error status.
     */
    @NonNull
    public NetworkResponse send(@NonNull final NetworkCall call) throws VolleyError {
        return network.performRequest(call);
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
            super(method, url, null);
            this.headers = headers;
            this.body = body;
            final Priority[] priorities = Priority.values();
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
            final String contentType = headers.get("Content-Type");
            return contentType != null ? contentType : "application/json";
        }

        @Override
        public Priority getPriority() {
            return priority;
        }

        @Override
        protected Response<NetworkResponse> parseNetworkResponse(final NetworkResponse response) {
            return Response.success(response, HttpHeaderParser.parseCacheHeaders(response));
        }

        @Override
        protected void deliverResponse(final NetworkResponse response) {
            // Responses are read from send(); nothing is delivered through a queue.
        }
    }
}
