package com.ralnotra.androidsdk.ordering.persistence.factory;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.Single;

/**
 * The restaurant whose catalog the ordering works with.
 */
public interface CatalogHandler {

    /**
     * Makes the restaurant the current one (its stored catalog is the one last accessed).
     */
    @CheckResult
    @NonNull
    Single<Boolean> setCurrentRestaurant(long restaurantId);

    /**
     * @return the current restaurant, or null when no catalog was accessed yet.
     */
    @Nullable
    Long getCurrentRestaurant();
}
