/*
 * Builds and posts local notifications for order check-in, cancellations, feedback, reminders and
 * profile errors. Each public present method hands off to a private method, which picks a target
 * activity Intent and the message text; all paths end in postNotification, which builds the
 * NotificationCompat notification, registers a channel and posts it. Order notifications read the
 * checked-out basket from CartViewModel, the current restaurant, the cached previous pod and the
 * user profile. Pick-up notifications are de-duplicated through a cached last check-in code. The
 * companion holds the shared instance and application context, and getInstance must run before any
 * method reads context.
 */
package com.ralnotra.mcdcoreapp.core

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import com.ralnotra.androidsdk.ordering.network.model.basket.OrderInfo
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.mcdcoreapp.R
import com.ralnotra.mcdcoreapp.cache.LocalCacheManager
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.activity.ROAInAppDeeplinkNotificationActivity
import com.ralnotra.mcdcoreapp.common.activity.SplashActivity
import com.ralnotra.mcdcoreapp.common.model.CartViewModel
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.RoaConfigHelper
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented

@SuppressLint("StringFormatMatches")
@Instrumented
class NotificationHelper {

    fun presentThankYouNotification() {
        sendThankYouNotification()
    }

    private fun sendThankYouNotification() {
        val notificationContent = context.getString(R.string.thank_you_notification)
        val presentNotificationIntent: Intent
        // When the feedback push flag is on, the deep-link router activity opens with the feedback
        // URL as its data; otherwise the home activity opens. Both use CLEAR_TOP, so if the target
        // activity is already in the task, the activities above it are cleared and it comes
        // forward.
        if (AppCoreUtils.showOrderFeedbackPush()) {
            val url = ApplicationContext.getAppContext().getString(R.string.feedback_url)
            presentNotificationIntent = Intent(context, DataSourceHelper.getActivityFactory().getActivityClass("DEEP_LINK_ROUTER"))
            presentNotificationIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            presentNotificationIntent.data = Uri.parse(url)
        } else {
            presentNotificationIntent = Intent(context, DataSourceHelper.getActivityFactory().getActivityClass("HOME"))
            presentNotificationIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        }

        presentNotification(notificationContent, presentNotificationIntent)
    }

    fun roaOrderCheckoutNotification(errorType: String?) {
        sendRoaOrderCheckoutNotification(errorType)
    }

    /**
     * Starts the check-in notification for the checked-out order, passing errorType along so the
     * current-order path can switch to cancellation text.
     */
    private fun sendRoaOrderCheckoutNotification(errorType: String?) {
        val cartViewModel = CartViewModel.getInstance()
        val basket = cartViewModel.checkedOutOrder
        var isEmptyCheckInCode = false

        // A missing basket, a missing cart or an empty check-in code means nothing is posted; this
        // flag is what guards the non-null assertions below.
        if (basket == null || basket.baseCart == null || AppCoreUtils.isEmpty(basket.baseCart.checkInCode)) {
            isEmptyCheckInCode = true
        }

        val extras = Bundle()
        // A null errorType leaves the bundle empty, so the current-order path shows the regular
        // pod text instead of a cancellation message.
        errorType?.let { extras.putString("errorType", it) }

        if (!isEmptyCheckInCode) {
            presentNotificationForCurrentOrder(basket!!.baseCart.checkInCode!!,
                    DataSourceHelper.getOrderModuleInteractor().currentRestaurant,
                    extras)
        }
    }

    /**
     * Codes "0" and "3" share the generic cancellation heading and "1" uses the store-closure
     * heading. Code "5" builds a fulfilment-closed text naming the pod, and only that case reads
     * mCurrentPODFlow. Any other code returns null, so no notification is posted.
     */
    private fun getCancellationMessageBasedOnPod(mCurrentPODFlow: Int, errorType: String): String? {
        var aetCancellationMessage: String? = null
        when (errorType) {
            "0", "3" -> aetCancellationMessage = context.getString(R.string.roa_order_cancellation_heading)
            "1" -> aetCancellationMessage = context.getString(R.string.roa_storeCloser_cancellation_heading)
            "5" -> aetCancellationMessage = String.format(context.getString(R.string.roa_releaseerror_notification_fulfilmentClosed_android), AppCoreUtils.getPointOfDistributionName(mCurrentPODFlow))
        }
        return aetCancellationMessage
    }

