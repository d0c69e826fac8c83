package com.ralnotra.loyalty.dashboard.model

import java.util.Date

/**
 * Points of the history that expire on one date, as the history screen shows them.
 */
class McDExpirationGroupedHistory {
    var expiryDate: Long = 0
    var expiryDateStr: Date? = null
    var expiryDateString: String? = null
    var numberOfTransactions: Int = 0
    var points: Int = 0
}
