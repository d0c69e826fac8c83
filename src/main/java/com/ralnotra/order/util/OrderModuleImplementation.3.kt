package com.ralnotra.order.util

import android.app.Activity
import androidx.fragment.app.Fragment
import com.ralnotra.androidsdk.core.network.factory.RootStorage
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct
import com.ralnotra.androidsdk.ordering.network.model.basket.OfferInfo
import com.ralnotra.androidsdk.ordering.network.model.catalog.LocalAvailability
import com.ralnotra.androidsdk.ordering.network.model.catalog.Product
import com.ralnotra.androidsdk.ordering.network.model.catalog.StoreOutageProduct
import com.ralnotra.androidsdk.ordering.network.model.contract.LightProduct
import com.ralnotra.androidsdk.ordering.network.model.request.OrderFulfilmentInfo
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.DYSessionIdHelper
import com.ralnotra.mcdcoreapp.helper.interfaces.OrderModuleInteractor
import com.ralnotra.order.datasource.OrderDataSourceConnector
import com.ralnotra.order.datasource.RestaurantMenuDataSourceImpl
import com.ralnotra.order.fragment.OrderBasketFragment
import com.ralnotra.order.fragment.OrderDetailsFragment
import com.ralnotra.order.fragment.OrderSummaryFragment
import com.ralnotra.order.fragment.OrderTotalSummaryFragment
import com.ralnotra.order.model.DeliveryBreadCrumbMessage
import com.ralnotra.orderaop.AspectLogging
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint

// Private helpers that run the order, cart, catalog and delivery calls and report each one to telemetry.
open class OrderModuleImplementation : OrderModuleInteractor() {

    /**
     * Every advice follows the same order: run the body first, then log. Telemetry is skipped when
     * getGtManager returns null, and both timing arguments are always 0L, so no duration is
     * measured. Fire-and-forget calls log a null result and return null, and their outcome reaches
     * only the observer.
     */
    private fun cancelOrderAdvice(implementation: OrderModuleImplementation, observer: McDObserver,
                                  point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
        // Runs the body first so the logged entry follows the call being started. This does not
        // wait for the call to finish.
        joinPoint.cancelOrderBody(implementation, observer)
        val manager = McDTelemetryManager.getGtManager()
        manager?.logExecution(joinPoint, 0L, 0L, null)
        return null
    }

    /**
     * The call starts as soon as this runs. The observer gets its result on the main thread, and
     * the advice drops the returned subscription, so the call cannot be cancelled from here.
     */
    private fun JoinPoint.cancelOrderBody(implementation: OrderModuleImplementation, observer: McDObserver) = RestaurantMenuDataSourceImpl().cancelOrder()
        .subscribeOn(Schedulers.b())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(observer)

    private fun completeROAKitchenOrderForCounterAdvice(implementation: OrderModuleImplementation, observer: McDObserver,
                                  point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
        joinPoint.completeROAKitchenOrderForCounterBody(implementation, observer)
        val manager = McDTelemetryManager.getGtManager()
        manager?.logExecution(joinPoint, 0L, 0L, null)
        return null
    }

    /**
     * Same threading as cancelOrderBody: started right away, delivered on the main thread, and the
     * subscription is discarded.
     */
    private fun JoinPoint.completeROAKitchenOrderForCounterBody(implementation: OrderModuleImplementation, observer: McDObserver) = RestaurantMenuDataSourceImpl().completeRoaKitchenOrder()
        .subscribeOn(Schedulers.b())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(observer)

    private fun editOrderAdvice(implementation: OrderModuleImplementation, storage: RootStorage, orderStatus: Int, fulfilmentFlow: Int, cartItems: List<CartProduct>, deleteIfEmpty: Boolean,
                                point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
        // The returned value is logged and returned as it is. Nothing here subscribes to it or
        // waits for it, so the caller must still subscribe before any edit takes effect.
        val single = joinPoint.editOrderBody(implementation, storage, orderStatus, fulfilmentFlow, cartItems, deleteIfEmpty)
        val manager = McDTelemetryManager.getGtManager()
        manager?.logExecution(joinPoint, 0L, 0L, single)
        return single
    }

