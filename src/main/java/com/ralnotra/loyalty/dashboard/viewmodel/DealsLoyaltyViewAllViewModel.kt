package com.ralnotra.loyalty.dashboard.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.domain.channelmenu.ChannelMenuDomain
import com.ralnotra.loyalty.dashboard.contract.DealLoyaltyViewAllContract
import com.ralnotra.loyalty.dashboard.datasource.DealLoyaltyDataSource
import com.ralnotra.loyalty.dashboard.datasource.DealLoyaltyDataSourceImpl
import com.ralnotra.loyalty.dashboard.model.DealsLoyaltyViewAllData
import com.ralnotra.loyalty.dashboard.model.LoyaltyBonus
import com.ralnotra.loyalty.dashboard.model.LoyaltyReward
import com.ralnotra.loyalty.dashboard.model.RewardAvailability
import com.ralnotra.loyalty.dashboard.stratagies.LoyaltyDealsStrategyManager
import com.ralnotra.loyalty.dashboard.util.DealsLoyaltyViewAllContentType
import com.ralnotra.loyalty.dashboard.util.DealsLoyaltyViewAllSectionType
import com.ralnotra.loyalty.dashboard.util.LoyaltyDashboardHelper
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.model.Deal
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.LocationUtil
import com.ralnotra.utils.DayPartDomain
import com.ralnotra.utils.OrderRestaurantRepo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * The "view all" screen of rewards, deals and bonuses: one list made of a block of rows per
 * section (a header row, then the section's data or a state row: shimmer, empty, error, no
 * location, store without loyalty). It draws the same data as the dashboard's modules: the
 * store check of [DealLoyaltyBaseViewModel], the rewards and bonuses of [DealLoyaltyDataSource],
 * the deals of [LoyaltyDealsStrategyManager].
 */
class DealsLoyaltyViewAllViewModel : DealLoyaltyBaseViewModel() {

    /** A tab of the screen: its section and its title (a string resource name until localised). */
    class ViewAllSection(val sectionType: DealsLoyaltyViewAllSectionType, var title: String)

    /** The tabs of the screen; a click on one is handed to the listener the activity sets. */
    class SectionTabs : ObservableArrayList<ViewAllSection>() {
        private var onTabClickListener: ((Int) -> Unit)? = null
        internal var sectionScroller: ((Int) -> Unit)? = null

        fun setOnTabClickListener(listener: (Int) -> Unit) {
            onTabClickListener = listener
        }

        /** A tap on the tab at [position]: the screen selects it and the list goes to its section. */
        fun onTabClicked(position: Int) {
            onTabClickListener?.invoke(position)
            sectionScroller?.invoke(position)
        }
    }

    private val dataSource: DealLoyaltyDataSource = DealLoyaltyDataSourceImpl()
    private val disposables = CompositeDisposable()
    private var contract: DealLoyaltyViewAllContract? = null
    private var orderRestaurantRepo: OrderRestaurantRepo? = null
    private var storeId: Long = 0L

    private val sectionTypes: List<DealsLoyaltyViewAllSectionType> =
        if (DataSourceHelper.getDealModuleInteractor().isNonLoyaltyDealsFlow()) {
            listOf(DealsLoyaltyViewAllSectionType.DEAL)
        } else {
            DealsLoyaltyViewAllSectionType.values().toList()
        }
    private val sections: List<ViewAllSection> = sectionTypes.map { ViewAllSection(it, titleName(it)) }
    private val sectionTabs = SectionTabs()
    private val sectionItems = LinkedHashMap<DealsLoyaltyViewAllSectionType, MutableList<Any>>()
    private var viewAllList: List<Any> = ArrayList()
    private val itemList = ObservableArrayList<Any>()
    private var selectedSectionPosition = 0
    private var sectionScrollPending = false

    private val rewards = MutableLiveData<List<Any?>?>()
    private val deals = MutableLiveData<List<Any?>?>()
    private val bonusPoints = MutableLiveData<List<Any?>?>()
    private val noWifiState = MutableLiveData<Boolean>()
    private val selectedSection = MutableLiveData<Int>()
    private val sectionToLoad = MutableLiveData<DealsLoyaltyViewAllSectionType>()
    private val tabState = MutableLiveData<Boolean>()
    private val hideTabLayout = MutableLiveData<Boolean>()
    private val showShimmer = MutableLiveData<Boolean>()
    private val loyaltyPointsUpdated = MutableLiveData<Boolean>()
    private val dealsOnlyMode = MutableLiveData(sectionTypes == listOf(DealsLoyaltyViewAllSectionType.DEAL))
    private val trackedDealImpressions = HashSet<Long>()

