package com.ralnotra.usecase.orders

import com.ralnotra.common.Resource
import com.ralnotra.domain.orders.FavoriteDomain
import com.ralnotra.multiplatform.models.CartItem
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/** Saves a cart item as a favorite under a nickname; the flow gives the new favorite's id. */
class AddFavoriteUseCase @Inject constructor(
    private val favoriteDomain: FavoriteDomain
) {
    fun addFavorite(cartItem: CartItem, nickName: String): Flow<Resource<String>> =
        favoriteDomain.addFavorite(cartItem, nickName)
}
