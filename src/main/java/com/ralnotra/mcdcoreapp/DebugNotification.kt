/*
 * Posts a notification summarising build and device state, and only in debug mode; tapping it
 * opens the about screen. Version name and code come from the static setters, so call them before
 * show(), or the title and message read "null". show() builds a full message for its two actions
 * and a short one for display, in which long ids are cut. Each action is a broadcast
 * PendingIntent. Its receiver is registered at run time on the application context and holds the
 * full message. The companion keeps the receiver registered last so that each later show() can
 * unregister it before adding a new one.
 */
package com.ralnotra.mcdcoreapp

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.Location
import android.os.Build
import android.widget.Toast
import androidx.core.app.NotificationCompat
import com.ralnotra.androidsdk.account.network.model.CustomerEmail
import com.ralnotra.androidsdk.account.network.model.CustomerProfile
import com.ralnotra.mcdcoreapp.about.activity.AboutActivity
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtilsExtended
import com.ralnotra.mcdcoreapp.common.util.LocationUtil
import java.util.Locale

public class DebugNotification {
    // Copies the debug info to the clipboard when the notification action is tapped.
    private class ClipboardReceiver(versionName: String?, message: String) : BroadcastReceiver() {
        private val versionName: String?
        private val message: String
        /**
         * The incoming intent is not read; the text was captured at construction. The clip label
         * is the version name, and the text is that name, a newline and the message, so a null
         * version name appears as "null".
         */
        public override fun onReceive(context: Context, intent: Intent) {
            (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                .setPrimaryClip(
                    ClipData.newPlainText(
                        versionName,
                        versionName + "\n" + message
                    )
                )
            Toast.makeText(context, "Copied debug info to clipboard!", Toast.LENGTH_SHORT).show()
        }

        init {
            this.versionName = versionName
            this.message = message
        }
    }

    // Opens a share chooser with the debug info when the notification action is tapped.
    private class ShareReceiver(versionName: String?, message: String) : BroadcastReceiver() {
        private val versionName: String?
        private val message: String

        /**
         * The intent carries no data; the text was captured when the receiver was created by the
         * latest show().
         */
        public override fun onReceive(context: Context, intent: Intent) {
            val fullDebugInfo: String = versionName + "\n" + message
            val shareIntent: Intent = Intent(Intent.ACTION_SEND)
            shareIntent.setType("text/plain")
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, versionName)
            shareIntent.putExtra(Intent.EXTRA_TEXT, fullDebugInfo)
            // The receiver runs with the application context it was registered on, not an
            // activity, so FLAG_ACTIVITY_NEW_TASK is needed to start the chooser.
            context.startActivity(
                Intent.createChooser(shareIntent, "Share debug info via").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }

        init {
            this.versionName = versionName
            this.message = message
        }
    }

    public companion object {
        /**
         * Companion state is shared by every show() call and lives as long as the process.
         */
        private var versionName: String? = null
        private var versionCode: String? = null
        /**
         * These hold the currently registered receivers so the next show() can unregister them
         * before registering replacements.
         */
        private var shareReceiver: BroadcastReceiver? = null
        private var clipboardReceiver: BroadcastReceiver? = null

        @JvmStatic
        public fun setVersionName(versionName: String) {
            DebugNotification.Companion.versionName = versionName
        }

        @JvmStatic
        public fun setVersionCode(versionCode: Int) {
            // Stored as text so it can be concatenated directly into the message; if this was
            // never called, the message shows "null".
            DebugNotification.Companion.versionCode =
                Integer.toString(versionCode)
        }

        @JvmStatic
        public fun show(context: Context) {
            // Outside debug mode nothing is built, registered or posted.
            if(!ApplicationContext.isDebugMode()) {
                return
            }
            val builder: NotificationCompat.Builder = NotificationCompat.Builder(context, "debug-channel")
            val locale: String = Locale.getDefault().toString()
            val configId: String? = AppCoreUtilsExtended.getSelectedMarketId()
            val mockLocation: Location? = LocationUtil.getMockLocation()
            val mockLocationName: String
            // With a mock location at latitude 52.5 and longitude 13.4 this gives "(52.5, 13.4)";
            // with none it gives "off".
            mockLocationName = if ((mockLocation == null)) {
                "off"
            } else {
                "(" + mockLocation.latitude.toString() + ", " + mockLocation.longitude.toString() + ")"
            }
            val userName: String? = DebugNotification.Companion.getUserName()
            // The detailed and short messages differ only in the hashedDcsId and deviceToken
            // fields, which the short one truncates with shorten().
            val detailedMessage: String = ("config: " + configId + ", version-code: "
                    + DebugNotification.Companion.versionCode + ", user: " + userName + ", mock-location: "
                    + mockLocationName + ", locale: " + locale + ", ACS: " + DebugNotification.Companion.getACSConfigName()
                    + ", hashedDcsId: " + DebugNotification.Companion.getHashedDcsId() + ", deviceToken: "
                    + DebugNotification.Companion.getToken())
            val shortMessage: String = ("config: " + configId + ", version-code: "
                    + DebugNotification.Companion.versionCode + ", user: " + userName + ", mock-location: "
                    + mockLocationName + ", locale: " + locale + ", ACS: " + DebugNotification.Companion.getACSConfigName()
                    + ", hashedDcsId: " + DebugNotification.Companion.shorten(DebugNotification.Companion.getHashedDcsId())
                    + ", deviceToken: " + DebugNotification.Companion.shorten(DebugNotification.Companion.getToken()))
            // Both actions point their PendingIntents at the full message; only the visible text
            // uses the short one.
            val copyAction: NotificationCompat.Action = NotificationCompat.Action.Builder(
                android.R.drawable.ic_menu_share,
                "Copy to clipboard",
                DebugNotification.Companion.buildClipboardPendingIntent(context, DebugNotification.Companion.versionName, detailedMessage)
            ).build()
            val shareAction: NotificationCompat.Action = NotificationCompat.Action.Builder(
                android.R.drawable.ic_menu_share,
                "Share",
                DebugNotification.Companion.buildSharePendingIntent(context, DebugNotification.Companion.versionName, detailedMessage)
            ).build()
            // setAutoCancel(false) keeps the notification after its body is tapped, and setWhen(0)
            // gives it a fixed timestamp.
            builder.setContentTitle(DebugNotification.Companion.versionName)
                .addAction(copyAction).addAction(shareAction).setSmallIcon(R.drawable.m_icon).setTicker(DebugNotification.Companion.versionName)
                .setWhen(0).setContentIntent(DebugNotification.Companion.buildDefaultAction(context)).setAutoCancel(false)
                .setStyle(NotificationCompat.BigTextStyle().bigText(shortMessage))
                .setContentText(shortMessage).build()
            var notificationManager: NotificationManager? = null
            notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?

            if (notificationManager != null) {
                // Channels exist only from API 26; recreating an existing channel with the same id
                // does not duplicate it, so calling this on every show() is harmless.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val channel: NotificationChannel = NotificationChannel("debug-channel", "Debug", NotificationManager.IMPORTANCE_HIGH)
                    notificationManager.createNotificationChannel(channel)
                }
                // A fixed id makes each show() replace the previous debug notification instead of
                // adding another one.
                notificationManager.notify(31337, builder.build())
            }
        }

