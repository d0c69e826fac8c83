/*
 * Builds the general restaurant search, named "search", whose list of Restaurant is read under the
 * "restaurants" key. RestaurantsValidatorParser is supplied as the response parser: an error
 * status is passed through, and otherwise the "response" object is wrapped in a new status, with
 * an empty list added when the server sent none. RestaurantResponseMapper copies each accepted
 * parameter into a RestaurantSearchParam and attaches it, with the URL hash, to the request
 * mapper.
 */
package com.ralnotra.androidsdk.restaurant.network.request;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.ralnotra.androidsdk.core.network.factory.RequestMapper;
import com.ralnotra.androidsdk.core.network.factory.ResponseMapper;
import com.ralnotra.androidsdk.core.network.factory.ResponseParser;
import com.ralnotra.androidsdk.core.network.model.MWStatus;
import com.ralnotra.androidsdk.core.util.McDUtils;
import com.ralnotra.androidsdk.restaurant.network.mapper.RequestMapperRestaurant;
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant;
import com.ralnotra.androidsdk.restaurant.network.model.RestaurantSearchParam;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import io.realm.RealmList;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * The type Restaurants request.
 *
 * @param <T> the type parameter
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class RestaurantsRequest<T> extends RestaurantBaseRequest<T> {

    @Override
    public @NonNull Type getResponseType() {
        return new TypeToken<RealmList<Restaurant>>() {
        }.getType();
    }

    @Override
    public @NonNull Class<? extends RequestMapper> getRequestMapperClass() {
        return RequestMapperRestaurant.class;
    }

    @Override
    public @NonNull ResponseParser getResponseParser() {
        return new RestaurantsValidatorParser();
    }

    @Override
    public ResponseMapper getResponseMapper() {
        return new RestaurantResponseMapper(getParams());
    }

    @Override
    public String getOperation() {
        return "search";
    }

    @Override
    public String getResponseKey() {
        return "restaurants";
    }

    @Instrumented
    public static class RestaurantsValidatorParser implements ResponseParser {

        private RestaurantsValidatorParser() {
        }

        @Override
        public @NonNull MWStatus parse(@NonNull final String json) {
            final Gson gson = McDUtils.getGson();
            // The JSON is first read as an MWStatus only to check its errors; the same string is
            // parsed again below as a raw tree.
            final MWStatus status = !(gson instanceof Gson) ? gson.fromJson(json, MWStatus
                    .class) : GsonInstrumentation.fromJson(gson, json,
                    MWStatus.class);
            // Any non-null errors value, even an empty one, sends the status back unchanged.
            if (status.getErrors() != null) {
                return status;
            }
            final JsonObject statusObject = !(gson instanceof Gson) ?
                    gson.fromJson(json, JsonObject.class) : GsonInstrumentation.fromJson(gson, json,
                            JsonObject.class);
            // The response object is changed in place, so the array added below ends up in the
            // status that is returned.
            final JsonObject response = statusObject.getAsJsonObject("response");
            // An empty result list is returned when the response has no restaurants
            if (!response.has("restaurants")) {
                response.add("restaurants", new JsonArray());
            }
            // Success is reported with code 20000 and the response tree, whether or not the
            // restaurants array had to be added.
            return new MWStatus(20000, response);
        }

    }

    public static class RestaurantResponseMapper implements ResponseMapper<RequestMapperRestaurant> {

        public final Map<String, Object> params;

        private RestaurantResponseMapper(Map<String, Object> params) {
            this.params = params;
        }

        @Override
        public @NonNull RequestMapper map(@NonNull final RequestMapperRestaurant requestMapper, @NonNull final
        String hash) {
            final RestaurantSearchParam param = new RestaurantSearchParam();
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                switch (entry.getKey()) {
                    case "filter":
                        continue;
                    case "type":
                        // type, storeUniqueId, storeUniqueIdType and zipCode values must be
                        // Strings, and latitude and longitude boxed Doubles, or the casts throw
                        // ClassCastException; distance and pageSize accept any type through
                        // String.valueOf, so null becomes "null".
                        param.setType((String) entry.getValue());
                        break;
                    case "storeUniqueId":
                        param.setStoreUniqueId((String) entry.getValue());
                        break;
                    case "storeUniqueIdType":
                        param.setStoreUniqueIdType((String) entry.getValue());
                        break;
                    case "latitude":
                        param.setLatitude((Double) entry.getValue());
                        break;
                    case "longitude":
                        param.setLongitude((Double) entry.getValue());
                        break;
                    case "distance":
                        param.setDistance(String.valueOf(entry.getValue()));
                        break;
                    case "pageSize":
                        param.setPageSize(String.valueOf(entry.getValue()));
                        break;
                    case "zipCode":
                        param.setZipCode((String) entry.getValue());
                        break;
                    default:
                        // Any key not named in a case aborts mapping, so a new search parameter
                        // needs its own case here.
                        throw new IllegalArgumentException("Invalid param while updating the restaurant mapper");
                }
            }
            // The hash is set after the loop, so no parameter can overwrite it; the same
            // requestMapper passed in is returned.
            param.setUrlHash(hash);
            requestMapper.setRequestParam(param);
            return requestMapper;
        }

    }
}
