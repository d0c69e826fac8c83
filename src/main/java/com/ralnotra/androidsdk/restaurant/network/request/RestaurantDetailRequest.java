/*
 * Builds the request for one restaurant's full details: the id passed in is formatted into the
 * endpoint path to make the URL, the parameters carry the "full" filter, and the response is read
 * as a single Restaurant under the "restaurant" key. RestaurantResponseMapper copies the id and
 * the accepted parameters into a RestaurantSearchParam, then attaches it with the URL hash to the
 * request mapper.
 */
package com.ralnotra.androidsdk.restaurant.network.request;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.core.network.factory.RequestMapper;
import com.ralnotra.androidsdk.core.network.factory.ResponseMapper;
import com.ralnotra.androidsdk.restaurant.network.mapper.RequestMapperRestaurant;
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant;
import com.ralnotra.androidsdk.restaurant.network.model.RestaurantSearchParam;

import java.lang.reflect.Type;
import java.util.Locale;
import java.util.Map;

/**
 * The type Restaurant detail request.
 *
 * @param <T> the type parameter
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class RestaurantDetailRequest<T> extends RestaurantBaseRequest<T> {

    public final long restaurantId;

    /**
     * Instantiates a new Restaurant detail request.
     *
     * @param restaurantId The restaurantId
     */
    public RestaurantDetailRequest(long restaurantId) {
        this.restaurantId = restaurantId;
    }

    @Override
    public @NonNull Map<String, Object> getParams() {
        return withFilter("full");
    }

    @Override
    public @NonNull String getUrl() {
        // The endpoint path is used as a format pattern, so it must hold one specifier for a long;
        // a path ending in %d with id 42 ends in 42. Locale.ENGLISH keeps the digits in ASCII
        // whatever the device locale.
        final String path = getEndpoint().getPath();
        return buildUrl(String.format(Locale.ENGLISH, path, restaurantId));
    }

    @Override
    public ResponseMapper getResponseMapper() {
        // The mapper keeps the map getParams returns at this moment, so its filter entry is
        // "full".
        return new RestaurantResponseMapper(getParams(), restaurantId);
    }

    @Override
    public @NonNull Type getResponseType() {
        return Restaurant.class;
    }

    @Override
    public @NonNull Class<? extends RequestMapper> getRequestMapperClass() {
        return RequestMapperRestaurant.class;
    }

    @Override
    public String getOperation() {
        return "detail";
    }

    @Override
    public String getResponseKey() {
        return "restaurant";
    }

    public static class RestaurantResponseMapper implements ResponseMapper<RequestMapperRestaurant> {

        public final Map<String, Object> params;
        public long restaurantId;

        private RestaurantResponseMapper(Map<String, Object> params, long restaurantId) {
            this.params = params;
            this.restaurantId = restaurantId;
        }

        @Override
        public @NonNull RequestMapper map(@NonNull final RequestMapperRestaurant requestMapper, @NonNull final String hash) {
            final RestaurantSearchParam param = new RestaurantSearchParam();
            // The store id comes from the constructor's restaurant id, not from params; a
            // "storeUniqueId" key in params falls to the default branch and throws.
            param.setStoreUniqueId(String.valueOf(restaurantId));
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                switch (entry.getKey()) {
                    case "filter":
                        continue;
                    case "storeUniqueIdType":
                        // The value must already be a String or the cast throws
                        // ClassCastException; dayPart below goes through String.valueOf, so any
                        // type passes and null becomes "null".
                        param.setStoreUniqueIdType((String) entry.getValue());
                        break;
                    case "dayPart":
                        param.setDayPart(String.valueOf(entry.getValue()));
                        break;
                    default:
                        throw new IllegalArgumentException("Invalid param while updating the restaurant mapper");
                }
            }
            param.setUrlHash(hash);
            requestMapper.setRequestParam(param);
            return requestMapper;
        }

    }
}
