/*
 * Fills the order card's view model from the checked-out order and a store.
 * fetchAvailablePODForOutOfBoundary resolves the order's store, and setNearestStoreData uses the
 * cached nearest one. Both paths lead to fetchStoreInformation and then applyStoreServices, which
 * turns the store's services into the action text and may update the closed status. The fields
 * carry state between calls: the service flags, the last store status, and a store id with an
 * expiry that lets onOrderRestaurant skip refetching fresh data.
 */
package com.ralnotra.homedashboard.presenter

import android.os.Bundle
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.androidsdk.ordering.network.model.basket.Order
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.androidsdk.restaurant.network.model.RestaurantService
import com.ralnotra.homedashboard.R
import com.ralnotra.homedashboard.models.StoreClose
import com.ralnotra.homedashboard.util.HomeDashboardHelper
import com.ralnotra.homedashboard.util.HomeOrderCardHelper
import com.ralnotra.homedashboard.viewmodel.HomeCheckInCardViewModel
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.GeofenceManager
import com.ralnotra.mcdcoreapp.listeners.McDListener
import com.ralnotra.mcdcoreapp.listeners.PerfHttpErrorInfo
import com.ralnotra.mcdcoreapp.order.model.StoreStatusInfo
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * The order card presenter of the first ordering flow: the order is the checked-out basket order of
 * the order module (its cart names the store and holds the check-in code).
 */
class HomeOrderCardPresenterImpl(private val viewModel: HomeCheckInCardViewModel) : HomeOrderCardPresenter {
    /**
     * applyStoreServices resets these flags on each call, setPodFlags only ever sets them true,
     * and buildPodString reads them.
     */
    private var frontCounterAvailable: Boolean = false
    private var driveThruAvailable: Boolean = false
    private var curbsideAvailable: Boolean = false
    /**
     * Set from the order's restaurant or from the cached nearest store, and used to look up the
     * tracked store entry.
     */
    private var nearestStoreId: Long = 0
    /**
     * Holds the last status from updateStoreCloseStatus and is null until that runs.
     * publishStoreCloseStatus reuses it, even when a later store is shown.
     */
    private var storeStatusInfo: StoreStatusInfo? = null
    /**
     * Both this and trackedStoreId start at 0, so the first onOrderRestaurant call always fetches
     * store info.
     */
    private var expiryTime: Long = 0
    private var trackedStoreId: Int = 0

