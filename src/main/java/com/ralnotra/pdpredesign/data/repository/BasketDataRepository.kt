/*
 * Implements BasketRepository by passing each basket call straight to the injected OrderDataSource
 * and returning its Single without subscribing to it, transforming it or caching it. Each method
 * builds a join point from its own static part and the call's arguments, then looks up the logging
 * aspect. It then calls the data source and reports the resulting Single to the telemetry manager,
 * but only when gtManager is non-null. The companion's init block fills the static parts when the
 * class is initialized, so they are set before any method uses them. Apart from orderDataSource,
 * the repository holds no state.
 */
package com.ralnotra.pdpredesign.data.repository

import androidx.core.util.Pair

import com.ralnotra.androidsdk.core.network.factory.RootStorage
import com.ralnotra.androidsdk.ordering.network.model.basket.Cart
import com.ralnotra.androidsdk.ordering.network.model.basket.CartInfo
import com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.order.datasource.OrderDataSource
import com.ralnotra.orderaop.AspectLogging
import com.ralnotra.pdpredesign.domain.repository.BasketRepository

import io.reactivex.Single

import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * Each traced call builds its join point, looks up the logging aspect and reports
 * the returned request to the telemetry manager, when one is available.
 */
open class BasketDataRepository(
            @JvmField val orderDataSource: OrderDataSource) : BasketRepository {

    /**
     * The tracked result is the Single object itself, not the Boolean it later emits, so the
     * report says nothing about whether the cart change succeeded.
     */
    override fun addProductToCart(cartProduct: CartProduct): Single<Boolean> {
        val joinPoint = Factory.makeJP(addProductToCartPoint, this, this, cartProduct) as ProceedingJoinPoint
        AspectLogging.aspectOf()
        val single: Single<Boolean> = orderDataSource.addProductToCart(cartProduct)
        McDTelemetryManager.gtManager?.trackExecution(joinPoint, 0L, 0L, single)
        return single
    }

    /**
     * This follows the same pattern as addProductToCart; the CartProduct is handed over unchanged
     * and no check is made on it here.
     */
    override fun updateProductInCart(cartProduct: CartProduct): Single<Boolean> {
        val joinPoint = Factory.makeJP(updateProductInCartPoint, this, this, cartProduct) as ProceedingJoinPoint
        AspectLogging.aspectOf()
        val single: Single<Boolean> = orderDataSource.updateProductInCart(cartProduct)
        McDTelemetryManager.gtManager?.trackExecution(joinPoint, 0L, 0L, single)
        return single
    }

    override fun deleteProductFromCart(cartProduct: CartProduct): Single<Boolean> {
        val joinPoint = Factory.makeJP(deleteProductFromCartPoint, this, this, cartProduct) as ProceedingJoinPoint
        AspectLogging.aspectOf()
        val single: Single<Boolean> = orderDataSource.deleteProductFromCart(cartProduct)
        McDTelemetryManager.gtManager?.trackExecution(joinPoint, 0L, 0L, single)
        return single
    }

    /**
     * This delegates to updatePromotionProductInCart, whose name differs from this method's, while
     * the join point signature still names updatePromotionCartProductInCart.
     */
    override fun updatePromotionCartProductInCart(cartProduct: CartProduct): Single<Boolean> {
        val joinPoint = Factory.makeJP(updatePromotionCartProductPoint, this, this, cartProduct) as ProceedingJoinPoint
        AspectLogging.aspectOf()
        val single: Single<Boolean> = orderDataSource.updatePromotionProductInCart(cartProduct)
        McDTelemetryManager.gtManager?.trackExecution(joinPoint, 0L, 0L, single)
        return single
    }

    /**
     * This delegates to deletePromotionProductFromCart; the mapping of names between repository
     * and data source has to be kept when either side is renamed.
     */
    override fun deletePromotionCartProductFromCart(cartProduct: CartProduct): Single<Boolean> {
        val joinPoint = Factory.makeJP(deletePromotionCartProductPoint, this, this, cartProduct) as ProceedingJoinPoint
        AspectLogging.aspectOf()
        val single: Single<Boolean> = orderDataSource.deletePromotionProductFromCart(cartProduct)
        McDTelemetryManager.gtManager?.trackExecution(joinPoint, 0L, 0L, single)
        return single
    }

    /**
     * All five arguments are passed through in the same order and none is checked, so a null data
     * or productIds reaches orderDataSource as given.
     */
    override fun editOrder(
        data: RootStorage?,
        productType: Int,
        action: Int,
        productIds: List<Long>?,
        dupeAndClearModifiedCart: Boolean
    ): Single<Boolean> {
        // With more than two arguments, Factory.makeJP takes them as one Object array. Its order
        // must match the names in editOrderPoint: data, productType, action, productIds,
        // dupeAndClearModifiedCart. The Int and Boolean values are boxed into the array.
        val joinPoint = Factory.makeJP(
            editOrderPoint,
            this,
            this,
            arrayOf<Any?>(data, productType, action, productIds, dupeAndClearModifiedCart)
        ) as ProceedingJoinPoint
        AspectLogging.aspectOf()
        val single: Single<Boolean> =
            orderDataSource.editOrder(data, productType, action, productIds, dupeAndClearModifiedCart)
        McDTelemetryManager.gtManager?.trackExecution(joinPoint, 0L, 0L, single)
        return single
    }

    /**
     * Takes no arguments, so the join point carries only this; the Single of CartInfo comes
     * straight from orderDataSource.getCartInfo.
     */
    override fun getCartInfo(): Single<CartInfo> {
        val joinPoint = Factory.makeJP(getCartInfoPoint, this, this) as ProceedingJoinPoint
        AspectLogging.aspectOf()
        val single: Single<CartInfo> = orderDataSource.getCartInfo()
        McDTelemetryManager.gtManager?.trackExecution(joinPoint, 0L, 0L, single)
        return single
    }

    /**
     * Reads from getCurrentCart on the data source; the repository method name getCart is the one
     * recorded in getCartPoint.
     */
    override fun getCart(): Single<Cart> {
        val joinPoint = Factory.makeJP(getCartPoint, this, this) as ProceedingJoinPoint
        AspectLogging.aspectOf()
        val single: Single<Cart> = orderDataSource.getCurrentCart()
        McDTelemetryManager.gtManager?.trackExecution(joinPoint, 0L, 0L, single)
        return single
    }

    /**
     * Passes the five validation settings through unchanged; the Single emits a Pair of Cart and
     * CartInfo that orderDataSource produces.
     */
    override fun validateCart(
        operationMode: Int,
        priceType: Int,
        isTpOrder: Boolean,
        validationType: Int,
        options: List<String>?
    ): Single<Pair<Cart, CartInfo>> {
        // The array order operationMode, priceType, isTpOrder, validationType, options must match
        // the types int:int:boolean:int:java.util.List recorded in validateCartPoint.
        val joinPoint = Factory.makeJP(
            validateCartPoint,
            this,
            this,
            arrayOf<Any?>(operationMode, priceType, isTpOrder, validationType, options)
        ) as ProceedingJoinPoint
        AspectLogging.aspectOf()
        val single: Single<Pair<Cart, CartInfo>> = orderDataSource.validateCart(
            operationMode,
            priceType,
            isTpOrder,
            validationType,
            options
        )
        McDTelemetryManager.gtManager?.trackExecution(joinPoint, 0L, 0L, single)
        return single
    }

    /**
     * This takes no arguments and adds nothing to the data source's cancel; the Single is returned
     * as built.
     */
    override fun cancelOrder(): Single<Boolean> {
        val joinPoint = Factory.makeJP(cancelOrderPoint, this, this) as ProceedingJoinPoint
        AspectLogging.aspectOf()
        val single: Single<Boolean> = orderDataSource.cancelOrder()
        McDTelemetryManager.gtManager?.trackExecution(joinPoint, 0L, 0L, single)
        return single
    }

    /**
     * Each nullable field is written by preClinit and read by exactly one repository method when
     * it builds its join point.
     */
    companion object {
        @JvmField
        var addProductToCartPoint: JoinPoint.StaticPart? = null

        @JvmField
        var updateProductInCartPoint: JoinPoint.StaticPart? = null

        @JvmField
        var deleteProductFromCartPoint: JoinPoint.StaticPart? = null

        @JvmField
        var updatePromotionCartProductPoint: JoinPoint.StaticPart? = null

        @JvmField
        var deletePromotionCartProductPoint: JoinPoint.StaticPart? = null

        @JvmField
        var editOrderPoint: JoinPoint.StaticPart? = null

        @JvmField
        var getCartPoint: JoinPoint.StaticPart? = null

        @JvmField
        var getCartInfoPoint: JoinPoint.StaticPart? = null

        @JvmField
        var validateCartPoint: JoinPoint.StaticPart? = null

        @JvmField
        var cancelOrderPoint: JoinPoint.StaticPart? = null

        /**
         * Runs preClinit when the class is initialized, so no method passes a null static part to
         * Factory.makeJP.
         */
        init {
            preClinit()
        }

        @JvmStatic
        fun preClinit() {
            // The Factory is tied to BasketDataRepository and is used only within this call to
            // build the ten static parts.
            val factory = Factory("BasketDataRepository.java", BasketDataRepository::class.java)
            addProductToCartPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "addProductToCart", "com.ralnotra.pdpredesign.data.repository.BasketDataRepository", "com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct", "cartProduct", "", "io.reactivex.Single"), 33)
            updateProductInCartPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "updateProductInCart", "com.ralnotra.pdpredesign.data.repository.BasketDataRepository", "com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct", "cartProduct", "", "io.reactivex.Single"), 39)
            deleteProductFromCartPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "deleteProductFromCart", "com.ralnotra.pdpredesign.data.repository.BasketDataRepository", "com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct", "cartProduct", "", "io.reactivex.Single"), 45)
            updatePromotionCartProductPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "updatePromotionCartProductInCart", "com.ralnotra.pdpredesign.data.repository.BasketDataRepository", "com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct", "cartProduct", "", "io.reactivex.Single"), 51)
            deletePromotionCartProductPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "deletePromotionCartProductFromCart", "com.ralnotra.pdpredesign.data.repository.BasketDataRepository", "com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct", "cartProduct", "", "io.reactivex.Single"), 57)
            // Multi-parameter signatures list types and names colon-separated in declaration
            // order, five of each here; methods with no arguments use empty strings for both.
            editOrderPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "editOrder", "com.ralnotra.pdpredesign.data.repository.BasketDataRepository", "com.ralnotra.androidsdk.core.network.factory.RootStorage:int:int:java.util.List:boolean", "data:productType:action:productIds:dupeAndClearModifiedCart", "", "io.reactivex.Single"), 65)
            getCartPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getCart", "com.ralnotra.pdpredesign.data.repository.BasketDataRepository", "", "", "", "io.reactivex.Single"), 72)
            getCartInfoPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getCartInfo", "com.ralnotra.pdpredesign.data.repository.BasketDataRepository", "", "", "", "io.reactivex.Single"), 78)
            validateCartPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "validateCart", "com.ralnotra.pdpredesign.data.repository.BasketDataRepository", "int:int:boolean:int:java.util.List", "operationMode:priceType:isTpOrder:validationType:options", "", "io.reactivex.Single"), 86)
            cancelOrderPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "cancelOrder", "com.ralnotra.pdpredesign.data.repository.BasketDataRepository", "", "", "", "io.reactivex.Single"), 92)
        }
    }

}
