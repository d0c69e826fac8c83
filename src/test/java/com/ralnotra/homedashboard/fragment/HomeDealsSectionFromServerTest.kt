package com.ralnotra.homedashboard.fragment

import android.os.Looper
import android.view.View
import com.ralnotra.app.StartState
import com.ralnotra.app.TestBackend
import com.ralnotra.app.UserDriver
import com.ralnotra.app.UserDriver.find
import com.ralnotra.app.UserDriver.shown
import com.ralnotra.offer.activity.DealsActivity
import com.ralnotra.offer.activity.OfferRewardBonusDetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The home dashboard's deals section from the app's start (a guest, guest deals on): it lists the
 * guest deals that the stand-in serves from its seed, each card with its end date, and a deal's card
 * opens the deal's detail.
 */
@RunWith(RobolectricTestRunner::class)
class HomeDealsSectionFromServerTest {

    private val start = StartState()

    @Before
    fun setUp() {
        TestBackend.start()
    }

    @After
    fun tearDown() = start.restore()

    @Test
    fun theDealsSectionListsTheServedDealsAndACardOpensItsDetail() {
        val home = UserDriver.startHome()
        val section = { home.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<HomeDealFragment>().single().requireView() }
        waitFor { shown(section()).contains("\$1 Coffee") }
        val deals = shown(section()).filter { it == "Free Fries with any burger" || it == "\$1 Coffee" || it.startsWith("Expires on") }
        // Each card with its own end date (HomeDealAdapter: month/day/year), the sooner first.
        assertEquals(listOf("\$1 Coffee", "Expires on 06/30/2027", "Free Fries with any burger", "Expires on 12/31/2027"), deals)

        var card = find(section(), "Free Fries with any burger")!!
        while (!card.isClickable) card = card.parent as View
        UserDriver.tap(card)
        val list = UserDriver.nextActivity(home)!!
        assertTrue("the card opened $list", list is DealsActivity)
        waitFor { shadowOf(list).peekNextStartedActivity() != null }
        val detail = UserDriver.nextActivity(list) as OfferRewardBonusDetailActivity
        val texts = shown(detail.window.decorView)
        assertTrue(texts.toString(), texts.contains("Free Fries with any burger"))
        assertTrue(texts.toString(), texts.contains("Expires on 12/31/2027"))
    }

    private fun waitFor(done: () -> Boolean) {
        for (i in 1..100) {
            if (done()) return
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        }
        throw AssertionError("not shown in time")
    }
}
