/*
 * Runs the home dashboard check-in card: it binds the card's views, listens to activity-scoped
 * view models for the order code, available pickup options, store-closed state, restaurant and
 * dashboard state, and turns them into text, layout visibility and progress-tracker changes.
 * Subclasses must call initCommonViews first, because every view field is lateinit and both the
 * observers and the click listeners write to those views. The restaurant, storeAddress and
 * isAdvanceOrder fields are shared: the observers and subclasses fill them in, and the click
 * listeners and analytics read them to choose map, help-center and beacon data. onStart hides the
 * host's bottom controls when a check-in is pending and onStop restores them. A background thread
 * watches external images and shows a screenshot alert on each change until onDestroy releases it.
 */
package com.ralnotra.homedashboard.fragment.order2_0

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.database.ContentObserver
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.PermissionChecker
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.ralnotra.androidsdk.ordering.network.model.basket.Cart
import com.ralnotra.androidsdk.ordering.network.model.basket.CartOffer
import com.ralnotra.androidsdk.ordering.network.model.basket.Order
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.homedashboard.HomeDashboardState
import com.ralnotra.homedashboard.R
import com.ralnotra.homedashboard.models.StoreClose
import com.ralnotra.homedashboard.util.HomeDashboardHelper
import com.ralnotra.homedashboard.util.LaunchHelper
import com.ralnotra.homedashboard.viewmodel.HomeCheckInCardViewModel
import com.ralnotra.homedashboard.viewmodel.HomeDashboardStateViewModel
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.activity.BaseActivity
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.mcdcoreapp.common.fragment.McDBaseFragment
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtils
import com.ralnotra.mcdcoreapp.common.util.GeofenceManager
import com.ralnotra.mcdcoreapp.order.model.StoreStatusInfo
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.mcduikit.widget.ProgressStateTracker
import com.ralnotra.mcduikit.widget.util.AlertType
import java.util.Locale

/**
 * Not every view used here is bound in initCommonViews: mOrderCode, mFoeMessage and mSorryMessage
 * must be assigned by a subclass before setOrderCode, setFoeMessage or the Learn More click touch
 * them.
 */
abstract class OrdersHomeDashBoardCheckInFragment : McDBaseFragment() {

    /**
     * Set together with foeStateObserver, and only in addAndSubscribeViewObserverForAll; while it
     * is null, onStop skips removing the observer.
     */
    protected var dashboardStateViewModel: HomeDashboardStateViewModel? = null
    /**
     * Kept as a field so onStop can remove the exact instance that was registered.
     */
    protected var foeStateObserver: Observer<HomeDashboardState>? = null
    /**
     * Taken from the host activity's ViewModel store, so other fragments on the same activity
     * share this instance and its LiveData.
     */
    protected lateinit var checkInCardViewModel: HomeCheckInCardViewModel
    protected lateinit var orderCardLayout: LinearLayout
    protected lateinit var storeAddressLayout: LinearLayout
    protected lateinit var storeClosedLayout: LinearLayout
    protected lateinit var mStoreAddress: McDTextView
    protected lateinit var mAvailablePODs: McDTextView
    protected lateinit var mOrderId: McDTextView
    protected lateinit var mOrderCode: McDTextView
    protected lateinit var mFoeMessage: McDTextView
    protected lateinit var mSorryMessage: McDTextView
    protected lateinit var mViewOrderDetails: McDTextView
    protected lateinit var mLearnMore: McDTextView
    protected lateinit var mClosedStoreAddress: McDTextView
    protected lateinit var mStoreOpeningHours: McDTextView
    protected lateinit var mIsClosedTextView: McDTextView
    protected lateinit var mStoreHours: McDTextView
    /**
     * Filled by the restaurant observer; while it is null, map navigation and the help center do
     * nothing.
     */
    protected var restaurant: Restaurant? = null
    /**
     * Selects the advance or non-advance analytics labels and store-status handling; this class
     * only reads it.
     */
    protected var isAdvanceOrder = false
    /**
     * First address line of the restaurant, shown in both the open and closed layouts and passed
     * to the help center.
     */
    var storeAddress: String? = null
    /**
     * Records that onStart hid the bag bar, so onStop restores it only in that case.
     */
    private var homeControlsHidden = false
    /**
     * The capture thread and observer are kept so they can be released before re-registering and
     * in onDestroy.
     */
    private var captureThread: HandlerThread? = null
    private var captureObserver: ContentObserver? = null

