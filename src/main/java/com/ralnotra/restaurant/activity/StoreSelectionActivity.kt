/*
 * Runs the store-selection screen from two view models. StoreSelectionViewModel supplies nearby
 * stores for the device location and stores found for a typed search.
 * StoreListBottomSheetViewModel is told when search results are shown. Every change of nearby
 * stores, search text or filters goes through applyFilterOnStore, which either asks for a search
 * with the text and filters or filters the nearby stores locally for StoreListTabFragment. The
 * listeners are separate classes that reach private state through the companion's static
 * accessors.
 */
package com.ralnotra.restaurant.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.mcdcoreapp.location.McdLocationManager
import com.ralnotra.mcduikit.widget.McDEditText
import com.ralnotra.mcduikit.widget.util.AlertType
import com.ralnotra.restaurant.R
import com.ralnotra.restaurant.fragment.StoreListTabFragment
import com.ralnotra.restaurant.model.FilterStore
import com.ralnotra.restaurant.view.LockableBottomSheetBehavior
import com.ralnotra.restaurant.viewmodel.StoreListBottomSheetViewModel
import com.ralnotra.restaurant.viewmodel.StoreSelectionViewModel
import com.ralnotra.utils.OrderRestaurantRepo
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The store selection: a search field with a filter button above the store list, which sits in a
 * bottom sheet. Nearby stores come from StoreSelectionViewModel; the chosen filters and the search
 * text are applied to them. Picking a store goes through the restaurant base's store pickup.
 */
@AndroidEntryPoint
class StoreSelectionActivity : Hilt_StoreSelectionActivity() {

    @Inject
    lateinit var orderRestaurantRepo: OrderRestaurantRepo

