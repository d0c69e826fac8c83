package com.ralnotra.plpredesign.viewmodels

import android.util.Pair
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ralnotra.androidsdk.ordering.network.model.catalog.Product
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.model.Deal
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.ListUtils
import com.ralnotra.mcdcoreapp.helper.interfaces.AccountFavoriteInteractor
import com.ralnotra.mcdcoreapp.order.model.CartProductWrapper
import com.ralnotra.order.R
import com.ralnotra.order.datasource.RestaurantMenuDataSourceImpl
import com.ralnotra.order.model.McdProduct
import com.ralnotra.order.presenter.DepositFetcherImplementor
import com.ralnotra.order.util.FavoriteProductsHelper
import com.ralnotra.order.util.OrderHelper
import com.ralnotra.order.util.OrderHelperExtended
import com.ralnotra.order.util.StoreHelper
import com.ralnotra.order.util.StoreOutageProductsHelper
import com.ralnotra.plpredesign.adapters.OrderPLPAdapter
import com.ralnotra.plpredesign.model.CartProductWrapperWithPrice
import com.ralnotra.plpredesign.model.McdMenuCategory
import com.ralnotra.plpredesign.repositories.PLPRepository
import com.ralnotra.plpredesign.utility.PLPProductHelper
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.SortedMap
import java.util.TreeMap
import org.reactivestreams.Publisher

open class PLPViewModel : ViewModel(), AccountFavoriteInteractor.OnFavoriteItemsChangedListener {
    @JvmField var filterNames: ArrayList<String>? = null
    @JvmField var cartItems: ArrayList<Any>? = null
    @JvmField var cartItems2: ObservableArrayList<Any>? = null
    @JvmField var disclaimerShown: ObservableField<Boolean>? = null
    @JvmField var cartCount: MutableLiveData<Int>? = null
    @JvmField var productNames: MutableMap<String, String>? = null
    @JvmField var loaded = false
    @JvmField var filterActive = false
    @JvmField var isRefreshing = false
    @JvmField var enabledLive: MutableLiveData<Boolean>? = null
    @JvmField var adapter: ObservableField<OrderPLPAdapter>? = null
    @JvmField var repository: PLPRepository? = null
    @JvmField var indexLiveData: MutableLiveData<Int>? = null
    @JvmField var categoryMap: TreeMap<McdMenuCategory, ArrayList<Any>>? = null
    @JvmField var statusLiveData: MutableLiveData<String>? = null
    @JvmField var items: ObservableArrayList<Any>? = null
    @JvmField var categoryIds: MutableList<Int>? = null
    @JvmField var selectionStates: MutableList<ObservableBoolean>? = null
    @JvmField var productCount: MutableLiveData<Int>? = null
    @JvmField var currentProductListScrollingState: MutableLiveData<Int>? = null
    @JvmField var clickedView: MutableLiveData<View>? = null
    @JvmField var isInitialized = false
    @JvmField var favoritesReady = false
    @JvmField var rewardDealFlow = false
    @JvmField var favoritesOnly = false
    @JvmField var currentCategoryId = 0
    @JvmField var categories: ObservableArrayList<McdMenuCategory>? = null
    @JvmField var category: McdMenuCategory? = null
    @JvmField var calorieText: ObservableField<String>? = null
    @JvmField var priceText: ObservableField<String>? = null
    @JvmField var scrollPosition: MutableLiveData<Int>? = null
    @JvmField var deal: Deal? = null
    @JvmField var disposables: CompositeDisposable = CompositeDisposable()
    /**
     * This holds wall-clock milliseconds set when a subcategory load starts, and stays 0 until
     * then.
     */
    @JvmField var lastFetchTime: Long = 0L
    @JvmField var lastRefreshTime: Long = 0L

