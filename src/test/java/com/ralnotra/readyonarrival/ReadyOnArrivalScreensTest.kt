/*
 * Starts the home screen with UserDriver and opens ready-on-arrival screens the way the app does,
 * through ROACancellationHelper or the order module's launch with a route name, then takes the
 * started activity with nextActivity. The tests check the cancellation heading, that a
 * cancellation without an error type finishes at once, and the tracker's header and fragment host
 * for a guest. They also check the received text for two pod types and that the cancel error
 * dialog shows its texts again after the activity is recreated.
 */
package com.ralnotra.readyonarrival

import android.widget.TextView
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.app.UserDriver
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.order.R
import com.ralnotra.order.activity.OrderReceiptActivity
import com.ralnotra.order.util.ROACancellationHelper
import com.ralnotra.readyonarrival.view.activity.OrderCancellationActivity
import com.ralnotra.readyonarrival.view.activity.OrderConfirmationActivity
import com.ralnotra.readyonarrival.view.fragment.ROACancelOrderErrorDialogFragment
import com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * The ready-on-arrival screens as the app opens them: an order whose release failed opens the
 * cancellation screen with the heading of its error type; the order tracker opens with its header
 * for a guest (no profile).
 */
@RunWith(RobolectricTestRunner::class)
class ReadyOnArrivalScreensTest {

    @Test
    fun aFailedReleaseOpensTheCancellationWithItsHeading() {
        val home = UserDriver.startHome()
        // A release error with code -1, handed over from home, is what opens the cancellation
        // screen here.
        ROACancellationHelper.handleROACancellationReleaseErrorResponse(home, McDException(-1))

        val screen = UserDriver.nextActivity(home) as OrderCancellationActivity

        assertEquals(screen.getString(R.string.roa_order_cancellation_heading),
            screen.findViewById<TextView>(R.id.activity_order_cancellation_tv_header).text.toString())
        assertTrue(screen.findViewById<TextView>(R.id.activity_order_cancellation_tv_header).isShown)
    }

    @Test
    fun withoutAnErrorTypeTheCancellationClosesWithoutShowingAnything() {
        val home = UserDriver.startHome()
        // The empty Intent gives the cancellation screen no error type; request code 7005 and no
        // animation.
        DataSourceHelper.getOrderModuleInteractor().launch("ROA_ORDER_CANCELLATION", Intent(), home, 7005,
            AppCoreConstants.AnimationType.NONE)

        val screen = UserDriver.nextActivity(home)!!

        // The screen finishes itself while starting, so isFinishing is checked instead of any
        // view.
        assertTrue(screen.isFinishing)
    }

    @Test
    fun theOrderTrackerOpensWithItsHeaderForAGuest() {
        val screen = openTracker()

        val fragment = screen.supportFragmentManager.fragments.filterIsInstance<OrderConfirmationFragment>().single()
        // The fragment's baseActivity is the very activity hosting it.
        assertSame(screen, fragment.baseActivity)
        assertEquals(screen.getString(R.string.roa_order_tracker),
            screen.findViewById<TextView>(R.id.toolbarRoaHeaderText).text.toString())
    }

    /** The tracker's views for the order's pod: curbside shows the curbside spot's, table service the table's. */
    @Test
    fun eachPodShowsItsOwnViews() {
        val screen = openTracker()
        val fragment = screen.supportFragmentManager.fragments.filterIsInstance<OrderConfirmationFragment>().single()
        val received = screen.findViewById<TextView>(R.id.orderConfirmationOrderReceivedTextView)

        // Pod type 4 gives the curbside-spot text; 99 is not one of the types tested here and
        // falls back to the paid-order text.
        fragment.podType = 4
        // showPodViews is static and takes the fragment as its first argument; the second is
        // passed as null.
        OrderConfirmationFragment.showPodViews(fragment, null)
        assertEquals(screen.getString(R.string.roa_at_a_curbside_spot_android), received.text.toString())

        fragment.podType = 99
        OrderConfirmationFragment.showPodViews(fragment, null)
        assertEquals(screen.getString(R.string.roa_order_paid), received.text.toString())
    }

    /** The receipt's cancel error, shown when the device rotates, is shown again with its texts. */
    @Test
    fun theCancelErrorIsShownAgainAfterARotation() {
        val receipt = Robolectric.buildActivity(OrderReceiptActivity::class.java).setup()
        ROACancelOrderErrorDialogFragment(40031, "We're preparing your order", "It can't be cancelled.")
            .show(receipt.get().supportFragmentManager, "error")
        UserDriver.idle()

        // recreate() destroys and rebuilds the activity as a rotation does, so the assertion
        // passes only if the restored dialog fragment shows the same two texts.
        receipt.recreate()
        UserDriver.idle()

        // Only the first two shown texts are compared, the heading and then the body; any texts
        // after them are ignored.
        assertEquals(listOf("We're preparing your order", "It can't be cancelled."),
            UserDriver.shownTexts(ShadowDialog.getLatestDialog().window!!.decorView).take(2))
    }

    /** From home, the order tracker as the order module opens it. */
    private fun openTracker(): OrderConfirmationActivity {
        val home = UserDriver.startHome()
        // Opened without a request code (-1) and with false for the last argument.
        DataSourceHelper.getOrderModuleInteractor().launch("ROA_ORDER_CONFIRMATION", Intent(), home, -1, false)
        return UserDriver.nextActivity(home) as OrderConfirmationActivity
    }
}
