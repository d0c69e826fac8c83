/*
 * Sends the addFavorite operation to the favorites endpoint.
 */
package com.ralnotra.androidsdk.favorite.network.request;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

/**
 * API to add product or restaurant to favorite
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class AddFavoriteRequest<T> extends FavoriteBaseRequest<T> {

    /**
     * Uses the endpoint path exactly as configured and skips the base class's format step, because
     * this request has no path argument.
     */
    @NonNull
    @Override
    public String getUrl() {
        return buildUrl(getEndpoint().getPath());
    }

    @Override
    public String getOperation() {
        return "addFavorite";
    }
}
