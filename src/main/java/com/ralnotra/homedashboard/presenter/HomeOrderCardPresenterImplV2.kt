/*
 * Drives the home dashboard's order card. It finds the restaurant to show, works out which pickup
 * options (drive-thru, inside, curbside) it offers, builds a comma-separated text of those
 * options, and posts the restaurant, address, check-in code and open/closed state into the view
 * model's LiveData. There are two ways in: restoreLastNearestStore starts from the cached nearest
 * store id, and subscribeToOrderRestaurant starts from the restaurant in the order flow state.
 * Both reach fetchStoreInformation, then fetchDayPartForStore, then applyStoreServices. The
 * presenter keeps mutable state between calls: the three option flags, nearestStoreId,
 * storeStatusInfo, and a tracked store id with an expiry time that limits repeat fetches.
 */
package com.ralnotra.homedashboard.presenter

import android.os.Bundle
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.order_2_0.network.model.Order
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.androidsdk.restaurant.network.model.RestaurantService
import com.ralnotra.domain.flows.OrderFlowDomain
import com.ralnotra.homedashboard.R
import com.ralnotra.homedashboard.models.StoreClose
import com.ralnotra.homedashboard.util.HomeDashboardHelper
import com.ralnotra.homedashboard.util.HomeOrderCardHelper
import com.ralnotra.homedashboard.viewmodel.HomeCheckInCardViewModelV2
import com.ralnotra.mcdcoreapp.cache.LocalCacheManager
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.GeofenceManager
import com.ralnotra.mcdcoreapp.listeners.McDListener
import com.ralnotra.mcdcoreapp.listeners.PerfHttpErrorInfo
import com.ralnotra.mcdcoreapp.order.model.StoreStatusInfo
import com.ralnotra.mcdcoreapp.performanalytics.BreadcrumbUtils
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class HomeOrderCardPresenterImplV2(private val viewModel: HomeCheckInCardViewModelV2, private var orderFlowDomain: OrderFlowDomain) : HomeOrderCardPresenter {
    /**
     * The three option flags are cleared by applyStoreServices and set only by setPodFlags. Both
     * text builders read them, so they hold whichever store was processed last.
     */
    private var frontCounterAvailable: Boolean = false
    private var driveThruAvailable: Boolean = false
    private var curbsideAvailable: Boolean = false
    /**
     * Set only from a successful day-part response and then passed straight on to
     * applyStoreServices.
     */
    private var selectedRestaurant: Restaurant? = null
    /**
     * Key into HomeOrderCardHelper's tracked store list. It must be set before publishStoreDetails
     * or applyStoreServices run, because both look it up.
     */
    private var nearestStoreId: Long = 0
    /**
     * Last result of updateStoreCloseStatus. publishStoreCloseStatus reuses it, so it stays null
     * until a status check has run.
     */
    private var storeStatusInfo: StoreStatusInfo? = null
    /**
     * expiryTime and trackedStoreId are written together once store info loads. Both start at 0,
     * so the first isStoreRefreshDue check is always true.
     */
    private var expiryTime: Long = 0
    private var trackedStoreId: Int = 0

    /**
     * Used when the order card shows the order-flow restaurant. The card is treated as out of the
     * geofence boundary, so no success notification is sent from applyStoreServices.
     */
    override fun fetchAvailablePODForOutOfBoundary() {
        subscribeToOrderRestaurant()
    }

    override fun getPendingOrder() {
       publishCurrentOrder()
    }

    override fun setNearestStoreData() {
        restoreLastNearestStore()
    }

    override fun sendLoadFailureNotification() {
        notifySectionDataEmpty()
    }

    override fun sendLoadSuccessNotification() {
        notifySectionDataReceived()
    }

    private fun shouldCallInfoAPI(storeId: Int): Boolean {
        return isStoreRefreshDue(storeId)
    }

    private fun generateDefaultPODString(sb: StringBuilder) {
        appendDefaultPodText(sb)
    }

    private fun updateStoreCloseOrOpenStatus(restaurant: Restaurant?) {
        updateStoreCloseStatus(restaurant)
    }

    private fun generatePODStringUsingSequence(sb: StringBuilder, podOrderList: List<Int>) {
        appendPodNamesFromIds(sb, podOrderList)
    }

    override fun setFoeData() {
        publishOrderAndPickupStore()
    }

    private fun getCheckinCode(order: Order): String {
        return getOrderShortCode(order)
    }

    private fun getExpirytime(): Long {
        return getHomeStoreInfoTimeoutMillis()
    }

    private fun getRestaurantDetails(storeId: Int) {
        loadRestaurantDetails(storeId)
    }

    private fun isCashSelected(): Boolean {
        return isCashPaymentSelected()
    }

    private fun setDefaultStoreFields() {
        publishStoreCloseStatus()
    }

    override fun getFragmentTypeToShow(): Int {
        return resolveFragmentType()
    }

    private fun setOrderCode() {
        publishOrderCode()
    }

    private fun setPODString(sb: StringBuilder) {
        buildPodString(sb)
    }

    private fun appendPod(sb: StringBuilder, textToAppend: String) {
        appendText(sb, textToAppend)
    }

    private fun setStoreAddressAndOrderCodeInViewModel(store: Restaurant?) {
        publishStoreDetails(store)
    }

    private fun setStoreInfoInViewModel(storeInformation: Restaurant?, sb: StringBuilder) {
        publishRestaurant(storeInformation, sb)
    }

    /**
     * Public so that either path can trigger a day-part load. isOutofBoundary picks both the "or"
     * wording and whether store details and the success notification are published.
     */
    fun fetchStoreInformation(storeId: Long, isOutofBoundary: Boolean) {
        fetchDayPartForStore(storeId, isOutofBoundary)
    }

    private fun setUpPODsFromStore(storeInformation: Restaurant?, isOutofBoundary: Boolean) {
        applyStoreServices(storeInformation, isOutofBoundary)
    }

    private fun findAvailablePODS(restaurantServices: List<RestaurantService>) {
        setPodFlags(restaurantServices)
    }

    private fun handleRestaurantDetailsCallback(storeId: Int, response: Restaurant?, exception: McDException?, telemetryData: PerfHttpErrorInfo?) {
        handleRestaurantDetailsResult(storeId, response, exception, telemetryData)
    }

    /**
     * Returns true when a different store is asked for or the timeout has passed. For example,
     * after loading store 42 with a 5 minute timeout, asking for 42 again at minute 3 returns
     * false, while asking for 43 returns true.
     */
    private fun isStoreRefreshDue(storeId: Int): Boolean {
        return storeId != trackedStoreId || System.currentTimeMillis() >= expiryTime
    }

    /**
     * Fallback when no configured order exists. The fixed order is drive-thru, inside, curbside,
     * and ", " is added only between entries. With only drive-thru and curbside available the
     * result is "<drive-thru>, <curbside>".
     */
    private fun appendDefaultPodText(sb: StringBuilder) {
        if (driveThruAvailable) {
            sb.append(viewModel.getLocalizedString(R.string.pod_drive_thru_text))
        }
        if (frontCounterAvailable) {
            if (sb.isNotEmpty()) {
                sb.append(",")
                sb.append(" ")
            }
            sb.append(viewModel.getLocalizedString(R.string.pod_inside_text))
        }
        if (curbsideAvailable) {
            if (sb.isNotEmpty()) {
                sb.append(",")
                sb.append(" ")
            }
            sb.append(viewModel.getLocalizedString(R.string.pod_curbside_text))
        }

    }

    /**
     * A null status, or any status other than OPEN, is published as closed. The result is also
     * stored in storeStatusInfo for publishStoreCloseStatus.
     */
    private fun updateStoreCloseStatus(storeInformation: Restaurant?) {
        storeStatusInfo = DataSourceHelper.getStoreHelper().isStoreClosedBasedOnInfo(Int.MIN_VALUE, storeInformation)
        val isOpen = storeStatusInfo != null && StoreStatusInfo.StoreCurrentStatus.OPEN == storeStatusInfo!!.status
        val storeCloseData = StoreClose()
        storeCloseData.setStoreClosed(!isOpen)
        storeCloseData.setStoreStatusInfo(storeStatusInfo)
        viewModel.storeCloseLiveData.value = storeCloseData
    }

    /**
     * Follows the configured sequence of option ids. Ids whose flag is false or that match no
     * option are skipped, and a repeated id adds its text again. COLD_KIOSK is shown with the
     * curbside text.
     */
    private fun appendPodNamesFromIds(sb: StringBuilder, podOrderList: List<Int>) {
        for (podOrder in podOrderList) {
            if (podOrder == AppCoreConstants.OrderPointOfDistribution.FRONT_COUNTER.integerValue() && frontCounterAvailable) {
                appendPod(sb, viewModel.getLocalizedString(R.string.pod_inside_text))
                continue
            }
            if (podOrder == AppCoreConstants.OrderPointOfDistribution.DRIVE_THRU.integerValue() && driveThruAvailable) {
                appendPod(sb, viewModel.getLocalizedString(R.string.pod_drive_thru_text))
                continue
            }
            if (podOrder == AppCoreConstants.OrderPointOfDistribution.COLD_KIOSK.integerValue() && curbsideAvailable) {
                appendPod(sb, viewModel.getLocalizedString(R.string.pod_curbside_text))
            }
        }
    }

    private fun getOrderShortCode(order: Order): String {
        // A missing short code turns into an empty check-in text rather than null.
        return if (order.shortCode != null) order.shortCode else ""
    }

    private fun getHomeStoreInfoTimeoutMillis(): Long {
        // The configured timeout is in minutes, so a value of 5 becomes 300000 ms.
        val expiryTimeInMin = HomeDashboardHelper.getHomeStoreInfoTimeOut()
        return TimeUnit.MINUTES.toMillis(expiryTimeInMin)
    }

    // 3: foundational order error, 2: inside the nearest store's geofence, 1: order flow in progress, 0: default
    private fun resolveFragmentType(): Int {
        val isUserLoggedIn = DataSourceHelper.getAccountProfileInteractor().isLoggedIn
        // Only a logged-in user in foundational check-in can get a result other than 0. Everyone
        // else falls through to the default.
        val isFoundationalCheckIn = isUserLoggedIn && DataSourceHelper.getOrderModuleInteractor().isFoundationalCheckIn
        if (isFoundationalCheckIn) {
            if (DataSourceHelper.getFoundationalOrderManagerHelper().checkFOErrorExist()) {
                return 3
            }
            // The cached id defaults to "-1", meaning no nearest store has been stored.
            val storeId = Integer.parseInt(DataSourceHelper.getLocalCacheManagerDataSource().getString("LAST_NEAREST_STORE", "-1"))
            val geofenceManager = GeofenceManager.getGeoFenceManagerSharedInstance()
            // Result 2 needs all three: inside the geofence, a stored nearest store, and the
            // open-now store not checked out. The error check above takes priority over it.
            val isOnFoundationalRestaurant = geofenceManager.isInGeoFenceBoundary && storeId != -1 && !DataSourceHelper.getStoreHelper().isOpenNowStoreCheckedOut
            if (isOnFoundationalRestaurant) {
                return 2
            } else if (orderFlowDomain.flowStateLiveData.value != null && orderFlowDomain.flowStateLiveData.value!!.cartUpdateResult != null) {
                return 1
            }
        }
        return 0
    }

    private fun publishCurrentOrder() {
        // Assigning value on LiveData has to happen on the main thread, unlike the postValue calls
        // used elsewhere.
        viewModel.orderLiveData.value = orderFlowDomain.order
    }

    private fun restoreLastNearestStore() {
        // Clears any earlier closed state before loading, so an old closed banner is not shown for
        // the new store.
        viewModel.storeCloseLiveData.value = StoreClose().apply { setStoreClosed(false) }
        val storeId = Integer.parseInt(DataSourceHelper.getLocalCacheManagerDataSource().getString("LAST_NEAREST_STORE", "-1"))
        if (storeId != -1) {
            nearestStoreId = storeId.toLong()
            // A copy in the tracked list is shown at once, before the network load finishes.
            if (HomeOrderCardHelper.geStoreFromTrackedList(nearestStoreId) != null) {
                setStoreAddressAndOrderCodeInViewModel(HomeOrderCardHelper.geStoreFromTrackedList(nearestStoreId))
            }
            // If a current restaurant already exists, the day-part fetch runs directly. Otherwise
            // the restaurant details are loaded first, and handleRestaurantDetailsResult then
            // starts the same fetch.
            if (DataSourceHelper.getStoreHelper().currentRestaurant != null) {
                fetchStoreInformation(nearestStoreId, false)
            } else {
                getRestaurantDetails(storeId)
            }
        } else {
            // With no cached store, the card posts an open state and reports its section as empty.
            setDefaultStoreFields()
            sendLoadFailureNotification()
        }
    }

    private fun subscribeToOrderRestaurant() {
        if (viewModel != null) {
            viewModel.storeCloseLiveData.value = StoreClose().also { it.setStoreClosed(false) }
        }

        // With no flow state nothing is fetched. A flow state whose restaurantId is null fails at
        // the non-null assertion below.
        val flowState = orderFlowDomain.flowStateLiveData.value
        flowState?.let {
            val storeId = flowState.restaurantId
            object : McDObserver<Restaurant>() {
                override fun onError(ex: McDException) {
                    McDLog.d(ex)
                    // On error the card still shows a default open state, and the failure goes to
                    // analytics and breadcrumbs.
                    setDefaultStoreFields()
                    PerfAnalyticsInteractor.getInstance().trackException(ex, "")
                    BreadcrumbUtils.reportRestaurantInfoResponse(storeId, ex.errorCode)
                }

                override fun onResponse(response: Restaurant) {
                    // Set before publishing, because publishStoreDetails looks up nearestStoreId
                    // in the tracked list.
                    nearestStoreId = response.id
                    if (HomeOrderCardHelper.geStoreFromTrackedList(nearestStoreId) != null) {
                        setStoreAddressAndOrderCodeInViewModel(HomeOrderCardHelper.geStoreFromTrackedList(nearestStoreId))
                    } else {
                        setStoreAddressAndOrderCodeInViewModel(response)
                    }
                    // The store info and options are fetched only when isStoreRefreshDue allows
                    // it. Within the timeout for the same store, only the address and code are
                    // published again.
                    if (shouldCallInfoAPI(response.id.toInt())) {
                        setDefaultStoreFields()
                        fetchStoreInformation(response.id, true)
                    }
                }
            }.let {
                // The network call runs on the io scheduler, and the observer's callbacks run on
                // the main thread.
                DataSourceHelper.getRestaurantDataSourceInteractor().getRestaurant(storeId!!)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(it)
            }
        }
    }

    private fun loadRestaurantDetails(storeId: Int) {
        DataSourceHelper.getStoreHelper().getRestaurantDetails(storeId) { response, exception, telemetryData ->
            handleRestaurantDetailsCallback(storeId, response, exception, telemetryData)
        }

    }

    private fun isCashPaymentSelected(): Boolean {
        // Cash counts as selected only when cash is not allowed for curbside and the cached
        // payment flag is true. When it counts, setPodFlags leaves curbside off.
        return !AppCoreUtils.isCashEnabledForCurbside() &&
            LocalCacheManager.getSharedInstance().getBoolean("CURRENT_PAYMENT_TYPE_CASH", false)
    }

    private fun publishStoreCloseStatus() {
        // Always posts an open state, along with whatever status info was last stored.
        val storeCloseData = StoreClose().apply {
            setStoreClosed(false)
            setStoreStatusInfo(storeStatusInfo)
        }
        viewModel.storeCloseLiveData.value = storeCloseData
    }

    private fun appendText(sb: StringBuilder, text: String) {
        // Uses the same ", " separator as appendDefaultPodText, so both builders give text the
        // "or" replacement can handle.
        if (sb.toString().isNotEmpty()) {
            sb.append(", ")
        }
        sb.append(text)
    }

    private fun buildPodString(sb: StringBuilder) {
        if (DataSourceHelper.getStoreHelper() == null)
            return
        // A non-empty configured option order takes priority. Otherwise the fixed default order is
        // used.
        val orderCodeList = AppCoreUtils.getIntegerList(DataSourceHelper.getStoreHelper().podOrderCodeData)
        if (AppCoreUtils.isNotEmpty(orderCodeList)) {
            generatePODStringUsingSequence(sb, orderCodeList)
        } else {
            generateDefaultPODString(sb)
        }

    }

    private fun publishOrderCode() {
        if (orderFlowDomain.flowStateLiveData.value != null) {
            // If the flow state has no short code, the check-in text is left as it was.
            val data = orderFlowDomain.flowStateLiveData.value!!.shortCode
            data?.let {
                viewModel.checkInText.postValue(it)
            }
        }
    }

    private fun publishStoreDetails(store: Restaurant?) {
        viewModel.restaurantLiveData.postValue(store)
        var address = ""
        // A missing store or address gives an empty header.
        if (store != null && store.address != null) {
            address = store.address.addressLine1
        }
        viewModel.headerText.postValue(address)
        // The code and success notification are sent even when store is null.
        setOrderCode()
        sendLoadSuccessNotification()
        // The close status is taken from the tracked-list copy, not from the store passed in.
        if (DataSourceHelper.getRestaurantModuleInteractor().isStoreStatusCheckEnabled() && HomeOrderCardHelper.geStoreFromTrackedList(nearestStoreId) != null) {
            updateStoreCloseOrOpenStatus(HomeOrderCardHelper.geStoreFromTrackedList(nearestStoreId));
        }

    }

    private fun publishRestaurant(storeInformation: Restaurant?, sb: StringBuilder?) {
        viewModel?.restaurantLiveData?.postValue(storeInformation)
    }

    private fun fetchDayPartForStore(storeId: Long, isOutofBoundary: Boolean) {
        // When offline, or when the fetch fails, applyStoreServices still runs with null. The
        // flags are then cleared and the card gets an empty option text.
        if (AppCoreUtils.isNetworkAvailable()) {
            DataSourceHelper.getStoreHelper().fetchDayPartForRestaurant(storeId.toInt(), object :
                McDListener<Restaurant> {
                override fun onResponse(storeInformation: Restaurant?, ex: McDException?, telemetryData: PerfHttpErrorInfo?) {
                    // A successful callback may still carry null. applyStoreServices handles that
                    // the same way as a failure.
                    selectedRestaurant = storeInformation
                    setUpPODsFromStore(selectedRestaurant, isOutofBoundary)
                }

                override fun onErrorResponse(storeInformation: Restaurant?, ex: McDException?, telemetryData: PerfHttpErrorInfo?) {
                    setUpPODsFromStore(null, isOutofBoundary)
                    PerfAnalyticsInteractor.getInstance().trackException(ex, "")
                }
            })
        } else {
            setUpPODsFromStore(null, isOutofBoundary)
        }
    }

    private fun applyStoreServices(storeInformation: Restaurant?, isOutofBoundary: Boolean) {
        // The flags are reset first because setPodFlags only ever sets them to true. Without the
        // reset, options from an earlier store would remain.
        driveThruAvailable = false
        curbsideAvailable = false
        frontCounterAvailable = false
        storeInformation?.let {
            if (storeInformation.catalog != null && AppCoreUtils.isNotEmpty(storeInformation.catalog.pointsOfDistribution)) {
                // Flags are derived from the store's opening-hour services, and only when its
                // catalog lists points of distribution.
                findAvailablePODS(DataSourceHelper.getOrderModuleInteractor().getWeekOpeningHourServices(it))
            }
        }
        val sb = StringBuilder()
        setPODString(sb)
        // Outside the geofence the last separator reads as "or"
        if (isOutofBoundary && sb.toString().contains(",")) {
            val lastIndexOf = sb.lastIndexOf(",")
            sb.replace(lastIndexOf, lastIndexOf + 1, " " + viewModel.getLocalizedString(R.string.or_text))
        }
        setStoreInfoInViewModel(storeInformation, sb)
        if (DataSourceHelper.getRestaurantModuleInteractor().isStoreStatusCheckEnabled()) {
            updateStoreCloseOrOpenStatus(storeInformation)
        }
        if (!isOutofBoundary) {
            // A store already in the tracked list was published earlier by
            // restoreLastNearestStore, so only an untracked store is published here.
            if (HomeOrderCardHelper.geStoreFromTrackedList(nearestStoreId) == null) {
                setStoreAddressAndOrderCodeInViewModel(storeInformation)
            }
            sendLoadSuccessNotification()
        }
        // The refresh window is recorded only when info actually loaded. A failed or offline load
        // leaves the next check due.
        if (storeInformation != null) {
            trackedStoreId = storeInformation.id.toInt()
            expiryTime = System.currentTimeMillis() + getExpirytime()
        }
    }

    private fun setPodFlags(restaurantServices: List<RestaurantService>) {
        for (restaurantService in restaurantServices) {
            if (restaurantService.podType == AppCoreConstants.OrderPointOfDistribution.FRONT_COUNTER.integerValue()) {
                frontCounterAvailable = true
            } else if (restaurantService.podType == AppCoreConstants.OrderPointOfDistribution.DRIVE_THRU.integerValue()) {
                driveThruAvailable = true
            } else if (restaurantService.podType == AppCoreConstants.OrderPointOfDistribution.COLD_KIOSK.integerValue() && !isCashSelected()) {
                curbsideAvailable = true
            }
        }
    }

    private fun handleRestaurantDetailsResult(storeId: Int, response: Restaurant?, exception: McDException?, telemetryData: PerfHttpErrorInfo?) {
        // A non-null details response starts the day-part fetch for the same id. The exception is
        // sent to analytics in every case, even when it is null.
        if (response != null) {
            fetchStoreInformation(storeId.toLong(), false)
        }
        PerfAnalyticsInteractor.getInstance().trackException(exception, "")
    }

    private fun notifySectionDataReceived() {
        val extras = Bundle()
        // Both section notifications identify this card with the name "pendingOrder" and differ
        // only in the event key.
        extras.putString("Name", "pendingOrder")
        HomeDashboardHelper.sendNotification("SECTION_DATA_RECEIVED", extras)
    }

    private fun notifySectionDataEmpty() {
        val extras = Bundle()
        extras.putString("Name", "pendingOrder")
        HomeDashboardHelper.sendNotification("SECTION_DATA_EMPTY", extras)
    }

    private fun publishOrderAndPickupStore() {
        // Each value is published only when present. A null order or pickup restaurant leaves the
        // earlier LiveData value in place.
        val order = orderFlowDomain.order
        val pickupRestaurant = DataSourceHelper.getStoreHelper().currentPickUpRestaurant
        order?.let {
            viewModel.checkInText.value = getCheckinCode(it)
        }
        pickupRestaurant?.let {
            viewModel.restaurantLiveData.value = it
        }
    }



}
