/*
 * Builds the request for the "popular" operation, which sends no query parameters, formats the
 * endpoint path with the configured market and adds a correlation id header. Its nested parser
 * turns the raw body into an MWStatus. It returns server errors unchanged and otherwise wraps the
 * body's "response" object with code 20000. The result is read as a DecisionYieldResponseInfo
 * under the "decision" key.
 */
package com.ralnotra.androidsdk.ordering.network.request;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ralnotra.androidsdk.core.internal.CoreManager;
import com.ralnotra.androidsdk.core.network.factory.ResponseParser;
import com.ralnotra.androidsdk.core.network.model.MWStatus;
import com.ralnotra.androidsdk.core.telemetry.TelemetryManager;
import com.ralnotra.androidsdk.core.util.McDUtils;
import com.ralnotra.androidsdk.ordering.network.model.popular.DecisionYieldResponseInfo;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.lang.reflect.Type;
import java.util.Locale;
import java.util.Map;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class PopularRequest<T> extends OrderingBaseRequest<T> {

    @Override
    @NonNull
    public Map<String, Object> getParams() {
        // Clears whatever the base request put in the map, so this request sends no parameters.
        Map<String, Object> params = super.getParams();
        params.clear();
        return params;
    }

    @Override
    @NonNull
    public String getUrl() {
        // The cast requires the "market" configuration value to be a String; if the value is
        // absent, the %s placeholder formats it as "null".
        String market = (String) CoreManager.getConfiguration().get("market");
        String path = getEndpoint().getPath();
        // The endpoint path is used as a format pattern under a fixed English locale; for example,
        // a path "/%s/popular" with market "US" becomes "/US/popular" before buildUrl runs.
        return buildUrl(String.format(Locale.ENGLISH, path, market));
    }

    @Override
    @NonNull
    public Map<String, String> getHeaders() {
        Map<String, String> headers = super.getHeaders();
        // Map.put replaces any correlation id that the base headers already held.
        headers.put("mcd-correlation-id", TelemetryManager.getInstance().generateId());
        return headers;
    }

    @Override
    @NonNull
    public Type getResponseType() {
        return DecisionYieldResponseInfo.class;
    }

    @Override
    @Nullable
    public ResponseParser getResponseParser() {
        return new PopularResponseParser();
    }

    @Override
    public String getOperationName() {
        return "popular";
    }

    @Nullable
    @Override
    public String getResponseKey() {
        return "decision";
    }

    @Instrumented
    public static class PopularResponseParser implements ResponseParser {
        private PopularResponseParser() {}

        @NonNull
        @Override
        public MWStatus parse(@NonNull String response) {
            Gson gson = McDUtils.getGson();
            MWStatus status = gson.fromJson(response, MWStatus.class);
            // An error list marks the body as a failure status, so it is returned as parsed
            // without looking for a response object.
            if (status.getErrors() != null) {
                return status;
            }
            // The same text is parsed a second time, now as a JSON tree, to pull out its
            // "response" member.
            JsonObject responseObject = gson.fromJson(response, JsonObject.class).getAsJsonObject("response");
            return new MWStatus(20000, responseObject);
        }
    }
}
