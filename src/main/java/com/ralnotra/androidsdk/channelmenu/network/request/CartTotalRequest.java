/*
 * Fetches the total for one cart. getUrl fills the endpoint's path template with cartId and
 * cartUuid and passes the result to the inherited buildUrl, and the request is named "cartTotal"
 * and mapped by RequestMapperCartTotal. CartTotalResponseParser returns the parsed status
 * unchanged when it carries errors. Otherwise it re-reads the body as a JSON object and stores the
 * whole raw body in it under cartTotalJson, the column ChannelMenuMigrator adds to the cartTotal
 * schema.
 */
package com.ralnotra.androidsdk.channelmenu.network.request;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ralnotra.androidsdk.channelmenu.network.mapper.RequestMapperCartTotal;
import com.ralnotra.androidsdk.channelmenu.network.model.CartTotalJsonResponse;
import com.ralnotra.androidsdk.core.network.factory.RequestMapper;
import com.ralnotra.androidsdk.core.network.factory.ResponseParser;
import com.ralnotra.androidsdk.core.network.model.MWStatus;
import com.ralnotra.androidsdk.core.util.McDUtils;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.lang.reflect.Type;
import java.util.Locale;

/**
 * Request to get cart total for the given cart
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class CartTotalRequest<T> extends ChannelMenuBaseRequest<T> {

    public final long cartId;

    public final String cartUuid;

    public CartTotalRequest(@NonNull long cartId, @NonNull String cartUuid) {
        this.cartId = cartId;
        this.cartUuid = cartUuid;
    }

    @Nullable
    @Override
    public Class<? extends RequestMapper> getRequestMapperClass() {
        return RequestMapperCartTotal.class;
    }

    @NonNull
    @Override
    public String getUrl() {
        String url = getEndpoint().getPath();
        // Locale.ENGLISH keeps the digits ASCII whatever the device locale. The template must take
        // cartId first and cartUuid second, so "carts/%d/%s" with 42 and "ab12" gives
        // "carts/42/ab12".
        return buildUrl(String.format(Locale.ENGLISH, url, cartId, cartUuid));
    }

    @Override
    public String getRequestName() {
        return "cartTotal";
    }

    @Override
    public int getMethod() {
        return 2;
    }

    @NonNull
    @Override
    public Type getResponseType() {
        return CartTotalJsonResponse.class;
    }

    @Nullable
    @Override
    public ResponseParser getResponseParser() {
        return new CartTotalResponseParser();
    }

    @Instrumented
    public static class CartTotalResponseParser implements ResponseParser {

        /**
         * Private, so instances come only from getResponseParser, which builds a fresh one on each
         * call.
         */
        private CartTotalResponseParser() {
        }

        @NonNull
        @Override
        public MWStatus parse(@NonNull String rawData) {
            Gson gson = McDUtils.getGson();
            MWStatus mwStatus = GsonInstrumentation.fromJson(gson, rawData, MWStatus.class);
            // Errors present. Return early
            if (mwStatus.getErrors() != null) {
                return mwStatus;
            }
            // If there are no errors, build cartTotal manually and inject raw json into 'cartTotalJson' field
            JsonObject test = GsonInstrumentation.fromJson(gson, rawData, JsonObject.class).getAsJsonObject();
            // The JSON object ends up holding its own source text: a body {"a":1} becomes
            // {"a":1,"cartTotalJson":"{\"a\":1}"}.
            test.addProperty("cartTotalJson", rawData);
            return new MWStatus(20000, test);
        }
    }
}
