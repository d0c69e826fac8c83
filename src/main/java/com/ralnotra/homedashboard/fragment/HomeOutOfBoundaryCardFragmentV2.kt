package com.ralnotra.homedashboard.fragment

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.Nullable
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.ordering.network.model.basket.OrderInfo
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.domain.flows.Flow
import com.ralnotra.domain.flows.OrderFlowDomain
import com.ralnotra.domain.flows.PodSelectionLastOpenTimeSaver
import com.ralnotra.domain.orders.RestaurantDomain
import com.ralnotra.homedashboard.R
import com.ralnotra.homedashboard.presenter.HomeOrderCardPresenter
import com.ralnotra.homedashboard.presenter.HomeOrderCardPresenterImplV2
import com.ralnotra.homedashboard.util.LaunchHelper
import com.ralnotra.homedashboard.viewmodel.HomeCheckInCardViewModel
import com.ralnotra.homedashboard.viewmodel.HomeCheckInCardViewModelV2
import com.ralnotra.homedashboard.viewmodel.HomeDashboardViewModel
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.activity.BaseActivity
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtils
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtilsExtended
import com.ralnotra.mcdcoreapp.common.util.DataPassUtils
import com.ralnotra.mcdcoreapp.common.util.GeofenceManager
import com.ralnotra.mcdcoreapp.common.util.NavigationUtil
import com.ralnotra.mcdcoreapp.common.util.OuterGeoFenceUtil
import com.ralnotra.mcdcoreapp.listeners.McDListener
import com.ralnotra.mcdcoreapp.listeners.PerfHttpErrorInfo
import com.ralnotra.mcdcoreapp.location.McdLocationManager
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.mcduikit.widget.ProgressStateTracker
import com.ralnotra.orderv2.navigation.OrdersV2Screens
import com.ralnotra.orderv2.navigation.entry_points.NavHostActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
open class HomeOutOfBoundaryCardFragmentV2 : BaseCheckInCardFragmentV2() {
    // Minimum time between two geofence checks on resume
    val refreshIntervalMillis = 5 * 60 * 1000L

    /**
     * Assigned only in onViewCreated, and only when its guard passes; onStart and the order-info
     * observer both call it and rely on that assignment.
     */
    lateinit var presenter: HomeOrderCardPresenter

    var cardView: View? = null

    /**
     * Comes from the host activity's ViewModel store, so other cards on that activity share the
     * same instance; handleSwitchStoresScenario fetches it again from requireActivity.
     */
    var checkInCardViewModelV2: HomeCheckInCardViewModelV2? = null

    /**
     * Set to the first restaurant of a geofence result before the ROA check; nothing here clears
     * it.
     */
    var selectedRestaurant: Restaurant? = null

    /**
     * mHeader and mSelectPickup are kept only to set the accessibility traversal order.
     */
    private var mHeader: McDTextView? = null

    private var mSelectPickup: McDTextView? = null

    /**
     * Holds the time POD selection was last opened from the resume lookup; onResume compares it
     * with the current time.
     */
    @Inject
    lateinit var lastOpenTimeSaver: PodSelectionLastOpenTimeSaver

    @Inject
    lateinit var orderFlowDomain: OrderFlowDomain

    @Inject
    lateinit var restaurantDomain: RestaurantDomain

