/*
 * Starts the test backend and asks StoreHelper for restaurant 1002's details and day parts,
 * holding the two listeners only through weak references. It then polls UserDriver.idle every 50
 * ms, for up to 60 s, until both answers arrive. Both answers must carry id 1002, and after twenty
 * garbage collection rounds each weak reference must be cleared, which happens only if nothing
 * else still references the listeners.
 */
package com.ralnotra.order.util

import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.app.StartState
import com.ralnotra.app.TestBackend
import com.ralnotra.app.UserDriver
import com.ralnotra.mcdcoreapp.listeners.McDListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.ref.WeakReference

/**
 * A restaurant's details and day parts fetched from the stand-in for a screen: once answered, the
 * helper (kept for the app's life) lets go of the screen's listener.
 */
@RunWith(RobolectricTestRunner::class)
class StoreHelperTest {

    private val start = StartState()

    @After
    fun restoreStartState() = start.restore()

    @Test
    fun anAnsweredFetchLetsGoOfItsListener() {
        TestBackend.start()
        val answers = mutableListOf<Restaurant?>()
        val listeners = listOf(fetch(answers) { id, listener -> StoreHelper.getRestaurantDetails(id, listener) },
            fetch(answers) { id, listener -> StoreHelper.fetchDayPartForRestaurant(id, listener) })
        // 60 seconds in nanoseconds; the loop ends earlier once two answers are in.
        val end = System.nanoTime() + 60_000_000_000L
        while (answers.size < 2 && System.nanoTime() < end) {
            UserDriver.idle()
            Thread.sleep(50)
        }
        // Checked before collection, so a timeout shows up as fewer than two ids.
        assertEquals(listOf(1002L, 1002L), answers.map { it?.id })
        // System.gc is only a request; repeating it with pauses gives the collector several
        // chances.
        repeat(20) {
            System.gc()
            Thread.sleep(50)
        }
        assertEquals(listOf(null, null), listeners.map { it.get() })
    }

    private fun fetch(answers: MutableList<Restaurant?>, call: (Int, McDListener<Restaurant>) -> Unit): WeakReference<McDListener<Restaurant>> {
        // Once fetch returns, the test holds this listener only through the weak reference.
        val listener = McDListener<Restaurant> { restaurant, _, _ -> answers.add(restaurant) }
        call(1002, listener)
        return WeakReference(listener)
    }
}
