/*
 * Hosts a StoreMapFragment that shows only the store helper's current restaurant, with a back
 * button and no bottom navigation.
 */
package com.ralnotra.restaurant.activity

import android.os.Bundle
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.restaurant.R
import com.ralnotra.restaurant.fragment.StoreMapFragment

/**
 * The map of the store an order was sent to (the order's current restaurant), opened through the
 * activity factory as "ORDER_SENT_MAP".
 */
class OrderSentMapActivity : McDBaseActivity() {

    private lateinit var mapFragment: StoreMapFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showToolBarBackBtn()
        showBottomNavigation(false)
        mapFragment = StoreMapFragment()
        // commitNow attaches the fragment before showRestaurants runs. With no current restaurant
        // the map gets an empty list.
        supportFragmentManager.beginTransaction()
            .add(R.id.order_sent_map_container, mapFragment)
            .commitNow()
        mapFragment.showRestaurants(listOfNotNull(DataSourceHelper.getStoreHelper().getCurrentRestaurant()))
    }

    override fun getContentPageLayoutId(): Int = R.layout.activity_order_sent_map

    override fun getFragmentContainerId(): Int = R.id.order_sent_map_container

    override fun getNavigationActivity(): String = "ORDER_SENT_MAP"

    /**
     * Changes nothing, so the map container's accessibility stays as it is.
     */
    override fun setAccessibilityModeForFragments(importantForAccessibility: Int) {}
}