    private fun JoinPoint.editOrderBody(implementation: OrderModuleImplementation, storage: RootStorage, orderStatus: Int, fulfilmentFlow: Int, cartItems: List<CartProduct>, deleteIfEmpty: Boolean) = OrderDataSourceConnector().editOrder(storage, orderStatus, fulfilmentFlow, cartItems, deleteIfEmpty)

    private fun captureDeliveryHomeScreenInfoAdvice(implementation: OrderModuleImplementation,
                                      point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
        joinPoint.captureDeliveryHomeScreenInfoBody(implementation)
        val manager = McDTelemetryManager.getGtManager()
        manager?.logExecution(joinPoint, 0L, 0L, null)
        return null
    }

    /**
     * Passes a fixed label with the LEAVE_MCD message and null for the last two arguments.
     */
    private fun JoinPoint.captureDeliveryHomeScreenInfoBody(implementation: OrderModuleImplementation) =
        DeliveryOrderAnalyticsUtil.captureDeliveryHomeScreenBreadCrumbInfo(
            "leavMCDonalds",
            DeliveryBreadCrumbMessage.LEAVE_MCD, null, null)

    private fun checkNonFoodTypeCostExclusiveAdvice(implementation: OrderModuleImplementation, product: CartProduct,
                                        point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
        // Typed as Any so the Boolean can go into logExecution and be returned as the advice
        // result.
        val result: Any = joinPoint.checkNonFoodTypeCostExclusiveBody(implementation, product)
        val manager = McDTelemetryManager.getGtManager()
        manager?.logExecution(joinPoint, 0L, 0L, result)
        return result
    }

    private fun JoinPoint.checkNonFoodTypeCostExclusiveBody(implementation: OrderModuleImplementation, product: CartProduct) = OrderHelperExtended.isNonFoodCostExclusive(product)

    private fun checkIfCvvNeededAdvice(implementation: OrderModuleImplementation,
                                      point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
        val result: Any = joinPoint.checkIfCvvNeededBody(implementation)
        val manager = McDTelemetryManager.getGtManager()
        manager?.logExecution(joinPoint, 0L, 0L, result)
        return result
    }

    private fun JoinPoint.checkIfCvvNeededBody(implementation: OrderModuleImplementation) = OrderHelperExtended.checkIfCvvNeeded()

    private fun checkFragmentTypeAdvice(implementation: OrderModuleImplementation, fragment: Fragment?, activeFragment: Int,
                                        point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
        val result: Any = joinPoint.checkFragmentTypeBody(implementation, fragment, activeFragment)
        val manager = McDTelemetryManager.getGtManager()
        manager?.logExecution(joinPoint, 0L, 0L, result)
        return result
    }

    /**
     * Maps a screen code to the fragment types it accepts. 1 means the basket, 2 means details,
     * and 3 means either summary fragment. Any other code gives false. A null fragment also gives
     * false for every code, because an is-check on null is false.
     */
    private fun JoinPoint.checkFragmentTypeBody(implementation: OrderModuleImplementation, fragment: Fragment?, activeFragment: Int):Boolean {
        return when (activeFragment) {
            2 -> {
                return fragment is OrderDetailsFragment
            }
            1 -> {
                return fragment is OrderBasketFragment
            }
            3 -> {
                // Code 3 accepts two fragment types, so either summary screen counts as active.
                return fragment is OrderSummaryFragment || fragment is OrderTotalSummaryFragment
            }
            else -> false
        }}

    private fun cleanUpAdvice(implementation: OrderModuleImplementation,
                              point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
        joinPoint.cleanUpBody(implementation)
        val manager = McDTelemetryManager.getGtManager()
        manager?.logExecution(joinPoint, 0L, 0L, null)
        return null
    }

    private fun JoinPoint.cleanUpBody(implementation: OrderModuleImplementation) = OrderDataSourceConnector().cleanUp()

    private fun clearCacheDataAdvice(implementation: OrderModuleImplementation,
                                     point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
        joinPoint.clearCacheDataBody(implementation)
        val manager = McDTelemetryManager.getGtManager()
        manager?.logExecution(joinPoint, 0L, 0L, null)
        return null
    }

