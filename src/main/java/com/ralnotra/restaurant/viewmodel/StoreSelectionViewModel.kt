package com.ralnotra.restaurant.viewmodel

import android.location.Location
import android.location.LocationManager
import android.text.TextUtils

import androidx.annotation.DrawableRes
import androidx.core.util.Pair
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.android.gms.maps.model.LatLng
import com.google.gson.internal.LinkedTreeMap
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.core.util.EmptyChecker
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.model.FilterCategory
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.config.ServerConfig
import com.ralnotra.mcdcoreapp.listeners.LocationFetcher
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.ralnotra.restaurant.R
import com.ralnotra.restaurant.datasource.RestaurantDataSourceConnector
import com.ralnotra.restaurant.helpers.RestaurantAnalyticsHelper
import com.ralnotra.restaurant.listener.OnFilterDataChangeListener
import com.ralnotra.restaurant.model.FilterStore
import com.ralnotra.restaurant.model.FilteredResult
import com.ralnotra.restaurant.model.MutableFilterStore
import com.ralnotra.restaurant.model.NearByStoresWithLocation
import com.ralnotra.restaurant.model.RecentFavUnFavStore
import com.ralnotra.restaurant.model.RestaurantFilterModel
import com.ralnotra.restaurant.services.LocationFavouriteInteractor
import com.ralnotra.restaurant.services.LocationFavouriteInteractorImpl
import com.ralnotra.restaurant.util.RestaurantHelper
import com.ralnotra.restaurant.util.RestaurantStatusUtil
import com.ralnotra.restaurant.util.RestaurantTimeUtil
import com.ralnotra.restaurant.util.StoreHelper

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.Collections

/**
 * Acts as its own favourite-response callback (onResponse, onException) and filter listener
 * (onFilterChange); the getters are open, so a subclass can substitute its own holders.
 */
open class StoreSelectionViewModel : ViewModel(), LocationFavouriteInteractor.OnLocationFavouriteResponse, OnFilterDataChangeListener{
    private var mUserSelectedStore: MutableLiveData<RestaurantFilterModel>? = null
    private var mViewDetailsClickStore: MutableLiveData<RestaurantFilterModel>? = null
    private var mUserFocusedStore: MutableLiveData<RestaurantFilterModel>? = null
    private var mNearByStores: MutableLiveData<NearByStoresWithLocation>? = null
    private var mNearByListErrorMessage: MutableLiveData<String>? = null
    private var mOrderHereErrorMessage: MutableLiveData<String>? = null
    private var recentFavUnFavActionFailureStore: MutableLiveData<RecentFavUnFavStore>? = null
    private var mRecentFavUnFavStore: MutableLiveData<RecentFavUnFavStore>? = null
    private var mOrderHereDismissActivity: MutableLiveData<Pair<Boolean, Restaurant>>? = null
    private var mCurrentLocation: MutableLiveData<Location>? = null
    private var mShowToolbarBackButton: MutableLiveData<Boolean>? = null
    private var mShowBottomNavigation: MutableLiveData<Boolean>? = null
    private var mShowJumpingFries: MutableLiveData<Boolean>? = null
    private var locationFetcher: LocationFetcher? = null
    private var shouldApplyOpenNowFilter: MutableLiveData<Boolean>? = null
    /**
     * Set by setFavouriteList, then read and reset by callForFavoriteList, so each favourites
     * change is republished there at most once.
     */
    private var favListChanged: Boolean = false
    /**
     * Last nearby result that went through updateFavAndNearbyStores; updateNearbyList republishes
     * it when favourites arrive after the nearby list.
     */
    private var nearByStoresWithLocation: NearByStoresWithLocation? = null
    /**
     * Working favourites list; updateFavListData refills it in place and sortAndUpdateFavoriteList
     * reorders it by distance.
     */
    private var favouriteStores: MutableList<RestaurantFilterModel>? = null
    /**
     * Centre of the last radius fetch; onFilterChange reuses it when it rebuilds the nearby list.
     */
    private var lastLocation: Location? = null
    /**
     * Becomes true once favourites have been merged into a nearby list; while it is false,
     * updateFavListData calls updateNearbyList so a nearby list already on screen gets its
     * favourite marks.
     */
    private var favStoresMatched: Boolean = false
    private var mUserSearchedStores: MutableLiveData<List<RestaurantFilterModel>>? = null
    /**
     * Unfiltered favourites, kept so a filter change can re-filter from the full set instead of
     * from the already filtered favouriteStores.
     */
    private var pendingStoreList: MutableList<RestaurantFilterModel>? = null
    private var restaurantHelper: RestaurantHelper? = null
    /**
     * Unfiltered stores from the last fetch or search; the filters are always applied to a fresh
     * list built from it, so it keeps every store.
     */
    private var nearbyStores: MutableList<RestaurantFilterModel>? = null
    /**
     * Tells whether nearbyStores came from an address search; it is passed on when onFilterChange
     * rebuilds the list and it suppresses analytics for search results.
     */
    private var isSearchResult: Boolean = false
    /**
     * Created in initLocationStoreFetcher and disposed in onCleared; each fetch adds its observer
     * here so that clearing the view model cancels it.
     */
    lateinit var disposables: CompositeDisposable
    protected var mUserFavouriteStores: MutableLiveData<List<RestaurantFilterModel>>? = null
    private var participatingRestaurantSearch: MutableLiveData<Boolean>? = null
    /**
     * Filled lazily by extractMapFilters from server configuration; it maps the filter titles the
     * user picks to the facility types that restaurants list.
     */
    private val mFilterCategories: MutableList<FilterCategory> = ArrayList()
    private var mutableFilterStore: MutableFilterStore? = null
    /**
     * Last filter received through onFilterChange; while it is null no filtering happens.
     */
    private var filterStore: FilterStore? = null
    private var mApiErrorMessage: MutableLiveData<String>? = null
    /**
     * Last location reported by LocationObserver, used as the origin for favourite distances.
     */
    private var userLocation: Location? = null

