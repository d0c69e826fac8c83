package com.ralnotra.plpredesign.viewmodels

import android.os.Bundle
import android.os.SystemClock
import android.util.Pair
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct
import com.ralnotra.androidsdk.ordering.network.model.catalog.Product
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.model.Deal
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtilsExtended
import com.ralnotra.mcdcoreapp.common.util.DataPassUtils
import com.ralnotra.mcdcoreapp.helper.interfaces.AccountFavoriteInteractor
import com.ralnotra.mcdcoreapp.listeners.McDListener
import com.ralnotra.mcdcoreapp.listeners.PerfHttpErrorInfo
import com.ralnotra.mcdcoreapp.order.model.CartProductWrapper
import com.ralnotra.mcdglobaltelemetry.GTManager
import com.ralnotra.order.model.McdProduct
import com.ralnotra.order.util.OrderHelper
import com.ralnotra.order.util.ProductHelperExtended
import com.ralnotra.orderaop.AspectLogging
import com.ralnotra.plpredesign.adapters.OrderPLPAdapter
import com.ralnotra.plpredesign.model.CartProductWrapperWithPrice
import com.ralnotra.plpredesign.model.McdMenuCategory
import com.ralnotra.plpredesign.repositories.PLPRepository
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import java.util.Objects
import java.util.SortedMap
import java.util.TreeMap
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.internal.Conversions
import org.aspectj.runtime.reflect.Factory
import org.reactivestreams.Publisher

/**
 * Registered elsewhere as a favorites listener. unregisterFavoriteListener removes this instance
 * from the account favorites interactor.
 */
class PLPViewModel : ViewModel(), AccountFavoriteInteractor.OnFavoriteItemsChangedListener {

    var isLoading = false
    var filterActive = false
    var isRefreshing = false
    var favoritesOnly = false
    var category: McdMenuCategory? = null

    /**
     * Assigned in initializeFromBundle. Any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var categories: ObservableArrayList<McdMenuCategory>
    lateinit var categoryMap: TreeMap<McdMenuCategory, ArrayList<Any>>
    lateinit var currentProductListScrollingState: MutableLiveData<Int>
    var currentCategoryId: Int = 0
    lateinit var clickedView: MutableLiveData<View>
    /**
     * Created eagerly, unlike the lateinit fields, so it exists even before initializeFromBundle
     * runs.
     */
    var disposables: CompositeDisposable = CompositeDisposable()
    lateinit var disclaimerShown: ObservableField<Boolean>
    lateinit var enabledLive: MutableLiveData<Boolean>
    lateinit var pageIndex: MutableLiveData<Int>
    lateinit var productCount: MutableLiveData<Int>
    lateinit var flags: MutableList<ObservableBoolean>
    lateinit var repository: PLPRepository
    lateinit var items: ObservableArrayList<Any>
    lateinit var cartCount: MutableLiveData<Int>
    lateinit var productNames: MutableMap<String, String>
    lateinit var priceText: ObservableField<String>
    lateinit var calorieText: ObservableField<String>
    lateinit var adapter: ObservableField<OrderPLPAdapter>
    var isInitialized: Boolean = false
    var favoritesReady = false
    var loaded = false
    var deal: Deal? = null
    var productCodes: ArrayList<String>? = null
    lateinit var categoryIds: MutableList<Int>
    /**
     * Stays 0 until the first click that isRecentClick does not treat as recent.
     */
    var lastRefreshTime: Long = 0

    fun getDepositInfo(product: Product): String {
        // Each public entry point builds a join point from a companion static part plus its
        // arguments, then runs the body through a trace wrapper. The static part must be assigned
        // before the first call, or UninitializedPropertyAccessException is thrown.
        val s = Factory.makeJP(
            PLPViewModel.depositInfoPoint,
            this,
            this,
            product
        )
        return traceDepositInfo(
            this,
            product,
            s,
            AspectLogging.aspectOf(),
            s as ProceedingJoinPoint
        ) as String
    }

