/*
 * Plain JUnit checks, with no Robolectric, of two mappers from network models to app models. The
 * deal stack function turns a DealStackDetail into a stack that lists only the valid items while
 * counting valid, invalid and total ones and carrying the random code. LoyaltyStoreMapper joins
 * every tier's proposition codes into one store id and keeps the tiers' points in order.
 */
package com.ralnotra.offer

import com.ralnotra.androidsdk.offer.network.model.DealStack
import com.ralnotra.androidsdk.offer.network.model.DealStackDetail
import com.ralnotra.androidsdk.offer.network.model.LoyaltyRewardStore
import com.ralnotra.androidsdk.offer.network.model.LoyaltyRewardTier
import com.ralnotra.loyalty.dashboard.mapper.LoyaltyStoreMapper
import com.ralnotra.offer.helper.IdAtCodOfferDetailsMapping
import io.realm.RealmList
import org.junit.Assert.assertEquals
import org.junit.Test

class DealStackMappingTest {

    /**
     * Only the two ids that the mapping is checked on are set.
     */
    private fun item(offerId: Long, propositionId: Long) = DealStack().apply {
        this.offerId = offerId
        this.offerPropositionId = propositionId
    }

    @Test
    fun dealStackAnswerKeepsValidItemsAndCountsInvalidOnes() {
        val detail = DealStackDetail().apply {
            dealStack = RealmList(item(11L, 101L), item(12L, 102L), item(13L, 103L))
            invalidatedItems = RealmList(item(21L, 201L), item(22L, 202L))
            randomCode = "4711"
        }

        // convertToMcdDealStack returns a function object, and apply runs it on the detail.
        val stack = IdAtCodOfferDetailsMapping.convertToMcdDealStack().apply(detail)

        assertEquals(3, stack.dealStackItems.size)
        // The Long proposition ids 101 to 103 are compared with Ints, so the mapped
        // offerPropositonId holds an Int; the order of the valid items is kept.
        assertEquals(listOf(101, 102, 103), stack.dealStackItems.map { it.offerPropositonId })
        assertEquals(3, stack.totalValid)
        assertEquals(2, stack.totalInvalid)
        // 5 is 3 valid plus 2 invalidated items: the invalidated ones are counted but not listed.
        assertEquals(5, stack.totalCount)
        assertEquals("4711", stack.randomCode)
    }

    @Test
    fun rewardStoreKeyJoinsEveryTiersPropositionCodes() {
        val store = LoyaltyRewardStore().apply {
            tiers = RealmList(
                LoyaltyRewardTier().apply { points = 1500; propositionCodes = RealmList("A1", "A2") },
                LoyaltyRewardTier().apply { points = 3000; propositionCodes = RealmList("B1") }
            )
        }

        val mapped = LoyaltyStoreMapper().mapLoyaltyStore(store)

        // Tier one's "A1" and "A2" come before tier two's "B1", joined by bare commas.
        assertEquals("A1,A2,B1", mapped.storeId)
        assertEquals(listOf(1500, 3000), mapped.offerTiers)
    }
}
