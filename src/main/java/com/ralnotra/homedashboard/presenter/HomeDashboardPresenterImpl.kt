/*
 * Builds the ordered list of home dashboard sections for the view model, and drives background
 * loads of a pending checked-out order, menu types, menu categories, recent orders and cart info.
 * fetchHomeSections reads the configured sections and moves HERO first and PROMOTION last. For a
 * logged-in user it then inserts order, bonus tile, opt-in checkout and post-purchase sections
 * before publishing the list to sectionsLiveData. The view reports each section's data back
 * through addSections, which fills the available and unavailable name lists read by
 * isAllDataReceived, isSectionDisplayed and getFirstVisibleSectionOnHero. Pending order loading
 * resolves a restaurant first, then chains the checked-out order with order info; its observers
 * are held in a CompositeDisposable that cleanUp disposes.
 */
package com.ralnotra.homedashboard.presenter

import android.os.Bundle
import androidx.annotation.NonNull
import androidx.core.util.Pair
import com.google.gson.internal.LinkedTreeMap
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.ordering.network.model.basket.Order
import com.ralnotra.androidsdk.ordering.network.model.basket.OrderInfo
import com.ralnotra.androidsdk.ordering.network.model.basket.RecentOrder
import com.ralnotra.domain.flows.OrderFlowDomain
import com.ralnotra.domain.orders.ThankYouCardDomain
import com.ralnotra.homedashboard.HomeDashboardConstants
import com.ralnotra.homedashboard.model.AnalyticsModel
import com.ralnotra.homedashboard.model.HomeDashboardSection
import com.ralnotra.homedashboard.util.HomeDashboardHelper
import com.ralnotra.homedashboard.util.OrderHeroHelper
import com.ralnotra.homedashboard.viewmodel.AnalyticViewModel
import com.ralnotra.homedashboard.viewmodel.HomeDashboardViewModel
import com.ralnotra.mcdcoreapp.common.model.CartViewModel
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.model.OneAppDeliveryStatusInfo
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.RoaConfigHelper
import com.ralnotra.mcdcoreapp.helper.interfaces.AccountProfileInteractor
import com.ralnotra.mcdcoreapp.helper.interfaces.RestaurantDataSourceInteractor
import com.ralnotra.mcdcoreapp.listeners.McDListener
import com.ralnotra.mcdcoreapp.listeners.PerfHttpErrorInfo
import com.ralnotra.mcdcoreapp.location.McdLocationManager
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.ralnotra.order.util.StoreHelper
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.exceptions.CompositeException
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

/**
 * The three constructor properties are never reassigned here, so the view model and both order
 * domains stay fixed for the presenter's life.
 */
class HomeDashboardPresenterImpl(private var viewModel: HomeDashboardViewModel, private var orderFlowDomain: OrderFlowDomain, private var thankYouCardDomain: ThankYouCardDomain) : HomeDashboardPresenter {

    /**
     * Called by handleThrowable when the first error inside a CompositeException carries a deal
     * error code; while null, deal errors are dropped.
     */
    private var dealErrorListener: DealErrorListener? = null

    /**
     * Paired with availableSectionNames below: addSections removes a name from both lists before
     * adding it to one, so each name sits in at most one of them.
     */
    private var unavailableSectionNames = mutableListOf<String>()

    private var availableSectionNames = mutableListOf<String>()

    /**
     * Replaced as a whole by fetchHomeSections and handleHomeSectionsResponse.
     * getTotalSectionsCount and isSectionEnabled dereference it with !!, so it must be non-null
     * when they are called.
     */
    private var sections: MutableList<HomeDashboardSection>? = mutableListOf()

    /**
     * Holds the observers created by getPendingOrderInfo; RxJava disposes anything added to a
     * CompositeDisposable after it has itself been disposed.
     */
    private var disposables = CompositeDisposable()

    private var sectionTitles = hashMapOf<String, String>()

    private var sectionVisibility = hashMapOf<String, Boolean>()

    /**
     * Maps a section name to the id of the data shown in it; addSectionDataId stores only HERO
     * entries.
     */
    private var sectionDataIds = hashMapOf<String, String>()

    /**
     * The getter builds a new OrderResponseObserver on every read, so getPendingOrderInfo reads it
     * once and passes that same instance along the chain.
     */
    private val orderPairObserver: McDObserver<Pair<Order, OrderInfo>>
        @NonNull
        get() = OrderResponseObserver(this)

    override fun getPendingOrder() {
        getPendingOrderInfo()
    }

