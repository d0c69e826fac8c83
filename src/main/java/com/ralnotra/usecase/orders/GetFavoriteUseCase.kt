/*
 * Reads favorites from the injected FavoriteDomain and returns its flow unchanged.
 */
package com.ralnotra.usecase.orders

import com.ralnotra.androidsdk.favorite.network.model.FavoriteCartItem
import com.ralnotra.common.Resource
import com.ralnotra.domain.orders.FavoriteDomain
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/** All of the customer's favorite products, unpaged. */
class GetFavoriteUseCase @Inject constructor(
    private val favoriteDomain: FavoriteDomain
) {
    /**
     * All three domain arguments are passed as null, and list entries may be null.
     */
    fun getFavorites(): Flow<Resource<List<FavoriteCartItem?>>> = favoriteDomain.getFavorites(null, null, null)
}
