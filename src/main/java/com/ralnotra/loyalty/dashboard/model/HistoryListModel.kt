package com.ralnotra.loyalty.dashboard.model

import java.util.Date

/**
 * One row of the points history as the screen shows it: the event, its points and texts, and the
 * month it is listed under.
 */
class HistoryListModel {
    var eventTriggeredTime: Long = 0
    var eventTypeId: Int = 0
    var eventExpiryDate: Long = 0
    var isEventTriggeredTimeConverted: Boolean = false
    var expiryDateStr: Date? = null
    var points: Int = 0
    var pointText: String? = null
    var headerMonth: String? = null
    var showDateTime: Boolean = true
    var itemDate: String? = null
    var itemTime: String? = null
    var pointDescription: String? = null
    var pointDescriptionForAccessibility: String? = null
    var pointExpiryDescriptionForAccessibility: String? = null
    var coinImage: Int = 0
    var isHeader: Boolean = false
}
