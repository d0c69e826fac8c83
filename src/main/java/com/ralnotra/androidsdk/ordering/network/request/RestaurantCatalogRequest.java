/*
 * Fetches one restaurant's catalog. It formats the endpoint path with the market and the
 * restaurant id, and maps the request through RequestMapperRestaurantCatalog. Its nested parser
 * keeps the whole body instead of taking a "response" member. Error statuses come back unchanged,
 * and any other body is wrapped with code 20000 and read as a RestaurantCatalog under the
 * "Store.0" key. The request reports itself as not cacheable and keeps the base parameters.
 */
package com.ralnotra.androidsdk.ordering.network.request;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ralnotra.androidsdk.core.network.factory.RequestMapper;
import com.ralnotra.androidsdk.core.network.factory.ResponseParser;
import com.ralnotra.androidsdk.core.network.model.MWStatus;
import com.ralnotra.androidsdk.core.util.McDUtils;
import com.ralnotra.androidsdk.ordering.network.mapper.RequestMapperRestaurantCatalog;
import com.ralnotra.androidsdk.ordering.network.model.catalog.RestaurantCatalog;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.lang.reflect.Type;
import java.util.Locale;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class RestaurantCatalogRequest<T> extends OrderingBaseRequest<T> {

    public final long restaurantId;

    public final String market;

    public RestaurantCatalogRequest(long restaurantId, String market) {
        this.restaurantId = restaurantId;
        this.market = market;
    }

    @Override
    public Class<? extends RequestMapper> getRequestMapperClass() {
        return RequestMapperRestaurantCatalog.class;
    }

    @Override
    @NonNull
    public String getUrl() {
        String path = getEndpoint().getPath();
        // Argument order matters: the first placeholder receives market and the second receives
        // restaurantId. The fixed English locale makes a %d placeholder print ASCII digits, so
        // market "US" and id 1234 turn "/%s/%d" into "/US/1234".
        return buildUrl(String.format(Locale.ENGLISH, path, market, restaurantId));
    }

    @Override
    @NonNull
    public Type getResponseType() {
        return RestaurantCatalog.class;
    }

    @NonNull
    @Override
    public ResponseParser getResponseParser() {
        return new CatalogParser();
    }

    @Override
    public boolean isCacheable() {
        // Returns false, so this request reports itself as not cacheable.
        return false;
    }

    @Override
    public String getOperationName() {
        return "restaurantCatalog";
    }

    @Override
    public String getResponseKey() {
        return "Store.0";
    }

    @Instrumented
    public static class CatalogParser implements ResponseParser {
        /**
         * Private constructor, so only getResponseParser creates a parser, and it makes a new one
         * on each call.
         */
        private CatalogParser() {}

        @NonNull
        @Override
        public MWStatus parse(@NonNull String response) {
            Gson gson = McDUtils.getGson();
            MWStatus status = gson.fromJson(response, MWStatus.class);
            // A non-null error list marks a failure body, which is returned as parsed.
            if (status.getErrors() != null) {
                return status;
            }
            // The whole top-level object is wrapped here, unlike the other parsers, which take
            // only its "response" member.
            JsonObject responseObject = gson.fromJson(response, JsonObject.class);
            return new MWStatus(20000, responseObject);
        }
    }
}
