package com.ralnotra.order.util

/**
 * The error screen an order error leads to.
 */
object PoeUtils {

    /**
     * The index of the first redirection flag that is set, or -1 when none is.
     */
    @JvmStatic
    fun determineErrorScreenRedirection(redirectionFlags: IntArray): Int = redirectionFlags.indexOfFirst { it != 0 }
}