    // The main product's own index is skipped; only the other components are checked.
    fun hasOutOfStockComponent(wrapperWithPrice: CartProductWrapperWithPrice): Boolean {
        val productIndex: Int =
            PLPProductHelper.getProductIndex(wrapperWithPrice.cartProductWrapper.cartProduct)
        val components: List<CartProductWrapper?> =
            wrapperWithPrice.cartProductWrapper.components
        var outOfStock = false
        for (i in components.indices) {
            // If productIndex matches no position, every component is checked.
            if (i != productIndex) {
                val cartProductWrapper = components[i]
                // Null components count as in stock, and the loop returns at the first
                // out-of-stock one.
                outOfStock = cartProductWrapper != null && cartProductWrapper.isOutOfStock
                if (outOfStock) {
                    return outOfStock
                }
            }
        }
        return outOfStock
    }

    private fun createProductFlow(products: List<*>): Publisher<*> {
        return Flowable.I(products)
            .O { product -> this.pairWithFavorites(product as McdProduct) }
    }

    fun getDepositInfo(product: Product?): String? {
        if (product != null) {
            val depositData = DepositFetcherImplementor()
                .getDepositData(StoreHelper.getCurrentRestaurant(), product.depositCode)
            if (depositData != null) {
                return depositData.depositInfo
            }
        }
        // This returns an empty string, not null, when the product is null or no deposit data is
        // found.
        return ""
    }

    fun createSingleFromMap(map: SortedMap<*, *>): Single<*> {
        // Single.create runs emitSortedMap anew for each subscriber, not when the Single is built.
        return Single.create<Any> { emitter -> emitSortedMap(map, emitter) }
    }

    fun getClickedView(): MutableLiveData<View>? {
        return clickedView
    }

    fun loadSubCategories(category: McdMenuCategory) {
        // The time is stamped when the request starts, not when the load completes.
        lastFetchTime = System.currentTimeMillis()
        val observer = SubCategoriesLoadObserver(this)
        val availableCategories: MutableList<McdMenuCategory> = ArrayList()
        val categoriesToLoad: MutableList<McdMenuCategory> = ArrayList()
        val subCategories = category.subCategories

        // This only posts a message; loading continues even when no deal is selected.
        if (!AppCoreUtils.isEmpty(subCategories) && isRewardDealFlow() && !isDealSelected()) {
            getMessageLiveData().setValue(R.string.reward_deal_select_message)
        }

        if (AppConfigurationManager.getInstance().getBooleanForKey("ordering.enableTimeSensitiveCategories")) {
            for (subCategory in subCategories) {
                if (OrderHelper.isCategoryAvailableNow(subCategory.id)) {
                    availableCategories.add(subCategory)
                }
            }

            // ArrayList.add always returns true, and addAll returns true for a non-empty list, so
            // this condition always holds. When no subcategory is available now, the parent
            // category itself is loaded instead.
            if (if (ListUtils.isEmpty(availableCategories)) categoriesToLoad.add(category) else categoriesToLoad.addAll(availableCategories)) {
                // The category load subscribes to the outage-code fetch, which runs off the main
                // thread, and its result is observed on the main thread.
                StoreOutageProductsHelper.fetchAndUpdateOutageProductCodes(
                    RestaurantMenuDataSourceImpl().getCurrentRestaurant()
                ).subscribeOn(Schedulers.b()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    getCategoryListSubscribe(observer, categoriesToLoad)
                )
            }
        } else if (if (ListUtils.isEmpty(subCategories)) categoriesToLoad.add(category) else categoriesToLoad.addAll(subCategories)) {
            // The same rule without the time check applies here. A category with no subcategories
            // is loaded as itself; otherwise all its subcategories are loaded.
            StoreOutageProductsHelper.fetchAndUpdateOutageProductCodes(
                RestaurantMenuDataSourceImpl().getCurrentRestaurant()
            ).subscribeOn(Schedulers.b()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                getCategoryListSubscribe(observer, categoriesToLoad)
            )
        }
    }

    fun isRewardDealFlow(): Boolean {
        return rewardDealFlow
    }

    private fun isProductEligible(category: McdMenuCategory, product: McdProduct): Boolean {
        return isProductInCategory(product, category.id.toDouble(), category.parentCategory.toDouble())
    }