    lateinit var storeSelectionViewModel: StoreSelectionViewModel
    private lateinit var storeListBottomSheetViewModel: StoreListBottomSheetViewModel
    private lateinit var bottomSheetBehavior: LockableBottomSheetBehavior<View>
    private lateinit var bottomSheetChevron: View
    private lateinit var searchEditText: McDEditText
    private lateinit var storeListTabFragment: StoreListTabFragment
    /**
     * The last search text seen; blank means the nearby stores are shown, filtered locally.
     */
    private var searchQuery: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        setBasketVisible(false)
        super.onCreate(savedInstanceState)
        storeListBottomSheetViewModel = ViewModelProvider(this)[StoreListBottomSheetViewModel::class.java]
        storeSelectionViewModel = ViewModelProvider(this)[StoreSelectionViewModel::class.java]
        storeSelectionViewModel.initLocationStoreFetcher()
        // initViews must run before the observers below, which call into storeListTabFragment that
        // it assigns.
        initViews()
        storeSelectionViewModel.getNearByStores().observe(this) { applyFilterOnStore() }
        // Search results go to the list as they come; the filters were already passed with the
        // query in applyFilterOnStore.
        storeSelectionViewModel.getUserSearchedStores().observe(this) { stores ->
            storeListTabFragment.showStores(stores)
        }
        // Without location services no nearby stores are fetched; the notification carries
        // OpenLocationSettingsClickListener instead.
        if (McdLocationManager.isLocationEnabled) {
            storeSelectionViewModel.fetchCurrentLocation()
        } else {
            showErrorNotification(getString(R.string.location_alert_message), OpenLocationSettingsClickListener(this), AlertType.INFO)
        }
    }

    private fun initViews() {
        showToolBarTitle(R.string.choose_location)
        setToolBarRightIconClickListener(ToolbarRightIconClickListener(this), false)
        toolBarNavigationVariable()?.setOnClickListener(BackClickListener(this))
        searchEditText = findViewById(R.id.store_selection_search)
        searchEditText.addTextChangedListener(SearchWatcher())
        findViewById<View>(R.id.store_selection_clear_search).setOnClickListener(ClearSearchClickListener(this))
        findViewById<View>(R.id.store_selection_filter).setOnClickListener(FilterClickListener(this))
        val bottomSheet = findViewById<View>(R.id.store_selection_bottom_sheet)
        @Suppress("UNCHECKED_CAST")
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet) as LockableBottomSheetBehavior<View>
        bottomSheet.setOnTouchListener(StoreSelectionTouchListener(this))
        bottomSheet.viewTreeObserver.addOnGlobalLayoutListener(AccessibilityLayoutListener(this, bottomSheet))
        bottomSheetChevron = findViewById(R.id.store_selection_bottom_sheet_chevron)
        bottomSheetChevron.setOnClickListener(CloseBottomSheetClickListener(this))
        // Reuses a fragment the manager already holds, as after recreation; only when none exists
        // is a new one added, with commitNow so it is attached before the observers use it.
        storeListTabFragment = supportFragmentManager.findFragmentById(R.id.store_list_tab_container) as StoreListTabFragment?
            ?: StoreListTabFragment().also {
                supportFragmentManager.beginTransaction().replace(R.id.store_list_tab_container, it).commitNow()
            }
    }

    /** The stores shown: the nearby stores with the chosen filters, or a search for the typed text. */
    private fun applyFilterOnStore() {
        // Any non-blank text takes precedence over the local filter: the view model searches with
        // the text and the chosen filters, and the stores arrive through getUserSearchedStores.
        if (searchQuery.isNotBlank()) {
            storeListBottomSheetViewModel.getShowSearchResults().value = true
            storeSelectionViewModel.getSearchedStoreList(searchQuery, filterData)
            return
        }
        // Null until nearby stores have loaded; getFilteredStore receives it as is, and a null
        // filteredList shows an empty list.
        val nearby = storeSelectionViewModel.getNearByStores().value?.nearStoresFromLocation
        val result = storeSelectionViewModel.getFilteredStore(nearby, FilterStore(filterData))
        storeListTabFragment.showStores(result.filteredList ?: emptyList())
    }

    override fun onFilterDataChanged() {
        applyFilterOnStore()
    }

    /** The store list's "Order here": the store is picked as the restaurant base picks stores. */
    fun onOrderHereSelected(restaurant: Restaurant) {
        // Nothing happens when there is no store pickup manager.
        storePickupManager?.fetchRestaurantInfo(restaurant.id)
    }

    private fun toggleBottomSheet() {
        // Any state but expanded, such as collapsed or dragging, expands the sheet.
        bottomSheetBehavior.state = if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            BottomSheetBehavior.STATE_COLLAPSED
        } else {
            BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /** The store list sheet is hidden from accessibility while the basket covers it. */
    override fun setAccessibilityModeForFragments(accessibilityImportance: Int) {
        // A safe call, so nothing changes when the layout has no such sheet.
        findViewById<View>(R.id.store_selection_bottom_sheet)?.importantForAccessibility = accessibilityImportance
    }

    override fun getContentPageLayoutId(): Int = R.layout.activity_store_selection

    override fun getFragmentContainerId(): Int = R.id.store_list_tab_container

    /**
     * Shares its navigation name with RestaurantSearchActivity.
     */
    override fun getNavigationActivity(): String = "RESTAURANT_SEARCH"

    private inner class SearchWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            // The comparison skips repeated work when the text is set to the value already stored.
            // For example, after setSearchQuery("abc"), typing "abc" into the field triggers
            // nothing.
            if (searchQuery != s.toString()) {
                searchQuery = s.toString()
                applyFilterOnStore()
            }
        }
    }

    /** The members the screen's listeners reach. */
    companion object {
        @JvmStatic
        fun getBottomSheetChevron(activity: StoreSelectionActivity): View = activity.bottomSheetChevron

        @JvmStatic
        fun getBottomSheetBehavior(activity: StoreSelectionActivity): LockableBottomSheetBehavior<View> = activity.bottomSheetBehavior

        @JvmStatic
        fun getStoreListTabFragment(activity: StoreSelectionActivity): StoreListTabFragment = activity.storeListTabFragment

        @JvmStatic
        fun getStoreListBottomSheetViewModel(activity: StoreSelectionActivity): StoreListBottomSheetViewModel =
            activity.storeListBottomSheetViewModel

        @JvmStatic
        fun getSearchEditText(activity: StoreSelectionActivity): McDEditText = activity.searchEditText

        @JvmStatic
        fun setSearchQuery(activity: StoreSelectionActivity, query: String) {
            // Only the stored query changes. The field's text stays as it is and the stores are
            // not filtered again, so a later edit to the same text is ignored by SearchWatcher.
            activity.searchQuery = query
        }

        /** The toolbar's back button, when the toolbar has one. */
        @JvmStatic
        fun getBackIcon(activity: StoreSelectionActivity): ImageView? = activity.mToolBarLeftIcon

        @JvmStatic
        fun getCloseIcon(activity: StoreSelectionActivity): ImageView = activity.mToolBarRightIcon

        /**
         * Throws NullPointerException when the toolbar has no navigation view.
         */
        @JvmStatic
        fun getNavigationIcon(activity: StoreSelectionActivity): ImageView = activity.toolBarNavigationVariable()!!

        @JvmStatic
        fun applyFilterOnStore(activity: StoreSelectionActivity) = activity.applyFilterOnStore()

        @JvmStatic
        fun isNoRestaurantsShown(activity: StoreSelectionActivity): Boolean = activity.storeListTabFragment.isEmpty()

        @JvmStatic
        fun toggleBottomSheet(activity: StoreSelectionActivity) = activity.toggleBottomSheet()

        /** The toolbar's right icon closes the screen. */
        @JvmStatic
        fun handleToolbarRightIconClick(activity: StoreSelectionActivity) = activity.finish()
    }
}
