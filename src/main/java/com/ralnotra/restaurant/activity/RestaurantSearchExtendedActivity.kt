/*
 * Base activity for a restaurant search screen that shows a list fragment and a map fragment in
 * one container, with a slide-down filter list and an animated row of filter chips. onCreate first
 * reads navigation flags from the launching intent in initConfigs, then binds the filter views and
 * creates both fragments in initLocalViews. initViews, initHelperObjects and addFragments are not
 * called from onCreate, so they must run before the fields they set are read. The filter counts as
 * open exactly while filterListView is VISIBLE, and openFilter, closeFilter and back handling all
 * branch on that. The intent flags also decide where tapping a restaurant leads.
 */
package com.ralnotra.restaurant.activity

import android.animation.Animator
import android.animation.LayoutTransition
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView

import androidx.activity.OnBackPressedCallback
import androidx.annotation.CallSuper
import androidx.annotation.DrawableRes

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.favorite.network.model.FavoriteRestaurant
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.androidsdk.restaurant.util.RestaurantUtil
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.model.FilterCategory
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtilsExtended
import com.ralnotra.mcdcoreapp.common.util.DataPassUtils
import com.ralnotra.mcdcoreapp.listeners.LocationFetcher
import com.ralnotra.mcduikit.widget.McDEditText
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.mcduikit.widget.util.AlertType
import com.ralnotra.restaurant.R
import com.ralnotra.restaurant.datasource.RestaurantDataSourceConnector
import com.ralnotra.restaurant.fragment.LocationListTabFragment
import com.ralnotra.restaurant.fragment.StoreMapFragment
import com.ralnotra.restaurant.listener.FragmentReadyListener
import com.ralnotra.restaurant.listener.MapListener
import com.ralnotra.restaurant.listener.RestaurantListener
import com.ralnotra.restaurant.model.RestaurantFilterModel
import com.ralnotra.restaurant.presenter.RestaurantPresenter
import com.ralnotra.restaurant.presenter.RestaurantPresenterImpl
import com.ralnotra.restaurant.util.RestaurantHelper
import com.ralnotra.restaurant.util.RestaurantStatusUtil

import io.reactivex.disposables.CompositeDisposable

import java.lang.ref.WeakReference
import java.util.ArrayList

/**
 * Location search activity with list and map
 */
abstract class RestaurantSearchExtendedActivity : McDBaseActivity(), FragmentReadyListener {

