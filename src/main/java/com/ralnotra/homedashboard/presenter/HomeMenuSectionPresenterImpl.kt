/*
 * Presents up to five home dashboard menu categories for the current restaurant's day part, or an
 * empty list when the menu cannot be loaded. fetchData takes the menu section from the local cache
 * while it is still valid, or from the network through MenuDataResponseListener. setMenuData then
 * resolves a restaurant and day part from an order in progress, the known restaurant, cached store
 * information or the nearest restaurant to the last known location. Publishing happens in
 * getCategoriesForDayPart only after both menuReady and dayPartReady are set, so the menu step and
 * the day-part step may finish in either order.
 */
package com.ralnotra.homedashboard.presenter

import android.location.Location
import android.text.TextUtils
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.androidsdk.restaurant.network.model.StoreMenuTypeCalendar
import com.ralnotra.homedashboard.R
import com.ralnotra.homedashboard.models.Category
import com.ralnotra.homedashboard.models.MenuData
import com.ralnotra.homedashboard.util.HomeMenuHelper
import com.ralnotra.homedashboard.viewmodel.McdHomeMenuSectionSnap
import com.ralnotra.homedashboard.viewmodel.MenuViewModel
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.LocationHelper
import com.ralnotra.mcdcoreapp.geofence.GeofenceUtil
import com.ralnotra.mcdcoreapp.listeners.McDListener
import com.ralnotra.mcdcoreapp.listeners.PerfHttpErrorInfo
import com.ralnotra.mcdcoreapp.location.McdLocationManager
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.ralnotra.mcdcoreapp.performanalytics.constants.PerfConstant
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.Collections
import java.util.Locale

class HomeMenuSectionPresenterImpl(var view: McdHomeMenuSectionSnap?) : HomeMenuSectionPresenter {
    /**
     * Restaurant resolved by a day-part fetch or taken from cached store information; setMenuData
     * and handleStoreInfoResponse read it.
     */
    private var restaurant: Restaurant? = null
    /**
     * Stays null until a day part is resolved; setMenuData uses a null value to decide whether
     * store info must be fetched again.
     */
    private var selectedDayPart: StoreMenuTypeCalendar? = null
    /**
     * Set once a menu section is available (cache, network response or an explicit day-part
     * change); one of the two gates in getCategoriesForDayPart.
     */
    private var menuReady: Boolean = false
    /**
     * Set by setViewModel and shouldUpdateDayPartChanges; the other gate in
     * getCategoriesForDayPart.
     */
    private var dayPartReady: Boolean = false
    /**
     * 1 only when fetchData used the cached menu, otherwise 0; reported as a trace attribute and
     * checked by shouldAnimateAndUpdate.
     */
    private var menuCacheState: Int = 0
    private var menuFlags = HashMap<Int, Boolean>()
    /**
     * Holds nearest-restaurant observers so onStop can dispose pending lookups.
     */
    private var disposables = CompositeDisposable()

    /**
     * Opens both gates and publishes categories for the given day part at once; selectedDayPart
     * itself is left unchanged.
     */
    override fun shouldUpdateDayPartChanges(storeMenuTypeCalendar: StoreMenuTypeCalendar) {
        dayPartReady = true
        menuReady = true
        getCategoriesForDayPart(storeMenuTypeCalendar)
    }

    /**
     * Never animates a menu that came from cache. Otherwise compares sizes: cached 3 and new 4
     * gives true, 0 and 0 gives false, and equal nonzero sizes give true only when the lists
     * differ.
     */
    override fun shouldAnimateAndUpdate(menuCardsHome: List<MenuViewModel>?): Boolean {
        if (menuCacheState == 1) {
            return false
        }
        val cachedMenu = HomeMenuHelper.getHomeDashboardMenuInUiCache()
        val cachedSize = if (!AppCoreUtils.isEmpty(cachedMenu)) cachedMenu!!.size else 0
        val newSize = if (!AppCoreUtils.isEmpty(menuCardsHome)) menuCardsHome!!.size else 0
        return if (cachedSize == newSize) {
            if (cachedSize != 0) cachedMenu != menuCardsHome else false
        } else {
            true
        }
    }

