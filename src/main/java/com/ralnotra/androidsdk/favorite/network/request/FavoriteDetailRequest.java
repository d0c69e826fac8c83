/*
 * Fetches the details of one favorite, mapping the request through RequestMapperFavorite and
 * reading the response's favorite key into a FavoriteResponse.
 */
package com.ralnotra.androidsdk.favorite.network.request;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.core.network.factory.RequestMapper;
import com.ralnotra.androidsdk.favorite.network.mapper.RequestMapperFavorite;
import com.ralnotra.androidsdk.favorite.network.model.FavoriteResponse;

import java.lang.reflect.Type;

/**
 * API to get favorite product or restaurant information
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class FavoriteDetailRequest<T> extends FavoriteBaseRequest<T> {

    /**
     * Only the no-arg constructor exists, so the inherited URL formatting sees a pathArgument only
     * if the caller assigns the public field.
     */
    @SuppressWarnings("rawtypes")
    @Override
    @Nullable
    public Class<? extends RequestMapper> getRequestMapperClass() {
        return RequestMapperFavorite.class;
    }

    @Override
    @NonNull
    public Type getResponseType() {
        return FavoriteResponse.class;
    }

    @Override
    public String getOperation() {
        return "viewFavoriteDetail";
    }

    /**
     * Picks the single favorite object out of the response body before it is parsed into
     * FavoriteResponse.
     */
    @Nullable
    @Override
    public String getResponseKey() {
        return "favorite";
    }
}
