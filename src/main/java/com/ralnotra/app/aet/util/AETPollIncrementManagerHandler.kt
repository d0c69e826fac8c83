package com.ralnotra.app.aet.util

import com.google.firebase.database.Transaction

/**
 * The transaction of one vote on a poll's counter (AETPollIncrementManager): the counter's value
 * plus one, a counter without a value counting as 0.
 */
class AETPollIncrementManagerHandler : Transaction.Handler {

    override fun doTransaction(current: Long?): Long = (current ?: 0L) + 1
}
