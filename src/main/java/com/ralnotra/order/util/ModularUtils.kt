package com.ralnotra.order.util

import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper

/**
 * The payment flow picked for the order.
 */
object ModularUtils {

    /**
     * True when the guest pays at the counter, so no card challenge is made in the app.
     */
    @JvmStatic
    val isPayAtCounterFlow: Boolean
        get() = DataSourceHelper.getLocalCacheManagerDataSource().getBoolean("PAY_AT_COUNTER", false)
}
