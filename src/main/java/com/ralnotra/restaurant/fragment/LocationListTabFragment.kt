package com.ralnotra.restaurant.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.fragment.app.Fragment
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.restaurant.R
import com.ralnotra.restaurant.util.RestaurantStatusUtil

/**
 * The list tab of the restaurant search: one row a store, its address line.
 */
class LocationListTabFragment : Fragment() {

    private var restaurants: List<Restaurant> = emptyList()
    private var adapter: ArrayAdapter<String>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_location_list_tab, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val listAdapter = ArrayAdapter<String>(requireContext(), android.R.layout.simple_list_item_1)
        adapter = listAdapter
        view.findViewById<ListView>(R.id.location_list).adapter = listAdapter
        showRestaurants(restaurants)
    }

    override fun onDestroyView() {
        adapter = null
        super.onDestroyView()
    }

    fun showRestaurants(stores: List<Restaurant>) {
        restaurants = stores
        adapter?.let { listAdapter ->
            listAdapter.clear()
            listAdapter.addAll(stores.map { RestaurantStatusUtil.getAddressLine(it) })
        }
    }
}
