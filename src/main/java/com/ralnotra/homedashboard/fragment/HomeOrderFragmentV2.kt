/*
 * Hosts one order-card slot (order_card_container) and swaps in an out-of-boundary, check-in or
 * FOE-error child fragment, depending on the integer type the presenter returns. A refresh can
 * come from the activity-scoped view model's order LiveData, the POD filter broadcast, the
 * pickup-open-store broadcast, the geofence boundary-exit listener or selected activity results.
 * The POD receiver is registered in onResume and removed in onPause. The pickup receiver and
 * boundary listener last from onViewCreated to onDestroy, and disposables are cleared in onDetach.
 * For a new order with no FOE error, a POD broadcast may also fetch boundary restaurants and open
 * a not-here-yet or multi-store selection screen.
 */
package com.ralnotra.homedashboard.fragment

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.order_2_0.network.model.Order
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.domain.flows.Flow
import com.ralnotra.domain.flows.OrderFlowDomain
import com.ralnotra.homedashboard.R
import com.ralnotra.homedashboard.activity.HomeDashboardActivity
import com.ralnotra.homedashboard.presenter.HomeOrderCardPresenter
import com.ralnotra.homedashboard.presenter.HomeOrderCardPresenterImplV2
import com.ralnotra.homedashboard.util.LaunchHelper
import com.ralnotra.homedashboard.viewmodel.HomeCheckInCardViewModelV2
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.services.McDAlarmCallbackService
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtilsExtended
import com.ralnotra.mcdcoreapp.common.util.DataPassUtils
import com.ralnotra.mcdcoreapp.common.util.GeofenceManager
import com.ralnotra.mcdcoreapp.common.util.NavigationUtil
import com.ralnotra.mcdcoreapp.common.util.OuterGeoFenceUtil
import com.ralnotra.mcdcoreapp.core.NotificationCenter
import com.ralnotra.mcdcoreapp.listeners.PerfHttpErrorInfo
import com.ralnotra.mcduikit.widget.util.AlertType
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

@AndroidEntryPoint
class HomeOrderFragmentV2 : Hilt_HomeOrderFragmentV2() {

    /**
     * Read from the arguments in onAttach, then reset to false and written back into the arguments
     * in onPause, so a later attach reads false.
     */
    var navigatedFromHomeDashboard: Boolean = false
    /**
     * A non-null child reference means that card was already placed, so showFragment only
     * refreshes its data instead of replacing it again.
     */
    var outOfBoundaryCardFragment: HomeOutOfBoundaryCardFragmentV2? = null
    var checkInCardFragment: HomeCheckInCardFragment? = null
    lateinit var orderCardPresenter: HomeOrderCardPresenter
    var foeErrorFragment: HomeDashboardFOEErrorFragment? = null
    var homeDashboardActivity: HomeDashboardActivity? = null
    lateinit var checkInCardViewModel: HomeCheckInCardViewModelV2

    @Inject
    lateinit var orderFlowDomain: OrderFlowDomain