    /**
     * Uses the no-argument clearCacheData overload. clearCacheDataWithFlagBody uses the overload
     * that takes the delivery address flag.
     */
    private fun JoinPoint.clearCacheDataBody(implementation: OrderModuleImplementation) = OrderHelper.clearCacheData()

    private fun clearCacheDataWithFlagAdvice(implementation: OrderModuleImplementation, clearCustomerDeliveryAddress: Boolean,
                                             point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
        joinPoint.clearCacheDataWithFlagBody(implementation, clearCustomerDeliveryAddress)
        val manager = McDTelemetryManager.getGtManager()
        manager?.logExecution(joinPoint, 0L, 0L, null)
        return null
    }

    /**
     * The flag is passed straight to clearCacheData and decides whether the customer delivery
     * address is cleared as well.
     */
    private fun JoinPoint.clearCacheDataWithFlagBody(implementation: OrderModuleImplementation, clearCustomerDeliveryAddress: Boolean) = OrderHelper.clearCacheData(clearCustomerDeliveryAddress)

    private fun clearDeliveryPartnerAuthDataAdvice(implementation: OrderModuleImplementation, activity: Activity,
                                      point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
        joinPoint.clearDeliveryPartnerAuthDataBody(implementation, activity)
        val manager = McDTelemetryManager.getGtManager()
        manager?.logExecution(joinPoint, 0L, 0L, null)
        return null
    }

    /**
     * Clearing partner auth is done by the delivery module interactor. The activity is passed
     * through to it unchanged.
     */
    private fun JoinPoint.clearDeliveryPartnerAuthDataBody(implementation: OrderModuleImplementation, activity: Activity) = DataSourceHelper.getDeliveryModuleInteractor().clearDeliveryPartnerAuthData(activity)

    private fun clearFavouriteProductListAdvice(implementation: OrderModuleImplementation,
                                      point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
        joinPoint.clearFavouriteProductListBody(implementation)
        val manager = McDTelemetryManager.getGtManager()
        manager?.logExecution(joinPoint, 0L, 0L, null)
        return null
    }

    /**
     * Clears the shared FavoriteProductsHelper instance, so every user of that instance sees the
     * empty list.
     */
    private fun JoinPoint.clearFavouriteProductListBody(implementation: OrderModuleImplementation) = FavoriteProductsHelper.getInstance().clearFavouriteProducts()

    private fun clearOrderAdvice(implementation: OrderModuleImplementation,
                                 point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
        joinPoint.clearOrderBody(implementation)
        val manager = McDTelemetryManager.getGtManager()
        manager?.logExecution(joinPoint, 0L, 0L, null)
        return null
    }

    private fun JoinPoint.clearOrderBody(implementation: OrderModuleImplementation) = OrderHelper.clearOrder()

    private fun clearPromotionBasketInfoAdvice(implementation: OrderModuleImplementation,
                                 point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
        joinPoint.clearPromotionBasketInfoBody(implementation)
        val manager = McDTelemetryManager.getGtManager()
        manager?.logExecution(joinPoint, 0L, 0L, null)
        return null
    }

    private fun JoinPoint.clearPromotionBasketInfoBody(implementation: OrderModuleImplementation) = OrderHelper.clearPromotionBasketInfo()

    private fun clearCacheForRecentOrdersAfterCheckInAdvice(implementation: OrderModuleImplementation,
                                                            point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
        joinPoint.clearCacheForRecentOrdersAfterCheckInBody(implementation)
        val manager = McDTelemetryManager.getGtManager()
        manager?.logExecution(joinPoint, 0L, 0L, null)
        return null
    }

    /**
     * Clears in this order: cached recent orders, then the basket, then starts a new session id.
     * Keep the session renewal last so the new session begins with an empty basket.
     */
    private fun JoinPoint.clearCacheForRecentOrdersAfterCheckInBody(implementation: OrderModuleImplementation) {
        OrderDataSourceConnector().clearCacheForRecentOrders()
        DataSourceHelper.getOrderingManagerHelper().clearBasket()
        DYSessionIdHelper.createNewDYSessionId()
    }

