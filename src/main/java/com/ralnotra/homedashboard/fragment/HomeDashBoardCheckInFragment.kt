/*
 * Drives the check-in card shown on the home dashboard while an order waits for pickup, as a base
 * for concrete fragments. Activity-scoped view models push header, address, pickup-option and
 * store-closed values through small observer classes into the bound text views. A shared
 * dashboard-state stream picks between the closed-store and open-store layouts. The views from
 * initCommonViews must be bound before any observer is subscribed. The fragment also turns on a
 * screenshot warning by watching the device image store on its own background thread, and tears
 * that thread down in onDestroy.
 */
package com.ralnotra.homedashboard.fragment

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
import com.ralnotra.androidsdk.ordering.network.model.basket.CartPromotion
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.homedashboard.HomeDashboardState
import com.ralnotra.homedashboard.R
import com.ralnotra.homedashboard.models.StoreClose
import com.ralnotra.homedashboard.util.HomeDashboardHelper
import com.ralnotra.homedashboard.util.LaunchHelper
import com.ralnotra.homedashboard.viewmodel.HomeCheckInCardViewModel
import com.ralnotra.homedashboard.viewmodel.HomeCheckInCardViewModelV2
import com.ralnotra.homedashboard.viewmodel.HomeDashboardStateViewModel
import com.ralnotra.homedashboard.viewmodel.HomeFoeCardViewModel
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
import com.ralnotra.mcduikit.widget.ProgressStateTracker.ProgressState
import com.ralnotra.mcduikit.widget.util.AlertType
import java.util.Locale

/**
 * Subclasses pick one subscription path: the V1 path (addAndSubscribeViewObserver or
 * addAndSubscribeFOEViewObserver) or the V2 path (addAndSubscribeViewObserverV2). Each path fills
 * a different view model field and a different store field.
 */
abstract class HomeDashBoardCheckInFragment : McDBaseFragment() {
    /**
     * Store used by navigateToMap; map navigation does nothing while it is null.
     */
    var currentStore: Restaurant? = null
    /**
     * Store passed to the help center by the click listeners; while it is null, those clicks do
     * nothing.
     */
    var selectedStore: Restaurant? = null
    /**
     * Chooses which checkout analytics event is sent and whether updateStoreOpenUI needs a known
     * store status before it shows the address layout.
     */
    var isAdvanceOrder: Boolean = false
    /**
     * Sent as the second order number to the help-center launch.
     */
    var orderNumber: String? = null
    lateinit var orderCardLayout: LinearLayout
    /**
     * Holds a HomeCheckInCardViewModel or a HomeFoeCardViewModel, depending on which V1 path
     * assigned it.
     */
    lateinit var checkInCardViewModel: HomeCheckInCardViewModel
    lateinit var checkInCardViewModelV2: HomeCheckInCardViewModelV2
    /**
     * Non-null only after a ...ForAll subscription, and assigned together with stateObserver, so
     * onStop touches stateObserver only when it is initialised.
     */
    var dashboardStateViewModel: HomeDashboardStateViewModel? = null
    /**
     * Lateinit, so reading it before a ...ForAll call throws; onStop avoids that by going through
     * the nullable dashboardStateViewModel.
     */
    lateinit var stateObserver: Observer<HomeDashboardState?>

    lateinit var storeAddressLayout: LinearLayout
    lateinit var mStoreAddress: McDTextView
    lateinit var mAvailablePODs: McDTextView
    lateinit var mOrderId: McDTextView
    lateinit var mViewOrderDetails: McDTextView
    lateinit var mFoeMessage: McDTextView

    lateinit var mSorryMessage: McDTextView
    lateinit var mLearnMore: McDTextView
    lateinit var storeClosedLayout: LinearLayout
    lateinit var mClosedStoreAddress: McDTextView
    lateinit var mStoreOpeningHours: McDTextView
    lateinit var mIsClosedTextView: McDTextView
    lateinit var mOrderCode: McDTextView
    lateinit var mStoreHours: McDTextView
    lateinit var mSelectPickupOption: McDTextView
    lateinit var mDriveWarning: McDTextView

    /**
     * Thread and observer are created and released as a pair by homeScreenCaptureModel and
     * releaseScreenCaptureObserver.
     */
    private var contentObserverThread: HandlerThread? = null
    private var screenCaptureObserver: ContentObserver? = null

