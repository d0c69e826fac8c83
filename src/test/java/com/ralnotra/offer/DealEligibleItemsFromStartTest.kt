/*
 * Selects restaurant 1004 and loads its menu on a worker thread, then walks from home's deals
 * section through the deals list and the deal's detail screen to the eligible items sheet. Each
 * wait goes through waitFor, which polls while advancing the main looper's clock, because the
 * screens are filled by requests to TestBackend. StartState's restore runs after the test.
 */
package com.ralnotra.offer

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.androidsdk.ordering.OrderingManager
import com.ralnotra.app.StartState
import com.ralnotra.app.TestBackend
import com.ralnotra.app.UserDriver
import com.ralnotra.app.UserDriver.find
import com.ralnotra.homedashboard.fragment.HomeDealFragment
import com.ralnotra.offer.activity.DealsActivity
import com.ralnotra.offer.activity.OfferRewardBonusDetailActivity
import com.ralnotra.offer.dealdetail.EligibleItemsBottomDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.util.concurrent.Executors

/**
 * A deal's eligible items from the app's start: with a restaurant chosen earlier, the home's deals
 * section opens the deal, whose "View eligible items" lists the products of the stand-in's offer by
 * their names at that restaurant (the offer's Crispy Chicken Sandwich is not sold there, so it is
 * left out); Close closes the sheet.
 */
@RunWith(RobolectricTestRunner::class)
class DealEligibleItemsFromStartTest {

    private val start = StartState()

    @Before
    fun setUp() {
        TestBackend.start()
    }

    @After
    fun tearDown() = start.restore()

    @Test
    fun aDealsEligibleItemsAreItsProductsSoldAtTheChosenRestaurant() {
        // Both SDK calls block through blockingGet on a single worker thread, and get() waits for
        // them and rethrows any failure wrapped in an ExecutionException.
        Executors.newSingleThreadExecutor().submit {
            OrderingManager.getInstance().setCurrentRestaurant(1004).blockingGet()
            OrderingManager.getInstance().loadMenu(1004, true, null).blockingGet()
        }.get()
        val home = UserDriver.startHome()
        // A lambda, so the fragment's current view is looked up again on each poll.
        val section = { home.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<HomeDealFragment>().single().requireView() }
        var card = waitFor { find(section(), "Free Fries with any burger") }
        // Climbs from the text view to its first clickable ancestor, which is the card that gets
        // tapped.
        while (!card.isClickable) card = card.parent as View
        UserDriver.tap(card)
        val list = UserDriver.nextActivity(home) as DealsActivity
        // The list opens the detail screen without a tap, so the test waits until a started
        // activity is recorded before nextActivity builds it.
        waitFor { shadowOf(list).peekNextStartedActivity() }
        val detail = UserDriver.nextActivity(list) as OfferRewardBonusDetailActivity

        UserDriver.tap(detail.findViewById(R.id.offerRewardBonusDetailViewEligibleItemLink))
        // The sheet is a dialog, so it is found as Robolectric's latest dialog rather than among
        // the activity's views.
        val sheet = waitFor { ShadowDialog.getLatestDialog() as? EligibleItemsBottomDialog }
        val items = sheet.findViewById<RecyclerView>(R.id.eligibleBottomSheetDialogItemListView)!!
        // Waits for exactly three items; the offer's product that is not sold at restaurant 1004
        // must not make it four.
        waitFor { items.adapter?.takeIf { it.itemCount == 3 } }
        // The RecyclerView is measured and laid out by hand in a 1000 by 2000 box, so all three
        // rows exist as children before their texts are read.
        items.measure(0, 0)
        items.layout(0, 0, 1000, 2000)
        assertEquals(setOf("Fries (medium)", "Classic Burger", "Double Cheese Burger"),
            (0 until items.childCount).map { (items.getChildAt(it) as TextView).text.toString() }.toSet())
        UserDriver.tap(sheet.findViewById<View>(R.id.eligibleBottomSheetDialogCloseButton)!!)
        assertFalse(sheet.isShowing)
    }

    /**
     * Returns the first non-null result, checking at most 101 times. Between checks it sleeps 50
     * ms and advances the main looper 200 ms, so delayed posts can run; one last check after the
     * loop comes before the failure.
     */
    private fun <T : Any> waitFor(found: () -> T?): T {
        for (i in 1..100) {
            found()?.let { return it }
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        }
        return found() ?: throw AssertionError("not shown in time")
    }
}
