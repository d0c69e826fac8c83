/*
 * Shows the home-screen card for an order in progress and picks its layout from the checked-out
 * order, the geofence result and the pod number stored under "previous_selected_pod" in the local
 * cache. On view creation it builds a RoaOrderTrackerVM, gives it the order's store ID or asks it
 * for recent orders, then observes its live data. A restaurant value starts a geofence check that
 * sets isOnPremise and may follow a stored deeplink. An order status updates the view model, shows
 * a cancel alert or rebuilds the card. Rebuilding replaces heroView inside the container and wires
 * buttons that open order confirmation, spot-number entry, a maps app or a recent-orders request.
 */
package com.ralnotra.homedashboard.fragment

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.ralnotra.androidsdk.ordering.network.model.basket.Order
import com.ralnotra.androidsdk.ordering.network.model.basket.OrderStatus
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.homedashboard.R
import com.ralnotra.homedashboard.viewmodel.RoaOrderTrackerVM
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.mcdcoreapp.common.fragment.McDBaseFragment
import com.ralnotra.mcdcoreapp.common.model.CartViewModel
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtilsExtended
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtilsExtended
import com.ralnotra.mcdcoreapp.location.LocationUpdatesService
import com.ralnotra.mcduikit.widget.McDAppCompatTextView
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.mcduikit.widget.util.AlertType
import com.ralnotra.order.util.OrderHelper
import com.ralnotra.order.util.StoreHelper
import com.ralnotra.readyonarrival.view.activity.OrderCancellationActivity
import com.ralnotra.readyonarrival.view.activity.OrderConfirmationActivity
import java.util.Locale

class ROAOrderTrackerHeroFragment : McDBaseFragment(), View.OnClickListener {

