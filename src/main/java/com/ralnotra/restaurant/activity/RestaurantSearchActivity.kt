package com.ralnotra.restaurant.activity

/**
 * The restaurant search screen: the map and list of restaurants with their search and filters, as
 * RestaurantSearchExtendedActivity builds them. Its simple name is the one the map's page view is
 * sent for.
 */
open class RestaurantSearchActivity : RestaurantSearchExtendedActivity()
