/*
 * Starts the shared deal control timer from a five-minute configuration, then shows the deal
 * control fragment over a bare AppCompatActivity and checks its bottom label. It then enables
 * deals and checks that the fragment has removed itself. The helper is a shared instance and the
 * configuration map outlives the test, so @After removes the user_interface entry that was loaded.
 */
package com.ralnotra.offer

import android.app.Application
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.core.LocalCacheManagerImpl
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.offer.fragment.DealControlFragment
import com.ralnotra.offer.util.DealControlHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The deal control sheet tells the minutes until deals are back, and closes once they are. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DealControlSheetTest {

    @After
    fun tearDown() {
        // Removing the whole user_interface key drops the dealControl settings loaded in the test,
        // so later tests read no deal control configuration.
        AppConfigurationManager.getInstance().getConfigMap().remove("user_interface")
    }

    @Test
    fun theSheetCountsMinutesAndClosesWhenDealsAreBack() {
        // The context and local cache are set before the helper is fetched and its timer started.
        ApplicationContext.setContext(RuntimeEnvironment.getApplication(), false)
        DataSourceHelper.setLocalCacheManagerDataSource(LocalCacheManagerImpl())
        AppConfigurationManager.getInstance().loadConfiguration("""{"user_interface":{"dealControl":{"enabled":true,"timerDurationInMinutes":5}}}""")
        val helper = DealControlHelper.getSharedInstance()
        // The timer starts before the sheet exists, so the sheet reads a countdown that is already
        // running.
        helper.startDealControlTimer()

        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup so that the fragment's AppCompat views can inflate in a
        // plain test activity.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        val host = controller.setup().get()
        val sheet = DealControlFragment()
        // commitNow adds the dialog fragment synchronously; idling the main looper then runs any
        // work it posted, so the dialog and its labels are in place before they are read.
        host.supportFragmentManager.beginTransaction().add(sheet, "dealControl").commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        // The time left (just under 5 minutes) is told in whole minutes, not milliseconds.
        val bottom = sheet.dialog!!.findViewById<McDTextView>(R.id.dealDetailScreenDealControlHalfSheetLabelBottomTextView)
        // The expected text is built from the same string resource, so only the minutes argument
        // is tested, not the wording.
        assertEquals(host.getString(R.string.deal_control_disabled_label_bottom_0, "5 minutes"), bottom.text.toString())

        helper.enableDeals()
        // updateTextCycle is called directly instead of waiting for a tick; with deals enabled it
        // closes the sheet, and idling lets the removal finish so isAdded turns false.
        sheet.updateTextCycle()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(sheet.isAdded)
    }
}