    val disposables = CompositeDisposable()
    /**
     * The last POD_STORE extra received: 0 means no POD broadcast yet, and -1 means the broadcast
     * carried no store.
     */
    var podStoreId: Long = 0

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The hard cast throws ClassCastException if the host activity is not a
        // HomeDashboardActivity.
        homeDashboardActivity = activity as HomeDashboardActivity
        if (arguments != null) {
            navigatedFromHomeDashboard = arguments!!.getBoolean("IS_NAVIGATION_FROM_HOME_DASHBOARD")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_order_section, container, false)
    }

    override fun onPause() {
        NotificationCenter.getSharedInstance().unregisterReceiver(podFilterReceiver)
        navigatedFromHomeDashboard = false
        arguments?.putBoolean("IS_NAVIGATION_FROM_HOME_DASHBOARD", navigatedFromHomeDashboard)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        NotificationCenter.getSharedInstance().registerReceiver("com.ralnotra.filter.POD", podFilterReceiver)
        // With foundational check-in, an expired monitor for a pending check-in order resets the
        // last-order time to now, and boundary monitoring is then enqueued with the application
        // context.
        if (DataSourceHelper.getOrderModuleInteractor().isFoundationalCheckIn) {
            if (GeofenceManager.getGeoFenceManagerSharedInstance().isMonitoringExpiredForPendingCheckInOrder()) {
                DataSourceHelper.getFoundationalOrderManagerHelper().setLastOrderPlacedTime(System.currentTimeMillis())
            }
            val startBoundaryService = Intent(activity!!.applicationContext, McDAlarmCallbackService::class.java)
            startBoundaryService.action = "com.ralnotra.mcdcoreapp.action.MONITOR_WITH_UPDATE"
            McDAlarmCallbackService.enqueueWork(activity!!.applicationContext, startBoundaryService)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeVMs()
        // initializeVMs must come first because the presenter takes the view model, and
        // subscribeObservers needs viewLifecycleOwner, which exists only once the view is created.
        orderCardPresenter = HomeOrderCardPresenterImplV2(checkInCardViewModel, orderFlowDomain)
        subscribeObservers()
        checkForOrderCompletion()

        // Register receiver to refresh pickup open store cards.
        NotificationCenter.getSharedInstance().registerReceiver("INTENT_SELECTED_PICKUP_OPEN_STORE", pickupOpenStoreReceiver)
    }

    override fun onStop() {
        (activity as McDBaseActivity).hideProgressTracker()
        super.onStop()
    }

    override fun onDestroy() {
        (activity as McDBaseActivity).hideProgressTracker()
        NotificationCenter.getSharedInstance().unregisterReceiver(pickupOpenStoreReceiver)
        // Clears the listener set by listenBoundaryExit, so the geofence singleton stops calling
        // back into this fragment.
        GeofenceManager.getGeoFenceManagerSharedInstance().setBoundaryExitListener(null)
        super.onDestroy()
    }

    override fun onDetach() {
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
        super.onDetach()
    }

    fun refreshFragmentCards(intent: Intent) {
        // A missing extra yields -1.
        val podSore = intent.getLongExtra("POD_STORE", -1)

        // Examples: stored 0 always refreshes; stored -1 with incoming 5 refreshes; stored 5 with
        // incoming -1 refreshes; stored 5 with incoming 7 does not, because neither is -1.
        if ((podStoreId == 0L || conditionsExtendedForRefreshCards(podSore)) && isAdded) {
            refreshOrderCardFragment()
        }

        // Stored even when no refresh ran or the fragment is detached, so the next broadcast
        // compares against this value.
        podStoreId = podSore
    }

    fun conditionsExtendedForRefreshCards(podStore: Long): Boolean {
        // True only when exactly one of the incoming and stored ids is -1.
        return (podStore == -1L && podStoreId != -1L) || (podStore != -1L && podStoreId == -1L)
    }

    fun refreshOrderCardFragment() {
        showFragment(orderCardPresenter.getFragmentTypeToShow())
    }

    fun showFragment(showFragmentType: Int) {
        // activity!! throws if the fragment has no activity, but isAdded is checked first, and its
        // failure returns before that.
        if (!isAdded || view == null || activity!!.supportFragmentManager.isDestroyed) { // Guard clause for various cases when fragment is not in foreground.
            return
        }

        // Type 1 is out-of-boundary, 2 is check-in and 3 is the FOE error card; any other value
        // sends a load-failure notification.
        when (showFragmentType) {
            1 -> {
                if (outOfBoundaryCardFragment != null) { // Refresh the data in the out-of-boundary card
                    // A fresh presenter built on the same view model and domain does the fetch,
                    // and it runs whether or not the card already exists.
                    HomeOrderCardPresenterImplV2(checkInCardViewModel, orderFlowDomain).fetchAvailablePODForOutOfBoundary()
                } else {
                    HomeOrderCardPresenterImplV2(checkInCardViewModel, orderFlowDomain).fetchAvailablePODForOutOfBoundary()
                    outOfBoundaryCardFragment = HomeOutOfBoundaryCardFragmentV2()
                    replaceFragment(outOfBoundaryCardFragment, R.id.order_card_container)
                }
            }
            2 -> {
                // To listen to the event of a boundary exit, call the helper method.
                listenBoundaryExit()
                if (checkInCardFragment != null) {
                    HomeOrderCardPresenterImplV2(checkInCardViewModel, orderFlowDomain).setNearestStoreData()
                } else {
                    checkInCardFragment = HomeCheckInCardFragment()
                    replaceFragment(checkInCardFragment, R.id.order_card_container)
                }
            }
            3 -> {
                if (foeErrorFragment != null) {
                    HomeOrderCardPresenterImplV2(checkInCardViewModel, orderFlowDomain).setFoeData()
                } else {
                    foeErrorFragment = HomeDashboardFOEErrorFragment()
                    replaceFragment(foeErrorFragment, R.id.order_card_container)
                }
            }
            else -> orderCardPresenter.sendLoadFailureNotification()

        }
    }

    fun subscribeObservers() {
        checkInCardViewModel.orderLiveData.observe(viewLifecycleOwner) { order -> onOrderUpdated(order) }
    }

    private fun onOrderUpdated(order: Order?) {
        // The order value is unused; the presenter alone decides which card type to show.
        refreshOrderCardFragment()
    }

    fun checkForOrderCompletion() {
        // No pending-order request is made while offline or when the flow is ROA.
        if (AppCoreUtils.isNetworkAvailable() && orderFlowDomain.flow != Flow.ROA) {
            orderCardPresenter.getPendingOrder()
        }
    }

    fun initializeVMs() {
        // Scoped to the activity, so the same instance survives view recreation and is returned to
        // any caller using this activity.
        checkInCardViewModel = ViewModelProviders.of(activity!!).get(HomeCheckInCardViewModelV2::class.java)
    }

    fun navigateBasedOnStoreGeoFence(intent: Intent) {
        if (DataSourceHelper.getAccountProfileInteractor().isLoggedIn) {
            // Logged-in users act only when BOUNDARY_EXITED is true; logged-out users get an
            // auth-required error instead.
            if(intent.getBooleanExtra("BOUNDARY_EXITED", false)) {
                AppDialogUtilsExtended.startActivityIndicator(activity, "")
                // The indicator started above is stopped in onNavigationResponse, which receives
                // the response list, exception and telemetry.
                OuterGeoFenceUtil.getRestaurantsInBoundary(true) { response, exception, telemetryData -> onNavigationResponse(response, exception, telemetryData) }
            }
        } else {
            homeDashboardActivity!!.showErrorNotification(R.string.auth_req_android, false, true, AlertType.ERROR)
        }
    }

    private fun onNavigationResponse(response: List<Restaurant>?, exception: McDException?, telemetryData: PerfHttpErrorInfo?) {
        AppDialogUtilsExtended.stopAllActivityIndicators()
        // Navigation types other than these two leave the user on the current screen.
        val navigationType = OuterGeoFenceUtil.getRestaurantNavigationType(response, false)
        if ("NOT_HERE_YET".equals(navigationType, ignoreCase = true)) {
            NavigationUtil.launchNotHereActivity(activity!!)
        } else if ("ORDER_MULTI_STORE_SELECTION".equals(navigationType, ignoreCase = true)) {
            launchMultiStoreSelectionOption(response)
        }
    }

    fun launchMultiStoreSelectionOption(response: List<Restaurant>?) {
        // With the open-now filter enabled, the error-popup helper gets the raw list; otherwise
        // the list goes through DataPassUtils and the last nearest store is preselected.
        if (DataSourceHelper.getOrderModuleInteractor().isOpenNowFilterEnabled()) {
            LaunchHelper.navigateForErrorPopup(response, activity, false, false)
        } else {
            val finalList = DataPassUtils.getInstance().putData(response)
            // The cached default "-1" becomes -1, and a non-numeric cached value makes toInt throw
            // NumberFormatException.
            val selectedStoreId = DataSourceHelper.getLocalCacheManagerDataSource().getString("LAST_NEAREST_STORE", "-1").toInt()
            val selectedStoreName = DataSourceHelper.getLocalCacheManagerDataSource().getString("LAST_NEAREST_STORE_NAME", null)
            NavigationUtil.launchMultipleStoreSelectionActivity(activity!!, finalList, selectedStoreId, selectedStoreName, true, true)
        }
    }

    fun listenBoundaryExit(){
        // The no-argument Handler binds to the looper of the thread calling listenBoundaryExit, so
        // the refresh runs on that thread.
        val handler = Handler()
        GeofenceManager.getGeoFenceManagerSharedInstance().setBoundaryExitListener(object : GeofenceManager.BoundaryExitListener {
            override fun onBoundaryExited() {
                // isAdded is checked when the exit fires, not when the posted block later runs.
                if (isAdded) {
                    handler.post {
                        refreshOrderCardFragment()
                        AppCoreUtils.setAlreadyNavigatedPOD(false)
                    }
                }
            }
        })
    }

    val podFilterReceiver: BroadcastReceiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            // Only intents with the POD filter action are handled; the cards refresh before any
            // navigation is considered.
            if (AppCoreUtils.isValidActionForReceiver(intent, "com.ralnotra.filter.POD")) {
                refreshFragmentCards(intent)
                // Navigation is skipped once POD navigation has happened, and the boundary-exit
                // listener resets that flag to false.
                if (AppCoreUtils.getAlreadyNavigatedPOD().not()) {
                    if (AppCoreUtils.getNewOrder() && isAdded && DataSourceHelper.getFoundationalOrderManagerHelper().checkFOErrorExist().not()) {
                        navigateBasedOnStoreGeoFence(intent)
                    }
                }
            }
        }
    }

    val pickupOpenStoreReceiver: BroadcastReceiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            // Broadcasts that arrive while the fragment is detached are ignored.
            if (isAdded) {
                refreshOrderCardFragment()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Re-check order completion when one of these requests succeeds.
        if (requestCode == 9321 && resultCode == Activity.RESULT_OK ||
                requestCode == 10101 && resultCode == 10102) {
            checkForOrderCompletion()
        }
    }
}