    /**
     * Called on each CheckInSuccessCard state; inside the geofence boundary it reports the "Non
     * Advance" label, outside it the plain confirmation label.
     */
    private fun setContentAnalytics() {
        if (GeofenceManager.getGeoFenceManagerSharedInstance().isInGeoFenceBoundary) {
            AnalyticsHelper.getInstance().setContentData(
                null, "Checkout Progress Tracker", null, "Checkout Confirmation - Non Advance"
            )
        } else {
            AnalyticsHelper.getInstance().setContentData(
                null, "Checkout Progress Tracker", null, "Checkout Confirmation"
            )
        }
    }

    /**
     * Called from setBottomLayoutListeners, so overrides run during initCommonViews and may only
     * use views bound by that point.
     */
    protected open fun setDetailsBottomListeners() {
        mLearnMore.setOnClickListener(LearnMoreClickListener())
        mViewOrderDetails.setOnClickListener(ViewOrderDetailsClickListener())
    }


    private fun setFoeMessage() {
        // Defaults to 0 when no attempt count has been cached.
        val fraudCounts = DataSourceHelper.getLocalCacheManagerDataSource().getInt("checkin_fraud_attempts", 0)

        // Only an exact count of 3 switches to the see-crew text and also sets the sorry message;
        // any other count, including one above 3, shows the generic message and leaves
        // mSorryMessage unchanged.
        if (fraudCounts == 3) {
            mFoeMessage.text = getString(R.string.payment_decline_state_see_crew_member_message)
            mSorryMessage.text = getString(R.string.payment_decline_state_error_message)
        } else {
            mFoeMessage.text = AppCoreUtils.getFOEMessage()
        }
    }

    /**
     * The four text and store-close observers are always attached, while the dashboard-state and
     * restaurant observers are attached only when a check-in is pending.
     */
    protected open fun addAndSubscribeViewObserver(progressState: ProgressStateTracker.ProgressState) {

        // Must be assigned before the pending-check-in branch, because
        // addAndSubscribeViewObserverForAll reads checkInCardViewModel.restaurantLiveData.
        checkInCardViewModel = ViewModelProviders.of(getHostActivity()).get(HomeCheckInCardViewModel::class.java)
        if (HomeDashboardHelper.isPendingCheckinAvailable()) {
            addAndSubscribeViewObserverForAll(progressState)
        }

        val headerText = OrderIdObserver(this)

        // This observer receives the fragment through a property instead of a constructor
        // argument.
        val checkInText = OrderCodeObserver()
        checkInText.fragment = this

        val actionText = AvailablePodObserver(this)

        val storeCloseLiveData = StoreCloseObserver(this)


        // The fragment itself is the lifecycle owner, so these observations last until the
        // fragment is destroyed, not just its view.
        checkInCardViewModel.headerText.observe(this, headerText)
        checkInCardViewModel.checkInText.observe(this, checkInText)
        checkInCardViewModel.actionText.observe(this, actionText)
        checkInCardViewModel.storeCloseLiveData.observe(this, storeCloseLiveData)
    }