    private fun getPendingOrderInfo() {
        val orderObserver = orderPairObserver
        // Both result observers are registered before any request starts, so cleanUp can cancel
        // them at any later point.
        disposables.add(orderObserver)
        val homePageObserver = refreshHomePageObserver
        disposables.add(homePageObserver)
        val restaurantObserver = getRestaurantObserver(orderObserver, homePageObserver)
        disposables.add(restaurantObserver)
        val restaurantDataSourceInteractor: RestaurantDataSourceInteractor = DataSourceHelper.getRestaurantDataSourceInteractor()
        // When this flag is set, the restaurant lookup is skipped and the pending order is
        // processed at once.
        val hasRoaPendingOrder = DataSourceHelper.getLocalCacheManagerDataSource().getBoolean("ROA_PENDING_ORDER", false)
        // With no pending flag, a known current restaurant is refreshed by id; otherwise the
        // selected or nearby restaurant is looked up. Either way the restaurant observer moves on
        // to processPendingOrderInfo.
        if (!hasRoaPendingOrder && StoreHelper.currentRestaurant != null) {
            restaurantDataSourceInteractor.getRestaurantDetails(StoreHelper.currentRestaurant!!.id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(restaurantObserver)
        } else if (!hasRoaPendingOrder && StoreHelper.currentRestaurant == null) {
            // No subscribeOn or observeOn is applied here, so this runs on whatever scheduler
            // getSelectedOrNearbyRestaurant itself uses.
            DataSourceHelper.getStoreHelper().getSelectedOrNearbyRestaurant().subscribe(restaurantObserver)
        } else {
            processPendingOrderInfo(orderObserver, homePageObserver)
        }
    }

    fun getViewModel(): HomeDashboardViewModel {
        return viewModel
    }

    fun runCheckForCompletedRoaOrder() {
        checkForCompletedRoaOrder()
    }

    fun runLoadCartInfo() {
        getCartInfo()
    }

    /**
     * Null arguments fall back to a new order observer and a new home-page refresh observer. The
     * casts are unchecked, so callers must pass observers of Pair<Order, OrderInfo> and Boolean.
     */
    @Suppress("UNCHECKED_CAST")
    fun runProcessPendingOrderInfo(successObserver: McDObserver<*>?, errorObserver: McDObserver<*>?) {
        processPendingOrderInfo((successObserver ?: orderPairObserver) as McDObserver<Pair<Order, OrderInfo>>,
                (errorObserver ?: refreshHomePageObserver) as McDObserver<Boolean>)
    }

    fun setDealErrorListener(listener: DealErrorListener?) {
        dealErrorListener = listener
    }

    override fun getAvailableSectionsCount(): Int {
        return availableSectionNames.size
    }

    override fun getTotalSectionsCount(): Int {
        return sections!!.size
    }

    override fun fetchHomeSections() {
        sections = HomeDashboardHelper.getHomeDashboardSections()
        // A null or empty list is published as it is, with no sorting and no order sections.
        if (AppCoreUtils.isNotEmpty(sections)) {
            sections = sortHomeDashboardSections(sections!!)
            // Recorded as a numeric trace attribute: 1 for a logged-in user, 0 otherwise.
            var isLoggedIn = 0
            if (DataSourceHelper.getAccountProfileInteractor().isLoggedIn) {

                isLoggedIn = 1
                // prepareHeroOrOrderSection calls this listener synchronously in each of its
                // branches. The listener stores the final list in sections and publishes it.
                prepareHeroOrOrderSection(sections!!) { sections, e, info ->
                    this.handleHomeSectionsResponse(sections as MutableList<HomeDashboardSection>, e, info)
                }
            } else {
                // Guests get only the post-purchase notification and none of the order sections.
                checkAndAddPostPurchaseNotificationSection(sections!!)
                viewModel.sectionsLiveData.value = sections
            }
            PerfAnalyticsInteractor.getInstance().addTraceAttribute("Home Dashboard Screen", "isLoggedIn", isLoggedIn)
        } else {
            viewModel.sectionsLiveData.value = sections
        }
    }

    override fun fetchMenuCategories() {
        // Categories load on the io scheduler and are delivered to MenuCategoryRequestObserver on
        // the main thread.
        DataSourceHelper.getOrderModuleInteractor()
                .getMenuCategories(false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(MenuCategoryRequestObserver(this))
    }

    /**
     * Records whether data is available for the given section
     */
    override fun addSections(sectionName: String?, isDataAvailable: Boolean) {
        if (sectionName != null) {
            // Removing the name from both lists first lets a later report override an earlier one.
            // For example, MENU reported unavailable and then available ends up only in
            // availableSectionNames.
            unavailableSectionNames.remove(sectionName)
            availableSectionNames.remove(sectionName)
            if (isDataAvailable) {
                availableSectionNames.add(sectionName)
            } else {
                unavailableSectionNames.add(sectionName)
            }
        }
    }

    override fun validateSectionCacheAvailability(): HomeDashboardConstants.HomeDashboardReloadState? {
        return HomeDashboardHelper.validateSectionsCacheAvailability(sections, availableSectionNames)
    }

    override fun isAllDataReceived(): Boolean {
        // True once every section has reported in. For example, 5 sections with 3 available and 2
        // unavailable gives true, and 4 reports give false. Reported names are not checked against
        // sections, and a null or empty list gives false.
        return if (AppCoreUtils.isNotEmpty(sections)) (sections!!.size <= unavailableSectionNames.size + availableSectionNames.size) else false
    }

    override fun isSectionEnabled(sectionName: String): Boolean {
        for (section in sections!!) {
            // Matches case-insensitively against the configured sections, whether or not their
            // data has arrived.
            if (section.sectionName.equals(sectionName, ignoreCase = true)) {
                return true
            }
        }
        return false
    }

    private fun clearCacheIfCurrentOrderIsEmptyInDB() {
        // Acts only when ROA is enabled and the pending flag is set. It uses postValue because it
        // can be reached from the io thread inside the pending order chain.
        if (RoaConfigHelper.isRoaEnabled() && DataSourceHelper.getLocalCacheManagerDataSource().getBoolean("ROA_PENDING_ORDER", false)) {
            viewModel.getProgressLiveData().postValue(true)
            DataSourceHelper.getOrderModuleInteractor().clearCacheData()
            AppCoreUtils.recordBreadcrumbWhenRoaOrderTimerExpired()
            viewModel.getErrorLiveData().postValue(true)

        }
    }

    /**
     * handles sending sections analytics
     * @param sectionName section name
     */
    override fun sendAnalyticsSectionData(sectionName: String, analyticViewModel: AnalyticViewModel?, map: Map<String, Int>?, contentClass: String?) {
        // Proceeds only when the position map has an entry for the given name; names other than
        // the three below are ignored.
        if (map != null && map[sectionName] != null) {
            when {
                sectionName.equals("OPTIN_CHECKOUT", ignoreCase = true) -> {
                    handleHomeOptinCheckoutAnalytics(analyticViewModel, map)
                }
                sectionName.equals("MENU", ignoreCase = true) -> {
                    handleMenuAnalytics(analyticViewModel, map)
                }
                sectionName.equals("DEALS", ignoreCase = true) -> {
                    handleDealAnalytics(analyticViewModel, map, contentClass)
                }
            }
        }
    }

    /**
     * sends analytics for opt in checkout section
     * @param analyticViewModel analyticViewModel
     * @param map section positions map
     */
    private fun handleHomeOptinCheckoutAnalytics(analyticViewModel: AnalyticViewModel?, map: Map<String, Int>) {
        val analyticsModel = AnalyticsModel()
        analyticsModel.setSectionName("OPTIN_CHECKOUT")
        analyticsModel.setSectionPosition(map["OPTIN_CHECKOUT"])
        // The nullable view model is force-unwrapped, so callers must supply one whenever the
        // section is in the map. Setting LiveData.value also requires the main thread.
        analyticViewModel!!.analyticsLiveData.value = analyticsModel
    }

    /**
     * sends analytics for menu section
     * @param analyticViewModel analyticViewModel
     * @param map section positions map
     */
    private fun handleMenuAnalytics(analyticViewModel: AnalyticViewModel?, map: Map<String, Int>) {
        val analyticsModel = AnalyticsModel()
        analyticsModel.setSectionName("MENU")
        analyticsModel.setSectionPosition(map["MENU"])
        analyticViewModel!!.analyticsLiveData.value = analyticsModel
    }

    /**
     * sends analytics for deal section
     * @param analyticViewModel analyticViewModel
     * @param map section positions map
     * @param contentClass content class
     */
    private fun handleDealAnalytics(analyticViewModel: AnalyticViewModel?, map: Map<String, Int>, contentClass: String?) {
        // Deal analytics are sent only when location is enabled, or enabled with permission
        // denied; otherwise nothing is recorded.
        if (McdLocationManager.isLocationEnabled || McdLocationManager.isLocationEnabledButPermissionDenied) {
            val analyticsModel = AnalyticsModel()
            analyticsModel.setSectionName("DEALS")
            analyticsModel.setSectionPosition(map["DEALS"])
            analyticViewModel!!.analyticsLiveData.value = analyticsModel
        }
    }

    override fun handleThankYouHeroAnalyticsEvent() {
        if (sectionVisibility.containsKey("orderHeroSection")) {
            sectionVisibility.remove("orderHeroSection")
        }
    }

    override fun addSectionDataId(sectionName: String, extras: Bundle?) {
        // Only HERO data ids are kept, so isSectionDataDisplayed can later compare them with the
        // id being shown.
        if (extras != null && "HERO" == sectionName) {
            val sectionDataId = extras.getString("SECTION_DATA_ID", "")
            getSectionDataIdsMap().put(sectionName, sectionDataId)
        }
    }

    override fun setSectionTitleForAnalytics(sectionName: String, sectionTitle: String?) {
        if (sectionTitle != null && sectionTitle != "") {
            sectionTitles.put(sectionName, sectionTitle)
        }
    }

    private fun getSectionDataIdsMap(): MutableMap<String, String> {
        // Returns the live field, so writes made through it, such as the put in addSectionDataId,
        // persist.
        return sectionDataIds ?: hashMapOf()
    }

    override fun isSectionDataDisplayed(sectionName: String, id: String): Boolean {
        // For example, with HERO stored as "a1", asking for HERO with "a1" gives true and with
        // "b2" gives false. An empty name or id gives false.
        return AppCoreUtils.isNotEmpty(sectionName) && AppCoreUtils.isNotEmpty(id) && id == getSectionDataIdsMap()[sectionName]
    }

    override fun isSectionDisplayed(sectionName: String): Boolean {
        // The configured check ignores case, but the available-list check is an exact match.
        return isSectionEnabled(sectionName) && AppCoreUtils.isNotEmpty(availableSectionNames) && availableSectionNames.contains(sectionName)
    }

    override fun getFirstVisibleSectionOnHero(): String? {
        // Returns null unless HERO data has been reported available.
        if (!(AppCoreUtils.isNotEmpty(sections) && AppCoreUtils.isNotEmpty(availableSectionNames) && availableSectionNames.contains("HERO"))) {
            return null
        }

        // Walks the sections in list order and skips HERO, BONUS_TILE and any section reported
        // unavailable; sections that have not reported yet count as visible. For example, [HERO,
        // BONUS_TILE, MENU, DEALS] with MENU unavailable returns DEALS.
        for (section in sections!!) {
            if (!"HERO".equals(section.sectionName, ignoreCase = true) && !unavailableSectionNames.contains(section.sectionName) && !"BONUS_TILE".equals(section.sectionName, ignoreCase = true)) {
                return section.sectionName

            }
        }
        return null
    }

    override fun getContainerId(firstSectionOnHero: String?): Int {
        // Matching is exact and case-sensitive; an empty, null or unlisted name returns -1.
        return if (AppCoreUtils.isNotEmpty(firstSectionOnHero)) {
            when (firstSectionOnHero) {
                "HERO" -> {
                    111
                }
                "PROMOTION" -> {
                    116
                }
                "MENU" -> {
                    113
                }
                "DEALS" -> {
                    114
                }
                "pendingOrder" -> {
                    112
                }
                "orderHeroSection" -> {
                    117
                }
                else -> -1
            }
        } else -1
    }

    override fun cleanUp() {
        // The isDisposed check makes repeated calls do nothing after the first.
        if (disposables != null && !disposables.isDisposed) {
            disposables.dispose()
        }
    }

    /**
     * Prepares the hero or order sections and passes the resulting list to the listener
     *
     * @param homeDashboardSections homeDashboardSections
     * @param mcDListener           listener
     */
    private fun prepareHeroOrOrderSection(@NonNull homeDashboardSections: MutableList<HomeDashboardSection>, mcDListener: McDListener<List<HomeDashboardSection>>) {

        // These cache writes run before the check below, which reads the same
        // previous_selected_pod key through checkIfThePodIsDriveThru.
        if (AppCoreUtils.getPostCheckoutPodChanged() && AppCoreUtils.getDTtoOtherPodChangedStatus()) {
            DataSourceHelper.getLocalCacheManagerDataSource().putInt("previous_selected_pod", 1)
            AppCoreUtils.setPostCheckoutPodChanged(false)
        }
        if (AppCoreUtils.getROAOrderCompletionStatus() && checkIfThePodIsDriveThru() && !AppCoreUtils.getDTtoOtherPodChangedStatus()) {
            DataSourceHelper.getOrderModuleInteractor().clearCacheForRecentOrdersAfterCheckIn()
        }
        if (OrderHeroHelper.shouldClear1AdDeliveryStatus()) {
            clearOneAppDeliveryOrderStatus()
        }
        val flowStateLiveData = orderFlowDomain.flowStateLiveData
        // Under V2 ordering, a cart in flow state with no order yet adds a pendingOrder section.
        if (AppCoreUtils.orderV2Enabled() && flowStateLiveData.value?.cartUpdateResult?.cart != null &&
                flowStateLiveData.value?.order == null) addOrderSection(homeDashboardSections, HomeDashboardSection("pendingOrder", true))

        // The order of the steps below matters: each insertion shifts the indexes that later
        // insertions and addHomeOptinCheckoutSection rely on.
        prepareHomeSectionExtended()
        // Inserting at index 1 needs at least one entry; fetchHomeSections only reaches this path
        // with a non-empty list.
        prepareBonusTileSection(homeDashboardSections)
        if (HomeDashboardHelper.isPendingCheckinAvailable()) {
            clearOneAppDeliveryOrderStatus()
            addOrderSection(homeDashboardSections, HomeDashboardSection("pendingOrder", true))
        }
        // The order hero is added only when the thank-you card can be shown and is not already
        // visible.
        if (AppCoreUtils.orderV2Enabled() && flowStateLiveData.value != null && !thankYouCardDomain.isThankYouCardVisible(orderFlowDomain)
                && thankYouCardDomain.canShowThankYouCard(orderFlowDomain)) addOrderSection(homeDashboardSections, HomeDashboardSection("orderHeroSection", true))
        if (HomeDashboardHelper.isOrderPendingForROAFlow()) {
            addOrderSection(homeDashboardSections, HomeDashboardSection("pendingROAOrder", true))
        }
        if (HomeDashboardHelper.isOrderCancelledForROAFlow()) {
            addOrderSection(homeDashboardSections, HomeDashboardSection("cancelledROAOrder", true))
        }
        // Only one of these three branches runs, and each calls the listener exactly once. A
        // delivery order wins over a one-app delivery order, which wins over a recent foundational
        // order.
        if (DataSourceHelper.getOrderModuleInteractor().isDeliveryOrderAvailableAndNotExpired) {
            addOrderSection(homeDashboardSections, HomeDashboardSection("deliveryOrderSection", true))
            mcDListener.onResponse(homeDashboardSections, null, null)
        } else if (DataSourceHelper.getOneApDeliveryModuleInteractor().isDeliveryOrderAvailableAndNotExpired) {
            addOrderSection(homeDashboardSections, HomeDashboardSection("oneAppDeliveryOrderSection", true))
            mcDListener.onResponse(homeDashboardSections, null, null)
        } else {
            var resultSections = homeDashboardSections
            if (OrderHeroHelper.isRecentFoundationalOrder()) {
                val homeDashboardSection = HomeDashboardSection("orderHeroSection", true)
                if (HomeDashboardHelper.isPendingCheckinAvailable()) {
                    // With a pending check-in, pendingOrder already sits at index 0, so the order
                    // hero goes right after it and the opt-in goes at index 2.
                    homeDashboardSections.add(1, homeDashboardSection)
                    addHomeOptinCheckoutSection(homeDashboardSections, true)
                } else {
                    addOrderSection(homeDashboardSections, homeDashboardSection)
                }
                if (AppConfigurationManager.getInstance().getBooleanForKey("homeDashboardPostorderEnable")) {
                    // When post-order layout is enabled, the list is rebuilt in the configured
                    // post-order sequence and replaces the one built above.
                    resultSections = sortHomeDashboardSectionsPostState(homeDashboardSections)
                }
            }
            mcDListener.onResponse(resultSections, null, null)
        }
    }

    private fun prepareHomeSectionExtended() {
        if (OrderHeroHelper.shouldClear1AdDeliveryStatus()) {
            clearOneAppDeliveryOrderStatus()
        }
    }

    /**
     * Adds the order section at the top of the list, replacing the hero section or following a pending ROA order
     *
     * @param homeDashboardSection order section
     */
    private fun addOrderSection(@NonNull homeDashboardSections: MutableList<HomeDashboardSection>, homeDashboardSection: HomeDashboardSection) {
        // Worked cases: [HERO, MENU] plus X gives [X, MENU]; [pendingROAOrder, MENU] plus X gives
        // [pendingROAOrder, X, MENU]; [MENU] plus X gives [X, MENU]. Index 0 is read, so the list
        // must be non-empty.
        if ("HERO".equals(homeDashboardSections[0].sectionName, ignoreCase = true)) {
            homeDashboardSections[0] = homeDashboardSection
        } else if ("pendingROAOrder".equals(homeDashboardSections[0].sectionName, ignoreCase = true)) {
            homeDashboardSections.add(1, homeDashboardSection)
        } else {
            homeDashboardSections.add(0, homeDashboardSection)
        }
        addHomeOptinCheckoutSection(homeDashboardSections, false)
    }

    /**
     * Adds or replaces the opt-in checkout section when loyalty is not opted and an order is in progress
     */
    private fun addHomeOptinCheckoutSection(@NonNull homeDashboardSections: MutableList<HomeDashboardSection>, shouldAddAtSecondIndex: Boolean) {
        // The list must hold more than position entries. For example, [pendingOrder,
        // orderHeroSection, MENU] with true gives [pendingOrder, orderHeroSection, OPTIN_CHECKOUT,
        // MENU]. A second call finds OPTIN_CHECKOUT at index 2 and replaces it rather than adding
        // another.
        val position = if (shouldAddAtSecondIndex) 2 else 1
        val accountProfileInteractor: AccountProfileInteractor = DataSourceHelper.getAccountProfileInteractor()
        // Counts as not opted only when loyalty and GDPR are enabled, loyalty subscriptions exist
        // and the profile has not opted in.
        val isLoyaltyNotOpted = DataSourceHelper.getDealLoyaltyModuleInteractor().isLoyaltyAndGDPREnabled && accountProfileInteractor.isLoyaltySubscriptionsPresent && accountProfileInteractor.isLoyaltyNotOpted
        val isOrderInProgress = HomeDashboardHelper.isPendingCheckinAvailable() || DataSourceHelper.getOneApDeliveryModuleInteractor().isDeliveryOrderAvailableAndInProgress
        if (isLoyaltyNotOpted && isOrderInProgress) {
            val optinCheckoutSection = HomeDashboardSection("OPTIN_CHECKOUT", true)
            if ("OPTIN_CHECKOUT".equals(homeDashboardSections[position].sectionName, ignoreCase = true)) {
                homeDashboardSections[position] = optinCheckoutSection
            } else {
                homeDashboardSections.add(position, optinCheckoutSection)
            }
        }
    }

    /**
     * Returns true when the previously selected pod is not 1
     */
    private fun checkIfThePodIsDriveThru(): Boolean {
        return DataSourceHelper.getLocalCacheManagerDataSource().getInt("previous_selected_pod", -1) != 1
    }

    /*
    Deletes the cached one app delivery order when its status is 7 or 8
     */
    private fun clearOneAppDeliveryOrderStatus() {
        val oneAppDeliveryStatusInfo: OneAppDeliveryStatusInfo? = DataSourceHelper.getOneApDeliveryModuleInteractor().oneAppDeliveryStatusInfo
        // When no status info is cached, nothing is deleted.
        if (oneAppDeliveryStatusInfo != null && (oneAppDeliveryStatusInfo.orderStatus == 7 || oneAppDeliveryStatusInfo.orderStatus == 8)) {
            DataSourceHelper.getOneApDeliveryModuleInteractor().deleteRecentCachedOneAppDeliveryOrder()
        }
    }

    /**
     * Moves the hero section to the top and the promotion section to the bottom
     *
     * @param homeDashboardSections homeDashboardSections
     * @return sorted sections
     */
    private fun sortHomeDashboardSections(@NonNull homeDashboardSections: MutableList<HomeDashboardSection>): MutableList<HomeDashboardSection> {
        // Works in place and returns the same list. For example, [MENU, PROMOTION, HERO, DEALS]
        // becomes [HERO, MENU, DEALS, PROMOTION]. If a name appears twice, each match is removed
        // but only the last one is re-added.
        var hero: HomeDashboardSection? = null
        var promotion: HomeDashboardSection? = null
        val sectionIterator = homeDashboardSections.iterator()
        // Removing through the iterator lets the list be changed during the single pass without a
        // ConcurrentModificationException.
        while (sectionIterator.hasNext()) {
            val item: HomeDashboardSection = sectionIterator.next()
            if ("HERO".equals(item.sectionName, ignoreCase = true)) {
                sectionIterator.remove()
                hero = item
            } else if ("PROMOTION".equals(item.sectionName, ignoreCase = true)) {
                sectionIterator.remove()
                promotion = item
            }
        }
        if (hero != null) {
            homeDashboardSections.add(0, hero)
        }
        if (promotion != null) {
            homeDashboardSections.add(promotion)
        }
        return homeDashboardSections
    }

    private fun handleThrowable(throwable: Throwable) {
        // Only CompositeException is inspected; other throwables are ignored.
        if (throwable is CompositeException) {
            val compositeException = throwable
            if (AppCoreUtils.isNotEmpty(compositeException.exceptions)) {
                // Assumes the first inner exception is an McDException; any other type makes this
                // cast throw.
                val exception = compositeException.exceptions.get(0) as McDException
                val errorCode = exception.errorCode
                if (dealErrorListener != null && DataSourceHelper.getFoundationalOrderManagerHelper().isDealError(errorCode)) {
                    dealErrorListener?.onDealError()
                }
            }
        }
    }

    @NonNull
    private fun getRestaurantObserver(subscriber: McDObserver<Pair<Order, OrderInfo>>, refreshHomePageObserver: McDObserver<Boolean>): McDObserver<Any?> {
        // Success and failure both continue to processPendingOrderInfo, so the restaurant result
        // itself is not used and a failed lookup still lets the order check run.
        return object : McDObserver<Any?>() {
            override fun onSuccess(restaurant: Any?) {
                processPendingOrderInfo(subscriber, refreshHomePageObserver)
            }

            override fun onError(throwable: Throwable) {
                processPendingOrderInfo(subscriber, refreshHomePageObserver)
            }
        }
    }

    private fun processPendingOrderInfo(subscriber: McDObserver<Pair<Order, OrderInfo>>, refreshHomePageObserver: McDObserver<Boolean>) {

        val throwableConsumer = this@HomeDashboardPresenterImpl.throwableConsumer

        val checkout: Single<Order>?
        if (DataSourceHelper.getLocalCacheManagerDataSource().getBoolean("HAS_BAG_PRODUCT", false)) {
            checkout = DataSourceHelper.getOrderModuleInteractor().editOrder(null, 3, 3, DataSourceHelper.getOrderingManagerHelper().bagNoBagProductIds, false).flatMap { edited -> fetchCheckedOutOrderSingle(throwableConsumer, refreshHomePageObserver, edited) }
        } else {
            checkout = CartViewModel.getInstance().getCheckedOutOrderAsync(throwableConsumer,
                    refreshHomePageObserver)
        }

        // A null checkout means no checked-out order exists. The cache-clearing path runs instead,
        // and the subscriber gets no callback.
        if (checkout != null) {
            // The order is paired with its order info on the io scheduler, and the pair is
            // delivered to the subscriber on the main thread.
            checkout.flatMap { order -> createOrderInfoSingle(order) }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber)
        } else {
            clearCacheIfCurrentOrderIsEmptyInDB()
        }

    }

    private fun fetchCheckedOutOrderSingle(pendingOrderErrorListener: Consumer<Throwable>, refreshHomePageObserver: McDObserver<Boolean>, edited: Boolean?): SingleSource<Order> {

        // Reached inside flatMap on the io thread. When there is no checked-out order, it clears
        // the cache and returns Single.never, so the chain emits neither success nor error.
        return CartViewModel.getInstance().getCheckedOutOrderAsync(pendingOrderErrorListener, refreshHomePageObserver) ?: run {
            clearCacheIfCurrentOrderIsEmptyInDB()
            Single.never<Order>()
        }
    }

    private fun createOrderInfoSingle(order: Order): SingleSource<Pair<Order, OrderInfo>> {

        // If the order info request fails, the zip fails and the subscriber's onError receives it.
        // The cast assumes the interactor returns a Single of OrderInfo.
        return Single.just(order)
                .zipWith(DataSourceHelper.getOrderModuleInteractor().orderInfo as Single<OrderInfo>,
                        BiFunction<Order, OrderInfo, Pair<Order, OrderInfo>> { checkedOutOrder, orderInfo -> Pair(checkedOutOrder, orderInfo) })
    }

    override fun initMarkerConfigAndMenuCategories() {
        // Runs on the computation scheduler and is not added to disposables, so cleanUp does not
        // affect it.
        Completable.fromAction { runMenuCategoryTask() }.subscribeOn(Schedulers.computation()).subscribe()
    }

    private fun runMenuCategoryTask() {
        // Each call below subscribes on its own and returns at once, so the requests run
        // concurrently rather than one after another. Recent orders are requested only for a
        // logged-in user.
        getMenuTypes()
        fetchMenuCategories()
        if (DataSourceHelper.getAccountProfileInteractor().isLoggedIn) {
            getRecentOrders()
        }
    }

    override fun getMenuTypes() {
        DataSourceHelper.getOrderModuleInteractor()
                .menuTypes
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(MenuTypeRequestObserver(this))
    }

    override fun getRecentOrders() {
        // The configured per-customer maximum is passed straight through as the request limit.
        val maxRecentOrders = AppConfigurationManager.getInstance().getIntForKey("appParams.maxRecentOrderPerCustomer")
        (DataSourceHelper.getOrderModuleInteractor()
                .getRecentOrders(maxRecentOrders) as Single<List<RecentOrder>>)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(RecentOrdersRequestObserver(this))
    }

    private fun checkForCompletedRoaOrder() {
        (DataSourceHelper.getOrderModuleInteractor()
                .recentCompletedOrder as Single<Order>)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(ClearExpiredOrderObserver(this))
    }

    private val refreshHomePageObserver: McDObserver<Boolean>
        @NonNull
        get() = object : McDObserver<Boolean>() {
            override fun onSuccess(isRefreshed: Boolean) {
                checkForCompletedRoaOrder()
            }

            override fun onError(throwable: Throwable) {
            }
        }

    private fun checkAndAddPostPurchaseNotificationSection(@NonNull homeDashboardSections: MutableList<HomeDashboardSection>) {
        if (HomeDashboardHelper.showPostPurchaseNotification()) {
            // Each time the section is shown it uses up one impression, so every fetchHomeSections
            // call that shows it lowers the remaining count. The list must be non-empty.
            homeDashboardSections.add(1, HomeDashboardSection("POST_PURCHASE_SECTION", true))
            HomeDashboardHelper.decreasePostPurchaseNotificationImpressionCount()
        }
    }

    /**
     * Fetches the cart info
     */
    private fun getCartInfo() {
        DataSourceHelper.getBasketHelperInteractor().cartInfo
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(com.ralnotra.homedashboard.presenter.CartInfoObserver(this))
    }

    private fun handleHomeSectionsResponse(sections: MutableList<HomeDashboardSection>, e: McDException?, info: PerfHttpErrorInfo?) {
        // The error and info arguments are ignored. Publishing through value requires the main
        // thread, where fetchHomeSections runs the listener synchronously.
        this@HomeDashboardPresenterImpl.sections = sections
        checkAndAddPostPurchaseNotificationSection(sections)
        viewModel.sectionsLiveData.value = this@HomeDashboardPresenterImpl.sections
    }

    private val throwableConsumer: Consumer<Throwable>
        get() = Consumer { this.handleThrowable(it) }

    private fun sortHomeDashboardSectionsPostState(@NonNull homeDashboardSections: MutableList<HomeDashboardSection>): MutableList<HomeDashboardSection> {
        val sortedSections = ArrayList<HomeDashboardSection>()
        // Assumes the config value is a Gson-parsed list of maps, each with a string Name.
        val homeDashboardPostOrderSections = AppConfigurationManager.getInstance().getValueForKey("homeDashboardSections_postorder") as ArrayList<LinkedTreeMap<String, Any>>
        for (postOrderSection in homeDashboardPostOrderSections) {
            val sectionName = postOrderSection["Name"] as String
            // Builds a new list in config order. Sections not named in the config are dropped,
            // names match case-sensitively, and POPULAR is kept only for a known user. For
            // example, config [MENU, POPULAR] with sections [orderHeroSection, MENU, POPULAR] and
            // an unknown user gives [MENU].
            for (section in homeDashboardSections) {
                if (sectionName.equals(section.sectionName)) {
                    if ("POPULAR" != section.sectionName || HomeDashboardHelper.isKnownUser()) {
                        sortedSections.add(section)
                    }
                }
            }
        }
        // A marker section named after the config key is always appended last.
        sortedSections.add(HomeDashboardSection("homeDashboardSections_postorder", true))
        return sortedSections
    }

    private fun prepareBonusTileSection(@NonNull homeDashboardSections: MutableList<HomeDashboardSection>) {
        if (DataSourceHelper.getDealLoyaltyModuleInteractor().isLoyaltyEnabled) {
            // Inserted at index 1, right after the first section, so the list must be non-empty.
            homeDashboardSections.add(1, HomeDashboardSection("BONUS_TILE", true))
        }
    }

    private class MenuTypesObserver : McDObserver<Any?>() {

        override fun onError(throwable: Throwable) {
        }

        override fun onSuccess(menuTypes: Any?) {
        }
    }

    private class RecentOrdersObserver : McDObserver<Any?>() {

        override fun onError(throwable: Throwable) {
        }

        override fun onSuccess(orders: Any?) {
        }
    }

    private class MenuCategoriesObserver : McDObserver<Any?>() {

        override fun onError(throwable: Throwable) {
        }

        override fun onSuccess(categories: Any?) {
        }
    }

    private class CartInfoObserver : McDObserver<Any?>() {

        override fun onError(throwable: Throwable) {
        }

        override fun onSuccess(cartInfo: Any?) {
        }
    }

    /**
     * A successful pair is ignored; on error it falls back to loading cart info.
     */
    private inner class OrderPairObserver : McDObserver<Pair<Order, OrderInfo>>() {

        override fun onSuccess(orderOrderInfoPair: Pair<Order, OrderInfo>) {
        }

        override fun onError(throwable: Throwable) {
            getCartInfo()
        }
    }

    private class ExpiredOrderObserver : McDObserver<Any?>() {

        override fun onError(throwable: Throwable) {
        }

        override fun onSuccess(order: Any?) {
        }
    }

    /**
     * Lets a host react when a pending order fails with a deal error code; see handleThrowable.
     */
    interface DealErrorListener {
        fun onDealError()
    }

}