    /**
     * Each holder getter creates its LiveData on first call and returns the same instance
     * afterwards. Code that reads mUserSearchedStores or mNearByListErrorMessage directly with !!
     * relies on getUserSearchedStores or getNearByListErrorMessage having been called first.
     */
    open fun getShowToolbarBackButton(): MutableLiveData<Boolean> {
        if (mShowToolbarBackButton == null) {
            mShowToolbarBackButton = MutableLiveData()
        }
        return mShowToolbarBackButton !!
    }

    /**
     * Also creates favouriteStores, so after this getter has run, the !! uses of that list in
     * updateFavListData and sortAndUpdateFavoriteList have a list to work on.
     */
    open fun getUserFavouriteStore(): MutableLiveData<List<RestaurantFilterModel>> {
        if (favouriteStores == null) {
            favouriteStores = ArrayList()
        }
        if (mUserFavouriteStores == null) {
            mUserFavouriteStores = MutableLiveData()
        }
        return mUserFavouriteStores !!
    }

    /**
     * Without an exception, filters the given list with the current filterStore and copies the
     * result into favouriteStores, which is sorted and, if not yet done, merged into the nearby
     * list. With an exception, favourites are reset to empty. Either way the current
     * favouriteStores is posted at the end.
     */
    fun refreshFavoriteList(storeFilterListData: List<RestaurantFilterModel>?, mcDException: McDException?) {
        if (favouriteStores == null) {
            favouriteStores = ArrayList()
        }

        if (mcDException == null) {

            // Without an active filter, getFilteredStore hands back the input itself, so a null
            // input gives a null list and the favourites are posted unchanged. With an active
            // filter the result list is never null, so even a null input arrives here as an empty
            // list.
            val filteredResult = getFilteredStore(storeFilterListData, filterStore)
            if (filteredResult.getFilteredList() !=
                    null) {
                updateFavListData(filteredResult.getFilteredList())
            }

        } else {


            // Any error code other than 40097 posts the load-failed string to getApiErrorMessage;
            // with 40097 the list is still emptied, but no message is posted.
            if ( mcDException.getErrorCode() != 40097){
                getApiErrorMessage().setValue(
                    ApplicationContext.getAppContext().getString(R.string.store_favourite_load_failed)
                )
            }

            favouriteStores = ArrayList()
        }
        getUserFavouriteStore().setValue(favouriteStores)
    }


    /**
     * Filtering runs only when the filter list is non-empty or a participating-restaurant search
     * is on; the categories are loaded first so that titles can be resolved. Otherwise the input
     * is returned unchanged with filterApplied false.
     */
    open fun getFilteredStore(
        filteredList: List<RestaurantFilterModel>?,
        filterStore: FilterStore?,
    ): FilteredResult {
        if (filterStore != null &&
            (!EmptyChecker.isEmpty(filterStore.getFilter())
                    || filterStore.isParticipatingRestaurantSearch())) {
            if (EmptyChecker.isEmpty(mFilterCategories)) {
                extractMapFilters()
            }
            return getFilteredStoreFromRestaurantList(filteredList, filterStore)
        } else {
            return FilteredResult(filteredList, false)
        }
    }

    /**
     * Resolves the selected titles to facility types and detects the "open now" title, then keeps
     * each store that passes isNeedToAddinFilterdList; in a participating search the store must
     * also pass checkAndAddStoreToFilterList. For example, with filters ["X", open-now],
     * hasOpenNow is true and only open stores offering X's facility type are kept.
     */
    fun getFilteredStoreFromRestaurantList(
        filteredList: List<RestaurantFilterModel>?,
        filterStore: FilterStore,
    ): FilteredResult {
        val facilities = getSelectedFilters(filterStore.getFilter())
        val mainList: MutableList<RestaurantFilterModel> = ArrayList()
        var result = FilteredResult(mainList, false)
        var hasOpenNow = false
        val filters: MutableList<String> = java.util.ArrayList()
        filters.addAll(filterStore.getFilter())
        if (filters.contains(ApplicationContext.getAppContext().getString(com.ralnotra.mcdcoreapp.R.string.store_locator_filter_opennow))) {
            filters.remove(ApplicationContext.getAppContext().getString(com.ralnotra.mcdcoreapp.R.string.store_locator_filter_opennow))
            hasOpenNow = true
        }
        // A null or empty input yields an empty list with filterApplied left false; filterApplied
        // becomes true only when at least one store was examined.
        if (AppCoreUtils.isNotEmpty(filteredList)) {
            for (filter in filteredList!!) {
                // For a participating search, a store that passes the facility check goes only
                // through the participating check; a store that fails it falls through to the
                // else-if, which runs the same check again and also rejects it.
                if (filterStore.isParticipatingRestaurantSearch() &&
                    isNeedToAddinFilterdList(filter, facilities, hasOpenNow)) {
                    checkAndAddStoreToFilterList(filterStore, result, filter)
                } else if (isNeedToAddinFilterdList(filter, facilities, hasOpenNow)) {
                    result.getFilteredList().add(filter)
                }
            }
            result.setFilterApplied(true)

        }

        return result
    }

