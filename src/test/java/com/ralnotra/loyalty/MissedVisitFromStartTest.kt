package com.ralnotra.loyalty

import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.view.menu.MenuView
import com.ralnotra.androidsdk.offer.OfferManager
import com.ralnotra.app.StartState
import com.ralnotra.app.TestBackend
import com.ralnotra.app.UserDriver
import com.ralnotra.app.UserDriver.views
import com.ralnotra.loyalty.dashboard.R
import com.ralnotra.loyalty.dashboard.activity.DealsLoyaltyDashboardActivity
import com.ralnotra.loyalty.dashboard.activity.LogMissedVisitActivity
import kotlinx.coroutines.InternalCoroutinesApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.util.concurrent.Callable
import java.util.concurrent.Executors

/**
 * A signed-in customer logs a missed visit from the app's start (More > Add points from receipt,
 * the row that config_build.json ships), joining the rewards on the way. An order number that is not two digits is
 * refused on its field and nothing is sent; corrected, the receipt's restaurant, order number, total,
 * date and time go to the stand-in, which adds the visit's points, and the thank-you page shows. Its
 * Got it leaves it (back to the emptied form); once the screens are closed, the Rewards & Deals tab
 * shows the visit's 650 (the receipt screens had read the balance, 0, before).
 */
// The screen's class is marked with the coroutines library's internal-API annotation.
@OptIn(InternalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class MissedVisitFromStartTest {

    private val start = StartState()

    @Before
    fun signedIn() {
        TestBackend.signIn("Liv")
    }

    @After
    fun tearDown() = start.restore()

    @Test
    fun aReceiptsVisitEarnsItsPoints() {
        val home = UserDriver.startHome()
        UserDriver.tap(tab(home, MORE_TAB))
        val more = UserDriver.nextActivity(home)!!
        UserDriver.tap(shown(more.window.decorView, more.getString(R.string.log_missed_visit)).parent as View)
        val visit = UserDriver.nextActivity(more) as LogMissedVisitActivity
        // Not yet joined: the intro's button, then Join now.
        UserDriver.tap(visit.findViewById(R.id.logAMissedVisitIntroScreenBottomButton))
        UserDriver.tap(visit.findViewById(com.ralnotra.mcdcoreapp.R.id.loyaltySplashInterrupterBtnAgree))
        awaitTrue(visit) { visit.findViewById<View>(R.id.logAMissedVisitEnterReceiptDetailsButton)?.let { it.isShown && it.height > 0 } == true }
        UserDriver.tap(visit.findViewById(R.id.logAMissedVisitEnterReceiptDetailsButton))

        // A visit of 6.50 at restaurant 1002, on the day and time that the pickers offer.
        UserDriver.type(visit.findViewById<EditText>(R.id.logAMissedVisitReceiptEntryRestaurantNumberEditText), "1002")
        UserDriver.type(visit.findViewById<EditText>(R.id.logAMissedVisitReceiptEntryOrderNumberEditText), "7")
        UserDriver.type(visit.findViewById<EditText>(R.id.logAMissedVisitReceiptEntryOrderTotalEditText), "6.50")
        UserDriver.tap(visit.findViewById(R.id.logAMissedVisitReceiptEntryVisitDateEditText))
        confirm(ShadowDialog.getLatestDialog() as DatePickerDialog)
        UserDriver.tap(visit.findViewById(R.id.logAMissedVisitReceiptEntryVisitTimeEditText))
        confirm(ShadowDialog.getLatestDialog() as TimePickerDialog)
        UserDriver.tap(visit.findViewById(R.id.logAMissedVisitReceiptEntrySubmitButton))
        shown(visit.window.decorView, visit.getString(R.string.incorrect_order_number))
        assertEquals(0, points())

        UserDriver.type(visit.findViewById<EditText>(R.id.logAMissedVisitReceiptEntryOrderNumberEditText), "17")
        UserDriver.tap(visit.findViewById(R.id.logAMissedVisitReceiptEntrySubmitButton))
        awaitTrue(visit) { visit.findViewById<View>(R.id.logAMissedVisitThankYouScreenGotItButton)?.isShown == true }
        // Got it leaves the thank-you page, as its close does (back to the emptied form); back closes the screens.
        UserDriver.tap(visit.findViewById(R.id.logAMissedVisitThankYouScreenGotItButton))
        awaitTrue(visit) { visit.findViewById<View>(R.id.logAMissedVisitThankYouScreenGotItButton) == null }
        assertEquals("", visit.findViewById<EditText>(R.id.logAMissedVisitReceiptEntryOrderNumberEditText).text.toString())
        for (step in 1..3) if (!visit.isFinishing) UserDriver.pressBack(visit)
        awaitTrue(visit) { visit.isFinishing }
        // Back to Rewards & Deals: the points are asked for again, 6.50 at the seed's 100 points a unit.
        UserDriver.tap(tab(more, REWARDS_AND_DEALS_TAB))
        val updated = UserDriver.nextActivity(more) as DealsLoyaltyDashboardActivity
        awaitTrue(updated) { updated.findViewById<TextView>(R.id.point_balance)?.text.toString() == "650" }
    }

    /** The customer's points as the stand-in counts them. */
    private fun points(): Int =
        Executors.newSingleThreadExecutor().submit(Callable { OfferManager.getInstance().fetchPointsInfo(true).blockingGet().totalPoints }).get()

    /** The bottom bar's tab. */
    private fun tab(screen: Activity, id: Int): View =
        views(screen.window.decorView).first { it is MenuView.ItemView && it.itemData?.itemId == id && it.isShown }

    /** A picker's OK, as a finger taps it. */
    private fun confirm(dialog: AlertDialog) = UserDriver.tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE))

    private fun shown(root: View, text: String): TextView {
        var found: TextView? = null
        awaitTrue(root) { found = views(root).filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.toString() == text }; found != null }
        return found!!
    }

    /** Waits for the condition; when it is not met, says what the screen shows. */
    private fun awaitTrue(screen: Any, condition: () -> Boolean) {
        for (i in 1..100) {
            if (condition()) return
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        val root = if (screen is Activity) screen.window.decorView else screen as View
        throw AssertionError("not reached; shown: " + views(root).filterIsInstance<TextView>().filter { it.isShown }.map { it.text })
    }

    private companion object {
        const val MORE_TAB = 7
        const val REWARDS_AND_DEALS_TAB = 9
    }
}
