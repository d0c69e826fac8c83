/*
 * Builds the list of pickup options (PODs) for one restaurant, binds it to a selection list, and,
 * after checkout, sends the chosen POD change to the backend. Construction reads the change-mode
 * intent extra, loads the display strings and resolves the restaurant, either the current one when
 * its id matches the intent or one fetched over the network. From there handleStoreInfoResponse,
 * setUpPODsFromStore, iteratePODS, setCurrentPODStore, setAvailablePODs, orderPODList and
 * setPODData run in sequence. That path sets shared availability flags, builds one AvailablePOD
 * per service, sorts the list by configured POD order and publishes it through LiveData or a
 * RecyclerView adapter. The local-cache key "previous_selected_pod" holds the user's choice across
 * these steps and screens, and several builders clear it when that POD cannot be chosen.
 * continueButtonClick either opens the order summary or, in change mode, calls a release or update
 * API whose observers navigate or record the failure.
 */
package com.ralnotra.readyonarrival.viewmodel

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.databinding.BaseObservable
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.core.util.McDUtils
import com.ralnotra.androidsdk.ordering.network.model.basket.Order
import com.ralnotra.androidsdk.ordering.network.model.request.ROAFulfillmentOrderRequest
import com.ralnotra.androidsdk.ordering.network.model.request.ReleaseOrderRequest
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.androidsdk.restaurant.network.model.RestaurantService
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.activity.BaseActivity
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.mcdcoreapp.common.model.CartViewModel
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtilsExtended
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtilsExtended
import com.ralnotra.mcdcoreapp.common.util.DateUtil
import com.ralnotra.mcdcoreapp.common.util.LocationUtil
import com.ralnotra.mcdcoreapp.common.util.RoaConfigHelper
import com.ralnotra.mcdcoreapp.common.util.StartFoodGeoFenceUtil
import com.ralnotra.mcdcoreapp.model.CheckInDataModel
import com.ralnotra.mcdcoreapp.order.model.StoreStatusInfo
import com.ralnotra.mcdcoreapp.paymentsecurity.PaymentSecurityOperationImpl
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.ralnotra.mcduikit.widget.util.AlertType
import com.ralnotra.order.BR
import com.ralnotra.order.R
import com.ralnotra.order.datasource.OrderDataSourceConnector
import com.ralnotra.order.datasource.RestaurantMenuDataSourceImpl
import com.ralnotra.order.interfaces.OrderPODLoadListener
import com.ralnotra.order.model.AvailablePOD
import com.ralnotra.order.util.CheckInFlowHelper
import com.ralnotra.order.util.CheckInValidationEngine
import com.ralnotra.order.util.OrderHelper
import com.ralnotra.order.util.ROAReleaseOrderHelper
import com.ralnotra.order.util.StoreHelper
import com.ralnotra.order.util.StoreHelperExtended
import com.ralnotra.order.util.StoreStatusHelper
import com.ralnotra.readyonarrival.view.activity.OrderConfirmationActivity
import com.ralnotra.orderv2.readyonarrival.fulfillment.FulfillmentContinueBtnConfigV2 as FulfillmentContinueBtnConfig
import com.ralnotra.orderv2.readyonarrival.fulfillment.FulfillmentSelectionRVConfigV2 as FulfillmentSelectionRVConfig
import com.ralnotra.orderv2.readyonarrival.fulfillment.view.FulfillmentSelectionRVAdapterV2 as FulfillmentSelectionRVAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * isFromChangePods and the "IS_FROM_ROA_CHANGE_PODS" intent extra are separate switches. The
 * constructor flag picks the header-message branch in setPODData, and the intent extra picks the
 * post-checkout change branch there and in continueButtonClick. The activity must be a
 * McDBaseActivity for the error paths and a BaseActivity for the order-summary launch.
 */
open class FulfillmentSelectionVM(val activity: Activity, val isFromChangePods: Boolean) : BaseObservable() {
    /**
     * Set in setPODData from getUnavailablePODHeaderMsg; isUnavailableTitleVisible and
     * setUnavailablePODMessageToTextView read it, so both return empty results until a non-empty
     * POD list has been built.
     */
    private var unavailableHeaderMessage: String? = null
    /**
     * These availability flags are reset in setUpPODsFromStore and then set by iteratePODS and
     * validateTableServiceAsPOD. addPods and the closed-header builders read them, so the flags
     * must be set before any POD entry is built.
     */
    private var isDriveThruAvailable: Boolean = false
    private var isFrontCounterAvailable: Boolean = false
    private var isMcExpressAvailable: Boolean = false
    /**
     * Scratch text that each closed-entry builder overwrites before passing it into a new
     * AvailablePOD; no value survives from one build to the next.
     */
    private var closedStatusText: String? = null
    private var isTableServiceAvailable: Boolean = false
    private var isColdKioskAvailable: Boolean = false
    /**
     * Snapshot of the cached selection, taken when continue is pressed in change mode; the request
     * builders, prepareAndSetCheckInData and handleFulfillmentChangeError all use this value
     * rather than re-reading the cache.
     */
    private var previousSelectedPod: Int = 0
    private var driveThruTitle: String? = null
    private var insideTitle: String? = null
    private var insideSubText: String? = null
    private var currentlyClosedText: String? = null
    private var podClosedText: String? = null
    private var driveThruSubText: String? = null
    private var curbsideTitle: String? = null
    private var curbsideSubText: String? = null
    private var tableServiceTitle: String? = null
    private var orderAheadTitle:String?=null
    private var tableServiceSubText: String? = null
    private var orderLaneTitle: String? = null
    private var orderLaneSubText: String? = null
    private var orderUnavailableText: String? = null
    private var restaurant: Restaurant? = null
    /**
     * Working POD type for the inside and table-service paths. iteratePODS and addPods set it to
     * the front-counter type, and getClosedHeaderMessageForPodInside may replace it with EAT_IN or
     * LOBBY, so its value depends on which of these ran last.
     */
    private var selectedPodType: Int = 0
    /**
     * Filled from CartViewModel only in checkWithPreviousSelectedPod; the release and update calls
     * dereference its base cart check-in code, so they must run after that lookup succeeds.
     */
    private var checkedOutOrder: Order? = null
    val podListConfig: FulfillmentSelectionRVConfig = FulfillmentSelectionRVConfig()
    val continueButtonConfig: FulfillmentContinueBtnConfig = FulfillmentContinueBtnConfig()
    /**
     * Stays -1 until the user taps a row in onPodItemSelected.
     */
    var selectedPodNumber: Int = -1
    val checkInEngine: CheckInValidationEngine = CheckInValidationEngine()
    val availablePODsLiveData: MutableLiveData<List<AvailablePOD>> = MutableLiveData()
    val unavailableMessageLiveData: MutableLiveData<String> = MutableLiveData()
    val closedPodMessageLiveData: MutableLiveData<String> = MutableLiveData()
    val fulfillmentTitleLiveData: MutableLiveData<String> = MutableLiveData()
    val isFromChangePodsLiveData: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Holds the POD the checked-out order currently uses, read from the cache in
     * setPostCheckoutPod with -1 when nothing is stored; it stays null until that method runs.
     */
    private val postCheckoutPodLiveData: MutableLiveData<Int> = MutableLiveData()

    /**
     * Order matters: the change-mode flag and the title strings must be ready before
     * preparePODSelectionList. When the current restaurant matches the intent store, the whole
     * build, including setPODData, runs synchronously inside this constructor.
     */
    init {
        setIsFromChangePODs()
        setData()
        preparePODSelectionList()
    }

    /**
     * Resolves every title and subtitle once; the POD builders and getPodTitleFromPodNumber read
     * these fields, so a string missing here shows up as a null title in the list.
     */
    fun setData() {
        currentlyClosedText =McDUtils.getString(R.string.currently_close)
        podClosedText=McDUtils.getString(R.string.pod_closed)
        insideTitle = McDUtils.getString(R.string.roa_pod_inside_text)
        insideSubText = McDUtils.getString(R.string.roa_pod_inside_sub_text)
        driveThruTitle = McDUtils.getString(R.string.roa_pod_drive_thru_text)
        driveThruSubText = McDUtils.getString(R.string.roa_pod_drive_thru_sub_text)
        curbsideTitle = McDUtils.getString(R.string.roa_pod_curbside_text)
        curbsideSubText = McDUtils.getString(R.string.roa_pod_curbside_sub_text)
        tableServiceTitle = McDUtils.getString(R.string.roa_eat_in_table_service)
        tableServiceSubText = McDUtils.getString(R.string.roa_pod_table_service_sub_text)
        orderAheadTitle=McDUtils.getString(R.string.roa_pod_order_ahead)
        orderLaneTitle = McDUtils.getString(R.string.roa_pod_order_lane_text)
        orderLaneSubText = McDUtils.getString(R.string.roa_pod_order_lane_sub_text)
        orderUnavailableText = McDUtils.getString(R.string.pod_order_unavailable_description)
    }
    fun setIsFromChangePODs() {
        // Uses LiveData.setValue, so construction has to happen on the main thread; a missing
        // extra yields false.
        isFromChangePodsLiveData.value = activity.intent.getBooleanExtra("IS_FROM_ROA_CHANGE_PODS", false)
    }

    fun getIsFromChangePODs(): MutableLiveData<Boolean> {
        return isFromChangePodsLiveData
    }