    /**
     * The lock covers only the call that returns the Single. Work done later, when the Single is
     * subscribed, runs outside it.
     */
    @Synchronized
    fun getSortedCategorySingle(map: SortedMap<McdMenuCategory, ArrayList<Any>>): Single<ObservableArrayList<Any>> {
        return Factory.makeJP(
            PLPViewModel.dumpPoint,
            this,
            this,
            map
        ).let {
            traceSortedSingle(
                this,
                map,
                it,
                AspectLogging.aspectOf(),
                it as ProceedingJoinPoint
            )
        } as Single<ObservableArrayList<Any>>
    }
    val clickedViewLiveData: MutableLiveData<View>
        get() {
            val s = Factory.makeJP(
                PLPViewModel.clearPoint,
                this,
                this
            )
            return traceViewLiveData(
                this,
                s,
                AspectLogging.aspectOf(),
                s as ProceedingJoinPoint
            ) as MutableLiveData<View>
        }

    fun loadSubCategories(category: McdMenuCategory?) {
        val s = Factory.makeJP(
            PLPViewModel.loadMorePoint,
            this,
            this,
            category
        )
        traceLoadSubCategories(
            this,
            category,
            s,
            AspectLogging.aspectOf(),
            s as ProceedingJoinPoint
        )
    }

    val isLoadingNow: Boolean
        get() {
            val s = Factory.makeJP(
                PLPViewModel.isLoadingPoint,
                this,
                this
            )
            // The wrapper returns Any?, so the value is converted back to Boolean here.
            return Conversions.b(
                traceIsLoading(
                    this,
                    s,
                    AspectLogging.aspectOf(),
                    s as ProceedingJoinPoint
                )
            )
        }

    fun wrapProductsWithPrice(list: List<CartProductWrapper>): List<CartProductWrapperWithPrice> {
        return Factory.makeJP(
            PLPViewModel.clearCategoryProductsAdvicePoint,
            this,
            this,
            list
        ).let {
            traceWrapProductsWithPrice(
                this,
                list,
                it,
                AspectLogging.aspectOf(),
                it as ProceedingJoinPoint
            )
        } as List<CartProductWrapperWithPrice>
    }

    /**
     * The lock covers only the call that returns the Single. Work done later, when the Single is
     * subscribed, runs outside it.
     */
    @Synchronized
    fun createSingleFromList(list: ObservableArrayList<Any>): Single<List<Int>> {
        val s = Factory.makeJP(
            PLPViewModel.appendCustomizationPoint,
            this,
            this,
            list
        )
        return traceCreateSingleFromList(
            this,
            list,
            s,
            AspectLogging.aspectOf(),
            s as ProceedingJoinPoint
        ) as Single<List<Int>>
    }

    fun indexOfSection(position: Int?): Int {
        val s = Factory.makeJP(
            PLPViewModel.indexOfSectionPoint,
            this,
            this,
            position
        )
        // The wrapper returns Any?, so the value is converted back to Int here.
        return Conversions.i(
            traceIndexOfSection(
                this,
                position,
                s,
                AspectLogging.aspectOf(),
                s as ProceedingJoinPoint
            )
        )
    }

    val sectionIndexLiveData: MutableLiveData<Int>
        get() {
            val s = Factory.makeJP(
                PLPViewModel.sectionIndexLiveDataPoint,
                this,
                this
            )
            return traceSectionIndexLiveData(
                this,
                s,
                AspectLogging.aspectOf(),
                s as ProceedingJoinPoint
            ) as MutableLiveData<Int>
        }

    val isPodTypeOne: Boolean
        get() {
            val s = Factory.makeJP(PLPViewModel.podTypeOnePoint, this, this)
            return Conversions.b(
                traceIsPodTypeOne(this, s, AspectLogging.aspectOf(), s as ProceedingJoinPoint)
            )
        }

