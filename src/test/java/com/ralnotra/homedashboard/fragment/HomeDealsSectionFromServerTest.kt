package com.ralnotra.homedashboard.fragment

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ralnotra.app.StartState
import com.ralnotra.app.TestBackend
import com.ralnotra.app.UserDriver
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
 * guest deals that the stand-in serves from its seed, and a deal's card opens the deal's detail.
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
        val deals = shown(section()).filter { it == "Free Fries with any burger" || it == "\$1 Coffee" }
        assertEquals(listOf("Free Fries with any burger", "\$1 Coffee"), deals)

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

    private fun find(view: View, text: String): View? =
        if (view is TextView && view.text.toString() == text) view
        else if (view is ViewGroup) (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else null

    private fun shown(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { shown(view.getChildAt(it)) }
        view is TextView -> listOf(view.text.toString())
        else -> emptyList()
    }
}
