package com.ralnotra.plpredesign.viewmodels

import android.os.Bundle
import android.util.Pair
import android.view.View
import androidx.annotation.CheckResult
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.offer.network.model.AdvertisableProduct
import com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct
import com.ralnotra.androidsdk.ordering.network.model.catalog.Price
import com.ralnotra.androidsdk.ordering.network.model.catalog.Product
import com.ralnotra.mcdcoreapp.helper.interfaces.AccountFavoriteInteractor
import com.ralnotra.mcdcoreapp.listeners.McDListener
import com.ralnotra.mcdcoreapp.order.model.CartProductWrapper
import com.ralnotra.mcdcoreapp.order.model.PriceEnergyDisclaimerInfo
import com.ralnotra.mcdcoreapp.order.sugarlevy.SugarModelInfo
import com.ralnotra.order.model.McdProduct
import com.ralnotra.orderaop.AspectLogging
import com.ralnotra.plpredesign.adapters.OrderPLPAdapter
import com.ralnotra.plpredesign.model.CartProductWrapperWithPrice
import com.ralnotra.plpredesign.model.McdMenuCategory
import com.ralnotra.plpredesign.observer.McdCompleteObserver
import io.reactivex.Single
import io.reactivex.functions.Function
import java.util.SortedMap
import java.util.TreeMap
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.internal.Conversions
import org.aspectj.runtime.reflect.Factory
import org.reactivestreams.Publisher

// Each wrapper below builds its AspectJ join point and passes the call on to the matching
// advised body together with the logging aspect.
open class PLPViewModel : ViewModel(), AccountFavoriteInteractor.OnFavoriteItemsChangedListener {