    fun indexedResult(i: Int): Int {
        return Factory.makeJP(
            PLPViewModel.indexedResultPoint,
            this,
            this,
            Conversions.intObject(i)
        ).let {
            Conversions.i(
                traceIndexedResult(
                    this,
                    i,
                    it,
                    AspectLogging.aspectOf(),
                    it as ProceedingJoinPoint
                )
            )
        }
    }

    /**
     * Synchronized on this model, so it cannot interleave with the other synchronized methods on
     * the same instance.
     */
    @Synchronized
    fun clearCategoryProducts(
        category: McdMenuCategory,
        list: List<Pair<McdProduct, List<CartProductWrapper>>>
    ) {
        val s = Factory.makeJP(
            PLPViewModel.dismissPoint,
            this,
            this,
            category,
            list
        )
        traceClearCategoryProducts(
            this,
            category,
            list,
            s,
            AspectLogging.aspectOf(),
            s as ProceedingJoinPoint
        )
    }

    val categoryMapper: Function<McdMenuCategory, Publisher<out List<Pair<McdProduct, List<CartProductWrapper>>>>>
        get() {
            val s = Factory.makeJP(
                PLPViewModel.categoryMapperPoint,
                this,
                this
            )
            return traceCategoryMapper(
                this,
                s,
                AspectLogging.aspectOf(),
                s as ProceedingJoinPoint
            ) as Function<McdMenuCategory, Publisher<out List<Pair<McdProduct, List<CartProductWrapper>>>>>
        }

    val selectedPosition: Int
        get() {
            val s = Factory.makeJP(PLPViewModel.updatePoint, this, this)
            return Conversions.i(
                traceSelectedPosition(this, s, AspectLogging.aspectOf(), s as ProceedingJoinPoint)
            )
        }

    val categoryName: String
        get() {
            val s = Factory.makeJP(PLPViewModel.selectedPositionPoint, this, this)
            return traceCategoryName(
                this,
                s,
                AspectLogging.aspectOf(),
                s as ProceedingJoinPoint
            ) as String
        }

    fun isUnavailableDimension(item: Any?): Boolean {
        val s = Factory.makeJP(
            PLPViewModel.savePoint,
            this,
            this,
            item
        )
        return Conversions.b(
            traceUnavailableDimension(
                this,
                item,
                s,
                AspectLogging.aspectOf(),
                s as ProceedingJoinPoint
            )
        )
    }

    fun loadItems() {
        val s = Factory.makeJP(
            PLPViewModel.loadItemsPoint,
            this,
            this
        )
        traceLoadItems(
            this,
            s,
            AspectLogging.aspectOf(),
            s as ProceedingJoinPoint
        )
    }

    fun mealPriceTextField(position: Int?): ObservableField<String> {
        val s = Factory.makeJP(
            PLPViewModel.flushPoint,
            this,
            this,
            position
        )
        return traceMealPriceTextField(
            this,
            position,
            s,
            AspectLogging.aspectOf(),
            s as ProceedingJoinPoint
        ) as ObservableField<String>
    }

    val indexLiveData: MutableLiveData<Int>
        get() {
            val s = Factory.makeJP(
                PLPViewModel.indexLiveDataPoint,
                this,
                this
            )
            return traceIndexLiveData(
                this,
                s,
                AspectLogging.aspectOf(),
                s as ProceedingJoinPoint
            ) as MutableLiveData<Int>
        }

    fun compareProductLists(
        list: ObservableArrayList<Any>,
        otherList: ObservableArrayList<Any>
    ): Int {
        val s = Factory.makeJP(
            PLPViewModel.compareProductListsPoint,
            this,
            this,
            list,
            otherList
        )
        return Conversions.i(
            traceCompareProductLists(
                this,
                list,
                otherList,
                s,
                AspectLogging.aspectOf(),
                s as ProceedingJoinPoint
            )
        )
    }

    val isRefreshingNow: Boolean
        get() {
            val s = Factory.makeJP(
                PLPViewModel.refreshingPoint,
                this,
                this
            )
            return Conversions.b(
                traceRefreshing(
                    this,
                    s,
                    AspectLogging.aspectOf(),
                    s as ProceedingJoinPoint
                )
            )
        }

