/*
 * Serializable holder for two reminder notifications. Either one may be null, and each carries its
 * own isValid check.
 */
package com.ralnotra.app.campaigns.data

import java.io.Serializable

class NotificationReminderData: Serializable {

    private var firstNotification: NotificationData? = null
    private var secondNotification: NotificationData? = null

    fun getFirstNotification(): NotificationData? {
        return this.firstNotification
    }

    fun getSecondNotification(): NotificationData? {
        return this.secondNotification
    }
}
