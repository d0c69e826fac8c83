/*
 * Checks RestaurantDomainImpl.getFlow on two restaurants that differ only in their facility list.
 */
package com.ralnotra.domain.orders

import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.domain.flows.Flow
import io.realm.RealmList
import org.junit.Assert.assertEquals
import org.junit.Test

/** The ordering flow of a restaurant: ready-on-arrival only where it lists the ROA facility. */
class RestaurantDomainTest {

    /**
     * The facilities go in a RealmList because that is the setter's type. An unmanaged RealmList
     * works without a Realm database.
     */
    private fun restaurantWith(vararg facilities: String) = Restaurant().apply {
        setFacilities(RealmList<String>().apply { addAll(facilities) })
    }

    @Test
    fun aRestaurantWithTheRoaFacilityTakesTheRoaFlowOthersTheFciFlow() {
        val domain = RestaurantDomainImpl()
        // ROA need not come first: WIFI precedes it here, and the flow is still ROA.
        assertEquals(Flow.ROA, domain.getFlow(restaurantWith("WIFI", "ROA")))
        assertEquals(Flow.FCI, domain.getFlow(restaurantWith("WIFI")))
    }
}
