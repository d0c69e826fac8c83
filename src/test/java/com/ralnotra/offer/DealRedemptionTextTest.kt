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
        val app = RuntimeEnvironment.getApplication()
        ApplicationContext.setContext(app, false)
        AppConfigurationManager.getInstance().loadConfiguration("""{"user_interface":{"deals":{"expiryDateFormat":"MM/dd/yyyy"}}}""")
        val deal = Deal().apply {
            maxRedemptionQuantity = 0
            maxRedemptionQuantityPerDay = 2
            totalRedemptionQuantity = 3
            currentDayRedemptionQuantity = 1
        }
        val date = "${DateUtil.getCurrentDayType(16)}/${DateUtil.getCurrentDayType(15)}/${DateUtil.getCurrentDayType(17)}"
        assertEquals("Unlimited uses Up to 2 times a day Used 3 times as of $date Used 1 times today\n",
            DealDetailViewModel(app).getRedemptionText(deal))
    }

    @Test
    fun dayFirstDateFormatKeepsTodaysUses() {
        val app = RuntimeEnvironment.getApplication()
        ApplicationContext.setContext(app, false)
        AppConfigurationManager.getInstance().loadConfiguration("""{"user_interface":{"deals":{"expiryDateFormat":"dd/MM/yyyy"}}}""")
        val deal = Deal().apply {
            maxRedemptionQuantity = 0
            maxRedemptionQuantityPerDay = 2
            totalRedemptionQuantity = 3
            currentDayRedemptionQuantity = 1
        }
        val date = "${DateUtil.getCurrentDayType(15)}/${DateUtil.getCurrentDayType(16)}/${DateUtil.getCurrentDayType(17)}"
        assertEquals("Unlimited uses Up to 2 times a day Used 3 times as of $date Used 1 times today\n",
            DealDetailViewModel(app).getRedemptionText(deal))
    }
}