    open fun getUserFocusedStore(): MutableLiveData<RestaurantFilterModel> {
        if (mUserFocusedStore == null) {
            mUserFocusedStore = MutableLiveData()
        }
        return mUserFocusedStore !!
    }



    /**
     * Wraps the stores and the location (as a LatLng, or null) into a new
     * NearByStoresWithLocation, runs filtering, favourite marking and analytics on it when there
     * are stores, and always posts the result to getNearByStores.
     */
    open fun refreshNearByList(
        filteredData: List<RestaurantFilterModel>?,
        location: Location?,
        isSearchResult: Boolean,
        isSendAnalytics: Boolean,
    ) {
        val latLng =
            if (location != null)
                LatLng(location.latitude, location.longitude)
            else
                null
        val nearByStoresWithLocation = NearByStoresWithLocation(
            latLng,
            filteredData
        )
        nearByStoresWithLocation.setIsSearchResult(isSearchResult)
        if (filteredData == null || filteredData.isEmpty()) {
            // With no stores, analytics is only sent for a non-search result when the caller asks
            // for it, and the count is taken from nearbyStores.
            if (!isSearchResult && isSendAnalytics) {
                sendAnalytics(
                    nearbyStores !!.size.toString(),nearbyStores !!.size)
            }
        } else {
            updateFavAndNearbyStores(
                nearByStoresWithLocation,
                isSearchResult,
                isSendAnalytics
            )
        }
        // An empty or null input is replaced by an empty list, so observers always get a list
        // object.
        if (AppCoreUtils.isEmpty(filteredData)) {
            nearByStoresWithLocation.setNearStoresFromLocation(ArrayList())
        }
        getNearByStores().setValue(nearByStoresWithLocation)
    }

    /**
     * Reposts favouriteStores only when setFavouriteList has flagged a change since the last call,
     * then clears the flag.
     */
    open fun callForFavoriteList(response: ArrayList<RestaurantFilterModel>
    ) {
        if (isFavListChanged()) {
            getUserFavouriteStore().setValue(favouriteStores)
            favListChanged = false
        }
    }

    /**
     * Writes the summary string and the count into the shared analytics helper instance; callers
     * pass the same store count in both forms.
     */
    fun sendAnalytics(displayStoresSummary: String,numResults:Int) {
        RestaurantAnalyticsHelper.getInstance().storesSummary = displayStoresSummary
        RestaurantAnalyticsHelper.getInstance().numberOfResults = numResults
    }

    /**
     * Returns a new observer bound to this view model on each call.
     */
    fun getLocationObserver(): McDObserver<Location> {
        return LocationObserver(this)
    }

    open fun getUserSearchedStores(): MutableLiveData<List<RestaurantFilterModel>> {
        if (mUserSearchedStores == null) {
            mUserSearchedStores = MutableLiveData()
        }
        return mUserSearchedStores !!
    }

    /**
     * Both lists are independent copies: updateFavListData clears favouriteStores before refilling
     * it from the filter result, and without an active filter that result is the input list
     * itself, so sharing one list would empty it.
     */
    open fun setFavouriteList(onlyFavoriteStores: List<RestaurantFilterModel>) {
        favListChanged = true
        favouriteStores = java.util.ArrayList(onlyFavoriteStores)
        pendingStoreList = java.util.ArrayList(onlyFavoriteStores)
        refreshFavoriteList(onlyFavoriteStores, null)
    }

    /**
     * Adds the store when its restaurant id, converted to Int, is among the participating ids, or
     * when the helper reports a nationwide deal for it.
     */
    fun checkAndAddStoreToFilterList(
        filterStore: FilterStore,
        result: FilteredResult,
        filter: RestaurantFilterModel,
    ) {
        if (filterStore.getParticipatingRestaurants().contains(filter.getRestaurant().getId().toInt())
            || isNationalWideDeal(filterStore.isNationalParticipating(), filter)) {
            result.getFilteredList().add(filter)
        }
    }

    open fun getNearByListErrorMessage(): MutableLiveData<String> {
        if (mNearByListErrorMessage == null) {
            mNearByListErrorMessage = MutableLiveData()
        }
        return mNearByListErrorMessage !!
    }

    open fun getUserSelectedStore(): MutableLiveData<RestaurantFilterModel> {
        if (mUserSelectedStore == null) {
            mUserSelectedStore = MutableLiveData()
        }
        return mUserSelectedStore !!
    }

    /**
     * Turns a search result's centre into a Location for refreshNearByList. Without a centre the
     * new Location keeps latitude and longitude 0.0 and is still passed on, so the posted wrapper
     * gets a LatLng of (0, 0). Analytics is not sent on this path.
     */
    open fun setSearchNearByStoreList(response: NearByStoresWithLocation) {
        val locationNew = Location(LocationManager.GPS_PROVIDER)
        if (response.getCenterLocation() != null) {
            locationNew.setLatitude(response.getCenterLocation().latitude)
            locationNew.longitude = response.getCenterLocation().longitude
        }
        nearbyStores = java.util.ArrayList(response.getNearStoresFromLocation())
        this.isSearchResult = response.isIsSearchResult()
        refreshNearByList(nearbyStores, locationNew, isSearchResult, false)
    }

