package com.ralnotra.restaurant.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.androidsdk.favorite.network.model.FavoriteRestaurant
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.restaurant.R
import com.ralnotra.restaurant.activity.RestaurantSearchExtendedActivity
import com.ralnotra.restaurant.adapter.StoreListAdapter
import com.ralnotra.restaurant.listener.RestaurantListener
import com.ralnotra.restaurant.model.RecentFavUnFavStore
import com.ralnotra.restaurant.model.RestaurantFilterModel
import com.ralnotra.restaurant.presenter.RestaurantPresenterImpl
import com.ralnotra.restaurant.presenter.StoreListPresenter
import com.ralnotra.restaurant.util.StorePickupHelper

/**
 * The list tab of the restaurant search: one row a store (StoreListAdapter), with its address,
 * distance, status, favourite button, "View details" and "Order here". The rows' actions come back
 * here as the list's StoreListPresenter.
 */
class LocationListTabFragment : Fragment(), StoreListPresenter {

    private var restaurants: List<Restaurant> = emptyList()
    private var storeList: RecyclerView? = null
    private val favoritePresenter = RestaurantPresenterImpl()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_location_list_tab, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        storeList = view.findViewById<RecyclerView>(R.id.location_list).apply {
            layoutManager = LinearLayoutManager(requireContext())
        }
        (activity as? RestaurantListener)?.let { favoritePresenter.registerListener(it) }
        // A signed-in customer's stored favourites mark the rows' hearts (the rows are shown again
        // once they are read).
        if (DataSourceHelper.getAccountProfileInteractor().isUserLoggedIn) {
            favoritePresenter.loadRestaurants()
        }
        showRestaurants(restaurants)
    }

    override fun onDestroyView() {
        storeList = null
        super.onDestroyView()
    }

    fun showRestaurants(stores: List<Restaurant>) {
        restaurants = stores
        val list = storeList ?: return
        list.adapter = StoreListAdapter(requireActivity(), stores.map {
            RestaurantFilterModel(it).apply { restaurantFavoriteModel = favoritePresenter.getFavorite(it.id) }
        }, this, true)
    }

    override fun isFavoriteStore(store: RestaurantFilterModel): Boolean =
        store.restaurant.isFavorite || favoritePresenter.isFavorite(store.restaurant.id)

    /** The row of the store whose favourite changed; -1 when it is no longer listed. */
    override fun getFavUnFavStorePosition(storeList: List<RestaurantFilterModel>, recentFavUnFavStore: RecentFavUnFavStore,
                                          isSuccess: Boolean, nickNameMaxLength: Int): Int =
        storeList.indexOfFirst { it.restaurant.id == recentFavUnFavStore.recentStore.restaurant.id }

    /** The store becomes the pickup store of the order, and the order screen opens. */
    override fun onOrderHereClicked(store: Restaurant) {
        StorePickupHelper.savePickUpOrder(store)
        DataSourceHelper.getOrderModuleInteractor().launch("ORDER", Intent(), requireActivity(), -1,
            AppCoreConstants.AnimationType.ENTER_FADE_IN_EXIT_SLIDE_DOWN_BOTTOM)
    }

    /** In a deal's flow the details are the deal flow's (their Order here picks the store for the deal). */
    override fun onViewDetailsClicked(store: RestaurantFilterModel) {
        val search = activity as? RestaurantSearchExtendedActivity ?: return
        if (search.isFromDealFlow()) {
            search.launchRestaurantDetailsForDealFlow(store.restaurant,
                search.participatingRestaurants?.contains(store.restaurant.id.toInt()) == true, store.restaurantFavoriteModel)
        } else {
            search.launchStoreDetailsActivity(store.restaurant, store.restaurantFavoriteModel)
        }
    }

    override fun showLoginForFavorite(restaurant: Restaurant) {
        (activity as? RestaurantSearchExtendedActivity)?.showLoginNotification(R.string.restaurant_favorite_login)
    }

    override fun addFavoriteStore(store: RestaurantFilterModel, favoriteRestaurant: FavoriteRestaurant, isNearBy: Boolean,
                                  favRestaurants: List<RestaurantFilterModel>) {
        favoritePresenter.updateFavorite(store.restaurant, favoriteRestaurant)
    }

    override fun removeFavoriteStore(store: RestaurantFilterModel, isNearBy: Boolean, storeList: List<RestaurantFilterModel>) {
        store.restaurantFavoriteModel?.let { favoritePresenter.removeFavorite(it) }
    }

    override fun onStoreItemClicked(store: RestaurantFilterModel) {
        onViewDetailsClicked(store)
    }
}
