package com.ralnotra.loyalty.dashboard.model

/**
 * The points of the history grouped by expiry date, earliest first.
 */
class McDGroupedTransactionHistory {
    var mcDExpirationGroupedHistoryList: List<McDExpirationGroupedHistory> = ArrayList()
}