    /**
     * Shows the tracker with the given state at once, before any dashboard state arrives.
     */
    protected open fun addAndSubscribeViewObserverForAll(progressState: ProgressStateTracker.ProgressState) {

        (getHostActivity() as McDBaseActivity).showProgressTrackerWithState(progressState)
        dashboardStateViewModel = ViewModelProviders.of(getHostActivity()).get(HomeDashboardStateViewModel::class.java)
        foeStateObserver = Observer<HomeDashboardState> { dashboardState ->
            when (dashboardState) {
                is HomeDashboardState.CheckInSuccessCard -> {
                    foeStateObserver?.let {
                        (getHostActivity() as McDBaseActivity)?.showProgressTrackerWithState(progressState)
                    }
                    setContentAnalytics()
                }
                // Both failure events set the tracker to FAILED and pick the message from the
                // cached attempt count.
                HomeDashboardState.CheckInFoeFailedEvent, HomeDashboardState.CheckInFailWithMaxAttemptEvent -> {
                    (getHostActivity() as McDBaseActivity)?.showProgressTrackerWithState(ProgressStateTracker.ProgressState.FAILED)
                    setFoeMessage()
                }
                else -> {}
            }
        }
        // onStop removes this observer and nothing in this class adds it again, so a restarted
        // fragment receives no more states until this method runs again.
        dashboardStateViewModel!!.dashboardStateLiveData.observe(this, foeStateObserver!!)
        // Each emitted restaurant replaces the cached restaurant and address and refreshes the
        // address text.
        val restaurantObserver = Observer<Restaurant> {
            restaurant = it
            storeAddress = it.address.addressLine1
            setAddress(storeAddress)
        }
        checkInCardViewModel.restaurantLiveData.observe(this@OrdersHomeDashBoardCheckInFragment , restaurantObserver)
    }


    /**
     * The first four characters feed both views; for example "7Q2K91" puts "7Q2K" in mOrderCode
     * and the order label followed by "7Q2K" in mOrderId, and an empty code leaves both views as
     * they were.
     */
    private fun setOrderCode(orderCode: String) {
        if (!TextUtils.isEmpty(orderCode)) {
            mOrderId.text = "${getString(R.string.order)} ${orderCode.substring(0, 4)}"
            mOrderCode.text = orderCode.substring(0, 4)
        }
    }

    /**
     * Unlike setOrderCode, an empty code still resets the header to the bare order label.
     */
    private fun setOrderId(orderCode: String) {
        if (!TextUtils.isEmpty(orderCode)) {
            mOrderId.text = "${getString(R.string.order)} ${orderCode.substring(0, 4)}"
        } else {
            mOrderId.text = getString(R.string.order)
        }
    }

    /**
     * Sends nothing when there is no checked-out order or it has no base cart; otherwise it
     * reports the product codes, first offer, first promotion name and an order id, then the cart
     * data, then the page and beacon data.
     */
    open fun analyticsDetails() {
        val order: Order = DataSourceHelper.getFoundationalOrderManagerHelper().getCurrentCheckedOutOrder() ?: return
        val baseCart = order.baseCart ?: return
        var offer: CartOffer? = null
        var promoName = ""
        var orderId = ""
        // The uppercased check-in code is only a fallback: a non-null order number overrides it,
        // so code "ab12" with order number "x9" reports "X9".
        if (order!!.baseCart!!.getCheckInCode() != null) {
            orderId = order!!.baseCart!!.getCheckInCode()!!.uppercase()
        }
        if (order!!.orderNumber != null) {
            orderId = order.orderNumber.uppercase()
        }
        // Cart product codes come first, and getProductIds then appends the first offer's product
        // codes; null entries are skipped in both places.
        val products: MutableList<Long> = ArrayList()
        if (AppCoreUtils.isNotEmpty(baseCart.cartProducts)) {
            for (cartProduct in baseCart.cartProducts) {
                if (cartProduct != null)
                    products.add(cartProduct.productCode)
            }
        }

        offer = getProductIds(baseCart, offer, products)

        // Only the first promotion's name is reported; it stays empty when there are none.
        if (AppCoreUtils.isNotEmpty(baseCart.cartPromotions)) {
            promoName = baseCart.cartPromotions[0].name
        }
        AnalyticsHelper.getInstance().addProductOfferData(
            products,
            offer,
            "Offer Applied",
            promoName,
            orderId
        )
        AnalyticsHelper.getInstance().addCartData()

        checkOrderId(orderId)
    }