    // Pod numbers: 0 counter, 1 drive-thru, 4 and 99 table service or curbside, 6 OAL.
    fun getPodContentFromPodNumber(podNumber: Int, checkInCode: String, store: Restaurant): String? {
        val podContent: String?
        when (podNumber) {
            4, 99 -> podContent = context.getString(R.string.roa_notification_pod_table_service_curbside)
            1 -> podContent = String.format(context.getString(R.string.roa_notification_pod_drive_thru_android), store.address.addressLine1, checkInCode.substring(0, 4))
            0 -> podContent = context.getString(R.string.roa_notification_pod_counter)
            6 -> {
                podContent = context.getString(R.string.roa_notification_pod_oal)
            }
            else -> podContent = null
        }
        // Any other pod, including the -1 default used when no pod is cached, returns null, and
        // the caller then posts nothing.
        return podContent
    }

    fun presentAETReminderNotification(message: String) {
        // The reminder opens the splash activity with no flags or extras.
        val presentNotificationIntent = Intent(context, DataSourceHelper.getActivityFactory().getActivityClass("SPLASH"))
        presentNotification(message, presentNotificationIntent)
    }

    fun presentNotification() {
        sendPickUpNotification()
    }

    private fun sendPickUpNotification() {
        val cartViewModel = CartViewModel.getInstance()
        val basket = cartViewModel.checkedOutOrder
        // Holds the last check-in code that got a pick-up notification. With cached "AB12CD" and
        // basket code "AB12CD", nothing is posted, so each order is notified at most once while
        // this entry stays.
        val lastNotificationSentMessage = LocalCacheManager.getSharedInstance().getString2("LAST_PICK_UP_NOTIFICATION", "")

        var isEmptyCheckInCode = false

        if (basket == null || basket.baseCart == null || AppCoreUtils.isEmpty(basket.baseCart.checkInCode)) {
            isEmptyCheckInCode = true
        }

        if (!isEmptyCheckInCode) {
            // The cache is written only when a notification is actually posted, so a missing
            // restaurant does not block a later attempt for the same code.
            if (DataSourceHelper.getOrderModuleInteractor().currentRestaurant != null) {
                if (!lastNotificationSentMessage.equals(basket!!.baseCart.checkInCode)) {
                    LocalCacheManager.getSharedInstance().putString2("LAST_PICK_UP_NOTIFICATION", basket.baseCart.checkInCode)
                    presentNotificationForCurrentOrder(basket.baseCart.checkInCode!!,
                            DataSourceHelper.getOrderModuleInteractor().currentRestaurant, null)
                }
            }
        }
    }

    fun presentNotification(message: String?, presentNotificationIntent: Intent) {
        postNotification(message, presentNotificationIntent)
    }

