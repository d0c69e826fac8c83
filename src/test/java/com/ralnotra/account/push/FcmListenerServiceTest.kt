package com.ralnotra.account.push

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import androidx.core.app.NotificationCompat
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** An app push (the extras of a message that is neither marketing nor RPC) becomes a system notification; an ACS push with no body shows nothing. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FcmListenerServiceTest {

    private fun push(vararg data: Pair<String, String>) = Bundle().apply { data.forEach { putString(it.first, it.second) } }

    @Test
    fun anAppPushIsShownWithItsTitleAndText_anAcsPushWithoutBodyIsNot() {
        val app = RuntimeEnvironment.getApplication()
        ApplicationContext.setContext(app, false)
        val service = Robolectric.buildService(FcmListenerService::class.java).create().get()
        val nm = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

        service.sendNotification(push("source" to "ACS", "title" to "Deal", "body" to ""))
        assertTrue(nm.allNotifications.isEmpty())

        service.sendNotification(push("notificationTitle" to "Order", "_msg" to "Your order is ready"))
        val shown = nm.allNotifications.single()
        assertEquals("Order", shown.extras.getString(NotificationCompat.EXTRA_TITLE))
        assertEquals("Your order is ready", shown.extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString())
    }
}
