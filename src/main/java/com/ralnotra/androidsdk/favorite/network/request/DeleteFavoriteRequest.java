/*
 * Removes one favorite by placing its id in the endpoint path.
 */
package com.ralnotra.androidsdk.favorite.network.request;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

/**
 * API to remove product or restaurant from favorite
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class DeleteFavoriteRequest<T> extends FavoriteBaseRequest<T> {

    /**
     * The id becomes pathArgument, which the inherited getUrl formats into the configured path.
     */
    public DeleteFavoriteRequest(@NonNull String favoriteId) {
        super(favoriteId);
    }

    @Override
    public String getOperation() {
        return "deleteFavorite";
    }

}
