/*
 * Turns three blocking calls of the favorite SDK into cold coroutine flows. Each collection builds
 * a fresh favorite request and waits on it with blockingGet, and flowOn runs that wait on the IO
 * dispatcher rather than on the collector's thread. No state is shared between calls. Listing
 * favorites goes on to findProduct, which reads the restaurant and channel from
 * OrderRestaurantRepo and asks ChannelMenuDomain for the matching product.
 */
package com.ralnotra.domain.orders

import com.ralnotra.androidsdk.core.network.model.HashMapResponse
import com.ralnotra.androidsdk.favorite.FavoriteManager
import com.ralnotra.androidsdk.favorite.network.model.FavoriteCartItem
import com.ralnotra.common.Resource
import com.ralnotra.domain.channelmenu.ChannelMenuDomain
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtilsExtended
import com.ralnotra.multiplatform.data.MenuQuery
import com.ralnotra.multiplatform.models.CartItem
import com.ralnotra.utils.OrderRestaurantRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * The customer's favorite products over the favorite SDK. Each flow emits Loading, then one
 * Success or Error. Listed favorites get their product from the selected restaurant's stored menu.
 */
class FavoriteDomainImpl(
    private val channelMenuDomain: ChannelMenuDomain,
    private val orderRestaurantRepo: OrderRestaurantRepo
) : FavoriteDomain {

    override fun getFavorites(summary: Boolean?, limit: Int?, offset: Int?): Flow<Resource<List<FavoriteCartItem?>>> = flow {
        emit(Resource.Loading(true))
        try {
            // An error from the SDK call surfaces here as an exception and is caught below, so the
            // collector gets Error instead of a failed flow.
            val favorites = FavoriteManager.createFavoriteRequest().getFavoriteCartItems(summary, limit, offset).blockingGet()
            // Favorites with a null item keep whatever lightProduct they already had. The lookups
            // run one after another before Success is sent, and a failure in any of them sends
            // Error for the whole list.
            favorites.forEach { favorite -> favorite.item?.let { favorite.lightProduct = findProduct(it) } }
            emit(Resource.Success<List<FavoriteCartItem?>>(favorites))
        } catch (e: Exception) {
            emit(Resource.Error(e))
        }
    }.flowOn(Dispatchers.IO)

    override fun addFavorite(cartItem: CartItem, nickName: String): Flow<Resource<String>> = flow {
        emit(Resource.Loading(true))
        try {
            emit(Resource.Success(FavoriteManager.createFavoriteRequest().addFavorite(cartItem, nickName).blockingGet()))
        } catch (e: Exception) {
            emit(Resource.Error(e))
        }
    }.flowOn(Dispatchers.IO)

    override fun deleteFavorite(favoriteId: String): Flow<Resource<HashMapResponse>> = flow {
        emit(Resource.Loading(true))
        try {
            emit(Resource.Success(FavoriteManager.createFavoriteRequest().deleteFavorite(favoriteId).blockingGet()))
        } catch (e: Exception) {
            emit(Resource.Error(e))
        }
    }.flowOn(Dispatchers.IO)

    /**
     * The favorite's product in the stored menu of the selected restaurant and channel; null with
     * no restaurant or when the menu does not hold it.
     */
    private suspend fun findProduct(cartItem: CartItem) = orderRestaurantRepo.getRestaurant()?.let { restaurant ->
        val query = MenuQuery.MenuCategoryQuery(
            orderRestaurantRepo.getSelectedChannel().channelString,
            AppCoreUtilsExtended.getPreferredLanguage(),
            restaurant.id
        )
        // The favorite goes in as a one-item list, and a null data field or an empty result yields
        // null.
        channelMenuDomain.getLightProductRecentOrderList(query, listOf(cartItem), true).data?.firstOrNull()
    }
}
