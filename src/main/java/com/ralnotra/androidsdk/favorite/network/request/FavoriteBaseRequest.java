/*
 * Shared base for the favorite API requests. It ties each request to FavoriteModule, builds the
 * URL from the endpoint path, and defaults the response type to HashMapResponse. Subclasses supply
 * getOperation, which also serves as the request name, and override the URL, response type or
 * mapper where they need to.
 */
package com.ralnotra.androidsdk.favorite.network.request;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.core.configuration.module.Module;
import com.ralnotra.androidsdk.core.network.model.HashMapResponse;
import com.ralnotra.androidsdk.core.network.request.core.MWBaseRequest;
import com.ralnotra.androidsdk.favorite.module.FavoriteModule;

import java.lang.reflect.Type;
import java.util.Locale;

/**
 * Favorite Base Request
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public abstract class FavoriteBaseRequest<T> extends MWBaseRequest<T> {

    /**
     * Public and settable after construction. It is null when the no-arg constructor is used, and
     * a %s in the path is then filled with the text null.
     */
    public String pathArgument;

    public FavoriteBaseRequest() {
    }

    public FavoriteBaseRequest(@NonNull String pathArgument) {
        this.pathArgument = pathArgument;
    }

    @Override
    public Module getModule() {
        return FavoriteModule.getInstance();
    }

    @NonNull
    @Override
    public String getUrl() {
        // String.format ignores arguments it has no placeholder for, so a path without a
        // placeholder comes out unchanged.
        String basePath = getEndpoint().getPath();
        // The configured path is a format string filled with the request argument
        return buildUrl(String.format(Locale.ENGLISH, basePath, pathArgument));
    }

    /**
     * Final, so each subclass's request name always equals its operation string.
     */
    @Override
    public final String getRequestName() {
        return getOperation();
    }

    @Override
    @NonNull
    public Type getResponseType() {
        return HashMapResponse.class;
    }

    public abstract String getOperation();
}
