/*
 * Fetches recent orders through the "recentOrder" operation, using RequestMapperRecentOrder and an
 * optional limit parameter. The nested parser passes error statuses through and otherwise wraps
 * the body's "response" object with code 20000. Before wrapping, it adds an empty "recentOrders"
 * array when that key is absent. A body with no orders therefore still offers an empty array under
 * the "recentOrders" response key, which is read as a RealmList<RecentOrder>.
 */
package com.ralnotra.androidsdk.ordering.network.request;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.ralnotra.androidsdk.core.network.factory.RequestMapper;
import com.ralnotra.androidsdk.core.network.factory.ResponseParser;
import com.ralnotra.androidsdk.core.network.model.MWStatus;
import com.ralnotra.androidsdk.core.util.McDUtils;
import com.ralnotra.androidsdk.ordering.network.mapper.RequestMapperRecentOrder;
import com.ralnotra.androidsdk.ordering.network.model.basket.RecentOrder;
import com.newrelic.agent.android.instrumentation.Instrumented;

import io.realm.RealmList;

import java.lang.reflect.Type;
import java.util.Map;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class RecentOrderRequest<T> extends OrderingBaseRequest<T> {

    /**
     * Maximum number of orders to request; only positive values are sent.
     */
    public final int limit;

    public RecentOrderRequest(int limit) {
        this.limit = limit;
    }

    @Override
    public Class<? extends RequestMapper> getRequestMapperClass() {
        return RequestMapperRecentOrder.class;
    }

    @Override
    @NonNull
    public Map<String, Object> getParams() {
        Map<String, Object> params = super.getParams();
        // Example: a limit of 5 adds "limit"=5 to the base parameters, while a limit of 0 or below
        // leaves the base parameters unchanged.
        if (limit > 0) {
            params.put("limit", limit);
        }
        return params;
    }

    @Override
    @NonNull
    public Type getResponseType() {
        // An anonymous TypeToken subclass keeps the generic RealmList<RecentOrder> type, which a
        // plain class literal cannot express.
        return new TypeToken<RealmList<RecentOrder>>() {}.getType();
    }

    @NonNull
    @Override
    public ResponseParser getResponseParser() {
        return new RecentOrderValidatorParser();
    }

    @Override
    public String getOperationName() {
        return "recentOrder";
    }

    @Override
    public String getResponseKey() {
        return "recentOrders";
    }

    @Instrumented
    public static class RecentOrderValidatorParser implements ResponseParser {
        /**
         * Private constructor, so instances come only from getResponseParser, which creates a new
         * parser on each call.
         */
        private RecentOrderValidatorParser() {}

        @NonNull
        @Override
        public MWStatus parse(@NonNull String response) {
            Gson gson = McDUtils.getGson();
            MWStatus status = gson.fromJson(response, MWStatus.class);
            if (status.getErrors() != null) {
                return status;
            }
            JsonObject responseObject = gson.fromJson(response, JsonObject.class).getAsJsonObject("response");
            // Fills in a missing list, so a body without orders still has an empty "recentOrders"
            // array for the response key to find.
            if (!responseObject.has("recentOrders")) {
                responseObject.add("recentOrders", new JsonArray());
            }
            return new MWStatus(20000, responseObject);
        }
    }
}