    /**
     * This function is responsible for loading cached menu or fetching new one
     */
    override fun fetchData() {
        // The cached menu is used only when it exists and its cache time is not over; either
        // branch resets menuCacheState first so the analytics attribute reflects this call.
        val menuData = DataSourceHelper.getLocalCacheManagerDataSource().getObject("MENU_CONFIG_JSON", MenuData::class.java)
        menuCacheState = 0
        if (!HomeMenuHelper.checkIfMenuCachedTimeIsOver() && menuData != null) {
            menuReady = true
            menuCacheState = 1
            HomeMenuHelper.setMenuSection(menuData.menuSection)
            setMenuData()
        } else {
            fetchMenuData()
        }
        PerfAnalyticsInteractor.getInstance().addTraceAttribute("Home Dashboard Screen", "isMenuCached", menuCacheState)
    }

    /**
     * Callbacks still in flight use view?.let, so after this nothing more is published.
     */
    override fun cleanUp() {
        view = null
    }

    /**
     * Relies on MenuViewModel equality, so calling this twice adds only one full-menu entry.
     */
    override fun addFullMenuData(menuList: MutableList<MenuViewModel>) {
        val fullMenu = MenuViewModel(true, ApplicationContext.getAppContext().getString(R.string.menu_wall_full_menu))
        if (!menuList.contains(fullMenu)) {
            menuList.add(fullMenu)
        }
    }

    private fun nearestRestaurantObserver(): McDObserver<List<Restaurant>> {
        return object : McDObserver<List<Restaurant>>() {

            /**
             * A failed lookup still publishes categories for whatever day part is already
             * selected.
             */
            override fun onError(e: McDException) {
                PerfConstant.PerformanceLog.log("nearestRestaurantObserver onError")
                setViewModel()
                // Error code -17001 is not reported to analytics
                if (e.errorCode != -17001) {
                    PerfAnalyticsInteractor.getInstance().trackException(e, "")
                }
            }

            override fun onResponse(restaurantList: List<Restaurant>) {
                PerfConstant.PerformanceLog.log("nearestRestaurantObserver onResponse")
                // An empty list publishes with the current day part; the first entry is treated as
                // the nearest restaurant.
                if (AppCoreUtils.isNotEmpty(restaurantList)) {
                    val restaurant: Restaurant? = restaurantList[0]
                    if (null != restaurant) {
                        DataSourceHelper.getOrderModuleInteractor().setFavNameIfInFavorites(restaurant)
                        getStoreInfo(restaurant)
                    } else {
                        // When the first entry is null, the order module's current restaurant is
                        // used instead, but only if the store helper has a current restaurant.
                        if (DataSourceHelper.getStoreHelper().currentRestaurant != null) {
                            val cartRestaurant =
                                DataSourceHelper.getOrderModuleInteractor().currentRestaurant
                            DataSourceHelper.getOrderModuleInteractor()
                                .setFavNameIfInFavorites(cartRestaurant)
                            getStoreInfo(cartRestaurant)
                        }
                    }
                } else {
                    setViewModel()
                }
            }
        }
    }