    /**
     * Both fragments are created in initLocalViews. addFragments adds them with listFragment
     * hidden, so listFragment.isHidden() being true means the map is the view on screen.
     */
    lateinit var listFragment: LocationListTabFragment
    lateinit var mapFragment: StoreMapFragment
    /**
     * Set from the ORDER_FLOW_FROM_DEAL extra in initConfigs and read back through isFromDealFlow.
     */
    var orderFlowFromDeal = false
    /**
     * Set from ORDER_GATE_PICKUP_FRAGMENT. It shows the toolbar back button, and
     * launchStoreDetailsActivity then forwards the extra and launches the detail screen with 2000
     * instead of -1.
     */
    var orderGatePickup = false
    /**
     * Set from IS_FROM_SELECT_STORE_ACTIVITY. Together with fromAbout it shows the back button and
     * hides bottom navigation, and it can disable the filter button. A restaurant tap then ends
     * the screen with RESULT_OK.
     */
    var fromSelectStore = false
    var fromAbout = false
    /**
     * fromRecentOrders and noRecentOrders each send a restaurant tap to the FEEDBACK screen, ahead
     * of every other branch.
     */
    var fromRecentOrders = false
    var noRecentOrders = false
    /**
     * True only when the PARTICIPATING_RESTAURANTS extra is present but empty.
     * hasParticipatingRestaurants is true whenever the extra is present, empty or not.
     */
    var noParticipatingRestaurants = false
    var hasParticipatingRestaurants = false
    /**
     * Starts true in initConfigs and is cleared when a participating list is passed. While it is
     * false, getSelectedFilters returns an empty list whatever is checked.
     */
    var includeCheckedFilters = false
    var restaurantsLoaded = false
    /**
     * An accessible Enter key release reaches this lateinit in dispatchKeyEvent, so it must be
     * assigned before such key events arrive.
     */
    lateinit var mapListener: MapListener
    /**
     * Bound from R.id.filter in initViews. When the chip row is hidden, it serves as the
     * accessibility traversal anchor for the chip list.
     */
    private lateinit var filter: McDTextView
    lateinit var chipsHolder: HorizontalScrollView
    lateinit var chipsContentHolder: LinearLayout
    /**
     * Looked up in initViews from the same R.id.filter_list as filterListView.
     */
    lateinit var chipsFilterList: ListView
    /**
     * The storeFilterButton. Its text, background, content description and focus targets switch
     * between the open-filter and closed-filter states.
     */
    private lateinit var mFilter: McDTextView
    /**
     * Its visibility is the only state isFilterOpen reads. The listener on slideUpAnimation sets
     * it to GONE, and openFilter sets it to VISIBLE.
     */
    lateinit var filterListView: ListView
    /**
     * Loaded in initLocalViews. closeFilterFast sets the duration of this same slideUpAnimation
     * instance to 100 ms.
     */
    lateinit var slideDownAnimation: Animation
    lateinit var slideUpAnimation: Animation
    /**
     * Built in createCustomAnimations and installed into layoutTransition by setupTransition. Both
     * animators must exist before setupTransition runs.
     */
    lateinit var alphaAnimator: Animator
    lateinit var slideInAnimator: Animator
    @JvmField
    var tabPosition = 1
    lateinit var storeSearchImage: ImageView
    /**
     * Read from the PARTICIPATING_RESTAURANTS extra. Null means the extra was absent, which
     * initConfigs treats differently from an empty list.
     */
    var participatingRestaurants: List<Int>? = null
    /**
     * getSelectedFilters scans these categories in list order. getFilterCategory builds entries
     * for this list that start unchecked.
     */
    val filterCategories: MutableList<FilterCategory> = ArrayList<FilterCategory>()
    /**
     * Attached to chipsContentHolder, so each chip added animates with slideInAnimator and each
     * chip removed animates with alphaAnimator.
     */
    val layoutTransition: LayoutTransition = LayoutTransition()
    var locationFetcher: LocationFetcher? = null
    /**
     * Passed, together with the selected filters and the search text, to presenter.applyFilters.
     * convertToFilterStore produces lists of this type.
     */
    var filterModels: MutableList<RestaurantFilterModel> = ArrayList<RestaurantFilterModel>()
    @JvmField
    var selfReference: RestaurantSearchExtendedActivity? = null
    @JvmField
    var selectedViewType: String = "Map"
    /**
     * Cleared in onDestroy. getSearchTerms returns null while it is null.
     */
    var mSearchEditText: McDEditText? = null
    var restaurantHelper: RestaurantHelper? = null
    var restaurantUtil: RestaurantUtil? = null
    var disposables: CompositeDisposable? = null
    /**
     * Created in initHelperObjects. updateDlaSearch dereferences it with !!, so initHelperObjects
     * must run before any search update.
     */
    private var presenter: RestaurantPresenter? = null

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initConfigs must come first, because initLocalViews reads fromSelectStore and fromAbout
        // to decide whether to disable the filter button.
        this.initConfigs()
        this.initLocalViews()
        // Back first closes an open filter list. Only when the list is already closed does it
        // finish the activity.
        this.onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (isFilterOpen()) {
                    closeFilter()
                } else {
                    finish()
                }
            }
        })
    }

    override fun getContentPageLayoutId(): Int {
        return R.layout.activity_restaurant_search
    }

    /**
     * Invoked by FilterClickListener when the filter button is tapped. The branch depends only on
     * filterListView's visibility.
     */
    fun toggleFilter() {
        if (this.isFilterOpen()) {
            this.closeFilter()
        } else {
            this.openFilter()
        }
    }

    /**
     * Runs at the end of every chip appear or disappear animation. For example, with one child in
     * chipsContentHolder, 1 <= 1 hides the row.
     */
    open fun refreshChipView() {
        // The chips holder only shows when there is more than one chip
        if (this.chipsContentHolder.getChildCount() <= 1) {
            this.chipsHolder.setVisibility(View.GONE)
            // With the row gone, screen readers move from the filter view straight to the chip
            // list, and reach the back button after the favorite button.
            AccessibilityUtil.setAccessibilityTraversalAfter(this.chipsFilterList, this.filter)
            AccessibilityUtil.setAccessibilityTraversalAfter(
                this.findViewById<View>(R.id.mcdBackNavigationButton),
                this.findViewById<View>(R.id.fab_favorite)
            )
        } else {
            this.chipsHolder.setVisibility(View.VISIBLE)
            // With chips showing, the chip list is traversed after the chip row instead.
            AccessibilityUtil.setAccessibilityTraversalAfter(this.chipsFilterList, this.chipsContentHolder)
        }
    }

    /**
     * Returns a category with the given title and filter type, an empty second field, the drawable
     * and an unchecked state. Once checked, its filterType is what getSelectedFilters reports.
     */
    open fun getFilterCategory(
        title: String,
        @DrawableRes drawable: Int,
        filterType: String
    ): FilterCategory {
        val category = FilterCategory(title, "", filterType)
        category.setChecked(false)
        category.setDrawable(drawable)
        return category
    }

    /**
     * Binds the search input and chip views, shows mBasketLayout and attaches layoutTransition. It
     * then creates the animators before setupTransition installs them; reversing those two calls
     * would read uninitialized lateinit animators.
     */
    open fun initViews() {
        this.mSearchEditText = this.findViewById<McDEditText>(this.getRestaurantSearchInput())
        this.chipsHolder = this.findViewById<HorizontalScrollView>(R.id.filter_list_chips_holder)
        this.chipsContentHolder = this.findViewById<LinearLayout>(R.id.filter_list_chips_content_holder)
        this.chipsFilterList = this.findViewById<ListView>(R.id.filter_list)
        this.filter = this.findViewById<McDTextView>(R.id.filter)
        this.mBasketLayout.setVisibility(View.VISIBLE)
        this.chipsContentHolder.setLayoutTransition(this.layoutTransition)
        this.createCustomAnimations()
        this.setupTransition()
    }

    /**
     * initViews uses this id to find the search field, so a subclass can point it at a different
     * input.
     */
    open fun getRestaurantSearchInput(): Int {
        return R.id.restaurant_search_input
    }

    /**
     * Sends the checked filter types, filterModels and the search text (null when empty) to the
     * presenter. Results come back through the listener registered in initHelperObjects.
     */
    open fun updateDlaSearch() {
        this.presenter!!.applyFilters(
            this.getSelectedFilters(),
            this.filterModels, this.getSearchTerms()
        )
    }

    fun setupTransition() {
        this.layoutTransition.setAnimator(LayoutTransition.APPEARING, this.slideInAnimator)
        this.layoutTransition.setAnimator(LayoutTransition.DISAPPEARING, this.alphaAnimator)
    }

    /**
     * Sets RESULT_OK without a data intent and closes the screen. launchStoreDetailsActivity
     * reaches it when the screen was opened from select-store.
     */
    fun setUserDefaultStore() {
        this.setResult(Activity.RESULT_OK)
        this.finish()
    }

    /**
     * Adds both fragments to restaurant_container in one transaction, with the list hidden so the
     * map shows. commitAllowingStateLoss lets the commit go through even after state has been
     * saved.
     */
    open fun addFragments() {
        this.getSupportFragmentManager().beginTransaction().add(R.id.restaurant_container, this.listFragment).hide(
            this.listFragment
        ).add(R.id.restaurant_container, this.mapFragment).commitAllowingStateLoss()
        // The map page view is tracked only when the concrete class's simple name equals
        // "RestaurantSearchActivity" and the screen was opened neither from deals detail nor from
        // select-store.
        if (!getIntent().getBooleanExtra("FromDealsDetail", false) && !fromSelectStore
            && this.javaClass.getSimpleName() == "RestaurantSearchActivity"
        ) {
            AnalyticsHelper.getInstance().trackPageType(
                "Restaurant Locator > All Restaurants Map",
                "Restaurant Locator > Map"
            )
        }
    }

    open fun getSelectedViewType(): String {
        return this.selectedViewType
    }

    /**
     * Shows a warning banner. Tapping it opens the LOGIN screen through NotificationClickListener.
     */
    open fun showLoginNotification(msgId: Int) {
        this.showErrorNotification(msgId, true, true, AlertType.WARNING)
        this.setNotificationClickListener(NotificationClickListener(this))
    }

    /**
     * The default shows a generic warning and closes the screen.
     */
    open fun implementMapListener() {
        this.showErrorNotification(R.string.generic_error_msg, false, true, AlertType.WARNING)
        this.finish()
    }

    open fun getStoreMapFragment(): StoreMapFragment {
        return this.mapFragment
    }

    /**
     * Example: an empty PARTICIPATING_RESTAURANTS list sets noParticipatingRestaurants and
     * hasParticipatingRestaurants and clears includeCheckedFilters. If the extra is absent, both
     * stay false and includeCheckedFilters stays true. Missing boolean extras read as false.
     */
    fun initConfigs() {
        this.selfReference = this
        this.includeCheckedFilters = true
        val intent: Intent? = getIntent()
        if (intent != null) {
            this.participatingRestaurants = intent.getIntegerArrayListExtra("PARTICIPATING_RESTAURANTS")
            this.orderFlowFromDeal = intent.getBooleanExtra("ORDER_FLOW_FROM_DEAL", false)
            this.orderGatePickup = intent.getBooleanExtra("ORDER_GATE_PICKUP_FRAGMENT", false)
            this.fromSelectStore = intent.getBooleanExtra("IS_FROM_SELECT_STORE_ACTIVITY", false)
            this.fromAbout = intent.getBooleanExtra("NAVIGATION_FROM_ABOUT", false)
            this.fromRecentOrders = intent.getBooleanExtra("FROM_RECENT_ORDER_SCREEN", false)
            this.noRecentOrders = intent.getBooleanExtra("NO_RECENT_ORDERS", false)
        }
        if (this.participatingRestaurants != null) {
            if (this.participatingRestaurants?.isEmpty() == true) {
                this.noParticipatingRestaurants = true
            }
            this.showToolBarBackBtn()
            this.hasParticipatingRestaurants = true
            this.includeCheckedFilters = false
        }
        if (this.orderGatePickup) {
            this.showToolBarBackBtn()
        }
        if (this.fromSelectStore || this.fromAbout) {
            this.showToolBarBackBtn()
            this.showBottomNavigation(false)
        }
    }

    /**
     * Example: three categories with two checked and includeCheckedFilters true give those two
     * filter types in category order. With includeCheckedFilters false, the result is empty.
     * Duplicate types are kept.
     */
    open fun getSelectedFilters(): ArrayList<String> {
        val filterTypes: ArrayList<String> = ArrayList<String>()
        for (filterCategory: FilterCategory in this.filterCategories) {
            if (filterCategory.isChecked() && this.includeCheckedFilters) {
                filterTypes.add(filterCategory.getFilterType())
            }
        }
        return filterTypes
    }

    /**
     * Not called from onCreate. It must run before updateDlaSearch, which needs the presenter.
     */
    open fun initHelperObjects() {
        this.locationFetcher = DataSourceHelper.getRestaurantFactory().getLocationFetcher()
        this.restaurantHelper = RestaurantHelper()
        this.restaurantUtil = RestaurantUtil()
        this.disposables = CompositeDisposable()
        this.presenter = RestaurantPresenterImpl()
        // The screen hears the presenter's filtering when it is the presenter's listener.
        (this as? RestaurantListener)?.let { this.presenter?.registerListener(it) }
    }

    open fun setTabPosition() {
        this.tabPosition = 1
    }

    /**
     * Runs in onCreate after initConfigs. filterListView is bound here, so isFilterOpen and the
     * back handling can use it from then on.
     */
    fun initLocalViews() {
        this.mFilter = this.findViewById<McDTextView>(R.id.storeFilterButton)
        this.filterListView = this.findViewById<ListView>(R.id.filter_list)
        this.storeSearchImage = this.findViewById<ImageView>(R.id.storeSearchTextField)
        this.slideDownAnimation = AnimationUtils.loadAnimation(this, R.anim.category_list_slide_down)
        this.slideUpAnimation = AnimationUtils.loadAnimation(this, R.anim.category_list_slide_up)
        // The list is hidden once it has slid up, so isFilterOpen reads the filter as closed.
        this.slideUpAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}

            override fun onAnimationEnd(animation: Animation) {
                filterListView.setVisibility(View.GONE)
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        // The filter button is disabled only for select-store or about entries, and only when
        // mobile ordering is supported.
        if ((fromSelectStore || fromAbout) && AppCoreUtils.isMobileOrderingSupported()) {
            mFilter.setEnabled(false)
            mFilter.setClickable(false)
        }
        // Fresh fragment instances are created here. They are attached only when addFragments
        // runs.
        this.listFragment = LocationListTabFragment()
        this.mapFragment = StoreMapFragment()
    }

    /**
     * Hides the basket price. While listFragment is hidden it shows the list-view icon and list
     * description; otherwise it shows the map-view ones.
     */
    open fun setToolBarRightIconForRestaurants() {
        this.showBasketPrice(false)
        this.setToolBarRightIcon(if (this.listFragment.isHidden()) R.drawable.icon_list_view else R.drawable.icon_map_view)
        this.mBasketLayout.setContentDescription(this.getString(if (this.listFragment.isHidden()) R.string.acs_list_image_button else R.string.acs_map_image_button))
    }

    /**
     * Returns null when the field is missing or its text is empty. Otherwise it returns the
     * current text as a String.
     */
    open fun getSearchTerms(): String? {
        return if (this.mSearchEditText == null || AppCoreUtils.isEmpty(this.mSearchEditText!!.getText())) null else StringBuilder().append("").append(
            this.mSearchEditText!!.getText()
        ).toString()
    }

    /**
     * The target is null because layoutTransition applies the animator to each chip. Example: on a
     * 1080 px wide screen, translationX runs 1130, 0, -50, 0 over 300 ms.
     */
    fun createCustomAnimations() {
        // Chips slide in from the right edge with a small overshoot and fade on removal
        this.slideInAnimator = ObjectAnimator.ofFloat(
            null, "translationX", *floatArrayOf(
                (AppCoreUtilsExtended.getScreenWidth() + 50).toFloat(), 0.0f, -50.0f, 0.0f
            )
        ).setDuration(300)
        this.slideInAnimator.addListener(SlideInListener(this))
        this.alphaAnimator = ObjectAnimator.ofFloat(null, "alpha", *floatArrayOf(1.0f, 0.0f)).setDuration(300)
        this.alphaAnimator.addListener(AlphaListener(this))
    }

    /**
     * Either of the two listed error codes yields the no-network-connectivity string. Any other
     * code is resolved by the data source connector.
     */
    open fun getErrorMessageForNotification(exception: McDException): String? {
        return if (exception.errorCode == -16006 || exception.errorCode == -10037) getString(
            R.string.error_no_network_connectivity
        ) else RestaurantDataSourceConnector.getInstance().getErrorMessage(exception)
    }

    /**
     * A null input gives an empty list. Otherwise each store is wrapped in input order and marked
     * matched.
     */
    open fun convertToFilterStore(stores: List<Restaurant>?): List<RestaurantFilterModel> {
        val mFilterModels: MutableList<RestaurantFilterModel> = ArrayList<RestaurantFilterModel>()
        if (stores != null) {
            for (store: Restaurant in stores) {
                val filterModel = RestaurantFilterModel(store)
                filterModel.setMatched(true)
                mFilterModels.add(filterModel)
            }
        }
        return mFilterModels
    }

    /**
     * A null restaurant does nothing. The recent-orders flags win over select-store, and both win
     * over the restaurant detail launch.
     */
    open fun launchStoreDetailsActivity(restaurant: Restaurant?, restaurantFavoriteModel: FavoriteRestaurant?) {
        if (restaurant == null) {
            return
        }
        if (this.fromRecentOrders || this.noRecentOrders) {
            val intent = Intent(this.selfReference, DataSourceHelper.getActivityFactory()
                .getActivityClass("FEEDBACK"))
            intent.putExtra("FROM_RESTAURANT_SEARCH", true)
            intent.putExtra("STORE_ADDRESS", RestaurantStatusUtil.getAddressLine(restaurant))
            this.launchActivityWithAnimation(
                intent
            )
        } else if (this.isNavigationFromSelectStore()) {
            this.setUserDefaultStore()
        } else {
            // The restaurant travels as the value DataPassUtils.putData returns, under
            // RESTAURANT_INDEX, next to its id.
            val intent = Intent()
            intent.putExtra("RESTAURANT_ID", restaurant.getId())
            intent.putExtra(
                "RESTAURANT_INDEX",
                DataPassUtils.getInstance().putData(restaurant)
            )
            if (restaurantFavoriteModel != null) {
                intent.putExtra("FAVOURITE_RESTAURANT_ID", restaurantFavoriteModel.getId())
                intent.putExtra("FAVOURITE_RESTAURANT_NAME", restaurantFavoriteModel.getName())
            }
            // Only the order-gate pickup path forwards its flag and passes 2000 where the other
            // branch passes -1.
            if (this.orderGatePickup) {
                intent.putExtra("ORDER_GATE_PICKUP_FRAGMENT", true)
                DataSourceHelper.getRestaurantModuleInteractor().launch(
                    "RESTAURANT_DETAIL", intent, this.selfReference,
                    2000,
                    AppCoreConstants.AnimationType.ENTER_SLIDE_UP_BOTTOM_EXIT_FADE_OUT
                )
            } else {
                DataSourceHelper.getRestaurantModuleInteractor().launch(
                    "RESTAURANT_DETAIL", intent, this.selfReference, -1,
                    AppCoreConstants.AnimationType.ENTER_SLIDE_UP_BOTTOM_EXIT_FADE_OUT
                )
            }
        }
    }

    /**
     * Puts the same restaurant and favorite extras as the default detail branch, plus the
     * deal-flow and participation flags. It ignores the recent-orders and select-store flags and
     * always passes -1.
     */
    open fun launchRestaurantDetailsForDealFlow(
        restaurant: Restaurant?,
        isParticipatingRestaurant: Boolean,
        restaurantFavoriteModel: FavoriteRestaurant?
    ) {
        if (restaurant == null) {
            return
        }
        val intent = Intent()
        intent.putExtra("RESTAURANT_ID", restaurant.getId())
        intent.putExtra(
            "RESTAURANT_INDEX",
            DataPassUtils.getInstance().putData(restaurant)
        )
        if (restaurantFavoriteModel != null) {
            intent.putExtra("FAVOURITE_RESTAURANT_ID", restaurantFavoriteModel.getId())
            intent.putExtra("FAVOURITE_RESTAURANT_NAME", restaurantFavoriteModel.getName())
        }
        intent.putExtra("ORDER_FLOW_FROM_DEAL", true)
        intent.putExtra("IS_PARTICIPATING_RESTAURANT", isParticipatingRestaurant)
        DataSourceHelper.getRestaurantModuleInteractor().launch(
            "RESTAURANT_DETAIL",
            intent, this.selfReference, -1,
            AppCoreConstants.AnimationType.ENTER_SLIDE_UP_BOTTOM_EXIT_FADE_OUT
        )
    }

    open fun isNavigationFromSelectStore(): Boolean {
        return this.fromSelectStore
    }

    open fun isNavigationFromAbout(): Boolean {
        return this.fromAbout
    }

    open fun getTabPosition(): Int {
        return this.tabPosition
    }

    open fun setFilterListeners() {
        mFilter.setOnClickListener(FilterClickListener(this))
    }

    /**
     * The list stays VISIBLE until slideUpAnimation ends, so this returns true for the whole
     * length of the close animation.
     */
    fun isFilterOpen(): Boolean {
        return this.filterListView.getVisibility() == View.VISIBLE
    }

    /**
     * Hides both fragments from accessibility and closes the keyboard. The list is made visible
     * before the slide-down starts, so the animation plays on a shown view.
     */
    fun openFilter() {
        AccessibilityUtil.setImportantForAccessibilityNo(this.listFragment.getView())
        AccessibilityUtil.setImportantForAccessibilityNo(this.mapFragment.getView())
        AppCoreUtilsExtended.hideKeyboard(this)
        this.filterListView.setVisibility(View.VISIBLE)
        this.filterListView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES)
        this.filterListView.startAnimation(this.slideDownAnimation)
        this.mFilter.setText(R.string.close)
        this.mFilter.setNextFocusRightId(this.filterListView.getId())
        this.mFilter.setNextFocusDownId(this.filterListView.getId())
        this.mFilter.setContentDescription(this.getString(R.string.acs_close_button))
        this.mFilter.setBackgroundResource(R.drawable.search_filer_bg_arrow)
        // Filter usage on the map is tracked only while the list fragment is hidden.
        if (this.listFragment.isHidden()) {
            AnalyticsHelper.getInstance().trackPageAction(
                "Filter All Restaurant Map",
                "Filter"
            )
        }
        AnalyticsHelper.getInstance().trackPage(
            AnalyticsHelper.getInstance().getTrackingValue("page.pageName"),
            AnalyticsHelper.getInstance().getTrackingValue("page.pageType")
        )
        AnalyticsHelper.getInstance().trackPageType(
            "Restaurant Locator > Location Filter",
            "Restaurant Locator > Filter"
        )
    }

    /**
     * Does nothing when the filter is already closed.
     */
    open fun closeFilterFast() {
        if (isFilterOpen()) {
            slideUpAnimation.setDuration(100)
            closeFilter()
        }
    }

    /**
     * Both fragments are made accessible again on every call. The button reset and the slide-up
     * animation happen only while the list is visible.
     */
    open fun closeFilter() {
        if (this.listFragment != null && this.listFragment.getView() != null) {
            this.listFragment.getView()?.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES)
        }
        if (this.mapFragment != null && this.mapFragment.getView() != null) {
            this.mapFragment.getView()?.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES)
        }
        if (isFilterOpen()) {
            this.filterListView.startAnimation(this.slideUpAnimation)
            this.mFilter.setText(R.string.filter)
            AnalyticsHelper.getInstance().trackPageAction("Close", null)
            AnalyticsHelper.getInstance().trackPageType(
                AnalyticsHelper.getInstance().getPageName(),
                AnalyticsHelper.getInstance().getPageType()
            )
            this.mFilter.setContentDescription(this.getString(R.string.acs_filter_button))
            this.mFilter.setBackgroundResource(R.drawable.search_filer_bg_default)
        }
    }

    /**
     * Left empty, so fragment accessibility is handled by openFilter, closeFilter and
     * setRestaurantSearchAccessibility instead.
     */
    override fun setAccessibilityModeForFragments(importantForAccessibility: Int) {}

    /**
     * When the list fragment is hidden and has a view, that view is marked important; otherwise
     * the map fragment's view is.
     */
    open fun setRestaurantSearchAccessibility() {
        if (this.listFragment != null && this.listFragment.getView() != null && this.listFragment.isHidden()) {
            this.listFragment.getView()?.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES)
        } else if (this.mapFragment != null && this.mapFragment.getView() != null) {
            this.mapFragment.getView()?.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES)
        }
    }

    /**
     * Returns 0 as this activity's fragment container id.
     */
    override fun getFragmentContainerId(): Int {
        return 0
    }

    open fun isFromDealFlow(): Boolean {
        return this.orderFlowFromDeal
    }

    /**
     * True only when the deal is national and the restaurant has mobile offers.
     */
    open fun isNationalWideDeal(
        mNationalParticipating: Boolean,
        restaurant: Restaurant?
    ): Boolean {
        return mNationalParticipating && RestaurantStatusUtil.hasMobileOffers(restaurant)
    }

    /**
     * Drops the search field reference before the base teardown runs.
     */
    override fun onDestroy() {
        this.mSearchEditText = null
        super.onDestroy()
    }

    /**
     * Uses the same rule as the back callback registered in onCreate.
     */
    override fun onBackPressed() {
        if (this.isFilterOpen()) {
            this.closeFilter()
        } else {
            finish()
        }
    }

    /**
     * The key event is still passed to super in both branches; the listener is only notified in
     * addition.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // With accessibility on, releasing Enter is forwarded to the map listener
        return if (AccessibilityUtil.isAccessibilitySettingsEnabled() && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
            this.mapListener.onEnterKeyPressed()
            super.dispatchKeyEvent(event)
        } else {
            super.dispatchKeyEvent(event)
        }
    }

    /**
     * Holds the activity weakly, so a pending banner tap does not keep it alive. Taps after the
     * activity is collected do nothing.
     */
    private class NotificationClickListener internal constructor(activity: RestaurantSearchExtendedActivity) :
        View.OnClickListener {
        private val activityReference: WeakReference<RestaurantSearchExtendedActivity>

        init {
            this.activityReference = WeakReference<RestaurantSearchExtendedActivity>(activity)
        }

        override fun onClick(v: View) {
            val activity: RestaurantSearchExtendedActivity? = this.activityReference.get()
            if (activity != null) {
                val intent = Intent(activity, DataSourceHelper.getActivityFactory().getActivityClass("LOGIN"))
                activity.launchActivityWithAnimation(intent)
            }
        }
    }

    /**
     * Refreshes the chip row after each chip finishes sliding in, so the row's visibility reflects
     * the new child count.
     */
    private class SlideInListener internal constructor(activity: RestaurantSearchExtendedActivity) : Animator.AnimatorListener {
        private val activityReference: WeakReference<RestaurantSearchExtendedActivity>

        init {
            this.activityReference = WeakReference<RestaurantSearchExtendedActivity>(activity)
        }

        override fun onAnimationEnd(animation: Animator) {
            val activity: RestaurantSearchExtendedActivity? = this.activityReference.get()
            if (activity != null) {
                activity.refreshChipView()
            }
        }

        override fun onAnimationStart(animation: Animator) {}

        override fun onAnimationCancel(animation: Animator) {}

        override fun onAnimationRepeat(animation: Animator) {}
    }

    /**
     * Refreshes the chip row after a removed chip finishes fading, which can hide the row once one
     * or no chips remain.
     */
    private class AlphaListener internal constructor(activity: RestaurantSearchExtendedActivity) :
        Animator.AnimatorListener {
        private val activityReference: WeakReference<RestaurantSearchExtendedActivity>

        init {
            this.activityReference = WeakReference<RestaurantSearchExtendedActivity>(activity)
        }

        override fun onAnimationStart(animation: Animator) {}

        override fun onAnimationEnd(animation: Animator) {
            val activity: RestaurantSearchExtendedActivity? = this.activityReference.get()
            if (activity != null) {
                activity.refreshChipView()
            }
        }

        override fun onAnimationCancel(animation: Animator) {}

        override fun onAnimationRepeat(animation: Animator) {}
    }

    /**
     * Toggles the filter through a weak reference, so it does nothing once the activity is gone.
     */
    private class FilterClickListener internal constructor(activity: RestaurantSearchExtendedActivity) :
        View.OnClickListener {
        private val activityReference: WeakReference<RestaurantSearchExtendedActivity>

        init {
            this.activityReference = WeakReference<RestaurantSearchExtendedActivity>(activity)
        }

        override fun onClick(v: View) {
            val activity: RestaurantSearchExtendedActivity? = this.activityReference.get()
            if (activity != null) {
                activity.toggleFilter()
            }
        }
    }

    companion object {
        /**
         * Holds the class's simple name for use as a tag.
         */
        val TAG: String = RestaurantSearchExtendedActivity::class.java.getSimpleName()
    }
}
