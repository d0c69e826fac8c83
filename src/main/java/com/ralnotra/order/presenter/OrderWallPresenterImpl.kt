package com.ralnotra.order.presenter

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.ordering.OrderingManager
import com.ralnotra.androidsdk.ordering.network.model.basket.RecentOrder
import com.ralnotra.androidsdk.ordering.network.model.catalog.MenuType
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.androidsdk.restaurant.network.model.StoreMenuTypeCalendar
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.order.model.StoreStatusInfo
import com.ralnotra.order.datasource.RestaurantDataSourceImpl
import com.ralnotra.order.datasource.RestaurantMenuDataSourceHelper
import com.ralnotra.order.datasource.RestaurantMenuDataSourceImpl
import com.ralnotra.order.model.McdDealCategory
import com.ralnotra.order.util.StoreStatusHelper
import com.ralnotra.order.view.OrderFragmentView
import com.ralnotra.plpredesign.model.McdMenuCategory
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * The order wall's presenter: the restaurant, its catalog, its menu types and the menu categories
 * of the day part shown, each fetched through the data sources and answered by the OrderWall*
 * observers, which reach the presenter's state through the static members below.
 */
class OrderWallPresenterImpl(
    private val view: OrderFragmentView,
    private val restaurantDataSource: RestaurantDataSourceImpl,
    private val menuDataSource: RestaurantMenuDataSourceImpl
) : OrderWallPresenter {

    private var restaurant: Restaurant? = null
    private var menuType: StoreMenuTypeCalendar = StoreMenuTypeCalendar()
    private var menuTypes: List<MenuType> = emptyList()
    private var restaurantLocked = false
    private var storeChanged = false
    private var categoryReset = false
    private var categoryLoading = false
    private var refreshing = false
    private var wallLoaded = false
    private var wallEmpty = true
    private var orderCount = 0
    private val priceList = ArrayList<Double>()
    private val feeList = ArrayList<Double>()
    private val disposables = CompositeDisposable()
    private var categoriesLoad: Disposable? = null

    /** The day part shown, which the missing-category breadcrumbs name (OrderWallCategoriesObserver). */
    val screenName: StoreMenuTypeCalendar
        get() = menuType

    fun isCategoryReset(): Boolean = categoryReset

    fun setCategoryLoading(loading: Boolean) {
        categoryLoading = loading
        categoryReset = loading
    }

    /** The deals row shown above the categories of the menu type (none on this wall). */
    fun getDealCategory(menuTypeId: Int): McdDealCategory? = null

    /** The day part shown becomes the restaurant's calendar entry for the menu type. */
    fun bindMenuType(restaurant: Restaurant?, menuType: StoreMenuTypeCalendar) {
        RestaurantDataSourceImpl.setSelectedMenuCalendar(
            RestaurantDataSourceImpl.getMenuTypeCalendar(restaurant, menuType.menuTypeID) ?: menuType)
    }

    /** With the catalog stored, the menu types are read; OrderWallMenuTypesObserver goes on to the wall. */
    fun onCatalogLoaded() {
        disposables.add(menuDataSource.getMenuTypes()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(OrderWallMenuTypesObserver(this)))
    }

    /**
     * The menu categories of the day part served now (else the first menu type), shown by
     * OrderWallCategoriesObserver in place of those shown: each load resets the categories and
     * drops a load still running (the resume's reload and the wall's load from its restaurant
     * overlap; the second answer was appended to the first).
     */
    fun refreshMenuWall() {
        categoryReset = true
        val calendar = restaurantDataSource.getCurrentMenuTypeCalendarItem(restaurant)
        if (calendar != null) {
            menuType = calendar
        } else if (menuTypes.isNotEmpty()) {
            menuType.menuTypeID = menuTypes[0].id
        }
        val locale = DataSourceHelper.getAccountProfileInteractor().getCurrentLocale()
        categoriesLoad?.let { disposables.remove(it) }
        categoriesLoad = menuDataSource.getMenuCategories(false)
            .map { categories -> categories.map { RestaurantMenuDataSourceHelper().toMcdMenuCategory(it, locale) } }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(OrderWallCategoriesObserver(this))
        disposables.add(categoriesLoad!!)
    }

    /** A changed (or forced) day part loads the restaurant's day parts again; otherwise the wall stays. */
    fun updateDaypart(changed: Boolean) {
        val current = restaurant ?: return
        if (changed) {
            DataSourceHelper.getDaypartManagerInteractor().loadDayparts(current.id, resolveDaypart(this, current.id, storeChanged))
        }
    }

    override fun getPriceList(): ArrayList<Double> = priceList

    override fun getFeeList(): ArrayList<Double> = feeList

    override fun getCurrentRestaurant(): Restaurant? = restaurant

    override fun setRefreshing(status: Boolean) {
        refreshing = status
        view.setFragmentRefreshing(status)
    }

    override fun isWallEmpty(): Boolean = wallEmpty

    override fun getOrderCount(): Int = orderCount

    override fun isWallLoaded(): Boolean = wallLoaded

    /**
     * The wall's state when it opens: with the restaurant given (storeId, else the ordering
     * manager's current one) its information is read and the wall loaded from it;
     * OrderWallRestaurantChangeObserver answers.
     */
    override fun updateWallState(successState: Boolean, refreshNeeded: Boolean, timerMs: Long) {
        restaurantLocked = successState
        val storeId = if (timerMs > 0) timerMs else OrderingManager.getInstance().currentRestaurant ?: return
        showWallLoading()
        disposables.add(restaurantDataSource.getRestaurantById(storeId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(OrderWallRestaurantChangeObserver(this, storeId)))
    }

    override fun showWallLoading() {
        view.showFragmentLoading()
    }

    override fun showWallError() {
        view.showFragmentRetry()
    }

    override fun hideWallLoading() {
        view.hideFragmentLoading()
    }

    override fun hideWallError() {
        view.hideFragmentStatus()
    }

    override fun isDeliveryAvailable(): Boolean = false

    override fun isWithinTimeRange(time1: Long, time2: Long): Boolean = time1 - time2 in 0..1000

    override fun isTimeReached(time2: Long): Boolean = System.currentTimeMillis() >= time2

    override fun onDestroy() {
        disposables.clear()
    }

    override fun onStop() {
        refreshing = false
    }

    override fun getDeliveryPresenter(): DeliveryOrderWallPresenterImpl? = null

    override fun refreshWall() {
        restaurant?.let { fetchCatalog(this, it.id) }
    }

    override fun isRestaurantOpen(restaurant: Restaurant?): Boolean =
        !StoreStatusHelper.isRestaurantClosed(AppCoreConstants.OrderPointOfDistribution.FRONT_COUNTER.integerValue(), restaurant)

    override fun canOrderFromStore(storeStatus: StoreStatusInfo?): Boolean = StoreStatusHelper.isRestaurantOpen(storeStatus)

    override fun selectMenuCategory(item: McdMenuCategory?) {
        view.setMenuVisible(item != null)
    }

    override fun getMenuTypes(): List<MenuType> = menuTypes

    override fun reloadWall() {
        refreshMenuWall()
    }

    override fun showStoreStatus(status: StoreStatusInfo?) {
        view.showFragmentStatus(status)
    }

    override fun clearWall() {
        wallLoaded = false
        wallEmpty = true
        view.clearFragmentList()
    }

    override fun getName(): String? = restaurant?.name

    override fun getWallTitle(): String? = restaurant?.name

    /** No parent categories are configured for this wall (the market config holds none). */
    override fun getConfigParentCategoriesList(): List<Int> = emptyList()

    /** No filter categories are configured for this wall. */
    override fun getFilterCategoryIds(): List<Double>? = null

    override fun applyFilterCategory(category: McdMenuCategory?) {
        selectMenuCategory(category)
    }

    override fun formatStoreStatus(statusInfo: StoreStatusInfo?, message: String?): String =
        listOfNotNull(message, statusInfo?.currentDayStoreHours).filter { it.isNotEmpty() }.joinToString(" ")

    override fun processRecentOrders(refresh: Boolean, recentOrders: List<RecentOrder>?): List<RecentOrder> =
        recentOrders ?: emptyList()

    override fun showRecentOrders(recentOrders: List<RecentOrder>?) {
        orderCount = recentOrders?.size ?: 0
        view.showRecentList(recentOrders ?: emptyList())
    }

    override fun handleRecentOrdersError(exception: McDException?) {
        orderCount = 0
        view.clearRecentOrders()
    }

    companion object {

        @JvmStatic
        fun getView(presenter: OrderWallPresenterImpl): OrderFragmentView = presenter.view

        @JvmStatic
        fun getRestaurant(presenter: OrderWallPresenterImpl): Restaurant? = presenter.restaurant

        @JvmStatic
        fun setRestaurant(presenter: OrderWallPresenterImpl, restaurant: Restaurant?) {
            presenter.restaurant = restaurant
        }

        /** The ordering manager, which knows the current restaurant's id. */
        @JvmStatic
        fun getStoreState(presenter: OrderWallPresenterImpl): OrderingManager = OrderingManager.getInstance()

        @JvmStatic
        fun getMenuType(presenter: OrderWallPresenterImpl): StoreMenuTypeCalendar = presenter.menuType

        @JvmStatic
        fun saveMenuTypes(presenter: OrderWallPresenterImpl, menuTypes: List<MenuType>) {
            presenter.menuTypes = menuTypes
        }

        @JvmStatic
        fun isRestaurantLocked(presenter: OrderWallPresenterImpl): Boolean = presenter.restaurantLocked

        @JvmStatic
        fun setStoreChanged(presenter: OrderWallPresenterImpl, changed: Boolean) {
            presenter.storeChanged = changed
        }

        /** A restaurant that could not be read leaves the wall in its error state. */
        @JvmStatic
        fun showRestaurantError(presenter: OrderWallPresenterImpl, ex: McDException?) {
            presenter.view.hideFragmentLoading()
            presenter.view.setFragmentRefreshing(false)
            if (ex != null) {
                presenter.view.showFragmentError(ex, false, true)
            } else {
                presenter.view.showFragmentRetry()
            }
        }

        /** The restaurant read becomes the wall's; its catalog is fetched next. */
        @JvmStatic
        fun onRestaurantLoaded(presenter: OrderWallPresenterImpl, restaurant: Restaurant) {
            presenter.restaurant = restaurant
            fetchCatalog(presenter, restaurant.id)
        }

        /** The restaurant's menu (catalog) is stored; OrderWallCatalogObserver answers. */
        @JvmStatic
        fun fetchCatalog(presenter: OrderWallPresenterImpl, restaurantId: Long) {
            presenter.disposables.add(presenter.menuDataSource.fetchRestaurantMenu(restaurantId, presenter.storeChanged, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(OrderWallCatalogObserver(presenter)))
        }

        /** The wall is loaded once its categories are shown; the basket bar reads the cart again. */
        @JvmStatic
        fun refreshCart(presenter: OrderWallPresenterImpl) {
            presenter.wallLoaded = true
            presenter.wallEmpty = false
            presenter.categoryReset = false
        }

        /**
         * The menu type whose day parts are loaded: the one shown, or the day part served now after
         * the store changed.
         */
        @JvmStatic
        fun resolveDaypart(presenter: OrderWallPresenterImpl, restaurantId: Long, changedStore: Boolean): Int {
            if (changedStore || presenter.menuType.menuTypeID == 0) {
                presenter.restaurantDataSource.getCurrentDayPart(presenter.restaurant)?.let { return it.menuTypeID }
            }
            return presenter.menuType.menuTypeID
        }
    }
}
