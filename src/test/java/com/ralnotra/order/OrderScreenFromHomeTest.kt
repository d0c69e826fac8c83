package com.ralnotra.order

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ralnotra.androidsdk.ordering.OrderingManager
import com.ralnotra.app.StartState
import com.ralnotra.app.TestBackend
import com.ralnotra.app.UserDriver
import com.ralnotra.app.UserDriver.locationOn
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.order.activity.OrderActivity
import com.ralnotra.order.fragment.OrderFragment
import java.util.concurrent.Executors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The order screen from the app's start: with a restaurant chosen earlier (its menu loaded from the
 * server stand-in), the home dashboard's Order button opens the order screen, whose wall lists the
 * menu's categories in the stand-in's order.
 */
@RunWith(RobolectricTestRunner::class)
class OrderScreenFromHomeTest {

    private val start = StartState()

    @After
    fun restoreStartState() = start.restore()

    @Test
    fun theOrderButtonShowsTheRestaurantsMenuCategories() {
        TestBackend.start()
        locationOn()
        Executors.newSingleThreadExecutor().submit {
            OrderingManager.getInstance().setCurrentRestaurant(1002).blockingGet()
            OrderingManager.getInstance().loadMenu(1002, true, null).blockingGet()
        }.get()
        val home = UserDriver.startHome()
        AppConfigurationManager.getInstance().loadConfiguration("{\"user_interface\":{\"orderingEnabled\":true}}")
        UserDriver.tap(home.findViewById<View>(com.ralnotra.homedashboard.R.id.text_left_button))
        val order = UserDriver.nextActivity(home) as OrderActivity
        val wall = order.supportFragmentManager.findFragmentByTag(OrderFragment::class.java.simpleName) as OrderFragment
        for (i in 0 until 50) {
            UserDriver.idle()
            if (wall.categoriesLayout.childCount > 0) break
            Thread.sleep(100)
        }
        assertEquals(listOf("Burgers", "Breakfast", "Sides", "Drinks"), texts(wall.categoriesLayout))
    }

    private fun texts(group: ViewGroup): List<String> = (0 until group.childCount).map { group.getChildAt(it) }
        .flatMap { if (it is TextView) listOf(it.text.toString()) else if (it is ViewGroup) texts(it) else emptyList() }
}