    /**
     * Removes every store's favourite model; updateFavAndNearbyStores and updateNearbyList call
     * this for logged-out users so that no store shows as a favourite.
     */
    fun checkAndClearFavnames(nearByStores: NearByStoresWithLocation) {
        for (model in nearByStores.getNearStoresFromLocation()) {
            if (model.getRestaurantFavoriteModel() != null) {
                model.setRestaurantFavoriteModel(null)
            }
        }

    }

    open fun getNearByStores(): MutableLiveData<NearByStoresWithLocation> {
        if (mNearByStores == null) {
            mNearByStores = MutableLiveData()
        }
        return mNearByStores !!
    }

    open fun getViewDetailsClickStore(): MutableLiveData<RestaurantFilterModel> {
        if (mViewDetailsClickStore == null) {
            mViewDetailsClickStore = MutableLiveData()
        }
        return mViewDetailsClickStore !!
    }

    /**
     * A store counts as open unless its status text is empty or matches, ignoring case, one of the
     * two closed-status strings; any other status text counts as open.
     */
    fun showFilterOnOpenNow(model: Restaurant?): Boolean {
        val restaurantStatusString = RestaurantStatusUtil.getRestaurantStatusForMultipleStoreSelectionScreen(
            model)
        return (!(TextUtils.isEmpty(restaurantStatusString)
                || restaurantStatusString.equals(ApplicationContext.getAppContext().getString(com.ralnotra.mcdcoreapp.R.string.store_status_currently_closed), true)
                || restaurantStatusString.equals(ApplicationContext.getAppContext().getString(com.ralnotra.mcdcoreapp.R.string.store_status_closed), true)))
    }

    /**
     * Reads the filter definitions from server configuration; for each entry, "value" gives the
     * title string and the facility type, and "medium_icon" gives the drawable. Entries that
     * shouldHideRewardsFilter flags are skipped. It appends to mFilterCategories, and
     * getFilteredStore only calls it while the list is empty; a missing configuration value adds
     * nothing.
     */
    fun extractMapFilters() {
        val filterDatas = ServerConfig
            .getSharedInstance()
            .getValueForKey("user_interface.restaurant_finder.filters") as List<LinkedTreeMap<String, Any>>?
        var filterTitle: String?
        var filterDrawable: Int
        var filterType: String?
        if (filterDatas != null) {
            for (iconLocation in filterDatas) {
                filterTitle =
                    AppCoreUtils.getResourcesString(ApplicationContext.getAppContext(), iconLocation["value"] as String?)
                filterDrawable = AppCoreUtils.getResourcesDrawableId(
                    ApplicationContext.getAppContext(),
                    iconLocation["medium_icon"] as String?
                )
                filterType =
                    RestaurantTimeUtil.getRestaurantFacility(iconLocation["value"] as String?)
                if (RestaurantHelper.shouldHideRewardsFilter(iconLocation)) {
                    continue
                }
                mFilterCategories.add(getFilterCategory(filterTitle, filterDrawable, filterType))
            }
        }
    }

    open fun getOrderHereDismissActivity(): MutableLiveData<Pair<Boolean, Restaurant>> {
        if (mOrderHereDismissActivity == null) {
            mOrderHereDismissActivity = MutableLiveData()
        }
        return mOrderHereDismissActivity !!
    }

    /**
     * Must run before any fetch. The location fetcher and helper are replaced on each call, but
     * the disposables container is created only once, so earlier subscriptions stay tracked.
     */
    open fun initLocationStoreFetcher() {
        locationFetcher = DataSourceHelper.getRestaurantFactory().getLocationFetcher()
        restaurantHelper = RestaurantHelper()
        if (!::disposables.isInitialized) {
            disposables = CompositeDisposable()
        }
    }

    /**
     * The guard covers a view model whose initLocationStoreFetcher never ran, in which case the
     * lateinit container does not exist.
     */
    override fun onCleared() {
        if (::disposables.isInitialized) {
            disposables.dispose()
        }
        super.onCleared()
    }

    /**
     * Writes into each favourite the straight-line distance in metres from userLocation (via
     * Location.distanceTo), then sorts nearest first and returns true. For example, favourites at
     * 1200 m and 300 m end up as [300, 1200]. Without a location, every distance is set to 0.0 and
     * it returns false; with a location but no favourites, nothing changes and it returns false.
     */
    fun sortAndUpdateFavoriteList(): Boolean {
        if (userLocation != null
            && AppCoreUtils.isNotEmpty(favouriteStores)
        ) {
            val sourceLocation =Location("")
            sourceLocation.latitude = userLocation !!.getLatitude()
            sourceLocation.longitude = userLocation !!.getLongitude()
            for (model in favouriteStores !!) {
                val endLocation = Location("")
                endLocation.latitude = model.getRestaurant().getLocation().getLatitude()
                endLocation.longitude = model.getRestaurant().getLocation().getLongitude()
                val distance = sourceLocation.distanceTo(endLocation)
                model.getRestaurant().setDistance(distance.toDouble())
            }
            favouriteStores = sortFavoriteList(favouriteStores !!)
            return true
        } else {
            if (userLocation == null) {
                for (model in favouriteStores !!) {
                    if (model.getRestaurant() !=
                            null) {
                        model.getRestaurant().setDistance(0.0)
                    }
                }
                return false
            }
            return false
        }
    }

