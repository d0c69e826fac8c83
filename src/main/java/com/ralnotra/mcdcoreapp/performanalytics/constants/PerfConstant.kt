package com.ralnotra.mcdcoreapp.performanalytics.constants

import android.util.Log

/**
 * Constants and the start-up timing log of performance analytics.
 */
object PerfConstant {

    /** The button that put a product in the bag, reported with the add-to-cart event. */
    enum class AddToCartCTA {
        AddToBag,
        Reorder,
        AddDealToBag
    }

    /**
     * Writes timed lines to the log while enabled: each line carries the milliseconds passed since
     * the start time set at launch.
     */
    object PerformanceLog {
        private const val TAG = "PerformanceLog"
        private var enabled = false
        private var startTime = 0L

        @JvmStatic
        fun setEnabled(isEnabled: Boolean) {
            enabled = isEnabled
        }

        @JvmStatic
        fun setStartTime(time: Long) {
            startTime = time
        }

        @JvmStatic
        fun log(message: String?) {
            if (enabled) {
                Log.d(TAG, "${System.currentTimeMillis() - startTime} ms: $message")
            }
        }
    }
}
