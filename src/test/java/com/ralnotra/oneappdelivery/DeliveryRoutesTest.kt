/*
 * Calls OneAppDeliveryModuleImplementation.launch with a route name from a plain activity, then
 * reads which activity was started, if any. The address route is checked twice: once after loading
 * configuration with isFlex true, and once with isFlex set to null. StartState restores the
 * starting state after the test.
 */
package com.ralnotra.oneappdelivery

import android.app.Activity
import android.app.Application
import android.content.Intent
import com.ralnotra.app.StartState
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.oneappdelivery.activity.FlexUberAddressActivity
import com.ralnotra.oneappdelivery.activity.OneAppDeliveryActivity
import com.ralnotra.oneappdelivery.activity.UberAddressActivity
import com.ralnotra.oneappdelivery.util.OneAppDeliveryModuleImplementation
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The one-app delivery module's routes: each name opens its screen, the address route the flex
 * screen where the market has flex delivery (as config_build.json ships it) and the partner's web page
 * screen where it has not, and an unknown name nothing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeliveryRoutesTest {

    private val start = StartState()

    @After
    fun restoreStartState() = start.restore()

    /**
     * Uses a new source activity on every call, so nextStartedActivity reflects only this launch;
     * null means the name started nothing.
     */
    private fun routeTo(name: String): String? {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Passes an empty intent, request code -1 and no animation.
        OneAppDeliveryModuleImplementation().launch(name, Intent(), from, -1, AppCoreConstants.AnimationType.NONE)
        return shadowOf(from).nextStartedActivity?.component?.className
    }

    @Test
    fun routesOpenTheirScreens() {
        assertEquals(OneAppDeliveryActivity::class.java.name, routeTo("ONE_APP_DELIVERY"))
        // An unknown name starts no activity, so routeTo returns null.
        assertNull(routeTo("SOMETHING_ELSE"))

        AppConfigurationManager.getInstance().loadConfiguration(
            """{"ordering": {"delivery": {"enabled": true, "oneAppDelivery": {"isFlex": true}}}}""")
        assertEquals(FlexUberAddressActivity::class.java.name, routeTo("UBER_ADDRESS_ENTRY"))

        AppConfigurationManager.getInstance().loadConfiguration("""{"ordering": {"delivery": {"oneAppDelivery": {"isFlex": null}}}}""")
        assertEquals(UberAddressActivity::class.java.name, routeTo("UBER_ADDRESS_ENTRY"))
    }
}
