package com.ralnotra.loyalty.dashboard.stratagies

import android.location.Location
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.offer.OfferManager
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.model.Deal
import com.ralnotra.mcdcoreapp.common.util.LocationUtil
import io.reactivex.Single
import io.reactivex.SingleObserver

/**
 * Fetches the deals of the loyalty and deals screens: for a store, or for where the user is.
 * Only one deals request runs at a time; the observers that wait for it are kept here and all
 * hear the shared [dealsObserver]'s result.
 */
class LoyaltyDealsStrategyManager private constructor() {

    companion object {
        const val STRATEGY_STORE = "Store"
        const val STRATEGY_LOCATION = "Location"

        private var instance: LoyaltyDealsStrategyManager? = null

        @JvmStatic
        fun getInstance(): LoyaltyDealsStrategyManager {
            if (instance == null) {
                instance = LoyaltyDealsStrategyManager()
            }
            return instance!!
        }
    }

    private val pendingObservers = ArrayList<SingleObserver<in MutableList<Deal>>>()
    private var dealStrategyType: String? = null
    private var dealStrategyName: String? = null

    var isDealsApiInProgress = false

    /** Hands the result of the running request to every waiting observer, then forgets them. */
    val dealsObserver: McDObserver<MutableList<Deal>> = object : McDObserver<MutableList<Deal>>() {
        override fun onResponse(response: MutableList<Deal>) {
            for (observer in takePending()) observer.onSuccess(response)
        }

        override fun onError(exception: McDException) {
            for (observer in takePending()) observer.onError(exception)
        }
    }

    private fun takePending(): List<SingleObserver<in MutableList<Deal>>> {
        isDealsApiInProgress = false
        val observers = ArrayList(pendingObservers)
        pendingObservers.clear()
        return observers
    }

    fun addPendingObserver(observer: SingleObserver<in MutableList<Deal>>) {
        pendingObservers.add(observer)
    }

    /** Which way the last deals were fetched: [STRATEGY_STORE] or [STRATEGY_LOCATION]. */
    fun getDealStrategyType(): String? = dealStrategyType

    /** The store the last deals were fetched for, or "Nearby" for the user's location. */
    fun getDealStrategyName(): String? = dealStrategyName

    fun fetchDealsForStore(storeId: Long): Single<List<Deal>> {
        dealStrategyType = STRATEGY_STORE
        dealStrategyName = storeId.toString()
        // A redeemed or unlocked deal changed the wallet (setForceFetchActiveRewards): the stored answers are not reused.
        val loyalty = DataSourceHelper.getDealLoyaltyModuleInteractor()
        if (loyalty.isForceFetchActiveRewards) {
            OfferManager.getInstance().resetOfferCache()
            loyalty.setForceFetchActiveRewards(false)
        }
        return DataSourceHelper.getDealModuleInteractor().getDealsByStoreId(arrayOf(storeId), null, true)
    }

    /**
     * The deals of the store when one is given (not 0), else of where the user is. With
     * [isEmptyListRequiredOnFailure] a failure gives an empty list instead of the error.
     */
    fun checkAndFetchDeals(forceRefresh: Boolean, isEmptyListRequiredOnFailure: Boolean, storeId: Long): Single<List<Deal>> {
        if (forceRefresh) {
            OfferManager.getInstance().resetOfferCache()
        }
        val deals = if (storeId != 0L) fetchDealsForStore(storeId) else fetchDealsNearby()
        return if (isEmptyListRequiredOnFailure) deals.onErrorReturn { ArrayList() } else deals
    }

    private fun fetchDealsNearby(): Single<List<Deal>> {
        dealStrategyType = STRATEGY_LOCATION
        dealStrategyName = "Nearby"
        return Single.create<Location> { emitter ->
            LocationUtil.getLastKnownLocationLatLng(ApplicationContext.getAppContext(), object : LocationUtil.LocationListener {
                override fun onLocationChanged(location: Location?) {
                    // Without a location the deals of no place are asked for (0, 0), as the home screen does.
                    emitter.onSuccess(location ?: Location(""))
                }
            })
        }.flatMap { location -> DataSourceHelper.getDealModuleInteractor().getDeals(location, null, true) }
    }
}
