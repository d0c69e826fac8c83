package com.ralnotra.app.campaigns.ar

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.ralnotra.app.R
import com.ralnotra.app.UserDriver
import com.ralnotra.app.campaigns.data.AROptions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/**
 * The campaign AR screen (opened by CampaignActivity.navigateToARScreen where ARCore is supported;
 * its way in from a campaign page is in CampaignRowKindsTest, here it is opened as that call opens it): it counts down
 * and its close button leaves it; when the time is up the page's time-out page opens.
 */
@RunWith(RobolectricTestRunner::class)
class McdARActivityTest {

    private fun open(): McdARActivity {
        val options = AROptions().also { it.arTimeOutPage = "tooLate" }
        val intent = Intent(RuntimeEnvironment.getApplication(), McdARActivity::class.java)
            .putExtra(McdARActivity.EXTRA_AR_OPTIONS, options)
            .putExtra(McdARActivity.EXTRA_CAMPAIGN, "hunt")
            .putExtra(McdARActivity.EXTRA_TIME_MS, 90_000L)
        return Robolectric.buildActivity(McdARActivity::class.java, intent).setup().get().also { UserDriver.idle() }
    }

    @Test
    fun theScreenCountsDownAndItsCloseButtonLeavesIt() {
        val activity = open()
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS)
        // Two seconds of the minute and a half have gone (the tick lands just before the second).
        assertTrue(activity.findViewById<TextView>(R.id.timer).text.toString() in listOf("01:27", "01:28"))
        UserDriver.tap(activity.findViewById(R.id.close_btn))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun whenTheTimeIsUpTheTimeOutPageOpens() {
        val activity = open()
        shadowOf(Looper.getMainLooper()).idleFor(91, TimeUnit.SECONDS)
        val next = shadowOf(activity).nextStartedActivity
        assertEquals("rewardsapp://hunt/tooLate", next.dataString)
        assertTrue(activity.isFinishing)
    }
}