    /** The reward rows last received (active and store rewards), for the show/hide of locked ones. */
    private var rewardData: List<Any?>? = null
    private var lockedRewardsShown = false
    private var lastLockedToggleTime = 0L

    private fun titleName(type: DealsLoyaltyViewAllSectionType): String = when (type) {
        DealsLoyaltyViewAllSectionType.REWARDS -> "deal_loyalty_view_all_my_rewards"
        DealsLoyaltyViewAllSectionType.DEAL -> "deal_loyalty_view_all_deals"
        DealsLoyaltyViewAllSectionType.BONUS_POINTS -> "loyalty_bonuses_heading"
    }

    fun setContract(contract: DealLoyaltyViewAllContract) {
        this.contract = contract
    }

    fun setOrderRestaurantRepo(orderRestaurantRepo: OrderRestaurantRepo) {
        this.orderRestaurantRepo = orderRestaurantRepo
    }

    fun setMenuDomains(channelMenuDomain: ChannelMenuDomain, dayPartDomain: DayPartDomain) {
        setOrderV2Domain(channelMenuDomain, dayPartDomain)
    }

    fun getSections(): List<ViewAllSection> = sections

    fun getSectionTypes(): List<DealsLoyaltyViewAllSectionType> = sectionTypes

    fun getSectionTitle(position: Int): String = sections[position].title

    fun getSectionTabs(): SectionTabs = sectionTabs

    /** Fills the tabs from the sections; a single section shows no tabs. */
    fun initSectionTabs(sections: List<ViewAllSection>) {
        sectionTabs.clear()
        sectionTabs.addAll(sections)
        hideTabLayout.value = sectionTabs.size <= 1
    }

    fun getItemList(): ObservableArrayList<Any> = itemList

    fun setSectionItems(section: DealsLoyaltyViewAllSectionType, items: MutableList<Any>) {
        sectionItems[section] = items
    }

    fun getSectionItems(section: DealsLoyaltyViewAllSectionType): List<Any> = sectionItems[section] ?: ArrayList()

    /** Puts the sections' rows one after the other, in the order of the tabs. */
    fun buildViewAllList() {
        val list = ArrayList<Any>()
        for (type in sectionTypes) {
            list.addAll(getSectionItems(type))
        }
        viewAllList = list
    }

    /** Hands the list built last to the adapter's observable list. */
    fun publishViewAllList() {
        itemList.clear()
        itemList.addAll(viewAllList)
    }

    /** The first row of [section] in the built list. */
    fun getSectionStartPosition(section: DealsLoyaltyViewAllSectionType): Int {
        var start = 0
        for (type in sectionTypes) {
            if (type == section) return start
            start += getSectionItems(type).size
        }
        return start
    }

    /** The section that the row at [position] belongs to. */
    fun getSectionType(position: Int): DealsLoyaltyViewAllSectionType {
        var end = 0
        for (type in sectionTypes) {
            end += getSectionItems(type).size
            if (position < end) return type
        }
        return sectionTypes.last()
    }

    /**
     * The rows of a section for the data that came in: its header, then the data, or the state
     * rows the data is made of. Rewards: the ready-to-redeem ones under their header, then each
     * reachable tier under its header, then the locked rewards while they are shown. Bonuses: the
     * ones to opt in to, then the passive ones, each under its header.
     */
    fun buildSectionItems(section: DealsLoyaltyViewAllSectionType, dataList: List<Any?>?): MutableList<Any> {
        val items = ArrayList<Any>()
        items.add(stateRow(section, DealsLoyaltyViewAllContentType.HEADER))
        val data = dataList?.filterNotNull() ?: ArrayList()
        if (data.isEmpty()) {
            items.add(stateRow(section, DealsLoyaltyViewAllContentType.SHIMMER))
            return items
        }
        if (data.any { it is DealsLoyaltyViewAllData }) {
            items.addAll(data)
            return items
        }
        when (section) {
            DealsLoyaltyViewAllSectionType.REWARDS -> addRewardRows(items, data.filterIsInstance<LoyaltyReward>())
            DealsLoyaltyViewAllSectionType.BONUS_POINTS -> {
                val bonuses = data.filterIsInstance<LoyaltyBonus>()
                val active = bonuses.filter { it.isOptinRequired }
                val passive = bonuses.filter { !it.isOptinRequired }
                if (active.isNotEmpty()) {
                    items.add(stateRow(section, DealsLoyaltyViewAllContentType.BONUS_ACTIVE_HEADER))
                    items.addAll(active)
                }
                if (passive.isNotEmpty()) {
                    items.add(stateRow(section, DealsLoyaltyViewAllContentType.BONUS_PASSIVE_HEADER))
                    items.addAll(passive)
                }
            }
            DealsLoyaltyViewAllSectionType.DEAL -> items.addAll(data)
        }
        return items
    }

