package com.ralnotra.restaurant.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.restaurant.R
import com.ralnotra.restaurant.util.RestaurantStatusUtil

/**
 * The map of the restaurant screens. No map renderer runs in this build: the fragment's view is a
 * plain panel that names the store the map centers on and how many stores it shows. Once its view
 * is ready it counts as loaded: the host (a [RestaurantMapInterface]) loads the stores around its
 * location and then hears that the map is loaded.
 */
class StoreMapFragment : Fragment() {

    /**
     * What a screen that holds the map does for it.
     */
    interface RestaurantMapInterface {
        fun onMapLoaded()

        fun launchHomeScreen()

        fun getAllStoresInCurrentLocation(isLocatorClick: Boolean)

        fun setStoresInCurrentLocation(isFromMenuCountryInfo: Boolean)
    }

    private var restaurants: List<Restaurant> = emptyList()
    private var centeredRestaurant: Restaurant? = null
    private var centerView: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_store_map, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        centerView = view.findViewById(R.id.store_map_center)
        refresh()
        val host = activity as? RestaurantMapInterface
        if (host != null) {
            host.getAllStoresInCurrentLocation(false)
            host.onMapLoaded()
        }
    }

    override fun onDestroyView() {
        centerView = null
        super.onDestroyView()
    }

    /**
     * The stores the map shows; the first one is centered unless a store was centered already.
     */
    fun showRestaurants(stores: List<Restaurant>) {
        restaurants = stores
        if (centeredRestaurant == null || stores.none { it.id == centeredRestaurant?.id }) {
            centeredRestaurant = stores.firstOrNull()
        }
        refresh()
    }

    fun centerOnRestaurant(restaurant: Restaurant?) {
        if (restaurant != null) {
            centeredRestaurant = restaurant
            refresh()
        }
    }

    /**
     * Draws the panel again from the stores and the centered one.
     */
    fun refresh() {
        val view = centerView ?: return
        val centered = centeredRestaurant
        view.text = if (centered == null) {
            getString(R.string.store_map_no_store)
        } else {
            getString(R.string.store_map_center, RestaurantStatusUtil.getAddressLine(centered), restaurants.size)
        }
    }
}