    private fun convertProductToCartProductAdvice(implementation: OrderModuleImplementation, product: Product,
                                          point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
        // Logs the returned Single object, not the CartProduct it will emit. The conversion result
        // is seen only by whoever subscribes.
        val single = joinPoint.convertProductToCartProductBody(implementation, product)
        val manager = McDTelemetryManager.getGtManager()
        manager?.logExecution(joinPoint, 0L, 0L, single)
        return single
    }

    private fun JoinPoint.convertProductToCartProductBody(implementation: OrderModuleImplementation, product: Product) = RestaurantMenuDataSourceImpl().convertProductToCartProduct(product)

    private fun convertOfferInfoToCartOfferAdvice(implementation: OrderModuleImplementation, offerInfo: OfferInfo,
                                                  point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
        val single = joinPoint.convertOfferInfoToCartOfferBody(implementation, offerInfo)
        val manager = McDTelemetryManager.getGtManager()
        manager?.logExecution(joinPoint, 0L, 0L, single)
        return single
    }

    /**
     * Returned without a scheduler. The caller decides which threads subscription and delivery
     * use.
     */
    private fun JoinPoint.convertOfferInfoToCartOfferBody(implementation: OrderModuleImplementation, offerInfo: OfferInfo) = OrderDataSourceConnector().convertOfferInfoToCartOffer(offerInfo)

    private fun deleteProductFromCartAdvice(implementation: OrderModuleImplementation, cartProduct: CartProduct,
                                                  point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
        val single = joinPoint.deleteProductFromCartBody(implementation, cartProduct)
        val manager = McDTelemetryManager.getGtManager()
        manager?.logExecution(joinPoint, 0L, 0L, single)
        return single
    }

    /**
     * Sets only the subscribe thread and no observe thread. Results arrive on Schedulers.b()
     * unless the caller adds observeOn.
     */
    private fun JoinPoint.deleteProductFromCartBody(implementation: OrderModuleImplementation, cartProduct: CartProduct) = OrderDataSourceConnector().deleteProductFromCart(cartProduct).subscribeOn(Schedulers.b())

    private fun deleteProductByProductIdsFromCartAdvice(implementation: OrderModuleImplementation, productIds: List<Int>,
                                            point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
        val single = joinPoint.deleteProductByProductIdsFromCartBody(implementation, productIds)
        val manager = McDTelemetryManager.getGtManager()
        manager?.logExecution(joinPoint, 0L, 0L, single)
        return single
    }

    /**
     * Same threading as deleteProductFromCartBody. An empty productIds list is passed on
     * unchanged.
     */
    private fun JoinPoint.deleteProductByProductIdsFromCartBody(implementation: OrderModuleImplementation, productIds: List<Int>) = OrderDataSourceConnector().deleteProductByProductIdsFromCart(productIds).subscribeOn(Schedulers.b())

    private fun deleteRecentCachedDeliveryOrderAdvice(implementation: OrderModuleImplementation,
                                 point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
        joinPoint.deleteRecentCachedDeliveryOrderBody(implementation)
        val manager = McDTelemetryManager.getGtManager()
        manager?.logExecution(joinPoint, 0L, 0L, null)
        return null
    }

    private fun JoinPoint.deleteRecentCachedDeliveryOrderBody(implementation: OrderModuleImplementation) = DataSourceHelper.getDeliveryModuleInteractor().deleteRecentCachedDeliveryOrder()

    private fun fetchDeliveryOrderStatusAdvice(implementation: OrderModuleImplementation,
                                                          point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
        // Takes no arguments, so the delivery interactor works out which order to query.
        val single = joinPoint.fetchDeliveryOrderStatusBody(implementation)
        val manager = McDTelemetryManager.getGtManager()
        manager?.logExecution(joinPoint, 0L, 0L, single)
        return single
    }

    private fun JoinPoint.fetchDeliveryOrderStatusBody(implementation: OrderModuleImplementation) = DataSourceHelper.getDeliveryModuleInteractor().fetchDeliveryOrderStatus()

    private fun completeOrderAdvice(implementation: OrderModuleImplementation, orderFulfilmentInfo: OrderFulfilmentInfo,
                                                          point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
        // The fulfilment info is passed through unchanged. It is not subscribed here, so the order
        // completes only when the caller subscribes to the result.
        val single = joinPoint.completeOrderBody(implementation, orderFulfilmentInfo)
        val manager = McDTelemetryManager.getGtManager()
        manager?.logExecution(joinPoint, 0L, 0L, single)
        return single
    }

