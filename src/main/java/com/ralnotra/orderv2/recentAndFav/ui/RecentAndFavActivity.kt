/*
 * Shows a logged-in user's recent orders and favorite items in two swipeable tabs. Logged-out
 * users see a login prompt instead, and users without a network connection see an error banner.
 * onCreate calls initViews, which reads the launch extras and picks one of these three paths. On
 * the logged-in path, initPresenter creates RecentAndFavPresenterImpl and starts loading. The
 * presenter then calls back through the RecentAndFavView overrides: hideLoader builds the tabs,
 * showError opens the fulfillment dialog, and updateStoreAddress, refreshList and showProgress
 * hand off to other screens. The bottom bag bar is refreshed from the order module's bag count in
 * onResume, onActivityResult and renderBasketBag. A bottom-bag broadcast receiver is registered
 * only between onStart and onStop.
 */
package com.ralnotra.orderv2.recentAndFav.ui

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.FulfillmentSelectionRouter
import com.ralnotra.mcdcoreapp.common.adapter.ViewPagerAdapter
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtils
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtilsExtended
import com.ralnotra.mcdcoreapp.listeners.OrderBasketChangeListener
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.mcduikit.widget.util.AlertType
import com.ralnotra.order.R
import com.ralnotra.order.activity.OrderHelperActivity
import com.ralnotra.order.activity.ShareLocationActivity
import com.ralnotra.order.util.OrderHelper
import com.ralnotra.order.util.OrderHelperExtended
import com.ralnotra.order.util.StoreHelper
import com.ralnotra.order.util.StoreStatusHelper
import com.ralnotra.orderv2.recentAndFav.favoriteList.FavoriteItemListFragment
import com.ralnotra.orderv2.recentAndFav.presenter.RecentAndFavPresenter
import com.ralnotra.orderv2.recentAndFav.presenter.RecentAndFavPresenterImpl
import com.ralnotra.orderv2.recentAndFav.recentOrderList.RecentOrderListFragment
import com.ralnotra.orderv2.recentAndFav.ui.view.RecentAndFavView
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable

/**
 * Implements RecentAndFavView so the presenter created in initPresenter can drive loading, errors
 * and navigation. Members such as mBottomBagBarQuantity, loadBasket and showErrorNotification are
 * not declared here and come from the superclass chain.
 */
@AndroidEntryPoint
class RecentAndFavActivity : Hilt_RecentAndFavActivity(), RecentAndFavView {

    /**
     * Stays null until hideLoader runs. setTabContentDescriptions and addTabSelectedListener
     * dereference it with !!, so they must only run after hideLoader.
     */
    private var tabLayout: TabLayout? = null
    /**
     * Assigned in hideLoader. trackCurrentTabAnalytics uses !! on it, so it needs the logged-in,
     * loaded state.
     */
    private var viewPager: ViewPager? = null
    /**
     * Created in setupViewPager. Until then the safe calls in trackFavoritesAnalytics treat the
     * empty-placeholder check as false.
     */
    private var favoriteFragment: FavoriteItemListFragment? = null
    /**
     * Created in setupViewPager at tab index 0. trackRecentOrdersAnalytics reports "No Orders
     * Present" while it is still null.
     */
    private var recentOrderFragment: RecentOrderListFragment? = null
    /**
     * Only set by initPresenter, so it stays null for logged-out or offline launches.
     * onActivityResult and the error-dialog handlers dereference it with !!.
     */
    private var presenter: RecentAndFavPresenter? = null
    private var listLayout: LinearLayout? = null
    private var nonLoginLayout: View? = null
    /**
     * Looked up in initViews. onCreate force-unwraps it right after initViews returns, so the
     * fab_favorite view must exist in the content layout.
     */
    private var mHeader: McDTextView? = null
    /**
     * Cleared when a BASKET_RESULT_CODE result arrives; read and written from outside through
     * isBagAdded and setBagAdded.
     */
    private var bagAdded: Boolean = false
    /**
     * Defaults to "recentOrder"; a deeplink replaces it with the HOSTNAME extra, which may be
     * null. hideLoader compares it case-insensitively with "favoriteProducts" to choose the
     * starting tab.
     */
    private var entryPoint: String? = null
    /**
     * Disposed in onDestroy together with the presenter.
     */
    private val disposables = CompositeDisposable()

    /**
     * Copied from the IS_FROM_LOCATION_ACTIVITY extra in initViews and returned as-is by
     * isListEmpty.
     */
    private var fromLocationActivity = false
    /**
     * When true, initViews always shows the back button and launchRestaurantSearchWithError goes
     * through openStoreLocation instead of finishing this screen.
     */
    private var fromDeeplink: Boolean = false

