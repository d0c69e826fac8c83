/*
 * Publishes loyalty dashboard state as LiveData: whether the chosen restaurant supports loyalty,
 * its first address line, the reward products that are out of stock or outside the current daypart
 * along with the menu name, and the total of expiring points. getRestaurantForOutages picks a
 * restaurant source from the order-v2 flag and the channel or POD type, loads it on the IO
 * scheduler and delivers it on the main thread to one observer, which fills the LiveData. The
 * order-v2 path creates loyaltyMenuDomainHelper before it subscribes, and the response handler
 * checks the same condition before it uses that helper. setOrderV2Domain supplies the domains
 * those helper calls receive, and until it is called they receive null. Every observer and
 * subscription goes into one CompositeDisposable, which onCleared disposes.
 */
package com.ralnotra.loyalty.dashboard.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.offer.network.model.ExpirationGroupedHistory
import com.ralnotra.androidsdk.offer.network.model.GroupedTransactionHistory
import com.ralnotra.androidsdk.restaurant.network.model.AvailableMenuProduct
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.androidsdk.restaurant.network.model.StoreMenuTypeCalendar
import com.ralnotra.domain.channelmenu.ChannelMenuDomain
import com.ralnotra.loyalty.dashboard.model.UnAvailableRewardProducts
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.model.DeliveryDetailFulfillmentDataModel
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.helper.interfaces.LoyaltyModuleInteractor
import com.ralnotra.mcdcoreapp.order.ordersv2.Channel
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.ralnotra.multiplatform.data.MenuQuery
import com.ralnotra.offer.orderv2.LoyaltyMenuDomainHelper
import com.ralnotra.utils.DayPart
import com.ralnotra.utils.DayPartDomain
import com.ralnotra.utils.OrderRestaurantRepo
import com.ralnotra.utils.selectedChannel
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import java.util.ArrayList
import java.util.Collections

open class DealLoyaltyBaseViewModel : ViewModel() {

    /**
     * Holds the summed points of all expiration groups: 0 when there are no groups and -1 when the
     * fetch fails.
     */
    private var totalPointsExpiring: MutableLiveData<Int?>? = null

    private var nearbyRestaurantAddress: MutableLiveData<String?>? = null

    /**
     * Read from configuration once in init and passed as the past and future day window to
     * fetchExpirationGroupedHistoryLoyalty.
     */
    private var pastHistoryDays = 0
    private var futureHistoryDays = 0
    private var unavailableProducts: MutableLiveData<UnAvailableRewardProducts?>? = null
    private var isLoyaltyOneADUnsupported: MutableLiveData<Boolean?>? = null
    /**
     * Holds the negation of the restaurant's loyalty support and is written on every successful
     * restaurant response.
     */
    private var loyaltyUnsupportedStore: MutableLiveData<Boolean?>? = null

    /**
     * Created only in getNearbyStoreOrder2 and dereferenced with !! in the order-v2 branch of the
     * restaurant observer.
     */
    private var loyaltyMenuDomainHelper: LoyaltyMenuDomainHelper? = null
    private var channelMenuDomain: ChannelMenuDomain? = null
    private var dayPartDomain: DayPartDomain? = null
    /**
     * Collects both McDObserver instances and the order-v2 menu subscription, so that onCleared
     * can cancel all pending work at once.
     */
    private val disposables = CompositeDisposable()

    /**
     * Runs during construction, so every LiveData exists before any getter is called. This class
     * never sets these fields back to null, and the !! uses below rely on that.
     */
    init {
        init()
    }

    private fun init() {
        loyaltyUnsupportedStore = MutableLiveData<Boolean?>()
        totalPointsExpiring = MutableLiveData<Int?>()
        unavailableProducts = MutableLiveData<UnAvailableRewardProducts?>()
        nearbyRestaurantAddress = MutableLiveData<String?>()
        pastHistoryDays = AppConfigurationManager.getInstance()
            .getIntForKey("loyalty.reward.dashboardHistoryPast")
        futureHistoryDays = AppConfigurationManager.getInstance()
            .getIntForKey("loyalty.reward.dashboardHistoryFuture")
        isLoyaltyOneADUnsupported = MutableLiveData<Boolean?>()
    }

