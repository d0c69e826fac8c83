package com.ralnotra.oneappdelivery

import android.content.Intent
import android.webkit.WebView
import com.ralnotra.app.StartState
import com.ralnotra.app.UserDriver
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.oneappdelivery.activity.UberAddressActivity
import com.ralnotra.oneappdelivery.fragment.UberAddressFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The delivery partner's address entry, as the app routes to it in a market without flex delivery
 * (config_build.json ships flex delivery, whose address screen is FlexUberAddressActivity): the
 * screen hosts the address page fragment, which loads the configured address page.
 */
@RunWith(RobolectricTestRunner::class)
class UberAddressPageTest {

    private val start = StartState()

    @After
    fun tearDown() = start.restore()

    @Test
    fun theAddressEntryLoadsTheConfiguredAddressPage() {
        val home = UserDriver.startHome()
        AppConfigurationManager.getInstance().loadConfiguration("""{"ordering": {"delivery": {"oneAppDelivery": {"isFlex": null}}}}""")
        DataSourceHelper.getOneApDeliveryModuleInteractor().launch("UBER_ADDRESS_ENTRY", Intent(), home, -1,
            AppCoreConstants.AnimationType.ENTER_SLIDE_IN_RIGHT_EXIT_SLIDE_OUT_LEFT)

        val screen = UserDriver.nextActivity(home) as UberAddressActivity

        val fragment = screen.supportFragmentManager.fragments.filterIsInstance<UberAddressFragment>().single()
        val page = fragment.requireView().findViewById<WebView>(com.ralnotra.mcdcoreapp.R.id.main_webview)
        assertEquals("http://localhost:8080/pages/delivery-address", shadowOf(page).lastLoadedUrl)
    }
}
