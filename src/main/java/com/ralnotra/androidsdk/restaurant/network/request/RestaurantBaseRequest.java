/*
 * Shared base for the restaurant requests: the request name is fixed to the subclass's operation
 * string, and the module is taken from the RestaurantManager singleton.
 */
package com.ralnotra.androidsdk.restaurant.network.request;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.core.network.request.core.MWBaseRequest;
import com.ralnotra.androidsdk.restaurant.RestaurantManager;

import java.util.Map;

/**
 * The type Restaurant base request.
 *
 * @param <T> the type parameter
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
abstract class RestaurantBaseRequest<T> extends MWBaseRequest<T> {

    public RestaurantBaseRequest() {
    }

    @Override
    public final String getRequestName() {
        return getOperation();
    }

    public abstract String getOperation();

    @Override
    public com.ralnotra.androidsdk.core.configuration.module.Module getModule() {
        return RestaurantManager.getInstance().getModule();
    }

    @Override
    public @NonNull Map<String, Object> getParams() {
        return withFilter("summary");
    }

    @NonNull
    public Map<String, Object> withFilter(@NonNull final String filter) {
        // Calls the parent's getParams, not this class's override, so withFilter never recurses;
        // put replaces any "filter" entry the parent map already holds.
        final Map<String, Object> params = super.getParams();
        params.put("filter", filter);
        return params;
    }
}
