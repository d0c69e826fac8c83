/*
 * Builds restaurants that list the TABLE_SERVICE facility and asks the table service provider
 * whether each one is zone-based or tag-based. The restaurant helper adds a TABLE_SERVICE area
 * only when asked and gives it one zone only when zoneEnabled is not null.
 */
package com.ralnotra.order

import com.ralnotra.androidsdk.restaurant.network.model.Area
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.androidsdk.restaurant.network.model.ZoneDefinition
import com.ralnotra.order.util.TableServiceManager
import io.realm.RealmList
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** How the table number is sent (zone, tag or plain id) follows the restaurant's table-service data. */
class TableServiceNumberingTest {

    private fun restaurant(area: Boolean, zoneEnabled: Boolean?): Restaurant {
        val restaurant = Restaurant()
        restaurant.facilities = RealmList("TABLE_SERVICE")
        if (area) {
            val tableArea = Area()
            tableArea.areaType = "TABLE_SERVICE"
            // Null leaves the zones unset, a different case from a zone that is present but
            // disabled.
            if (zoneEnabled != null) {
                val zone = ZoneDefinition()
                zone.isEnable = zoneEnabled
                tableArea.zones = RealmList(zone)
            }
            restaurant.areas = RealmList(tableArea)
        }
        return restaurant
    }

    @Test
    fun zoneWinsOverTagAndNoAreaMeansPlainId() {
        val validator = TableServiceManager.getTableServiceProvider()
        val zoned = restaurant(area = true, zoneEnabled = true)
        // An enabled zone makes the restaurant zone-based and not tag-based.
        assertTrue(validator.isZoneBasedTableService(zoned))
        assertFalse(validator.isTagBasedTableService(zoned))

        val disabledZone = restaurant(area = true, zoneEnabled = false)
        // The area is present but its only zone is disabled, so tag-based applies instead.
        assertFalse(validator.isZoneBasedTableService(disabledZone))
        assertTrue(validator.isTagBasedTableService(disabledZone))

        val plain = restaurant(area = false, zoneEnabled = null)
        // No area at all: neither check holds, so the plain id is used.
        assertFalse(validator.isZoneBasedTableService(plain))
        assertFalse(validator.isTagBasedTableService(plain))
    }
}