    private fun addRewardRows(items: MutableList<Any>, rewardList: List<LoyaltyReward>) {
        val active = rewardList.filter { it.isActiveRewards }
        if (active.isNotEmpty()) {
            items.add(stateRow(DealsLoyaltyViewAllSectionType.REWARDS, DealsLoyaltyViewAllContentType.ACTIVE_REWARDS))
            items.addAll(active)
        }
        val balance = LoyaltyDashboardHelper.getUserBalancePoint()
        for (tier in LoyaltyDashboardHelper.filterRewards(rewardList.filter { !it.isActiveRewards }, balance, -1)) {
            if (tier.isLocked) continue
            val header = stateRow(DealsLoyaltyViewAllSectionType.REWARDS, DealsLoyaltyViewAllContentType.TIER_HEADER)
            header.tierValue = tier.tier
            items.add(header)
            items.addAll(tier.rewardsList)
        }
        if (lockedRewardsShown || isLockedRewardToggleHidden()) {
            items.addAll(getLockedRewards())
        }
    }

    private fun stateRow(section: DealsLoyaltyViewAllSectionType, type: DealsLoyaltyViewAllContentType): DealsLoyaltyViewAllData {
        val row = DealsLoyaltyViewAllData()
        row.sectionType = section
        row.contentType = type
        return row
    }

    private fun stateList(section: DealsLoyaltyViewAllSectionType, type: DealsLoyaltyViewAllContentType): List<Any?> =
        listOf(stateRow(section, type))

    /** The store rewards above the user's balance, lowest tier first. */
    fun getLockedRewards(): List<LoyaltyReward> {
        val balance = LoyaltyDashboardHelper.getUserBalancePoint()
        return (rewardData ?: ArrayList()).filterIsInstance<LoyaltyReward>()
            .filter { !it.isActiveRewards && it.points > balance }
            .sortedBy { it.points }
    }

    /** No row can carry the show/hide button when no reward is reachable: the locked ones then just show. */
    fun isLockedRewardToggleHidden(): Boolean {
        val balance = LoyaltyDashboardHelper.getUserBalancePoint()
        return (rewardData ?: ArrayList()).filterIsInstance<LoyaltyReward>().none { it.isActiveRewards || it.points <= balance }
    }

    /**
     * Whether the show/hide button sits on [reward]'s row: the last reachable reward while the
     * locked ones are hidden, the last locked one while they show.
     */
    fun isLockedItemAvailable(reward: LoyaltyReward): Boolean {
        val locked = getLockedRewards()
        if (locked.isEmpty() || isLockedRewardToggleHidden()) return false
        if (lockedRewardsShown) return locked.last() === reward
        val shown = getSectionItems(DealsLoyaltyViewAllSectionType.REWARDS).filterIsInstance<LoyaltyReward>()
        return shown.isNotEmpty() && shown.last() === reward
    }

    /** A second show/hide tap while the rows of the first still move (250 ms) is ignored. */
    fun isShowHideClickBlocked(): Boolean = System.currentTimeMillis() - lastLockedToggleTime < 250L

    /** The rewards that can be had now (no outage, in the current day part). */
    fun getAvailableRewards(): List<LoyaltyReward> =
        (rewardData ?: ArrayList()).filterIsInstance<LoyaltyReward>().filter {
            it.rewardAvailability != RewardAvailability.OUTAGE && it.rewardAvailability != RewardAvailability.NOT_AVAILABLE_IN_DAYPART
        }

