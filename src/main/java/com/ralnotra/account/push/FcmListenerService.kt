/*
 * Receives Firebase Cloud Messaging pushes and refreshed device tokens and routes each one.
 * Marketing Cloud pushes go to that SDK and Braze uninstall-tracking pushes are dropped. Messages
 * with a "capability" extra are parsed as RPC calls, after starting the SDK if it is not yet
 * initialized. Everything else, and any RPC the parser leaves unconsumed or fails on, becomes a
 * system notification built by sendNotification. sendNotification reads one of two payload
 * layouts, builds the tap, dismiss and optional button intents, picks a channel and sound, and
 * posts, loading a big picture first when the payload names an image. Per-message state (sdkReady,
 * soundName, the button fields) lives on the service instance and is written and read while
 * messages are handled.
 */
package com.ralnotra.account.push

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.core.app.NotificationCompat
import androidx.core.util.Pair
import com.braze.push.BrazeFirebaseMessagingService
import com.braze.push.BrazeNotificationUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.ralnotra.account.R
import com.ralnotra.androidsdk.SDKManager
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.notification.network.model.NotificationData
import com.ralnotra.common.factory.CoreObserver
import com.ralnotra.mcdcoreapp.cache.LocalCacheManager
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.activity.DeepLinkRouter
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtilsExtended
import com.ralnotra.mcdcoreapp.config.ConfigHelper
import com.ralnotra.mcdcoreapp.config.ServerConfig
import com.ralnotra.mcdcoreapp.model.CheckInDataModel
import com.ralnotra.mcdcoreapp.notification.datasource.NotificationDataSourceConnector
import com.ralnotra.mcdcoreapp.performanalytics.ACSWrapper
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.newrelic.agent.android.instrumentation.Instrumented
import com.salesforce.marketingcloud.MarketingCloudSdk
import com.salesforce.marketingcloud.messages.push.PushMessageManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.Calendar
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import org.json.JSONObject

/**
 * Firebase calls onMessageReceived and onNewToken here. The SDK-initialization and RPC-parse
 * results are delivered on the main thread through observeOn, so those callbacks do not run on the
 * thread that received the message.
 */
@Instrumented
class FcmListenerService : FirebaseMessagingService() {

    /**
     * Shared by handleRPC and sdkInitialization, and cleared from their callbacks.
     */
    private val disposables = CompositeDisposable()

    /**
     * Handle message received, if its marketing cloud message, send it to SF services.
     * @param message - The RemoteMessage object coming in from FCM.
     */
    override fun onMessageReceived(message : RemoteMessage) {
        if (AppConfigurationManager.getInstance().getBooleanForKey("log.logsToConsole")) {
            McDLog.debug(TAG, message.toString())
        }
        // Marketing Cloud pushes are handed over whole and never reach the RPC or notification
        // path. requestSdk supplies the SDK in a callback, so handling may finish after this
        // method returns.
        if (PushMessageManager.isMarketingCloudPush(message)) {
            MarketingCloudSdk.requestSdk { sdk ->
                // Handle Marketing Cloud push data with the initialized SDK.
                sdk.pushMessageManager.handleMessage(message)
            }
        } else {
            checkForRPCMessage(message)
        }
    }

    override fun onNewToken(refreshedToken: String)
    {
        super.onNewToken(refreshedToken)
        // The cached DEVICE_TOKEN entry is overwritten with an empty string before the refreshed
        // token is passed to analytics and saved below.
        LocalCacheManager.getSharedInstance().putString("DEVICE_TOKEN", "");

        ACSWrapper.setDeviceToken(refreshedToken);
        PerfAnalyticsInteractor.getInstance().firebaseTrack("deviceTokenIsRefreshed");
        // With the SDK already up, the token is saved at once. Otherwise sdkInitialization
        // receives it as a String and calls saveToken on success; if initialization fails it is
        // only logged and the token is not saved on this pass.
        if (SDKManager.isInitialized())
            saveToken(refreshedToken);
        else
            sdkInitialization(refreshedToken);
    }