    /**
     * Builds at most five view models from the categories, in comparator order.
     */
    private fun processToHomeDashboardMenuData(categories: MutableList<Category>?): List<MenuViewModel> {
        val list: MutableList<MenuViewModel> = ArrayList()

        categories?.let {
            // Sorts the caller's list in place.
            Collections.sort(categories, HomeMenuHelper.getValidCategoryComparator())
            for (position in categories.indices) {
                // The size is checked before adding, so the loop stops once five entries exist.
                if (list.size > 4) break
                val category = categories[position]
                val name = HomeMenuHelper.getDisplayName(category)
                // Categories without a display name are skipped and do not count toward the five.
                if (!TextUtils.isEmpty(name)) {
                    // With multi-language category images enabled the URL comes from
                    // HomeMenuHelper; otherwise it is the category's own URL or an empty string.
                    if (AppCoreUtils.isMultiLanguageCategoryImagesEnabled()) {
                        list.add(
                            MenuViewModel(
                                getCategoryId(category).toString(),
                                name,
                                HomeMenuHelper.getCategoryImageUrl(category),
                                getCategoryLocalImage(category)
                            )
                        )
                    } else {
                        list.add(
                            MenuViewModel(
                                getCategoryId(category).toString(),
                                name,
                                getCategoryImageUrl(category),
                                getCategoryLocalImage(category)
                            )
                        )
                    }
                }
            }
        }
        return list
    }

    private fun setMenuData() {
        // An order in progress takes priority over any restaurant already held.
        if (DataSourceHelper.getOrderModuleInteractor().isOrderInProgress) {
            fetchStoreInOrderInProgress()
        } else {
            val currentRestaurant = restaurant
            // Refetches store info when no day part is known yet or the cached store information
            // belongs to another store.
            if (currentRestaurant != null && (null == selectedDayPart || shouldCallInfoApi(currentRestaurant.id))) {
                getStoreInfo(currentRestaurant)
            } else if (null != selectedDayPart && null != fetchCachedStoreInfo()) {
                setViewModel()
            } else {
                // Nothing usable is known, so the restaurant is looked up by location.
                getStoresCurrentLocation()
            }
        }
    }

    private fun fetchCachedStoreInfo(): Restaurant? {
        return DataSourceHelper.getStoreHelper().restaurantInformation
    }

    private fun setViewModel() {
        dayPartReady = true
        getCategoriesForDayPart(selectedDayPart)
    }

    private fun fetchMenuData() {
        HomeMenuHelper.getMenuData(MenuDataResponseListener())
    }

    /**
     * True when there is no cached store information or its id differs from storeId, for example
     * cached 12 and storeId 15.
     */
    private fun shouldCallInfoApi(storeId: Long): Boolean {
        val restaurantInformation = DataSourceHelper.getStoreHelper().restaurantInformation
        return restaurantInformation == null || restaurantInformation.id != storeId
    }

    private fun fetchStoreInOrderInProgress() {
        val currentCart = DataSourceHelper.getOrderingManagerHelper().currentCart
        // With a cart the delivery day part is restored from cache, without one the pick-up day
        // part.
        val dayPartKey = if (currentCart != null) "SELECTED_DELIVERY_DAY_PART" else "SELECTED_PICK_UP_DAY_PART"
        selectedDayPart =
            DataSourceHelper.getLocalCacheManagerDataSource().getObject(dayPartKey, StoreMenuTypeCalendar::class.java)
        // Only a cart with a store id triggers a store lookup; otherwise the restored day part is
        // published directly.
        if (currentCart != null && !TextUtils.isEmpty(currentCart.storeId)) {
            getFullStoreInfo(currentCart.storeId!!.toInt())
        } else {
            setViewModel()
        }
    }

    private fun getCategoriesForDayPart(dayPart: StoreMenuTypeCalendar?) {
        // Both gates must be open; until then calls do nothing, which lets the menu and day-part
        // steps complete in any order.
        if (menuReady && dayPartReady) {
            val menuCategories = HomeMenuHelper.getMenuCategories(dayPart)
            view?.let { it.menus.value = processToHomeDashboardMenuData(menuCategories) }
        }
    }

    /**
     * Missing ids become 0.
     */
    private fun getCategoryId(category: Category): Int = category.id ?: 0

    private fun getCategoryImageUrl(category: Category): String = category.imageUrl ?: ""

    /**
     * The local image name is lowercased with the default locale, or empty when absent.
     */
    private fun getCategoryLocalImage(category: Category): String =
        category.localImage?.lowercase(Locale.getDefault()) ?: ""