    /**
     * Subscribes on the IO scheduler and delivers on the main thread; doFinally stops location
     * updates when the stream ends or is disposed, and adding the observer to disposables lets
     * onCleared cancel it.
     */
    open fun fetchCurrentLocation() {
        val subscriber = getLocationObserver()
        locationFetcher !!
            .fetchLocation(ApplicationContext.getAppContext())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { locationFetcher !!.stopLocationUpdates() }
            .subscribe(subscriber)
        disposables.add(subscriber)
    }

    open fun getOrderHereErrorMessage(): MutableLiveData<String> {
        if (mOrderHereErrorMessage == null) {
            mOrderHereErrorMessage = MutableLiveData()
        }
        return mOrderHereErrorMessage !!
    }

    fun isFavListChanged(): Boolean {
        return favListChanged
    }

    /**
     * Uses a new interactor on each call; the result reaches setFavouriteList on success and
     * refreshFavoriteList with the exception on failure, both through FavouriteResponseObserver.
     */
    open fun fetchFavouriteStoreForCurrentUser() {
        val locationFavouriteInteractor = LocationFavouriteInteractorImpl()
        locationFavouriteInteractor.fetchFavouriteRestaurants(FavouriteResponseObserver(this))
    }

    open fun getParticipatingRestaurantSearch(): MutableLiveData<Boolean> {
        if (participatingRestaurantSearch == null) {
            participatingRestaurantSearch = MutableLiveData()
        }
        return participatingRestaurantSearch !!
    }

    /**
     * Sorts the given list in place by ascending distance and returns the same list object;
     * Collections.sort is stable, so stores at equal distance keep their relative order.
     */
    fun sortFavoriteList(favouriteStores: MutableList<RestaurantFilterModel>): MutableList<RestaurantFilterModel> {
        java.util.Collections.sort(favouriteStores) { left, right -> left.getRestaurant().getDistance().compareTo(right.getRestaurant().getDistance()) }
        return favouriteStores
    }

    open fun isNationalWideDeal(isNationalWideOn: Boolean, model: RestaurantFilterModel): Boolean {
        return restaurantHelper !!
            .isNationalWideDeal(isNationalWideOn, model.getRestaurant())
    }

    /**
     * Records the location for later re-filtering and sets getShowJumpingfries to true until the
     * helper's callback answers. On failure an empty nearby list is posted and the error is
     * handled using the exception's own code. On success the unfiltered stores are kept in
     * nearbyStores and published with analytics.
     */
    open fun fetchStoresNearLatLongWithinCustomRadius(
        location: Location,
        radiusInKm: Double,
        filters: List<String>,
    ) {

        this.lastLocation = location
        getShowJumpingfries().value = true
        restaurantHelper !!.getStoresNearLatLongWithinCustomRadius(
            location,
            radiusInKm,
            { stores, mcdException, errorCode ->
                getShowJumpingfries().setValue(false)
                if (mcdException != null) {
                    noNearbyRestaurantFound()
                    geoCodeErrorHandler(mcdException, mcdException.getErrorCode())
                } else {
                val filteredData =
                    RestaurantHelper.convertToRestaurantFilterModelList(stores)
                nearbyStores = ArrayList(filteredData)
                this.isSearchResult = false
                refreshNearByList(
                    nearbyStores,
                    location,
                    false,
                    true
                )
                }
            },
            filters
        )
    }

    /**
     * With a filter set, replaces the wrapper's stores with the filtered ones, records whether a
     * filter was applied and counts the filtered stores for analytics. Without one, analytics
     * counts nearbyStores. The wrapper is then kept for updateNearbyList and receives favourite
     * marks.
     */
    fun updateFavAndNearbyStores(
        nearByStores: NearByStoresWithLocation,
        isSearchResult: Boolean,
        isSendAnalytics: Boolean,
    ) {
        if (filterStore != null) {
            val result = getFilteredStore(nearByStores.getNearStoresFromLocation(),
                filterStore)
            nearByStores.setmIsFilterApplied(result.isFilterApplied())
            nearByStores.setNearStoresFromLocation(result.getFilteredList())
            if (!isSearchResult && isSendAnalytics) {
                sendAnalytics(
                    result.getFilteredList().size.toString(),result.getFilteredList().size)
            }
        } else if (!isSearchResult && isSendAnalytics) {
            sendAnalytics(
                nearbyStores !!.size.toString(),nearbyStores !!.size)
        }
        nearByStoresWithLocation = nearByStores
        // Marking favourites here sets favStoresMatched, so favourites that arrive later only
        // refresh their own list and do not republish this one.
        if (EmptyChecker.isNotEmpty(favouriteStores)) {
            favStoresMatched = true
            StoreHelper.compareAndUpdateFavriteStoresInList(
                nearByStoresWithLocation !!.getNearStoresFromLocation(),
                favouriteStores
            )
        }
        // Clearing runs after marking, so a logged-out user's list ends with no favourite models
        // even when favouriteStores is not empty.
        if (EmptyChecker.isNotEmpty(nearByStores.getNearStoresFromLocation())
            && !DataSourceHelper.getAccountProfileInteractor().isUserLoggedIn) {
            checkAndClearFavnames(nearByStores)
        }
    }

