/*
 * Observer for a product list request whose results are ignored here. Only failures are acted on:
 * they are logged under the activity's tag and recorded as errors in performance analytics with no
 * extra message.
 */
package com.ralnotra.order.activity

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.ralnotra.order.model.McdProduct

internal class McdProductsObserver(private val activity: OrderHelperActivity) : McDObserver<List<McdProduct>>() {
    override fun onResponse(mcdProducts: List<McdProduct>) {
        // No op
    }

    override fun onError(e: McDException) {
        McDLog.log(OrderHelperActivity.TAG, e.message, e)
        PerfAnalyticsInteractor.getInstance().recordError(e, null)
    }
}