    /** Ordering goes through a store that takes no loyalty: its rewards and bonuses can't be had. */
    fun getOrderingDisabled(): MutableLiveData<Boolean?> = getStoreUnsupportedLoyalty()

    /** [reward] is the last locked reward and the locked rewards show (its button hides them). */
    fun isLastLockedRewardItem(reward: LoyaltyReward): Boolean =
        lockedRewardsShown && getLockedRewards().lastOrNull() === reward

    /**
     * Shows (1) or hides (0) the locked rewards below the row at [position] and rebuilds the list;
     * the screen tells the adapter which rows came or went.
     */
    fun setLockedRewardsShown(showLocked: Int, position: Int) {
        lockedRewardsShown = showLocked == 1
        lastLockedToggleTime = System.currentTimeMillis()
        setSectionItems(DealsLoyaltyViewAllSectionType.REWARDS, buildSectionItems(DealsLoyaltyViewAllSectionType.REWARDS, rewardData))
        buildViewAllList()
        publishViewAllList()
    }

    fun getRewards(): MutableLiveData<List<Any?>?> = rewards

    fun getDeals(): MutableLiveData<List<Any?>?> = deals

    fun getBonusPoints(): MutableLiveData<List<Any?>?> = bonusPoints

    fun getNoWifiState(): MutableLiveData<Boolean> = noWifiState

    fun setNoWifiState(show: Boolean) {
        noWifiState.value = show
    }

    fun getSelectedSection(): MutableLiveData<Int> = selectedSection

    fun getSelectedSectionPosition(): Int = selectedSectionPosition

    fun setSelectedSectionPosition(position: Int) {
        selectedSectionPosition = position
    }

    /** The list scrolled: the tab of the section at its first visible row becomes the selected one. */
    fun onListScrolled(firstVisiblePosition: Int) {
        if (firstVisiblePosition < 0 || itemList.isEmpty()) return
        // The scroll that the screen makes to a section's start leaves the selected tab as it is.
        if (sectionScrollPending) {
            sectionScrollPending = false
            return
        }
        val position = sectionTypes.indexOf(getSectionType(firstVisiblePosition))
        if (position != selectedSectionPosition) {
            selectedSection.value = position
        }
    }

    /** The next scroll of the list is the screen's own jump to a section's start. */
    fun setSectionScrollPending(pending: Boolean) {
        sectionScrollPending = pending
    }

    /** The tab of the section that the screen was opened for ("VIEWALL_REWARDS", "VIEWALL_DEALS", "VIEWALL_BONUS"); 0 for any other. */
    fun findSectionPosition(navigationType: String?): Int {
        val type = when (navigationType) {
            "VIEWALL_REWARDS" -> DealsLoyaltyViewAllSectionType.REWARDS
            "VIEWALL_DEALS" -> DealsLoyaltyViewAllSectionType.DEAL
            "VIEWALL_BONUS" -> DealsLoyaltyViewAllSectionType.BONUS_POINTS
            else -> null
        }
        return Math.max(0, sectionTypes.indexOf(type))
    }

    /** The first row of the section of tab [position]. */
    fun getSectionStartPosition(position: Int): Int = getSectionStartPosition(sectionTypes[position])

    /** The list goes to the first row of the section of tab [position]. */
    fun setSectionScroller(scroller: (Int) -> Unit) {
        sectionTabs.sectionScroller = { position -> scroller(getSectionStartPosition(sectionTypes[position])) }
    }

    fun getStoreUnsupportedLoyalty(): MutableLiveData<Boolean?> = getLoyaltyUnsupportedStoreObserver()!!

    /** The rewards can't be had at the store (it takes no loyalty): every reward row is greyed. */
    fun getOutageStatus(): MutableLiveData<Boolean?> = getStoreUnsupportedLoyalty()

    /** The selected or nearby store's address; null when the store check failed. */
    fun getStatusMessage(): MutableLiveData<String?> = getNearByOrSelectedRestaurant()!!

    fun getSectionToLoad(): MutableLiveData<DealsLoyaltyViewAllSectionType> = sectionToLoad

    /** Tabs can be tapped once no section still loads. */
    fun getTabState(): MutableLiveData<Boolean> = tabState

    fun getHideTabLayout(): MutableLiveData<Boolean> = hideTabLayout

    fun getShowShimmer(): MutableLiveData<Boolean> = showShimmer

