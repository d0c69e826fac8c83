/*
 * Checks the legal redemption text that DealDetailViewModel builds for a deal with no campaign
 * limit, 2 uses a day, 3 uses so far and 1 today. The tests differ only in the configured deals
 * expiryDateFormat, month first or day first, and expect only the date after "as of" to change
 * order. Both the application context and the configuration are set globally, so StartState is
 * taken when the class is built and restored after each test.
 */
package com.ralnotra.offer

import com.ralnotra.app.StartState
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.model.Deal
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.DateUtil
import com.ralnotra.offer.viewmodel.DealDetailViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DealRedemptionTextTest {

    private val start = StartState()

    @After
    fun restoreStartState() = start.restore()

    @Test
    fun recurringDealTellsItsLimitsAndUses() {
        // The two tests swap the first two getCurrentDayType arguments, 16 and 15, to follow the
        // swapped order of the format, and keep 17 last.
        val date = "${DateUtil.getCurrentDayType(16)}/${DateUtil.getCurrentDayType(15)}/${DateUtil.getCurrentDayType(17)}"
        // The trailing newline is part of the text the view model returns.
        assertEquals("Unlimited uses Up to 2 times a day Used 3 times as of $date Used 1 times today\n", redemptionText("MM/dd/yyyy"))
    }

    @Test
    fun dayFirstDateFormatKeepsTodaysUses() {
        val date = "${DateUtil.getCurrentDayType(15)}/${DateUtil.getCurrentDayType(16)}/${DateUtil.getCurrentDayType(17)}"
        assertEquals("Unlimited uses Up to 2 times a day Used 3 times as of $date Used 1 times today\n", redemptionText("dd/MM/yyyy"))
    }

    /** The legal text of a deal used 3 times, once today, with no campaign limit and 2 a day, under the given expiry date format. */
    private fun redemptionText(expiryDateFormat: String): String {
        val app = RuntimeEnvironment.getApplication()
        // The context is set before the configuration is loaded and the view model is built, since
        // both are read through it.
        ApplicationContext.setContext(app, false)
        AppConfigurationManager.getInstance().loadConfiguration("""{"user_interface":{"deals":{"expiryDateFormat":"$expiryDateFormat"}}}""")
        val deal = Deal().apply {
            // A campaign limit of 0 is what the text shows as "Unlimited uses".
            maxRedemptionQuantity = 0
            maxRedemptionQuantityPerDay = 2
            totalRedemptionQuantity = 3
            currentDayRedemptionQuantity = 1
        }
        return DealDetailViewModel(app).getRedemptionText(deal)
    }
}
