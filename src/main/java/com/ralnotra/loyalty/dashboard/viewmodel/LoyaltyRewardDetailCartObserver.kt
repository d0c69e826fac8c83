/*
 * Turns the cart-product reply for a reward into a view-model update. onResponse hands the product
 * to the view model, together with the offer, kpnMap and maxQuantity fixed at construction.
 * onError converts the exception into a localized message through the deal module interactor and
 * passes that on. Both callbacks do their work inside proceedWithLogging, which relies on
 * join-point static parts that the companion object sets when the class loads, so they exist
 * before any callback runs.
 */
package com.ralnotra.loyalty.dashboard.viewmodel

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct
import com.ralnotra.androidsdk.ordering.network.model.basket.OfferInfo
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.loyalty.dashboard.aop.AspectLogging
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * The four constructor values never change, so every response this instance gets is paired with
 * the same offer, kpnMap and maxQuantity.
 */
internal class LoyaltyRewardDetailCartObserver(private val viewModel: LoyaltyRewardDetailViewModel, private val offerInfo: OfferInfo, private val kpnMap: String?, private val maxQuantity: Int) : McDObserver<CartProduct>() {

    override fun onResponse(cartProduct: CartProduct) {
        val joinPoint = Factory.makeJP(onResponseStaticPart, this, this, cartProduct)
        proceedWithLogging(joinPoint) {
            convertProductToCartProductSuccess(cartProduct)
        }
    }

    override fun onError(ex: McDException) {
        val joinPoint = Factory.makeJP(onErrorStaticPart, this, this, ex)
        proceedWithLogging(joinPoint) {
            handleError(ex)
        }
    }

    private fun convertProductToCartProductSuccess(cartProduct: CartProduct) {
        viewModel.convertProductToCartProductSuccess(cartProduct, offerInfo, kpnMap, maxQuantity)
    }

    private fun handleError(ex: McDException) {
        viewModel.handleError(DataSourceHelper.getDealModuleInteractor().getLocalizedMessage(ex))
    }

    /** Runs [body] under [AspectLogging] and reports the method execution to telemetry. */
    private inline fun proceedWithLogging(joinPoint: JoinPoint, body: () -> Unit) {
        // The cast happens before body runs, so a join point of another kind fails here before any
        // view-model state changes.
        AspectLogging.aspectOf()
        val proceedingJoinPoint = joinPoint as ProceedingJoinPoint
        body()
        // Telemetry is written only after body returns normally, and only when a manager is
        // present; if body throws, nothing is logged.
        McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(proceedingJoinPoint, 0L, 0L, null)
    }

    companion object {

        internal lateinit var onResponseStaticPart: JoinPoint.StaticPart
        internal lateinit var onErrorStaticPart: JoinPoint.StaticPart

        private fun initStaticParts() {
            val factory = Factory("LoyaltyRewardDetailViewModel.java", LoyaltyRewardDetailCartObserver::class.java)
            // Each static part names its method, parameter type and parameter name, so telemetry
            // entries for onResponse and onError can be told apart.
            onResponseStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onResponse", "com.ralnotra.loyalty.dashboard.viewmodel.LoyaltyRewardDetailViewModel\$6", "com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct", "response", "", "void"), 944)
            onErrorStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onError", "com.ralnotra.loyalty.dashboard.viewmodel.LoyaltyRewardDetailViewModel\$6", "com.ralnotra.androidsdk.core.McDException", "ex", "", "void"), 950)
        }

        init {
            initStaticParts()
        }
    }

}
