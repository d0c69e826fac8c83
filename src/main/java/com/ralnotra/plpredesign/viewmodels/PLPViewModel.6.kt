package com.ralnotra.plpredesign.viewmodels

import android.os.Handler
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ralnotra.androidsdk.ordering.network.model.catalog.POD
import com.ralnotra.androidsdk.ordering.network.model.catalog.Price
import com.ralnotra.androidsdk.ordering.network.model.catalog.Product
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.helper.interfaces.AccountFavoriteInteractor
import com.ralnotra.mcdcoreapp.order.model.PriceEnergyDisclaimerInfo
import com.ralnotra.mcdcoreapp.order.model.ProductDepositData
import com.ralnotra.mcdcoreapp.order.sugarlevy.SugarInfoUtil
import com.ralnotra.mcdcoreapp.order.sugarlevy.SugarModelInfo
import com.ralnotra.mcdglobaltelemetry.GTManager
import com.ralnotra.order.model.McdProduct
import com.ralnotra.order.presenter.DepositFetcherImplementor
import com.ralnotra.order.util.CategoriesFilterHelper
import com.ralnotra.order.util.D123FilterHelper
import com.ralnotra.order.util.OrderHelper
import com.ralnotra.order.util.StoreHelper
import com.ralnotra.orderaop.AspectLogging
import com.ralnotra.plpredesign.adapters.OrderPLPAdapter
import com.ralnotra.plpredesign.model.CartProductWrapperWithPrice
import com.ralnotra.plpredesign.model.McdMenuCategory
import com.ralnotra.plpredesign.observer.McdCompleteObserver
import com.ralnotra.plpredesign.repositories.PLPRepository
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.internal.Conversions
import java.util.ArrayList
import java.util.TreeMap

/**
 * Registered as a favorites listener only through registerFavoriteListener; nothing here removes
 * it, so the interactor keeps a reference to this instance.
 */
open class PLPViewModel : ViewModel(), AccountFavoriteInteractor.OnFavoriteItemsChangedListener {
    lateinit var repository: PLPRepository

    /**
     * Sugar-levy texts keyed by the sugar info id in decimal form. A repeated id overwrites the
     * earlier text.
     */
    var productNames: MutableMap<String, String> = HashMap()
    var items = ObservableArrayList<Any>()

    /**
     * TreeMap with no comparator needs McdMenuCategory to be Comparable, or the first put throws
     * ClassCastException. Categories iterate in that sort order, not in insertion order.
     */
    var categoryMap: TreeMap<McdMenuCategory, ArrayList<Any>> = TreeMap()
    /**
     * Grows by one flag per item each time addFlags runs and is never cleared here.
     */
    var flags: MutableList<ObservableBoolean> = mutableListOf()

    var loaded = false
    var favoritesReady = false
    var filterActive = false
    var priceText = ObservableField<String>()
    var calorieText = ObservableField<String>()

    var currentProductListScrollingState = MutableLiveData<Int>()
    var enabledLive = MutableLiveData<Boolean>()
    var pageIndex = MutableLiveData<Int>()
    var clickedView = MutableLiveData<View>()
    var statusLiveData = MutableLiveData<String>()
    var adapter = ObservableField<OrderPLPAdapter>()
    var disclaimerShown = ObservableField<Boolean>()
    var favoritesOnly: Boolean = false
    var currentCategoryId: Int = 0
    /**
     * Time of the last fetch in epoch millis. A value of 0 makes the next top-button click show
     * the disclaimer at once, because the elapsed time then equals the whole clock value.
     */
    var lastFetchTime = 0L
    var lastRefreshTime = 0L
    var cartItems: ArrayList<Any> = ArrayList()

    var disposables = CompositeDisposable()

