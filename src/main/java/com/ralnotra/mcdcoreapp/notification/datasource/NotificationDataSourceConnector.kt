package com.ralnotra.mcdcoreapp.notification.datasource

import android.os.Bundle
import com.ralnotra.androidsdk.notification.NotificationManager
import com.ralnotra.androidsdk.notification.network.model.NotificationData
import io.reactivex.Single

/**
 * Hands a push payload to the SDK's notification module, which parses it into NotificationData
 * (an RPC call such as a config update, and whether the SDK consumed it).
 */
class NotificationDataSourceConnector private constructor() {

    fun parseNotification(extras: Bundle?): Single<NotificationData> {
        return NotificationManager.getInstance().fetchNotification(extras ?: Bundle())
    }

    companion object {
        private val instance = NotificationDataSourceConnector()

        @JvmStatic
        fun getInstance(): NotificationDataSourceConnector = instance
    }
}
