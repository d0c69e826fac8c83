/*
 * Checks how OuterGeoFenceUtil.getRestaurantNavigationType maps the stores inside the boundary to
 * a navigation type, with the second argument false: null or an empty list gives NOT_HERE_YET, one
 * store gives POD_SELECTION, and two give ORDER_MULTI_STORE_SELECTION.
 */
package com.ralnotra.mcdcoreapp.common.util

import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import org.junit.Assert.assertEquals
import org.junit.Test

class OuterGeoFenceUtilTest {

    @Test
    fun navigationTypeFollowsTheNumberOfStoresInTheBoundary() {
        assertEquals("NOT_HERE_YET", OuterGeoFenceUtil.getRestaurantNavigationType(null, false))
        assertEquals("NOT_HERE_YET", OuterGeoFenceUtil.getRestaurantNavigationType(emptyList(), false))
        assertEquals("POD_SELECTION", OuterGeoFenceUtil.getRestaurantNavigationType(listOf(Restaurant()), false))
        assertEquals("ORDER_MULTI_STORE_SELECTION",
            OuterGeoFenceUtil.getRestaurantNavigationType(listOf(Restaurant(), Restaurant()), false))
    }
}
