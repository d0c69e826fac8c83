package com.ralnotra.restaurant.services

import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Loads the favourites of type "restaurant" of the signed-in guest and hands their restaurants,
 * marked as favourites, to the observer on the main thread.
 */
class LocationFavouriteInteractorImpl : LocationFavouriteInteractor {

    override fun fetchFavouriteRestaurants(observer: McDObserver<Array<Restaurant>>) {
        DataSourceHelper.getAccountFavoriteInteractor()
            .getFavorites(arrayOf(TYPE_RESTAURANT), false, null, null)
            .map { favorite ->
                favorite.favoriteRestaurants.orEmpty().mapNotNull { it.item }
                    .onEach { it.setFavorite(true) }
                    .toTypedArray()
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    private companion object {
        const val TYPE_RESTAURANT = "restaurant"
    }
}
