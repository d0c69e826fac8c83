/*
 * Checks DealHelper's list rules on Deal objects built by deal(). The rules cover removing
 * expired, active reward and SLP deals along with the audits they leave, the sort order, the
 * fulfillment eyebrow tag, and the active and days-until checks. ApplicationContext is set before
 * each test, and all dates are relative to now, so results do not depend on the day the tests run.
 */
package com.ralnotra.offer

import android.app.Application
import com.ralnotra.androidsdk.offer.network.model.OfferAudit
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.model.Deal
import com.ralnotra.offer.util.DealHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DealListRulesTest {

    /**
     * One day in milliseconds, used to place validity dates a day or two from now.
     */
    private val day = 24 * 60 * 60 * 1000L

    @Before
    fun setUp() {
        ApplicationContext.setContext(RuntimeEnvironment.getApplication(), false)
    }

    /**
     * The defaults give an ordinary deal: offer type 1 and no flow type.
     */
    private fun deal(id: Long, order: Int, validThrough: Date?, type: Int = 1, flow: String? = null) = Deal().apply {
        offerId = id
        displayOrder = order
        localValidThrough = validThrough
        offerType = type
        dealsFlowType = flow
    }

    @Test
    fun expiredActiveRewardAndSlpDealsLeaveTheListWithTheirAudits() {
        val now = System.currentTimeMillis()
        // Deal 2 ended yesterday, deal 3 has offer type 14 and deal 4 has flow SLP; only deal 1 is
        // none of these.
        val deals = mutableListOf(
            deal(1, 2, Date(now + day)),
            deal(2, 1, Date(now - day)),
            deal(3, 3, null, type = 14),
            deal(4, 4, null, flow = "SLP")
        )
        val audits = ArrayList<OfferAudit>()
        // Each removal edits deals in place. The expired and SLP removals also append one audit
        // per removed deal, while removing active rewards adds none, so deal 3 leaves no audit.
        DealHelper.removeExpiredOffers(deals, audits)
        DealHelper.removeActiveRewards(deals)
        DealHelper.removeSlpOffers(deals, audits)
        assertEquals(listOf(1L), deals.map { it.offerId })
        assertEquals(listOf(2L to "Expired", 4L to "SLP"), audits.map { it.offerId to it.auditType })

        // The result holds the given audits followed by a Displayed audit for the one remaining
        // deal: Expired, SLP, then Displayed.
        val sent = DealHelper.convertDealToOfferAudit(deals, audits)
        assertEquals(listOf("Expired", "SLP", "Displayed"), sent.map { it.auditType })
    }

    @Test
    fun dealsAreSortedByDisplayOrderThenBySoonestEnd() {
        val now = System.currentTimeMillis()
        // Deals 2 and 3 share display order 1 and come before deal 1 with order 2; of those two,
        // deal 3, ending tomorrow, goes first and deal 2, with no end date, goes after.
        val deals = listOf(deal(1, 2, Date(now + 2 * day)), deal(2, 1, null), deal(3, 1, Date(now + day)))
        assertEquals(listOf(3L, 2L, 1L), DealHelper.sortDeals(deals).map { it.offerId })
    }

    @Test
    fun eyebrowAndValidityRules() {
        val context = RuntimeEnvironment.getApplication()
        // A single Delivery option gives the literal "Delivery only", Pickup gives the
        // pick_up_only string resource, and both options together give no tag.
        assertEquals("Delivery only", DealHelper.getEyeBrowTagFromFulFillmentList(listOf("Delivery"), context))
        assertEquals(context.getString(R.string.pick_up_only), DealHelper.getEyeBrowTagFromFulFillmentList(listOf("Pickup"), context))
        assertNull(DealHelper.getEyeBrowTagFromFulFillmentList(listOf("Delivery", "Pickup"), context))

        val now = System.currentTimeMillis()
        // Valid from tomorrow, so the deal is not active yet; moving its start to yesterday makes
        // it active.
        val upcoming = deal(1, 0, Date(now + 2 * day)).apply { localValidFrom = Date(now + day) }
        assertFalse(DealHelper.isOfferActive(upcoming))
        upcoming.localValidFrom = Date(now - day)
        assertTrue(DealHelper.isOfferActive(upcoming))
        // A date already past gives 0 days rather than a negative count.
        assertEquals(0, DealHelper.getDaysUntil(Date(now - day)))
    }
}
