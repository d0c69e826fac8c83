/*
 * Builds the geo-distance restaurant search: it keeps the default "summary" filter, reports its
 * responses as cacheable and expects a list of Restaurant under the "restaurants" key. Its
 * RestaurantResponseMapper turns the request parameters into a RestaurantSearchParam, then stores
 * it with the URL hash on the request mapper it returns.
 */
package com.ralnotra.androidsdk.restaurant.network.request;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.google.gson.reflect.TypeToken;
import com.ralnotra.androidsdk.core.network.factory.RequestMapper;
import com.ralnotra.androidsdk.core.network.factory.ResponseMapper;
import com.ralnotra.androidsdk.restaurant.network.mapper.RequestMapperRestaurant;
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant;
import com.ralnotra.androidsdk.restaurant.network.model.RestaurantSearchParam;

import io.realm.RealmList;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * The type Restaurants geo distance request.
 *
 * @param <T> the type parameter
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class RestaurantsGeoDistanceRequest<T> extends RestaurantBaseRequest<T> {

    @Override
    public @NonNull Type getResponseType() {
        // The anonymous TypeToken subclass keeps the generic argument, so the element type
        // Restaurant survives erasure and reaches the parser.
        return new TypeToken<RealmList<Restaurant>>() {
        }.getType();
    }

    @Override
    public @NonNull Class<? extends RequestMapper> getRequestMapperClass() {
        return RequestMapperRestaurant.class;
    }

    @Override
    public ResponseMapper getResponseMapper() {
        return new RestaurantResponseMapper(getParams());
    }

    @Override
    public String getOperation() {
        return "geoDistance";
    }

    @Override
    public String getResponseKey() {
        return "restaurants";
    }

    @Override
    public boolean isCacheable() {
        return true;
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
                        // continue moves on to the next entry, because the filter is not copied
                        // into the search parameter.
                        continue;
                    case "latitude":
                        // latitude and longitude must be boxed Doubles: an Integer or String value
                        // makes the cast throw ClassCastException, unlike distance and pageSize,
                        // which go through String.valueOf.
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
                    default:
                        // Any key other than the five listed aborts mapping, so a new parameter
                        // needs its own case here.
                        throw new IllegalArgumentException("Invalid param while updating the restaurant mapper");
                }
            }
            param.setUrlHash(hash);
            requestMapper.setRequestParam(param);
            return requestMapper;
        }

    }
}
