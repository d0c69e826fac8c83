package com.ralnotra.order.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.NonNull
import androidx.core.util.Pair
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.google.android.gms.maps.model.LatLng
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.androidsdk.core.network.factory.RootStorage
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.ordering.OrderingManager
import com.ralnotra.androidsdk.ordering.network.model.basket.Cart
import com.ralnotra.androidsdk.ordering.network.model.basket.CartInfo
import com.ralnotra.androidsdk.ordering.network.model.basket.CartOffer
import com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct
import com.ralnotra.androidsdk.ordering.network.model.basket.OfferInfo
import com.ralnotra.androidsdk.ordering.network.model.basket.Order
import com.ralnotra.androidsdk.ordering.network.model.basket.OrderInfo
import com.ralnotra.androidsdk.ordering.network.model.basket.OrderOfferProduct
import com.ralnotra.androidsdk.ordering.network.model.basket.OrderStatus
import com.ralnotra.androidsdk.ordering.network.model.basket.Payment
import com.ralnotra.androidsdk.ordering.network.model.basket.ProductSet
import com.ralnotra.androidsdk.ordering.network.model.basket.RecentOrder
import com.ralnotra.androidsdk.ordering.network.model.catalog.LocalAvailability
import com.ralnotra.androidsdk.ordering.network.model.catalog.MenuCategory
import com.ralnotra.androidsdk.ordering.network.model.catalog.MenuType
import com.ralnotra.androidsdk.ordering.network.model.catalog.Product
import com.ralnotra.androidsdk.ordering.network.model.catalog.RecipeItem
import com.ralnotra.androidsdk.ordering.network.model.catalog.StoreOutageProduct
import com.ralnotra.androidsdk.ordering.network.model.request.OrderFulfilmentInfo
import com.ralnotra.androidsdk.ordering.network.model.request.OrderRequestInfo
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.androidsdk.restaurant.network.model.RestaurantService
import com.ralnotra.androidsdk.restaurant.network.model.StoreMenuTypeCalendar
import com.ralnotra.common.interactor.AppConfiguration
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.mcdcoreapp.common.interfaces.FulfillmentSelection
import com.ralnotra.mcdcoreapp.common.model.CartViewModel
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.model.DealProductSet
import com.ralnotra.mcdcoreapp.common.model.EnergyTextValue
import com.ralnotra.mcdcoreapp.common.model.PriceCalorieViewModel
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.DYSessionIdHelper
import com.ralnotra.mcdcoreapp.common.util.ListUtils
import com.ralnotra.mcdcoreapp.common.util.LocationUtil
import com.ralnotra.mcdcoreapp.helper.interfaces.OrderModuleInteractor
import com.ralnotra.mcdcoreapp.listeners.McDAsyncListener
import com.ralnotra.mcdcoreapp.listeners.McDListener
import com.ralnotra.mcdcoreapp.model.CheckInDataModel
import com.ralnotra.mcdcoreapp.model.DeliveryStatusInfo
import com.ralnotra.mcdcoreapp.order.model.PriceEnergyDisclaimerInfo
import com.ralnotra.mcdglobaltelemetry.GTManager
import com.ralnotra.multiplatform.models.LightProduct
import com.ralnotra.order.R
import com.ralnotra.order.activity.DataConsentActivity
import com.ralnotra.order.activity.FoeErrorStateActivity
import com.ralnotra.orderv2.fulfillmentSelector.FulFillmentSelectorActivityV2
import com.ralnotra.order.activity.LearnMoreFTUActivity
import com.ralnotra.order.activity.NotHereYetActivity
import com.ralnotra.order.activity.OrderActivity
import com.ralnotra.order.activity.OrderDetailActivity
import com.ralnotra.orderv2.readyonarrival.fulfillment.view.FulfillmentSelectionActivityV2
import com.ralnotra.order.activity.OrderProductDetailsActivity
import com.ralnotra.order.activity.OrderReceiptActivity
import com.ralnotra.order.activity.OrderSentActivity
import com.ralnotra.order.activity.OrderSentHelpCenterActivity
import com.ralnotra.order.activity.ShareLocationActivity
import com.ralnotra.order.activity.TrackAndTraceActivity
import com.ralnotra.order.datasource.OrderDataSourceConnector
import com.ralnotra.order.datasource.RestaurantDataSourceImpl
import com.ralnotra.order.datasource.RestaurantMenuDataSource
import com.ralnotra.order.datasource.RestaurantMenuDataSourceHelper
import com.ralnotra.order.datasource.RestaurantMenuDataSourceImpl
import com.ralnotra.order.fragment.OrderBasketFragment
import com.ralnotra.order.fragment.OrderBasketHideableHolderFragment
import com.ralnotra.order.fragment.OrderBasketHolderFragment
import com.ralnotra.order.fragment.OrderDetailsFragment
import com.ralnotra.order.fragment.OrderSummaryFragment
import com.ralnotra.orderv2.util.FrozenBeefHelper
import com.ralnotra.order.fragment.OrderTotalSummaryFragment
import com.ralnotra.order.model.DeliveryBreadCrumbMessage
import com.ralnotra.order.nutrition.util.EnergyInfoHelper
import com.ralnotra.order.presenter.BogoOfferValidatorImpl
import com.ralnotra.order.presenter.OrderSummaryPresenter
import com.ralnotra.order.viewmodel.DeliveryDealToBagViewModel
import com.ralnotra.order.viewmodel.DeliverySelectionViewModel
import com.ralnotra.order.viewmodel.FulFillmentSelectionViewModel
import com.ralnotra.order.viewmodel.PickupRestaurantSelectionViewModel
import com.ralnotra.orderaop.AspectLogging
import com.ralnotra.oneappdelivery.activity.FlexDataConsentActivity
import com.ralnotra.readyonarrival.view.activity.OrderCancellationActivity
import com.ralnotra.readyonarrival.view.activity.OrderConfirmationActivity
import com.ralnotra.readyonarrival.view.activity.ROAIntermediateAnimationActivity
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.internal.Conversions
import org.aspectj.runtime.reflect.Factory
import org.jetbrains.annotations.NotNull

/**
 * Providing the implementation of the order module API
 */
open class OrderModuleImplementation : OrderModuleInteractor() {
    /**
     * The companion holds one JoinPoint.StaticPart per lateinit field and the private helpers that
     * run each cart and favourite operation. Every helper is private, so subclasses of this open
     * class cannot call or override them. A lateinit field throws
     * UninitializedPropertyAccessException if it is read before it is assigned.
     */

    /**
     * Each descriptor is named after the method it describes; an overload's name adds what tells it
     * apart. They are not declared or assigned in source order, so neighbouring lines need not be
     * related.
     */

