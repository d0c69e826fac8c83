/*
 * Checks CampaignSharer under Robolectric with a plain Activity: share items are parsed from JSON
 * with Gson and shared, and the chooser intent that the activity started is inspected. Callback
 * reports whether the screen is alive and counts hideLoading calls. The last test uses that count
 * to show loading is cleared when the screen is gone.
 */
package com.ralnotra.app.campaigns

import android.app.Activity
import android.content.Intent
import com.google.gson.Gson
import com.ralnotra.app.campaigns.data.CampaignShareItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A campaign page's share items, as read from the campaign JSON, become one text share: the text
 * followed by the link.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CampaignSharerTest {

    /**
     * alive is fixed for each instance; hidden counts the hideLoading calls.
     */
    private class Callback(val alive: Boolean) : CampaignSharer.ShareCallback {
        var hidden = 0
        override fun isAlive() = alive
        override fun hideLoading() { hidden++ }
        override fun showLoading() {}
    }

    /**
     * Parses a JSON array into share items, the form campaign JSON takes.
     */
    private fun items(json: String): List<CampaignShareItem> =
        Gson().fromJson(json, Array<CampaignShareItem>::class.java).toList()

    @Test
    fun textAndLinkAreSharedAsPlainText() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The url item comes first in the JSON, yet the text precedes the link in what is shared.
        CampaignSharer(activity, Callback(true)).share(
            items("""[{"type":"url","value":"https://example.test/c"},{"type":"text","value":"Join in"}]""")
        )

        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("text/plain", send.type)
        assertEquals("Join in https://example.test/c", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun anUnknownTypeEndsTheReadingButTheShareGoesOn() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        CampaignSharer(activity, Callback(true)).share(
            items("""[{"type":"text","value":"Hi"},{"type":"sticker","value":"x"},{"type":"url","value":"https://example.test/c"}]""")
        )

        @Suppress("DEPRECATION")
        val send = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // Reading stops at the sticker item, so the later url is never read; the text keeps its
        // trailing space with no link after it.
        assertEquals("Hi ", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun noChooserOpensOnceTheScreenIsGone() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val callback = Callback(false)
        CampaignSharer(activity, callback).share(items("""[{"type":"text","value":"Hi"}]"""))

        // Loading is cleared even though nothing is shared.
        assertEquals(1, callback.hidden)
        // A screen that is no longer alive gets no chooser.
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
