/*
 * Sends the updateFavorite operation and inherits the base URL formatting and HashMapResponse type
 * unchanged.
 */
package com.ralnotra.androidsdk.favorite.network.request;

import androidx.annotation.RestrictTo;

/**
 * API to update a favorite
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class UpdateFavoriteRequest<T> extends FavoriteBaseRequest<T> {

    @Override
    public String getOperation() {
        return "updateFavorite";
    }

}
