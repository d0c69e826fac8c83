/*
 * Contract for listing, adding and deleting favorites, each returning a Flow of Resource-wrapped
 * results; getFavorites takes nullable summary, limit and offset parameters.
 */
package com.ralnotra.domain.orders

import com.ralnotra.androidsdk.core.network.model.HashMapResponse
import com.ralnotra.androidsdk.favorite.network.model.FavoriteCartItem
import com.ralnotra.common.Resource
import com.ralnotra.multiplatform.models.CartItem
import kotlinx.coroutines.flow.Flow

interface FavoriteDomain {
    fun getFavorites(summary: Boolean?, limit: Int?, offset: Int?): Flow<Resource<List<FavoriteCartItem?>>>
    fun addFavorite(cartItem: CartItem, nickName: String): Flow<Resource<String>>
    fun deleteFavorite(favoriteId: String): Flow<Resource<HashMapResponse>>
}
