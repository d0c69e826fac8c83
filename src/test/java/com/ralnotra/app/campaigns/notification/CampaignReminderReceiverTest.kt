/*
 * Calls CampaignReminderReceiver.onReceive directly with a title, body and URL, then inspects the
 * notification manager's shadow. It expects exactly one notification, on the receiver's channel,
 * carrying that title and text. Its content intent must target DeepLinkRouter with the URL as its
 * data.
 */
package com.ralnotra.app.campaigns.notification

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.ralnotra.mcdcoreapp.common.activity.DeepLinkRouter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A campaign reminder that comes due shows a notification that opens the campaign's link through the
 * deep link router.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CampaignReminderReceiverTest {

    @Test
    fun dueReminderNotifiesAndOpensItsLinkThroughTheRouter() {
        val context = RuntimeEnvironment.getApplication()
        // The receiver is invoked directly, with just these three extras on an otherwise empty
        // intent.
        CampaignReminderReceiver().onReceive(context, Intent()
            .putExtra(CampaignReminderReceiver.TITLE, "Summer game")
            .putExtra(CampaignReminderReceiver.BODY, "Today is your last chance")
            .putExtra(CampaignReminderReceiver.URL, "rewardsapp://summer"))

        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notifications = shadowOf(manager).allNotifications
        assertEquals(1, notifications.size)
        val shown = shadowOf(notifications[0])
        assertEquals("Summer game", shown.contentTitle)
        assertEquals("Today is your last chance", shown.contentText)
        assertEquals(CampaignReminderReceiver.CHANNEL_ID, notifications[0].channelId)

        // savedIntent is the intent the pending content intent was made from, so tapping the
        // notification opens the router with the link.
        val opened = shadowOf(notifications[0].contentIntent).savedIntent
        assertEquals(DeepLinkRouter::class.java.name, opened.component!!.className)
        assertEquals("rewardsapp://summer", opened.dataString)
    }
}
