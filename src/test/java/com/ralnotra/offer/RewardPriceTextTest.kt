/*
 * Checks the reward's price line and its spoken text under the default configuration, then again
 * under a loaded configuration that hides the discount price and nutrition.
 */
package com.ralnotra.offer

import android.app.Application
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.offer.orderv2.utils.PriceHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RewardPriceTextTest {

    /**
     * Removes both configuration sections the test loads, so the hidden-price settings do not leak
     * into later tests that share the configuration singleton.
     */
    @After
    fun tearDown() {
        AppConfigurationManager.getInstance().getConfigMap().remove("loyalty")
        AppConfigurationManager.getInstance().getConfigMap().remove("user_interface")
    }

    @Test
    fun theRewardShowsBothPricesAndCaloriesUnlessTheConfigurationHidesThem() {
        assertEquals("$5.00  $3.00  250 Cal", PriceHelper.getPriceCaloriesTextForDetail("$5.00", "$3.00", "250 Cal"))
        assertEquals("was $5.00 now $3.00 250 calories",
            PriceHelper.getTextOfAccessibilityForReward("$5.00", "$3.00", "250", RuntimeEnvironment.getApplication()).trim())

        AppConfigurationManager.getInstance().loadConfiguration(
            """{"loyalty":{"reward":{"hideLoyaltyDiscountPrice":true}},"user_interface":{"order":{"display_nutrition":false}}}"""
        )
        // With both flags set, only the second price argument remains: no first price, no calories
        // and no separating spaces.
        assertEquals("$3.00", PriceHelper.getPriceCaloriesTextForDetail("$5.00", "$3.00", "250 Cal"))
    }
}
