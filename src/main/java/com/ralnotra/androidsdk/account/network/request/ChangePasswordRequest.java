/*
 * Authenticated request to the changePassword endpoint that swaps the default parsing for
 * ChangePasswordParser. If the server status carries errors, the parser returns it unchanged.
 * Otherwise it wraps the body's response object in a success status.
 */
package com.ralnotra.androidsdk.account.network.request;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ralnotra.androidsdk.core.network.factory.ResponseParser;
import com.ralnotra.androidsdk.core.network.model.ChangePasswordResponse;
import com.ralnotra.androidsdk.core.network.model.MWStatus;
import com.ralnotra.androidsdk.core.util.McDUtils;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.lang.reflect.Type;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class ChangePasswordRequest<T> extends AccountBaseRequest<T> {
    @NonNull
    @Override
    public Type getResponseType() {
        return ChangePasswordResponse.class;
    }

    @Nullable
    @Override
    public ResponseParser getResponseParser() {
        return new ChangePasswordParser();
    }

    @Override
    public String getEndpointName() {
        return "changePassword";
    }

    @Override
    public boolean requiresAuth() {
        return true;
    }

    /**
     * The private constructor means only the enclosing request creates this parser, through
     * getResponseParser.
     */
    @Instrumented
    public static class ChangePasswordParser implements ResponseParser {

        private ChangePasswordParser() {
        }

        @NonNull
        @Override
        public MWStatus parse(@NonNull String data) {
            Gson gson = McDUtils.getGson();
            MWStatus status = gson.fromJson(data, MWStatus.class);
            // A non-null errors list takes priority, and the parsed status is returned without
            // inspecting the payload.
            if (status.getErrors() != null) {
                return status;
            }

            // Wrap the body under "response" when the server omits it
            JsonObject object = gson.fromJson(data, JsonObject.class);
            // When the body has a response member, only that inner object is wrapped. Otherwise
            // the whole body gets an empty response member and is wrapped, so {"ok":true} becomes
            // {"ok":true,"response":{}}. Both paths use code 20000.
            if (object.has("response")) {
                return new MWStatus(20000, object.getAsJsonObject("response"));
            } else {
                object.add("response", new JsonObject());
                return new MWStatus(20000, object);
            }
        }
    }
}