    open fun getRecentFavUnFavActionFailureStore(): MutableLiveData<RecentFavUnFavStore> {
        if (recentFavUnFavActionFailureStore == null) {
            recentFavUnFavActionFailureStore = MutableLiveData()
        }
        return recentFavUnFavActionFailureStore !!
    }

    /**
     * A store passes when it has a restaurant with a non-null facilities list that contains every
     * selected type; an empty selection passes any such store, but a store with null facilities
     * never passes. With "open now" selected, showFilterOnOpenNow must also accept it.
     */
    fun isNeedToAddinFilterdList(
        filter: RestaurantFilterModel,
        facilities: List<String>,
        hasOpenNow: Boolean,
    ): Boolean {
        val containsAll = (isRestaurantFacilityAvailable(filter)
                && filter.getRestaurant().getFacilities()
                    .containsAll(facilities))

        return if (hasOpenNow) {
            containsAll && showFilterOnOpenNow(filter.getRestaurant())
        } else {
            containsAll
        }

    }

    /**
     * Searches with the helper's default radius and threshold; RestaurantListObserver keeps the
     * location, so the published wrapper is centred on it.
     */
    open fun fetchStoresNearLatLongWithinRadius(
        location: Location,
        filters: List<String>,
    ) {
        lastLocation = location
        getShowJumpingfries().value = true
        getRestaurants(location, RestaurantListObserver(this, location))
    }

    /**
     * Refills favouriteStores in place and re-sorts it; it requires favouriteStores to exist. Only
     * while favourites have not yet been merged into a nearby list does it merge them now.
     */
    fun updateFavListData(filteredData: List<RestaurantFilterModel>) {
        favouriteStores !!.clear()
        favouriteStores !!.addAll(filteredData)
        sortAndUpdateFavoriteList()
        if (!favStoresMatched) {
            updateNearbyList()
        }

    }

    open fun getRecentFavUnFavStore(): MutableLiveData<RecentFavUnFavStore> {
        if (mRecentFavUnFavStore == null) {
            mRecentFavUnFavStore = MutableLiveData()
        }
        return mRecentFavUnFavStore !!
    }

    /**
     * True only when the model, its restaurant and that restaurant's facilities list are all
     * present.
     */
    fun isRestaurantFacilityAvailable(filter: RestaurantFilterModel?): Boolean {
        return (filter != null) && (filter.getRestaurant() != null) &&
                (filter.getRestaurant().getFacilities() != null)
    }

    /**
     * Codes -16006 and -10037 are only recorded, with no UI change. For any other code, -16001
     * takes its message from the data-source connector and the rest use the generic no-restaurants
     * string; searched and nearby stores are emptied and the message is posted. The error is
     * recorded unless the code is -17001. Requires getUserSearchedStores to have been called
     * first.
     */
    fun geoCodeErrorHandler(exception: McDException, errorCode: Int) {
        val message: String?
        if (errorCode == -16006
                ||
            errorCode == -10037) {
            PerfAnalyticsInteractor.getInstance().recordError(exception, null)
        } else {

            message = if (errorCode == -16001) {
                RestaurantDataSourceConnector.getInstance().getErrorMessage(exception)
            } else {
                ApplicationContext.getAppContext()
                    .getString(R.string.error_no_restaurants_store_search)
            }
            mUserSearchedStores !!.value = emptyList()
            noNearbyRestaurantFound()
            getNearByListErrorMessage().value = message


            if ( errorCode != -17001)
            PerfAnalyticsInteractor.getInstance().recordError(exception, message)
        }
    }

    /**
     * Republishes the kept nearby wrapper after merging the current favourites into it; it does
     * nothing when there is no wrapper or its list is empty, and sets favStoresMatched only when
     * it does publish.
     */
    fun updateNearbyList() {
        nearByStoresWithLocation?.let {
            if (AppCoreUtils.isNotEmpty(nearByStoresWithLocation !!.getNearStoresFromLocation())) {
                if (AppCoreUtils.isNotEmpty(favouriteStores)) {
                    StoreHelper.compareAndUpdateFavriteStoresInList(
                        nearByStoresWithLocation !!.getNearStoresFromLocation(),
                        favouriteStores
                    )
                }
                if (AppCoreUtils.isNotEmpty(nearByStoresWithLocation !!.getNearStoresFromLocation())
                    && !DataSourceHelper.getAccountProfileInteractor().isUserLoggedIn) {
                    checkAndClearFavnames(nearByStoresWithLocation !!)
                }

                favStoresMatched = true
                getNearByStores().setValue(nearByStoresWithLocation)
            }

        }

    }

    /**
     * Queries the nearest restaurants with an empty array, the helper's default radius and
     * threshold, and a fixed 25, delivering on the main thread; the observer is tracked in
     * disposables.
     */
    fun getRestaurants(
        location: Location,
        subscriber: McDObserver<List<Restaurant>>,
    ) {

        RestaurantDataSourceConnector.getInstance()
            .getNearestRestaurants(
                location,
                arrayOf(),
                restaurantHelper !!.getDefaultRadiusInKm(),
                restaurantHelper !!.getThreasholdDistance(),
                25
            )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(subscriber)
        disposables.add(subscriber)
    }

    open fun getAccessibilityStringForMapIcon(restaurant: Restaurant?): String {
        var accessibilityString = ""
        if (restaurant != null && restaurant.getAddress() != null) {
            val addrLine1 = restaurant.getAddress().getAddressLine1()
            val snippet = RestaurantHelper.getSnippet(restaurant, false)
            accessibilityString = addrLine1 + snippet
        }

        return accessibilityString
    }