    /**
     * Picks the content label from isAdvanceOrder, unlike setContentAnalytics, which picks it from
     * the geofence.
     */
    private fun checkOrderId(orderNumber: String) {
        AnalyticsHelper.getInstance().setContentData(
            null, "Checkout Progress Tracker", null,
            if (isAdvanceOrder) "Checkout Confirmation" else "Checkout Confirmation - Non Advance"
        )
        // An empty id sends only the content data above, with no page context and no impression
        // beacon.
        if (orderNumber != "") {
            AnalyticsHelper.getInstance().putContextData("page.pageName", "Home")
            AnalyticsHelper.getInstance().putContextData("page.pageType", "Home")
            AnalyticsHelper.getInstance().setPageContext(
                "Home",
                null
            )
            AnalyticsHelper.getInstance().putContextData("page.pageName", "Home")
            AnalyticsHelper.getInstance().putContextData("page.pageType", "Home")
            AnalyticsHelper.getInstance().setPageContext(
                "Home",
                null
            )

            // Both branches clear the delivery and basket context keys and differ only in the
            // beacon names and code.
            if (isAdvanceOrder) {
                AnalyticsHelper.getInstance().putContextData("transaction.totalDelivery", "")
                AnalyticsHelper.getInstance().putContextData("transaction.basketItems", "")
                AnalyticsHelper.getInstance()
                    .trackBeacon(
                        "Checkout Confirmation > Impression",
                        "Checkout Impression",
                        "Ordering > Place Order Success",
                        "220"
                    )
            } else {
                AnalyticsHelper.getInstance().putContextData("transaction.totalDelivery", "")
                AnalyticsHelper.getInstance().putContextData("transaction.basketItems", "")
                AnalyticsHelper.getInstance()
                    .trackBeacon(
                        "Checkout Confirmation - Non Advance > Impression",
                        "Checkout Impression",
                        "Ordering > Place Order Success",
                        "444"
                    )
            }
        }
    }

    private fun setPOD(availablePOD: String?) {
        if (!TextUtils.isEmpty(availablePOD)) {
            // For example, "Drive Thru" shows as the available label, a colon and "Drive Thru";
            // null or empty input clears the text.
            mAvailablePODs.text = String.format("%s %s", "${getString(R.string.available)}:", availablePOD)
        } else {
            mAvailablePODs.text = ""
        }
    }


