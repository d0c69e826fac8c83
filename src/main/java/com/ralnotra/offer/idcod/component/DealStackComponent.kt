package com.ralnotra.offer.idcod.component

import android.location.Location
import android.util.ArrayMap
import android.util.LongSparseArray
import com.google.android.gms.maps.model.LatLng
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.offer.network.model.OfferRedemption
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.ListUtils
import com.ralnotra.mcdcoreapp.common.util.LocationUtil
import com.ralnotra.mcdcoreapp.location.McdLocationManager
import com.ralnotra.mcdcoreapp.location.providers.LocationProvider
import com.ralnotra.mcdcoreapp.performanalytics.BreadcrumbUtils
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.ralnotra.offer.helper.DealStackOperation
import com.ralnotra.offer.helper.IDAtCoDOperations
import com.ralnotra.offer.helper.IdAtCodBucketValidations
import com.ralnotra.offer.helper.IdAtCodOfferDetailsMapping
import com.ralnotra.offer.model.McdDealStack
import com.ralnotra.offer.model.McdDealStackItem
import com.ralnotra.offer.util.DealItemContentType
import com.ralnotra.offer.util.DealStackContentType
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.Date
import java.util.Timer

class DealStackComponent {

    private var timer: Timer? = null
    var viewModel: IDAtCODComponentViewModel? = null
    var location: Location? = null
    var disposables: CompositeDisposable? = null
    var operations: IDAtCoDOperations? = null
    var operation: DealStackOperation? = null
    private var useCase: String? = null

    /**
     * Used as both the initial delay and the period of the refresh timer; refreshTimerTask
     * replaces it.
     */
    private var pollIntervalMillis: Long = IDAtCoDUtil.getRefreshIntervalMillis()
    /**
     * Null means no store is known; getPreviousStoreId reports that as 0 and callers treat ids
     * above 0 as a known store.
     */
    private var previousStoreId: Long? = null

    private var locationListener: LocationProvider.LocationUpdateListener? = null
    private var isLpEnabledForStore: Boolean = false

    // 0 = monitoring not started from a fetched deal stack, 1 = deal stack already fetched
    @IDAtCODMonitoringMode
    private var monitoringMode: Int = 0

    private val isLpSupported = AppCoreUtils.isLpSupport()
    private var isMultipleOffersEnabled = AppCoreUtils.isServerConfigEnableMultipleOffers()

    companion object {
        private val TAG = DealStackComponent::class.java.simpleName

        @Volatile
        private var instance: DealStackComponent? = null

        // @Synchronized makes check-and-create atomic, so concurrent callers share one instance
        // until clean() drops it.
        @JvmStatic
        @Synchronized
        fun getInstance(): DealStackComponent {
            if (instance == null) {
                instance = DealStackComponent()
            }
            return instance!!
        }

        // Only the static reference is cleared; a caller still holding the old object keeps using
        // its state.
        private fun setMInstanceNull() {
            instance = null
        }
    }

