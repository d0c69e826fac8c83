/*
 * Shows a list and a map of restaurants handed over through a cached payload key, and lets the
 * user check in at one of them. onCreate reads the launch flags and the current restaurant's
 * location, then sets up the view model and the list view. onMapLoaded builds the adapter once
 * order info is at hand, taking it from the cart or fetching it through the presenter, and then
 * passes the list to the view model. A tap on a store item either asks whether to replace the
 * current order, for stores whose facilities contain "ROA", or opens point of delivery selection.
 * restaurantList is one mutable list: it is refilled in place, is the object given to the adapter,
 * and each refill is followed by notifyDataSetChanged.
 */
package com.ralnotra.restaurant.activity

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.ordering.network.model.basket.OrderInfo
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.androidsdk.restaurant.network.model.RestaurantLocation
import com.ralnotra.domain.flows.OrderFlowDomain
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.interfaces.INotificationClickListener
import com.ralnotra.mcdcoreapp.common.model.CartViewModel
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtils
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtilsExtended
import com.ralnotra.mcdcoreapp.common.util.DataPassUtils
import com.ralnotra.mcdcoreapp.common.util.GeofenceManager
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.ralnotra.mcduikit.widget.util.AlertType
import com.ralnotra.orderv2.navigation.OrdersV2Screens
import com.ralnotra.orderv2.navigation.entry_points.NavHostActivity
import com.ralnotra.restaurant.R
import com.ralnotra.restaurant.adapter.MultiStoreListAdapter
import com.ralnotra.restaurant.fragment.StoreMapFragment
import com.ralnotra.restaurant.listener.MultiStoreListItemClickListener
import com.ralnotra.restaurant.model.RestaurantFilterModel
import com.ralnotra.restaurant.presenter.OrderMultiStoreListSelectionPresenter
import com.ralnotra.restaurant.presenter.OrderMultiStoreListSelectionPresenterImpl
import com.ralnotra.restaurant.util.RestaurantStatusUtil
import com.ralnotra.restaurant.util.StorePickupHelper
import com.ralnotra.restaurant.view.OrderMultiStoreListSelectionView
import com.ralnotra.restaurant.viewmodel.StoreSelectionViewModel
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

@AndroidEntryPoint
class OrderMultiStoreListSelectionActivity : Hilt_OrderMultiStoreListSelectionActivity(), StoreMapFragment.RestaurantMapInterface, MultiStoreListItemClickListener, OrderMultiStoreListSelectionView {

    /**
     * Set only when the user picks "select another store" in the dialog, to the tapped item's
     * button.
     */
    private lateinit var mIamHere: TextView
    lateinit var presenter: OrderMultiStoreListSelectionPresenter
    lateinit var storeRecyclerView: RecyclerView
    private lateinit var storeMapFragment: StoreMapFragment
    /**
     * Initialized only in setUpAdapter, so code that reads it must run after onMapLoaded has built
     * the adapter, or must check isInitialized as getStoresNearSelectedStore does.
     */
    private lateinit var storeListAdapter: MultiStoreListAdapter
    lateinit var storeSelectionViewModel: StoreSelectionViewModel
    /**
     * Despite the name, it holds the current restaurant's coordinates from setData, and stays null
     * when no restaurant is current. Store reloads in getStoresNearSelectedStore are skipped while
     * it is null.
     */
    private var userLocation: Location? = null
    private var fromHomeScreen: Boolean = false
    private var fromOrderSentMap: Boolean = false
    /**
     * Cleared and refilled in place, never reassigned, so the adapter built from it sees later
     * refills after notifyDataSetChanged.
     */
    private var restaurantList = mutableListOf<Restaurant>()
    /**
     * Built in onRestaurantInfoSuccess with the store address and id.
     */
    var pickupIntent: Intent? = null


    @Inject
    lateinit var orderFlowDomain: OrderFlowDomain

    //destroy
    override fun onDestroy() {
        super.onDestroy()
        // Drops the right icon listener set in formatToolbar, whose lambda holds a reference to
        // this activity.
        setToolBarRightIconClickListener(null, false)
    }

    //Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        presenter = OrderMultiStoreListSelectionPresenterImpl(this)
        setBasketVisible(false)
        // Runs before super.onCreate, so the intent flags and userLocation are already set when
        // the base class sets up.
        setData()
        super.onCreate(savedInstanceState)