    /**
     * Every advice follows the same order: run the body first, then log. Telemetry is skipped when
     * getGtManager returns null, and both timing arguments are always 0L, so no duration is
     * measured. Fire-and-forget calls log a null result and return null, and their outcome reaches
     * only the observer.
     */
    private fun cancelOrderAdvice(implementation: OrderModuleImplementation, observer: McDObserver<Boolean>,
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
    private fun JoinPoint.cancelOrderBody(implementation: OrderModuleImplementation, observer: McDObserver<Boolean>) = RestaurantMenuDataSourceImpl().cancelOrder()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(observer)

    private fun completeROAKitchenOrderForCounterAdvice(implementation: OrderModuleImplementation, observer: McDObserver<Boolean>,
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
    private fun JoinPoint.completeROAKitchenOrderForCounterBody(implementation: OrderModuleImplementation, observer: McDObserver<Boolean>) = RestaurantMenuDataSourceImpl().completeRoaKitchenOrder()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(observer)

    private fun editOrderAdvice(implementation: OrderModuleImplementation, storage: RootStorage?, orderStatus: Int, fulfilmentFlow: Int, cartItems: List<Long>?, deleteIfEmpty: Boolean,
                                point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
        // The returned value is logged and returned as it is. Nothing here subscribes to it or
        // waits for it, so the caller must still subscribe before any edit takes effect.
        val single = joinPoint.editOrderBody(implementation, storage, orderStatus, fulfilmentFlow, cartItems, deleteIfEmpty)
        val manager = McDTelemetryManager.getGtManager()
        manager?.logExecution(joinPoint, 0L, 0L, single)
        return single
    }

    private fun JoinPoint.editOrderBody(implementation: OrderModuleImplementation, storage: RootStorage?, orderStatus: Int, fulfilmentFlow: Int, cartItems: List<Long>?, deleteIfEmpty: Boolean) = OrderDataSourceConnector().editOrder(storage, orderStatus, fulfilmentFlow, cartItems, deleteIfEmpty)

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
                return fragment is OrderBasketFragment || fragment is OrderBasketHolderFragment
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
        OrderDataSourceConnector().clearCacheForRecentOrdersAfterSuccessfulCheckIn()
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
     * Sets only the subscribe thread and no observe thread. Results arrive on Schedulers.io()
     * unless the caller adds observeOn.
     */
    private fun JoinPoint.deleteProductFromCartBody(implementation: OrderModuleImplementation, cartProduct: CartProduct) = OrderDataSourceConnector().deleteProductFromCart(cartProduct).subscribeOn(Schedulers.io())

    private fun deleteProductByProductIdsFromCartAdvice(implementation: OrderModuleImplementation, productIds: List<Long>,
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
    private fun JoinPoint.deleteProductByProductIdsFromCartBody(implementation: OrderModuleImplementation, productIds: List<Long>) = OrderDataSourceConnector().deleteProductByProductIdsFromCart(productIds).subscribeOn(Schedulers.io())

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
    private fun fetchRestaurantCatalogAdvice(implementation: OrderModuleImplementation, storeId: Long, areBundlesRequired: Boolean, products: List<String>?, pairings: List<Map<String, *>>?,
                                            point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
        val single = joinPoint.fetchRestaurantCatalogBody(implementation, storeId, areBundlesRequired, products, pairings)
        val manager = McDTelemetryManager.getGtManager()
        manager?.logExecution(joinPoint, 0L, 0L, single)
        return single
    }

    private fun JoinPoint.fetchRestaurantCatalogBody(implementation: OrderModuleImplementation, storeId: Long, areBundlesRequired: Boolean, products: List<String>?, pairings: List<Map<String, *>>?) = RestaurantMenuDataSourceImpl().getRestaurantCatalog(storeId, areBundlesRequired, products, pairings)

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

    public override fun filterAllProducts(products: List<Product>?): List<Product> {
        return OrderHelper.filterAllProducts(products)
    }

    public override fun filterProducts(products: List<Product>?): List<Product> {
        return OrderHelper.filterProducts(products)
    }

    public override fun getAddedToOrderFadeOutTime(): Long {
        return OrderHelper.getAddedToOrderFadeOutTime()
    }

    public override fun getAndSavePaymentMethods() {
        OrderHelper.getAndSavePaymentMethods()
    }

    public override fun getAnyCategoryById(categoryId: Int): Single<MenuCategory>? {
        return RestaurantMenuDataSourceImpl().getAnyCategoryById(categoryId)
    }

    // Falls back to 0 when there is no current cart
    public override fun getCartStatus(): Int {
        return OrderingManager.getInstance().currentCart?.cartStatus ?: 0
    }

    /**
     * Delivery-specific values, including the pod type and deep links below, come from the
     * delivery module interactor.
     */
    public override fun getCategoryExcludedList(): ArrayList<Int>? {
        return DataSourceHelper.getDeliveryModuleInteractor().categoryExcludedList
    }

    public override fun getCategoryName(category: MenuCategory): String? {
        // The locale is read from the account profile on each call, so the name follows the
        // current locale.
        return RestaurantMenuDataSourceHelper().getLocalizedName(category.categoryNames, DataSourceHelper.getAccountProfileInteractor().currentLocale)
    }

    public override fun getCheckedOutOrderId(): String? {
        return OrderHelperExtended.getCheckedOutOrderId()
    }

    public override fun getCheckedOutOrder(): Single<Order>? {
        return OrderHelperExtended.getCheckedOutOrder()
    }

    public override fun getCheckedOutOrderNewIfExpired(): Single<Order>? {
        return OrderDataSourceConnector().getCheckedOutOrderNewIfExpired()
    }

    public override fun getCompleteCartProduct(cartProduct: CartProduct): Single<CartProduct>? {
        return OrderDataSourceConnector().getCompleteCartProduct(cartProduct)
    }

    /**
     * flag and quantity are passed to the connector as given.
     */
    public override fun getCompleteCartProduct(cartProduct: CartProduct, flag: Boolean, quantity: Int): Single<CartProduct>? {
        return OrderDataSourceConnector().getCompleteCartProduct(cartProduct, flag, quantity)
    }

    public override fun getCompleteOrder(): Single<Order>? {
        return OrderDataSourceConnector().getCompleteOrder()
    }

    /**
     * A new OrderDataSourceConnector is built on every call, so no connector state carries over
     * between calls.
     */
    public override fun getCurrentCartFromStorage(): Single<Cart>? {
        return OrderDataSourceConnector().getCurrentCart()
    }

    /**
     * Reads the cart held in memory by OrderingManager, synchronously and possibly null, unlike
     * the two Single-returning cart lookups.
     */
    public override fun getCurrentCart(): Cart? {
        return OrderingManager.getInstance().currentCart
    }

    /**
     * Goes through the basket helper interactor, not OrderingManager, so it may not return the
     * same cart as getCurrentCart.
     */
    public override fun getCurrentCartResponse(): Single<Cart>? {
        return DataSourceHelper.getBasketHelperInteractor().cart
    }

    public override fun getCurrentMenuTypeCalendarItem(restaurant: Restaurant): StoreMenuTypeCalendar? {
        return RestaurantDataSourceImpl().getCurrentMenuTypeCalendarItem(restaurant)
    }

    public override fun getCurrentPODType(): Int {
        return DataSourceHelper.getDeliveryModuleInteractor().currentPODType
    }

    /**
     * Returns only the id held by RestaurantMenuDataSourceImpl; getCurrentRestaurant returns the
     * full Restaurant from StoreHelper instead.
     */
    public override fun getCurrentRestaurantId(): Long? {
        return RestaurantMenuDataSourceImpl().getCurrentRestaurant()
    }

    public override fun getCurrentRestaurant(): Restaurant? {
        return StoreHelper.currentRestaurant
    }

    public override fun getDealSummaryTaxDisclaimerView(group: ViewGroup?): View? {
        return OrderHelperExtended.getDealSummaryTaxDisclaimerView(group)
    }

    public override fun getDefaultQuantity(item: RecipeItem): Int {
        return OrderHelperExtended.getDefaultQuantity(item)
    }

    public override fun getDeliveryCheckoutDeepLink(): String? {
        return DataSourceHelper.getDeliveryModuleInteractor().deliveryCheckoutDeepLink
    }

    public override fun getDeliveryOrderDeepLink(): String? {
        return DataSourceHelper.getDeliveryModuleInteractor().deliveryOrderDeepLink
    }

    // Method bodies and their telemetry advice: each advice runs the body and reports its result.

    /**
     * Each call returns a new fragment instance, so callers own what they get and must attach it
     * themselves.
     */
    override fun getOrderBasketFragment(): Fragment {
        return OrderBasketHolderFragment()
    }

    override fun addIngredientsForComboProducts(foodMenuItem: FoodMenuItem?) {
        // Combo ingredient quantities are filled in by ComboHelper. A null item is passed straight
        // through.
        ComboHelper.addProductsQuantity(foodMenuItem)
    }

    override fun getTotalBagCount(): Int {
        return OrderHelper.getTotalBagCount()
    }

    override fun isBagfeeNeeded(): Boolean {
        // This interactor instance is passed in so AppCoreUtils can make the decision using it.
        return AppCoreUtils.isBagfeeNeeded(this)
    }

    override fun getPodErrorList(): ArrayList<String> {
        return OrderHelper.getPodErrorList()
    }

    override fun setPodErrorList(podErrorList: ArrayList<String>) {
        OrderHelper.setPodErrorList(podErrorList)
    }

    override fun clearAllCart(cb: McDAsyncListener<String>) {
        OrderHelper.clearAllCart(cb);
    }

    override fun setCurrentCarouselPosition(carouselPosition: Int) {
        OrderHelper.setCurrentCarouselPosition(carouselPosition)
    }

    override fun addOrderProductsToCart(order: Order, availableProductHashMap: Map<String, Product?>?, isReOrder: Boolean) {
        OrderHelper.addOrderProductsToCart(order, availableProductHashMap, isReOrder)
    }

    override fun getOrderBasketLightFragment(): Fragment {
        // Built through the fragment's factory method rather than its constructor.
        return OrderBasketHideableHolderFragment.newInstance()
    }

    override fun getTotalEnergyFromOrder(mOrder: Order): Int {
        return EnergyInfoHelper.getTotalEnergyFromOrder(mOrder)
    }

    /**
     * The ECF decision is delegated to EnergyInfoHelper.allowAddingECF. The returned list may
     * contain null entries.
     */
    override fun showCalorieInfoForECF(summaryItemsList: List<SummaryItem>, summaryItem: SummaryItem?): List<SummaryItem?> {
        return EnergyInfoHelper.allowAddingECF(summaryItemsList, summaryItem)
    }

    override fun getTotalDueAmounts(mTotalDueFinalAmount: Double, chargeModels: List<*>?): Double {
        return OrderSummaryPresenter.getTotalDueAmounts(mTotalDueFinalAmount, chargeModels)
    }

    override fun notifyDataSetChanged() {
        OrderHelper.notifyForOrderUpdate()
    }

    override fun getOrderInfoNewOrderIfExpired(): Single<*> {
        // Every order query builds its own OrderDataSourceConnector rather than holding one in
        // this class.
        return OrderDataSourceConnector().getOrderInfoNewOrderIfExpired()
    }

    override fun getOrderInfo(): Single<*> {
        return OrderDataSourceConnector().getOrderInfo();
    }

    override fun getQRCodeForStoreID(context: Context?, storeID: Long, scanQRCodeListener: McDAsyncListener<String>?) {
        OrderHelperExtended.getQRCodeForStoreId(context, storeID, scanQRCodeListener)
    }

    override fun getQRCodeForOrderID(context: Context?, orderId: String, scanQRCodeListener: McDAsyncListener<String>?) {
        OrderHelperExtended.getQRCodeForOrderID(context, orderId, scanQRCodeListener)
    }

    override fun getProducts(productId: Int): Flowable<*> {
        return OrderHelperExtended.getProductById(productId)
    }

    override fun getOrderStatus(orderId: String): Single<OrderStatus> {
        return OrderHelperExtended.getOrderStatus(orderId)
    }

    override fun isOrderLive(order: Order): Boolean {
        return OrderHelperExtended.isOrderLive(order)
    }

    override fun getOptions(): List<String?> {
        return OrderHelperExtended.getOptions()
    }

    /**
     * Only formats the given amount through OrderHelper.getPrice. It does not total the items
     * itself.
     */
    override fun getOrderedItemsPrice(price: Double): String {
        return OrderHelper.getPrice(price)
    }

    override fun isDineInOrder(): Boolean {
        return OrderHelper.isDineInOrder()
    }

    override fun getOperationMode(): Int {
        return OrderHelper.getOperationMode()
    }

    override fun getPriceType(): Int {
        return OrderHelperExtended.getPriceType()
    }

    override fun setProductVariants(product: Product?) {
        ProductHelperExtended.setProductVariants(product)
    }

    override fun getProductUnit(productCode: String): String? {
        return OrderHelper.getProductUnit(productCode);
    }

    override fun getProductDetails(model: PriceCalorieViewModel, productCode: String, showEnergy: Boolean): PriceEnergyDisclaimerInfo? {
        return ProductHelperExtended.getProductDetails(model, productCode, showEnergy)
    }

    override fun getRecentOrderNameOrderWall(orderId: String, cartProducts: List<CartProduct?>, context: Context?, addDot: Boolean): String? {
        return OrderHelperExtended.getRecentOrderNameOrderWall(orderId, cartProducts, context, addDot)
    }

    override fun getPriceTextLength(productToDisplay: Product, priceEnergyViewModel: PriceCalorieViewModel): Int {
        return OrderHelperExtended.getPriceTextLength(productToDisplay, priceEnergyViewModel);
    }

    override fun getTextOfAccessibilityForReward(model: PriceCalorieViewModel, displayPriceText: String, context: Context?, dropdownMenuItemName: String): String? {
        return OrderHelperExtended.getTextOfAccessibilityForReward(model, displayPriceText, context, dropdownMenuItemName)
    }

    override fun getProductLocalDataSource(): ProductLocalDataSource {
        // A new local data source and SQL manager are built on every call, using the application
        // context from CallingLibraryConnector.
        return ProductLocalDataSourceImpl(ProductDbSqlManager(" ", CallingLibraryConnector().getApplicationContext()))
    }

    override fun getSecondaryDisplayCalories(model: PriceCalorieViewModel): Double {
        return OrderHelperExtended.getSecondaryDisplayCalories(model)
    }

    override fun addProductsQuantity(mFoodMenuItem: FoodMenuItem?, virtualProductQuantity: Int, multiplier: Double) {
        OrderHelperExtended.addProductsQuantity(mFoodMenuItem, virtualProductQuantity, multiplier);
    }

    override fun areSubProductsForComboOrMealAvailable(foodMenuItem: FoodMenuItem?, availableProducts: HashMap<String?, Any?>?): Boolean {
        return ComboHelper.areSubProductsForComboOrMealAvailable(foodMenuItem, availableProducts)
    }

    override fun isAddToCartButtonDisabled(): Boolean {
        return OrderHelperExtended.isAddToCartButtonDisabled()
    }

    override fun restoreFeeAfterCreatingBasket(mFeePriceEnergyDisclaimerInfo: PriceEnergyDisclaimerInfo): PriceEnergyDisclaimerInfo? {
        // The basket-named entry point maps to the ticket-named helper,
        // restoreFeeAfterCreatingTicket.
        return OrdersFeeDisclaimerHelper.restoreFeeAfterCreatingTicket(mFeePriceEnergyDisclaimerInfo)
    }

    override fun getRecentCompletedOrder(): Single<*> {
        return OrderDataSourceConnector().getRecentCompletedOrder()
    }

    override fun getRecentOrders(limit: Int): Single<*> {
        return OrderDataSourceConnector().getListOfRecentOrders(limit)
    }

    override fun isModifyProductAvailable(cartProduct: CartProduct?): Boolean {
        return OrderHelperExtended.isModifyProductAvailable(cartProduct)
    }

    override fun isROAOrderPending(): Boolean {
        return OrderHelper.isROAOrderPending()
    }

    override fun isRoaOrderInKitchen(): Boolean {
        return OrderHelper.isRoaOrderInKitchen()
    }

    /**
     * Despite the getter-style name, this returns nothing. It may start a release API call as a
     * side effect.
     */
    override fun getRoaReleaseOrderHelper() {
        // A release is requested only while a ROA order is pending and not yet in the kitchen, for
        // non-cash orders, and when no release call is already in flight. The last check keeps
        // repeated calls from sending a second release request.
        if (OrderHelper.isROAOrderPending() && !OrderHelper.isRoaOrderInKitchen() && !AppCoreUtils.isCashOrder()
                && !AppCoreUtils.getROAReleaseCallInProgressStatus()) {
            ROAReleaseOrderHelper.callApiToReleaseOrder()
        }
    }

    override fun addECFReward(rewardedProductList: ArrayList<RewardedProduct?>?, isDeliveryOrder: Boolean, deliveryProviderName: String?, totalAmount: Double) {
        OrderSummaryPresenter.addECFReward(rewardedProductList, isDeliveryOrder, deliveryProviderName, totalAmount)
    }

    override fun resetToInitialState(finalBasketErrorList: ArrayList<String?>?, creatingTicket: Boolean, hasFeeDisclaimerInfo: Boolean, pickedPaymentToView: AvailablePaymentModels, changeOrderStateToSummary: Boolean) {
        // The incoming list is cast to ArrayList<ObjErrorMessage>. Because of type erasure the
        // cast is not checked here, so elements are only checked when they are read as
        // ObjErrorMessage.
        OrdersBasketStateHelper.resetStateToSummaryFetchFee(
                finalBasketErrorList as java.util.ArrayList<ObjErrorMessage>?,
                creatingTicket,
                hasFeeDisclaimerInfo,
                pickedPaymentToView,
                changeOrderStateToSummary
        )
    }

    override fun getStoreIDFromIntent(intent: Intent?): Long {
        return OrderHelper.getStoreIDFromIntent(intent);
    }

    override fun getProductsByIds(discountedRewardIds: IntArray): Single<List<Product>> {
        // A fresh RestaurantMenuDataSourceImpl is created for each lookup, the same as for
        // getProductDetails(id).
        return RestaurantMenuDataSourceImpl().getProductsByIds(discountedRewardIds)
    }

    override fun determineErrorScreenRedirection(redirectionFlagList: IntArray): Int {
        return PoeUtils.determineErrorScreenRedirection(redirectionFlagList)
    }

    override fun getPlaceDetailsById(placeId: String, listener: McDAsyncListener<LatLng>) {
        // Place lookup is handed to the delivery module interactor, so the listener is invoked by
        // that module.
        DataSourceHelper.getDeliveryModuleInteractor().getPlaceDetailsById(placeId, listener)
    }

    override fun getProductDetails(id: Int): Single<Product> {
        return RestaurantMenuDataSourceImpl().getProductDetails(id)
    }

    override fun determineScreenBasedOnResponseCode(responseCode: String): String {
        return AppCoreUtils.determineScreenBasedOnResponseCode(responseCode)
    }

    /**
     * These static parts live in the companion, so one join point description serves every
     * instance of this class.
     */

    /**
     * Every advice below follows this shape: run the body, then report its result to telemetry,
     * then return the result. If the body throws, the telemetry call is skipped and the exception
     * propagates. When gtManager is null, nothing is reported but the result is still returned.
     * Both timing arguments are always 0L.
     */
    private fun isLocationPermissionEnabled_aroundBody227Advice(`this`: OrderModuleImplementation, context: Context, point: JoinPoint, aref: AspectLogging, joinPoint: ProceedingJoinPoint) : Any {
        // The body gets the proceeding join point, not the point parameter.
        val result = isLocationPermissionEnabled_aroundBody226(`this`, context, joinPoint)
        McDTelemetryManager.instance.gtManager?.notifyMethod(joinPoint, 0L, 0L, result)
        return result
    }

    private fun isLocationServicesEnabled_aroundBody224(`this`: OrderModuleImplementation, point: JoinPoint): Boolean { return LocationUtil.isLocationEnabled() }

    private fun isLocationServicesEnabled_aroundBody225Advice(`this`: OrderModuleImplementation, point: JoinPoint, aref: AspectLogging, joinPoint: ProceedingJoinPoint) : Any {
        val result = isLocationServicesEnabled_aroundBody224(`this`, joinPoint)
        McDTelemetryManager.instance.gtManager?.notifyMethod(joinPoint, 0L, 0L, result)
        return result
    }

    private fun isOpenNowFilterEnabled_aroundBody330(`this`: OrderModuleImplementation, point: JoinPoint): Boolean { return AppConfigurationManager.getInstance().getBooleanForKey("user_interface.isCheckoutStoreClosePromptEnabled") }

    private fun isOpenNowFilterEnabled_aroundBody331Advice(`this`: OrderModuleImplementation, point: JoinPoint, aref: AspectLogging, joinPoint: ProceedingJoinPoint) : Any {
        val result = isOpenNowFilterEnabled_aroundBody330(`this`, joinPoint)
        McDTelemetryManager.instance.gtManager?.notifyMethod(joinPoint, 0L, 0L, result)
        return result
    }

    /**
     * A new OrderDataSourceConnector is built on every call, so no connector state is kept between
     * checks.
     */
    private fun isOrderCheckinCodeExpired_aroundBody350(`this`: OrderModuleImplementation, point: JoinPoint): Boolean { return OrderDataSourceConnector().isOrderCheckinCodeExpired() }

    private fun isOrderCheckinCodeExpired_aroundBody351Advice(`this`: OrderModuleImplementation, point: JoinPoint, aref: AspectLogging, joinPoint: ProceedingJoinPoint) : Any {
        val result = isOrderCheckinCodeExpired_aroundBody350(`this`, joinPoint)
        McDTelemetryManager.instance.gtManager?.notifyMethod(joinPoint, 0L, 0L, result)
        return result
    }

    private fun isOrderInProgress_aroundBody100(`this`: OrderModuleImplementation, point: JoinPoint): Boolean { return OrderHelper.isOrderInProgress() }

    private fun isOrderInProgress_aroundBody101Advice(`this`: OrderModuleImplementation, point: JoinPoint, aref: AspectLogging, joinPoint: ProceedingJoinPoint) : Any {
        val result = isOrderInProgress_aroundBody100(`this`, joinPoint)
        McDTelemetryManager.instance.gtManager?.notifyMethod(joinPoint, 0L, 0L, result)
        return result
    }

    private fun isOrderWallHeaderFooterRedesignEnabled_aroundBody384(`this`: OrderModuleImplementation, point: JoinPoint): Boolean { return OrderHelper.isOrderWallHeaderFooterRedesignEnabled() }

    private fun isOrderWallHeaderFooterRedesignEnabled_aroundBody385Advice(`this`: OrderModuleImplementation, point: JoinPoint, aref: AspectLogging, joinPoint: ProceedingJoinPoint) : Any {
        val result = isOrderWallHeaderFooterRedesignEnabled_aroundBody384(`this`, joinPoint)
        McDTelemetryManager.instance.gtManager?.notifyMethod(joinPoint, 0L, 0L, result)
        return result
    }

    private fun isPODErrorExists_aroundBody26(`this`: OrderModuleImplementation, point: JoinPoint): Boolean { return OrderHelper.isPODErrorExists() }

    private fun isPODErrorExists_aroundBody27Advice(`this`: OrderModuleImplementation, point: JoinPoint, aref: AspectLogging, joinPoint: ProceedingJoinPoint) : Any {
        val result = isPODErrorExists_aroundBody26(`this`, joinPoint)
        McDTelemetryManager.instance.gtManager?.notifyMethod(joinPoint, 0L, 0L, result)
        return result
    }

    private fun isPendingCheckInAvailable_aroundBody364(`this`: OrderModuleImplementation, point: JoinPoint): Boolean { return OrderHelper.isPendingCheckinAvailable() }

    private fun isPendingCheckInAvailable_aroundBody365Advice(`this`: OrderModuleImplementation, point: JoinPoint, aref: AspectLogging, joinPoint: ProceedingJoinPoint) : Any {
        val result = isPendingCheckInAvailable_aroundBody364(`this`, joinPoint)
        McDTelemetryManager.instance.gtManager?.notifyMethod(joinPoint, 0L, 0L, result)
        return result
    }

    private fun isPendingOrderForCheckinAvailable_aroundBody398(`this`: OrderModuleImplementation, point: JoinPoint): Boolean { return OrderHelperExtended.isPendingOrderForCheckinAvailable() }

    private fun isPendingOrderForCheckinAvailable_aroundBody399Advice(`this`: OrderModuleImplementation, point: JoinPoint, aref: AspectLogging, joinPoint: ProceedingJoinPoint) : Any {
        val result = isPendingOrderForCheckinAvailable_aroundBody398(`this`, joinPoint)
        McDTelemetryManager.instance.gtManager?.notifyMethod(joinPoint, 0L, 0L, result)
        return result
    }

    private fun isPendingOrderModified_aroundBody110(`this`: OrderModuleImplementation, point: JoinPoint): Boolean { return OrderHelperExtended.isPendingOrderModified() }

    private fun isPendingOrderModified_aroundBody111Advice(`this`: OrderModuleImplementation, point: JoinPoint, aref: AspectLogging, joinPoint: ProceedingJoinPoint) : Any {
        val result = isPendingOrderModified_aroundBody110(`this`, joinPoint)
        McDTelemetryManager.instance.gtManager?.notifyMethod(joinPoint, 0L, 0L, result)
        return result
    }

    /**
     * This is the only entry point for the pickup check. It wraps the body in the same logging
     * advice as the other calls.
     */
    private fun isPickupFulfillmentTypeSatisfied(eligibleFulFillmentOrder: List<String>?): Boolean {
        // The list becomes the join point's only argument, even when it is null.
        val point = Factory.makeJP(pickupFulfillmentJoinPoint, this, this, eligibleFulFillmentOrder)
        // The advice returns Any, so the Boolean comes back boxed and Conversions.booleanValue
        // unboxes it. The cast assumes the object from makeJP also implements ProceedingJoinPoint;
        // if it does not, this throws ClassCastException.
        return Conversions.booleanValue(isPickupFulfillmentTypeSatisfied_aroundBody451Advice(this, eligibleFulFillmentOrder, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    // An empty fulfillment list places no restriction, so pickup is allowed.
    private fun isPickupFulfillmentTypeSatisfied_aroundBody450(`this`: OrderModuleImplementation, eligibleFulFillmentOrder: List<String>?, point: JoinPoint): Boolean {
        // The match is exact and case-sensitive. For example, ["Pickup", "Delivery"] gives true,
        // while ["Delivery"] or ["pickup"] gives false. If the list is null, the safe call yields
        // null and "== true" turns that into false for this half of the check.
        return AppCoreUtils.isEmpty(eligibleFulFillmentOrder) || eligibleFulFillmentOrder?.contains("Pickup") == true
    }

    private fun isPickupFulfillmentTypeSatisfied_aroundBody451Advice(`this`: OrderModuleImplementation, eligibleFulFillmentOrder: List<String>?, point: JoinPoint, aref: AspectLogging, joinPoint: ProceedingJoinPoint) : Any {
        val result = isPickupFulfillmentTypeSatisfied_aroundBody450(`this`, eligibleFulFillmentOrder, joinPoint)
        McDTelemetryManager.instance.gtManager?.notifyMethod(joinPoint, 0L, 0L, result)
        return result
    }

    private fun isProductCodeInOutage_aroundBody152(`this`: OrderModuleImplementation, product: Product?, point: JoinPoint): Boolean { return StoreOutageProductsHelper.isProductSoldOut(product) }

    private fun isProductCodeInOutage_aroundBody153Advice(`this`: OrderModuleImplementation, product: Product?, point: JoinPoint, aref: AspectLogging, joinPoint: ProceedingJoinPoint) : Any {
        val result = isProductCodeInOutage_aroundBody152(`this`, product, joinPoint)
        McDTelemetryManager.instance.gtManager?.notifyMethod(joinPoint, 0L, 0L, result)
        return result
    }

    private fun isProductDisabledForPOD_aroundBody156(`this`: OrderModuleImplementation, product: Product?, point: JoinPoint): Boolean {
        // A null product, or delivery-disabled handling being off, skips the POD lookup, and the
        // product counts as not disabled.
        if (`this`.handleDeliveryDisabledProducts() && product != null) {
             // The product is disabled when the current POD type is not among the product's PODs.
             return !AppCoreUtils.isProductAvailableInPOD(product.getPod(), `this`.getCurrentPODType())
        }
        return false
    }

    private fun isProductDisabledForPOD_aroundBody157Advice(`this`: OrderModuleImplementation, product: Product?, point: JoinPoint, aref: AspectLogging, joinPoint: ProceedingJoinPoint) : Any {
        val result = isProductDisabledForPOD_aroundBody156(`this`, product, joinPoint)
        McDTelemetryManager.instance.gtManager?.notifyMethod(joinPoint, 0L, 0L, result)
        return result
    }

    private fun isROAOrderCancelled_aroundBody14(`this`: OrderModuleImplementation, point: JoinPoint): Boolean { return OrderHelper.isROAOrderCancelled() }

    private fun isROAOrderCancelled_aroundBody15Advice(`this`: OrderModuleImplementation, point: JoinPoint, aref: AspectLogging, joinPoint: ProceedingJoinPoint) : Any {
        val result = isROAOrderCancelled_aroundBody14(`this`, joinPoint)
        McDTelemetryManager.instance.gtManager?.notifyMethod(joinPoint, 0L, 0L, result)
        return result
    }

    private fun isROAOrderStatusPending_aroundBody12(`this`: OrderModuleImplementation, point: JoinPoint): Boolean { return OrderHelper.isROAOrderPending() }

    private fun isROAOrderStatusPending_aroundBody13Advice(`this`: OrderModuleImplementation, point: JoinPoint, aref: AspectLogging, joinPoint: ProceedingJoinPoint) : Any {
        val result = isROAOrderStatusPending_aroundBody12(`this`, joinPoint)
        McDTelemetryManager.instance.gtManager?.notifyMethod(joinPoint, 0L, 0L, result)
        return result
    }

    private fun isReCheckoutDisabledForSameOrder_aroundBody108(`this`: OrderModuleImplementation, point: JoinPoint): Boolean { return OrderHelperExtended.isReCheckoutDisabledForSameOrder() }

    private fun isReCheckoutDisabledForSameOrder_aroundBody109Advice(`this`: OrderModuleImplementation, point: JoinPoint, aref: AspectLogging, joinPoint: ProceedingJoinPoint) : Any {
        val result = isReCheckoutDisabledForSameOrder_aroundBody108(`this`, joinPoint)
        McDTelemetryManager.instance.gtManager?.notifyMethod(joinPoint, 0L, 0L, result)
        return result
    }

    private fun isRoaOrderInKitchen_aroundBody458(`this`: OrderModuleImplementation, point: JoinPoint): Boolean { return OrderHelper.isRoaOrderInKitchen() }

    private fun isRoaOrderInKitchen_aroundBody459Advice(`this`: OrderModuleImplementation, point: JoinPoint, aref: AspectLogging, joinPoint: ProceedingJoinPoint) : Any {
        val result = isRoaOrderInKitchen_aroundBody458(`this`, joinPoint)
        McDTelemetryManager.instance.gtManager?.notifyMethod(joinPoint, 0L, 0L, result)
        return result
    }

    private fun isShowProductsOutage_aroundBody148(`this`: OrderModuleImplementation, point: JoinPoint): Boolean { return StoreOutageProductsHelper.isShowProductsOutage() }

    private fun isShowProductsOutage_aroundBody149Advice(`this`: OrderModuleImplementation, point: JoinPoint, aref: AspectLogging, joinPoint: ProceedingJoinPoint) : Any {
        val result = isShowProductsOutage_aroundBody148(`this`, joinPoint)
        McDTelemetryManager.instance.gtManager?.notifyMethod(joinPoint, 0L, 0L, result)
        return result
    }

    /**
     * The animation is fixed to slide-in-right/slide-out-left here, unlike the list and fee
     * screens, which take the caller's animation. This method's parameters put requestCode before
     * activity, and the delivery interactor receives them in the opposite order.
     */
    private fun launchAddressEntryScreen_aroundBody278(`this`: OrderModuleImplementation, requestCode: Int, activity: Activity, point: JoinPoint) { DataSourceHelper.getDeliveryModuleInteractor().launchAddressEntryScreen(activity,requestCode,AppCoreConstants.AnimationType.ENTER_SLIDE_IN_RIGHT_EXIT_SLIDE_OUT_LEFT) }

    /**
     * Launch bodies return nothing. The advice reports null as the result and returns null to fit
     * its Any? signature.
     */
    private fun launchAddressEntryScreen_aroundBody279Advice(`this`: OrderModuleImplementation, requestCode: Int, activity: Activity, point: JoinPoint, aref: AspectLogging, joinPoint: ProceedingJoinPoint) : Any? {
        launchAddressEntryScreen_aroundBody278(`this`, requestCode, activity, joinPoint)
        McDTelemetryManager.instance.gtManager?.notifyMethod(joinPoint, 0L, 0L, null)
        return null
    }

    /**
     * The caller's animationType is forwarded unchanged.
     */
    private fun launchAddressListScreen_aroundBody274(`this`: OrderModuleImplementation, activity: Activity, requestCode: Int, animationType: AppCoreConstants.AnimationType, point: JoinPoint) { DataSourceHelper.getDeliveryModuleInteractor().launchAddressListScreen(activity,requestCode,animationType) }

    private fun launchAddressListScreen_aroundBody275Advice(`this`: OrderModuleImplementation, activity: Activity, requestCode: Int, animationType: AppCoreConstants.AnimationType, point: JoinPoint, aref: AspectLogging, joinPoint: ProceedingJoinPoint) : Any? {
        launchAddressListScreen_aroundBody274(`this`, activity, requestCode, animationType, joinPoint)
        McDTelemetryManager.instance.gtManager?.notifyMethod(joinPoint, 0L, 0L, null)
        return null
    }

    private fun launchFeeAndETAScreen_aroundBody272(`this`: OrderModuleImplementation, activity: Activity, requestCode: Int, animationType: AppCoreConstants.AnimationType, point: JoinPoint) { DataSourceHelper.getDeliveryModuleInteractor().launchFeeAndETAScreen(activity,requestCode,animationType) }

    private fun launchFeeAndETAScreen_aroundBody273Advice(`this`: OrderModuleImplementation, activity: Activity, requestCode: Int, animationType: AppCoreConstants.AnimationType, point: JoinPoint, aref: AspectLogging, joinPoint: ProceedingJoinPoint) : Any? {
        launchFeeAndETAScreen_aroundBody272(`this`, activity, requestCode, animationType, joinPoint)
        McDTelemetryManager.instance.gtManager?.notifyMethod(joinPoint, 0L, 0L, null)
        return null
    }

    // Builds the join point and runs the launch through the logging advice.
    private fun launchOrder(screenType: String, intend: Intent, from: Context, requestCode: Int, animationType: AppCoreConstants.AnimationType) {
        // The argument array follows the method's parameter order. requestCode is boxed through
        // Conversions.intObject so it can sit in an Array<Any>.
        val point = Factory.makeJP(launchOrderJoinPoint, this, this, arrayOf<Any>(screenType, intend, from, Conversions.intObject(requestCode), animationType))
        // The advice's return value is discarded because this launch returns nothing.
        launchOrder_aroundBody7Advice(this, screenType, intend, from, requestCode, animationType, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    private fun launchOrder_aroundBody6(`this`: OrderModuleImplementation, screenType: String, intend: Intent, from: Context, requestCode: Int, animationType: AppCoreConstants.AnimationType, point: JoinPoint) {
        // This overload has no FULFILLMENT_SELECTOR case, so that value, like any unknown screen
        // type, launches nothing and raises no error.
        when (screenType) {
            "ORDER_POD_SELECTION" -> `this`.launchActivity(from, intend, requestCode, FulfillmentSelectionActivityV2::class.java, animationType)
            "ORDER" -> `this`.launchActivity(from, intend, requestCode, OrderActivity::class.java, animationType)
            "ORDER_DETAIL" -> `this`.launchActivity(from, intend, requestCode, OrderDetailActivity::class.java, animationType)
        }
    }

    private fun launchOrder_aroundBody7Advice(`this`: OrderModuleImplementation, screenType: String, intend: Intent, from: Context, requestCode: Int, animationType: AppCoreConstants.AnimationType, point: JoinPoint, aref: AspectLogging, joinPoint: ProceedingJoinPoint) : Any? {
        launchOrder_aroundBody6(`this`, screenType, intend, from, requestCode, animationType, joinPoint)
        McDTelemetryManager.instance.gtManager?.notifyMethod(joinPoint, 0L, 0L, null)
        return null
    }

    private fun launchOrder_aroundBody2(`this`: OrderModuleImplementation, screenType: String, intend: Intent, from: Context, requestCode: Int, isFinished: Boolean, point: JoinPoint) {
        // Any screen type not listed here falls through silently and starts no activity.
        // isFinished is passed on unchanged to launchActivity.
        when (screenType) {
            "ORDER_POD_SELECTION" -> `this`.launchActivity(from, intend, isFinished, requestCode, FulfillmentSelectionActivityV2::class.java)
            "FULFILLMENT_SELECTOR" -> `this`.launchActivity(from, intend, isFinished, requestCode, FulFillmentSelectorActivityV2::class.java)
            "ORDER" -> `this`.launchActivity(from, intend, isFinished, requestCode, OrderActivity::class.java)
            "ORDER_DETAIL" -> `this`.launchActivity(from, intend, isFinished, requestCode, OrderDetailActivity::class.java)
        }
    }

    private fun launchOrder_aroundBody3Advice(`this`: OrderModuleImplementation, screenType: String, intend: Intent, from: Context, requestCode: Int, isFinished: Boolean, point: JoinPoint, aref: AspectLogging, joinPoint: ProceedingJoinPoint) : Any? {
        launchOrder_aroundBody2(`this`, screenType, intend, from, requestCode, isFinished, joinPoint)
        McDTelemetryManager.instance.gtManager?.notifyMethod(joinPoint, 0L, 0L, null)
        return null
    }

    /**
     * The screen name and edit flag are forwarded to OrderHelper as they are. This class does not
     * check them.
     */
    private fun launchUberAddressScreen_aroundBody40(`this`: OrderModuleImplementation, activity: Activity, requestCode: Int, animationType: AppCoreConstants.AnimationType, screenName: String, isEditMode: Boolean, point: JoinPoint) { OrderHelper.launchUberAddressScreen(activity, requestCode, animationType, screenName, isEditMode) }

    private fun launchUberAddressScreen_aroundBody41Advice(`this`: OrderModuleImplementation, activity: Activity, requestCode: Int, animationType: AppCoreConstants.AnimationType, screenName: String, isEditMode: Boolean, point: JoinPoint, aref: AspectLogging, joinPoint: ProceedingJoinPoint) : Any? {
        launchUberAddressScreen_aroundBody40(`this`, activity, requestCode, animationType, screenName, isEditMode, joinPoint)
        McDTelemetryManager.instance.gtManager?.notifyMethod(joinPoint, 0L, 0L, null)
        return null
    }

    // Woven around-advice: each body runs the original call, the advice then reports it to telemetry.

    /**
     * Scans through the list of products and checks if every product is under outage
     */
    private fun scanThroughProductsForOutage(products: List<Product>): Boolean {
        // The join point records this instance as both caller and target, with the product list as
        // its only argument, so telemetry sees the list that was scanned.
        val point: JoinPoint = Factory.makeJP(scanThroughProductsForOutageJoinPoint, this, this, products)
        // The advice returns a boxed Boolean as Any?, so it is unboxed here. The cast is needed
        // because the advice takes its proceeding form.
        return Conversions.booleanValue(scanThroughProductsForOutage_aroundBody391Advice(this, products, point,
                AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    // Each advice runs its body and reports the join point and its result to telemetry

    val orderDataSourceConnector: OrderDataSourceConnector = OrderDataSourceConnector()

    var restaurantMenuDataSource: RestaurantMenuDataSource = RestaurantMenuDataSourceImpl()

    /**
     * Work runs on the Rx background scheduler and results arrive on the Android main thread, so
     * subscribers may touch views. The other Single-returning methods here add no scheduler of
     * their own.
     */
    override fun validateCart(): Single<Pair<Cart, CartInfo>> {
        return OrderDataSourceConnector().validateCart(OrderHelperExtended.getOperationMode(), OrderHelperExtended.getPriceType(), OrderHelperExtended.getIsTpOrder(), 0, OrderHelperExtended.getOptions())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun addNoBagProductToCart(it: CartProduct): Single<Boolean> {
        return orderDataSourceConnector.addNoBagProductToCart(it)
    }

    override fun addProductToCart(product: CartProduct): Single<Boolean> {
        return orderDataSourceConnector.addProductToCart(product)
    }

    override fun deleteProductFromCart(products: CartProduct): Single<Boolean> {
        return orderDataSourceConnector.deleteProductFromCart(products)
    }

    override fun deleteProductByProductIdsFromCart(productIds: List<Long>): Single<Boolean> {
        return orderDataSourceConnector.deleteProductByProductIdsFromCart(productIds)
    }

    override fun addOfferToCart(offer: CartOffer): Single<Boolean> {
        return orderDataSourceConnector.addOfferToCart(offer)
    }

    override fun convertOfferInfoToCartOffer(offerInfo: OfferInfo): Single<CartOffer> {
        return orderDataSourceConnector.convertOfferInfoToCartOffer(offerInfo)
    }

    override fun completeOrder(orderFullFilmentInfo: OrderFulfilmentInfo): Single<Order> {
        return orderDataSourceConnector.completeOrder(orderFullFilmentInfo)
    }

    override fun editOrder(
        storage: RootStorage?,
        type: Int,
        count: Int,
        productIds: List<Long>?,
        forceUpdate: Boolean
    ): Single<Boolean> {
        return orderDataSourceConnector.editOrder(storage, type, count, productIds, forceUpdate)
    }

    override fun clearCacheForRecentOrdersAfterCheckIn() {
        val point: JoinPoint = Factory.makeJP(clearCacheForRecentOrdersAfterCheckInJoinPoint, this, this)
        clearCacheForRecentOrdersAfterCheckInAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun clearCacheData() {
        OrderHelper.clearCacheData()
    }

    override fun cleanUp() {
        OrderHelper.cleanUp()
    }

    override fun clearOrder() {
        OrderHelper.clearOrder()
    }

    override fun formatQuantity(quantity: Double): String? {
        return QuantityHelper.formatQuantity(quantity)
    }

    override fun checkNonFoodTypeCostExclusive(product: CartProduct): Boolean {
        return product.isNonFoodType && product.isCostExclusive
    }

    override fun checkFragmentType(fragment: Fragment?, identifier: Int): Boolean {
        val point = Factory.makeJP(checkFragmentTypeJoinPoint, this, this, fragment, Conversions.intObject(identifier))
        return Conversions.booleanValue(checkFragmentTypeAdvice(this, fragment, identifier, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint))
    }

    /**
     * The rotation-challenge question (a QR order type screen and the market's terms); no caller asks it.
     */
    private fun isRotationChallengeFragmentAccepted(fragment: Fragment?, identifier: Int): Boolean {
        // Returns false only when the identifier is ROTATION_CHALLENGE, the fragment is a
        // QROrderTypeCustomerFragment, tcInfo is present with tcRequired true, and either
        // ROTATION_CHALLENGE.value() is 0 or urlList is present but empty. A null urlList counts
        // as non-empty, because null != 0.
        return !(identifier == FragmentDescription.ROTATION_CHALLENGE.value() && fragment is QROrderTypeCustomerFragment) ||
            OrderHelperExtended.vibeSensResponse?.tcInfo == null || !OrderHelperExtended.vibeSensResponse?.tcInfo?.tcRequired!! ||
            (0!= FragmentDescription.ROTATION_CHALLENGE.value() && OrderHelperExtended.vibeSensResponse?.tcInfo?.urlList?.size != 0)
    }

    /**
     * Keeps sub-product order. A sub-product (a choice of the cart product) with a product code and
     * a catalog product is reset to its choice default quantity when that differs from its current
     * one, then rebuilt. If the rebuild fails, that sub-product is left out of the result.
     */
    override fun getSubProductsWithDefaultQuantities(cartProduct: CartProduct): MutableList<CartProduct?> {
        val subProductList = ArrayList<CartProduct?>()
        for (subProduct in cartProduct.getChoices().orEmpty()) {
            if (subProduct.getProductCode() != 0L && subProduct.getProduct() != null) {
                val defaultQuantity = getChoiceDefaultQuantity(cartProduct, subProduct.getProductCode().toString(), subProduct.getQuantity())
                if (defaultQuantity != subProduct.getQuantity()) {
                    // This mutates the sub-product inside cartProduct itself, not a copy made
                    // here.
                    subProduct.setQuantity(defaultQuantity)
                    val cartProductFetched = runCatching { orderDataSourceConnector.getCompleteCartProduct(subProduct).blockingGet() }.getOrNull()
                    if (cartProductFetched != null) {
                        subProductList.add(cartProductFetched)
                    }
                } else {
                    subProductList.add(subProduct)
                }
            } else {
                subProductList.add(subProduct)
            }
        }
        return subProductList
    }

    /**
     * Uses the minimum quantity of the first recipe choice whose product code equals
     * choiceIdentifier. A null or empty identifier, no catalog product, no choices or no match all
     * fall back to the passed quantity.
     */
    override fun getChoiceDefaultQuantity(cartProduct: CartProduct, choiceIdentifier: String?, quantity: Int): Int {
        val product = cartProduct.getProduct()
        if (!choiceIdentifier.isNullOrEmpty() && null != product && null != product.getRecipe()?.getChoices()) {
            for (category in product.getRecipe().getChoices()) {
                if (category.getProductCode().toString() == choiceIdentifier) {
                    return category.getMinQuantity()
                }
            }
        }
        return quantity
    }

    /**
     * Always false in the pay-at-counter flow, whatever the common CVV challenge check says.
     */
    override fun checkIfCvvNeeded(): Boolean {
        return !ModularUtils.isPayAtCounterFlow && checkCommonFlowCvvChallenge()
    }

    /**
     * The CVV check of the common (not pay-at-counter) flow: the market asks for the CVV of a saved
     * card.
     */
    private fun checkCommonFlowCvvChallenge(): Boolean = OrderHelperExtended.checkIfCvvNeeded()

    override fun clearPromotionBasketInfo() {
        OrderHelperExtended.clearPromotionBasketInfo()
    }

    override fun cancelOrder(observer: McDObserver<Boolean>) {
        OrderHelper.cancelOrder(observer)
    }

    override fun completeROAKitchenOrderForCounter(observer: McDObserver<Boolean>) {
        // If there is no checked-out order, or it is not a CheckedOutOrder, nothing is sent and
        // the observer is never called.
        val order = com.ralnotra.order.util.getCheckedOutOrder() as? CheckedOutOrder
        order?.let {
            completeROAKitchenOrderForCounter(it, observer)
        }
    }

    override fun completeROAKitchenOrderForCounter(checkedOutOrder: CheckedOutOrder, observer: McDObserver<Boolean>) {
        // The order is passed on as the string form of its original response, not re-serialised
        // from fields.
        val orderJSON = checkedOutOrder.getOriginalResponse().toString()
        orderJSON.let {
            OrderHelper.completeROAKitchenOrderForCounter(it, observer)
        }

    }

    /**
     * tpVehicleETA must hold two integers joined by a hyphen, for example "5-10" gives [5, 10]. A
     * null value gives an empty list.
     */
    override fun getEta(): MutableList<Int> {
        val eta = OrderHelperExtended.tpVehicleETA?.split("-".toRegex())
        val arr = mutableListOf<Int>()
        if (eta != null) {
            arr.add(eta[0].toInt())
            arr.add(eta[1].toInt())
        }
        return arr
    }

    override fun isCostExclusive(productFeeModifiers: MutableList<FeeModifier>): Boolean {
        return com.ralnotra.order.util.isCostExclusive(productFeeModifiers)
    }

    override fun checkIfCouponIsValid(
        couponCode: String,
        availableOrderDiscounts: MutableList<OrderDiscount>
    ): Boolean {
        return com.ralnotra.order.util.checkIfCouponIsValid(couponCode, availableOrderDiscounts)
    }

    /**
     * True unless the tons error code is among the current order error codes.
     */
    override fun checkNonFoodTypeTonsRestrictions(tons: Double): Boolean {
        return !com.ralnotra.order.util.getOrderErrorCodes().contains(OrderErrorResponse.ErrorCodes.NON_FOOD_NON_TOBACCO_DIGITAL_BEV_ALCOHOL_PURCHASE_TONS_ERROR_CODE)
    }

    override fun fetchRestaurantCatalog(
        restaurantId: Long,
        shouldApplySchedule: Boolean,
        currentOffers: MutableList<MutableMap<String, *>>?
    ): Single<Boolean> {
        return RestaurantMenuDataSourceImpl().fetchRestaurantMenu(restaurantId, shouldApplySchedule, currentOffers)
    }

    override fun filterAllProductsV2(lightProducts: MutableList<LightProduct>): MutableList<LightProduct> {
        return CatalogFilterUtils.filterAllProductsV2(lightProducts)
    }

    override fun updateRestaurantCatalog(storeId: Long): Single<Boolean> {
        return RestaurantMenuDataSourceImpl().updateRestaurantCatalog(storeId)
    }

    override fun updateOutageCode(storeId: Long, outageCodes: List<String>?): Single<Boolean> {
        return StoreOutageProductsHelper.updateOutageCode(storeId, outageCodes)
    }

    /**
     * The in-memory cache is filled at call time, before the returned Single is subscribed, and so
     * even if it never is. That cache takes an Int, so storeId is narrowed with toInt().
     */
    override fun updateOutageProductCodes(storeId: Long, outageCodes: List<String>?): Single<Boolean> {
        val dataSource: RestaurantMenuDataSource = RestaurantMenuDataSourceImpl()
        StoreOutageProductsHelper.cacheStoreOutageProductCodes(storeId.toInt(), outageCodes)
        return dataSource.saveOutageProductCodes(storeId, outageCodes)
    }

    /**
     * Reads the restaurant's outage product codes again and keeps them for its catalog.
     */
    override fun fetchAndUpdateOutageProductCodes(storeId: Long): Single<Boolean> {
        return StoreOutageProductsHelper.fetchAndUpdateOutageProductCodes(storeId)
    }

    override fun clearFavouriteProductList() {
        OrderHelper.clearFavouriteProductList()
    }

    override fun updateFavouriteProductList(products : MutableList<CartProduct>?) {
        OrderHelper.updateFavouriteProductList(products)
    }

    override fun addProductToLocalFavorite(selectedItem: CartProduct, from:String) {
        OrderHelper.addProductToLocalFavorite(selectedItem, from)

    }

    override fun fetchDeliveryOrderStatus(): Single<String> {
        // The helper may return a nullable Single. Here null throws instead of being passed to the
        // caller.
        return OrderHelper.fetchDeliveryOrderStatus()!!
    }

    override fun deleteRecentCachedDeliveryOrder() {
        DataSourceHelper.getDeliveryModuleInteractor().deleteRecentCachedDeliveryOrder()
    }

    override fun clearDeliveryPartnerAuthData(activity: Activity) {
        DataSourceHelper.getDeliveryModuleInteractor().clearDeliveryPartnerAuthData(activity)
    }

    override fun deleteBsxOOccBundleAndFreeItem(productName : MutableList<String>, isSpecialProduct : Boolean, initialQty : Int, minOrderQty : Int, maxOrderQty : Int, orderStatus : Int): Pair<Int, MutableList<String>> {
        val orderUtils = OrderUtils()
        return orderUtils.deleteBsxOOccBundleAndFreeItem(productName, isSpecialProduct, initialQty, minOrderQty, maxOrderQty, orderStatus)
    }

    /**
     * A negative index returns null without reading the list. Otherwise mCategories must be
     * non-null, or !! throws. The element must be a MenuSubCategory, or the cast throws.
     */
    override fun getCategoryProducts(index: Int): MenuSubCategory? {
        val categories = OrderHelperExtended.mCategories
        return if (index >= 0 && index < categories?.size!!)
            categories.get(index) as MenuSubCategory
        else
            null
    }

    override fun getPreviousCategoryProducts(index: Int): MenuSubCategory? {
        val categories = OrderHelperExtended.mCategories
        return if (index >= 0 && index < categories?.size!!)
            categories.get(index) as MenuSubCategory
        else
            null
    }

    /**
     * Any exception from getting the cart or adding the product is printed and dropped, so the
     * caller is not told the add failed.
     */
    override fun addProductToCartFromDelivery(product: CartProduct) {
        val order = OrderHelper.getOrder()
        try {
            order?.baseCart?.cartProducts?.add(product)
        } catch (e:Exception){
            e.printStackTrace()
        }
    }

    override fun onPickedFromAddressProvider(pickerSource: Int) {
        OrderHelperExtended.onPickedFromAddressProvider(pickerSource)
    }

    override fun getClosestStoreTime(DDPData:String?) : String{
        return OrderHelper.getClosestStoreTime(DDPData)
    }

    override fun getCartStoreId(): Int {
        return OrderHelperExtended.getCartStoreId()
    }

    /**
     * cartStoreId must not be null; !! throws NullPointerException on null.
     */
    override fun setSelectedStore(cartStoreId: Int?) {
        OrderHelperExtended.setSelectedStore(cartStoreId!!)
    }

    override fun setLastStoreIdSelected(cartStoreId: Int?) {
        OrderHelperExtended.setLastStoreIdSelected(cartStoreId!!)
    }

    override fun getCartCard1(checkedOutOrder: CheckedOutOrder?, paymentCard: PaymentCardCharge?) : PaymentCardCharge?{
        return OrderHelper.getCartCard(checkedOutOrder, paymentCard)
    }

    override fun setMyFoodOrderLineItemsList(myFoodOrders: List<Order>?) {
        // A null list throws here rather than clearing the stored orders.
        OrderHelperExtended.myFoodOrders = myFoodOrders!!
    }

    override fun getMyFoodOrderLineItemsList(): List<Order>? {
        return OrderHelperExtended.myFoodOrders
    }

    override fun setRemovedOrderLineItem(pickedUpOrders: MutableList<OrderLineItem>) {
        OrderHelperExtended.removedOrderLineItem = pickedUpOrders
    }

    override fun getRemovedOrderLineItem(): MutableList<OrderLineItem> {
        return OrderHelperExtended.removedOrderLineItem
    }

    override fun addLineItemToPickedUpOrdersList(lineItem: OrderLineItem?) {
        // Both the stored pickup list and lineItem must be non-null.
        OrderHelperExtended.myFoodPickupLineItems!!.add(lineItem!!)
    }

    override fun clearMyFoodPickupLineItems() {
        // A new empty list is assigned. Any list reference taken before this call keeps its items.
        OrderHelperExtended.myFoodPickupLineItems = mutableListOf()
    }

    override fun getMyFoodPickupLineItems(): MutableList<OrderLineItem>? {
        return OrderHelperExtended.myFoodPickupLineItems
    }

    override fun setPickedUpOrdersInHelper(pickedUpOrders: MutableList<OrderLineItem>) {
        OrderHelperExtended.setPickedUpOrders(pickedUpOrders)
    }

    override fun getDriverLocationInfo(): DriverLocationInfo {
        return OrderHelperExtended.driverLocationInfo
    }

    override fun getLineItemStartIndex(): Int {
        return OrderHelperExtended.getLineItemStartIndex()
    }

    override fun getLineItemEndIndex(): Int {
        return OrderHelperExtended.getLineItemEndIndex()
    }

    override fun onTrackOrderBottomSheetDismissed() {
        OrderHelperExtended.resetRatingBottomSheetFlag()
    }

    override fun isDeviceAuthorized(retailStoreId: String?): Boolean {
        // retailStoreId must not be null, or !! throws before the kiosk check runs.
        return KioskData.getKioskModeInfo().isKioskDeviceAuthorized(retailStoreId!!)
    }

    override fun setEditOrderNumber(editOrderNumber : String){
    }

    override fun getEditOrderNumber() : String{
        return OrderHelper.getEditOrderNumber().toString()
    }

    override fun isAuthenticated(): Boolean {
        return OrderAuthenticationHelper().isAuthenticated()
    }

    override fun handleAuthenticationResponse(context: Context, response: AuthenticationResponse) {
        OrderAuthenticationHelper().handleAuthenticationResponse(context, response)
    }

    override fun getCartProductList(arrayList: ArrayList<CartProduct?>?) : MutableList<CartProduct?>? {
        return OrderHelperExtended.getCartProductList(arrayList)
    }

    override fun getOrderState() : Int{
       return OrderHelperExtended.getOrderState()
    }

    override fun isMaxDeliveryRadiusApplied(): Boolean {
       return WaitTimeUtils().isMaxDeliveryRadiusApplied()
    }

    override fun getTimeStampMap(inStoreTimeSlots: MutableList<TimeSlot>?): MutableList<Long>? {
        // A null result from getTimeStampMap throws here, even though the declared return type
        // allows null.
        return WaitTimeUtils().getTimeStampMap(inStoreTimeSlots)!!
    }

    /**
     * Each emitted value is cast to CartProduct. Any other type fails the Single with
     * ClassCastException.
     */
    override fun convertProductToCartProduct(product: Product): Single<CartProduct> {
        return RestaurantMenuDataSourceImpl().convertProductToCartProduct(product)
            .map {
                it as CartProduct
            }
    }

    override fun getPromoLevel(): Int {
        return OrderHelperExtended.getPromoLevel()
    }

    override fun captureDeliveryHomeScreenInfo() {
        val point = Factory.makeJP(captureDeliveryHomeScreenInfoJoinPoint, this, this)
        captureDeliveryHomeScreenInfoAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun getCheckedOutOrderDisplayTitle(order : Order) : String{
        return OrderUtils().getCheckedOutOrderDisplay(order)
    }

    override fun getMenuSCList(): java.util.LinkedHashMap<java.util.Date, MutableList<String>> {
        return MenuCacheUtils().getMenuSCList()
    }

    override fun getMenuSCListCacheTimeForDisplay(): String {
        return MenuCacheUtils().getMenuSCListCacheTimeForDisplay()
    }

    override fun getCurrentCartFromHelper(): Cart? {
        return OrderHelper.getCart()
    }

    override fun getRemovedOrderLineItemFromHelper(): MutableList<OrderLineItem>? {
        return OrderHelperExtended.removedOrderLineItem
    }

    override fun getDrink(): Drink{
        return OrderUtils().getDrink()
    }

    override fun setComplimentaryMealAdded(added: Boolean) {
        OrderUtils().setComplimentaryMealAdded(added = added)
    }

    override fun dataForNutrition(product : CartProduct, args : Array<String?>): String{
        return NutritionHelper().dataForNutrition(product,args)
    }

    override fun showMessage(message: String?) {
        // message must not be null; !! throws before anything is shown.
        OrderHelperExtended.showMessage(message!!)
    }

    override fun resetQRPlayWithFriendsOrder(){
        com.ralnotra.order.util.resetQRPlayWithFriendsOrder()
    }

    override fun fetchOrderHistory(channel: Int, version: Int) {
        OrderDataSourceConnector().fetchOrderHistory(channel, version)
    }

    override fun fetchFscDeliveryDetails() {
        FscDdpUtils().fetchFsCDeliveryAddressDetails()
    }

    override fun getDisplayTitle(): String {
        return FscDdpUtils().getDisplayTitle()
    }

    public override fun getDeliveryPartnerDeepLinkURI(): String? {
        val point = Factory.makeJP(getDeliveryPartnerDeepLinkURIJoinPoint, this, this)
        return getDeliveryPartnerDeepLinkURIAdvice(this, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint) as String?
    }

    public override fun getDeliveryPartnerPackageName(): String? {
        val point = Factory.makeJP(getDeliveryPartnerPackageNameJoinPoint, this, this)
        return getDeliveryPartnerPackageNameAdvice(this, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint) as String?
    }

    public override fun getDeliveryPartnerPlayStorePackageName(): String? {
        val point = Factory.makeJP(getDeliveryPartnerPlayStorePackageNameJoinPoint, this, this)
        return getDeliveryPartnerPlayStorePackageNameAdvice(this, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint) as String?
    }

    public override fun getDeliveryStatusInfo(): DeliveryStatusInfo? {
        val point = Factory.makeJP(getDeliveryStatusInfoJoinPoint, this, this)
        return getDeliveryStatusInfoAdvice(this, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint) as DeliveryStatusInfo?
    }

    /**
     * Conversions.doubleValue maps a null advice result to 0.0 calories.
     */
    public override fun getDisplayCalories(product: CartProduct): Double {
        val point = Factory.makeJP(getDisplayCaloriesWithCartProductJoinPoint, this, this, product)
        return Conversions.doubleValue(getDisplayCaloriesAdvice(this, product, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint))
    }

    /**
     * The result is delivered through the listener, so nothing is returned here. Any value the
     * advice produces is dropped.
     */
    public override fun getEnergyValue(model: PriceCalorieViewModel, listener: McDListener<EnergyTextValue>) {
        val point = Factory.makeJP(getEnergyValueJoinPoint, this, this, model, listener)
        getEnergyValueAdvice(this, model, listener, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint)
    }

    public override fun getEyebrowTagForDealType(offerInfo: OfferInfo, context: Context): String? {
        val point = Factory.makeJP(getEyebrowTagForDealTypeJoinPoint, this, this, offerInfo, context)
        return getEyebrowTagForDealTypeAdvice(this, offerInfo, context, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint) as String?
    }

    public override fun getFinalSelectedIngredientOrderProduct(cartProduct: CartProduct): CartProduct? {
        val point = Factory.makeJP(getFinalSelectedIngredientOrderProductJoinPoint, this, this, cartProduct)
        return getFinalSelectedIngredientOrderProductAdvice(this, cartProduct, point,
                AspectLogging.aspectOf(), point as ProceedingJoinPoint) as CartProduct?
    }

    public override fun getFulfillmentSelectionViewModel(fragment: Fragment): FulfillmentSelection? {
        val point = Factory.makeJP(getFulfillmentSelectionViewModelJoinPoint, this, this, fragment)
        return getFulfillmentSelectionViewModelAdvice(this, fragment, point,
                AspectLogging.aspectOf(), point as ProceedingJoinPoint) as FulfillmentSelection?
    }

    public override fun getFulfillmentType(): String? {
        val point = Factory.makeJP(getFulfillmentTypeJoinPoint, this, this)
        return getFulfillmentTypeAdvice(this, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint) as String?
    }

    /**
     * This cast is to a non-null type, so a null from the advice throws at this line instead of
     * reaching the caller.
     */
    public override fun getListOfFoundationalCheckInOrders(): Single<MutableList<Order>> {
        val point = Factory.makeJP(getListOfFoundationalCheckInOrdersJoinPoint, this, this)
        return getListOfFoundationalCheckInOrdersAdvice(this, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint) as Single<MutableList<Order>>
    }

    /**
     * The advice must yield a non-null String; a null throws at the cast.
     */
    public override fun getLocalizedMessage(exception: McDException): String {
        val point = Factory.makeJP(getLocalizedMessageJoinPoint, this, this, exception)
        return getLocalizedMessageAdvice(this, exception, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint) as String
    }

    public override fun getLocationNumber(checkInDataModel: CheckInDataModel): String? {
        val point = Factory.makeJP(getLocationNumberJoinPoint, this, this, checkInDataModel)
        return getLocationNumberAdvice(this, checkInDataModel, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint) as String?
    }

    public override fun getMarketCatalog() {
        val point = Factory.makeJP(getMarketCatalogJoinPoint, this, this)
        getMarketCatalogAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Join point arguments are objects, so refresh is boxed for the join point. The unboxed value
     * is passed to the advice separately.
     */
    public override fun getMenuCategories(refresh: Boolean): Single<MutableList<MenuCategory>> {
        val point = Factory.makeJP(getMenuCategoriesJoinPoint, this, this, Conversions.booleanObject(refresh))
        return getMenuCategoriesAdvice(this, refresh, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint) as Single<MutableList<MenuCategory>>
    }

    /**
     * categoryId is boxed for the join point the same way. Advice reading getArgs() sees an
     * Integer at index 0.
     */
    public override fun getMenuCategoryById(categoryId: Int): Single<MenuCategory>? {
        val point = Factory.makeJP(getMenuCategoryByIdJoinPoint, this, this, Conversions.intObject(categoryId))
        return getMenuCategoryByIdAdvice(this, categoryId, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint) as Single<MenuCategory>?
    }

    public override fun getMenuTypes(): Single<MutableList<MenuType>> {
        val point = Factory.makeJP(getMenuTypesJoinPoint, this, this)
        return getMenuTypesAdvice(this, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint) as Single<MutableList<MenuType>>
    }

    public override fun getMenuTypesAsync(): Single<MutableList<MenuType>>? {
        val point = Factory.makeJP(getMenuTypesAsyncJoinPoint, this, this)
        return getMenuTypesAsyncAdvice(this, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint) as Single<MutableList<MenuType>>?
    }

    public override fun getNearestRestaurantCatalog(restaurant: Restaurant): Single<Boolean>? {
        val point = Factory.makeJP(getNearestRestaurantCatalogJoinPoint, this, this, restaurant)
        return getNearestRestaurantCatalogAdvice(this, restaurant, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint) as Single<Boolean>?
    }

    /**
     * Conversions.longValue turns a null advice result into 0, so no offer and offer id 0 both
     * return 0.
     */
    public override fun getOfferId(includeExpired: Boolean): Long {
        val point = Factory.makeJP(getOfferIdJoinPoint, this, this, Conversions.booleanObject(includeExpired))
        return Conversions.longValue(getOfferIdAdvice(this, includeExpired, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint))
    }

    /**
     * One static part per intercepted method holds that method's signature for the join point.
     * They live in the companion, so every instance shares them. Each must be assigned before its
     * method is first called. Renaming a method here means keeping its static part matched,
     * because the advice identifies the call by the static part, not by the Kotlin name.
     */

    override fun getTotalValue(cartProduct: CartProduct?, orderOfferProduct: OrderOfferProduct?): Double {
        val point: JoinPoint = Factory.makeJP(getTotalValueJoinPoint, this, this, cartProduct, orderOfferProduct)
        return Conversions.doubleValue(`getTotalValue_aroundBody357$advice`(this, cartProduct, orderOfferProduct, point,
                AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    override fun getTotalizeExceptionMessage(): String? {
        val point: JoinPoint = Factory.makeJP(getTotalizeExceptionMessageJoinPoint, this, this)
        // A null result passes through as null. A non-String result throws ClassCastException
        // here.
        return `getTotalizeExceptionMessage_aroundBody95$advice`(this, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint) as String?
    }

    override fun getWeekOpeningHourServices(restaurant: Restaurant): List<RestaurantService>? {
        val point: JoinPoint = Factory.makeJP(getWeekOpeningHourServicesJoinPoint, this, this, restaurant)
        // The cast to List<RestaurantService>? is unchecked. Only the list type is checked at this
        // point, and wrong element types fail later, when elements are read.
        return `getWeekOpeningHourServices_aroundBody297$advice`(this, restaurant, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint) as List<RestaurantService>?
    }

    override fun handleDeliveryCheckedOutOrderResponse(activity: McDBaseActivity?, cart: Cart?, mcDException: McDException?) {
        // Factory.makeJP has overloads only for zero, one or two arguments, so calls with three or
        // more pass them as one array. The array order must match the parameter order for the
        // advice to see them correctly.
        val point: JoinPoint = Factory.makeJP(handleDeliveryCheckedOutOrderResponseJoinPoint, this, this, arrayOf<Any?>(activity, cart, mcDException))
        // The advice result is dropped because this method returns nothing.
        `handleDeliveryCheckedOutOrderResponse_aroundBody429$advice`(this, activity, cart, mcDException, point,
                AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun handleDeliveryDisabledProducts(): Boolean {
        val point: JoinPoint = Factory.makeJP(handleDeliveryDisabledProductsJoinPoint, this, this)
        // Conversions.booleanValue returns false for a null advice result, so a missing answer
        // reads as "not handled".
        return Conversions.booleanValue(`handleDeliveryDisabledProducts_aroundBody155$advice`(this, point,
                AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    override fun handleROACancellationReleaseErrorResponse(activity: Activity?, mcDException: McDException?) {
        val point: JoinPoint = Factory.makeJP(handleROACancellationReleaseErrorResponseJoinPoint, this, this, activity, mcDException)
        `handleROACancellationReleaseErrorResponse_aroundBody431$advice`(this, activity, mcDException, point,
                AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun handleROAFulfillmentChangeErrorResponse(activity: Activity?, mcDException: McDException?) {
        val point: JoinPoint = Factory.makeJP(handleROAFulfillmentChangeErrorResponseJoinPoint, this, this, activity, mcDException)
        `handleROAFulfillmentChangeErrorResponse_aroundBody433$advice`(this, activity, mcDException, point,
                AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    @NotNull
    override fun hasRecentOrders(): Single<Boolean> {
        val point: JoinPoint = Factory.makeJP(hasRecentOrdersJoinPoint, this, this)
        // This cast is to a non-null Single. If the advice returns null it throws
        // NullPointerException, unlike the nullable casts elsewhere in this class.
        return `hasRecentOrders_aroundBody237$advice`(this, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint) as Single<Boolean>
    }

    override fun hasValidQuantity(): Boolean {
        val point: JoinPoint = Factory.makeJP(hasValidQuantityJoinPoint, this, this)
        // A null advice result becomes false, so the quantity is then treated as not valid.
        return Conversions.booleanValue(`hasValidQuantity_aroundBody401$advice`(this, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint))
    }

    override fun isAddToMobileOrderSupported(category: String?, orders: List<String>?): Boolean {
        val point: JoinPoint = Factory.makeJP(isAddToMobileOrderSupportedJoinPoint, this, this, category, orders)
        // Both category and orders go in as separate join point arguments, in parameter order.
        return Conversions.booleanValue(`isAddToMobileOrderSupported_aroundBody449$advice`(this, category, orders, point,
                AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    override fun isAllProductsOutage(products: List<Product>?): Boolean {
        val point: JoinPoint = Factory.makeJP(isAllProductsOutageJoinPoint, this, this, products)
        // A null advice result becomes false, so the products are not reported as all in outage.
        return Conversions.booleanValue(`isAllProductsOutage_aroundBody389$advice`(this, products, point,
                AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    override fun isAlreadyShownHalfScreenYourLocationScreen(): Boolean {
        val point: JoinPoint = Factory.makeJP(isAlreadyShownHalfScreenYourLocationScreenJoinPoint, this, this)
        return Conversions.booleanValue(`isAlreadyShownHalfScreenYourLocationScreen_aroundBody343$advice`(this, point,
                AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    override fun isBagOrNoBag(totalItemCount: Long, configuration: AppConfiguration?): Boolean? {
        // totalItemCount is boxed with Conversions.longObject for the join point. The body still
        // gets the primitive.
        val point: JoinPoint = Factory.makeJP(isBagOrNoBagWithAppConfigurationJoinPoint, this, this, Conversions.longObject(totalItemCount), configuration)
        // The result is cast, not unboxed, so null survives as a third outcome beside true and
        // false. Callers must handle it.
        return `isBagOrNoBag_aroundBody133$advice`(this, totalItemCount, configuration, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint) as Boolean?
    }

    override fun isBogoDeal(deals: List<DealProductSet>?): Boolean {
        val point: JoinPoint = Factory.makeJP(isBogoDealJoinPoint, this, this, deals)
        return Conversions.booleanValue(`isBogoDeal_aroundBody137$advice`(this, deals, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint))
    }

    override fun isBogoOffer(offers: List<OrderOfferProduct>?): Boolean {
        val point: JoinPoint = Factory.makeJP(isBogoOfferJoinPoint, this, this, offers)
        return Conversions.booleanValue(`isBogoOffer_aroundBody141$advice`(this, offers, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint))
    }

    override fun isBogoOffers(offers: List<ProductSet>?): Boolean {
        val point: JoinPoint = Factory.makeJP(isBogoOffersJoinPoint, this, this, offers)
        return Conversions.booleanValue(`isBogoOffers_aroundBody139$advice`(this, offers, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint))
    }

    override fun isCartPendingForCheckInAvailable(): Boolean {
        val point: JoinPoint = Factory.makeJP(isCartPendingForCheckInAvailableJoinPoint, this, this)
        return Conversions.booleanValue(`isCartPendingForCheckInAvailable_aroundBody11$advice`(this, point,
                AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    override fun isCategoryExclusionEnabled(): Boolean {
        val point: JoinPoint = Factory.makeJP(isCategoryExclusionEnabledJoinPoint, this, this)
        return Conversions.booleanValue(`isCategoryExclusionEnabled_aroundBody405$advice`(this, point,
                AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    override fun isDeliverEnabled(): Boolean {
        val point: JoinPoint = Factory.makeJP(isDeliverEnabledJoinPoint, this, this)
        return Conversions.booleanValue(`isDeliverEnabled_aroundBody261$advice`(this, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint))
    }

    override fun isDeliveryOrderAvailableAndNotExpired(): Boolean {
        val point: JoinPoint = Factory.makeJP(isDeliveryOrderAvailableAndNotExpiredJoinPoint, this, this)
        return Conversions.booleanValue(`isDeliveryOrderAvailableAndNotExpired_aroundBody271$advice`(this, point,
                AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    override fun isDeliveryOrderCheckedOut(): Boolean {
        val point: JoinPoint = Factory.makeJP(isDeliveryOrderCheckedOutJoinPoint, this, this)
        return Conversions.booleanValue(`isDeliveryOrderCheckedOut_aroundBody393$advice`(this, point,
                AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    override fun isDuplicateProduct(newProduct: CartProduct, existingProduct: CartProduct): Boolean {
        val point: JoinPoint = Factory.makeJP(isDuplicateProductJoinPoint, this, this, newProduct, existingProduct)
        // Both products are recorded in the join point in the same order the body takes them.
        // Swapping them changes what the advice sees as new and existing.
        return Conversions.booleanValue(`isDuplicateProduct_aroundBody339$advice`(this, newProduct, existingProduct, point,
                AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    override fun isFoundationalCheckIn(): Boolean {
        val point: JoinPoint = Factory.makeJP(isFoundationalCheckInJoinPoint, this, this)
        return Conversions.booleanValue(`isFoundationalCheckIn_aroundBody9$advice`(this, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint))
    }

    override fun isFulfillmentTypeDelivery(): Boolean {
        val point: JoinPoint = Factory.makeJP(isFulfillmentTypeDeliveryJoinPoint, this, this)
        return Conversions.booleanValue(`isFulfillmentTypeDelivery_aroundBody241$advice`(this, point,
                AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    override fun isLocationPermissionEnabled(context: Context): Boolean {
        val point: JoinPoint = Factory.makeJP(isLocationPermissionEnabledJoinPoint, this, this, context)
        return Conversions.booleanValue(isLocationPermissionEnabled_aroundBody227Advice(this, context, point,
                AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    override fun isLocationServicesEnabled(): Boolean {
        val point: JoinPoint = Factory.makeJP(isLocationServicesEnabledJoinPoint, this, this)
        return Conversions.booleanValue(isLocationServicesEnabled_aroundBody225Advice(this, point,
                AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    override fun isOpenNowFilterEnabled(): Boolean {
        val point: JoinPoint = Factory.makeJP(isOpenNowFilterEnabledJoinPoint, this, this)
        return Conversions.booleanValue(isOpenNowFilterEnabled_aroundBody331Advice(this, point,
                AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    override fun isOrderCheckinCodeExpired(): Boolean {
        val point: JoinPoint = Factory.makeJP(isOrderCheckinCodeExpiredJoinPoint, this, this)
        return Conversions.booleanValue(isOrderCheckinCodeExpired_aroundBody351Advice(this, point,
                AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    override fun isOrderInProgress(): Boolean {
        val point: JoinPoint = Factory.makeJP(isOrderInProgressJoinPoint, this, this)
        return Conversions.booleanValue(isOrderInProgress_aroundBody101Advice(this, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint))
    }

    override fun isOrderWallHeaderFooterRedesignEnabled(): Boolean {
        val point: JoinPoint = Factory.makeJP(isOrderWallHeaderFooterRedesignEnabledJoinPoint, this, this)
        return Conversions.booleanValue(isOrderWallHeaderFooterRedesignEnabled_aroundBody385Advice(this, point,
                AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    override fun isPODErrorExists(): Boolean {
        val point: JoinPoint = Factory.makeJP(isPODErrorExistsJoinPoint, this, this)
        return Conversions.booleanValue(isPODErrorExists_aroundBody27Advice(this, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint))
    }

    override fun isPendingCheckInAvailable(): Boolean {
        val point: JoinPoint = Factory.makeJP(isPendingCheckInAvailableJoinPoint, this, this)
        return Conversions.booleanValue(isPendingCheckInAvailable_aroundBody365Advice(this, point,
                AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    override fun isPendingOrderForCheckinAvailable(): Boolean {
        val point: JoinPoint = Factory.makeJP(isPendingOrderForCheckinAvailableJoinPoint, this, this)
        return Conversions.booleanValue(isPendingOrderForCheckinAvailable_aroundBody399Advice(this, point,
                AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    override fun isPendingOrderModified(): Boolean {
        val point: JoinPoint = Factory.makeJP(isPendingOrderModifiedJoinPoint, this, this)
        return Conversions.booleanValue(isPendingOrderModified_aroundBody111Advice(this, point,
                AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    override fun isProductCodeInOutage(product: Product?): Boolean {
        val point: JoinPoint = Factory.makeJP(isProductCodeInOutageJoinPoint, this, this, product)
        return Conversions.booleanValue(isProductCodeInOutage_aroundBody153Advice(this, product, point,
                AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    override fun isProductDisabledForPOD(cartProduct: Product?): Boolean {
        val point: JoinPoint = Factory.makeJP(isProductDisabledForPODJoinPoint, this, this, cartProduct)
        return Conversions.booleanValue(isProductDisabledForPOD_aroundBody157Advice(this, cartProduct, point,
                AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    override fun isROAOrderCancelled(): Boolean {
        val point: JoinPoint = Factory.makeJP(isROAOrderCancelledJoinPoint, this, this)
        return Conversions.booleanValue(isROAOrderCancelled_aroundBody15Advice(this, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint))
    }

    override fun isROAOrderStatusPending(): Boolean {
        val point: JoinPoint = Factory.makeJP(isROAOrderStatusPendingJoinPoint, this, this)
        return Conversions.booleanValue(isROAOrderStatusPending_aroundBody13Advice(this, point,
                AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    override fun isReCheckoutDisabledForSameOrder(): Boolean {
        val point: JoinPoint = Factory.makeJP(isReCheckoutDisabledForSameOrderJoinPoint, this, this)
        return Conversions.booleanValue(isReCheckoutDisabledForSameOrder_aroundBody109Advice(this, point,
                AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    override fun isShowProductsOutage(): Boolean {
        val point: JoinPoint = Factory.makeJP(isShowProductsOutageJoinPoint, this, this)
        return Conversions.booleanValue(isShowProductsOutage_aroundBody149Advice(this, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint))
    }

    override fun launch(screenName: String, intent: Intent, context: Context, resultCode: Int, animationType: AppCoreConstants.AnimationType) {
        // Five arguments go into one array, with resultCode boxed to fit into it.
        val point: JoinPoint = Factory.makeJP(launchWithAnimationTypeJoinPoint, this, this,
                arrayOf<Any?>(screenName, intent, context, Conversions.intObject(resultCode), animationType))
        // The primitive resultCode is passed again unboxed. The join point copy is only what the
        // advice sees.
        `launch_aroundBody5$advice`(this, screenName, intent, context, resultCode, animationType, point,
                AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun launchAddressEntryScreen(resultCode: Int, activity: Activity) {
        val point: JoinPoint = Factory.makeJP(launchAddressEntryScreenJoinPoint, this, this, Conversions.intObject(resultCode), activity)
        launchAddressEntryScreen_aroundBody279Advice(this, resultCode, activity, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint)
    }

    override fun launchAddressListScreen(activity: Activity, resultCode: Int, animationType: AppCoreConstants.AnimationType) {
        // Three arguments need the array form of makeJP, and resultCode is boxed into it.
        val point: JoinPoint = Factory.makeJP(launchAddressListScreenJoinPoint, this, this,
                arrayOf<Any?>(activity, Conversions.intObject(resultCode), animationType))
        launchAddressListScreen_aroundBody275Advice(this, activity, resultCode, animationType, point,
                AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun launchFeeAndETAScreen(activity: Activity, resultCode: Int, animationType: AppCoreConstants.AnimationType) {
        val point: JoinPoint = Factory.makeJP(launchFeeAndETAScreenJoinPoint, this, this,
                arrayOf<Any?>(activity, Conversions.intObject(resultCode), animationType))
        launchFeeAndETAScreen_aroundBody273Advice(this, activity, resultCode, animationType, point,
                AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun launchUberAddressScreen(activity: Activity, resultCode: Int, animationType: AppCoreConstants.AnimationType,
            @AppCoreConstants.UberAddressCaller screenName: String, fromSignIn: Boolean) {
        // fromSignIn is boxed with Conversions.booleanObject so it can sit in the Object array
        // next to the other arguments.
        val point: JoinPoint = Factory.makeJP(launchUberAddressScreenJoinPoint, this, this,
                arrayOf<Any?>(activity, Conversions.intObject(resultCode), animationType, screenName,
                        Conversions.booleanObject(fromSignIn)))
        launchUberAddressScreen_aroundBody41Advice(this, activity, resultCode, animationType, screenName, fromSignIn,
                point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun lightFilterProducts(products: List<LightProduct>?): List<LightProduct>? {
        val point: JoinPoint = Factory.makeJP(lightFilterProductsJoinPoint, this, this, products)
        // The cast to List<LightProduct>? is unchecked, so a null result is returned as null and
        // element types are not checked here.
        return `lightFilterProducts_aroundBody311$advice`(this, products, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint) as List<LightProduct>?
    }

    @NonNull
    override fun openOrderExists(): Boolean {
        val point: JoinPoint = Factory.makeJP(openOrderExistsJoinPoint, this, this)
        // Conversions.booleanValue gives false when the advice returns null, so a null answer
        // means no open order.
        return Conversions.booleanValue(`openOrderExists_aroundBody161$advice`(this, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint))
    }

    override fun performOrderStatusSuccessAction(orderStatus: OrderStatus?) {
        val point: JoinPoint = Factory.makeJP(performOrderStatusSuccessActionJoinPoint, this, this, orderStatus)
        `performOrderStatusSuccessAction_aroundBody179$advice`(this, orderStatus, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint)
    }

    override fun performTelemetryForStorClosePopup(data: Restaurant?, vendor: String?) {
        val point: JoinPoint = Factory.makeJP(performTelemetryForStorClosePopupJoinPoint, this, this, data, vendor)
        `performTelemetryForStorClosePopup_aroundBody349$advice`(this, data, vendor, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint)
    }

    override fun resetVariables() {
        // The static part comes first, then this as both the executing object and the target. No
        // arguments follow, so the join point's argument list is empty.
        val point = Factory.makeJP(resetVariablesJoinPoint, this, this);
        // The cast to ProceedingJoinPoint is what lets the around advice call proceed and reach
        // the real body. The join point built by Factory implements that interface, so the cast
        // holds.
        `resetVariables_aroundBody81$advice`(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint);
    }

    override fun restrictUIIfRequired(activity: Activity?) {
        // With one argument, makeJP uses its single-argument overload. The aspect sees the
        // activity as the first argument even when it is null.
        val point = Factory.makeJP(restrictUIIfRequiredJoinPoint, this, this, activity);
        `restrictUIIfRequired_aroundBody29$advice`(this, activity, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint);
    }

    override fun setPODErrorExists(podErrorExists: Boolean) {
        // Join point arguments are Objects, so the flag is boxed before it goes into the join
        // point. The advice still receives the primitive value as its own parameter.
        val point = Factory.makeJP(setPODErrorExistsJoinPoint, this, this, Conversions.booleanObject(podErrorExists));
        setPODErrorExists_aroundBody33Advice(this, podErrorExists, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint);
    }

    override fun shouldShowNutritionInfo(): Boolean {
        val point = Factory.makeJP(shouldShowNutritionInfoJoinPoint, this, this);
        // The advice returns Object. Conversions.booleanValue turns a null result into false
        // instead of throwing, so a missing value reads as "don't show".
        return Conversions.booleanValue(shouldShowNutritionInfo_aroundBody19Advice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint));
    }

    override fun shouldShowNutritionTable(): Boolean {
        val point = Factory.makeJP(shouldShowNutritionTableJoinPoint, this, this);
        // A null result from the advice also becomes false here.
        return Conversions.booleanValue(shouldShowNutritionTable_aroundBody21Advice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint));
    }

    override fun switchToMultipleChoices(cartProduct: CartProduct) {
        val point = Factory.makeJP(switchToMultipleChoicesJoinPoint, this, this, cartProduct);
        switchToMultipleChoices_aroundBody45Advice(this, cartProduct, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint);
    }

    override fun getDisplayCalories(priceCalorieViewModel: PriceCalorieViewModel?): Double {
        val point = Factory.makeJP(getDisplayCaloriesWithPriceCalorieViewModelJoinPoint, this, this, priceCalorieViewModel);
        // As with the boolean getters, a null result from the advice is converted to 0.0 rather
        // than failing.
        return Conversions.doubleValue(getDisplayCaloriesAdvice(this, priceCalorieViewModel, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint));
    }

    override fun removeBagOrNoBagFromCustomerOrderProduct(cartProducts: List<CartProduct>?, configuration: AppConfiguration?) {
        // Two arguments still fit makeJP's fixed overloads. Their order has to match the parameter
        // order, because the aspect reads them by position.
        val point = Factory.makeJP(removeBagOrNoBagFromCustomerOrderProductJoinPoint, this, this, cartProducts, configuration);
        `removeBagOrNoBagFromCustomerOrderProduct_aroundBody65$advice`(this, cartProducts, configuration, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint);
    }

    override fun setSavedOrder() {
        val point = Factory.makeJP(setSavedOrderJoinPoint, this, this);
        setSavedOrder_aroundBody69Advice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint);
    }

    override fun setCurrentRestaurant(currentRestaurant: Restaurant?) {
        val point = Factory.makeJP(setCurrentRestaurantJoinPoint, this, this, currentRestaurant);
        setCurrentRestaurant_aroundBody75Advice(this, currentRestaurant, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint);
    }

    override fun setFavNameIfInFavorites(restaurant: Restaurant?): String? {
        val point = Factory.makeJP(setFavNameIfInFavoritesJoinPoint, this, this, restaurant);
        // The cast allows null, so a null from the advice passes straight through to the caller.
        return setFavNameIfInFavorites_aroundBody99Advice(this, restaurant, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as String?;
    }

    override fun setTotalizeExceptionMessage(totalizeErrorMessage: String?) {
        val point = Factory.makeJP(setTotalizeExceptionMessageJoinPoint, this, this, totalizeErrorMessage);
        setTotalizeExceptionMessage_aroundBody93Advice(this, totalizeErrorMessage, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint);
    }

    override fun setIsPendingOrderModified(isPendingOrderForModify: Boolean) {
        val point = Factory.makeJP(setIsPendingOrderModifiedJoinPoint, this, this, Conversions.booleanObject(isPendingOrderForModify));
        setIsPendingOrderModified_aroundBody113Advice(this, isPendingOrderForModify, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint);
    }

    override fun setIntentForPickUpSetting(intent: Intent?, isPickUp: Boolean): Intent? {
        val point = Factory.makeJP(setIntentForPickUpSettingJoinPoint, this, this, intent, Conversions.booleanObject(isPickUp));
        // The intent and the boxed flag are recorded in parameter order. A null intent passes
        // through, and the result may also be null.
        return setIntentForPickUpSetting_aroundBody115Advice(this, intent, isPickUp, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as Intent?;
    }

    override fun stopPollingForAttendedOrderStatus() {
        val point = Factory.makeJP(stopPollingForAttendedOrderStatusJoinPoint, this, this);
        stopPollingForAttendedOrderStatus_aroundBody117Advice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint);
    }

    /**
     * The return type allows null, and a null from the advice is returned unchanged. Callers must
     * check before subscribing.
     */
    override fun pollForAttendedOrderStatus(): Single<OrderStatus>? {
        val point = Factory.makeJP(pollForAttendedOrderStatusJoinPoint, this, this);
        return `pollForAttendedOrderStatus_aroundBody119$advice`(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as Single<OrderStatus>?;
    }

    override fun shouldShowErrorOnRecentAndFavorite(): Boolean {
        val point = Factory.makeJP(shouldShowErrorOnRecentAndFavoriteJoinPoint, this, this);
        return Conversions.booleanValue(shouldShowErrorOnRecentAndFavorite_aroundBody255Advice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint));
    }

    override fun resetFrozenBeefHelper() {
        val point = Factory.makeJP(resetFrozenBeefHelperJoinPoint, this, this);
        `resetFrozenBeefHelper_aroundBody125$advice`(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint);
    }

    override fun resetCartInfo() {
        val point = Factory.makeJP(resetCartInfoJoinPoint, this, this);
        `resetCartInfo_aroundBody127$advice`(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint);
    }

    override fun resetOrderInfo() {
        val point = Factory.makeJP(resetOrderInfoJoinPoint, this, this);
        `resetOrderInfo_aroundBody129$advice`(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint);
    }

    override fun setAnimationOnOrderImage(currentImage: ImageView?, orderImage: ImageView?, labelIconArray: IntArray?, duration: Int) {
        // Beyond two arguments, makeJP takes an Object array. The IntArray goes in as one element
        // rather than being spread out, and duration is boxed as an Int.
        val point = Factory.makeJP(setAnimationOnOrderImageJoinPoint, this, this, arrayOf<Any?>(currentImage, orderImage, labelIconArray, Conversions.intObject(duration)));
        setAnimationOnOrderImage_aroundBody135Advice(this, currentImage, orderImage, labelIconArray, duration, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint);
    }

    private fun launchOrder(title: String, intent: Intent, context: Context, resultCode: Int, dataBundle: Boolean) {
        // launchOrder is private but has its own join point and static part, separate from launch.
        // Its internal calls are therefore logged under its own signature, not folded into launch.
        val point = Factory.makeJP(launchOrderWithBooleanJoinPoint, this, this, arrayOf<Any?>(title, intent, context, Conversions.intObject(resultCode), Conversions.booleanObject(dataBundle)));
        launchOrder_aroundBody3Advice(this, title, intent, context, resultCode, dataBundle, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint);
    }

    /**
     * The data consent page of flex delivery: the delivery module's flex consent screen.
     */
    private fun launchFlexActivity(context: Context, intent: Intent, activityAnimation: Boolean, requestCode: Int) {
        launchActivity(context, intent, activityAnimation, requestCode, FlexDataConsentActivity::class.java)
    }

    override fun launch(title: String, intent: Intent, context: Context, resultCode: Int, dataBundle: Boolean) {
        val point = Factory.makeJP(launchWithBooleanJoinPoint, this, this, arrayOf<Any?>(title, intent, context, Conversions.intObject(resultCode), Conversions.booleanObject(dataBundle)));
        // This takes the same five arguments as launchOrder, in the same order. Because there are
        // more than two, it needs the array form.
        `launch_aroundBody1$advice`(this, title, intent, context, resultCode, dataBundle, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint);
    }

    override fun shouldFilterDaypartProducts(): Boolean {
        val point = Factory.makeJP(shouldFilterDaypartProductsJoinPoint, this, this);
        return Conversions.booleanValue(shouldFilterDaypartProducts_aroundBody321Advice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint));
    }

    override fun removeProductFromLocalFavorite(favoriteId: String?, product: CartProduct?) {
        val point = Factory.makeJP(removeProductFromLocalFavoriteJoinPoint, this, this, favoriteId, product);
        `removeProductFromLocalFavorite_aroundBody329$advice`(this, favoriteId, product, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint);
    }

    override fun updateFavouriteProductList() {
        val point = Factory.makeJP(updateFavouriteProductListJoinPoint, this, this);
        updateFavouriteProductList_aroundBody323Advice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint);
    }

    override fun setFromRecentsAndFaves(isFromRecentsAndFaves: Boolean) {
        val point = Factory.makeJP(setFromRecentsAndFavesJoinPoint, this, this, Conversions.booleanObject(isFromRecentsAndFaves));
        setFromRecentsAndFaves_aroundBody345Advice(this, isFromRecentsAndFaves, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint);
    }

    override fun clearCacheData(isClearCache: Boolean) {
        val point = Factory.makeJP(clearCacheDataWithBooleanJoinPoint, this, this, Conversions.booleanObject(isClearCache));
        // The flag is boxed for the join point, and the advice receives it unchanged.
        clearCacheDataWithFlagAdvice(this, isClearCache, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint);
    }

    override fun showFavouriteD2BOrdering(): Boolean {
        val point = Factory.makeJP(showFavouriteD2BOrderingJoinPoint, this, this);
        return Conversions.booleanValue(showFavouriteD2BOrdering_aroundBody301Advice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint));
    }

    /**
     * As with the catalog update, the non-null cast throws instead of returning null if the advice
     * gives nothing back.
     */
    @NonNull
    override fun fetchRestaurantCatalog(restaurantID: Long, isDelivery: Boolean, products: List<String>?, pairings: List<Map<String, *>>?): Single<Boolean> {
        // restaurantID and isDelivery are boxed. The products and pairings lists go into the array
        // as they are and may be null.
        val point = Factory.makeJP(fetchRestaurantCatalogWithOutageProductsJoinPoint, this, this, arrayOf<Any?>(Conversions.longObject(restaurantID), Conversions.booleanObject(isDelivery), products, pairings));
        return fetchRestaurantCatalogAdvice(this, restaurantID, isDelivery, products, pairings, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as Single<Boolean>;
    }

    override fun setRestaurantDayPart(restaurant: Restaurant?) {
        val point = Factory.makeJP(setRestaurantDayPartJoinPoint, this, this, restaurant);
        setRestaurantDayPart_aroundBody247Advice(this, restaurant, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint);
    }

    override fun updateCurrentOrderRestaurantId(restaurantId: Long, orderId: String?): Single<Boolean>? {
        // The id is boxed as a Long, and the orderId string goes in as given, possibly null.
        val point = Factory.makeJP(updateCurrentOrderRestaurantIdJoinPoint, this, this, Conversions.longObject(restaurantId), orderId);
        // The nullable cast lets a null Single from the advice reach the caller.
        return updateCurrentOrderRestaurantId_aroundBody183Advice(this, restaurantId, orderId, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as Single<Boolean>?;
    }

    override fun setOrderSentCardUp(orderSentCardUp: Boolean) {
        val point = Factory.makeJP(setOrderSentCardUpJoinPoint, this, this, Conversions.booleanObject(orderSentCardUp));
        setOrderSentCardUp_aroundBody197Advice(this, orderSentCardUp, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint);
    }

    /**
     * The non-null cast means a null from the advice throws here. The Pair's component types are
     * erased and not checked.
     */
    @NonNull
    override fun placeOrder(orderRequestInfo: OrderRequestInfo, orderLabelEnum: Int, cvv: String): Single<Pair<Order, OrderInfo>> {
        // The label is boxed as an Int. The three arguments go into the array in parameter order,
        // so the aspect can read them by position.
        val point = Factory.makeJP(placeOrderJoinPoint, this, this, arrayOf<Any?>(orderRequestInfo, Conversions.intObject(orderLabelEnum), cvv));
        return `placeOrder_aroundBody199$advice`(this, orderRequestInfo, orderLabelEnum, cvv, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as Single<Pair<Order, OrderInfo>>;
    }

    override fun reOrder(recentOrder: RecentOrder?, listener: McDListener<*>?): Single<Boolean>? {
        // Both arguments may be null, and the aspect records them that way. The nullable result is
        // returned as is.
        val point = Factory.makeJP(reOrderJoinPoint, this, this, recentOrder, listener);
        return `reOrder_aroundBody207$advice`(this, recentOrder, listener, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as Single<Boolean>?;
    }

    override fun persistDeliveryStatusInfo(deliveryStatusInfo: DeliveryStatusInfo?) {
        val point = Factory.makeJP(persistDeliveryStatusInfoJoinPoint, this, this, deliveryStatusInfo);
        `persistDeliveryStatusInfo_aroundBody265$advice`(this, deliveryStatusInfo, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint);
    }

    override fun resetSelectedDayPart() {
        val point = Factory.makeJP(resetSelectedDayPartJoinPoint, this, this);
        `resetSelectedDayPart_aroundBody277$advice`(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint);
    }

    override fun resetFulfillmentSettings() {
        val point = Factory.makeJP(resetFulfillmentSettingsJoinPoint, this, this);
        `resetFulfillmentSettings_aroundBody223$advice`(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint);
    }

    override fun resetPriceType() {
        val point = Factory.makeJP(resetPriceTypeJoinPoint, this, this);
        `resetPriceType_aroundBody409$advice`(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint);
    }

    override fun setActionOnPickup(isActionOnPickup: Boolean) {
        val point = Factory.makeJP(setActionOnPickupJoinPoint, this, this, Conversions.booleanObject(isActionOnPickup));
        setActionOnPickup_aroundBody413Advice(this, isActionOnPickup, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint);
    }

    override fun switchToPickUpFulfillment(fragmentActivity: FragmentActivity) {
        val point = Factory.makeJP(switchToPickUpFulfillmentJoinPoint, this, this, fragmentActivity);
        switchToPickUpFulfillment_aroundBody455Advice(this, fragmentActivity, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint);
    }

    override fun setPendingOrderForCheckinAvailable(availablePendingOrderForCheckIn: Boolean) {
        val point = Factory.makeJP(setPendingOrderForCheckinAvailableJoinPoint, this, this, Conversions.booleanObject(availablePendingOrderForCheckIn));
        setPendingOrderForCheckinAvailable_aroundBody397Advice(this, availablePendingOrderForCheckIn, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint);
    }

    override fun retainBasketForROAReleaseError(observer: McDObserver<Boolean>?) {
        // The observer is passed as the join point's only argument. Nothing is returned, so any
        // outcome has to reach the caller through that observer.
        val point = Factory.makeJP(retainBasketForROAReleaseErrorJoinPoint, this, this, observer);
        retainBasketForROAReleaseError_aroundBody369Advice(this, observer, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint);
    }

    override fun switchToDeliveryBasket(): Single<Boolean>? {
        val point = Factory.makeJP(switchToDeliveryBasketJoinPoint, this, this);
        return switchToDeliveryBasket_aroundBody403Advice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as Single<Boolean>?;
    }

    override fun showNotificationOnBasket(showNotification: Boolean) {
        val point = Factory.makeJP(showNotificationOnBasketJoinPoint, this, this, Conversions.booleanObject(showNotification));
        showNotificationOnBasket_aroundBody427Advice(this, showNotification, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint);
    }

    override fun removeRoaBag(cart: Cart?): Single<Boolean>? {
        // The cart may be null, and it is recorded as the single argument.
        val point = Factory.makeJP(removeRoaBagJoinPoint, this, this, cart);
        return `removeRoaBag_aroundBody463$advice`(this, cart, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as Single<Boolean>?;
    }

    companion object {
        private lateinit var launchWithBooleanJoinPoint: JoinPoint.StaticPart

        private lateinit var launchOrderWithBooleanJoinPoint: JoinPoint.StaticPart

        private lateinit var shouldShowNutritionTableJoinPoint: JoinPoint.StaticPart

        private lateinit var getFulfillmentScreenTypeJoinPoint: JoinPoint.StaticPart

        private lateinit var completeOrderJoinPoint: JoinPoint.StaticPart

        private lateinit var clearCacheForRecentOrdersAfterCheckInJoinPoint: JoinPoint.StaticPart

        private lateinit var reOrderJoinPoint: JoinPoint.StaticPart

        private lateinit var cleanUpJoinPoint: JoinPoint.StaticPart

        private lateinit var deleteProductFromCartJoinPoint: JoinPoint.StaticPart

        private lateinit var deleteProductByProductIdsFromCartJoinPoint: JoinPoint.StaticPart

        private lateinit var addProductToCartJoinPoint: JoinPoint.StaticPart

        private lateinit var addNoBagProductToCartJoinPoint: JoinPoint.StaticPart

        private lateinit var getCompleteOrderJoinPoint: JoinPoint.StaticPart

        private lateinit var getPodErrorListJoinPoint: JoinPoint.StaticPart

        private lateinit var getRecentCompletedOrderJoinPoint: JoinPoint.StaticPart

        private lateinit var resetFulfillmentSettingsJoinPoint: JoinPoint.StaticPart

        private lateinit var isLocationServicesEnabledJoinPoint: JoinPoint.StaticPart

        private lateinit var isLocationPermissionEnabledJoinPoint: JoinPoint.StaticPart

        private lateinit var isLocationEnabledButPermissionDisabledJoinPoint: JoinPoint.StaticPart

        private lateinit var getFulfillmentTypeJoinPoint: JoinPoint.StaticPart

        private lateinit var convertOfferInfoToCartOfferJoinPoint: JoinPoint.StaticPart

        private lateinit var addOfferToCartJoinPoint: JoinPoint.StaticPart

        private lateinit var hasRecentOrdersJoinPoint: JoinPoint.StaticPart

        private lateinit var getCurrentPODTypeJoinPoint: JoinPoint.StaticPart

        private lateinit var setPodErrorListJoinPoint: JoinPoint.StaticPart

        private lateinit var isFulfillmentTypeDeliveryJoinPoint: JoinPoint.StaticPart

        private lateinit var getMenuTypesAsyncJoinPoint: JoinPoint.StaticPart

        private lateinit var getCurrentMenuTypeCalendarItemJoinPoint: JoinPoint.StaticPart

        private lateinit var setRestaurantDayPartJoinPoint: JoinPoint.StaticPart

        private lateinit var getLocationNumberJoinPoint: JoinPoint.StaticPart

        private lateinit var shouldDisplayCustomizationImagesJoinPoint: JoinPoint.StaticPart

        private lateinit var shouldHideUnavailableRecentOrderJoinPoint: JoinPoint.StaticPart

        private lateinit var shouldShowErrorOnRecentAndFavoriteJoinPoint: JoinPoint.StaticPart

        private lateinit var getCompleteCartProductJoinPoint: JoinPoint.StaticPart

        private lateinit var getCompleteCartProductWithFiltersJoinPoint: JoinPoint.StaticPart

        private lateinit var isPODErrorExistsJoinPoint: JoinPoint.StaticPart

        private lateinit var isDeliverEnabledJoinPoint: JoinPoint.StaticPart

        private lateinit var fetchDeliveryOrderStatusJoinPoint: JoinPoint.StaticPart

        private lateinit var persistDeliveryStatusInfoJoinPoint: JoinPoint.StaticPart

        private lateinit var getDeliveryStatusInfoJoinPoint: JoinPoint.StaticPart

        private lateinit var deleteRecentCachedDeliveryOrderJoinPoint: JoinPoint.StaticPart

        private lateinit var isDeliveryOrderAvailableAndNotExpiredJoinPoint: JoinPoint.StaticPart

        private lateinit var launchFeeAndETAScreenJoinPoint: JoinPoint.StaticPart

        private lateinit var launchAddressListScreenJoinPoint: JoinPoint.StaticPart

        private lateinit var resetSelectedDayPartJoinPoint: JoinPoint.StaticPart

        private lateinit var launchAddressEntryScreenJoinPoint: JoinPoint.StaticPart

        private lateinit var restrictUIIfRequiredJoinPoint: JoinPoint.StaticPart

        private lateinit var getDeliveryCheckoutDeepLinkJoinPoint: JoinPoint.StaticPart

        private lateinit var getDeliveryPartnerPackageNameJoinPoint: JoinPoint.StaticPart

        private lateinit var getDeliveryPartnerPlayStorePackageNameJoinPoint: JoinPoint.StaticPart

        private lateinit var getDeliveryPartnerDeepLinkURIJoinPoint: JoinPoint.StaticPart

        private lateinit var getDeliveryOrderDeepLinkJoinPoint: JoinPoint.StaticPart

        private lateinit var clearDeliveryPartnerAuthDataJoinPoint: JoinPoint.StaticPart

        private lateinit var getMenuCategoryByIdJoinPoint: JoinPoint.StaticPart

        private lateinit var getAnyCategoryByIdJoinPoint: JoinPoint.StaticPart

        private lateinit var getWeekOpeningHourServicesJoinPoint: JoinPoint.StaticPart

        private lateinit var fetchRestaurantCatalogWithOutageProductsJoinPoint: JoinPoint.StaticPart

        private lateinit var getCartPriceTypeJoinPoint: JoinPoint.StaticPart

        private lateinit var showFavouriteD2BOrderingJoinPoint: JoinPoint.StaticPart

        private lateinit var isProductImgFeatureEnabledJoinPoint: JoinPoint.StaticPart

        private lateinit var isDisplayProductImgEnabledJoinPoint: JoinPoint.StaticPart

        private lateinit var getDefaultProductImgJoinPoint: JoinPoint.StaticPart

        private lateinit var filterProductsJoinPoint: JoinPoint.StaticPart

        private lateinit var lightFilterProductsJoinPoint: JoinPoint.StaticPart

        private lateinit var filterAllProductsJoinPoint: JoinPoint.StaticPart

        private lateinit var filterAllProductsV2JoinPoint: JoinPoint.StaticPart

        private lateinit var addDayPartIntoBreadcrumbJoinPoint: JoinPoint.StaticPart

        private lateinit var getCategoryNameJoinPoint: JoinPoint.StaticPart

        private lateinit var setPODErrorExistsJoinPoint: JoinPoint.StaticPart

        private lateinit var shouldFilterDaypartProductsJoinPoint: JoinPoint.StaticPart

        private lateinit var updateFavouriteProductListJoinPoint: JoinPoint.StaticPart

        private lateinit var clearFavouriteProductListJoinPoint: JoinPoint.StaticPart

        private lateinit var addProductToLocalFavoriteJoinPoint: JoinPoint.StaticPart

        private lateinit var removeProductFromLocalFavoriteJoinPoint: JoinPoint.StaticPart

        private lateinit var isOpenNowFilterEnabledJoinPoint: JoinPoint.StaticPart

        private lateinit var getMenuTypesJoinPoint: JoinPoint.StaticPart

        private lateinit var getMenuCategoriesJoinPoint: JoinPoint.StaticPart

        private lateinit var editOrderJoinPoint: JoinPoint.StaticPart

        private lateinit var isDuplicateProductJoinPoint: JoinPoint.StaticPart

        private lateinit var getProductUnitJoinPoint: JoinPoint.StaticPart

        private lateinit var clearOrderJoinPoint: JoinPoint.StaticPart

        private lateinit var isAlreadyShownHalfScreenYourLocationScreenJoinPoint: JoinPoint.StaticPart

        private lateinit var setFromRecentsAndFavesJoinPoint: JoinPoint.StaticPart

        private lateinit var getCheckedOutOrderIdJoinPoint: JoinPoint.StaticPart

        private lateinit var performTelemetryForStorClosePopupJoinPoint: JoinPoint.StaticPart

        private lateinit var isOrderCheckinCodeExpiredJoinPoint: JoinPoint.StaticPart

        private lateinit var getStoreIDFromIntentJoinPoint: JoinPoint.StaticPart

        private lateinit var getCurrentCartJoinPoint: JoinPoint.StaticPart

        private lateinit var getTotalValueJoinPoint: JoinPoint.StaticPart

        private lateinit var getCurrentCartFromStorageJoinPoint: JoinPoint.StaticPart

        private lateinit var getTaxDisclaimerViewJoinPoint: JoinPoint.StaticPart

        private lateinit var clearCacheDataJoinPoint: JoinPoint.StaticPart

        private lateinit var clearCacheDataWithBooleanJoinPoint: JoinPoint.StaticPart

        private lateinit var isPendingCheckInAvailableJoinPoint: JoinPoint.StaticPart

        private lateinit var cancelOrderJoinPoint: JoinPoint.StaticPart

        private lateinit var retainBasketForROAReleaseErrorJoinPoint: JoinPoint.StaticPart

        private lateinit var completeROAKitchenOrderForCounterJoinPoint: JoinPoint.StaticPart

        private lateinit var addProductJoinPoint: JoinPoint.StaticPart

        private lateinit var addOfferToCartWithObserverJoinPoint: JoinPoint.StaticPart

        private lateinit var updateOutageProductCodesJoinPoint: JoinPoint.StaticPart

        private lateinit var fetchAndUpdateOutageProductCodesJoinPoint: JoinPoint.StaticPart

        private lateinit var getDealSummaryTaxDisclaimerViewJoinPoint: JoinPoint.StaticPart

        private lateinit var updateOutageCodeJoinPoint: JoinPoint.StaticPart

        private lateinit var getPlaceDetailsByIdJoinPoint: JoinPoint.StaticPart

        private lateinit var isOrderWallHeaderFooterRedesignEnabledJoinPoint: JoinPoint.StaticPart

        private lateinit var getAddedToOrderFadeOutTimeJoinPoint: JoinPoint.StaticPart

        private lateinit var isAllProductsOutageJoinPoint: JoinPoint.StaticPart

        private lateinit var scanThroughProductsForOutageJoinPoint: JoinPoint.StaticPart

        private lateinit var isDeliveryOrderCheckedOutJoinPoint: JoinPoint.StaticPart

        private lateinit var captureDeliveryHomeScreenInfoJoinPoint: JoinPoint.StaticPart

        private lateinit var setPendingOrderForCheckinAvailableJoinPoint: JoinPoint.StaticPart

        private lateinit var isPendingOrderForCheckinAvailableJoinPoint: JoinPoint.StaticPart

        private lateinit var launchWithAnimationTypeJoinPoint: JoinPoint.StaticPart

        private lateinit var launchUberAddressScreenJoinPoint: JoinPoint.StaticPart

        private lateinit var hasValidQuantityJoinPoint: JoinPoint.StaticPart

        private lateinit var switchToDeliveryBasketJoinPoint: JoinPoint.StaticPart

        private lateinit var isCategoryExclusionEnabledJoinPoint: JoinPoint.StaticPart

        private lateinit var getCategoryExcludedListJoinPoint: JoinPoint.StaticPart

        private lateinit var resetPriceTypeJoinPoint: JoinPoint.StaticPart

        private lateinit var cybersourceGetMerchantDataJoinPoint: JoinPoint.StaticPart

        private lateinit var setActionOnPickupJoinPoint: JoinPoint.StaticPart

        private lateinit var getOrderedItemsPriceJoinPoint: JoinPoint.StaticPart

        private lateinit var getItemsSubTotalValueJoinPoint: JoinPoint.StaticPart

        private lateinit var validateCartWithOptionsJoinPoint: JoinPoint.StaticPart

        private lateinit var setShouldCallFullRecipeForChoiceJoinPoint: JoinPoint.StaticPart

        private lateinit var getOperationModeJoinPoint: JoinPoint.StaticPart

        private lateinit var getPriceTypeJoinPoint: JoinPoint.StaticPart

        private lateinit var getOptionsJoinPoint: JoinPoint.StaticPart

        private lateinit var showNotificationOnBasketJoinPoint: JoinPoint.StaticPart

        private lateinit var handleDeliveryCheckedOutOrderResponseJoinPoint: JoinPoint.StaticPart

        private lateinit var handleROACancellationReleaseErrorResponseJoinPoint: JoinPoint.StaticPart

        private lateinit var handleROAFulfillmentChangeErrorResponseJoinPoint: JoinPoint.StaticPart

        private lateinit var validateCartJoinPoint: JoinPoint.StaticPart

        private lateinit var getPriceTextLengthJoinPoint: JoinPoint.StaticPart

        private lateinit var getEnergyValueJoinPoint: JoinPoint.StaticPart

        private lateinit var switchToMultipleChoicesJoinPoint: JoinPoint.StaticPart

        private lateinit var getTextOfAccessibilityForRewardJoinPoint: JoinPoint.StaticPart

        private lateinit var getFulfillmentSelectionViewModelJoinPoint: JoinPoint.StaticPart

        private lateinit var addCheckInLoyaltyRewardErrorBreadcrumbJoinPoint: JoinPoint.StaticPart

        private lateinit var getEyebrowTagForDealTypeJoinPoint: JoinPoint.StaticPart

        private lateinit var isAddToMobileOrderSupportedJoinPoint: JoinPoint.StaticPart

        private lateinit var isPickupFulfillmentTypeSatisfiedJoinPoint: JoinPoint.StaticPart

        private lateinit var getNearestRestaurantCatalogJoinPoint: JoinPoint.StaticPart

        private lateinit var switchToPickUpFulfillmentJoinPoint: JoinPoint.StaticPart

        private lateinit var getRoaReleaseOrderHelperJoinPoint: JoinPoint.StaticPart

        private lateinit var isRoaOrderInKitchenJoinPoint: JoinPoint.StaticPart

        private lateinit var switchToMultipleChoiceSelectionsJoinPoint: JoinPoint.StaticPart

        private lateinit var getLocalizedMessageJoinPoint: JoinPoint.StaticPart

        private lateinit var removeRoaBagJoinPoint: JoinPoint.StaticPart

        private lateinit var getDisplayCaloriesWithCartProductJoinPoint: JoinPoint.StaticPart

        private lateinit var getDisplayCaloriesWithPriceCalorieViewModelJoinPoint: JoinPoint.StaticPart

        private lateinit var getSecondaryDisplayCaloriesJoinPoint: JoinPoint.StaticPart

        private lateinit var checkNonFoodTypeCostExclusiveWithCartProductJoinPoint: JoinPoint.StaticPart

        private lateinit var checkNonFoodTypeCostExclusiveWithRecipeItemJoinPoint: JoinPoint.StaticPart

        private lateinit var getProductDetailsWithPriceCalorieViewModelJoinPoint: JoinPoint.StaticPart

        private lateinit var launchOrderWithAnimationTypeJoinPoint: JoinPoint.StaticPart

        private lateinit var getAndSavePaymentMethodsJoinPoint: JoinPoint.StaticPart

        private lateinit var getRecentOrderNameOrderWallJoinPoint: JoinPoint.StaticPart

        private lateinit var removeBagOrNoBagFromCustomerOrderProductJoinPoint: JoinPoint.StaticPart

        private lateinit var checkFragmentTypeJoinPoint: JoinPoint.StaticPart

        private lateinit var setSavedOrderJoinPoint: JoinPoint.StaticPart

        private lateinit var clearPromotionBasketInfoJoinPoint: JoinPoint.StaticPart

        private lateinit var getCurrentCartResponseJoinPoint: JoinPoint.StaticPart

        private lateinit var setCurrentRestaurantJoinPoint: JoinPoint.StaticPart

        private lateinit var getCurrentRestaurantJoinPoint: JoinPoint.StaticPart

        private lateinit var getMarketCatalogJoinPoint: JoinPoint.StaticPart

        private lateinit var isFoundationalCheckInJoinPoint: JoinPoint.StaticPart

        private lateinit var resetVariablesJoinPoint: JoinPoint.StaticPart

        private lateinit var getTotalEnergyFromOrderJoinPoint: JoinPoint.StaticPart

        private lateinit var getTotalDueAmountsJoinPoint: JoinPoint.StaticPart

        private lateinit var getOrderBasketFragmentJoinPoint: JoinPoint.StaticPart

        private lateinit var getDealSummaryFragmentJoinPoint: JoinPoint.StaticPart

        private lateinit var getNutritionUnitJoinPoint: JoinPoint.StaticPart

        private lateinit var setTotalizeExceptionMessageJoinPoint: JoinPoint.StaticPart

        private lateinit var getTotalizeExceptionMessageJoinPoint: JoinPoint.StaticPart

        private lateinit var removeBagOrNoBagFromCartProductJoinPoint: JoinPoint.StaticPart

        private lateinit var setFavNameIfInFavoritesJoinPoint: JoinPoint.StaticPart

        private lateinit var isCartPendingForCheckInAvailableJoinPoint: JoinPoint.StaticPart

        private lateinit var isOrderInProgressJoinPoint: JoinPoint.StaticPart

        private lateinit var shouldCallInfoApiJoinPoint: JoinPoint.StaticPart

        private lateinit var getDefaultQuantityJoinPoint: JoinPoint.StaticPart

        private lateinit var getChoiceDefaultQuantityJoinPoint: JoinPoint.StaticPart

        private lateinit var isReCheckoutDisabledForSameOrderJoinPoint: JoinPoint.StaticPart

        private lateinit var isPendingOrderModifiedJoinPoint: JoinPoint.StaticPart

        private lateinit var setIsPendingOrderModifiedJoinPoint: JoinPoint.StaticPart

        private lateinit var setIntentForPickUpSettingJoinPoint: JoinPoint.StaticPart

        private lateinit var stopPollingForAttendedOrderStatusJoinPoint: JoinPoint.StaticPart

        private lateinit var pollForAttendedOrderStatusJoinPoint: JoinPoint.StaticPart

        private lateinit var isROAOrderStatusPendingJoinPoint: JoinPoint.StaticPart

        private lateinit var checkIfCvvNeededJoinPoint: JoinPoint.StaticPart

        private lateinit var showOrderNumberInRecentOrdersJoinPoint: JoinPoint.StaticPart

        private lateinit var resetFrozenBeefHelperJoinPoint: JoinPoint.StaticPart

        private lateinit var resetCartInfoJoinPoint: JoinPoint.StaticPart

        private lateinit var resetOrderInfoJoinPoint: JoinPoint.StaticPart

        private lateinit var isBagOrNoBagWithServerConfigJoinPoint: JoinPoint.StaticPart

        private lateinit var isBagOrNoBagWithAppConfigurationJoinPoint: JoinPoint.StaticPart

        private lateinit var setAnimationOnOrderImageJoinPoint: JoinPoint.StaticPart

        private lateinit var isBogoDealJoinPoint: JoinPoint.StaticPart

        private lateinit var isBogoOffersJoinPoint: JoinPoint.StaticPart

        private lateinit var isROAOrderCancelledJoinPoint: JoinPoint.StaticPart

        private lateinit var isBogoOfferJoinPoint: JoinPoint.StaticPart

        private lateinit var fetchRestaurantCatalogJoinPoint: JoinPoint.StaticPart

        private lateinit var updateRestaurantCatalogJoinPoint: JoinPoint.StaticPart

        private lateinit var getFinalSelectedIngredientOrderProductJoinPoint: JoinPoint.StaticPart

        private lateinit var isShowProductsOutageJoinPoint: JoinPoint.StaticPart

        private lateinit var isShouldOutJoinPoint: JoinPoint.StaticPart

        private lateinit var isProductCodeInOutageJoinPoint: JoinPoint.StaticPart

        private lateinit var handleDeliveryDisabledProductsJoinPoint: JoinPoint.StaticPart

        private lateinit var isProductDisabledForPODJoinPoint: JoinPoint.StaticPart

        private lateinit var getCartStatusJoinPoint: JoinPoint.StaticPart

        private lateinit var getTotalBagCountJoinPoint: JoinPoint.StaticPart

        private lateinit var openOrderExistsJoinPoint: JoinPoint.StaticPart

        private lateinit var getRecentOrdersJoinPoint: JoinPoint.StaticPart

        private lateinit var getCheckedOutOrderJoinPoint: JoinPoint.StaticPart

        private lateinit var getCheckedOutOrderNewIfExpiredJoinPoint: JoinPoint.StaticPart

        private lateinit var getProductsJoinPoint: JoinPoint.StaticPart

        private lateinit var getOrderInfoJoinPoint: JoinPoint.StaticPart

        private lateinit var getOrderInfoNewOrderIfExpiredJoinPoint: JoinPoint.StaticPart

        private lateinit var getOrderStatusJoinPoint: JoinPoint.StaticPart

        private lateinit var cancelROAPaidOrderJoinPoint: JoinPoint.StaticPart

        private lateinit var performOrderStatusSuccessActionJoinPoint: JoinPoint.StaticPart

        private lateinit var shouldShowNutritionInfoJoinPoint: JoinPoint.StaticPart

        private lateinit var getCurrentRestaurantIdJoinPoint: JoinPoint.StaticPart

        private lateinit var updateCurrentOrderRestaurantIdJoinPoint: JoinPoint.StaticPart

        private lateinit var getListOfFoundationalCheckInOrdersJoinPoint: JoinPoint.StaticPart

        private lateinit var getProductDetailsWithProductIdJoinPoint: JoinPoint.StaticPart

        private lateinit var getProductsByIdsJoinPoint: JoinPoint.StaticPart

        private lateinit var convertProductToCartProductJoinPoint: JoinPoint.StaticPart

        private lateinit var getOfferIdJoinPoint: JoinPoint.StaticPart

        private lateinit var isOrderSentCardUpJoinPoint: JoinPoint.StaticPart

        private lateinit var setOrderSentCardUpJoinPoint: JoinPoint.StaticPart

        private lateinit var placeOrderJoinPoint: JoinPoint.StaticPart

        /**
         * This init block runs once, when the companion object is first initialized. That happens
         * before any companion function can run, so whatever `initJoinPoints` sets up is in place
         * before the first advice call.
         */
        init {
            initJoinPoints()
        }

        /**
         * This wraps addOfferToCartAroundBody234 and reports the call to telemetry. The body runs
         * first so the Single it returns can be handed to the tracker. If the body throws,
         * trackJoinPoint is never reached and the exception goes to the caller.
         */
        private fun addOfferToCartAdvice(implementation: OrderModuleImplementation, offer: CartOffer, point: JoinPoint, logging: AspectLogging,
                                         joinPoint: ProceedingJoinPoint): Any? {
            // The proceeding joinPoint is passed on as the body's `point` argument. The separate
            // `point` and `logging` parameters are not passed to the body.
            var result: Single<*> = addOfferToCartAroundBody234(implementation, offer, joinPoint)
            // The manager may be null. In that case the cart call still completes and only the
            // telemetry step is skipped.
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            if (manager != null) {
                // Both numeric arguments are always 0L here, so the tracker gets the join point
                // and the returned Single with no timing values.
                manager.trackJoinPoint(joinPoint, 0L, 0L, result)
            }
            // The Single is returned unchanged, so callers see exactly what the data source
            // returned, whether or not tracking ran.
            return result
        }

        /**
         * A new OrderDataSourceConnector is built on every call, so this class keeps no connector
         * state between calls. The offer goes straight to the connector with no check for its
         * content.
         */
        private fun addOfferToCartAroundBody234(implementation: OrderModuleImplementation, offer: CartOffer, point: JoinPoint): Single<*> {
            val orderDataSourceConnector = OrderDataSourceConnector()
            return orderDataSourceConnector.addOfferToCart(offer)
        }

        /**
         * This has the same shape as the offer advice: the body runs first, telemetry is reported
         * only when a manager exists, and the body's Single is returned. An exception from the
         * body skips tracking and reaches the caller.
         */
        private fun addNoBagProductToCartAdvice(implementation: OrderModuleImplementation, product: CartProduct, point: JoinPoint, logging: AspectLogging,
                                                joinPoint: ProceedingJoinPoint): Any? {
            // As with the other advices, the proceeding joinPoint is what reaches the body, while
            // `point` and `logging` stay here.
            var result: Single<*> = addNoBagProductToCartAroundBody216(implementation, product, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            if (manager != null) {
                // Tracking uses 0L for both numeric values and the Single from
                // addNoBagProductToCart.
                manager.trackJoinPoint(joinPoint, 0L, 0L, result)
            }
            return result
        }

        /**
         * A fresh connector is created per call. The product is forwarded as given to
         * addNoBagProductToCart rather than addProductToCart, so the two paths stay separate down
         * to the data source.
         */
        private fun addNoBagProductToCartAroundBody216(implementation: OrderModuleImplementation, product: CartProduct, point: JoinPoint): Single<*> {
            val orderDataSourceConnector = OrderDataSourceConnector()
            return orderDataSourceConnector.addNoBagProductToCart(product)
        }

        /**
         * This advice for adding a product follows the same order: body, then optional tracking,
         * then return of the body's Single. If the manager is null, the product is still added.
         */
        private fun addProductToCartAdvice(implementation: OrderModuleImplementation, product: CartProduct, point: JoinPoint, logging: AspectLogging,
                                           joinPoint: ProceedingJoinPoint): Any? {
            // The result comes only from the body, and no later step in this function reassigns
            // it.
            var result: Single<*> = addProductToCartAroundBody214(implementation, product, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            if (manager != null) {
                // Both numeric arguments are 0L, as in every advice in this companion.
                manager.trackJoinPoint(joinPoint, 0L, 0L, result)
            }
            return result
        }

        /**
         * Each call builds its own OrderDataSourceConnector and returns the Single from
         * addProductToCart directly. Any error surfaces through that Single or as a thrown
         * exception.
         */
        private fun addProductToCartAroundBody214(implementation: OrderModuleImplementation, product: CartProduct, point: JoinPoint): Single<*> {
            val orderDataSourceConnector = OrderDataSourceConnector()
            return orderDataSourceConnector.addProductToCart(product)
        }

        /**
         * This body has no return value, so it only updates local favourites. The product and
         * formFactor go to addFavoriteProductToLocalMap on the instance from
         * FavoriteProductsHelper.getInstance(). Nothing here touches the cart or the data source
         * connector.
         */
        private fun addProductToLocalFavoriteAroundBody326(implementation: OrderModuleImplementation, product: CartProduct, formFactor: String, point: JoinPoint) {
            // All calls go through getInstance() rather than a helper built here, unlike the cart
            // bodies, which each construct a new connector.
            val favoriteProductsHelper = FavoriteProductsHelper.getInstance()
            favoriteProductsHelper.addFavoriteProductToLocalMap(product, formFactor)
        }

        /**
         * This advice differs from the cart advices because the body produces no value. Tracking
         * receives null as its result, and the advice always returns null. Callers must not expect
         * a Single from this path.
         */
        private fun addProductToLocalFavoriteAdvice(implementation: OrderModuleImplementation, product: CartProduct, formFactor: String, point: JoinPoint, logging: AspectLogging,
                                                    joinPoint: ProceedingJoinPoint): Any? {
            // The local map update happens before tracking. If it throws, tracking is skipped and
            // the exception reaches the caller.
            addProductToLocalFavoriteAroundBody326(implementation, product, formFactor, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            if (manager != null) {
                // Null is passed here because there is no Single to report. The two numeric
                // arguments stay 0L, as in the other advices.
                manager.trackJoinPoint(joinPoint, 0L, 0L, null)
            }
            // This is always null, whether or not a telemetry manager was available.
            return null
        }

        // Builds the static join-point descriptors for the woven method executions.
        private fun initJoinPoints() {
            // The Factory ties every StaticPart it makes to this file name and this class. Each
            // descriptor then adds its own line number to that location.
            val factory =
                Factory("OrderModuleImplementation.java", OrderModuleImplementation::class.java)
            launchWithBooleanJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "launch",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "java.lang.String:android.content.Intent:android.content.Context:int:boolean",
                    "activityType:intent:context:requestCode:isAnimationRequired",
                    "",
                    "void"
                ), 132
            )
            // "2" is Modifier.PRIVATE, so launchOrder is recorded as private. Its five parameter
            // types match `launchWithBooleanJoinPoint` one for one, and so do its five names, paired by position.
            launchOrderWithBooleanJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "2",
                    "launchOrder",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "java.lang.String:android.content.Intent:android.content.Context:int:boolean",
                    "activityType:intent:context:requestCode:isAnimationRequired",
                    "",
                    "void"
                ), 183
            )
            // A method with no parameters passes empty strings for both the types and the names.
            // The exceptions argument is empty on every descriptor here, so none of them records a
            // declared throws clause.
            shouldShowNutritionTableJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "shouldShowNutritionTable",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "boolean"
                ), 318
            )
            getFulfillmentScreenTypeJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getFulfillmentScreenType",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "java.lang.String"
                ), 900
            )
            // Parameter and return types are fully qualified binary names. A short name such as
            // "OrderFulfilmentInfo" would not identify the class.
            completeOrderJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "completeOrder",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "com.ralnotra.androidsdk.ordering.network.model.request.OrderFulfilmentInfo",
                    "orderFulfilmentInfo",
                    "",
                    "io.reactivex.Single"
                ), 907
            )
            clearCacheForRecentOrdersAfterCheckInJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "clearCacheForRecentOrdersAfterCheckIn",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "void"
                ), 913
            )
            // Two parameters are joined with ':' in both lists, and the lists must line up by
            // position: RecentOrder goes with recentOrder and McDListener with mcDListener. A type
            // list one entry longer than the name list would pair every later name with the wrong
            // type.
            reOrderJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "reOrder",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "com.ralnotra.androidsdk.ordering.network.model.basket.RecentOrder:com.ralnotra.mcdcoreapp.listeners.McDListener",
                    "recentOrder:mcDListener",
                    "",
                    "io.reactivex.Single"
                ), 922
            )
            // Zero-argument void method. All four string slots after the declaring type are empty
            // except the return type.
            cleanUpJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "cleanUp",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "void"
                ), 928
            )
            // Takes a CartProduct and returns io.reactivex.Single. The element type of the Single
            // is not recorded, only the erased class.
            deleteProductFromCartJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "deleteProductFromCart",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct",
                    "cartProduct",
                    "",
                    "io.reactivex.Single"
                ), 935
            )
            // java.util.List is recorded without its element type. Two overloads differing only in
            // the List's type argument would therefore get identical parameter strings.
            deleteProductByProductIdsFromCartJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "deleteProductByProductIdsFromCart",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "java.util.List",
                    "productIds",
                    "",
                    "io.reactivex.Single"
                ), 943
            )
            // Same parameter type and return type as addNoBagProductToCart (`addNoBagProductToCartJoinPoint`). Only the
            // method name separates the two descriptors.
            addProductToCartJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "addProductToCart",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct",
                    "cartProduct",
                    "",
                    "io.reactivex.Single"
                ), 952
            )
            // Mirrors `addProductToCartJoinPoint` with a different name and a later line, 959 against 952.
            addNoBagProductToCartJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "addNoBagProductToCart",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct",
                    "cartProduct",
                    "",
                    "io.reactivex.Single"
                ), 959
            )
            // Single with no parameters. It is told apart from getRecentCompletedOrder (`getRecentCompletedOrderJoinPoint`) by
            // name alone.
            getCompleteOrderJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getCompleteOrder",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "io.reactivex.Single"
                ), 966
            )
            // The return type is the concrete java.util.ArrayList, exactly as declared. It is not
            // interchangeable with "java.util.List" in a signature match.
            getPodErrorListJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getPodErrorList",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "java.util.ArrayList"
                ), 322
            )
            getRecentCompletedOrderJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getRecentCompletedOrder",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "io.reactivex.Single"
                ), 973
            )
            resetFulfillmentSettingsJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "resetFulfillmentSettings",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "void"
                ), 979
            )
            // Returns a primitive, written in lower case as "boolean". The boxed form would be
            // "java.lang.Boolean".
            isLocationServicesEnabledJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "isLocationServicesEnabled",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "boolean"
                ), 984
            )
            // Same return type as `isLocationServicesEnabledJoinPoint` but takes an android.content.Context, recorded with the
            // name "context".
            isLocationPermissionEnabledJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "isLocationPermissionEnabled",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "android.content.Context",
                    "context",
                    "",
                    "boolean"
                ), 989
            )
            isLocationEnabledButPermissionDisabledJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "isLocationEnabledButPermissionDisabled",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "boolean"
                ), 994
            )
            getFulfillmentTypeJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getFulfillmentType",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "java.lang.String"
                ), 999
            )
            // Converts an OfferInfo into a Single. The basket package path must match the declared
            // parameter type exactly.
            convertOfferInfoToCartOfferJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "convertOfferInfoToCartOffer",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "com.ralnotra.androidsdk.ordering.network.model.basket.OfferInfo",
                    "offerInfo",
                    "",
                    "io.reactivex.Single"
                ), 1004
            )
            // First of two addOfferToCart overloads. This one takes only a CartOffer. `addOfferToCartWithObserverJoinPoint` also
            // takes a McDObserver.
            addOfferToCartJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "addOfferToCart",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "com.ralnotra.androidsdk.ordering.network.model.basket.CartOffer",
                    "cartOffer",
                    "",
                    "io.reactivex.Single"
                ), 1010
            )
            hasRecentOrdersJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "hasRecentOrders",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "io.reactivex.Single"
                ), 1017
            )
            // Same seven arguments written on fewer lines. Formatting has no effect on the
            // signature.
            getCurrentPODTypeJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1", "getCurrentPODType", "com.ralnotra.order.util.OrderModuleImplementation",
                    "", "", "", "int"
                ), 1023
            )
            setPodErrorListJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "setPodErrorList",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "java.util.ArrayList",
                    "podErrorList",
                    "",
                    "void"
                ), 327
            )
            isFulfillmentTypeDeliveryJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "isFulfillmentTypeDelivery",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "boolean"
                ), 1033
            )
            // Asynchronous menu-type lookup returning Single. It is distinct from getMenuTypes
            // (`getMenuTypesJoinPoint`), which has the same shape but a different name and line.
            getMenuTypesAsyncJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getMenuTypesAsync",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "io.reactivex.Single"
                ), 1038
            )
            // The return type is a restaurant model class from the restaurant package, not the
            // ordering package.
            getCurrentMenuTypeCalendarItemJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getCurrentMenuTypeCalendarItem",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "com.ralnotra.androidsdk.restaurant.network.model.Restaurant",
                    "restaurant",
                    "",
                    "com.ralnotra.androidsdk.restaurant.network.model.StoreMenuTypeCalendar"
                ), 1043
            )
            setRestaurantDayPartJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "setRestaurantDayPart",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "com.ralnotra.androidsdk.restaurant.network.model.Restaurant",
                    "restaurant",
                    "",
                    "void"
                ), 1049
            )
            // The parameter type comes from the mcdcoreapp model package and is named
            // checkInDataModel. The method returns a String.
            getLocationNumberJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getLocationNumber",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "com.ralnotra.mcdcoreapp.model.CheckInDataModel",
                    "checkInDataModel",
                    "",
                    "java.lang.String"
                ), 1054
            )
            shouldDisplayCustomizationImagesJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "shouldDisplayCustomizationImages",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "boolean"
                ), 1060
            )
            shouldHideUnavailableRecentOrderJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "shouldHideUnavailableRecentOrder",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "boolean"
                ), 1065
            )
            shouldShowErrorOnRecentAndFavoriteJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "shouldShowErrorOnRecentAndFavorite",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "boolean"
                ), 1070
            )
            // One-argument overload of getCompleteCartProduct. Its parameter is named
            // partialCartProduct.
            getCompleteCartProductJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getCompleteCartProduct",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct",
                    "partialCartProduct",
                    "",
                    "io.reactivex.Single"
                ), 1076
            )
            // Three-argument overload of `getCompleteCartProductJoinPoint`. The boolean and int parameters make the signature
            // distinct. Types and names line up as CartProduct→partialCartProduct,
            // boolean→filterOutageCustomization, int→filterCustomizationByPod.
            getCompleteCartProductWithFiltersJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getCompleteCartProduct",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct:boolean:int",
                    "partialCartProduct:filterOutageCustomization:filterCustomizationByPod",
                    "",
                    "io.reactivex.Single"
                ), 1085
            )
            isPODErrorExistsJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1", "isPODErrorExists", "com.ralnotra.order.util.OrderModuleImplementation",
                    "", "", "", "boolean"
                ), 332
            )
            isDeliverEnabledJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "isDeliverEnabled",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "boolean"
                ), 1092
            )
            fetchDeliveryOrderStatusJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "fetchDeliveryOrderStatus",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "io.reactivex.Single"
                ), 1097
            )
            // Takes a DeliveryStatusInfo from the mcdcoreapp model package and returns void.
            persistDeliveryStatusInfoJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "persistDeliveryStatusInfo",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "com.ralnotra.mcdcoreapp.model.DeliveryStatusInfo",
                    "deliveryStatusInfo",
                    "",
                    "void"
                ), 1102
            )
            // Getter returning the same DeliveryStatusInfo type that `persistDeliveryStatusInfoJoinPoint` stores.
            getDeliveryStatusInfoJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getDeliveryStatusInfo",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "com.ralnotra.mcdcoreapp.model.DeliveryStatusInfo"
                ), 1108
            )
            deleteRecentCachedDeliveryOrderJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "deleteRecentCachedDeliveryOrder",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "void"
                ), 1113
            )
            isDeliveryOrderAvailableAndNotExpiredJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "isDeliveryOrderAvailableAndNotExpired",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "boolean"
                ), 1118
            )
            // The backslash keeps Kotlin from reading "$AnimationType" as a string template, so
            // the string holds a literal '$'. That '$' is the JVM binary-name separator for the
            // nested class AnimationType inside AppCoreConstants.
            launchFeeAndETAScreenJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "launchFeeAndETAScreen",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "android.app.Activity:int:com.ralnotra.mcdcoreapp.common.AppCoreConstants\$AnimationType",
                    "activity:requestCode:animType",
                    "",
                    "void"
                ), 1125
            )
            // Same parameter list as `launchFeeAndETAScreenJoinPoint`, including the escaped nested-class name. Only the
            // method name and the line (1132) differ.
            launchAddressListScreenJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "launchAddressListScreen",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "android.app.Activity:int:com.ralnotra.mcdcoreapp.common.AppCoreConstants\$AnimationType",
                    "activity:requestCode:animType",
                    "",
                    "void"
                ), 1132
            )
            resetSelectedDayPartJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "resetSelectedDayPart",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "void"
                ), 1138
            )
            // Parameter order is int first, then Activity. Swapping the entries in one list
            // without the other would mismatch every type and name.
            launchAddressEntryScreenJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "launchAddressEntryScreen",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "int:android.app.Activity",
                    "changeAddressRequestCode:activity",
                    "",
                    "void"
                ), 1143
            )
            restrictUIIfRequiredJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "restrictUIIfRequired",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "android.app.Activity",
                    "activity",
                    "",
                    "void"
                ), 337
            )
            getDeliveryCheckoutDeepLinkJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getDeliveryCheckoutDeepLink",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "java.lang.String"
                ), 1151
            )
            getDeliveryPartnerPackageNameJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getDeliveryPartnerPackageName",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "java.lang.String"
                ), 1156
            )
            getDeliveryPartnerPlayStorePackageNameJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getDeliveryPartnerPlayStorePackageName",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "java.lang.String"
                ), 1161
            )
            getDeliveryPartnerDeepLinkURIJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getDeliveryPartnerDeepLinkURI",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "java.lang.String"
                ), 1167
            )
            getDeliveryOrderDeepLinkJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getDeliveryOrderDeepLink",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "java.lang.String"
                ), 1172
            )
            // Takes an Activity and returns void.
            clearDeliveryPartnerAuthDataJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "clearDeliveryPartnerAuthData",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "android.app.Activity",
                    "activity",
                    "",
                    "void"
                ), 1177
            )
            // Takes an int named categoryId and returns Single. getAnyCategoryById (`getAnyCategoryByIdJoinPoint`) has
            // the same shape and is a separate method.
            getMenuCategoryByIdJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getMenuCategoryById",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "int",
                    "categoryId",
                    "",
                    "io.reactivex.Single"
                ), 1182
            )
            getAnyCategoryByIdJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getAnyCategoryById",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "int",
                    "categoryId",
                    "",
                    "io.reactivex.Single"
                ), 1188
            )
            // Returns an erased java.util.List built from a Restaurant argument.
            getWeekOpeningHourServicesJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getWeekOpeningHourServices",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "com.ralnotra.androidsdk.restaurant.network.model.Restaurant",
                    "restaurant",
                    "",
                    "java.util.List"
                ), 1194
            )
            // Four-argument overload of fetchRestaurantCatalog. The extra outageProductList
            // parameter separates it from the three-argument version in `fetchRestaurantCatalogJoinPoint`. Worked pairing:
            // long→restaurantId, boolean→isDefaultRestaurant, List→outageProductList,
            // List→cartOfferBucketList.
            fetchRestaurantCatalogWithOutageProductsJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "fetchRestaurantCatalog",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "long:boolean:java.util.List:java.util.List",
                    "restaurantId:isDefaultRestaurant:outageProductList:cartOfferBucketList",
                    "",
                    "io.reactivex.Single"
                ), 1202
            )
            getCartPriceTypeJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getCartPriceType",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "int"
                ), 344
            )
            showFavouriteD2BOrderingJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "showFavouriteD2BOrdering",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "boolean"
                ), 1215
            )
            isProductImgFeatureEnabledJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "isProductImgFeatureEnabled",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "boolean"
                ), 1226
            )
            isDisplayProductImgEnabledJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "isDisplayProductImgEnabled",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "boolean"
                ), 1237
            )
            getDefaultProductImgJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getDefaultProductImg",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "java.lang.String"
                ), 1247
            )
            // List in, List out. filterProducts, lightFilterProducts, filterAllProducts and
            // filterAllProductsV2 share this shape, so the method name is what distinguishes them.
            filterProductsJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "filterProducts",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "java.util.List",
                    "orderProducts",
                    "",
                    "java.util.List"
                ), 1258
            )
            // Same List-to-List shape as `filterProductsJoinPoint`. The parameter is named lightProducts.
            lightFilterProductsJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "lightFilterProducts",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "java.util.List",
                    "lightProducts",
                    "",
                    "java.util.List"
                ), 1269
            )
            filterAllProductsJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "filterAllProducts",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "java.util.List",
                    "orderProducts",
                    "",
                    "java.util.List"
                ), 1280
            )
            filterAllProductsV2JoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "filterAllProductsV2",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "java.util.List",
                    "orderProducts",
                    "",
                    "java.util.List"
                ), 1291
            )
            // Two parameters, Restaurant then int, named store and dayPartId.
            addDayPartIntoBreadcrumbJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "addDayPartIntoBreadcrumb",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "com.ralnotra.androidsdk.restaurant.network.model.Restaurant:int",
                    "store:dayPartId",
                    "",
                    "void"
                ), 1296
            )
            // Takes a MenuCategory from the catalog package and returns a String.
            getCategoryNameJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getCategoryName",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "com.ralnotra.androidsdk.ordering.network.model.catalog.MenuCategory",
                    "category",
                    "",
                    "java.lang.String"
                ), 1301
            )
            // The boolean parameter has the same name as the isPODErrorExists method (`isPODErrorExistsJoinPoint`).
            // Parameter names are stored as plain text and do not refer to members.
            setPODErrorExistsJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "setPODErrorExists",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "boolean",
                    "isPODErrorExists",
                    "",
                    "void"
                ), 349
            )
            shouldFilterDaypartProductsJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "shouldFilterDaypartProducts",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "boolean"
                ), 1314
            )
            updateFavouriteProductListJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "updateFavouriteProductList",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "void"
                ), 1319
            )
            clearFavouriteProductListJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "clearFavouriteProductList",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "void"
                ), 1324
            )
            // CartProduct then String, named cartProduct and favoriteId.
            addProductToLocalFavoriteJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "addProductToLocalFavorite",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct:java.lang.String",
                    "cartProduct:favoriteId",
                    "",
                    "void"
                ), 1329
            )
            // The reverse order of `addProductToLocalFavoriteJoinPoint`: String then CartProduct. The positions in the type list
            // must follow the declared parameter order, not `addProductToLocalFavoriteJoinPoint`'s.
            removeProductFromLocalFavoriteJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "removeProductFromLocalFavorite",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "java.lang.String:com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct",
                    "favoriteId:cartProduct",
                    "",
                    "void"
                ), 1335
            )
            isOpenNowFilterEnabledJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "isOpenNowFilterEnabled",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "boolean"
                ), 1340
            )
            getMenuTypesJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getMenuTypes",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "io.reactivex.Single"
                ), 1347
            )
            // A single boolean parameter named hideEmptyCategories.
            getMenuCategoriesJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getMenuCategories",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "boolean",
                    "hideEmptyCategories",
                    "",
                    "io.reactivex.Single"
                ), 1354
            )
            // Five types and five names. The storage type comes from the core network factory
            // package, and the last boolean is dupeAndClearModifiedCart.
            editOrderJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "editOrder",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "com.ralnotra.androidsdk.core.network.factory.RootStorage:int:int:java.util.List:boolean",
                    "data:productType:operationType:productIds:dupeAndClearModifiedCart",
                    "",
                    "io.reactivex.Single"
                ), 1363
            )
            // Two CartProduct parameters, split only on ':'. The binary names contain dots but
            // never a colon, so the split is unambiguous.
            isDuplicateProductJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "isDuplicateProduct",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct:com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct",
                    "lhsCartProduct:rhsCartProduct",
                    "",
                    "boolean"
                ), 1371
            )
            // String in, String out. The parameter is named nutritionUnit.
            getProductUnitJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getProductUnit",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "java.lang.String",
                    "nutritionUnit",
                    "",
                    "java.lang.String"
                ), 354
            )
            clearOrderJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "clearOrder",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "void"
                ), 1377
            )
            isAlreadyShownHalfScreenYourLocationScreenJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "isAlreadyShownHalfScreenYourLocationScreen",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "boolean"
                ), 1382
            )
            // A single boolean parameter named fromRecentsAndFaves.
            setFromRecentsAndFavesJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "setFromRecentsAndFaves",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "boolean",
                    "fromRecentsAndFaves",
                    "",
                    "void"
                ), 1387
            )
            getCheckedOutOrderIdJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getCheckedOutOrderId",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "java.lang.String"
                ), 1392
            )
            // Restaurant then String, named store and nextUserAction. The method name is recorded
            // exactly as written.
            performTelemetryForStorClosePopupJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "performTelemetryForStorClosePopup",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "com.ralnotra.androidsdk.restaurant.network.model.Restaurant:java.lang.String",
                    "store:nextUserAction",
                    "",
                    "void"
                ), 1397
            )
            isOrderCheckinCodeExpiredJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "isOrderCheckinCodeExpired",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "boolean"
                ), 1405
            )
            // Takes an Intent and returns a primitive long.
            getStoreIDFromIntentJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getStoreIDFromIntent",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "android.content.Intent",
                    "intent",
                    "",
                    "long"
                ), 1411
            )
            // Returns a Cart directly, unlike getCurrentCartFromStorage (`getCurrentCartFromStorageJoinPoint`), which returns
            // Single.
            getCurrentCartJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getCurrentCart",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "com.ralnotra.androidsdk.ordering.network.model.basket.Cart"
                ), 1421
            )
            // Two basket types, CartProduct and OrderOfferProduct. Returns a primitive double.
            getTotalValueJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getTotalValue",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct:com.ralnotra.androidsdk.ordering.network.model.basket.OrderOfferProduct",
                    "offerCartProduct:orderOfferProduct",
                    "",
                    "double"
                ), 1426
            )
            getCurrentCartFromStorageJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getCurrentCartFromStorage",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "io.reactivex.Single"
                ), 1431
            )
            // Takes a ViewGroup named parent and returns an android.view.View.
            getTaxDisclaimerViewJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getTaxDisclaimerView",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "android.view.ViewGroup",
                    "parent",
                    "",
                    "android.view.View"
                ), 359
            )
            clearCacheDataJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "clearCacheData",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "void"
                ), 1437
            )
            clearCacheDataWithBooleanJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "clearCacheData",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "boolean",
                    "createNewDYSessionId",
                    "",
                    "void"
                ), 1442
            )
            isPendingCheckInAvailableJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "isPendingCheckInAvailable",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "boolean"
                ), 1447
            )
            // Takes a McDObserver from the core observer package, named deleteOrderObserver.
            cancelOrderJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "cancelOrder",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "com.ralnotra.androidsdk.core.observer.McDObserver",
                    "deleteOrderObserver",
                    "",
                    "void"
                ), 1452
            )
            retainBasketForROAReleaseErrorJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "retainBasketForROAReleaseError",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "com.ralnotra.androidsdk.core.observer.McDObserver",
                    "deleteOrderObserver",
                    "",
                    "void"
                ), 1461
            )
            // McDObserver again, named completeOrderObserver this time.
            completeROAKitchenOrderForCounterJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "completeROAKitchenOrderForCounter",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "com.ralnotra.androidsdk.core.observer.McDObserver",
                    "completeOrderObserver",
                    "",
                    "void"
                ), 1471
            )
            // CartProduct plus McDObserver, void. It has a different name from addProductToCart
            // (`addProductToCartJoinPoint`), which returns Single.
            addProductJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "addProduct",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct:com.ralnotra.androidsdk.core.observer.McDObserver",
                    "cartProduct:addProductMcDObserver",
                    "",
                    "void"
                ), 1481
            )
            // Second addOfferToCart overload. The added McDObserver parameter and the void return
            // separate it from `addOfferToCartJoinPoint`.
            addOfferToCartWithObserverJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "addOfferToCart",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "com.ralnotra.androidsdk.ordering.network.model.basket.CartOffer:com.ralnotra.androidsdk.core.observer.McDObserver",
                    "cartOffer:addOfferMcDObserver",
                    "",
                    "void"
                ), 1487
            )
            // long then List, named storeId and outageCodes.
            updateOutageProductCodesJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "updateOutageProductCodes",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "long:java.util.List",
                    "storeId:outageCodes",
                    "",
                    "io.reactivex.Single"
                ), 1492
            )
            // Takes a single long named restaurantId and returns Single.
            fetchAndUpdateOutageProductCodesJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "fetchAndUpdateOutageProductCodes",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "long",
                    "restaurantId",
                    "",
                    "io.reactivex.Single"
                ), 1499
            )
            getDealSummaryTaxDisclaimerViewJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getDealSummaryTaxDisclaimerView",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "android.view.ViewGroup",
                    "parent",
                    "",
                    "android.view.View"
                ), 364
            )
            // Same long and List types as `updateOutageProductCodesJoinPoint`. The first parameter is named restaurantId here
            // rather than storeId.
            updateOutageCodeJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "updateOutageCode",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "long:java.util.List",
                    "restaurantId:outageCodes",
                    "",
                    "io.reactivex.Single"
                ), 1504
            )
            // String then McDAsyncListener, void.
            getPlaceDetailsByIdJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getPlaceDetailsById",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "java.lang.String:com.ralnotra.mcdcoreapp.listeners.McDAsyncListener",
                    "placeId:mcDAsyncListener",
                    "",
                    "void"
                ), 1509
            )
            isOrderWallHeaderFooterRedesignEnabledJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "isOrderWallHeaderFooterRedesignEnabled",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "boolean"
                ), 1515
            )
            getAddedToOrderFadeOutTimeJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getAddedToOrderFadeOutTime",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "long"
                ), 1520
            )
            isAllProductsOutageJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "isAllProductsOutage",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "java.util.List",
                    "productList",
                    "",
                    "boolean"
                ), 1525
            )
            // "2" marks this method as private. Same parameter and return shape as `isAllProductsOutageJoinPoint`.
            scanThroughProductsForOutageJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "2",
                    "scanThroughProductsForOutage",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "java.util.List",
                    "productList",
                    "",
                    "boolean"
                ), 1539
            )
            isDeliveryOrderCheckedOutJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "isDeliveryOrderCheckedOut",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "boolean"
                ), 1549
            )
            captureDeliveryHomeScreenInfoJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "captureDeliveryHomeScreenInfo",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "void"
                ), 1554
            )
            // Setter taking a boolean named pendingOrderAvailable.
            setPendingOrderForCheckinAvailableJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "setPendingOrderForCheckinAvailable",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "boolean",
                    "pendingOrderAvailable",
                    "",
                    "void"
                ), 1560
            )
            isPendingOrderForCheckinAvailableJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "isPendingOrderForCheckinAvailable",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "boolean"
                ), 1565
            )
            // `launchWithAnimationTypeJoinPoint` is the second launch
            // overload: the last parameter is the nested AnimationType, named animType, instead of
            // `launchWithBooleanJoinPoint`'s boolean.
            launchWithAnimationTypeJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "launch",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "java.lang.String:android.content.Intent:android.content.Context:int:com.ralnotra.mcdcoreapp.common.AppCoreConstants\$AnimationType",
                    "activityType:intent:context:requestCode:animType",
                    "",
                    "void"
                ), 208
            )
            // Five parameters, including the escaped nested AnimationType, a String and a boolean.
            launchUberAddressScreenJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "launchUberAddressScreen",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "android.app.Activity:int:com.ralnotra.mcdcoreapp.common.AppCoreConstants\$AnimationType:java.lang.String:boolean",
                    "activity:requestCode:animationType:startScreen:isEditAddress",
                    "",
                    "void"
                ), 371
            )
            hasValidQuantityJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "hasValidQuantity",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "boolean"
                ), 1570
            )
            switchToDeliveryBasketJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "switchToDeliveryBasket",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "io.reactivex.Single"
                ), 1579
            )
            isCategoryExclusionEnabledJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "isCategoryExclusionEnabled",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "boolean"
                ), 1585
            )
            getCategoryExcludedListJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getCategoryExcludedList",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "java.util.ArrayList"
                ), 1590
            )
            resetPriceTypeJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "resetPriceType",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "void"
                ), 1595
            )
            // Two ints, named paymentMethodId and storeId. Returns Single.
            cybersourceGetMerchantDataJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "cybersourceGetMerchantData",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "int:int",
                    "paymentMethodId:storeId",
                    "",
                    "io.reactivex.Single"
                ), 1602
            )
            // A single boolean named actionOnPickup.
            setActionOnPickupJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "setActionOnPickup",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "boolean",
                    "actionOnPickup",
                    "",
                    "void"
                ), 1608
            )
            // Takes a double and returns a String.
            getOrderedItemsPriceJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getOrderedItemsPrice",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "double",
                    "price",
                    "",
                    "java.lang.String"
                ), 1613
            )
            // Takes a Cart named response and returns a primitive double.
            getItemsSubTotalValueJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getItemsSubTotalValue",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "com.ralnotra.androidsdk.ordering.network.model.basket.Cart",
                    "response",
                    "",
                    "double"
                ), 1618
            )
            // Five-parameter overload of validateCart: int, int, boolean, int, List. `validateCartJoinPoint` is the
            // no-argument overload.
            validateCartWithOptionsJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "validateCart",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "int:int:boolean:int:java.util.List",
                    "operationMode:priceType:isTpOrder:validationType:options",
                    "",
                    "io.reactivex.Single"
                ), 1625
            )
            // A single boolean named shouldCall.
            setShouldCallFullRecipeForChoiceJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "setShouldCallFullRecipeForChoice",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "boolean",
                    "shouldCall",
                    "",
                    "void"
                ), 377
            )
            getOperationModeJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getOperationMode",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "int"
                ), 1635
            )
            getPriceTypeJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getPriceType",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "int"
                ), 1640
            )
            getOptionsJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getOptions",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "java.util.List"
                ), 1645
            )
            // A single boolean named showBasketNotification.
            showNotificationOnBasketJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "showNotificationOnBasket",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "boolean",
                    "showBasketNotification",
                    "",
                    "void"
                ), 1650
            )
            // Three parameters: McDBaseActivity, Cart and McDException, named activity, response
            // and exception.
            handleDeliveryCheckedOutOrderResponseJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "handleDeliveryCheckedOutOrderResponse",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity:com.ralnotra.androidsdk.ordering.network.model.basket.Cart:com.ralnotra.androidsdk.core.McDException",
                    "activity:response:exception",
                    "",
                    "void"
                ), 1656
            )
            // Activity then McDException. Same shape as `handleROAFulfillmentChangeErrorResponseJoinPoint` but a different method.
            handleROACancellationReleaseErrorResponseJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "handleROACancellationReleaseErrorResponse",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "android.app.Activity:com.ralnotra.androidsdk.core.McDException",
                    "activity:exception",
                    "",
                    "void"
                ), 1662
            )
            handleROAFulfillmentChangeErrorResponseJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "handleROAFulfillmentChangeErrorResponse",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "android.app.Activity:com.ralnotra.androidsdk.core.McDException",
                    "activity:exception",
                    "",
                    "void"
                ), 1668
            )
            validateCartJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "validateCart",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "io.reactivex.Single"
                ), 1673
            )
            // A catalog Product and a PriceCalorieViewModel. Returns an int.
            getPriceTextLengthJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getPriceTextLength",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "com.ralnotra.androidsdk.ordering.network.model.catalog.Product:com.ralnotra.mcdcoreapp.common.model.PriceCalorieViewModel",
                    "orderProduct:priceCalorieViewModel",
                    "",
                    "int"
                ), 1685
            )
            // PriceCalorieViewModel then McDListener, void.
            getEnergyValueJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getEnergyValue",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "com.ralnotra.mcdcoreapp.common.model.PriceCalorieViewModel:com.ralnotra.mcdcoreapp.listeners.McDListener",
                    "priceCalorieViewModel:energyValueListener",
                    "",
                    "void"
                ), 1692
            )
            switchToMultipleChoicesJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "switchToMultipleChoices",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct",
                    "cartProduct",
                    "",
                    "void"
                ), 382
            )
            // Four parameters, with String in the second and fourth positions. The names
            // revisedPrice and displayCalories keep the two apart.
            getTextOfAccessibilityForRewardJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getTextOfAccessibilityForReward",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "com.ralnotra.mcdcoreapp.common.model.PriceCalorieViewModel:java.lang.String:android.content.Context:java.lang.String",
                    "priceCalorieViewModel:revisedPrice:context:displayCalories",
                    "",
                    "java.lang.String"
                ), 1700
            )
            // Takes an androidx Fragment and returns the FulfillmentSelection interface type.
            getFulfillmentSelectionViewModelJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getFulfillmentSelectionViewModel",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "androidx.fragment.app.Fragment",
                    "fragment",
                    "",
                    "com.ralnotra.mcdcoreapp.common.interfaces.FulfillmentSelection"
                ), 1707
            )
            // int, String, long, named errorCode, errorMsg and storeId.
            addCheckInLoyaltyRewardErrorBreadcrumbJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "addCheckInLoyaltyRewardErrorBreadcrumb",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "int:java.lang.String:long",
                    "errorCode:errorMsg:storeId",
                    "",
                    "void"
                ), 1720
            )
            // OfferInfo then Context, returning String.
            getEyebrowTagForDealTypeJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getEyebrowTagForDealType",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "com.ralnotra.androidsdk.ordering.network.model.basket.OfferInfo:android.content.Context",
                    "currentOfferItem:context",
                    "",
                    "java.lang.String"
                ), 1725
            )
            // String then List, returning boolean.
            isAddToMobileOrderSupportedJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "isAddToMobileOrderSupported",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "java.lang.String:java.util.List",
                    "shortDescription:fulfillmentTypes",
                    "",
                    "boolean"
                ), 1758
            )
            // "2" marks this method as private. It takes one List.
            isPickupFulfillmentTypeSatisfiedJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "2",
                    "isPickupFulfillmentTypeSatisfied",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "java.util.List",
                    "fulfilmentTypes",
                    "",
                    "boolean"
                ), 1767
            )
            // Takes a Restaurant and returns Single.
            getNearestRestaurantCatalogJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getNearestRestaurantCatalog",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "com.ralnotra.androidsdk.restaurant.network.model.Restaurant",
                    "restaurant",
                    "",
                    "io.reactivex.Single"
                ), 1773
            )
            // Takes a FragmentActivity, which is a different binary name from
            // android.app.Activity.
            switchToPickUpFulfillmentJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "switchToPickUpFulfillment",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "androidx.fragment.app.FragmentActivity",
                    "activity",
                    "",
                    "void"
                ), 1782
            )
            getRoaReleaseOrderHelperJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getRoaReleaseOrderHelper",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "void"
                ), 1789
            )
            isRoaOrderInKitchenJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "isRoaOrderInKitchen",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "boolean"
                ), 1797
            )
            // Takes a CartProduct. Its name differs from switchToMultipleChoices (`switchToMultipleChoicesJoinPoint`), which
            // has the same shape.
            switchToMultipleChoiceSelectionsJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "switchToMultipleChoiceSelections",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct",
                    "cartProduct",
                    "",
                    "void"
                ), 389
            )
            // Takes a McDException named ex and returns a String.
            getLocalizedMessageJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getLocalizedMessage",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "com.ralnotra.androidsdk.core.McDException",
                    "ex",
                    "",
                    "java.lang.String"
                ), 1803
            )
            // Cart in, Single out.
            removeRoaBagJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "removeRoaBag",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "com.ralnotra.androidsdk.ordering.network.model.basket.Cart",
                    "cart",
                    "",
                    "io.reactivex.Single"
                ), 1813
            )
            getDisplayCaloriesWithCartProductJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getDisplayCalories",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct",
                    "orderProduct",
                    "",
                    "double"
                ), 393
            )
            getDisplayCaloriesWithPriceCalorieViewModelJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getDisplayCalories",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "com.ralnotra.mcdcoreapp.common.model.PriceCalorieViewModel",
                    "priceCalorieViewModel",
                    "",
                    "double"
                ), 398
            )
            getSecondaryDisplayCaloriesJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getSecondaryDisplayCalories",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "com.ralnotra.mcdcoreapp.common.model.PriceCalorieViewModel",
                    "priceCalorieViewModel",
                    "",
                    "double"
                ), 403
            )
            // checkNonFoodTypeCostExclusive overload taking a CartProduct. The parameter is named
            // ingredient.
            checkNonFoodTypeCostExclusiveWithCartProductJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "checkNonFoodTypeCostExclusive",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct",
                    "ingredient",
                    "",
                    "boolean"
                ), 408
            )
            checkNonFoodTypeCostExclusiveWithRecipeItemJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "checkNonFoodTypeCostExclusive",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "com.ralnotra.androidsdk.ordering.network.model.catalog.RecipeItem",
                    "recipeItem",
                    "",
                    "boolean"
                ), 413
            )
            // Three-argument getProductDetails returning PriceEnergyDisclaimerInfo. `getProductDetailsWithProductIdJoinPoint` is the
            // int overload returning Single.
            getProductDetailsWithPriceCalorieViewModelJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getProductDetails",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "com.ralnotra.mcdcoreapp.common.model.PriceCalorieViewModel:java.lang.String:boolean",
                    "priceCalorieViewModel:formattedEnergyString:isPDP",
                    "",
                    "com.ralnotra.mcdcoreapp.order.model.PriceEnergyDisclaimerInfo"
                ), 420
            )
            launchOrderWithAnimationTypeJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "2",
                    "launchOrder",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "java.lang.String:android.content.Intent:android.content.Context:int:com.ralnotra.mcdcoreapp.common.AppCoreConstants\$AnimationType",
                    "activityType:intent:context:requestCode:animationType",
                    "",
                    "void"
                ), 269
            )
            getAndSavePaymentMethodsJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getAndSavePaymentMethods",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "void"
                ), 426
            )
            // Four parameters: String, List, Context, boolean.
            getRecentOrderNameOrderWallJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getRecentOrderNameOrderWall",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "java.lang.String:java.util.List:android.content.Context:boolean",
                    "productLongName:productsList:context:isForAccessibility",
                    "",
                    "java.lang.String"
                ), 431
            )
            // List plus AppConfiguration from the common interactor package.
            removeBagOrNoBagFromCustomerOrderProductJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "removeBagOrNoBagFromCustomerOrderProduct",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "java.util.List:com.ralnotra.common.interactor.AppConfiguration",
                    "productsList:config",
                    "",
                    "void"
                ), 438
            )
            // Fragment then int, returning boolean.
            checkFragmentTypeJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "checkFragmentType",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "androidx.fragment.app.Fragment:int",
                    "currentFragment:requestCode",
                    "",
                    "boolean"
                ), 443
            )
            setSavedOrderJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "setSavedOrder",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "void"
                ), 458
            )
            clearPromotionBasketInfoJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "clearPromotionBasketInfo",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "void"
                ), 463
            )
            getCurrentCartResponseJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getCurrentCartResponse",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "io.reactivex.Single"
                ), 468
            )
            // Takes a Restaurant named tempStore.
            setCurrentRestaurantJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "setCurrentRestaurant",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "com.ralnotra.androidsdk.restaurant.network.model.Restaurant",
                    "tempStore",
                    "",
                    "void"
                ), 473
            )
            // Returns a Restaurant, matching the setter in `setCurrentRestaurantJoinPoint`.
            getCurrentRestaurantJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getCurrentRestaurant",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "com.ralnotra.androidsdk.restaurant.network.model.Restaurant"
                ), 478
            )
            getMarketCatalogJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getMarketCatalog",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "void"
                ), 483
            )
            isFoundationalCheckInJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "isFoundationalCheckIn",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "boolean"
                ), 289
            )
            resetVariablesJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "resetVariables",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "void"
                ), 500
            )
            // Takes a basket Order and returns an int.
            getTotalEnergyFromOrderJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getTotalEnergyFromOrder",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "com.ralnotra.androidsdk.ordering.network.model.basket.Order",
                    "order",
                    "",
                    "int"
                ), 506
            )
            // double then List, returning double.
            getTotalDueAmountsJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getTotalDueAmounts",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "double:java.util.List",
                    "totalOrderAmount:partialPaidCards",
                    "",
                    "double"
                ), 518
            )
            // Returns an androidx Fragment.
            getOrderBasketFragmentJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getOrderBasketFragment",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "androidx.fragment.app.Fragment"
                ), 523
            )
            getDealSummaryFragmentJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getDealSummaryFragment",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "androidx.fragment.app.Fragment"
                ), 528
            )
            getNutritionUnitJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getNutritionUnit",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "java.lang.String"
                ), 533
            )
            // Setter whose String parameter is named totalizeExceptionMessage.
            setTotalizeExceptionMessageJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "setTotalizeExceptionMessage",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "java.lang.String",
                    "totalizeExceptionMessage",
                    "",
                    "void"
                ), 538
            )
            getTotalizeExceptionMessageJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getTotalizeExceptionMessage",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "java.lang.String"
                ), 543
            )
            // Same List-plus-AppConfiguration types as `removeBagOrNoBagFromCustomerOrderProductJoinPoint`. The parameter name is
            // cartProductList.
            removeBagOrNoBagFromCartProductJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "removeBagOrNoBagFromCartProduct",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "java.util.List:com.ralnotra.common.interactor.AppConfiguration",
                    "cartProductList:config",
                    "",
                    "void"
                ), 549
            )
            // Takes a Restaurant and returns a String.
            setFavNameIfInFavoritesJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "setFavNameIfInFavorites",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "com.ralnotra.androidsdk.restaurant.network.model.Restaurant",
                    "restaurant",
                    "",
                    "java.lang.String"
                ), 554
            )
            isCartPendingForCheckInAvailableJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "isCartPendingForCheckInAvailable",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "boolean"
                ), 294
            )
            isOrderInProgressJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "isOrderInProgress",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "boolean"
                ), 559
            )
            shouldCallInfoApiJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "shouldCallInfoApi",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "boolean"
                ), 564
            )
            // Takes a RecipeItem named ingredient and returns an int.
            getDefaultQuantityJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getDefaultQuantity",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "com.ralnotra.androidsdk.ordering.network.model.catalog.RecipeItem",
                    "ingredient",
                    "",
                    "int"
                ), 569
            )
            // CartProduct, String, int, returning int.
            getChoiceDefaultQuantityJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getChoiceDefaultQuantity",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct:java.lang.String:int",
                    "orderProduct:productCode:productIndex",
                    "",
                    "int"
                ), 575
            )
            isReCheckoutDisabledForSameOrderJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "isReCheckoutDisabledForSameOrder",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "boolean"
                ), 586
            )
            // Getter paired with setIsPendingOrderModified (`setIsPendingOrderModifiedJoinPoint`).
            isPendingOrderModifiedJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "isPendingOrderModified",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "boolean"
                ), 596
            )
            // The boolean parameter has the same name as the getter in `isPendingOrderModifiedJoinPoint`.
            setIsPendingOrderModifiedJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "setIsPendingOrderModified",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "boolean",
                    "isPendingOrderModified",
                    "",
                    "void"
                ), 604
            )
            // Intent and boolean in, Intent out.
            setIntentForPickUpSettingJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "setIntentForPickUpSetting",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "android.content.Intent:boolean",
                    "intent:isStoreAndDaypartSelected",
                    "",
                    "android.content.Intent"
                ), 609
            )
            stopPollingForAttendedOrderStatusJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "stopPollingForAttendedOrderStatus",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "void"
                ), 615
            )
            pollForAttendedOrderStatusJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "pollForAttendedOrderStatus",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "io.reactivex.Single"
                ), 625
            )
            isROAOrderStatusPendingJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "isROAOrderStatusPending",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "boolean"
                ), 299
            )
            checkIfCvvNeededJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "checkIfCvvNeeded",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "boolean"
                ), 630
            )
            showOrderNumberInRecentOrdersJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "showOrderNumberInRecentOrders",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "boolean"
                ), 635
            )
            resetFrozenBeefHelperJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "resetFrozenBeefHelper",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "void"
                ), 640
            )
            resetCartInfoJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "resetCartInfo",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "void"
                ), 645
            )
            resetOrderInfoJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "resetOrderInfo",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "void"
                ), 650
            )
            // isBagOrNoBag overload taking String and ServerConfig. It returns the boxed
            // "java.lang.Boolean", not the primitive "boolean".
            isBagOrNoBagWithServerConfigJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "isBagOrNoBag",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "java.lang.String:com.ralnotra.mcdcoreapp.config.ServerConfig",
                    "productID:config",
                    "",
                    "java.lang.Boolean"
                ), 655
            )
            // isBagOrNoBag overload taking a primitive long and an AppConfiguration. The parameter
            // name is productID in both overloads.
            isBagOrNoBagWithAppConfigurationJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "isBagOrNoBag",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "long:com.ralnotra.common.interactor.AppConfiguration",
                    "productID:config",
                    "",
                    "java.lang.Boolean"
                ), 660
            )
            // "[I" is the JVM descriptor for int[] and is paired with the parameter named
            // location. Two ImageViews come first, then the array, then an int.
            setAnimationOnOrderImageJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "setAnimationOnOrderImage",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "android.widget.ImageView:android.widget.ImageView:[I:int",
                    "productImage:mProductImageClone:location:statusBarHeight",
                    "",
                    "void"
                ), 666
            )
            // List parameter named dealProductSets.
            isBogoDealJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "isBogoDeal",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "java.util.List",
                    "dealProductSets",
                    "",
                    "boolean"
                ), 671
            )
            // Plural isBogoOffers. It has the same List parameter name as the singular isBogoOffer
            // (`isBogoOfferJoinPoint`).
            isBogoOffersJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "isBogoOffers",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "java.util.List",
                    "offerProducts",
                    "",
                    "boolean"
                ), 677
            )
            isROAOrderCancelledJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "isROAOrderCancelled",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "boolean"
                ), 304
            )
            isBogoOfferJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "isBogoOffer",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "java.util.List",
                    "offerProducts",
                    "",
                    "boolean"
                ), 683
            )
            // Three-argument fetchRestaurantCatalog, without outageProductList. Compare `fetchRestaurantCatalogWithOutageProductsJoinPoint`.
            fetchRestaurantCatalogJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "fetchRestaurantCatalog",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "long:boolean:java.util.List",
                    "restaurantId:isDefaultRestaurant:cartOfferBucketList",
                    "",
                    "io.reactivex.Single"
                ), 691
            )
            // Takes a long and returns Single.
            updateRestaurantCatalogJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "updateRestaurantCatalog",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "long",
                    "restaurantId",
                    "",
                    "io.reactivex.Single"
                ), 699
            )
            // CartProduct in, CartProduct out. The parameter is named choice.
            getFinalSelectedIngredientOrderProductJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getFinalSelectedIngredientOrderProduct",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct",
                    "choice",
                    "",
                    "com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct"
                ), 705
            )
            isShowProductsOutageJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "isShowProductsOutage",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "boolean"
                ), 710
            )
            // Takes a catalog Product and returns boolean.
            isShouldOutJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "isShouldOut",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "com.ralnotra.androidsdk.ordering.network.model.catalog.Product",
                    "product",
                    "",
                    "boolean"
                ), 716
            )
            // Same Product-to-boolean shape as `isShouldOutJoinPoint`.
            isProductCodeInOutageJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "isProductCodeInOutage",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "com.ralnotra.androidsdk.ordering.network.model.catalog.Product",
                    "product",
                    "",
                    "boolean"
                ), 721
            )
            handleDeliveryDisabledProductsJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "handleDeliveryDisabledProducts",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "boolean"
                ), 726
            )
            isProductDisabledForPODJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "isProductDisabledForPOD",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "com.ralnotra.androidsdk.ordering.network.model.catalog.Product",
                    "product",
                    "",
                    "boolean"
                ), 731
            )
            getCartStatusJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getCartStatus",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "int"
                ), 741
            )
            getTotalBagCountJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getTotalBagCount",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "int"
                ), 309
            )
            openOrderExistsJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "openOrderExists",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "boolean"
                ), 748
            )
            // A single int named limit. Returns Single.
            getRecentOrdersJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getRecentOrders",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "int",
                    "limit",
                    "",
                    "io.reactivex.Single"
                ), 758
            )
            getCheckedOutOrderJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getCheckedOutOrder",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "io.reactivex.Single"
                ), 768
            )
            getCheckedOutOrderNewIfExpiredJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getCheckedOutOrderNewIfExpired",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "io.reactivex.Single"
                ), 774
            )
            // Returns io.reactivex.Flowable, not Single.
            getProductsJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getProducts",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "int",
                    "categoryId",
                    "",
                    "io.reactivex.Flowable"
                ), 783
            )
            getOrderInfoJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getOrderInfo",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "io.reactivex.Single"
                ), 789
            )
            getOrderInfoNewOrderIfExpiredJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getOrderInfoNewOrderIfExpired",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "io.reactivex.Single"
                ), 798
            )
            // String named checkInCode, returning Single.
            getOrderStatusJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getOrderStatus",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "java.lang.String",
                    "checkInCode",
                    "",
                    "io.reactivex.Single"
                ), 805
            )
            cancelROAPaidOrderJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "cancelROAPaidOrder",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "java.lang.String",
                    "checkInCode",
                    "",
                    "io.reactivex.Single"
                ), 810
            )
            // Takes a basket OrderStatus and returns void.
            performOrderStatusSuccessActionJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "performOrderStatusSuccessAction",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "com.ralnotra.androidsdk.ordering.network.model.basket.OrderStatus",
                    "orderStatus",
                    "",
                    "void"
                ), 815
            )
            shouldShowNutritionInfoJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "shouldShowNutritionInfo",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "boolean"
                ), 314
            )
            // Returns the boxed java.lang.Long, which is a different name from the primitive
            // "long".
            getCurrentRestaurantIdJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getCurrentRestaurantId",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "java.lang.Long"
                ), 824
            )
            // long then String, named restaurantId and checkInCode.
            updateCurrentOrderRestaurantIdJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "updateCurrentOrderRestaurantId",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "long:java.lang.String",
                    "restaurantId:checkInCode",
                    "",
                    "io.reactivex.Single"
                ), 833
            )
            getListOfFoundationalCheckInOrdersJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getListOfFoundationalCheckInOrders",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "io.reactivex.Single"
                ), 840
            )
            // int overload of getProductDetails returning Single. Compare `getProductDetailsWithPriceCalorieViewModelJoinPoint`.
            getProductDetailsWithProductIdJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getProductDetails",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "int",
                    "productId",
                    "",
                    "io.reactivex.Single"
                ), 847
            )
            // "[I" is int[] again, here named productIds.
            getProductsByIdsJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getProductsByIds",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "[I",
                    "productIds",
                    "",
                    "io.reactivex.Single"
                ), 854
            )
            // Product in, Single out.
            convertProductToCartProductJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "convertProductToCartProduct",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "com.ralnotra.androidsdk.ordering.network.model.catalog.Product",
                    "product",
                    "",
                    "io.reactivex.Single"
                ), 861
            )
            // A boolean named isCurrentOrder. Returns a primitive long.
            getOfferIdJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getOfferId",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "boolean",
                    "isCurrentOrder",
                    "",
                    "long"
                ), 873
            )
            // Getter paired with setOrderSentCardUp (`setOrderSentCardUpJoinPoint`).
            isOrderSentCardUpJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "isOrderSentCardUp",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "boolean"
                ), 878
            )
            // Setter taking a boolean named isCardUp.
            setOrderSentCardUpJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "setOrderSentCardUp",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "boolean",
                    "isCardUp",
                    "",
                    "void"
                ), 884
            )
            // Last assignment: OrderRequestInfo, int, String, named
            // orderRequestInfo, type and cardHolderName.
            placeOrderJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "placeOrder",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "com.ralnotra.androidsdk.ordering.network.model.request.OrderRequestInfo:int:java.lang.String",
                    "orderRequestInfo:type:cardHolderName",
                    "",
                    "io.reactivex.Single"
                ), 894
            )
            // launchOrder (AnimationType overload) and isPickupFulfillmentTypeSatisfied read their
            // parts under these names.
            launchOrderJoinPoint = launchOrderWithAnimationTypeJoinPoint
            pickupFulfillmentJoinPoint = isPickupFulfillmentTypeSatisfiedJoinPoint
        }

        /**
         * Calls getDeliveryOrderDeepLinkBody directly rather than through joinPoint.proceed().
         * Whatever that body returns, including null, is logged and returned unchanged.
         */
        @JvmStatic
        private fun getDeliveryOrderDeepLinkAdvice(
            implementation: OrderModuleImplementation,
            point: JoinPoint?,
            logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            val result = getDeliveryOrderDeepLinkBody(implementation, joinPoint)
            // Telemetry is optional. When gtManager is null, nothing is logged, but the result is
            // still returned, so callers see the same value either way.
            val gtManager: GTManager? = McDTelemetryManager.gtManager
            if (gtManager != null) {
                // In every advice in this class, both long arguments are fixed at 0L. The body
                // runs before this call, so a body that throws is never logged.
                gtManager.logExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }

        @JvmStatic
        private fun getDeliveryPartnerDeepLinkURIBody(implementation: OrderModuleImplementation, point: JoinPoint?): String? {
            // The delivery module interactor is looked up on each call. No partner value is cached
            // here.
            return DataSourceHelper.getDeliveryModuleInteractor().getDeliveryPartnerDeepLinkURI()
        }

        @JvmStatic
        private fun getDeliveryPartnerDeepLinkURIAdvice(
            implementation: OrderModuleImplementation,
            point: JoinPoint?,
            logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            // The same pattern as the other advices: run the body, log the result if telemetry
            // exists, and return the result.
            val result = getDeliveryPartnerDeepLinkURIBody(implementation, joinPoint)
            val gtManager: GTManager? = McDTelemetryManager.gtManager
            if (gtManager != null) {
                gtManager.logExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }

        @JvmStatic
        private fun getDeliveryPartnerPackageNameBody(implementation: OrderModuleImplementation, point: JoinPoint?): String? {
            return DataSourceHelper.getDeliveryModuleInteractor().getDeliveryPartnerPackageName()
        }

        @JvmStatic
        private fun getDeliveryPartnerPackageNameAdvice(
            implementation: OrderModuleImplementation,
            point: JoinPoint?,
            logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            val result = getDeliveryPartnerPackageNameBody(implementation, joinPoint)
            val gtManager: GTManager? = McDTelemetryManager.gtManager
            if (gtManager != null) {
                gtManager.logExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }

        @JvmStatic
        private fun getDeliveryPartnerPlayStorePackageNameBody(
            implementation: OrderModuleImplementation,
            point: JoinPoint?
        ): String? {
            return DataSourceHelper.getDeliveryModuleInteractor().getDeliveryPartnerPlayStorePackageName()
        }

        @JvmStatic
        private fun getDeliveryPartnerPlayStorePackageNameAdvice(
            implementation: OrderModuleImplementation,
            point: JoinPoint?,
            logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            val result = getDeliveryPartnerPlayStorePackageNameBody(implementation, joinPoint)
            val gtManager: GTManager? = McDTelemetryManager.gtManager
            if (gtManager != null) {
                gtManager.logExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }

        @JvmStatic
        private fun getDeliveryStatusInfoBody(implementation: OrderModuleImplementation, point: JoinPoint?): DeliveryStatusInfo? {
            return DataSourceHelper.getDeliveryModuleInteractor().getDeliveryStatusInfo()
        }

        @JvmStatic
        private fun getDeliveryStatusInfoAdvice(
            implementation: OrderModuleImplementation,
            point: JoinPoint?,
            logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            val result = getDeliveryStatusInfoBody(implementation, joinPoint)
            val gtManager: GTManager? = McDTelemetryManager.gtManager
            if (gtManager != null) {
                gtManager.logExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }

        @JvmStatic
        private fun getDisplayCaloriesBody(
            implementation: OrderModuleImplementation,
            product: CartProduct?,
            point: JoinPoint?
        ): Double {
            // The CartProduct overload. Kotlin picks it over the PriceCalorieViewModel overload by
            // the declared type of the argument, so a null argument needs an explicit type.
            return OrderHelperExtended.getDisplayCalories(product)
        }

        @JvmStatic
        private fun getDisplayCaloriesAdvice(
            implementation: OrderModuleImplementation,
            product: CartProduct?,
            point: JoinPoint?,
            logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            // The body returns a primitive Double. Conversions.doubleObject boxes it so it can go
            // to logExecution and be returned as Any?. For example, 250.0 comes back as a boxed
            // Double of 250.0.
            val result = Conversions.doubleObject(getDisplayCaloriesBody(implementation, product, joinPoint))
            val gtManager: GTManager? = McDTelemetryManager.gtManager
            if (gtManager != null) {
                gtManager.logExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }

        @JvmStatic
        private fun getDisplayCaloriesBody(
            implementation: OrderModuleImplementation,
            model: PriceCalorieViewModel?,
            point: JoinPoint?
        ): Double {
            return OrderHelperExtended.getDisplayCalories(model)
        }

        @JvmStatic
        private fun getDisplayCaloriesAdvice(
            implementation: OrderModuleImplementation,
            model: PriceCalorieViewModel?,
            point: JoinPoint?,
            logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            // Boxes the PriceCalorieViewModel result the same way as the CartProduct overload.
            val result = Conversions.doubleObject(getDisplayCaloriesBody(implementation, model, joinPoint))
            val gtManager: GTManager? = McDTelemetryManager.gtManager
            if (gtManager != null) {
                gtManager.logExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }

        @JvmStatic
        private fun getEnergyValueBody(
            implementation: OrderModuleImplementation,
            model: PriceCalorieViewModel?,
            listener: McDListener<*>?,
            point: JoinPoint?
        ) {
            // The energy value is not returned. It arrives through the listener, which
            // getEnergyValueForPDP is given.
            EnergyInfoHelper.getEnergyValueForPDP(model, listener)
        }

        @JvmStatic
        private fun getEnergyValueAdvice(
            implementation: OrderModuleImplementation,
            model: PriceCalorieViewModel?,
            listener: McDListener<*>?,
            point: JoinPoint?,
            logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            // The body returns Unit, so this advice logs null and returns null instead of a value.
            getEnergyValueBody(implementation, model, listener, joinPoint)
            val gtManager: GTManager? = McDTelemetryManager.gtManager
            if (gtManager != null) {
                gtManager.logExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        private fun getEyebrowTagForDealTypeBody(
            implementation: OrderModuleImplementation,
            info: OfferInfo?,
            context: Context,
            point: JoinPoint?
        ): String? {
            // A null OfferInfo yields an empty string, never null. Callers can display the tag
            // without a null check.
            val tag: String?
            if (info != null) {
                // All three checks are made before branching, so each is evaluated even when an
                // earlier one already decides the branch.
                val scanEnabledForDeal = DataSourceHelper.getDealModuleInteractor()
                    .isScanEnabledForDeal(info.shortDescription, info.fulfillmentTypes)
                val addToMobileOrderSupported = implementation.isAddToMobileOrderSupported(
                    info.shortDescription,
                    info.fulfillmentTypes
                )
                val shouldShowAddToDeliveryOrderForDeals = DataSourceHelper.getDealModuleInteractor()
                    .shouldShowAddToDeliveryOrderForDeals(info.fulfillmentTypes)
                // This branch is taken only for scan enabled, with delivery and mobile order both
                // off. For example, scan=true, delivery=false, mobile=false gives
                // scan_at_restaurant_only.
                tag = if (scanEnabledForDeal && !shouldShowAddToDeliveryOrderForDeals && !addToMobileOrderSupported) {
                    context.getString(R.string.scan_at_restaurant_only)
                } else if (addToMobileOrderSupported && !scanEnabledForDeal && !shouldShowAddToDeliveryOrderForDeals) {
                    context.getString(R.string.pick_up_only)
                } else {
                    // The tag for mixed or unrestricted deals comes from the deal module's own
                    // mapping of the fulfillment types.
                    DataSourceHelper.getDealModuleInteractor()
                        .getEyeBrowTagFromFulFillmentList(info.fulfillmentTypes, context)
                }
            } else {
                tag = ""
            }
            return tag
        }

        @JvmStatic
        private fun getEyebrowTagForDealTypeAdvice(
            implementation: OrderModuleImplementation,
            info: OfferInfo?,
            context: Context,
            point: JoinPoint?,
            logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            val result = getEyebrowTagForDealTypeBody(implementation, info, context, joinPoint)
            val gtManager: GTManager? = McDTelemetryManager.gtManager
            if (gtManager != null) {
                gtManager.logExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }

        @JvmStatic
        private fun getFinalSelectedIngredientOrderProductBody(
            implementation: OrderModuleImplementation,
            product: CartProduct?,
            point: JoinPoint?
        ): CartProduct? {
            // Returns whatever OrderHelper.getFinalSelectedIngredient gives for the product.
            return OrderHelper.getFinalSelectedIngredient(product)
        }

        @JvmStatic
        private fun getFinalSelectedIngredientOrderProductAdvice(
            implementation: OrderModuleImplementation,
            product: CartProduct?,
            point: JoinPoint?,
            logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            val result = getFinalSelectedIngredientOrderProductBody(implementation, product, joinPoint)
            val gtManager: GTManager? = McDTelemetryManager.gtManager
            if (gtManager != null) {
                gtManager.logExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }

        @JvmStatic
        private fun getFulfillmentSelectionViewModelBody(
            implementation: OrderModuleImplementation,
            fragment: Fragment,
            point: JoinPoint?
        ): FulfillmentSelection {
            // ViewModelProviders.of(fragment) scopes each view model to the fragment. Repeated
            // calls with the same fragment get the same instances, and their links are set again.
            val model = ViewModelProviders.of(fragment).get(DeliveryDealToBagViewModel::class.java)
            val pickupViewModel = ViewModelProviders.of(fragment).get(PickupRestaurantSelectionViewModel::class.java)
            // The delivery and pickup view models must be attached before the model is returned.
            // Callers use it as a FulfillmentSelection straight away.
            model.setDeliverySelectionViewModel(
                ViewModelProviders.of(fragment).get(DeliverySelectionViewModel::class.java)
            )
            model.setPickupRestaurantSelectionViewModel(pickupViewModel)
            // DeliveryDealToBagViewModel is the object returned as the FulfillmentSelection. The
            // two view models it links to stay reachable only through it and the fragment.
            return model
        }

        @JvmStatic
        private fun getFulfillmentSelectionViewModelAdvice(
            implementation: OrderModuleImplementation,
            fragment: Fragment,
            point: JoinPoint?,
            logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            val result = getFulfillmentSelectionViewModelBody(implementation, fragment, joinPoint)
            val gtManager: GTManager? = McDTelemetryManager.gtManager
            if (gtManager != null) {
                gtManager.logExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }

        @JvmStatic
        private fun getFulfillmentTypeBody(implementation: OrderModuleImplementation, point: JoinPoint?): String? {
            return DataSourceHelper.getDeliveryModuleInteractor().getFulfillmentType()
        }

        @JvmStatic
        private fun getFulfillmentTypeAdvice(
            implementation: OrderModuleImplementation,
            point: JoinPoint?,
            logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            val result = getFulfillmentTypeBody(implementation, joinPoint)
            val gtManager: GTManager? = McDTelemetryManager.gtManager
            if (gtManager != null) {
                gtManager.logExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }

        @JvmStatic
        private fun getListOfFoundationalCheckInOrdersBody(
            implementation: OrderModuleImplementation,
            point: JoinPoint?
        ): Single<*>? {
            // A new OrderDataSourceConnector is built on every call. The Single is returned
            // without subscribing, so no work starts here.
            return OrderDataSourceConnector().getListOfFoundationalCheckInOrders()
        }

        @JvmStatic
        private fun getListOfFoundationalCheckInOrdersAdvice(
            implementation: OrderModuleImplementation,
            point: JoinPoint?,
            logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            val result = getListOfFoundationalCheckInOrdersBody(implementation, joinPoint)
            val gtManager: GTManager? = McDTelemetryManager.gtManager
            if (gtManager != null) {
                gtManager.logExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }

        @JvmStatic
        private fun getLocalizedMessageBody(
            implementation: OrderModuleImplementation,
            e: McDException?,
            point: JoinPoint?
        ): String? {
            // The exception must not be null: the connector takes a non-null one. The
            // message text comes entirely from there.
            return OrderDataSourceConnector().getLocalizedMessage(e!!)
        }

        @JvmStatic
        private fun getLocalizedMessageAdvice(
            implementation: OrderModuleImplementation,
            e: McDException?,
            point: JoinPoint?,
            logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            val result = getLocalizedMessageBody(implementation, e, joinPoint)
            val gtManager: GTManager? = McDTelemetryManager.gtManager
            if (gtManager != null) {
                gtManager.logExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }

        @JvmStatic
        private fun getLocationNumberBody(
            implementation: OrderModuleImplementation,
            model: CheckInDataModel?,
            point: JoinPoint?
        ): String? {
            // The location number comes from FoundationalOrderManager using the given check-in
            // data. Null data is passed through as is.
            return FoundationalOrderManager.getOrderLocationNumberFromCheckInData(model)
        }

        @JvmStatic
        private fun getLocationNumberAdvice(
            implementation: OrderModuleImplementation,
            model: CheckInDataModel?,
            point: JoinPoint?,
            logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            val result = getLocationNumberBody(implementation, model, joinPoint)
            val gtManager: GTManager? = McDTelemetryManager.gtManager
            if (gtManager != null) {
                gtManager.logExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }

        @JvmStatic
        private fun getMarketCatalogBody(implementation: OrderModuleImplementation, point: JoinPoint?) {
            // Subscribes immediately, so the catalog request starts on this call. Results reach
            // the implementation only through MarketCatalogObserver.
            RestaurantMenuDataSourceImpl().getMarketCatalog().subscribe(MarketCatalogObserver(implementation))
        }

        @JvmStatic
        private fun getMarketCatalogAdvice(
            implementation: OrderModuleImplementation,
            point: JoinPoint?,
            logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            // The catalog result is not returned here, so telemetry records null for this call
            // even after the request has started.
            getMarketCatalogBody(implementation, joinPoint)
            val gtManager: GTManager? = McDTelemetryManager.gtManager
            if (gtManager != null) {
                gtManager.logExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        private fun getMenuCategoriesBody(
            implementation: OrderModuleImplementation,
            forceRefresh: Boolean,
            point: JoinPoint?
        ): Single<*>? {
            // forceRefresh goes straight through to getMenuCategories. The returned Single is not
            // subscribed here.
            return RestaurantMenuDataSourceImpl().getMenuCategories(forceRefresh)
        }

        @JvmStatic
        private fun getMenuCategoriesAdvice(
            implementation: OrderModuleImplementation,
            forceRefresh: Boolean,
            point: JoinPoint?,
            logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            val result = getMenuCategoriesBody(implementation, forceRefresh, joinPoint)
            val gtManager: GTManager? = McDTelemetryManager.gtManager
            if (gtManager != null) {
                gtManager.logExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }

        @JvmStatic
        private fun getMenuCategoryByIdBody(
            implementation: OrderModuleImplementation,
            categoryId: Int,
            point: JoinPoint?
        ): Single<*>? {
            // The category id goes through unchecked. Zero or negative ids reach the data source
            // unchanged.
            return RestaurantMenuDataSourceImpl().getMenuCategoryById(categoryId)
        }

        @JvmStatic
        private fun getMenuCategoryByIdAdvice(
            implementation: OrderModuleImplementation,
            categoryId: Int,
            point: JoinPoint?,
            logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            val result = getMenuCategoryByIdBody(implementation, categoryId, joinPoint)
            val gtManager: GTManager? = McDTelemetryManager.gtManager
            if (gtManager != null) {
                gtManager.logExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }

        @JvmStatic
        private fun getMenuTypesAsyncBody(implementation: OrderModuleImplementation, point: JoinPoint?): Single<*>? {
            // This takes the menu types from StoreHelper. getMenuTypes takes them from
            // RestaurantMenuDataSourceImpl, so the two calls are not interchangeable.
            return StoreHelper.getMenuTypesAsync()
        }

        @JvmStatic
        private fun getMenuTypesAsyncAdvice(
            implementation: OrderModuleImplementation,
            point: JoinPoint?,
            logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            val result = getMenuTypesAsyncBody(implementation, joinPoint)
            val gtManager: GTManager? = McDTelemetryManager.gtManager
            if (gtManager != null) {
                gtManager.logExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }

        @JvmStatic
        private fun getMenuTypesBody(implementation: OrderModuleImplementation, point: JoinPoint?): Single<*>? {
            return RestaurantMenuDataSourceImpl().getMenuTypes()
        }

        @JvmStatic
        private fun getMenuTypesAdvice(
            implementation: OrderModuleImplementation,
            point: JoinPoint?,
            logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            val result = getMenuTypesBody(implementation, joinPoint)
            val gtManager: GTManager? = McDTelemetryManager.gtManager
            if (gtManager != null) {
                gtManager.logExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }

        @JvmStatic
        private fun getNearestRestaurantCatalogBody(
            implementation: OrderModuleImplementation,
            restaurant: Restaurant,
            point: JoinPoint?
        ): Single<*>? {
            // The outage product codes and the offer bucket list are both read from the same
            // restaurant as its id. This keeps the catalog request consistent with that one
            // restaurant.
            return RestaurantMenuDataSourceImpl()
                .getRestaurantCatalog(
                    restaurant.id,
                    true,
                    StoreOutageProductsHelper.getOutageProductCodes(restaurant),
                    AppCoreUtils.getOfferBucketList(restaurant)
                )
        }

        @JvmStatic
        private fun getNearestRestaurantCatalogAdvice(
            implementation: OrderModuleImplementation,
            restaurant: Restaurant,
            point: JoinPoint?,
            logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            val result = getNearestRestaurantCatalogBody(implementation, restaurant, joinPoint)
            val gtManager: GTManager? = McDTelemetryManager.gtManager
            if (gtManager != null) {
                gtManager.logExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }

        @JvmStatic
        private fun getOfferIdBody(implementation: OrderModuleImplementation, isDelivery: Boolean, point: JoinPoint?): Long {
            // isDelivery picks which current order's offer id is read.
            return OrderHelperExtended.getCurrentOrderOfferId(isDelivery)
        }

        @JvmStatic
        private fun getOfferIdAdvice(
            implementation: OrderModuleImplementation,
            isDelivery: Boolean,
            point: JoinPoint?,
            logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            // Boxes the primitive Long offer id with Conversions.longObject for logging and for
            // the Any? return.
            val result = Conversions.longObject(getOfferIdBody(implementation, isDelivery, joinPoint))
            val gtManager: GTManager? = McDTelemetryManager.gtManager
            if (gtManager != null) {
                gtManager.logExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }

        @JvmStatic
        private fun getOperationModeBody(implementation: OrderModuleImplementation, point: JoinPoint?): Int {
            // Returns the operation mode from OrderHelperExtended as a plain Int.
            return OrderHelperExtended.getOperationMode()
        }

        // Each advice runs its woven body and reports the result to the telemetry manager, if one is set.
        @JvmStatic
        private fun `getTotalEnergyFromOrder_aroundBody83$advice`(implementation: OrderModuleImplementation,
                order: Order?, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            // Boxes the Int so it can be returned as Any? and handed to the logger as an object.
            val result: Any? = Conversions.intObject(getTotalEnergyFromOrder_aroundBody82(implementation, order, joinPoint))
            // The manager is read on every call, so telemetry can be switched on or off at
            // runtime. When it is null the result is still returned unchanged.
            val manager: GTManager? = McDTelemetryManager.Companion.gtManager
            if (manager != null) {
                // Logging happens only after the body returns. If the body throws, the exception
                // propagates and nothing is logged for that call.
                manager.logMethodExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }

        @JvmStatic
        private fun getTotalValue_aroundBody356(implementation: OrderModuleImplementation,
                cartProduct: CartProduct?, orderOfferProduct: OrderOfferProduct?, point: JoinPoint?): Double {
            // The third argument is always false from this path. The helper's Double is returned
            // without rounding.
            return OrderHelperExtended.getTotalValue(cartProduct, orderOfferProduct, false)
        }

        @JvmStatic
        private fun `getTotalValue_aroundBody357$advice`(implementation: OrderModuleImplementation,
                cartProduct: CartProduct?, orderOfferProduct: OrderOfferProduct?, point: JoinPoint?, logging: AspectLogging?,
                joinPoint: ProceedingJoinPoint): Any? {
            // Boxes the Double for the same reason: the advice returns and logs an object, not a
            // primitive.
            val result: Any? = Conversions.doubleObject(getTotalValue_aroundBody356(implementation, cartProduct, orderOfferProduct, joinPoint))
            val manager: GTManager? = McDTelemetryManager.Companion.gtManager
            if (manager != null) {
                manager.logMethodExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }

        @JvmStatic
        private fun getTotalizeExceptionMessage_aroundBody94(implementation: OrderModuleImplementation,
                point: JoinPoint?): String? {
            // No arguments are passed, so the message depends only on state the helper holds.
            return OrderHelper.getTotalizeExceptionMessage()
        }

        @JvmStatic
        private fun `getTotalizeExceptionMessage_aroundBody95$advice`(implementation: OrderModuleImplementation,
                point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            // The message is already a reference type and may be null, so it is logged and
            // returned without conversion.
            val message: String? = getTotalizeExceptionMessage_aroundBody94(implementation, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.gtManager
            if (manager != null) {
                manager.logMethodExecution(joinPoint, 0L, 0L, message)
            }
            return message
        }

        @JvmStatic
        private fun getWeekOpeningHourServices_aroundBody296(implementation: OrderModuleImplementation,
                selectedStore: Restaurant?, point: JoinPoint?): List<*>? {
            // The helper takes a non-null store; a null one throws here.
            return StoreHelper.getWeekOpeningHourServices(selectedStore!!)
        }

        @JvmStatic
        private fun `getWeekOpeningHourServices_aroundBody297$advice`(implementation: OrderModuleImplementation,
                selectedStore: Restaurant?, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            // The list is logged and returned as the same reference the helper gave, with no copy
            // made here.
            val services: List<*>? = getWeekOpeningHourServices_aroundBody296(implementation, selectedStore, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.gtManager
            if (manager != null) {
                manager.logMethodExecution(joinPoint, 0L, 0L, services)
            }
            return services
        }

        @JvmStatic
        private fun handleDeliveryCheckedOutOrderResponse_aroundBody428(implementation: OrderModuleImplementation,
                activity: McDBaseActivity?, cart: Cart?, e: McDException?, point: JoinPoint?) {
            CheckInFlowHelper.handleDeliveryCheckedOutOrderResponse(activity, cart, e)
        }

        @JvmStatic
        private fun `handleDeliveryCheckedOutOrderResponse_aroundBody429$advice`(implementation: OrderModuleImplementation,
                activity: McDBaseActivity?, cart: Cart?, e: McDException?, point: JoinPoint?, logging: AspectLogging?,
                joinPoint: ProceedingJoinPoint): Any? {
            // The body returns nothing. The advice therefore logs null and returns null to fit the
            // around-advice return type.
            handleDeliveryCheckedOutOrderResponse_aroundBody428(implementation, activity, cart, e, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.gtManager
            if (manager != null) {
                // Always logs null, since the body has no return value to report.
                manager.logMethodExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        private fun handleDeliveryDisabledProducts_aroundBody154(implementation: OrderModuleImplementation,
                point: JoinPoint?): Boolean {
            // True only when the POD type equals 1 exactly. Every other value gives false.
            return implementation.getCurrentPODType() == 1
        }

        @JvmStatic
        private fun `handleDeliveryDisabledProducts_aroundBody155$advice`(implementation: OrderModuleImplementation,
                point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            // Boxes the Boolean so it can be logged and returned as an object.
            val result: Any? = Conversions.booleanObject(handleDeliveryDisabledProducts_aroundBody154(implementation, joinPoint))
            val manager: GTManager? = McDTelemetryManager.Companion.gtManager
            if (manager != null) {
                manager.logMethodExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }

        @JvmStatic
        private fun handleROACancellationReleaseErrorResponse_aroundBody430(implementation: OrderModuleImplementation,
                activity: Activity?, e: McDException?, point: JoinPoint?) {
            ROACancellationHelper.handleROACancellationReleaseErrorResponse(activity, e)
        }

        @JvmStatic
        private fun `handleROACancellationReleaseErrorResponse_aroundBody431$advice`(implementation: OrderModuleImplementation,
                activity: Activity?, e: McDException?, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            // Same pattern as the other void bodies: the handler runs first, then null is logged
            // and returned.
            handleROACancellationReleaseErrorResponse_aroundBody430(implementation, activity, e, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.gtManager
            if (manager != null) {
                manager.logMethodExecution(joinPoint, 0L, 0L, null)
            }
            // The return value is always null.
            return null
        }

        @JvmStatic
        private fun handleROAFulfillmentChangeErrorResponse_aroundBody432(implementation: OrderModuleImplementation,
                activity: Activity?, e: McDException?, point: JoinPoint?) {
            // Delegates to the same helper as the cancellation-release path, so both error
            // responses are handled identically.
            ROACancellationHelper.handleROACancellationReleaseErrorResponse(activity, e)
        }

        @JvmStatic
        private fun `handleROAFulfillmentChangeErrorResponse_aroundBody433$advice`(implementation: OrderModuleImplementation,
                activity: Activity?, e: McDException?, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            handleROAFulfillmentChangeErrorResponse_aroundBody432(implementation, activity, e, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.gtManager
            if (manager != null) {
                manager.logMethodExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        private fun hasRecentOrders_aroundBody236(implementation: OrderModuleImplementation, point: JoinPoint?): Single<*>? {
            // A new connector is built on every call. The Single is returned as is, so the logger
            // records the stream object, not the orders it later emits.
            return OrderDataSourceConnector().hasRecentOrders()
        }

        @JvmStatic
        private fun `hasRecentOrders_aroundBody237$advice`(implementation: OrderModuleImplementation,
                point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            // Logging here happens before anyone subscribes, so it says nothing about whether
            // recent orders exist.
            val single: Single<*>? = hasRecentOrders_aroundBody236(implementation, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.gtManager
            if (manager != null) {
                manager.logMethodExecution(joinPoint, 0L, 0L, single)
            }
            return single
        }

        @JvmStatic
        private fun hasValidQuantity_aroundBody400(implementation: OrderModuleImplementation,
                point: JoinPoint?): Boolean {
            // The check is strict, so a bag count equal to the maximum already fails. With a
            // maximum of 10, a count of 9 gives true and a count of 10 gives false. A missing cart
            // info or bag count is treated as 0, which passes whenever the maximum is above 0. A
            // maximum of 0 or below makes this false for every cart.
            val maxQuantity = OrderHelper.getMaxBasketQuantity()
            // Reads the shared cart view model singleton, so the result reflects the cart at the
            // moment of the call.
            val quantity = CartViewModel.getInstance().cartInfo?.totalBagCount ?: 0
            return quantity < maxQuantity
        }

        @JvmStatic
        private fun `hasValidQuantity_aroundBody401$advice`(implementation: OrderModuleImplementation,
                point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            // Boxed result, logged only after the quantity comparison finishes.
            val result: Any? = Conversions.booleanObject(hasValidQuantity_aroundBody400(implementation, joinPoint))
            val manager: GTManager? = McDTelemetryManager.Companion.gtManager
            if (manager != null) {
                manager.logMethodExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }

        @JvmStatic
        private fun isAddToMobileOrderSupported_aroundBody448(implementation: OrderModuleImplementation,
                storeId: String?, serviceId: List<String>?, point: JoinPoint?): Boolean {
            // Both deal-interactor calls run before the check, so hideAddToMobileOrderIfNeeded is
            // called even when mobile ordering is unsupported. Only
            // isPickupFulfillmentTypeSatisfied is skipped by short-circuit, and it runs only once
            // the first two conditions pass.
            val mobileOrderingSupported = DataSourceHelper.getDealModuleInteractor().isMobileOrderingSupported()
            val hideAddToMobileOrder = DataSourceHelper.getDealModuleInteractor().hideAddToMobileOrderIfNeeded(storeId)
            return mobileOrderingSupported && !hideAddToMobileOrder
                    && implementation.isPickupFulfillmentTypeSatisfied(serviceId)
        }

        @JvmStatic
        private fun `isAddToMobileOrderSupported_aroundBody449$advice`(implementation: OrderModuleImplementation,
                storeId: String?, serviceId: List<String>?, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            // Boxed result of the three-way check. Logging sees only the final answer, not which
            // condition failed.
            val result: Any? = Conversions.booleanObject(isAddToMobileOrderSupported_aroundBody448(implementation, storeId, serviceId, joinPoint))
            val manager: GTManager? = McDTelemetryManager.Companion.gtManager
            if (manager != null) {
                manager.logMethodExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }

        @JvmStatic
        private fun isAllProductsOutage_aroundBody388(implementation: OrderModuleImplementation, outageProducts: List<Product>?,
                point: JoinPoint?): Boolean {
            // A null or empty list returns false, so "all products out" is never reported for no
            // products. The scan only ever receives a non-empty list.
            if (ListUtils.isEmpty(outageProducts)) {
                return false
            } else {
                return implementation.scanThroughProductsForOutage(outageProducts!!)
            }
        }

        @JvmStatic
        private fun `isAllProductsOutage_aroundBody389$advice`(implementation: OrderModuleImplementation,
                outageProducts: List<Product>?, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            // Boxed result. An empty or null input is logged as false.
            val result: Any? = Conversions.booleanObject(isAllProductsOutage_aroundBody388(implementation, outageProducts, joinPoint))
            val manager: GTManager? = McDTelemetryManager.Companion.gtManager
            if (manager != null) {
                manager.logMethodExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }

        @JvmStatic
        private fun isAlreadyShownHalfScreenYourLocationScreen_aroundBody342(implementation: OrderModuleImplementation,
                point: JoinPoint?): Boolean {
            return OrderHelperExtended.isAlreadyShownHalfScreenYourLocationScreen()
        }

        @JvmStatic
        private fun `isAlreadyShownHalfScreenYourLocationScreen_aroundBody343$advice`(implementation: OrderModuleImplementation,
                point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            val result: Any? = Conversions.booleanObject(isAlreadyShownHalfScreenYourLocationScreen_aroundBody342(implementation, joinPoint))
            val manager: GTManager? = McDTelemetryManager.Companion.gtManager
            if (manager != null) {
                manager.logMethodExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }

        @JvmStatic
        private fun isBagOrNoBag_aroundBody132(implementation: OrderModuleImplementation, cartProductId: Long,
                appConfiguration: AppConfiguration?, point: JoinPoint?): Boolean? {
            // The result may be null, so callers must tell null apart from false.
            return BagFeeUtils.isBagNoBagProduct(cartProductId, appConfiguration)
        }

        @JvmStatic
        private fun `isBagOrNoBag_aroundBody133$advice`(implementation: OrderModuleImplementation, cartProductId: Long,
                appConfiguration: AppConfiguration?, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            // The helper returns a nullable Boolean, so no boxing step is needed. A null result is
            // logged and returned as null rather than as false.
            val bagOrNoBag: Boolean? = isBagOrNoBag_aroundBody132(implementation, cartProductId, appConfiguration, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.gtManager
            if (manager != null) {
                manager.logMethodExecution(joinPoint, 0L, 0L, bagOrNoBag)
            }
            return bagOrNoBag
        }

        @JvmStatic
        private fun isBogoDeal_aroundBody136(implementation: OrderModuleImplementation, offers: List<*>?,
                point: JoinPoint?): Boolean {
            // A fresh validator is created per call, so no state carries over between checks.
            return BogoOfferValidatorImpl().isBOGODeal(offers)
        }

        @JvmStatic
        private fun `isBogoDeal_aroundBody137$advice`(implementation: OrderModuleImplementation, offers: List<*>?,
                point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            val result: Any? = Conversions.booleanObject(isBogoDeal_aroundBody136(implementation, offers, joinPoint))
            val manager: GTManager? = McDTelemetryManager.Companion.gtManager
            if (manager != null) {
                manager.logMethodExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }

        @JvmStatic
        private fun isBogoOffer_aroundBody140(implementation: OrderModuleImplementation, modifiers: List<*>?,
                point: JoinPoint?): Boolean {
            // A fresh validator per call, as with the deal check. The list passed in is the
            // modifiers, not the offers.
            return BogoOfferValidatorImpl().isBogoOffer(modifiers)
        }

        @JvmStatic
        private fun `isBogoOffer_aroundBody141$advice`(implementation: OrderModuleImplementation, modifiers: List<*>?,
                point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            val result: Any? = Conversions.booleanObject(isBogoOffer_aroundBody140(implementation, modifiers, joinPoint))
            val manager: GTManager? = McDTelemetryManager.Companion.gtManager
            if (manager != null) {
                manager.logMethodExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }

        @JvmStatic
        private fun isBogoOffers_aroundBody138(implementation: OrderModuleImplementation, offers: List<*>?,
                point: JoinPoint?): Boolean {
            // A fresh validator per call. This delegates to the plural offers check, which is
            // separate from isBOGODeal even though both take the offers list.
            return BogoOfferValidatorImpl().isBogoOffers(offers)
        }

        @JvmStatic
        private fun `isBogoOffers_aroundBody139$advice`(implementation: OrderModuleImplementation, offers: List<*>?,
                point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            val result: Any? = Conversions.booleanObject(isBogoOffers_aroundBody138(implementation, offers, joinPoint))
            val manager: GTManager? = McDTelemetryManager.Companion.gtManager
            if (manager != null) {
                manager.logMethodExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }

        @JvmStatic
        private fun isCartPendingForCheckInAvailable_aroundBody10(implementation: OrderModuleImplementation,
                point: JoinPoint?): Boolean {
            return OrderHelper.isCartOrderPendingForCheckInAvailable()
        }

        @JvmStatic
        private fun `isCartPendingForCheckInAvailable_aroundBody11$advice`(implementation: OrderModuleImplementation,
                point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            // Boxed result of the pending check-in lookup.
            val result: Any? = Conversions.booleanObject(isCartPendingForCheckInAvailable_aroundBody10(implementation, joinPoint))
            val manager: GTManager? = McDTelemetryManager.Companion.gtManager
            if (manager != null) {
                manager.logMethodExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }

        @JvmStatic
        private fun isCategoryExclusionEnabled_aroundBody404(implementation: OrderModuleImplementation,
                point: JoinPoint?): Boolean {
            // The answer comes from the delivery interactor looked up on each call, not from a
            // value cached here.
            return DataSourceHelper.getDeliveryModuleInteractor().isCategoryExclusionEnabled()
        }

        @JvmStatic
        private fun `isCategoryExclusionEnabled_aroundBody405$advice`(implementation: OrderModuleImplementation,
                point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            val result: Any? = Conversions.booleanObject(isCategoryExclusionEnabled_aroundBody404(implementation, joinPoint))
            val manager: GTManager? = McDTelemetryManager.Companion.gtManager
            if (manager != null) {
                manager.logMethodExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }

        @JvmStatic
        private fun isDeliverEnabled_aroundBody260(implementation: OrderModuleImplementation,
                point: JoinPoint?): Boolean {
            return DataSourceHelper.getDeliveryModuleInteractor().isDeliverEnabled()
        }

        @JvmStatic
        private fun `isDeliverEnabled_aroundBody261$advice`(implementation: OrderModuleImplementation,
                point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            val result: Any? = Conversions.booleanObject(isDeliverEnabled_aroundBody260(implementation, joinPoint))
            val manager: GTManager? = McDTelemetryManager.Companion.gtManager
            if (manager != null) {
                manager.logMethodExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }

        @JvmStatic
        private fun isDeliveryOrderAvailableAndNotExpired_aroundBody270(implementation: OrderModuleImplementation,
                point: JoinPoint?): Boolean {
            // As above, expiry is evaluated by the delivery interactor at call time.
            return DataSourceHelper.getDeliveryModuleInteractor().isDeliveryOrderAvailableAndNotExpired()
        }

        @JvmStatic
        private fun `isDeliveryOrderAvailableAndNotExpired_aroundBody271$advice`(implementation: OrderModuleImplementation,
                point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            val result: Any? = Conversions.booleanObject(isDeliveryOrderAvailableAndNotExpired_aroundBody270(implementation, joinPoint))
            val manager: GTManager? = McDTelemetryManager.Companion.gtManager
            if (manager != null) {
                manager.logMethodExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }

        @JvmStatic
        private fun isDeliveryOrderCheckedOut_aroundBody392(implementation: OrderModuleImplementation,
                point: JoinPoint?): Boolean {
            // Returns the helper's value directly.
            return OrderHelperExtended.isOrderPickUp()
        }

        @JvmStatic
        private fun `isDeliveryOrderCheckedOut_aroundBody393$advice`(implementation: OrderModuleImplementation,
                point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            val result: Any? = Conversions.booleanObject(isDeliveryOrderCheckedOut_aroundBody392(implementation, joinPoint))
            val manager: GTManager? = McDTelemetryManager.Companion.gtManager
            if (manager != null) {
                manager.logMethodExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }

        @JvmStatic
        private fun isDuplicateProduct_aroundBody338(implementation: OrderModuleImplementation,
                previousCartProduct: CartProduct?, modifiedCartProduct: CartProduct?, point: JoinPoint?): Boolean {
            // A new connector per call. Argument order matters: the previous product comes first,
            // the modified one second.
            return OrderDataSourceConnector().isDuplicateProduct(previousCartProduct!!, modifiedCartProduct!!)
        }

        @JvmStatic
        private fun `isDuplicateProduct_aroundBody339$advice`(implementation: OrderModuleImplementation,
                previousCartProduct: CartProduct?, modifiedCartProduct: CartProduct?, point: JoinPoint?, logging: AspectLogging?,
                joinPoint: ProceedingJoinPoint): Any? {
            val result: Any? = Conversions.booleanObject(isDuplicateProduct_aroundBody338(implementation, previousCartProduct, modifiedCartProduct, joinPoint))
            val manager: GTManager? = McDTelemetryManager.Companion.gtManager
            if (manager != null) {
                manager.logMethodExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }

        @JvmStatic
        private fun isFoundationalCheckIn_aroundBody8(implementation: OrderModuleImplementation,
                point: JoinPoint?): Boolean {
            // Returns the helper's value directly, with nothing else around it.
            return OrderHelperExtended.isFoundationalCheckIn()
        }

        @JvmStatic
        private fun `isFoundationalCheckIn_aroundBody9$advice`(implementation: OrderModuleImplementation,
                point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            val result: Any? = Conversions.booleanObject(isFoundationalCheckIn_aroundBody8(implementation, joinPoint))
            val manager: GTManager? = McDTelemetryManager.Companion.gtManager
            if (manager != null) {
                manager.logMethodExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }

        @JvmStatic
        private fun isFulfillmentTypeDelivery_aroundBody240(implementation: OrderModuleImplementation,
                point: JoinPoint?): Boolean {
            // Looked up from the delivery interactor on every call, so it follows any fulfillment
            // change made between calls.
            return DataSourceHelper.getDeliveryModuleInteractor().isFulfillmentTypeDelivery()
        }

        @JvmStatic
        private fun `isFulfillmentTypeDelivery_aroundBody241$advice`(implementation: OrderModuleImplementation,
                point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            val result: Any? = Conversions.booleanObject(isFulfillmentTypeDelivery_aroundBody240(implementation, joinPoint))
            val manager: GTManager? = McDTelemetryManager.Companion.gtManager
            if (manager != null) {
                manager.logMethodExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }

        @JvmStatic
        private fun isLocationPermissionEnabled_aroundBody226(implementation: OrderModuleImplementation,
                context: Context?, point: JoinPoint?): Boolean {
            // The location helper takes a non-null context; a null one throws here.
            return LocationUtil.hasLocationPermission(context!!)
        }

        /**
         * Both static parts are shared by every instance and must be assigned before launchOrder
         * or isPickupFulfillmentTypeSatisfied runs; reading a lateinit property before assignment
         * throws UninitializedPropertyAccessException.
         */
        private lateinit var pickupFulfillmentJoinPoint : JoinPoint.StaticPart

        private lateinit var launchOrderJoinPoint : JoinPoint.StaticPart

        /**
         * Body for the launch overload that takes a Boolean animation flag.
         */
        @JvmStatic
        private fun launch_aroundBody0(
            implementation: OrderModuleImplementation,
            page: String,
            intent: Intent,
            context: Context,
            requestCode: Int,
            activityAnimation: Boolean,
            point: JoinPoint,
        ) {
            // Page names match exactly and case-sensitively; any name not listed here, including
            // an empty string, is passed on to launchOrder with the same arguments.
            when (page) {
                "DATA_CONSENT" ->
                    {
                        // DATA_CONSENT is the only page in this overload whose target depends on a
                        // runtime flag: with flex delivery enabled it goes to the flex screen
                        // instead of DataConsentActivity.
                        if (DataSourceHelper.getOneApDeliveryModuleInteractor().isOneAppFlexDeliverEnabled()) {
                            implementation.launchFlexActivity(context, intent, activityAnimation, requestCode)
                        } else {
                            implementation.launchActivity(context, intent, activityAnimation, requestCode, DataConsentActivity::class.java)
                        }
                    }
                "NOT_HERE_YET" ->
                    implementation.launchActivity(context, intent, activityAnimation, requestCode, NotHereYetActivity::class.java)
                "ORDER_SENT" ->
                    implementation.launchActivity(context, intent, activityAnimation, requestCode, OrderSentActivity::class.java)
                "ORDER_RECEIPT" ->
                    implementation.launchActivity(context, intent, activityAnimation, requestCode, OrderReceiptActivity::class.java)
                "ORDER_NEED_HELP_CENTER" ->
                    implementation.launchActivity(context, intent, activityAnimation, requestCode, OrderSentHelpCenterActivity::class.java)
                "ORDER_PRODUCT_DETAILS" ->
                    implementation.launchActivity(
                        context,
                        intent,
                        requestCode,
                        OrderProductDetailsActivity::class.java,
                        AppCoreConstants.AnimationType.ENTER_SLIDE_UP_BOTTOM_EXIT_FADE_OUT
                    )
                "ROA_ORDER_CONFIRMATION" ->
                    implementation.launchActivity(context, intent, activityAnimation, requestCode, OrderConfirmationActivity::class.java)
                "FOE_ERROR_STATE" ->
                    implementation.launchActivity(context, intent, activityAnimation, requestCode, FoeErrorStateActivity::class.java)
                "SHARE_LOCATION" ->
                    implementation.launchActivity(context, intent, activityAnimation, requestCode, ShareLocationActivity::class.java)
                else -> implementation.launchOrder(page, intent, context, requestCode, activityAnimation)
            }
        }

        /**
         * Advice for the Boolean launch overload; the join point passed in is the one forwarded to
         * the body and the one recorded.
         */
        @JvmStatic
        private fun `launch_aroundBody1$advice`(
            implementation: OrderModuleImplementation,
            page: String,
            intent: Intent,
            context: Context,
            requestCode: Int,
            activityAnimation: Boolean,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint,
        ): Any? {
            // The original call runs first and telemetry is recorded only after it returns; if the
            // launch throws, nothing is recorded and the exception propagates out of the advice.
            launch_aroundBody0(implementation, page, intent, context, requestCode, activityAnimation, joinPoint)
            // The telemetry manager can be absent, in which case the call still runs and recording
            // is skipped.
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                // Both timing arguments are passed as 0, so this record carries no duration; with
                // no return value, null is sent as the result.
                manager.recordJoinPoint(joinPoint, 0L, 0L, null)
            }
            // The wrapped method returns nothing, so the advice always hands back null.
            return null
        }

        /**
         * Body for the launch overload that takes an AnimationType.
         */
        @JvmStatic
        private fun launch_aroundBody4(
            implementation: OrderModuleImplementation,
            page: String,
            intent: Intent,
            context: Context,
            requestCode: Int,
            activityAnimation: AppCoreConstants.AnimationType,
            point: JoinPoint,
        ) {
            // This overload takes an explicit animation type and covers a different set of pages
            // than the Boolean one: ORDER_SENT, FOE_ERROR_STATE, SHARE_LOCATION and
            // ROA_ORDER_CONFIRMATION are not listed, so they reach launchOrder here.
            when (page) {
                "DATA_CONSENT" ->
                    implementation.launchActivity(context, intent, requestCode, DataConsentActivity::class.java, activityAnimation)
                "NOT_HERE_YET" ->
                    implementation.launchActivity(context, intent, requestCode, NotHereYetActivity::class.java, activityAnimation)
                "ORDER_RECEIPT" ->
                    implementation.launchActivity(context, intent, requestCode, OrderReceiptActivity::class.java, activityAnimation)
                "LEARN_MORE" ->
                    implementation.launchActivity(context, intent, requestCode, LearnMoreFTUActivity::class.java, activityAnimation)
                "FULFILLMENT_SELECTOR" ->
                    implementation.launchActivity(context, intent, requestCode, FulFillmentSelectorActivityV2::class.java, activityAnimation)
                "ROA_ORDER_CANCELLATION" ->
                    implementation.launchActivity(context, intent, requestCode, OrderCancellationActivity::class.java, activityAnimation)
                "ORDER_PRODUCT_DETAILS" ->
                    implementation.launchActivity(context, intent, requestCode, OrderProductDetailsActivity::class.java, activityAnimation)
                "INTERMEDIATE_ANIMATION" ->
                    implementation.launchActivity(context, intent, requestCode, ROAIntermediateAnimationActivity::class.java, activityAnimation)
                "TRACK_AND_TRACE" ->
                    implementation.launchActivity(context, intent, requestCode, TrackAndTraceActivity::class.java, activityAnimation)
                "ORDER_NEED_HELP_CENTER" ->
                    implementation.launchActivity(context, intent, requestCode, OrderSentHelpCenterActivity::class.java, activityAnimation)
                else -> implementation.launchOrder(page, intent, context, requestCode, activityAnimation)
            }
        }

        /**
         * Advice for the AnimationType launch overload, with the same run-then-record order as the
         * Boolean one.
         */
        @JvmStatic
        private fun `launch_aroundBody5$advice`(
            implementation: OrderModuleImplementation,
            page: String,
            intent: Intent,
            context: Context,
            requestCode: Int,
            activityAnimation: AppCoreConstants.AnimationType,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint,
        ): Any? {
            // The body runs before recording, so a failing launch leaves no telemetry entry.
            launch_aroundBody4(implementation, page, intent, context, requestCode, activityAnimation, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.recordJoinPoint(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        private fun lightFilterProducts_aroundBody310(
            implementation: OrderModuleImplementation,
            productList: List<LightProduct>?,
            point: JoinPoint,
        ): List<LightProduct>? {
            // Null input is forwarded as is, so null handling is up to OrderHelper.
            return OrderHelper.lightFilterProducts(productList)
        }

        @JvmStatic
        private fun `lightFilterProducts_aroundBody311$advice`(
            implementation: OrderModuleImplementation,
            productList: List<LightProduct>?,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint,
        ): Any? {
            // The filtered list, possibly null, is recorded and then returned to the caller
            // unchanged.
            val returnValue = lightFilterProducts_aroundBody310(implementation, productList, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.recordJoinPoint(joinPoint, 0L, 0L, returnValue)
            }
            return returnValue
        }

        @JvmStatic
        private fun openOrderExists_aroundBody160(
            implementation: OrderModuleImplementation,
            point: JoinPoint,
        ): Boolean {
            // Only a cart status of exactly 3 counts as an open order; every other value,
            // including negative or unknown codes, yields false.
            return implementation.getCartStatus() == 3
        }

        @JvmStatic
        private fun `openOrderExists_aroundBody161$advice`(
            implementation: OrderModuleImplementation,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint,
        ): Any? {
            // The advice returns Any?, so the Boolean result is boxed here before being recorded
            // and passed back to the caller.
            val returnValue: Any? = Conversions.booleanObject(openOrderExists_aroundBody160(implementation, joinPoint))
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.recordJoinPoint(joinPoint, 0L, 0L, returnValue)
            }
            return returnValue
        }

        @JvmStatic
        private fun performOrderStatusSuccessAction_aroundBody178(
            implementation: OrderModuleImplementation,
            orderStatus: OrderStatus?,
            point: JoinPoint,
        ) {
            // A null status is passed through unchanged to the helper.
            OrderHelperExtended.orderStatusSuccessAction(orderStatus)
        }

        @JvmStatic
        private fun `performOrderStatusSuccessAction_aroundBody179$advice`(
            implementation: OrderModuleImplementation,
            orderStatus: OrderStatus?,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint,
        ): Any? {
            performOrderStatusSuccessAction_aroundBody178(implementation, orderStatus, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.recordJoinPoint(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        private fun performTelemetryForStorClosePopup_aroundBody348(
            implementation: OrderModuleImplementation,
            restaurant: Restaurant?,
            location: String?,
            point: JoinPoint,
        ) {
            // Restaurant and location may both be null and are forwarded without checks.
            OrderHelperExtended.performTelemetryForStorClosePopup(restaurant, location)
        }

        @JvmStatic
        private fun `performTelemetryForStorClosePopup_aroundBody349$advice`(
            implementation: OrderModuleImplementation,
            restaurant: Restaurant?,
            location: String?,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint,
        ): Any? {
            performTelemetryForStorClosePopup_aroundBody348(implementation, restaurant, location, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.recordJoinPoint(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        private fun persistDeliveryStatusInfo_aroundBody264(
            implementation: OrderModuleImplementation,
            pendingStatusInfo: DeliveryStatusInfo?,
            point: JoinPoint,
        ) {
            // Persisting is delegated to the delivery module interactor; a null info object is
            // forwarded as is.
            DataSourceHelper.getDeliveryModuleInteractor().persistDeliveryStatusInfo(pendingStatusInfo)
        }

        @JvmStatic
        private fun `persistDeliveryStatusInfo_aroundBody265$advice`(
            implementation: OrderModuleImplementation,
            pendingStatusInfo: DeliveryStatusInfo?,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint,
        ): Any? {
            persistDeliveryStatusInfo_aroundBody264(implementation, pendingStatusInfo, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.recordJoinPoint(joinPoint, 0L, 0L, null)
            }
            return null
        }

        /**
         * The feature-switch argument is an Int rather than a Boolean and is forwarded unchanged
         * to the connector.
         */
        @JvmStatic
        private fun placeOrder_aroundBody198(
            implementation: OrderModuleImplementation,
            orderRequestInfo: OrderRequestInfo?,
            isRisksPerDeliveryFeatureSwitchEnabled: Int,
            orderRequestID: String?,
            point: JoinPoint,
        ): Single<*>? {
            // A new connector is created on every call, so no state is carried between orders
            // through it.
            return OrderDataSourceConnector().placeOrder(orderRequestInfo!!, isRisksPerDeliveryFeatureSwitchEnabled, orderRequestID!!)
        }

        @JvmStatic
        private fun `placeOrder_aroundBody199$advice`(
            implementation: OrderModuleImplementation,
            orderRequestInfo: OrderRequestInfo?,
            isRisksPerDeliveryFeatureSwitchEnabled: Int,
            orderRequestID: String?,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint,
        ): Any? {
            // Only the Single is built here; telemetry below records the Single itself, not the
            // outcome of placing the order, and it is recorded before any subscriber sees a
            // result.
            val single = placeOrder_aroundBody198(
                implementation,
                orderRequestInfo,
                isRisksPerDeliveryFeatureSwitchEnabled,
                orderRequestID,
                joinPoint
            )
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.recordJoinPoint(joinPoint, 0L, 0L, single)
            }
            return single
        }

        @JvmStatic
        private fun pollForAttendedOrderStatus_aroundBody118(
            implementation: OrderModuleImplementation,
            point: JoinPoint,
        ): Single<*>? {
            return OrderHelperExtended.pollForAttendedOrderStatus()
        }

        @JvmStatic
        private fun `pollForAttendedOrderStatus_aroundBody119$advice`(
            implementation: OrderModuleImplementation,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint,
        ): Any? {
            // The returned Single is recorded and returned as is; the polling itself runs only
            // when the caller subscribes.
            val single = pollForAttendedOrderStatus_aroundBody118(implementation, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.recordJoinPoint(joinPoint, 0L, 0L, single)
            }
            return single
        }

        @JvmStatic
        private fun reOrder_aroundBody206(
            implementation: OrderModuleImplementation,
            recentOrder: RecentOrder?,
            mcdListener: McDListener<*>?,
            point: JoinPoint,
        ): Single<*>? {
            return OrderDataSourceConnector().reOrder(recentOrder!!, mcdListener!!)
        }

        @JvmStatic
        private fun `reOrder_aroundBody207$advice`(
            implementation: OrderModuleImplementation,
            recentOrder: RecentOrder?,
            mcdListener: McDListener<*>?,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint,
        ): Any? {
            // As with placeOrder, the recorded value is the Single, and the listener is handed to
            // the connector rather than being notified here.
            val single = reOrder_aroundBody206(implementation, recentOrder, mcdListener, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.recordJoinPoint(joinPoint, 0L, 0L, single)
            }
            return single
        }

        @JvmStatic
        private fun removeBagOrNoBagFromCustomerOrderProduct_aroundBody64(
            implementation: OrderModuleImplementation,
            orderProductList: List<CartProduct>?,
            appConfiguration: AppConfiguration?,
            point: JoinPoint,
        ) {
            // The product list and configuration are forwarded without null checks; any change
            // happens inside BagFeeUtils.
            BagFeeUtils.removeBagOrNoBagFromCustomerOrderProduct(orderProductList, appConfiguration)
        }

        @JvmStatic
        private fun `removeBagOrNoBagFromCustomerOrderProduct_aroundBody65$advice`(
            implementation: OrderModuleImplementation,
            orderProductList: List<CartProduct>?,
            appConfiguration: AppConfiguration?,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint,
        ): Any? {
            removeBagOrNoBagFromCustomerOrderProduct_aroundBody64(implementation, orderProductList, appConfiguration, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.recordJoinPoint(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        private fun removeProductFromLocalFavorite_aroundBody328(
            implementation: OrderModuleImplementation,
            customCartProductLookUpID: String?,
            cartProduct: CartProduct?,
            point: JoinPoint,
        ) {
            // Only the local favorites map is updated here; both the lookup ID and the product may
            // be null.
            FavoriteProductsHelper.getInstance().removeFavoriteFromLocalMap(customCartProductLookUpID, cartProduct)
        }

        @JvmStatic
        private fun `removeProductFromLocalFavorite_aroundBody329$advice`(
            implementation: OrderModuleImplementation,
            customCartProductLookUpID: String?,
            cartProduct: CartProduct?,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint,
        ): Any? {
            removeProductFromLocalFavorite_aroundBody328(implementation, customCartProductLookUpID, cartProduct, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.recordJoinPoint(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        private fun removeRoaBag_aroundBody462(
            implementation: OrderModuleImplementation,
            cart: Cart?,
            point: JoinPoint,
        ): Single<*>? {
            return OrderHelper.removeBagProductIfAny(cart)
        }

        @JvmStatic
        private fun `removeRoaBag_aroundBody463$advice`(
            implementation: OrderModuleImplementation,
            cart: Cart?,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint,
        ): Any? {
            // The Single from the bag removal is returned unchanged; any work it describes depends
            // on the caller subscribing.
            val single = removeRoaBag_aroundBody462(implementation, cart, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.recordJoinPoint(joinPoint, 0L, 0L, single)
            }
            return single
        }

        @JvmStatic
        private fun resetCartInfo_aroundBody126(implementation: OrderModuleImplementation, point: JoinPoint) {
            // Clearing is done by setting null, so readers of the cart info must handle a missing
            // value afterwards.
            CartViewModel.getInstance().cartInfo = null
        }

        @JvmStatic
        private fun `resetCartInfo_aroundBody127$advice`(
            implementation: OrderModuleImplementation,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint,
        ): Any? {
            resetCartInfo_aroundBody126(implementation, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.recordJoinPoint(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        private fun resetFrozenBeefHelper_aroundBody124(implementation: OrderModuleImplementation, point: JoinPoint) {
            // Delegates to the shared FrozenBeefHelper instance, so the reset affects every user
            // of that instance.
            FrozenBeefHelper.resetFrozenBeefHelper()
        }

        @JvmStatic
        private fun `resetFrozenBeefHelper_aroundBody125$advice`(
            implementation: OrderModuleImplementation,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint,
        ): Any? {
            resetFrozenBeefHelper_aroundBody124(implementation, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.recordJoinPoint(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        private fun resetFulfillmentSettings_aroundBody222(implementation: OrderModuleImplementation, point: JoinPoint) {
            // Fulfillment settings live in the delivery module, so this reset applies there rather
            // than to this class.
            DataSourceHelper.getDeliveryModuleInteractor().resetFulfillmentSettings()
        }

        @JvmStatic
        private fun `resetFulfillmentSettings_aroundBody223$advice`(
            implementation: OrderModuleImplementation,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint,
        ): Any? {
            resetFulfillmentSettings_aroundBody222(implementation, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.recordJoinPoint(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        private fun resetOrderInfo_aroundBody128(implementation: OrderModuleImplementation, point: JoinPoint) {
            // Clears only the order info; the cart info is reset separately by resetCartInfo.
            CartViewModel.getInstance().orderInfo = null
        }

        @JvmStatic
        private fun `resetOrderInfo_aroundBody129$advice`(
            implementation: OrderModuleImplementation,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint,
        ): Any? {
            resetOrderInfo_aroundBody128(implementation, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.recordJoinPoint(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        private fun resetPriceType_aroundBody408(implementation: OrderModuleImplementation, point: JoinPoint) {
            // The price type is reset through the delivery module interactor.
            DataSourceHelper.getDeliveryModuleInteractor().resetPriceType()
        }

        @JvmStatic
        private fun `resetPriceType_aroundBody409$advice`(
            implementation: OrderModuleImplementation,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint,
        ): Any? {
            resetPriceType_aroundBody408(implementation, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.recordJoinPoint(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        private fun resetSelectedDayPart_aroundBody276(implementation: OrderModuleImplementation, point: JoinPoint) {
            // The selected day part is held statically by RestaurantDataSourceImpl, so the reset
            // is global.
            RestaurantDataSourceImpl.resetSelectedDayPart()
        }

        @JvmStatic
        private fun `resetSelectedDayPart_aroundBody277$advice`(
            implementation: OrderModuleImplementation,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint,
        ): Any? {
            resetSelectedDayPart_aroundBody276(implementation, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.recordJoinPoint(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        private fun resetVariables_aroundBody80(implementation: OrderModuleImplementation, point: JoinPoint) {
            // Clears the shared variables kept by OrderHelper.
            OrderHelper.resetVariables()
        }

        @JvmStatic
        private fun `resetVariables_aroundBody81$advice`(
            implementation: OrderModuleImplementation,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint,
        ): Any? {
            resetVariables_aroundBody80(implementation, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.recordJoinPoint(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        private fun restrictUIIfRequired_aroundBody28(
            implementation: OrderModuleImplementation,
            activity: Activity?,
            point: JoinPoint,
        ) {
            // Only an OrderActivity is restricted; null or any other activity type is silently
            // ignored.
            if (activity is OrderActivity) {
                activity.restrictUIIfRequired()
            }
        }

        @JvmStatic
        private fun `restrictUIIfRequired_aroundBody29$advice`(
            implementation: OrderModuleImplementation,
            activity: Activity?,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint,
        ): Any? {
            restrictUIIfRequired_aroundBody28(implementation, activity, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.recordJoinPoint(joinPoint, 0L, 0L, null)
            }
            return null
        }

        /**
         * Unlike the other bodies here, this one reports its result only through the observer and
         * never returns a value.
         */
        @JvmStatic
        private fun retainBasketForROAReleaseError_aroundBody368(
            implementation: OrderModuleImplementation,
            observer: McDObserver<Any>,
            point: JoinPoint,
        ) {
            // Work runs on the scheduler from Schedulers.io() while observer callbacks are
            // delivered on the Android main thread, so the observer may touch views; this method
            // returns before the basket is retained.
            RestaurantMenuDataSourceImpl().retainBasket().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        }

        private fun retainBasketForROAReleaseError_aroundBody369Advice(`object`: OrderModuleImplementation?, observer: McDObserver<*>?, point: JoinPoint?, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            // The observer is passed through unchanged. This advice reports no result, because the
            // body returns nothing.
            retainBasketForROAReleaseError_aroundBody368(`object`!!, observer as McDObserver<Any>, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.getManager()
            // When no telemetry manager is available, tracking is skipped without error and the
            // body's effect still stands.
            manager?.trackJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        /**
         * An empty list returns true, since no product fails the check. The loop stops at the
         * first product not in outage, so later products are not checked once the answer is false.
         */
        private fun scanThroughProductsForOutage_aroundBody390(`object`: OrderModuleImplementation, products: List<Product>, point: JoinPoint?): Boolean {
            for (product in products) {
                if (!`object`.isProductCodeInOutage(product)) {
                    return false
                }
            }
            return true
        }

        /**
         * The scan finishes before tracking starts. If isProductCodeInOutage throws, nothing is
         * reported and the exception reaches the caller.
         */
        private fun scanThroughProductsForOutage_aroundBody391Advice(`object`: OrderModuleImplementation, products: List<Product>, point: JoinPoint?, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            // The Boolean is boxed so one trackJoinPoint signature can take every result type.
            val result: Any = Conversions.booleanObject(scanThroughProductsForOutage_aroundBody390(`object`, products, joinPoint))
            val manager: GTManager? = McDTelemetryManager.instance.getManager()
            // Both numeric arguments are always 0L in these advices. Only the join point and the
            // result differ from one method to the next.
            manager?.trackJoinPoint(joinPoint, 0L, 0L, result)
            return result
        }

        private fun setActionOnPickup_aroundBody412(`object`: OrderModuleImplementation?, isActionOnPickup: Boolean, point: JoinPoint?) {
            OrderHelper.setIsActionOnPickup(isActionOnPickup)
        }

        private fun setActionOnPickup_aroundBody413Advice(`object`: OrderModuleImplementation?, isActionOnPickup: Boolean, point: JoinPoint?, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            setActionOnPickup_aroundBody412(`object`, isActionOnPickup, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.getManager()
            manager?.trackJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        private fun setAnimationOnOrderImage_aroundBody134(`object`: OrderModuleImplementation?, mOrderImageView: ImageView?, duration: ImageView?, animationList: IntArray?, repeatCount: Int, point: JoinPoint?) {
            OrderHelper.setAnimationOnOrderImage(mOrderImageView, duration, animationList, repeatCount)
        }

        private fun setAnimationOnOrderImage_aroundBody135Advice(`object`: OrderModuleImplementation?, mOrderImageView: ImageView?, duration: ImageView?, animationList: IntArray?, repeatCount: Int, point: JoinPoint?, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            setAnimationOnOrderImage_aroundBody134(`object`, mOrderImageView, duration, animationList, repeatCount, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.getManager()
            manager?.trackJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        private fun setCurrentRestaurant_aroundBody74(`object`: OrderModuleImplementation?, arg: Restaurant?, point: JoinPoint?) {
            // The restaurant is handed to OrderHelper.setCurrentOrder, not to a
            // restaurant-specific setter. Callers of setCurrentRestaurant change the current order
            // state.
            OrderHelper.setCurrentOrder(arg)
        }

        private fun setCurrentRestaurant_aroundBody75Advice(`object`: OrderModuleImplementation?, arg: Restaurant?, point: JoinPoint?, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            setCurrentRestaurant_aroundBody74(`object`, arg, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.getManager()
            manager?.trackJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        private fun setFavNameIfInFavorites_aroundBody99Advice(`object`: OrderModuleImplementation?, restaurant: Restaurant?, point: JoinPoint?, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            // The result may be null. It is tracked and returned as is, with no fallback name.
            val result: String? = setFavNameIfInFavorites_aroundBody98(`object`, restaurant, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.getManager()
            manager?.trackJoinPoint(joinPoint, 0L, 0L, result)
            return result
        }

        private fun setFromRecentsAndFaves_aroundBody344(`object`: OrderModuleImplementation?, isFromRecentsAndFaves: Boolean, point: JoinPoint?) {
            OrderHelper.setFromRecentsAndFaves(isFromRecentsAndFaves)
        }

        private fun setFromRecentsAndFaves_aroundBody345Advice(`object`: OrderModuleImplementation?, isFromRecentsAndFaves: Boolean, point: JoinPoint?, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            // The flag is written to OrderHelper before tracking. A failed write is never reported
            // as a tracked call.
            setFromRecentsAndFaves_aroundBody344(`object`, isFromRecentsAndFaves, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.getManager()
            manager?.trackJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        private fun setIntentForPickUpSetting_aroundBody114(`object`: OrderModuleImplementation?, intent: Intent?, setAsPickUpOrder: Boolean, point: JoinPoint?): Intent? {
            // setAsPickUpOrder is only logged. It does not reach OrderHelperExtended, so the
            // returned intent is the same whether it is true or false.
            McDLog.debug(setAsPickUpOrder)
            // The returned intent comes from OrderHelperExtended. Callers should use it rather
            // than assume the argument was changed in place.
            return OrderHelperExtended.setIntentForPickUpSetting(intent)
        }

        private fun setIntentForPickUpSetting_aroundBody115Advice(`object`: OrderModuleImplementation?, intent: Intent?, setAsPickUpOrder: Boolean, point: JoinPoint?, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            val result = setIntentForPickUpSetting_aroundBody114(`object`, intent, setAsPickUpOrder, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.getManager()
            manager?.trackJoinPoint(joinPoint, 0L, 0L, result)
            return result
        }

        private fun setIsPendingOrderModified_aroundBody112(`object`: OrderModuleImplementation?, value: Boolean, point: JoinPoint?) {
            OrderHelperExtended.setIsPendingOrderModified(value)
        }

        private fun setIsPendingOrderModified_aroundBody113Advice(`object`: OrderModuleImplementation?, value: Boolean, point: JoinPoint?, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            setIsPendingOrderModified_aroundBody112(`object`, value, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.getManager()
            manager?.trackJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        private fun setOrderSentCardUp_aroundBody196(`object`: OrderModuleImplementation?, value: Boolean, point: JoinPoint?) {
            // "CARD_UP" is the cache key, and anything reading this flag must use the same
            // literal. The value persists in the local cache beyond this call.
            DataSourceHelper.getLocalCacheManagerDataSource().putBoolean("CARD_UP", value)
        }

        private fun setOrderSentCardUp_aroundBody197Advice(`object`: OrderModuleImplementation?, value: Boolean, point: JoinPoint?, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            setOrderSentCardUp_aroundBody196(`object`, value, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.getManager()
            manager?.trackJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        private fun setPODErrorExists_aroundBody32(`object`: OrderModuleImplementation?, isPODErrorExits: Boolean, point: JoinPoint?) {
            OrderHelper.setPODErrorExists(isPODErrorExits)
        }

        private fun setPODErrorExists_aroundBody33Advice(`object`: OrderModuleImplementation?, isPODErrorExits: Boolean, point: JoinPoint?, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            setPODErrorExists_aroundBody32(`object`, isPODErrorExits, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.getManager()
            manager?.trackJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        private fun setPendingOrderForCheckinAvailable_aroundBody396(`object`: OrderModuleImplementation?, isAvailable: Boolean, point: JoinPoint?) {
            OrderHelperExtended.setPendingOrderForCheckinAvailable(isAvailable)
        }

        private fun setPendingOrderForCheckinAvailable_aroundBody397Advice(`object`: OrderModuleImplementation?, isAvailable: Boolean, point: JoinPoint?, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            setPendingOrderForCheckinAvailable_aroundBody396(`object`, isAvailable, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.getManager()
            manager?.trackJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        /**
         * The list is passed as is, and its elements may be null.
         */
        private fun setPodErrorList_aroundBody24(`object`: OrderModuleImplementation?, podErrorList: ArrayList<String?>?, point: JoinPoint?) {
            OrderHelper.setPodErrorList(podErrorList as ArrayList<String>?)
        }

        private fun setPodErrorList_aroundBody25Advice(`object`: OrderModuleImplementation?, podErrorList: ArrayList<String?>?, point: JoinPoint?, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            setPodErrorList_aroundBody24(`object`, podErrorList, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.getManager()
            manager?.trackJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        private fun setRestaurantDayPart_aroundBody246(`object`: OrderModuleImplementation?, restaurant: Restaurant?, point: JoinPoint?) {
            StoreHelper.setRestaurantDayPart(restaurant!!)
        }

        private fun setRestaurantDayPart_aroundBody247Advice(`object`: OrderModuleImplementation?, restaurant: Restaurant?, point: JoinPoint?, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            setRestaurantDayPart_aroundBody246(`object`, restaurant, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.getManager()
            manager?.trackJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        /**
         * No argument is taken. OrderHelper decides which order is saved.
         */
        private fun setSavedOrder_aroundBody68(`object`: OrderModuleImplementation?, point: JoinPoint?) {
            OrderHelper.setSavedOrder()
        }

        private fun setSavedOrder_aroundBody69Advice(`object`: OrderModuleImplementation?, point: JoinPoint?, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            setSavedOrder_aroundBody68(`object`, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.getManager()
            manager?.trackJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        private fun setTotalizeExceptionMessage_aroundBody92(`object`: OrderModuleImplementation?, totalizeExceptionMessage: String?, point: JoinPoint?) {
            OrderHelper.setTotalizeExceptionMessage(totalizeExceptionMessage)
        }

        private fun setTotalizeExceptionMessage_aroundBody93Advice(`object`: OrderModuleImplementation?, totalizeExceptionMessage: String?, point: JoinPoint?, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            setTotalizeExceptionMessage_aroundBody92(`object`, totalizeExceptionMessage, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.getManager()
            manager?.trackJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        private fun shouldFilterDaypartProducts_aroundBody320(`object`: OrderModuleImplementation?, point: JoinPoint?): Boolean {
            return OrderHelper.shouldFilterDaypartProducts()
        }

        private fun shouldFilterDaypartProducts_aroundBody321Advice(`object`: OrderModuleImplementation?, point: JoinPoint?, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any {
            // Boolean results are boxed before tracking, so this advice never returns null even
            // though the body is a plain Boolean.
            val result: Any = Conversions.booleanObject(shouldFilterDaypartProducts_aroundBody320(`object`, joinPoint))
            val manager: GTManager? = McDTelemetryManager.instance.getManager()
            manager?.trackJoinPoint(joinPoint, 0L, 0L, result)
            return result
        }

        private fun shouldShowErrorOnRecentAndFavorite_aroundBody254(`object`: OrderModuleImplementation?, point: JoinPoint?): Boolean {
            return OrderHelper.shouldShowErrorOnRecentAndFavorite()
        }

        private fun shouldShowErrorOnRecentAndFavorite_aroundBody255Advice(`object`: OrderModuleImplementation?, point: JoinPoint?, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any {
            val result: Any = Conversions.booleanObject(shouldShowErrorOnRecentAndFavorite_aroundBody254(`object`, joinPoint))
            val manager: GTManager? = McDTelemetryManager.instance.getManager()
            manager?.trackJoinPoint(joinPoint, 0L, 0L, result)
            return result
        }

        private fun shouldShowNutritionInfo_aroundBody18(`object`: OrderModuleImplementation?, point: JoinPoint?): Boolean {
            return CalorieHelper.shouldShowNutritionInfo()
        }

        private fun shouldShowNutritionInfo_aroundBody19Advice(`object`: OrderModuleImplementation?, point: JoinPoint?, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any {
            val result: Any = Conversions.booleanObject(shouldShowNutritionInfo_aroundBody18(`object`, joinPoint))
            val manager: GTManager? = McDTelemetryManager.instance.getManager()
            manager?.trackJoinPoint(joinPoint, 0L, 0L, result)
            return result
        }

        private fun shouldShowNutritionTable_aroundBody20(`object`: OrderModuleImplementation?, point: JoinPoint?): Boolean {
            return CalorieHelper.shouldShowNutritionTable()
        }

        private fun shouldShowNutritionTable_aroundBody21Advice(`object`: OrderModuleImplementation?, point: JoinPoint?, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any {
            val result: Any = Conversions.booleanObject(shouldShowNutritionTable_aroundBody20(`object`, joinPoint))
            val manager: GTManager? = McDTelemetryManager.instance.getManager()
            manager?.trackJoinPoint(joinPoint, 0L, 0L, result)
            return result
        }

        private fun showFavouriteD2BOrdering_aroundBody300(`object`: OrderModuleImplementation?, point: JoinPoint?): Boolean {
            return OrderHelperExtended.showFavouriteD2BOrdering()
        }

        private fun showFavouriteD2BOrdering_aroundBody301Advice(`object`: OrderModuleImplementation?, point: JoinPoint?, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any {
            val result: Any = Conversions.booleanObject(showFavouriteD2BOrdering_aroundBody300(`object`, joinPoint))
            val manager: GTManager? = McDTelemetryManager.instance.getManager()
            manager?.trackJoinPoint(joinPoint, 0L, 0L, result)
            return result
        }

        /**
         * The geofence flag is stored as the store-change-from-order-summary flag. No notification
         * or basket update happens in this body.
         */
        private fun showNotificationOnBasket_aroundBody426(`object`: OrderModuleImplementation?, geofence: Boolean, point: JoinPoint?) {
            OrderHelperExtended.setIsStoreChangeFromOrderSummary(geofence)
        }

        private fun showNotificationOnBasket_aroundBody427Advice(`object`: OrderModuleImplementation?, geofence: Boolean, point: JoinPoint?, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            showNotificationOnBasket_aroundBody426(`object`, geofence, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.getManager()
            manager?.trackJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        private fun stopPollingForAttendedOrderStatus_aroundBody116(`object`: OrderModuleImplementation?, point: JoinPoint?) {
            OrderHelperExtended.stopPollingForAttendedOrderStatus()
        }

        private fun stopPollingForAttendedOrderStatus_aroundBody117Advice(`object`: OrderModuleImplementation?, point: JoinPoint?, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            stopPollingForAttendedOrderStatus_aroundBody116(`object`, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.getManager()
            manager?.trackJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        private fun switchToDeliveryBasket_aroundBody402(`object`: OrderModuleImplementation?, point: JoinPoint?): Single<*>? {
            // A new OrderDataSourceConnector is created on each call, so no connector state
            // carries over between calls.
            return OrderDataSourceConnector().switchToDeliveryBasket()
        }

        private fun switchToDeliveryBasket_aroundBody403Advice(`object`: OrderModuleImplementation?, point: JoinPoint?, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            val result = switchToDeliveryBasket_aroundBody402(`object`, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.getManager()
            // The tracked result is the Single itself, not the value it later emits. A failure
            // inside the Single does not show up in this telemetry call.
            manager?.trackJoinPoint(joinPoint, 0L, 0L, result)
            return result
        }

        private fun switchToMultipleChoices_aroundBody44(`object`: OrderModuleImplementation?, successResponse: CartProduct, point: JoinPoint?) {
            // Choices are replaced only when the list is non-empty. Null or empty choices leave
            // the product untouched.
            if (AppCoreUtils.isNotEmpty(successResponse.getChoices())) {
                // This mutates the CartProduct passed in, so the caller sees the updated choices
                // without a return value.
                successResponse.setChoices(OrderHelperExtended.getUpdatedChoices(successResponse.getChoices()))
            }
        }

        private fun switchToMultipleChoices_aroundBody45Advice(`object`: OrderModuleImplementation?, successResponse: CartProduct, point: JoinPoint?, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            switchToMultipleChoices_aroundBody44(`object`, successResponse, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.getManager()
            manager?.trackJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        private fun switchToPickUpFulfillment_aroundBody454(`object`: OrderModuleImplementation?, currentActivity: FragmentActivity, point: JoinPoint?) {
            // ViewModelProviders.of(activity) scopes the view model to the activity. It reuses the
            // instance already held there, or creates one, so fragments of the same activity see
            // the switch.
            ViewModelProviders.of(currentActivity).get(FulFillmentSelectionViewModel::class.java).switchToPickUp()
        }

        private fun switchToPickUpFulfillment_aroundBody455Advice(`object`: OrderModuleImplementation?, currentActivity: FragmentActivity, point: JoinPoint?, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            // The switch runs on the caller's thread. It must be called with a live activity,
            // because the view model lookup needs the activity's store.
            switchToPickUpFulfillment_aroundBody454(`object`, currentActivity, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.getManager()
            manager?.trackJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        private fun updateCurrentOrderRestaurantId_aroundBody182(`object`: OrderModuleImplementation?, newCurrentOrderId: Long, restaurantId: String?, point: JoinPoint?): Single<*>? {
            // As with switchToDeliveryBasket, the Single is returned to the caller and is not
            // subscribed here.
            return OrderDataSourceConnector().updateCurrentOrderRestaurantId(newCurrentOrderId, restaurantId!!)
        }

        private fun updateCurrentOrderRestaurantId_aroundBody183Advice(`object`: OrderModuleImplementation?, newCurrentOrderId: Long, restaurantId: String?, point: JoinPoint?, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            // The order id and restaurant id are passed through unchecked, so a null restaurantId
            // reaches the data source unchanged.
            val result = updateCurrentOrderRestaurantId_aroundBody182(`object`, newCurrentOrderId, restaurantId, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.getManager()
            manager?.trackJoinPoint(joinPoint, 0L, 0L, result)
            return result
        }

        private fun updateFavouriteProductList_aroundBody322(`object`: OrderModuleImplementation?, point: JoinPoint?) {
            // processFavouriteProductList runs on the shared FavoriteProductsHelper instance, so
            // its effect is visible to every holder of that instance.
            FavoriteProductsHelper.getInstance().processFavouriteProductList()
        }

        private fun getAndSavePaymentMethods_aroundBody60(implementation: OrderModuleImplementation?, point: JoinPoint?) {
        }

        private fun setFavNameIfInFavorites_aroundBody98(implementation: OrderModuleImplementation?, restaurant: Restaurant?, point: JoinPoint?): String? {
            return null
        }

        private fun getDeliveryOrderDeepLinkBody(implementation: OrderModuleImplementation, point: JoinPoint?): String? {
            return DataSourceHelper.getDeliveryModuleInteractor().deliveryOrderDeepLink
        }

        private fun getTotalEnergyFromOrder_aroundBody82(implementation: OrderModuleImplementation, order: Order?, point: JoinPoint?): Int {
            return EnergyInfoHelper.getTotalEnergyFromOrder(order)
        }

        private fun updateFavouriteProductList_aroundBody323Advice(`object`: OrderModuleImplementation?, point: JoinPoint?, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            updateFavouriteProductList_aroundBody322(`object`, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.getManager()
            manager?.trackJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }
    }
}
