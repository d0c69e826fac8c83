/*
 * Checks the control-offer utility on deals whose long description may end in a bracketed
 * key=value string, and checks the recurring-offer presenter's weekday rule. It runs as plain
 * JUnit with no Robolectric runner, building Deal objects directly.
 */
package com.ralnotra.offer

import com.ralnotra.mcdcoreapp.common.model.Deal
import com.ralnotra.offer.deallisting.RecurringOffersPresenterImpl
import com.ralnotra.offer.util.McDControlOfferUtility
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Test

class ControlOfferTest {

    /**
     * Only name and long description matter to the control-offer rules tested here.
     */
    private fun deal(name: String, description: String?) = Deal().apply { this.name = name; longDescription = description }

    @Test
    fun controlGroupOffersLeaveTheListAndTheirControlStringIsHidden() {
        val offers = mutableListOf(
            deal("plain", "Any size fries"),
            deal("segmented", "Free coffee [[propid=301;channel=app]]"),
            deal("control", "Free coffee [[propid=302;control=true]]"))
        // Two of the three descriptions carry a bracketed string, so the count is 2 whether or not
        // that string marks control.
        assertEquals(2, McDControlOfferUtility.getSegmentedOfferCountForAnalytics(offers))
        // The list is filtered in place: the deal whose string has control=true is removed, and
        // the other two keep their order.
        McDControlOfferUtility.filterOffersWithControlOffer(offers)
        assertEquals(listOf("plain", "segmented"), offers.map { it.name })
        // Stripping removes the bracketed part and the space before it; parsing the extracted
        // string gives each key a list of values, here propid to ["301"].
        assertEquals("Free coffee", McDControlOfferUtility.stripOMPControlString(offers[1].longDescription))
        assertEquals(listOf("301"), McDControlOfferUtility.createDictionaryFromSchemaString(
            McDControlOfferUtility.getControlString(offers[1].longDescription))["propid"])
    }

    @Test
    fun recurringDealIsValidOnlyOnItsDays() {
        val presenter = RecurringOffersPresenterImpl()
        // Today and tomorrow are formatted as full weekday names in the default locale.
        val today = java.text.SimpleDateFormat("EEEE", java.util.Locale.getDefault()).format(Calendar.getInstance().time)
        val tomorrow = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, 1) }
        val other = java.text.SimpleDateFormat("EEEE", java.util.Locale.getDefault()).format(tomorrow.time)
        // The upper-cased name still counts as today, so the day match ignores case; tomorrow's
        // name gives 1, and a deal with no day conditions gives 0.
        assertEquals(0, presenter.getOfferValidityForCurrentDay(Deal().apply { dayOfWeekConditions = listOf(today.uppercase()) }))
        assertEquals(1, presenter.getOfferValidityForCurrentDay(Deal().apply { dayOfWeekConditions = listOf(other) }))
        assertEquals(0, presenter.getOfferValidityForCurrentDay(Deal()))
    }
}
