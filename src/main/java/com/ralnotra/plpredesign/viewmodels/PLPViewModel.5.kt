package com.ralnotra.plpredesign.viewmodels

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.mcdcoreapp.listeners.PerfHttpErrorInfo
import com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct
import com.ralnotra.androidsdk.ordering.network.model.catalog.Product
import com.ralnotra.common.interactor.AppConfiguration
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.helper.interfaces.AccountFavoriteInteractor
import com.ralnotra.mcdcoreapp.order.model.PriceEnergyDisclaimerInfo
import com.ralnotra.mcdcoreapp.order.sugarlevy.SugarInfoUtil
import com.ralnotra.mcdglobaltelemetry.GTManager
import com.ralnotra.order.model.AdvertisableMcdProduct
import com.ralnotra.order.model.McdProduct
import com.ralnotra.order.util.OrderHelper
import com.ralnotra.orderaop.AspectLogging
import com.ralnotra.plpredesign.adapters.OrderPLPAdapter
import com.ralnotra.plpredesign.model.CartProductWrapperWithPrice
import com.ralnotra.plpredesign.model.McdMenuCategory
import com.ralnotra.plpredesign.observer.McdCompleteObserver
import com.ralnotra.plpredesign.repositories.PLPRepository
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.internal.Conversions

/**
 * View model for the product list page. Most behaviour sits in static companion functions that
 * take the model and an AspectJ join point, so telemetry can wrap each call.
 */
open class PLPViewModel : ViewModel(), AccountFavoriteInteractor.OnFavoriteItemsChangedListener {

    /**
     * Snapshot that refreshAdapter compares with items to choose between notifying the adapter and
     * replacing it.
     */
    @JvmField
    var previousItems: ObservableArrayList<Any>? = null

    @JvmField
    var sugarInfoMap: Map<String, String>? = null

    @JvmField
    var loaded = false

    /**
     * When true, refreshIfReady skips loading on its first call and loads from the second call on.
     */
    @JvmField
    var deferLoad = false

    /**
     * Set by refreshIfReady only after its load check, so the first call always sees false.
     */
    @JvmField
    var initCalled = false

    @JvmField
    var adapter: ObservableField<OrderPLPAdapter>? = null

    @JvmField
    var repository: PLPRepository? = null

    @JvmField
    var statusLiveData: MutableLiveData<String>? = null

    @JvmField
    var items: ObservableArrayList<Any>? = null

    @JvmField
    var categoryIds: List<Int>? = null

    @JvmField
    var isLoading = false

    @JvmField
    var favoritesReady = false

    /**
     * Holds whatever index setSelectedIndex passes in.
     */
    @JvmField
    var currentCategoryId = 0

    @JvmField
    var categories: ObservableArrayList<McdMenuCategory>? = null

    @JvmField
    var calorieText: ObservableField<String>? = null

    @JvmField
    var priceText: ObservableField<String>? = null

    @JvmField
    var disposables = CompositeDisposable()