    /**
     * Appends the configured search criterion to the user's keyword after a comma, for example
     * "Main St" with "US" becomes "Main St,US"; without a configured value the keyword is sent
     * alone. Results go to SearchObserver.
     */
    open fun getSearchedStoreList(searchKeyword: String, filters: ArrayList<String>) {
        var modifiedKeyword = AppConfigurationManager
            .getInstance()
            .getValueForKey("user_interface_build.restaurant.search_criteria") as String?
        val userKeyword = AppCoreUtils.getTrimmedText(searchKeyword)
        modifiedKeyword = if (!AppCoreUtils.isEmpty(modifiedKeyword)) {
            "$userKeyword,$modifiedKeyword"
        } else {
            userKeyword
        }
        val subscriber = SearchObserver(this)
        RestaurantDataSourceConnector.getInstance()
            .getRestaurantsByAddress(
                modifiedKeyword,
                arrayOf(),
                restaurantHelper !!.getDefaultRadiusInKm(),
                restaurantHelper !!.getThreasholdDistance(),
                25
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(subscriber)
        disposables.add(subscriber)
    }

    open fun getApiErrorMessage(): MutableLiveData<String> {
        if (mApiErrorMessage == null) {
            mApiErrorMessage = MutableLiveData()
        }
        return mApiErrorMessage !!
    }

    /**
     * Re-filters the unfiltered nearby stores without analytics, then the favourites from
     * pendingStoreList. lastLocation is only set by the two radius fetches, so after an address
     * search the rebuilt wrapper carries the last radius-fetch location.
     */
    override fun onFilterChange(filterStore: FilterStore) {
        this.filterStore = filterStore
        if (AppCoreUtils.isNotEmpty(nearbyStores)) {
            refreshNearByList(
                nearbyStores,
                lastLocation,
                isSearchResult,
                false
            )
        }
       refreshFavoriteList(pendingStoreList, null)

    }

    /**
     * Maps the selected titles to facility types, dropping titles that have no category or an
     * empty type; for example ["A", "B"], where only A has type "T", gives ["T"].
     */
    fun getSelectedFilters(filters: List<String>): List<String> {
        val selectedFilters = java.util.ArrayList<String>()
        for (currentOption in filters) {
            val category = getFilterCategoryFromTitle(currentOption)
            if (category != null && AppCoreUtils.isNotEmpty(category.getFilterType())) {
                selectedFilters.add(category.getFilterType())
            }
        }
        return selectedFilters
    }

    open fun getCurrentLocation(): MutableLiveData<Location> {
        if (mCurrentLocation == null) {
            mCurrentLocation = MutableLiveData()
        }
        return mCurrentLocation !!
    }

    open fun getShouldApplyOpenNowFilter(): MutableLiveData<Boolean> {
        if (shouldApplyOpenNowFilter == null) {
            shouldApplyOpenNowFilter = MutableLiveData()
        }
        return shouldApplyOpenNowFilter !!
    }

    /**
     * Posts a fresh wrapper with an empty list and no location, replacing whatever nearby result
     * observers held.
     */
    fun noNearbyRestaurantFound() {
        val nearByStoresWithLocation = NearByStoresWithLocation()
        nearByStoresWithLocation.setNearStoresFromLocation(Collections.emptyList())
        getNearByStores().setValue(nearByStoresWithLocation)
    }



    /**
     * Creates a single filter store, constructed with this view model as its
     * OnFilterDataChangeListener, and returns it on every call.
     */
    open fun getFilter(): MutableFilterStore {
        if (mutableFilterStore == null) {
            mutableFilterStore = MutableFilterStore(this)
        }
        return mutableFilterStore !!
    }

    /**
     * Each category starts unchecked, with an empty second constructor argument and the resolved
     * drawable.
     */
    open fun getFilterCategory(
        title: String,
        @DrawableRes drawable: Int,
        filterType: String,
    ): FilterCategory {
        val filterCategory = FilterCategory(title, "", filterType)
        filterCategory.setChecked(false)
        filterCategory.setDrawable(drawable)
        return filterCategory
    }

    open fun getShowBottomNavigation(): MutableLiveData<Boolean> {
        if (mShowBottomNavigation == null) {
            mShowBottomNavigation = MutableLiveData()
        }
        return mShowBottomNavigation !!
    }


    /**
     * Returns the first category whose title matches exactly and case-sensitively, or null,
     * including when the categories have not been loaded.
     */
    fun getFilterCategoryFromTitle(filter: String): FilterCategory? {
        for (category in mFilterCategories) {
            if (category.getTitle().equals(filter)) {
                return category
            }
        }
        return null
    }
    open fun getShowJumpingfries(): MutableLiveData<Boolean> {
        if (mShowJumpingFries == null) {
            mShowJumpingFries = MutableLiveData()
        }
        return mShowJumpingFries !!
    }

    override fun onResponse(storeFilterListData: MutableList<out RestaurantFilterModel>?) {
        // This callback and setFavouriteList fill pendingStoreList. onFilterChange re-runs the favourite filter
        // on it. If it is still null there, refreshFavoriteList leaves the favourites as they are
        // and posts them again.
        pendingStoreList = storeFilterListData?.let { java.util.ArrayList(it) }
            // The original list is filtered right away, while the copy stays in pendingStoreList
            // for later filter changes.
            refreshFavoriteList(storeFilterListData, null)

    }

    /**
     * Only records the error; favourites and UI holders keep their current values.
     */
    override fun onException(exception: McDException, message: String) {
        PerfAnalyticsInteractor.getInstance().recordError(exception, message)
    }


     /**
      * Search results go to mUserSearchedStores rather than to the nearby holder, while
      * nearbyStores and isSearchResult are updated so that a later filter change re-filters the
      * search results. An empty result posts an empty list and the no-results message; both
      * holders must already exist.
      */
     class SearchObserver(val viewModel: StoreSelectionViewModel): McDObserver<List<Restaurant>>() {
        override fun onSuccess(storeList: List<Restaurant>) {
            viewModel.getShowJumpingfries().setValue(false)
            if (!EmptyChecker.isEmpty(storeList)) {
                val filterList = RestaurantHelper
                    .convertToRestaurantFilterModelList(
                        storeList
                    )
                viewModel.nearbyStores = java.util.ArrayList(filterList)
                viewModel.isSearchResult = true
                viewModel.mUserSearchedStores !!.value = filterList
            } else {
                viewModel.mUserSearchedStores !!
                    .setValue(Collections.emptyList())
                viewModel.mNearByListErrorMessage !!.value =
                    ApplicationContext.getAppContext().getString(
                        R.string.mdss_no_results_error
                    )
            }
        }

        override fun onError(mcDException: McDException) {
            viewModel.geoCodeErrorHandler(mcDException, mcDException.getErrorCode())
        }
    }
     /**
      * Keeps the fetch location so that a successful result is published centred on it; an empty
      * result posts an empty nearby list together with the no-results message.
      */
     class RestaurantListObserver(val viewModel: StoreSelectionViewModel, val location: Location): McDObserver<List<Restaurant>>() {
        override fun onSuccess(storeList: List<Restaurant>) {
            viewModel.getShowJumpingfries().setValue(false)
            if (!EmptyChecker.isEmpty(storeList)) {
                val filteredData =
                    RestaurantHelper.convertToRestaurantFilterModelList(storeList)
                viewModel.nearbyStores = java.util.ArrayList(filteredData)
                viewModel.isSearchResult = false
                viewModel.refreshNearByList(
                    viewModel.nearbyStores,
                    location,
                    false,
                    true
                )
            } else {
                viewModel.noNearbyRestaurantFound()
                val errorMessage: String? =
                    ApplicationContext.getAppContext().getString(R.string.mdss_no_results_error)
                viewModel.getNearByListErrorMessage().value = errorMessage
            }
        }

        /**
         * Sets getShowJumpingfries to false and posts an empty nearby list before delegating to
         * geoCodeErrorHandler, which for most codes posts an empty list again along with its
         * message.
         */
        override fun onError(mcDException: McDException) {
            viewModel.getShowJumpingfries().setValue(false)
            viewModel.noNearbyRestaurantFound()
            viewModel.geoCodeErrorHandler(mcDException, mcDException.getErrorCode())
        }
    }
     /**
      * Keeps only the restaurants flagged as favourites; an empty selection still goes through
      * setFavouriteList and marks the list as changed.
      */
     class FavouriteResponseObserver(val viewModel: StoreSelectionViewModel): McDObserver<Array<Restaurant>>() {
         override fun onSuccess(restaurants: Array<Restaurant>) {
             val favoriteDisplayStores = ArrayList<Restaurant>()
             for (store in restaurants) {
                 if (store.isFavorite) {
                     favoriteDisplayStores.add(store)
                 }
             }
             viewModel.setFavouriteList(
                 RestaurantHelper.convertToRestaurantFilterModelListForFav(
                     favoriteDisplayStores
                 ))
         }

         override fun onError(mcDException: McDException) {
             // Routes the failure through refreshFavoriteList, which empties the favourites and
             // posts them, with an error message unless the code is 40097.
             viewModel.refreshFavoriteList(null, mcDException)
         }
    }

     /**
      * Stores the reported location even when it is null; that value becomes the origin for later
      * favourite sorting.
      */
     class LocationObserver(val viewModel: StoreSelectionViewModel) : McDObserver<Location>() {

        override fun onSuccess(location: Location?) {
            viewModel.userLocation = location
            if (location != null) {
                // favourites are re-sorted by distance to the new location
                if (viewModel.sortAndUpdateFavoriteList()) {
                    viewModel.getUserFavouriteStore().setValue(viewModel.favouriteStores)
                }
                // The location is published after the favourites are re-sorted, so observers of
                // the current location see favourites already ordered for it.
                viewModel.getCurrentLocation().setValue(location);
            } else {
                viewModel.noNearbyRestaurantFound()
            }
            // Every outcome, on success or on error, posts null to getShouldApplyOpenNowFilter.
            viewModel.getShouldApplyOpenNowFilter().setValue(null);
        }


        /**
         * Records the error with the generic no-restaurants message, posts that message and shows
         * an empty nearby list.
         */
        override fun onError(mcDException: McDException?) {
            val message: String? =
                ApplicationContext.getAppContext().getString(R.string.error_no_restaurants_store_search)
            PerfAnalyticsInteractor.getInstance().recordError(mcDException, message)
            viewModel.getNearByListErrorMessage().value = message
            viewModel.getShouldApplyOpenNowFilter().setValue(null);
            viewModel.noNearbyRestaurantFound()
        }
    }

}
