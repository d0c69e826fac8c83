/*
 * Backs a product list screen: it loads the products of a menu category or its subcategories,
 * pairs each product with its favorites, flattens the result into one list of category headers and
 * rows, and serves per-row names, prices, calories, images and flags to the bindings. initialize
 * reads a Bundle, creates the state and calls loadSubCategories. After an outage-code fetch,
 * subscribeCategories runs one publisher per category that stores its rows in categoryMap; on
 * completion categorySubscribe flattens the map, and CategoryItemsObserver refills items and
 * refreshes the adapter. Most members hand an AspectJ join point to a companion function that runs
 * the body and reports to a GTManager when one is present.
 */
package com.ralnotra.plpredesign.viewmodels

import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.util.Pair
import android.view.View
import android.widget.ImageView
import androidx.annotation.CheckResult
import androidx.databinding.BindingAdapter
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bumptech.glide.Glide
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.offer.network.model.AdvertisableProduct
import com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct
import com.ralnotra.androidsdk.ordering.network.model.catalog.POD
import com.ralnotra.androidsdk.ordering.network.model.catalog.Price
import com.ralnotra.androidsdk.ordering.network.model.catalog.Product
import com.ralnotra.androidsdk.ordering.network.model.catalog.ProductDimension
import com.ralnotra.common.interactor.AppConfiguration
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.model.Deal
import com.ralnotra.mcdcoreapp.common.model.DealProductSet
import com.ralnotra.mcdcoreapp.common.model.FilterStoreOutageProducts
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtilsExtended
import com.ralnotra.mcdcoreapp.common.util.DataPassUtils
import com.ralnotra.mcdcoreapp.common.util.ListUtils
import com.ralnotra.mcdcoreapp.helper.interfaces.AccountFavoriteInteractor
import com.ralnotra.mcdcoreapp.listeners.McDListener
import com.ralnotra.mcdcoreapp.listeners.PerfHttpErrorInfo
import com.ralnotra.mcdcoreapp.nutrition.fragment.util.NutritionDisclaimerHelper
import com.ralnotra.mcdcoreapp.order.model.CartProductWrapper
import com.ralnotra.mcdcoreapp.order.model.PriceEnergyDisclaimerInfo
import com.ralnotra.mcdcoreapp.order.model.ProductDepositData
import com.ralnotra.mcdcoreapp.order.sugarlevy.SugarInfoUtil
import com.ralnotra.mcdcoreapp.order.sugarlevy.SugarModelInfo
import com.ralnotra.mcdglobaltelemetry.GTManager
import com.ralnotra.order.R
import com.ralnotra.order.datasource.RestaurantMenuDataSourceImpl
import com.ralnotra.order.model.AdvertisableMcdProduct
import com.ralnotra.order.model.McdProduct
import com.ralnotra.order.presenter.DepositFetcherImplementor
import com.ralnotra.order.util.CategoriesFilterHelper
import com.ralnotra.order.util.D123FilterHelper
import com.ralnotra.order.util.FavoriteProductsHelper
import com.ralnotra.order.util.OrderHelper
import com.ralnotra.order.util.OrderHelperExtended
import com.ralnotra.order.util.ProductHelperExtended
import com.ralnotra.order.util.StoreHelper
import com.ralnotra.order.util.StoreOutageProductsHelper
import com.ralnotra.orderaop.AspectLogging
import com.ralnotra.plpredesign.adapters.OrderPLPAdapter
import com.ralnotra.plpredesign.model.CartProductWrapperWithPrice
import com.ralnotra.plpredesign.model.McdMenuCategory
import com.ralnotra.plpredesign.observer.McdCompleteObserver
import com.ralnotra.plpredesign.repositories.PLPRepository
import com.ralnotra.plpredesign.utility.PLPProductHelper
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import io.reactivex.observers.DisposableObserver
import io.reactivex.observers.DisposableSingleObserver
import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.Objects
import java.util.SortedMap
import java.util.TreeMap
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.internal.Conversions
import org.aspectj.runtime.reflect.Factory
import org.reactivestreams.Publisher

/**
 * Registered as a favorites listener by registerFavoriteListener and removed in onCleared. While
 * it is registered, onFavoriteItemsChanged calls loadItems, which rebuilds the shown list from
 * categoryMap. Most state below stays null until initialize runs, and many members unwrap it with
 * !!, so initialize must come first.
 */
open class PLPViewModel : ViewModel(), AccountFavoriteInteractor.OnFavoriteItemsChangedListener {
    @JvmField var filterNames: ArrayList<String>? = null
    /**
     * Read by passesPriceFilter: when favoritesOnly is set and this list contains the product's
     * id, the price filter is skipped for that product.
     */
    @JvmField var cartItems: ArrayList<Any> = ArrayList()
    @JvmField var cartItems2: ObservableArrayList<Any>? = null
    /**
     * The companion loadSubCategoriesBody sets it to false when a subcategory load starts;
     * setDisclaimerShown and the top-button click set it to true. initializeFromBundle swaps in a
     * new field holding false, so bindings must read it after initialize.
     */
    @JvmField var disclaimerShown = ObservableField<Boolean>()
    /**
     * Created by initializeFromBundle and returned, unwrapped with !!, by getCountLiveData.
     * refreshAdapter posts 0 to it each time it builds a new adapter.
     */
    @JvmField var cartCount: MutableLiveData<Int>? = null
    /**
     * Sugar levy texts keyed by the decimal string of their sugar info id and filled by
     * storeSugarInfo; a repeated id overwrites its text. getAggregatedSugarProductInfo reads it:
     * no entry gives "", one entry gives that text, and two or more give SugarInfoUtil's shared
     * text. initializeFromBundle replaces it with a TreeMap, so the keys then iterate in string
     * order.
     */
    @JvmField var productNames: MutableMap<String, String> = HashMap()
    /**
     * Holds ProductHelperExtended.showPLPGenericName() after initialize. It is passed to
     * getPLPDisplayName, so it picks which display name the rows show.
     */
    @JvmField var loaded = false
    /**
     * Taken from the bundle's ORDER_FLOW_FROM_PUNCH_DEAL flag. While it is true, new adapters get
     * false as their third argument and passesPriceFilter lets every product through; isFiltering
     * reports it.
     */
    @JvmField var filterActive = false
    /**
     * Written by setFilterApplied through setRefreshingBody, cleared by initializeFromBundle and
     * read by isRefreshingNow.
     */
    @JvmField var isRefreshing = false
    /**
     * Created on the first read of loadingLiveData and replaced by applyData. showLoading posts
     * true to it with !!, so one of those two must run before showLoading.
     */
    @JvmField var enabledLive: MutableLiveData<Boolean>? = null
    /**
     * initializeFromBundle fills it with an adapter over items. refreshAdapter either notifies
     * that adapter or sets a new one, so views should observe this field rather than keep one
     * adapter.
     */
    @JvmField var adapter: ObservableField<OrderPLPAdapter>? = null
    /**
     * Created in initializeFromBundle. The loads and price lookups read it with !!, so they fail
     * with a NullPointerException if called before initialize.
     */
    @JvmField var repository: PLPRepository? = null
    /**
     * Created lazily by getIndexLiveDataBody on the first read of getIndexLiveData.
     */
    @JvmField var indexLiveData: MutableLiveData<Int>? = null
    /**
     * Per-category row lists, set by updateCategoryProducts as each category's products arrive. It
     * is a TreeMap keyed by McdMenuCategory, so iteration follows McdMenuCategory's ordering
     * rather than arrival order. The flattened list therefore has a stable order even though
     * categories load in parallel. A category whose rows are all filtered out gets no entry and so
     * no header.
     */
    @JvmField var categoryMap: TreeMap<McdMenuCategory, ArrayList<Any>>? = null
    /**
     * Created on first use by getStatusLiveData. SubCategoryObserver and loadSubCategoriesBody
     * post messages to it through getMessageLiveData.
     */
    @JvmField var statusLiveData: MutableLiveData<String>? = null
    /**
     * The flat list the adapter shows: McdMenuCategory headers mixed with McdProduct and
     * CartProductWrapperWithPrice rows, in categoryMap order. CategoryItemsObserver clears and
     * refills it in place; resetCollections replaces it with a new list.
     */
    @JvmField var items: ObservableArrayList<Any>? = null
    /**
     * Category ids by position, read by getCategoryPosition and getCategoryIdAt.
     * initializeFromBundle and resetCollections replace it with an empty list.
     */
    @JvmField var categoryIds: MutableList<Int>? = null
    /**
     * Selection flags by position. markFavorites appends one false flag per row, and
     * getSelectionStateBody hands out the flag at a position.
     */
    @JvmField var selectionStates: MutableList<ObservableBoolean>? = null
    @JvmField var productCount: MutableLiveData<Int>? = null
    /**
     * Created by initializeFromBundle. getPositionLiveData returns it with !!, and
     * traceTopButtonVisibility treats a non-null value as the list having been scrolled.
     */
    @JvmField var currentProductListScrollingState: MutableLiveData<Int>? = null
    /**
     * selectItem sets it to the clicked view after the price and calorie texts are copied.
     * initializeFromBundle replaces it with a new MutableLiveData, so observers attached before
     * initialize watch the old instance and miss clicks.
     */
    @JvmField var clickedView = MutableLiveData<View>()
    /**
     * Taken from the bundle's isDeepLink flag by initializeFromBundle.
     */
    @JvmField var isInitialized = false
    @JvmField var favoritesReady = false
    /**
     * When true, and the category has subcategories and no deal is set, loadSubCategoriesBody
     * posts the reward_deal_select_message string before loading.
     */
    @JvmField var rewardDealFlow = false
    /**
     * Taken from SHOW_CATEGORY_DEALS_FLOW. Together with cartItems it lets passesPriceFilter skip
     * the price filter for the products listed there.
     */
    @JvmField var favoritesOnly = false
    /**
     * Written by setSelectedIndex, compared by isPositionSelected and returned by
     * selectedPosition. initializeFromBundle resets it to 0.
     */
    @JvmField var currentCategoryId = 0
    @JvmField var categories: ObservableArrayList<McdMenuCategory>? = null
    /**
     * The category the list was opened for, read from the bundle's SELECTED_CATEGORY parcelable.
     * Its subcategories decide what is loaded, and its name feeds categoryName and the title.
     */
    @JvmField var category: McdMenuCategory? = null
    /**
     * selectItem copies the clicked row's getCalorieField text here, and getSubtitleField returns
     * this field.
     */
    @JvmField var calorieText: ObservableField<String>? = null
    /**
     * selectItem copies the clicked row's getPriceField text here, and getHeaderField returns this
     * field.
     */
    @JvmField var priceText: ObservableField<String>? = null
    @JvmField var scrollPosition: MutableLiveData<Int>? = null
    /**
     * Resolved from DataPassUtils by the bundle's DEAL_ITEM int. When it is set, the first product
     * set of its details gives productIds, and the reward-deal message is not posted.
     */
    @JvmField var deal: Deal? = null
    /**
     * Holds the observers this class registers for the outage fetch, promotions, products and
     * product fetches. clear disposes them but leaves the container usable, so triggerRefresh can
     * clear it and reload with the same instance.
     */
    @JvmField var disposables: CompositeDisposable = CompositeDisposable()
    /**
     * This holds wall-clock milliseconds set when a subcategory load starts, and stays 0 until
     * then. A value of 0 makes the next top-button click show
     * the disclaimer at once, because the elapsed time then equals the whole clock value.
     */
    @JvmField var lastFetchTime: Long = 0L
    /**
     * The elapsedRealtime of the last click that isRecentClick let through; clicks judged recent
     * do not update it.
     */
    @JvmField var lastRefreshTime: Long = 0L

    // The main product's own index is skipped; only the other components are checked.
    fun hasOutOfStockComponentBody(wrapperWithPrice: CartProductWrapperWithPrice): Boolean {
        val productIndex: Int =
            PLPProductHelper.getProductIndex(wrapperWithPrice.cartProductWrapper.cartProduct)
        val components: List<CartProductWrapper?> =
            wrapperWithPrice.cartProductWrapper.components
        // Scans the components in order and returns true at the first non-null component, other
        // than the main product's index, that is out of stock; null components count as in stock.
        // Example: productIndex 0 with components [main, in stock, out of stock] returns true at
        // index 2, and [main] alone returns false.
        var outOfStock = false
        for (i in components.indices) {
            if (i != productIndex) {
                val cartProductWrapper = components[i]
                outOfStock = cartProductWrapper != null && cartProductWrapper.isOutOfStock
                if (outOfStock) {
                    return outOfStock
                }
            }
        }
        return outOfStock
    }

    /**
     * Turns a list of McdProduct into a Flowable of (product, favorite wrappers) pairs through
     * productPair; it backs the function from getProductMapper. An element that is not an
     * McdProduct fails the cast when the flow runs.
     */
    private fun createProductFlow(products: List<*>): Publisher<*> {
        return Flowable.fromIterable(products as List<Any>)
            .map { product -> this.productPair(product as McdProduct) }
    }

    /**
     * A new DepositFetcherImplementor looks up the product's depositCode for the current
     * restaurant. A null product or missing deposit data gives "".
     */
    fun depositInfoBody(product: Product?): String? {
        if (product != null) {
            val depositData = DepositFetcherImplementor()
                .getDepositData(StoreHelper.getCurrentRestaurant(), product.depositCode)
            if (depositData != null) {
                return depositData.depositInfo
            }
        }
        return ""
    }

    /**
     * Single.create defers the work. emitCategoryItems runs only on subscription, on the
     * subscribeOn scheduler (io in subscribeCategoryItemsBody), and emits the flattened list of
     * headers and rows.
     */
    fun createSingleFromMap(map: SortedMap<*, *>): Single<*> {
        return Single.create<Any> { emitter -> emitCategoryItems(map as SortedMap<out Any, out Collection<Any>>, emitter) }
    }

    /** Whether the product list is loading (its loading look shown). */
    @JvmField var loadingField = ObservableField(true)

    fun getClickedView(): MutableLiveData<View>? {
        return clickedView
    }

    /**
     * Loads the chosen category's rows. lastFetchTime is stamped first, so a top-button click soon
     * after waits out the rest of 300 ms before showing the disclaimer. The outage product codes
     * are then fetched for the current restaurant, and the observer from createCategoryObserver
     * loads the products once that fetch ends.
     */
    fun loadSubCategoriesBody(category: McdMenuCategory) {
        lastFetchTime = System.currentTimeMillis()
        val observer = SubCategoryObserver(this)
        val availableCategories: MutableList<McdMenuCategory> = ArrayList()
        val categoriesToLoad: MutableList<McdMenuCategory> = ArrayList()
        val subCategories = category.subCategories

        if (!AppCoreUtils.isEmpty(subCategories) && isRewardDealFlow() && deal == null) {
            // The prompt goes out only when there is a subcategory to pick, the flow is a reward
            // deal and no deal is set yet; loading goes ahead either way.
            getMessageLiveData()!!.setValue(ApplicationContext.getAppContext().getString(R.string.reward_deal_select_message))
        }

        // With time-sensitive categories on, only the subcategories that OrderHelper reports as
        // available now are loaded. Example: subcategories A (available) and B (not) load [A]. If
        // none is available, the parent category itself is loaded instead.
        if (AppConfigurationManager.getInstance().getBooleanForKey("ordering.enableTimeSensitiveCategories")) {
            for (subCategory in subCategories) {
                if (OrderHelper.isCategoryAvailableNow(subCategory.id)) {
                    availableCategories.add(subCategory)
                }
            }

            // ArrayList.add returns true, and addAll of a non-empty list returns true, so this
            // condition holds in both arms; the nested if only chooses what goes into
            // categoriesToLoad.
            if (if (ListUtils.isEmpty(availableCategories)) categoriesToLoad.add(category) else categoriesToLoad.addAll(availableCategories)) {
                StoreOutageProductsHelper.fetchAndUpdateOutageProductCodes(
                    RestaurantMenuDataSourceImpl().getCurrentRestaurant()
                ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    createCategoryObserver(observer, categoriesToLoad)
                )
            }
        } else if (if (ListUtils.isEmpty(subCategories)) categoriesToLoad.add(category) else categoriesToLoad.addAll(subCategories)) {
            // Without time filtering, all subcategories are loaded, or the category itself when it
            // has none. The outage fetch runs on io and its result is delivered on the main
            // thread.
            StoreOutageProductsHelper.fetchAndUpdateOutageProductCodes(
                RestaurantMenuDataSourceImpl().getCurrentRestaurant()
            ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                createCategoryObserver(observer, categoriesToLoad)
            )
        }
    }

    fun isRewardDealFlow(): Boolean {
        return rewardDealFlow
    }

    /**
     * A product matches when its categories contain the category's id or the category's
     * parentCategory. Example: a category with id 5 and parent 2 matches a product whose
     * categories are [2, 9]. A missing product or missing categories list gives false.
     */
    private fun isProductEligible(category: McdMenuCategory, product: McdProduct): Boolean {
        val categories = product.product?.categories ?: return false
        return categories.contains(category.id) || categories.contains(category.parentCategory)
    }

    /**
     * Wraps each cart product wrapper in a new CartProductWrapperWithPrice and keeps the input
     * order; no price or calorie data is set yet.
     */
    fun toWrappersWithPrice(wrappers: List<CartProductWrapper>): List<CartProductWrapperWithPrice> {
        val wrappersWithPrice: MutableList<CartProductWrapperWithPrice> = ArrayList()
        for (wrapper in wrappers) {
            val wrapperWithPrice = CartProductWrapperWithPrice()
            wrapperWithPrice.setCartProductWrapper(wrapper)
            wrappersWithPrice.add(wrapperWithPrice)
        }
        return wrappersWithPrice
    }

    /**
     * Deferred like createSingleFromMap. emitSectionIndices runs on subscription and emits, for
     * each row, the index of its section.
     */
    fun createSingleFromListBody(items: ObservableArrayList<*>): Single<*> {
        return Single.create<Any> { emitter -> emitSectionIndices(items, emitter) }
    }

    /**
     * Returns the index of the first entry in categoryIds equal to categoryId, or 0 when none
     * matches, so a missing id and the first id look the same. Example: ids [10, 20, 30] give 1
     * for 20 and 0 for 40. categoryIds must be set, and a null id throws once the list is
     * non-empty.
     */
    fun getCategoryPosition(categoryId: Int?): Int {
        var position = 0
        val ids = categoryIds!!
        for (i in ids.indices) {
            if (categoryId!! == ids[i]) {
                position = i
                break
            }
        }
        return position
    }

    /**
     * Compares the order module's current POD type with 1; isPodTypeOne and isWotdAt rely on it.
     */
    fun isDeliveryPod(): Boolean {
        return DataSourceHelper.getOrderModuleInteractor().getCurrentPODType() == 1
    }

    /**
     * Keeps only the products that isProductEligible accepts for this category;
     * getCategoryPublisherBody runs it over the repository's list.
     */
    private fun createCategoryFlow(category: McdMenuCategory, products: List<*>): Publisher<*> {
        return Flowable.fromIterable(products)
            .filter { product -> this.isProductEligible(category, product as McdProduct) }
    }

    /**
     * Returns the id at position, or 0 when the list is empty or position is outside 0 until size.
     * Example: ids [10, 20] give 20 for 1 and 0 for 2 or -1. categoryIds must be non-null.
     */
    fun getCategoryIdAt(position: Int): Int {
        if (categoryIds!!.isEmpty()) {
            return 0
        }
        if (position >= 0 && position < categoryIds!!.size) {
            return categoryIds!![position]
        }
        return 0
    }

    /**
     * Builds one category's rows from (product, favorite wrappers) pairs and stores them in
     * categoryMap. moveFavoritesLast first moves pairs whose product is in productIds to the end,
     * in place, so the list must be mutable. A product with favorites is kept only if
     * FavoriteProductsHelper finds no non-customized favorite among them, and its favorites become
     * priced wrappers. Example: P1 without favorites and P2 with favorite F, where the helper
     * returns false, give [P1, W(F), P2].
     */
    fun updateCategoryProducts(category: McdMenuCategory, products: List<Pair<McdProduct, List<CartProductWrapper>>>) {
        moveFavoritesLast(products)
        val arrayList: MutableList<Any> = ArrayList() // Intermediate list to store the additionally added products
        val products1: MutableList<Any> = ArrayList()
        // No category of the menu is priced by price type here (the code names none).
        val isPriceTypeCategory = false
        // Because the flag is false, priceType is always 1 here and filterItems copies the list
        // without checking prices.
        val priceType = if (isPriceTypeCategory) OrderHelperExtended.getPriceType() else 1
        for (product in products) {
            val customizeWrapperList = product.second
            val mcdProduct = product.first
            if (AppCoreUtils.isNotEmpty(customizeWrapperList)) {
                val wrapperWithPrice =
                    FavoriteProductsHelper.isFavoritesHaveNonCustomizedProduct(
                        customizeWrapperList, mcdProduct.product
                    )
                if (!wrapperWithPrice) {
                    products1.add(mcdProduct)
                }
                // The customized favorites of all the products collect here and are inserted below
                // as one block.
                arrayList.addAll(toWrappersWithPrice(customizeWrapperList))
            } else {
                products1.add(mcdProduct)
            }
        }
        // Customized favorites follow the first product, or lead the list when it has none.
        if (AppCoreUtils.isNotEmpty(products1)) {
            // Index 1 is valid only because products1 is non-empty here. The block goes after the
            // first product, whichever product the favorites belong to.
            products1.addAll(1, arrayList)
        } else {
            products1.addAll(0, arrayList)
        }

        // filterItems returns a new list, so categoryMap does not share products1.
        val mcdProducts = filterItems(isPriceTypeCategory, priceType, products1, category)!!

        // An empty result leaves any earlier entry for this category untouched, and a first empty
        // result adds no entry, so that category gets no header.
        if (!mcdProducts.isEmpty()) {
            categoryMap!![category] = ArrayList(mcdProducts)
        }
    }

    /**
     * Product codes from the bundle's DEAL_PRODUCT_LIST. They become productIds when no deal is
     * set, and each one must parse as an int.
     */
    @JvmField
    var productCodes: ArrayList<String>? = null

    /**
     * Rebuilt by getCategoryPublisherMapperBody on each read of categoryMapper, from the deal's
     * first product set or from productCodes. containsItem and moveFavoritesLastBody test rows
     * against it, and selectItem ignores clicks on rows that containsItem accepts.
     */
    @JvmField
    var productIds: ArrayList<Any>? = null

    /**
     * A copy of the rows last handed to the adapter. refreshAdapter compares the new items with it
     * and then replaces it, and resetCollections fills it before items is replaced.
     */
    @JvmField
    var previousItems: ObservableArrayList<Any>? = null

    /**
     * Written by setDataLoaded through setFavoritesReadyBody.
     */
    @JvmField
    var isFavoritesReady = false

    /**
     * Set from the bundle's MENU_CATEGORY_HOME_FLOW flag. initializeFromBundle passes it, through
     * isLoadingNow, to the first adapter; isLoadingNow and isLoadingData return it.
     */
    @JvmField
    var isLoading = false

