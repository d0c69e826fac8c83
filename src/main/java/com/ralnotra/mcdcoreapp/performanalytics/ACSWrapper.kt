package com.ralnotra.mcdcoreapp.performanalytics

import android.app.Application
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager

/**
 * The app's side of the marketing campaign service (push registration, the customer's id and
 * push tracking). The campaign SDK is not part of this build, so nothing is sent: the wrapper
 * keeps what it is given and logs it, and only when the configuration turns the service on.
 */
object ACSWrapper {

    private const val TAG = "ACSWrapper"

    private var started = false
    private var deviceToken: String? = null
    private var hashedDcsId: String? = null

    @JvmStatic
    fun isEnabled(): Boolean {
        return AppConfigurationManager.getInstance().getBooleanForKey("acs.enabled")
    }

    @JvmStatic
    fun initialize() {
        if (isEnabled()) {
            McDLog.debug(TAG, "campaign service configured")
        }
    }

    @JvmStatic
    fun start(application: Application) {
        started = isEnabled()
    }

    @JvmStatic
    fun setDeviceToken(token: String?) {
        if (started) {
            deviceToken = token
        }
    }

    @JvmStatic
    fun setHashedDcsId(id: String?) {
        if (started) {
            hashedDcsId = id
        }
    }

    @JvmStatic
    fun trackPushNotification(action: String?, deliveryId: String?, messageId: String?) {
        if (started) {
            McDLog.debug(TAG, "push $action for delivery $deliveryId, message $messageId")
        }
    }
}