    fun getPostCheckoutPod(): MutableLiveData<Int> {
        return postCheckoutPodLiveData
    }

    /**
     * Uses the loaded restaurant when one is set and otherwise falls back to the current pick-up
     * restaurant from the store helper, which reports an error when that is also null.
     */
    private fun setPODList() {
        val podStore = restaurant
        if (podStore != null) {
            AnalyticsHelper.getInstance().setRestaurantId(podStore.id.toString())
            setCurrentPODStore(podStore)
        } else {
            getCurrentPODStore()
        }
    }
    fun preparePODSelectionList() {
        setPODTypes()
    }
    /**
     * restaurant is still null when this runs from init, so the intent branch is taken there. A
     * match with the current restaurant is handled locally, while any other store id goes through
     * a network fetch that later re-enters through getRestaurantInformation.
     */
    private fun setPODTypes() {
        val podStore = restaurant
        if (podStore == null) {
            val storeIdFromIntent = OrderHelper.getStoreIDFromIntent(activity.intent)
            if (StoreHelper.getCurrentRestaurant() != null && StoreHelper.getCurrentRestaurant()!!.id == storeIdFromIntent) {
                getRestaurantInformation(StoreHelper.getCurrentRestaurant()!!)
            } else {
                fetchStoreDayPart(storeIdFromIntent)
            }
        } else {
            setUpPODsFromStore(podStore)
        }
    }

    /**
     * Drops rows the customer may not switch to from the POD of the checked-out order, matching on
     * title text. Closed rows and the header row (null title) are skipped. Example: with source
     * 99, every open "Curbside" and "Drive Thru" row is removed. With source 4, the first open
     * table-service row is removed and the loop then stops, so rows after it are not checked for
     * the cash-order curbside rule.
     */
    private fun podListForChangePostCheckoutPods(podOrderList: ArrayList<AvailablePOD>): ArrayList<AvailablePOD> {
        val iterator = podOrderList.iterator()
        while (iterator.hasNext()) {
            val availablePOD = iterator.next()
            if (availablePOD == null || availablePOD.title == null || !availablePOD.isOpen) {
                continue
            }
            if (postCheckoutPodLiveData.value != null && postCheckoutPodLiveData.value == 4 && (availablePOD.title.equals("Table Service") || availablePOD.title.equals("At Your Table"))) {
                iterator.remove()
                break
            }
            if (postCheckoutPodLiveData.value != null && postCheckoutPodLiveData.value == 99 && (availablePOD.title.equals("Curbside") || availablePOD.title.equals("Drive Thru"))) {
                iterator.remove()
                continue
            }
            // Reached only for open rows not handled above: with source 1, table-service rows are
            // removed, and for any source a cash order removes the Curbside row.
            if (postCheckoutPodLiveData.value!! == 1 && (availablePOD.title.equals("Table Service") || availablePOD.title.equals("At Your Table"))
                || AppCoreUtils.isCashOrder() && availablePOD.title.equals("Curbside")) {
                iterator.remove()
            }
        }
        return podOrderList
    }

    private fun setPostCheckoutPod() {
        // Uses setValue rather than postValue so that podListForChangePostCheckoutPods, called
        // right after in setPODData, already sees the value.
        postCheckoutPodLiveData.value = DataSourceHelper.getLocalCacheManagerDataSource().getInt("ROA_SOURCE_POD_FOR_FULFILLMENT_CHANGE", -1)
    }

    /**
     * Reorders the entries by the configured POD order and drops those whose number is not in it.
     * Example: order [1, 0, 6] with available numbers [0, 99, 1] gives [1, 0], and the 99 entry is
     * lost. Each order value takes only the first matching entry.
     */
    private fun addAvailableOrderPod(podOrderList: List<Int>, availablePODs: List<AvailablePOD>): ArrayList<AvailablePOD> {
        val podListWithOAL = ArrayList<AvailablePOD>()
        for (pick in podOrderList) {
            for (podItem in availablePODs) {
                if (pick == podItem.podNumber) {
                    podListWithOAL.add(podItem)
                    break
                }
            }
        }
        return podListWithOAL
    }

    /**
     * An empty input list is returned as is. A missing or empty configured order returns an empty
     * list, which makes setPODData do nothing, so no options appear at all.
     */
    fun orderPODList(availablePODs: List<AvailablePOD>): List<AvailablePOD> {
        val emptyList = ArrayList<AvailablePOD>()
        val podOrderList = AppCoreUtils.getIntegerList(StoreHelperExtended.getPodOrderCodeData())
        if (availablePODs.isEmpty()) {
            return availablePODs
        }
        return if (AppCoreUtils.isNotEmpty(podOrderList)) addAvailableOrderPod(podOrderList, availablePODs) else emptyList
    }

    /**
     * Splits the ordered entries into selectable ones, meaning open and not disabled, followed by
     * a header row and then the rest. Example: [inside open, curbside closed, drive thru open]
     * becomes [inside, drive thru, header, curbside]. Beforehand, a cached choice of 6 is cleared
     * for restaurants without OAL and a cached choice of 1 for restaurants with it, matching the
     * drive-thru/OAL split in iteratePODS.
     */
    private fun getFinalOrderedPodList(podOrderList: List<AvailablePOD>): ArrayList<AvailablePOD> {
        val podList = ArrayList<AvailablePOD>()
        val podListClosed = ArrayList<AvailablePOD>()
        if (!RoaConfigHelper.isOALEnabledRestaurant(StoreHelper.getCurrentRestaurant()) && DataSourceHelper.getLocalCacheManagerDataSource().getInt("previous_selected_pod", -1) == 6) {
            DataSourceHelper.getLocalCacheManagerDataSource().putInt("previous_selected_pod", -1)
        } else if (RoaConfigHelper.isOALEnabledRestaurant(StoreHelper.getCurrentRestaurant()) && DataSourceHelper.getLocalCacheManagerDataSource().getInt("previous_selected_pod", -1) == 1) {
            DataSourceHelper.getLocalCacheManagerDataSource().putInt("previous_selected_pod", -1)
        }
        // Tells data binding that every property of this observable may have changed, so bound
        // views re-read their values after the cache edits above.
        notifyChange()
        for (podItemOrdered in podOrderList) {
            if (podItemOrdered.isOpen && !podItemOrdered.isPodDisabled) {
                podList.add(podItemOrdered)
            } else {
                // Only non-selectable rows reach here. The cached choice is cleared and the button
                // deselected unless the row is open, disabled and numbered 6, the one case in
                // which the inner condition is false.
                if (DataSourceHelper.getLocalCacheManagerDataSource().getInt("previous_selected_pod", -1) == podItemOrdered.podNumber
                    && (!podItemOrdered.isOpen || !podItemOrdered.isPodDisabled || podItemOrdered.podNumber != 6)) {
                    DataSourceHelper.getLocalCacheManagerDataSource().putInt("previous_selected_pod", -1)
                    continueButtonConfig.deselect()
                }
                podListClosed.add(podItemOrdered)
            }
        }
        val finalListToReturn = ArrayList<AvailablePOD>()
        finalListToReturn.addAll(podList)
        if (podListClosed.size > 0) {
            // header row shown above the unavailable PODs
            val partialItem = AvailablePOD(-1, false, null, null, 0)
            // The header row is identified by this flag in filterOutUnavailableTitleForEmptyList,
            // and its null title makes the title-based filters skip it.
            partialItem.isCurrentUnavailableTitleVisible = true
            finalListToReturn.add(partialItem)
        }
        finalListToReturn.addAll(podListClosed)
        return finalListToReturn

    }

    /**
     * Compares the POD the user picked with the POD already on the order. If they are equal and
     * set, nothing is sent and the failed-switch list is cleared before leaving. A move from 1 to
     * 4 only sets flags and finishes with RESULT_OK. Other moves away from 1 call the release API
     * for non-cash orders with a cart, and moves from any other source call the update API.
     * Without a checked-out cart, the method does nothing.
     */
    private fun checkWithPreviousSelectedPod() {
        previousSelectedPod = DataSourceHelper.getLocalCacheManagerDataSource().getInt("previous_selected_pod", -1)
        if (postCheckoutPodLiveData.value != null && DataSourceHelper.getLocalCacheManagerDataSource().getInt("previous_selected_pod", -1) !=-1 &&
            DataSourceHelper.getLocalCacheManagerDataSource().getInt("previous_selected_pod", -1) == postCheckoutPodLiveData.value!!) {
            // Writes back the same value already stored, leaving the cached choice unchanged.
            DataSourceHelper.getLocalCacheManagerDataSource().putInt("previous_selected_pod", postCheckoutPodLiveData.value!!)
            AppCoreUtils.setPostCheckoutPodChanged(false)
            DataSourceHelper.getLocalCacheManagerDataSource().remove("pod_switch_failed_pod_value_list")
            navigateToOrderConfirmationScreen(AppCoreUtils.getDTtoOtherPodChangedStatus())
        }
        else {
            if (postCheckoutPodLiveData.value == 1) {
                if (DataSourceHelper.getLocalCacheManagerDataSource().getInt("previous_selected_pod", -1) == 4) {
                    AppCoreUtils.setPostCheckoutPodChanged(true)
                    AppCoreUtils.setDTtoOtherPodChanged(true)
                    navigateToOrderConfirmationScreen(false)

                } else {
                    checkedOutOrder = CartViewModel.getInstance().checkedOutOrder
                    if (!AppCoreUtils.isCashOrder() && checkedOutOrder != null && (checkedOutOrder!!.baseCart != null)) {
                        AppCoreUtils.setDTtoOtherPodChanged(true)
                        callReleaseApiForDtToFcPodChange()
                    }
                }
            }
            else {
                checkedOutOrder = CartViewModel.getInstance().checkedOutOrder
                if (checkedOutOrder != null && checkedOutOrder!!.baseCart != null) {
                    callUpdatePodFulfillmentApi()
                }
            }
        }
    }

