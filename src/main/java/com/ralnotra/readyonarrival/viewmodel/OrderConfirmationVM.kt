package com.ralnotra.readyonarrival.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.ordering.network.model.basket.Order
import com.ralnotra.androidsdk.ordering.network.model.basket.OrderStatus
import com.ralnotra.androidsdk.ordering.network.model.basket.TableService
import com.ralnotra.androidsdk.ordering.network.model.request.ReleaseOrderRequest
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.model.CartViewModel
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtilsExtended
import com.ralnotra.mcdcoreapp.common.util.LocationUtil
import com.ralnotra.mcdcoreapp.common.util.OuterGeoFenceUtil
import com.ralnotra.mcdcoreapp.common.util.ROAUtils
import com.ralnotra.mcdcoreapp.core.McDActivityCallBacks
import com.ralnotra.mcdcoreapp.core.NotificationHelper
import com.ralnotra.mcdcoreapp.listeners.McDListener
import com.ralnotra.mcdcoreapp.listeners.PerfHttpErrorInfo
import com.ralnotra.mcdcoreapp.location.McdGeofenceEngine
import com.ralnotra.mcdcoreapp.location.McdGeofenceReceiver
import com.ralnotra.mcdcoreapp.model.CheckInDataModel
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.ralnotra.order.datasource.OrderDataSourceConnector
import com.ralnotra.order.datasource.RestaurantDataSourceImpl
import com.ralnotra.order.model.OrderQRCodeSaleType
import com.ralnotra.order.util.OrderHelper
import com.ralnotra.order.util.OrderHelperExtended
import com.ralnotra.order.util.ROAHelper
import com.ralnotra.order.util.StoreHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

class OrderConfirmationVM : ViewModel() {

    /**
     * Stays 0 until a geofence enter reads the stored pod.
     */
    private var previousPod = 0
    private val disposables = CompositeDisposable()

    private val geofenceEngine = McdGeofenceEngine()
    private val currentStoreData = MutableLiveData<Restaurant>()
    private val orderStatusData = MutableLiveData<OrderStatus>()
    private val releaseOrderErrorData = MutableLiveData<McDException>()
    private val foodReleasedData = MutableLiveData<Boolean>()
    private val podChangedData = MutableLiveData<Boolean>()
    private val kitchenOrderCompletedData = MutableLiveData<Boolean>()

    // Order status for active order. This live data is used only to update the Drive Through pod change option
    private val orderStatusForDtChangePodData = MutableLiveData<OrderStatus>()