    private fun JoinPoint.completeOrderBody(implementation: OrderModuleImplementation, orderFulfilmentInfo: OrderFulfilmentInfo) = OrderDataSourceConnector().completeOrder(orderFulfilmentInfo)

    private fun JoinPoint.filterAllProductsBody(implementation: OrderModuleImplementation, productsList: List<Product>) = OrderHelper.filterAllProducts(productsList)

    private fun filterAllProductsV2Advice(implementation: OrderModuleImplementation, productsList: List<LightProduct>,
                                                point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
        // The filtered list is logged and returned as it is. An empty input list still goes
        // through the same logging.
        val filtered = joinPoint.filterAllProductsV2Body(implementation, productsList)
        val manager = McDTelemetryManager.getGtManager()
        manager?.logExecution(joinPoint, 0L, 0L, filtered)
        return filtered
    }

    private fun JoinPoint.filterAllProductsV2Body(implementation: OrderModuleImplementation, productsList: List<LightProduct>) = OrderHelper.filterAllProductsV2(productsList)

    private fun fetchAndUpdateOutageProductCodesAdvice(implementation: OrderModuleImplementation, storeId: Long,
                                          point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
        // Logged as soon as the Single is built. The fetch and update happen only when a caller
        // subscribes.
        val single = joinPoint.fetchAndUpdateOutageProductCodesBody(implementation, storeId)
        val manager = McDTelemetryManager.getGtManager()
        manager?.logExecution(joinPoint, 0L, 0L, single)
        return single
    }

    private fun JoinPoint.fetchAndUpdateOutageProductCodesBody(implementation: OrderModuleImplementation, storeId: Long) = StoreOutageProductsHelper.fetchAndUpdateOutageProductCodes(storeId)

    /**
     * Passes storeId, areBundlesRequired and localAvailability straight through. This variant has
     * no outage list; use the WithOutages variant when known outages must be applied.
     */
    private fun fetchRestaurantCatalogAdvice(implementation: OrderModuleImplementation, storeId: Long, areBundlesRequired: Boolean, localAvailability: List<LocalAvailability>,
                                            point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
        val single = joinPoint.fetchRestaurantCatalogBody(implementation, storeId, areBundlesRequired, localAvailability)
        val manager = McDTelemetryManager.getGtManager()
        manager?.logExecution(joinPoint, 0L, 0L, single)
        return single
    }

    private fun JoinPoint.fetchRestaurantCatalogBody(implementation: OrderModuleImplementation, storeId: Long, areBundlesRequired: Boolean, localAvailability: List<LocalAvailability>) = RestaurantMenuDataSourceImpl().getRestaurantCatalog(storeId, areBundlesRequired, localAvailability)

    /**
     * Same as fetchRestaurantCatalogAdvice, plus the list of store outages already known, which is
     * handed to the data source with the other arguments.
     */
    private fun fetchRestaurantCatalogWithOutagesAdvice(implementation: OrderModuleImplementation, storeId: Long, areBundlesRequired: Boolean, localAvailability: List<LocalAvailability>, currentOutages: List<StoreOutageProduct>,
                                             point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
        val single = joinPoint.fetchRestaurantCatalogWithOutagesBody(implementation, storeId, areBundlesRequired, localAvailability, currentOutages)
        val manager = McDTelemetryManager.getGtManager()
        manager?.logExecution(joinPoint, 0L, 0L, single)
        return single
    }

    /**
     * A new RestaurantMenuDataSourceImpl is created on every call, so nothing carries over between
     * catalog requests through this class.
     */
    private fun JoinPoint.fetchRestaurantCatalogWithOutagesBody(implementation: OrderModuleImplementation, storeId: Long, areBundlesRequired: Boolean, localAvailability: List<LocalAvailability>, currentOutages: List<StoreOutageProduct>) = RestaurantMenuDataSourceImpl().getRestaurantCatalogWithOutages(storeId, areBundlesRequired, localAvailability, currentOutages)
}
