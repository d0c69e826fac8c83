/*
 * Describes the cartV2 validation call: no parameters, a BaseCart result read from the orderView
 * key, and a custom parser. The parser returns the middleware status unchanged when it carries
 * errors. Otherwise it moves resultCode from the response object into its orderView and wraps that
 * response object in a new status.
 */
package com.ralnotra.androidsdk.ordering.network.request;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ralnotra.androidsdk.core.network.factory.ResponseParser;
import com.ralnotra.androidsdk.core.network.model.MWStatus;
import com.ralnotra.androidsdk.core.util.McDUtils;
import com.ralnotra.androidsdk.ordering.internal.BaseCart;

import java.lang.reflect.Type;
import java.util.Map;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class CartValidatorRequestRoa<T> extends OrderingBaseRequest<T> {

    @NonNull
    @Override
    public Map<String, Object> getParams() {
        final Map<String, Object> params = super.getParams();
        // The base class puts filter=summary; clear removes it, leaving an empty map.
        params.clear();
        return params;
    }

    @NonNull
    @Override
    public Type getResponseType() {
        return BaseCart.class;
    }

    @NonNull
    @Override
    public ResponseParser getResponseParser() {
        return new CartValidatorParser();
    }

    @Override
    public String getOperationName() {
        return "cartV2";
    }

    @Override
    public String getResponseKey() {
        return "orderView";
    }

    public static class CartValidatorParser implements ResponseParser {

        /**
         * Being private, the constructor is only reachable from the enclosing request class.
         */
        private CartValidatorParser() {
        }

        @Override
        @NonNull
        public MWStatus parse(@NonNull final String response) {
            Gson gson = McDUtils.getGson();
            MWStatus status = gson.fromJson(response, MWStatus.class);
            // The body is read twice: once into MWStatus for the error check, once as a JsonObject
            // tree.
            if (status.getErrors() != null) {
                return status;
            } else {
                // Parse response
                JsonObject rootObject = gson.fromJson(response, JsonObject.class);
                // When no errors are reported, the body must contain a response object, or has is
                // called on the null that getAsJsonObject returns.
                JsonObject jsonObject = rootObject.getAsJsonObject("response");
                if (jsonObject.has("resultCode")) {
                    if (jsonObject.has("orderView")) {
                        int resultCode = jsonObject.get("resultCode").getAsInt();
                        // resultCode goes into orderView so it binds along with the cart taken
                        // from that key: resultCode 7 with an orderView present gives an orderView
                        // holding resultCode 7. Nothing is copied unless both keys exist.
                        jsonObject.get("orderView").getAsJsonObject().addProperty("resultCode" , resultCode);
                    }
                }
                return new MWStatus(20000, jsonObject);
            }
        }
    }
}
