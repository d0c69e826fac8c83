package com.ralnotra.account.push

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import com.ralnotra.app.UserDriver
import com.ralnotra.homedashboard.activity.LegalRoadBlockActivity
import com.ralnotra.homedashboard.activity.PushNotificationActivity
import com.ralnotra.mcdcoreapp.common.activity.DeepLinkRouter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController

/**
 * Pushes as the platform hands them to the app's messaging service (the intent of its
 * MESSAGING_EVENT filter, the message's data as extras): an app push is shown with its title and
 * text, and tapped it opens its link through the deep link router; a push with no data, or an ACS
 * push without a body, shows nothing.
 */
@RunWith(RobolectricTestRunner::class)
class FcmListenerServiceTest {

    private val app = RuntimeEnvironment.getApplication()
    private val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
    private var service: ServiceController<out Service>? = null
    private var started = 0

    /** The platform resolves the service by its filter's action and starts it with the message (one service, messages in turn). */
    private fun deliver(vararg data: Pair<String, String>) {
        val intent = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName)
        data.forEach { intent.putExtra(it.first, it.second) }
        val controller = service ?: Robolectric.buildService(
            Class.forName(app.packageManager.resolveService(intent, 0)!!.serviceInfo.name).asSubclass(Service::class.java), intent)
            .create().also { service = it }
        controller.withIntent(intent).startCommand(0, ++started)
    }

    private fun shown(title: String): Notification {
        UserDriver.awaitTrue("the push \"$title\" shown") { notifications.allNotifications.any { shadowOf(it).contentTitle == title } }
        return notifications.allNotifications.single { shadowOf(it).contentTitle == title }
    }

    /** A finger's tap on the notification: its intent opens the router, which opens the linked screen. */
    private fun tap(notification: Notification): Activity {
        notification.contentIntent.send()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(DeepLinkRouter::class.java.name, opened.component!!.className)
        val router = Robolectric.buildActivity(DeepLinkRouter::class.java, opened).setup().get()
        return UserDriver.nextActivity(router)!!
    }

    @Test
    fun pushesAreShownAndTappedOpenTheirLinks_aPushWithoutDataOrBodyShowsNothing() {
        UserDriver.startHome()

        deliver()
        deliver("source" to "ACS", "title" to "Deal", "body" to "")
        deliver("notificationTitle" to "Stay in the loop", "_msg" to "Turn on notifications for your orders", "link" to "rewardsapp://push_notification")
        val first = shown("Stay in the loop")
        assertEquals(1, notifications.allNotifications.size)
        assertEquals("Turn on notifications for your orders", shadowOf(first).contentText.toString())
        assertEquals(PushNotificationActivity::class.java, tap(first).javaClass)

        deliver("notificationTitle" to "Terms", "_msg" to "Please read our updated terms", "link" to "rewardsapp://legal_roadblock")
        val second = shown("Terms")
        assertEquals("Please read our updated terms", shadowOf(second).contentText.toString())
        assertEquals(LegalRoadBlockActivity::class.java, tap(second).javaClass)
    }

    /** Two app pushes carrying a procedure call (capability) reach the same service in turn: both are shown. */
    @Test
    fun aSecondCallPushToTheSameServiceIsShownToo() {
        UserDriver.startHome()

        deliver("capability" to "offers", "notificationTitle" to "New deal", "_msg" to "A deal is waiting", "link" to "rewardsapp://push_notification")
        shown("New deal")
        deliver("capability" to "offers", "notificationTitle" to "Another deal", "_msg" to "One more deal", "link" to "rewardsapp://push_notification")
        assertEquals("One more deal", shadowOf(shown("Another deal")).contentText.toString())
    }
}