    /**
     * Returns the MutableLiveData instance itself, so callers can both observe it and write values
     * into it.
     */
    open fun getUnavailableProducts(): MutableLiveData<UnAvailableRewardProducts?>? {
        return unavailableProducts
    }

    open fun getIsLoyaltyOneADUnsupported(): MutableLiveData<Boolean?>? {
        return isLoyaltyOneADUnsupported
    }

    open fun getLoyaltyUnsupportedStoreObserver(): MutableLiveData<Boolean?>? {
        return loyaltyUnsupportedStore
    }

    open fun getTotalPointsExpiring(): MutableLiveData<Int?>? {
        return totalPointsExpiring
    }

    open fun getNearByOrSelectedRestaurant(): MutableLiveData<String?>? {
        return nearbyRestaurantAddress
    }

    /**
     * Registers the observer in disposables before any source subscribes to it. A response that
     * supports loyalty starts an UnAvailableRewardProducts with the catalog outage codes. The
     * order-v2 branch publishes it later, after the menu query, and the other branch publishes it
     * at once.
     */
    open fun getRestaurantForOutages(orderRestaurantRepo: OrderRestaurantRepo?) {
        val disposable = object : McDObserver<Restaurant>() {
            override fun onResponse(restaurant: Restaurant) {
                val loyaltySupported: Boolean =
                    DataSourceHelper.getRestaurantDataSourceInteractor().isLoyaltySupported(restaurant)
                if (loyaltySupported) {
                    val unAvailableRewardProducts = UnAvailableRewardProducts()
                    unAvailableRewardProducts.setOutageProducts(restaurant.catalog.outageProductCodes)
                    // This is the same condition that picks getNearbyStoreOrder2 below, so the
                    // helper it dereferences was already created.
                    if (AppCoreUtils.orderV2Enabled() && orderRestaurantRepo != null) {
                        val channelName: String = orderRestaurantRepo.selectedChannel.channelString
                        // The day part is looked up with the hard-coded locale "en-US" and may be
                        // null, which the next call handles by logging an event instead of
                        // publishing.
                        val currentDayPart: DayPart? = loyaltyMenuDomainHelper!!.getCurrentDayPart(
                            restaurant.id,
                            channelName,
                            "en-US",
                            dayPartDomain
                        )
                        getAvailableProductsForDayPartOrderV2(
                            restaurant,
                            currentDayPart,
                            channelName,
                            unAvailableRewardProducts
                        )
                    } else {
                        // The menu name comes from the current menu type calendar, while the
                        // product list comes from getAvailableProductsForDayPart, which prefers
                        // the menu type the user selected.
                        val storeMenuTypeCalendar: StoreMenuTypeCalendar =
                            DataSourceHelper.getDaypartManagerInteractor().getCurrentMenuTypeCalendar(restaurant)
                        unAvailableRewardProducts.setProductsAvailableInCurrentDaypart(
                            getAvailableProductsForDayPart(restaurant)
                        )
                        unAvailableRewardProducts.setCurrentMenuName(
                            DataSourceHelper.getStoreHelper().getMenuTypeName(storeMenuTypeCalendar.menuTypeID)
                        )
                        getUnavailableProducts()!!.value = unAvailableRewardProducts
                    }
                }
                // Written whatever the outcome. An unsupported store yields true and leaves
                // unavailableProducts unchanged.
                loyaltyUnsupportedStore!!.value = !loyaltySupported
                if (restaurant.address != null) {
                    nearbyRestaurantAddress!!.value = restaurant.address.addressLine1
                }
            }

            // Clears the address so the screen does not keep showing the previous one. The loyalty
            // flag and the product LiveData keep their earlier values.
            public override fun onError(e: McDException) {
                nearbyRestaurantAddress!!.value = null
                PerfAnalyticsInteractor.getInstance().logError(e, null)
                McDLog.error(e)
            }
        }
        disposables.add(disposable)
        if (AppCoreUtils.orderV2Enabled() && orderRestaurantRepo != null) {
            getNearbyStoreOrder2(disposable, orderRestaurantRepo)
        } else {
            getNearbyStore(disposable)
        }
    }

