/*
 * Calls the engine directly against configuration loaded into the shared AppConfigurationManager,
 * turning each rule's configuration and restaurant facility on in turn to show both are required.
 * The teardown removes the two keys the tests load, so they do not leak into later tests.
 */
package com.ralnotra.order

import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.order.util.CheckInValidationEngine
import io.realm.RealmList
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Check-in rules: table service needs its configured level and the restaurant's facility; the bag
 * fee needs the configuration and the restaurant's facility.
 */
class CheckInValidationTest {

    private val engine = CheckInValidationEngine()

    @After
    fun tearDown() {
        AppConfigurationManager.getConfiguration().removeConfig("user_interface.order.foundational_pod_code")
        AppConfigurationManager.getConfiguration().removeConfig("user_interface.order.bagFee")
    }

    @Test
    fun tableServiceNeedsConfiguredLevelAndFacility() {
        val restaurant = Restaurant().apply { facilities = RealmList("TABLE_SERVICE") }
        // With nothing loaded the level 1 flag is off. Loading pod_tableservice under level1 turns
        // on level 1 only, and isTableServiceEnabled still needs the TABLE_SERVICE facility: a
        // bare Restaurant fails even with the flag passed as true.
        assertFalse(engine.isTableServicePODEnabledAtLevel1())
        AppConfigurationManager.getInstance().loadConfiguration(
            """{"user_interface": {"order": {"foundational_pod_code": {"level1": {"pod_tableservice": 99}}}}}""")
        assertTrue(engine.isTableServicePODEnabledAtLevel1())
        assertFalse(engine.isTableServicePODEnabledAtLevel2())
        assertTrue(engine.isTableServiceEnabled(restaurant, engine.isTableServicePODEnabledAtLevel1()))
        assertFalse(engine.isTableServiceEnabled(restaurant, engine.isTableServicePODEnabledAtLevel2()))
        assertFalse(engine.isTableServiceEnabled(Restaurant(), true))
    }

    @Test
    fun bagFeeNeedsConfigurationAndFacility() {
        val restaurant = Restaurant().apply { facilities = RealmList("BAG_FEE") }
        val configuration = AppConfigurationManager.getConfiguration()
        // The configuration reference is fetched before loading, and the test expects that same
        // reference to report the bag fee as on afterwards.
        assertFalse(engine.isBagFeeEnabled(configuration, restaurant))
        AppConfigurationManager.getInstance().loadConfiguration("""{"user_interface": {"order": {"bagFee": {"isBagFeeEnabled": true}}}}""")
        assertTrue(engine.isBagFeeEnabled(configuration, restaurant))
        assertFalse(engine.isBagFeeEnabled(configuration, Restaurant()))
    }
}
