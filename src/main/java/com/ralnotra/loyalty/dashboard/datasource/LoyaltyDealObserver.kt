/*
 * When the wrapped Boolean call reports true, rewards are fetched and delivered to the caller's
 * observer on the Android main thread. Errors are passed straight to that observer.
 */
package com.ralnotra.loyalty.dashboard.datasource

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.loyalty.dashboard.stratagies.RewardsStrategyManager
import io.reactivex.android.schedulers.AndroidSchedulers

internal class LoyaltyDealObserver(
    private val impl: DealLoyaltyDataSourceImpl,
    private val observer: McDObserver<*>
) : McDObserver<Boolean>() {

    /**
     * The cast lets an observer of unknown element type subscribe to the fetched rewards stream.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onResponse(response: Boolean) {
        // A false response stops here, so the wrapped observer receives neither a result nor an
        // error.
        if (response) {
            RewardsStrategyManager.getInstance().fetchRewards()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer as McDObserver<Any?>)
        }
    }

    override fun onError(ex: McDException) {
        observer.onError(ex)
    }

}