    private fun getFullStoreInfo(storeId: Int) {
        // Fetches the store's day part only when cached store information does not already match
        // storeId; without network it publishes with the current day part.
        if (shouldCallInfoApi(storeId.toLong())) {
            if (AppCoreUtils.isNetworkAvailable()) {
                DataSourceHelper.getStoreHelper().fetchDayPartForRestaurant(storeId, object : McDListener<Restaurant> {
                    override fun onResponse(
                        dayPartStore: Restaurant?,
                        exception: McDException?,
                        telemetryData: PerfHttpErrorInfo?
                    ) {
                        // A null store ends the flow by publishing with the existing day part.
                        if (null == dayPartStore) {
                            setViewModel()
                            return
                        }
                        restaurant = dayPartStore
                        // Favourites are flagged for fetching only when the store helper had no
                        // current restaurant before this one is set.
                        if (null == DataSourceHelper.getStoreHelper().currentRestaurant) {
                            DataSourceHelper.getStoreHelper().setFetchFavourite(true)
                        }
                        DataSourceHelper.getStoreHelper().setRestaurant(dayPartStore)
                        handleStoreInfoResponse()
                    }
                })
            } else {
                setViewModel()
            }
        } else {
            // Cached information matches the store, so the day part is derived from it without a
            // network call; a null restaurant leaves the day part null.
            restaurant = DataSourceHelper.getStoreHelper().restaurantInformation
            selectedDayPart = if (restaurant != null) {
                DataSourceHelper.getOrderModuleInteractor().getCurrentMenuTypeCalendarItem(restaurant)
            } else {
                null
            }
            setViewModel()
        }
    }