    /**
     * Must run before any subscription, because the observers write straight into these lateinit
     * views.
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

        // Listeners go on storeAddressLayout, storeClosedLayout and the detail links, so those
        // views must be bound above first.
        setBottomLayoutListeners()
        showHideBaseViews(false)
    }

    /**
     * With a pending check-in, the bottom navigation, bag bar and loyalty icons are hidden before
     * the fragment becomes visible; onStop shows the navigation and bag bar again.
     */
    override fun onStart() {
        if (HomeDashboardHelper.isPendingCheckinAvailable()) {
            showHideBaseViews(false)
            (activity as McDBaseActivity).showHideBottomBagBar(false)
            (activity as McDBaseActivity).showLoyaltyIcons(false)
        }
        super.onStart()
    }

    /**
     * Subscribes only the action text, which sets the message text and the short order code.
     */
    protected open fun addAndSubscribeFOEViewObserver() {
        // Assigned before the ...ForAll call below, because that call reads
        // checkInCardViewModel.restaurantLiveData.
        checkInCardViewModel = ViewModelProviders.of(requireActivity()).get(HomeFoeCardViewModel::class.java)
        if (HomeDashboardHelper.isPendingCheckinAvailable()) {
            addAndSubscribeViewObserverForAll(ProgressState.STATE_THREE)
        }
        // Lifecycle-bound to this fragment, so the observer is removed when the fragment is
        // destroyed.
        checkInCardViewModel.actionText.observe(this, FoeActionObserver(this))
    }

    private fun setAddress(storeAddress: String) {
        mStoreAddress.text = storeAddress
    }

    /**
     * Sends the checkout-confirmation impression for the current checked-out order and returns
     * quietly when there is no order or no cart.
     */
    open fun analyticsDetails() {
        // Impression
        val order = DataSourceHelper.getFoundationalOrderManagerHelper().getCurrentCheckedOutOrder() ?: return
        val baseCart = order.baseCart
                ?: return
        // The order number wins over the check-in code. With check-in code "ab12" and no order
        // number, the result is "AB12". With order number "x9" as well, it becomes "X9". With
        // neither, it is "" and checkOrderId skips the page and event tracking.
        var orderCode: String?
        orderCode = order.baseCart.checkInCode
        if (orderCode != null) {
            orderCode = order.baseCart.checkInCode!!.uppercase(Locale.getDefault())
        } else {
            orderCode = ""
        }

        if (order.orderNumber != null) {
            orderCode = order.orderNumber.uppercase(Locale.getDefault())
        }

        // This one list gathers cart product codes here, then offer product codes, then promotion
        // product codes, all appended in place.
        val productIds = ArrayList<Long>()
        if (AppCoreUtils.isNotEmpty(baseCart.cartProducts)) {
            for (product in baseCart.cartProducts) {
                if (product != null) {
                    productIds.add(product.productCode)
                }
            }
        }

        val offer = getProductIds(baseCart, null, productIds)
        // This returns the same list object as productIds, so it carries the cart, offer and
        // promotion codes together.
        val promotionProductIds = getPromotionProductIds(baseCart, productIds)
        val promotionName = if (AppCoreUtils.isNotEmpty(baseCart.cartPromotions)) {
            baseCart.cartPromotions[0].name
        } else {
            ""
        }
        AnalyticsHelper.getInstance().addProductOfferData(promotionProductIds, offer, "Offer Applied",
                promotionName, orderCode)
        AnalyticsHelper.getInstance().addCartData()
        // orderCode can't be null here, because every branch above assigns a non-null string.
        checkOrderId(orderCode!!)
    }

    /**
     * Only the first cart offer is read. Its product codes are appended to productIds, and that
     * offer is returned, or the incoming offer when the cart has no offers.
     */
    private fun getProductIds(baseCart: Cart, offer: CartOffer?, productIds: MutableList<Long>): CartOffer? {
        var offer = offer
        if (AppCoreUtils.isEmpty(baseCart.cartOffers)) {
            return offer
        }
        // iterator().next() takes only the first offer; any later offers are ignored.
        offer = baseCart.cartOffers.iterator().next() as CartOffer?
        if (offer != null) {
            if (!AppCoreUtils.isEmpty(offer.productSets)) {
                for (productSet in offer.productSets) {
                    if (productSet != null && !AppCoreUtils.isEmpty(productSet.products)) {
                        for (cartProduct in productSet.products) {
                            if (cartProduct != null) {
                                productIds.add(cartProduct.productCode)
                            }
                        }
                    }
                }
            }
        }
        return offer
    }

