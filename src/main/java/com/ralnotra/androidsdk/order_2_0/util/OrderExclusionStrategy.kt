package com.ralnotra.androidsdk.order_2_0.util

import com.google.gson.ExclusionStrategy

/**
 * The Gson exclusion strategy of the orders requests' bodies.
 */
object OrderExclusionStrategy {

    /**
     * @return a strategy that leaves out the storage bookkeeping fields (_createdOn, _maxAge).
     */
    @JvmStatic
    fun customExclusionStrategy(): ExclusionStrategy = CustomExclusionStrategy()
}