    companion object {
        @JvmField
        var staticPart0: JoinPoint.StaticPart? = null

        @JvmField
        var staticPart1: JoinPoint.StaticPart? = null

        @JvmField
        var staticPart2: JoinPoint.StaticPart? = null

        @JvmField
        var staticPart3: JoinPoint.StaticPart? = null

        @JvmField
        var staticPart4: JoinPoint.StaticPart? = null

        @JvmField
        var staticPart5: JoinPoint.StaticPart? = null

        @JvmField
        var staticPart6: JoinPoint.StaticPart? = null

        @JvmField
        var staticPart7: JoinPoint.StaticPart? = null

        @JvmField
        var staticPart8: JoinPoint.StaticPart? = null

        @JvmField
        var staticPart9: JoinPoint.StaticPart? = null

        // Returns null for a null list, a null index or an index at or past the end. A negative
        // index is not checked and goes straight to the list.
        @JvmStatic
        fun getItemAt(model: PLPViewModel, index: Int?, point: JoinPoint): Any? {
            if (model.items != null && index != null && model.items!!.size > index) {
                return model.items!![index]
            }
            return null
        }

        @JvmStatic
        fun getDisplayName(model: PLPViewModel, index: Int?, point: JoinPoint): String {
            // An item that cannot be found shows an empty name.
            val item = model.getItemAt(index) ?: return ""
            if (item is McdProduct) {
                // A flagged index uses the advertised product's name, falling back to the item's
                // own name when there is no advertised product. A flagged McdProduct must be an
                // AdvertisableMcdProduct, or the cast throws.
                if (model.isIndexFlagged(index)) {
                    val product = (item as AdvertisableMcdProduct).advertisableProduct
                    if (product != null) {
                        return model.buildProductName(item as McdProduct, product)
                    }
                }
                return (item as McdProduct).getPLPDisplayName(model.loaded)
            } else {
                if (model.isIndexFlagged(index)) {
                    val product = (item as CartProductWrapperWithPrice)
                            .getCartProductWrapper().getAdvertisableProduct()
                    if (product != null) {
                        return model.getProductName(item as CartProductWrapperWithPrice, product)
                    }
                }
                return (item as CartProductWrapperWithPrice).getPLPDisplayName(model.loaded)
            }
        }

        @JvmStatic
        fun getCaloriesDisclaimer(model: PLPViewModel, disclaimerInfo: PriceEnergyDisclaimerInfo, point: JoinPoint): String {
            return disclaimerInfo.priceCaloriesDisclaimerText
        }

        @JvmStatic
        fun applyCaloriesAndPrice(model: PLPViewModel, disclaimerInfo: PriceEnergyDisclaimerInfo, item: Any, point: JoinPoint): Any {
            if (item is McdProduct) {
                item.priceCalorieDisplayModel.calorieInfoText.set(disclaimerInfo.caloriesText)
                item.priceCalorieDisplayModel.priceText.set(disclaimerInfo.priceText)
                // The accessibility text is the description, a space, then the product name. That
                // same string also feeds the combined price and calorie description.
                val accessibilityString = model.buildDescription(disclaimerInfo) + " " +
                        model.getAccessibilityName(item.getProduct())
                item.priceCalorieDisplayModel.priceCalorieInfoText.set(
                        accessibilityString
                )
                item.priceCalorieDisplayModel.combinedPriceCalorieInfoTextDescription.set(OrderHelper.getAccessibilityTextForPriceAndCalories(accessibilityString))
            } else {
                // Same updates as the McdProduct branch, but the product comes from the wrapped
                // cart product.
                val displayModel = (item as CartProductWrapperWithPrice).priceCalorieDisplayModel
                displayModel.calorieInfoText.set(disclaimerInfo.caloriesText)
                displayModel.priceText.set(disclaimerInfo.priceText)

                val accessibilityString = model.buildDescription(disclaimerInfo) + " " +
                        model.getAccessibilityName(item.getCartProductWrapper().getCartProduct().product)
                displayModel.priceCalorieInfoText.set(accessibilityString
                )
                displayModel.combinedPriceCalorieInfoTextDescription.set(OrderHelper.getAccessibilityTextForPriceAndCalories(accessibilityString))
            }
            return item
        }

        @JvmStatic
        fun applyPriceDisclaimer(model: PLPViewModel, disclaimerInfo: PriceEnergyDisclaimerInfo, item: Any, point: JoinPoint): Any {
            // The meal text depends on the meal nutrition setting. Every branch sets
            // isVariationAvailable to true.
            if (item is McdProduct) {
                if (AppCoreUtils.isNutritionDisplayedForMeals()) {
                    item.priceCalorieDisplayModel.mealPriceAndCalorieText.set(disclaimerInfo.getPriceDisclaimerTextForMeal())
                } else {
                    item.priceCalorieDisplayModel.mealPriceAndCalorieText.set(
                            disclaimerInfo.priceCaloriesDisclaimerText)
                }
                item.priceCalorieDisplayModel.isVariationAvailable.set(true)
            } else {
                if (AppCoreUtils.isNutritionDisplayedForMeals()) {
                    (item as CartProductWrapperWithPrice).priceCalorieDisplayModel.mealPriceAndCalorieText.set(disclaimerInfo.getPriceDisclaimerTextForMeal())
                    (item as CartProductWrapperWithPrice).priceCalorieDisplayModel.isVariationAvailable.set(true)
                } else {
                    (item as CartProductWrapperWithPrice).priceCalorieDisplayModel.mealPriceAndCalorieText.set(
                            disclaimerInfo.priceCaloriesDisclaimerText)
                    (item as CartProductWrapperWithPrice).priceCalorieDisplayModel.isVariationAvailable.set(true)
                }
            }
            return item
        }

        @JvmStatic
        fun getSubtitleField(model: PLPViewModel, point: JoinPoint): ObservableField<String>? {
            return model.calorieText
        }

        @JvmStatic
        fun getHeaderField(model: PLPViewModel, point: JoinPoint): ObservableField<String>? {
            return model.priceText
        }

        @JvmStatic
        fun getAdapter(model: PLPViewModel, point: JoinPoint): ObservableField<OrderPLPAdapter>? {
            return model.adapter
        }

        /**
         * Gets the status live data, creating it on first use.
         */
        @JvmStatic
        fun getStatusLiveData(model: PLPViewModel, point: JoinPoint): MutableLiveData<String> {
            if (model.statusLiveData == null) {
                model.statusLiveData = MutableLiveData()
            }
            return model.statusLiveData!!
        }

        @JvmStatic
        fun setSelectedIndex(model: PLPViewModel, selectedIndex: Int, point: JoinPoint) {
            model.currentCategoryId = selectedIndex
        }

        /**
         * Determines if an item is sold out.
         */
        @JvmStatic
        fun isSoldOut(model: PLPViewModel, item: Any, point: JoinPoint): Boolean {
            // McdProduct uses its product's sold-out flag. Cart wrappers also consult
            // isPriceValid. Any other type counts as not sold out.
            if (item is McdProduct) {
                return (item as McdProduct).product.isSoldOut
            } else if (item is CartProductWrapperWithPrice) {
                return ((item as CartProductWrapperWithPrice).getCartProductWrapper().getCartProduct().getProduct().isSoldOut()
                        || model.isPriceValid(item as CartProductWrapperWithPrice))
            }
            return false
        }

        @JvmStatic
        fun triggerRefresh(model: PLPViewModel, point: JoinPoint) {
            model.releaseResources()
        }

        // The wrap* functions run a woven method body and report the join point to telemetry.
        @JvmStatic
        fun wrapPriceSingle(model: PLPViewModel, price: CartProductWrapperWithPrice, point: JoinPoint,
                            logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            val single = createOrderSingle(model, price, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            // Logging is skipped when no telemetry manager is available; the result is still
            // returned.
            if (manager != null) {
                manager.logExecution(joinPoint, 0L, 0L, single)
            }
            return single
        }

        @JvmStatic
        fun wrapAdapterField(model: PLPViewModel, point: JoinPoint, logging: AspectLogging,
                             joinPoint: ProceedingJoinPoint): Any? {
            val field = getAdapter(model, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            if (manager != null) {
                manager.logExecution(joinPoint, 0L, 0L, field)
            }
            return field
        }

        @JvmStatic
        fun wrapAddHeightListener(model: PLPViewModel, listener: OrderPLPAdapter.RecyclerViewHeightListener,
                                  point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            // Requires the adapter field and its value to be set, or the !! in the inner call
            // throws.
            addRecyclerViewHeightChangeListener(model, listener, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            if (manager != null) {
                manager.logExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun wrapEligibility(model: PLPViewModel, point: JoinPoint, logging: AspectLogging,
                            joinPoint: ProceedingJoinPoint): Any? {
            // The primitive result is boxed so it can be returned as Any.
            val result = Conversions.booleanObject(isNutritionDisclaimerEnabled(model, joinPoint))
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            if (manager != null) {
                manager.logExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }

        @JvmStatic
        fun wrapTriggerRefresh(model: PLPViewModel, point: JoinPoint, logging: AspectLogging,
                               joinPoint: ProceedingJoinPoint): Any? {
            triggerRefresh(model, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            if (manager != null) {
                manager.logExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun wrapRefreshAdapter(model: PLPViewModel, point: JoinPoint, logging: AspectLogging,
                               joinPoint: ProceedingJoinPoint): Any? {
            refreshAdapter(model, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            if (manager != null) {
                manager.logExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun wrapPriceDisclaimer(model: PLPViewModel, info: PriceEnergyDisclaimerInfo, item: Any, point: JoinPoint,
                                logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            val result = applyPriceDisclaimer(model, info, item, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            if (manager != null) {
                manager.logExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }

        @JvmStatic
        fun wrapIsCartWrapperAt(model: PLPViewModel, index: Int?, point: JoinPoint, logging: AspectLogging,
                                joinPoint: ProceedingJoinPoint): Any? {
            val result = Conversions.booleanObject(isCartProductWrapperAtIndex(model, index, joinPoint))
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            if (manager != null) {
                manager.logExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }

        @JvmStatic
        fun wrapProductDisplayName(model: PLPViewModel, price: CartProductWrapperWithPrice, product: Product,
                                   point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            val name = getProductDisplayName(model, price, product, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            if (manager != null) {
                manager.logExecution(joinPoint, 0L, 0L, name)
            }
            return name
        }

        @JvmStatic
        fun wrapSugarInfoText(model: PLPViewModel, point: JoinPoint, logging: AspectLogging,
                              joinPoint: ProceedingJoinPoint): Any? {
            val text = getAggregatedSugarProductInfo(model, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            if (manager != null) {
                manager.logExecution(joinPoint, 0L, 0L, text)
            }
            return text
        }

        @JvmStatic
        fun applyDataTelemetry(model: PLPViewModel, data: MutableLiveData<String>, point: JoinPoint,
                               logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            setLoadingData(model, data, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            if (manager != null) {
                manager.logExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun wrapIsZeroPriceCategoryHidden(model: PLPViewModel, category: McdMenuCategory, point: JoinPoint,
                                          logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            val result = Conversions.booleanObject(isZeroPriceCategoryHidden(model, category, joinPoint))
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            if (manager != null) {
                manager.logExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }

        @JvmStatic
        fun wrapSubscribeObserver(model: PLPViewModel, observer: McdCompleteObserver, list: MutableList<Any>,
                                  point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            val itemsObserver = subscribeObserver(model, observer, list, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            if (manager != null) {
                manager.logExecution(joinPoint, 0L, 0L, itemsObserver)
            }
            return itemsObserver
        }

        @JvmStatic
        fun wrapIsSoldOut(model: PLPViewModel, item: Any, point: JoinPoint, logging: AspectLogging,
                          joinPoint: ProceedingJoinPoint): Any? {
            val result = Conversions.booleanObject(isSoldOut(model, item, joinPoint))
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            if (manager != null) {
                manager.logExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }

        @JvmStatic
        fun wrapItemAt(model: PLPViewModel, index: Int?, point: JoinPoint, logging: AspectLogging,
                       joinPoint: ProceedingJoinPoint): Any? {
            val item = getItemAt(model, index, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            if (manager != null) {
                manager.logExecution(joinPoint, 0L, 0L, item)
            }
            return item
        }

        @JvmStatic
        fun wrapStatusLiveData(model: PLPViewModel, point: JoinPoint, logging: AspectLogging,
                               joinPoint: ProceedingJoinPoint): Any? {
            val data = getStatusLiveData(model, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            if (manager != null) {
                manager.logExecution(joinPoint, 0L, 0L, data)
            }
            return data
        }

        @JvmStatic
        fun wrapHeaderField(model: PLPViewModel, point: JoinPoint, logging: AspectLogging,
                            joinPoint: ProceedingJoinPoint): Any? {
            val field = getHeaderField(model, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            if (manager != null) {
                manager.logExecution(joinPoint, 0L, 0L, field)
            }
            return field
        }

        @JvmStatic
        fun wrapSetSelectedIndex(model: PLPViewModel, selectedIndex: Int, point: JoinPoint, logging: AspectLogging,
                                 joinPoint: ProceedingJoinPoint): Any? {
            setSelectedIndex(model, selectedIndex, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            if (manager != null) {
                manager.logExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun wrapSubtitleField(model: PLPViewModel, point: JoinPoint, logging: AspectLogging,
                              joinPoint: ProceedingJoinPoint): Any? {
            val field = getSubtitleField(model, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            if (manager != null) {
                manager.logExecution(joinPoint, 0L, 0L, field)
            }
            return field
        }

        @JvmStatic
        fun wrapDisposeSubscriptions(model: PLPViewModel, point: JoinPoint, logging: AspectLogging,
                                     joinPoint: ProceedingJoinPoint): Any? {
            disposeSubscriptions(model, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            if (manager != null) {
                manager.logExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun wrapApplyCaloriesAndPrice(model: PLPViewModel, info: PriceEnergyDisclaimerInfo, item: Any, point: JoinPoint,
                                      logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            val result = applyCaloriesAndPrice(model, info, item, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            if (manager != null) {
                manager.logExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }

        @JvmStatic
        fun setCategories(model: PLPViewModel, categories: ObservableArrayList<McdMenuCategory>, point: JoinPoint) {
            model.categories = categories
        }

        // Loads the items unless loading is deferred until the second call.
        @JvmStatic
        fun refreshIfReady(model: PLPViewModel, point: JoinPoint) {
            if (model.deferLoad) {
                if (model.initCalled) {
                    model.loadItems()
                }
            } else {
                model.loadItems()
            }
            model.initCalled = true
        }

        @JvmStatic
        fun getAggregatedSugarProductInfo(model: PLPViewModel, point: JoinPoint): String {
            // An empty or null map gives "". One entry gives that entry's value. Two or more give
            // the shared sugar info text instead of any single value.
            return if (AppCoreUtils.isNotEmpty(model.sugarInfoMap))
                if (model.sugarInfoMap!!.size > 1) SugarInfoUtil.getSugarInfoText()
                else model.sugarInfoMap!!.entries.iterator().next().value
            else ""
        }

        // Only notifies the adapter when the lists match; otherwise a new adapter is set.
        @JvmStatic
        fun refreshAdapter(model: PLPViewModel, point: JoinPoint) {
            // A result of 0 keeps the current adapter and only notifies it. Any other result
            // installs a new adapter over items and resets the selected count to 0.
            if (model.compareLists(model.items, model.previousItems) == 0) {
                model.adapter!!.get()!!.notifyDataSetChanged()
            } else {
                model.adapter!!.set(OrderPLPAdapter(model, model.items, !model.isReady() && model.hasCustomizedItems()))
                model.getSelectedCountLiveData().value = 0
            }
            // Runs on both paths, after the adapter is updated.
            model.cleanupObservables()
        }

        @JvmStatic
        fun isCartProductWrapperAtIndex(model: PLPViewModel, index: Int?, point: JoinPoint): Boolean {
            // A missing item gives false, since null is not an instance of the wrapper.
            return model.getItemAt(index) is CartProductWrapperWithPrice
        }

        @JvmStatic
        fun addRecyclerViewHeightChangeListener(model: PLPViewModel, listener: OrderPLPAdapter.RecyclerViewHeightListener,
                                                point: JoinPoint) {
            model.adapter!!.get()!!.addRecyclerViewHeightListener(listener)
        }

        @JvmStatic
        fun subscribeObserver(model: PLPViewModel, observer: McdCompleteObserver, list: MutableList<Any>,
                              point: JoinPoint): McDObserver<List<Any>> {
            // On success the response is appended to the caller's list before onComplete, so the
            // observer sees the full list. On error the list is left untouched and only onFail is
            // called.
            val itemsObserver = object : McDObserver<List<Any>>() {
                override fun onSuccess(response: List<Any>) {
                    list.addAll(response)
                    observer.onComplete()
                }

                override fun onError(exception: McDException) {
                    observer.onFail(exception)
                }
            }
            model.disposables.c(itemsObserver)
            return itemsObserver
        }

        @JvmStatic
        fun disposeSubscriptions(model: PLPViewModel, point: JoinPoint) {
            model.disposables.e()
        }

        // Zips the price and energy disclaimer of the item's product with the item itself.
        @JvmStatic
        fun loadPriceDisclaimer(model: PLPViewModel, item: Any, point: JoinPoint): Single<Any> {
            val isMcdProduct = item is McdProduct
            // Stays null for an McdProduct, so the disclaimer lookup then has only a product to
            // work from.
            var cartProduct: CartProduct? = null
            val product: Product?
            if (isMcdProduct) {
                val mcdProduct = item as McdProduct
                // For a WOTD item the advertised product replaces the item's own product.
                product = if (mcdProduct.isWOTD) (item as AdvertisableMcdProduct).advertisableProduct else mcdProduct.product
            } else {
                val price = item as CartProductWrapperWithPrice
                // A WOTD cart wrapper prices the advertised product together with the cart product
                // captured from addToCart, and returns early.
                if (price.getCartProductWrapper().isWOTD) {
                    val advertisableProduct = price.getCartProductWrapper().getAdvertisableProduct()
                    val products = arrayOfNulls<CartProduct>(1)
                    model.addToCart(advertisableProduct) { addedProduct, exception, info ->
                        captureProduct(products, addedProduct, exception, info)
                    }
                    val advertisedCartProduct = products[0]
                    // Single.just(item) passes the original item through the zip. If the
                    // disclaimer Single fails, the zipped Single fails too.
                    return Single.zip(model.repository!!.getPriceEnergyDisclaimerInfo(advertisableProduct, advertisedCartProduct),
                            Single.just(item),
                            BiFunction<PriceEnergyDisclaimerInfo, Any, Any> { info, wrappedItem -> model.checkDisclaimer(info, wrappedItem) })
                }
                // A non-WOTD cart wrapper sends both its product and its cart product to the
                // lookup.
                product = price.getCartProductWrapper().getCartProduct().getProduct()
                cartProduct = price.getCartProductWrapper().getCartProduct()
            }
            // checkDisclaimer gets the loaded info and the untouched item, and its result is what
            // the returned Single emits.
            return Single.zip(model.repository!!.getPriceEnergyDisclaimerInfo(product, cartProduct),
                    Single.just(item),
                    BiFunction<PriceEnergyDisclaimerInfo, Any, Any> { info, wrappedItem -> model.checkDisclaimer(info, wrappedItem) })
        }

        @JvmStatic
        fun wrapDisplayName(model: PLPViewModel, index: Int?, point: JoinPoint, logging: AspectLogging,
                            joinPoint: ProceedingJoinPoint): Any? {
            val name = getDisplayName(model, index, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            if (manager != null) {
                manager.logExecution(joinPoint, 0L, 0L, name)
            }
            return name
        }

        @JvmStatic
        fun wrapLoadPriceDisclaimer(model: PLPViewModel, item: Any, point: JoinPoint, logging: AspectLogging,
                                    joinPoint: ProceedingJoinPoint): Any? {
            val single = loadPriceDisclaimer(model, item, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            if (manager != null) {
                manager.logExecution(joinPoint, 0L, 0L, single)
            }
            return single
        }

        @JvmStatic
        fun getProductDisplayName(model: PLPViewModel, price: CartProductWrapperWithPrice, product: Product,
                                  point: JoinPoint): String {
            // The product's own name is trimmed before use. A null productName falls back to the
            // wrapper's list-page name.
            return if (product.productName != null) product.productName.name.trim()
            else price.getPLPDisplayName(model.loaded)
        }

        // Hides zero price products unless the category is excluded or configured to show them.
        @JvmStatic
        fun isZeroPriceCategoryHidden(model: PLPViewModel, category: McdMenuCategory, point: JoinPoint): Boolean {
            val configuration: AppConfiguration = AppConfigurationManager.getConfiguration()
            if (configuration.getBooleanForKey("user_interface.order.zeroPriceCategories.hideZeroPriceProduct")) {
                // When the flag is on, this key must hold a list; a null or non-list value fails
                // the cast and throws.
                val excludedIds = configuration.getValueForKey("user_interface.order.zeroPriceCategories.excludedCategoryIds") as ArrayList<Double>
                val excludedCategoryIds = ArrayList<Any?>()
                // Configuration numbers arrive as Double, for example 12.0. They are converted to
                // Int, giving 12, so they match the integer category and parent ids.
                for (id in excludedIds) {
                    excludedCategoryIds.add(id.toInt())
                }
                if (!excludedCategoryIds.contains(category.id) && !excludedCategoryIds.contains(category.parentCategory)) {
                    return !OrderHelper.isZeroDollarProductShown()
                            || !AppCoreUtils.isNotEmpty(OrderHelper.getCategoryIdsForShowZeroDollarProduct())
                            || !OrderHelper.getCategoryIdsForShowZeroDollarProduct().contains(category.id.toDouble())
                }
            }
            return false
        }
    }
}
