package com.ralnotra.orderv2.recentAndFav

import android.Manifest
import android.app.Application
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.restaurant.helpers.RestaurantModuleImplementation
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The recent & favourites screen skips the restaurant fetch for pickup while the location
 * permission is still required: it is required until the guest grants it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocationPermissionRequiredTest {

    @Test
    fun requiredUntilGranted() {
        val app = RuntimeEnvironment.getApplication()
        ApplicationContext.setContext(app, false)
        val restaurantModule = RestaurantModuleImplementation()
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        assertTrue(restaurantModule.isLocationPermissionRequired())
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        assertFalse(restaurantModule.isLocationPermissionRequired())
    }
}
