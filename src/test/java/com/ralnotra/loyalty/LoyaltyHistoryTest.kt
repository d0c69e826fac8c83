/*
 * Checks that LoyaltyHistoryMapper.mapGroupedHistory merges expiration groups and orders them by
 * expiry. It loads a loyalty configuration naming the history date format and maps three groups.
 * It then asserts on the merged expiry times, points and labels.
 */
package com.ralnotra.loyalty

import android.app.Application
import com.ralnotra.androidsdk.offer.network.model.ExpirationGroupedHistory
import com.ralnotra.androidsdk.offer.network.model.GroupedTransactionHistory
import com.ralnotra.loyalty.dashboard.mapper.LoyaltyHistoryMapper
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import io.realm.RealmList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoyaltyHistoryTest {

    /**
     * AppConfigurationManager is reached through getInstance, so the loaded loyalty entry would
     * otherwise stay for later tests in the same process.
     */
    @After
    fun forgetConfiguration() {
        AppConfigurationManager.getInstance().getConfigMap().remove("loyalty")
    }

    private fun group(expiry: Long, date: String, points: Int) = ExpirationGroupedHistory().apply {
        expiryDate = expiry
        expiryDateStr = date
        numberOfTransactions = 1
        this.points = points
    }

    @Test
    fun pointsExpiringTogetherAreOneGroupEarliestFirst() {
        ApplicationContext.setContext(RuntimeEnvironment.getApplication(), false)
        AppConfigurationManager.getInstance().loadConfiguration(
            """{"loyalty":{"reward":{"showHistoryExpirationDateFormat":"MM/dd/yyyy"}}}"""
        )
        val history = GroupedTransactionHistory()
        // The first and third expiries are in seconds and the second is in milliseconds. The
        // expected output has 1_900_000_000 scaled to 1_900_000_000_000, merging with the second
        // group, so 100 + 50 gives 150.
        history.expirationGroupedHistory = RealmList(
            group(1_900_000_000L, "03/17/2030", 100),
            group(1_900_000_000_000L, "03/17/2030", 50),
            group(1_600_000_000L, "09/13/2020", 20)
        )

        val groups = LoyaltyHistoryMapper().mapGroupedHistory(history).mcDExpirationGroupedHistoryList

        // Ascending order: 1_600_000_000 becomes 1_600_000_000_000 and comes first, with its 20
        // points.
        assertEquals(listOf(1_600_000_000_000L, 1_900_000_000_000L), groups.map { it.expiryDate })
        assertEquals(listOf(20, 150), groups.map { it.points })
        // The earlier group is expected to read "Expired on" and the later one "Expires on", each
        // followed by its date string.
        assertEquals("Expired on 09/13/2020", groups[0].expiryDateString)
        assertEquals("Expires on 03/17/2030", groups[1].expiryDateString)
    }
}
