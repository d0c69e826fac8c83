package com.ralnotra.app.aet.models

/**
 * A reminder of a campaign: its message (a key of the campaign's strings file), shown the given
 * number of minutes after it is scheduled.
 */
class AETNotificationModel {
    var message: String? = null
    var scheduleMinutes: Int = 0
}