    /**
     * This method is used to check the permission is given by the user to access the
     * file storage or not
     *
     * @param context context of the activity
     * @return true if the permission is already granted, else asks the user and returns false
     */
    internal open fun askPermissionAndReadFile(context: Context): Boolean {
        // Sdk Version >= 23 , as in sdk < 23 this is not managed by user
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Permission is granted
            if (PermissionChecker.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PermissionChecker.PERMISSION_GRANTED) {
                return true
            } else {
                // The result comes back in onRequestPermissionsResult under this request code,
                // which registers the capture observer on a grant; a false return means the caller
                // must not register now.
                requestPermissions(
                    arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                    CONTENT_OBSERVER_READ_EXTERNAL_ACCESS_REQUEST_CODE
                )
                return false
            }
        } else {
            return true
        }
    }

    /**
     * Only an OPEN status changes mStoreHours; any other status leaves the previous text in place.
     */
    private fun setStoreTimingsVerbiage(storeStatusInfo: StoreStatusInfo) {
        if (storeStatusInfo.status === StoreStatusInfo.StoreCurrentStatus.OPEN) {
            if (storeStatusInfo.is24HrsOpen) {
                mStoreHours.text = getStringResource(R.string.home_store_open_24_hours)
            } else {
                mStoreHours.text = "${getStringResource(R.string.open_closes_at)} ${storeStatusInfo.closeOpenTime}"
            }
        }
    }

    private fun showScreenCaptureDialog() {
        // The dialog has a single OK button that only dismisses it.
        AppDialogUtils.showDialog(getHostActivity(),
            getString(R.string.checkin_screenshot_alert_title),
            getString(R.string.checkin_screenshot_alert_description),
            getString(R.string.common_ok), DialogInterface.OnClickListener { dialog, which ->
                dialog.dismiss()
            }, null, null)
    }

    /**
     * Uses the first element of cartOffers as the offer and appends its product codes to
     * productIds; with no offers, the incoming offer is returned unchanged.
     */
    private fun getProductIds(cart: Cart, cartOffer: CartOffer?, productIds: MutableList<Long>): CartOffer? {
        var cartOffer = cartOffer
        if (!AppCoreUtils.isEmpty(cart.cartOffers)) {
            val offers = cart.cartOffers
            cartOffer = offers.iterator().next()
            if (cartOffer != null && !AppCoreUtils.isEmpty(cartOffer.productSets)) {
                for (set in cartOffer.productSets) {
                    if (set != null && !AppCoreUtils.isEmpty(set.products)) {
                        for (product in set.products) {
                            if (product != null)
                                productIds.add(product.productCode)
                        }
                    }
                }
            }
        }
        return cartOffer
    }

    /**
     * A null close or a null status info changes nothing; otherwise it swaps the address layout
     * for the closed layout and fills in the closed-store text and accessibility description.
     */
    open fun updateStoreCloseUI(close: StoreClose?) {
        if (close != null && close.storeStatusInfo != null) {
            storeAddressLayout.visibility = View.GONE
            storeClosedLayout.visibility = View.VISIBLE
            mClosedStoreAddress.setText(storeAddress)
            val statusInfo = close.storeStatusInfo
            if (statusInfo != null && statusInfo!!.status != null) {
                // Opening hours are filled only for CLOSED; for example, a closeOpenTime of "7:00
                // AM" with isShowTomorrow gives the "opens tomorrow at" label followed by "7:00
                // AM".
                if (statusInfo!!.status == StoreStatusInfo.StoreCurrentStatus.CLOSED) {
                    mStoreOpeningHours.visibility = View.VISIBLE
                    if (statusInfo!!.closeOpenTime == null) {
                        // INVISIBLE keeps the row's space, and the text already in the view is not
                        // cleared, so it still goes into the content description below.
                        mStoreOpeningHours.visibility = View.INVISIBLE
                    } else if (statusInfo!!.isShowTomorrow) {
                        mStoreOpeningHours.text = "${getString(R.string.opens_tomorrow_at)} ${statusInfo!!.closeOpenTime}"
                    } else {
                        mStoreOpeningHours.text = "${getString(R.string.opens_at)} ${statusInfo!!.closeOpenTime}"
                    }
                }
            }
            // The leading space separates this text from the address before it.
            mIsClosedTextView.text = " ${getString(R.string.home_dashboard_is_closed)}"
            // Screen readers hear the error prefix, address, closed text and opening hours, then
            // the map label on a new line.
            storeClosedLayout.contentDescription = (getString(R.string.acs_error_string) + " "
                    + mClosedStoreAddress.text + mIsClosedTextView.text + mStoreOpeningHours.text + "\n"
                    + getString(R.string.map_view))
        }
    }

    /**
     * setBottomLayoutListeners must stay the last step, because it attaches listeners to layouts
     * and text views bound in the lines above.
     */
    protected open fun initCommonViews(view: View) {
        orderCardLayout = view.findViewById(R.id.order_card_layout)
        storeAddressLayout = view.findViewById(R.id.store_address_layout)
        mStoreAddress = view.findViewById(R.id.storeAddress)
        mAvailablePODs = view.findViewById(R.id.availablePods)
        mOrderId = view.findViewById(R.id.orderId)
        mViewOrderDetails = view.findViewById(R.id.viewOrderDetails)
        mLearnMore = view.findViewById(R.id.learnMore)
        storeClosedLayout = view.findViewById(R.id.store_closed_layout)
        mClosedStoreAddress = view.findViewById(R.id.closedStoreAddress)
        mStoreOpeningHours = view.findViewById(R.id.storeOpeningHours)
        mIsClosedTextView = view.findViewById(R.id.isClosedText)
        mStoreHours = view.findViewById(R.id.storeHours)
        setBottomLayoutListeners()
    }

    /**
     * Non-advance orders always show the address layout whatever info holds; advance orders switch
     * layouts and set the hours text only when info and its status are non-null, and otherwise
     * keep the current layouts.
     */
    internal open fun updateStoreOpenUI(info: StoreStatusInfo?) {
        if (!isAdvanceOrder) {
            storeAddressLayout.visibility = View.VISIBLE
            storeClosedLayout.visibility = View.GONE
        } else {
            if (info != null
                    && info!!.status != null
            ) {
                setStoreTimingsVerbiage(info)
                storeAddressLayout.visibility = View.VISIBLE
                storeClosedLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Registers an observer on external images to detect screen captures
     */
    internal open fun homeScreenCaptureModel() {

        //start handler thread
        releaseScreenCaptureObserver()
        // Releasing first means a second call, for example after the permission grant, does not
        // leave an older thread or observer running.
        val thread = HandlerThread("content_observer")
        captureThread = thread
        thread.start()
        // Change callbacks are delivered on this background looper, not on the main thread.
        val handler = ContentObserverHandler(thread.looper)

        //register observer for media external  url
        if (isActivityAlive()) {
            // If the activity is not alive, the thread still starts but no observer is registered;
            // the release step ends the thread later.
            val mActivity = getHostActivity()
            val observer = MediaContentObserver(handler)
            captureObserver = observer
            // With notifyForDescendants true, a change to any image URI below the external images
            // collection triggers the observer.
            mActivity.contentResolver.registerContentObserver(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                true,
                observer)

        }

    }

    /**
     * When the fragment has no context, the unregister call is skipped but the references are
     * still cleared; quit stops the looper and drops any pending messages.
     */
    private fun releaseScreenCaptureObserver() {
        captureObserver?.let { context?.contentResolver?.unregisterContentObserver(it) }
        captureObserver = null
        captureThread?.quit()
        captureThread = null
    }

    // region View Click Listener

    private fun launchNeedHelpCenter(store: Restaurant?, orderNumber: String?) {
        // Does nothing without a restaurant.
        if (store != null) {
            LaunchHelper.launchNeedHelpCenter(getHostActivity(), orderNumber, storeAddress, store, false)
        }
    }

    /**
     * Opens a maps app at the restaurant's location
     */
    private fun navigateToMap() {
        if (restaurant != null) {
            val title: String
            // The restaurant name is the map label, with the first address line used when there is
            // no name.
            if (restaurant!!.name != null) {
                title = restaurant!!.name
            } else {
                title = restaurant!!.address.addressLine1
            }
            // Locale.US keeps a decimal point in the coordinates; for example, 40.5 and -73.9 with
            // label "Main St" give "geo:0,0?q=40.500000,-73.900000,(Main St)".
            val location = Uri.parse(
                    String.format(
                            Locale.US,
                            "geo:0,0" + "?q=%f,%f,(%s)",
                            restaurant!!.location.latitude, restaurant!!.location.longitude,
                            title
                    )
            )
            val mapIntent = Intent(Intent.ACTION_VIEW, location)
            val packageManager = getHostActivity().getPackageManager()
            val activities = packageManager.queryIntentActivities(mapIntent, 0)
            // Several map handlers open a chooser, exactly one opens directly, and none shows a
            // warning notification instead.
            if (activities.size > 1) {
                startActivity(
                        Intent.createChooser(
                                mapIntent,
                                getString(R.string.restaurant_detail_choose_app)
                        )
                )
            } else if (activities.size == 1) {
                startActivity(mapIntent)
            } else {
                (getHostActivity() as BaseActivity).showErrorNotification(
                        R.string.no_maps_application,
                    false,
                    false,
                    AlertType.WARNING
                )
            }
        }
    }

    // endregion

    /**
     * to update the store address
     */
    private fun setAddress(storeAddress: String?) {
        mStoreAddress?.text = storeAddress
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {

        // Any other request code goes to the superclass.
        when (requestCode) {
            //In case of content observer permission, start registering the observers
            CONTENT_OBSERVER_READ_EXTERNAL_ACCESS_REQUEST_CODE -> {
                // Only the first result is read, because the request asks for a single permission.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    homeScreenCaptureModel()
                }
            }
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Shows or hides the host screen's bottom navigation; a pending check-in card hides it while it
     * is on screen.
     */
    private fun showHideHomeControls(show: Boolean) {
        (getHostActivity() as? McDBaseActivity)?.showBottomNavigation(show)
    }

    override fun onStart() {
        // The controls are hidden before super.onStart, and only when a check-in is pending.
        if (HomeDashboardHelper.isPendingCheckinAvailable()) {
            showHideHomeControls(false)
            (getHostActivity() as McDBaseActivity).showHideBottomBagBar(false)
            (getHostActivity() as McDBaseActivity).showLoyaltyIcons(false)
            homeControlsHidden = true
        }
        super.onStart()
    }

    /**
     * Hides the tracker and stops dashboard-state updates; bottom navigation is always shown
     * again, but the bag bar only if onStart hid it.
     */
    override fun onStop() {
        (getHostActivity() as McDBaseActivity).hideProgressTracker()
        // The safe call skips removal when the view model was never created.
        dashboardStateViewModel?.dashboardStateLiveData?.removeObserver(foeStateObserver!!)
        showHideHomeControls(true)
        // The loyalty icons stay hidden: the home screen does not show them.
        if (homeControlsHidden) {
            (getHostActivity() as McDBaseActivity).showHideBottomBagBar(true)
            homeControlsHidden = false
        }
        super.onStop()
    }

    override fun onDestroy() {
        // Unregisters the image observer and stops its thread, which otherwise outlive the
        // fragment.
        releaseScreenCaptureObserver()
        super.onDestroy()
    }

    protected open fun setBottomLayoutListeners() {

        // The open and closed layouts both lead to the map; the closed one sends only its beacon,
        // without setting the page context first.
        storeAddressLayout.setOnClickListener(StoreAddressClickListener())
        storeClosedLayout.setOnClickListener(StoreClosedClickListener())
        setDetailsBottomListeners()
    }


    private inner class StoreAddressClickListener : View.OnClickListener {

        override fun onClick(view: View) {
            // The page name and context are set before the beacon so the click is recorded against
            // the confirmation page.
            AnalyticsHelper.getInstance().putContextData("page.pageName", "Checkout Confirmation Page")
            AnalyticsHelper.getInstance().setPageContext("Checkout Confirmation Page", null)
            if (isAdvanceOrder) {
                AnalyticsHelper.getInstance().trackBeacon(
                        "Map Checkout Confirmation > Click",
                        "Map Click",
                        "Ordering > Map Open",
                        "223"
                )
            } else {
                AnalyticsHelper.getInstance().trackBeacon(
                        "Map Checkout Confirmation - Non Advance > Click",
                        "Map Click",
                        "Ordering > Map Open",
                        "447"
                )
            }
            navigateToMap()
        }
    }


    private inner class StoreClosedClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            // Same beacons as the address click, chosen by isAdvanceOrder.
            if (isAdvanceOrder) {
                AnalyticsHelper.getInstance().trackBeacon(
                        "Map Checkout Confirmation > Click",
                        "Map Click",
                        "Ordering > Map Open",
                        "223"
                )
            } else {
                AnalyticsHelper.getInstance().trackBeacon(
                        "Map Checkout Confirmation - Non Advance > Click",
                        "Map Click",
                        "Ordering > Map Open",
                        "447"
                )
            }
            navigateToMap()
        }
    }

    /**
     * Listeners for the View order details text and learn more text
     */
    private inner class LearnMoreClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            if (isAdvanceOrder) {
                AnalyticsHelper.getInstance()
                        .trackBeacon(
                                "Learn Click Checkout Confirmation > Click",
                                "Need Help Click",
                                "Need Help > Open",
                                "359"
                        )
            } else {
                AnalyticsHelper.getInstance()
                        .trackBeacon(
                                "Learn Click Checkout Confirmation - Non Advance > Click",
                                "Need Help Click",
                                "Need Help > Open",
                                "519"
                        )
            }

            // Passes the shown check-in code with any "# " removed, or an empty string when no
            // code is shown.
            launchNeedHelpCenter(
                    restaurant, if (mOrderCode.text.isNotEmpty()) mOrderCode.text.toString()
                    .replace("# ", "")
            else ""
            )
        }
    }

    private inner class ViewOrderDetailsClickListener : View.OnClickListener {
        override fun onClick(v: View) {

            // Both branches only set the same content data and send a beacon; this listener opens
            // no screen.
            if (isAdvanceOrder) {
                AnalyticsHelper.getInstance().setContentData(
                        "Td details view", "Td details view", null, "Td details view"
                )
                AnalyticsHelper.getInstance()
                        .trackBeacon(
                                "Track your Order click > Checkout Confirmation > Click",
                                "Track your Order Click",
                                "Ordering > Order Details Open",
                                "221"
                        )
            } else {
                AnalyticsHelper.getInstance().setContentData(
                        "Td details view", "Td details view", null, "Td details view"
                )
                AnalyticsHelper.getInstance()
                        .trackBeacon(
                                "Track your Order click > Checkout Confirmation - Non Advance  > Click",
                                "Track your Order Click",
                                "Ordering > Order Details Open",
                                "445"
                        )
            }
        }
    }

    /**
     * Handles media changes on the observer thread and shows the screen capture alert
     */
    private inner class ContentObserverHandler(looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            // Runs on the capture thread; the dialog is posted to the main looper, and each
            // message shows one dialog.
            super.handleMessage(msg)
            Handler(Looper.getMainLooper()).post { showScreenCaptureDialog() }
        }
    }

    /**
     * Forwards changes of external images to the handler
     */
    private inner class MediaContentObserver(private val handler: Handler) : ContentObserver(handler) {
        override fun onChange(selfChange: Boolean, uri: Uri?) {
            super.onChange(selfChange, uri)
            // Every change under the watched collection sends one message; the URI is not checked.
            handler.sendEmptyMessage(0)
        }
    }

    companion object {

        // The observers in their own files (OrderIdObserver, OrderCodeObserver, AvailablePodObserver)
        // reach the private setters through these; a null value reads as empty.
        @JvmStatic
        internal fun setOrderId(fragment: OrdersHomeDashBoardCheckInFragment, orderCode: String?) =
            fragment.setOrderId(orderCode.orEmpty())

        /**
         * A null fragment makes this and the next setter a no-op.
         */
        @JvmStatic
        internal fun setOrderCode(fragment: OrdersHomeDashBoardCheckInFragment?, orderCode: String?) =
            fragment?.setOrderCode(orderCode.orEmpty())

        @JvmStatic
        internal fun setFoeMessage(fragment: OrdersHomeDashBoardCheckInFragment?) =
            fragment?.setFoeMessage()

        @JvmStatic
        internal fun setPod(fragment: OrdersHomeDashBoardCheckInFragment, availablePOD: String?) =
            fragment.setPOD(availablePOD)

        /**
         * Matched in onRequestPermissionsResult to start the screen-capture observer.
         */
        val CONTENT_OBSERVER_READ_EXTERNAL_ACCESS_REQUEST_CODE = 1


    }

}