    /**
     * Shows a blocking spinner that ReleaseOrderSubscriber stops on both success and error. The
     * request is built from previousSelectedPod and runs on the IO scheduler, with its result
     * delivered on the main thread.
     */
    private fun callReleaseApiForDtToFcPodChange(){
        AppDialogUtilsExtended.startActivityIndicator(activity, "")
        val releaseOrderSubscriber = ReleaseOrderSubscriber(mvm = this)
        val request = ReleaseOrderRequest()
        request.setCheckInData(ROAReleaseOrderHelper.prepareCheckInData(previousSelectedPod))
        request.setPod(previousSelectedPod.toString())
        OrderDataSourceConnector().releaseOrder(request, checkedOutOrder!!.getBaseCart().checkInCode!!)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(releaseOrderSubscriber)
    }

    /**
     * Selecting a row shows the continue button after a 2 s delay and persists the choice in the
     * cache, where getFinalOrderedPodList and the header builders read it on later builds and
     * screens.
     */
    private fun onPodItemSelected(item: AvailablePOD) {
        showContinueButton(true)
        selectedPodNumber = item.podNumber
        AppCoreUtils.captureMobileBreadcrumbForPOD(item.podNumber)
        DataSourceHelper.getLocalCacheManagerDataSource().putInt("previous_selected_pod", selectedPodNumber)
    }