    fun toWrappersWithPrice(wrappers: List<CartProductWrapper>): List<CartProductWrapperWithPrice> {
        val wrappersWithPrice: MutableList<CartProductWrapperWithPrice> = ArrayList()
        for (wrapper in wrappers) {
            val wrapperWithPrice = CartProductWrapperWithPrice()
            wrapperWithPrice.setCartProductWrapper(wrapper)
            // There is one result per input wrapper, in input order, and an empty input gives an
            // empty list.
            wrappersWithPrice.add(wrapperWithPrice)
        }
        return wrappersWithPrice
    }

    fun createSingleFromList(items: ObservableArrayList<*>): Single<*> {
        // Single.create runs emitList anew for each subscriber, not when the Single is built.
        return Single.create<Any> { emitter -> emitList(items, emitter) }
    }

    fun getCategoryPosition(categoryId: Int?): Int {
        var position = 0
        val ids = categoryIds!!
        for (i in ids.indices) {
            // An absent id yields 0, the same as the first position. This throws if categoryIds is
            // null, or if categoryId is null while the list is non-empty.
            if (categoryId!! == ids[i]) {
                position = i
                break
            }
        }
        return position
    }

    fun getIndexLiveData(): MutableLiveData<Int>? {
        return indexLiveData
    }

    fun isDeliveryPod(): Boolean {
        return DataSourceHelper.getOrderModuleInteractor().getCurrentPODType() == 1
    }

    private fun createCategoryFlow(category: McdMenuCategory, products: List<*>): Publisher<*> {
        return Flowable.I(products)
            .z { product -> this.isProductEligible(category, product as McdProduct) }
    }

    fun getCategoryIdAt(position: Int): Int {
        // An empty list and any position outside it both yield 0, and categoryIds must not be
        // null.
        if (categoryIds!!.isEmpty()) {
            return 0
        }
        if (position >= 0 && position < categoryIds!!.size) {
            return categoryIds!![position]
        }
        return 0
    }

    fun updateCategoryProducts(category: McdMenuCategory, products: List<Pair<McdProduct, List<CartProductWrapper>>>) {
        applyProductPairs(products)
        val arrayList: MutableList<Any> = ArrayList() // Intermediate list to store the additionally added products
        val products1: MutableList<Any> = ArrayList()
        val i4 = isPriceTypeCategory(category)
        // Categories that are not price-type always pass 1 here.
        val i = if (i4) OrderHelperExtended.getPriceType() else 1
        for (product in products) {
            val customizeWrapperList = product.second
            val mcdProduct = product.first
            if (AppCoreUtils.isNotEmpty(customizeWrapperList)) {
                val wrapperWithPrice =
                    FavoriteProductsHelper.isFavoritesHaveNonCustomizedProduct(
                        customizeWrapperList, mcdProduct.product
                    )
                // The plain product is listed only when this check returns false, while its
                // customized wrappers are listed either way.
                if (!wrapperWithPrice) {
                    products1.add(mcdProduct)
                }
                arrayList.addAll(toWrappersWithPrice(customizeWrapperList))
            } else {
                products1.add(mcdProduct)
            }
        }
        // Customized favorites follow the first product, or lead the list when it has none.
        if (AppCoreUtils.isNotEmpty(products1)) {
            // For example, plain products [A, B] and customized wrappers [w1, w2] give [A, w1, w2,
            // B]; no plain products give just [w1, w2].
            products1.addAll(1, arrayList)
        } else {
            products1.addAll(0, arrayList)
        }

        val mcdProducts = buildCategoryItems(i4, i, products1, category)

        // An empty result leaves any earlier entry for this category in place rather than clearing
        // it.
        if (!mcdProducts.isEmpty()) {
            // The items are copied into a new ArrayList, so later changes to mcdProducts do not
            // reach the map.
            categoryMap!![category] = ArrayList(mcdProducts)
        }
    }
}
