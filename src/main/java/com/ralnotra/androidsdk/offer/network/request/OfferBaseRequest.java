/*
 * Shared base for the offer API requests. It adds filter=summary to the parent's params, makes the
 * request name follow each subclass's operation name, and binds requests to the offer module. It
 * also supplies a parser that returns the server status unchanged when it carries errors.
 * Otherwise the parser pads an empty "offers" array with one empty object and wraps the "response"
 * object in a status of code 20000. Subclass getParams overrides must call super first, and many
 * of them then remove filter again.
 */
package com.ralnotra.androidsdk.offer.network.request;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ralnotra.androidsdk.core.network.factory.ResponseParser;
import com.ralnotra.androidsdk.core.network.model.MWStatus;
import com.ralnotra.androidsdk.core.network.request.core.MWBaseRequest;
import com.ralnotra.androidsdk.core.util.McDUtils;
import com.ralnotra.androidsdk.offer.OfferManager;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Map;

/**
 * A network request for offer API requests.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
abstract class OfferBaseRequest<T> extends MWBaseRequest<T> {

    public OfferBaseRequest() {

    }

    @CallSuper
    @NonNull
    @Override
    public Map<String, Object> getParams() {
        Map<String, Object> params = super.getParams();
        // Every offer request starts with filter=summary. Subclasses that do not want it must
        // remove it after calling super.
        params.put("filter", "summary");
        return params;
    }

    /**
     * Each subclass supplies this name, and getRequestName returns it.
     */
    public abstract String getOperationName();

    @Nullable
    @Override
    public ResponseParser getResponseParser() {
        // A new parser is built on each call. As an inner class, it keeps a reference to this
        // request.
        return new OfferRequestParser();
    }

    @Override
    public final String getRequestName() {
        // Final, so subclasses can set the request name only through getOperationName.
        return getOperationName();
    }

    @Override
    public com.ralnotra.androidsdk.core.configuration.module.Module getModule() {
        // The module is looked up from the OfferManager singleton each time this is called.
        return OfferManager.getInstance().getModule();
    }

    /**
     * Parses the response; an empty "offers" array gets one empty object.
     */
    @Instrumented
    public class OfferRequestParser implements ResponseParser {

        private OfferRequestParser() {

        }

        @NonNull
        @Override
        public MWStatus parse(@NonNull String json) {
            Gson gson = McDUtils.getGson();
            // The JSON is parsed twice: first as MWStatus to check for errors, then as a raw tree
            // to reach the response object.
            MWStatus mwStatus = gson.fromJson(json, MWStatus.class);
            // A status that carries errors is returned as the server sent it, without the 20000
            // code.
            if (mwStatus.getErrors() != null) {
                return mwStatus;
            }
            JsonObject mcdJson = gson.fromJson(json, JsonObject.class);
            // getAsJsonObject returns null when "response" is absent, which the next check covers.
            // A value that is not an object makes the cast throw.
            JsonObject response = mcdJson.getAsJsonObject("response");

            if (response != null && response.has("offers")) {
                JsonArray offersJSON = response.getAsJsonArray("offers");

                // For example, {"response":{"offers":[]}} becomes {"offers":[{}]}. The padded
                // array is modified in place inside the response object.
                if (offersJSON.size() == 0) {
                    JsonObject nobject = new JsonObject();
                    offersJSON.add(nobject);
                }
            }
            // 20000 is set whatever the server's own status. When "response" is absent, the status
            // wraps null.
            return new MWStatus(20000, response);
        }
    }
}