    /**
     * Returns true when there is no store, no store-local time, an unparsable time or no "EatIn"
     * opening-hours entry for the store's current weekday. It returns false only when at least one
     * such entry exists. A null parse result leaves the calendar at the device's current time.
     */
    private fun isSaleTypeDataNotAvailable(podId: Int, store: Restaurant?): Boolean {
        if (store != null && !AppCoreUtils.isEmpty(store.nowInStoreLocalTime)) {
            var length = 0;
            try {
                val Store_Now = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).parse(store.nowInStoreLocalTime)
                val calendar = Calendar.getInstance()
                if (Store_Now != null) {
                    calendar.time = Store_Now
                }
                val todayDayOfWeek = StoreHelperExtended.getDayOfWeek(calendar)
                val timeFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
                timeFormat.timeZone = TimeZone.getTimeZone("UTC")
                length = StoreHelper.getSaleTypeOpeningHours(podId, todayDayOfWeek, store, "EatIn").size
            } catch (ex: ParseException) {
                PerfAnalyticsInteractor.getInstance().recordException(ex, null)
                return true
            }
            return length == 0
        }
        return true
    }

    private fun validateTableServiceAsPOD() {
        // Table service only becomes available when it is enabled for the restaurant and the
        // level-1 config code equals 99, the number getPodTitleFromPodNumber maps to the
        // table-service title. Otherwise the flag keeps the false value from setUpPODsFromStore.
        val tableServicePODID = AppConfigurationManager.getInstance().getIntForKey("user_interface.order.foundational_pod_code.level1.pod_tableservice")
        if (checkInEngine.isTableServiceEnabled(restaurant, checkInEngine.isTableServicePODEnabledAtLevel1())) {
            isTableServiceAvailable = tableServicePODID == 99
        }
    }

    /**
     * In change mode this starts the backend switch; otherwise it passes 0 to the order-summary
     * launch and leaves navigation to that helper.
     */
    fun continueButtonClick() {
        trackAnalyticsEventForContinueBtn()
        if (getIsFromChangePODs().value == true) {
            checkWithPreviousSelectedPod()
        } else {
            CheckInFlowHelper.launchROAEnableOrderSummaryScreen(activity as BaseActivity, 0)
        }
    }

    private fun trackAnalyticsEventForContinueBtn() {
        // Adds the restaurant id to the data layer only when a current restaurant exists, then
        // sends the page-view and continue events with fixed tracking values.
        val currentRestaurant = DataSourceHelper.getStoreHelper().currentRestaurant
        if (currentRestaurant != null) {
            AnalyticsHelper.getInstance().setDataLayerValue("restaurant.id", currentRestaurant.id)
        }
        AnalyticsHelper.getInstance().setTrackingId("1093")
        AnalyticsHelper.getInstance().trackPageViewWithType("Checkout > Basket View > Fulfillment Options", "Checkout > Review & Pay")
        AnalyticsHelper.getInstance().trackEvent("Continue", "Ordering", "Ordering > Fulfillment", "1093")
    }

    /**
     * The selected check runs when posting, not when the delayed call fires, so a row tap always
     * waits 2000 ms before the button appears. A cached selection at adapter build time shows it
     * at once.
     */
    private fun showContinueButton(isDelayRequired: Boolean) {
        if (!isDelayRequired && !continueButtonConfig.selected) {
            continueButtonConfig.select()
        } else if (!continueButtonConfig.selected) {
            Handler(Looper.getMainLooper()).postDelayed({ continueButtonConfig.select() }, 2000L)
        }
    }

    /**
     * Sets the availability flags from the restaurant's weekly services. Drive thru counts only
     * for restaurants without OAL, and the McExpress type only for restaurants with OAL, so for a
     * given OAL setting just one of the two can be set. Table service is decided afterwards from
     * config rather than from the services.
     */
    private fun iteratePODS(restaurantServices: List<RestaurantService>) {
        for (restaurantService in restaurantServices) {
            if (restaurantService.podType == AppCoreConstants.OrderPointOfDistribution.FRONT_COUNTER.integerValue()) {
                selectedPodType = restaurantService.podType
                isFrontCounterAvailable = true
                continue
            }
            if (restaurantService.podType == AppCoreConstants.OrderPointOfDistribution.DRIVE_THRU.integerValue()
                && !RoaConfigHelper.isOALEnabledRestaurant(StoreHelper.getCurrentRestaurant())) {
                isDriveThruAvailable = true
                continue
            }
            if (restaurantService.podType == AppCoreConstants.OrderPointOfDistribution.MC_EXPRESS.integerValue()
                && RoaConfigHelper.isOALEnabledRestaurant(StoreHelper.getCurrentRestaurant())) {
                isMcExpressAvailable = true
                continue
            }
            if (restaurantService.podType == AppCoreConstants.OrderPointOfDistribution.COLD_KIOSK.integerValue()) {
                isColdKioskAvailable = true
            }
        }
        validateTableServiceAsPOD()
    }

    private fun callUpdatePodFulfillmentApi() {
        AppDialogUtilsExtended.startActivityIndicator(activity, "")
        val updateFulfillmentSubscriber = FulfillmentOrderSubscriber(this)
        val updatePodFulfillmentRequest = ROAFulfillmentOrderRequest()
        // POD 1 gets the drive-thru check-in block; every other POD gets the generic block built
        // from its number, and POD 99 also carries a table-service block.
        updatePodFulfillmentRequest.setCheckInData(if (previousSelectedPod == 1) ROAReleaseOrderHelper.prepareCheckInDataForDT() else ROAReleaseOrderHelper.prepareCheckInData(previousSelectedPod))
        if (previousSelectedPod == 99){
            updatePodFulfillmentRequest.setTableService(ROAReleaseOrderHelper.prepareTableServiceBlock())
        }
        // table service is sent to the backend as POD 0
        updatePodFulfillmentRequest.setPod(if (previousSelectedPod == 99) 0.toString() else previousSelectedPod.toString())
        // The check-in code of the checked-out cart identifies the order;
        // FulfillmentOrderSubscriber stops the spinner started above on either outcome.
        OrderDataSourceConnector().updateROAPodFulfillment(updatePodFulfillmentRequest, checkedOutOrder!!.getBaseCart().checkInCode!!)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(updateFulfillmentSubscriber)
    }

    /**
     * Observer for the update-fulfillment call; onError passes the throwable on as McDException,
     * and on success the new check-in model is saved to the cache before the screen is closed.
     */
    private class FulfillmentOrderSubscriber(private val mvm: FulfillmentSelectionVM) : McDObserver<Order>() {
        override fun onComplete() {
            //safe to ignore.
        }

        override fun onError(throwable: Throwable) {
            AppDialogUtilsExtended.stopActivityIndicator()
            mvm.handleFulfillmentChangeError(throwable as McDException)
        }

        override fun onNext(order: Order) {
            AppDialogUtilsExtended.stopActivityIndicator()
            mvm.prepareAndSetCheckInData(order)
            mvm.navigateToOrderConfirmationScreen(AppCoreUtils.getDTtoOtherPodChangedStatus())
        }
    }

    private fun getFulfillmentHeaderMsg(podOrderList: List<AvailablePOD>) {
        // Starts with the "ready at" text and switches to "choose another pickup option" as soon
        // as one row matches any condition. When no choice is cached (-1), the last condition
        // holds for the first row, so any non-empty list gets the second text.
        var textViewString: String? = McDUtils.getString(R.string.roa_your_order_will_be_ready_at)
        for (availablePOD in podOrderList) {
            if ((!availablePOD.isOpen&& DataSourceHelper.getLocalCacheManagerDataSource().getInt("previous_selected_pod", -1)==availablePOD.podNumber)||
                (availablePOD.isPodDisabled && availablePOD.podNumber==6) ||
                (DataSourceHelper.getLocalCacheManagerDataSource().getInt("previous_selected_pod",-1)==-1)){
                textViewString = McDUtils.getString(R.string.roa_choose_another_pickup_option)
                break
            }
        }
        // postValue delivers on the main thread later, so observers do not see this text
        // synchronously.
        unavailableMessageLiveData.postValue(textViewString)
    }

    /**
     * Lists, one sentence each, the configured POD numbers that have no entry in the given list,
     * and clears the cached choice when it is one of them. Example: order [0, 1, 4, 6, 99] with
     * entries [0, 6] at an OAL restaurant gives [4, 99], so curbside and table-service sentences
     * are produced.
     */
    fun getUnavailablePODHeaderMsg(podOrderAvailable: List<AvailablePOD>): String {
        val buildHeaderMessage = StringBuilder()
        var unavailablePodNumbers: List<Int> = ArrayList()
        val podOrderList = AppCoreUtils.getIntegerList(StoreHelperExtended.getPodOrderCodeData())
        if (AppCoreUtils.isNotEmpty(podOrderList)) {
            unavailablePodNumbers = getUnavailablePodNumberList(podOrderList, podOrderAvailable)
        }
        for (i in unavailablePodNumbers.indices) {
            if (DataSourceHelper.getLocalCacheManagerDataSource().getInt("previous_selected_pod", -1) == unavailablePodNumbers[i]) {
                DataSourceHelper.getLocalCacheManagerDataSource().putInt("previous_selected_pod", -1)
                continueButtonConfig.deselect()
            }
            buildHeaderMessage.append(String.format(McDUtils.getString(R.string.roa_pod_unavailable_title_android), getPodTitleFromPodNumber(unavailablePodNumbers[i])))
            buildHeaderMessage.append(" ")
        }

        return buildHeaderMessage.toString()
    }

    /**
     * removeAll drops every occurrence of each available number. remove(1) and remove(6) remove
     * the value, not the index: OAL restaurants hide 1 and the others hide 6, so the POD that
     * cannot exist there is never reported.
     */
    fun getUnavailablePodNumberList(allPODList: List<Int>, availablePODs: List<AvailablePOD>): List<Int> {
        val availablePodNumbers = ArrayList<Int>()
        for (i in availablePODs.indices) {
            availablePodNumbers.add(availablePODs[i].podNumber)
        }
        val unavailablePodNumbers = ArrayList<Int>(allPODList)
        unavailablePodNumbers.removeAll(availablePodNumbers)
        if (RoaConfigHelper.isOALEnabledRestaurant(StoreHelper.getCurrentRestaurant())) {
            unavailablePodNumbers.remove(1)
        } else {
            unavailablePodNumbers.remove(6)
        }
        return unavailablePodNumbers
    }

    fun getPodTitleFromPodNumber(podNumber: Int): String? {
        // Only 0, 1, 4, 6 and 99 have titles; any other number yields null, which String.format
        // prints as "null" in the header sentence.
        val podTitle: String? = when (podNumber) {
            0 -> insideTitle
            1 -> driveThruTitle
            4 -> curbsideTitle
            6 -> orderLaneTitle
            99 -> tableServiceTitle
            else -> null
        }
        // Every call also reports the title as unavailable to analytics, so calling this for
        // display purposes has that side effect.
        AnalyticsHelper.getInstance().trackUnavailablePod(podTitle)
        return podTitle
    }

    /**
     * Appends a closing-time sentence for each weekly service of type 0, 1, 4 or 6; other types
     * add nothing. The restaurant and its weekly services must be non-null here.
     */
    private fun getClosedPodHeaderMessage(restaurant: Restaurant?, availablePODs: List<AvailablePOD>?) {
        val buildHeaderMessage = StringBuilder()
        for (restaurantService in StoreHelper.getWeekOpeningHourServices(restaurant!!)!!) {
            when (restaurantService.podType) {
                0 -> {
                    getClosedHeaderMessageForPodInside(buildHeaderMessage)
                }
                1 -> {
                    getClosedHeaderMessageForDriveThru(buildHeaderMessage)
                }
                4 -> {
                    getClosedHeaderMessageForCurbside(buildHeaderMessage)
                }
                6 -> {
                    getUnavailablePODHeaderMessageForOal(buildHeaderMessage, availablePODs)
                }

            }
        }
        closedPodMessageLiveData.postValue(buildHeaderMessage.toString())
    }

    /**
     * Gated on the cold-kiosk flag that iteratePODS sets for COLD_KIOSK services, and it reports
     * only the current day's end time.
     */
    private fun getClosedHeaderMessageForCurbside(builder: StringBuilder) {
        val checkInStatus: StoreStatusInfo?
        if (isColdKioskAvailable) {
            checkInStatus = checkInEngine.getStoreStatusObject(4)
            if (isStorePODClosed(4) && checkInStatus != null && (AppCoreUtils.isNotEmpty(checkInStatus.currentDayStartTime) || AppCoreUtils.isNotEmpty(checkInStatus.currentDayEndTime))) {
                builder.append(String.format(McDUtils.getString(R.string.roa_pod_closed_status_message_android), curbsideTitle, DateUtil.formatTo12Hour(checkInStatus.currentDayEndTime)))
            }
        }
    }

    /**
     * Runs only when drive thru was marked available, which iteratePODS allows only at restaurants
     * without OAL.
     */
    private fun getClosedHeaderMessageForDriveThru(builder: StringBuilder) {
        val checkInStatus: StoreStatusInfo?
        if (isDriveThruAvailable) {
            checkInStatus = checkInEngine.getStoreStatusObject(1)
            if (isStorePODClosed(1) && checkInStatus != null && (AppCoreUtils.isNotEmpty(checkInStatus.currentDayStartTime) || AppCoreUtils.isNotEmpty(checkInStatus.currentDayEndTime))) {
                builder.append(String.format(McDUtils.getString(R.string.roa_pod_closed_status_message_android), driveThruTitle, DateUtil.formatTo12Hour(checkInStatus.currentDayEndTime)))
            }
        }
    }

    /**
     * The inside check treats null times as absent, while the other builders use isNotEmpty. Table
     * service is then checked with selectedPodType, which this method first resets to 0.
     */
    private fun getClosedHeaderMessageForPodInside(builder: StringBuilder) {
        var checkInStatus: StoreStatusInfo?
        if (isFrontCounterAvailable) {
            selectedPodType = 0
            checkInStatus = checkInEngine.getStoreStatusObject(0)
            if (isInsideClosed(0) && checkInStatus != null && (checkInStatus.currentDayStartTime != null || checkInStatus.currentDayEndTime != null)) {
                builder.append(String.format(McDUtils.getString(R.string.roa_pod_closed_status_message_android), insideTitle, DateUtil.formatTo12Hour(checkInStatus.currentDayEndTime)))
            }
        }
        if (isTableServiceAvailable) {
            if (StoreHelper.isPodOpeningHoursEnabled()) {
                // Under POD opening hours, a table-service type the store does not list falls back
                // to EAT_IN when the store has it and to LOBBY otherwise.
                if (selectedPodType == AppCoreConstants.SaleTypes.POD_TABLESERVICE.value && !StoreHelper.isPODExists(restaurant!!, AppCoreConstants.SaleTypes.POD_TABLESERVICE.value)) {
                    selectedPodType = if (StoreHelper.isPODExists(restaurant!!, AppCoreConstants.SaleTypes.EAT_IN.value)) {
                        AppCoreConstants.SaleTypes.EAT_IN.value
                    } else {
                        AppCoreConstants.SaleTypes.LOBBY.value
                    }
                }
                // This is (noData or hoursClosed) and (hasData or engineClosed). When sale-type
                // hours exist, the "EatIn" hours decide; when they do not, the check-in engine's
                // closed status decides.
                if ((isSaleTypeDataNotAvailable(selectedPodType, restaurant) || StoreStatusHelper.isRestaurantPodTypeClosed(selectedPodType, restaurant, "EatIn"))
                    && (!isSaleTypeDataNotAvailable(selectedPodType, restaurant) || checkInEngine.isStorePODClosed(selectedPodType, restaurant))) {
                    checkInStatus = checkInEngine.getStoreStatusObject(selectedPodType)
                    if (checkInStatus != null && (AppCoreUtils.isNotEmpty(checkInStatus.currentDayStartTime) || AppCoreUtils.isNotEmpty(checkInStatus.currentDayEndTime))) {
                        builder.append(String.format(McDUtils.getString(R.string.roa_pod_closed_status_message_android), tableServiceTitle, DateUtil.formatTo12Hour(checkInStatus.currentDayEndTime)))
                    }
                }
            } else {
                // Same decision as in the opening-hours branch above, but without the fallback
                // from the table-service type, so selectedPodType is used as it stands.
                if ((isSaleTypeDataNotAvailable(selectedPodType, restaurant) || StoreStatusHelper.isRestaurantPodTypeClosed(selectedPodType, restaurant, "EatIn"))
                    && (!isSaleTypeDataNotAvailable(selectedPodType, restaurant) || checkInEngine.isStorePODClosed(selectedPodType, restaurant))) {
                    checkInStatus = checkInEngine.getStoreStatusObject(selectedPodType)
                    if (checkInStatus != null && (AppCoreUtils.isNotEmpty(checkInStatus.currentDayStartTime) || AppCoreUtils.isNotEmpty(checkInStatus.currentDayEndTime))) {
                        builder.append(String.format(McDUtils.getString(R.string.roa_pod_closed_status_message_android), tableServiceTitle, DateUtil.formatTo12Hour(checkInStatus.currentDayEndTime)))
                    }
                }
            }
        }
    }



    /**
     * Runs only for OAL restaurants. A closed lane with hours gives a closing sentence. Otherwise
     * the outage sentence is appended once for every open but disabled entry in the list, whatever
     * its POD number.
     */
    private fun getUnavailablePODHeaderMessageForOal(builder: StringBuilder, podOrderAvailable: List<AvailablePOD>?) {
        val checkInStatus: StoreStatusInfo?
        if (isMcExpressAvailable) {
            checkInStatus = checkInEngine.getStoreStatusObject(6)
            val oalClosed = isStorePODClosed(6)
            if (oalClosed && checkInStatus != null && (AppCoreUtils.isNotEmpty(checkInStatus.currentDayStartTime) || AppCoreUtils.isNotEmpty(checkInStatus.currentDayEndTime))) {
                builder.append(String.format(McDUtils.getString(R.string.roa_pod_closed_status_message_android), orderLaneTitle, DateUtil.formatTo12Hour(checkInStatus.currentDayEndTime)))
            } else if (null != podOrderAvailable) {
                for (i in podOrderAvailable.indices) {
                    if (podOrderAvailable[i].isPodDisabled && podOrderAvailable[i].isOpen) {
                        builder.append(McDUtils.getString(R.string.roa_the_order_ahead_lane))
                        builder.append(" ")
                        builder.append(McDUtils.getString(R.string.outage_choice_text))
                    }
                }
            }
        }
    }

    /**
     * Removes open rows whose title equals the order-ahead-lane string, so that lane cannot be
     * picked during a post-checkout change, then tidies the header.
     */
    private fun filterOalPodForFulfilmentChange(finalOrderedPodList: ArrayList<AvailablePOD>): ArrayList<AvailablePOD> {
        val iterator = finalOrderedPodList.iterator()
        while (iterator.hasNext()) {
            val availablePOD = iterator.next()
            if (availablePOD != null && availablePOD.title != null && availablePOD.isOpen
                && availablePOD.title.equals(McDUtils.getString(R.string.roa_pod_order_ahead_lane))) {
                iterator.remove()
            }
        }
        return filterOutUnavailableTitleForEmptyList(finalOrderedPodList)
    }

    /**
     * Rows with isOpen false are counted, and the header row itself counts because it is built
     * closed. A count of 1 therefore means the header is alone, and it is removed. Example: [drive
     * thru open, header] becomes [drive thru], while [drive thru, header, curbside closed] is
     * unchanged. Disabled rows that are still open are not counted.
     */
    private fun filterOutUnavailableTitleForEmptyList(finalOrderedPodList: ArrayList<AvailablePOD>): ArrayList<AvailablePOD> {
        val closedPods = ArrayList<AvailablePOD>()
        val iterator = finalOrderedPodList.iterator()
        for (i in finalOrderedPodList.indices) {
            if (!finalOrderedPodList[i].isOpen) {
                closedPods.add(finalOrderedPodList[i])
            }
        }
        if (closedPods.size == 1) {
            while (iterator.hasNext()) {
                val availablePOD = iterator.next()
                if (availablePOD != null && availablePOD.isCurrentUnavailableTitleVisible) {
                    iterator.remove()
                }
            }
        }
        return finalOrderedPodList
    }

    /**
     * Builds entries in weekly-service order, gated by the availability flags. The configured
     * order is applied later by orderPODList, and the weekly services must be non-null.
     */
    fun setAvailablePODs(restaurant: Restaurant, mIsInsideStartFood: Boolean?): List<AvailablePOD> {
        val podListWithOAL = ArrayList<AvailablePOD>()
        val weeklyServices = StoreHelper.getWeekOpeningHourServices(restaurant)
        for (restaurantService in weeklyServices!!) {
            addPods(podListWithOAL, restaurantService, mIsInsideStartFood)
        }
        return podListWithOAL
    }

    /**
     * Type 0 can add two entries, inside and table service, and the table-service entry uses
     * selectedPodType as its status type. Type 6 needs a non-null geofence result.
     */
    private fun addPods(availablePODs: ArrayList<AvailablePOD>, restaurantService: RestaurantService, mIsInsideStartFood: Boolean?) {
        when (restaurantService.podType) {
            6 -> {
                if (isMcExpressAvailable)
                    availablePODs.add(setOALAvailablePOD(restaurantService, mIsInsideStartFood!!))
            }

            0 -> {
                if (isFrontCounterAvailable) {
                    selectedPodType = restaurantService.podType
                    availablePODs.add(setInsideAvailablePOD(restaurantService))
                }
                if (isTableServiceAvailable) {
                    availablePODs.add(setTableServiceAvailablePOD(selectedPodType, restaurant, tableServiceTitle, tableServiceSubText, currentlyClosedText))
                }
            }

            4 -> {
                if (isColdKioskAvailable)
                    availablePODs.add(setCurbsideAvailablePOD(restaurantService))
            }

            1 -> {
                if (isDriveThruAvailable)
                    availablePODs.add(setDriveThruAvailablePOD(restaurantService))
            }
        }
    }

    private fun setOALAvailablePOD(restaurantService: RestaurantService, isInsideStartFood: Boolean): AvailablePOD {
        val checkInStatus: StoreStatusInfo?
        val podPosition: AvailablePOD
        // An open lane is selectable only outside the geofence; inside it, the entry stays open
        // but is disabled with the unavailable text. When location is off, setCurrentPODStore
        // passes true, so this disabled form is used.
        if (!isStorePODClosed(restaurantService.podType)) {
            if (!isInsideStartFood) {
                podPosition = AvailablePOD(restaurantService.podType, true, orderLaneTitle, orderLaneSubText, R.drawable.ic_new_pod_order_lane)
                podPosition.isPodDisabled = false
            } else {
                podPosition = AvailablePOD(restaurantService.podType, true, orderLaneTitle, orderUnavailableText, R.drawable.ic_new_oal_closed)
                podPosition.isPodDisabled = true
            }
        } else {
            checkInStatus = checkInEngine.getStoreStatusObject(restaurantService.podType)
            // Both start and end time must be present to show a range such as "open 6:00 AM-10:00
            // PM"; otherwise the generic closed text is used.
            podPosition = if (checkInStatus != null && (AppCoreUtils.isNotEmpty(checkInStatus.currentDayStartTime) && AppCoreUtils.isNotEmpty(checkInStatus.currentDayEndTime))) {
                closedStatusText = String.format(McDUtils.getString(R.string.roa_pod_closed_status_android), orderAheadTitle, DateUtil.formatTo12Hour(checkInStatus.currentDayStartTime) + "-" + DateUtil.formatTo12Hour(checkInStatus.currentDayEndTime))
                AvailablePOD(restaurantService.podType, false, orderLaneTitle, closedStatusText, R.drawable.ic_new_oal_closed)
            } else {
                AvailablePOD(restaurantService.podType, false, orderLaneTitle, currentlyClosedText, R.drawable.ic_new_oal_closed)
            }
        }
        checkAndUpdatePODAvailability(podPosition)
        return podPosition
    }

    /**
     * Disables the entry and replaces its description when payment security is enabled, the cached
     * checked-out order must use the payment URL, and the front counter or cold kiosk flag is set.
     * Only the OAL and drive-thru builders call it.
     */
    private fun checkAndUpdatePODAvailability(availablePOD: AvailablePOD?) {
        if (PaymentSecurityOperationImpl().isPaymentSecurityEnabled(1) && availablePOD != null) {
            val order = DataSourceHelper.getLocalCacheManagerDataSource().getObject("FOUNDATIONAL_CHECKEDOUT_ORDER_RESPONSE", Order::class.java)
            if (order != null && order.isMustUsePaymentUrlForCheckin() && (isFrontCounterAvailable || isColdKioskAvailable)) {
                availablePOD.setPodDisabled(true)
                availablePOD.setDescription(ApplicationContext.getAppContext().getString(R.string.unverified_card_pod_disabled_message))
            }
        }
    }

    private fun setTableServiceAvailablePOD(podId: Int, podStore: Restaurant?, serviceTableTitle: String?, serviceTableDescription: String?, podClosedErrorNoTime: String?): AvailablePOD {
        // podId drives the status lookups, but the returned entry always carries the configured
        // table-service number, so selection and ordering use that number.
        var podId = podId
        val tableServicePODID = AppConfigurationManager.getInstance().getIntForKey("user_interface.order.foundational_pod_code.level1.pod_tableservice")
        if (StoreHelper.isPodOpeningHoursEnabled()) {
            if (podId == AppCoreConstants.SaleTypes.POD_TABLESERVICE.value && !StoreHelper.isPODExists(podStore!!, AppCoreConstants.SaleTypes.POD_TABLESERVICE.value)) {
                podId = if (StoreHelper.isPODExists(podStore!!, AppCoreConstants.SaleTypes.EAT_IN.value)) {
                    AppCoreConstants.SaleTypes.EAT_IN.value
                } else {
                    AppCoreConstants.SaleTypes.LOBBY.value
                }
            }
            // By operator precedence this reads (exists and "EatIn" open) or (not exists and
            // engine open and not failed), so the failed-switch check applies only when the store
            // lacks the POD type.
            return if (StoreHelper.isPODExists(podStore!!, podId) && !StoreStatusHelper.isRestaurantPodTypeClosed(podId, podStore, "EatIn") || !StoreHelper.isPODExists(podStore!!, podId) && !checkInEngine.isStorePODClosed(podId, podStore) && !isFailPodSwitchPodNumberList(tableServicePODID)) {
                getAvailablePODWithParams(tableServicePODID, true, serviceTableTitle, serviceTableDescription, R.drawable.ic_new_pod_table_service)
            } else getAvailablePODWithClosedStatus(podId, serviceTableTitle, podClosedErrorNoTime, tableServicePODID)
        } else {
            // Same split as above, keyed on whether sale-type hours exist: with hours, their
            // "EatIn" status decides; without them, the engine status and the failed-switch list
            // decide.
            if (!isSaleTypeDataNotAvailable(podId, podStore) && !StoreStatusHelper.isRestaurantPodTypeClosed(podId, podStore, "EatIn") || isSaleTypeDataNotAvailable(podId, podStore) && !checkInEngine.isStorePODClosed(podId, podStore) && !isFailPodSwitchPodNumberList(tableServicePODID)) {
                return getAvailablePODWithParams(tableServicePODID, true, serviceTableTitle, serviceTableDescription, R.drawable.ic_new_pod_table_service)
            }
        }
        return getAvailablePODWithClosedStatus(podId, serviceTableTitle, podClosedErrorNoTime, tableServicePODID)
    }

    /**
     * Looks up status by podId but labels the closed entry with the table-service number; an hours
     * range needs both times, and otherwise the passed no-time text is used.
     */
    private fun getAvailablePODWithClosedStatus(podId: Int, serviceTableTitle: String?, podClosedErrorNoTime: String?, tableServicePODID: Int): AvailablePOD {
        val podDescription: String?
        val checkInStatus: StoreStatusInfo? = checkInEngine.getStoreStatusObject(podId)
        if (checkInStatus != null && (AppCoreUtils.isNotEmpty(checkInStatus.currentDayStartTime) && AppCoreUtils.isNotEmpty(checkInStatus.currentDayEndTime))) {
            closedStatusText = String.format(McDUtils.getString(R.string.roa_pod_closed_status_android), serviceTableTitle, DateUtil.formatTo12Hour(checkInStatus.currentDayStartTime) + "-" + DateUtil.formatTo12Hour(checkInStatus.currentDayEndTime))
            podDescription = closedStatusText
        } else {
            podDescription = podClosedErrorNoTime
        }
        return getAvailablePODWithParams(tableServicePODID, false, serviceTableTitle, podDescription, R.drawable.ic_new_table_service_closed)
    }

    private fun getAvailablePODWithParams(podId: Int, isOpen: Boolean, title: String?, description: String?, iconId: Int):
            AvailablePOD {
        return AvailablePOD(podId, isOpen, title, description, iconId)
    }

    private fun setDriveThruAvailablePOD(restaurantService: RestaurantService): AvailablePOD {
        val checkInStatus: StoreStatusInfo?
        val podPosition: AvailablePOD
        // A POD in the failed-switch list is shown closed even while the store reports it open, so
        // a POD that just failed cannot be chosen again.
        if (!isStorePODClosed(restaurantService.podType) && !isFailPodSwitchPodNumberList(restaurantService.podType)) {
            podPosition = AvailablePOD(restaurantService.podType, true, driveThruTitle, driveThruSubText, driveThruAsset())
        } else {
            checkInStatus = checkInEngine.getStoreStatusObject(restaurantService.podType)
            if (checkInStatus != null && (AppCoreUtils.isNotEmpty(checkInStatus.currentDayStartTime) && AppCoreUtils.isNotEmpty(checkInStatus.currentDayEndTime))) {
                closedStatusText = String.format(McDUtils.getString(R.string.roa_pod_closed_status_android), driveThruTitle, DateUtil.formatTo12Hour(checkInStatus.currentDayStartTime) + "-" + DateUtil.formatTo12Hour(checkInStatus.currentDayEndTime))
                podPosition = AvailablePOD(restaurantService.podType, false, driveThruTitle, closedStatusText, driveThruClosedAsset())
            } else {
                podPosition = AvailablePOD(restaurantService.podType, false, driveThruTitle, currentlyClosedText, driveThruClosedAsset())
            }
        }
        checkAndUpdatePODAvailability(podPosition)
        return podPosition
    }

    private fun setCurbsideAvailablePOD(restaurantService: RestaurantService): AvailablePOD {
        val checkInStatus: StoreStatusInfo?
        val podPosition: AvailablePOD
        // Same open/closed rules as drive thru, but the payment-security check is not applied to
        // curbside entries.
        if (!isStorePODClosed(restaurantService.podType) && !isFailPodSwitchPodNumberList(restaurantService.podType)) {
            podPosition = AvailablePOD(restaurantService.podType, true, curbsideTitle, curbsideSubText, R.drawable.ic_new_pod_curbside)
        } else {
            checkInStatus = checkInEngine.getStoreStatusObject(restaurantService.podType)
            if (checkInStatus != null && (AppCoreUtils.isNotEmpty(checkInStatus.currentDayStartTime) && AppCoreUtils.isNotEmpty(checkInStatus.currentDayEndTime))) {
                closedStatusText = String.format(McDUtils.getString(R.string.roa_pod_closed_status_android), curbsideTitle, DateUtil.formatTo12Hour(checkInStatus.currentDayStartTime) + "-" + DateUtil.formatTo12Hour(checkInStatus.currentDayEndTime))
                podPosition = AvailablePOD(restaurantService.podType, false, curbsideTitle, closedStatusText, R.drawable.ic_new_curbside_closed)
            } else {
                podPosition = AvailablePOD(restaurantService.podType, false, curbsideTitle, currentlyClosedText, R.drawable.ic_new_curbside_closed)
            }
        }
        return podPosition
    }

    private fun setInsideAvailablePOD(restaurantService: RestaurantService): AvailablePOD {
        val checkInStatus: StoreStatusInfo?
        val podPosition: AvailablePOD
        // In the closed branch, an engine status of OPEN with no close/open time builds the entry
        // from today's POD opening hours. Missing start and end times give the generic text, and
        // anything else shows the range.
        if (isInsideClosed(restaurantService.podType) || isFailPodSwitchPodNumberList(restaurantService.podType)) {
            checkInStatus = checkInEngine.getStoreStatusObject(restaurantService.podType)
            podPosition = if (checkInStatus != null) {
                if (checkInStatus.status != null && checkInStatus.status == StoreStatusInfo.StoreCurrentStatus.OPEN && checkInStatus.closeOpenTime == null) {
                    getAvailablePOD(restaurantService)
                } else if (checkInStatus.currentDayStartTime == null && checkInStatus.currentDayEndTime == null) {
                    AvailablePOD(restaurantService.podType, false, insideTitle, currentlyClosedText, counterClosedAsset())
                } else {
                    closedStatusText = String.format(McDUtils.getString(R.string.roa_pod_closed_status_android), insideTitle, DateUtil.formatTo12Hour(checkInStatus.currentDayStartTime) + "-" + DateUtil.formatTo12Hour(checkInStatus.currentDayEndTime))
                    AvailablePOD(restaurantService.podType, false, insideTitle, closedStatusText, counterClosedAsset())
                }
            } else {
                AvailablePOD(restaurantService.podType, false, insideTitle, currentlyClosedText, counterClosedAsset())
            }
        } else {
            podPosition = AvailablePOD(restaurantService.podType, true, insideTitle, insideSubText, counterAsset())
        }

        return podPosition
    }

    private fun getAvailablePOD(restaurantService: RestaurantService): AvailablePOD {
        // The weekday comes from the device calendar, not the store-local time used by
        // isSaleTypeDataNotAvailable. Only the first opening-hours entry is shown.
        val podOpeningHours = DataSourceHelper.getStoreHelper().getPodOpeningHours(restaurantService.podType, StoreHelperExtended.getDayOfWeek(Calendar.getInstance()), restaurant)
        val podPosition: AvailablePOD
        if (podOpeningHours != null && podOpeningHours.size != 0) {
            // The result is always a closed entry: it shows the closed prefix with the hours, or
            // the generic text when the formatted hours are empty.
            val formattedHoursString = AppCoreUtils.getFormattedHoursString(podOpeningHours[0])
            podPosition = AvailablePOD(restaurantService.podType, false, insideTitle,
                if (AppCoreUtils.isEmpty(formattedHoursString)) currentlyClosedText else podClosedText + " " + formattedHoursString,
                R.drawable.in_store_unavailable)
        } else {
            podPosition = AvailablePOD(restaurantService.podType, false, insideTitle, currentlyClosedText, R.drawable.in_store_unavailable)
        }
        return podPosition
    }

    /**
     * Loads the PODs of the current pick-up restaurant.
     */
    fun getCurrentPODStore() {
        // A missing pick-up restaurant is reported through showOnError with code -1, which also
        // records the error.
        val currentRestaurant = DataSourceHelper.getStoreHelper().currentPickUpRestaurant
        if (currentRestaurant != null) {
            setCurrentPODStore(currentRestaurant)
            AnalyticsHelper.getInstance().setRestaurantId(currentRestaurant.id.toString())
        } else {
            showOnError(McDException(-1, R.string.restaurant_mismatch))
        }
    }

    /**
     * Completes asynchronously when location is on, because the geofence check calls back. With
     * location off, the user is treated as inside the geofence. A null store shows the generic
     * warning and builds no list.
     */
    fun setCurrentPODStore(podStore: Restaurant?) {
        if (podStore != null) {
            if (LocationUtil.isLocationEnabled()) {
                StartFoodGeoFenceUtil.verifyStartFoodGeoFence(podStore) { isInsideStartFood, _, _ -> setPODData(orderPODList(setAvailablePODs(podStore, isInsideStartFood))) }
            } else {
                setPODData(orderPODList(setAvailablePODs(podStore, true)))
            }
        } else {
            val activity = activity
            (activity as McDBaseActivity).showErrorNotification(R.string.error_foe_generic_message,
                    false, false, AlertType.WARNING)
        }
    }

    /**
     * An empty list does nothing: no LiveData post, no adapter, no header. Otherwise the
     * unavailable header is computed first, because it may clear the cached choice that the later
     * steps read.
     */
    private fun setPODData(podOrderAvailable: List<AvailablePOD>) {
        if (podOrderAvailable.isNotEmpty()) {
            unavailableHeaderMessage = getUnavailablePODHeaderMsg(podOrderAvailable)
            trackAvailablePods(podOrderAvailable)
            availablePODsLiveData.postValue(podOrderAvailable)
            // In constructor change mode only LiveData is published and no adapter is set; the
            // other two branches build the adapter instead.
            if (isFromChangePods) {
                getFulfillmentHeaderMsg(podOrderAvailable)
                getClosedPodHeaderMessage(restaurant, podOrderAvailable)
                fulfillmentTitleLiveData.postValue(unavailableHeaderMessage)
            } else if (getIsFromChangePODs().value == true) {
                setPostCheckoutPod()
                // setPostCheckoutPod must run first because podListForChangePostCheckoutPods reads
                // its value. The filters run in order: split with header, source-POD rules, then
                // OAL removal and header cleanup.
                setRecyclerViewForFulFillmentSelection(getPODSelectionAdapter(filterOalPodForFulfilmentChange(podListForChangePostCheckoutPods(getFinalOrderedPodList(podOrderAvailable)))))
            } else {
                setRecyclerViewForFulFillmentSelection(getPODSelectionAdapter(getFinalOrderedPodList(podOrderAvailable)))
            }
        }
    }

    private fun getPODSelectionAdapter(podOrderAvailable: ArrayList<AvailablePOD>): FulfillmentSelectionRVAdapter {
        val adapter = FulfillmentSelectionRVAdapter(BR.availablePOD, BR.adapter, podOrderAvailable)
        // A choice cached from an earlier visit shows the continue button at once, without the tap
        // delay.
        if (DataSourceHelper.getLocalCacheManagerDataSource().getInt("previous_selected_pod", -1) != -1) {
            showContinueButton(false)
        }
        adapter.setItemClickListener { item -> onPodItemSelected(item) }
        return adapter
    }

    private fun setRecyclerViewForFulFillmentSelection(adapter: FulfillmentSelectionRVAdapter) {
        // Assigning a new adapter through the binding config replaces the list shown.
        val layoutManager = LinearLayoutManager(activity)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        podListConfig.setLayoutManager(layoutManager)
        podListConfig.setItemAnimator(DefaultItemAnimator())
        podListConfig.setAdapter(adapter)
    }

    fun trackAvailablePods(availablePODS: List<AvailablePOD>) {
        // Reports open, enabled rows as available and all others as unavailable, then sends the
        // batch once.
        for (i in availablePODS.indices) {
            if (availablePODS[i].isOpen && !availablePODS[i].isPodDisabled) {
                AnalyticsHelper.getInstance().trackAvailablePod(availablePODS[i].title)
            } else {
                AnalyticsHelper.getInstance().trackUnavailablePod(availablePODS[i].title)
            }
        }
        AnalyticsHelper.getInstance().sendAvailablePods()
    }

    // Fetches the catalog of the selected store
    private fun fetchCatalogForPODStore() {
        val restaurantMenuDataSource = RestaurantMenuDataSourceImpl()
        // Requires restaurant to be set, which handleStoreInfoResponse ensures. The result is
        // discarded and errors are only recorded, so a failed catalog fetch does not stop the POD
        // screen.
        restaurantMenuDataSource.getRestaurantCatalog(restaurant!!.id, true, null, AppCoreUtils.getOfferBucketList(restaurant))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : McDObserver<Any>() {
                    override fun onComplete() {
                        //safe to ignore.
                    }

                    override fun onError(throwable: Throwable) {
                        PerfAnalyticsInteractor.getInstance().recordException(throwable, null)
                    }

                    override fun onNext(response: Any) {
                        //safe to ignore.
                    }
                })
    }

    fun getRestaurantInformation(restaurantInfo: Restaurant) {
        // Stores the restaurant before handleStoreInfoResponse, which dereferences it;
        // setUpPODsFromStore then recomputes every availability flag.
        restaurant = restaurantInfo
        isFrontCounterAvailable = true
        handleStoreInfoResponse()
    }

    private fun isStorePODClosed(podId: Int): Boolean {
        // Returns false when the status check is disabled or no restaurant is loaded, so in those
        // cases every POD counts as open.
        return (DataSourceHelper.getRestaurantModuleInteractor().isStoreStatusCheckEnabled()
                && restaurant != null && DataSourceHelper.getStoreHelper().isRestaurantClosed(podId, restaurant))
    }

    private fun isInsideClosed(podId: Int): Boolean {
        val inSideClosed: Boolean
        // With sale-type hours enabled, inside counts as closed only when both the "EatIn" and
        // "TakeOut" hours are closed. Under POD opening hours the fixed EAT_IN and TAKE_OUT types
        // are checked; otherwise podId is. Without sale-type hours, the store status check is
        // used.
        inSideClosed = if (StoreHelper.isPodOpeningHoursEnabled()) {
            if (StoreHelper.isSaleTypeOpeningHoursEnabled()) {
                StoreStatusHelper.isRestaurantPodTypeClosed(AppCoreConstants.SaleTypes.EAT_IN.value, restaurant, "EatIn") && StoreStatusHelper.isRestaurantPodTypeClosed(AppCoreConstants.SaleTypes.TAKE_OUT.value, restaurant, "TakeOut")
            } else {
                isStorePODClosed(podId)
            }
        } else {
            if (StoreHelper.isSaleTypeOpeningHoursEnabled() && StoreHelper.isSaleTypeOpeningHoursEnabled()) {
                StoreStatusHelper.isRestaurantPodTypeClosed(podId, restaurant, "EatIn") && StoreStatusHelper.isRestaurantPodTypeClosed(podId, restaurant, "TakeOut")
            } else {
                isStorePODClosed(podId)
            }
        }
        return inSideClosed
    }

    private fun driveThruAsset(): Int {
        // Chooses the regional asset set for drive-thru icons; the counter methods below use the
        // same switch.
        return if (AppCoreUtilsExtended.useCAROAAssets()) {
            R.drawable.ic_new_pod_drive_thru_ca
        } else {
            R.drawable.ic_new_pod_drive_thru
        }
    }

    private fun driveThruClosedAsset(): Int {
        return if (AppCoreUtilsExtended.useCAROAAssets()) {
            R.drawable.ic_new_drive_thru_closed_ca
        } else {
            R.drawable.ic_new_drive_thru_closed
        }
    }

    private fun counterAsset(): Int {
        return if (AppCoreUtilsExtended.useCAROAAssets()) {
            R.drawable.ic_new_pod_counter_ca
        } else {
            R.drawable.ic_new_pod_counter
        }
    }

    private fun counterClosedAsset(): Int {
        return if (AppCoreUtilsExtended.useCAROAAssets()) {
            R.drawable.ic_new_counter_closed_ca
        } else {
            R.drawable.ic_new_counter_closed
        }
    }



    /**
     * Observers of the built list in constructor change mode.
     */
    fun getAvailablePOD(): MutableLiveData<List<AvailablePOD>> {
        return availablePODsLiveData
    }

    fun setClosedPODMessage(): MutableLiveData<String> {
        return closedPodMessageLiveData
    }

    /**
     * Returns the "ready at / choose another" text from getFulfillmentHeaderMsg, while
     * setUnavailablePODMessage returns the unavailable-POD header; the names and fields are
     * crossed.
     */
    fun getFulfillmentTitle(): MutableLiveData<String> {
        return unavailableMessageLiveData
    }

    fun setUnavailablePODMessageToTextView(): String? {
        return unavailableHeaderMessage
    }

    fun isUnavailableTitleVisible(): Boolean {
        return AppCoreUtils.isNotEmpty(unavailableHeaderMessage)
    }

    private fun fetchStoreDayPart(newStoreID: Long) {
        // Without a network connection the user gets the connectivity error and no list is built.
        if (AppCoreUtils.isNetworkAvailable()) {
            restaurantInfoObserver(newStoreID)
        } else {
            val activity = activity
            (activity as McDBaseActivity).showErrorNotification(R.string.error_no_network_connectivity, false, true, AlertType.ERROR)
        }
    }

    fun restaurantInfoObserver(id: Long) {
        // The restaurant loads on the IO scheduler and its observer runs on the main thread, so
        // the POD build that follows runs on the main thread.
        DataSourceHelper.getRestaurantDataSourceInteractor().getRestaurant(id).subscribeOn(Schedulers.io()).
            observeOn(AndroidSchedulers.mainThread()).subscribe(restaurantInfoObserverWithId(id))
    }

    private fun restaurantInfoObserverWithId(restaurantId: Long): McDObserver<Restaurant> {
        return object : McDObserver<Restaurant>() {

            override fun onComplete() {
                // Do nothing
            }

            override fun onError(throwable: Throwable) {
                // The throwable is passed on as McDException for display and recording.
                showOnError(throwable as McDException)
            }

            override fun onNext(restaurant: Restaurant) {
                getRestaurantInformation(restaurant)
            }
        }
    }
    fun handleStoreInfoResponse() {
        val intent = activity.intent
        // The intent extras default to -1 and null, so the address is only overridden when the
        // loaded store matches the intent and a name was passed.
        val podStoreId = intent.getLongExtra("POD_STORE_ID", -1L)
        val podStoreName = intent.getStringExtra("POD_STORE_NAME")
        if (restaurant!!.id == podStoreId && !AppCoreUtils.isEmpty(podStoreName)) {
            restaurant!!.address.setAddressLine1(podStoreName)
        }
        // Builds the POD list before the current restaurant is replaced, so the previous current
        // restaurant is still in place for the drive-thru/OAL checks during this build.
        setUpPODsFromStore(restaurant)
        // Compares the intent store id with the previous current restaurant before the next line
        // overwrites it, which marks a pending order as modified when the store changes.
        if (DataSourceHelper.getOrderModuleInteractor().getCurrentRestaurant() != null && podStoreId != DataSourceHelper.getOrderModuleInteractor().getCurrentRestaurant().id) {
            DataSourceHelper.getOrderModuleInteractor().setIsPendingOrderModified(true)
        }
        DataSourceHelper.getOrderModuleInteractor().setCurrentRestaurant(restaurant)
        fetchCatalogForPODStore()
        val activity = activity
        if (activity is OrderPODLoadListener) {
            activity.onPodLoaded()
        }
        // Stops any spinner started by the caller and then lets the order helper show the
        // loyalty-point dialog.
        AppDialogUtilsExtended.stopActivityIndicator()
        OrderHelper.showLoyaltyPointErrorDialog(activity)
    }

    private fun setUpPODsFromStore(storeInformation: Restaurant?) {
        // Clears every flag first, so a second build for another store starts from nothing; a null
        // store leaves all flags false and only the fallback in setPODList runs.
        isColdKioskAvailable = false
        isFrontCounterAvailable = false
        isDriveThruAvailable = false
        isTableServiceAvailable = false
        isMcExpressAvailable = false
        if (storeInformation != null) {
            val restaurantServices = StoreHelper.getWeekOpeningHourServices(storeInformation)
            iteratePODS(restaurantServices!!)
        }
        setPODList()

    }

    /**
     * @param ex the error to show to the user.
     */
    fun showOnError(ex: McDException) {
        // Stops the spinner before showing the message, so an error never leaves the screen
        // blocked, then records the error.
        AppDialogUtilsExtended.stopActivityIndicator()
        val activity = activity
        (activity as McDBaseActivity).showErrorNotification(ex.message, false, false, AlertType.ERROR)
        PerfAnalyticsInteractor.getInstance().recordError(ex, ex.message)
    }

    private fun prepareAndSetCheckInData(order: Order) {
        // Builds the check-in model for the new POD from previousSelectedPod and the current time
        // in milliseconds. The display order number requires a production response on the returned
        // cart, and the model is stored under "CHECK_IN_MODEL".
        val checkIn = CheckInDataModel(ROAReleaseOrderHelper.prepareCheckInData(previousSelectedPod),
            null, AppCoreUtils.getPointOfDistributionName(previousSelectedPod),
            "" + Calendar.getInstance().timeInMillis, false,
            AppCoreUtils.getFulfillmentChannel(previousSelectedPod))
        checkIn.setOrderNumber(order.baseCart.productionResponse!!.displayOrderNumber)
        checkIn.setIsROAOrder(true)
        checkIn.setRoaOrderpodNumber(previousSelectedPod)
        DataSourceHelper.getLocalCacheManagerDataSource().putObject("CHECK_IN_MODEL", checkIn)
    }


    /**
     * Handles the release call exactly as FulfillmentOrderSubscriber handles the update call.
     */
    private class ReleaseOrderSubscriber(private val mvm: FulfillmentSelectionVM) : McDObserver<Order>() {
        override fun onComplete() {
            //safe to ignore.
        }

        override fun onError(throwable: Throwable) {
            AppDialogUtilsExtended.stopActivityIndicator()
            mvm.handleFulfillmentChangeError(throwable as McDException)
        }

        override fun onNext(order: Order) {
            AppDialogUtilsExtended.stopActivityIndicator()
            mvm.prepareAndSetCheckInData(order)
            mvm.navigateToOrderConfirmationScreen(AppCoreUtils.getDTtoOtherPodChangedStatus())
        }

    }

    private fun handleFulfillmentChangeError(ex: McDException) {
        // For error codes 40733 or 40251 after a drive-thru move, the attempted POD stays cached.
        // The same codes otherwise set the fulfillment and spot error flags and restore the source
        // POD. Any other error sets the generic change flag and also restores the source POD,
        // which must be non-null there.
        if (AppCoreUtils.getDTtoOtherPodChangedStatus() && (ex.errorCode == 40733 || ex.errorCode == 40251)) {
            DataSourceHelper.getLocalCacheManagerDataSource().putInt("previous_selected_pod", previousSelectedPod)
        } else if (postCheckoutPodLiveData.value != null && (ex.errorCode==40733||ex.errorCode==40251)) {
            DataSourceHelper.getLocalCacheManagerDataSource().putBoolean("ROA_STORE_POD_CLOSE_ERROR_FOR_FULFILLMENT_AND_SPOT", true)
            DataSourceHelper.getLocalCacheManagerDataSource().putString("fulfillment_or_spot_failed_pod", AppCoreUtils.getPointOfDistributionName(previousSelectedPod))
            DataSourceHelper.getLocalCacheManagerDataSource().putBoolean("ROA_SPOT_ERROR",true)
            DataSourceHelper.getLocalCacheManagerDataSource().putBoolean("ROA_FULFILLMENT_ERROR",true)
            DataSourceHelper.getLocalCacheManagerDataSource().putInt("previous_selected_pod", postCheckoutPodLiveData.value!!)

        } else {
            DataSourceHelper.getLocalCacheManagerDataSource().putBoolean("ROA_CHANGE_FULFILLMENT_ERROR", true)
            DataSourceHelper.getLocalCacheManagerDataSource().putInt("previous_selected_pod", postCheckoutPodLiveData.value!!)

        }
        DataSourceHelper.getOrderModuleInteractor().handleROAFulfillmentChangeErrorResponse(activity, ex)
        // The attempted POD is added to the failed-switch list on every error, without removing
        // duplicates. Inside, drive-thru, curbside and table-service builders then show it as
        // closed, until a no-change continue clears the list.
        val podValueList = AppCoreUtils.getFailedPodSWitchPodNumberList()
        podValueList.add(previousSelectedPod)
        AppCoreUtils.setFailedPodSwitchPodNumberList(podValueList)
    }

    fun isFailPodSwitchPodNumberList(mPodId: Int) : Boolean {
        val failedPodValueList = AppCoreUtils.getFailedPodSWitchPodNumberList()
        // Returns true only when the POD number appears in the stored failed-switch list.
        return (failedPodValueList.isNotEmpty()) && failedPodValueList.contains(mPodId)
    }

    fun setUnavailablePODMessage(): MutableLiveData<String> {
        return fulfillmentTitleLiveData
    }

    fun navigateToOrderConfirmationScreen(isFromDtErrorScenario: Boolean) {
        // True clears the drive-thru change status and opens the confirmation screen; false
        // returns RESULT_OK to the caller. Both paths finish this activity.
        if (isFromDtErrorScenario) {
            AppCoreUtils.removeDTtoOtherPodChangedStatus()
            val intent = Intent(activity, OrderConfirmationActivity::class.java)
            intent.putExtra("IS_ROA_ON_PREMISE", true)
            intent.putExtra("IS_FROM_ROA_ERROR_SCREEN", false)
            activity.startActivity(intent)
        }
        else {
            activity.setResult(Activity.RESULT_OK)
        }
        activity.finish()
    }

}
