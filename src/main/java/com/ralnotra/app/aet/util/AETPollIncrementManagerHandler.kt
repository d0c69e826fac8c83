package com.ralnotra.app.aet.util

/**
 * The transaction of one vote on a poll's counter (AETPollIncrementManager): the counter's value
 * plus one, a counter without a value counting as 0.
 */
class AETPollIncrementManagerHandler {

    fun doTransaction(current: Long?): Long = (current ?: 0L) + 1
}
