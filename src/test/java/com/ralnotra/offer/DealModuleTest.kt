/*
 * Checks the deals module interactor as the app reaches it: a DealModuleImplementation is stored
 * in DataSourceHelper, read back, and its methods are called on hand-built models. The first test
 * expects an offer whose long description carries a control=true marker to be removed from the
 * list, and day counts that drop the part of a day and give 0 for a past date. The second expects
 * the meal chevron decision, with no cart product, to turn on the number of valid products.
 */
package com.ralnotra.offer

import android.app.Application
import com.ralnotra.androidsdk.ordering.network.model.basket.OrderOfferProduct
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.model.Deal
import com.ralnotra.offer.util.DealModuleImplementation
import io.realm.RealmList
import java.util.Date
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The deals module as the program registers it (CoreHelper.registerHelpers), called through DataSourceHelper. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DealModuleTest {

    @Test
    fun registeredDealModuleDropsControlOffersAndCountsDaysToExpiry() {
        // Each test stores its own instance before reading it back, so the result does not depend
        // on what another test registered.
        DataSourceHelper.setDealModuleInteractor(DealModuleImplementation())
        val deals = DataSourceHelper.getDealModuleInteractor()
        val offers = mutableListOf(
            Deal().apply { name = "plain"; longDescription = "Any size fries" },
            Deal().apply { name = "control"; longDescription = "Free coffee [[propid=302;control=true]]" })
        // The list is changed in place and the call's result is not kept, so the assertion reads
        // the same mutable list.
        deals.filterOffersWithControlOffer(offers)
        assertEquals(listOf("plain"), offers.map { it.name })
        // Sixty hours ahead is two and a half days; an expected 2 means the part of a day is not
        // counted up.
        assertEquals(2, deals.getDaysUntil(Date(System.currentTimeMillis() + TimeUnit.HOURS.toMillis(60))))
        // A date a second in the past gives 0, not a negative count.
        assertEquals(0, deals.getDaysUntil(Date(System.currentTimeMillis() - 1000)))
    }

    @Test
    fun chevronWithNoCartProductRestsOnTheValidProducts() {
        DataSourceHelper.setDealModuleInteractor(DealModuleImplementation())
        val deals = DataSourceHelper.getDealModuleInteractor()
        // With a null cart product, two valid products (11 and 12) are expected to show the
        // chevron and a single one is not.
        assertTrue(deals.isChevronShowHideMealProduct(OrderOfferProduct().apply { validProducts = RealmList(11, 12) }, null))
        assertFalse(deals.isChevronShowHideMealProduct(OrderOfferProduct().apply { validProducts = RealmList(11) }, null))
    }
}