    override fun onCreateView(
        inflater: LayoutInflater,
        @Nullable container: ViewGroup?,
        @Nullable savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_out_of_boundary_card_v2, container, false)
        return view
    }

    override fun onViewCreated(view: View, @Nullable savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Skips all setup when the fragment is detached or the activity's fragment manager is
        // destroyed, which leaves presenter unassigned.
        if (isAdded && !hostActivity.supportFragmentManager.isDestroyed) {
            initViews(view)
            initHeaderViews(view)
            setAccessibilityOrder()
            @Suppress("DEPRECATION")
            checkInViewModel =
                ViewModelProviders.of(hostActivity).get(HomeCheckInCardViewModel::class.java)
            // getFragmentTypeToShow runs here once, and again in isOutOfBoundaryCardFragment.
            checkInCardViewModelV2 = ViewModelProviders.of(hostActivity).get(HomeCheckInCardViewModelV2::class.java)
            // The result of this getFragmentTypeToShow call inside apply is discarded.
            presenter = HomeOrderCardPresenterImplV2(checkInCardViewModelV2!!, orderFlowDomain).apply {
                getFragmentTypeToShow()
            }
            // cardLayout must be non-null here, because makeLayoutFullScreen dereferences it with
            // !!.
            makeLayoutFullScreen(cardLayout)
            // Sets checkInHandled only when the presenter reports fragment type 1.
            isOutOfBoundaryCardFragment()
            // LiveData delivers its current value when the observer becomes active, so pickup
            // options can be fetched on subscribe as well as on each new OrderInfo; the observer
            // stops with the view lifecycle.
            @Suppress("DEPRECATION")
            ViewModelProviders.of(hostActivity).get(HomeDashboardViewModel::class.java)
                .getOrderInfoLiveData().observe(
                    viewLifecycleOwner
                ) { _: OrderInfo ->
                    presenter.fetchAvailablePODForOutOfBoundary()
                }
            setupCheckInCard()
            // Screenshots are allowed only when the post-checkout flag is on and the device is
            // also inside the geofence.
            if (AppCoreUtils.isScreenshotsAllowedAfterCheckout()) {
                if (isInGeoFence(ApplicationContext.getContext())) {
                    allowScreenshots()
                }
            }

            // When this string resource is a single space, both the select-pickup prompt and the
            // POD list are hidden.
            if (getString(R.string.home_to_select_pickup_option) == " ") {
                val selectPickup: TextView = view.findViewById<McDTextView>(R.id.selectPickup)
                val availablePODs: TextView = view.findViewById<McDTextView>(R.id.availablePods)
                selectPickup.visibility = View.GONE
                availablePODs.visibility = View.GONE
            }
        }
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as McDBaseActivity).showLoyaltyIcons(false)

        // A missing saved time becomes 0, so the check always runs on the first resume; for
        // example, saved 1,000,000 and now 1,400,000 gives 400,000, which is above 300,000, so the
        // check runs.
        val curTime = lastOpenTimeSaver.load()?.toLong() ?: 0L
        if (System.currentTimeMillis() - curTime > refreshIntervalMillis) {
            checkIfWithinGeofence()
        }
    }

    override fun onStart() {
        super.onStart()
        showProgressTrackerWithState(ProgressStateTracker.ProgressState.STATE_TWO)
        presenter.fetchAvailablePODForOutOfBoundary()
    }

    /**
     * Only ever sets checkInHandled to true, never back to false.
     */
    private fun isOutOfBoundaryCardFragment() {
        if (presenter.getFragmentTypeToShow() == 1) {
            checkInHandled = true
        }
    }

    private fun initViews(view: View) {
        val isImHereButtonStyle = AppCoreUtils.isImHereButtonStyle()
        cardView = view.findViewById(R.id.alreadyHere)
        val alreadyHere = view.findViewById<View>(R.id.alreadyHere_button)
        val alreadyHere_text = view.findViewById<View>(R.id.alreadyHere_link)
        mHeader = view.findViewById<View>(R.id.header) as McDTextView
        mSelectPickup = view.findViewById<View>(R.id.selectPickup) as McDTextView

        // The tracker state and accessibility focus are set only when the host is a
        // McDBaseActivity, and that activity must return a non-null second-state dot view.
        if (hostActivity is McDBaseActivity) {
            val mcDBaseActivity =
                hostActivity as McDBaseActivity
            mcDBaseActivity.showProgressTrackerWithState(ProgressStateTracker.ProgressState.STATE_TWO)
            mcDBaseActivity.requestAccessibiltiyFocus(mcDBaseActivity.getProgressTrackerSecondStateDotView()!!)
        }
        setListeners()
        if (!AppCoreUtils.isPendingCheckinCardIMHere()) {
            cardView!!.visibility = View.GONE
        } else if (isImHereButtonStyle) {
            alreadyHere.visibility = View.VISIBLE
            alreadyHere_text.visibility = View.GONE
        } else {
            alreadyHere.visibility = View.GONE
            alreadyHere_text.visibility = View.VISIBLE
        }
    }

    private fun setAccessibilityOrder() {
        AccessibilityUtil.setAccessibilityTraversalBefore(mHeader, mSelectPickup)
        AccessibilityUtil.setAccessibilityTraversalBefore(mSelectPickup, mAvailablePODs)
        AccessibilityUtil.setAccessibilityTraversalBefore(mAvailablePODs, cardView)
        AccessibilityUtil.setAccessibilityTraversalBefore(cardView, mOrderId)
    }

    private fun setListeners() {
        // The listener sits on the container, so analytics fire on every tap, before the location
        // state is known.
        cardView!!.setOnClickListener { view: View ->
            val context = view.context
            sendAnalyticsIamHere()
            checkLocationAndNavigate(context)
        }
    }

    private fun handleSwitchStoresScenario(restaurants: List<Restaurant>?) {
        @Suppress("DEPRECATION")
        checkInCardViewModelV2 =
            ViewModelProviders.of(requireActivity()).get(HomeCheckInCardViewModelV2::class.java)
        // A null or empty list does nothing; only the first restaurant is considered.
        if (!restaurants.isNullOrEmpty()) {
            val restaurant = restaurants[0]
            selectedRestaurant = restaurant
            // For an ROA restaurant a dialog asks first: the positive choice opens multi-store
            // selection with the full list, and the negative choice clears the current order.
            if (restaurantDomain.getFlow(restaurant) == Flow.ROA) {
                AppDialogUtils.showDialog(
                    requireActivity(),
                    R.string.common_empty_text,
                    R.string.roa_place_new_order_warning,
                    R.string.roa_select_another_store,
                    DialogInterface.OnClickListener { dialog, _ ->
                        launchMultiStoreOption(restaurants, hostActivity)
                        dialog.dismiss()
                    },
                    R.string.roa_create_new_order,
                    DialogInterface.OnClickListener { _, _ ->
                        orderFlowDomain.clearOrder()
                    }
                )
            } else {
                // postValue lets this run from the lookup callback, because observers receive the
                // restaurant and its first address line on the main thread.
                orderFlowDomain.setRestaurant(restaurant)
                checkInCardViewModelV2!!.getRestaurantLiveData().postValue(restaurant)
                checkInCardViewModelV2!!.getAddressLiveData().postValue(restaurant.address.addressLine1)
            }
        }
    }

    private fun checkIfWithinGeofence() {
        OuterGeoFenceUtil.getRestaurantsInBoundary(
            true,
            object : McDListener<List<Restaurant>> {
                override fun onResponse(
                    restaurants: List<Restaurant>?,
                    exception: McDException?,
                    errorInfo: PerfHttpErrorInfo?
                ) {
                    // Indicators stop before any branch.
                    AppDialogUtilsExtended.stopAllActivityIndicators()

                    // Both geofence callbacks classify the result by calling this with false as
                    // the second argument.
                    val navigationType = OuterGeoFenceUtil.getRestaurantNavigationType(
                        restaurants,
                        false
                    )
                    // Store selection or the ROA dialog runs only when multi-store selection is
                    // not launched below.
                    if (!"ORDER_MULTI_STORE_SELECTION".equals(navigationType, true)) {
                        handleSwitchStoresScenario(restaurants)
                    }

                    // Passing true limits the lookup to the inner radius. NOT_HERE_YET does
                    // nothing here, and any unknown type only logs the response exception.
                    if ("ORDER_MULTI_STORE_SELECTION".equals(navigationType, true)) {

                        launchMultiStoreOption(restaurants, hostActivity)

                    } else if ("POD_SELECTION".equals(navigationType, true)) {

                        // Saving the time before launching means a resume within the next five
                        // minutes skips the lookup, so the POD screen does not reopen at once.
                        lastOpenTimeSaver.save(System.currentTimeMillis())
                        val podUri = OrdersV2Screens.PointOfDeliverySelection
                        val podRoute = podUri.createRoute(1)
                        startActivity(NavHostActivity.createIntent(appContext, podRoute, true))

                    } else if (!"NOT_HERE_YET".equals(navigationType, true)) {
                        // Only the exception is printed; errorInfo is never used.
                        exception?.printStackTrace()
                    }
                }
            })
    }

    /**
     * With location off, the not-here screen opens if the half-screen location prompt was already
     * shown; otherwise the order is marked as having shown it and the share-location screen opens,
     * which requires the host to be a BaseActivity.
     */
    private fun checkLocationAndNavigate(context: Context) {
        if (!McdLocationManager.isLocationEnabled) {
            if (DataSourceHelper.getOrderModuleInteractor().isAlreadyShownHalfScreenYourLocationScreen()) {
                NavigationUtil.launchNotHereActivity(hostActivity)
            } else {
                AppCoreUtils.setOrderIdWithShareYourLocationShownFlag(
                    DataSourceHelper.getOrderModuleInteractor().getCheckedOutOrderId(), true
                )
                (hostActivity as BaseActivity).navigateToShareLocationActivity(hostActivity, true, true, false)
            }
        } else {
            // Passes false, whereas the resume lookup passes true.
            navigateBasedOnStoreGeoFence(context, hostActivity, false)
        }
    }

    private fun navigateBasedOnStoreGeoFence(
        context: Context,
        activity: FragmentActivity,
        isOnlyInnerRadius: Boolean
    ) {
        OuterGeoFenceUtil.getRestaurantsInBoundary(
            isOnlyInnerRadius,
            object : McDListener<List<Restaurant>> {
                override fun onResponse(
                    restaurants: List<Restaurant>?,
                    exception: McDException?,
                    errorInfo: PerfHttpErrorInfo?
                ) {
                    AppDialogUtilsExtended.stopAllActivityIndicators()

                    val navigationType = OuterGeoFenceUtil.getRestaurantNavigationType(
                        restaurants,
                        false
                    )

                    // Unlike the resume path, NOT_HERE_YET opens the not-here screen here, and
                    // this path neither updates the store selection nor saves an open time.
                    if ("NOT_HERE_YET".equals(navigationType, true)) {
                        NavigationUtil.launchNotHereActivity(activity)
                    } else if ("ORDER_MULTI_STORE_SELECTION".equals(
                            navigationType,
                            true
                        )
                    ) {
                        launchMultiStoreOption(restaurants, activity)
                    } else if ("POD_SELECTION".equals(navigationType, true)
                    ) {
                        val podUri = OrdersV2Screens.PointOfDeliverySelection
                        val podRoute = podUri.createRoute(1)
                        // Uses the context of the tapped view rather than appContext.
                        startActivity(NavHostActivity.createIntent(context, podRoute, true))
                    } else exception?.printStackTrace()
                }
            }
        )
    }

    private fun sendAnalyticsIamHere() {
        // The screen label depends on whether the shared geofence manager reports the device
        // inside its boundary at the moment of the tap.
        AnalyticsHelper.getInstance()
            .trackScreen(
                null,
                "Checkout Progress Tracker",
                null,
                if (GeofenceManager.getGeoFenceManagerSharedInstance().isInGeoFenceBoundary()) {
                    "Checkout Confirmation - Non Advance"
                } else {
                    "Checkout Confirmation"
                }
            )
        AnalyticsHelper.getEventHelper().sendIamHereEvent()
    }

    private fun makeLayoutFullScreen(orderCardLayout: LinearLayout?) {
        // Height and width are changed only when the layout already has params; because this runs
        // inside onViewCreated, the values apply at the view's layout pass.
        val layoutParams = orderCardLayout!!.layoutParams
        if (layoutParams != null) {
            layoutParams.height = AppCoreUtils.getScreenHeightInDPs(hostActivity, false)
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        }
    }

    companion object {
        /**
         * When the open-now filter is on, the list goes through LaunchHelper's error-popup route
         * instead of opening the store picker directly.
         */
        private fun launchMultiStoreOption(response: List<Restaurant>?, activity: Activity?) {
            if (DataSourceHelper.getOrderModuleInteractor().isOpenNowFilterEnabled()) {
                LaunchHelper.navigateForErrorPopup(
                    response,
                    activity,
                    false,
                    false
                )
            } else {
                launchMultiStore(response, activity)
            }
        }

        /**
         * DataPassUtils stores the list and passes the value it returns to the picker; the cached
         * nearest-store id defaults to "-1", and Integer.parseInt throws NumberFormatException if
         * the cached text is not an integer.
         */
        private fun launchMultiStore(response: List<Restaurant>?, activity: Activity?) {
            NavigationUtil.launchMultipleStoreSelectionActivity(
                activity,
                DataPassUtils.getInstance().putData(response),
                Integer.parseInt(
                    DataSourceHelper.getLocalCacheManagerDataSource().getString("LAST_NEAREST_STORE", "-1")
                ),
                DataSourceHelper.getLocalCacheManagerDataSource().getString("LAST_NEAREST_STORE_NAME", null),
                true,
                true
            )
        }
    }
}