        /**
         * For example, a 14-character id "abcdefghijklmn" becomes "abcdefghij..."; strings of 10
         * or fewer characters are returned unchanged.
         */
        private fun shorten(fullString: String): String {
            if (fullString.length > 10) {
                return fullString.substring(0, 10) + "..."
            }
            return fullString
        }

        /**
         * Returns the first email address of the current profile. It returns the literal text
         * "null" when there is no profile or its email list is empty, so the message always has a
         * value.
         */
        private fun getUserName(): String? {
            var email: String? = "null"
            val profile: CustomerProfile? = DataSourceHelper.getAccountProfileInteractor().getProfile()
            if (((profile != null) && !AppCoreUtils.isEmpty(profile.getEmail()))) {
                email = (profile.getEmail().get(0) as CustomerEmail).emailAddress
            }
            return email
        }

        private fun getToken(): String {
            // A null token is replaced with the text "null" so that shorten() always gets a
            // non-null string.
            val token: String? = AppCoreUtils.getDeviceToken()
            return if ((token == null)) "null" else token
        }

        /**
         * It returns the literal text "null" when there is no profile or its hashed id is empty,
         * which keeps shorten() from ever receiving null.
         */
        private fun getHashedDcsId(): String {
            var hashedDcsId: String = "null"
            val profile: CustomerProfile? = DataSourceHelper.getAccountProfileInteractor().getProfile()
            if (((profile != null) && !AppCoreUtils.isEmpty(profile.getHashedDcsId()))) {
                hashedDcsId = profile.getHashedDcsId()
            }
            return hashedDcsId
        }

        private fun getACSConfigName(): String {
            // Always reports "disabled"; no configuration is read.
            return "disabled"
        }

        private fun buildDefaultAction(context: Context): PendingIntent {
            val pendingIntent: PendingIntent
            val notificationIntent: Intent = Intent(context, AboutActivity::class.java)
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // From API 31 a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is set
            // there; older versions get no flags.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE)
            } else {
                pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent, 0)
            }
            return pendingIntent
        }

        /**
         * It unregisters the earlier share receiver first, so only one stays registered and it
         * carries the newest message. Request code 1092 plus FLAG_CANCEL_CURRENT replaces any
         * earlier PendingIntent for this action.
         */
        private fun buildSharePendingIntent(context: Context, versionName: String?, message: String): PendingIntent {
            val appContext: Context = context.applicationContext
            shareReceiver?.let { appContext.unregisterReceiver(it) }
            val receiver: BroadcastReceiver = DebugNotification.ShareReceiver(versionName, message)
            // Registering on the application context lets the receiver outlive the context passed
            // to show().
            appContext.registerReceiver(
                receiver,
                IntentFilter("de.mcdonalds.debug.SHARE")
            )
            shareReceiver = receiver
            return PendingIntent.getBroadcast(
                context, 1092, Intent("de.mcdonalds.debug.SHARE"), PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }

        /**
         * This follows the same replace-then-register pattern as the share builder. The different
         * request code and action string keep the copy and share PendingIntents and receivers
         * separate.
         */
        private fun buildClipboardPendingIntent(context: Context, versionName: String?, message: String): PendingIntent {
            val appContext: Context = context.applicationContext
            clipboardReceiver?.let { appContext.unregisterReceiver(it) }
            val receiver: BroadcastReceiver = DebugNotification.ClipboardReceiver(versionName, message)
            appContext.registerReceiver(
                receiver,
                IntentFilter("de.mcdonalds.debug.COPY")
            )
            clipboardReceiver = receiver
            return PendingIntent.getBroadcast(
                context, 1091, Intent("de.mcdonalds.debug.COPY"), PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }
    }
}
