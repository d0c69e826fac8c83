package com.ralnotra.offer

import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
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
        assertEquals(900_000L, IDAtCoDUtil.getRefreshIntervalMillis())
        assertEquals(-1, IDAtCoDUtil.getLegalDisclosureState())

        AppConfigurationManager.getInstance().loadConfiguration(
            """{"idAtCOD":{"enabled":true,"refreshIntervalInSeconds":60,"legalDisclosureState":0}}"""
        )
        assertTrue(IDAtCoDUtil.isIdAtCodEnabled())
        assertEquals(60_000L, IDAtCoDUtil.getRefreshIntervalMillis())
        assertEquals(0, IDAtCoDUtil.getLegalDisclosureState())
    }

    @Test
    fun stackItemTypeFollowsTheOfferBucket() {
        assertEquals(DealItemContentType.LOYALTYREWARDS, DealItemContentType.fromString("loyaltyreward"))
        assertEquals(DealItemContentType.OFFER, DealItemContentType.fromString("Offer"))
        assertEquals(DealItemContentType.NONE, DealItemContentType.fromString(null))
    }
}
