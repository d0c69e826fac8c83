package com.ralnotra.loyalty.dashboard.viewmodel

import android.util.ArrayMap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.offer.network.model.LoyaltyTransactionHistoryDetail
import com.ralnotra.loyalty.dashboard.R
import com.ralnotra.loyalty.dashboard.datasource.LoyaltyRewardDataSource
import com.ralnotra.loyalty.dashboard.model.HistoryListModel
import com.ralnotra.loyalty.dashboard.model.McDGroupedTransactionHistory
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.DateUtil
import com.ralnotra.mcdcoreapp.common.util.ListUtils
import com.ralnotra.mcdcoreapp.common.util.McDMiddlewareError
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class LoyaltyHistoryViewModel(provider: LoyaltyRewardDataSource) : ViewModel() {
    private lateinit var historyList: MutableLiveData<List<HistoryListModel>>
    private lateinit var pointsExpirationError: MutableLiveData<McDException>
    private lateinit var loading: MutableLiveData<Boolean>
    private lateinit var continuePagination: MutableLiveData<Boolean>
    private lateinit var historyListError: MutableLiveData<Boolean>
    private lateinit var emptyHistoryHeader: MutableLiveData<String>
    private lateinit var emptyHistorySubHeader: MutableLiveData<String>
    private lateinit var groupedHistory: MutableLiveData<McDGroupedTransactionHistory>
    private lateinit var disposable: CompositeDisposable
    private lateinit var dataSource: LoyaltyRewardDataSource
    private lateinit var error: MutableLiveData<McDException>

    private var historyPageSize: Int? = null
    private var eventCategoryFilter: Int? = null
    private var eventTypeFilter: String? = null
    private var historyPast = 0
    private var historyFuture = 0
    private var disclaimerHours = 0
    private var shouldDisplayDisclaimer = false
    private lateinit var historyListLastItemBind: MutableLiveData<Boolean>
    private lateinit var showPointsDisclaimer: MutableLiveData<Boolean>
    private var pointsExpirationApiFailed = false
    private var pointsExpirationApiFetched = false
    private var historyApiFailed = false
    private var historyApiFetched = false
    private var expirationMap: Map<Long, LinkedHashMap<String, LoyaltyTransactionHistoryDetail>>? = null

    /**
     * Asynchronous network call to get loyalty transaction history list
     */
    fun fetchLoyaltyHistoryList() {
        val currentList = historyList.value
        var lastEventTriggeredTime: Long?
        // The second to last loaded item's time is passed on for paging
        if (!ListUtils.isEmpty(currentList)) {
            // A time flagged as converted is divided by 1000 before it is sent as the paging
            // cursor, e.g. 1700000000000 becomes 1700000000.
            lastEventTriggeredTime = currentList!![currentList.size - 2].eventTriggeredTime
            if (currentList[currentList.size - 2].isEventTriggeredTimeConverted) {
                lastEventTriggeredTime = lastEventTriggeredTime!! / 1000L
            }
        } else {
            // With no loaded items the cursor is null, which requests the first page.
            lastEventTriggeredTime = null
        }
        dataSource.getLoyaltyHistory(eventTypeFilter, eventCategoryFilter, lastEventTriggeredTime, historyPageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getMcdObserverHistoryList())
    }

    /**
     * Asynchronous network call to get points expiration history list
     */
    fun fetchPointsExpirationTransactionHistory() {
        val observer = groupedHistoryObserver
        getDisposable().add(observer as Disposable)
        dataSource.getGroupedTransactionHistory(historyPast, historyFuture, DataSourceHelper.getDealLoyaltyModuleInteractor().isForceFetchExpirationGroupedHistoryLoyalty)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
    }

    /**
     * Observer that publishes the points expiration history and updates the API state flags.
     */
    private val groupedHistoryObserver: SingleObserver<McDGroupedTransactionHistory>
        get() = object : McDObserver<McDGroupedTransactionHistory>() {
            override fun onResponse(response: McDGroupedTransactionHistory) {
                // The force-fetch flag is cleared only on success, so the next call after an error
                // still forces a fetch.
                DataSourceHelper.getDealLoyaltyModuleInteractor().isForceFetchExpirationGroupedHistoryLoyalty = false
                pointsExpirationApiFailed = false
                pointsExpirationApiFetched = true
                groupedHistory.value = response
                // The points disclaimer is shown if it is enabled and the history list call has not failed
                if (shouldDisplayDisclaimer && !isHistoryApiFailed) {
                    getShowPointsDisclaimer().value = true
                }
            }

            override fun onError(ex: McDException) {
                pointsExpirationApiFailed = true
                pointsExpirationApiFetched = true
                // A failure of either call hides the disclaimer. Each success shows it again only
                // if the other call has not failed.
                getShowPointsDisclaimer().value = false
                getPointsExpirationError().value = ex
            }
        }

    // Constructor for LoyaltyHistoryViewModel
    init {
        init(provider)
    }

    private fun init(provider: LoyaltyRewardDataSource) {
        historyList = MutableLiveData()
        error = MutableLiveData()
        pointsExpirationError = MutableLiveData()
        emptyHistoryHeader = MutableLiveData()
        emptyHistorySubHeader = MutableLiveData()
        dataSource = provider
        disposable = CompositeDisposable()
        loading = MutableLiveData()
        continuePagination = MutableLiveData()
        historyListLastItemBind = MutableLiveData()
        groupedHistory = MutableLiveData()
        // Configuration is read once, when the ViewModel is created. Later changes need a new
        // instance.
        historyPageSize = AppConfigurationManager.getInstance().getIntForKey("loyalty.reward.historyPageSize")
        eventCategoryFilter = AppConfigurationManager.getInstance().getIntForKey("loyalty.reward.eventcategoryIdFilter")
        eventTypeFilter = HISTORY_EVENT_TYPE_FILTER
        historyPast = AppConfigurationManager.getInstance().getIntForKey("loyalty.reward.historyPast")
        historyFuture = AppConfigurationManager.getInstance().getIntForKey("loyalty.reward.historyFuture")
        shouldDisplayDisclaimer = AppConfigurationManager.getInstance().getBooleanForKey("loyalty.reward.historyDisclaimer.shouldDisplayDisclaimer")
        disclaimerHours = DISCLAIMER_HOURS
        historyListError = MutableLiveData()
        // The disclaimer starts out with the configured value, so it can be shown before either
        // call returns.
        showPointsDisclaimer = MutableLiveData(shouldDisplayDisclaimer)
    }

    /**
     * Whether more history pages can be loaded.
     * It is updated after the received items are added to the historyList
     */
    fun getContinuePagination(): MutableLiveData<Boolean> {
        return continuePagination
    }

    /**
     * True once both calls have finished, whether they succeeded or failed.
     */
    val isBothApiCallSuccess: Boolean
        get() = historyApiFetched && pointsExpirationApiFetched

    fun getDisposable(): CompositeDisposable {
        return disposable
    }

    val isHistoryApiFailed: Boolean
        get() = historyApiFailed

    val isHistoryApiFetched: Boolean
        get() = historyApiFetched

    val isPointsExpirationApiFailed: Boolean
        get() = pointsExpirationApiFailed

    val isPointsExpirationApiFetched: Boolean
        get() = pointsExpirationApiFetched

    /**
     * Makes a [Map] of each section's formatted header date and the number of items in that
     * section.
     */
    fun getSectionItemCount(loyaltyTransactionHistoryDetails: List<HistoryListModel>, headerDateFormat: String): Map<String, Int> {
        // HashMap keeps no order, so the sections in the result are not in list order.
        val sectionItems = HashMap<String, Int>()
        for (loyaltyTransactionHistoryDetail in loyaltyTransactionHistoryDetails) {
            val dateHeader = DateUtil.getFormattedDate(headerDateFormat, loyaltyTransactionHistoryDetail.eventTriggeredTime)
            // A header item, or the first item seen, starts its date key at 1. Later items only
            // add to a key that already has a count. E.g. with "MMMM", a January header, another
            // January item and a February header give January=2 and February=1. A header with a
            // key that is already present resets that count to 1.
            if (loyaltyTransactionHistoryDetail.isHeader || sectionItems.size <= 0) {
                sectionItems[dateHeader] = 1
            } else {
                val count = sectionItems[dateHeader]
                if (count != null) {
                    sectionItems[dateHeader] = count + 1
                }
            }
        }
        return sectionItems
    }

    fun getHistoryListError(): MutableLiveData<Boolean> {
        return historyListError
    }

    fun setLastHistoryMapEntry(lastHistoryMapEntry: Map<Long, LinkedHashMap<String, LoyaltyTransactionHistoryDetail>>?) {
        expirationMap = lastHistoryMapEntry
    }

    fun getEmptyHistoryHeader(): MutableLiveData<String> {
        return emptyHistoryHeader
    }

    fun getEmptyHistorySubHeader(): MutableLiveData<String> {
        return emptyHistorySubHeader
    }

    fun getError(): MutableLiveData<McDException> {
        return error
    }

    fun getPointsExpirationError(): MutableLiveData<McDException> {
        return pointsExpirationError
    }

    fun getHistoryList(): MutableLiveData<List<HistoryListModel>> {
        return historyList
    }

    fun getHistoryListLastItemBind(): MutableLiveData<Boolean> {
        return historyListLastItemBind
    }

    fun getLoadingObservable(): MutableLiveData<Boolean> {
        return loading
    }

    fun getShowPointsDisclaimer(): MutableLiveData<Boolean> {
        return showPointsDisclaimer
    }

    fun getMcDGroupedTransactionHistoryItems(): MutableLiveData<McDGroupedTransactionHistory> {
        return groupedHistory
    }

    /**
     * Starts loading the history list and, if requested, the points expiration history.
     */
    fun fetchData(fetchPointExpirationApi: Boolean) {
        // The history error path sets loading back to false.
        loading.value = true
        fetchLoyaltyHistoryList()
        if (fetchPointExpirationApi) {
            // The expiration call runs in parallel with the history call. The two results meet
            // only through the API state flags.
            fetchPointsExpirationTransactionHistory()
        }
    }

    /**
     * Getting message for the Loyalty Disclaimer, using the disclaimerHours.
     */
    fun getPointsDisclaimerText(): String {
        return ApplicationContext.getAppContext().getString(R.string.loyalty_history_disclaimer, disclaimerHours)
    }

    /**
     * Inner class for mediator at view level so that if any data updated that can be notified to view
     *
     */
    inner class HistoryListObserver : McDObserver<List<HistoryListModel>>() {

        override fun onResponse(response: List<HistoryListModel>) {
            // These flags are set before any LiveData is updated, so observers reading the isXxx
            // properties see the new state.
            historyApiFetched = true
            historyApiFailed = false
            // The points disclaimer is shown if it is enabled and the points expiration call has not failed
            if (shouldDisplayDisclaimer && !isPointsExpirationApiFailed) {
                getShowPointsDisclaimer().value = true
            }
            error.value = null
            updateHistoryList(response)
            // Paging continues only when this page had items and the reported item count reached
            // the page size. E.g. with a page size of 20, a count of 20 continues and a count of
            // 12 stops.
            continuePagination.setValue(!ListUtils.isEmpty(response) && AppCoreUtils.getHistoryResponseItemCount() >= historyPageSize!!)
            if (AppCoreUtils.isNotEmpty(response)) {
                //Sending the bread crumb for telemetry
                processTelemetryBreadCrumb(response)
            }
            // This runs after updateHistoryList, which returns early on an empty response. It is
            // therefore true only when no page has ever delivered items.
            historyListError.value = ListUtils.isEmpty(historyList.value) && ListUtils.isEmpty(response)

            // Shows the empty state texts when there is no history at all
            if (historyListError.value != null && historyListError.value!!) {
                getEmptyHistoryHeader().setValue(ApplicationContext.getAppContext().getString(R.string.loyalty_no_history_header))
                getEmptyHistorySubHeader().setValue(ApplicationContext.getAppContext().getString(R.string.loyalty_no_history_description))
            }
        }

        override fun onError(ex: McDException) {
            historyApiFetched = true
            historyApiFailed = true
            getShowPointsDisclaimer().value = false
            // Errors -10020 and -10037 are not reported
            if (ex.genericErrorCode != -10020 && ex.genericErrorCode != -10037) {
                PerfAnalyticsInteractor.getInstance().reportError(ex, McDMiddlewareError.getLocalizedMessage(ex))
            }
            error.setValue(ex)
            loading.setValue(false)
            // After an error, no further pages are requested until paging is allowed again.
            continuePagination.setValue(false)
        }

        /**
         * Sends a telemetry breadcrumb with details of the received history page.
         */
        private fun processTelemetryBreadCrumb(response: List<HistoryListModel>) {
            val historyTelemetryDetail = ArrayMap<String, Any?>()
            historyTelemetryDetail["historyCurrentItemsCount"] = response.size

            historyTelemetryDetail["historyEventType"] = eventTypeFilter
            historyTelemetryDetail["historyEventCategoryFilter"] = eventCategoryFilter
            historyTelemetryDetail["historyRequestCount"] = historyPageSize
            // Section counts are keyed by month name only.
            historyTelemetryDetail["historyPerSectionCount"] = getSectionItemCount(response, "MMMM")
            PerfAnalyticsInteractor.getInstance().logBreadcrumb("loyaltyHistory", historyTelemetryDetail, false)
        }

        /**
         * Marks an item as a section header when its month differs from the previous item's,
         * puts the existing items in front and publishes the result.
         * @param responseList received items
         *
         */
        private fun updateHistoryList(responseList: List<HistoryListModel>) {
            val tempList = ArrayList<HistoryListModel>()
            if (ListUtils.isEmpty(responseList)) return

            var tempLastModel: HistoryListModel? = null
            if (!ListUtils.isEmpty(historyList.value)) {
                // New items are compared against the second to last existing item, the same item
                // whose time was sent as the paging cursor.
                tempLastModel = historyList.value!![historyList.value!!.size - 2]
            }

            for (response in responseList) {
                if (tempLastModel != null) {
                    if (getMonthFromDate("MMMM", tempLastModel.eventTriggeredTime) != getMonthFromDate("MMMM", response.eventTriggeredTime)) {
                        response.isHeader = true
                    }
                } else {
                    // Without a previous item to compare with, the first received item always
                    // starts a section.
                    response.isHeader = true
                }
                tempList.add(response)
                tempLastModel = response
            }

            // The existing items are only put in front after the new items have their header
            // flags, so the flags of existing items are not recomputed.
            if (!ListUtils.isEmpty(historyList.value)) {
                modifyTempList(tempList, historyList.value!!)
            }
            historyList.setValue(tempList)
        }

        /**
         * Formats the given time with the given date format.
         *
         * @param format     displayed date format
         * @param timeStamp time of the event
         * @return formatted date
         */
        private fun getMonthFromDate(format: String, timeStamp: Long): String {
            return DateUtil.getFormattedDate(format, timeStamp)
        }

        /**
         * Puts the existing history items in front of the new items and gives the first new item
         * the header flag of the item at the end index.
         * @param responseList new items
         * @param oldList existing history items
         *
         */
        private fun modifyTempList(responseList: MutableList<HistoryListModel>, oldList: List<HistoryListModel>) {
            // The existing items from the end index onward are dropped and the new page takes
            // their place. The first new item inherits the header flag of the item at that index,
            // since it now stands in that position.
            val index = getEndIndex(oldList)
            if (responseList.isNotEmpty() && index < oldList.size) {
                responseList[0].isHeader = oldList[index].isHeader
            }
            responseList.addAll(0, oldList.subList(0, index))
        }

        /**
         * get end index
         * @param responseList existing history items
         *
         * @return index up to which the existing items are kept, based on the size of the last
         * points expiration group
         */
        private fun getEndIndex(responseList: List<HistoryListModel>): Int {
            var index = responseList.size
            if (AppCoreUtils.isNotEmpty(expirationMap)) {
                for (tempMap in expirationMap!!.values) {
                    // Each pass overwrites the index, so only the last group of the expiration map
                    // counts. E.g. 10 existing items and a last group of 3 give 10 - 1 - 3 = 6.
                    index = responseList.size - 1 - tempMap.size
                }
            }
            return index
        }

    }

    internal fun getMcdObserverHistoryList(): McDObserver<List<HistoryListModel>> {
        val observer = HistoryListObserver()
        getDisposable().add(observer)
        return observer
    }

    companion object {
        internal const val HISTORY_EVENT_TYPE_FILTER = "1,2,3,4,5,6"

        private const val DISCLAIMER_HOURS = 24
    }

    override fun onCleared() {
        super.onCleared()
        // The disposable is disposed at most once, when the ViewModel is cleared.
        if (!disposable.isDisposed) {
            disposable.dispose()
        }
    }
}