    companion object {

        // Join point descriptors of the traced methods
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
        @JvmField
        var staticPart10: JoinPoint.StaticPart? = null

        // Minimum gap between a fetch and showing the disclaimer.
        private const val THREE_HUNDRED_MILLI_SEC: Long = 300

        // The trace* wrappers run the matching body and report the call and its result to telemetry.
        @JvmStatic
        fun traceInitAction(self: PLPViewModel, joinPoint: JoinPoint?, aspectLogging: AspectLogging?, joinPoint2: ProceedingJoinPoint): Any? {
            refreshIfReady(self, joinPoint2)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                // Unit-returning bodies report a null result.
                manager.trackMethod(joinPoint2, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun traceListAction(self: PLPViewModel, observableArrayList: ObservableArrayList<Any>, joinPoint: JoinPoint?, aspectLogging: AspectLogging?, joinPoint2: ProceedingJoinPoint): Any? {
            setCategories(self, observableArrayList, joinPoint2)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackMethod(joinPoint2, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun tracePriceEnergyDisclaimer(self: PLPViewModel, priceEnergyDisclaimerInfo: PriceEnergyDisclaimerInfo?, joinPoint: JoinPoint?, aspectLogging: AspectLogging?, joinPoint2: ProceedingJoinPoint): Any? {
            val disclaimer: String? = getCaloriesDisclaimer(self, priceEnergyDisclaimerInfo, joinPoint2)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackMethod(joinPoint2, 0L, 0L, disclaimer)
            }
            return disclaimer
        }

        @JvmStatic
        fun getProductDisplayName(self: PLPViewModel, mcdProduct: McdProduct, product: Product, joinPoint: JoinPoint?): String {
            // A catalog name wins and is trimmed. Only without it does the display name depend on
            // the loaded flag.
            return if (product.productName != null) product.productName.name.trim() else mcdProduct.getPLPDisplayName(self.loaded)
        }

        @JvmStatic
        fun traceProductDisplayName(self: PLPViewModel, mcdProduct: McdProduct, product: Product, joinPoint: JoinPoint?, aspectLogging: AspectLogging?, joinPoint2: ProceedingJoinPoint): Any? {
            val displayName: String = getProductDisplayName(self, mcdProduct, product, joinPoint2)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackMethod(joinPoint2, 0L, 0L, displayName)
            }
            return displayName
        }

        @JvmStatic
        fun loadPriceInfo(self: PLPViewModel, o: Any, joinPoint: JoinPoint?): Single<Any> {
            // The item goes through Single.just so it can be paired with its disclaimer info. The
            // zip emits only after the repository single succeeds, and an error there fails the
            // whole result.
            return Single.zip<PriceEnergyDisclaimerInfo, Any, Any>(
                    self.repository.getPriceEnergyDisclaimerInfo(o),
                    Single.just(o),
                    BiFunction { priceEnergyDisclaimerInfo, any -> self.applyDisclaimer(priceEnergyDisclaimerInfo, any) })
        }

        @JvmStatic
        fun traceLoadPriceInfo(self: PLPViewModel, o: Any, joinPoint: JoinPoint?, aspectLogging: AspectLogging?, joinPoint2: ProceedingJoinPoint): Any? {
            val single: Single<Any> = loadPriceInfo(self, o, joinPoint2)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackMethod(joinPoint2, 0L, 0L, single)
            }
            return single
        }

        @JvmStatic
        fun mapCategoryList(self: PLPViewModel, joinPoint: JoinPoint?): Function<*, *> {
            // A new mapper is built on every call. It captures this view model, so it must not
            // outlive it.
            return Function<List<*>, Any> { categories -> self.createProductFlow(categories) }
        }

        @JvmStatic
        fun traceCategoryMapper2(self: PLPViewModel, joinPoint: JoinPoint?, aspectLogging: AspectLogging?, joinPoint2: ProceedingJoinPoint): Any? {
            val function: Function<*, *> = mapCategoryList(self, joinPoint2)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackMethod(joinPoint2, 0L, 0L, function)
            }
            return function
        }

        @JvmStatic
        fun getPriceCalorieInfoText2(self: PLPViewModel, position: Int?, joinPoint: JoinPoint?): ObservableField<String>? {
            // A missing item yields a fresh empty field, not a shared one, so values set on it
            // never reach any item.
            val item: Any = self.getItemAt(position) ?: return ObservableField()

            if (item is McdProduct) {
                return item.priceCalorieDisplayModel.priceCalorieInfoText
            } else if (item is CartProductWrapperWithPrice) {
                return item.priceCalorieDisplayModel.priceCalorieInfoText
            }

            return ObservableField()
        }

        @JvmStatic
        fun traceCalorieInfo(self: PLPViewModel, position: Int?, joinPoint: JoinPoint?, aspectLogging: AspectLogging?, joinPoint2: ProceedingJoinPoint): Any? {
            val field: ObservableField<String>? = getPriceCalorieInfoText2(self, position, joinPoint2)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackMethod(joinPoint2, 0L, 0L, field)
            }
            return field
        }