    /**
     * Mirrors getProductIds for the first promotion only. It appends to and returns the caller's
     * list, unchanged when there is no cart or no promotion.
     */
    private fun getPromotionProductIds(baseCart: Cart?, productIds: MutableList<Long>): List<Long> {
        if (baseCart != null && AppCoreUtils.isNotEmpty(baseCart.cartPromotions)) {
            val promotion = baseCart.cartPromotions.iterator().next() as CartPromotion?
            if (promotion != null && AppCoreUtils.isNotEmpty(promotion.productSets)) {
                for (productSet in promotion.productSets) {
                    if (productSet != null && !AppCoreUtils.isEmpty(productSet.products)) {
                        for (cartProduct in productSet.products) {
                            if (cartProduct != null) {
                                productIds.add(cartProduct.productCode)
                            }
                        }
                    }
                }
            }
        }
        return productIds
    }

    /**
     * The content label is always set. The page view and impression event are sent only for a
     * non-empty code, and isAdvanceOrder selects the event name and its code.
     */
    private fun checkOrderId(orderNumber: String) {
        AnalyticsHelper.getInstance().setContentData(null, "Checkout Progress Tracker", null,
                if (isAdvanceOrder) "Checkout Confirmation" else "Checkout Confirmation - Non Advance")
        // An empty string here means neither a check-in code nor an order number was found.
        if (orderNumber != "") {
            AnalyticsHelper.getInstance().setAnalyticsData("page.pageName", "Home")
            AnalyticsHelper.getInstance().setAnalyticsData("page.pageType", "Home")
            AnalyticsHelper.getInstance().trackView("Home", null)
            // Both branches clear the same two transaction fields; they differ only in the event
            // name and its code.
            if (isAdvanceOrder) {
                AnalyticsHelper.getInstance().setAnalyticsData("transaction.totalDelivery", "")
                AnalyticsHelper.getInstance().setAnalyticsData("transaction.basketItems", "")
                AnalyticsHelper.getInstance().trackEvent("Checkout Confirmation > Impression",
                        "Checkout Impression", "Ordering > Place Order Success", "220")
            } else {
                AnalyticsHelper.getInstance().setAnalyticsData("transaction.totalDelivery", "")
                AnalyticsHelper.getInstance().setAnalyticsData("transaction.basketItems", "")
                AnalyticsHelper.getInstance().trackEvent("Checkout Confirmation - Non Advance > Impression",
                        "Checkout Impression", "Ordering > Place Order Success", "444")
            }
        }
    }

    /**
     * Shows the order label followed by the first four characters of the code, so "AB12CD" shows
     * as "<order> AB12". An empty code shows the label alone. A non-empty code is expected to have
     * at least four characters, because substring(0, 4) throws on shorter input.
     */
    private fun setOrderIdV2(orderCode: String) {
        if (!TextUtils.isEmpty(orderCode)) {
            val orderCodeText = "${getString(R.string.order)} ${orderCode.substring(0, 4)}"
            mOrderId.text = orderCodeText
        } else {
            mOrderId.text = getString(R.string.order)
        }
    }

    /**
     * Same output as setOrderIdV2; fed by the V1 header observer.
     */
    private fun setOrderId(orderCode: String) {
        if (!TextUtils.isEmpty(orderCode)) {
            val orderCodeText = "${getString(R.string.order)} ${orderCode.substring(0, 4)}"
            mOrderId.text = orderCodeText
        } else {
            mOrderId.text = getString(R.string.order)
        }
    }

    /**
     * Also writes the bare four-character code into mOrderCode, and leaves both views unchanged
     * for an empty code. The same four-character precondition as setOrderIdV2 applies.
     */
    private fun setOrderCode(orderCode: String) {
        if (!TextUtils.isEmpty(orderCode)) {
            val orderCodeText = "${getString(R.string.order)} ${orderCode.substring(0, 4)}"
            mOrderId.text = orderCodeText
            mOrderCode.text = orderCode.substring(0, 4)
        }
    }

    /**
     * Builds the available-label text, a colon, a space and the value, for example "<available>:
     * Drive". An empty value blanks the view.
     */
    private fun setPOD(availablePOD: String) {
        if (!TextUtils.isEmpty(availablePOD)) {
            mAvailablePODs.text = String.format("%s %s", getString(R.string.available) + ":", availablePOD)
        } else {
            mAvailablePODs.text = ""
        }
    }