    fun resetCollections() {
        val s = Factory.makeJP(
            PLPViewModel.resetCollectionsTracePoint,
            this,
            this
        )
        traceResetCollections(
            this,
            s,
            AspectLogging.aspectOf(),
            s as ProceedingJoinPoint
        )
    }

    fun itemCategoryName(position: Int?): String {
        val s = Factory.makeJP(
            PLPViewModel.itemCategoryNamePoint,
            this,
            this,
            position
        )
        return traceItemCategoryName(
            this,
            position,
            s,
            AspectLogging.aspectOf(),
            s as ProceedingJoinPoint
        ) as String
    }

    fun getCategoryList(): ObservableArrayList<McdMenuCategory> {
        val s = Factory.makeJP(PLPViewModel.favoritesPoint, this, this)
        return traceCategoryList(
            this,
            s,
            AspectLogging.aspectOf(),
            s as ProceedingJoinPoint
        ) as ObservableArrayList<McdMenuCategory>
    }

    fun setFilterApplied(filterApplied: Boolean) {
        val s = Factory.makeJP(
            PLPViewModel.setFilterAppliedPoint,
            this,
            this,
            Conversions.booleanObject(filterApplied)
        )
        traceSetFilterApplied(
            this,
            filterApplied,
            s,
            AspectLogging.aspectOf(),
            s as ProceedingJoinPoint
        )
    }

    fun cartProductSummary(
        entry: Map.Entry<Pair<Int, CartProductWrapper>, List<CartProductWrapper>>,
        flag: Boolean
    ): String {
        val s = Factory.makeJP(
            PLPViewModel.cartProductSummaryPoint,
            this,
            this,
            entry,
            Conversions.booleanObject(flag)
        )
        return traceCartProductSummary(
            this,
            entry,
            flag,
            s,
            AspectLogging.aspectOf(),
            s as ProceedingJoinPoint
        ) as String
    }

    val loadingLiveData: MutableLiveData<Boolean>
        get() {
            val s = Factory.makeJP(PLPViewModel.loadingLiveDataPoint, this, this)
            return traceLoadingLiveData(
                this,
                s,
                AspectLogging.aspectOf(),
                s as ProceedingJoinPoint
            ) as MutableLiveData<Boolean>
        }
    val isLoadingData: Boolean
        get() {
            val s = Factory.makeJP(
                PLPViewModel.loadingDataPoint,
                this,
                this
            )
            return Conversions.b(
                traceLoadingData(
                    this,
                    s,
                    AspectLogging.aspectOf(),
                    s as ProceedingJoinPoint
                )
            )
        }

    fun categoryNameAt(i: Int): String {
        val s = Factory.makeJP(
            PLPViewModel.categoryNameAtPoint,
            this,
            this,
            Conversions.intObject(i)
        )
        return traceCategoryNameAt(
            this,
            i,
            s,
            AspectLogging.aspectOf(),
            s as ProceedingJoinPoint
        ) as String
    }

    fun productPair(product: McdProduct): Pair<McdProduct, List<CartProductWrapper>> {
        val s = Factory.makeJP(
            PLPViewModel.clearCategoryProductsPoint,
            this,
            this,
            product
        )
        return tracePair(
            this,
            product,
            s,
            AspectLogging.aspectOf(),
            s as ProceedingJoinPoint
        ) as Pair<McdProduct, List<CartProductWrapper>>
    }

    fun categorySubscribe(map: SortedMap<McdMenuCategory, ArrayList<Any>>) {
        val s = Factory.makeJP(
            PLPViewModel.hidePoint,
            this,
            this,
            map
        )
        traceCategorySubscribe(
            this,
            map,
            s,
            AspectLogging.aspectOf(),
            s as ProceedingJoinPoint
        )
    }