    init {
        FileLogger.getInstance().log("initIDCODComponent() ")
        clearCompositeDisposable()
        disposables = CompositeDisposable()
        // The listener exists before any monitoring starts, so addLocationObservers never
        // registers a null listener.
        initDealStackComponent()
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class IDAtCODMonitoringMode

    //
    //    1. DEAL STACK FETCH FROM BE  --
    //

    /**
     * Stores the view model, decides the deal stack operation and either maps the already fetched
     * deal stack or starts looking for the nearest store.
     *
     * @param viewModel
     * IDAtCoDComponentViewModel() As input
     * **/
    fun fetchDealStack(viewModel: IDAtCODComponentViewModel) {
        this.viewModel = viewModel
        operations = IDAtCoDOperations(viewModel)
        initDealStackOperation()

        // With no value from u(), the store is forgotten so the nearest-store lookup sees any
        // store as new and makes the API call.
        if (viewModel.dealStack.value == null) {
            monitoringMode = 0
            setPreviousStoreId(null)
            checkLocationAndFetchNearestStore()

        } else {
            // Mode 1 makes a later startIDAtCODMonitor skip the nearest-store lookup and go
            // straight to timer and location monitoring.
            monitoringMode = 1

            // These are assigned synchronously, before the asynchronous mapping is subscribed.
            viewModel.linkedPaymentEnabledForStoreData.value = viewModel.linkedPaymentEnabledForStoreData.value
            viewModel.selectedRestaurant.value = viewModel.selectedRestaurant.value
            viewModel.voiceCodeEnabledData.value = viewModel.voiceCodeEnabledData.value

            mappingDealStack()
        }
    }

    /**
     * Getter For Previous Store Id
     *
     * @return store id, or 0 when none is stored
     * **/
    private fun getPreviousStoreId(): Long {
        return previousStoreId ?: 0L
    }

    /**
     * Setter for Previous Store Id
     *
     * @param previousStoreId set this Long value as Previous Store Id
     * **/
    internal fun setPreviousStoreId(previousStoreId: Long?) {
        this.previousStoreId = previousStoreId
    }

    //
    //    1. LOCATION AND POLL TIME SECTION --
    //

    /**
     * Starts the monitor for a deal stack that has already been fetched
     *
     * @param viewModel
     * IDAtCoDComponentViewModel() Deal Stack Operation Input
     * **/
    fun startIDAtCODLazyMonitor(viewModel: IDAtCODComponentViewModel) {
        monitoringMode = 1
        startIDAtCODMonitor(viewModel)
    }

    /**
     * Start IDAtCODMonitor to look for Voice Code Timer Changes
     *
     * @param viewModel
     * IDAtCoDComponentViewModel() Deal Stack Operation Input
     * **/
    fun startIDAtCODMonitor(viewModel: IDAtCODComponentViewModel?) {
        if (viewModel == null) {
            return
        }
        // From here on this instance takes the single-offer paths: handleAPICall fetches ID@COD
        // directly and forceFetchIDCOD uses FETCH_DEAL_STACK. The flag is re-read from config only
        // at construction.
        isMultipleOffersEnabled = false
        this.viewModel = viewModel

        if (LocationUtil.isLocationEnabled()) {
            if (viewModel.isRedeemToEarnMode) {
                setBreadCrumbUseType(IDAtCODComponentViewModel.UseCase.REDEEM_TO_EARN_MODE)
                viewModel.isRedeemToEarnMode = false
            } else {
                setBreadCrumbUseType(IDAtCODComponentViewModel.UseCase.SCREEN_LAUNCH)
            }

            // Mode 0 must first find a store; mode 1 already has one, so only the timer and
            // location updates start.
            if (monitoringMode != 1) {
                FileLogger.getInstance().log("Start IDAtCOD Monitor ")
                fetchNearestStore()
            } else {
                startLocationAndTimerMonitoring()
            }
        } else {
            viewModel.locationDisabledData.postValue(true)
        }
    }

    /**
     * Method starts the refresh timer and adds the location listener
     * **/
    internal fun startLocationAndTimerMonitoring() {
        startTimerTask()
        addLocationObservers()
    }

    /**
     * Method to add location listener
     * **/
    private fun addLocationObservers() {
        McdLocationManager.instance
            .requestUpdates(locationListener, 1, 0L)
    }

    /**
     * Method to stop the refresh of the IDAtCOD and clean up the component
     * **/
    fun stopIDAtCODMonitor() {
        FileLogger.getInstance().log("Stop IDAtCOD Monitor")
        clean()
    }

    /**
     * Method will remove the Location Update Observers
     * **/
    private fun removeLocationObservers() {
        McdLocationManager.instance.stopUpdates()
    }

    /**
     * Location Update Listener Callback. Stores the first location and refreshes the ID@COD when the location changes
     * **/
    private fun onLocationUpdated(newLocation: Location?) {
        // The first non-null fix is only stored, with no refresh. A later fix refreshes only when
        // its latitude or longitude differs exactly from the stored one. Null updates are ignored.
        val lastLocation = location
        if (lastLocation == null && newLocation != null) {
            location = newLocation
        } else if (lastLocation != null && newLocation != null
            && (lastLocation.longitude != newLocation.longitude || lastLocation.latitude != newLocation.latitude)
        ) {
            location = newLocation
            FileLogger.getInstance().log("New Updated Location " + getLocationLogs())
            fetchNearestStoreIDCOD()
        }
    }

    /**
     * Method Returns a String for Logging the Location
     * **/
    internal fun getLocationLogs(): String {
        location?.let {
            return "Latitude:" + it.latitude + "  Longitude:" + it.longitude
        } ?: run {
            return ""
        }
    }

    /**
     * Method to do the clean up when the activity is exiting
     * Basically to stop the configured location and Timer
     * Stop the View Model
     * **/
    private fun clean() {
        // Timer and listener are stopped before the view model is cleared and nulled. After
        // setMInstanceNull the next getInstance builds a fresh component.
        stopLocationAndTimerMonitoring()
        clearCompositeDisposable()
        setMInstanceNull()

        viewModel?.let {
            it.onCleared()
            viewModel = null
        }

        setPreviousStoreId(null)
    }

    /**
     * Method to remove the location update observers and stop the Refresh Timer of IDAtCOD
     * **/
    private fun stopLocationAndTimerMonitoring() {
        removeLocationObservers()
        stopTimerTask()
    }

    /**
     * Method to Clear Composite Disposable if already exists
     * **/
    private fun clearCompositeDisposable() {
        if (disposables != null && !disposables!!.isDisposed) {
            disposables!!.clear()
            disposables = null
        }
    }

    /**
     * Cancels and releases the refresh timer if it is running
     * **/
    private fun stopTimerTask() {
        if (timer != null) {
            // A cancelled java.util.Timer can never schedule again, so the field is nulled and
            // getTimer builds a new one on the next start.
            timer!!.cancel()
            timer!!.purge()
            timer = null
        }
    }

    /**
     * Returns the current Timer, creating it when none exists
     *
     * @return timer Instance of the Timer Object
     * **/
    private fun getTimer(): Timer {
        if (timer == null) {
            timer = Timer()
        }
        return timer!!
    }

    //
    //    LP seting changes Process Flow --
    //

    /**
     * Checks if the location services are enabled on the device. If enabled,
     * triggers the deal stack operation or ID@COD fetch for the known store, or looks up the nearest store;
     * otherwise, posts true to location error observers in the ViewModel.
     * **/
    internal fun fetchNearestOrIDCOD() {
        // Monitoring is stopped on every path, including the location-disabled one.
        stopLocationAndTimerMonitoring()
        if (LocationUtil.isLocationEnabled()) {
            // A known store skips the lookup: with multiple offers the pending operation runs,
            // otherwise ID@COD is fetched for that store.
            if (getPreviousStoreId() > 0) {
                if (isMultipleOffersEnabled) {
                    handleDealStackOperations(getPreviousStoreId())
                } else {
                    fetchIDCOD(getPreviousStoreId())
                }
            } else {
                setBreadCrumbUseType(IDAtCODComponentViewModel.UseCase.STORE_CHANGE)
                fetchNearestStoreIDCOD()
            }
        } else {
            viewModel?.locationDisabledData?.postValue(true)
        }
    }

    //
    //    Fetch Nearest Store At First Time --
    //

    /**
     * Fetches the current device location when restaurant data is available and subscribes the location observer
     * **/
    private fun fetchNearestStore() {
        // The lookup needs a location fetcher from getRestaurantFactory(). Otherwise, unless a
        // pending clear takes over, R0 is flagged.
        if (DataSourceHelper.getRestaurantFactory().getLocationFetcher() != null) {
            val mcDObserver = DealStackLocationObserver(this@DealStackComponent)

            IDAtCoDUtil.getCurrentLocation()!!
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mcDObserver)

            // Tracked so clean() disposes the subscription; after clean, disposables is null and
            // nothing is tracked.
            disposables?.add(mcDObserver)

        } else if (!handleNoLocationScenarioForClear()) {
            viewModel!!.locationUnavailableData.postValue(true)
        }
    }