    /**
     * Every descriptor starts out null. Each wrapper passes its descriptor unchanged to
     * Factory.makeJP, so one StaticPart is shared by all calls to that method, and only the
     * JoinPoint built per call carries the receiver and the arguments.
     */
    companion object {

        // Join-point descriptors used by the wrappers.
        @JvmField var JOIN_POINT_IS_ZERO_PRICE_CATEGORY_HIDDEN: JoinPoint.StaticPart? = null
        @JvmField var JOIN_POINT_ON_TOP_BUTTON_CLICK: JoinPoint.StaticPart? = null
        @JvmField var JOIN_POINT_MATCHES_PRICE_TYPE: JoinPoint.StaticPart? = null
        @JvmField var JOIN_POINT_IS_MATCHING_SELECTION: JoinPoint.StaticPart? = null
        @JvmField var JOIN_POINT_FILTER_ITEMS: JoinPoint.StaticPart? = null
        @JvmField var JOIN_POINT_IS_FILTERING: JoinPoint.StaticPart? = null
        @JvmField var JOIN_POINT_MOVE_FAVORITES_LAST: JoinPoint.StaticPart? = null
        @JvmField var JOIN_POINT_IS_SOLD_OUT: JoinPoint.StaticPart? = null
        @JvmField var JOIN_POINT_GET_LOADING_FIELD: JoinPoint.StaticPart? = null
        @JvmField var JOIN_POINT_HAS_OUT_OF_STOCK_COMPONENT: JoinPoint.StaticPart? = null
        @JvmField var JOIN_POINT_GET_PRODUCT_MAPPER: JoinPoint.StaticPart? = null
        @JvmField var JOIN_POINT_SET_DATA_LOADED: JoinPoint.StaticPart? = null
        @JvmField var JOIN_POINT_SET_CATEGORY_LIST: JoinPoint.StaticPart? = null
        @JvmField var JOIN_POINT_LOAD_PRICE_INFO: JoinPoint.StaticPart? = null
        @JvmField var JOIN_POINT_CREATE_CART_PRODUCT: JoinPoint.StaticPart? = null
        @JvmField var JOIN_POINT_LOAD_CALORIE_INFO: JoinPoint.StaticPart? = null
        @JvmField var JOIN_POINT_SET_SELECTED_INDEX: JoinPoint.StaticPart? = null
        @JvmField var JOIN_POINT_GET_POSITION_LIVE_DATA: JoinPoint.StaticPart? = null
        @JvmField var JOIN_POINT_APPLY_PRICE_DISCLAIMER: JoinPoint.StaticPart? = null
        @JvmField var JOIN_POINT_IS_POSITION_SELECTED: JoinPoint.StaticPart? = null
        @JvmField var JOIN_POINT_INITIALIZE: JoinPoint.StaticPart? = null
        @JvmField var JOIN_POINT_BUILD_PRICE_SINGLE: JoinPoint.StaticPart? = null
        @JvmField var JOIN_POINT_REFRESH_VIEW: JoinPoint.StaticPart? = null
        @JvmField var JOIN_POINT_APPLY_ENERGY_DISCLAIMER: JoinPoint.StaticPart? = null
        @JvmField var JOIN_POINT_DO_SETUP: JoinPoint.StaticPart? = null
        @JvmField var JOIN_POINT_GET_PRICE_ENERGY_DISCLAIMER: JoinPoint.StaticPart? = null
        @JvmField var JOIN_POINT_APPEND_PRODUCT_DETAILS: JoinPoint.StaticPart? = null
        @JvmField var JOIN_POINT_GET_MESSAGE_LIVE_DATA: JoinPoint.StaticPart? = null
        @JvmField var JOIN_POINT_ADD_ITEM: JoinPoint.StaticPart? = null
        @JvmField var JOIN_POINT_STORE_SUGAR_INFO: JoinPoint.StaticPart? = null
        @JvmField var JOIN_POINT_GET_HEADER_FIELD: JoinPoint.StaticPart? = null
        @JvmField var JOIN_POINT_IS_WITHIN_PRICE_RANGE: JoinPoint.StaticPart? = null
        @JvmField var JOIN_POINT_GET_SUBTITLE_FIELD: JoinPoint.StaticPart? = null
        @JvmField var JOIN_POINT_GET_COUNT_LIVE_DATA: JoinPoint.StaticPart? = null
        @JvmField var JOIN_POINT_GET_ITEM_AT: JoinPoint.StaticPart? = null
        @JvmField var JOIN_POINT_ADD_HEIGHT_LISTENER: JoinPoint.StaticPart? = null
        @JvmField var JOIN_POINT_GET_INDEX_LIVE_DATA: JoinPoint.StaticPart? = null
        @JvmField var JOIN_POINT_ON_ITEM_CLICK: JoinPoint.StaticPart? = null
        @JvmField var JOIN_POINT_REGISTER_FAVORITE_LISTENER: JoinPoint.StaticPart? = null
        @JvmField var JOIN_POINT_DO_LOAD: JoinPoint.StaticPart? = null
        @JvmField var JOIN_POINT_LOAD_CATEGORIES: JoinPoint.StaticPart? = null
        @JvmField var JOIN_POINT_GET_IMAGE_URL: JoinPoint.StaticPart? = null
        @JvmField var JOIN_POINT_APPLY_DATA: JoinPoint.StaticPart? = null
        @JvmField var JOIN_POINT_GET_PRODUCT: JoinPoint.StaticPart? = null
        @JvmField var JOIN_POINT_ON_FAVORITE_ITEMS_CHANGED: JoinPoint.StaticPart? = null
        @JvmField var JOIN_POINT_GET_DISPLAY_NAME: JoinPoint.StaticPart? = null
        @JvmField var JOIN_POINT_SHOW_LOADING: JoinPoint.StaticPart? = null
        @JvmField var JOIN_POINT_GET_WRAPPER_DISPLAY_NAME: JoinPoint.StaticPart? = null
        @JvmField var JOIN_POINT_TRIGGER_REFRESH: JoinPoint.StaticPart? = null
        @JvmField var JOIN_POINT_GET_PRODUCT_DISPLAY_NAME: JoinPoint.StaticPart? = null
        @JvmField var JOIN_POINT_IS_PRODUCT_AT: JoinPoint.StaticPart? = null
        @JvmField var JOIN_POINT_IS_CART_WRAPPER_AT: JoinPoint.StaticPart? = null
        @JvmField var JOIN_POINT_GET_CALORIE_FIELD: JoinPoint.StaticPart? = null
        @JvmField var JOIN_POINT_GET_CATEGORY_TITLE: JoinPoint.StaticPart? = null
        @JvmField var JOIN_POINT_GET_PRICE_FIELD: JoinPoint.StaticPart? = null
        @JvmField var JOIN_POINT_IS_SUGAR_INFO_ENABLED: JoinPoint.StaticPart? = null
        @JvmField var JOIN_POINT_GET_VISIBILITY_FLAG: JoinPoint.StaticPart? = null
        @JvmField var JOIN_POINT_DO_FILTER: JoinPoint.StaticPart? = null
        @JvmField var JOIN_POINT_TRACE_SORT: JoinPoint.StaticPart? = null
        @JvmField var JOIN_POINT_TO_PRODUCT: JoinPoint.StaticPart? = null
        @JvmField var JOIN_POINT_FILTER_SALE_ITEMS: JoinPoint.StaticPart? = null
        @JvmField var JOIN_POINT_STOP_LOADING: JoinPoint.StaticPart? = null
        @JvmField var JOIN_POINT_DISPOSE_SUBSCRIPTIONS: JoinPoint.StaticPart? = null
        @JvmField var JOIN_POINT_APPLY_ITEMS: JoinPoint.StaticPart? = null
        @JvmField var JOIN_POINT_MARK_FAVORITES: JoinPoint.StaticPart? = null
        @JvmField var JOIN_POINT_DO_CLEAR: JoinPoint.StaticPart? = null
        @JvmField var JOIN_POINT_LOG_DETAILS: JoinPoint.StaticPart? = null
        @JvmField var JOIN_POINT_LOAD_SUGAR: JoinPoint.StaticPart? = null
        @JvmField var JOIN_POINT_GET_ITEMS: JoinPoint.StaticPart? = null
        @JvmField var JOIN_POINT_RESET_ITEMS: JoinPoint.StaticPart? = null
        @JvmField var JOIN_POINT_GET_ADAPTER_FIELD: JoinPoint.StaticPart? = null
        @JvmField var JOIN_POINT_LOAD_PROMOTIONS: JoinPoint.StaticPart? = null
        @JvmField var JOIN_POINT_ON_CLEARED: JoinPoint.StaticPart? = null
        @JvmField var JOIN_POINT_CREATE_CATEGORY_OBSERVER: JoinPoint.StaticPart? = null
        @JvmField var JOIN_POINT_SUBSCRIBE_CATEGORIES: JoinPoint.StaticPart? = null
        @JvmField var JOIN_POINT_REFRESH_DATA: JoinPoint.StaticPart? = null
        @JvmField var JOIN_POINT_IS_EMPTY_STATE: JoinPoint.StaticPart? = null

        // Static accessors for members of a given instance.
        @JvmStatic
        fun accessCategoryMap(model: PLPViewModel): TreeMap<McdMenuCategory, ArrayList<Any>>? {
            // This returns the model's own map, not a copy, so changes a caller makes through it
            // are seen by the model. Because it is a TreeMap, iteration follows the ordering of
            // the McdMenuCategory keys, not the order of insertion.
            return model.mapCategoryIdDisplayName
        }

        @JvmStatic
        fun accessProductSet(model: PLPViewModel): ObservableArrayList<Any>? {
            // This hands out the same ObservableArrayList the model holds, so any change made
            // through it fires that list's change callbacks.
            return model._productSet
        }

        @JvmStatic
        fun accessCategoryIdList(model: PLPViewModel): List<Int>? {
            return model.categoryIdList
        }

        @JvmStatic
        fun accessResetItems(model: PLPViewModel) {
            // The accessors call the wrappers rather than the advised bodies, so a call routed
            // through here is traced just like a direct call.
            model.resetItems()
        }

        @JvmStatic
        fun accessSubscribeCategories(model: PLPViewModel, observer: McdCompleteObserver?, list: List<McdMenuCategory>?) {
            model.subscribeCategories(observer, list)
        }

        @JvmStatic
        fun accessMarkFavorites(model: PLPViewModel, list: ObservableArrayList<Any>?) {
            model.markFavorites(list)
        }

        @JvmStatic
        fun accessApplyCategoryMap(model: PLPViewModel, map: SortedMap<McdMenuCategory, ArrayList<Any>>?) {
            model.applyCategoryMap(map)
        }

        @JvmStatic
        fun accessApplyItems(model: PLPViewModel, list: ObservableArrayList<Any>?) {
            model.applyItems(list)
        }

        @JvmStatic
        fun accessAddItem(model: PLPViewModel, item: Any?) {
            model.addItem(item)
        }

        @JvmStatic
        fun accessFilterSaleItems(model: PLPViewModel, list: ObservableArrayList<Any>?): ObservableArrayList<Any>? {
            // The result comes back from the wrapper unchanged, including null.
            return model.filterSaleItems(list)
        }

        @JvmStatic
        fun accessDisposeSubscriptions(model: PLPViewModel) {
            model.disposeSubscriptions()
        }

        @JvmStatic
        fun accessStopLoading(model: PLPViewModel) {
            model.stopLoading()
        }
    }