    val nutritionPlacement: String
        get() {
            val s = Factory.makeJP(
                PLPViewModel.nutritionPlacementPoint,
                this,
                this
            )
            return traceNutritionPlacement(
                this,
                s,
                AspectLogging.aspectOf(),
                s as ProceedingJoinPoint
            ) as String
        }

    fun selectionState(position: Int?): ObservableBoolean {
        val s = Factory.makeJP(
            PLPViewModel.setIndexPoint2,
            this,
            this,
            position
        )
        return traceSelectionState(
            this,
            position,
            s,
            AspectLogging.aspectOf(),
            s as ProceedingJoinPoint
        ) as ObservableBoolean
    }
    /**
     * Forwards every emitted Product to the listener. Completion is not forwarded, so a source
     * that completes without emitting never calls the listener.
     */
    class ProductFetchObserver(model: PLPViewModel,
            // The listener that needs to be notified the result
            private val listener: McDListener) : DisposableObserver<Product>() {

        override fun onNext(product: Product) {
            listener.onSuccess(product)
        }

        /**
         * The listener receives a new PerfHttpErrorInfo, and the throwable itself is not passed
         * on.
         */
        override fun onError(e: Throwable) {
            listener.onError(PerfHttpErrorInfo())
        }

        override fun onComplete() {
            //Do nothing
        }

    }