    override fun fetchAvailablePODForOutOfBoundary() {
        // Resets the card to open before any request, so an earlier closed state does not linger
        // while loading.
        viewModel.storeCloseLiveData.value = StoreClose().also { it.setStoreClosed(false) }
        DataSourceHelper.getOrderModuleInteractor().getCheckedOutOrder()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ order ->
                val storeId = order.baseCart?.storeId?.toLongOrNull() ?: return@subscribe
                // Reached only when the cart's storeId parses as a Long. A missing cart or a
                // non-numeric id ends the callback with nothing published.
                DataSourceHelper.getRestaurantDataSourceInteractor().getRestaurant(storeId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ response -> onOrderRestaurant(order, response) }, { error ->
                        McDLog.d(error)
                        // On lookup failure the card shows as open, carrying whatever status was
                        // stored last.
                        publishStoreCloseStatus()
                        PerfAnalyticsInteractor.getInstance().trackException(error as? McDException, "")
                    })
            }, { error -> McDLog.d(error) })
    }

    private fun onOrderRestaurant(order: Order, response: Restaurant) {
        nearestStoreId = response.id
        // A tracked copy of the store, when one exists, is shown in place of the fetched response.
        val tracked = HomeOrderCardHelper.geStoreFromTrackedList(nearestStoreId)
        publishStoreDetails(tracked ?: response, order)
        // Skips the info request while the same store's data is still fresh.
        if (response.id.toInt() != trackedStoreId || System.currentTimeMillis() >= expiryTime) {
            // Example: info fetched at time t with a 5-minute timeout sets expiry to t+300000. A
            // call for the same store at t+120000 skips this block, while another store id, or a
            // call at t+300000, enters it.
            publishStoreCloseStatus()
            // true makes applyStoreServices join the last two services with the localized "or"
            // text. It also leaves publishing the store details to this method.
            fetchStoreInformation(response.id, true)
        }
    }

    override fun getPendingOrder() {
        DataSourceHelper.getOrderModuleInteractor().getCheckedOutOrder()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ order -> viewModel.orderLiveData.value = order }, { error ->
                McDLog.d(error)
                viewModel.orderLiveData.value = null
            })
    }

    override fun setNearestStoreData() {
        viewModel.storeCloseLiveData.value = StoreClose().apply { setStoreClosed(false) }
        // parseInt throws NumberFormatException if the cached value is not an integer. The "-1"
        // default means no nearest store is stored.
        val storeId = Integer.parseInt(DataSourceHelper.getLocalCacheManagerDataSource().getString("LAST_NEAREST_STORE", "-1"))
        if (storeId != -1) {
            nearestStoreId = storeId.toLong()
            HomeOrderCardHelper.geStoreFromTrackedList(nearestStoreId)?.let { publishStoreDetails(it, null) }
            if (DataSourceHelper.getStoreHelper().currentRestaurant != null) {
                fetchStoreInformation(nearestStoreId, false)
            } else {
                // With no current restaurant, details are loaded first, and store info is fetched
                // only on a non-null response. The exception is passed to tracking either way.
                DataSourceHelper.getStoreHelper().getRestaurantDetails(storeId) { response, exception, _ ->
                    if (response != null) {
                        fetchStoreInformation(storeId.toLong(), false)
                    }
                    PerfAnalyticsInteractor.getInstance().trackException(exception, "")
                }
            }
        } else {
            publishStoreCloseStatus()
            sendLoadFailureNotification()
        }
    }

    override fun sendLoadFailureNotification() {
        sendSectionNotification("SECTION_DATA_EMPTY")
    }

    override fun sendLoadSuccessNotification() {
        sendSectionNotification("SECTION_DATA_RECEIVED")
    }

    override fun setFoeData() {
        // The check-in text arrives asynchronously. On error the failure is only logged, and the
        // text keeps its old value.
        DataSourceHelper.getOrderModuleInteractor().getCheckedOutOrder()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ order -> viewModel.checkInText.value = getCheckInCode(order) }, { error -> McDLog.d(error) })
        // Runs without waiting for the order, and leaves restaurantLiveData untouched when there
        // is no pickup restaurant.
        DataSourceHelper.getStoreHelper().currentPickUpRestaurant?.let { viewModel.restaurantLiveData.value = it }
    }

    // 3: foundational order error, 2: inside the nearest store's geofence, 1: a checked-out order, 0: default
    override fun getFragmentTypeToShow(): Int {
        // Any result above 0 needs a logged-in user in foundational check-in, and an FO error wins
        // over the other checks. Example: no FO error, outside the geofence, with a checked-out
        // order id, returns 1.
        val isUserLoggedIn = DataSourceHelper.getAccountProfileInteractor().isLoggedIn
        if (isUserLoggedIn && DataSourceHelper.getOrderModuleInteractor().isFoundationalCheckIn) {
            if (DataSourceHelper.getFoundationalOrderManagerHelper().checkFOErrorExist()) {
                return 3
            }
            val storeId = Integer.parseInt(DataSourceHelper.getLocalCacheManagerDataSource().getString("LAST_NEAREST_STORE", "-1"))
            val geofenceManager = GeofenceManager.getGeoFenceManagerSharedInstance()
            // When isOpenNowStoreCheckedOut is true, 2 is ruled out even inside the geofence, and
            // the order id check decides.
            if (geofenceManager.isInGeoFenceBoundary && storeId != -1 && !DataSourceHelper.getStoreHelper().isOpenNowStoreCheckedOut) {
                return 2
            } else if (DataSourceHelper.getOrderModuleInteractor().getCheckedOutOrderId() != null) {
                return 1
            }
        }
        return 0
    }

    private fun getCheckInCode(order: Order): String = order.baseCart?.checkInCode ?: ""

    private fun publishStoreDetails(store: Restaurant?, order: Order?) {
        viewModel.restaurantLiveData.postValue(store)
        viewModel.headerText.postValue(store?.address?.addressLine1 ?: "")
        order?.let { viewModel.checkInText.postValue(getCheckInCode(it)) }
        // Success is reported even for a null store, as after an offline fetch for a store with no
        // tracked entry.
        sendLoadSuccessNotification()
        if (DataSourceHelper.getRestaurantModuleInteractor().isStoreStatusCheckEnabled()) {
            // The status comes only from the tracked entry; without one, the closed state is left
            // as it is.
            HomeOrderCardHelper.geStoreFromTrackedList(nearestStoreId)?.let { updateStoreCloseStatus(it) }
        }
    }

    private fun publishStoreCloseStatus() {
        viewModel.storeCloseLiveData.value = StoreClose().apply {
            setStoreClosed(false)
            setStoreStatusInfo(storeStatusInfo)
        }
    }

    private fun updateStoreCloseStatus(storeInformation: Restaurant?) {
        storeStatusInfo = DataSourceHelper.getStoreHelper().isStoreClosedBasedOnInfo(Int.MIN_VALUE, storeInformation)
        // The card counts as closed unless the helper returns an OPEN status; a null status counts
        // as closed.
        val isOpen = storeStatusInfo != null && StoreStatusInfo.StoreCurrentStatus.OPEN == storeStatusInfo!!.status
        viewModel.storeCloseLiveData.value = StoreClose().apply {
            setStoreClosed(!isOpen)
            setStoreStatusInfo(storeStatusInfo)
        }
    }

    private fun fetchStoreInformation(storeId: Long, isOutOfBoundary: Boolean) {
        if (!AppCoreUtils.isNetworkAvailable()) {
            // When offline, no request is made, so every service flag is cleared and an empty
            // action text is posted.
            applyStoreServices(null, isOutOfBoundary)
            return
        }
        // Both callbacks end in applyStoreServices, the error callback with null, so the card is
        // updated whatever the outcome.
        DataSourceHelper.getStoreHelper().fetchDayPartForRestaurant(storeId.toInt(), object : McDListener<Restaurant> {
            override fun onResponse(storeInformation: Restaurant?, ex: McDException?, telemetryData: PerfHttpErrorInfo?) {
                applyStoreServices(storeInformation, isOutOfBoundary)
            }

            override fun onErrorResponse(storeInformation: Restaurant?, ex: McDException?, telemetryData: PerfHttpErrorInfo?) {
                applyStoreServices(null, isOutOfBoundary)
                PerfAnalyticsInteractor.getInstance().trackException(ex, "")
            }
        })
    }

    private fun applyStoreServices(storeInformation: Restaurant?, isOutOfBoundary: Boolean) {
        // The flags are cleared first so an earlier store's services never carry over. Without a
        // catalog or points of distribution, they all stay false.
        driveThruAvailable = false
        curbsideAvailable = false
        frontCounterAvailable = false
        if (storeInformation?.catalog != null && AppCoreUtils.isNotEmpty(storeInformation.catalog.pointsOfDistribution)) {
            setPodFlags(DataSourceHelper.getOrderModuleInteractor().getWeekOpeningHourServices(storeInformation))
        }
        val sb = StringBuilder()
        buildPodString(sb)
        // Outside the geofence the last separator reads as "or"
        if (isOutOfBoundary && sb.contains(",")) {
            // Example: "A, B, C" becomes "A, B <or> C", with the last comma replaced by a space
            // and the "or" text. A single service has no comma and stays unchanged.
            val lastIndexOf = sb.lastIndexOf(",")
            sb.replace(lastIndexOf, lastIndexOf + 1, " " + viewModel.getLocalizedString(R.string.or_text))
        }
        viewModel.actionText.postValue(sb.toString())
        // Posts the argument even when it is null, replacing a store posted earlier.
        viewModel.restaurantLiveData.postValue(storeInformation)
        if (DataSourceHelper.getRestaurantModuleInteractor().isStoreStatusCheckEnabled()) {
            updateStoreCloseStatus(storeInformation)
        }
        if (!isOutOfBoundary) {
            // On the nearest-store path, an untracked store is published from this info.
            // setNearestStoreData already published a tracked store, so for one only success is
            // sent.
            if (HomeOrderCardHelper.geStoreFromTrackedList(nearestStoreId) == null) {
                publishStoreDetails(storeInformation, null)
            } else {
                sendLoadSuccessNotification()
            }
        }
        if (storeInformation != null) {
            // Freshness is recorded only for a non-null result, so a failed or offline fetch
            // leaves the previous id and expiry in place.
            trackedStoreId = storeInformation.id.toInt()
            // The timeout is read as minutes, so a value of 10 sets the expiry 600000 ms ahead.
            expiryTime = System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(HomeDashboardHelper.getHomeStoreInfoTimeOut())
        }
    }

    private fun setPodFlags(restaurantServices: List<RestaurantService>) {
        // Cash blocks curbside only when cash is not enabled for curbside and the cached payment
        // type is cash.
        val cashSelected = !AppCoreUtils.isCashEnabledForCurbside() &&
            DataSourceHelper.getLocalCacheManagerDataSource().getBoolean("CURRENT_PAYMENT_TYPE_CASH", false)
        for (restaurantService in restaurantServices) {
            when (restaurantService.podType) {
                AppCoreConstants.OrderPointOfDistribution.FRONT_COUNTER.integerValue() -> frontCounterAvailable = true
                AppCoreConstants.OrderPointOfDistribution.DRIVE_THRU.integerValue() -> driveThruAvailable = true
                AppCoreConstants.OrderPointOfDistribution.COLD_KIOSK.integerValue() -> if (!cashSelected) curbsideAvailable = true
            }
        }
    }

    private fun buildPodString(sb: StringBuilder) {
        // When the code list is non-empty, it sets the order. Codes for unavailable or other
        // services add nothing, and a code listed twice is appended twice.
        val orderCodeList = AppCoreUtils.getIntegerList(DataSourceHelper.getStoreHelper().podOrderCodeData)
        if (AppCoreUtils.isNotEmpty(orderCodeList)) {
            for (podOrder in orderCodeList) {
                when {
                    podOrder == AppCoreConstants.OrderPointOfDistribution.FRONT_COUNTER.integerValue() && frontCounterAvailable -> appendPod(sb, R.string.pod_inside_text)
                    podOrder == AppCoreConstants.OrderPointOfDistribution.DRIVE_THRU.integerValue() && driveThruAvailable -> appendPod(sb, R.string.pod_drive_thru_text)
                    podOrder == AppCoreConstants.OrderPointOfDistribution.COLD_KIOSK.integerValue() && curbsideAvailable -> appendPod(sb, R.string.pod_curbside_text)
                }
            }
        } else {
            // Without a code list the order is fixed: drive-thru, then inside, then curbside.
            if (driveThruAvailable) appendPod(sb, R.string.pod_drive_thru_text)
            if (frontCounterAvailable) appendPod(sb, R.string.pod_inside_text)
            if (curbsideAvailable) appendPod(sb, R.string.pod_curbside_text)
        }
    }

    private fun appendPod(sb: StringBuilder, textId: Int) {
        // The separator goes only between entries, so the text never starts with a comma.
        if (sb.isNotEmpty()) {
            sb.append(", ")
        }
        sb.append(viewModel.getLocalizedString(textId))
    }

    private fun sendSectionNotification(action: String) {
        val extras = Bundle()
        // Both notifications use the key "Name", which HomeDashboardSection's name is serialized
        // under, with the section name "pendingOrder".
        extras.putString("Name", "pendingOrder")
        HomeDashboardHelper.sendNotification(action, extras)
    }
}
