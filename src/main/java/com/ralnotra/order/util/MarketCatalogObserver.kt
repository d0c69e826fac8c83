package com.ralnotra.order.util

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.ordering.network.model.catalog.MarketConfiguration
import com.ralnotra.mcdcoreapp.helper.interfaces.OrderModuleInteractor

/**
 * Receives the market catalog that OrderModuleImplementation.getMarketCatalog requests; the ordering
 * manager keeps the catalog it fetched, so only a failure is logged here.
 */
class MarketCatalogObserver(private val implementation: OrderModuleInteractor) : McDObserver<MarketConfiguration>() {

    override fun onError(exception: McDException) {
        McDLog.error("MarketCatalogObserver", exception.message)
    }
}