    /**
     * Undoes onStart: the tracker and the state observer go away, and the bottom navigation and
     * bag bar come back.
     */
    override fun onStop() {
        (activity as McDBaseActivity).hideProgressTracker()
        // Removed by hand because the state observer was registered against the fragment
        // lifecycle, which stays alive across stop and start.
        dashboardStateViewModel?.dashboardStateLiveData?.removeObserver(stateObserver)
        showHideBaseViews(true)
        (activity as? McDBaseActivity)?.showHideBottomBagBar(true)
        super.onStop()
    }

    /**
     * The screenshot thread outlives onStop and is released only here.
     */
    override fun onDestroy() {
        releaseScreenCaptureObserver()
        super.onDestroy()
    }

    /**
     * Unregisters first so no change is delivered to a handler whose looper has quit. quitSafely
     * lets messages already queued finish. Safe to call repeatedly, because both fields are
     * nulled.
     */
    private fun releaseScreenCaptureObserver() {
        screenCaptureObserver?.let { activity?.contentResolver?.unregisterContentObserver(it) }
        screenCaptureObserver = null
        contentObserverThread?.quitSafely()
        contentObserverThread = null
    }

    /**
     * V1 path: the header, address, pickup-option and store-closed values of
     * HomeCheckInCardViewModel each feed one observer.
     */
    protected open fun addAndSubscribeViewObserver(progressState: ProgressState) {
        // Activity scope shares one view model instance with other fragments of the same activity.
        checkInCardViewModel = ViewModelProviders.of(requireActivity()).get(HomeCheckInCardViewModel::class.java)
        if (HomeDashboardHelper.isPendingCheckinAvailable()) {
            addAndSubscribeViewObserverForAll(progressState)
        }
        val headerObserver = CheckInHeaderObserver(this)
        val checkInTextObserver = CheckInTextObserver(this)
        val actionObserver = CheckInActionObserver(this)
        val closeObserver = CheckInStoreCloseObserver(this)

        checkInCardViewModel.headerText.observe(this, headerObserver)
        checkInCardViewModel.checkInText.observe(this, checkInTextObserver)
        checkInCardViewModel.actionText.observe(this, actionObserver)
        checkInCardViewModel.storeCloseLiveData.observe(this, closeObserver)
    }

    /**
     * Shows the tracker at the given step, and routes dashboard state to the close or open UI
     * through DashboardStateObserver. It reads checkInCardViewModel, so that field must be
     * assigned before this is called.
     */
    protected open fun addAndSubscribeViewObserverForAll(progressState: ProgressState) {
        (activity as McDBaseActivity).showProgressTrackerWithState(progressState)
        // Save dashboard state in view model
        val stateViewModel = ViewModelProviders.of(requireActivity()).get(HomeDashboardStateViewModel::class.java)
        dashboardStateViewModel = stateViewModel
        stateObserver = DashboardStateObserver(this, progressState)
        stateViewModel.dashboardStateLiveData.observe(this, stateObserver)

        checkInCardViewModel.restaurantLiveData.observe(this, HomeDashBoardCheckInFragmentStoreObserver(this))
    }

    /**
     * V2 twin of the method above. It reads checkInCardViewModelV2, which must be assigned first,
     * and also reports the store id to analytics.
     */
    protected open fun addAndSubscribeViewObserverForAllV2(progressState: ProgressState) {
        (activity as McDBaseActivity).showProgressTrackerWithState(progressState)
        // Save dashboard state in view model
        val stateViewModel = ViewModelProviders.of(requireActivity()).get(HomeDashboardStateViewModel::class.java)
        dashboardStateViewModel = stateViewModel
        stateObserver = DashboardStateObserver(this, progressState)
        stateViewModel.dashboardStateLiveData.observe(this, stateObserver)

        // Only this V2 path fills selectedStore, which the help-center click listeners read.
        // HomeDashBoardCheckInFragmentStoreObserver fills currentStore instead.
        checkInCardViewModelV2.restaurantLiveData.observe(this, Observer<Restaurant> { store ->
            selectedStore = store
            if (store != null) {
                AnalyticsHelper.getInstance().trackRestaurantId(store.id.toString())
            }
        })
    }