    /**
     * Observer receiving the list of nearby restaurants
     * **/
    internal fun nearestRestaurantObserver(): McDObserver<List<Restaurant>> {
        return DealStackRestaurantListObserver(this@DealStackComponent)
    }

    //
    //    Fetch Nearest Store Every Few Seconds --
    //

    /**
     * Uses the restaurant held by the view model as the nearest store; posts the error states when there is none
     * **/
    private fun fetchNearestStoreIDCOD() {
        // A null restaurant and an id of 0 or less are both treated as no store.
        val currentRestaurant = viewModel!!.selectedRestaurant.value as Restaurant?

        if (currentRestaurant != null && currentRestaurant.id > 0) {
            handleFetchNearestStoreResponseExtension(currentRestaurant)

        } else if (!handleNoLocationScenarioForClear()) {
            viewModel!!.exceptionData.postValue(IllegalAccessException())
            viewModel!!.linkedPaymentEnabledForStoreData.postValue(false)
            viewModel!!.voiceCodeEnabledData.postValue(false)
        }
    }

    /**
     * From the Response of the Restaurant details fetch the nearest store to Mcd Device Location.
     * Once the Restaurant ID is obtained,  Make ID@COD API call for the obtained store
     *
     * @param restaurantArrayMap
     * List of Restaurant Details which are stored and return response of Success
     * **/
    internal fun handleFetchNearestStoreResponse(restaurantArrayMap: List<Restaurant>) {
        if (AppCoreUtils.isNotEmpty(restaurantArrayMap)) {
            val restaurantList = LongSparseArray<Restaurant>()
            ListUtils.addAllNonExistingItems(restaurantList, restaurantArrayMap)

            // Requires location to be non-null by the time the restaurant list arrives; the !!
            // throws otherwise.
            val nearbyRestaurant = LocationUtil.getNearbyRestaurant(LatLng(location!!.latitude, location!!.longitude), restaurantList, false)

            //Check if Nearby Store is available and set it as current store
            if (nearbyRestaurant != null && nearbyRestaurant.id > 0) {
                handleFetchNearestStoreResponseExtension(nearbyRestaurant)

            } else if (!handleNoLocationScenarioForClear()) {
                viewModel!!.exceptionData.postValue(IllegalAccessException())
                viewModel!!.linkedPaymentEnabledForStoreData.postValue(false)
                viewModel!!.voiceCodeEnabledData.postValue(false)
            }
        } else if (!handleNoLocationScenarioForClear()) {
            viewModel!!.locationUnavailableData.postValue(true)
        }
    }

