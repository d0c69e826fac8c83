/*
 * Fulfils the favorites interactor contract by forwarding every call unchanged to an account-layer
 * collaborator, so the class keeps no state of its own. Favorite reads and writes and exception
 * message lookups go to the AccountDataSourceConnector singleton, which is fetched on each call
 * rather than stored in a field. Listener registration and removal go to AccountHelper. Change
 * notification goes to AccountHelperExtended instead.
 */
package com.ralnotra.account.util

import com.ralnotra.account.datasource.AccountDataSourceConnector
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.network.model.HashMapResponse
import com.ralnotra.androidsdk.favorite.network.factory.FavoriteItem
import com.ralnotra.androidsdk.favorite.network.model.Favorite
import com.ralnotra.androidsdk.favorite.network.model.FavoriteCartItem
import com.ralnotra.androidsdk.favorite.network.model.FavoriteProduct
import com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.mcdcoreapp.helper.interfaces.AccountFavoriteInteractor
import com.ralnotra.multiplatform.models.CartItem

import io.reactivex.Single

/**
 * Holds no fields, so separate instances behave identically.
 */
class AccountFavoriteImplementation : AccountFavoriteInteractor {

    override fun addFavorite(restaurant: Restaurant, nickName: String?): Single<String> =
            AccountDataSourceConnector.getInstance().addFavorite(restaurant, nickName)

    /**
     * A null listener is passed through as given, and AccountHelper decides how it is handled.
     */
    override fun addFavoriteChangeListener(listener: AccountFavoriteInteractor.OnFavoriteItemsChangedListener?) {
        AccountHelper.addFavoriteChangeListener(listener)
    }

    override fun addFavorite(cartItem: CartItem, nickName: String?): Single<String> =
            AccountDataSourceConnector.getInstance().addFavorite(cartItem, nickName)

    /**
     * Unlike the Restaurant and CartItem overloads, this one requires a non-null nickname.
     */
    override fun addFavorite(cartProduct: CartProduct, nickName: String): Single<String> =
            AccountDataSourceConnector.getInstance().addFavorite(cartProduct, nickName)

    override fun deleteFavorite(favoriteId: String): Single<HashMapResponse> =
            AccountDataSourceConnector.getInstance().deleteFavorite(favoriteId)

    override fun getFavoriteCartItems(summary: Boolean?, limit: Int?, offset: Int?): Single<List<FavoriteCartItem>> =
            AccountDataSourceConnector.getInstance().getFavoriteCartItems(summary, limit, offset)

    override fun getFavoriteProduct(productId: Long): Single<FavoriteProduct> =
            AccountDataSourceConnector.getInstance().getFavoriteProduct(productId)

    override fun getFavorites(types: Array<String>?, summary: Boolean?, limit: Int?, offset: Int?): Single<Favorite> =
            AccountDataSourceConnector.getInstance().getFavorites(types, summary, limit, offset)

    /**
     * The type parameter keeps the caller's concrete FavoriteItem subtype in the returned Single,
     * so callers need no cast.
     */
    override fun <T : FavoriteItem> getItem(favorite: T): Single<T> =
            AccountDataSourceConnector.getInstance().getItem(favorite)

    /**
     * May return null, whereas getLocalizedMessage below declares a non-null String.
     */
    override fun getLAMVLocalizedMessage(mcdException: McDException): String? {
        return AccountDataSourceConnector.getInstance().getLAMVLocalizedMessage(mcdException)
    }

    override fun getLocalizedMessage(mcdException: McDException): String {
        return AccountDataSourceConnector.getInstance().getLocalizedMessage(mcdException)
    }

    override fun isFavoritedProduct(productId: Long): Single<Boolean> =
            AccountDataSourceConnector.getInstance().isFavoritedProduct(productId)

    override fun isFavoritedRestaurant(restaurantId: Long): Single<Boolean> =
            AccountDataSourceConnector.getInstance().isFavoritedRestaurant(restaurantId)

    /**
     * Forwards to AccountHelperExtended rather than to the AccountHelper used by the add and
     * remove listener methods.
     */
    override fun notifyFavoriteChanges() {
        AccountHelperExtended.notifyFavoriteChanges()
    }

    override fun removeFavoriteChangeListener(listener: AccountFavoriteInteractor.OnFavoriteItemsChangedListener?) {
        AccountHelper.removeFavoriteChangeListener(listener)
    }

}
