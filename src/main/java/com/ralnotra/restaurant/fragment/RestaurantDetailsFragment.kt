/*
 * Fills the views that the RestaurantDetailsFragmentExtended base declares, then lets the base
 * draw the services grid and move the deals carousel. The Order here click reads
 * orderHereClickListener only at tap time, so the host may set it any time before a tap; while it
 * is null, a tap does nothing.
 */
package com.ralnotra.restaurant.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.mcdcoreapp.common.util.DataPassUtils
import com.ralnotra.restaurant.R
import com.ralnotra.restaurant.listener.FavoriteUpdateListener
import com.ralnotra.restaurant.listener.OrderHereClickListener
import com.ralnotra.restaurant.util.RestaurantStatusUtil

/**
 * The restaurant details page that RestaurantDetailsActivity shows: the restaurant handed in as
 * the DataPassUtils key "STORE", its address, status and services grid, and "Order here", which
 * goes back to the activity's listener.
 */
class RestaurantDetailsFragment : RestaurantDetailsFragmentExtended() {

    private var orderHereClickListener: OrderHereClickListener? = null
    private var favoriteUpdateListener: FavoriteUpdateListener? = null

    fun setOrderHereClickListener(listener: OrderHereClickListener?) {
        orderHereClickListener = listener
    }

    fun setFavoriteUpdateListener(listener: FavoriteUpdateListener?) {
        favoriteUpdateListener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_restaurant_details, container, false)
        val args = arguments ?: Bundle()
        // The argument holds an int key into DataPassUtils, not the restaurant itself. A missing
        // key, or data that is not a Restaurant, leaves restaurant null.
        restaurant = if (args.containsKey("STORE")) DataPassUtils.getInstance().getData(args.getInt("STORE")) as? Restaurant else null
        scrollView = view.findViewById(R.id.restaurant_details_scroll)
        mAddressLineOne = view.findViewById(R.id.restaurant_details_address_line_one)
        mAddressLineTwo = view.findViewById(R.id.restaurant_details_address_line_two)
        mStoreStatus = view.findViewById(R.id.restaurant_details_status)
        mOrderHere = view.findViewById(R.id.restaurant_details_order_here)
        servicesSection = view.findViewById(R.id.restaurant_details_services)
        dealsViewPager = view.findViewById(R.id.restaurant_details_deals_pager)
        paginationLayout = view.findViewById(R.id.restaurant_details_pagination)
        // Starts as an empty set each time the view is built.
        viewedPositions = HashSet()

        val store = restaurant
        if (store != null) {
            val address = store.address
            mAddressLineOne?.text = address?.addressLine1
            // City and postal code are joined by a space, with nulls skipped. For example,
            // "Springfield" and null give "Springfield", and two nulls give an empty line.
            mAddressLineTwo?.text = listOfNotNull(address?.cityTown, address?.postalZip).joinToString(" ")
            mStoreStatus?.text = RestaurantStatusUtil.getRestaurantStatusForMultipleStoreSelectionScreen(store)
            // The store captured here is the one sent to the listener, even if restaurant is
            // reassigned later.
            mOrderHere?.setOnClickListener { orderHereClickListener?.onOrderHereClick(store) }
            showServiceGridView(view)
        } else {
            // Without a restaurant, the address, status and services stay as laid out, and Order
            // here is hidden.
            mOrderHere?.visibility = View.GONE
        }
        return view
    }

    /** Moves the deals carousel one page: 1 to the next, 2 to the previous. */
    fun scrollCarousel(direction: Int, eventTime: Long) {
        // The direction and event time go to the base's changeCarousalIndex unchanged.
        changeCarousalIndex(direction, eventTime)
    }
}
