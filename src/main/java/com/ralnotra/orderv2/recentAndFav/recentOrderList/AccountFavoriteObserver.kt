/*
 * Turns a list of cart products into wrappers and completes an RxJava Single with them, tagging
 * each product whose configuration matches a favorite with that favorite's id and name. The four
 * lateinit fields must be assigned before the observer receives any callback. Both success and
 * error end in emitter.onSuccess, so the Single never fails from here; on error the wrappers
 * simply carry no favorite data.
 */
package com.ralnotra.orderv2.recentAndFav.recentOrderList

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.favorite.network.model.Favorite
import com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.order.model.CartProductWrapper
import io.reactivex.SingleEmitter

class AccountFavoriteObserver : McDObserver<Favorite>() {
    lateinit var viewModel: RecentOrderListViewModel
    lateinit var cartProducts: List<CartProduct>
    lateinit var cartProductWrappers: MutableList<CartProductWrapper>
    lateinit var emitter: SingleEmitter<List<CartProductWrapper>>
    override fun onResponse(favorite: Favorite) {
        val favoriteProducts = favorite.favoriteProducts
        // When the favorites list is empty, matching is skipped and every cart product becomes an
        // untagged wrapper.
        if (!AppCoreUtils.isEmpty(favoriteProducts)) {
            viewModel.matchCartProductsWithFavorites(
                favoriteProducts,
                cartProducts,
                cartProductWrappers
            )
        } else {
            viewModel.appendCartProductWrappers(cartProducts, cartProductWrappers)
        }
        DataSourceHelper.getOrderModuleInteractor().updateFavouriteProductList()
        emitter.onSuccess(cartProductWrappers)
    }

    override fun onError(ex: McDException) {
        viewModel.appendCartProductWrappers(cartProducts, cartProductWrappers)
        emitter.onSuccess(cartProductWrappers)
    }
}
