package com.ralnotra.order

import android.view.ViewGroup
import android.widget.TextView
import com.ralnotra.app.StartState
import com.ralnotra.app.TestBackend
import com.ralnotra.app.UserDriver
import com.ralnotra.order.activity.OrderActivity
import com.ralnotra.order.fragment.OrderFragment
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
        val order = OrderSteps.orderScreenFromHome(null)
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
