package com.ralnotra.app.campaigns.ui.view

import android.view.View
import android.widget.TextView
import com.ralnotra.app.R
import com.ralnotra.app.campaigns.data.CampaignBadge
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * A price badge shows the whole amount large and the cents beside it over the currency sign; a
 * price of 0 is shown as a text badge instead ("Free", "Not at kiosk").
 */
@RunWith(RobolectricTestRunner::class)
class BadgeViewTest {

    private fun render(value: String): BadgeView {
        val badge = CampaignBadge()
        badge.style = CampaignBadge.Style.PRICE
        badge.value = value
        return BadgeView(RuntimeEnvironment.getApplication()).also { it.render(badge) }
    }

    private fun BadgeView.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun priceIsSplitIntoAmountAndCents() {
        val view = render("2.5")
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.stub_price).visibility)
        assertEquals("2", view.text(R.id.campaign_badge_price_big_text))
        assertEquals("50", view.text(R.id.campaign_badge_price_small_text_top))
        assertEquals("$", view.text(R.id.campaign_badge_price_small_text_bottom))
    }

    @Test
    fun zeroPriceBecomesTheFreeTextBadge() {
        val view = render("0")
        assertEquals(View.GONE, view.findViewById<View>(R.id.stub_price).visibility)
        assertEquals("Free", view.text(R.id.campaign_badge_text_top))
        assertEquals("Not at kiosk", view.text(R.id.campaign_badge_text_bottom))
    }
}
