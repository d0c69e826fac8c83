package com.ralnotra.restaurant.activity

import android.location.Location
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ListView
import com.google.gson.internal.LinkedTreeMap
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.androidsdk.core.network.model.HashMapResponse
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.model.FilterCategory
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtilsExtended
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtilsExtended
import com.ralnotra.mcdcoreapp.config.ServerConfig
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.mcduikit.widget.util.AlertType
import com.ralnotra.restaurant.R
import com.ralnotra.restaurant.datasource.RestaurantDataSourceConnector
import com.ralnotra.restaurant.fragment.StoreMapFragment
import com.ralnotra.restaurant.listener.RestaurantListener
import com.ralnotra.restaurant.util.RestaurantHelper
import com.ralnotra.restaurant.util.RestaurantTimeUtil
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The restaurant search screen: the map and list of restaurants with their search and filters, as
 * RestaurantSearchExtendedActivity builds them. Its simple name is the one the map's page view is
 * sent for.
 *
 * The map asks it for the stores around the device's location once its view is ready; a place
 * typed into the search field (the keyboard's search action or the search icon) asks the
 * restaurant manager for the stores near that place. The configured filters in the page's filter
 * list and the text of the search field then pick which of the found stores show (updateDlaSearch).
 */
open class RestaurantSearchActivity : RestaurantSearchExtendedActivity(), StoreMapFragment.RestaurantMapInterface,
    RestaurantListener {

    /** The place the shown stores were found near; the field holding it filters no store by name. */
    private var searchedPlace: String? = null

    /**
     * The views, the helpers (the presenter among them) and the filter button come first, then the
     * list and map fragments.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        initHelperObjects()
        setFilterListeners()
        addFragments()
    }

    override fun getNavigationActivity(): String = "RESTAURANT_SEARCH"

    /**
     * The search field searches on the keyboard's search (or enter) key and on the search icon;
     * the page's filter list shows the configured filters.
     */
    override fun initViews() {
        super.initViews()
        mSearchEditText?.setOnEditorActionListener { _, actionId, event ->
            val search = actionId == EditorInfo.IME_ACTION_SEARCH
                || (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP)
            if (search) {
                searchStores()
            }
            search
        }
        storeSearchImage.setOnClickListener { searchStores() }
        initFilterList()
    }

    /**
     * The restaurant finder's configured filters (those a market shows), as the store selection
     * reads them, one checkable row each; a tap checks or unchecks it and filters the stores again.
     */
    private fun initFilterList() {
        @Suppress("UNCHECKED_CAST")
        val filters = ServerConfig.getSharedInstance()
            .getValueForKey("user_interface.restaurant_finder.filters") as List<LinkedTreeMap<String, Any>>?
        filterCategories.clear()
        filters?.filterNot { RestaurantHelper.shouldHideRewardsFilter(it) }?.forEach {
            filterCategories.add(getFilterCategory(
                AppCoreUtils.getResourcesString(ApplicationContext.getAppContext(), it["value"] as String?),
                AppCoreUtils.getResourcesDrawableId(ApplicationContext.getAppContext(), it["medium_icon"] as String?),
                RestaurantTimeUtil.getRestaurantFacility(it["value"] as String?)))
        }
        filterListView.choiceMode = ListView.CHOICE_MODE_MULTIPLE
        filterListView.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_multiple_choice,
            filterCategories.map { it.title })
        filterListView.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
            filterCategories[position].setChecked(filterListView.isItemChecked(position))
            updateChip(filterCategories[position])
            updateDlaSearch()
        }
    }

    /**
     * A checked filter shows as a chip after the chips row's label, an unchecked one loses it; the
     * row's layout transition animates the chip in or out and then shows or hides the row
     * (refreshChipView).
     */
    private fun updateChip(category: FilterCategory) {
        val chip = chipsContentHolder.findViewWithTag<View>(category)
        if (category.isChecked && chip == null) {
            chipsContentHolder.addView(McDTextView(this).apply {
                tag = category
                text = category.title
                val padding = (8 * resources.displayMetrics.density).toInt() // as the row's label
                setPadding(padding, padding, padding, padding)
            })
        } else if (!category.isChecked && chip != null) {
            chipsContentHolder.removeView(chip)
        }
    }

    /** The field's text filters the stores by name or street, unless it is the place they were found near. */
    override fun getSearchTerms(): String? {
        val terms = super.getSearchTerms()
        return if (terms != null && terms.trim() == searchedPlace) null else terms
    }

    /**
     * Asks the restaurant manager for the stores near the place typed into the search field; the
     * map centers on the nearest. When no place is found the field's text filters the stores
     * already shown.
     */
    open fun searchStores() {
        val place = super.getSearchTerms()?.trim()
        if (place.isNullOrEmpty()) {
            return
        }
        AppCoreUtilsExtended.hideKeyboard(this)
        closeFilterFast()
        val helper = restaurantHelper ?: RestaurantHelper()
        loadStores(RestaurantDataSourceConnector.getInstance().getRestaurantsByAddress(place, arrayOf(),
            helper.getDefaultRadiusInKm(), helper.getThreasholdDistance(), 25), place, true, null)
    }

    /**
     * The stores around the device's location (the map asks for them once it is ready).
     */
    override fun getAllStoresInCurrentLocation(isLocatorClick: Boolean) {
        val fetcher = locationFetcher ?: return
        val helper = restaurantHelper ?: RestaurantHelper()
        fetcher.fetchLocation(ApplicationContext.getAppContext())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { fetcher.stopLocationUpdates() }
            .subscribe(object : McDObserver<Location>() {
                override fun onResponse(response: Location) {
                    loadStores(RestaurantDataSourceConnector.getInstance().getNearestRestaurants(response, arrayOf(),
                        helper.getDefaultRadiusInKm(), helper.getThreasholdDistance(), 25), null, isLocatorClick, response)
                }

                override fun onError(exception: McDException) {
                    AppDialogUtilsExtended.stopAllActivityIndicators()
                }
            }.also { disposables?.add(it) })
    }

    override fun setStoresInCurrentLocation(isFromMenuCountryInfo: Boolean) {
        AppDialogUtilsExtended.startActivityIndicator(this, getString(R.string.fetching_stores))
        getAllStoresInCurrentLocation(false)
    }

    /** Once the map is ready, the toolbar's icon switches between the map and the list. */
    override fun onMapLoaded() {
        setToolBarRightIconForRestaurants()
        setToolBarRightIconClickListener({ toggleListAndMap() }, false)
    }

    override fun launchHomeScreen() {
        launchHomeScreenActivity()
    }

    /**
     * Shows the list in place of the map or the map in place of the list; the toolbar's icon then
     * offers the other one.
     */
    open fun toggleListAndMap() {
        val showList = listFragment.isHidden
        val transaction = supportFragmentManager.beginTransaction()
        if (showList) {
            transaction.show(listFragment).hide(mapFragment)
        } else {
            transaction.show(mapFragment).hide(listFragment)
        }
        transaction.commitNow()
        selectedViewType = if (showList) "List" else "Map"
        setToolBarRightIconForRestaurants()
    }

    /**
     * The stores a request answers become the screen's stores (filtered as chosen); none found
     * near a searched place says so.
     */
    private fun loadStores(request: Single<List<Restaurant>>, place: String?, isLocatorClick: Boolean, location: Location?) {
        AppDialogUtilsExtended.startActivityIndicator(this, getString(R.string.fetching_stores))
        request.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : McDObserver<List<Restaurant>>() {
                override fun onResponse(response: List<Restaurant>) {
                    if (place != null && response.isEmpty()) {
                        searchedPlace = null
                        updateDlaSearch()
                        showErrorNotification(getString(R.string.error_no_restaurants_store_search), false, true, AlertType.WARNING)
                        return
                    }
                    searchedPlace = place
                    filterModels = convertToFilterStore(response).toMutableList()
                    restaurantsLoaded = true
                    updateDlaSearch()
                    if (isLocatorClick) {
                        updateStoreListView(shownStores(), true, location)
                    }
                }

                override fun onError(exception: McDException) {
                    AppDialogUtilsExtended.stopAllActivityIndicators()
                    showErrorNotification(getErrorMessageForNotification(exception), false, true, AlertType.WARNING)
                }
            }.also { disposables?.add(it) })
    }

    private fun shownStores(): List<Restaurant> = filterModels.filter { it.isMatched }.map { it.restaurant }

    /**
     * The stores found go to the list and the map; the progress shown while they load ends. The
     * map centers on the first store after a locator click.
     */
    open fun updateStoreListView(stores: List<Restaurant>, isLocatorClick: Boolean, location: Location?) {
        AppDialogUtilsExtended.stopAllActivityIndicators()
        listFragment.showRestaurants(stores)
        mapFragment.showRestaurants(stores)
        if (isLocatorClick) {
            mapFragment.centerOnRestaurant(stores.firstOrNull())
        }
    }

    /** The presenter has marked the stores that match the filters and the search text. */
    override fun onDataRefreshed() {
        updateStoreListView(shownStores(), false, null)
    }

    override fun showMessage(message: String?) {
        showErrorNotification(message, false, true, AlertType.WARNING)
    }

    override fun showAlert(message: String?, autoDismiss: Boolean, alertType: AlertType?) {
        showErrorNotification(message, false, true, alertType)
    }

    override fun onRestaurantError(error: McDException) {
        showErrorNotification(getErrorMessageForNotification(error), false, true, AlertType.WARNING)
    }

    override fun onStoreError(error: McDException) {
        onRestaurantError(error)
    }

    override fun onUpdateResponse(response: HashMapResponse?) {
        onDataRefreshed()
    }
}
