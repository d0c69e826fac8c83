package com.ralnotra.order.util

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct
import com.ralnotra.androidsdk.ordering.network.model.basket.OfferInfo
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.common.interfaces.FulfillmentSelection
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.model.PriceCalorieViewModel
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.helper.interfaces.OrderModuleInteractor
import com.ralnotra.mcdcoreapp.listeners.McDListener
import com.ralnotra.mcdcoreapp.model.CheckInDataModel
import com.ralnotra.mcdcoreapp.model.DeliveryStatusInfo
import com.ralnotra.mcdglobaltelemetry.GTManager
import com.ralnotra.order.R
import com.ralnotra.order.datasource.OrderDataSourceConnector
import com.ralnotra.order.datasource.RestaurantMenuDataSourceImpl
import com.ralnotra.order.nutrition.util.EnergyInfoHelper
import com.ralnotra.order.viewmodel.DeliveryDealToBagViewModel
import com.ralnotra.order.viewmodel.DeliverySelectionViewModel
import com.ralnotra.order.viewmodel.PickupRestaurantSelectionViewModel
import com.ralnotra.orderaop.AspectLogging
import io.reactivex.Single
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.internal.Conversions

/**
 * Implements OrderModuleInteractor by handing each call to a helper, data source or view model.
 * The companion holds a body and a telemetry advice for each call.
 */
class OrderModuleImplementation : OrderModuleInteractor() {

    // Method bodies and their telemetry advice: each advice runs the body and reports its result.
    companion object {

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
            // The exception, which may be null, goes through to the connector unchanged. The
            // message text comes entirely from there.
            return OrderDataSourceConnector().getLocalizedMessage(e)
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
    }
}
