package com.ralnotra.mcdcoreapp.common.activity

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.widget.TextView
import com.ralnotra.account.activity.DeeplinkLoginActivity
import com.ralnotra.app.UserDriver
import com.ralnotra.homedashboard.R
import com.ralnotra.homedashboard.activity.HomeDashboardActivity
import com.ralnotra.homedashboard.activity.LegalRoadBlockActivity
import com.ralnotra.homedashboard.activity.PushNotificationActivity
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/**
 * Links the app opens in itself (notifications, web pages, campaigns) go through DeepLinkRouter:
 * dlinkrouting.json names the screen of a host, and the screens that the home and account modules
 * start by name (legal road block, push opt-in, magic-link login) open through those modules with
 * the link's parameters; a host nothing names opens the home dashboard (a rewardsapp one, the
 * campaign screen: LinkRoutingRulesTest).
 */
@RunWith(RobolectricTestRunner::class)
class DeepLinkScreensTest {

    @Test
    fun linksOpenTheRoadBlockThePushOptInAndTheMagicLinkLogin() {
        UserDriver.startHome()

        val roadBlock = follow("rewardsapp://legal_roadblock")
        assertEquals(LegalRoadBlockActivity::class.java, roadBlock.javaClass)
        assertEquals("Not available here", roadBlock.findViewById<TextView>(R.id.legal_road_block_title).text.toString())

        val optIn = follow("rewardsapp://push_notification")
        assertEquals(PushNotificationActivity::class.java, optIn.javaClass)
        assertEquals("Turn on notifications", optIn.findViewById<TextView>(R.id.btn_send_notifications).text.toString())

        assertEquals(HomeDashboardActivity::class.java, follow("mcdmobileapp://no_such_screen").javaClass)

        // Last: the magic link's login answer opens the sign-in screen later, from the application.
        val magicLink = follow("rewardsapp://loginMagicLink?magicLinkJWT=abc")
        assertEquals(DeeplinkLoginActivity::class.java, magicLink.javaClass)
        assertEquals("loginMagicLink", (magicLink as DeeplinkLoginActivity).deeplinkType)
        assertEquals("abc", magicLink.magicLinkJwt)
    }

    /**
     * A guest who refused notifications once is shown why they are asked for; after OK the push
     * opt-in waits for the system prompt and keeps its answer (a refusal, so later visits offer
     * the app's settings).
     */
    @Test
    fun thePushOptInKeepsTheAnswerToThePromptAfterItsReason() {
        UserDriver.startHome()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS, true)

        val optIn = follow("rewardsapp://push_notification")
        UserDriver.tap(optIn.findViewById(R.id.btn_send_notifications))
        UserDriver.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE))

        val prompt = shadowOf(optIn).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), prompt.requestedPermissions.toList())
        assertFalse("the opt-in closed before the prompt was answered", optIn.isFinishing)
        optIn.onRequestPermissionsResult(prompt.requestCode, prompt.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        UserDriver.idle()
        assertTrue(AppCoreUtils.getBooleanFromSharedPreference("USER_DENIED_NOTIFICATION_PERMISSION", false))
        assertTrue(optIn.isFinishing)
    }

    /** A guest who allows notifications from the push opt-in is taken back; there is no profile to update. */
    @Test
    fun aGuestWhoAllowsNotificationsLeavesThePushOptIn() {
        UserDriver.startHome()
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)

        val optIn = follow("rewardsapp://push_notification")
        UserDriver.tap(optIn.findViewById(R.id.btn_send_notifications))

        val prompt = shadowOf(optIn).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), prompt.requestedPermissions.toList())
        optIn.onRequestPermissionsResult(prompt.requestCode, prompt.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        UserDriver.idle()
        assertTrue(optIn.isFinishing)
        assertFalse(AppCoreUtils.getBooleanFromSharedPreference("USER_DENIED_NOTIFICATION_PERMISSION", false))
    }

    /** Opens the router with the link, as the app's notifications and pages do, and builds its next screen. */
    private fun follow(link: String): Activity {
        val context = RuntimeEnvironment.getApplication()
        val intent = Intent(context, DeepLinkRouter::class.java).setData(Uri.parse(link))
        val router = Robolectric.buildActivity(DeepLinkRouter::class.java, intent).setup().get()
        return UserDriver.nextActivity(router)!!
    }
}
