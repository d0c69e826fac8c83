/*
 * Loads loyalty bonuses for a dashboard screen and publishes them to the UI through LiveData
 * fields. populateData first shows the locally cached bonus list, if one exists, and then always
 * starts a network fetch through the data source. Both paths go through setBonuses, which splits
 * the list into active and passive groups, filters each group by fulfillment channel, publishes
 * both lists and sets the view-all flag and the numeric apiStatus. Only network results are
 * written back to the UI cache, and a failed fetch clears that cache. The companion's static
 * restaurant repo is shared by every instance and is read by the channel filter.
 */
package com.ralnotra.loyalty.dashboard.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.loyalty.dashboard.datasource.DealLoyaltyDataSource
import com.ralnotra.loyalty.dashboard.datasource.DealLoyaltyDataSourceImpl
import com.ralnotra.loyalty.dashboard.model.ErrorModel
import com.ralnotra.loyalty.dashboard.model.LoyaltyBonus
import com.ralnotra.loyalty.dashboard.util.BonusSegragator
import com.ralnotra.loyalty.dashboard.util.LoyaltyDashboardHelper
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.McDMiddlewareError
import com.ralnotra.mcdcoreapp.order.ordersv2.Channel
import com.ralnotra.mcdcoreapp.performanalytics.BreadcrumbUtils
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.ralnotra.utils.OrderRestaurantRepo
import com.ralnotra.utils.selectedChannel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * All LiveData fields are created in initialize(), which runs from init, so they are ready before
 * any getter or fetch is called.
 */
class BonusViewModel : ViewModel() {
    private lateinit var loyaltyBonuses: MutableLiveData<List<LoyaltyBonus>>
    private lateinit var passiveLoyaltyBonuses: MutableLiveData<List<LoyaltyBonus>>
    private lateinit var profileBonusClickObserver: MutableLiveData<String>
    private lateinit var transactionalBonus: MutableLiveData<LoyaltyBonus>
    private lateinit var viewAllShown: MutableLiveData<Boolean>
    private lateinit var apiStatus: MutableLiveData<Int>
    private lateinit var dealLoyaltyDataSource: DealLoyaltyDataSource
    private lateinit var errorFound: MutableLiveData<ErrorModel>

    /**
     * Number of active bonuses shown before the view-all flag is raised; initialize() sets it
     * again to the same value.
     */
    private var activeBonusLimit: Int = 5
    private var passiveBonusLimit: Int = 3
    private var oneAppDeliveryEnabled: Boolean  = false

    /**
     * Both getters return the LiveData objects created in initialize(), so the result comes down
     * to whether the active list's current value is non-empty; the passive list alone does not
     * count.
     */
    private val isPreviousDataPresent: Boolean
        @JvmName("isPreviousDataPresent")
        get() = if (getLoyaltyBonuses() == null && getPassiveLoyaltyBonuses() == null) false else AppCoreUtils.isNotEmpty(getLoyaltyBonuses().value)

    /**
     * Reads the current POD type directly on each access and uses the same check (type 1) as the
     * legacy branch of the channel filter.
     */
    val isDeliverySelected: Boolean
        @JvmName("isDeliverySelected")
        get() = DataSourceHelper.getOrderModuleInteractor().currentPODType == 1

    init {
        initialize()
    }

    fun getApiStatus(): MutableLiveData<Int> {
        return apiStatus
    }

    fun getErrorFound(): MutableLiveData<ErrorModel> {
        return errorFound
    }

    fun getLoyaltyBonuses(): MutableLiveData<List<LoyaltyBonus>> {
        return loyaltyBonuses
    }

    fun getPassiveLoyaltyBonuses(): MutableLiveData<List<LoyaltyBonus>> {
        return passiveLoyaltyBonuses
    }

    fun getProfileBonusClickObserver(): MutableLiveData<String> {
        return profileBonusClickObserver
    }

    fun getTransactionalBonus(): MutableLiveData<LoyaltyBonus> {
        return transactionalBonus
    }

    fun getViewAllShown(): MutableLiveData<Boolean> {
        return viewAllShown
    }

    fun isOneAppDeliveryEnabled(): Boolean {
        return oneAppDeliveryEnabled
    }