    /**
     * When the nearest store differs from the previous one, updates the store flags in the view model,
     * adjusts the deal stack operation for stores without Linked Payment and makes the API call for the store.
     * Otherwise restarts the location and timer monitoring.
     * **/
    private fun handleFetchNearestStoreResponseExtension(restaurant: Restaurant) {
        val currentStoreId = restaurant.id
        FileLogger.getInstance().log("On FetchStore Success, Nearest Store ID: " + currentStoreId + "  ,Store Name: " + restaurant.name)

        //Check if New Restaurant Id is different from previous one to make ID@COD API Call
        if (getPreviousStoreId() != currentStoreId) {

            val voiceCodeEnabled = DataSourceHelper.getRestaurantDataSourceInteractor().h(restaurant)

            val isStoreLinkedPaymentEnabled = DataSourceHelper.getRestaurantDataSourceInteractor().isLinkedPaymentEnabled(restaurant)
            // Linked payment counts for the store only when the app supports it and the store
            // enables it.
            isLpEnabledForStore = isLpSupported && isStoreLinkedPaymentEnabled

            // The previous code is forgotten only when switching away from a known store, not on the first lookup.
            if (getPreviousStoreId() != 0L) {
                viewModel!!.previousRandomCode = null
            }

            viewModel!!.selectedRestaurant.postValue(
                DataSourceHelper.getRestaurantDataSourceInteractor().i(restaurant)
            )

            viewModel!!.linkedPaymentEnabledForStoreData.postValue(isLpEnabledForStore)
            viewModel!!.voiceCodeEnabledData.postValue(voiceCodeEnabled)

            setBreadCrumbUseType(IDAtCODComponentViewModel.UseCase.STORE_CHANGE)

            // For a store without linked payment, a pending fetch or enable is turned into a
            // disable. Clear, delete and add operations are left as they are.
            if ((operation == DealStackOperation.FETCH_DEAL_STACK || operation == DealStackOperation.ENABLE_LINKED_PAYMENT_THROUGH_DEAL_STACK) &&
                isMultipleOffersEnabled && isLpSupported &&
                !isStoreLinkedPaymentEnabled
            ) {
                operation = DealStackOperation.DISABLE_LINKED_PAYMENT_THROUGH_DEAL_STACK
            }

            handleAPICall(currentStoreId)

        } else if (!handleNoLocationScenarioForClear()) {
            // handleNoLocationScenarioForClear is checked first, so a pending clear takes
            // precedence over resuming monitoring.
            stopLocationAndTimerMonitoring()
            startLocationAndTimerMonitoring()
            viewModel!!.monitoringResumedData.postValue(true)
        }
    }

    /**
     * When the pending operation is a deal stack clear, clears the deal stack for the current restaurant
     * (or the previous store when there is none).
     *
     * @return true when the clear was triggered
     * **/
    internal fun handleNoLocationScenarioForClear(): Boolean {
        // Returning true tells callers the clear took over, so they must not post their error or
        // resume monitoring. A current restaurant id of 0 is treated as none. The fallback previous store
        // reads as 0 when none is known.
        if (operation == DealStackOperation.CLEAR_DEAL_STACK) {
            if (DataSourceHelper.getStoreHelper().getCurrentRestaurant() != null
                && DataSourceHelper.getStoreHelper().getCurrentRestaurant().id > 0L
            ) {
                clearDealStackAndMapping(DataSourceHelper.getStoreHelper().getCurrentRestaurant().id)
            } else {
                clearDealStackAndMapping(getPreviousStoreId())
            }
            return true
        }
        return false
    }

    /**
     * Triggered when the user toggles Linked Payment. Sets the deal stack operation accordingly
     * and fetches the deal stack or ID@COD again.
     *
     * @param isToggleEnabled
     * True if Linked Payment is turned ON, false if OFF
     * **/
    fun forceFetchIDCOD(isToggleEnabled: Boolean) {
        if (viewModel == null) {
            return
        }
        FileLogger.getInstance().log("User Toggle Link Payment")
        setBreadCrumbUseType(
            if (isToggleEnabled) IDAtCODComponentViewModel.UseCase.TOGGLE_ON else IDAtCODComponentViewModel.UseCase.TOGGLE_OFF
        )

        if (isMultipleOffersEnabled && isLpSupported) {
            viewModel!!.isUserUpdatedLinkedPayment = true
            operation = if (!isToggleEnabled) {
                DealStackOperation.DISABLE_LINKED_PAYMENT_THROUGH_DEAL_STACK
            } else {
                DealStackOperation.ENABLE_LINKED_PAYMENT_THROUGH_DEAL_STACK
            }

        } else {
            operation = DealStackOperation.FETCH_DEAL_STACK

            if (!isToggleEnabled) {
                viewModel!!.linkedPaymentId = ""
            }
        }

        fetchNearestOrIDCOD()
    }

    // Sets the breadcrumb use case only when none has been set yet
    internal fun setBreadCrumbUseType(useCaseType: IDAtCODComponentViewModel.UseCase?) {
        // The first non-null use case sticks; later calls are no-ops until setUseCase clears it.
        if (useCaseType != null && AppCoreUtils.isEmpty(useCase)) {
            setUseCase(useCaseType.enumValue)
        }
    }

    fun setUseCase(useCase: String?) {
        this.useCase = useCase
    }

    //
    //    ID@COD API Fetch --
    //

    private fun fetchIDCOD(currentStoreId: Long?) {
        // Monitoring is stopped before the null check, so it ends even when the component was
        // already cleaned.
        stopLocationAndTimerMonitoring()
        if (viewModel == null) {
            // Component has already been cleaned
            return
        }

        // The same w1() check picks the breadcrumb label in setAttrsBreadCrumb, keeping both in
        // step.
        val apiCallType = if (viewModel!!.isDealRedemption) "REDEMPTION API" else "IDENTIFICATION API"
        FileLogger.getInstance().log("++++ Fetch Voice Code API: $apiCallType is called ++++")

        // Computed once, so the API call and the breadcrumb report the same payment id.
        val linkedPaymentId = getLinkedPaymentId()

        if (viewModel!!.isDealRedemption) {
            //Redemption Call / Select To Redeem API
            selectToRedeemVoiceCode(
                viewModel!!.propositionId, viewModel!!.offerId,
                currentStoreId, viewModel!!.previousRandomCode,
                linkedPaymentId, viewModel!!.isRefreshDealStack
            )

        } else {
            getVoiceIdentificationCode(
                currentStoreId, viewModel!!.previousRandomCode,
                linkedPaymentId, viewModel!!.isRefreshDealStack
            )
        }

        setAttrsBreadCrumb(linkedPaymentId, currentStoreId)
    }

