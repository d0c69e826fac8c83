/*
 * Walks from the home screen to the order screen, into the Burgers category and on to a product's
 * details, with the test backend running and the bag left as it is. Each step waits with waitFor,
 * which polls UserDriver.idle until a condition holds and, on timeout, fails with the text of
 * diagnose, a lambda replaced at each stage to describe what is on screen. Views are found by
 * their visible text: findText searches depth-first and clickableWithText climbs to the nearest
 * clickable ancestor.
 */
package com.ralnotra.order

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.app.StartState
import com.ralnotra.app.TestBackend
import com.ralnotra.app.UserDriver
import com.ralnotra.order.activity.OrderActivity
import com.ralnotra.order.activity.OrderProductDetailsActivity
import com.ralnotra.order.fragment.OrderFragment
import com.ralnotra.order.fragment.OrderPLPFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A category's product list from the app's start: on the order screen (opened by the home
 * dashboard's Order button, a restaurant chosen earlier), tapping a menu category lists the
 * category's products from the server stand-in with their prices, and tapping a product opens the
 * product details screen, which shows the product from the stand-in's channel menu.
 */
@RunWith(RobolectricTestRunner::class)
class ProductListFromOrderScreenTest {

    /**
     * Captures the start state when the test instance is built; restored after each test.
     */
    private val start = StartState()

    @After
    fun restoreStartState() = start.restore()

    @Test
    fun aCategoryListsItsProductsAndAProductOpensItsDetails() {
        TestBackend.start()
        // A null product list leaves the bag untouched.
        val order = OrderSteps.orderScreenFromHome(null)
        val wall = order.supportFragmentManager.findFragmentByTag(OrderFragment::class.java.simpleName) as OrderFragment
        // Categories load asynchronously; tapping before any row exists would make
        // clickableWithText throw.
        waitFor { wall.categoriesLayout.childCount > 0 }

        UserDriver.tap(clickableWithText(wall.categoriesLayout, "Burgers"))
        // single() fails if the tap opened no product list fragment or more than one.
        val list = order.supportFragmentManager.fragments.filterIsInstance<OrderPLPFragment>().single()
        val rows = list.requireView().findViewById<RecyclerView>(R.id.plp_recycler_view)
        // Reports row count, adapter count and view-model item types, so a timeout shows whether
        // the data or the layout is behind.
        diagnose = { "rows ${rows.childCount} adapter ${rows.adapter?.itemCount} items ${list.viewModelItems()} texts ${texts(rows)}" }
        waitFor { texts(rows).contains("Classic Burger") && texts(rows).any { it.contains("4.49") } }

        val shown = texts(rows)
        println("product list: $shown")
        assertTrue(shown.containsAll(listOf("Classic Burger", "Double Cheese Burger")))
        assertTrue(shown.any { it.contains("4.49") })
        // Fries belongs to another category; its absence shows the list is filtered to Burgers.
        assertTrue("only the category's products", shown.none { it == "Fries (medium)" })

        UserDriver.tap(clickableWithText(rows, "Double Cheese Burger"))
        val details = UserDriver.nextActivity(order)
        assertTrue(details is OrderProductDetailsActivity)
        // The tapped product's code travels as a String extra.
        assertEquals("101", details!!.intent.getStringExtra("mcd_product"))
        val screen = details.window.decorView as ViewGroup
        diagnose = { "details screen shows ${texts(screen)}" }
        waitFor { texts(screen).contains("Double Cheese Burger") }
    }

    private var diagnose: () -> String = { "" }

    /**
     * Up to 100 rounds of idle and a 100 ms sleep, about 10 s, then one last idle and check so the
     * failure message reflects the final state.
     */
    private fun waitFor(condition: () -> Boolean) {
        for (i in 0 until 100) {
            UserDriver.idle()
            if (condition()) return
            Thread.sleep(100)
        }
        UserDriver.idle()
        assertTrue("waited 10 s: ${diagnose()}", condition())
    }

    /**
     * Reads the private viewModel field by reflection and lists its items' class names, or null if
     * the field or its items are null; used only for diagnostics.
     */
    private fun OrderPLPFragment.viewModelItems(): Any? =
        javaClass.getDeclaredField("viewModel").apply { isAccessible = true }.get(this)
            ?.let { (it as com.ralnotra.plpredesign.viewmodels.PLPViewModel).items?.map { item -> item.javaClass.simpleName } }

    private fun clickableWithText(group: ViewGroup, text: String): View {
        var view: View = findText(group, text) ?: throw AssertionError("\"$text\" not shown in ${texts(group)}")
        // Text views inside rows are often not clickable themselves; the climb stops at the first
        // clickable ancestor, or at the root if none is.
        while (!view.isClickable && view.parent is View) view = view.parent as View
        return view
    }

    private fun findText(group: ViewGroup, text: String): View? {
        for (i in 0 until group.childCount) {
            val child = group.getChildAt(i)
            // The whole text must match exactly; the first match in depth-first order wins.
            if (child is TextView && child.text.toString() == text) return child
            if (child is ViewGroup) findText(child, text)?.let { return it }
        }
        return null
    }

    /**
     * Hidden children and their subtrees are skipped; TextView texts are gathered recursively,
     * which includes buttons since they extend TextView.
     */
    private fun texts(group: ViewGroup): List<String> = (0 until group.childCount).map { group.getChildAt(it) }
        .filter { it.visibility == View.VISIBLE }
        .flatMap { if (it is TextView) listOf(it.text.toString()) else if (it is ViewGroup) texts(it) else emptyList() }
}