    fun getRestaurantInfo(currentOrder: Order?) {
        val disposableObserver = RestaurantObserver()
        disposables.add(disposableObserver)
        // The store id is parsed as a long; a non-numeric id throws NumberFormatException.
        if (AppCoreUtils.getROAOrderCompletionConfirmationFlow() && currentOrder?.baseCart != null && AppCoreUtils.isNotEmpty(currentOrder.baseCart!!.storeId)) {
            RestaurantDataSourceImpl().getRestaurantById(java.lang.Long.parseLong(currentOrder.baseCart!!.storeId)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(disposableObserver)
        } else {
            ROAHelper.getROAOrderPlacedRestaurantInstance().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(disposableObserver)
        }
    }

    fun getOrderStatus(checkInCode: String?, isFromChangePodLink: Boolean) {
        val orderStatusObserver = OrderStatusObserver(isFromChangePodLink)
        if (isFromChangePodLink) {
            // Clears the last status first, so observers do not act on a stale one while the new
            // fetch runs.
            orderStatusForDtChangePodData.postValue(null)
        }
        DataSourceHelper.getOrderModuleInteractor().getOrderStatus(checkInCode).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(orderStatusObserver)
        disposables.add(orderStatusObserver)
    }


    fun getCurrentStore(): MutableLiveData<Restaurant> {
        return currentStoreData
    }

    fun getOrderStatus(): MutableLiveData<OrderStatus> {
        return orderStatusData
    }

    fun getOrderStatusForDTChangePod(): MutableLiveData<OrderStatus> {
        return orderStatusForDtChangePodData
    }

    fun getReleaseOrderError(): MutableLiveData<McDException> {
        return releaseOrderErrorData
    }

    fun getFoodReleasedStatus(): MutableLiveData<Boolean> {
        return foodReleasedData
    }

    fun getPodChanged(): MutableLiveData<Boolean> {
        return podChangedData
    }

    fun getKitchenOrderCompleted(): MutableLiveData<Boolean> {
        return kitchenOrderCompletedData
    }

    fun completeRoaKitchenOrder() {
        val disposableObserver = BooleanObserver()
        disposables.add(disposableObserver)
        DataSourceHelper.getOrderModuleInteractor().completeROAKitchenOrderForCounter(disposableObserver)
    }

    /**
     * Geo fence callback which releases the order on enter and removes the geo fence on enter and exit.
     */
    class GeofenceListener : McdGeofenceReceiver.GeofenceCallback {
        var requestId: String? = null
        /**
         * Must be set before the first callback; reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var viewModel: OrderConfirmationVM
        var currentOrder: Order? = null

        override fun onEnter(requestId: String?) {
            McDLog.info(TAG, "Event : Enter geo fence $requestId")
            viewModel.previousPod = DataSourceHelper.getLocalCacheManagerDataSource().getInt("previous_selected_pod", -1)
            // Release only for a stored pod other than 1, with an ROA order pending and not yet in
            // the kitchen; -1 means no pod was stored. Passing false means success never posts
            // food released.
            if (viewModel.previousPod != 1 && OrderHelper.isROAOrderPending() && !OrderHelper.isRoaOrderInKitchen()) {
                viewModel.callReleaseApi(viewModel.previousPod, currentOrder, false)
            }

            // The geofence with request id "1" is removed on enter whether or not the release ran,
            // so the event fires once.
            val requestIds = ArrayList<String>()
            requestIds.add("1")
            AppCoreUtils.recordBreadCrumbForRoaGeofence("roaGeofence", this.requestId)
            viewModel.geofenceEngine.removeGeofences(requestIds,
                { McDLog.info(TAG, "Geo fence removed successfully") },
                { McDLog.error(TAG, "Geo fence failed to remove") })
        }

        override fun onExit(requestId: String?) {
            McDLog.info(TAG, "Event : Exit geo fence $requestId")
            val requestIds = ArrayList<String>()
            requestIds.add("1")
            viewModel.geofenceEngine.removeGeofences(requestIds,
                { McDLog.info(TAG, "Geo fence removed successfully") },
                { McDLog.error(TAG, "Geo fence failed to remove") })
        }
    }


    /**
     * Checks whether the given store is among the restaurants in the boundary and reports it to the listener.
     * Answers true right away when the location is disabled.
     *
     * @param storeId       - Store Id.
     * @param asyncListener - Async listener.
     */
    fun verifyGeoFence(storeId: Long, asyncListener: McDListener<Boolean>?) {
        // Without network the listener is never called.
        if (AppCoreUtils.isNetworkAvailable()) {
            // With location disabled and no listener, the boundary fetch still runs.
            if (!LocationUtil.isLocationEnabled() && asyncListener != null) {
                asyncListener.onResponse(true, null, null)
                return
            }
            OuterGeoFenceUtil.getRestaurantsInBoundary(true) { stores, exception, telemetryData ->
                onGeoFenceStoresFetched(asyncListener, storeId, stores, exception, telemetryData)
            }
        }
    }

    /**
     * Callback of the Geo fence event.
     *
     * @param isInsideGeofence - Returns true if the user is inside the Geo fence.
     * @param restaurant       - Restaurant object.
     * @param currentOrder     - Order object.
     */
    fun onGeoFenceActionReceived(isInsideGeofence: Boolean, restaurant: Restaurant?, currentOrder: Order?) {
        if (restaurant != null) {
            val capacity = getCapacity(restaurant)

            // If the event is Enter
            if (isInsideGeofence) {
                McDLog.info(TAG, "Event : Enter geo fence ")
                // Stored for later use by startThankYouCardAndClearCache, which maps it to the
                // fulfillment channel.
                previousPod = DataSourceHelper.getLocalCacheManagerDataSource().getInt("previous_selected_pod", -1)
                // Same rule as GeofenceListener.onEnter, but with auto-advance, so success posts
                // food released.
                if (previousPod != 1 && OrderHelper.isROAOrderPending() && !OrderHelper.isRoaOrderInKitchen())
                    callReleaseApi(previousPod, currentOrder, isFromAutoAdvance = true)
                // Record BreadCrumb for analytic purposes
                AppCoreUtils.recordBreadCrumbForRoaGeofence("roaGeofence", capacity)
                // Breadcrumbs recorded while the app is in the background are sent separately
                if (!McDActivityCallBacks.isAppInForeground()) {
                    val groupBreadcrumbs = AppCoreUtils.recordBreadCrumbForRoaGeofenceInBackground(
                        "roaGeofence", capacity)
                    if (groupBreadcrumbs != null && groupBreadcrumbs.size > 0) {
                        PerfAnalyticsInteractor.getInstance().trackEvent("roaGeofence", groupBreadcrumbs)
                    }
                }
            } else { //if the event is Exit
                McDLog.info(TAG, "Event : Exit geo fence ")
            }
        }
    }

    /**
     * Fetches the Capacity for the Geo fence.
     *
     * @param restaurant - Restaurant model object.
     * @return - Returns the geo fence capacity.
     */
    fun getCapacity(restaurant: Restaurant): String? {
        // Returned as "" when no area is a GEOFENCING one.
        var radius: String? = ""
        if (restaurant.areas != null && !restaurant.areas.isEmpty()) {
            for (entry in restaurant.areas!!) {
                // The last GEOFENCING area wins. A null areaType throws.
                if (entry.areaType!!.equals("GEOFENCING", ignoreCase = true)) {
                    radius = entry.capacity
                }
            }
        }
        McDLog.info(TAG, "Geo fence Capacity :: $radius")
        return radius
    }

    /**
     * Reports to the listener whether the given store is among the fetched stores.
     *
     * @param asyncListener - Async listener.
     * @param storeId       - Store Id.
     */
    private fun onGeoFenceStoresFetched(asyncListener: McDListener<Boolean>?, storeId: Long, stores: List<Restaurant>?, exception: McDException?, telemetryData: PerfHttpErrorInfo?) {
        // The indicator is stopped even when there is no listener to notify.
        AppDialogUtilsExtended.stopActivityIndicator()
        if (asyncListener != null) {
            val isProceedToPlaceOrder = checkStoreListAndProceed(stores, storeId)
            // The exception is passed along with the result; a failed fetch with no stores reports
            // false.
            asyncListener.onResponse(isProceedToPlaceOrder, exception, telemetryData)
        }
    }

    /**
     * Checks if the given store Id is present in the given list of stores.
     *
     * @param stores      - Stores in which order can be placed.
     * @param oldStoreId  - Store Id.
     * @return - Return true if store Id present, else false.
     */
    private fun checkStoreListAndProceed(stores: List<Restaurant>?, oldStoreId: Long): Boolean {
        if (!AppCoreUtils.isEmpty(stores)) {
            for (store in stores!!) {
                if (store.id == oldStoreId) {
                    return true
                }
            }
        }
        // Also false for a null or empty store list.
        return false
    }

    /**
     * Saves the check in data of the ROA order, then clears the cart and the recent orders cache.
     * @param orderStatus - order status of the ROA order
     */
    fun startThankYouCardAndClearCache(orderStatus: OrderStatus) {
        // The check-in time is the current time in milliseconds, stored as a string.
        val checkInDataModel = CheckInDataModel(null, null, null, "" + Calendar.getInstance().timeInMillis, true, -1)
        checkInDataModel.setIsROAOrder(true)
        checkInDataModel.setOrderNumber(orderStatus.displayOrderNumber)
        checkInDataModel.setFulfillmentChannel(AppCoreUtils.getFulfillmentChannel(previousPod))
        DataSourceHelper.getFoundationalOrderManagerHelper().setCheckInData(checkInDataModel, null)
        // The cart and recent orders cache are cleared only after the check-in data is saved,
        // which reads orderStatus and previousPod.
        CartViewModel.getInstance().clear()
        DataSourceHelper.getOrderModuleInteractor().clearCacheForRecentOrdersAfterCheckIn()
        // The order is handed over: no ready-on-arrival order is pending any more, and the stored
        // order and its pod are dropped, so a next order starts as the first did.
        OrderHelperExtended.setPendingOrderForROA(false)
        ROAUtils.cancelOrder(true, false)
        DataSourceHelper.getOrderModuleInteractor().clearCacheData()
    }

    /**
     * Prepare CheckIn Data.
     * @param currentPODFlow - pod which user choose for the ROA order.
     * @return - Returns prepared Check in data, or null without a current restaurant or for an unknown pod.
     */
    private fun prepareCheckInData(currentPODFlow: Int): String? {
        if (StoreHelper.getCurrentRestaurant() != null) {
            when (currentPODFlow) {
                0 -> return generateCheckInData(StoreHelper.getCurrentRestaurant()!!.id.toInt(),
                    AppCoreConstants.OrderPointOfDistribution.FRONT_COUNTER.integerValue(),
                    0,
                    0,
                    OrderQRCodeSaleType.EAT_IN.integerValue())

                4 -> return generateCheckInData(StoreHelper.getCurrentRestaurant()!!.id.toInt(),
                    AppCoreConstants.OrderPointOfDistribution.COLD_KIOSK.integerValue(),
                    4,
                    99,
                    OrderQRCodeSaleType.TAKEOUT.integerValue())

                6 -> return generateCheckInData(StoreHelper.getCurrentRestaurant()!!.id.toInt(),
                    AppCoreConstants.OrderPointOfDistribution.MC_EXPRESS.integerValue(),
                    0,
                    0,
                    OrderQRCodeSaleType.UNUSED.integerValue())

                // Front counter with table service
                99 -> return generateCheckInData(StoreHelper.getCurrentRestaurant()!!.id.toInt(),
                    AppCoreConstants.OrderPointOfDistribution.FRONT_COUNTER.integerValue(),
                    1,
                    999,
                    OrderQRCodeSaleType.UNUSED.integerValue())
            }
            McDLog.debug(TAG, "Un-used default case for Switch")
        }
        return null
    }


    private inner class RestaurantObserver : McDObserver<Restaurant>() {

        override fun onError(e: McDException) {
            // Null tells observers that no store could be loaded.
            currentStoreData.postValue(null)
            McDLog.logException(e)
            disposables.remove(this)
        }

        override fun onResponse(storeDetailResponse: Restaurant) {
            currentStoreData.postValue(storeDetailResponse)
            disposables.remove(this)
        }

    }


    private inner class OrderStatusObserver(private val fromChangePodLink: Boolean) : McDObserver<OrderStatus>() {

        override fun onError(e: McDException) {
            // This error code cancels the order instead of posting null, so observers of the
            // status see nothing for it.
            if (e.errorCode == 40062) {
                ROAUtils.cancelOrder(true, false)
            } else {
                // A null status tells the matching observer that the fetch failed.
                if (fromChangePodLink) {
                    orderStatusForDtChangePodData.postValue(null)
                } else {
                    orderStatusData.postValue(null)
                }
            }
            McDLog.reportException(e)
            PerfAnalyticsInteractor.getInstance().trackException(e, e.message)
            disposables.remove(this)
            AppDialogUtilsExtended.stopActivityIndicator()
        }

        override fun onResponse(response: OrderStatus) {
            if (fromChangePodLink) {
                orderStatusForDtChangePodData.postValue(response)
            } else {
                orderStatusData.postValue(response)
            }
            disposables.remove(this)
            AppDialogUtilsExtended.stopActivityIndicator()
        }
    }


    /**
     * Observer for the release order call
     */
    private inner class OrderObserver(private val isFromAutoAdvance: Boolean, private val currentPod: Int) : McDObserver<Order>() {

        override fun onError(e: McDException) {
            // On failure the place-order-now switch flag and the in-progress status are both
            // dropped, so a later release can be attempted.
            DataSourceHelper.getLocalCacheManagerDataSource().remove("ROA_PLACE_ORDER_NOW_CLICKED_TO_SWITCH_ON_PREMISE")
            AppCoreUtils.removeROAReleaseCallInProgressStatus()
            AppDialogUtilsExtended.stopAllActivityIndicators()
            McDLog.error(TAG, "Exception :: " + e.message)
            releaseOrderErrorData.postValue(e)
        }

        override fun onResponse(response: Order) {
            AppCoreUtils.removeROAReleaseCallInProgressStatus()
            CartViewModel.getInstance().checkedOutOrder = response
            OrderHelperExtended.setPendingOrderForROA(true)
            OrderHelperExtended.setOrderSentToKitchenForROA(true)
            NotificationHelper.getInstance().roaOrderCheckoutNotification(null)
            // Auto-advance wins: a pod 0 release from auto-advance posts food released and never
            // pod changed.
            if (isFromAutoAdvance) {
                foodReleasedData.postValue(true)
            } else if (currentPod == 0) {
                // setValue needs the main thread, which observeOn(AndroidSchedulers.mainThread())
                // in callReleaseApi provides.
                podChangedData.value = true
            }
        }
    }


    private inner class BooleanObserver : McDObserver<Boolean>() {

        override fun onError(ex: McDException) {
            // A failure is reported as false, the same as a false response.
            kitchenOrderCompletedData.postValue(false)
        }

        override fun onResponse(response: Boolean) {
            kitchenOrderCompletedData.postValue(response == true)
        }
    }

    /**
     * Calls the release order api for the given pod, unless a release call is already in progress.
     * @param isFromAutoAdvance - posts the food released status on success when true.
     *
     */
    fun callReleaseApi(currentPODFlow: Int, currentOrder: Order?, isFromAutoAdvance: Boolean) {
        // A second release is skipped while one is in progress; OrderObserver clears that status
        // on both success and error.
        if (!AppCoreUtils.getROAReleaseCallInProgressStatus()) {
            val disposableObserver = OrderObserver(isFromAutoAdvance, currentPODFlow)
            val checkoutOrderRequest = ReleaseOrderRequest()
            // For a pod other than 0, 4, 6 or 99, or without a current restaurant, the check-in
            // data is null.
            checkoutOrderRequest.setCheckInData(prepareCheckInData(currentPODFlow))
            if (currentPODFlow == 99) checkoutOrderRequest.setTableService(prepareTableServiceBlock())
            // Only pods 0 and 6 mark the food as in the kitchen for the counter.
            if (currentPODFlow == 0 || currentPODFlow == 6) checkoutOrderRequest.setFoodInKitchenForCounter(true)
            // Pod 99 is sent to the server as pod "0"; it differs from pod 0 only by the table
            // service block and its check-in data.
            checkoutOrderRequest.setPod(if (currentPODFlow == 99) 0.toString() else currentPODFlow.toString())

            // currentOrder and its baseCart must be non-null here; the !! throws otherwise.
            OrderDataSourceConnector().releaseOrder(checkoutOrderRequest, currentOrder!!.baseCart.checkInCode!!).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(disposableObserver)
        }
    }


    /**
     * Responsible for building the TableService block
     * @return TableService
     */
    private fun prepareTableServiceBlock(): TableService {
        val tableService = TableService()
        // Matches the location number 999 that prepareCheckInData puts in the check-in data for
        // pod 99.
        tableService.setTableTagId(999)
        return tableService
    }

    companion object {

        private val TAG = OrderConfirmationVM::class.java.simpleName

        /**
         * Responsible for generating custom CheckIn data.
         * @param storeId store Data
         * @param pod    pod value
         * @param locationType locationType
         * @param locationNumber locationNumber
         * @param salesType salesType which will be EAT_IN/TAKE_OUT
         * @return {@link String} checkInCode
         */
        fun generateCheckInData(storeId: Int, pod: Int, locationType: Int, locationNumber: Int, salesType: Int): String {
            // Fields are the store id padded to ten digits, the pod to two, the location type as
            // given, the location number to two, then the sale type. For example storeId 1234, pod
            // 2, locationType 4, locationNumber 99, salesType 1 give "0000001234024991", 16
            // characters. A location number over 99, such as 999, is not cut but widens its field,
            // making the string 17 characters.
            return String.format(Locale.US, "%010d%02d%d%02d%d", storeId, pod, locationType, locationNumber, salesType)
        }
    }
}