    /**
     * Saves the refreshed device token through the account profile interactor.
     *
     * @param refreshedToken - The refreshed push notification token.
     */
    fun saveToken(refreshedToken : String) {
        // The returned observable is subscribed without being added to disposables. Success and
        // failure are only logged, so a failed save is not retried here.
        DataSourceHelper
            .getAccountProfileInteractor()
            .saveDeviceToken(refreshedToken)
            .subscribe(object : McDObserver<Boolean>() {
                override fun onResponse(response: Boolean) {
                    McDLog.debug(TAG, "Saved")
                }

                override fun onError(mcDException: McDException) {
                    McDLog.error(TAG, mcDException)
                }
            })
    }

    /**
     * Initializes the SDK and continues with the pending RPC message or device token.
     */
    fun sdkInitialization(message: Any?) {

        // message is typed Any? so one initializer serves both callers. A RemoteMessage continues
        // to handleRPC, a String continues to saveToken, and any other value is ignored after a
        // successful start.
        val coreObserver = object : CoreObserver<Pair<Boolean, McDException>>() {
            override fun onResponse(response: Pair<Boolean, McDException>) {
                McDLog.debug(TAG, "SDK initialization is successful" + response.first)
                // clear disposes the observers currently held, this one included, before handleRPC
                // adds its parse observer. Unlike dispose, it leaves the container usable for that
                // add.
                disposables.clear()
                if (message is RemoteMessage) {
                    handleRPC(message)
                } else if (message is String) {
                    saveToken(message)
                }
            }

            override fun onError(mcDException: McDException) {
                McDLog.warn(mcDException)
                if (!disposables.isDisposed) {
                    disposables.clear()
                }
                // After a failed start, an RPC message is still shown as an ordinary notification;
                // a token passed in is dropped.
                if (message is RemoteMessage) {
                    handleAppMessage(message)
                }
            }
        }

        // ExceptionInInitializerError and IllegalAccessError are Errors, not Exceptions, so they
        // need their own catch clauses. All three only log, and then no callback runs for this
        // message or token.
        try {
            ConfigHelper
                .initializeSdk(AppCoreUtilsExtended.getSelectedMarketId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(coreObserver)
            disposables.add(coreObserver)
        } catch (error: ExceptionInInitializerError) {
            McDLog.error(error)
        } catch (error: IllegalAccessError) {
            McDLog.error(error)
        } catch (error: Exception) {
            McDLog.error(error)
        }
    }

    /**
     * Checks whether the notification comes from ACS.
     */
    fun checkForNotificationSource(bundle: Bundle) : Boolean {
        // A missing or empty "source" counts as ACS whenever the ACS wrapper is enabled. Otherwise
        // the match is exact and case-sensitive, so "acs" is not treated as ACS.
        val notificationSource = bundle.getString("source")

        if (AppCoreUtils.isNullOrEmpty(notificationSource)) {
            return ACSWrapper.isEnabled()
        } else {
            return notificationSource!!.equals("ACS")
        }
    }

    /**
     * Checks whether the notification is an RPC message or another kind of message and handles it.
     *
     * @param message
     */
    fun checkForRPCMessage(message: RemoteMessage) {
        val intent = message.toIntent()

        // Braze uninstall tracking pushes are ignored.
        if (isBrazeUninstallTrackingPush(intent)) {
            return
        }

        // After Braze handles its push the method does not return. The same message still goes
        // through the RPC check below and, without a "capability" extra, also reaches
        // handleAppMessage.
        if (BrazeFirebaseMessagingService.isBrazePushNotification(message)) {
            BrazeFirebaseMessagingService.handleBrazeRemoteMessage(this, message)

            intent?.let {
                // The isFromBrazeNotification flag is cached only when the Braze payload carries a
                // "uri" extra.
                if ((it.extras != null) && (it.extras!!.getString("uri") != null)) {
                    DataSourceHelper.getLocalCacheManagerDataSource().putBoolean("isFromBrazeNotification", true) }
            }

        }
        // extras is checked for null first because isRPCMessage dereferences it with !!. A message
        // without extras goes straight to handleAppMessage.
        if (intent.extras != null && isRPCMessage(intent)) {

            // sdkReady records whether the SDK was already up when the RPC arrived.
            // checkPostConfigUpdateTask acts only when it is true, so an RPC that needed
            // sdkInitialization first does not schedule the server-config refresh.
            if (SDKManager.isInitialized()) {
                sdkReady = true
                handleRPC(message)
            } else {
                sdkReady = false
                sdkInitialization(message)
            }
        } else {
            handleAppMessage(message)
        }
    }

    /**
     * Set by checkForRPCMessage for each RPC message and read by checkPostConfigUpdateTask.
     */
    private var sdkReady = false
    /**
     * Refreshed from app settings at the start of each sendNotification and read by
     * addOreoSupport, which sendNotification calls later in the same pass.
     */
    private var customSoundEnabled = false

    /**
     * Helper method to display the system push notification.
     *
     * @param extras - A Bundle that holds the extra's from the notification.
     */
    fun sendNotification(extras: Bundle?) {
        val nm: NotificationManager?
        var header: String?
        var within: String =""
        var msgId: String?
        var discriptor: String?
        var destination: String?
        var mediaType: String?
        var mediaURL: String?
        var isACS = false
        val customCTAEnabled = AppCoreUtils.isCustomCTAonPushNotificationEnabled()
        customSoundEnabled = AppCoreUtils.isCustomSoundonPushNotificationEnabled()
        var notificationData: Bundle? = extras
        // A missing notification service ends the method before anything is parsed or cached.
        nm = this.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
                ?: return
        // The optional "extra" value is a JSON string. Only an "orderNearReady" event whose
        // fulfillment is "0" or "4" and whose spot number is neither "99" nor "999" touches
        // check-in data. For example,
        // {"eventname":"orderNearReady","fulfillment":"4","spotnumber":"12"} stamps the cached
        // model's last order time with the current milliseconds, but only when that model exists
        // and already holds a non-empty time.
        if (extras != null && extras.getString("extra") != null) {
            try {
                val json = JSONObject(extras.getString("extra"))
                val eventName = json.getString("eventname")
                if (AppCoreUtils.isNotEmpty(eventName)) {
                    if (eventName.equals("orderNearReady", ignoreCase = true)) {
                        val fulFillmentType = json.getString("fulfillment")
                        val spotNumber = json.getString("spotnumber")
                        if (AppCoreUtils.isNotEmpty(fulFillmentType) && (fulFillmentType.equals("0", ignoreCase = true) || fulFillmentType.equals("4", ignoreCase = true)) && !spotNumber.equals("99") && !spotNumber.equals("999")) {
                            val checkInDataModel = DataSourceHelper.getLocalCacheManagerDataSource().getObject("CHECK_IN_MODEL", CheckInDataModel::class.java)
                            if (checkInDataModel != null && !AppCoreUtils.isEmpty(checkInDataModel.getLastOrderTime())) {
                                val lastOrderTime = Calendar.getInstance().timeInMillis.toString()
                                checkInDataModel.setLastOrderTime(lastOrderTime)
                                DataSourceHelper.getFoundationalOrderManagerHelper().setCheckInData(checkInDataModel, null)
                            }
                        }
                    }
                }
            } catch (ex: Exception) {
                // JSONObject and getString throw on invalid JSON or a missing key, so such
                // payloads land here. They are logged and reported, and the notification is still
                // built.
                val error = ex.localizedMessage
                McDLog.debug(TAG, error)
                PerfAnalyticsInteractor.getInstance().logException(ex, null)
            }
        }
        // The id is the current epoch seconds minus one billion, which keeps it within Int range;
        // at 1,700,000,000 seconds it is 700,000,000. Two notifications posted within the same
        // second share an id, and the later one replaces the earlier.
        val diff = System.currentTimeMillis() / 1000L - 1000000000L
        val notificationMessageId = diff.toInt()
        if (customCTAEnabled) {
            // With custom buttons enabled, the id is cached under NOTIFICATION_MESSAGEID,
            // replacing any earlier value.
            DataSourceHelper.getLocalCacheManagerDataSource().remove("NOTIFICATION_MESSAGEID")
            DataSourceHelper.getLocalCacheManagerDataSource().putInt("NOTIFICATION_MESSAGEID", notificationMessageId)
        }

        // ACS payloads use "title", "body", "uri" and "media-attachment-url"; the other layout
        // uses "notificationTitle", "_msg", "link" and "mediaUrl". The title falls back to the app
        // name only when its key is absent or null. A missing or empty body ends the method
        // without posting.
        if (extras != null) {
            isACS = checkForNotificationSource(extras!!)

            if (isACS) {
                header = notificationData!!.getString("title", this.applicationContext.getString(R.string.app_name))
                within = notificationData.getString("body", "")
                if (AppCoreUtils.isNullOrEmpty(within))
                    return
                destination = notificationData.getString("uri")
                mediaURL = notificationData.getString("media-attachment-url", "")
            } else {
                header = notificationData!!.getString("notificationTitle", this.applicationContext.getString(R.string.app_name))
                within = notificationData.getString("_msg", "")
                if (AppCoreUtils.isNullOrEmpty(within))
                    return
                destination = notificationData.getString("link")
                mediaURL = notificationData.getString("mediaUrl", "")
            }

            discriptor = notificationData.getString("_dId")
            msgId = notificationData.getString("_mId")
            mediaType = notificationData.getString("category")
            // soundName is overwritten only when custom sound is on; otherwise the field keeps
            // whatever an earlier call left in it.
            if(customSoundEnabled) {
                soundName = notificationData.getString("sound")
            }
            trackACSPushNotification(discriptor, msgId, isACS)
        } else {
            // Without extras every text is empty and the ids stay null, so no deep link is set.
            notificationData = Bundle()
            mediaURL = ""
            within = ""
            mediaType = ""
            header = ""
            discriptor = null
            msgId = null
            destination = null
        }

        val notificationIntent = Intent(this, DeepLinkRouter::class.java)
        notificationIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        val notificationDismissedIntent = Intent(this, NotificationDismissedReceiver::class.java)
        notificationData.putString("_mId", msgId)
        notificationData.putString("_dId", discriptor)
        // setUriData leaves the intent without data when destination is empty or opaque, so a tap
        // then launches DeepLinkRouter with extras only.
        setUriData(destination, notificationIntent)
        notificationData.putString("notification_source",
                if (isACS) "ACS" else "ACC")
        // Intent.putExtras copies the bundle's entries at that moment, so order matters here. The
        // tap intent gets "notification_clicked" but not "notification_removed", while the dismiss
        // intent gets both. Button intents built later from notificationData also carry both
        // flags.
        notificationData.putBoolean("notification_clicked", true)
        notificationIntent.putExtras(notificationData)
        notificationData.putBoolean("notification_removed", true)
        notificationDismissedIntent.putExtras(notificationData)
        notificationDismissedIntent.action = "ACTION_NOTIFICATION_DISMISSAL"
        // Because the request code is always 0, a new PendingIntent equal to an existing one (same
        // component, action and data) reuses it, and FLAG_UPDATE_CURRENT replaces its extras.
        // FLAG_IMMUTABLE stops the receiving side from changing them.
        val contentIntent = PendingIntent.getActivity(this, 0,
                notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        val deleteIntent = PendingIntent.getBroadcast(applicationContext, 0, notificationDismissedIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        if(customCTAEnabled) {
            createPushNotificationButtons(extras, notificationData)
        }

        // On Android O and later, addOreoSupport replaces this channel id before posting.
        val builder = NotificationCompat.Builder(this, "McD_NOTIFICATION_CHANNEL_01")
                .setContentTitle(header)
                .setSmallIcon(R.drawable.ic_push_small)
                .setStyle(NotificationCompat.BigTextStyle().bigText(within))
                .setContentText(within)
                .setDefaults(Notification.DEFAULT_SOUND)
                .setAutoCancel(true)

        // A button is added only when createPushNotificationButtons found both its text and its
        // deep link. The text is a string resource name, resolved by getStringResourceByName.
        if(customCTAEnabled) {
            if (AppCoreUtils.isNotEmpty(button1Text) && button1Intent != null) {
                builder.addAction(0, AppCoreUtils.getStringResourceByName(button1Text), button1Intent)
            }
            if (AppCoreUtils.isNotEmpty(button2Text) && button2Intent != null) {
                builder.addAction(0, AppCoreUtils.getStringResourceByName(button2Text), button2Intent)
            }
            if (AppCoreUtils.isNotEmpty(button3Text) && button3Intent != null) {
                builder.addAction(0, AppCoreUtils.getStringResourceByName(button3Text), button3Intent)
            }
        }

        try {
            // The icon name comes from app configuration and is looked up as a drawable. An
            // unknown name yields id 0 and no icon, and a null along the way is caught below so
            // the notification is still posted.
            val imageName = AppConfigurationManager.getInstance().getValue("user_interface.pushNotification.largeIcon") as String?
            if (!AppCoreUtils.isEmpty(imageName)) {
                val resId = AppCoreUtils.getResourcesDrawableId(ApplicationContext.getAppContext(), imageName)
                if (resId != 0) {
                    val largeIcon = BitmapFactory.decodeResource(ApplicationContext.getAppContext().resources, resId)
                    builder.setLargeIcon(largeIcon)
                }
            }
        } catch (e: NullPointerException) {
            McDLog.debug(TAG, e.localizedMessage, e)
            McDLog.debug(TAG, "large image for notification not found")
            PerfAnalyticsInteractor.getInstance().logException(e, null)
        }

        builder.setContentIntent(contentIntent)
        builder.setDeleteIntent(deleteIntent)
        // Only the part before the first dot is kept, so "chime.mp3" becomes "chime", the form raw
        // resource names take. The trimmed name is written back to the field, where addOreoSupport
        // reads it.
        if(customSoundEnabled && AppCoreUtils.isNotEmpty(soundName)) {
            if (soundName!!.contains(".")) {
                val lastIndex = soundName!!.indexOf(".")
                soundName = soundName!!.substring(0, lastIndex)
            }
            setSoundForPushbelowOreo(builder, soundName!!)
        }

        // On O and later this sets and registers the channel. Below O it does nothing, and the
        // builder sound from setSoundForPushbelowOreo applies.
        addOreoSupport(nm,builder)
        // Only payloads with category "image" and a non-empty media URL take the asynchronous
        // path. That path posts under the same id once the image loads or fails; all other
        // payloads post now.
        if (!AppCoreUtils.isEmpty(mediaType) && !AppCoreUtils.isEmpty(mediaURL) && mediaType == "image") {
            setRichImageOnNotification(mediaURL, notificationMessageId, nm, builder)
        } else {
            nm.notify(notificationMessageId, builder.build())
        }
    }

    /**
     * Set Sound to push before Oreo Version
     * @param builder
     * @param soundName - The sound name which sound to set
     */
    fun setSoundForPushbelowOreo(builder : NotificationCompat.Builder, soundName : String) {
        // The sound is set only when a raw resource of that name exists, because the Uri is built
        // from the name alone. On O and later the channel's sound is used instead of the
        // builder's.
        val soundUri = returnSoundPushNotification(soundName)
        if(soundUri != null && checkIfSoundExists(soundName) > 0){
                builder.setSound(soundUri)
        }
    }

    /**
     * Builds the Uri of the raw sound resource with the given name.
     * @param soundName
     * @return
     */
    fun returnSoundPushNotification(soundName: String): Uri? {
        return Uri.parse("android.resource://" + applicationContext.packageName + "/raw/" + soundName)
    }

    /**
     * For Checking Raw file existence
     * @param soundName
     * @return the raw resource id, or 0 if it does not exist
     */
    fun checkIfSoundExists(soundName: String): Int {
        // getIdentifier returns 0 when no raw resource has this name, and the callers test for
        // that.
        val soundId = ApplicationContext.getAppContext().resources.getIdentifier(soundName,
            "raw", ApplicationContext.getAppContext().packageName)
        return soundId
    }

    /**
     * Sets the notification channel on the builder and creates it from Oreo on.
     * @param notificationManager - notificationManager Object notificationChannel
     * @param builder
     */
    fun addOreoSupport(notificationManager: NotificationManager, builder: NotificationCompat.Builder) {
        val defaultUri: Uri?
        val soundName = soundName
        defaultUri = if(customSoundEnabled && soundName != null) returnSoundPushNotification(soundName) else null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel: NotificationChannel
            // Channel 02, carrying the custom sound, is chosen only when custom sound is on and
            // the raw resource exists; otherwise channel 01 is used. Re-creating an existing
            // channel does not change its sound or importance, so channel 02 keeps the sound from
            // its first creation.
            if(customSoundEnabled && soundName != null && defaultUri != null && checkIfSoundExists(soundName) != 0) {
                val audioAttributes = AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build()

                // The SecondNotificationChannelSet flag is cached as true each time channel 02 is
                // chosen.
                DataSourceHelper.getLocalCacheManagerDataSource().putBoolean("SecondNotificationChannelSet", true)
                builder.setChannelId("McD_NOTIFICATION_CHANNEL_02")
                notificationChannel = NotificationChannel("McD_NOTIFICATION_CHANNEL_02",
                    "APP_NOTIFICATION_CHANNEL_TWO",
                    NotificationManager.IMPORTANCE_HIGH)
                notificationChannel.setSound(defaultUri,audioAttributes)
            } else {
                builder.setChannelId("McD_NOTIFICATION_CHANNEL_01")
                notificationChannel = NotificationChannel("McD_NOTIFICATION_CHANNEL_01",
                    "APP_NOTIFICATION_CHANNEL_ONE",
                    NotificationManager.IMPORTANCE_HIGH)
            }
            notificationManager.createNotificationChannel(notificationChannel)
        }
    }

    /**
     * Loads a notification image for the given url on the main thread and displays this image
     * in the content view of the notification.
     *
     * @param mediaURL URL where to get image.
     * @param messageId notification id.
     * @param notificationManager notification manager.
     * @param builder notification builder.
     */
    fun setRichImageOnNotification(mediaURL: String?, messageId: Int, notificationManager: NotificationManager,
                                   builder: NotificationCompat.Builder) {

        // Glide's into() must run on the main thread, so the load is posted to a main-looper
        // Handler rather than started on the messaging thread.
        val runnable = Runnable {
            Glide.with(this)
                .asBitmap()
                .load(mediaURL)
                .into(object : CustomTarget<Bitmap>() {
                    // The big-picture style replaces the BigTextStyle set in sendNotification, and
                    // the notification is posted under the given id.
                    override fun onResourceReady(resource: Bitmap,
                                                 transition: Transition<in Bitmap>?) {
                        val bigPictureStyle = NotificationCompat.BigPictureStyle().bigPicture(resource)
                        builder.setStyle(bigPictureStyle)
                        notificationManager.notify(messageId, builder.build())
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                        McDLog.info(TAG, "Un-used Method")
                    }

                    // A failed load still posts the notification with its text style, so the
                    // message is shown even when the image URL is bad.
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        notificationManager.notify(messageId, builder.build())
                    }
                })
        }

        val mainHandler = Handler(Looper.getMainLooper())
        mainHandler.post(runnable)
    }

    /**
     * Button labels and pending intents are filled by createPushNotificationButtons and read by
     * sendNotification right afterwards. Each call overwrites them.
     */
    private var button1Text : String? = null
    private var button2Text : String? = null
    private var button3Text : String? = null

    private var button1Intent: PendingIntent? = null
    private var button2Intent: PendingIntent? = null
    private var button3Intent: PendingIntent? = null

    /**
     * Written in sendNotification from the payload, then trimmed of its extension; read by
     * addOreoSupport.
     */
    private var soundName : String? = null

    /**
     * For CTA Buttons
     * @param extras
     * @param notificationExtras
     */
    fun createPushNotificationButtons(extras: Bundle?, notificationExtras: Bundle?) {
        //Extract buttons text and deep links here
        button1Text = extras!!.getString("button_one_text")
        button2Text = extras.getString("button_two_text")
        button3Text = extras.getString("button_three_text")

        val button1Url = extras.getString("button_one_deeplink")
        val button2Url = extras.getString("button_two_deeplink")
        val button3Url = extras.getString("button_three_deeplink")

        // The intents are reset so a button from an earlier message is not kept when this payload
        // lacks it. The labels need no reset because they were just reassigned.
        button1Intent = null
        button2Intent = null
        button3Intent = null

        // Each button gets its own copy of notificationExtras, with its deep link as data. When
        // the links differ, the resulting PendingIntents stay distinct even though all use request
        // code 0.
        if(AppCoreUtils.isNotEmpty(button1Text) && AppCoreUtils.isNotEmpty(button1Url)){
            val button1Intent = createIntent(notificationExtras)
            setUriData(button1Url, button1Intent)
            this.button1Intent = createPendingIntent(button1Intent)
        }
        if(AppCoreUtils.isNotEmpty(button2Text) && AppCoreUtils.isNotEmpty(button2Url)){
            val button2Intent = createIntent(notificationExtras)
            setUriData(button2Url, button2Intent)
            this.button2Intent = createPendingIntent(button2Intent)
        }
        if(AppCoreUtils.isNotEmpty(button3Text) && AppCoreUtils.isNotEmpty(button3Url)){
            val button3Intent = createIntent(notificationExtras)
            setUriData(button3Url, button3Intent)
            this.button3Intent = createPendingIntent(button3Intent)
        }
    }

    /**
     * For tracking the ACS push id
     * @param deliveryId
     * @param messageIdString
     * @param isAcsEnabled
     */
    fun trackACSPushNotification(deliveryId: String?, messageIdString: String?, isAcsEnabled: Boolean) {

        val isAcsFlagEnabled = isAcsEnabled
        // Tracking requires an ACS payload and both ids; otherwise nothing is sent.
        if(messageIdString != null && deliveryId != null && isAcsFlagEnabled) {
            ACSWrapper.trackPushNotification("7", deliveryId, messageIdString)
        }
    }

    /**
     * Creating an Intent to invoke requested deep link.
     *
     * @param notificationExtras notification extras that need to be added to the intent.
     * @return created Intent.
     */
    fun createIntent(notificationExtras: Bundle?): Intent {
        val intent = Intent(this, DeepLinkRouter::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // notificationExtras must not be null; its entries are copied into the new intent.
        intent.putExtras(notificationExtras!!)
        return intent
    }

    /**
     * Sets Uri data on an Intent if the provided Uri is valid.
     *
     * @param url Uri to use.
     * @param notificationIntent intent that need to have the uri data set.
     */
    fun setUriData(url: String?, notificationIntent: Intent) {
        if (!AppCoreUtils.isEmpty(url)) {
            val uri = Uri.parse(url)
            if ((uri == null) || (uri.isOpaque)) {
                PerfAnalyticsInteractor.getInstance().firebaseTrack("Uri " + if (uri == null) "is null" else "is invalid: $uri")
            } else {
                notificationIntent.data = uri
            }
        }
    }

    /**
     * Creating a PendingIntent that launches the given intent.
     *
     * @param notificationIntent intent to launch.
     * @return created PendingIntent.
     */
    fun createPendingIntent(notificationIntent: Intent): PendingIntent {
        // Request code 0 matches the tap intent's, so equality between these PendingIntents
        // depends on the intent's action and data.
        val contentIntent = PendingIntent.getActivity(this, 0,
            notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        return contentIntent
    }

    /**
     * Resets the server config after a delay.
     */
    fun updateServerConfig() {
        val runnable = Runnable {
            AppCoreConstants.setServerConfigLoaded(false)
            ServerConfig.getInstance().update(null)
            McDLog.debug(TAG, "Updating server config post notification")
        }
        // The shared single-thread scheduler runs the reset 8 seconds later. Several config-update
        // messages each schedule their own run, and the runs execute one after another.
        scheduler.schedule(runnable, 8, TimeUnit.SECONDS)
    }

    /**
     * Checks to see if the notification details describe a config-update scenario.
     *
     * If this is the case and the payload is meant for the server configuration,
     * the server config gets updated.
     * @param notificationData
     */
    fun checkPostConfigUpdateTask(notificationData: NotificationData) {
        // Acts only when sdkReady is true, the capability is "config" and the method is
        // "config-update", both matched ignoring case. Each argument whose "configName" is exactly
        // "serverConfig" schedules one refresh, so two such arguments schedule two.
        if (sdkReady
        && notificationData.capability.equals("config", ignoreCase = true)) {
            if (notificationData.method.equals("config-update",
                    ignoreCase = true)) {
                for (arg in notificationData.arguments) {
                    val questName = arg["configName"]
                    if (questName != null && questName == "serverConfig") {
                        updateServerConfig()
                    }
                }
            }
        }
    }

    fun handleAppMessage(message: RemoteMessage){
        // An empty data map means nothing is posted. Otherwise all the extras of the message's
        // intent feed sendNotification.
        if (message.data.size > 0) {
            sendNotification(message.toIntent().extras)
        }
    }

    /**
     * Method to handle the RPC Message
     * @param message - The RemoteMessage object coming in from FCM.
     */
    fun handleRPC(message : RemoteMessage) {

        // A consumed parse result was handled as an RPC call and only gets the config-update
        // check. An unconsumed result, or any parse error, is shown as an ordinary notification.
        // In every case the held observers are cleared.
        val observer = object : McDObserver<NotificationData>() {
            override fun onResponse(notificationData: NotificationData) {
                if (notificationData.isConsumed) {
                    checkPostConfigUpdateTask(notificationData)
                } else {
                    handleAppMessage(message)
                }
                if (!disposables.isDisposed)
                    disposables.clear()
            }

            override fun onError(mcDException: McDException) {
                McDLog.error(TAG, "Error in parseNotification : ", mcDException)
                if (!disposables.isDisposed)
                    disposables.clear()
                handleAppMessage(message)
            }
        }
        NotificationDataSourceConnector.getInstance().parseNotification(message.toIntent().extras)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
        // The observer stays in disposables until one of its callbacks clears the container.
        disposables.add(observer)
        }

    fun isBrazeUninstallTrackingPush(intent : Intent?):Boolean {
        if (intent == null) {
            return false
        }
        // A null intent never counts as an uninstall-tracking push; otherwise Braze checks the
        // extras.
        return BrazeNotificationUtils.isUninstallTrackingPush(intent.extras)
    }

    /*
    Checks if the intent extras contain the capability attribute
     */
    fun isRPCMessage(intent : Intent?) : Boolean {
        if (intent == null) {
            return false
        } else if (intent.extras!!.containsKey("capability")) {
            return true
        }
        return false
    }

    companion object {
        internal val TAG = FcmListenerService::class.java.name
        /**
         * Held in the companion, the scheduler is one thread shared by every service instance, so
         * a scheduled refresh outlives the instance that scheduled it.
         */
        private val scheduler: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
    }
}