    /**
     * Created fresh in onViewCreated; every observer and click handler in this fragment talks to
     * this one instance.
     */
    lateinit var roaOrderTrackerVM: RoaOrderTrackerVM
    /**
     * Read from CartViewModel on view creation and again whenever checkedOutOrder reports true.
     * Its check-in code drives deeplink matching and the code shown on drive thru and cash cards.
     */
    var currentOrder: Order? = null
    private lateinit var mAddressTitle: McDTextView
    /**
     * Kept from onCreateView so later card rebuilds can inflate other layouts with the same
     * inflater.
     */
    lateinit var heroInflater: LayoutInflater
    /**
     * Parent passed to onCreateView. inflateHomeOrderCardUI empties it and adds the current
     * heroView; when it is null, those steps are skipped.
     */
    var containerView: ViewGroup? = null
    /**
     * Starts as the default in-progress layout and is replaced each time a card layout is
     * inflated, so it always points at the card most recently built.
     */
    lateinit var heroView : View
    /**
     * Null until the first geofence result arrives. Checks use == true or == false, so null counts
     * as neither on premise nor off premise.
     */
    private var isOnPremise: Boolean? = null
    /**
     * Copied from the local cache in onViewCreated. Together with the two fields below it feeds
     * the four deeplink checks.
     */
    private var isNavigationFromDeeplink: Boolean = false
    private var deeplinkHostname : String? = null
    private var deeplinkCheckInCode : String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        heroInflater = inflater
        containerView = container
        // attachToRoot is false because the framework attaches the returned view itself.
        heroView = inflater.inflate(R.layout.home_dashboard_roa_order_in_progress_hero,container,false)
        return heroView
    }

    /**
     * Only an explicit true launches the home screen; null and false are ignored.
     */
    private fun onHomeStatusReceived(status: Boolean?) {
        if (status == true) {
            (requireActivity() as McDBaseActivity).launchHomeScreenActivity()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new view model is built on each view creation, so any state from an earlier view is
        // not carried over.
        roaOrderTrackerVM = RoaOrderTrackerVM()
        with(roaOrderTrackerVM){
            // Deeplink values are read once per view creation and stay in the cache until a
            // deeplink navigation branch removes them.
            isNavigationFromDeeplink = DataSourceHelper.getLocalCacheManagerDataSource().getBoolean("NAVIGATION_FROM_ROA_DEEPLINK", false)
            deeplinkHostname =  DataSourceHelper.getLocalCacheManagerDataSource().getString("KEY_DEEPLINK_ROA_HOSTNAME",null)
            deeplinkCheckInCode =  DataSourceHelper.getLocalCacheManagerDataSource().getString("KEY_DEEPLINK_ROA_CHECK_IN_CODE",null)
            // The same order is also copied to a local val so the null checks below can smart-cast
            // it.
            currentOrder = CartViewModel.getInstance().checkedOutOrder
            val order = currentOrder
            // With a store ID the restaurant ID is handed to the view model right away. Without
            // one a spinner is shown and recent orders are requested; a later true from
            // checkedOutOrder re-reads the order and sets the restaurant ID then.
            if(order != null && order.baseCart != null && !AppCoreUtils.isEmpty(order.baseCart.storeId)) {
                setRestaurantID(order.baseCart.storeId!!)
            }else {
                AppDialogUtilsExtended.startActivityIndicator(this@ROAOrderTrackerHeroFragment.requireActivity(), "")
                getListOfRecentOrders()
            }
            // Only a McDBaseActivity host has its progress tracker hidden and its Archus view
            // shown.
            if (activity is McDBaseActivity) {
                (activity as McDBaseActivity).hideProgressTracker()
                (activity as McDBaseActivity).showHideArchusView(true)
            }
        }
        // Observers are attached last, after the order lookup has started.
        initListener(view)
    }

    private fun setRestaurantID(restaurantID : String){
        // The store ID arrives as a string and is parsed with toLong, which throws
        // NumberFormatException for text that is not a whole number.
        roaOrderTrackerVM.setRestaurantId(restaurantID.toLong())
    }

    /**
     * Intialize all the live data and view objects
     *
     */
    private fun initListener(view: View) {
        mAddressTitle = view.findViewById(R.id.tv_order_in_progress_address_title)
        with(roaOrderTrackerVM) {
            // A true value means the cart now holds a checked-out order; see
            // checkedOutOrderReceived.
            checkedOutOrder.observe(viewLifecycleOwner) {
                checkedOutOrderReceived(it)
            }
            // A true value opens order confirmation after a geofence check.
            navigateToOrderStatusScreen.observe(viewLifecycleOwner) {
                navigateToOrderConfirmationScreen(it)
            }
            // Each restaurant value starts a geofence check; see
            // verifyGeofenceAndCheckOrderStatus.
            getRestaurantLiveData().observe(viewLifecycleOwner) {
                verifyGeofenceAndCheckOrderStatus(it)
            }
            // Each order status decides whether the card is rebuilt.
            orderStatusLiveData.observe(viewLifecycleOwner) {
                getHomeCardUIBasedOnOrderStatusAndGeofence(it)
            }
            navigateToHomeScreen.observe(viewLifecycleOwner) {
                onHomeStatusReceived(it)
            }
        }
    }

    /**
     * Three outcomes: a finalized status goes to the view model, a payment revert shows the cancel
     * alert and stops LocationUpdatesService if it is running, and any other status, or a null
     * status, rebuilds the card.
     */
    private fun getHomeCardUIBasedOnOrderStatusAndGeofence(orderStatus: OrderStatus?) {
        orderStatus?.let {
            if (!AppCoreUtils.isEmpty(it.status) && ("FinalizedAttended" == it.status || "FinalizedUnattended" == it.status)){
                roaOrderTrackerVM.updateFromOrderStatus(orderStatus)
            } else if (!AppCoreUtils.isEmpty(orderStatus.status) && ("PaymentReverted" == orderStatus.status || "PaymentToRevert" == orderStatus.status)) {
                roaOrderTrackerVM.showAlertOrderCanceled()
                if(OrderHelper.isServiceRunning(LocationUpdatesService::class.java, activity)) {
                    OrderHelper.stopService(activity)
                }
            }else {
                inflateHomeOrderCardUI()
            }
        } ?: run {
            inflateHomeOrderCardUI()
        }
    }

    /**
     * Buttons on every card layout share this listener; each branch keys on the button ID, so a
     * button missing from the current layout never reaches it.
     */
    override fun onClick(view: View) {
        when(view.id){
            // Both view-order buttons record analytics and clear the already-here flag and the
            // failed pod list before leaving.
            R.id.btn_order_in_progress_view_order, R.id.btn_view_order -> {
                setHeroTrackerButtonAnalytics()
                if(AppCoreUtils.getROAIAmAlreadyHereFulfillment()){
                    AppCoreUtils.removeROAIAmAlreadyHereFulfillment();
                }
                if (!AppCoreUtils.getFailedPodSWitchPodNumberList()!!.isEmpty()) {
                    DataSourceHelper.getLocalCacheManagerDataSource().remove("pod_switch_failed_pod_value_list")
                }
                // With no order in the cart, the ROA_VIEW_ORDER_CLICKED flag is stored, a spinner
                // is shown and recent orders are requested. With an order present, confirmation
                // opens straight away.
                if(CartViewModel.getInstance().checkedOutOrder ==null) {
                    DataSourceHelper.getLocalCacheManagerDataSource()
                            .putBoolean("ROA_VIEW_ORDER_CLICKED", true)
                    AppDialogUtilsExtended.startActivityIndicator(
                            requireActivity(),
                            ""
                    )
                    roaOrderTrackerVM.getListOfRecentOrders()
                } else {
                    navigateToOrderConfirmationScreen(true)
                }
            }
            // Directions need an attached activity, because navigateToMap calls requireActivity.
            R.id.btn_order_in_progress_get_directions -> {
                if(activity != null){
                    navigateToMap()
                }
            }
            R.id.btn_enter_ts_number , R.id.btn_enter_cs_number -> {
                // The curbside button needs an attached activity, the table service button does not
                if(view.id == R.id.btn_enter_ts_number || activity != null){
                    // IS_FROM_ENTER_NUMBER marks this launch as coming from a spot-number button
                    // rather than from view order. isOnPremise is passed as it stands and may
                    // still be null.
                    val intent = Intent(context, OrderConfirmationActivity::class.java)
                    intent.putExtra("IS_ROA_ON_PREMISE", isOnPremise)
                    intent.putExtra("IS_FROM_ROA_ORDER_TRACKER", true)
                    intent.putExtra("IS_FROM_ENTER_NUMBER", true)
                    startActivity(intent)
                }
            }
            // The curbside details button repeats the view-order steps but runs only while an
            // activity is attached.
            R.id.btn_order_details->{
                if (activity != null){
                    setHeroTrackerButtonAnalytics()
                    if(AppCoreUtils.getROAIAmAlreadyHereFulfillment()){
                        AppCoreUtils.removeROAIAmAlreadyHereFulfillment();
                    }
                    if (!AppCoreUtils.getFailedPodSWitchPodNumberList()!!.isEmpty()) {
                        DataSourceHelper.getLocalCacheManagerDataSource().remove("pod_switch_failed_pod_value_list")
                    }
                    if(CartViewModel.getInstance().checkedOutOrder ==null) {
                        DataSourceHelper.getLocalCacheManagerDataSource()
                            .putBoolean("ROA_VIEW_ORDER_CLICKED", true)
                        AppDialogUtilsExtended.startActivityIndicator(
                            requireActivity(),
                            ""
                        )
                        roaOrderTrackerVM.getListOfRecentOrders()
                    } else {
                        navigateToOrderConfirmationScreen(true)
                    }
                }
            }
        }
    }

    /**
     * Runs only for a true status and a cart order with a store ID; otherwise nothing happens. The
     * geofence result for that store becomes IS_ROA_ON_PREMISE in the launched screen.
     */
    private fun navigateToOrderConfirmationScreen(status : Boolean) {
        if (status && CartViewModel.getInstance() != null
            && CartViewModel.getInstance().checkedOutOrder != null
            && CartViewModel.getInstance().checkedOutOrder!!.baseCart != null
            && CartViewModel.getInstance().checkedOutOrder!!.baseCart.storeId != null) {
            roaOrderTrackerVM.checkGeoFenceLocation(CartViewModel.getInstance().checkedOutOrder!!.baseCart.storeId!!.toLong()) { response, exception, telemetryData ->
                val intent = Intent(context, OrderConfirmationActivity::class.java)
                intent.putExtra("IS_ROA_ON_PREMISE", response)
                intent.putExtra("IS_FROM_ROA_ORDER_TRACKER", true)
                startActivity(intent)
            }
        }
    }

    /**
     * Sends fixed page, content and indexed-action values, the same for every hero button that
     * calls it.
     */
    private fun setHeroTrackerButtonAnalytics() {
        AnalyticsHelper.getInstance().trackPageName(
            "Home",
            "Home"
        )
        AnalyticsHelper.getInstance().setContentData(
            null,
            "Hero",
            null,
            "Your order has been paid & received"
        )
        AnalyticsHelper.getInstance().trackData(
            "tiles",
            "[]"
        )
        AnalyticsHelper.getInstance().trackIndexedAction(
            "Order Tracker",
            "Hero Click > Non-Ordering",
            "hero",
            1,
            "Global > Navigation",
            "421"
        )

    }

    /**
     * Rebuilds the card: the container is emptied, a layout is chosen and inflated into heroView,
     * and that view is added back and made visible.
     */
    fun inflateHomeOrderCardUI(){
        containerView?.removeAllViews()
        // Reads -1 when no pod has been stored; -1 then falls to the default in-progress layout.
        val podName = DataSourceHelper.getLocalCacheManagerDataSource().getInt("previous_selected_pod", -1)
        // On premise, or switching to on premise, uses the pod-specific cards unless a pod-closed
        // release error is set. Everything else uses the off-premise cards.
        if((isOnPremise == true || AppCoreUtils.getPlaceOrderNowClickedToSwitchOnPremise()) && !AppCoreUtils.getPodClosedReleaseError()) {
            updateUIHomeCardsBasedOnPod(podName)
        }else {
            //Check if it is a CASH order
            if (podName == 1 && AppCoreUtils.isCashOrder()) {
                initUIForCashPayDTOrder()
            }else {
                updateUIForHomeCards(podName,R.layout.home_dashboard_roa_order_in_progress_hero,true);
            }
        }
        containerView?.addView(heroView)
        heroView.visibility = View.VISIBLE
    }

    private fun updateUIHomeCardsBasedOnPod(podName : Int){
        // Pod 1 gets the drive thru card (or the cash drive thru card), 99 the table service card,
        // 4 the curbside card, and 0 the counter cash card for cash orders. Every other value, -1
        // included, gets the default off-premise layout.
        when(podName){
            1 -> {
                //Cash drive thru orders get a different home card
                if (AppCoreUtils.isCashOrder()) {
                    initUIForCashPayDTOrder()
                } else {
                    updateUIForHomeCards(podName, R.layout.fragment_home_drive_thru_hero, false)
                }
            }

            99 -> updateUIForHomeCards(podName, R.layout.fragment_home_table_service_hero, false)
            4 -> updateUIForHomeCards(podName, R.layout.fragment_home_curbside_hero, false)
            0 -> {
               //CASH order get home screen different
                if(AppCoreUtils.isCashOrder()){
                    updateUIForHomeCards(podName,R.layout.fragment_home_counter_pay_with_cash_hero,false)
                }else {
                    updateUIForHomeCards(podName,R.layout.home_dashboard_roa_order_in_progress_hero,true);
                }
            }
            else -> updateUIForHomeCards(podName,R.layout.home_dashboard_roa_order_in_progress_hero,true);
        }
    }

    /**
     * Inflates layoutID into heroView without attaching it. The third argument picks the
     * off-premise wiring (address, view order, directions) or the pod-specific wiring.
     */
    private fun updateUIForHomeCards(podName : Int, layoutID : Int, offPremiseUIVisibility : Boolean){
        heroView = heroInflater.inflate(layoutID ,containerView,false)
        if(offPremiseUIVisibility){
            initOffPremiseListener(heroView)
        } else {
            initListener(heroView,podName)
        }
        // Not every layout has the tracker or drive thru icon, so the lookups may return null and
        // the safe calls skip missing views.
        if(AppCoreUtilsExtended.useCAROAAssets()){
            val trackerIcon = heroView.findViewById<AppCompatImageView>(R.id.iv_order_in_progress_tracker)
            trackerIcon?.setImageResource(R.drawable.ic_roa_order_in_progress_mcd_icon_ca)
            val dtIcon: AppCompatImageView? = heroView.findViewById<AppCompatImageView>(R.id.iv_drive_thru)
            dtIcon?.setImageResource(R.drawable.ic_drive_thru_order_tracker_ca)
        }
    }

    /**
     * Wires the default off-premise card. It is also the only place that updates mAddressTitle
     * after a rebuild.
     */
    private fun initOffPremiseListener(view: View) {
        mAddressTitle = view.findViewById(R.id.tv_order_in_progress_address_title)
        val currentRestaurant = StoreHelper.currentRestaurant
        // The address line is shown only when the current restaurant and its first address line
        // are present; otherwise the layout's own text stays.
        if (currentRestaurant != null && currentRestaurant.address != null && AppCoreUtils.isNotEmpty(currentRestaurant.address.addressLine1)) {
            // Two lines of text: the "go to" string, then the restaurant's first address line.
            mAddressTitle.setText("${getString(com.ralnotra.order.R.string.roa_go_to)}\n${StoreHelper.currentRestaurant!!.address.addressLine1}")
            mAddressTitle.contentDescription = "${mAddressTitle.text} ${getString(R.string.acs_heading)}";
        }
        setDescriptionForPodCloseError(view.findViewById(R.id.tv_order_in_progress_sub_heading))
        val viewOrder: McDTextView = view.findViewById(R.id.btn_order_in_progress_view_order)
        // The button's visible text plus the word "button" becomes its spoken description.
        viewOrder.contentDescription = "${viewOrder.text} button"
        viewOrder.setOnClickListener(this)
        view.findViewById<McDTextView>(R.id.btn_order_in_progress_get_directions)
                .setOnClickListener(this)
    }

    /**
     * Sets spoken descriptions and click listeners for the on-premise card of the given pod. Pods
     * other than 99, 4, 1 and 0 wire nothing.
     */
    private fun initListener(view: View, podName: Int) {
        when(podName) {
            99 -> {
                val findTableServiceSpot: McDTextView = view.findViewById(R.id.btn_enter_ts_number)
                val viewOrder: McDTextView = view.findViewById(R.id.btn_view_order)
                view.findViewById<McDAppCompatTextView>(R.id.tv_table_service_heading).setContentDescription("${getString(R.string.roa_find_a_table_service_spot)}, ${getString(R.string.title_accessibility_heading)}");
                setDescriptionForPodCloseError(view.findViewById(R.id.tv_table_service_description))
                findTableServiceSpot.contentDescription = "${getString(R.string.roa_enter_number)}, ${getString(R.string.acs_button)}"
                viewOrder.contentDescription = "${getString(R.string.oal_view_order_text)}, ${getString(R.string.acs_button)}"
                findTableServiceSpot.setOnClickListener(this)
                viewOrder.setOnClickListener(this)
            }

            4->{
                val findCurbSideSpot : McDTextView = view.findViewById(R.id.btn_enter_cs_number)
                val getCurbSideOrderDetail : McDTextView = view.findViewById(R.id.btn_order_details)
                view.findViewById<McDAppCompatTextView>(R.id.txt_curbside_service_heading).setContentDescription("${getString(R.string.roa_find_a_curbside_spot)}, ${getString(R.string.title_accessibility_heading)}");
                findCurbSideSpot.contentDescription = "${getString(R.string.roa_enter_number)}, ${getString(R.string.acs_button)}"
                getCurbSideOrderDetail.contentDescription = "${getString(R.string.oal_view_order_text)}, ${getString(R.string.acs_button)}"
                getCurbSideOrderDetail.setOnClickListener(this)
                findCurbSideSpot.setOnClickListener(this)
                setDescriptionForPodCloseError(view.findViewById(R.id.txt_curbside_service_description))
            }

            1 -> {
                var dtCode =  view.findViewById<McDAppCompatTextView>(R.id.txt_drive_thru_code)
                var useDriveThruCode : McDAppCompatTextView = view.findViewById(R.id.txt_drive_thru_code_heading)
                useDriveThruCode.contentDescription = "${getString(R.string.roa_useDriveThru_code)}, ${getString(R.string.title_accessibility_heading)}";
                // Shows only the first four characters of the check-in code; for example
                // "ABCD1234" is shown as "ABCD".
                if(currentOrder?.baseCart!= null && AppCoreUtils.isNotEmpty(currentOrder?.baseCart?.checkInCode)){
                    val checkInCode = currentOrder?.baseCart?.checkInCode
                    val updatedCheckInCode = checkInCode!!.substring(0, 4);
                    dtCode.setText(updatedCheckInCode)
                }
                val viewOrderButton = view.findViewById<McDTextView>(R.id.btn_view_order)
                viewOrderButton.contentDescription = "${getString(R.string.oal_view_order_text)}, ${getString(R.string.acs_button)}"
                viewOrderButton.setOnClickListener(this)
            }

            // Pod 0 reaches this branch only for cash orders, so the image is looked up on
            // heroView, which here is the view just passed in.
            0 -> {
                val description = view.findViewById<McDAppCompatTextView>(R.id.tv_counter_cash_order_description)
                val cashPayCounterImage = heroView.findViewById<AppCompatImageView>(R.id.iv_counter_pay_with_cash)!!
                cashPayCounterImage.apply {
                    setBackgroundResource(R.drawable.ic_front_counter_illustration)
                }
                currentOrder?.baseCart?.let {
                    if (AppCoreUtils.isNotEmpty(currentOrder?.baseCart?.checkInCode)) {
                        // Fills the counter text with the lowercased inside-pod name and the first
                        // four characters of the check-in code after a "#".
                        val updateDescriptionText = String.format(
                                getString(R.string.roa_goto_find_crew_member_to_pay_android),
                                getString(R.string.roa_pod_inside_text).lowercase(Locale.getDefault()),
                                "#${currentOrder?.baseCart?.checkInCode?.substring(0, 4)}"
                        )
                        description.text = updateDescriptionText
                    }
                }
            }
        }
    }

    /**
     * Each time the fragment resumes, focus moves to the host's toolbar if it has one.
     */
    override fun onResume() {
        super.onResume()
        if(activity!=null && (activity as McDBaseActivity).mcdToolBar!=null) {
            (activity as McDBaseActivity).mcdToolBar.requestFocus()
        }
    }

    /**
     * Checks whether a deeplink was scanned whose check-in code does not match the current order.
     *
     * @return true if the user should be sent to the home screen
     */
    private fun isNavigationRequiredForDeeplinkHome(): Boolean {
        // Example: stored code "ABCD" and order code "abcd" match ignoring case, so no navigation.
        // An order with no check-in code also counts as a mismatch and returns true. A missing
        // order or cart returns false.
        var isNavigationRequired = false
        if (isNavigationFromDeeplink && deeplinkHostname != null) {
            currentOrder?.let {
                it.baseCart?.let { baseCart ->
                    if (baseCart.checkInCode?.equals(deeplinkCheckInCode, true) != true) {
                        isNavigationRequired = true
                    }

                }
            }
        }
        return isNavigationRequired
    }

    /**
     * Checks whether a spot picker deeplink was scanned while the user is not on premise.
     *
     * @return true if the user should be sent to the home screen
     */
    private fun isNavigationRequiredForHomeForSpotPickerDeeplink(): Boolean {
        var isNavigationRequired = false
        if (isNavigationFromDeeplink && deeplinkHostname != null) {
            // Fires only when isOnPremise is false; before the first geofence result it is null
            // and this returns false.
            if((deeplinkHostname?.equals("roaSpotPicker", true)!! && isOnPremise == false)) {
                isNavigationRequired = true
            }
        }
        return isNavigationRequired
    }

    /**
     * Checks whether an order cancellation deeplink was scanned for the check-in code of the current order.
     *
     * @return true if the order cancellation screen should be opened
     */
    private fun isNavigationRequiredFromDeepLinkForCancellation(): Boolean {
        var isNavigationRequired = false
        if (isNavigationFromDeeplink && deeplinkHostname != null) {
            currentOrder?.let {
                it.baseCart?.let { baseCart ->
                    if (baseCart.checkInCode !=null && baseCart.checkInCode.equals(deeplinkCheckInCode, true)!!) {
                        if (deeplinkHostname?.equals("roaOrderCancellation", true)!!) {
                            isNavigationRequired = true
                        }
                    }
                }
            }
        }
        return isNavigationRequired
    }

    /**
     * Only a true value re-reads the order from the cart and, when it has a store ID, passes that
     * ID to the view model, which then feeds the restaurant observer.
     */
    private fun checkedOutOrderReceived(isOrderReceived: Boolean?) {
        if (isOrderReceived == true) {
            currentOrder = CartViewModel.getInstance().checkedOutOrder
            currentOrder?.let {
                if(it.baseCart != null && it.baseCart.storeId != null){
                    setRestaurantID(CartViewModel.getInstance().checkedOutOrder!!.baseCart.storeId!!)
                }
            }
        }
    }

    /**
     * The pod-closed text replaces the given sub-heading only when either the fulfillment or the
     * spot error flag is set and the combined pod-close flag is also set. A null view is skipped.
     */
    fun setDescriptionForPodCloseError(subHeading: AppCompatTextView?) {
        if ((DataSourceHelper.getLocalCacheManagerDataSource().getBoolean("ROA_FULFILLMENT_ERROR", false)
                || DataSourceHelper.getLocalCacheManagerDataSource().getBoolean("ROA_SPOT_WITH_POD_CLOSE_ERROR", false))
            && DataSourceHelper.getLocalCacheManagerDataSource().getBoolean(
                "ROA_STORE_POD_CLOSE_ERROR_FOR_FULFILLMENT_AND_SPOT",false)) {
            val pod = DataSourceHelper.getLocalCacheManagerDataSource().getString("fulfillment_or_spot_failed_pod", "");
            // The stored failed pod name fills the heading format; the description string and a
            // full stop follow it.
            val whichPod = String.format(getString(R.string.roa_pod_closed_cancellation_heading_android )+". ", pod);
            val podClosedMessage = whichPod.plus("${getString(R.string.roa_podClosed_cancellation_description)}.")
            subHeading?.text = podClosedMessage
        }
    }

    /**
     * Checks whether a deeplink for the check-in code of the current order should open the order
     * confirmation screen: either an order confirmation deeplink, or a spot picker deeplink for
     * table service or curbside while on premise (or switching to on premise).
     *
     * @return true if the order confirmation screen should be opened
     */
    private fun isNavigationRequiredFromDeepLink(): Boolean {
        var isNavigationRequired = false
        // Example: a matching code, host "roaSpotPicker", on premise and pod 4 returns true; the
        // same deeplink with pod 1 returns false.
        var podName = DataSourceHelper.getLocalCacheManagerDataSource().getInt("previous_selected_pod", -1)
        if (isNavigationFromDeeplink && deeplinkHostname!= null) {
            currentOrder?.let {
                it.baseCart?.let { baseCart ->
                    if (baseCart.checkInCode?.equals(deeplinkCheckInCode, true) == true) {
                        if (deeplinkHostname?.equals("roaOrderConfirmation", true)!!) {
                            isNavigationRequired = true
                        } else if ((isOnPremise == true || AppCoreUtils.getPlaceOrderNowClickedToSwitchOnPremise()) &&
                            deeplinkHostname?.equals("roaSpotPicker", true)!!
                            && (podName == 99 || podName == 4)){
                            isNavigationRequired = true
                        }
                    }
                }
            }
        }
        return isNavigationRequired
    }

    /**
     * Builds the cash drive thru card: the first four characters of the check-in code fill the
     * payment text, the drive thru image is set and the view-order button is wired.
     */
    private fun initUIForCashPayDTOrder() {
        heroView = heroInflater.inflate(R.layout.fragment_home_counter_pay_with_cash_hero,containerView,false)
        val  description = heroView.findViewById<McDAppCompatTextView>(R.id.tv_counter_cash_order_description)
        val cashPayDTImage = heroView.findViewById<AppCompatImageView>(R.id.iv_counter_pay_with_cash)!!
        currentOrder?.baseCart?.let {
            if(AppCoreUtils.isNotEmpty(currentOrder?.baseCart?.checkInCode)){
                val updateDescriptionText = String.format(getString(R.string.roa_go_to_the_next_drive_thru_for_payment_android),
                    currentOrder?.baseCart?.checkInCode?.substring(0, 4))
                description.text = updateDescriptionText
            }
        }
        cashPayDTImage.apply {
            setBackgroundResource(R.drawable.ic_drive_thru)
        }
        heroView.findViewById<McDTextView>(R.id.btn_view_order).setOnClickListener(this)
    }

    /**
     * Each restaurant value starts a geofence check for its ID. The callback stores the result in
     * isOnPremise before any deeplink check runs, since the spot picker checks read it.
     */
    private fun verifyGeofenceAndCheckOrderStatus(restaurant: Restaurant?) {
        if (restaurant != null) {
            roaOrderTrackerVM.checkGeoFenceLocation(restaurant.id) { response, exception, telemetryData ->
                isOnPremise = response
                // Record the on-site geofence breadcrumb only once
                if (response == true && !DataSourceHelper.getLocalCacheManagerDataSource().getBoolean("IS_ROA_ON_SITE_GEOFENCE_BREADCRUMB_RECORDED",false)) {
                    AppCoreUtils.recordBreadCrumbForRoaGeofence("roaOnSiteGeofence", null)
                    DataSourceHelper.getLocalCacheManagerDataSource().putBoolean("IS_ROA_ON_SITE_GEOFENCE_BREADCRUMB_RECORDED",true)
                }
                // The geofence error tile is skipped when an order-confirmation deeplink applies,
                // because that branch navigates away below.
                if (roaOrderTrackerVM.showGeoFenceErrorTile() && !isNavigationRequiredFromDeepLink()) {
                    roaOrderTrackerVM.generateGeofenceErrorTile()
                }
                // Exactly one deeplink outcome runs, in this order: order confirmation, then
                // cancellation, then home. The confirmation and home branches remove the stored
                // deeplink values; the cancellation screen reads them itself.
                if (isNavigationRequiredFromDeepLink()){
                    DataSourceHelper.getLocalCacheManagerDataSource().remove("NAVIGATION_FROM_ROA_DEEPLINK")
                    DataSourceHelper.getLocalCacheManagerDataSource().remove("KEY_DEEPLINK_ROA_HOSTNAME")
                    DataSourceHelper.getLocalCacheManagerDataSource().remove("KEY_DEEPLINK_ROA_CHECK_IN_CODE")
                    navigateToOrderConfirmationScreen(true)
                }else if (isNavigationRequiredFromDeepLinkForCancellation()) {
                    startActivity(Intent(context, OrderCancellationActivity::class.java))
                } else if (isNavigationRequiredForDeeplinkHome() || isNavigationRequiredForHomeForSpotPickerDeeplink()) {
                    // Clear the stored deeplink values
                    DataSourceHelper.getLocalCacheManagerDataSource().remove("NAVIGATION_FROM_ROA_DEEPLINK")
                    DataSourceHelper.getLocalCacheManagerDataSource().remove("KEY_DEEPLINK_ROA_HOSTNAME")
                    DataSourceHelper.getLocalCacheManagerDataSource().remove("KEY_DEEPLINK_ROA_CHECK_IN_CODE")
                    (requireActivity() as McDBaseActivity).launchHomeScreenActivity()
                }
            }
        } else if(roaOrderTrackerVM.showGeoFenceErrorTile() && !isNavigationRequiredFromDeepLink()){
            roaOrderTrackerVM.generateGeofenceErrorTile()
        }
    }

    /**
     * Opens a maps app at the pickup restaurant. When no pickup restaurant is stored, nothing
     * happens.
     */
    fun navigateToMap(){
        val pickUpRestaurant = DataSourceHelper.getStoreHelper().currentPickUpRestaurant

        if (pickUpRestaurant != null) {
            // Uses the restaurant name, or its first address line when the name is null.
            val locationName = if(pickUpRestaurant.name != null) pickUpRestaurant.name else pickUpRestaurant.address.addressLine1

            val intent = Intent(Intent.ACTION_VIEW,
                    Uri.parse(String.format(Locale.US, "geo:0,0?q=%f,%f,(%s)", pickUpRestaurant.location.latitude, pickUpRestaurant.location.longitude, locationName)))
            val packageManager = requireActivity().packageManager
            val displayApps = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)

            // Several matching apps get a chooser, one app is launched directly, and none shows a
            // warning and records the error in analytics.
            if (displayApps.size > 1) {
                startActivity(Intent.createChooser(intent, getString(com.ralnotra.order.R.string.restaurant_detail_choose_app)))
            }else if (displayApps.size == 1){
                startActivity(intent)
            } else {
                val alertMessage = getString(com.ralnotra.order.R.string.no_maps_application)
                showErrorNotification(com.ralnotra.order.R.string.no_maps_application, false, false, AlertType.WARNING)
                AnalyticsHelper.getInstance().trackData("error.code", "none")
                AnalyticsHelper.getInstance().trackErrorAlert(alertMessage, "Front-End")

            }
        }
    }
}
