/*
 * Forwards the reply to a products-by-id lookup to the reward-detail view model. onResponse passes
 * the product list along with the old offer products and image base name given at construction.
 * onError passes on a localized message built by the deal module interactor. Both run inside
 * proceedWithLogging, whose static parts the companion object sets when the class loads.
 */
package com.ralnotra.loyalty.dashboard.viewmodel

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.ordering.network.model.catalog.Product
import com.ralnotra.androidsdk.ordering.network.model.basket.OrderOfferProduct
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.loyalty.dashboard.aop.AspectLogging
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * oldPokemonProductIds and imageBaseName are fixed at construction, so every reply this instance
 * handles is paired with the same list and image name.
 */
internal class LoyaltyRewardDetailProductsObserver(private val viewModel: LoyaltyRewardDetailViewModel, private val oldPokemonProductIds: List<OrderOfferProduct>, private val imageBaseName: String?) : McDObserver<List<Product>>() {

    override fun onResponse(products: List<Product>) {
        val joinPoint = Factory.makeJP(onResponseStaticPart, this, this, products)
        proceedWithLogging(joinPoint) {
            handleResponse(products)
        }
    }

    override fun onError(ex: McDException) {
        val joinPoint = Factory.makeJP(onErrorStaticPart, this, this, ex)
        proceedWithLogging(joinPoint) {
            handleError(ex)
        }
    }

    private fun handleError(ex: McDException) {
        viewModel.handleError(DataSourceHelper.getDealModuleInteractor().getLocalizedMessage(ex))
    }

    private fun handleResponse(products: List<Product>) {
        // The list is passed on as received, so an empty list reaches the view model unchanged.
        viewModel.productsByIdsSuccess(products, oldPokemonProductIds, imageBaseName)
    }

    /** Runs [body] under [AspectLogging] and reports the method execution to telemetry. */
    private inline fun proceedWithLogging(joinPoint: JoinPoint, body: () -> Unit) {
        AspectLogging.aspectOf()
        // The cast comes before body, so a join point of another kind fails before the view model
        // is called.
        val proceedingJoinPoint = joinPoint as ProceedingJoinPoint
        body()
        // Telemetry is written only after body returns normally, and only if a manager is present.
        McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(proceedingJoinPoint, 0L, 0L, null)
    }

    companion object {

        internal lateinit var onResponseStaticPart: JoinPoint.StaticPart
        internal lateinit var onErrorStaticPart: JoinPoint.StaticPart

        private fun initStaticParts() {
            val factory = Factory("LoyaltyRewardDetailViewModel.java", LoyaltyRewardDetailProductsObserver::class.java)
            onResponseStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onResponse", "com.ralnotra.loyalty.dashboard.viewmodel.LoyaltyRewardDetailViewModel\$5", "java.util.List", "response", "", "void"), 806)
            onErrorStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onError", "com.ralnotra.loyalty.dashboard.viewmodel.LoyaltyRewardDetailViewModel\$5", "com.ralnotra.androidsdk.core.McDException", "ex", "", "void"), 811)
        }

        init {
            initStaticParts()
        }
    }

}