    fun getLoyaltyPointsUpdated(): MutableLiveData<Boolean> = loyaltyPointsUpdated

    /** Checks the network, then the selected or nearby store (loyalty support, outages, address). */
    fun fetchData(orderRestaurantRepo: OrderRestaurantRepo) {
        if (!AppCoreUtils.isNetworkAvailable()) {
            noWifiState.value = true
            return
        }
        noWifiState.value = false
        showShimmer.value = true
        getRestaurantForOutages(orderRestaurantRepo)
    }

    fun reloadDashboard() {
        orderRestaurantRepo?.let { fetchData(it) }
    }

    /** Loads every section again for [storeId] (0: the nearby or selected store). */
    fun refreshData(storeId: Long) {
        disposables.clear()
        this.storeId = storeId
        showShimmer.value = false
        for (type in sectionTypes) {
            loadSection(type)
        }
    }

    /** Rewards and bonuses came in (with data or a state). */
    fun isLoyaltyDataLoaded(): Boolean {
        val loyaltySections = sectionTypes.filter { it != DealsLoyaltyViewAllSectionType.DEAL }
        return loyaltySections.all { sectionData(it).value != null }
    }

    fun loadLoyaltyData() {
        for (type in sectionTypes) {
            if (type != DealsLoyaltyViewAllSectionType.DEAL) loadSection(type)
        }
    }

    /** Loads the section of an error row again. */
    fun retrySection(viewAllData: DealsLoyaltyViewAllData) {
        sectionToLoad.value = viewAllData.sectionType
    }

    private fun sectionData(type: DealsLoyaltyViewAllSectionType): MutableLiveData<List<Any?>?> = when (type) {
        DealsLoyaltyViewAllSectionType.REWARDS -> rewards
        DealsLoyaltyViewAllSectionType.DEAL -> deals
        DealsLoyaltyViewAllSectionType.BONUS_POINTS -> bonusPoints
    }

    private fun publishSection(type: DealsLoyaltyViewAllSectionType, data: List<Any?>) {
        if (type == DealsLoyaltyViewAllSectionType.REWARDS) rewardData = data
        sectionData(type).value = data
        tabState.value = sectionTypes.all { sectionData(it).value != null }
    }

    fun loadSection(type: DealsLoyaltyViewAllSectionType) {
        val unsupported = java.lang.Boolean.TRUE == getStoreUnsupportedLoyalty().value
        when (type) {
            DealsLoyaltyViewAllSectionType.REWARDS ->
                if (unsupported) publishSection(type, stateList(type, DealsLoyaltyViewAllContentType.LOYALTY_UNSUPPORTED_STORE))
                else fetchRewards()
            DealsLoyaltyViewAllSectionType.BONUS_POINTS ->
                if (unsupported) publishSection(type, stateList(type, DealsLoyaltyViewAllContentType.LOYALTY_UNSUPPORTED_STORE))
                else fetchBonuses()
            DealsLoyaltyViewAllSectionType.DEAL ->
                if (storeId == 0L && !LocationUtil.isLocationEnabled()) publishSection(type, stateList(type, DealsLoyaltyViewAllContentType.NO_LOCATION))
                else fetchDeals()
        }
    }

    private fun fetchRewards() {
        val type = DealsLoyaltyViewAllSectionType.REWARDS
        val observer = object : McDObserver<List<LoyaltyReward>>() {
            override fun onResponse(response: List<LoyaltyReward>) {
                val storeRewards = LoyaltyDashboardHelper.filterRewardsBasedOnFulfillmentType(response)
                // Without a store the rewards came with a fresh point balance.
                if (storeId == 0L) loyaltyPointsUpdated.value = true
                fetchActiveRewards(storeRewards)
            }

            override fun onError(exception: McDException) {
                publishSection(type, stateList(type, DealsLoyaltyViewAllContentType.ERROR))
            }
        }
        disposables.add(observer)
        if (storeId != 0L) {
            dataSource.getLoyaltyRewardStoreOffer(arrayOf(storeId.toString()), 0, 100)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        } else {
            dataSource.fetchRewardsWithPointsAndStore(observer)
        }
    }