    /**
     * All the nearest location related work here
     */
    fun getNearestRestaurantFromByLocation(
        latLng: Location?,
        storeType: Array<out String>?,
        distance: Double?,
        marginalDistance: Double?,
        pageSize: Int?
    ) {
        val observer = nearestRestaurantObserver()
        // Adding the observer before subscribing lets onStop dispose a lookup still running; the
        // lookup runs on the io scheduler and results arrive on the main thread.
        disposables.add(observer)
        DataSourceHelper.getRestaurantDataSourceInteractor()
            .getNearestRestaurants(latLng, storeType, distance, marginalDistance, pageSize)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    private fun getStoreInfo(restaurant: Restaurant) {
        val addressLine1 = restaurant.address.addressLine1
        val currentCart = DataSourceHelper.getOrderingManagerHelper().currentCart
        // Updates the order module's restaurant only when a cart exists and has no store, this is
        // a first-time order, or the cart's store differs from this restaurant.
        if (currentCart != null && (currentCart.storeId == null
                    || DataSourceHelper.getLocalCacheManagerDataSource().getBoolean("pref_first_time_ordering", false)
                    || restaurant.id.toString() != currentCart.storeId)
        ) {
            DataSourceHelper.getOrderModuleInteractor().setCurrentRestaurant(restaurant)
            // The order screen lists the SDK's restaurant catalog: the nearest restaurant's is loaded.
            DataSourceHelper.getOrderModuleInteractor().getNearestRestaurantCatalog(restaurant)
                ?.subscribeOn(Schedulers.io())?.subscribe({ }, { })
        }
        // Full store info is fetched only for a restaurant with an address line and a positive id;
        // otherwise the current day part is published.
        if (!AppCoreUtils.isEmpty(addressLine1) && restaurant.id > 0L) {
            getFullStoreInfo(restaurant.id.toInt())
        } else {
            setViewModel()
        }
    }

    fun getStoresCurrentLocation() {
        PerfConstant.PerformanceLog.log("getStoresCurrentLocation start")
        McdLocationManager.getLastKnownLocationLatLng(ApplicationContext.getAppContext()) { location ->
            onLocationReceived(location)
        }
    }

    private fun onLocationReceived(location: Location?) {
        if (location != null) {
            // Searches with no store types, the default radius divided by 1000, and the
            // repository's marginal distance and page size.
            getNearestRestaurantFromByLocation(
                location,
                arrayOf(),
                LocationHelper.defaultRadius / 1000.0,
                DataSourceHelper.getRestaurantDataSourceInteractor().getMarginalDistance(),
                GeofenceUtil.getPageSize()
            )
        } else {
            // With no last known location the menu is published with the current day part.
            setViewModel()
        }
    }

    private fun handleStoreInfoResponse() {
        // A day part already selected in the store helper wins over one computed from the
        // restaurant.
        selectedDayPart = if (DataSourceHelper.getStoreHelper().selectedRestaurantDayPart != null) {
            DataSourceHelper.getStoreHelper().selectedRestaurantDayPart
        } else {
            DataSourceHelper.getOrderModuleInteractor().getCurrentMenuTypeCalendarItem(restaurant)
        }

        DataSourceHelper.getStoreHelper().setSelectedDayPart(selectedDayPart)
        // The pick-up day part is written twice under the same key, once with -1L and once without
        // it.
        DataSourceHelper.getLocalCacheManagerDataSource().putObject(
            "SELECTED_PICK_UP_DAY_PART",
            selectedDayPart,
            -1L
        )
        DataSourceHelper.getLocalCacheManagerDataSource().putObject(
            "SELECTED_PICK_UP_DAY_PART",
            selectedDayPart
        )
        // The menu id is cached only when a day part was resolved.
        if (selectedDayPart != null) {
            DataSourceHelper.getLocalCacheManagerDataSource().putInt(
                "SELECTED_PICK_UP_MENU_ID",
                selectedDayPart!!.menuTypeID
            )
        }
        setViewModel()
        // restaurant is non-null here because the only caller assigns it just before; the
        // store-change check runs before the new STORE_ID is written.
        if (DataSourceHelper.getStoreHelper().isStoreChangeHappened(restaurant!!.id)) {
            DataSourceHelper.getCloudPushHelperInteractor().performSignIn(null)
        }
        DataSourceHelper.getLocalCacheManagerDataSource().putLong("STORE_ID", restaurant!!.id)
    }

    override fun onStop() {
        // Disposes pending nearest-restaurant observers; the CompositeDisposable stays usable for
        // later lookups.
        disposables.clear()
    }

    /**
     * Inner class so it can update the presenter's flags and call setMenuData.
     */
    inner class MenuDataResponseListener : McDListener<MenuData> {
        override fun onErrorResponse(
            menuDataResponse: MenuData?,
            exception: McDException?,
            telemetryData: PerfHttpErrorInfo?
        ) {
            // Publishes an empty list before tracking; the exception is dereferenced with !!, so a
            // null exception throws.
            sendEmptyData()
            PerfAnalyticsInteractor.getInstance().trackException(exception, exception!!.message)
        }

        override fun onResponse(
            menuDataResponse: MenuData?,
            exception: McDException?,
            telemetryData: PerfHttpErrorInfo?
        ) {
            // Marked ready even when the response has no menu section; the empty list below then
            // reaches the view directly.
            menuReady = true
            if (menuDataResponse != null && menuDataResponse.menuSection != null) {
                // Saves the fetch time and the whole response under MENU_CONFIG_JSON, the key
                // fetchData reads on later loads.
                AppCoreUtils.putStringInSharedPreference(
                    "MENU_RECENT_CACHED_TIMESTAMP",
                    System.currentTimeMillis().toString()
                )
                DataSourceHelper.getLocalCacheManagerDataSource().putObject("MENU_CONFIG_JSON", menuDataResponse)
                HomeMenuHelper.setMenuSection(menuDataResponse.menuSection)
                setMenuData()
            } else {
                sendEmptyData()
            }
        }

        private fun sendEmptyData() {
            // Bypasses the ready flags so the view always gets a result on failure.
            view?.let { it.menus.value = ArrayList() }
        }
    }
}