    /**
     * Adds a second listener on every call, so it must be called once per pager; hideLoader is its
     * only caller here.
     */
    fun addPageChangeListener(viewPager: ViewPager?) {
        viewPager!!.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Returning to index 0, the Recents tab, stops the "favListView" performance trace.
            override fun onPageSelected(position: Int) {
                if (position == 0) {
                    PerfAnalyticsInteractor.getInstance().stopTrace("favListView")
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                // Fires favorites analytics when a swipe starts settling. trackFavoritesAnalytics
                // itself only logs when the current item is index 1.
                if (state == ViewPager.SCROLL_STATE_SETTLING) {
                    trackFavoritesAnalytics()
                }
            }
        })
    }

    /**
     * Index 0 is Recents because of the order in setupViewPager; any other index counts as
     * Favorites.
     */
    fun trackCurrentTabAnalytics() {
        if (viewPager!!.currentItem == 0) {
            trackRecentOrdersAnalytics()
        } else {
            trackFavoritesAnalytics()
        }
    }

    /**
     * Registered in onStart and unregistered in onStop, so product-added broadcasts are only
     * handled while the screen is visible.
     */
    private var bottomBagReceiver: BroadcastReceiver? = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Ignores intents whose action does not match the bottom-bag notification action.
            if (AppCoreUtils.isValidActionForReceiver(
                    intent,
                    "com.ralnotra.apps.notification.BOTTOM_BAG_NOTIFICATION"
                )
            ) {
                onProductAddedNotificationReceived()
            }
        }
    }

    /**
     * Exposes the base class's toolbar right icon to callers outside this activity.
     */
    fun getToolBarRightIcon(): ImageView {
        return mToolBarRightIcon
    }

    /**
     * Method to launch Store Search Activity
     */
    fun openStoreLocation(
        locationAddress: String?,
        storeId: Long,
        isCurrentLocation: Boolean,
        fromRecentAndFav: Boolean,
        seeOpenNowLocation: Boolean
    ) {
        // Only when the restaurant search module is off does it reset the base view and play the
        // slide-right animation. In that case launchRestaurantSearch caches STORE_ID and launches
        // nothing.
        if (!DataSourceHelper.getRestaurantModuleInteractor().isRestaurantSearchModuleEnabled()) {
            resetBaseView()
            loadSlideRightAnimation()
        }
        launchRestaurantSearch(
            locationAddress,
            storeId,
            isCurrentLocation,
            fromRecentAndFav,
            seeOpenNowLocation
        )
    }

    /**
     * Builds the extras shared by both restaurant-search launches, so the keys here must match
     * what the search screen reads.
     */
    fun buildStoreBundle(
        locationAddress: String?,
        storeId: Long,
        isCurrentLocation: Boolean,
        isNavFromRecentAndFav: Boolean,
        seeOpenNowLocation: Boolean
    ): Bundle {
        return Bundle().apply {
            putLong("STORE_ID", storeId)
            putString(
                "STORE_ADDRESS",
                locationAddress ?: getString(R.string.pick_up_select_location)
            )
            putBoolean("IS_CURRENT_LOCATION", isCurrentLocation)
            putBoolean("NAVIGATION_FROM_RECENT_AND_FAV", isNavFromRecentAndFav)
            putBoolean("SEE_OPEN_NOW_LOCATION", seeOpenNowLocation)
        }
    }

    /**
     * Hides only the quantity badge and checkout area; the rest of the bottom bag bar keeps its
     * visibility.
     */
    fun hideBottomBag() {
        mBottomBagBarQuantity.visibility = View.GONE
        mBottomBagBarCheckoutLayout.visibility = View.GONE
    }

    fun loadRecentAndFav() {
        // The delayed indicator is stopped later by hideLoader, showEmptyState or showProgress,
        // which call stopAllActivityIndicators.
        AppDialogUtilsExtended.delayStartActivityIndicator(this, "")
        presenter!!.loadData()
    }

    /**
     * Passes this activity as the view, so presenter results come back through the overrides
     * below.
     */
    fun initPresenter() {
        presenter = RecentAndFavPresenterImpl(this, DataSourceHelper.getOrderModuleInteractor())
        loadRecentAndFav()
    }

    fun initViews() {
        mHeader = findViewById(com.ralnotra.orderv2.R.id.fab_favorite)

        // Stops accessibility focus from landing on the back/close button during setup;
        // setBackCloseButtonAccessibilityYesAfterDelay in onCreate turns it back on.
        if (AccessibilityUtil.isAccessibilityForThisViewEnabled(this.toolBarBackBtn)) {
            setToolbarBackCloseImportantForAccessibility(false)
        }

        var isBackEnabled = false
        entryPoint = "recentOrder"
        if (intent != null) {
            // The back button defaults to shown when the extra is missing, and a deeplink always
            // forces it on.
            isBackEnabled = intent.getBooleanExtra("SHOW_BACK_NAVIGATION", true)
            fromDeeplink = intent.getBooleanExtra("NAVIGATION_FROM_DEEPLINK", false)
            fromLocationActivity =
                intent.getBooleanExtra("IS_FROM_LOCATION_ACTIVITY", false)
            if(fromDeeplink){
                // Only deeplinks override the default entry point, which lets a link open the
                // Favorites tab directly.
                entryPoint = intent.getStringExtra("HOSTNAME")
            }
        }
        showHideArchusIcon(true)

        listLayout = findViewById(com.ralnotra.orderv2.R.id.recent_faves_list_layout)
        nonLoginLayout = findViewById(com.ralnotra.orderv2.R.id.non_login_recent_order_layout)
        if (isBackEnabled || fromDeeplink) {
            showToolBarBackBtn()
        }

        setUpLoyaltyIcons("Recents & Faves")

        val accountDataSource = DataSourceHelper.getAccountProfileInteractor()
        // Branches, in order: logged out shows the login prompt, online and logged in loads data,
        // logged in but offline shows an error banner. Only the middle branch creates a presenter.
        if (!accountDataSource.isUserLoggedIn) {
            AppDialogUtilsExtended.stopActivityIndicator()
            listLayout?.visibility = View.GONE
            nonLoginLayout?.visibility = View.VISIBLE
            findViewById<McDTextView>(com.ralnotra.mcdcoreapp.R.id.action_login)
                .setOnClickListener { view -> onLoginClick(view) }
            // No load follows in this branch, so the interaction metric is recorded at once.
            PerfAnalyticsInteractor.getInstance().recordMetric("recentFavScreen", "firstMeaningfulInteraction")
        } else if (AppCoreUtils.isNetworkAvailable()) {
            initPresenter()
        } else {
            showErrorNotification(
                getString(com.ralnotra.orderv2.R.string.error_no_network_connectivity),
                false,
                true,
                AlertType.ERROR
            )
            // The offline path ends here, so the screen counts as interactive even though no list
            // is loaded.
            PerfAnalyticsInteractor.getInstance().recordMetric("recentFavScreen", "firstMeaningfulInteraction")
        }
    }

    private fun onLoginClick(view: View) {
        // Records RECENT_FAVES as the post-login activity before opening the registration landing
        // page with FLAG_ACTIVITY_CLEAR_TOP.
        DataSourceHelper.getAccountProfileInteractor()
            .setPostLoginActivity(AppCoreConstants.ActivityType.RECENT_FAVES)
        launchRegistrationLandingPage(
            Intent.FLAG_ACTIVITY_CLEAR_TOP,
            true
        )
    }

    /**
     * Ignores the exception details. "Switch to pick up" resets fulfillment and reloads. "OK"
     * opens address entry with request code 7011, and a RESULT_OK from that triggers a reload in
     * onActivityResult.
     */
    override fun showError(exception: McDException?) {
        AppDialogUtils.showDialog(
            this,
            getString(com.ralnotra.orderv2.R.string.delivery_restaurant_error_title),
            getString(com.ralnotra.orderv2.R.string.delivery_restaurant_error_message),
            getString(com.ralnotra.orderv2.R.string.delivery_switch_pick_up),
            DialogInterface.OnClickListener { dialog, `when` ->
                onSwitchPickUpClicked(
                    dialog,
                    `when`
                )
            },
            getString(com.ralnotra.orderv2.R.string.common_ok),
            DialogInterface.OnClickListener { dialog, `when` ->
                onAddressDialogOk(
                    dialog,
                    `when`
                )
            }
        )
    }

    /**
     * Used by setFragmentAccessibility so only the two tab fragments get their accessibility
     * changed, leaving other fragments in the manager alone.
     */
    fun isRecentOrFavFragment(fragment: Fragment): Boolean {
        return fragment is RecentOrderListFragment || fragment is FavoriteItemListFragment
    }

    fun isBagAdded(): Boolean {
        return bagAdded
    }

    /**
     * Called when data is ready. It swaps the login layout for the list and builds the pager, tabs
     * and listeners each time it runs.
     */
    override fun hideLoader() {
        AppDialogUtilsExtended.stopAllActivityIndicators()
        nonLoginLayout!!.visibility = View.GONE
        listLayout!!.visibility = View.VISIBLE
        mHeader = findViewById(com.ralnotra.orderv2.R.id.fab_favorite)
        viewPager = findViewById(com.ralnotra.orderv2.R.id.viewpager)
        // The adapter has to be attached before setupWithViewPager so the tabs are created from
        // its page titles.
        setupViewPager(viewPager)
        tabLayout = findViewById(com.ralnotra.orderv2.R.id.tabs)
        tabLayout?.setupWithViewPager(viewPager)
        mHeader?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        //switch to favorite tab based on Deeplinking
        if("favoriteProducts".equals(entryPoint,ignoreCase = true)) {
            // For example, an entry point of "FavoriteProducts" matches despite the case and opens
            // index 1; null or "recentOrder" opens index 0.
            viewPager?.setCurrentItem(1)
        } else{
            viewPager?.setCurrentItem(0)
        }
        // A limit of 1 keeps both pages alive, so switching tabs does not recreate the other
        // fragment.
        viewPager?.offscreenPageLimit = 1
        addPageChangeListener(viewPager)

        //Accessibility tasks
        setTabContentDescriptions()

        addTabSelectedListener()
        PerfAnalyticsInteractor.getInstance().recordMetric("recentFavScreen", "firstMeaningfulInteraction")
    }

    /**
     * The presenter reports the store as an Int, which is widened to Long for the launch helpers.
     */
    override fun updateStoreAddress(
        locationAddress: String?,
        storeId: Int,
        isCurrentLocation: Boolean,
        bIsRecentAndFavNavigation: Boolean,
        errorMessage: String?
    ) {
        // With the search module on, the error travels inside the launch intent. Otherwise it is
        // shown here as a WARNING banner after opening store location.
        if (DataSourceHelper.getRestaurantModuleInteractor().isRestaurantSearchModuleEnabled()) {
            launchRestaurantSearchWithError(
                locationAddress,
                storeId,
                isCurrentLocation,
                bIsRecentAndFavNavigation,
                errorMessage,
                AlertType.INFO
            )
        } else {
            // Skips everything, including the error banner, while another store selection is
            // running.
            if (!OrderHelperActivity.isStoreSelectionInProgress()) {
                openStoreLocation(
                    locationAddress,
                    storeId.toLong(),
                    isCurrentLocation,
                    bIsRecentAndFavNavigation,
                    shouldShowClosedPrompt(false)
                )
                if (!TextUtils.isEmpty(errorMessage)) {
                    showErrorNotification(errorMessage, false, true, AlertType.WARNING)
                }
            }
        }
    }

    /**
     * True only if all four hold: called from the open-now flow, a current restaurant exists, that
     * restaurant is not open or StoreStatusHelper reports it closed, and the checkout close prompt
     * is enabled.
     */
    fun shouldShowClosedPrompt(isFromOpenNowFlow: Boolean): Boolean {
        val currentRestaurant: Restaurant? = StoreHelper.currentRestaurant
        return isFromOpenNowFlow &&
                currentRestaurant != null &&
                (!currentRestaurant.isOpen() ||
                        StoreStatusHelper.isRestaurantClosed(Int.MIN_VALUE, currentRestaurant)) &&
                OrderHelperExtended.isCheckoutStoreClosePromptEnabled()
    }

    /**
     * Method to launch RestaurantSearch
     */
    fun launchRestaurantSearch(
        locationAddress: String?,
        storeId: Long,
        isCurrentLocation: Boolean,
        isNavFromRecentAndFav: Boolean,
        seeOpenNowLocation: Boolean
    ) {
        val bundle = buildStoreBundle(
            locationAddress,
            storeId,
            isCurrentLocation,
            isNavFromRecentAndFav,
            seeOpenNowLocation
        )
        // STORE_ID is cached whether or not the module is enabled, so later screens can read the
        // last chosen store.
        DataSourceHelper.getLocalCacheManagerDataSource().putLong("STORE_ID", storeId)
        if (DataSourceHelper.getRestaurantModuleInteractor().isRestaurantSearchModuleEnabled()) {
            val intent = Intent()
            intent.putExtras(bundle)
            // Launched for a result with request code 105. onActivityResult here has no branch for
            // 105, so that result only reaches the bottom-bag branches.
            DataSourceHelper.getRestaurantModuleInteractor().launch(
                "RESTAURANT_SEARCH",
                intent,
                this,
                105,
                true
            )
        }
    }

    fun launchRestaurantSearchWithError(
        locationAddress: String?,
        storeId: Int,
        isCurrentLocation: Boolean,
        isNavFromRecentAndFav: Boolean,
        errorMessage: String?,
        alertType: AlertType
    ) {
        // Deeplink launches stay on this screen and use the non-error launch path. The
        // errorMessage is not passed along in that branch.
        if (fromDeeplink) {
            openStoreLocation(
                locationAddress,
                storeId.toLong(),
                isCurrentLocation,
                isNavFromRecentAndFav,
                shouldShowClosedPrompt(false)
            )
        } else if (AppCoreUtils.isNetworkAvailable()) {
            // Finishes this screen before starting search, so the user does not come back here;
            // request code -1 means no result is expected.
            finish()
            val intent = Intent()
            intent.putExtras(
                buildStoreBundle(
                    locationAddress,
                    storeId.toLong(),
                    isCurrentLocation,
                    isNavFromRecentAndFav,
                    shouldShowClosedPrompt(false)
                )
            )
            intent.putExtra("ERROR_MESSAGE", errorMessage)
            DataSourceHelper.getRestaurantModuleInteractor().launch(
                "RESTAURANT_SEARCH",
                intent,
                this,
                -1,
                true
            )
        } else {
            // Without a network connection nothing is launched and this screen stays open.
            showErrorNotification(
                R.string.error_no_network_connectivity,
                false,
                true,
                AlertType.ERROR
            )
        }
    }

    /**
     * Set fragment accessibility
     */
    fun setFragmentAccessibility(value: Int, fragment: Fragment?) {
        // Checks that the view exists first, so requireView cannot throw on a fragment whose view
        // is not created yet or already destroyed.
        if (fragment != null) {
            if (fragment.view != null) {
                if (isRecentOrFavFragment(fragment)) {
                    fragment.requireView().setImportantForAccessibility(value)
                }
            }
        }
    }

    /**
     * Schedule the header for accessibility focus
     */
    fun scheduleHeaderFocus() {
        // Sends focus now and again after 1500 ms, so the header takes focus even if a layout pass
        // or other announcement takes it first.
        mHeader!!.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        AccessibilityUtil.requestFocusIfAccessibilitySettingEnabled(mHeader, null)

        val runnable = Runnable {
           focusHeaderForAccessibility()
        }
        mHeader?.postDelayed(runnable, 1500L)
    }

    private fun focusHeaderForAccessibility() {
        mHeader!!.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        AccessibilityUtil.requestFocusIfAccessibilitySettingEnabled(mHeader, null)
    }

    override fun getAnalyticPageType(): String {
        // Logged-in and logged-out states are told apart only by nonLoginLayout visibility; a null
        // layout counts as logged in.
        return if (nonLoginLayout?.visibility == View.VISIBLE) {
            "My Recents & Faves > Unauthenticated User"
        } else
            "Recents & Faves > Recent Orders"
    }

    override fun getAnalyticTitle(): String {
        return if (nonLoginLayout?.visibility == View.VISIBLE) {
            "My Recents & Faves > Please Log In or Sign Up"
        } else
            "My Recents & Faves > Recent Orders - Orders Present"
    }

    override fun getEventLabel(): String {
        var eventLabel = "Ordering > Recents & Faves"
        if (nonLoginLayout?.visibility == View.VISIBLE) {
            eventLabel = "Ordering > Recents & Faves"
        }
        return eventLabel
    }

    /**
     * The beacon id follows the same visibility test as the page type and title.
     */
    override fun getBeaconId(): String {
        return if (nonLoginLayout?.visibility == View.VISIBLE) {
            "383"
        } else
            "369"
    }

    fun setBagAdded(bagAdded: Boolean) {
        this.bagAdded = bagAdded
    }

    //region Accessibility

    fun setTabContentDescriptions() {
        // For tab 0 of 2 the description is "<recents> <acs_tab> 1 <acs_of> 2". Every index other
        // than 0 takes the favorites title.
        tabLayout!!.let{ tab ->
            for (tabIndex in 0 until tab.tabCount) {
                val tabTitle = if (tabIndex + 1 == 1) getString(com.ralnotra.orderv2.R.string.recents) else getString(com.ralnotra.orderv2.R.string.favorites)
                val acsTab = getString(com.ralnotra.orderv2.R.string.acs_tab)
                val audioOf = getString(com.ralnotra.orderv2.R.string.acs_of)
                val totalTabs = tab.tabCount
                var contentDescription = tabTitle + " " + acsTab + " " + (tabIndex + 1) + " " + audioOf + " " + totalTabs
                (tab.getChildAt(0) as ViewGroup).getChildAt(tabIndex).contentDescription = contentDescription
                (tab.getChildAt(0) as ViewGroup).getChildAt(tabIndex).id = com.ralnotra.orderv2.R.id.recentOrderProductNameLabel + tabIndex
            }
        }
    }

    fun addTabSelectedListener() {
        tabLayout!!.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Request focus on the view pager
                viewPager?.requestFocus()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                McDLog.debug(logTag, "Un-used Method")
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
                McDLog.debug(logTag, "Un-used Method")
            }
        })
    }
    //endregion

    fun setupViewPager(viewPager: ViewPager?) {
        // The order of addFragment calls sets the tab indices: Recents is 0 and Favorites is 1.
        // hideLoader, the analytics methods and setTabContentDescriptions all depend on this.
        val adapter = ViewPagerAdapter(supportFragmentManager, 1)
        recentOrderFragment = RecentOrderListFragment()
        adapter.addFragment(recentOrderFragment, getString(com.ralnotra.orderv2.R.string.recents))
        favoriteFragment = FavoriteItemListFragment()
        adapter.addFragment(favoriteFragment, getString(com.ralnotra.orderv2.R.string.favorites))
        viewPager!!.adapter = adapter
    }

    fun trackFavoritesAnalytics() {
        if (viewPager?.currentItem == 1) {
            // The "376" and "375" ids tell apart an empty Favorites tab from one with items.
            if (favoriteFragment?.isEmptyPlaceholderVisible() == true) {
                AnalyticsHelper.getInstance().trackPageEventLabel("My Recents & Faves > Favorites - No Favorites Present", "Recents & Faves > Favorites", "Ordering > Recents & Faves", "376")
            } else {
                AnalyticsHelper.getInstance().trackPageEventLabel("My Recents & Faves > Favorites - Favorites Present", "Recents & Faves > Favorites", "Ordering > Recents & Faves", "375")
            }
        }
    }

    fun trackRecentOrdersAnalytics() {
       // A null fragment or a false hasOrders both log the "No Orders Present" label.
       if (recentOrderFragment?.hasOrders() == true) {
           AnalyticsHelper.getInstance().trackPageEventLabel("My Recents & Faves > Recent Orders - Orders Present", "Recents & Faves > Recent Orders", null, null)
       } else {
           AnalyticsHelper.getInstance().trackPageEventLabel("My Recents & Faves > Recent Orders - No Orders Present","Recents & Faves > Recent Orders", null, null)
       }
    }

    /**
     * Returns the IS_FROM_LOCATION_ACTIVITY launch flag, not anything about list contents.
     */
    override fun isListEmpty(): Boolean {
        return fromLocationActivity
    }

    /**
     * Despite its name, this opens restaurant search as a new task with NAVIGATION_FROM_MORE and
     * then finishes this screen with a slide-down transition.
     */
    override fun refreshList() {
        // Launch Restaurant Search screen
        val intent = Intent()
        intent.putExtra("NAVIGATION_FROM_MORE", true)
        addActivityNewTask(intent)
        val animationType: AppCoreConstants.AnimationType =
            AppCoreConstants.AnimationType.ENTER_SLIDE_IN_RIGHT_EXIT_SLIDE_OUT_LEFT
        DataSourceHelper.getRestaurantModuleInteractor().launch(
            "RESTAURANT_SEARCH",
            intent,
            this,
            -1,
            animationType
        )
        finish()
        overridePendingTransition(R.anim.slide_up_bottom, R.anim.slide_down_bottom)
    }

    /**
     * Despite its name, this opens the share-location screen, marks the half-screen as shown,
     * stops indicators if the activity is still alive and then finishes.
     */
    override fun showProgress() {
        // Launch the share location page
        val intent = Intent(this, ShareLocationActivity::class.java)
        intent.putExtra("NAVIGATION_FROM_RECENT_AND_FAV", true)
        launchModuleActivity(
            this, intent, -1,
            AppCoreConstants.AnimationType.ENTER_SLIDE_UP_BOTTOM_EXIT_DOWN
        )
        AppCoreUtils.setShareMyLocationHalfScreenShown(true)
        if (AppCoreUtils.isActivityAlive(this)) {
            AppDialogUtilsExtended.stopAllActivityIndicators()
        }
        PerfAnalyticsInteractor.getInstance().recordMetric("recentFavScreen", "firstMeaningfulInteraction")
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for request code 4141 are forwarded to the child fragments and skip the
        // bottom-bag handling.
        if (requestCode == 4141) {
            AppCoreUtils.propagateResultToChildrenFragments(
                this,
                requestCode,
                resultCode,
                data
            )
        } else if (resultCode == BASKET_RESULT_CODE && shouldShowBasketBag()) {
            bagAdded = false
            mBottomBagBarQuantity.text =
                DataSourceHelper.getOrderModuleInteractor().totalBagCount.toString()
            showHideBottomBagBar(true)
            mBottomBagBarCheckoutLayout.visibility = View.GONE
            mBottomBagBarAddedToOrderText.visibility = View.VISIBLE
            mBottomBagBarQuantity.visibility = View.VISIBLE
            animateBottomBagText(true)
        } else if (shouldShowBasketBag()) {
            mBottomBagBarCheckoutLayout.visibility = View.VISIBLE
            mBottomBagBarQuantity.visibility = View.VISIBLE
        }
        // Checked separately from the chain above, so a successful address entry under 7011
        // reloads data after any bag update.
        if (resultCode == Activity.RESULT_OK && requestCode == 7011) {
            presenter!!.loadData()
        }
    }

    private fun onSwitchPickUpClicked(dialog: DialogInterface, which: Int) {
        // Both dialog handlers do nothing if the activity is no longer alive, which avoids
        // touching a dismissed window.
        if (AppCoreUtils.isActivityAlive(this)) {
            dialog.dismiss()
            // Fulfillment is reset before reloading so the next load uses the new mode.
            presenter!!.resetFulfillment()
            presenter!!.loadData()
        }
    }

    private fun onAddressDialogOk(dialog: DialogInterface, which: Int) {
        if (AppCoreUtils.isActivityAlive(this)) {
            dialog.dismiss()
            val oneAppDeliveryModuleInteractor = DataSourceHelper.getOneApDeliveryModuleInteractor()
            // Picks the web-view address screen or the native address entry; both use 7011, so
            // either one's RESULT_OK triggers the reload.
            if (oneAppDeliveryModuleInteractor.isUberWebViewAddressEnabled) {
                OrderHelper.launchUberAddressScreen(
                    this,
                    7011,
                    AppCoreConstants.AnimationType.ENTER_SLIDE_UP_BOTTOM_EXIT_FADE_OUT,
                    "INTENT_EXTRA_ADDRESS_CALLER_RECENT_AND_FAV",
                    false
                )
            } else {
                DataSourceHelper.getOrderModuleInteractor().launchAddressEntryScreen(
                    7011,
                    this
                )
            }
        }
    }

    override fun onBackPressed() {
        // Finishes first; the extra only decides whether the exit animation is turned off.
        finish()
        val intent = intent
        if (intent != null && !intent.getBooleanExtra(
                "IS_ANIM_ON_RECENT_FAVES_BACK",
                false
            )
        ) {
            setPendingAnimation(AppCoreConstants.AnimationType.NONE)
        }
    }

    override fun onClick(view: View) {
        // Analytics for the current tab are tracked only when the back button's description reads
        // "close", and only after the base click handling.
        if (view?.id == com.ralnotra.mcdcoreapp.R.id.mcdBackNavigationButton && findViewById<View>(com.ralnotra.orderv2.R.id.mcdBackNavigationButton).contentDescription == getString(
                com.ralnotra.orderv2.R.string.close
            )
        ) {
            super.onClick(view)
            trackCurrentTabAnalytics()
        } else {
            super.onClick(view)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The trace starts before initViews, so the metrics recorded along each setup path are
        // counted against it.
        PerfAnalyticsInteractor.startTrace("recentFavScreen", true, "firstMeaningfulDisplay", "firstMeaningfulInteraction")
        if (AccessibilityUtil.isAccessibilityForThisViewEnabled(
                getToolBarBackBtn()
            )
        ) {
            setToolbarBackCloseImportantForAccessibility(false)
        }
        initViews()
        setBackCloseButtonAccessibilityYesAfterDelay()
        // Depends on initViews having set mHeader.
        mHeader!!.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)

        val onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBackPressed()
            }
        }
    }

    override fun onDestroy() {
        presenter?.dispose()
        disposables.dispose()
        bottomBagReceiver?.let{
            bottomBagReceiver = null
        }
        if(mOrderBasketHolderFragment != null) {
            mOrderBasketHolderFragment = null
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        PerfAnalyticsInteractor.getInstance().stopTrace("recentFavScreen")
    }

    override fun onResume() {
        super.onResume()
        // A user who was logged out when the screen opened, has since logged in, and cancelled
        // fulfillment selection causes this screen to close. The flag is cleared so this happens
        // only once.
        if (nonLoginLayout!!.visibility == View.VISIBLE
            && DataSourceHelper.getAccountProfileInteractor().isUserLoggedIn
            && FulfillmentSelectionRouter.isIsFulfillementCancelled()
        ) {
            finish()
            FulfillmentSelectionRouter.setIsFulfillementCancelled(false)
            return
        }
        showHideBottomBagBar(true)
        showSelector(6)
        // The count text is refreshed on every resume, so changes made on other screens show up
        // here.
        if(shouldShowBasketBag()) {
            mBottomBagBarQuantity.text =
                DataSourceHelper.getOrderModuleInteractor().totalBagCount.toString()
            mBottomBagBarQuantity.visibility = View.VISIBLE
        }
        PerfAnalyticsInteractor.getInstance().recordMetric("recentFavScreen", "firstMeaningfulDisplay")
    }

    override fun onStart() {
        // Set before super.onStart so the base class applies the immersive header on start.
        setApplyImmersiveHeader(true)
        super.onStart()
        DataSourceHelper.getNotificationCenterDataSource().registerReceiver(
            "com.ralnotra.apps.notification.BOTTOM_BAG_NOTIFICATION",
            bottomBagReceiver
        )
    }

    override fun onStop() {
        super.onStop()
        // Pairs with the registration in onStart.
        DataSourceHelper.getNotificationCenterDataSource().unregisterReceiver(bottomBagReceiver)
    }

    override fun showContent() {
        // Stops only the delayed components; spinners are stopped by hideLoader or showEmptyState.
        AppDialogUtilsExtended.stopAllDelayComponents()
    }

    override fun showEmptyState() {
        AppDialogUtilsExtended.stopAllActivityIndicators()
        PerfAnalyticsInteractor.getInstance().recordMetric("recentFavScreen", "firstMeaningfulInteraction")
    }

    override fun renderBasketBag() {
        if (shouldShowBasketBag()) {
            mBottomBagBarQuantity.text =
                DataSourceHelper.getOrderModuleInteractor().totalBagCount.toString()
            // The bar is shown unless the bag holds exactly one item and the
            // store-selection/new-wall design is on. For example, a count of 1 with that design
            // enabled skips this call.
            if (DataSourceHelper.getOrderModuleInteractor().totalBagCount != 1 || !AppCoreUtils.isStoreSelectionAndNewWallDesignEnable()) {
                showHideBottomBagBar(true)
            }
            loadBasket(object : OrderBasketChangeListener {
                override fun onBasketExited() {
                    val listLayout: LinearLayout? = findViewById(com.ralnotra.orderv2.R.id.recent_faves_list_layout)
                    listLayout?.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                    setAccessibilityModeForFragments(View.IMPORTANT_FOR_ACCESSIBILITY_YES)
                }

                override fun onBasketOpen() {
                    val listLayout: LinearLayout? = findViewById(com.ralnotra.orderv2.R.id.recent_faves_list_layout)
                    // While the basket is shown, the list and both tab fragments hide their
                    // descendants, so screen readers skip the content behind it. onBasketExited
                    // restores them.
                    listLayout?.importantForAccessibility =
                        View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
                    setAccessibilityModeForFragments(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS)
                }
            })
        } else {
            // With no basket to show, the right toolbar icon is hidden unless the basket is open,
            // and the price text is cleared.
            if (!isBasketShown) {
                hideToolBarRightIcon()
            }
            updateBasketPrice("")
        }
    }

    /**
     * Set accessibility mode for fragments
     */
    override fun setAccessibilityModeForFragments(value: Int) {
        // Covers every fragment in the manager, but setFragmentAccessibility only changes the two
        // tab fragments that have views.
        val fragments: List<Fragment> = supportFragmentManager.fragments
        for (fragment in fragments) {
            setFragmentAccessibility(value, fragment)
        }
    }

    override fun getNavigationActivity(): String {
        return "RECENTFAVES"
    }

    override fun getFragmentContainerId(): Int {
        // Returns 0, so this screen supplies no fragment container id.
        return 0
    }

    override fun getContentPageLayoutId(): Int {
        return com.ralnotra.orderv2.R.layout.fragment_recent_and_favorite_v2
    }

    companion object {
        /**
         * Used as the tag for the tab listener's debug logs.
         */
        private val logTag = RecentAndFavActivity::class.java.name
        /**
         * Result code that onActivityResult treats as "item added to the basket".
         */
        private const val BASKET_RESULT_CODE = 2500
    }
}
