/*
 * Runs DealFilterInterfaceImpl on plain Deal objects under a plain JUnit runner. One test checks
 * which deals removeFilteredOffers drops and logs, then which ones applyDealFilters drops as well.
 * The other test checks how removeRestrictedOffers treats delivery deals, before and after
 * delivery is enabled in the configuration.
 */
package com.ralnotra.offer.presenter

import com.ralnotra.androidsdk.offer.network.model.OfferAudit
import com.ralnotra.mcdcoreapp.common.model.Deal
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import java.util.Date

class DealFilterInterfaceImplTest {

    private val filter = DealFilterInterfaceImpl()

    @After
    fun forgetConfiguration() {
        AppConfigurationManager.getInstance().getConfigMap().remove("user_interface")
    }

    /**
     * Every deal starts visible; setUp runs last, so a test can still turn isVisible off.
     */
    private fun deal(id: Long, setUp: Deal.() -> Unit = {}): Deal {
        val deal = Deal()
        deal.offerId = id
        deal.isVisible = true
        deal.setUp()
        return deal
    }

    @Test
    fun outdatedAndUsedUpDealsAreFilteredWithAnAuditEntryHiddenOnesOnlyLeaveTheListLockedOnesStay() {
        // Deal 1 expired at the epoch; 2 and 3 reached their total and daily caps; 4 has
        // redemptions but no cap set; 5 is hidden; 6 is locked.
        val deals = mutableListOf(
            deal(1) { localValidThrough = Date(0) },
            deal(2) { maxRedemptionQuantity = 2; totalRedemptionQuantity = 2 },
            deal(3) { maxRedemptionQuantityPerDay = 1; currentDayRedemptionQuantity = 1 },
            deal(4) { totalRedemptionQuantity = 5 },
            deal(5) { isVisible = false },
            deal(6) { isLocked = true },
        )
        val audits = ArrayList<OfferAudit>()

        filter.removeFilteredOffers(deals, audits)

        assertEquals(listOf(4L, 5L, 6L), deals.map { it.offerId })
        // Each dropped deal gets one audit entry, in list order; only the first entry's type is
        // checked.
        assertEquals(listOf(1L, 2L, 3L), audits.map { it.offerId })
        assertEquals(DealFilterInterfaceImpl.AUDIT_FILTERED, audits[0].auditType)
        // A hidden deal is still redeemable when opened directly, but the lists drop it.
        assertFalse(filter.isDealFiltered(deals[1]))
        filter.applyDealFilters(deals)
        assertEquals(listOf(4L, 6L), deals.map { it.offerId })
    }

    @Test
    fun deliveryOnlyDealsAreRestrictedUntilTheMarketDelivers() {
        val deals = mutableListOf(deal(1) { isDeliveryOffer = true }, deal(2) { isDeliveryOffer = true; isPickupOffer = true })
        // Deal 1 offers only delivery and is removed; deal 2 also offers pickup, so it stays.
        filter.removeRestrictedOffers(deals, null)
        assertEquals(listOf(2L), deals.map { it.offerId })

        AppConfigurationManager.getInstance().loadConfiguration(
            """{"user_interface":{"order":{"supported_pod":{"delivery_enabled":true}}}}"""
        )
        val delivered = mutableListOf(deal(1) { isDeliveryOffer = true })
        filter.removeRestrictedOffers(delivered, null)
        assertEquals(1, delivered.size)
    }
}
