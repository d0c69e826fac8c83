/*
 * Keeps the stores in a field and redraws from it, so showStores works whether or not the view
 * exists yet. Before onViewCreated, render returns early and the stored list is drawn once the
 * view is made; after it, the list is redrawn at once. Each render installs a new
 * MultiStoreListAdapter. Of the adapter's callbacks, only onStoreSelected acts, and it passes the
 * store to a StoreSelectionActivity host.
 */
package com.ralnotra.restaurant.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.restaurant.R
import com.ralnotra.restaurant.activity.StoreSelectionActivity
import com.ralnotra.restaurant.adapter.MultiStoreListAdapter
import com.ralnotra.restaurant.listener.MultiStoreListItemClickListener
import com.ralnotra.restaurant.model.RestaurantFilterModel

/**
 * The store list in the store selection's bottom sheet. A tap on a store picks it; with no stores
 * it says so.
 */
class StoreListTabFragment : Fragment(), MultiStoreListItemClickListener {

    private var stores: List<Restaurant> = emptyList()
    private var storeList: RecyclerView? = null
    private var emptyText: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_store_list_tab, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        storeList = view.findViewById<RecyclerView>(R.id.store_list_recycler).apply {
            layoutManager = LinearLayoutManager(requireContext())
        }
        emptyText = view.findViewById(R.id.store_list_empty)
        render()
    }

    fun showStores(filtered: List<RestaurantFilterModel>) {
        // Only the restaurants are kept, and the filter models' other data is dropped.
        stores = filtered.map { it.restaurant }
        render()
    }

    /**
     * Answers from the last stores given, even while no view exists.
     */
    fun isEmpty(): Boolean = stores.isEmpty()

    /** A tap on the collapsed sheet while no stores are shown reads out why the list is empty. */
    fun handleCollapsedClick() {
        // Does nothing before the view is found, and reads out whatever text the empty view
        // currently holds.
        emptyText?.let { it.announceForAccessibility(it.text) }
    }

    private fun render() {
        val list = storeList ?: return
        list.adapter = MultiStoreListAdapter(requireContext(), stores, this, null, false)
        // The empty message shows exactly when there are no stores, and it is set again on every
        // render.
        emptyText?.visibility = if (stores.isEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Taps on a row or its views do nothing here, because a pick arrives through onStoreSelected.
     */
    override fun onStoreItemViewClick(view: View, position: Int, store: Restaurant) {}

    override fun onStoreItemClick(position: Int, store: Restaurant, viewHolder: MultiStoreListAdapter.MultiStoreViewHolder) {}

    /**
     * When the host is not a StoreSelectionActivity, the pick is dropped.
     */
    override fun onStoreSelected(position: Int, store: Restaurant) {
        (activity as? StoreSelectionActivity)?.onOrderHereSelected(store)
    }
}