    private fun initialize() {
        dealLoyaltyDataSource = DealLoyaltyDataSourceImpl()
        loyaltyBonuses = MutableLiveData()
        passiveLoyaltyBonuses = MutableLiveData()
        apiStatus = MutableLiveData()
        profileBonusClickObserver = MutableLiveData()
        transactionalBonus = MutableLiveData()
        viewAllShown = MutableLiveData<Boolean>()
        viewAllShown.value = false
        activeBonusLimit = 5
        passiveBonusLimit = 3
        errorFound = MutableLiveData()
        oneAppDeliveryEnabled = DataSourceHelper.getOneApDeliveryModuleInteractor()
            .isOneAppDeliverEnabled()
    }

    /**
     * A Profile bonus with attributeId 1 that is not locked emits the route string on
     * profileBonusClickObserver. A locked one, and every other bonus, is published on
     * transactionalBonus for the screen to open.
     */
    fun bonusClickHandler(bonus: LoyaltyBonus?) {
        if ("Profile".equals(bonus!!.bonusType, ignoreCase = true) && 1 == bonus.attributeId.toInt()) {
            if (!LoyaltyDashboardHelper.isBonusLocked(bonus)) {
                profileBonusClickObserver.value = "CHANGE_BIRTHDAY_ACTIVITY"
            } else {
                transactionalBonus.value = bonus
            }
        } else {
            transactionalBonus.value = bonus
        }
    }

    /**
     * If no active list is shown yet, the cached list is displayed at once with fromCache true, so
     * that it is not written back to the cache. With no cache, apiStatus becomes 1. The fetch
     * below runs in every case, so cached data is always followed by fresh data.
     */
    fun populateData() {
        if (!isPreviousDataPresent) {
            // fetching bonus data from the UI cache
            val bonusList = LoyaltyDashboardHelper.getBonusUIcache()
            if (AppCoreUtils.isNotEmpty(bonusList)) {
                // updating the UI
                setBonuses(bonusList, true)
            } else {
                getApiStatus().value = 1
            }
        }
        fetchLoyaltyBonuses()
    }

