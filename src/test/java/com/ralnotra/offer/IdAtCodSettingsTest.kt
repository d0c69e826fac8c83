/*
 * Plain JUnit checks of ID at the counter helpers. They cover the defaults when the configuration
 * has no idAtCOD block and the values once one is loaded, how DealItemContentType reads a bucket
 * name, and the bucket limit and duplicate check for a reward chosen in the component view model.
 * The configuration map is shared, so the idAtCOD key is removed after each test to keep a loaded
 * block from reaching the next test's defaults.
 */
package com.ralnotra.offer

import com.ralnotra.androidsdk.restaurant.network.model.OfferBucket
import com.ralnotra.androidsdk.restaurant.network.model.RestaurantOfferConfiguration
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.offer.helper.IdAtCodBucketValidations
import com.ralnotra.offer.idcod.component.IDAtCODComponentViewModel
import com.ralnotra.offer.model.McdDealStackItem
import com.ralnotra.offer.idcod.component.IDAtCoDUtil
import com.ralnotra.offer.util.DealItemContentType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class IdAtCodSettingsTest {

    @After
    fun forgetConfiguration() {
        AppConfigurationManager.getInstance().getConfigMap().remove("idAtCOD")
    }

    @Test
    fun codeIsOffAndRefreshedEveryFifteenMinutesUnlessConfigured() {
        assertFalse(IDAtCoDUtil.isIDAtCoDEnabled())
        // With no block, the code is off, refreshed every 900_000 ms (fifteen minutes), and the
        // disclosure state is -1.
        assertEquals(900_000L, IDAtCoDUtil.getRefreshIntervalMillis())
        assertEquals(-1, IDAtCoDUtil.getLegalDisclosureState())

        AppConfigurationManager.getInstance().loadConfiguration(
            """{"idAtCOD":{"enabled":true,"refreshIntervalInSeconds":60,"legalDisclosureState":0}}"""
        )
        assertTrue(IDAtCoDUtil.isIdAtCodEnabled())
        // The configured 60 seconds come back as 60_000 ms.
        assertEquals(60_000L, IDAtCoDUtil.getRefreshIntervalMillis())
        assertEquals(0, IDAtCoDUtil.getLegalDisclosureState())
    }

    @Test
    fun stackItemTypeFollowsTheOfferBucket() {
        // "loyaltyreward" and "Offer" map despite their differing case, and null gives NONE rather
        // than failing.
        assertEquals(DealItemContentType.LOYALTYREWARDS, DealItemContentType.fromString("loyaltyreward"))
        assertEquals(DealItemContentType.OFFER, DealItemContentType.fromString("Offer"))
        assertEquals(DealItemContentType.NONE, DealItemContentType.fromString(null))
    }

    @Test
    fun activeRewardCountsInTheRewardBucketAndOnceInTheStack() {
        val model = IDAtCODComponentViewModel()
        model.offerId = 7L
        model.propositionId = 3
        model.dealItemContentType = DealItemContentType.ACTIVEREWARD
        val config = RestaurantOfferConfiguration()
        config.offerBuckets.add(OfferBucket().apply { offerBucket = "Offer"; limit = 5 })
        config.offerBuckets.add(OfferBucket().apply { offerBucket = "LoyaltyReward"; limit = 2 })
        // With multiple offers off, the active reward's limit is 1 whatever the buckets say; once
        // they are on, it takes the LoyaltyReward bucket's 2, not the Offer bucket's 5.
        assertEquals(1, IdAtCodBucketValidations.getBucketLimitForSelectedContentItem(config, model))
        config.isEnableMultipleOffers = true
        assertEquals(2, IdAtCodBucketValidations.getBucketLimitForSelectedContentItem(config, model))

        val item = McdDealStackItem().apply { offerID = 7L; offerPropositonId = 3; dealItemContentType = DealItemContentType.OFFER }
        // The duplicate is found by offer id 7 and proposition id 3 alone, although the stack item
        // is typed OFFER and the model ACTIVEREWARD; proposition 4 then makes it distinct.
        assertTrue(IdAtCodBucketValidations.isDuplicateRewardDeal(listOf(item), model))
        item.offerPropositonId = 4
        assertFalse(IdAtCodBucketValidations.isDuplicateRewardDeal(listOf(item), model))
    }
}
