/*
 * Forwards deletion to the injected FavoriteDomain and keeps no state of its own.
 */
package com.ralnotra.usecase.orders

import com.ralnotra.androidsdk.core.network.model.HashMapResponse
import com.ralnotra.common.Resource
import com.ralnotra.domain.orders.FavoriteDomain
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/** Removes a favorite by its id. */
class DeleteFavoriteUseCase @Inject constructor(
    private val favoriteDomain: FavoriteDomain
) {
    /**
     * The id is passed on unchecked, and the domain's flow is returned as it is.
     */
    fun deleteFavorite(favoriteId: String): Flow<Resource<HashMapResponse>> =
        favoriteDomain.deleteFavorite(favoriteId)
}
