package com.ralnotra.orderv2.ui.datasource

/**
 * The restaurant menu data source of the order screens.
 */
interface RestaurantMenuDataSource