    /**
     * Does nothing for a null storeClose or a null status. Otherwise it swaps to the closed layout
     * and copies the address, so setAddress should already have run.
     */
    open fun updateStoreCloseUI(storeClose: StoreClose?) {
        if (storeClose != null && storeClose.storeStatusInfo != null) {
            storeAddressLayout.visibility = View.GONE
            storeClosedLayout.visibility = View.VISIBLE
            // Copies whatever address text was set earlier by the text observers.
            mClosedStoreAddress.text = mStoreAddress.text

            // Set closed store layout text
            val storeStatusInfo = storeClose.storeStatusInfo
            if (storeStatusInfo != null && storeStatusInfo.status != null
                    && storeStatusInfo.status == StoreStatusInfo.StoreCurrentStatus.CLOSED) {
                mStoreOpeningHours.visibility = View.VISIBLE
                // INVISIBLE rather than GONE keeps the line's space. For a non-CLOSED status, the
                // earlier visibility and text are kept.
                if (storeStatusInfo.closeOpenTime == null) {
                    mStoreOpeningHours.visibility = View.INVISIBLE
                } else if (storeStatusInfo.isShowTomorrow()) {
                    mStoreOpeningHours.text = "${getString(R.string.opens_tomorrow_at)} ${storeStatusInfo.closeOpenTime}"
                } else {
                    mStoreOpeningHours.text = "${getString(R.string.opens_at)} ${storeStatusInfo.closeOpenTime}"
                }
            }
            mIsClosedTextView.text = String.format(" %s", getString(R.string.home_dashboard_is_closed))
            // The accessibility text joins the error label, address, closed text, opening hours
            // and the map-view label, so a screen reader reads the closed card as one item.
            storeClosedLayout.contentDescription = getString(R.string.acs_error_string) + " " + mClosedStoreAddress.text + mIsClosedTextView.text + mStoreOpeningHours.text + "\n" + getString(R.string.map_view)
        }
    }