    /**
     * The fetch runs on the IO scheduler and its callbacks run on the main thread, which lets them
     * set LiveData values directly.
     */
    fun fetchLoyaltyBonuses() {
        dealLoyaltyDataSource.loyaltyBonuses
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : McDObserver<List<LoyaltyBonus>>() {
                override fun onResponse(loyaltyBonuses: List<LoyaltyBonus>) {
                    setBonuses(loyaltyBonuses, false)
                    // An empty response is replaced with a new list so that the telemetry still
                    // reports zero counts.
                    captureFetchBonusResponse(if (AppCoreUtils.isEmpty(loyaltyBonuses)) ArrayList() else loyaltyBonuses)
                }

                override fun onError(ex: McDException) {
                    errorFound.value = ErrorModel(false, ex)

                    // In case of API failure, clearing the cached bonus data
                    LoyaltyDashboardHelper.clearBonusUICache()

                    // Error code 31677 maps to apiStatus 6 and every other error maps to 3. The
                    // cache has already been cleared, so a later populateData will not show the
                    // old bonuses.
                    apiStatus.value = if (ex.errorCode == 31677) 6 else 3
                    // The bonus lists are kept for these generic error codes
                    if (ex.genericErrorCode != -10020 && ex.genericErrorCode != -10037) {
                        loyaltyBonuses.value = ArrayList()
                        getPassiveLoyaltyBonuses().value = ArrayList()
                        getViewAllShown().value = false
                        PerfAnalyticsInteractor.getInstance().recordError(ex,  McDMiddlewareError.getLocalizedMessage(ex))
                    }
                }
            })
    }

    /**
     * This function for capture telemetry of bonus response
     * @param bonusPointList list of loyalty bonus
     */
    private fun captureFetchBonusResponse(bonusPointList: List<LoyaltyBonus>?) {
        // Each ID is appended with a trailing ", ", which removeLastComma strips at the end. An
        // opted-in bonus is added both to optedInBonuses and to optedIn, while optedIn also holds
        // opt-in-required bonuses that are not yet opted in.
        val optedIn = StringBuilder()
        val nonOptedIn = StringBuilder()
        val optedInBonuses = StringBuilder()
        var transactionalCount = 0
        var passiveCount = 0
        bonusPointList?.let {
            for (bonus in it) {
                // Any type other than Transactional, case-insensitive, is counted as passive.
                if(bonus.bonusType.equals("Transactional", ignoreCase = true)){
                    transactionalCount++
                }else{
                    passiveCount++
                }
                if (bonus.isOptinRequired) {
                    if (bonus.isOptedIn) {
                        optedInBonuses.append(bonus.campaignId).append(", ")
                    }
                    optedIn.append(bonus.campaignId).append(", ")
                } else {
                    nonOptedIn.append(bonus.campaignId).append(", ")
                }
            }
            removeLastComma(optedInBonuses)
            removeLastComma(nonOptedIn)
            removeLastComma(optedIn)
            BreadcrumbUtils.trackBonusResponse(bonusPointList.size, transactionalCount, passiveCount,
                optedInBonuses.toString(), nonOptedIn.toString(), optedIn.toString())
        }
    }

    /**
     * Deletes the last two characters, which are always the ", " separator added above. For
     * example, "A, B, " becomes "A, B". An empty builder is left as it is.
     */
    private fun removeLastComma(optedIn: StringBuilder) {
        if (optedIn.isNotEmpty()) {
            optedIn.delete(optedIn.length - 2, optedIn.length)
        }
    }

    /**
     * The segregator's map is read by the keys "active_bonus" and "passive_bonus". A list that is
     * empty before filtering, and one whose two groups both filter down to nothing, go through the
     * same empty-state path.
     */
    protected fun setBonuses(bonusList: List<LoyaltyBonus>, fromCache: Boolean) {
        if (AppCoreUtils.isNotEmpty(bonusList)) {
            val categorizedBonusMap: Map<String, List<LoyaltyBonus>> =
                BonusSegragator.getCategorizedBonus(bonusList)
            val activeBonus = categorizedBonusMap["active_bonus"]
            val passiveBonus = categorizedBonusMap["passive_bonus"]
            val filterActiveBonus: List<LoyaltyBonus> = filterBonusBasedOnFulfillmentType(activeBonus)
            val filterPassiveBonus: List<LoyaltyBonus> = filterBonusBasedOnFulfillmentType(passiveBonus)
            loyaltyBonuses.value = filterActiveBonus
            passiveLoyaltyBonuses.value = filterPassiveBonus
            if (filterActiveBonus.size > 0 || filterPassiveBonus.size > 0) {
                updateCacheBonuses(fromCache, filterActiveBonus, filterPassiveBonus)
                // For example, 6 active bonuses exceeds the limit of 5, so the flag is set even
                // when there are only 2 passive bonuses.
                viewAllShown.value = filterActiveBonus.size > activeBonusLimit || filterPassiveBonus.size > passiveBonusLimit
                apiStatus.value = 4
            } else {
                settingEmptyBonusData()
            }
        } else {
            settingEmptyBonusData()
        }
    }

    /**
     * Clears the lists and the cache, then sets errorFound to ErrorModel(true, null) and apiStatus
     * to 2. Unlike the other paths, it sets view-all to the one-app delivery flag instead of
     * false.
     */
    private fun settingEmptyBonusData() {
        //when list is empty we should remove previous data
        loyaltyBonuses.value = ArrayList()
        getPassiveLoyaltyBonuses().value = ArrayList()
        getViewAllShown().value = oneAppDeliveryEnabled
        LoyaltyDashboardHelper.clearBonusUICache()
        errorFound.value = ErrorModel(true, null)
        apiStatus.value = 2
    }

    /**
     * Cache data is never written back to the cache. Each group is cut to one more than its limit.
     * For example, 8 active bonuses with a limit of 5 stores 6, so a list reloaded from the cache
     * can still exceed the limit.
     */
    private fun updateCacheBonuses(isFromCache: Boolean, loyaltyBonuses: List<LoyaltyBonus>, passiveLoyaltyBonuses: List<LoyaltyBonus>) {
        if (!isFromCache) {
            // updating the bonus UI cache
            val filteredBonusesList: MutableList<LoyaltyBonus> = ArrayList()
            val loyaltyBonusLimit =
                if (loyaltyBonuses.size > activeBonusLimit) activeBonusLimit + 1 else loyaltyBonuses.size
            filteredBonusesList.addAll(loyaltyBonuses.subList(0, loyaltyBonusLimit))

            val passiveLoyaltyBonusLimit =
                if (passiveLoyaltyBonuses.size > passiveBonusLimit) passiveBonusLimit + 1 else passiveLoyaltyBonuses.size
            filteredBonusesList.addAll(passiveLoyaltyBonuses.subList(0, passiveLoyaltyBonusLimit))

            LoyaltyDashboardHelper.updateBonusUIcache(filteredBonusesList)
        }
    }

    /**
     * Writes the companion's shared field, so the last value set by any instance is the one the
     * channel filter uses.
     */
    fun setOrderRestaurantRepo(orderRestaurantRepo: OrderRestaurantRepo?) {
        BonusViewModel.orderRestaurantRepo = orderRestaurantRepo
    }

    fun trackPassiveBonusClickBeacon(bonusName: String, bonusItemPosition: Int, carouselPosition: Int) {
        // When active bonuses are shown, the carousel index is shifted by one. For example,
        // carouselPosition 0 with bonusItemPosition 2 gives "carousel:1 slide:2", and with no
        // active bonuses it gives "carousel:0 slide:2".
        val carsal = "carousel:" + (if (loyaltyBonuses.value != null && AppCoreUtils.isNotEmpty(loyaltyBonuses.value)) carouselPosition + 1 else carouselPosition) + " slide:" + bonusItemPosition
        // Blanks the offer context fields so that values left from an earlier event are not sent
        // with this click.
        AnalyticsHelper.getInstance().setContextData("offers.id", "")
        AnalyticsHelper.getInstance().setContextData("offers.name", "")
        AnalyticsHelper.getInstance().setContextData("offers.status", "")
        AnalyticsHelper.getInstance().setPageInfo("MyExampleBrand > Rewards & Deals Hub", "MyExampleBrand > Rewards & Deals")
        AnalyticsHelper.getInstance().trackLinkClick(carsal, bonusName, "Treat Yourself Bonus Card", "Loyalty", "Loyalty > Loyalty Interaction", "1179")
    }

    companion object {
        private var orderRestaurantRepo: OrderRestaurantRepo? = null

        // filter bonus based on fulfillment type, for bonus v3
        @JvmStatic
        private fun filterBonusBasedOnFulfillmentType(bonusList: List<LoyaltyBonus>?): List<LoyaltyBonus> {
            // When V3 is off, the list is returned unfiltered. Otherwise the result is a new list,
            // and bonuses that match no channel are dropped.
            if (!LoyaltyDashboardHelper.isBonusApiVersionV3Enabled()) return bonusList!!
            val filteredBonusList: MutableList<LoyaltyBonus> = ArrayList()
            if (AppCoreUtils.orderV2Enabled()) {
                // In the order-v2 path, setOrderRestaurantRepo must have been called before
                // bonuses are set.
                if (orderRestaurantRepo!!.selectedChannel == Channel.DELIVERY) {
                    filteringDeliveryBonuses(bonusList, filteredBonusList)
                } else {
                    filteringPickupBonuses(bonusList, filteredBonusList)
                }
            } else {
                if (DataSourceHelper.getOrderModuleInteractor().currentPODType == 1) { // DELIVERY_MODE
                    filteringDeliveryBonuses(bonusList, filteredBonusList)
                } else { //PICKUP_MODE
                    filteringPickupBonuses(bonusList, filteredBonusList)
                }
            }
            return filteredBonusList
        }

        @JvmStatic
        private fun filteringDeliveryBonuses(
            bonusList: List<LoyaltyBonus>?,
            filteredBonusList: MutableList<LoyaltyBonus>
        ) {
            /*
            Delivery     : show Delivery bonus.
             */
            for (bonus in bonusList!!) {
                if (bonus != null) {
                    // Bonuses with no channels are never kept. The check uses contains on the
                    // channels value, so the match is on the exact text "Delivery".
                    if (bonus.channels != null && bonus.channels.contains("Delivery")) {
                        filteredBonusList.add(bonus)
                    }
                }
            }
        }

        @JvmStatic
        private fun filteringPickupBonuses(
            bonusList: List<LoyaltyBonus>?,
            filteredBonusList: MutableList<LoyaltyBonus>
        ) {
            /*
            Pickup   : show MOP, In-Store and Drive-Through bonus.
             */
            for (bonus in bonusList!!) {
                if (bonus != null) {
                    // A bonus qualifies for pickup if its channels contain any one of the three
                    // names. A bonus listing both Delivery and MOP therefore appears in both
                    // modes.
                    if (bonus.channels != null && (bonus.channels.contains("MOP") || bonus.channels.contains(
                            "In-Store"
                        ) || bonus.channels.contains("Drive-Through"))
                    ) {
                        filteredBonusList.add(bonus)
                    }
                }
            }
        }
    }
}
