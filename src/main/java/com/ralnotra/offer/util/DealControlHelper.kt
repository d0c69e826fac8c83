package com.ralnotra.offer.util

import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.listeners.McDAsyncListener

/**
 * Deal control: once a deal has gone into an order, the deals stay off for the configured time.
 * The end of that time and the deal are kept in the local cache, so the wait outlives the screen.
 */
class DealControlHelper private constructor() {

    companion object {
        private const val KEY_END_TIME = "deal_control_end_time"
        private const val KEY_OFFER_ID = "deal_control_offer_id"

        private val sharedInstance = DealControlHelper()

        @JvmStatic
        fun getSharedInstance(): DealControlHelper = sharedInstance

        @JvmStatic
        fun isDealControlConfigEnabled(): Boolean =
            AppConfigurationManager.getInstance().getBooleanForKey("user_interface.dealControl.enabled")
    }

    private var textCycleCount = 0

    private val cache get() = DataSourceHelper.getLocalCacheManagerDataSource()

    fun saveCurrentOfferData(offerId: Long) {
        cache.putLong(KEY_OFFER_ID, offerId)
    }

    /** Turns the deals off from now for the configured number of minutes. */
    fun startDealControlTimer() {
        val minutes = AppConfigurationManager.getInstance().getIntForKey("user_interface.dealControl.timerDurationInMinutes")
        cache.putLong(KEY_END_TIME, System.currentTimeMillis() + minutes * 60_000L)
        textCycleCount = 0
    }

    fun checkAreDealsEnabled(): Boolean = getRemainingTime() <= 0L

    /** Tells the listener the milliseconds left (0 once the deals are on again). */
    fun updateRemainingTime(listener: McDAsyncListener<Long>) {
        listener.onResponse(getRemainingTime(), null, null)
    }

    fun enableDeals() {
        cache.remove(KEY_END_TIME)
        cache.remove(KEY_OFFER_ID)
    }

    private fun getRemainingTime(): Long = (cache.getLong(KEY_END_TIME, 0L) - System.currentTimeMillis()).coerceAtLeast(0L)

    /** Which of the waiting texts the screen shows; it moves on with each cycle. */
    fun getCurrentTextCycleCount(): Int = textCycleCount

    fun iterateTextCycleCounter() {
        textCycleCount++
    }
}