    private fun postNotification(message: String?, presentNotificationIntent: Intent) {
        val builder = NotificationCompat.Builder(context)
        val title = context.getString(R.string.mcdonalds)
        builder.setContentTitle(title)
        builder.setAutoCancel(true)
        // Icons come from app configuration as drawable names. An empty name, or one that resolves
        // to resource id 0, leaves that icon unset.
        val smallIconfromInput = AppConfigurationManager.getInstance().getValue("user_interface.pushNotification.smallIcon") as String?
        val largeIconfromInput = AppConfigurationManager.getInstance().getValue("user_interface.pushNotification.largeIcon") as String?

        if (!AppCoreUtils.isEmpty(smallIconfromInput)) {
            val resourceId = AppCoreUtils.getResourcesDrawableId(ApplicationContext.getAppContext(), smallIconfromInput)
            if (resourceId != 0) {
                builder.setSmallIcon(resourceId)
            }
        }
        if (!AppCoreUtils.isEmpty(largeIconfromInput)) {
            val largeIcon = AppCoreUtils.getResourcesDrawableId(ApplicationContext.getAppContext(), largeIconfromInput)
            if (largeIcon != 0) {
                // The drawable is decoded into a Bitmap through the instrumented BitmapFactory
                // wrapper.
                builder.setLargeIcon(BitmapFactoryInstrumentation.decodeResource(context.getResources(), largeIcon))
            }
        }
        builder.setContentText(message)
        // BigTextStyle lets a long message expand past the single collapsed line.
        val styleBuilder = NotificationCompat.BigTextStyle()
        styleBuilder.bigText(message)
        builder.setStyle(styleBuilder)
        // Seconds-based id, used both as the pending intent request code and the notification id.
        val currentTimeInMillis = System.currentTimeMillis() / 1000
        // For example, 1,500,000,000 seconds gives 500,000,000, which fits in an Int. Two
        // notifications posted in the same second share an id, so the later one replaces the
        // earlier.
        val requestId = (currentTimeInMillis - 1000000000).toInt()
        // FLAG_ONE_SHOT lets the pending intent fire only once, and the per-second request code
        // keeps it apart from earlier pending intents built for an equal Intent.
        val pendingIntent = PendingIntent.getActivity(context, requestId, presentNotificationIntent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)
        builder.setContentIntent(pendingIntent)
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            var notificationChannelNew: NotificationChannel? = null
            // The second channel is used only when custom push sound is enabled and the cached
            // flag SecondNotificationChannelSet is true; otherwise the first channel is used. Both
            // channels are created with high importance.
            if (AppCoreUtils.isCustomSoundonPushNotificationEnabled() && DataSourceHelper.getLocalCacheManagerDataSource().getBoolean("SecondNotificationChannelSet", false)) {
                builder.setChannelId("McD_NOTIFICATION_CHANNEL_02")
                notificationChannelNew = NotificationChannel("McD_NOTIFICATION_CHANNEL_02", "APP_NOTIFICATION_CHANNEL_TWO",
                        NotificationManager.IMPORTANCE_HIGH)
            } else {
                builder.setChannelId("McD_NOTIFICATION_CHANNEL_01")
                notificationChannelNew = NotificationChannel("McD_NOTIFICATION_CHANNEL_01", "APP_NOTIFICATION_CHANNEL_ONE",
                        NotificationManager.IMPORTANCE_HIGH)
            }
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannelNew)
            }
        }
        if (notificationManager != null) {
            try {
                // The platform throws IllegalArgumentException for an invalid notification, such
                // as one with no valid small icon, which can happen when the configured icon did
                // not resolve. Here the exception is reported and the notification is dropped.
                notificationManager.notify(requestId, builder.build())
            } catch (e: IllegalArgumentException) {
                PerfAnalyticsInteractor.getInstance().reportException(e, null) //won't affect APP flow, just report the exception and continue.
            }

        }
    }

    fun presentNotificationForCurrentOrder(store: Restaurant, data: Bundle?, pendingFoundationalOrder: OrderInfo?) {
        sendOrderInfoNotification(store, data, pendingFoundationalOrder)
    }

    private fun sendOrderInfoNotification(store: Restaurant, data: Bundle?, pendingFoundationalOrder: OrderInfo?) {
        // A foundational order is notified only if it carries a non-empty check-in code.
        if (pendingFoundationalOrder != null && AppCoreUtils.isNotEmpty(pendingFoundationalOrder.checkInCode)) {
            presentNotificationForCurrentOrder(pendingFoundationalOrder.checkInCode, store, data)
        }
    }

    fun presentNotificationForCurrentOrder(checkInCode: String, store: Restaurant, data: Bundle?) {
        sendCurrentOrderNotification(checkInCode, store, data)
    }

    private fun sendCurrentOrderNotification(checkInCode: String, store: Restaurant, data: Bundle?) {
        // Without a user profile the method returns early, and nothing is posted for any kind of
        // restaurant.
        val userProfile = DataSourceHelper.getAccountProfileInteractor().getProfile() ?: return
        var presentNotificationContent: String? = ""
        val presentNotificationIntent: Intent
        // For these restaurants, a non-empty errorType sends the user to splash with cancellation
        // text; otherwise they go to the in-app deep-link activity with text for the pod.
        if (RoaConfigHelper.isRoaEnabledRestaurant(store)) {
            val roaIntent = Intent(context, ROAInAppDeeplinkNotificationActivity::class.java)
            // The default is -1 when no pod was cached, and it maps to no pod text.
            val podNumber = DataSourceHelper.getLocalCacheManagerDataSource().getInt("previous_selected_pod", -1)
            val consignment = data?.getString("errorType")
            if (AppCoreUtils.isNotEmpty(consignment)) {
                presentNotificationIntent = Intent(context, SplashActivity::class.java)
                presentNotificationContent = getCancellationMessageBasedOnPod(podNumber, consignment!!)
            } else {
                presentNotificationIntent = roaIntent
                presentNotificationContent = getPodContentFromPodNumber(podNumber, checkInCode, store)
                presentNotificationIntent!!.putExtra("eventName", "roaOrderStartedPushNotification")
                presentNotificationIntent!!.putExtra("checkInCode", checkInCode)

            }
            presentNotificationIntent!!.putExtra("eventName", "roaOrderStartedPushNotification")
            presentNotificationIntent!!.putExtra("checkInCode", checkInCode)

        } else {
            presentNotificationIntent = Intent(context, SplashActivity::class.java)
            presentNotificationContent = String.format(context.getResources().getString(R.string.foundational_check_out_notification), userProfile!!.getInfo().firstName,
                    checkInCode.substring(0, 4), store.address.addressLine1)
        }

        presentNotificationIntent!!.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        if (data != null)
            // putExtras copies the whole bundle, including errorType, onto the intent, and the
            // restaurant id is added under POD_STORE afterwards.
            presentNotificationIntent!!.putExtras(data)
        presentNotificationIntent!!.putExtra("POD_STORE", store.id)

        // Null or empty content skips posting; for example, errorType "2" yields a null
        // cancellation message.
        if (!AppCoreUtils.isNullOrEmpty(presentNotificationContent)) {
            presentNotification(presentNotificationContent, presentNotificationIntent)
        }

    }

    fun presentProfileErrorNotification(id: String?, desc: String?, topic: String?) {

        // Opens splash with the error description, topic and id as extras, so the launched
        // activity can show the sticky message; null arguments are stored as null extras.
        val notificationContent = context.getString(R.string.profile_error_notification)
        val presentNotificationIntent = Intent(context, SplashActivity::class.java)
        presentNotificationIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        presentNotificationIntent.putExtra("EXTRA_PROFILE_ERROR", desc)
        presentNotificationIntent.putExtra("EXTRA_STICKY_MESSAGE_TOPIC", topic)
        presentNotificationIntent.putExtra("EXTRA_STICKY_MESSAGE_ID", id)
        presentNotification(notificationContent, presentNotificationIntent)
    }

    companion object {

        @JvmField
        var instance: NotificationHelper? = null
        /**
         * Set only inside getInstance, so reading it before the first getInstance call throws.
         */
        lateinit var context: Context

        @JvmStatic
        fun getInstance(): NotificationHelper {
            // The context is assigned before the instance is created, so any instance returned
            // here already has context available.
            if (instance == null) {
                context = ApplicationContext.getAppContext()
                instance = NotificationHelper()
            }
            return instance!!
        }
    }
}