    companion object {
        /**
         * None of these static parts has a value until it is assigned. Any entry point whose part
         * is still unset fails on its first call.
         */
        lateinit var captureCartProductPoint: JoinPoint.StaticPart
        lateinit var refreshingPoint: JoinPoint.StaticPart
        lateinit var isLoadingPoint: JoinPoint.StaticPart
        lateinit var loadMorePoint: JoinPoint.StaticPart
        lateinit var dismissPoint: JoinPoint.StaticPart
        lateinit var clearCategoryProductsAdvicePoint: JoinPoint.StaticPart
        lateinit var appendCustomizationPoint: JoinPoint.StaticPart
        lateinit var flushPoint: JoinPoint.StaticPart
        lateinit var indexLiveDataPoint: JoinPoint.StaticPart
        lateinit var savePoint: JoinPoint.StaticPart
        lateinit var clearPoint: JoinPoint.StaticPart
        lateinit var indexedResultPoint: JoinPoint.StaticPart
        lateinit var sectionIndexLiveDataPoint: JoinPoint.StaticPart
        lateinit var indexOfSectionPoint: JoinPoint.StaticPart
        lateinit var clearCategoryProductsPoint: JoinPoint.StaticPart
        lateinit var categoryMapperPoint: JoinPoint.StaticPart
        lateinit var podTypeOnePoint: JoinPoint.StaticPart
        lateinit var selectedPositionPoint: JoinPoint.StaticPart
        lateinit var updatePoint: JoinPoint.StaticPart
        lateinit var loadItemsPoint: JoinPoint.StaticPart
        lateinit var resetCollectionsTracePoint: JoinPoint.StaticPart
        lateinit var compareProductListsPoint: JoinPoint.StaticPart
        lateinit var itemCategoryNamePoint: JoinPoint.StaticPart
        lateinit var dumpPoint: JoinPoint.StaticPart
        lateinit var loadingDataPoint: JoinPoint.StaticPart
        lateinit var favoritesPoint: JoinPoint.StaticPart
        lateinit var descriptionPoint: JoinPoint.StaticPart
        lateinit var cartProductSummaryPoint: JoinPoint.StaticPart
        lateinit var disclaimerCheckPoint: JoinPoint.StaticPart
        lateinit var loadingLiveDataPoint: JoinPoint.StaticPart
        lateinit var disclaimerPoint: JoinPoint.StaticPart
        lateinit var setFilterAppliedPoint: JoinPoint.StaticPart
        lateinit var categoryNameAtPoint: JoinPoint.StaticPart
        lateinit var hidePoint: JoinPoint.StaticPart
        lateinit var nutritionPlacementPoint: JoinPoint.StaticPart
        lateinit var setIndexPoint2: JoinPoint.StaticPart
        lateinit var depositInfoPoint: JoinPoint.StaticPart
        lateinit var topButtonVisibilityPoint: JoinPoint.StaticPart
        lateinit var addSelectionStatesPoint: JoinPoint.StaticPart
        lateinit var wotdAtPoint: JoinPoint.StaticPart
        lateinit var unregisterFavoriteListenerPoint: JoinPoint.StaticPart
        lateinit var cartCountPoint: JoinPoint.StaticPart
        lateinit var productFromPoint: JoinPoint.StaticPart
        lateinit var initializeFromBundlePoint: JoinPoint.StaticPart
        lateinit var fetchProductByIdPoint: JoinPoint.StaticPart
        lateinit var recentClickPoint: JoinPoint.StaticPart
        lateinit var variationAvailablePoint: JoinPoint.StaticPart
        lateinit var imageUrlPoint: JoinPoint.StaticPart

        /**
         * The wrapped body runs first and telemetry is recorded afterwards. If the body throws,
         * nothing is tracked. With no GTManager the result is still returned, just not recorded.
         * Both times are passed as 0.
         */
        @JvmStatic
        fun traceTopButtonVisibility(model: PLPViewModel, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            val field = getTopButtonVisibility(model, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            if (manager != null) manager.trackExecution(joinPoint, 0L, 0L, field)
            return field
        }

        @JvmStatic
        fun traceInitializeFromBundle(model: PLPViewModel, bundle: Bundle, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            initializeFromBundle(model, bundle, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            if (manager != null)
            manager.trackExecution(joinPoint, 0L, 0L, null)
            return null
        }

        /**
         * Removes exactly this model instance, so it must be the same instance that was
         * registered.
         */
        @JvmStatic
        fun unregisterFavoriteListener(model: PLPViewModel, point: JoinPoint) {
            DataSourceHelper.getAccountFavoriteInteractor().removeFavoriteChangeListener(model)
        }

        @JvmStatic
        fun traceUnregisterFavoriteListener(model: PLPViewModel, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            unregisterFavoriteListener(model, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            if (manager != null) manager.trackExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun traceAddSelectionStates(model: PLPViewModel, list: ObservableArrayList<Any>, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            addSelectionStates(model, list, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            if (manager != null) manager.trackExecution(joinPoint, 0L, 0L, null)
            return null
        }

        /**
         * Returns the same LiveData instance each time. Observers attached to it keep receiving
         * updates.
         */
        @JvmStatic
        fun getCartCount(model: PLPViewModel, point: JoinPoint): MutableLiveData<Int> {
            return model.cartCount
        }

        @JvmStatic
        fun traceCartCount(model: PLPViewModel, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            val result = getCartCount(model, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            if (manager != null) manager.trackExecution(joinPoint, 0L, 0L, result)
            return result
        }

        /**
         * The item is looked up first, but pod type one always answers false whatever the item is.
         * Item types other than the two checked here, and null, also give false.
         */
        @JvmStatic
        fun isWotdAt(model: PLPViewModel, position: Int?, point: JoinPoint): Boolean {
            val item = model.getItemAt(position)
            if (model.isPodTypeOne) {
                return false
            } else if (item is McdProduct) {
                return item.isWOTD
            } else if (item is CartProductWrapperWithPrice) {
                return item.cartProductWrapper.isWOTD
            }
            return false
        }

        @JvmStatic
        fun traceIsWotdAt(model: PLPViewModel, position: Int?, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            // Boxed so the result fits the wrapper's Any? return type.
            val result: Any = Conversions.booleanObject(isWotdAt(model, position, joinPoint))
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            if (manager != null) manager.trackExecution(joinPoint, 0L, 0L, result)
            return result
        }

        /**
         * An McdProduct yields its own product. A priced wrapper yields a product only when both
         * the wrapper and its cart product are non-null. Any other item, or null, yields null.
         */
        @JvmStatic
        fun productFrom(model: PLPViewModel, item: Any?, point: JoinPoint): Product? {
            if (item is McdProduct) {
                return item.product
            }
            if (item is CartProductWrapperWithPrice) {
                val margin = item
                if (margin.getCartProductWrapper() != null && margin.getCartProductWrapper().getCartProduct() != null) {
                    return margin.getCartProductWrapper().getCartProduct().getProduct()
                }
            }
            return null
        }

        @JvmStatic
        fun traceProductFrom(model: PLPViewModel, item: Any?, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            val result: Any? = productFrom(model, item, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            if (manager != null)
            manager.trackExecution(joinPoint, 0L, 0L, result)
            return result
        }

        /**
         * When getProductAt returns null, the URL is built from the initial imageName.
         */
        @JvmStatic
        fun imageUrlAt(model: PLPViewModel, position: Int?, point: JoinPoint): String {
            var imageName: String? = ""
            if (model.getProductAt(position) != null) {
                // The product is looked up a second time. requireNonNull throws
                // NullPointerException if this second lookup returns null.
                val product = model.getProductAt(position)
                imageName = Objects.requireNonNull<Product>(product).getDisplayImageName()
            }
            return OrderHelper.getImageUrl(imageName, true, OrderHelper.ImageSize.SMALL)
        }

        /**
         * The returned flag is the display model's own instance, so later changes to it reach
         * whoever binds it. Every fallback is a new false instance that nothing else updates.
         */
        @JvmStatic
        fun isVariationAvailableAt(model: PLPViewModel, position: Int?, point: JoinPoint): ObservableBoolean {
            val item = model.getItemAt(position)
            if (item != null) {
                return if (item is McdProduct) {
                    item.getPriceCalorieDisplayModel().getIsVariationAvailable()
                } else {
                    if (item is CartProductWrapperWithPrice) {
                        item.getPriceCalorieDisplayModel().getIsVariationAvailable()
                    } else ObservableBoolean(false)
                }
            }
            return ObservableBoolean(false)
        }

        /**
         * Every lateinit field is assigned here before the adapter is built and before
         * loadSubCategories runs. Reading any of them before this method has run throws
         * UninitializedPropertyAccessException.
         */
        @JvmStatic
        fun initializeFromBundle(model: PLPViewModel, bundle: Bundle, point: JoinPoint) {
            // A missing key leaves category null.
            model.category = bundle.getParcelable("SELECTED_CATEGORY")
            model.isRefreshing = false
            // All boolean extras read here default to false when their key is absent.
            model.isInitialized = bundle.getBoolean("isDeepLink", false)
            model.favoritesReady = false
            model.loaded = ProductHelperExtended.showPLPGenericName()

            model.isLoading = bundle.getBoolean("MENU_CATEGORY_HOME_FLOW", false)
            model.filterActive = bundle.getBoolean("ORDER_FLOW_FROM_PUNCH_DEAL", false)
            model.favoritesOnly = bundle.getBoolean("SHOW_CATEGORY_DEALS_FLOW", false)
            // Null when the bundle has no DEAL_PRODUCT_LIST.
            model.productCodes = bundle.getStringArrayList("DEAL_PRODUCT_LIST")
            // An absent DEAL_ITEM key makes getInt return 0, and that 0 is still passed to
            // getData. The cast accepts null but throws ClassCastException if the stored object is
            // not a Deal.
            model.deal = DataPassUtils.getInstance().getData(bundle.getInt("DEAL_ITEM")) as Deal?
            model.repository = PLPRepository()
            model.currentCategoryId = 0
            model.currentProductListScrollingState = MutableLiveData()
            // A TreeMap with no comparator needs McdMenuCategory keys that are Comparable.
            // Otherwise the first put throws ClassCastException, and a null key throws
            // NullPointerException.
            model.categoryMap = TreeMap()
            model.items = ObservableArrayList()
            model.categories = ObservableArrayList()
            model.cartCount = MutableLiveData()
            model.pageIndex = MutableLiveData()
            model.clickedView = MutableLiveData()

            model.flags = ArrayList<ObservableBoolean>()
            model.categoryIds = ArrayList<Int>()

            model.adapter = ObservableField()
            model.priceText = ObservableField<String>()
            model.calorieText = ObservableField<String>()

            model.productCount = MutableLiveData()
            // Starts false rather than null, so readers can unbox it without a null check.
            model.disclaimerShown = ObservableField<Boolean>(java.lang.Boolean.valueOf(false))

            // The adapter is built only after items and the other collections exist, because it is
            // handed model.items. The third argument is true only while the model is not ready and
            // isLoadingNow reports true.
            model.adapter.set(OrderPLPAdapter(model, model.items, !model.isReady() && model.isLoadingNow))
            // Names are kept in String natural order, and a null key throws NullPointerException.
            model.productNames = TreeMap()

            // Runs last, so it sees the category read above and fully created collections. A
            // bundle without SELECTED_CATEGORY passes null here.
            model.loadSubCategories(model.category)
        }

        /**
         * The product is written into slot 0 of the caller's array, so the caller can read it
         * after this returns. The array must have at least one slot, or
         * ArrayIndexOutOfBoundsException is thrown. A null product is stored as is.
         */
        @JvmStatic
        fun captureCartProduct(products: Array<CartProduct?>, product: CartProduct?, e: McDException?, info: PerfHttpErrorInfo?) {
            // This entry point is static, so the join point carries null for both this and target,
            // and the four arguments go in as one array.
            val sf = Factory.makeJP(captureCartProductPoint, null, null,
                arrayOf<Any?>(products, product, e, info))
            traceCartProduct(products, product, e, info, sf,
                AspectLogging.aspectOf(), sf as ProceedingJoinPoint)
        }

        @JvmStatic
        fun traceCartProduct(products: Array<CartProduct?>, product: CartProduct?, e: McDException?, info: PerfHttpErrorInfo?, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            storeCartProduct(products, product, e, info, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            if (manager != null) manager.trackExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun storeCartProduct(products: Array<CartProduct?>, product: CartProduct?, e: McDException?, info: PerfHttpErrorInfo?, point: JoinPoint) {
            // e and info do not affect what is stored, so only the product is kept.
            products[0] = product
        }

        /**
         * Each call creates its own observer, so concurrent fetches each report to the listener
         * they were given.
         */
        @JvmStatic
        fun fetchProductById(model: PLPViewModel, product: Product, listener: McDListener, point: JoinPoint) {
            val observer: ProductFetchObserver = ProductFetchObserver(model, listener)
            model.disposables.c(observer)
            model.repository.getProductById(product).subscribeOn(
                Schedulers.b()).observeOn(AndroidSchedulers.c()).subscribe(observer)
        }

        @JvmStatic
        fun traceFetchProductById(model: PLPViewModel, product: Product, listener: McDListener, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            fetchProductById(model, product, listener, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            if (manager != null) manager.trackExecution(joinPoint, 0L, 0L, null)
            return null
        }

        /**
         * lastRefreshTime moves forward only when a click is not recent. Taps inside the window
         * therefore never extend it, and the window is measured from the last accepted click.
         * elapsedRealtime is monotonic, so changing the wall clock does not affect the check.
         */
        @JvmStatic
        fun isRecentClick(model: PLPViewModel, point: JoinPoint): Boolean {
            val currentTime = SystemClock.elapsedRealtime()
            // On the first call lastRefreshTime is still 0, so the elapsed time is compared
            // against 0.
            if (AppCoreUtilsExtended.isRecentlyClicked(currentTime, model.lastRefreshTime)) {
                return true
            }
            model.lastRefreshTime = currentTime
            return false
        }

        @JvmStatic
        fun traceIsRecentClick(model: PLPViewModel, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            val result: Any = Conversions.booleanObject(isRecentClick(model, joinPoint))
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            if (manager != null)
            manager.trackExecution(joinPoint, 0L, 0L, result)
            return result
        }

    }

}