    /** The ready-to-redeem rewards go first; their failure leaves the store rewards alone. */
    private fun fetchActiveRewards(storeRewards: List<LoyaltyReward>) {
        val type = DealsLoyaltyViewAllSectionType.REWARDS
        val observer = object : McDObserver<List<LoyaltyReward>>() {
            override fun onResponse(response: List<LoyaltyReward>) {
                response.forEach { it.isActiveRewards = true }
                val all = ArrayList<Any?>(response)
                all.addAll(storeRewards)
                publishSection(type, if (all.isEmpty()) stateList(type, DealsLoyaltyViewAllContentType.EMPTY) else all)
            }

            override fun onError(exception: McDException) {
                publishSection(type, if (storeRewards.isEmpty()) stateList(type, DealsLoyaltyViewAllContentType.EMPTY) else storeRewards)
            }
        }
        disposables.add(observer)
        dataSource.getActiveRewards(true, false)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    private fun fetchBonuses() {
        val type = DealsLoyaltyViewAllSectionType.BONUS_POINTS
        val observer = object : McDObserver<List<LoyaltyBonus>>() {
            override fun onResponse(response: List<LoyaltyBonus>) {
                publishSection(type, if (response.isEmpty()) stateList(type, DealsLoyaltyViewAllContentType.EMPTY) else response)
            }

            override fun onError(exception: McDException) {
                publishSection(type, stateList(type, DealsLoyaltyViewAllContentType.ERROR))
            }
        }
        disposables.add(observer)
        dataSource.loyaltyBonuses
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    private fun fetchDeals() {
        val type = DealsLoyaltyViewAllSectionType.DEAL
        val observer = object : McDObserver<List<Deal>>() {
            override fun onResponse(response: List<Deal>) {
                publishSection(type, if (response.isEmpty()) stateList(type, DealsLoyaltyViewAllContentType.EMPTY) else response)
            }

            override fun onError(exception: McDException) {
                publishSection(type, stateList(type, DealsLoyaltyViewAllContentType.ERROR))
            }
        }
        disposables.add(observer)
        LoyaltyDealsStrategyManager.getInstance().checkAndFetchDeals(false, false, storeId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * The row to keep at the top when [section] changes to [newSize] rows: a section above the
     * first visible row moves it by the rows it gained or lost.
     */
    fun getScrollPosition(section: DealsLoyaltyViewAllSectionType, currentItem: Int, newSize: Int): Int {
        if (currentItem < 0) return 0
        val start = getSectionStartPosition(section)
        val oldSize = getSectionItems(section).size
        return if (start + oldSize <= currentItem) currentItem + newSize - oldSize else currentItem
    }

    /** Opted out, the deals are the whole list: it stays at the section's first row. */
    fun getOptedOutScrollPosition(section: DealsLoyaltyViewAllSectionType, newSize: Int): Int =
        if (newSize > 0) getSectionStartPosition(section) else 0

    /** The place (from 1) of the data row at [position] among its section's data rows. */
    fun getAnalyticsPosition(position: Int): Int {
        if (position < 0 || position >= itemList.size) return position + 1
        val start = getSectionStartPosition(getSectionType(position))
        return (start..position).count { itemList[it] !is DealsLoyaltyViewAllData }
    }

    /** The place (from 1) of the deal at [position] among the deals. */
    fun getDealPosition(position: Int): Int = getAnalyticsPosition(position)

    fun isDealImpressionTracked(deal: Deal): Boolean = trackedDealImpressions.contains(deal.offerId)

    fun addTrackedDealImpression(deal: Deal) {
        trackedDealImpressions.add(deal.offerId)
    }

    /** Opted out of loyalty, the list is the deals alone. */
    fun getDealsOnlyMode(): MutableLiveData<Boolean> = dealsOnlyMode

    fun isBonusSectionOnly(): Boolean = sectionTypes == listOf(DealsLoyaltyViewAllSectionType.BONUS_POINTS)

    fun isLoyaltyAvailableAtStore(): Boolean = java.lang.Boolean.TRUE != getStoreUnsupportedLoyalty().value

    /** The place (from 1) of [bonus] among the bonuses. */
    fun getBonusPosition(bonus: LoyaltyBonus): Int =
        (bonusPoints.value ?: ArrayList()).filterIsInstance<LoyaltyBonus>().indexOf(bonus) + 1

    fun release() {
        disposables.clear()
        contract = null
    }

    override fun onCleared() {
        release()
        super.onCleared()
    }
}