        // The view model must exist before initializeViews and before any list or store callback
        // posts to it.
        storeSelectionViewModel = ViewModelProviders.of(this).get(StoreSelectionViewModel::class.java)
        storeSelectionViewModel.initLocationStoreFetcher()
        storeSelectionViewModel.fetchCurrentLocation()

        initializeViews()
        formatToolbar()
        hideShowToolbar(true)
        showBottomNavigation(false)
        // Registered with this activity as lifecycle owner, so back presses go through the
        // callback to the onBackPressed override below.
        onBackPressedDispatcher.addCallback(this, BackPressHandler(this, true))
    }

    internal inner class BackPressHandler(
        private val activity: OrderMultiStoreListSelectionActivity,
        enabled: Boolean,
    ) : OnBackPressedCallback(enabled) {
        override fun handleOnBackPressed() {
            // Sends the press to the activity's own back handling, which decides between home and
            // finish.
            activity.onBackPressed()
        }

    }

    override fun onStart() {
        super.onStart()
        presenter.getOrderStatus()
    }

    override fun onResume() {
        super.onResume()
        //Formatting tool bar
        formatToolbar()
    }

    override fun onStop() {
        // Polling, the geofence exit listener and the presenter work are all stopped before
        // super.onStop, so none of them call back into a stopped screen.
        DataSourceHelper.getOrderModuleInteractor().stopPollingForAttendedOrderStatus()
        GeofenceManager.getGeoFenceManagerSharedInstance().setBoundaryExitListener(null)
        presenter.onStop()
        super.onStop()
    }

    override fun getContentPageLayoutId(): Int {
        return R.layout.activity_order_multi_store_selection
    }

    override fun addFragments() {
        super.addFragments()
        // getStoreMapFragment is called only here; storeMapFragment must be set before a map or
        // store callback uses it.
        storeMapFragment = getStoreMapFragment()
    }

    override fun onBackPressed() {
        // When opened from the order-sent map, back goes to the home screen rather than simply
        // closing.
        if (fromOrderSentMap) {
            launchHomeScreenActivity()
        } else {
            finish()
            if (fromHomeScreen) {
                // The fade/slide-down animation is applied only when the screen was opened from
                // home.
                setPendingAnimation(AppCoreConstants.AnimationType.ENTER_FADE_IN_EXIT_SLIDE_DOWN_BOTTOM)
            }
        }
    }

    /**
     * Takes the location of the current restaurant, if any, and the launch flags from the intent
     */
    fun setData() {
        val currentRestaurant = DataSourceHelper.getStoreHelper().getCurrentRestaurant()
        AppCoreUtils.setAlreadyNavigatedPOD(true)
        // With no current restaurant, userLocation stays null and later store reloads do nothing.
        if (currentRestaurant != null) {
            val restaurantLocation: RestaurantLocation = currentRestaurant.location
            val location = Location("current location")
            location.latitude = restaurantLocation.latitude
            location.longitude = restaurantLocation.longitude
            userLocation = location
        }
        if (intent != null) {
            fromHomeScreen = intent.getBooleanExtra("FROM_HOME_SCREEN", false)
            fromOrderSentMap = intent.getBooleanExtra("FROM_ORDER_SENT_MAP", false)
        }
    }

    override fun getEventLabel(): String {
        return "Ordering > Confirmation"
    }

    override fun getBeaconId(): String {
        return "388"
    }

    /**
     * Reads the payload key of the restaurant list from the intent extras
     */
    fun populateData() {
        val extras = intent.extras
        if (extras != null) {
            initRestaurantList(extras.getInt("MULTIPLE_STORE_LIST_KEY", -1))
        }
    }

    /**
     * Fetch cached restaurant list if payload key is valid
     * @param key
     */
    fun initRestaurantList(key: Int) {
        try {
            if (key != -1) {
                // A null payload becomes an empty list, so a valid key with no cached data empties
                // restaurantList. Element types are not checked by this cast; only a value that is
                // not a list throws.
                val stores = DataPassUtils.getInstance().getData(key) as MutableList<Restaurant>? ?: ArrayList()
                restaurantList.clear()
                restaurantList.addAll(stores)
            }
        } catch (e: ClassCastException) {
            // On a ClassCastException restaurantList is left as it was, and the exception is only
            // logged and recorded.
            McDLog.d(e)
            PerfAnalyticsInteractor.getInstance().recordException(e, null)
        }
    }

    fun initializeViews() {
        findViewById<View>(R.id.chips_filter_layout).visibility = View.GONE
        storeRecyclerView = findViewById(R.id.store_list)
        storeRecyclerView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        val linearLayoutManager = LinearLayoutManager(ApplicationContext.getAppContext())
        storeRecyclerView.layoutManager = linearLayoutManager
        AccessibilityUtil.setImportantForAccessibilityNo(mBasketLayout)
    }

    fun getStorePosition(restaurantToFind: Restaurant): Int {
            // Matches by id, not by object. Example: for ids [10, 20, 30], a restaurant with id 20
            // gives 1 and id 40 gives -1.
            restaurantList.forEach {
                if (it.id.equals(restaurantToFind.id)) {
                    return restaurantList.indexOf(it)
                }
            }
        return -1
    }

    /**
     * Scrolls the list to the given restaurant and marks it in the adapter
     */
    fun scrollToStorePosition(restaurant: Restaurant?) {
        // Does nothing for null or unknown restaurants; otherwise it needs storeListAdapter, so it
        // must not run before setUpAdapter.
        if (restaurant != null) {
            val position = getStorePosition(restaurant)
            if (position != -1) {
                storeRecyclerView.smoothScrollToPosition(position)
                storeListAdapter.setSelectedPosition(position)
            }
        }
    }

    override fun launchHomeScreen() {
        launchHomeScreenActivity()
    }


    fun setUpAdapter(response: OrderInfo) {
        // The last argument is true unless the screen was opened from home; the check-in code
        // comes from the order info.
        storeListAdapter = MultiStoreListAdapter(this, restaurantList, this, response.checkInCode, fromHomeScreen != true)
        storeRecyclerView.adapter = storeListAdapter
        storeListAdapter.notifyDataSetChanged()
        // After the adapter is bound, the same list goes to the view model as filter models.
        loadNearByRestaurants()
    }

    /**
     * Check if orderInfo is already available
     * if orderInfo not nil setUpAdapter
     * Else start activityIndicator and fetch the same
     */
    override fun onMapLoaded() {
        // Cached order info avoids a network round trip; otherwise the fetch runs on the IO
        // scheduler and OrderInfoObserver receives it on the main thread.
        if (CartViewModel.getInstance().orderInfo != null) {
            setUpAdapter(CartViewModel.getInstance().orderInfo!!)
        } else {
            // Started before the fetch so that the indicator is showing while the order info is
            // loaded.
            AppDialogUtilsExtended.startActivityIndicator(this, "")
            val fetchCartOrderInfoObserver = presenter.fetchCartOrderInfo()
            fetchCartOrderInfoObserver
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(OrderInfoObserver(this))
        }
    }

    /**
     * Item taps and store selections are handled the same way: the map centers on the store and
     * the choice is posted to the view model.
     */
    override fun onStoreItemViewClick(v: View, position: Int, restaurant: Restaurant?) {
        storeMapFragment.centerOnRestaurant(restaurant)
        storeSelectionViewModel.getUserSelectedStore().value = RestaurantFilterModel(restaurant)
    }

    override fun onStoreSelected(position: Int, restaurant: Restaurant?) {
        storeMapFragment.centerOnRestaurant(restaurant)
        storeSelectionViewModel.getUserSelectedStore().value = RestaurantFilterModel(restaurant)
    }

    /**
     * Tracks the check-in event.
     * For stores with ROA asks whether a new order should replace the current one,
     * otherwise opens the point of delivery selection.
     * @param position
     * @param restaurant
     * @param holder
     *
     */
    override fun onStoreItemClick(position: Int, restaurant: Restaurant, holder: MultiStoreListAdapter.MultiStoreViewHolder) {
        // The event is tracked for every item click, before the branch is chosen.
        AnalyticsHelper.getInstance().trackIndexedEvent("I'm Here", "Foundational Check In", 1, "Ordering > Confirmation", "389")
        var restaurantId = restaurant.id
        // Recorded on the presenter before any branch, so the same restaurant is available
        // whichever path continues.
        presenter.setSelectedRestaurant(restaurant)
        if (restaurant.facilities.contains("ROA")) {
            AppDialogUtils.showDialog(this,
                    R.string.common_empty_text,
                    R.string.roa_place_new_order_warning, R.string.roa_select_another_store,
                    DialogInterface.OnClickListener { dialogInterface, i -> onSelectAnotherStoreClick(holder, dialogInterface, i) }, R.string.roa_create_new_order,
                    DialogInterface.OnClickListener { dialogInterface, i -> onCreateNewOrderClick(restaurant, dialogInterface, i) })
        } else if (AppCoreUtils.orderV2Enabled()) {
            // The order V2 flow receives the store through orderFlowDomain rather than through
            // intent extras.
            orderFlowDomain.setRestaurant(restaurant)
            val route = OrdersV2Screens.PointOfDeliverySelection.createRoute(1)
            startActivity(NavHostActivity.createIntent(this, route, true))
        } else {
            val podSelectionIntent = Intent()
            addActivityNewTask(podSelectionIntent)
            podSelectionIntent.putExtra("FROM_HOME_SCREEN", false)
            // The same restaurant id is placed under three keys for the point of delivery screen.
            podSelectionIntent.putExtra("POD_STORE", restaurantId)
            podSelectionIntent.putExtra("POD_STORE_ID", restaurantId)
            podSelectionIntent.putExtra("SAVED_PICKUP_STORE_ID", restaurantId)
            podSelectionIntent.putExtra("POD_STORE_NAME", RestaurantStatusUtil.getAddressLine(restaurant))
            DataSourceHelper.getOrderModuleInteractor().launch("ORDER_POD_SELECTION", podSelectionIntent, this, -1, AppCoreConstants.AnimationType.ENTER_SLIDE_UP_BOTTOM_EXIT_FADE_OUT)
            setPendingAnimation(AppCoreConstants.AnimationType.ENTER_SLIDE_UP_BOTTOM_EXIT_FADE_OUT)
        }
    }

    /**
     * Dismisses the dialog and disables the I'm here button of the item
     *
     * @param dialogInterface
     * @param i
     */
    private fun onSelectAnotherStoreClick(holder: MultiStoreListAdapter.MultiStoreViewHolder, dialogInterface: DialogInterface, i: Int) {
        dialogInterface.dismiss()
        // The button is looked up in the tapped holder's item view, so only that row is changed.
        mIamHere = holder.itemView.findViewById(R.id.i_am_here_button)
        mIamHere.setAlpha(0.5f)
        mIamHere.setOnClickListener(null)
        mIamHere.setClickable(false)
        mIamHere.setEnabled(false)
        // notifyDataSetChanged makes the list rebind its rows.
        storeListAdapter.notifyDataSetChanged()

    }

    private fun onCreateNewOrderClick(restaurant: Restaurant, dialogInterface: DialogInterface, i: Int) {
        // The indicator is started before the cancel request, which runs through
        // StoreSelectionObserver.
        AppDialogUtilsExtended.startActivityIndicator(this, "")
        // The cancel result goes to StoreSelectionObserver, which also receives the restaurant for
        // the new order.
        cancelOrder2(restaurant)
    }


    override fun getAllStoresInCurrentLocation(isLocatorClick: Boolean) {
        // Reloads around userLocation, the current restaurant's coordinates, not a device fix.
        getStoresNearSelectedStore(userLocation, isLocatorClick)
    }


    /**
     * Shows the progress indicator and reloads the stores for the current location
     * @param isFromMenuCountryInfo
     */
    override fun setStoresInCurrentLocation(isFromMenuCountryInfo: Boolean) {
        AppDialogUtilsExtended.startActivityIndicator(this, getString(R.string.fetching_stores))
        getAllStoresInCurrentLocation(false)
        // The indicator is stopped here only when there is no location or the reload left the list
        // empty.
        if (userLocation == null || restaurantList.isEmpty()) {
            hideProgress()
        }

    }

    /**
     * Hands the restaurant list as filter models to the view model
     *
     */
    fun loadNearByRestaurants() {
        // Converts the whole current list; an empty list is passed on as it is.
        val filterStoreList = convertToFilterStore(restaurantList)
        storeSelectionViewModel.refreshNearByList(filterStoreList, null, false, false)
    }

    /**
     * Toolbar information title and icons are set
     *
     */
    fun formatToolbar() {
        showBasketPrice(false)
        // From home the left icon closes and there is no right icon; otherwise the left icon goes
        // back and the right icon returns home.
        if (fromHomeScreen) {
            setToolBarLeftIcon(R.drawable.close)
            hideToolBarRightIcon()
        } else {
            setToolBarLeftIcon(R.drawable.back)
            mToolBarLeftIcon?.setOnClickListener { view -> onBackIconClick(view) }
            setToolBarRightIcon(R.drawable.close)
            setToolBarRightIconClickListener({ imageView -> onCloseImageClick(imageView) }, false)
        }
        setCloseIconAccessibilityEvent()
        // Clearing the basket description pairs with marking the basket not important for
        // accessibility in initializeViews.
        mBasketLayout.contentDescription = ""
        showHideArchusView(false)
        showToolBarSmallTitle(getString(R.string.choose_location))
    }

    private fun onBackIconClick(view: View) {
        onBackPressed()
    }

    private fun onCloseImageClick(imageView: ImageView) {
        launchHomeScreenFromPopOvers(false)
    }


    /**
     * Updates the store catalog when user selects a store
     *
     * @param restaurant
     * @param outOfStockProdList
     */
    fun updateStoreCatalog(restaurant: Restaurant, outOfStockProdList: List<String>?) {
        // The catalog fetch runs on the IO scheduler, and PickupNavigationObserver receives its
        // result on the main thread.
        DataSourceHelper.getOrderModuleInteractor().fetchRestaurantCatalog(restaurant.id.toLong(),
                true, outOfStockProdList, AppCoreUtils.getOfferBucketList(restaurant))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(PickupNavigationObserver(this))
    }


    fun cancelOrder2(restaurant: Restaurant) {
        val orderCancelObserver = StoreSelectionObserver(this, restaurant)
        // The observer is added to disposables, so it is disposed together with the other
        // subscriptions in that composite.
        disposables?.add(orderCancelObserver)
        DataSourceHelper.getOrderModuleInteractor().cancelOrder(orderCancelObserver)
    }


    /**
     * Fetch details of selected RestaurantId
     *
     * @param restaurantId
     */
    fun pickRestaurant(restaurantId: Long) {
        // The details request is observed on the main thread by a RestaurantInfoObserver built for
        // the same id.
        DataSourceHelper.getRestaurantSDKDataSourceInteractor().getRestaurantDetails(restaurantId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(getRestaurantDetailsObserver(restaurantId))
    }

    /**
     * Observer for the details request of the selected store
     *
     * @return RestaurantDetails
     */
    fun getRestaurantDetailsObserver(restaurantId: Long): McDObserver<Restaurant> {
        return RestaurantInfoObserver(this, restaurantId)
    }

    fun onRestaurantInfoError(message: String?, exception: McDException?) {
        hideProgress()
        showFailureNotification(message, exception)
        // Called on failure as well as on success, so the performance trace is marked either way.
        stopStoreChangeMonitoring()
    }


    /**
     * On success of restaurant details, save the order for Pick-Up,
     * store the outage product codes and update the store catalog
     *
     * @param restaurant
     */
    fun onRestaurantInfoSuccess(restaurant: Restaurant) {
        DataSourceHelper.getOrderingManagerHelper().resetBasketErrors()
        StorePickupHelper.savePickUpOrder(restaurant)
        pickupIntent = Intent()
        pickupIntent!!.putExtra("STORE_ADDRESS", restaurant.address.addressLine1)
        pickupIntent!!.putExtra("STORE_ID", restaurant.id)
        var outOfStockProdList: List<String> = ArrayList()
        // Outage codes are used only when the module shows outages and the catalog has codes.
        // Otherwise an empty list is stored, which replaces any earlier codes for this store id.
        if (DataSourceHelper.getOrderModuleInteractor().isShowProductsOutage
                && restaurant.catalog != null && AppCoreUtils.isNotEmpty(restaurant.catalog.outageProductCodes)) {
            outOfStockProdList = restaurant.catalog.outageProductCodes
        }
        DataSourceHelper.getOrderModuleInteractor().updateOutageProductCodes(restaurant.id, outOfStockProdList)
        // The outage list is saved before the catalog fetch, and the same list is passed into that
        // fetch.
        updateStoreCatalog(restaurant, outOfStockProdList)
        stopStoreChangeMonitoring()
    }


    /**
     * Records the performance trace of the store order-here screen
     *
     */
    fun stopStoreChangeMonitoring() {
        // Starts a trace named storeOrderHere and marks two metrics on it.
        PerfAnalyticsInteractor.getInstance().startTrace("storeOrderHere")
        PerfAnalyticsInteractor.getInstance().markMetric("storeOrderHere", "firstMeaningfulDisplay")
        PerfAnalyticsInteractor.getInstance().markMetric("storeOrderHere", "firstMeaningfulInteraction")
    }

    /**
     * Displays an error notification.
     *
     * @param message  Message to be displayed.
     * @param clickListener Action to be taken when clicked on OK action.
     * @param alertType  Type of alert.
     */

    fun showErrorNotificationWithListener(message: String, clickListener: INotificationClickListener?, alertType: AlertType?) {
        // The notification is made clickable only when a listener is given, and only then is the
        // listener set.
        showErrorNotification(message, clickListener != null, true, alertType)
        clickListener?.let {
            setNotificationClickListener(it)
        }
    }

    /**
     * Display Failure Notification as a warning
     *
     * @param message
     * @param exception
     */
    fun showFailureNotification(message: String?, exception: McDException?) {
        showFailureNotificationWithType(message, exception, AlertType.WARNING)
    }

    fun showFailureNotificationWithType(message: String?, exception: McDException?, alertType: AlertType?) {
        var msg: String? = message
        if (exception != null) {
            // Example: an exception with an empty message uses genericMessage. If that text
            // contains the generic error string, the localized message is shown instead of the
            // caller's.
            val messageToShow = if (AppCoreUtils.isEmpty(exception.message)) exception.genericMessage else exception.message
            val server = getString(R.string.error_generic)
            if (!TextUtils.isEmpty(messageToShow) && messageToShow!!.contains(server)) {
                msg = exception.localizedMessage
            }
        }
        // When there is no message and no usable exception text, the store menu download failure
        // text is used.
        if (AppCoreUtils.isEmpty(msg)) {
            msg = getString(R.string.store_menu_download_fail)
        }
        showErrorNotificationWithListener(msg!!, null, alertType)
        // The final text is also tracked as a back-end alert and recorded together with the
        // exception.
        AnalyticsHelper.getInstance().trackErrorAlert(msg, "Back-End")
        PerfAnalyticsInteractor.getInstance().recordError(exception, msg)
    }

    /**
     * Launches the order screen with the given intent and closes this screen
     *
     */
    fun navigate(intent: Intent) {
        // RESULT_OK is set before launching the order screen and finishing, so the caller sees
        // success.
        setResult(Activity.RESULT_OK)
        // CLEAR_TOP brings back an existing order screen instead of stacking a new one above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra("SHOW_ORDER_WALL", true)
        intent.putExtra("is_From_Restaurant_Selection", true)
        DataSourceHelper.getOrderModuleInteractor().launch("ORDER", intent, this, -1, AppCoreConstants.AnimationType.ENTER_FADE_IN_EXIT_SLIDE_DOWN_BOTTOM)
        DataSourceHelper.getCloudPushHelperInteractor().performSignIn(null)
        finish()
    }

    /**
     * If the location is known, reloads the passed restaurant list
     * and refreshes the store list and map
     *
     * @param storeLocation
     * @param isLocatorClick
     */
    fun getStoresNearSelectedStore(storeLocation: Location?, isLocatorClick: Boolean) {
        if (storeLocation != null) {
            // The list is cleared before it is reloaded from the intent, so if the intent has no
            // extras it stays empty and the list view is not updated.
            restaurantList.clear()
            populateData()
            if ((AppCoreUtils.isNotEmpty(restaurantList))) {
                updateStoreListView(restaurantList, isLocatorClick, null)
                // The adapter may not exist yet if the map has not loaded; then only
                // updateStoreListView runs.
                if (::storeListAdapter.isInitialized) {
                    storeListAdapter.notifyDataSetChanged()
                    loadNearByRestaurants()
                }
            }
        }
    }


    override fun showProgress(msg: String) {
        AppDialogUtilsExtended.startActivityIndicator(this, msg)
    }

    override fun hideProgress() {
        AppDialogUtilsExtended.stopAllActivityIndicators()
    }

}
