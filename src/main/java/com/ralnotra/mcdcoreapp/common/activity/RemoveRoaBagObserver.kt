package com.ralnotra.mcdcoreapp.common.activity

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.ordering.network.model.basket.Cart
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Hands the received cart to the ROA bag removal call. Failures reaching this observer are logged
 * and tracked with an empty message.
 */
class RemoveRoaBagObserver(val activity: McDBaseActivity) : McDObserver<Cart>() {

    override fun onResponse(response: Cart) {
        removeRoaBag(response)
    }

    override fun onError(ex: McDException) {
        logError(ex)
    }

    /**
     * Logs the error and reports it to performance analytics.
     * @param ex the received error
     */
    fun logError(ex: McDException) {
        McDLog.error(ex)
        PerfAnalyticsInteractor.getInstance().trackError(ex, "")
    }

    /**
     * Removes the ROA bag from the received cart.
     * @param cart response cart
     */
    fun removeRoaBag(cart: Cart) {
        // The result is observed on the Android main thread, so RemoveRoaBagCallback gets it
        // there. The callback is given this observer.
        DataSourceHelper.getOrderModuleInteractor().removeRoaBag(cart).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(RemoveRoaBagCallback(this))
    }
}