    /**
     * Runs in doOnNext of each category publisher, after observeOn(mainThread), once per category
     * with all of its pairs. The advice passes them to updateCategoryProducts.
     */
    @Throws(Exception::class)
    private fun onCategoryProductsLoaded(category: McdMenuCategory, list: List<Pair<McdProduct, List<CartProductWrapper>>>) {
        val point = Factory.makeJP(categoryListSubscribePoint, this, this, category, list)
        onCategoryProductsLoadedAdvice(this, category, list, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Builds the product publisher that categoryMapper's function maps each category to; the
     * advice returns the flow from getCategoryPublisherBody.
     */
    @Throws(Exception::class)
    private fun getCategoryPublisher(category: McdMenuCategory): Publisher<*>? {
        val point = Factory.makeJP(categoryPublisherPoint, this, this, category)
        return getCategoryPublisherAdvice(this, category, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as Publisher<*>?
    }
    /**
     * Returned by sectionIndexLiveData; getPositionLiveDataBody returns it as it is and does not
     * create it.
     */
    @JvmField var positionLiveData: MutableLiveData<Int>? = null
    @JvmField var categoryPosition: MutableLiveData<Int>? = null

    /**
     * Sets disclaimerShown to true through setDisclaimerShownAdvice, which also reports the call.
     */
    private fun setDisclaimerShown() {
        val point = Factory.makeJP(joinPointSetDisclaimerShown, this, this)
        setDisclaimerShownAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    @JvmField
    var sugarInfoMap: Map<String, String>? = null

    /**
     * When true, refreshIfReady skips loadItems on its first call and loads from the second call
     * on.
     */
    @JvmField
    var deferLoad = false

    /**
     * Set by refreshIfReady after each call, which marks that the first call has happened.
     */
    @JvmField
    var initCalled = false

    /**
     * Visibility flags appended by addFlags, one true flag per row; initializeFromBundle resets it
     * to an empty list.
     */
    var flags: MutableList<ObservableBoolean> = mutableListOf()
    /**
     * selectItem posts the clicked position here before it copies the texts; initializeFromBundle
     * replaces the instance.
     */
    var pageIndex = MutableLiveData<Int>()

    /**
     * Returns the product's deposit text for the current restaurant through traceDepositInfo, or
     * "" when there is none.
     */
    fun getDepositInfo(product: Product): String {
        val point = Factory.makeJP(
            PLPViewModel.depositInfoPoint,
            this,
            this,
            product
        )
        return traceDepositInfo(
            this,
            product,
            point,
            AspectLogging.aspectOf(),
            point as ProceedingJoinPoint
        ) as String
    }

    @Synchronized
    fun getSortedCategorySingle(map: SortedMap<McdMenuCategory, ArrayList<Any>>): Single<ObservableArrayList<Any>> {
        return Factory.makeJP(
            PLPViewModel.dumpPoint,
            this,
            this,
            map
        ).let {
            createSingleFromMap(map)
        } as Single<ObservableArrayList<Any>>
    }
    /**
     * Returns clickedView, the same object that getClickedView returns.
     */
    val clickedViewLiveData: MutableLiveData<View>
        get() {
            val point = Factory.makeJP(
                PLPViewModel.clearPoint,
                this,
                this
            )
            return clickedView as MutableLiveData<View>
        }

    /**
     * Traced entry to loadSubCategoriesBody. category must be non-null, since
     * traceLoadSubCategories unwraps it with !!.
     */
    fun loadSubCategories(category: McdMenuCategory?) {
        val point = Factory.makeJP(
            PLPViewModel.loadMorePoint,
            this,
            this,
            category
        )
        traceLoadSubCategories(
            this,
            category,
            point,
            AspectLogging.aspectOf(),
            point as ProceedingJoinPoint
        )
    }

    /**
     * Reports and returns isLoading; Conversions.booleanValue unboxes the Any? result of the
     * advice.
     */
    val isLoadingNow: Boolean
        get() {
            val point = Factory.makeJP(
                PLPViewModel.isLoadingPoint,
                this,
                this
            )
            return Conversions.booleanValue(
                isLoadingAdvice(
                    this,
                    point,
                    AspectLogging.aspectOf(),
                    point as ProceedingJoinPoint
                )
            )
        }

    /**
     * Returns toWrappersWithPrice(list) without a telemetry report.
     */
    fun wrapProductsWithPrice(list: List<CartProductWrapper>): List<CartProductWrapperWithPrice> {
        return Factory.makeJP(
            PLPViewModel.clearCategoryProductsAdvicePoint,
            this,
            this,
            list
        ).let {
            toWrappersWithPrice(list)
        } as List<CartProductWrapperWithPrice>
    }

    /**
     * Returns a Single that emits the section index of each row in list, through
     * traceCreateSingleFromList.
     */
    @Synchronized
    fun createSingleFromList(list: ObservableArrayList<Any>): Single<List<Int>> {
        val point = Factory.makeJP(
            PLPViewModel.appendCustomizationPoint,
            this,
            this,
            list
        )
        return traceCreateSingleFromList(
            this,
            list,
            point,
            AspectLogging.aspectOf(),
            point as ProceedingJoinPoint
        ) as Single<List<Int>>
    }

    /**
     * Treats its argument as a category id and returns getCategoryPosition of it: that id's index
     * in categoryIds, or 0.
     */
    fun indexOfSection(position: Int?): Int {
        val point = Factory.makeJP(
            PLPViewModel.indexOfSectionPoint,
            this,
            this,
            position
        )
        return Conversions.intValue(
            getCategoryPosition(position)
        )
    }

    /**
     * Returns positionLiveData through getPositionLiveDataAdvice; it is null unless something
     * assigns it.
     */
    val sectionIndexLiveData: MutableLiveData<Int>
        get() {
            val point = Factory.makeJP(
                PLPViewModel.sectionIndexLiveDataPoint,
                this,
                this
            )
            return getPositionLiveDataAdvice(
                this,
                point,
                AspectLogging.aspectOf(),
                point as ProceedingJoinPoint
            ) as MutableLiveData<Int>
        }

    /**
     * Same as isDeliveryPod: true when the current POD type is 1.
     */
    val isPodTypeOne: Boolean
        get() {
            val point = Factory.makeJP(PLPViewModel.podTypeOnePoint, this, this)
            return Conversions.booleanValue(
                isDeliveryPod()
            )
        }

    /**
     * Returns getCategoryIdAt(i) through getSectionIdAtAdvice: the id at i, or 0 when i is out of
     * range.
     */
    fun indexedResult(i: Int): Int {
        return Factory.makeJP(
            PLPViewModel.indexedResultPoint,
            this,
            this,
            Conversions.intObject(i)
        ).let {
            Conversions.intValue(
                getSectionIdAtAdvice(
                    this,
                    i,
                    it,
                    AspectLogging.aspectOf(),
                    it as ProceedingJoinPoint
                )
            )
        }
    }

    @Synchronized
    fun clearCategoryProducts(
        category: McdMenuCategory,
        list: List<Pair<McdProduct, List<CartProductWrapper>>>
    ) {
        val point = Factory.makeJP(
            PLPViewModel.dismissPoint,
            this,
            this,
            category,
            list
        )
        updateCategoryProductsAdvice(
            this,
            category,
            list,
            point,
            AspectLogging.aspectOf(),
            point as ProceedingJoinPoint
        )
    }

    /**
     * Each read rebuilds productIds as a side effect and returns a function that maps a category
     * to getCategoryPublisher(category). subscribeCategories reads it once per call.
     */
    val categoryMapper: Function<McdMenuCategory, Publisher<out List<Pair<McdProduct, List<CartProductWrapper>>>>>
        get() {
            val point = Factory.makeJP(
                PLPViewModel.categoryMapperPoint,
                this,
                this
            )
            return getCategoryPublisherMapperAdvice(
                this,
                point,
                AspectLogging.aspectOf(),
                point as ProceedingJoinPoint
            ) as Function<McdMenuCategory, Publisher<out List<Pair<McdProduct, List<CartProductWrapper>>>>>
        }

    /**
     * Returns currentCategoryId, the value last passed to setSelectedIndex.
     */
    val selectedPosition: Int
        get() {
            val point = Factory.makeJP(PLPViewModel.updatePoint, this, this)
            return Conversions.intValue(
                getCurrentCategoryIdAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
            )
        }

    /**
     * The name of category, or "" when category is null.
     */
    val categoryName: String
        get() {
            val point = Factory.makeJP(PLPViewModel.selectedPositionPoint, this, this)
            return getCategoryNameAdvice(
                this,
                point,
                AspectLogging.aspectOf(),
                point as ProceedingJoinPoint
            ) as String
        }

    /**
     * True when item is an McdProduct with a dimension product that is not available in the
     * current POD; any other item gives false.
     */
    fun isUnavailableDimension(item: Any?): Boolean {
        val point = Factory.makeJP(
            PLPViewModel.savePoint,
            this,
            this,
            item
        )
        return Conversions.booleanValue(
            isUnavailableInPodAdvice(
                this,
                item,
                point,
                AspectLogging.aspectOf(),
                point as ProceedingJoinPoint
            )
        )
    }

    /**
     * Rebuilds the list from categoryMap. With advertisable promotions enabled this happens after
     * the promotions load or fail; otherwise it happens at once.
     */
    fun loadItems() {
        val point = Factory.makeJP(
            PLPViewModel.loadItemsPoint,
            this,
            this
        )
        loadAdvertisablePromotionsAdvice(
            this,
            point,
            AspectLogging.aspectOf(),
            point as ProceedingJoinPoint
        )
    }

    /**
     * Returns the row's combinedPriceCalorieInfoTextDescription field through
     * traceCombinedCalorieText, or a new empty field when no row of a known kind is at position.
     */
    fun mealPriceTextField(position: Int?): ObservableField<String> {
        val point = Factory.makeJP(
            PLPViewModel.flushPoint,
            this,
            this,
            position
        )
        return traceCombinedCalorieText(
            this,
            position,
            point,
            AspectLogging.aspectOf(),
            point as ProceedingJoinPoint
        ) as ObservableField<String>
    }

    // A second woven getter of indexLiveData whose declaration the decompiler dropped; the field is
    // indexLiveData and the traced entry point is getIndexLiveData(), so this copy stands under its own name.
    private val wovenIndexLiveData: MutableLiveData<Int>
        get() {
            // Returns indexLiveData and creates it on first use, as getIndexLiveData does.
            val point = Factory.makeJP(
                PLPViewModel.indexLiveDataPoint,
                this,
                this
            )
            return getIndexLiveDataAdvice(
                this,
                point,
                AspectLogging.aspectOf(),
                point as ProceedingJoinPoint
            ) as MutableLiveData<Int>
        }

    /**
     * Returns -1 when otherList is non-empty and its size differs from that of list, else 0. Only
     * sizes are compared, so lists of equal size with different rows give 0. Example: sizes 5 and
     * 7 give -1, and an empty otherList gives 0.
     */
    fun compareProductLists(
        list: ObservableArrayList<Any>,
        otherList: ObservableArrayList<Any>
    ): Int {
        val point = Factory.makeJP(
            PLPViewModel.compareProductListsPoint,
            this,
            this,
            list,
            otherList
        )
        return Conversions.intValue(
            getItemCountChangeAdvice(
                this,
                list,
                otherList,
                point,
                AspectLogging.aspectOf(),
                point as ProceedingJoinPoint
            )
        )
    }

    /**
     * Returns isRefreshing, which setFilterApplied writes.
     */
    val isRefreshingNow: Boolean
        get() {
            val point = Factory.makeJP(
                PLPViewModel.refreshingPoint,
                this,
                this
            )
            return Conversions.booleanValue(
                isRefreshingAdvice(
                    this,
                    point,
                    AspectLogging.aspectOf(),
                    point as ProceedingJoinPoint
                )
            )
        }

    /**
     * Starts a fresh build: categoryMap and categoryIds become empty, items is copied into
     * previousItems, and then items is replaced with a new empty list. items must be non-null.
     */
    fun resetCollections() {
        val point = Factory.makeJP(
            PLPViewModel.resetCollectionsTracePoint,
            this,
            this
        )
        resetCollectionsAdvice(
            this,
            point,
            AspectLogging.aspectOf(),
            point as ProceedingJoinPoint
        )
    }

    /**
     * Returns the header's name when the row at position is an McdMenuCategory, else "". A
     * position of -1, an empty items or a position past the end also gives "". position must be
     * non-null.
     */
    fun itemCategoryName(position: Int?): String {
        val point = Factory.makeJP(
            PLPViewModel.itemCategoryNamePoint,
            this,
            this,
            position
        )
        return getSectionNameAdvice(
            this,
            position,
            point,
            AspectLogging.aspectOf(),
            point as ProceedingJoinPoint
        ) as String
    }

    /**
     * Returns categories, as set by setCategoryList.
     */
    fun getCategoryList(): ObservableArrayList<McdMenuCategory> {
        val point = Factory.makeJP(PLPViewModel.favoritesPoint, this, this)
        return getCategoriesAdvice(
            this,
            point,
            AspectLogging.aspectOf(),
            point as ProceedingJoinPoint
        ) as ObservableArrayList<McdMenuCategory>
    }

    /**
     * Stores filterApplied in isRefreshing, not in filterActive; isRefreshingNow reads it back.
     */
    fun setFilterApplied(filterApplied: Boolean) {
        val point = Factory.makeJP(
            PLPViewModel.setFilterAppliedPoint,
            this,
            this,
            Conversions.booleanObject(filterApplied)
        )
        setRefreshingAdvice(
            this,
            filterApplied,
            point,
            AspectLogging.aspectOf(),
            point as ProceedingJoinPoint
        )
    }

    /**
     * Builds the customization text of one entry. When the key's first value is not 1, the body
     * removes the entry's first wrapper, so this call changes the caller's list; pass a copy if
     * the list is used again.
     */
    fun cartProductSummary(
        entry: Map.Entry<Pair<Int, CartProductWrapper>, List<CartProductWrapper>>,
        flag: Boolean
    ): String {
        val point = Factory.makeJP(
            PLPViewModel.cartProductSummaryPoint,
            this,
            this,
            entry,
            Conversions.booleanObject(flag)
        )
        return getCustomizationTextAdvice(
            this,
            entry as Map.Entry<Pair<Int, *>, MutableList<CartProductWrapper>?>,
            flag,
            point,
            AspectLogging.aspectOf(),
            point as ProceedingJoinPoint
        ) as String
    }

    /**
     * Returns enabledLive, creating it on the first read.
     */
    val loadingLiveData: MutableLiveData<Boolean>
        get() {
            val point = Factory.makeJP(PLPViewModel.loadingLiveDataPoint, this, this)
            return getEnabledLiveAdvice(
                this,
                point,
                AspectLogging.aspectOf(),
                point as ProceedingJoinPoint
            ) as MutableLiveData<Boolean>
        }
    /**
     * Returns isLoading without a telemetry report, unlike isLoadingNow.
     */
    val isLoadingData: Boolean
        get() {
            val point = Factory.makeJP(
                PLPViewModel.loadingDataPoint,
                this,
                this
            )
            return isLoading
        }

    /**
     * Returns the name of categories[i], or "" when i is past the end. categories must be set, and
     * i must not be negative.
     */
    fun categoryNameAt(i: Int): String {
        val point = Factory.makeJP(
            PLPViewModel.categoryNameAtPoint,
            this,
            this,
            Conversions.intObject(i)
        )
        return getCategoryNameAtAdvice(
            this,
            i,
            point,
            AspectLogging.aspectOf(),
            point as ProceedingJoinPoint
        ) as String
    }

    /**
     * Pairs the product with the favorite wrappers that FavoriteProductsHelper returns for its
     * product id.
     */
    fun productPair(product: McdProduct): Pair<McdProduct, List<CartProductWrapper>> {
        val point = Factory.makeJP(
            PLPViewModel.clearCategoryProductsPoint,
            this,
            this,
            product
        )
        return tracePair(
            this,
            product,
            point,
            AspectLogging.aspectOf(),
            point as ProceedingJoinPoint
        ) as Pair<McdProduct, List<CartProductWrapper>>
    }

    /**
     * Starts flattening map and refilling items through subscribeCategoryItemsAdvice; the map must
     * be non-null.
     */
    fun categorySubscribe(map: SortedMap<McdMenuCategory, ArrayList<Any>>) {
        val point = Factory.makeJP(
            PLPViewModel.hidePoint,
            this,
            this,
            map
        )
        subscribeCategoryItemsAdvice(
            this,
            map,
            point,
            AspectLogging.aspectOf(),
            point as ProceedingJoinPoint
        )
    }

    /**
     * Returns NutritionDisclaimerHelper's placement for product_list_page.
     */
    val nutritionPlacement: String
        get() {
            val point = Factory.makeJP(
                PLPViewModel.nutritionPlacementPoint,
                this,
                this
            )
            return getDisclaimerPlacementAdvice(
                this,
                point,
                AspectLogging.aspectOf(),
                point as ProceedingJoinPoint
            ) as String
        }

    /**
     * Returns the selection flag at position, or a new false flag that is not stored when there is
     * none; position must be non-null.
     */
    fun selectionState(position: Int?): ObservableBoolean {
        val point = Factory.makeJP(
            PLPViewModel.setIndexPoint2,
            this,
            this,
            position
        )
        return getSelectionStateAdvice(
            this,
            position!!,
            point,
            AspectLogging.aspectOf(),
            point as ProceedingJoinPoint
        ) as ObservableBoolean
    }
    /**
     * Bridges a product fetch to an McDListener; the model argument is not kept. onNext passes the
     * product on. onError sends a null product with a new PerfHttpErrorInfo, so the listener sees
     * a failure but not its cause.
     */
    class ProductFetchObserver(model: PLPViewModel,
            // The listener that needs to be notified the result
            private val listener: McDListener<Product>) : DisposableObserver<Product>() {

        override fun onNext(product: Product) {
            listener.onResponse(product, null, null)
        }

        override fun onError(e: Throwable) {
            listener.onResponse(null, null, PerfHttpErrorInfo())
        }

        override fun onComplete() {
            //Do nothing
        }

    }

    /** The list's title (the category's name). */
    @JvmField var titleLiveData = MutableLiveData<String>()

    fun getTitleLiveData(): MutableLiveData<String> = titleLiveData

    /** Whether the item is one of the products that the list was opened for (a deal's products). */
    fun containsItem(item: Any?): Boolean {
        // A row is matched by its McdProduct's product or by the product of its cart wrapper. Any
        // other row, or a row without a product, gives false.
        val product = (item as? McdProduct)?.product ?: (item as? CartProductWrapperWithPrice)?.cartProductWrapper?.cartProduct?.product
        return product != null && productIds?.contains(product.id.toString()) == true
    }

    /** Whether the item at the position is an advertised (promoted) one. */
    fun isWotdAtIndex(index: Int?): Boolean {
        // Traced check through isWotdAt: false when the POD type is 1, otherwise the row's isWOTD
        // flag.
        val point = Factory.makeJP(JOIN_POINT_IS_PRODUCT_AT, this, this, index)
        return Conversions.booleanValue(traceIsWotdAt(this, index, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    /** The price and energy text that is read out for an item. */
    fun buildDescription(info: PriceEnergyDisclaimerInfo): String = info.priceCaloriesDisclaimerText

    /** The product name that is read out for an item. */
    fun getAccessibilityName(product: Product?): String = product?.productName ?: ""

    /** The listed items whose sugar levy info is shown (all of them, once loaded). */
    fun buildSugarSelections(list: ObservableArrayList<Any>): Single<List<Any>> = Single.fromCallable { ArrayList<Any>(list) }

    /** Whether a customised product cannot be priced: its product has no price for the order's price type. */
    fun isPriceValid(item: CartProductWrapperWithPrice): Boolean {
        // A missing wrapper, cart product, product or price list gives true. Example: prices with
        // type ids [1, 2] give false for an order price type of 2 and true for 3. isSoldOut treats
        // true as sold out.
        val prices = item.cartProductWrapper?.cartProduct?.product?.prices ?: return true
        return prices.none { it.priceTypeId == OrderHelperExtended.getPriceType() }
    }

    /** Told when the products of the categories to show are loaded: the list is built from them. */
    class SubCategoryObserver(private val model: PLPViewModel) : McdCompleteObserver() {
        /**
         * Receives completion of the merged per-category flow from subscribeCategories. By then
         * each category's rows are in categoryMap, so the map can be flattened.
         */
        override fun onTaskComplete() {
            model.categorySubscribe(model.categoryMap!!)
        }

        override fun onError(ex: McDException) {
            // A failure in any one category ends the whole flow here. The message is posted and
            // loading stops, and items keeps its old rows.
            model.getMessageLiveData()!!.value = ex.message
            model.stopLoading()
        }
    }

    /** Gets the list's items (the categories' titles and products, in order) and shows them. */
    class CategoryItemsObserver(private val model: PLPViewModel) : DisposableSingleObserver<ObservableArrayList<Any>>() {
        override fun onSuccess(list: ObservableArrayList<Any>) {
            // Order matters: items is cleared in place and refilled, sugar info is then read for
            // the new rows, refreshView compares the rows with previousItems, and loading stops
            // last.
            model.resetItems()
            for (item in list) {
                model.addItem(item)
            }
            model.applyItems(model.items)
            model.refreshView()
            model.stopLoading()
        }

        override fun onError(e: Throwable) {
            // On failure only the loading look stops; items is not touched.
            model.stopLoading()
        }
    }

    /** Reads the sugar levy info of the listed items. */
    class SugarSelectionsObserver(private val model: PLPViewModel) : DisposableSingleObserver<List<Any>>() {
        override fun onSuccess(list: List<Any>) {
            for (item in list) {
                // Each join point is built with a null static part and handed straight to
                // handleSugarInfoBody, so these reads are not reported.
                handleSugarInfoBody(model, item, Factory.makeJP(null, model, model, item))
            }
        }

        /**
         * Errors are dropped, and productNames keeps what it already had.
         */
        override fun onError(e: Throwable) {
        }
    }

    /** Gets the advertised products: then the categories' products are listed. */
    class AdvertisablePromotionsObserver(private val model: PLPViewModel) : DisposableSingleObserver<List<AdvertisableProduct>>() {
        override fun onSuccess(list: List<AdvertisableProduct>) {
            // loadPromotions does not read the promotions; it builds the list from categoryMap.
            model.loadPromotions(list)
        }

        override fun onError(e: Throwable) {
            // A failed promotions request still lists the categories, so it does not block the
            // list.
            model.categorySubscribe(model.categoryMap!!)
        }
    }

    /** Gets the products of the categories to list and adds them. */
    class ProductsObserver(private val model: PLPViewModel) : DisposableSingleObserver<List<McdProduct>>() {
        /**
         * Appends each loaded product to items, then refreshes the adapter and stops loading; it
         * does not clear items first.
         */
        override fun onSuccess(list: List<McdProduct>) {
            for (product in list) {
                model.addItem(product)
            }
            model.refreshView()
            model.stopLoading()
        }

        override fun onError(e: Throwable) {
            model.stopLoading()
        }
    }

    /** Shows a product's image once it is loaded, in place of its loading view. */
    class ProductImageListener(private val loadingView: View, private val imageView: ImageView) : RequestListener<Drawable> {
        /**
         * Both outcomes hide the loading view and show the image view, so the error drawable shows
         * on failure. Returning false lets Glide go on and set the target as usual.
         */
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
            loadingView.visibility = View.GONE
            imageView.visibility = View.VISIBLE
            return false
        }

        override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
            loadingView.visibility = View.GONE
            imageView.visibility = View.VISIBLE
            return false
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
     * Returned by accessCategoryMap.
     */
    @JvmField
    var mapCategoryIdDisplayName: TreeMap<McdMenuCategory, ArrayList<Any>>? = null

    /**
     * Returned by accessProductSet.
     */
    @JvmField
    var _productSet: ObservableArrayList<Any>? = null

    /**
     * Returned by accessCategoryIdList.
     */
    @JvmField
    var categoryIdList: List<Int>? = null

    @JvmField
    var lastRefreshRequestTime: Long = 0L

    @JvmField
    var lastFavoriteUpdateTime: Long = 0L

    /**
     * Calls refreshAdapter through wrapRefreshAdapter. It is open, so subclasses can change how
     * the adapter is refreshed.
     */
    open fun refreshView() {
        val point = Factory.makeJP(JOIN_POINT_REFRESH_VIEW, this, this)
        wrapRefreshAdapter(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Starts reading sugar info for each row of list on io, with SugarSelectionsObserver on the
     * main thread; list must be non-null.
     */
    fun applyItems(list: ObservableArrayList<Any>?) {
        val point = Factory.makeJP(JOIN_POINT_APPLY_ITEMS, this, this, list)
        subscribeSugarSelectionsAdvice(this, list!!, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Moves pairs whose product is in productIds to the end. The list is cast to MutableList and
     * changed in place, so it must be mutable.
     */
    fun moveFavoritesLast(list: List<Pair<McdProduct, List<CartProductWrapper>>>?) {
        val point = Factory.makeJP(JOIN_POINT_MOVE_FAVORITES_LAST, this, this, list)
        moveFavoritesLastAdvice(this, list as MutableList<Pair<*, *>>, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Returns currentProductListScrollingState, not positionLiveData, unwrapped with !!.
     */
    open fun getPositionLiveData(): MutableLiveData<Int>? {
        val point = Factory.makeJP(JOIN_POINT_GET_POSITION_LIVE_DATA, this, this)
        return traceGetPositionLiveData(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as MutableLiveData<Int>?
    }

    /**
     * True only when isEnabled is true and selectedName is non-null and equal to name.
     */
    open fun isMatchingSelection(name: String?, isEnabled: Boolean, selectedName: String?): Boolean {
        val point = Factory.makeJP(JOIN_POINT_IS_MATCHING_SELECTION, this, this, arrayOf<Any?>(name, Conversions.booleanObject(isEnabled), selectedName))
        return Conversions.booleanValue(isMatchingSelectionAdvice(this, name, isEnabled, selectedName, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    /**
     * Stores loaded in isFavoritesReady.
     */
    open fun setDataLoaded(loaded: Boolean) {
        val point = Factory.makeJP(JOIN_POINT_SET_DATA_LOADED, this, this, Conversions.booleanObject(loaded))
        setFavoritesReadyAdvice(this, loaded, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Returns items as it is; it is null before initialize.
     */
    open fun getItems(): ObservableArrayList<Any>? {
        val point = Factory.makeJP(JOIN_POINT_GET_ITEMS, this, this)
        return getItemsAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as ObservableArrayList<Any>?
    }

    /**
     * Clears items in place, so any holder of this same list, such as the adapter, sees it empty;
     * items must be non-null.
     */
    fun resetItems() {
        val point = Factory.makeJP(JOIN_POINT_RESET_ITEMS, this, this)
        items!!.clear()
    }

    /**
     * Appends to items in place; a null item is accepted.
     */
    fun addItem(item: Any?) {
        val point = Factory.makeJP(JOIN_POINT_ADD_ITEM, this, this, item)
        items!!.add(item)
    }

    /**
     * Returns the repository's createOrderSingle for the wrapper; price must be non-null.
     */
    open fun buildPriceSingle(price: CartProductWrapperWithPrice?): Single<CartProductWrapperWithPrice>? {
        val point = Factory.makeJP(JOIN_POINT_BUILD_PRICE_SINGLE, this, this, price)
        return traceBuildPriceSingle(this, price, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as Single<CartProductWrapperWithPrice>?
    }

    /**
     * Returns filterActive.
     */
    open fun isFiltering(): Boolean {
        val point = Factory.makeJP(JOIN_POINT_IS_FILTERING, this, this)
        return Conversions.booleanValue(traceIsFiltering(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    /**
     * Replaces enabledLive with data; observers of the earlier instance get no more updates.
     */
    open fun applyData(data: MutableLiveData<Boolean>?) {
        val point = Factory.makeJP(JOIN_POINT_APPLY_DATA, this, this, data)
        setEnabledLiveBody(this, data, point)
    }

    /**
     * Returns adapter through wrapAdapterField.
     */
    open fun getAdapterField(): ObservableField<OrderPLPAdapter>? {
        val point = Factory.makeJP(JOIN_POINT_GET_ADAPTER_FIELD, this, this)
        return wrapAdapterField(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as ObservableField<OrderPLPAdapter>?
    }

    /**
     * Sets the row's meal price text and variation flag from info and returns the same row; both
     * arguments must be non-null.
     */
    fun applyPriceDisclaimer(info: PriceEnergyDisclaimerInfo?, item: Any?): Any? {
        val point = Factory.makeJP(JOIN_POINT_APPLY_PRICE_DISCLAIMER, this, this, info, item)
        return wrapPriceDisclaimer(this, info!!, item!!, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Returns the aggregated sugar levy text built from productNames, not the category name.
     */
    open fun getCategoryTitle(): String? {
        val point = Factory.makeJP(JOIN_POINT_GET_CATEGORY_TITLE, this, this)
        return wrapSugarInfoText(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as String?
    }

    /**
     * Disposes and removes the observers held in disposables; the container stays usable
     * afterwards.
     */
    fun disposeSubscriptions() {
        val point = Factory.makeJP(JOIN_POINT_DISPOSE_SUBSCRIPTIONS, this, this)
        wrapDisposeSubscriptions(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Returns items[position], or null for a null position or one at or past the end; a negative
     * position throws.
     */
    open fun getItemAt(position: Int?): Any? {
        val point = Factory.makeJP(JOIN_POINT_GET_ITEM_AT, this, this, position)
        return wrapItemAt(this, position, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * True when the row at position is a CartProductWrapperWithPrice, which is how customized
     * favorites are listed.
     */
    open fun isCartWrapperAt(position: Int?): Boolean {
        val point = Factory.makeJP(JOIN_POINT_IS_CART_WRAPPER_AT, this, this, position)
        return Conversions.booleanValue(wrapIsCartWrapperAt(this, position, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    /**
     * Adds the listener to the adapter held now; adapter and its value must both be set.
     */
    open fun addHeightListener(listener: OrderPLPAdapter.RecyclerViewHeightListener?) {
        val point = Factory.makeJP(JOIN_POINT_ADD_HEIGHT_LISTENER, this, this, listener)
        wrapAddHeightListener(this, listener!!, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun createCategoryObserver(observer: McdCompleteObserver?, list: List<McdMenuCategory>?): McDObserver<Boolean> {
        val point = Factory.makeJP(JOIN_POINT_CREATE_CATEGORY_OBSERVER, this, this, observer, list)
        // The cast is to a non-null type, so a null result from the advised body throws here
        // instead of reaching the caller.
        // Once the outage codes are fetched (or their fetch failed) the categories' products are loaded.
        val categoryObserver = object : McDObserver<Boolean>() {
            override fun onSuccess(response: Boolean) {
                subscribeCategories(observer, list)
            }

            override fun onError(exception: McDException) {
                subscribeCategories(observer, list)
            }
        }
        // Added to disposables, so disposeSubscriptions or onCleared cancels a pending outage
        // fetch; the same observer is returned for the caller to subscribe.
        disposables.add(categoryObserver)
        return categoryObserver
    }

    /**
     * Sets the row's calorie, price and accessibility texts from info and returns the row; both
     * arguments must be non-null.
     */
    fun applyEnergyDisclaimer(info: PriceEnergyDisclaimerInfo?, item: Any?): Any? {
        val point = Factory.makeJP(JOIN_POINT_APPLY_ENERGY_DISCLAIMER, this, this, info, item)
        return wrapApplyCaloriesAndPrice(this, info!!, item!!, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Returns statusLiveData, creating it on first use.
     */
    open fun getMessageLiveData(): MutableLiveData<String>? {
        val point = Factory.makeJP(JOIN_POINT_GET_MESSAGE_LIVE_DATA, this, this)
        return wrapStatusLiveData(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as MutableLiveData<String>?
    }

    /**
     * Returns priceText, which selectItem fills.
     */
    open fun getHeaderField(): ObservableField<String>? {
        val point = Factory.makeJP(JOIN_POINT_GET_HEADER_FIELD, this, this)
        return wrapHeaderField(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as ObservableField<String>?
    }

    /**
     * Traced isSoldOut for a row; item must be non-null.
     */
    open fun isSoldOut(item: Any?): Boolean {
        val point = Factory.makeJP(JOIN_POINT_IS_SOLD_OUT, this, this, item)
        return Conversions.booleanValue(wrapIsSoldOut(this, item!!, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    /**
     * Stores i in currentCategoryId.
     */
    open fun setSelectedIndex(i: Int) {
        val point = Factory.makeJP(JOIN_POINT_SET_SELECTED_INDEX, this, this, Conversions.intObject(i))
        wrapSetSelectedIndex(this, i, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Returns the row's display name, or "" when there is no row; the companion getDisplayName
     * handles the WOTD cases.
     */
    open fun getDisplayName(position: Int?): String? {
        val point = Factory.makeJP(JOIN_POINT_GET_DISPLAY_NAME, this, this, position)
        return wrapDisplayName(this, position, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as String?
    }

    /**
     * Returns a Single that fetches the row's price and energy disclaimer info and applies it with
     * applyEnergyDisclaimer, which sets the calorie, price and accessibility texts.
     */
    open fun loadPriceInfo(item: Any?): Single<Any>? {
        val point = Factory.makeJP(JOIN_POINT_LOAD_PRICE_INFO, this, this, item)
        return traceLoadPriceInfo(this, item!!, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as Single<Any>?
    }

    /**
     * Returns the advertised product's trimmed name, or the row's PLP display name when that name
     * is null; both arguments must be non-null.
     */
    fun getProductDisplayName(product: McdProduct?, product1: Product?): String? {
        val point = Factory.makeJP(JOIN_POINT_GET_PRODUCT_DISPLAY_NAME, this, this, product, product1)
        return traceProductDisplayName(this, product!!, product1!!, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as String?
    }

    /**
     * Returns calorieText, which selectItem fills.
     */
    open fun getSubtitleField(): ObservableField<String>? {
        val point = Factory.makeJP(JOIN_POINT_GET_SUBTITLE_FIELD, this, this)
        return wrapSubtitleField(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as ObservableField<String>?
    }

    /**
     * Wrapper-row form of getProductDisplayName: the trimmed name, or the wrapper's PLP display
     * name.
     */
    fun getWrapperDisplayName(price: CartProductWrapperWithPrice?, product: Product?): String? {
        val point = Factory.makeJP(JOIN_POINT_GET_WRAPPER_DISPLAY_NAME, this, this, price, product)
        return wrapProductDisplayName(this, price!!, product!!, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as String?
    }

    /**
     * Traced isZeroPriceCategoryHidden; category must be non-null.
     */
    fun isZeroPriceCategoryHidden(category: McdMenuCategory?): Boolean {
        val point = Factory.makeJP(JOIN_POINT_IS_ZERO_PRICE_CATEGORY_HIDDEN, this, this, category)
        return Conversions.booleanValue(wrapIsZeroPriceCategoryHidden(this, category!!, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    /**
     * Adds this instance to the account favorites interactor; onCleared removes it.
     */
    fun registerFavoriteListener() {
        val point = Factory.makeJP(JOIN_POINT_REGISTER_FAVORITE_LISTENER, this, this)
        traceRegisterFavoriteListener(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Stores list as categories. The cast to ObservableArrayList<Any> only changes the static
     * type.
     */
    open fun setCategoryList(list: ObservableArrayList<McdMenuCategory>?) {
        val point = Factory.makeJP(JOIN_POINT_SET_CATEGORY_LIST, this, this, list)
        traceListAction(this, list as ObservableArrayList<Any>, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Returns the priceCaloriesDisclaimerText of info; info must be non-null.
     */
    fun getPriceEnergyDisclaimer(info: PriceEnergyDisclaimerInfo?): String {
        val point = Factory.makeJP(JOIN_POINT_GET_PRICE_ENERGY_DISCLAIMER, this, this, info)
        return tracePriceEnergyDisclaimer(this, info, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as String
    }

    /**
     * Returns a Single that writes the price disclaimer into the row's meal text through
     * loadPriceDisclaimer, including the fetch of the advertised product for WOTD wrappers.
     */
    open fun loadCalorieInfo(item: Any?): Single<Any>? {
        val point = Factory.makeJP(JOIN_POINT_LOAD_CALORIE_INFO, this, this, item)
        return wrapLoadPriceDisclaimer(this, item!!, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as Single<Any>?
    }

    /**
     * Returns a function that turns a product list into a flow of (product, favorites) pairs;
     * getCategoryPublisherBody flatMaps with it.
     */
    fun getProductMapper(): Function<List<McdProduct>, Publisher<out Pair<McdProduct, List<CartProductWrapper>>>> {
        val point = Factory.makeJP(JOIN_POINT_GET_PRODUCT_MAPPER, this, this)
        return traceCategoryMapper2(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as Function<List<McdProduct>, Publisher<out Pair<McdProduct, List<CartProductWrapper>>>>
    }

    /**
     * Traced hasPriceOfType; list and category must be non-null.
     */
    fun matchesPriceType(i: Int, list: List<Price>?, category: McdMenuCategory?): Boolean {
        val point = Factory.makeJP(JOIN_POINT_MATCHES_PRICE_TYPE, this, this, arrayOf<Any?>(Conversions.intObject(i), list, category))
        return Conversions.booleanValue(tracePriceTypeCheck(this, i, list!!, category!!, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    /**
     * Traced selectItem; view must be non-null.
     */
    open fun onItemClick(view: View?, position: Int?) {
        val point = Factory.makeJP(JOIN_POINT_ON_ITEM_CLICK, this, this, view, position)
        traceSelectItem(this, view!!, position, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Records the sugar text of info in productNames under its id, skipping id 0 and a null info.
     */
    fun storeSugarInfo(info: SugarModelInfo?) {
        val point = Factory.makeJP(JOIN_POINT_STORE_SUGAR_INFO, this, this, info)
        traceStoreSugarInfo(this, info, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Returns the row's priceCalorieInfoText field, or a new empty field when no row of a known
     * kind is at position.
     */
    open fun getCalorieField(position: Int?): ObservableField<String>? {
        val point = Factory.makeJP(JOIN_POINT_GET_CALORIE_FIELD, this, this, position)
        return traceCalorieInfo(this, position, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as ObservableField<String>?
    }

    /**
     * The list argument is not read; the list is rebuilt from categoryMap, which must be set.
     */
    open fun loadPromotions(list: List<AdvertisableProduct>) {
        val point = Factory.makeJP(JOIN_POINT_LOAD_PROMOTIONS, this, this, list)
        categorySubscribe(categoryMap!!)
    }

    /**
     * Traced subscribeCategories; both arguments must be non-null.
     */
    fun subscribeCategories(observer: McdCompleteObserver?, list: List<McdMenuCategory>?) {
        val point = Factory.makeJP(JOIN_POINT_SUBSCRIBE_CATEGORIES, this, this, observer, list)
        traceSubscribeCategories(this, observer!!, list!!, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * True only when loading has stopped and items is null or empty, so an empty list is not
     * reported as empty while loading.
     */
    open fun isEmptyState(): Boolean {
        val point = Factory.makeJP(JOIN_POINT_IS_EMPTY_STATE, this, this)
        return loadingField.get() == false && items.isNullOrEmpty()
    }

    /**
     * Traced handleTopButtonClick.
     */
    open fun onTopButtonClick() {
        val point = Factory.makeJP(JOIN_POINT_ON_TOP_BUTTON_CLICK, this, this)
        traceTopButtonClick(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Sets loadingField to false, which ends the loading look and lets isEmptyState report an
     * empty list.
     */
    fun stopLoading() {
        val point = Factory.makeJP(JOIN_POINT_STOP_LOADING, this, this)
        loadingField.set(false)
    }

    /**
     * Removes the favorites listener before clearing disposables, so a favorites change cannot
     * start a load on a cleared model.
     */
    public override fun onCleared() {
        val point = Factory.makeJP(JOIN_POINT_ON_CLEARED, this, this)
        traceUnregisterFavoriteListener(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
        disposables.clear()
    }

    /**
     * Traced filterByPriceType; list and category must be non-null, and the result is a new list.
     */
    fun filterItems(hasFilteredResult: Boolean, priceType: Int, list: List<Any>?, category: McdMenuCategory?): List<Any>? {
        val point = Factory.makeJP(JOIN_POINT_FILTER_ITEMS, this, this, arrayOf<Any?>(Conversions.booleanObject(hasFilteredResult), Conversions.intObject(priceType), list, category))
        return traceFilterByPriceType(this, hasFilteredResult, priceType, list!!, category!!, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as List<Any>?
    }

    /**
     * Returns the row's mealPriceAndCalorieText field. It gives a new empty field when no row is
     * at position, and null for a row of another kind or a wrapper without a display model.
     */
    open fun getPriceField(position: Int?): ObservableField<String>? {
        val point = Factory.makeJP(JOIN_POINT_GET_PRICE_FIELD, this, this, position)
        return getPriceCalorieTextAdvice(this, position, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as ObservableField<String>?
    }

    /**
     * Traced filterSaleItems; list must be non-null.
     */
    fun filterSaleItems(list: ObservableArrayList<Any>?): ObservableArrayList<Any>? {
        val point = Factory.makeJP(JOIN_POINT_FILTER_SALE_ITEMS, this, this, list)
        return traceFilterSaleItems(this, list!!, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as ObservableArrayList<Any>?
    }

    /**
     * Reloads the list each time account favorites change.
     */
    override fun onFavoriteItemsChanged() {
        val point = Factory.makeJP(JOIN_POINT_ON_FAVORITE_ITEMS_CHANGED, this, this)
        loadItems()
    }

    /**
     * Traced passesPriceFilter; product must be non-null.
     */
    fun isWithinPriceRange(product: McdProduct?, minPrice: Double, maxPrice: Double): Boolean {
        // Both doubles are boxed with Conversions.doubleObject, and minPrice comes before maxPrice
        // in the array, so the recorded arguments follow parameter order.
        val point = Factory.makeJP(JOIN_POINT_IS_WITHIN_PRICE_RANGE, this, this, arrayOf<Any?>(product, Conversions.doubleObject(minPrice), Conversions.doubleObject(maxPrice)))
        return Conversions.booleanValue(traceFilterProduct(this, product!!, minPrice, maxPrice, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    /**
     * True when i equals currentCategoryId.
     */
    open fun isPositionSelected(i: Int): Boolean {
        val point = Factory.makeJP(JOIN_POINT_IS_POSITION_SELECTED, this, this, Conversions.intObject(i))
        return Conversions.booleanValue(traceCurrentCategory(this, i, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    /**
     * Posts true to enabledLive, which must already exist.
     */
    open fun showLoading() {
        val point = Factory.makeJP(JOIN_POINT_SHOW_LOADING, this, this)
        traceShowLoading(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Appends the product name and any deposit text to builder. The list is cast to List<String?>,
     * and only its emptiness is read.
     */
    fun appendProductDetails(product: Product?, list: List<CartProductWrapper>?, builder: StringBuilder?) {
        val point = Factory.makeJP(JOIN_POINT_APPEND_PRODUCT_DETAILS, this, this, arrayOf<Any?>(product, list, builder))
        traceAppendProductDetails(this, product!!, list as List<String?>, builder!!, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Returns cartCount, which must be set.
     */
    open fun getCountLiveData(): MutableLiveData<Int>? {
        val point = Factory.makeJP(JOIN_POINT_GET_COUNT_LIVE_DATA, this, this)
        return traceCartCount(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as MutableLiveData<Int>?
    }

    /**
     * Returns the product of the row at position, or null.
     */
    @CheckResult
    open fun getProduct(position: Int?): Product? {
        val point = Factory.makeJP(JOIN_POINT_GET_PRODUCT, this, this, position)
        return traceGetProduct(this, position, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as Product?
    }

    /**
     * Returns indexLiveData, which is created on the first read.
     */
    open fun getIndexLiveData(): MutableLiveData<Int>? {
        val point = Factory.makeJP(JOIN_POINT_GET_INDEX_LIVE_DATA, this, this)
        return getIndexLiveDataAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as MutableLiveData<Int>?
    }

    /**
     * Returns loadingField directly, without a telemetry report.
     */
    open fun getLoadingField(): ObservableField<Boolean>? {
        val point = Factory.makeJP(JOIN_POINT_GET_LOADING_FIELD, this, this)
        return loadingField
    }

    /**
     * Appends one false selection flag per row of list to selectionStates, creating the list if
     * needed; list must be non-null.
     */
    fun markFavorites(list: ObservableArrayList<Any>?) {
        val point = Factory.makeJP(JOIN_POINT_MARK_FAVORITES, this, this, list)
        traceAddSelectionStates(this, list!!, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * True when the row at position is an McdProduct.
     */
    open fun isProductAt(position: Int?): Boolean {
        val point = Factory.makeJP(JOIN_POINT_IS_PRODUCT_AT, this, this, position)
        return Conversions.booleanValue(traceIsProductAt(this, position, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    /**
     * Cancels the running observers and reloads, through triggerRefresh.
     */
    open fun triggerRefresh() {
        val point = Factory.makeJP(JOIN_POINT_TRIGGER_REFRESH, this, this)
        wrapTriggerRefresh(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Returns the product of an McdProduct row or of a wrapper's cart product, else null.
     */
    fun toProduct(item: Any?): Product? {
        val point = Factory.makeJP(JOIN_POINT_TO_PRODUCT, this, this, item)
        return traceProductFrom(this, item, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as Product?
    }

    /**
     * Sets up the state from bundle and starts loading; bundle must be non-null.
     */
    open fun initialize(bundle: Bundle?) {
        val point = Factory.makeJP(JOIN_POINT_INITIALIZE, this, this, bundle)
        traceInitializeFromBundle(this, bundle!!, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Fetches product through the repository and hands the result to listener through
     * ProductFetchObserver; for that, the listener is cast to McDListener<Product>.
     */
    fun createCartProduct(product: Product?, listener: McDListener<CartProduct>?) {
        val point = Factory.makeJP(JOIN_POINT_CREATE_CART_PRODUCT, this, this, product, listener)
        traceFetchProductById(this, product!!, listener as McDListener<Product>, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Returns NutritionDisclaimerHelper.isNutritionDisclaimerEnabled().
     */
    fun isSugarInfoEnabled(): Boolean {
        val point = Factory.makeJP(JOIN_POINT_IS_SUGAR_INFO_ENABLED, this, this)
        return Conversions.booleanValue(wrapEligibility(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    /**
     * Returns the row's isVariationAvailable flag, or a new false flag.
     */
    open fun getVisibilityFlag(position: Int?): ObservableBoolean? {
        val point = Factory.makeJP(JOIN_POINT_GET_VISIBILITY_FLAG, this, this, position)
        return traceGetVisibilityFlag(this, position, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as ObservableBoolean?
    }

    /**
     * Builds the small image URL of the row's product.
     */
    open fun getImageUrl(position: Int?): String? {
        val point = Factory.makeJP(JOIN_POINT_GET_IMAGE_URL, this, this, position)
        return traceGetImageUrl(this, position, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as String?
    }

    /**
     * Traced hasOutOfStockComponentBody; price must be non-null.
     */
    open fun hasOutOfStockComponent(price: CartProductWrapperWithPrice?): Boolean {
        val point = Factory.makeJP(JOIN_POINT_HAS_OUT_OF_STOCK_COMPONENT, this, this, price)
        return Conversions.booleanValue(traceHasOutOfStockComponent(this, price, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    /**
     * Holds the AspectJ static parts and the static functions that do the work behind the instance
     * members. Functions named *Advice, trace* and wrap* run a body and report the join point and
     * its result to the GTManager when one is present; the rest are the bodies.
     */
    companion object {

        @JvmField
        var productPairPoint: JoinPoint.StaticPart? = null

        // Assigned by the companion's init below; their declarations were missing.
        @JvmField var trackPoint: JoinPoint.StaticPart? = null
        @JvmField var observerPoint: JoinPoint.StaticPart? = null
        @JvmField var mcdMenuCategoryProductPoint: JoinPoint.StaticPart? = null
        @JvmField var cleanupViewPoint: JoinPoint.StaticPart? = null
        @JvmField var listPositionForCategoryPoint: JoinPoint.StaticPart? = null
        @JvmField var homeMenuFlowPoint: JoinPoint.StaticPart? = null
        @JvmField var dealsToBagFlowPoint: JoinPoint.StaticPart? = null
        @JvmField var isReadyPoint: JoinPoint.StaticPart? = null

        @JvmField
        var clearCategoryProductsPoint: JoinPoint.StaticPart? = null

        @JvmField
        var clearCategoryProductsAdvicePoint: JoinPoint.StaticPart? = null

        @JvmField
        var addToCartPoint: JoinPoint.StaticPart? = null

        @JvmField
        var loadPoint: JoinPoint.StaticPart? = null

        @JvmField
        var disclaimerPoint: JoinPoint.StaticPart? = null

        @JvmField
        var resetCollectionsPoint: JoinPoint.StaticPart? = null

        @JvmField
        var disclaimerCheckPoint: JoinPoint.StaticPart? = null

        @JvmField
        var refreshPoint: JoinPoint.StaticPart? = null

        @JvmField
        var notifyPoint: JoinPoint.StaticPart? = null

        @JvmField
        var productCheckPoint: JoinPoint.StaticPart? = null

        @JvmField
        var countLivePoint: JoinPoint.StaticPart? = null

        @JvmField
        var listEmitPoint: JoinPoint.StaticPart? = null

        @JvmField
        var sortedMapEmitPoint: JoinPoint.StaticPart? = null

        @JvmField
        var categoryPublisherPoint: JoinPoint.StaticPart? = null

        @JvmField
        var categoryListSubscribePoint: JoinPoint.StaticPart? = null

        @JvmField
        var appendCustomizationPoint: JoinPoint.StaticPart? = null

        // The *Advice helpers run the matching body and report the call to the telemetry manager.
        @JvmStatic
        fun getSectionIdAtAdvice(model: PLPViewModel, i: Int, point: JoinPoint?, logging: AspectLogging?,
                                 joinPoint: ProceedingJoinPoint): Any? {
            // The result is boxed with Conversions.intObject because the advice returns Any?;
            // indexedResult unboxes it with Conversions.intValue.
            val result = Conversions.intObject(model.getCategoryIdAt(i))
            // getGtManager may give null, and then the result is returned without a report; the
            // advice functions below use the same null check.
            val manager: GTManager? = McDTelemetryManager.instance.getGtManager()
            if (manager != null) {
                manager.track(joinPoint, 0L, 0L, result)
            }
            return result
        }

        // Collects the product ids of the deal (or of the given product codes) and maps each
        // category to its product publisher.
        @JvmStatic
        fun getCategoryPublisherMapperBody(model: PLPViewModel, point: JoinPoint?): Function<McdMenuCategory, Publisher<*>?> {
            val deal = model.deal
            var i = 0
            val products: List<*>?
            if (deal != null) {
                // Only the deal's first product set is read, so the deal must have at least one
                // set and that set must be a DealProductSet.
                products = (deal.dealDetails.products[0] as DealProductSet).products
            } else {
                products = model.productCodes
            }
            // When the source is empty, productIds is not reset and keeps the ids from an earlier
            // read.
            if (!AppCoreUtils.isEmpty(products)) {
                model.productIds = ArrayList()
                while (i < products!!.size) {
                    // Each code is parsed with Integer.parseInt, so "4210" becomes 4210. A
                    // non-numeric code throws NumberFormatException out of the categoryMapper
                    // getter.
                    model.productIds!!.add(Integer.parseInt(products[i] as String))
                    i++
                }
            }
            // The returned function builds a new publisher for a category each time it is applied.
            return Function { category -> model.getCategoryPublisher(category) }
        }

        @JvmStatic
        fun toCategoryProductFlowAdvice(model: PLPViewModel, category: McdMenuCategory, list: List<*>, point: JoinPoint?,
                                        logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            val publisher = model.createCategoryFlow(category, list)
            val manager: GTManager? = McDTelemetryManager.instance.getGtManager()
            if (manager != null) {
                manager.track(joinPoint, 0L, 0L, publisher)
            }
            return publisher
        }

        @JvmStatic
        fun updateCategoryProductsAdvice(model: PLPViewModel, category: McdMenuCategory, list: List<*>, point: JoinPoint?,
                                         logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            // clearCategoryProducts reaches this advice; onCategoryProductsLoaded reaches the same
            // body through onCategoryProductsLoadedAdvice.
            model.updateCategoryProducts(category, list as List<Pair<McdProduct, List<CartProductWrapper>>>)
            val manager: GTManager? = McDTelemetryManager.instance.getGtManager()
            if (manager != null) {
                manager.track(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun getCategoryPublisherMapperAdvice(model: PLPViewModel, point: JoinPoint?, logging: AspectLogging?,
                                             joinPoint: ProceedingJoinPoint): Any? {
            // The categoryMapper getter reaches this, so productIds is rebuilt on each read of
            // categoryMapper.
            val function = getCategoryPublisherMapperBody(model, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.getGtManager()
            if (manager != null) {
                manager.track(joinPoint, 0L, 0L, function)
            }
            return function
        }

        @JvmStatic
        fun getCurrentCategoryIdBody(model: PLPViewModel, point: JoinPoint?): Int {
            return model.currentCategoryId
        }

        @JvmStatic
        fun getCategoryNameBody(model: PLPViewModel, point: JoinPoint?): String? {
            val category = model.category
            if (category != null) {
                return category.categoryName
            }
            return ""
        }

        @JvmStatic
        fun getCurrentCategoryIdAdvice(model: PLPViewModel, point: JoinPoint?, logging: AspectLogging?,
                                       joinPoint: ProceedingJoinPoint): Any? {
            // selectedPosition reads currentCategoryId through here.
            val result = Conversions.intObject(getCurrentCategoryIdBody(model, joinPoint))
            val manager: GTManager? = McDTelemetryManager.instance.getGtManager()
            if (manager != null) {
                manager.track(joinPoint, 0L, 0L, result)
            }
            return result
        }

        // True when the item is a product with a dimension that is not offered in the current POD.
        @JvmStatic
        fun isUnavailableInPodBody(model: PLPViewModel, item: Any?, point: JoinPoint?): Boolean {
            if (item is McdProduct) {
                val product = item
                if (product.product != null && product.product.dimensions != null
                    && DataSourceHelper.getOrderModuleInteractor() != null) {
                    val list = ArrayList(product.product.dimensions)
                    val currentPODType = DataSourceHelper.getOrderModuleInteractor().currentPODType
                    for (dimension in list) {
                        // A dimension without a product is skipped. The first dimension whose
                        // product is not available in the current POD makes the item unavailable.
                        if (dimension.product != null
                            && !AppCoreUtils.isProductAvailableInPOD(dimension.product.pod, currentPODType)) {
                            return true
                        }
                    }
                }
            }
            return false
        }

        @JvmStatic
        fun onCategoryProductsLoadedBody(model: PLPViewModel, category: McdMenuCategory,
                                         list: List<Pair<McdProduct, List<CartProductWrapper>>>, point: JoinPoint?) {
            model.updateCategoryProducts(category, list)
        }

        @JvmStatic
        fun loadSubCategoriesBody(model: PLPViewModel, point: JoinPoint?) {
            // Unlike the instance loadSubCategoriesBody, this one resets disclaimerShown, works on
            // model.category, skips the outage fetch and the time filter, and subscribes straight
            // away.
            model.disclaimerShown.set(false)
            val observer = SubCategoryObserver(model)
            val list = ArrayList<McdMenuCategory>()
            val subCategories = model.category!!.subCategories
            // Both arms of the inner if return true, so the subscription starts in either case;
            // model.category must be non-null.
            if (if (ListUtils.isEmpty(subCategories)) list.add(model.category!!) else list.addAll(subCategories)) {
                model.subscribeCategories(observer, list)
            }
        }

        @JvmStatic
        fun getCategoryNameAdvice(model: PLPViewModel, point: JoinPoint?, logging: AspectLogging?,
                                  joinPoint: ProceedingJoinPoint): Any? {
            val result = getCategoryNameBody(model, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.getGtManager()
            if (manager != null) {
                manager.track(joinPoint, 0L, 0L, result)
            }
            return result
        }

        @JvmStatic
        fun getPriceCalorieTextBody(model: PLPViewModel, position: Int?, point: JoinPoint?): ObservableField<*>? {
            // A null row gives a new empty field that belongs to no row. A row of another kind, or
            // a wrapper without a display model, gives null.
            val item = model.getItemAt(position)
            if (item != null) {
                if (item is McdProduct) {
                    return item.priceCalorieDisplayModel.mealPriceAndCalorieText
                }
                if (item is CartProductWrapperWithPrice) {
                    val price = item
                    if (price.priceCalorieDisplayModel != null) {
                        return price.priceCalorieDisplayModel.mealPriceAndCalorieText
                    }
                }
                return null
            }
            return ObservableField<Any>()
        }

        @JvmStatic
        fun isUnavailableInPodAdvice(model: PLPViewModel, item: Any?, point: JoinPoint?, logging: AspectLogging?,
                                     joinPoint: ProceedingJoinPoint): Any? {
            // isUnavailableDimension reaches this.
            val result = Conversions.booleanObject(isUnavailableInPodBody(model, item, joinPoint))
            val manager: GTManager? = McDTelemetryManager.instance.getGtManager()
            if (manager != null) {
                manager.track(joinPoint, 0L, 0L, result)
            }
            return result
        }

        @JvmStatic
        fun onCategoryProductsLoadedAdvice(model: PLPViewModel, category: McdMenuCategory,
                                           list: List<Pair<McdProduct, List<CartProductWrapper>>>, point: JoinPoint?,
                                           logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            onCategoryProductsLoadedBody(model, category, list, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.getGtManager()
            if (manager != null) {
                manager.track(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun loadSubCategoriesAdvice(model: PLPViewModel, point: JoinPoint?, logging: AspectLogging?,
                                    joinPoint: ProceedingJoinPoint): Any? {
            loadSubCategoriesBody(model, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.getGtManager()
            if (manager != null) {
                manager.track(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun getPriceCalorieTextAdvice(model: PLPViewModel, position: Int?, point: JoinPoint?, logging: AspectLogging?,
                                      joinPoint: ProceedingJoinPoint): Any? {
            val field = getPriceCalorieTextBody(model, position, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.getGtManager()
            if (manager != null) {
                manager.track(joinPoint, 0L, 0L, field)
            }
            return field
        }

        @JvmStatic
        fun getIndexLiveDataBody(model: PLPViewModel, point: JoinPoint?): MutableLiveData<Int>? {
            // Created once and then reused, so observers keep a single instance.
            if (model.indexLiveData == null) {
                model.indexLiveData = MutableLiveData()
            }
            return model.indexLiveData
        }

        // -1 when the other list is filled but differs in size from the given one, else 0.
        @JvmStatic
        fun getItemCountChangeBody(model: PLPViewModel, list: ObservableArrayList<*>?, other: ObservableArrayList<*>?,
                                   point: JoinPoint?): Int {
            // Example: other of size 4 and list of size 4 give 0, sizes 4 and 6 give -1, and an
            // empty other gives 0 without reading list. list must be non-null whenever other is
            // non-empty.
            if (!AppCoreUtils.isEmpty(other) && other!!.size != list!!.size) {
                return -1
            }
            return 0
        }

        @JvmStatic
        fun getIndexLiveDataAdvice(model: PLPViewModel, point: JoinPoint?, logging: AspectLogging?,
                                   joinPoint: ProceedingJoinPoint): Any? {
            val data = getIndexLiveDataBody(model, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.getGtManager()
            if (manager != null) {
                manager.track(joinPoint, 0L, 0L, data)
            }
            return data
        }

        @JvmStatic
        fun getCategoryPublisherBody(model: PLPViewModel, category: McdMenuCategory, point: JoinPoint?): Publisher<*> {
            // For one category: fetch its products, keep the eligible ones, collect them, pair
            // each with its favorites and collect the pairs. toList waits for each flow to
            // complete, so the publisher emits one list per category. Work runs on io, and results
            // arrive on the main thread, where doOnNext stores them in categoryMap. Example:
            // products [a in the category, b not] give one emission [(a, favorites of a)].
            return model.repository!!.getCategoryProducts(category.id).flatMap { list -> model.createCategoryFlow(category, list) as Publisher<McdProduct> }.toList().toFlowable().flatMap(model.getProductMapper()).toList()
                .toFlowable().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnNext { list -> model.onCategoryProductsLoaded(category, list) }
        }

        @JvmStatic
        fun resetCollectionsBody(model: PLPViewModel, point: JoinPoint?) {
            // Order matters: previousItems is filled from the old items before items is replaced,
            // so refreshAdapter can compare the next build with what was shown.
            model.categoryMap = TreeMap()
            ObservableArrayList<Any>().also { model.previousItems = it }.addAll(model.items!!)
            model.items = ObservableArrayList()
            model.categoryIds = ArrayList()
        }

        @JvmStatic
        fun getItemCountChangeAdvice(model: PLPViewModel, list: ObservableArrayList<*>?, other: ObservableArrayList<*>?,
                                     point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            // compareProductLists reaches this, and refreshAdapter uses the result to choose
            // between notifying the adapter and replacing it.
            val result = Conversions.intObject(getItemCountChangeBody(model, list, other, joinPoint))
            val manager: GTManager? = McDTelemetryManager.instance.getGtManager()
            if (manager != null) {
                manager.track(joinPoint, 0L, 0L, result)
            }
            return result
        }

        @JvmStatic
        fun getSectionNameBody(model: PLPViewModel, position: Int?, point: JoinPoint?): String? {
            // Example: with items [Burgers header, p1, p2], position 0 gives the header's name,
            // position 1 gives "", and -1 or 3 give "". position must be non-null.
            return if (position!! != -1 && !AppCoreUtils.isEmpty(model.items) && position < model.items!!.size
                && model.items!![position] is McdMenuCategory
            ) (model.items!![position] as McdMenuCategory).categoryName else ""
        }

        @JvmStatic
        fun isRefreshingBody(model: PLPViewModel, point: JoinPoint?): Boolean {
            return model.isRefreshing
        }

        @JvmStatic
        fun getCategoryPublisherAdvice(model: PLPViewModel, category: McdMenuCategory, point: JoinPoint?,
                                       logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            // Reached from getCategoryPublisher, which categoryMapper's function calls once per
            // category.
            val publisher = getCategoryPublisherBody(model, category, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.getGtManager()
            if (manager != null) {
                manager.track(joinPoint, 0L, 0L, publisher)
            }
            return publisher
        }

        @JvmStatic
        fun resetCollectionsAdvice(model: PLPViewModel, point: JoinPoint?, logging: AspectLogging?,
                                   joinPoint: ProceedingJoinPoint): Any? {
            resetCollectionsBody(model, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.getGtManager()
            if (manager != null) {
                manager.track(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun getSectionNameAdvice(model: PLPViewModel, position: Int?, point: JoinPoint?, logging: AspectLogging?,
                                 joinPoint: ProceedingJoinPoint): Any? {
            // itemCategoryName reaches this.
            val result = getSectionNameBody(model, position, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.getGtManager()
            if (manager != null) {
                manager.track(joinPoint, 0L, 0L, result)
            }
            return result
        }

        @JvmStatic
        fun getCategoriesBody(model: PLPViewModel, point: JoinPoint?): ObservableArrayList<McdMenuCategory>? {
            return model.categories
        }

        @JvmStatic
        fun isRefreshingAdvice(model: PLPViewModel, point: JoinPoint?, logging: AspectLogging?,
                               joinPoint: ProceedingJoinPoint): Any? {
            val result = Conversions.booleanObject(isRefreshingBody(model, joinPoint))
            val manager: GTManager? = McDTelemetryManager.instance.getGtManager()
            if (manager != null) {
                manager.track(joinPoint, 0L, 0L, result)
            }
            return result
        }

        @JvmStatic
        @Throws(Exception::class)
        fun emitCategoryItems(map: SortedMap<out Any, out Collection<Any>>, emitter: SingleEmitter<in ObservableArrayList<Any>>) {
            // This static function has no instance, so the join point is built with a null this
            // and target.
            val point = Factory.makeJP(sortedMapEmitPoint, null, null, map, emitter)
            emitCategoryItemsAdvice(map, emitter, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
        }

        @JvmStatic
        fun getCategoriesAdvice(model: PLPViewModel, point: JoinPoint?, logging: AspectLogging?,
                                joinPoint: ProceedingJoinPoint): Any? {
            val list = getCategoriesBody(model, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.getGtManager()
            if (manager != null) {
                manager.track(joinPoint, 0L, 0L, list)
            }
            return list
        }

        // Flattens the map into one list; category headers are only added when there is more than one entry.
        @JvmStatic
        fun emitCategoryItemsBody(map: SortedMap<out Any, out Collection<Any>>, emitter: SingleEmitter<in ObservableArrayList<Any>>,
                                  point: JoinPoint?) {
            val list = ObservableArrayList<Any>()
            val set = map.entries
            for (entry in map.entries) {
                // The test uses the map's entry count, not the size of an entry. Example: {A: [p1,
                // p2], B: [p3]} gives [A, p1, p2, B, p3], {A: [p1]} gives [p1] with no header, and
                // an empty map gives an empty list.
                if (set.size > 1) {
                    list.add(entry.key)
                }
                list.addAll(entry.value)
            }
            emitter.onSuccess(list)
        }

        @JvmStatic
        fun setFavoritesReadyBody(model: PLPViewModel, ready: Boolean, point: JoinPoint?) {
            model.isFavoritesReady = ready
        }

        @JvmStatic
        fun getCustomizationTextBody(model: PLPViewModel, entry: Map.Entry<Pair<Int, *>, MutableList<CartProductWrapper>?>,
                                     includeUnavailable: Boolean, point: JoinPoint?): String {
            val builder = StringBuilder()
            var value: MutableList<CartProductWrapper>? = entry.value
            if (AppCoreUtils.isNotEmpty(value)) {
                // The key's first value chooses the layout. When it is not 1, the first wrapper is
                // taken out of the list, which changes the caller's list, and its name leads. When
                // it is 3 and that wrapper's quantity is above 1, the quantity leads. Example: key
                // 3 and quantity 2 give "2 " followed by the name and any deposit text.
                if (entry.key.first != 1) {
                    val wrapper = value!!.removeAt(0)
                    if (entry.key.first == 3 && wrapper.cartProduct.quantity > 1) {
                        builder.append("${wrapper.cartProduct.quantity} ")
                    }
                    val product: Product? = wrapper.cartProduct.product
                    if (product != null && product.productName != null) {
                        model.appendProductDetails(product, value, builder)
                    }
                }
                // The outage filter runs on the list after the lead wrapper has been removed.
                val products: FilterStoreOutageProducts<CartProductWrapper> =
                    StoreOutageProductsHelper.prepareFilteredOutageCartProductWrapper(value)
                // When includeUnavailable is false, only the products left after the store-outage
                // filter are listed. When includeUnavailable is true, every remaining wrapper is
                // listed.
                if (!includeUnavailable) {
                    value = products.availableProducts.toMutableList()
                }
                if (!ListUtils.isEmpty(value)) {
                    // Appends FavoriteProductsHelper's customization string for the wrappers that
                    // are left; an empty remainder adds nothing.
                    builder.append(FavoriteProductsHelper.getCustomizationString(value!!))
                }
            }
            return builder.toString()
        }

        @JvmStatic
        fun getEnabledLiveBody(model: PLPViewModel, point: JoinPoint?): MutableLiveData<Boolean>? {
            // Created on the first read and kept, as with indexLiveData.
            if (model.enabledLive == null) {
                model.enabledLive = MutableLiveData()
            }
            return model.enabledLive
        }

        @JvmStatic
        fun isLoadingBody(model: PLPViewModel, point: JoinPoint?): Boolean {
            return model.isLoading
        }

        @JvmStatic
        fun emitCategoryItemsAdvice(map: SortedMap<out Any, out Collection<Any>>, emitter: SingleEmitter<in ObservableArrayList<Any>>,
                                    point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            emitCategoryItemsBody(map, emitter, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.getGtManager()
            if (manager != null) {
                manager.track(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun getCustomizationTextAdvice(model: PLPViewModel, entry: Map.Entry<Pair<Int, *>, MutableList<CartProductWrapper>?>,
                                       includeUnavailable: Boolean, point: JoinPoint?, logging: AspectLogging?,
                                       joinPoint: ProceedingJoinPoint): Any? {
            // cartProductSummary reaches this.
            val result = getCustomizationTextBody(model, entry, includeUnavailable, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.getGtManager()
            if (manager != null) {
                manager.track(joinPoint, 0L, 0L, result)
            }
            return result
        }

        @JvmStatic
        fun getEnabledLiveAdvice(model: PLPViewModel, point: JoinPoint?, logging: AspectLogging?,
                                 joinPoint: ProceedingJoinPoint): Any? {
            val data = getEnabledLiveBody(model, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.getGtManager()
            if (manager != null) {
                manager.track(joinPoint, 0L, 0L, data)
            }
            return data
        }

        @JvmStatic
        fun getCategoryNameAtBody(model: PLPViewModel, i: Int, point: JoinPoint?): String? {
            // i must not be negative: -1 passes the size test and then fails in get.
            if (model.categories!!.size > i) {
                return model.categories!![i].categoryName
            }
            return ""
        }

        @JvmStatic
        fun isLoadingAdvice(model: PLPViewModel, point: JoinPoint?, logging: AspectLogging?,
                            joinPoint: ProceedingJoinPoint): Any? {
            val result = Conversions.booleanObject(isLoadingBody(model, joinPoint))
            val manager: GTManager? = McDTelemetryManager.instance.getGtManager()
            if (manager != null) {
                manager.track(joinPoint, 0L, 0L, result)
            }
            return result
        }

        @JvmStatic
        @Throws(Exception::class)
        fun emitSectionIndices(list: ObservableArrayList<*>, emitter: SingleEmitter<in List<Int>>) {
            val point = Factory.makeJP(listEmitPoint, null, null, list, emitter)
            traceEmit(list, emitter, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
        }

        @JvmStatic
        fun setFavoritesReadyAdvice(model: PLPViewModel, ready: Boolean, point: JoinPoint?, logging: AspectLogging?,
                                    joinPoint: ProceedingJoinPoint): Any? {
            setFavoritesReadyBody(model, ready, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.getGtManager()
            if (manager != null) {
                manager.track(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun toProductPairBody(model: PLPViewModel, product: McdProduct, point: JoinPoint?): Pair<McdProduct, *> {
            // product.product must be non-null; its id is converted with toInt before the
            // favorites lookup.
            val favItemsByProductCode = FavoriteProductsHelper.getFavItemsByProductCode(product.product!!.id.toInt())
            return Pair(product, favItemsByProductCode)
        }

        @JvmStatic
        fun getCategoryNameAtAdvice(model: PLPViewModel, i: Int, point: JoinPoint?, logging: AspectLogging?,
                                    joinPoint: ProceedingJoinPoint): Any? {
            // categoryNameAt reaches this.
            val result = getCategoryNameAtBody(model, i, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.getGtManager()
            if (manager != null) {
                manager.track(joinPoint, 0L, 0L, result)
            }
            return result
        }

        // Emits, for every item, the index of the section it belongs to.
        @JvmStatic
        fun emitSectionIndicesBody(list: ObservableArrayList<*>, emitter: SingleEmitter<in List<Int>>, point: JoinPoint?) {
            val indices = ArrayList<Int>()
            var section = 0
            // Position 0 is always section 0, even when it is a header, and each later header
            // raises the count. Example: [H, p, p, H, p] gives [0, 0, 0, 1, 1]. An empty list
            // still gives [0], one more index than there are rows.
            indices.add(0)
            var index = 1
            while (index < list.size) {
                if (list[index] is McdMenuCategory) {
                    section++
                }
                indices.add(section)
                index++
            }
            emitter.onSuccess(indices)
        }

        // Static join point descriptors used by the traced calls
        @JvmField var joinPointPairWithFavorites: JoinPoint.StaticPart? = null
        @JvmField var joinPointBuildCategoryOffsets: JoinPoint.StaticPart? = null
        @JvmField var joinPointSubscribeCategoryItems: JoinPoint.StaticPart? = null
        @JvmField var joinPointDisclaimerPlacement: JoinPoint.StaticPart? = null
        @JvmField var joinPointSelectionState: JoinPoint.StaticPart? = null
        @JvmField var joinPointUpdateTitle: JoinPoint.StaticPart? = null
        @JvmField var joinPointLoadProductImage: JoinPoint.StaticPart? = null
        @JvmField var joinPointSubscribeSugarSelections: JoinPoint.StaticPart? = null
        @JvmField var joinPointMoveFavoritesLast: JoinPoint.StaticPart? = null
        @JvmField var joinPointPositionLiveData: JoinPoint.StaticPart? = null
        @JvmField var joinPointRefreshing: JoinPoint.StaticPart? = null
        @JvmField var joinPointIsMatchingSelection: JoinPoint.StaticPart? = null
        @JvmField var joinPointSetDisclaimerShown: JoinPoint.StaticPart? = null
        @JvmField var joinPointLoadAdvertisablePromotions: JoinPoint.StaticPart? = null

        // Around advice: runs the body and reports the call and its result to telemetry
        @JvmStatic
        fun pairWithFavoritesAdvice(model: PLPViewModel, product: McdProduct, point: JoinPoint, logging: AspectLogging,
                joinPoint: ProceedingJoinPoint): Any? {
            // Does the same work as tracePair, but reports through the companion's getManager and
            // trackMethod.
            val pair = toProductPairBody(model, product, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getManager()
            if (manager != null) {
                manager.trackMethod(joinPoint, 0L, 0L, pair)
            }
            return pair
        }

        @JvmStatic
        fun subscribeCategoryItemsBody(model: PLPViewModel, map: SortedMap<McdMenuCategory, ArrayList<Any>>, point: JoinPoint) {
            // Flattens the map on io and refills items on the main thread in
            // CategoryItemsObserver.
            model.getSortedCategorySingle(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(CategoryItemsObserver(model))
        }

        @JvmStatic
        fun getDisclaimerPlacementBody(model: PLPViewModel, point: JoinPoint): String? {
            return NutritionDisclaimerHelper.getNutritionDisclaimerPlacement("product_list_page")
        }

        @JvmStatic
        fun getSelectionStateBody(model: PLPViewModel, position: Int, point: JoinPoint): ObservableBoolean {
            // position must not be negative. A position past the end gives a new false flag that
            // is not stored, so changes to that flag are lost.
            if (!AppCoreUtils.isEmpty(model.selectionStates) && position < model.selectionStates!!.size) {
                return model.selectionStates!![position]
            }
            return ObservableBoolean(false)
        }

        @JvmStatic
        fun buildCategoryOffsetsAdvice(list: ObservableArrayList<Any>, emitter: SingleEmitter<Any>, point: JoinPoint,
                logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            // Same body as traceEmit; the emitter's element type here is Any.
            emitSectionIndicesBody(list, emitter, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getManager()
            if (manager != null) {
                manager.trackMethod(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun updateTitleBody(model: PLPViewModel, point: JoinPoint) {
            // Posts "" when category is null rather than leaving the last title in place.
            if (model.category != null) {
                model.getTitleLiveData().value = model.category!!.categoryName
            } else {
                model.getTitleLiveData().value = ""
            }
        }

        @JvmStatic
        fun subscribeCategoryItemsAdvice(model: PLPViewModel, map: SortedMap<McdMenuCategory, ArrayList<Any>>, point: JoinPoint,
                logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            subscribeCategoryItemsBody(model, map, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getManager()
            if (manager != null) {
                manager.trackMethod(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun subscribeSugarSelectionsBody(model: PLPViewModel, list: ObservableArrayList<Any>, point: JoinPoint) {
            model.buildSugarSelections(list).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(SugarSelectionsObserver(model))
        }

        @JvmStatic
        fun getSelectionStateAdvice(model: PLPViewModel, position: Int, point: JoinPoint, logging: AspectLogging,
                joinPoint: ProceedingJoinPoint): Any? {
            // selectionState reaches this.
            val state = getSelectionStateBody(model, position, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getManager()
            if (manager != null) {
                manager.trackMethod(joinPoint, 0L, 0L, state)
            }
            return state
        }

        @JvmStatic
        fun updateTitleAdvice(model: PLPViewModel, point: JoinPoint, logging: AspectLogging,
                joinPoint: ProceedingJoinPoint): Any? {
            updateTitleBody(model, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getManager()
            if (manager != null) {
                manager.trackMethod(joinPoint, 0L, 0L, null)
            }
            return null
        }

        // Moves every pair whose first item passes containsItem to the end of the list
        @JvmStatic
        fun moveFavoritesLastBody(model: PLPViewModel, list: MutableList<Pair<*, *>>, point: JoinPoint) {
            // Matching pairs keep their relative order, and so do the others. Example: [a, d1, b,
            // d2] with d1 and d2 in productIds becomes [a, b, d1, d2].
            val matching = ArrayList<Pair<*, *>>()
            val iterator = list.iterator()
            while (iterator.hasNext()) {
                val pair = iterator.next()
                if (model.containsItem(pair.first)) {
                    matching.add(pair)
                    iterator.remove()
                }
            }
            list.addAll(matching)
        }

        @JvmStatic
        fun getDisclaimerPlacementAdvice(model: PLPViewModel, point: JoinPoint, logging: AspectLogging,
                joinPoint: ProceedingJoinPoint): Any? {
            // nutritionPlacement reaches this.
            val placement = getDisclaimerPlacementBody(model, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getManager()
            if (manager != null) {
                manager.trackMethod(joinPoint, 0L, 0L, placement)
            }
            return placement
        }

        @JvmStatic
        fun setDisclaimerShownBody(model: PLPViewModel, point: JoinPoint) {
            model.disclaimerShown!!.set(true)
        }

        @JvmStatic
        fun moveFavoritesLastAdvice(model: PLPViewModel, list: MutableList<Pair<*, *>>, point: JoinPoint, logging: AspectLogging,
                joinPoint: ProceedingJoinPoint): Any? {
            moveFavoritesLastBody(model, list, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getManager()
            if (manager != null) {
                manager.trackMethod(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun getPositionLiveDataBody(model: PLPViewModel, point: JoinPoint): MutableLiveData<Int>? {
            return model.positionLiveData
        }

        @JvmStatic
        fun subscribeSugarSelectionsAdvice(model: PLPViewModel, list: ObservableArrayList<Any>, point: JoinPoint, logging: AspectLogging,
                joinPoint: ProceedingJoinPoint): Any? {
            subscribeSugarSelectionsBody(model, list, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getManager()
            if (manager != null) {
                manager.trackMethod(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun isMatchingSelectionBody(model: PLPViewModel, name: String?, isEnabled: Boolean, selectedName: String?, point: JoinPoint): Boolean {
            // Example: ("A", true, "A") gives true and ("A", false, "A") gives false. A null
            // selectedName gives false even when name is also null.
            val matches = selectedName != null && selectedName == name
            return isEnabled && matches
        }

        @JvmStatic
        fun setDisclaimerShownAdvice(model: PLPViewModel, point: JoinPoint, logging: AspectLogging,
                joinPoint: ProceedingJoinPoint): Any? {
            setDisclaimerShownBody(model, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getManager()
            if (manager != null) {
                manager.trackMethod(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun setRefreshingBody(model: PLPViewModel, refreshing: Boolean, point: JoinPoint) {
            // Writes isRefreshing; setFilterApplied reaches this.
            model.isRefreshing = refreshing
        }

        @JvmStatic
        fun getPositionLiveDataAdvice(model: PLPViewModel, point: JoinPoint, logging: AspectLogging,
                joinPoint: ProceedingJoinPoint): Any? {
            // sectionIndexLiveData reaches this and gets positionLiveData as it is.
            val data = getPositionLiveDataBody(model, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getManager()
            if (manager != null) {
                manager.trackMethod(joinPoint, 0L, 0L, data)
            }
            return data
        }

        @JvmStatic
        fun getItemsBody(model: PLPViewModel, point: JoinPoint): ObservableArrayList<Any>? {
            return model.items
        }

        @JvmStatic
        fun isMatchingSelectionAdvice(model: PLPViewModel, name: String?, isEnabled: Boolean, selectedName: String?, point: JoinPoint,
                logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            val result: Any? = Conversions.booleanObject(isMatchingSelectionBody(model, name, isEnabled, selectedName, joinPoint))
            val manager: GTManager? = McDTelemetryManager.Companion.getManager()
            if (manager != null) {
                manager.trackMethod(joinPoint, 0L, 0L, result)
            }
            return result
        }

        @BindingAdapter("imageUrl", "loadingView")
        @JvmStatic
        fun loadProductImage(view: ImageView, url: String?, loadingView: View) {
            val point = Factory.makeJP(joinPointLoadProductImage, null, null, arrayOf<Any?>(view, url, loadingView))
            loadProductImageAdvice(view, url, loadingView, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
        }

        @JvmStatic
        fun setRefreshingAdvice(model: PLPViewModel, refreshing: Boolean, point: JoinPoint, logging: AspectLogging,
                joinPoint: ProceedingJoinPoint): Any? {
            // setFilterApplied reaches this.
            setRefreshingBody(model, refreshing, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getManager()
            if (manager != null) {
                manager.trackMethod(joinPoint, 0L, 0L, null)
            }
            return null
        }

        // Loads the advertisable promotions when the feature is on, otherwise the existing categories
        @JvmStatic
        fun loadAdvertisablePromotionsBody(model: PLPViewModel, point: JoinPoint) {
            if (AppConfigurationManager.getConfiguration().getBooleanForKey("ordering.advertisablePromotionsEnabled")) {
                val observer = AdvertisablePromotionsObserver(model)
                model.repository!!.getAdvertisablePromotions().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer)
                // The observer is added to disposables after subscribing, so clearing disposables
                // cancels a pending promotions request.
                model.disposables.add(observer)
            } else {
                // With promotions off, the list is built at once from categoryMap, which must be
                // set.
                model.categorySubscribe(model.categoryMap!!)
            }
        }

        @JvmStatic
        fun getItemsAdvice(model: PLPViewModel, point: JoinPoint, logging: AspectLogging,
                joinPoint: ProceedingJoinPoint): Any? {
            val list = getItemsBody(model, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getManager()
            if (manager != null) {
                manager.trackMethod(joinPoint, 0L, 0L, list)
            }
            return list
        }

        @JvmStatic
        fun handleSugarInfoBody(model: PLPViewModel, item: Any?, point: JoinPoint) {
            val advertisableProduct: Product?
            if (item is McdProduct) {
                val product: McdProduct = item
                // A WOTD product must be an AdvertisableMcdProduct; its advertised product, not
                // the listed one, supplies the sugar info.
                if (product.isWOTD) {
                    advertisableProduct = (item as AdvertisableMcdProduct).advertisableProduct
                } else {
                    advertisableProduct = product.product
                }
            } else if (item is CartProductWrapperWithPrice) {
                val cartProductWrapper: CartProductWrapper = item.getCartProductWrapper()
                if (cartProductWrapper.isWOTD()) {
                    advertisableProduct = cartProductWrapper.getAdvertisableProduct()
                } else {
                    advertisableProduct = cartProductWrapper.getCartProduct().getProduct()
                }
            } else {
                advertisableProduct = null
            }
            // Headers and other rows give null and store nothing; stored texts go into
            // productNames under their sugar id.
            if (advertisableProduct != null) {
                model.storeSugarInfo(SugarInfoUtil.getSugarModelInfo(advertisableProduct, "productListScreen"))
            }
        }

        // Shows the loading view, hides the image and loads it with a placeholder and error fallback
        @JvmStatic
        fun loadProductImageBody(view: ImageView, url: String?, loadingView: View, point: JoinPoint) {
            // The loading view shows first and the image stays hidden until ProductImageListener
            // swaps them on success or failure.
            loadingView.visibility = View.VISIBLE
            view.visibility = View.GONE
            val options = Glide.with(view.context).load(url)
            // The same drawable serves as both the placeholder and the error image.
            val placeholder = R.drawable.default_burger_gray
            options.placeholder(placeholder).fitCenter()
                    .error(placeholder).listener(ProductImageListener(loadingView, view)).into(view)
        }

        @JvmStatic
        fun loadAdvertisablePromotionsAdvice(model: PLPViewModel, point: JoinPoint, logging: AspectLogging,
                joinPoint: ProceedingJoinPoint): Any? {
            // loadItems reaches this.
            loadAdvertisablePromotionsBody(model, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getManager()
            if (manager != null) {
                manager.trackMethod(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun createOrderSingleBody(model: PLPViewModel, price: CartProductWrapperWithPrice, point: JoinPoint): Single<*>? {
            return model.repository!!.createOrderSingle(price)
        }

        @JvmStatic
        fun handleSugarInfoAdvice(model: PLPViewModel, item: Any?, point: JoinPoint, logging: AspectLogging,
                joinPoint: ProceedingJoinPoint): Any? {
            handleSugarInfoBody(model, item, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getManager()
            if (manager != null) {
                manager.trackMethod(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun isNutritionDisclaimerEnabledBody(model: PLPViewModel, point: JoinPoint): Boolean {
            return NutritionDisclaimerHelper.isNutritionDisclaimerEnabledForScreen("product_list_page")
        }

        @JvmStatic
        fun loadProductImageAdvice(view: ImageView, url: String?, loadingView: View, point: JoinPoint, logging: AspectLogging,
                joinPoint: ProceedingJoinPoint): Any? {
            loadProductImageBody(view, url, loadingView, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getManager()
            if (manager != null) {
                manager.trackMethod(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun setEnabledLiveBody(model: PLPViewModel, data: MutableLiveData<Boolean>?, point: JoinPoint) {
            model.enabledLive = data
        }

        /**
         * Each static part from here through handleResponsePoint is assigned by initJoinPoints and
         * stays null until that runs.
         */
        @JvmField
        var isProductPriceCheckNeededPoint: JoinPoint.StaticPart? = null
        @JvmField
        var onViewFullMenuClickPoint: JoinPoint.StaticPart? = null
        @JvmField
        var isProductPriceGreaterThanZeroPoint: JoinPoint.StaticPart? = null
        @JvmField
        var isNutritionDisclaimerEnabledForPositionPoint: JoinPoint.StaticPart? = null
        @JvmField
        var getFilteredListPoint: JoinPoint.StaticPart? = null
        @JvmField
        var isNutritionDisclaimerEnabledForScreenForProductListPagePoint: JoinPoint.StaticPart? = null
        @JvmField
        var checkForOutageAndSortAccordinglyPoint: JoinPoint.StaticPart? = null
        @JvmField
        var getNutritionDisclaimerPlacementForProductListPagePoint: JoinPoint.StaticPart? = null
        @JvmField
        var isProductInOutagePoint: JoinPoint.StaticPart? = null
        @JvmField
        var hideShimmerPoint: JoinPoint.StaticPart? = null
        @JvmField
        var isAnyIngredientInOutagePoint: JoinPoint.StaticPart? = null
        @JvmField
        var isExpandedTabPoint: JoinPoint.StaticPart? = null
        @JvmField
        var getFavoriteVariationListFlowableFunctionPoint: JoinPoint.StaticPart? = null
        @JvmField
        var setExpandedTabPoint: JoinPoint.StaticPart? = null
        @JvmField
        var checkForFavoriteVariationsPoint: JoinPoint.StaticPart? = null
        @JvmField
        var getSubCategoryListPoint: JoinPoint.StaticPart? = null
        @JvmField
        var getCartWrapperModelWithPricePoint: JoinPoint.StaticPart? = null
        @JvmField
        var setSubCategoryListPoint: JoinPoint.StaticPart? = null
        @JvmField
        var fetchAndReturnPriceCombinedProductPoint: JoinPoint.StaticPart? = null
        @JvmField
        var getSubCategoryNamePoint: JoinPoint.StaticPart? = null
        @JvmField
        var getAdvertisableCartProductFromProductAsyncPoint: JoinPoint.StaticPart? = null
        @JvmField
        var getSelectedSubCategoryPositionPoint: JoinPoint.StaticPart? = null
        @JvmField
        var fetchAndReturnPriceForMealPoint: JoinPoint.StaticPart? = null
        @JvmField
        var setSelectedSubCategoryPositionPoint: JoinPoint.StaticPart? = null
        @JvmField
        var getCurrentProductListScrollingStatePoint: JoinPoint.StaticPart? = null
        @JvmField
        var combinePriceAndMealProductPoint: JoinPoint.StaticPart? = null
        @JvmField
        var isSelectedPoint: JoinPoint.StaticPart? = null
        @JvmField
        var initPoint: JoinPoint.StaticPart? = null
        @JvmField
        var getBottleDepositDataPoint: JoinPoint.StaticPart? = null
        @JvmField
        var getCustomisationAndChoicesDisplayDataPoint: JoinPoint.StaticPart? = null
        @JvmField
        var setCategoryTitlePoint: JoinPoint.StaticPart? = null
        @JvmField
        var combinePriceAndProductPoint: JoinPoint.StaticPart? = null
        @JvmField
        var getCombinedAvailableCustomisationsPoint: JoinPoint.StaticPart? = null
        @JvmField
        var getCategoryTitlePoint: JoinPoint.StaticPart? = null
        @JvmField
        var getPriceCalorieCombinedTextPoint: JoinPoint.StaticPart? = null
        @JvmField
        var updateCustomizationTextPoint: JoinPoint.StaticPart? = null
        @JvmField
        var getTitlePoint: JoinPoint.StaticPart? = null
        @JvmField
        var getSugarModelInfoPoint: JoinPoint.StaticPart? = null
        @JvmField
        var fetchAnyIngredientInOutagePoint: JoinPoint.StaticPart? = null
        @JvmField
        var getShowStringMessageWithResourceIdPoint: JoinPoint.StaticPart? = null
        @JvmField
        var setSugarDisclaimersPoint: JoinPoint.StaticPart? = null
        @JvmField
        var getDialogItemPriceCalPoint: JoinPoint.StaticPart? = null
        @JvmField
        var getSelectedProductPoint: JoinPoint.StaticPart? = null
        @JvmField
        var filterProductPoint: JoinPoint.StaticPart? = null
        @JvmField
        var getDialogMealItemPriceCalPoint: JoinPoint.StaticPart? = null
        @JvmField
        var getFirstViewCategoryIndexPoint: JoinPoint.StaticPart? = null
        @JvmField
        var getDataAtPoint: JoinPoint.StaticPart? = null
        @JvmField
        var setRecyclerViewHeightListenerPoint: JoinPoint.StaticPart? = null
        @JvmField
        var getFirstViewCategoryIndexForScrollingPoint: JoinPoint.StaticPart? = null
        @JvmField
        var onItemClickPoint: JoinPoint.StaticPart? = null
        @JvmField
        var onFavoriteItemsMapChangedPoint: JoinPoint.StaticPart? = null
        @JvmField
        var getItemClickedPositionPoint: JoinPoint.StaticPart? = null
        @JvmField
        var loadProductImagePoint: JoinPoint.StaticPart? = null
        @JvmField
        var refreshFavoritesPoint: JoinPoint.StaticPart? = null
        @JvmField
        var getMenuClickPoint: JoinPoint.StaticPart? = null
        @JvmField
        var getProductImageCompleteUrlPoint: JoinPoint.StaticPart? = null
        @JvmField
        var resetListsPoint: JoinPoint.StaticPart? = null
        @JvmField
        var setMenuClickPoint: JoinPoint.StaticPart? = null
        @JvmField
        var getProductAtPoint: JoinPoint.StaticPart? = null
        @JvmField
        var onFavoriteItemChangedPoint: JoinPoint.StaticPart? = null
        @JvmField
        var getPLPDisplayNameAtPoint: JoinPoint.StaticPart? = null
        @JvmField
        var onViewStartPoint: JoinPoint.StaticPart? = null
        @JvmField
        var getWOTDProductNameForFavouritePoint: JoinPoint.StaticPart? = null
        @JvmField
        var onViewStopPoint: JoinPoint.StaticPart? = null
        @JvmField
        var getWOTDProductNamePoint: JoinPoint.StaticPart? = null
        @JvmField
        var isWotdProductPoint: JoinPoint.StaticPart? = null
        @JvmField
        var isProductFavoritePoint: JoinPoint.StaticPart? = null
        @JvmField
        var isDeliveryFlowPoint: JoinPoint.StaticPart? = null
        @JvmField
        var getPriceCalorieInfoTextAtPoint: JoinPoint.StaticPart? = null
        @JvmField
        var getSugarTaxDisclaimerTextPoint: JoinPoint.StaticPart? = null
        @JvmField
        var getPriceCalorieInfoTextDescriptionAtPoint: JoinPoint.StaticPart? = null
        @JvmField
        var preventDoubleClickPoint: JoinPoint.StaticPart? = null
        @JvmField
        var getIsVariationAvailableAtPoint: JoinPoint.StaticPart? = null
        @JvmField
        var setAllowResetForDeepLinkPoint: JoinPoint.StaticPart? = null
        @JvmField
        var getMealPriceAndCalorieTextAtPoint: JoinPoint.StaticPart? = null
        @JvmField
        var isDimensionProductAvailableInPODPoint: JoinPoint.StaticPart? = null
        @JvmField
        var isItemFocusedPoint: JoinPoint.StaticPart? = null
        @JvmField
        var processAndGetSubCategoryPositionMappingLambdaPoint: JoinPoint.StaticPart? = null
        @JvmField
        var getCombinedListFromMapPoint: JoinPoint.StaticPart? = null
        @JvmField
        var processAndFetchCartProductsLambdaPoint: JoinPoint.StaticPart? = null
        @JvmField
        var getProductFromObjectPoint: JoinPoint.StaticPart? = null
        @JvmField
        var stopShimmerLambdaPoint: JoinPoint.StaticPart? = null
        @JvmField
        var hideNonPickupItemsInDeliveryMenuPoint: JoinPoint.StaticPart? = null
        @JvmField
        var fetchAndReturnPriceCombinedProductLambdaPoint: JoinPoint.StaticPart? = null
        @JvmField
        var stopShimmerPoint: JoinPoint.StaticPart? = null
        @JvmField
        var getFavoriteVariationListFlowableFunctionLambdaPoint: JoinPoint.StaticPart? = null
        @JvmField
        var notifyComparingOldDataPoint: JoinPoint.StaticPart? = null
        @JvmField
        var getMcdMenuCategoryProductLambda3Point: JoinPoint.StaticPart? = null
        @JvmField
        var getChangeStatusPoint: JoinPoint.StaticPart? = null
        @JvmField
        var getMcdMenuCategoryProductLambda2Point: JoinPoint.StaticPart? = null
        @JvmField
        var getSubCategoryPositionMappingListPoint: JoinPoint.StaticPart? = null
        @JvmField
        var getMcdMenuCategoryProductLambda1Point: JoinPoint.StaticPart? = null
        @JvmField
        var generateItemFocusedStatusListPoint: JoinPoint.StaticPart? = null
        @JvmField
        var getMcdMenuCategoryProductLambda0Point: JoinPoint.StaticPart? = null
        @JvmField
        var getMenuCategoryTitlePoint: JoinPoint.StaticPart? = null
        @JvmField
        var processAndFetchCartProductsPoint: JoinPoint.StaticPart? = null
        @JvmField
        var processAndGetSubCategoryPositionMappingPoint: JoinPoint.StaticPart? = null
        @JvmField
        var getProductCategoryCombinedListPoint: JoinPoint.StaticPart? = null
        @JvmField
        var getCategoryPositionPoint: JoinPoint.StaticPart? = null
        @JvmField
        var getProductsForSubCategoriesPoint: JoinPoint.StaticPart? = null
        @JvmField
        var getObservableSubcategoryListPoint: JoinPoint.StaticPart? = null
        @JvmField
        var checkNAddWOTDProductsPoint: JoinPoint.StaticPart? = null
        @JvmField
        var getOrderPLPAdapterPoint: JoinPoint.StaticPart? = null
        @JvmField
        var handleResponsePoint: JoinPoint.StaticPart? = null

        // Builds the AspectJ static join point of each advised method.
        @JvmStatic
        fun initJoinPoints() {
            // The Factory takes the source file name and the class, and the static parts below are
            // made from it.
            val factory = Factory("PLPViewModel.java", PLPViewModel::class.java)
            // makeMethodSig takes modifiers, name, declaring type, colon-separated parameter types
            // and names, exceptions and return type, and makeSJP ties that signature to a
            // method-execution join point. Several fields receive the signature of a method with
            // another name.
            getCurrentProductListScrollingStatePoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getCurrentProductListScrollingState",
                            "com.ralnotra.plpredesign.viewmodels.PLPViewModel", "", "", "", "androidx.lifecycle.MutableLiveData"),
                    142)
            initPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "init", "com.ralnotra.plpredesign.viewmodels.PLPViewModel", "android.os.Bundle",
                            "arguments", "", "void"), 151)
            getMenuClickPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getMenuClick", "com.ralnotra.plpredesign.viewmodels.PLPViewModel", "", "", "",
                            "androidx.lifecycle.MutableLiveData"), 257)
            getSugarTaxDisclaimerTextPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getSugarTaxDisclaimerText", "com.ralnotra.plpredesign.viewmodels.PLPViewModel", "", "",
                            "", "java.lang.String"), 1881)
            preventDoubleClickPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("2", "preventDoubleClick", "com.ralnotra.plpredesign.viewmodels.PLPViewModel", "", "", "",
                            "boolean"), 1902)
            setAllowResetForDeepLinkPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setAllowResetForDeepLink", "com.ralnotra.plpredesign.viewmodels.PLPViewModel",
                            "boolean", "allowResetForDeepLink", "", "void"), 1916)
            isDimensionProductAvailableInPODPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "isDimensionProductAvailableInPOD", "com.ralnotra.plpredesign.viewmodels.PLPViewModel",
                            "java.lang.Object", "product", "", "boolean"), 1926)
            processAndGetSubCategoryPositionMappingLambdaPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("100a", "lambda\$processAndGetSubCategoryPositionMapping\$8",
                            "com.ralnotra.plpredesign.viewmodels.PLPViewModel",
                            "androidx.databinding.ObservableArrayList:io.reactivex.SingleEmitter", "categoryListSortedMap:emitter",
                            "java.lang.Exception", "void"), 1473)
            processAndFetchCartProductsLambdaPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("100a", "lambda\$processAndFetchCartProducts\$7",
                            "com.ralnotra.plpredesign.viewmodels.PLPViewModel", "java.util.SortedMap:io.reactivex.SingleEmitter",
                            "categoryListSortedMap:emitter", "java.lang.Exception", "void"), 1452)
            stopShimmerLambdaPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1002", "lambda\$stopShimmer\$6", "com.ralnotra.plpredesign.viewmodels.PLPViewModel", "", "",
                            "", "void"), 1356)
            fetchAndReturnPriceCombinedProductLambdaPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("100a", "lambda\$fetchAndReturnPriceCombinedProduct\$5",
                            "com.ralnotra.plpredesign.viewmodels.PLPViewModel",
                            "[Lcom.ralnotra.androidsdk.ordering.network.model.basket.CartProduct;:com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct:com.ralnotra.androidsdk.core.McDException:com.ralnotra.mcdcoreapp.listeners.PerfHttpErrorInfo",
                            "tempFavCartProduct:response:exception:telemetryData", "", "void"), 753)
            getFavoriteVariationListFlowableFunctionLambdaPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1002", "lambda\$getFavoriteVariationListFlowableFunction\$4",
                            "com.ralnotra.plpredesign.viewmodels.PLPViewModel", "java.util.List", "listOfMcdProducts",
                            "java.lang.Exception", "org.reactivestreams.Publisher"), 695)
            getMcdMenuCategoryProductLambda3Point = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1002", "lambda\$getMcdMenuCategoryProduct\$3",
                            "com.ralnotra.plpredesign.viewmodels.PLPViewModel", "com.ralnotra.plpredesign.model.McdMenuCategory",
                            "mcdMenuCategory", "java.lang.Exception", "org.reactivestreams.Publisher"), 441)
            setMenuClickPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setMenuClick", "com.ralnotra.plpredesign.viewmodels.PLPViewModel",
                            "androidx.lifecycle.MutableLiveData", "menuClick", "", "void"), 264)
            getMcdMenuCategoryProductLambda2Point = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1002", "lambda\$getMcdMenuCategoryProduct\$2",
                            "com.ralnotra.plpredesign.viewmodels.PLPViewModel",
                            "com.ralnotra.plpredesign.model.McdMenuCategory:java.util.List", "mcdMenuCategory:mcdProductList",
                            "java.lang.Exception", "void"), 460)
            getMcdMenuCategoryProductLambda1Point = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1002", "lambda\$getMcdMenuCategoryProduct\$1",
                            "com.ralnotra.plpredesign.viewmodels.PLPViewModel",
                            "com.ralnotra.plpredesign.model.McdMenuCategory:java.util.List", "mcdMenuCategory:listOfMcdProducts",
                            "java.lang.Exception", "org.reactivestreams.Publisher"), 444)
            getMcdMenuCategoryProductLambda0Point = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1002", "lambda\$getMcdMenuCategoryProduct\$0",
                            "com.ralnotra.plpredesign.viewmodels.PLPViewModel",
                            "com.ralnotra.plpredesign.model.McdMenuCategory:com.ralnotra.order.model.McdProduct",
                            "mcdMenuCategory:product", "java.lang.Exception", "boolean"), 446)
            getProductCategoryCombinedListPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getProductCategoryCombinedList", "com.ralnotra.plpredesign.viewmodels.PLPViewModel",
                            "", "", "", "androidx.databinding.ObservableArrayList"), 268)
            getProductsForSubCategoriesPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("2", "getProductsForSubCategories", "com.ralnotra.plpredesign.viewmodels.PLPViewModel",
                            "com.ralnotra.plpredesign.model.McdMenuCategory", "menuCategory", "", "void"), 280)
            checkNAddWOTDProductsPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("2", "checkNAddWOTDProducts", "com.ralnotra.plpredesign.viewmodels.PLPViewModel", "", "", "",
                            "void"), 335)
            handleResponsePoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "handleResponse", "com.ralnotra.plpredesign.viewmodels.PLPViewModel", "java.util.List",
                            "response", "", "void"), 369)
            // trackPoint is given the getOutageObserver signature, and observerPoint below is
            // given fetchEachCategoryProductList.
            trackPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("2", "getOutageObserver", "com.ralnotra.plpredesign.viewmodels.PLPViewModel",
                            "com.ralnotra.plpredesign.observer.McdCompleteObserver:java.util.List",
                            "onSubCategoryFetchedObserver:categories", "", "com.ralnotra.androidsdk.core.observer.McDObserver"),
                    398)
            observerPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("2", "fetchEachCategoryProductList", "com.ralnotra.plpredesign.viewmodels.PLPViewModel",
                            "com.ralnotra.plpredesign.observer.McdCompleteObserver:java.util.List",
                            "onSubCategoryFetchedObserver:categories", "", "void"), 416)
            mcdMenuCategoryProductPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("2", "getMcdMenuCategoryProduct", "com.ralnotra.plpredesign.viewmodels.PLPViewModel", "", "",
                            "", "io.reactivex.functions.Function"), 432)
            // dismissPoint, which clearCategoryProducts passes to Factory.makeJP, is assigned the
            // processCategoriesList signature, so telemetry reports that call under that name.
            dismissPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("22", "processCategoriesList", "com.ralnotra.plpredesign.viewmodels.PLPViewModel",
                            "com.ralnotra.plpredesign.model.McdMenuCategory:java.util.List", "menuCategory:mcdMenuCategoryList",
                            "", "void"), 477)
            setCategoryTitlePoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setCategoryTitle", "com.ralnotra.plpredesign.viewmodels.PLPViewModel", "", "", "",
                            "void"), 189)
            isProductPriceCheckNeededPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("2", "isProductPriceCheckNeeded", "com.ralnotra.plpredesign.viewmodels.PLPViewModel",
                            "com.ralnotra.plpredesign.model.McdMenuCategory", "menuCategory", "", "boolean"), 541)
            isProductPriceGreaterThanZeroPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("2", "isProductPriceGreaterThanZero", "com.ralnotra.plpredesign.viewmodels.PLPViewModel",
                            "int:java.util.List:com.ralnotra.plpredesign.model.McdMenuCategory",
                            "priceType:productPrice:menuCategory", "", "boolean"), 574)
            getFilteredListPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("2", "getFilteredList", "com.ralnotra.plpredesign.viewmodels.PLPViewModel",
                            "boolean:int:java.util.List:com.ralnotra.plpredesign.model.McdMenuCategory",
                            "isProductPriceCheckNeeded:priceType:finalList:menuCategory", "", "java.util.List"), 599)
            checkForOutageAndSortAccordinglyPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("2", "checkForOutageAndSortAccordingly", "com.ralnotra.plpredesign.viewmodels.PLPViewModel",
                            "java.util.List", "mcdMenuCategory", "", "void"), 627)
            isProductInOutagePoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "isProductInOutage", "com.ralnotra.plpredesign.viewmodels.PLPViewModel",
                            "java.lang.Object", "mcdProduct", "", "boolean"), 646)
            isAnyIngredientInOutagePoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "isAnyIngredientInOutage", "com.ralnotra.plpredesign.viewmodels.PLPViewModel",
                            "com.ralnotra.plpredesign.model.CartProductWrapperWithPrice", "product", "", "boolean"), 666)
            getFavoriteVariationListFlowableFunctionPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("2", "getFavoriteVariationListFlowableFunction",
                            "com.ralnotra.plpredesign.viewmodels.PLPViewModel", "", "", "", "io.reactivex.functions.Function"),
                    695)
            checkForFavoriteVariationsPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("2", "checkForFavoriteVariations", "com.ralnotra.plpredesign.viewmodels.PLPViewModel",
                            "com.ralnotra.order.model.McdProduct", "mcdProduct", "", "android.util.Pair"), 708)
            getCartWrapperModelWithPricePoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("2", "getCartWrapperModelWithPrice", "com.ralnotra.plpredesign.viewmodels.PLPViewModel",
                            "java.util.List", "listItems", "", "java.util.List"), 721)
            fetchAndReturnPriceCombinedProductPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "fetchAndReturnPriceCombinedProduct",
                            "com.ralnotra.plpredesign.viewmodels.PLPViewModel", "java.lang.Object", "mcdProduct", "",
                            "io.reactivex.Single"), 739)
            getCategoryTitlePoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getCategoryTitle", "com.ralnotra.plpredesign.viewmodels.PLPViewModel", "", "", "",
                            "java.lang.String"), 202)
            getAdvertisableCartProductFromProductAsyncPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("2", "getAdvertisableCartProductFromProductAsync",
                            "com.ralnotra.plpredesign.viewmodels.PLPViewModel",
                            "com.ralnotra.androidsdk.ordering.network.model.catalog.Product:com.ralnotra.mcdcoreapp.listeners.McDListener",
                            "product:listener", "", "void"), 775)
            fetchAndReturnPriceForMealPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "fetchAndReturnPriceForMeal", "com.ralnotra.plpredesign.viewmodels.PLPViewModel",
                            "java.lang.Object", "product", "", "io.reactivex.Single"), 801)
            combinePriceAndMealProductPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("2", "combinePriceAndMealProduct", "com.ralnotra.plpredesign.viewmodels.PLPViewModel",
                            "com.ralnotra.mcdcoreapp.order.model.PriceEnergyDisclaimerInfo:java.lang.Object",
                            "priceEnergyDisclaimerInfo:product", "", "java.lang.Object"), 816)
            getBottleDepositDataPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "getBottleDepositData", "com.ralnotra.plpredesign.viewmodels.PLPViewModel",
                            "com.ralnotra.androidsdk.ordering.network.model.catalog.Product", "product", "", "java.lang.String"),
                    849)
            combinePriceAndProductPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("2", "combinePriceAndProduct", "com.ralnotra.plpredesign.viewmodels.PLPViewModel",
                            "com.ralnotra.mcdcoreapp.order.model.PriceEnergyDisclaimerInfo:java.lang.Object",
                            "priceEnergyDisclaimerInfo:product", "", "java.lang.Object"), 870)
            getPriceCalorieCombinedTextPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("2", "getPriceCalorieCombinedText", "com.ralnotra.plpredesign.viewmodels.PLPViewModel",
                            "com.ralnotra.mcdcoreapp.order.model.PriceEnergyDisclaimerInfo", "priceEnergyDisclaimerInfo", "",
                            "java.lang.String"), 916)
            getSugarModelInfoPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("2", "getSugarModelInfo", "com.ralnotra.plpredesign.viewmodels.PLPViewModel",
                            "java.lang.Object", "item", "", "void"), 925)
            setSugarDisclaimersPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("2", "setSugarDisclaimers", "com.ralnotra.plpredesign.viewmodels.PLPViewModel",
                            "com.ralnotra.mcdcoreapp.order.sugarlevy.SugarModelInfo", "sugarModelInfo", "", "void"), 947)
            filterProductPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("2", "filterProduct", "com.ralnotra.plpredesign.viewmodels.PLPViewModel",
                            "com.ralnotra.order.model.McdProduct:double:double", "mcdProduct:categoryId:parentCategoryId", "",
                            "boolean"), 966)
            getDataAtPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getDataAt", "com.ralnotra.plpredesign.viewmodels.PLPViewModel", "java.lang.Integer",
                            "index", "", "java.lang.Object"), 984)
            getTitlePoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getTitle", "com.ralnotra.plpredesign.viewmodels.PLPViewModel", "", "", "",
                            "androidx.lifecycle.MutableLiveData"), 215)
            onItemClickPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onItemClick", "com.ralnotra.plpredesign.viewmodels.PLPViewModel",
                            "android.view.View:java.lang.Integer", "viewClicked:index", "", "void"), 997)
            // loadProductImagePoint receives the loadProductImage signature, while
            // loadProductImage builds its join point from joinPointLoadProductImage.
            loadProductImagePoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("9", "loadProductImage", "com.ralnotra.plpredesign.viewmodels.PLPViewModel",
                            "android.widget.ImageView:java.lang.String:android.view.View", "productImage:imageUrl:shimmerImageView",
                            "", "void"), 1018)
            getProductImageCompleteUrlPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getProductImageCompleteUrl", "com.ralnotra.plpredesign.viewmodels.PLPViewModel",
                            "java.lang.Integer", "index", "", "java.lang.String"), 1055)
            getProductAtPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getProductAt", "com.ralnotra.plpredesign.viewmodels.PLPViewModel", "java.lang.Integer",
                            "position", "", "com.ralnotra.androidsdk.ordering.network.model.catalog.Product"), 1071)
            getPLPDisplayNameAtPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getPLPDisplayNameAt", "com.ralnotra.plpredesign.viewmodels.PLPViewModel",
                            "java.lang.Integer", "position", "", "java.lang.String"), 1090)
            getWOTDProductNameForFavouritePoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("2", "getWOTDProductNameForFavourite", "com.ralnotra.plpredesign.viewmodels.PLPViewModel",
                            "com.ralnotra.plpredesign.model.CartProductWrapperWithPrice:com.ralnotra.androidsdk.ordering.network.model.catalog.Product",
                            "item:advertisableProduct", "", "java.lang.String"), 1125)
            getWOTDProductNamePoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("2", "getWOTDProductName", "com.ralnotra.plpredesign.viewmodels.PLPViewModel",
                            "com.ralnotra.order.model.McdProduct:com.ralnotra.androidsdk.ordering.network.model.catalog.Product",
                            "item:advertisableProduct", "", "java.lang.String"), 1138)
            isProductFavoritePoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "isProductFavorite", "com.ralnotra.plpredesign.viewmodels.PLPViewModel",
                            "java.lang.Integer", "position", "", "boolean"), 1150)
            getPriceCalorieInfoTextAtPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getPriceCalorieInfoTextAt", "com.ralnotra.plpredesign.viewmodels.PLPViewModel",
                            "java.lang.Integer", "position", "", "androidx.databinding.ObservableField"), 1161)
            getPriceCalorieInfoTextDescriptionAtPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getPriceCalorieInfoTextDescriptionAt",
                            "com.ralnotra.plpredesign.viewmodels.PLPViewModel", "java.lang.Integer", "position", "",
                            "androidx.databinding.ObservableField"), 1182)
            getShowStringMessageWithResourceIdPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getShowStringMessageWithResourceId",
                            "com.ralnotra.plpredesign.viewmodels.PLPViewModel", "", "", "", "androidx.lifecycle.MutableLiveData"),
                    227)
            getIsVariationAvailableAtPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getIsVariationAvailableAt", "com.ralnotra.plpredesign.viewmodels.PLPViewModel",
                            "java.lang.Integer", "position", "", "androidx.databinding.ObservableBoolean"), 1203)
            getMealPriceAndCalorieTextAtPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getMealPriceAndCalorieTextAt", "com.ralnotra.plpredesign.viewmodels.PLPViewModel",
                            "java.lang.Integer", "position", "", "androidx.databinding.ObservableField"), 1221)
            isItemFocusedPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "isItemFocused", "com.ralnotra.plpredesign.viewmodels.PLPViewModel",
                            "java.lang.Integer", "position", "", "androidx.databinding.ObservableBoolean"), 1244)
            getCombinedListFromMapPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("2", "getCombinedListFromMap", "com.ralnotra.plpredesign.viewmodels.PLPViewModel",
                            "java.util.SortedMap", "mcdProductCategoryMap", "", "void"), 1258)
            getProductFromObjectPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("2", "getProductFromObject", "com.ralnotra.plpredesign.viewmodels.PLPViewModel",
                            "java.lang.Object", "object", "", "com.ralnotra.androidsdk.ordering.network.model.catalog.Product"),
                    1304)
            hideNonPickupItemsInDeliveryMenuPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("2", "hideNonPickupItemsInDeliveryMenu", "com.ralnotra.plpredesign.viewmodels.PLPViewModel",
                            "androidx.databinding.ObservableArrayList", "objects", "", "androidx.databinding.ObservableArrayList"),
                    1328)
            stopShimmerPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("2", "stopShimmer", "com.ralnotra.plpredesign.viewmodels.PLPViewModel", "", "", "", "void"),
                    1351)
            notifyComparingOldDataPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("2", "notifyComparingOldData", "com.ralnotra.plpredesign.viewmodels.PLPViewModel", "", "",
                            "", "void"), 1365)
            getChangeStatusPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("2", "getChangeStatus", "com.ralnotra.plpredesign.viewmodels.PLPViewModel",
                            "androidx.databinding.ObservableArrayList:androidx.databinding.ObservableArrayList",
                            "productCategoryCombinedList:oldList", "", "int"), 1379)
            getSubCategoryPositionMappingListPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("2", "getSubCategoryPositionMappingList", "com.ralnotra.plpredesign.viewmodels.PLPViewModel",
                            "androidx.databinding.ObservableArrayList", "productCategoryCombinedList", "", "void"), 1393)
            getSelectedProductPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getSelectedProduct", "com.ralnotra.plpredesign.viewmodels.PLPViewModel", "", "", "",
                            "androidx.lifecycle.MutableLiveData"), 239)
            generateItemFocusedStatusListPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("2", "generateItemFocusedStatusList", "com.ralnotra.plpredesign.viewmodels.PLPViewModel",
                            "androidx.databinding.ObservableArrayList", "subCategoryPositionMappingList", "", "void"), 1417)
            getMenuCategoryTitlePoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getMenuCategoryTitle", "com.ralnotra.plpredesign.viewmodels.PLPViewModel",
                            "java.lang.Integer", "position", "", "java.lang.String"), 1429)
            processAndFetchCartProductsPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("22", "processAndFetchCartProducts", "com.ralnotra.plpredesign.viewmodels.PLPViewModel",
                            "java.util.SortedMap", "categoryListSortedMap", "", "io.reactivex.Single"), 1451)
            processAndGetSubCategoryPositionMappingPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("22", "processAndGetSubCategoryPositionMapping",
                            "com.ralnotra.plpredesign.viewmodels.PLPViewModel", "androidx.databinding.ObservableArrayList",
                            "categoryListSortedMap", "", "io.reactivex.Single"), 1472)
            getCategoryPositionPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getCategoryPosition", "com.ralnotra.plpredesign.viewmodels.PLPViewModel", "int",
                            "listPosition", "", "int"), 1493)
            getObservableSubcategoryListPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getObservableSubcategoryList", "com.ralnotra.plpredesign.viewmodels.PLPViewModel", "",
                            "", "", "androidx.databinding.ObservableArrayList"), 1507)
            getOrderPLPAdapterPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getOrderPLPAdapter", "com.ralnotra.plpredesign.viewmodels.PLPViewModel", "", "", "",
                            "androidx.databinding.ObservableField"), 1516)
            // cleanupViewPoint carries the onCleared signature, while onCleared builds its join
            // point from JOIN_POINT_ON_CLEARED.
            cleanupViewPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "onCleared", "com.ralnotra.plpredesign.viewmodels.PLPViewModel", "", "", "", "void"),
                    1521)
            listPositionForCategoryPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getListPositionForCategoryIndex", "com.ralnotra.plpredesign.viewmodels.PLPViewModel",
                            "java.lang.Integer", "categoryPosition", "", "int"), 1531)
            homeMenuFlowPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "isHomeMenuFlow", "com.ralnotra.plpredesign.viewmodels.PLPViewModel", "", "", "",
                            "boolean"), 1547)
            getFirstViewCategoryIndexPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getFirstViewCategoryIndex", "com.ralnotra.plpredesign.viewmodels.PLPViewModel", "", "",
                            "", "androidx.lifecycle.MutableLiveData"), 243)
            dealsToBagFlowPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "isDealsToBagFlow", "com.ralnotra.plpredesign.viewmodels.PLPViewModel", "", "", "",
                            "boolean"), 1556)
            // isReadyPoint is assigned the isPunchDealFlow signature.
            isReadyPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "isPunchDealFlow", "com.ralnotra.plpredesign.viewmodels.PLPViewModel", "", "", "",
                            "boolean"), 1565)
            onViewFullMenuClickPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onViewFullMenuClick", "com.ralnotra.plpredesign.viewmodels.PLPViewModel", "", "", "",
                            "void"), 1572)
            isNutritionDisclaimerEnabledForPositionPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "isNutritionDisclaimerEnabledForPosition",
                            "com.ralnotra.plpredesign.viewmodels.PLPViewModel", "java.lang.String:boolean:java.lang.String",
                            "positionName:isDisclaimerEnabled:disclaimerPlacement", "", "boolean"), 1584)
            isNutritionDisclaimerEnabledForScreenForProductListPagePoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "isNutritionDisclaimerEnabledForScreenForProductListPage",
                            "com.ralnotra.plpredesign.viewmodels.PLPViewModel", "", "", "", "boolean"), 1596)
            getNutritionDisclaimerPlacementForProductListPagePoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getNutritionDisclaimerPlacementForProductListPage",
                            "com.ralnotra.plpredesign.viewmodels.PLPViewModel", "", "", "", "java.lang.String"), 1607)
            hideShimmerPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "hideShimmer", "com.ralnotra.plpredesign.viewmodels.PLPViewModel", "", "", "",
                            "androidx.databinding.ObservableField"), 1619)
            isExpandedTabPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "isExpandedTab", "com.ralnotra.plpredesign.viewmodels.PLPViewModel", "", "", "",
                            "boolean"), 1623)
            setExpandedTabPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setExpandedTab", "com.ralnotra.plpredesign.viewmodels.PLPViewModel", "boolean",
                            "expandedTab", "", "void"), 1627)
            getSubCategoryListPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getSubCategoryList", "com.ralnotra.plpredesign.viewmodels.PLPViewModel", "", "", "",
                            "androidx.databinding.ObservableArrayList"), 1631)
            getFirstViewCategoryIndexForScrollingPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getFirstViewCategoryIndexForScrolling",
                            "com.ralnotra.plpredesign.viewmodels.PLPViewModel", "", "", "", "androidx.lifecycle.MutableLiveData"),
                    247)
            setSubCategoryListPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setSubCategoryList", "com.ralnotra.plpredesign.viewmodels.PLPViewModel",
                            "androidx.databinding.ObservableArrayList", "subCategoryList", "", "void"), 1635)
            getSubCategoryNamePoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getSubCategoryName", "com.ralnotra.plpredesign.viewmodels.PLPViewModel", "int",
                            "position", "", "java.lang.String"), 1639)
            getSelectedSubCategoryPositionPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getSelectedSubCategoryPosition", "com.ralnotra.plpredesign.viewmodels.PLPViewModel",
                            "", "", "", "int"), 1647)
            setSelectedSubCategoryPositionPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setSelectedSubCategoryPosition", "com.ralnotra.plpredesign.viewmodels.PLPViewModel",
                            "int", "selectedSubCategoryPosition", "", "void"), 1651)
            isSelectedPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "isSelected", "com.ralnotra.plpredesign.viewmodels.PLPViewModel", "int", "position", "",
                            "boolean"), 1655)
            getCustomisationAndChoicesDisplayDataPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getCustomisationAndChoicesDisplayData",
                            "com.ralnotra.plpredesign.viewmodels.PLPViewModel",
                            "com.ralnotra.plpredesign.model.CartProductWrapperWithPrice", "product", "", "io.reactivex.Single"),
                    1667)
            getCombinedAvailableCustomisationsPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getCombinedAvailableCustomisations",
                            "com.ralnotra.plpredesign.viewmodels.PLPViewModel", "java.util.Map\$Entry:boolean",
                            "entry:isMainProductOutage", "", "java.lang.String"), 1681)
            updateCustomizationTextPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("2", "updateCustomizationText", "com.ralnotra.plpredesign.viewmodels.PLPViewModel",
                            "com.ralnotra.androidsdk.ordering.network.model.catalog.Product:java.util.List:java.lang.StringBuilder",
                            "product:cartProductWrapperList:finalString", "", "void"), 1728)
            fetchAnyIngredientInOutagePoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "fetchAnyIngredientInOutage", "com.ralnotra.plpredesign.viewmodels.PLPViewModel",
                            "com.ralnotra.order.model.McdProduct", "mcdProduct", "", "java.lang.String"), 1751)
            getDialogItemPriceCalPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getDialogItemPriceCal", "com.ralnotra.plpredesign.viewmodels.PLPViewModel", "", "", "",
                            "androidx.databinding.ObservableField"), 1769)
            getItemClickedPositionPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getItemClickedPosition", "com.ralnotra.plpredesign.viewmodels.PLPViewModel", "", "",
                            "", "androidx.lifecycle.MutableLiveData"), 251)
            getDialogMealItemPriceCalPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getDialogMealItemPriceCal", "com.ralnotra.plpredesign.viewmodels.PLPViewModel", "", "",
                            "", "androidx.databinding.ObservableField"), 1773)
            setRecyclerViewHeightListenerPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setRecyclerViewHeightListener", "com.ralnotra.plpredesign.viewmodels.PLPViewModel",
                            "com.ralnotra.plpredesign.adapters.OrderPLPAdapter\$RecyclerViewHeightListener", "heightListener", "",
                            "void"), 1783)
            onFavoriteItemsMapChangedPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("2", "onFavoriteItemsMapChanged", "com.ralnotra.plpredesign.viewmodels.PLPViewModel", "", "",
                            "", "void"), 1790)
            refreshFavoritesPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("2", "refreshFavorites", "com.ralnotra.plpredesign.viewmodels.PLPViewModel", "", "", "",
                            "void"), 1801)
            resetListsPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("2", "resetLists", "com.ralnotra.plpredesign.viewmodels.PLPViewModel", "", "", "", "void"),
                    1826)
            onFavoriteItemChangedPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onFavoriteItemChanged", "com.ralnotra.plpredesign.viewmodels.PLPViewModel", "", "", "",
                            "void"), 1835)
            onViewStartPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onViewStart", "com.ralnotra.plpredesign.viewmodels.PLPViewModel", "", "", "", "void"),
                    1840)
            onViewStopPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onViewStop", "com.ralnotra.plpredesign.viewmodels.PLPViewModel", "", "", "", "void"),
                    1845)
            isWotdProductPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "isWotdProduct", "com.ralnotra.plpredesign.viewmodels.PLPViewModel",
                            "java.lang.Integer", "position", "", "boolean"), 1856)
            isDeliveryFlowPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "isDeliveryFlow", "com.ralnotra.plpredesign.viewmodels.PLPViewModel", "", "", "",
                            "boolean"), 1871)
        }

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

        /**
         * A null index, or one at or past the end, gives null. A negative index passes the check
         * and throws in get.
         */
        @JvmStatic
        fun getItemAt(model: PLPViewModel, index: Int?, point: JoinPoint): Any? {
            if (model.items != null && index != null && model.items!!.size > index) {
                return model.items!![index]
            }
            return null
        }

        @JvmStatic
        fun getDisplayName(model: PLPViewModel, index: Int?, point: JoinPoint): String {
            val item = model.getItemAt(index) ?: return ""
            if (item is McdProduct) {
                // WOTD rows show the advertised product's name when there is one. isWotdAtIndex is
                // false for POD type 1, so those rows use the listed name.
                if (model.isWotdAtIndex(index)) {
                    val product = (item as AdvertisableMcdProduct).advertisableProduct
                    if (product != null) {
                        return model.getProductDisplayName(item as McdProduct, product) ?: ""
                    }
                }
                // loaded chooses between the generic display name and the specific one.
                return (item as McdProduct).getPLPDisplayName(model.loaded)
            } else {
                // This branch treats any row that is not an McdProduct as a wrapper, so it must be
                // called for product rows only; a header row fails the cast.
                if (model.isWotdAtIndex(index)) {
                    val product = (item as CartProductWrapperWithPrice)
                            .getCartProductWrapper().getAdvertisableProduct()
                    if (product != null) {
                        return model.getWrapperDisplayName(item as CartProductWrapperWithPrice, product as Product) ?: ""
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
                // Sets the calorie and price texts, then a read-out string made of the disclaimer
                // text, a space and the product name. Example: "3.49 | 520 Cal" and "Fries" give
                // "3.49 | 520 Cal Fries", which also feeds the combined accessibility description.
                item.priceCalorieDisplayModel.calorieInfoText.set(disclaimerInfo.caloriesText)
                item.priceCalorieDisplayModel.priceText.set(disclaimerInfo.priceText)
                val accessibilityString = model.buildDescription(disclaimerInfo) + " " +
                        model.getAccessibilityName(item.product)
                item.priceCalorieDisplayModel.priceCalorieInfoText.set(
                        accessibilityString
                )
                item.priceCalorieDisplayModel.combinedPriceCalorieInfoTextDescription.set(OrderHelper.getAccessibilityTextForPriceAndCalories(accessibilityString))
            } else {
                // Any row that is not an McdProduct is treated as a wrapper here.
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
            if (item is McdProduct) {
                // When nutrition is shown for meals, the meal text is the meal disclaimer;
                // otherwise it is the combined price and calories disclaimer. In both cases the
                // variation flag turns true.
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
            if (item is McdProduct) {
                return (item as McdProduct).product!!.isSoldOut
            } else if (item is CartProductWrapperWithPrice) {
                // A wrapper counts as sold out when its product is sold out or when isPriceValid
                // is true, meaning it has no price of the order's price type; other rows give
                // false. An McdProduct without a product throws.
                return ((item as CartProductWrapperWithPrice).getCartProductWrapper().getCartProduct().getProduct().isSoldOut()
                        || model.isPriceValid(item as CartProductWrapperWithPrice))
            }
            return false
        }

        @JvmStatic
        fun triggerRefresh(model: PLPViewModel, point: JoinPoint) {
            // Refreshing drops the running loads and loads the list again.
            model.disposeSubscriptions()
            model.loadItems()
        }

        // The wrap* functions run a woven method body and report the join point to telemetry.
        @JvmStatic
        fun wrapPriceSingle(model: PLPViewModel, price: CartProductWrapperWithPrice, point: JoinPoint,
                            logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            // Returns the repository's order Single for the wrapper and reports it through
            // logExecution.
            val single = createOrderSingleBody(model, price, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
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
            // Reports the result of NutritionDisclaimerHelper.isNutritionDisclaimerEnabled().
            val result = Conversions.booleanObject(NutritionDisclaimerHelper.isNutritionDisclaimerEnabled())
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
            // The applyPriceDisclaimer member reaches this, and loadPriceDisclaimer's zip calls
            // that member.
            val result = applyPriceDisclaimer(model, info, item, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            if (manager != null) {
                manager.logExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }

        @JvmStatic
        fun traceIsProductAt(model: PLPViewModel, index: Int?, point: JoinPoint, logging: AspectLogging,
                             joinPoint: ProceedingJoinPoint): Any? {
            // A menu product's row (a customised one is a cart wrapper); a missing item gives false.
            val result = Conversions.booleanObject(model.getItemAt(index) is McdProduct)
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
            // getCategoryTitle reaches this.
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
            // Replaces statusLiveData with data; observers of the old instance get no more
            // messages.
            model.statusLiveData = data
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
            // The getItemAt member reaches this, and most per-row lookups go through it.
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
            // applyEnergyDisclaimer reaches this; loadPriceInfo's zip calls it.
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
            // Example with deferLoad true: the first call only sets initCalled, and the second and
            // later calls load. With deferLoad false, each call loads.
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
            // Example: no entries give "", one entry {"7": text} gives text, and two or more give
            // SugarInfoUtil.getSugarInfoText().
            return if (AppCoreUtils.isNotEmpty(model.productNames))
                if (model.productNames.size > 1) SugarInfoUtil.getSugarInfoText()
                else model.productNames.entries.iterator().next().value
            else ""
        }

        // Only notifies the adapter when the lists match; otherwise a new adapter is set.
        @JvmStatic
        fun refreshAdapter(model: PLPViewModel, point: JoinPoint) {
            // Only sizes are compared, through compareProductLists. The same size notifies the
            // existing adapter. A different size, or no previous list, gets a new adapter whose
            // third argument is true when no filter is active and at least one wrapper row is
            // present; the cart count then resets to 0.
            if (model.previousItems != null && model.compareProductLists(model.items!!, model.previousItems!!) == 0) {
                // adapter and its value must be set on this path.
                model.adapter!!.get()!!.notifyDataSetChanged()
            } else {
                model.adapter!!.set(OrderPLPAdapter(model, model.items, !model.filterActive && model.items!!.any { it is CartProductWrapperWithPrice }))
                model.getCountLiveData()!!.value = 0
            }
            // Runs on both paths, after the adapter is updated.
            // The list now shown is what the next refresh compares with.
            model.previousItems = ObservableArrayList<Any>().apply { addAll(model.items!!) }
        }

        @JvmStatic
        fun isCartProductWrapperAtIndex(model: PLPViewModel, index: Int?, point: JoinPoint): Boolean {
            return model.getItemAt(index) is CartProductWrapperWithPrice
        }

        @JvmStatic
        fun addRecyclerViewHeightChangeListener(model: PLPViewModel, listener: OrderPLPAdapter.RecyclerViewHeightListener,
                                                point: JoinPoint) {
            // Adds the listener to the adapter held now; adapter and its value must be set.
            model.adapter!!.get()!!.addRecyclerViewHeightListener(listener)
        }

        @JvmStatic
        fun subscribeObserver(model: PLPViewModel, observer: McdCompleteObserver, list: MutableList<Any>,
                              point: JoinPoint): McDObserver<List<Any>> {
            val itemsObserver = object : McDObserver<List<Any>>() {
                override fun onSuccess(response: List<Any>) {
                    // The response rows are appended to the caller's list before the complete
                    // observer is told, so it sees them; errors are passed on unchanged.
                    list.addAll(response)
                    observer.onComplete()
                }

                override fun onError(exception: McDException) {
                    observer.onError(exception)
                }
            }
            // Registered in disposables, so clearing them cancels the request.
            model.disposables.add(itemsObserver)
            return itemsObserver
        }

        @JvmStatic
        fun disposeSubscriptions(model: PLPViewModel, point: JoinPoint) {
            model.disposables.clear()
        }

        // Zips the price and energy disclaimer of the item's product with the item itself.
        @JvmStatic
        fun loadPriceDisclaimer(model: PLPViewModel, item: Any, point: JoinPoint): Single<Any> {
            val isMcdProduct = item is McdProduct
            var cartProduct: CartProduct? = null
            val product: Product?
            if (isMcdProduct) {
                val mcdProduct = item as McdProduct
                // An McdProduct row passes a null cart product, and a WOTD row uses its advertised
                // product.
                product = if (mcdProduct.isWOTD) (item as AdvertisableMcdProduct).advertisableProduct else mcdProduct.product
            } else {
                val price = item as CartProductWrapperWithPrice
                if (price.getCartProductWrapper().isWOTD) {
                    val advertisableProduct = price.getCartProductWrapper().getAdvertisableProduct()
                    // The fetched cart product is held in a one-element array because the listener
                    // lambda cannot assign a local. storeCartProduct writes slot 0, and the
                    // flatMap reads it back.
                    val products = arrayOfNulls<CartProduct>(1)
                    // Single.create runs createCartProduct on each subscription, so each
                    // subscriber starts a new product fetch.
                    return Single.create<Array<CartProduct?>> { emitter ->
                        model.createCartProduct(advertisableProduct, McDListener<CartProduct> { addedProduct, exception, info ->
                            captureCartProduct(products, addedProduct, exception, info)
                            emitter.onSuccess(products)
                        })
                    }.flatMap { captured ->
                        Single.zip(model.repository!!.getPriceEnergyDisclaimerInfo(advertisableProduct, captured[0]),
                                Single.just(item),
                                BiFunction<PriceEnergyDisclaimerInfo, Any, Any> { info, wrappedItem -> model.applyPriceDisclaimer(info, wrappedItem)!! })
                    }
                }
                // A plain wrapper uses its own product and cart product.
                product = price.getCartProductWrapper().getCartProduct().getProduct()
                cartProduct = price.getCartProductWrapper().getCartProduct()
            }
            // zip waits for the disclaimer info and pairs it with the row; applyPriceDisclaimer
            // then writes the meal text and returns the same row.
            return Single.zip(model.repository!!.getPriceEnergyDisclaimerInfo(product, cartProduct),
                    Single.just(item),
                    BiFunction<PriceEnergyDisclaimerInfo, Any, Any> { info, wrappedItem -> model.applyPriceDisclaimer(info, wrappedItem)!! })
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
            // Example: "  Cola " gives "Cola", and a null name falls back to the wrapper's PLP
            // display name.
            return if (product.productName != null) product.productName.trim()
            else price.getPLPDisplayName(model.loaded)
        }

        // Hides zero price products unless the category is excluded or configured to show them.
        @JvmStatic
        fun isZeroPriceCategoryHidden(model: PLPViewModel, category: McdMenuCategory, point: JoinPoint): Boolean {
            val configuration = AppConfigurationManager.getConfiguration()
            if (configuration.getBooleanForKey("user_interface.order.zeroPriceCategories.hideZeroPriceProduct")) {
                // The excluded ids come from configuration as Doubles and are turned into Ints
                // (12.0 becomes 12), so contains can match the Int category ids.
                val excludedIds = configuration.getValueForKey("user_interface.order.zeroPriceCategories.excludedCategoryIds") as ArrayList<Double>
                val excludedCategoryIds = ArrayList<Any?>()
                for (id in excludedIds) {
                    excludedCategoryIds.add(id.toInt())
                }
                // A category excluded by its own id or its parent's id is not hidden. Otherwise it
                // is hidden unless zero-dollar products are shown and the category is in their
                // list. Example: with showing on and the list [5], category 5 gives false and
                // category 6 gives true.
                if (!excludedCategoryIds.contains(category.id) && !excludedCategoryIds.contains(category.parentCategory)) {
                    return !OrderHelper.isZeroDollarProductShown()
                            || !AppCoreUtils.isNotEmpty(OrderHelper.getCategoryIdsForShowZeroDollarProduct())
                            || !OrderHelper.getCategoryIdsForShowZeroDollarProduct().contains(category.id)
                }
            }
            return false
        }
        @JvmField
        var staticPart10: JoinPoint.StaticPart? = null

        /**
         * handleTopButtonClick waits until this many milliseconds have passed since lastFetchTime.
         */
        private const val THREE_HUNDRED_MILLI_SEC: Long = 300

        // The traced entry points whose plain copies held the body (same signature): the body runs
        // under its *Body name and the call and its result are reported.
        @JvmStatic
        fun traceDepositInfo(self: PLPViewModel, product: Product, joinPoint: JoinPoint?, aspectLogging: AspectLogging?, joinPoint2: ProceedingJoinPoint): Any? {
            val info = self.depositInfoBody(product)
            McDTelemetryManager.Companion.getGtManager()?.trackMethod(joinPoint2, 0L, 0L, info)
            return info
        }

        @JvmStatic
        fun traceLoadSubCategories(self: PLPViewModel, category: McdMenuCategory?, joinPoint: JoinPoint?, aspectLogging: AspectLogging?, joinPoint2: ProceedingJoinPoint): Any? {
            // category is unwrapped with !!, so a null category throws before any loading.
            self.loadSubCategoriesBody(category!!)
            McDTelemetryManager.Companion.getGtManager()?.trackMethod(joinPoint2, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun traceCreateSingleFromList(self: PLPViewModel, list: ObservableArrayList<Any>, joinPoint: JoinPoint?, aspectLogging: AspectLogging?, joinPoint2: ProceedingJoinPoint): Any? {
            val single = self.createSingleFromListBody(list)
            McDTelemetryManager.Companion.getGtManager()?.trackMethod(joinPoint2, 0L, 0L, single)
            return single
        }

        @JvmStatic
        fun traceHasOutOfStockComponent(self: PLPViewModel, price: CartProductWrapperWithPrice?, joinPoint: JoinPoint?, aspectLogging: AspectLogging?, joinPoint2: ProceedingJoinPoint): Any? {
            val outOfStock = self.hasOutOfStockComponentBody(price!!)
            McDTelemetryManager.Companion.getGtManager()?.trackMethod(joinPoint2, 0L, 0L, outOfStock)
            return outOfStock
        }

        // Trace functions of bodies that the class holds under another name.
        @JvmStatic
        fun tracePair(self: PLPViewModel, product: McdProduct, joinPoint: JoinPoint?, aspectLogging: AspectLogging?, joinPoint2: ProceedingJoinPoint): Any? {
            val pair = toProductPairBody(self, product, joinPoint2)
            McDTelemetryManager.Companion.getGtManager()?.trackMethod(joinPoint2, 0L, 0L, pair)
            return pair
        }

        @JvmStatic
        fun traceEmit(list: ObservableArrayList<*>, emitter: SingleEmitter<in List<Int>>, joinPoint: JoinPoint?, aspectLogging: AspectLogging?, joinPoint2: ProceedingJoinPoint): Any? {
            emitSectionIndicesBody(list, emitter, joinPoint2)
            McDTelemetryManager.Companion.getGtManager()?.trackMethod(joinPoint2, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun traceBuildPriceSingle(self: PLPViewModel, price: CartProductWrapperWithPrice?, joinPoint: JoinPoint?, aspectLogging: AspectLogging?, joinPoint2: ProceedingJoinPoint): Any? {
            // price is unwrapped with !! before the repository call.
            val single = createOrderSingleBody(self, price!!, joinPoint2)
            McDTelemetryManager.Companion.getGtManager()?.trackMethod(joinPoint2, 0L, 0L, single)
            return single
        }

        @JvmStatic
        fun traceGetImageUrl(self: PLPViewModel, position: Int?, joinPoint: JoinPoint?, aspectLogging: AspectLogging?, joinPoint2: ProceedingJoinPoint): Any? {
            // imageUrlAt calls getProduct, which is itself traced, so one image URL read reports
            // several calls.
            val url = imageUrlAt(self, position, joinPoint2)
            McDTelemetryManager.Companion.getGtManager()?.trackMethod(joinPoint2, 0L, 0L, url)
            return url
        }

        @JvmStatic
        fun traceGetVisibilityFlag(self: PLPViewModel, position: Int?, joinPoint: JoinPoint?, aspectLogging: AspectLogging?, joinPoint2: ProceedingJoinPoint): Any? {
            val flag = isVariationAvailableAt(self, position, joinPoint2)
            McDTelemetryManager.Companion.getGtManager()?.trackMethod(joinPoint2, 0L, 0L, flag)
            return flag
        }

        // The trace* wrappers run the matching body and report the call and its result to telemetry.
        @JvmStatic
        fun traceInitAction(self: PLPViewModel, joinPoint: JoinPoint?, aspectLogging: AspectLogging?, joinPoint2: ProceedingJoinPoint): Any? {
            // refreshIfReady may skip loading on its first call when deferLoad is set.
            refreshIfReady(self, joinPoint2)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackMethod(joinPoint2, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun traceListAction(self: PLPViewModel, observableArrayList: ObservableArrayList<Any>, joinPoint: JoinPoint?, aspectLogging: AspectLogging?, joinPoint2: ProceedingJoinPoint): Any? {
            setCategories(self, observableArrayList as ObservableArrayList<McdMenuCategory>, joinPoint2)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackMethod(joinPoint2, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun tracePriceEnergyDisclaimer(self: PLPViewModel, priceEnergyDisclaimerInfo: PriceEnergyDisclaimerInfo?, joinPoint: JoinPoint?, aspectLogging: AspectLogging?, joinPoint2: ProceedingJoinPoint): Any? {
            val disclaimer: String? = getCaloriesDisclaimer(self, priceEnergyDisclaimerInfo!!, joinPoint2)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackMethod(joinPoint2, 0L, 0L, disclaimer)
            }
            return disclaimer
        }

        @JvmStatic
        fun getProductDisplayName(self: PLPViewModel, mcdProduct: McdProduct, product: Product, joinPoint: JoinPoint?): String {
            return if (product.productName != null) product.productName.trim() else mcdProduct.getPLPDisplayName(self.loaded)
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
        fun loadPriceInfo(self: PLPViewModel, item: Any, joinPoint: JoinPoint?): Single<Any> {
            // zip runs the repository call and pairs its info with the row; applyEnergyDisclaimer
            // then writes the calorie, price and accessibility texts and returns the same row.
            return Single.zip<PriceEnergyDisclaimerInfo, Any, Any>(
                    self.repository!!.getPriceEnergyDisclaimerInfo(item),
                    Single.just(item),
                    BiFunction { priceEnergyDisclaimerInfo, any -> self.applyEnergyDisclaimer(priceEnergyDisclaimerInfo, any)!! })
        }

        @JvmStatic
        fun traceLoadPriceInfo(self: PLPViewModel, item: Any, joinPoint: JoinPoint?, aspectLogging: AspectLogging?, joinPoint2: ProceedingJoinPoint): Any? {
            val single: Single<Any> = loadPriceInfo(self, item, joinPoint2)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackMethod(joinPoint2, 0L, 0L, single)
            }
            return single
        }

        @JvmStatic
        fun mapCategoryList(self: PLPViewModel, joinPoint: JoinPoint?): Function<*, *> {
            // Each application calls createProductFlow on the list it is given.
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
            val observer = ProductsObserver(self)
            // getProducts also receives categoryMap. The products arrive on the main thread, and
            // ProductsObserver appends them to items without clearing it first.
            self.repository!!.getProducts(categoryList, self.categoryMap)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer)
            self.disposables.add(observer)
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
                categoryMap: McdCompleteObserver,
                categoryList: List<McdMenuCategory>,
                joinPoint: JoinPoint?
        ) {
            // flatMap merges the category publishers, so categories load in parallel and finish in
            // any order; categoryMap's ordering restores the order later. ignoreElements keeps
            // only the completion or the first error, which reaches the completion observer passed
            // in as the parameter named categoryMap.
            Flowable.fromIterable(categoryList)
                    .flatMap(self.categoryMapper)
                    .ignoreElements()
                    .subscribeOn(Schedulers.io())
                    .subscribe(categoryMap)
        }

        @JvmStatic
        fun traceSubscribeCategories(
                self: PLPViewModel,
                categoryMap: McdCompleteObserver,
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
            val filtering: Any = Conversions.booleanObject(isFiltering(self, joinPoint2))
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackMethod(joinPoint2, 0L, 0L, filtering)
            }
            return filtering
        }

        @JvmStatic
        fun showLoading(self: PLPViewModel, joinPoint: JoinPoint?) {
            // enabledLive must exist, so read loadingLiveData or call applyData first.
            self.enabledLive!!.value = true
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
            // Example: a fetch stamped 100 ms ago posts the disclaimer after 200 ms, and one
            // stamped 300 ms or more ago shows it now.
            val diff: Long = System.currentTimeMillis() - self.lastFetchTime
            if (diff >= THREE_HUNDRED_MILLI_SEC) {
                self.disclaimerShown.set(true)
            } else {
                // Handler() binds to the calling thread's Looper, so this must be called on a
                // looper thread such as the main thread.
                Handler().postDelayed({ self.disclaimerShown.set(true) }, THREE_HUNDRED_MILLI_SEC - diff)
            }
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
            // The first price of the given type decides, and a product with no price of that type
            // passes. Example: with prices [(type 1, 0.0), (type 2, 3.5)], type 2 passes, type 1
            // fails unless the category is in the show-zero-dollar list, and type 3 passes.
            for (item in priceList) {
                val price = item as Price
                if (price.priceTypeId == priceType) {
                    return if (OrderHelper.isZeroDollarProductShown() && AppCoreUtils.isNotEmpty(OrderHelper.getCategoryIdsForShowZeroDollarProduct()) && OrderHelper.getCategoryIdsForShowZeroDollarProduct().contains(category.id)) {
                        true
                    } else {
                        price.productPrice > 0.0
                    }
                }
            }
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
            // Clicks are ignored while the empty state is shown, on rows that containsItem
            // accepts, and when items is empty.
            if (self.isEmptyState()
                    || self.containsItem(self.getItemAt(position))
                    || AppCoreUtils.isEmpty(self.items)
            ) {
                return
            }

            // Order: pageIndex first, then the clicked row's price and calorie texts, and
            // clickedView last, so observers of clickedView find the texts already set. priceText
            // and calorieText must be set, and the row must be a product row.
            self.pageIndex.value = position
            self.priceText!!.set(self.getPriceField(position)!!.get())
            self.calorieText!!.set(self.getCalorieField(position)!!.get())
            self.clickedView.value = view

        }

        @JvmStatic
        fun traceSelectItem(self: PLPViewModel, view: View, position: Int?, joinPoint: JoinPoint?, aspectLogging: AspectLogging?, joinPoint2: ProceedingJoinPoint): Any? {
            selectItem(self, view, position, joinPoint2)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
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
            val list = ArrayList<Any?>()
            // With hasFilteredResult false the list is copied unchanged; otherwise a row is kept
            // when matchesPriceType accepts its prices.
            if (hasFilteredResult) {
                var priceList: List<Price> = ArrayList()

                for (any in productList) {
                    if (any is McdProduct) {
                        priceList = any.product!!.prices
                    } else if (any is CartProductWrapperWithPrice) {
                        priceList = any.cartProductWrapper.cartProduct.product.prices
                    }

                    if (self.matchesPriceType(priceType, priceList as List<Price>, currentCategory)) {
                        list.add(any)
                    }
                }
            } else {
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
            sugarModelInfo?.let {
                // An id of 0 is skipped, and a repeated id overwrites, so duplicates collapse to
                // one text.
                val id = SugarInfoUtil.getSugarInfoId(it)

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
            // The product filter applies only when none of these holds: filtering is active,
            // favoritesOnly is set and the product's id is in cartItems, or OrderHelper requires
            // no filter; the category must also be eligible for the price range.
            // D123FilterHelper.filterProduct then decides, and otherwise the product passes.
            // Example: filterActive true gives true whatever the price.
            if (!(self.filterActive || (self.favoritesOnly
                            && self.cartItems.contains(product.id)) || !OrderHelper.getFilterRequired()) && CategoriesFilterHelper.isCategoryEligibleForPriceFilter(minPrice, maxPrice)) {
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
            // Example: name "Cola", deposit text "deposit 0.25" and a non-empty rest list give
            // "Cola, deposit 0.25, ". With no deposit data the result is "Cola, ", and with an
            // empty rest list the trailing ", " is left out.
            val depositData: ProductDepositData? = DepositFetcherImplementor().getDepositData(StoreHelper.getCurrentRestaurant(), product.depositCode)
            if (depositData != null) {
                productNameBuilder.append(product.productName)
                productNameBuilder.append(", ".plus(depositData.depositInfo))
                productNameBuilder.append(if (AppCoreUtils.isNotEmpty(depositDescriptions)) ", " else "")
            } else {
                productNameBuilder.append(product.productName)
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
                // Each row must give a non-null product through toProduct, so a header row throws;
                // each pod element is cast to POD.
                val tempProduct = self.toProduct(product)!!
                var hasSaleOffer = false
                var isD123Applicable = false

                for (i in 0 until tempProduct.pod.size) {
                    if ((tempProduct.pod[i] as POD).saleTypeId == 1) {
                        hasSaleOffer = true
                    }

                    if ((tempProduct.pod[i] as POD).saleTypeId == 11) {
                        isD123Applicable = true
                    }
                }
                // (a && b) || b equals b, so a row is kept exactly when one of its PODs has
                // saleTypeId 11; saleTypeId 1 does not change the result.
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
            return self.currentProductListScrollingState!!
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
            // Appends, so repeated calls add more flags than there are rows.
            for (item in list) {
                self.flags.add(ObservableBoolean(true))
            }
        }

        /**
         * None of these static parts has a value until it is assigned (they were lateinit, and
         * nothing assigned them, so their entry points failed on the first call). An unset part
         * gives join points without a static part.
         */
        @JvmField var captureCartProductPoint: JoinPoint.StaticPart? = null
        @JvmField var refreshingPoint: JoinPoint.StaticPart? = null
        @JvmField var isLoadingPoint: JoinPoint.StaticPart? = null
        @JvmField var loadMorePoint: JoinPoint.StaticPart? = null
        @JvmField var dismissPoint: JoinPoint.StaticPart? = null
        @JvmField var flushPoint: JoinPoint.StaticPart? = null
        @JvmField var indexLiveDataPoint: JoinPoint.StaticPart? = null
        @JvmField var savePoint: JoinPoint.StaticPart? = null
        @JvmField var clearPoint: JoinPoint.StaticPart? = null
        @JvmField var indexedResultPoint: JoinPoint.StaticPart? = null
        @JvmField var sectionIndexLiveDataPoint: JoinPoint.StaticPart? = null
        @JvmField var indexOfSectionPoint: JoinPoint.StaticPart? = null
        @JvmField var categoryMapperPoint: JoinPoint.StaticPart? = null
        @JvmField var podTypeOnePoint: JoinPoint.StaticPart? = null
        @JvmField var selectedPositionPoint: JoinPoint.StaticPart? = null
        @JvmField var updatePoint: JoinPoint.StaticPart? = null
        @JvmField var loadItemsPoint: JoinPoint.StaticPart? = null
        @JvmField var resetCollectionsTracePoint: JoinPoint.StaticPart? = null
        @JvmField var compareProductListsPoint: JoinPoint.StaticPart? = null
        @JvmField var itemCategoryNamePoint: JoinPoint.StaticPart? = null
        @JvmField var dumpPoint: JoinPoint.StaticPart? = null
        @JvmField var loadingDataPoint: JoinPoint.StaticPart? = null
        @JvmField var favoritesPoint: JoinPoint.StaticPart? = null
        @JvmField var descriptionPoint: JoinPoint.StaticPart? = null
        @JvmField var cartProductSummaryPoint: JoinPoint.StaticPart? = null
        @JvmField var loadingLiveDataPoint: JoinPoint.StaticPart? = null
        @JvmField var setFilterAppliedPoint: JoinPoint.StaticPart? = null
        @JvmField var categoryNameAtPoint: JoinPoint.StaticPart? = null
        @JvmField var hidePoint: JoinPoint.StaticPart? = null
        @JvmField var nutritionPlacementPoint: JoinPoint.StaticPart? = null
        @JvmField var setIndexPoint2: JoinPoint.StaticPart? = null
        @JvmField var depositInfoPoint: JoinPoint.StaticPart? = null
        @JvmField var topButtonVisibilityPoint: JoinPoint.StaticPart? = null
        @JvmField var addSelectionStatesPoint: JoinPoint.StaticPart? = null
        @JvmField var wotdAtPoint: JoinPoint.StaticPart? = null
        @JvmField var unregisterFavoriteListenerPoint: JoinPoint.StaticPart? = null
        @JvmField var cartCountPoint: JoinPoint.StaticPart? = null
        @JvmField var productFromPoint: JoinPoint.StaticPart? = null
        @JvmField var initializeFromBundlePoint: JoinPoint.StaticPart? = null
        @JvmField var fetchProductByIdPoint: JoinPoint.StaticPart? = null
        @JvmField var recentClickPoint: JoinPoint.StaticPart? = null
        @JvmField var variationAvailablePoint: JoinPoint.StaticPart? = null
        @JvmField var imageUrlPoint: JoinPoint.StaticPart? = null

        @JvmStatic
        fun traceTopButtonVisibility(model: PLPViewModel, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            // The "back to top" button shows once the list is scrolled (a scrolling state is set).
            val field = ObservableBoolean(model.currentProductListScrollingState?.value != null)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            if (manager != null) manager.trackExecution(joinPoint, 0L, 0L, field)
            // Returns a new ObservableBoolean on each call, fixed at the value read now.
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
            // One selection flag per listed item.
            val states = model.selectionStates ?: ArrayList<ObservableBoolean>().also { model.selectionStates = it }
            // Appends rather than resets, so marking the same list twice gives two flags per row.
            for (item in list) {
                states.add(ObservableBoolean(false))
            }
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            if (manager != null) manager.trackExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun getCartCount(model: PLPViewModel, point: JoinPoint): MutableLiveData<Int> {
            return model.cartCount!!
        }

        @JvmStatic
        fun traceCartCount(model: PLPViewModel, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            val result = getCartCount(model, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            if (manager != null) manager.trackExecution(joinPoint, 0L, 0L, result)
            return result
        }

        @JvmStatic
        fun isWotdAt(model: PLPViewModel, position: Int?, point: JoinPoint): Boolean {
            val item = model.getItemAt(position)
            // POD type 1 turns WOTD off for all rows. Otherwise McdProduct and wrapper rows report
            // their own flag, and other rows give false.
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
            val result: Any = Conversions.booleanObject(isWotdAt(model, position, joinPoint))
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            if (manager != null) manager.trackExecution(joinPoint, 0L, 0L, result)
            return result
        }

        @JvmStatic
        fun productFrom(model: PLPViewModel, item: Any?, point: JoinPoint): Product? {
            if (item is McdProduct) {
                return item.product
            }
            if (item is CartProductWrapperWithPrice) {
                val margin = item
                // Unlike getProductFrom, this checks the wrapper and its cart product for null
                // before reading the product.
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

        @JvmStatic
        fun imageUrlAt(model: PLPViewModel, position: Int?, point: JoinPoint): String {
            var imageName: String? = ""
            // With no product the image name stays "", and OrderHelper builds the URL from that.
            // The small size is requested in both cases.
            if (model.getProduct(position) != null) {
                val product = model.getProduct(position)
                imageName = Objects.requireNonNull<Product>(product).getDisplayImageName()
            }
            return OrderHelper.getImageUrl(imageName, true, OrderHelper.ImageSize.SMALL)
        }

        @JvmStatic
        fun isVariationAvailableAt(model: PLPViewModel, position: Int?, point: JoinPoint): ObservableBoolean {
            val item = model.getItemAt(position)
            if (item != null) {
                // Returns the row's own flag, so bindings follow it; rows of other kinds and
                // missing rows get a new false flag.
                return if (item is McdProduct) {
                    item.priceCalorieDisplayModel.getIsVariationAvailable()
                } else {
                    if (item is CartProductWrapperWithPrice) {
                        item.priceCalorieDisplayModel.getIsVariationAvailable()
                    } else ObservableBoolean(false)
                }
            }
            return ObservableBoolean(false)
        }

        @JvmStatic
        fun initializeFromBundle(model: PLPViewModel, bundle: Bundle, point: JoinPoint) {
            // Keys read from bundle: SELECTED_CATEGORY, isDeepLink, MENU_CATEGORY_HOME_FLOW,
            // ORDER_FLOW_FROM_PUNCH_DEAL, SHOW_CATEGORY_DEALS_FLOW, DEAL_PRODUCT_LIST and
            // DEAL_ITEM. Absent boolean keys default to false.
            model.category = bundle.getParcelable("SELECTED_CATEGORY")
            model.isRefreshing = false
            model.isInitialized = bundle.getBoolean("isDeepLink", false)
            model.favoritesReady = false
            model.loaded = ProductHelperExtended.showPLPGenericName()

            model.isLoading = bundle.getBoolean("MENU_CATEGORY_HOME_FLOW", false)
            model.filterActive = bundle.getBoolean("ORDER_FLOW_FROM_PUNCH_DEAL", false)
            model.favoritesOnly = bundle.getBoolean("SHOW_CATEGORY_DEALS_FLOW", false)
            model.productCodes = bundle.getStringArrayList("DEAL_PRODUCT_LIST")
            // An absent DEAL_ITEM reads as 0 from getInt. Whatever DataPassUtils returns for that
            // key is cast to Deal?, so null is allowed.
            model.deal = DataPassUtils.getInstance().getData(bundle.getInt("DEAL_ITEM")) as Deal?
            model.repository = PLPRepository()
            model.currentCategoryId = 0
            // New LiveData objects and collections are created from here on, so anything that
            // observed older instances must attach again after initialize.
            model.currentProductListScrollingState = MutableLiveData()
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
            model.disclaimerShown = ObservableField<Boolean>(java.lang.Boolean.valueOf(false))

            // The first adapter's third argument is true only when no filter is active and
            // isLoading, from MENU_CATEGORY_HOME_FLOW, is true.
            model.adapter!!.set(OrderPLPAdapter(model, model.items, !model.filterActive && model.isLoadingNow))
            model.productNames = TreeMap()

            // Loading starts last because it needs the repository, categoryMap and the adapter set
            // above; category must be non-null.
            model.loadSubCategories(model.category)
        }

        @JvmStatic
        fun captureCartProduct(products: Array<CartProduct?>, product: CartProduct?, e: McDException?, info: PerfHttpErrorInfo?) {
            // This is static, so the join point has no this or target, and the four arguments go
            // in as one array.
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
            // Only the product is kept; the exception and the error info are dropped. After a
            // failed fetch, slot 0 therefore holds null and the disclaimer lookup gets a null cart
            // product.
            products[0] = product
        }

        @JvmStatic
        fun fetchProductById(model: PLPViewModel, product: Product, listener: McDListener<Product>, point: JoinPoint) {
            val observer: ProductFetchObserver = ProductFetchObserver(model, listener)
            // The observer joins disposables before subscribing, so clearing them also cancels
            // this fetch.
            model.disposables.add(observer)
            model.repository!!.getProductById(product).subscribeOn(
                Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer)
        }

        @JvmStatic
        fun traceFetchProductById(model: PLPViewModel, product: Product, listener: McDListener<Product>, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            fetchProductById(model, product, listener, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            if (manager != null) manager.trackExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun isRecentClick(model: PLPViewModel, point: JoinPoint): Boolean {
            val currentTime = SystemClock.elapsedRealtime()
            // lastRefreshTime moves only when a click is let through, so a burst of clicks is
            // measured from its first accepted click. Example: a click accepted at 1000 followed
            // by one at 1200 that is judged recent leaves the value at 1000.
            // AppCoreUtilsExtended.isRecentlyClicked decides what counts as recent.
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


        // Join-point descriptors used by the wrappers.
        @JvmField var JOIN_POINT_IS_ZERO_PRICE_CATEGORY_HIDDEN: JoinPoint.StaticPart? = null
        /**
         * initJoinPoints assigns none of the JOIN_POINT_ fields, so they are null until something
         * assigns them.
         */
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
            return model.mapCategoryIdDisplayName
        }

        @JvmStatic
        fun accessProductSet(model: PLPViewModel): ObservableArrayList<Any>? {
            return model._productSet
        }

        @JvmStatic
        fun accessCategoryIdList(model: PLPViewModel): List<Int>? {
            return model.categoryIdList
        }

        @JvmStatic
        fun accessResetItems(model: PLPViewModel) {
            model.resetItems()
        }

        @JvmStatic
        fun accessSubscribeCategories(model: PLPViewModel, observer: McdCompleteObserver?, list: List<McdMenuCategory>?) {
            // Routes to the traced subscribeCategories, where both arguments must be non-null.
            model.subscribeCategories(observer, list)
        }

        @JvmStatic
        fun accessMarkFavorites(model: PLPViewModel, list: ObservableArrayList<Any>?) {
            model.markFavorites(list)
        }

        @JvmStatic
        fun accessApplyCategoryMap(model: PLPViewModel, map: SortedMap<McdMenuCategory, ArrayList<Any>>?) {
            // map is unwrapped here with !!.
            model.categorySubscribe(map!!)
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
}
