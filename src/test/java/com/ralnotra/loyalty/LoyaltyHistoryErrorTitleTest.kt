/*
 * Starts the home screen, asks the deal-loyalty interactor to launch the points history, then
 * polls the history screen until the error container inside its full error layout is shown. It
 * then checks that card's title and subheader against the screen's own string resources.
 */
package com.ralnotra.loyalty

import android.view.View
import android.widget.TextView
import com.ralnotra.app.UserDriver
import com.ralnotra.loyalty.dashboard.R
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The points history whose balance and history both fail to load shows its error card with a title. */
@RunWith(RobolectricTestRunner::class)
class LoyaltyHistoryErrorTitleTest {

    @Test
    fun bothPartsFailingShowTheErrorCardWithItsTitle() {
        val home = UserDriver.startHome()
        DataSourceHelper.getDealLoyaltyModuleInteractor().launchLoyaltyHistory(home)
        val history = UserDriver.nextActivity(home)!!
        var card: View? = null
        // Up to 100 rounds of 50 ms sleep plus UserDriver.idle, about five seconds in all, with an
        // early exit once the card is shown. A card that never appears leaves null and fails at
        // the `!!` below.
        for (i in 1..100) {
            Thread.sleep(50)
            UserDriver.idle()
            card = history.findViewById<View>(R.id.fullErrorLayout)?.findViewById(R.id.errorContainer)
            if (card?.isShown == true) break
        }
        assertEquals(history.getString(R.string.loyalty_history_error_title), card!!.findViewById<TextView>(R.id.loyaltyHistoryErrorTitleText).text.toString())
        assertEquals(history.getString(R.string.sorry_unable_to_load_points_balance_and_points_history),
            card.findViewById<TextView>(R.id.loyaltyHistoryErrorSubHeader).text.toString())
    }
}