    /**
     * For non-advance orders the address layout is always shown. For advance orders it is shown
     * only when a status is known, and the hours text is set first.
     */
    open fun updateStoreOpenUI(storeStatusInfo: StoreStatusInfo?) {
        // Change Checkin actions based on the store open or closed and isAdvance flag
        if (!isAdvanceOrder) {
            storeAddressLayout.visibility = View.VISIBLE
            storeClosedLayout.visibility = View.GONE
        } else {
            if (storeStatusInfo != null && storeStatusInfo.status != null) {
                setStoreTimingsVerbiage(storeStatusInfo)
                storeAddressLayout.visibility = View.VISIBLE
                storeClosedLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Only an OPEN status writes the hours; any other status leaves the previous mStoreHours text.
     */
    private fun setStoreTimingsVerbiage(storeStatusInfo: StoreStatusInfo) {
        if (storeStatusInfo.status == StoreStatusInfo.StoreCurrentStatus.OPEN) {
            if (storeStatusInfo.is24HrsOpen()) {
                mStoreHours.text = getStringResource(R.string.home_store_open_24_hours)
            } else {
                mStoreHours.text = "${getStringResource(R.string.open_closes_at)} ${storeStatusInfo.closeOpenTime}"
            }
        }
    }

    /**
     * The label follows the geofence: inside the boundary gives "Non Advance", outside gives the
     * plain confirmation label. Reached only through invokeSetContentAnalytics.
     */
    private fun setContentAnalytics() {
        if (GeofenceManager.getGeoFenceManagerSharedInstance().isInGeoFenceBoundary()) {
            AnalyticsHelper.getInstance().setContentData(null, "Checkout Progress Tracker", null, "Checkout Confirmation - Non Advance")
        } else {
            AnalyticsHelper.getInstance().setContentData(null, "Checkout Progress Tracker", null, "Checkout Confirmation")
        }
    }

    /**
     * V2 path: no action-text observer is wired here, so the pickup-option text is not updated on
     * this path.
     */
    protected open fun addAndSubscribeViewObserverV2(progressState: ProgressState) {
        // Assigned before the ...ForAllV2 call below, which reads checkInCardViewModelV2.
        checkInCardViewModelV2 = ViewModelProviders.of(requireActivity()).get(HomeCheckInCardViewModelV2::class.java)
        addAndSubscribeViewObserverForAllV2(progressState)

        val headerObserver = CheckInV2HeaderObserver(this)
        val checkInTextObserver = CheckInV2TextObserver(this)
        val closeObserver = CheckInV2StoreCloseObserver(this)

        checkInCardViewModelV2.headerText.observe(this, headerObserver)
        checkInCardViewModelV2.checkInText.observe(this, checkInTextObserver)
        checkInCardViewModelV2.storeCloseLiveData.observe(this, closeObserver)
    }

    /**
     * Both detail links use selectedStore, so they open the help center only on the V2 path.
     */
    protected open fun setDetailsBottomListeners() {
        mLearnMore.setOnClickListener(LearnMoreClickListener(this))
        mViewOrderDetails.setOnClickListener(HomeDashBoardViewDetailsListener(this))
    }

    /**
     * Runs on the background content_observer looper and hops to the UI thread to show the dialog.
     */
    inner class ContentChangeHandler(looper: Looper) : Handler(looper) {

        override fun handleMessage(inputMessage: Message) {
            val hostActivity = activity
            // The activity may already be detached or finishing by the time a message arrives, so
            // the dialog is skipped then.
            if (hostActivity is BaseActivity && !hostActivity.isFinishing) {
                // Dialogs have to be shown on the main thread
                hostActivity.runOnUiThread { showScreenCaptureDialog() }
            }
        }
    }

    /**
     * Content change observer
     */
    internal inner class ContentChangeObserver(private val contentChangeHandler: Handler) : ContentObserver(contentChangeHandler) {

        /**
         * Each image-store change sends one empty message; what changed is not passed on.
         */
        override fun onChange(selfChange: Boolean, uri: Uri?) {
            contentChangeHandler.sendEmptyMessage(0)
        }
    }

    /**
     * Ignores any state whose step differs from the step this observer was created with. STATE_ONE
     * drives the closed-store UI; every other step drives the open-store UI.
     */
    class DashboardStateObserver(val fragment: HomeDashBoardCheckInFragment, val progressState: ProgressState)
        : Observer<HomeDashboardState?> {
        override fun onChanged(it: HomeDashboardState?) {
            if (it != null && progressState == it.progressState) {
                if (progressState == ProgressState.STATE_ONE) {
                    fragment.updateStoreCloseUI(it.storeClose)
                } else {
                    fragment.updateStoreOpenUI(it.storeStatusInfo)
                }
            }
        }
    }

    /**
     * Uses the cached attempt count, default 0. At exactly 3, both the crew-member message and the
     * error text are set; any other count shows the generic message from AppCoreUtils.
     */
    private fun setFoeMessage() {
        val fraudAttempts = DataSourceHelper.getLocalCacheManagerDataSource().getInt("checkin_fraud_attempts", 0)
        if (fraudAttempts == 3) {
            mFoeMessage.text = getString(R.string.payment_decline_state_see_crew_member_message)
            mSorryMessage.text = getString(R.string.payment_decline_state_error_message)

        } else {
            mFoeMessage.text = AppCoreUtils.getFOEMessage()
        }
    }

    /**
     * Shows or hides the host screen's bottom navigation; a pending check-in card hides it while it
     * is on screen.
     */
    fun showHideBaseViews(show: Boolean) {
        (activity as? McDBaseActivity)?.showBottomNavigation(show)
    }

    /**
     * Moves the host screen's progress tracker to the given step.
     */
    fun updateProgressTracker(state: ProgressState) {
        (activity as? McDBaseActivity)?.showProgressTrackerWithState(state)
    }

    /**
     * Open so subclasses can change listeners; it is called from initCommonViews after the views
     * are bound.
     */
    protected open fun setBottomLayoutListeners() {
        storeAddressLayout.setOnClickListener(StoreAddressClickListener(this))
        storeClosedLayout.setOnClickListener(StoreClosedClickListener(this))
        setDetailsBottomListeners()
    }

    /**
     * Starts screenshot detection, for example after read permission is granted.
     */
    internal open fun homeScreenCaptureModel() {
        // Releases any earlier observer and thread first, so repeated calls keep at most one of
        // each.
        releaseScreenCaptureObserver()
        val handlerThread = HandlerThread("content_observer")
        handlerThread.start()
        contentObserverThread = handlerThread
        // Change callbacks are delivered on this handler's background looper.
        val contentChangeHandler = ContentChangeHandler(handlerThread.looper)
        // The thread starts even when the activity is gone; it is then released in onDestroy.
        if (isActivityAlive()) {
            val observer = ContentChangeObserver(contentChangeHandler)
            requireActivity().contentResolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    true, observer)
            screenCaptureObserver = observer
        }
    }

    /**
     * on request permissions result
     *
     * @param requestCode  : request codes
     * @param permissions  : permissions
     * @param grantResults : grant result
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Only the first result is checked, because exactly one permission is requested under this
        // code.
        when (requestCode) {
            FILE_READ_PERMITTED -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    homeScreenCaptureModel()
                }
            }

            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Returns true when reading is allowed now: the permission is already held, or the OS predates
     * runtime permissions. Returns false after launching a request; the answer arrives in
     * onRequestPermissionsResult.
     */
    internal open fun askPermissionAndReadFile(context: Context): Boolean {

        // From Android 13 on, image access uses READ_MEDIA_IMAGES in place of
        // READ_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (PermissionChecker.checkSelfPermission(context,
                            Manifest.permission.READ_MEDIA_IMAGES) !=
                    PackageManager.PERMISSION_GRANTED) {
                requestPermissions(arrayOf(Manifest.permission.READ_MEDIA_IMAGES),
                        FILE_READ_PERMITTED)
                return false
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // From Android 6 to 12, READ_EXTERNAL_STORAGE is requested.
            if (PermissionChecker.checkSelfPermission(context,
                            Manifest.permission.READ_EXTERNAL_STORAGE) !=
                    PackageManager.PERMISSION_GRANTED) {
                requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                        FILE_READ_PERMITTED)
                return false
            }
        }
        return true

    }

    /**
     * Must be called on the main thread; ContentChangeHandler guarantees that.
     */
    private fun showScreenCaptureDialog() {
        AppDialogUtils.showDialog(activity, getString(R.string.checkin_screenshot_alert_title),
                getString(R.string.checkin_screenshot_alert_description), getString(R.string.common_ok),
                DialogInterface.OnClickListener { dialog, which -> dialog.dismiss() }, null, null)
    }

    /**
     * A null store makes the click a no-op.
     */
    private fun launchNeedHelpCenter(store: Restaurant?, orderNumber: String?) {
        if (store != null) {
            LaunchHelper.launchNeedHelpCenter(activity, orderNumber, this.orderNumber, store, false)
        }
    }

    /**
     * A null currentStore makes the click a no-op. currentStore is set by RestaurantObserver and
     * by the V1 store observer.
     */
    private fun navigateToMap() {
        if (currentStore != null) {

            // Falls back to the first address line when the store has no name.
            val storeName = if (currentStore!!.name != null) currentStore!!.name else currentStore!!.address.addressLine1
            // Locale.US keeps the decimal point in coordinates. For example, latitude 40.5 formats
            // as "40.500000" whatever the device locale is, because %f prints six decimals.
            val geoDataUri = Uri.parse(String.format(Locale.US, "geo:0,0?q=%f,%f,(%s)", currentStore!!.location.latitude, currentStore!!.location.longitude, storeName))

            val mapIntent = Intent(Intent.ACTION_VIEW, geoDataUri)
            val resolveInfos = requireActivity().packageManager.queryIntentActivities(mapIntent, 0)
            // More than one map app shows a chooser; exactly one is launched directly; none shows
            // a warning.
            if (resolveInfos.size > 1) {
                startActivity(Intent.createChooser(mapIntent, getString(R.string.restaurant_detail_choose_app)))
            } else if (resolveInfos.size == 1) {
                startActivity(mapIntent)
            } else {
                (activity as BaseActivity).showErrorNotification(R.string.no_maps_application, false, false, AlertType.WARNING)
            }
        }
    }

    /**
     * Feeds currentStore, the only store that navigateToMap reads.
     */
    class RestaurantObserver(private val fragment: HomeDashBoardCheckInFragment) : Observer<Restaurant?> {
        override fun onChanged(store: Restaurant?) {
            fragment.currentStore = store
        }
    }

    /**
     * Null values are ignored, so the last header text stays.
     */
    class CheckInHeaderObserver(val fragment: HomeDashBoardCheckInFragment) : Observer<String?> {
        override fun onChanged(message: String?) {
            if (message != null) {
                fragment.setOrderId(message)
            }
        }

    }

    class CheckInV2HeaderObserver(val fragment: HomeDashBoardCheckInFragment) : Observer<String?> {
        override fun onChanged(t: String?) {
            if (t != null) {
                fragment.setOrderIdV2(t)
            }
        }
    }

    /**
     * The V1 and V2 text observers both write the address; null values are skipped.
     */
    class CheckInTextObserver(val fragment: HomeDashBoardCheckInFragment) : Observer<String?> {
        override fun onChanged(message: String?) {
            if (message != null) {
                fragment.setAddress(message)
            }
        }

    }

    class CheckInV2TextObserver(val fragment: HomeDashBoardCheckInFragment) : Observer<String?> {
        override fun onChanged(t: String?) {
            if (t != null) {
                fragment.setAddress(t)
            }
        }

    }

    /**
     * Fills the pickup-option line on the V1 path; null values are skipped.
     */
    class CheckInActionObserver(val fragment: HomeDashBoardCheckInFragment) : Observer<String?> {
        override fun onChanged(output: String?) {
            if (output != null) {
                fragment.setPOD(output)
            }
        }
    }

    /**
     * Passes null through, and updateStoreCloseUI then does nothing.
     */
    class CheckInStoreCloseObserver(private val fragment: HomeDashBoardCheckInFragment) : Observer<StoreClose?> {
        override fun onChanged(output: StoreClose?) {
            fragment.updateStoreCloseUI(output)
        }
    }

    class CheckInV2StoreCloseObserver(private val fragment: HomeDashBoardCheckInFragment) : Observer<StoreClose?> {
        override fun onChanged(storeClose: StoreClose?) {
            fragment.updateStoreCloseUI(storeClose)
        }
    }

    /**
     * Sets the message text before the code. A non-null code must have at least four characters,
     * as setOrderCode requires.
     */
    class FoeActionObserver (private val fragment: HomeDashBoardCheckInFragment) : Observer<String?> {
        override fun onChanged(output: String?) {
            if (output != null) {
                fragment.setFoeMessage()
                fragment.setOrderCode(output)
            }
        }

    }

    /**
     * Store address, learn-more and view-details clicks all open the help center with
     * selectedStore.
     */
    class StoreAddressClickListener(private val fragment: HomeDashBoardCheckInFragment) : View.OnClickListener {

        override fun onClick(v: View) {
            fragment.launchNeedHelpCenter(fragment.selectedStore, fragment.orderNumber)
        }
    }

    class LearnMoreClickListener(private val fragment: HomeDashBoardCheckInFragment) : View.OnClickListener {

        override fun onClick(v: View) {
            fragment.launchNeedHelpCenter(fragment.selectedStore, fragment.orderNumber)
        }
    }


    class ViewOrderDetailsClickListener(private val fragment: HomeDashBoardCheckInFragment) : View.OnClickListener {

        override fun onClick(v: View) {
            fragment.launchNeedHelpCenter(fragment.selectedStore, fragment.orderNumber)
        }
    }

    /**
     * The closed-store card opens maps for currentStore.
     */
    class StoreClosedClickListener(private val fragment: HomeDashBoardCheckInFragment) : View.OnClickListener {

        override fun onClick(v: View) {
            fragment.navigateToMap()
        }
    }

    companion object {
        /**
         * Request code matched in onRequestPermissionsResult to restart screenshot detection.
         */
        private const val FILE_READ_PERMITTED = 1

        // The observers in their own files (CheckIn*Observer) reach the private setters through
        // these; a null value reads as empty, as TextUtils.isEmpty and setText treat it.
        @JvmStatic
        internal fun invokeSetAddress(fragment: HomeDashBoardCheckInFragment, storeAddress: String?) =
            fragment.setAddress(storeAddress.orEmpty())

        @JvmStatic
        internal fun invokeSetOrderId(fragment: HomeDashBoardCheckInFragment, orderCode: String?) =
            fragment.setOrderId(orderCode.orEmpty())

        @JvmStatic
        internal fun invokeSetOrderIdV2(fragment: HomeDashBoardCheckInFragment, orderCode: String?) =
            fragment.setOrderIdV2(orderCode.orEmpty())

        /**
         * Gives outside observers access to the private, geofence-based content label.
         */
        @JvmStatic
        internal fun invokeSetContentAnalytics(fragment: HomeDashBoardCheckInFragment) =
            fragment.setContentAnalytics()

        @JvmStatic
        internal fun invokeSetPOD(fragment: HomeDashBoardCheckInFragment, availablePOD: String?) =
            fragment.setPOD(availablePOD.orEmpty())
    }
}