    /**
     * Calls the ID@COD API to retrieve the Voice Identification Code
     * **/
    private fun getVoiceIdentificationCode(
        locationId: Long?, previousRandomCode: String?,
        pId: String?, isRefreshDealStack: Boolean
    ) {
        // Only an IllegalArgumentException thrown while building the call is caught here; errors
        // after subscribe reach the observer.
        try {
            val identificationObserver = getIDCODredemptionObserver(locationId)
            DataSourceHelper.getDealModuleInteractor()
                .getVoiceIdentificationCode(locationId, previousRandomCode, pId, isRefreshDealStack)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(identificationObserver)
            disposables?.add(identificationObserver)

        } catch (ex: IllegalArgumentException) {
            McDLog.e(TAG, ex.message, ex)
            viewModel!!.exceptionData.postValue(ex)
        }
    }

    /**
     * Calls the ID@COD API to retrieve the Redemption Code
     * **/
    private fun selectToRedeemVoiceCode(
        itemId: Int, offerId: Long?, locationId: Long?,
        previousRandomCode: String?, pId: String?, isRefreshDealStack: Boolean
    ) {
        try {
            val selectToRedeemObserver = getIDCODredemptionObserver(locationId)
            DataSourceHelper.getDealModuleInteractor()
                .selectToRedeemVoiceCode(
                    itemId, offerId, locationId, previousRandomCode,
                    pId, isRefreshDealStack
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(selectToRedeemObserver)
            disposables?.add(selectToRedeemObserver)
        } catch (ex: IllegalArgumentException) {
            McDLog.e(TAG, ex.message, ex)
            viewModel!!.exceptionData.postValue(ex)
        }
    }

    private fun setAttrsBreadCrumb(isPID: String?, storeId: Long?) {
        if (viewModel == null) {
            return
        }
        val apiCallType = if (viewModel!!.isDealRedemption) "offers/redemption" else "offers/identification"

        // A null value counts as false.
        val isStoreSupportsLp = viewModel!!.linkedPaymentEnabledForStoreData.value != null && viewModel!!.linkedPaymentEnabledForStoreData.value as Boolean
        setIDCODCODEBreadCrumbs(apiCallType, useCase, isPID, isStoreSupportsLp, storeId)
    }

    /**
     * Observer for the ID@COD identification and redemption API responses
     * **/
    private fun getIDCODredemptionObserver(currentStoreId: Long?): McDObserver<OfferRedemption> {
        return DealStackRedemptionObserver(this@DealStackComponent, currentStoreId)
    }

    /**
     * Fetches the ID@COD directly when multiple offers are disabled, otherwise runs the deal stack operation
     * **/
    private fun handleAPICall(currentStoreId: Long) {
        if (!isMultipleOffersEnabled) {
            fetchIDCOD(currentStoreId)
        } else {
            handleDealStackOperations(currentStoreId)
        }
    }

    /**
     * Fetches the restaurant details for the given store and hands them, with the deal stack, to the restaurant observer.
     *
     * @param currentStoreId
     * Restaurant ID to fetch the details for
     * @param dealStack
     * Deal stack to evaluate against the restaurant details
     * **/
    internal fun getCurrentRestaurantDetails(currentStoreId: Long, dealStack: McdDealStack) {
        DataSourceHelper.getRestaurantDataSourceInteractor().getRestaurantDetails(currentStoreId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(DealStackRestaurantObserver(this@DealStackComponent, dealStack))
    }

    /**
     * Checks the restaurant's offer configuration against the deal stack. If there is room for another offer,
     * runs the add-offer operation; otherwise removes the location observers and posts the limit state.
     *
     * @param dealStackResponse a McdDealStack object representing the response for revalidating or processing.
     * @param restaurant a Restaurant object containing details about the store.
     * **/
    internal fun handleRestaurantDetailAndPostDealAdd(dealStackResponse: McdDealStack, restaurant: Restaurant) {
        val maxOffers = IdAtCodBucketValidations.getBucketLimitForSelectedContentItem(restaurant.offerConfigurations, viewModel!!)
        val hasInvalidItems = IdAtCodBucketValidations.isDuplicateRewardDeal(dealStackResponse.dealStackItems, viewModel!!)

        // Because of &&, getTotalValidMappings, which removes items through its iterator, runs
        // only when h reported no invalid items. An add needs maxOffers strictly above the count:
        // with maxOffers 3, two valid mappings lead to an add and three post the limit to K0.
        if (!hasInvalidItems && maxOffers > getTotalValidMappings(dealStackResponse)) {
            operation = DealStackOperation.ADD_OFFER_TO_DEAL_STACK
            handleDealStackOperations(restaurant.id)
        } else {
            // Only the location observers are removed; the timer is left as it is.
            removeLocationObservers()
            if (hasInvalidItems) {
                viewModel!!.invalidDealStackItemsData.postValue(true)
            } else {
                viewModel!!.offerLimitReachedData.postValue(maxOffers)
            }
        }
    }

    /**
     * Fetches the deal stack and adds the selected offer to it
     *
     * @param viewModelLegacy
     * IDAtCoDComponentViewModel() Deal Stack Operation Input
     * **/
    fun addToDealStack(viewModelLegacy: IDAtCODComponentViewModel) {
        // The operation is set before the lookup and the store is forgotten, so the lookup always
        // reaches handleAPICall. Without multiple offers that fetches ID@COD instead.
        operation = DealStackOperation.FETCH_DEAL_STACK_AND_ADD_OFFER_TO_IT
        viewModel = viewModelLegacy

        operations = IDAtCoDOperations(viewModelLegacy)
        setPreviousStoreId(null)
        stopLocationAndTimerMonitoring()
        checkLocationAndFetchNearestStore()
    }

    /**
     * Fetches the nearest store when location is enabled, otherwise posts the location error unless a clear was triggered
     * **/
    private fun checkLocationAndFetchNearestStore() {
        if (LocationUtil.isLocationEnabled()) {
            FileLogger.getInstance().log("Start IDAtCOD Monitor ")
            fetchNearestStoreIDCOD()
        } else if (!handleNoLocationScenarioForClear()) {
            viewModel!!.locationDisabledData.postValue(true)
        }
    }

    /**
     * To be invoked before Deal Stack is fetched to determine
     * whether to fetch Deal Stack or Deal Stack with LP as PID
     * **/
    internal fun initDealStackOperation() {
        // hasUserUpdatedLpCard already requires multiple offers and LP support; otherwise a plain
        // fetch is chosen.
        operation = if (hasUserUpdatedLpCard()) {
            if (isLPSettingsOn()) {
                DealStackOperation.ENABLE_LINKED_PAYMENT_THROUGH_DEAL_STACK
            } else {
                DealStackOperation.DISABLE_LINKED_PAYMENT_THROUGH_DEAL_STACK
            }
        } else {
            DealStackOperation.FETCH_DEAL_STACK
        }
    }

    //
    //    App,Nearest,Ticker Fragment Init/Add/Remove Functions --
    //

    private fun initDealStackComponent() {
        locationListener = object : LocationProvider.LocationUpdateListener {
            override fun onLocationChanged(location: Location?) {
                onLocationUpdated(location)
            }
        }
    }

    /**
     * Method to Refresh The Time Task to be fired with respect to the expiry of the Voice Identification Code
     * @param expirationTime represents the Voice Identification Code's expiry time as a String value.
     * **/
    fun refreshTimerTask(expirationTime: String?) {
        // Example: an expiry 30 s ahead gives a 35,000 ms interval. An expiry already past gives a
        // negative difference and keeps the previous interval. The new value only applies the next
        // time startTimerTask schedules; a running schedule keeps its period.
        val now = Date()
        val expiryTimer = AppCoreUtils.getLocalizedDateTime(expirationTime)
        val timerToRefresh = expiryTimer.time - now.time

        if (timerToRefresh >= 0) {
            // refresh 5 seconds after the code expires
            pollIntervalMillis = timerToRefresh + 5000L
        }
    }

    /**
     * Method to start the Timer Task to be fired with respect to the expiry of the Voice Identification Code
     * **/
    internal fun startTimerTask() {
        val timerTask = getTimer()
        // The first run comes after one full interval, then every interval. Calling this again
        // without stopTimerTask adds a second task to the same Timer.
        timerTask.scheduleAtFixedRate(DealStackComponentTimerTask(this@DealStackComponent), pollIntervalMillis, pollIntervalMillis)
    }

    //
    //   BreadCrumb Logs --
    //

    private fun setIDCODCODEBreadCrumbs(apiCallType: String?, useCase: String?, isPID: String?, isStoreSupportsLP: Boolean, storeId: Long?) {

        val attributes: MutableMap<String, Any?> = ArrayMap()
        attributes["APICallType"] = apiCallType
        attributes["useCase"] = useCase
        // isPID records presence; paymentId is added only when an id exists.
        attributes["isPID"] = isPID != null

        if (isPID != null) {
            attributes["paymentId"] = isPID
        }

        attributes["isStoreSupportsLP"] = isStoreSupportsLP
        attributes["storeId"] = storeId

        PerfAnalyticsInteractor.getInstance()
            .logBreadcrumb("IdAtCODScreen", attributes, true)
    }

    //
    //    2. DEAL STACK MAPPING RESPONSE  --
    //

    /**
     * Maps the deal stack held by the view model and passes it to the deal stack observer.
     * **/
    private fun mappingDealStack() {
        // The observer gets 0 when no store is known.
        IdAtCodOfferDetailsMapping.mappingDealStack(viewModel!!.dealStack.value)!!
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(getDealStackMcDObserver(getPreviousStoreId()))
    }

    /**
     * Observer for the deal stack API responses
     *
     * @param currentStoreId
     * Store the deal stack belongs to
     * **/
    private fun getDealStackMcDObserver(currentStoreId: Long?): McDObserver<McdDealStack> {
        return DealStackResponseObserver(this@DealStackComponent, currentStoreId)
    }

    /**
     * Updates the Linked Payment state in the view model after an enable or disable Linked Payment operation
     *
     * @param dealStackResponse
     * Value of the Mapped Deal Stack Response
     * **/
    internal fun handleDealStackResponse(dealStackResponse: McdDealStack) {
        // The updated flag is cleared on every response and set again only in the toggle branch.
        viewModel!!.isLinkedPaymentUpdated = false

        if (operation == DealStackOperation.ENABLE_LINKED_PAYMENT_THROUGH_DEAL_STACK
            || operation == DealStackOperation.DISABLE_LINKED_PAYMENT_THROUGH_DEAL_STACK) {
            // Linked payment counts as enabled when the response carries a non-empty pId.
            val isLinkedPaymentEnabled = AppCoreUtils.isNotEmpty(dealStackResponse.pId)
            if (viewModel!!.isUserUpdatedLinkedPayment) {
                viewModel!!.isUserUpdatedLinkedPayment = false
                viewModel!!.isLinkedPaymentUpdated = true
                // The disabled count is incremented only when linked payment came back disabled.
                if (!isLinkedPaymentEnabled) viewModel!!.linkedPaymentDisabledCount = viewModel!!.linkedPaymentDisabledCount + 1
            }
            viewModel!!.linkedPaymentEnabledData.postValue(isLinkedPaymentEnabled)
            // Clearing the changed flag makes hasUserUpdatedLpCard false, so the next
            // initDealStackOperation picks FETCH_DEAL_STACK.
            resetLPChanged()
        }
    }

    /**
     * This method is effectively used to checks if there are sufficient points available for redeeming rewards.
     *
     * @param dealStackResponse
     * Value of the Mapped Deal Stack Response
     * **/
    internal fun checkIfEnoughPointsAvailableForRewards(dealStackResponse: McdDealStack?) {
        // Greedy in list order: each LOYALTYREWARDS item is covered only if the remaining balance
        // still suffices. For example, a balance of 1000 with items of 600, 500 and 300 covers 600
        // (400 left), marks 500 as not enough, then covers 300 (100 left). That gives 900 for the
        // basket and sets the error flag. Items of other content types are left untouched.
        var pointsRequiredForBasket = 0

        if (dealStackResponse != null && (AppCoreUtils.isNotEmpty(dealStackResponse.dealStackItems)) &&
            (dealStackResponse.dealStackContentType == DealStackContentType.BOTH ||
                    dealStackResponse.dealStackContentType == DealStackContentType.REWARDS)) {

            var totalPointBalance = DataSourceHelper.getDealLoyaltyModuleInteractor().pointsAfterBasketPointsDeduction
            var isNotEnoughPointsError = false

            for (mcDealStackItem in dealStackResponse.dealStackItems) {
                if ((totalPointBalance >= mcDealStackItem.rewardPoint)
                    && mcDealStackItem.dealItemContentType == DealItemContentType.LOYALTYREWARDS) {

                    totalPointBalance -= mcDealStackItem.rewardPoint
                    pointsRequiredForBasket += mcDealStackItem.rewardPoint
                    mcDealStackItem.setHasEnoughPoint(true)

                } else if (mcDealStackItem.dealItemContentType == DealItemContentType.LOYALTYREWARDS) {
                    mcDealStackItem.setHasEnoughPoint(false)
                    isNotEnoughPointsError = true
                }
            }
            dealStackResponse.setIsNotEnoughPointError(isNotEnoughPointsError)
        }
        //save basket points to temp variable
        DataSourceHelper.getLocalCacheManagerDataSource().putInt("DEAL_STACK_POINTS", pointsRequiredForBasket)

        BreadcrumbUtils.reportLoyaltyPoints(true, DataSourceHelper.getDealLoyaltyModuleInteractor().getUserBalancePoints())
        // Posted even when the response is null.
        viewModel!!.dealStack.postValue(dealStackResponse)
    }

    /**
     * To get if LP is ON or OFF in settings
     *
     * @return true if LP is turned on in settings else return false
     * **/
    private fun isLPSettingsOn(): Boolean {
        return !DataSourceHelper.getPaymentModuleInteractor().isPayAutomaticallyDisabled() && (DataSourceHelper.getPaymentModuleInteractor().isPaymentMethodLinked() || viewModel!!.isUserUpdatedLinkedPayment)
    }

    /**
     * Returns the linked payment id when LP is supported, enabled for the store and turned on in settings.
     * This is only used during fetchVoiceCode
     *
     * @return linkedPaymentId, or null
     * **/
    private fun getLinkedPaymentId(): String? {
        // Null otherwise, so both the API call and the breadcrumb report no payment id.
        return if ((isLpSupported && isLpEnabledForStore) && isLPSettingsOn()) viewModel!!.linkedPaymentId else null
    }

    /**
     * This method is effectively used to checks if the user has updated the Linked Payment Card.
     *
     * @return true when enable multiple offers config is turned on and  Linked Card is the changed already,
     * otherwise return false
     **/
    private fun hasUserUpdatedLpCard(): Boolean {
        return isMultipleOffersEnabled && isLpSupported && DataSourceHelper.getPaymentModuleInteractor().n()
    }

    /**
     * Resets the Linked Payment changed flag when it is set.
     * **/
    internal fun resetLPChanged() {
        if (DataSourceHelper.getPaymentModuleInteractor().n()) {
            DataSourceHelper.getPaymentModuleInteractor().t()
        }
    }

    /**
     * This method is effectively used to check and get the selected deal contentType.
     *
     * @return LOYALTYREWARDS for an ACTIVEREWARD selection, otherwise the selected content type
     * **/
    private fun getSelectedItemDealContentType(): DealItemContentType {
        val dealItemContentType = viewModel!!.dealItemContentType
        // An ACTIVEREWARD selection is compared as LOYALTYREWARDS.
        if (dealItemContentType == DealItemContentType.ACTIVEREWARD) {
            return DealItemContentType.LOYALTYREWARDS
        }
        return dealItemContentType
    }

    /**
     * Determines the number of valid mappings in the deal stack. With multiple offers enabled, items of
     * another content type are removed from the deal stack before counting.
     *
     * @param dealStackResponse
     * Value of the Mapped Deal Stack Response
     *
     * @return number of total valid mappings
     * **/
    private fun getTotalValidMappings(dealStackResponse: McdDealStack): Int {
        // Without multiple offers the response's own count is used and the list is not touched.
        if (!isMultipleOffersEnabled) {
           return dealStackResponse.totalValidMappings
        } else {
            val validMappingOptions = dealStackResponse.dealStackItems
            val iterator: MutableIterator<*> = validMappingOptions.iterator()

            while (iterator.hasNext()) {
                val element = iterator.next() as McdDealStackItem

                // Items are kept when they match the selected type or are ACTIVEREWARD. Since
                // getSelectedItemDealContentType maps ACTIVEREWARD to LOYALTYREWARDS, selecting
                // ACTIVEREWARD keeps both LOYALTYREWARDS and ACTIVEREWARD items.
                if ((element.dealItemContentType != getSelectedItemDealContentType()
                            && element.dealItemContentType != DealItemContentType.ACTIVEREWARD)
                ) {
                    iterator.remove()
                }
            }

            return validMappingOptions.size
        }
    }

    /**
     * Stops the monitoring and runs the pending deal stack operation for the store.
     * **/
    private fun handleDealStackOperations(currentStoreId: Long?) {
        stopLocationAndTimerMonitoring()
        // The payment id and LP-card flag are read at call time, so they reflect the store flags
        // from the latest lookup.
        operations!!.dealStackOperations(currentStoreId!!, operation!!, getLinkedPaymentId(), hasUserUpdatedLpCard(),
            getDealStackMcDObserver(currentStoreId))
    }

    /**
     * Clears the deal stack for the previous store, or looks up the nearest store first when there is none.
     * **/
    fun clearDealStack(viewModelLegacy: IDAtCODComponentViewModel?) {
        operation = DealStackOperation.CLEAR_DEAL_STACK
        viewModel = viewModelLegacy

        // With no known store, the lookup runs the clear through handleAPICall, or through
        // handleNoLocationScenarioForClear when it cannot proceed.
        if (getPreviousStoreId() > 0) {
            clearDealStackAndMapping(getPreviousStoreId())
        } else {
            checkLocationAndFetchNearestStore()
        }
    }

    /**
     * Forgets the deal stack the component holds (as fetchDealStack does when there is none), without an API call:
     * the clear's own response reaches the callers' dealStack observers, so clearing again from there would loop.
     * **/
    fun resetDealStack() {
        monitoringMode = 0
        setPreviousStoreId(null)
    }

    private fun clearDealStackAndMapping(previousStoreId: Long) {
        DataSourceHelper.getDealModuleInteractor()
            .clearDealStackAndMapping(previousStoreId.toString(),
                viewModel!!.isRefreshDealStack,
                viewModel!!.isMappingRequired(),
                viewModel!!.dealItemContentType)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(getDealStackMcDObserver(getPreviousStoreId()))
    }

    /**
     * Deletes the selected offer from the deal stack of the previous store, or looks up the nearest store first
     * when there is none.
     *
     * @param viewModelLegacy
     * viewModel that holds the view-related data (such as current ID@COD state and deal stack items).
     * **/
    fun deleteDealStackItem(viewModelLegacy: IDAtCODComponentViewModel?) {
        operation = DealStackOperation.DELETE_OFFER_FROM_DEAL_STACK
        viewModel = viewModelLegacy

        if (getPreviousStoreId() > 0) {
            deleteDealStackAndMapping(getPreviousStoreId())
        } else {
            checkLocationAndFetchNearestStore()
        }
    }

    /**
     * Fetches the ID@COD directly when multiple offers are disabled, otherwise deletes the deal stack mapping for the store.
     *
     * @param previousStoreId
     * The store for which the deal stack mapping needs to be deleted.
     * **/
    private fun deleteDealStackAndMapping(previousStoreId: Long?) {
        // Without multiple offers a delete becomes a fresh ID@COD fetch for the store.
        if (!isMultipleOffersEnabled) {
            fetchIDCOD(previousStoreId)
        } else {
            operations!!.deleteDealStackAndMapping(previousStoreId!!, getDealStackMcDObserver(previousStoreId))
        }
    }
}