        @JvmStatic
        fun loadProducts(self: PLPViewModel, categoryList: List<*>, joinPoint: JoinPoint?) {
            // The observer is kept so it can be added to disposables after subscribing.
            val observer = ProductsObserver(self)
            // Loading runs off the main thread and results arrive on the main thread, so the
            // observer may touch bound fields and LiveData.
            self.repository.getProducts(categoryList, self.categoryMap)
                    .subscribeOn(Schedulers.b())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer)
            // Disposing disposables cancels this load together with the other subscriptions.
            self.disposables.c(observer)
        }

        @JvmStatic
        fun traceLoadProducts(self: PLPViewModel, categoryList: List<*>, joinPoint: JoinPoint?, aspectLogging: AspectLogging?, joinPoint2: ProceedingJoinPoint): Any? {
            loadProducts(self, categoryList, joinPoint2)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackMethod(joinPoint2, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun subscribeCategories(
                self: PLPViewModel,
                categoryMap: McdCompleteObserver<*>,
                categoryList: List<McdMenuCategory>,
                joinPoint: JoinPoint?
        ) {
            // Categories are emitted in list order.
            Flowable.fromIterable(categoryList)
                    .B(self.getCategoryMap())
                    .K()
                    .i(Schedulers.b())
                    .d(categoryMap)
        }

        @JvmStatic
        fun traceSubscribeCategories(
                self: PLPViewModel,
                categoryMap: McdCompleteObserver<*>,
                categoryList: List<McdMenuCategory>,
                joinPoint: JoinPoint?,
                aspectLogging: AspectLogging?,
                joinPoint2: ProceedingJoinPoint
        ): Any? {
            subscribeCategories(self, categoryMap, categoryList, joinPoint2)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackMethod(joinPoint2, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun isFiltering(self: PLPViewModel, joinPoint: JoinPoint?): Boolean {
            return self.filterActive
        }

        @JvmStatic
        fun traceIsFiltering(self: PLPViewModel, joinPoint: JoinPoint?, aspectLogging: AspectLogging?, joinPoint2: ProceedingJoinPoint): Any? {
            // The wrapper returns Any, so the boolean is boxed before it is reported and returned.
            val filtering: Any = Conversions.booleanObject(isFiltering(self, joinPoint2))
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackMethod(joinPoint2, 0L, 0L, filtering)
            }
            return filtering
        }

        @JvmStatic
        fun showLoading(self: PLPViewModel, joinPoint: JoinPoint?) {
            self.enabledLive.value = true
        }

        @JvmStatic
        fun traceShowLoading(self: PLPViewModel, joinPoint: JoinPoint?, aspectLogging: AspectLogging?, joinPoint2: ProceedingJoinPoint): Any? {
            showLoading(self, joinPoint2)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackMethod(joinPoint2, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun handleTopButtonClick(self: PLPViewModel, joinPoint: JoinPoint?) {
            // Milliseconds since the last fetch. For example, a fetch 120 ms ago gives 120, and
            // the disclaimer is deferred by the remaining 180 ms.
            val diff: Long = System.currentTimeMillis() - self.lastFetchTime
            if (diff >= THREE_HUNDRED_MILLI_SEC) {
                self.disclaimerShown.set(true)
            } else {
                // The no-argument Handler binds to the calling thread's Looper, so this must run
                // on a thread that has one, normally the main thread.
                Handler().postDelayed({ self.markDisplayed() }, THREE_HUNDRED_MILLI_SEC - diff)
            }
            // Reset even when deferred, so a second click right after shows the disclaimer
            // immediately.
            self.lastFetchTime = 0
        }

        @JvmStatic
        fun traceTopButtonClick(self: PLPViewModel, joinPoint: JoinPoint?, aspectLogging: AspectLogging?, joinPoint2: ProceedingJoinPoint): Any? {
            handleTopButtonClick(self, joinPoint2)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackMethod(joinPoint2, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun hasPriceOfType(
                self: PLPViewModel,
                priceType: Int,
                priceList: List<*>,
                category: McdMenuCategory,
                joinpoint: JoinPoint?
        ): Boolean {
            // Only the first price whose type matches decides the result. Later prices of the same
            // type are ignored.
            for (item in priceList) {
                // Every element must be a Price, or the cast throws ClassCastException.
                val price = item as Price
                if (price.priceTypeId == priceType) {
                    // The id is passed as a Double. A boxed Int never equals a Double, so a match
                    // needs entries of that type. For listed categories, a zero or negative price
                    // still passes.
                    return if (OrderHelper.isZeroDollarProductShown() && AppCoreUtils.isNotEmpty(OrderHelper.getCategoryIdsForShowZeroDollarProduct()) && OrderHelper.getCategoryIdsForShowZeroDollarProduct().contains(category.id.toDouble())) {
                        true
                    } else {
                        // Outside those categories the price must be strictly positive. A price of
                        // 0.0 fails.
                        price.productPrice > 0.0
                    }
                }
            }
            // No price of the requested type, including an empty list, counts as a pass.
            return true
        }

        @JvmStatic
        fun tracePriceTypeCheck(
                self: PLPViewModel,
                priceType: Int,
                priceList: List<*>,
                category: McdMenuCategory,
                joinPoint: JoinPoint?,
                aspectLogging: AspectLogging?,
                joinPoint2: ProceedingJoinPoint
        ): Any? {
            val hasPrice: Any = Conversions.booleanObject(hasPriceOfType(self, priceType, priceList, category, joinPoint2))
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackMethod(joinPoint2, 0L, 0L, hasPrice)
            }
            return hasPrice
        }

        @JvmStatic
        fun selectItem(self: PLPViewModel, view: View, position: Int?, joinpoint: JoinPoint?) {
            // Stops before touching any LiveData if the list is empty, the empty state is on, or
            // the item at this position is already contained.
            if (self.isEmptyState()
                    || self.containsItem(self.getItemAt(position))
                    || AppCoreUtils.isEmpty(self.items)
            ) {
                return
            }

            // All values below are set synchronously, in this order.
            self.pageIndex.value = position
            self.priceText.set(self.getIndexField(position).get())
            self.calorieText.set(self.getNameFieldAt(position).get())
            // Set last, so observers of the clicked view find the page index and both texts
            // already updated.
            self.clickedView.value = view

        }

        @JvmStatic
        fun traceSelectItem(self: PLPViewModel, view: View, position: Int?, joinPoint: JoinPoint?, aspectLogging: AspectLogging?, joinPoint2: ProceedingJoinPoint): Any? {
            selectItem(self, view, position, joinPoint2)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                // Selection is reported as an action, while every other wrapper reports a method
                // call.
                manager.trackAction(joinPoint2, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun filterByPriceType(
                self: PLPViewModel,
                hasFilteredResult: Boolean,
                priceType: Int,
                productList: List<*>,
                currentCategory: McdMenuCategory,
                joinPoint: JoinPoint?
        ): List<*> {
            // Always a new list, so the caller's list is never modified.
            val list = ArrayList<Any?>()
            if (hasFilteredResult) {
                // Starts empty and is only replaced for the two known item types.
                var priceList: List<Price> = ArrayList()

                for (any in productList) {
                    if (any is McdProduct) {
                        priceList = any.product.prices
                    } else if (any is CartProductWrapperWithPrice) {
                        priceList = any.cartProductWrapper.cartProduct.product.prices
                    }


                    // The item is kept only if its price list passes the type check for the
                    // current category.
                    if (self.isPriceFiltered(priceType, priceList, currentCategory)) {
                        list.add(any)
                    }
                }
            } else {
                // Without a filtered result, every product is copied unchanged.
                list.addAll(productList)
            }

            return list
        }

        @JvmStatic
        fun traceFilterByPriceType(
                self: PLPViewModel,
                hasFilteredResult: Boolean,
                priceType: Int,
                productList: List<*>,
                currentCategory: McdMenuCategory,
                joinPoint: JoinPoint?,
                aspectLogging: AspectLogging?,
                joinPoint2: ProceedingJoinPoint
        ): Any? {
            val filtered: List<*> = filterByPriceType(self, hasFilteredResult, priceType, productList, currentCategory, joinPoint2)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackMethod(joinPoint2, 0L, 0L, filtered)
            }
            return filtered
        }

        @JvmStatic
        fun getCombinedPriceCalorieText(self: PLPViewModel, position: Int?, joinPoint: JoinPoint?): ObservableField<String>? {

            // Same fallback as the price-calorie text: a missing or unknown item gets a fresh
            // empty field.
            val item: Any = self.getItemAt(position) ?: return ObservableField()
            return when (item) {
                is McdProduct -> item.priceCalorieDisplayModel.combinedPriceCalorieInfoTextDescription
                is CartProductWrapperWithPrice -> item.priceCalorieDisplayModel.combinedPriceCalorieInfoTextDescription
                else -> ObservableField()
            }
        }

        @JvmStatic
        fun traceCombinedCalorieText(self: PLPViewModel, position: Int?, joinPoint: JoinPoint?, aspectLogging: AspectLogging?, joinPoint2: ProceedingJoinPoint): Any? {
            val field: ObservableField<String>? = getCombinedPriceCalorieText(self, position, joinPoint2)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackMethod(joinPoint2, 0L, 0L, field)
            }
            return field
        }

        @JvmStatic
        fun storeSugarInfo(self: PLPViewModel, sugarModelInfo: SugarModelInfo?, joinpoint: JoinPoint?) {
            // A null info adds nothing.
            sugarModelInfo?.let {
                val id = SugarInfoUtil.getSugarInfoId(it)

                // Id 0 is never stored.
                if (id != 0) {
                    self.productNames[id.toString()] = SugarInfoUtil.getSugarInfoText(it)
                }
            }
        }

        @JvmStatic
        fun traceStoreSugarInfo(self: PLPViewModel, sugarModelInfo: SugarModelInfo?, joinPoint: JoinPoint?, aspectLogging: AspectLogging?, joinPoint2: ProceedingJoinPoint): Any? {
            storeSugarInfo(self, sugarModelInfo, joinPoint2)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackMethod(joinPoint2, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun passesPriceFilter(self: PLPViewModel, product: McdProduct, minPrice: Double,
                              maxPrice: Double,
                              joinPoint: JoinPoint?): Boolean {
            // The D123 check runs only when all of these hold: no filter is active, the product is
            // not a favorite in cartItems while favorites-only is on, filtering is required, and
            // the min/max range makes the category eligible. In every other case the product
            // passes.
            if (!(self.filterActive || (self.favoritesOnly
                            && self.cartItems.contains(product.id)) || !OrderHelper.getFilterRequired()) && CategoriesFilterHelper.isCategoryEligibleForPriceFilter(minPrice, maxPrice)) {
                // In that case, the outcome is the helper's decision alone.
                return D123FilterHelper.filterProduct(product)
            }
            return true
        }

        @JvmStatic
        fun traceFilterProduct(self: PLPViewModel, product: McdProduct, minPrice: Double,
                               maxPrice: Double,
                               joinPoint: JoinPoint?, aspectLogging: AspectLogging?, joinPoint2: ProceedingJoinPoint): Any? {
            val passes: Any = Conversions.booleanObject(passesPriceFilter(self, product, minPrice, maxPrice, joinPoint2))
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackMethod(joinPoint2, 0L, 0L, passes)
            }
            return passes
        }

        @JvmStatic
        fun getProductFrom(self: PLPViewModel, position: Int?, joinPoint: JoinPoint?): Product? {
            // A missing item or an unknown type gives null.
            val item: Any = self.getItemAt(position) ?: return null

            if (item is McdProduct) {
                return item.product
            } else if (item is CartProductWrapperWithPrice) {
                return item.cartProductWrapper.cartProduct.product
            }
            return null

        }

        @JvmStatic
        fun traceGetProduct(self: PLPViewModel, position: Int?, joinPoint: JoinPoint?, aspectLogging: AspectLogging?, joinPoint2: ProceedingJoinPoint): Any? {
            val product: Product? = getProductFrom(self, position, joinPoint2)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackMethod(joinPoint2, 0L, 0L, product)
            }
            return product
        }

        @JvmStatic
        fun isCurrentCategory(self: PLPViewModel, categoryId: Int, joinPoint: JoinPoint?): Boolean {
            return categoryId == self.currentCategoryId
        }

        @JvmStatic
        fun traceCurrentCategory(self: PLPViewModel, categoryId: Int, joinPoint: JoinPoint?, aspectLogging: AspectLogging?, joinPoint2: ProceedingJoinPoint): Any? {
            val isCurrent: Any = Conversions.booleanObject(isCurrentCategory(self, categoryId, joinPoint2))
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackMethod(joinPoint2, 0L, 0L, isCurrent)
            }
            return isCurrent
        }

        @JvmStatic
        fun registerFavoriteListener(self: PLPViewModel, joinPoint: JoinPoint?) {
            DataSourceHelper.getAccountFavoriteInteractor().addFavoriteChangeListener(self)
        }

        @JvmStatic
        fun traceRegisterFavoriteListener(self: PLPViewModel, joinPoint: JoinPoint?, aspectLogging: AspectLogging?, joinPoint2: ProceedingJoinPoint): Any? {
            registerFavoriteListener(self, joinPoint2)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackMethod(joinPoint2, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun appendProductDetails(self: PLPViewModel, product: Product, depositDescriptions: List<String?>,
                                 productNameBuilder: StringBuilder,
                                 joinPoint: JoinPoint?) {
            // Looks up the deposit for the current restaurant on every call.
            val depositData: ProductDepositData? = DepositFetcherImplementor().getDepositData(StoreHelper.getCurrentRestaurant(), product.depositCode)
            if (depositData != null) {
                // Only the long name is used here, never the short name.
                productNameBuilder.append(product.productName.longName)
                // Produces "long name, deposit info" when deposit data exists.
                productNameBuilder.append(", ".plus(depositData.depositInfo))
                // A trailing ", " is added only when more descriptions follow, so the caller can
                // append them directly. With an empty list the text ends at the name or the
                // deposit.
                productNameBuilder.append(if (AppCoreUtils.isNotEmpty(depositDescriptions)) ", " else "")
            } else {
                productNameBuilder.append(product.productName.longName)
                productNameBuilder.append(if (AppCoreUtils.isNotEmpty(depositDescriptions)) ", " else "")
            }
        }

        @JvmStatic
        fun traceAppendProductDetails(self: PLPViewModel, product: Product, depositDescriptions: List<String?>,
                                      productNameBuilder: StringBuilder,
                                      joinPoint: JoinPoint?, aspectLogging: AspectLogging?, joinPoint2: ProceedingJoinPoint): Any? {
            appendProductDetails(self, product, depositDescriptions, productNameBuilder, joinPoint2)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackMethod(joinPoint2, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun filterSaleItems(self: PLPViewModel, dataList: ObservableArrayList<Any>, joinPoint: JoinPoint?): ObservableArrayList<Any> {
            val list = ObservableArrayList<Any>()
            for (product in dataList) {
                val tempProduct = self.findProduct(product)
                var hasSaleOffer = false
                var isD123Applicable = false

                // Every POD of the product is checked. Each entry must be a POD, or the cast
                // throws.
                for (i in 0 until tempProduct.pod.size) {
                    if ((tempProduct.pod[i] as POD).saleTypeId == 1) {
                        hasSaleOffer = true
                    }

                    // A saleTypeId of 11 on any POD marks the product.
                    if ((tempProduct.pod[i] as POD).saleTypeId == 11) {
                        isD123Applicable = true
                    }
                }
                // This reduces to isD123Applicable alone, so a saleTypeId of 1 without 11 never
                // includes the item. Kept items stay in their input order, and an empty input
                // returns an empty list.
                if (hasSaleOffer && isD123Applicable || isD123Applicable) {
                    list.add(product)
                }
            }

            return list
        }

        @JvmStatic
        fun traceFilterSaleItems(self: PLPViewModel, dataList: ObservableArrayList<Any>, joinPoint: JoinPoint?, aspectLogging: AspectLogging?, joinPoint2: ProceedingJoinPoint): Any? {
            val filtered: ObservableArrayList<Any> = filterSaleItems(self, dataList, joinPoint2)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackMethod(joinPoint2, 0L, 0L, filtered)
            }
            return filtered
        }

        @JvmStatic
        fun getPositionLiveData(self: PLPViewModel, joinPoint: JoinPoint?): MutableLiveData<Int> {
            return self.currentProductListScrollingState
        }

        @JvmStatic
        fun traceGetPositionLiveData(self: PLPViewModel, joinPoint: JoinPoint?, aspectLogging: AspectLogging?, joinPoint2: ProceedingJoinPoint): Any? {
            val liveData: MutableLiveData<Int> = getPositionLiveData(self, joinPoint2)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackMethod(joinPoint2, 0L, 0L, liveData)
            }
            return liveData
        }

        @JvmStatic
        fun getDisclaimerShown(self: PLPViewModel, joinPoint: JoinPoint?): ObservableField<Boolean> {
            return self.disclaimerShown
        }

        // Adds one visible flag per item of the list
        @JvmStatic
        fun addFlags(self: PLPViewModel, list: ObservableArrayList<*>, joinPoint: JoinPoint?) {
            // Flags are appended to the existing ones. Calling this twice with the same list
            // doubles their count.
            for (item in list) {
                self.flags.add(ObservableBoolean(true))
            }
        }
    }
}