    @JvmField
    var valueMap: Map<String, String>? = null

    @JvmField
    var isCategoriesDataEnabled = false

    @JvmField
    var isFavoriteLoaded = false

    @JvmField
    var data: MutableLiveData<Boolean>? = null

    /**
     * TreeMap orders entries by comparing keys. Keys must be mutually comparable, or the map must
     * have been built with a comparator; otherwise put throws ClassCastException.
     */
    @JvmField
    var mapCategoryIdDisplayName: TreeMap<McdMenuCategory, ArrayList<Any>>? = null

    /**
     * Data binding watches this list, so each add, remove or clear notifies bound views one change
     * at a time.
     */
    @JvmField
    var _productSet: ObservableArrayList<Any>? = null

    @JvmField
    var categoryIdList: List<Int>? = null

    /**
     * This holds zero until a time is stored.
     */
    @JvmField
    var lastRefreshRequestTime: Long = 0L

    @JvmField
    var lastFavoriteUpdateTime: Long = 0L

    open fun refreshView() {
        // The model is passed as both the executing object and the target because the traced call
        // is an instance method. The same JoinPoint is passed twice, once cast to
        // ProceedingJoinPoint, and that cast only holds because makeJP's result also implements
        // ProceedingJoinPoint.
        val point = Factory.makeJP(JOIN_POINT_REFRESH_VIEW, this, this)
        traceRefreshView(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun applyItems(list: ObservableArrayList<Any>?) {
        // A single argument goes straight into makeJP. Its overloads take zero, one or two
        // arguments, and anything beyond that has to go in an Object array.
        val point = Factory.makeJP(JOIN_POINT_APPLY_ITEMS, this, this, list)
        traceApplyItems(this, list, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun moveFavoritesLast(list: List<Pair<McdProduct, List<CartProductWrapper>>>?) {
        val point = Factory.makeJP(JOIN_POINT_MOVE_FAVORITES_LAST, this, this, list)
        traceMoveFavoritesLast(this, list, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun getPositionLiveData(): MutableLiveData<Int>? {
        val point = Factory.makeJP(JOIN_POINT_GET_POSITION_LIVE_DATA, this, this)
        // This cast is unchecked. The generic type is erased at runtime, so a LiveData of another
        // element type only fails later, where a value is read.
        return traceGetPositionLiveData(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as MutableLiveData<Int>?
    }

    open fun isMatchingSelection(s: String?, z: Boolean, s1: String?): Boolean {
        // Three arguments exceed makeJP's two-argument overload, so they go in an array in
        // parameter order. The Boolean is boxed with Conversions.booleanObject because the array
        // holds objects.
        val point = Factory.makeJP(JOIN_POINT_IS_MATCHING_SELECTION, this, this, arrayOf<Any?>(s, Conversions.booleanObject(z), s1))
        // Conversions.booleanValue turns a null result into false and throws ClassCastException on
        // anything that is not a Boolean. Every Boolean wrapper here relies on it.
        return Conversions.booleanValue(traceIsMatchingSelection(this, s, z, s1, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    open fun setDataLoaded(z: Boolean) {
        // Even a single primitive must be boxed, because makeJP records arguments as objects.
        val point = Factory.makeJP(JOIN_POINT_SET_DATA_LOADED, this, this, Conversions.booleanObject(z))
        traceSetDataLoaded(this, z, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun getItems(): ObservableArrayList<Any>? {
        val point = Factory.makeJP(JOIN_POINT_GET_ITEMS, this, this)
        return traceGetItems(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as ObservableArrayList<Any>?
    }

    fun resetItems() {
        val point = Factory.makeJP(JOIN_POINT_RESET_ITEMS, this, this)
        traceResetItems(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun addItem(item: Any?) {
        val point = Factory.makeJP(JOIN_POINT_ADD_ITEM, this, this, item)
        traceAddItem(this, item, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun buildPriceSingle(price: CartProductWrapperWithPrice?): Single<CartProductWrapperWithPrice>? {
        val point = Factory.makeJP(JOIN_POINT_BUILD_PRICE_SINGLE, this, this, price)
        return traceBuildPriceSingle(this, price, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as Single<CartProductWrapperWithPrice>?
    }

    open fun isFiltering(): Boolean {
        val point = Factory.makeJP(JOIN_POINT_IS_FILTERING, this, this)
        return Conversions.booleanValue(traceIsFiltering(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    open fun applyData(data: MutableLiveData<Boolean>?) {
        val point = Factory.makeJP(JOIN_POINT_APPLY_DATA, this, this, data)
        applyDataTelemetry(this, data, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun getAdapterField(): ObservableField<OrderPLPAdapter>? {
        val point = Factory.makeJP(JOIN_POINT_GET_ADAPTER_FIELD, this, this)
        return traceGetAdapterField(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as ObservableField<OrderPLPAdapter>?
    }

    fun applyPriceDisclaimer(info: PriceEnergyDisclaimerInfo?, item: Any?): Any? {
        val point = Factory.makeJP(JOIN_POINT_APPLY_PRICE_DISCLAIMER, this, this, info, item)
        // No cast is applied, so whatever the advised body returns reaches the caller as is, null
        // included.
        return traceApplyPriceDisclaimer(this, info, item, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun getCategoryTitle(): String? {
        val point = Factory.makeJP(JOIN_POINT_GET_CATEGORY_TITLE, this, this)
        return traceGetCategoryTitle(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as String?
    }

    fun disposeSubscriptions() {
        val point = Factory.makeJP(JOIN_POINT_DISPOSE_SUBSCRIPTIONS, this, this)
        traceDisposeSubscriptions(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun getItemAt(integer: Int?): Any? {
        val point = Factory.makeJP(JOIN_POINT_GET_ITEM_AT, this, this, integer)
        // A null position is passed through and recorded as a null argument. The wrapper does no
        // range check, so any bounds handling happens in the advised body.
        return traceGetItemAt(this, integer, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun isCartWrapperAt(integer: Int?): Boolean {
        val point = Factory.makeJP(JOIN_POINT_IS_CART_WRAPPER_AT, this, this, integer)
        return Conversions.booleanValue(traceIsCartWrapperAt(this, integer, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    open fun addHeightListener(listener: OrderPLPAdapter.RecyclerViewHeightListener?) {
        val point = Factory.makeJP(JOIN_POINT_ADD_HEIGHT_LISTENER, this, this, listener)
        wrapAddHeightListener(this, listener, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun createCategoryObserver(observer: McdCompleteObserver?, list: List<McdMenuCategory>?): McDObserver<Boolean> {
        val point = Factory.makeJP(JOIN_POINT_CREATE_CATEGORY_OBSERVER, this, this, observer, list)
        // The cast is to a non-null type, so a null result from the advised body throws here
        // instead of reaching the caller.
        return traceCreateCategoryObserver(this, observer, list, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as McDObserver<Boolean>
    }

    fun applyEnergyDisclaimer(info: PriceEnergyDisclaimerInfo?, item: Any?): Any? {
        val point = Factory.makeJP(JOIN_POINT_APPLY_ENERGY_DISCLAIMER, this, this, info, item)
        return traceApplyEnergyDisclaimer(this, info, item, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun getMessageLiveData(): MutableLiveData<String>? {
        val point = Factory.makeJP(JOIN_POINT_GET_MESSAGE_LIVE_DATA, this, this)
        return traceGetMessageLiveData(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as MutableLiveData<String>?
    }

    open fun getHeaderField(): ObservableField<String>? {
        val point = Factory.makeJP(JOIN_POINT_GET_HEADER_FIELD, this, this)
        return traceGetHeaderField(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as ObservableField<String>?
    }

    open fun isSoldOut(item: Any?): Boolean {
        val point = Factory.makeJP(JOIN_POINT_IS_SOLD_OUT, this, this, item)
        return Conversions.booleanValue(traceIsSoldOut(this, item, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    open fun setSelectedIndex(i: Int) {
        // The index is boxed with Conversions.intObject before it is recorded. The advised body
        // still receives the primitive i.
        val point = Factory.makeJP(JOIN_POINT_SET_SELECTED_INDEX, this, this, Conversions.intObject(i))
        traceSetSelectedIndex(this, i, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun getDisplayName(integer: Int?): String? {
        val point = Factory.makeJP(JOIN_POINT_GET_DISPLAY_NAME, this, this, integer)
        return traceGetDisplayName(this, integer, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as String?
    }

    open fun loadPriceInfo(item: Any?): Single<Any>? {
        val point = Factory.makeJP(JOIN_POINT_LOAD_PRICE_INFO, this, this, item)
        return traceLoadPriceInfo(this, item, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as Single<Any>?
    }

    fun getProductDisplayName(product: McdProduct?, product1: Product?): String? {
        val point = Factory.makeJP(JOIN_POINT_GET_PRODUCT_DISPLAY_NAME, this, this, product, product1)
        return traceGetProductDisplayName(this, product, product1, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as String?
    }

    open fun getSubtitleField(): ObservableField<String>? {
        val point = Factory.makeJP(JOIN_POINT_GET_SUBTITLE_FIELD, this, this)
        return traceGetSubtitleField(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as ObservableField<String>?
    }

    fun getWrapperDisplayName(price: CartProductWrapperWithPrice?, product: Product?): String? {
        val point = Factory.makeJP(JOIN_POINT_GET_WRAPPER_DISPLAY_NAME, this, this, price, product)
        return traceGetWrapperDisplayName(this, price, product, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as String?
    }

    fun isZeroPriceCategoryHidden(category: McdMenuCategory?): Boolean {
        val point = Factory.makeJP(JOIN_POINT_IS_ZERO_PRICE_CATEGORY_HIDDEN, this, this, category)
        return Conversions.booleanValue(traceIsZeroPriceCategoryHidden(this, category, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    fun registerFavoriteListener() {
        val point = Factory.makeJP(JOIN_POINT_REGISTER_FAVORITE_LISTENER, this, this)
        traceRegisterFavoriteListener(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun setCategoryList(list: ObservableArrayList<McdMenuCategory>?) {
        val point = Factory.makeJP(JOIN_POINT_SET_CATEGORY_LIST, this, this, list)
        traceListAction(this, list, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun getPriceEnergyDisclaimer(info: PriceEnergyDisclaimerInfo?): String {
        val point = Factory.makeJP(JOIN_POINT_GET_PRICE_ENERGY_DISCLAIMER, this, this, info)
        // The cast is to a non-null String, so a null from the advised body throws. Callers may
        // rely on always getting text back.
        return traceGetPriceEnergyDisclaimer(this, info, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as String
    }

    open fun loadCalorieInfo(item: Any?): Single<Any>? {
        val point = Factory.makeJP(JOIN_POINT_LOAD_CALORIE_INFO, this, this, item)
        return traceLoadCalorieInfo(this, item, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as Single<Any>?
    }

    fun getProductMapper(): Function<List<McdProduct>, Publisher<out Pair<McdProduct, List<CartProductWrapper>>>> {
        val point = Factory.makeJP(JOIN_POINT_GET_PRODUCT_MAPPER, this, this)
        // The cast is non-null and unchecked. A null result throws, but a Function with other type
        // arguments is only caught when it is applied.
        return traceGetProductMapper(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as Function<List<McdProduct>, Publisher<out Pair<McdProduct, List<CartProductWrapper>>>>
    }

    fun matchesPriceType(i: Int, list: List<Price>?, category: McdMenuCategory?): Boolean {
        // The Int is boxed with Conversions.intObject inside the array. The list and category go
        // in as they are, nulls included.
        val point = Factory.makeJP(JOIN_POINT_MATCHES_PRICE_TYPE, this, this, arrayOf<Any?>(Conversions.intObject(i), list, category))
        return Conversions.booleanValue(traceMatchesPriceType(this, i, list, category, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    open fun onItemClick(view: View?, integer: Int?) {
        val point = Factory.makeJP(JOIN_POINT_ON_ITEM_CLICK, this, this, view, integer)
        traceOnItemClick(this, view, integer, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun storeSugarInfo(info: SugarModelInfo?) {
        val point = Factory.makeJP(JOIN_POINT_STORE_SUGAR_INFO, this, this, info)
        traceStoreSugarInfo(this, info, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun getCalorieField(integer: Int?): ObservableField<String>? {
        val point = Factory.makeJP(JOIN_POINT_GET_CALORIE_FIELD, this, this, integer)
        return traceGetCalorieField(this, integer, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as ObservableField<String>?
    }

    open fun loadPromotions(list: List<AdvertisableProduct>) {
        val point = Factory.makeJP(JOIN_POINT_LOAD_PROMOTIONS, this, this, list)
        traceLoadPromotions(this, list, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun subscribeCategories(observer: McdCompleteObserver?, list: List<McdMenuCategory>?) {
        val point = Factory.makeJP(JOIN_POINT_SUBSCRIBE_CATEGORIES, this, this, observer, list)
        traceSubscribeCategories(this, observer, list, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun isEmptyState(): Boolean {
        val point = Factory.makeJP(JOIN_POINT_IS_EMPTY_STATE, this, this)
        return Conversions.booleanValue(traceIsEmptyState(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    open fun onTopButtonClick() {
        val point = Factory.makeJP(JOIN_POINT_ON_TOP_BUTTON_CLICK, this, this)
        traceOnTopButtonClick(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun stopLoading() {
        val point = Factory.makeJP(JOIN_POINT_STOP_LOADING, this, this)
        traceStopLoading(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Making this public widens ViewModel's protected onCleared, so other code can call it
     * directly. The framework still calls it once the owner is finished for good.
     */
    public override fun onCleared() {
        val point = Factory.makeJP(JOIN_POINT_ON_CLEARED, this, this)
        traceOnCleared(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun filterItems(z: Boolean, i: Int, list: List<Any>?, category: McdMenuCategory?): List<Any>? {
        // With four arguments, an array is needed. Both primitives are boxed, and the order is
        // kept so the recorded arguments line up with the parameters.
        val point = Factory.makeJP(JOIN_POINT_FILTER_ITEMS, this, this, arrayOf<Any?>(Conversions.booleanObject(z), Conversions.intObject(i), list, category))
        return traceFilterItems(this, z, i, list, category, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as List<Any>?
    }

    open fun getPriceField(integer: Int?): ObservableField<String>? {
        val point = Factory.makeJP(JOIN_POINT_GET_PRICE_FIELD, this, this, integer)
        return traceGetPriceField(this, integer, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as ObservableField<String>?
    }

    fun filterSaleItems(list: ObservableArrayList<Any>?): ObservableArrayList<Any>? {
        val point = Factory.makeJP(JOIN_POINT_FILTER_SALE_ITEMS, this, this, list)
        return traceFilterSaleItems(this, list, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as ObservableArrayList<Any>?
    }

    /**
     * This is the entry point of the OnFavoriteItemsChangedListener contract. The interface call
     * is traced like every other wrapper before it reaches the advised body.
     */
    override fun onFavoriteItemsChanged() {
        val point = Factory.makeJP(JOIN_POINT_ON_FAVORITE_ITEMS_CHANGED, this, this)
        traceOnFavoriteItemsChanged(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun isWithinPriceRange(product: McdProduct?, d: Double, d1: Double): Boolean {
        // Both doubles are boxed with Conversions.doubleObject, and d comes before d1 in the
        // array, so the recorded arguments follow parameter order.
        val point = Factory.makeJP(JOIN_POINT_IS_WITHIN_PRICE_RANGE, this, this, arrayOf<Any?>(product, Conversions.doubleObject(d), Conversions.doubleObject(d1)))
        return Conversions.booleanValue(traceIsWithinPriceRange(this, product, d, d1, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    open fun isPositionSelected(i: Int): Boolean {
        val point = Factory.makeJP(JOIN_POINT_IS_POSITION_SELECTED, this, this, Conversions.intObject(i))
        return Conversions.booleanValue(traceIsPositionSelected(this, i, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    open fun showLoading() {
        val point = Factory.makeJP(JOIN_POINT_SHOW_LOADING, this, this)
        traceShowLoading(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun appendProductDetails(product: Product?, list: List<CartProductWrapper>?, builder: StringBuilder?) {
        // Three arguments need the array form even though none is primitive. The builder is
        // recorded by reference, so the advice sees the same StringBuilder the body appends to.
        val point = Factory.makeJP(JOIN_POINT_APPEND_PRODUCT_DETAILS, this, this, arrayOf<Any?>(product, list, builder))
        traceAppendProductDetails(this, product, list, builder, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun getCountLiveData(): MutableLiveData<Int>? {
        val point = Factory.makeJP(JOIN_POINT_GET_COUNT_LIVE_DATA, this, this)
        return traceGetCountLiveData(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as MutableLiveData<Int>?
    }

    @CheckResult
    open fun getProduct(integer: Int?): Product? {
        val point = Factory.makeJP(JOIN_POINT_GET_PRODUCT, this, this, integer)
        // A null position, or a result that is not a Product, ends differently. Null passes
        // through as null, while a non-Product result throws ClassCastException at this cast.
        return traceGetProduct(this, integer, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as Product?
    }

    open fun getIndexLiveData(): MutableLiveData<Int>? {
        val point = Factory.makeJP(JOIN_POINT_GET_INDEX_LIVE_DATA, this, this)
        return traceGetIndexLiveData(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as MutableLiveData<Int>?
    }

    open fun getLoadingField(): ObservableField<Boolean>? {
        val point = Factory.makeJP(JOIN_POINT_GET_LOADING_FIELD, this, this)
        return traceGetLoadingField(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as ObservableField<Boolean>?
    }

    fun markFavorites(list: ObservableArrayList<Any>?) {
        val point = Factory.makeJP(JOIN_POINT_MARK_FAVORITES, this, this, list)
        traceMarkFavorites(this, list, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun isProductAt(integer: Int?): Boolean {
        val point = Factory.makeJP(JOIN_POINT_IS_PRODUCT_AT, this, this, integer)
        return Conversions.booleanValue(traceIsProductAt(this, integer, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    open fun triggerRefresh() {
        val point = Factory.makeJP(JOIN_POINT_TRIGGER_REFRESH, this, this)
        traceTriggerRefresh(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun toProduct(item: Any?): Product? {
        val point = Factory.makeJP(JOIN_POINT_TO_PRODUCT, this, this, item)
        // The safe-typed return is a plain cast, so an item the advised body cannot turn into a
        // Product must come back as null. Any other type throws here.
        return traceToProduct(this, item, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as Product?
    }

    open fun initialize(bundle: Bundle?) {
        val point = Factory.makeJP(JOIN_POINT_INITIALIZE, this, this, bundle)
        // A null Bundle is passed through unchanged, so the advised body has to handle a start
        // without saved arguments.
        traceInitialize(this, bundle, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun createCartProduct(product: Product?, listener: McDListener<CartProduct>?) {
        val point = Factory.makeJP(JOIN_POINT_CREATE_CART_PRODUCT, this, this, product, listener)
        traceCreateCartProduct(this, product, listener, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun isSugarInfoEnabled(): Boolean {
        val point = Factory.makeJP(JOIN_POINT_IS_SUGAR_INFO_ENABLED, this, this)
        return Conversions.booleanValue(traceIsSugarInfoEnabled(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    open fun getVisibilityFlag(integer: Int?): ObservableBoolean? {
        // ObservableBoolean is a data-binding field, so views bound to the returned flag update
        // when it is set. The wrapper returns it as is, or null.
        val point = Factory.makeJP(JOIN_POINT_GET_VISIBILITY_FLAG, this, this, integer)
        return traceGetVisibilityFlag(this, integer, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as ObservableBoolean?
    }

    open fun getImageUrl(integer: Int?): String? {
        val point = Factory.makeJP(JOIN_POINT_GET_IMAGE_URL, this, this, integer)
        return traceGetImageUrl(this, integer, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as String?
    }

    open fun hasOutOfStockComponent(price: CartProductWrapperWithPrice?): Boolean {
        val point = Factory.makeJP(JOIN_POINT_HAS_OUT_OF_STOCK_COMPONENT, this, this, price)
        return Conversions.booleanValue(traceHasOutOfStockComponent(this, price, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }
}