    /**
     * When the current POD type equals 11, the selected or nearby restaurant is used. Otherwise
     * the restaurant id from the persisted delivery fulfillment data is used. If no delivery data
     * is persisted, nothing subscribes, the observer gets no callback, and no LiveData changes.
     */
    private fun getNearbyStore(loyaltyStoreCheckObserver: McDObserver<Restaurant>) {
        if (DataSourceHelper.getOrderModuleInteractor().getCurrentPODType() == 11) {
            // The zip waits for both the restaurant and the menu types. An error from the menu
            // types becomes an empty list, so only a restaurant failure reaches onError. The
            // combiner returns just the restaurant, and the menu types only hold back the emission
            // until they arrive.
            Single.zip(DataSourceHelper.getStoreHelper().selectedOrNearbyRestaurant.subscribeOn(
                Schedulers.io()),
                DataSourceHelper.getOrderModuleInteractor().getMenuTypesAsync().onErrorReturn {
                        t: Throwable? -> newEmptyMenuTypeList()
                }
                    .subscribeOn(
                        Schedulers.io()),
                { restaurant: Restaurant, menuTypes: List<*> ->
                    this.passRestaurantWithMenuTypes(restaurant, menuTypes)
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(loyaltyStoreCheckObserver)
        } else {
            val deliveryDetailFulfillmentDataModel: DeliveryDetailFulfillmentDataModel? =
                DataSourceHelper.getDeliveryModuleInteractor()
                    .persistedDeliveryDetailFulfillmentData
            if (deliveryDetailFulfillmentDataModel != null) {
                // Uses the same zip as above, but takes the restaurant fetched by id. restaurantId
                // is converted with toLong before the lookup.
                Single.zip(DataSourceHelper.getRestaurantDataSourceInteractor()
                    .getRestaurantById(deliveryDetailFulfillmentDataModel.restaurantId.toLong())
                    .subscribeOn(Schedulers.io()),
                    DataSourceHelper.getOrderModuleInteractor().getMenuTypesAsync().onErrorReturn {
                            t: Throwable? -> newEmptyMenuTypeListAlt()
                    }
                        .subscribeOn(
                            Schedulers.io()),
                    { restaurant: Restaurant, menuTypes: List<*> ->
                        this.passRestaurant(
                            restaurant,
                            menuTypes
                        )
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(loyaltyStoreCheckObserver)
            }
        }
    }

    /**
     * The order-v2 variant has no menu-types zip. It creates the helper with this ViewModel and
     * Dispatchers.IO before subscribing, because the response handler needs that helper. The
     * PICKUP channel uses the selected or nearby restaurant. Any other channel uses the persisted
     * delivery restaurant, and subscribes nothing when that data is absent.
     */
    private fun getNearbyStoreOrder2(
        loyaltyStoreCheckObserver: McDObserver<Restaurant>,
        orderRestaurantRepo: OrderRestaurantRepo
    ) {
        loyaltyMenuDomainHelper =
            LoyaltyMenuDomainHelper(this, Dispatchers.IO)
        if (orderRestaurantRepo.selectedChannel == Channel.PICKUP) {
            val restaurantSingle: Single<Restaurant> =
                DataSourceHelper.getStoreHelper().selectedOrNearbyRestaurant.subscribeOn(
                    Schedulers.io()
                )
            restaurantSingle.observeOn(AndroidSchedulers.mainThread())
                .subscribe(loyaltyStoreCheckObserver)
        } else {
            val deliveryDetailFulfillmentDataModel: DeliveryDetailFulfillmentDataModel? =
                DataSourceHelper.getDeliveryModuleInteractor()
                    .persistedDeliveryDetailFulfillmentData
            if (deliveryDetailFulfillmentDataModel != null) {
                DataSourceHelper.getRestaurantDataSourceInteractor()
                    .getRestaurantById(deliveryDetailFulfillmentDataModel.restaurantId.toLong())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(loyaltyStoreCheckObserver)
            }
        }
    }

    /**
     * Builds a MenuByIdQuery from the channel, the "en-US" locale, the restaurant id and the day
     * part's menuId, then asks the helper which product codes are available under
     * channelMenuDomain.
     */
    private fun getAvailableProductsForDayPartOrderV2(restaurant: Restaurant?,
                                                      currentDayPart: DayPart?,
                                                      channelName: String,
                                                      unAvailableRewardProducts: UnAvailableRewardProducts?
    ) {
        if (currentDayPart != null) {
            val menuByIdQuery: MenuQuery.MenuByIdQuery = MenuQuery.MenuByIdQuery(
                channelName,
                "en-US",
                restaurant!!.getId(),
                currentDayPart.menuId
            )
            loyaltyMenuDomainHelper!!.getAvailableProductCodes(menuByIdQuery, channelMenuDomain)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object :
                    SingleObserver<List<Long>> {
                    // Adding the disposable here lets onCleared cancel a menu query that is still
                    // running.
                    override fun onSubscribe(d: Disposable) {
                        disposables.add(d)
                    }

                    // Each Long code is narrowed with toInt, which keeps the low 32 bits; for
                    // example, 42L becomes 42.
                    override fun onSuccess(availableProductsLongList: List<Long>) {
                        val availableProductsList: MutableList<Int?> =
                            ArrayList()
                        for (l: Long in availableProductsLongList) {
                            availableProductsList.add(l.toInt())
                        }
                        unAvailableRewardProducts!!.setProductsAvailableInCurrentDaypart(
                            availableProductsList
                        )
                        unAvailableRewardProducts.setCurrentMenuName(
                            currentDayPart.localization.name
                        )

                        // Publishes the object started in onResponse, which now holds the outage
                        // codes, the daypart products and the localized day part name.
                        getUnavailableProducts()!!.value = unAvailableRewardProducts
                    }

                    override fun onError(e: Throwable) {
                        McDLog.debug(TAG, "Un-used Method")
                    }
                })
        } else {
            // With no current day part, only an analytics event is logged and unavailableProducts
            // is not updated.
            PerfAnalyticsInteractor.getInstance().logEvent("NoMenuTypeIdExistsForCurrentMenu", null, false)
        }
    }

    /**
     * A selected menu type id of -1 means none is selected, so the method falls back to the
     * menuTypeID of the restaurant's current calendar item. It compares that id as a string with
     * each menuType, and the first match wins; for example, id 3 matches menuType "3". If nothing
     * matches, it returns an empty list and logs an analytics event.
     */
    private fun getAvailableProductsForDayPart(restaurant: Restaurant): List<Int?>? {
        var currentMenuTypeId: Int =
            DataSourceHelper.getStoreHelper().selectedMenuTypeID
        var currentMenuIdFound = false
        if (currentMenuTypeId == -1) {
            currentMenuTypeId = DataSourceHelper.getOrderModuleInteractor()
                .getCurrentMenuTypeCalendarItem(restaurant)
                .menuTypeID
        }

        var availableProductsList: List<Int?> =
            Collections.emptyList()
        for (availableMenuProduct: AvailableMenuProduct in restaurant.availableMenuProducts) {
            if (availableMenuProduct.menuType == currentMenuTypeId.toString()) {
                currentMenuIdFound = true
                availableProductsList = availableMenuProduct.productCodes
                break
            }
        }
        if (!currentMenuIdFound) {
            PerfAnalyticsInteractor.getInstance().logEvent("NoMenuTypeIdExistsForCurrentMenu", null, false)
        }

        return availableProductsList
    }

    /**
     * Passes the interactor's force-fetch flag into the request, and on success sets that flag to
     * false, so the next call passes false unless something sets it again. The points of every
     * group are added with toInt; for example, groups of 150 and 50 give 200, and a null or empty
     * group list gives 0. A failure publishes -1.
     */
    open fun checkTotalPointsExpiring() {
        val historyObserver = object : McDObserver<GroupedTransactionHistory>() {
            override fun onResponse(groupedTransactionHistory: GroupedTransactionHistory) {
                val loyaltyModuleInteractor: LoyaltyModuleInteractor? =
                    DataSourceHelper.getDealLoyaltyModuleInteractor()
                loyaltyModuleInteractor!!.setForceFetchExpirationGroupedHistoryLoyalty(false)
                var totalPointsExpiringInt = 0
                if (AppCoreUtils.isNotEmpty(
                        groupedTransactionHistory.expirationGroupedHistory
                    )
                ) {
                    for (expirationGroupedHistory: ExpirationGroupedHistory in
                    groupedTransactionHistory.expirationGroupedHistory) {
                        totalPointsExpiringInt += expirationGroupedHistory.points.toInt()
                    }
                }
                totalPointsExpiring!!.value = totalPointsExpiringInt
            }

            public override fun onError(mcDException: McDException) {
                totalPointsExpiring!!.value = -1
                McDLog.error(mcDException)
            }
        }
        disposables.add(historyObserver)
        DataSourceHelper.getDealLoyaltyModuleInteractor()
            .fetchExpirationGroupedHistoryLoyalty(
                pastHistoryDays, futureHistoryDays,
                DataSourceHelper.getDealLoyaltyModuleInteractor()
                    .isForceFetchExpirationGroupedHistoryLoyalty()
            ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(historyObserver)
    }

    /**
     * Disposing the composite cancels the restaurant, menu and history requests, so none of them
     * writes LiveData after the ViewModel is gone.
     */
    public override fun onCleared() {
        super.onCleared()
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
    }

    /**
     * Stores the domains that later calls pass to getCurrentDayPart and getAvailableProductCodes.
     * They are read when a response arrives, not when the request is sent.
     */
    open fun setOrderV2Domain(channelMenuDomain: ChannelMenuDomain?, dayPartDomain: DayPartDomain?) {
        this.channelMenuDomain = channelMenuDomain
        this.dayPartDomain = dayPartDomain
    }

    /**
     * Gives a fresh empty mutable list as the onErrorReturn fallback when loading menu types fails
     * in the POD type 11 path.
     */
    private fun <T> newEmptyMenuTypeList(): MutableList<T> {
        val emptyList: MutableList<T> = ArrayList()
        return emptyList
    }

    /**
     * Acts as the zip combiner and returns the restaurant unchanged. The menuTypes argument is
     * ignored.
     */
    private fun passRestaurantWithMenuTypes(
        restaurant: Restaurant,
        menuTypes: Any?
    ): Restaurant {
        return restaurant
    }

    /**
     * Serves as the empty-list fallback for the menu types in the delivery zip.
     */
    private fun <T> newEmptyMenuTypeListAlt(): MutableList<T> {
        val emptyList: MutableList<T> = ArrayList()
        return emptyList
    }

    /**
     * Acts as the combiner for the delivery zip and passes the restaurant through while ignoring
     * the menu types.
     */
    private fun passRestaurant(restaurant: Restaurant, menuTypes: Any?): Restaurant {
        return restaurant
    }

    companion object {
        /**
         * Used as the log tag for the debug message in the order-v2 menu observer.
         */
        private const val TAG: String = "DealLoyaltyBaseViewModel"
    }
}
