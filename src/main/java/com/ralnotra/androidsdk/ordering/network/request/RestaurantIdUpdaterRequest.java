/*
 * Request for the "updateRestaurantId" operation that sends no parameters, puts the restaurant id
 * into the endpoint path, and reads the reply as a HashMapResponse under the "orderView" key.
 */
package com.ralnotra.androidsdk.ordering.network.request;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.core.network.model.HashMapResponse;

import java.lang.reflect.Type;
import java.util.Locale;
import java.util.Map;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class RestaurantIdUpdaterRequest<T> extends OrderingBaseRequest<T> {

    public final String restaurantId;

    public RestaurantIdUpdaterRequest(@NonNull String restaurantId) {
        this.restaurantId = restaurantId;
    }

    @Override
    @NonNull
    public Map<String, Object> getParams() {
        // Clears the base parameters so the restaurant id travels only in the URL.
        Map<String, Object> params = super.getParams();
        params.clear();
        return params;
    }

    @Override
    @NonNull
    public String getUrl() {
        String path = getEndpoint().getPath();
        // restaurantId is a String here, so it fills a %s placeholder exactly as given, with no
        // number formatting.
        return buildUrl(String.format(Locale.ENGLISH, path, restaurantId));
    }

    @Override
    @NonNull
    public Type getResponseType() {
        return HashMapResponse.class;
    }

    @Override
    public String getOperationName() {
        return "updateRestaurantId";
    }

    @Override
    public String getResponseKey() {
        return "orderView";
    }
}
