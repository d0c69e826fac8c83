/*
 * Drives the deals screen by deciding whether and how to fetch offers, then filtering the results
 * and handing the view a list of rows. Offers can be fetched by order-wall store, by device
 * location, or as a guest, or not fetched at all. The presenter calls the interactor, and the
 * interactor reports back through currentLocation, onDealsSuccess, onDealsError and the
 * deal-detail and redemption callbacks, which then update the view. The navigation flags from
 * initVariables, along with storeId, isLocationUnavailable, pendingOfferPropId and selectedDeal,
 * are state shared across these paths. Push and deep-link entries resolve a single deal, validate
 * it and check its redemption status, then either open its detail page or reload the wallet with a
 * message.
 */
package com.ralnotra.offer.presenter

import android.location.Location
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.offer.network.model.OfferAudit
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.analytics.AnalyticsUtils
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.model.Deal
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.helper.interfaces.DealFilterInterface
import com.ralnotra.mcdcoreapp.performanalytics.BreadcrumbUtils
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.ralnotra.offer.R
import com.ralnotra.offer.activity.DealsActivityView
import com.ralnotra.offer.deallisting.RecurringOffersPresenterImpl
import com.ralnotra.offer.deallisting.RecurringOffersValidator
import com.ralnotra.offer.deallisting.RecurringOffersValidatorImpl
import com.ralnotra.offer.service.DealsInteractor
import com.ralnotra.offer.service.DealsInteractorImpl
import com.ralnotra.offer.util.DealHelper
import com.ralnotra.offer.util.DealHelperExtended
import com.ralnotra.offer.util.McDControlOfferUtility
import java.util.ArrayList

/**
 * Holds the view for its whole life and creates its own interactor with itself as the callback
 * target, so every interactor result comes back into this class.
 */
class DealsActivityPresenterImpl(var mView: DealsActivityView) : DealsActivityPresenter {
    /**
     * After this the interactor reference is null, so methods that dereference it with !! must not
     * run afterwards.
     */
    override fun onDestroy() {
        interactor!!.cleanUp()
        interactor = null
    }

    override fun onPause() {
        // Pause and resume handling is skipped only when the screen was opened from restaurant
        // details.
        if (!isNavigationFlowFromRestaurantDetails) {
            mView.handlePause()
        }
    }

    override fun onResume() {
        if (!isNavigationFlowFromRestaurantDetails) {
            mView.handleResume()
        }
    }

    override fun onBackBtnPressed() {
        // The order-wall flow is not in this check, so its location request is not cancelled on
        // back.
        if (isNavigationFlowFromRestaurantDetails || isNavigationFlowFromHome || isNavigationFlowFromHomeDealsRedemption) {
            mView.cancelLocationRequest()
        }
    }

    override fun refreshOffers(forceFetch: Boolean) {
        loadOfferWallet(forceFetch)
    }

    /**
     * Central reload path with three outcomes. When offline, it marks location as unavailable,
     * shows a placeholder list and shows the no-internet error. When online but logged out and not
     * in guest browse, it shows the placeholder list without any fetch. Otherwise it reads the
     * store id and fetches. For example, a logged-out user outside guest browse reaches
     * processAndShowDeals(null), which yields only the type-1 row.
     */
    private fun loadOfferWallet(forceFetch: Boolean) {
        isStoreBasedDeals = forceFetch
        PerfAnalyticsInteractor.startScreenTrace("Deals Screen", true, "firstMeaningfulDisplay", "firstMeaningfulInteraction")
        if (mView.isNetworkAvailable()) {
            mView.showDealsLoading()
            // Clears the offline mark from an earlier call, so an empty result shows the type-4
            // row instead of the type-16 row.
            isLocationUnavailable = false
            if (!getLoggedInStatus() && !DealHelper.isGuestBrowseDealsFlow()) {
                processAndShowDeals(null)
            } else {
                // Must be read before fetchOffers, because fetchOffers and getDeals take the
                // order-wall store path only when this is non-null.
                storeId = interactor!!.getStoreId()
                fetchOffers()
            }
        } else {
            isLocationUnavailable = true
            processAndShowDeals(null)
            mView.showNoInternetError()
        }
    }

    /**
     * Nullable so that onDestroy can release it; results come back through the DealsInteractor
     * callbacks implemented here.
     */
    var interactor: DealsInteractor? = DealsInteractorImpl(this)

    // Passed on to every deals fetch; set from the forceFetch flag of loadOfferWallet.
    var isStoreBasedDeals = false

    /**
     * Null means the order-wall branches fall through to the location or guest fetch.
     */
    var storeId: Long? = null

    /**
     * Set true only by the offline branch of loadOfferWallet. It picks the type-16 row over the
     * type-4 row when no offers remain.
     */
    var isLocationUnavailable = false

    var isNavigationFlowFromHome = false

    var isNavigationFlowFromRestaurantDetails = false

    var isNavigationFlowFromOrderWall = false

    var isNavigationFlowFromHomeDealsRedemption = false

    /**
     * Stored by handlePushNotification when the deal cannot be fetched directly. Read only in
     * onDealsSuccess during guest browse.
     */
    var pendingOfferPropId: String? = null

    var selectedDeal: Deal? = null

    /**
     * Stays null until createDealsList runs, and is passed as-is to trackSegmentedUser.
     */
    var isSegmentedUser: Boolean? = null

    /**
     * Recomputed only in createDealsList, so an empty result reports the counts left over from the
     * last non-empty list.
     */
    var segmentedOfferCount: Int = 0

    var nonSegmentedOfferCount: Int = 0

    /**
     * Set only for recurring offers valid today. It is appended to the daily-limit message when
     * the redemption status is 2.
     */
    var recurringOfferInfo: String? = null


    /**
     * With location enabled, the result arrives later in currentLocation. Without it, an
     * order-wall store fetch comes first, then a guest fetch, and otherwise a permission request.
     */
    override fun fetchOffers() {
        if (mView.isLocationEnabled()) {
            interactor!!.getCurrentLocation()
        } else {
            if (isNavigationFlowFromOrderWall) {
                val currentStoreId = storeId
                if (currentStoreId != null) {
                    // Fetch Order Wall Deals Based on Store Id
                    interactor!!.fetchStoreDeals(currentStoreId, isStoreBasedDeals)
                    return
                }
            }
            if (DealHelper.isGuestBrowseDealsFlow()) {
                interactor!!.fetchGuestDeals(isStoreBasedDeals)
            } else {
                mView.requestLocationPermission(false)
            }
        }
    }

    /**
     * A missing location with permission granted still calls getDeals(null), which can serve only
     * the order-wall store or an empty list.
     */
    override fun currentLocation(location: Location?) {
        if (location != null) {
            getDeals(location)
        } else if (!mView.hasLocationPermission()) {
            mView.requestLocationPermission(false)
        } else {
            getDeals(null)
        }
    }

    /**
     * Without a location, a known deal is validated as passed in, with no refreshed data. The true
     * argument marks the permission request as coming from the deep-link path.
     */
    override fun currentLocationForDeeplink(location: Location?, deal: Deal?) {
        if (location != null) {
            getDealsForDeeplink(location, deal)
        } else if (deal != null) {
            dealDetailSuccess(deal)
        } else if (!mView.isLocationEnabled()) {
            mView.requestLocationPermission(true)
        } else {
            processAndShowDeals(null)
        }
    }

    /**
     * The order-wall store takes priority over any location that was obtained.
     */
    private fun getDeals(location: Location?) {
        if (isNavigationFlowFromOrderWall) {
            val currentStoreId = storeId
            if (currentStoreId != null) {
                // Fetch Order Wall Deals Based on Store Id
                interactor!!.fetchStoreDeals(currentStoreId, isStoreBasedDeals)
                return
            }
        }
        if (location != null) {
            interactor!!.fetchDealsNearLocation(location, isStoreBasedDeals)
        } else {
            processAndShowDeals(null)
        }
    }

    /**
     * The store path always fetches as store-based, whatever isStoreBasedDeals holds.
     */
    private fun getDealsForDeeplink(location: Location, deal: Deal?) {
        if (isNavigationFlowFromOrderWall) {
            val currentStoreId = storeId
            if (currentStoreId != null) {
                // Fetch Order Wall Deals Based on Store Id
                interactor!!.fetchStoreDealsForDeeplink(currentStoreId, true, deal)
                return
            }
        }
        // The flag is read here and removed after the fetch, so it affects only one deep link. The
        // next call sees the default false and passes true.
        val guestBrowseFlowComplete = DataSourceHelper.getLocalCacheManagerDataSource().getBoolean("guestBrowseFlowComplete", false)
        interactor!!.fetchDealsForLocation(location, !guestBrowseFlowComplete, deal)
        DataSourceHelper.getLocalCacheManagerDataSource().remove("guestBrowseFlowComplete")
    }

    /**
     * The id string is checked first, then the numeric id, then a ready deal object, and the offer
     * wallet is loaded last. For example, "123" for a logged-in user calls getDealDetail(123).
     * Both "0" and "abc" end in dealDetailError(null), the second through NumberFormatException.
     * Both id branches are skipped during guest browse.
     */
    override fun handlePushNotification(offerPropId: Int?,
                                        offerPropIdString: String?,
                                        deal: Deal?,
                                        rewardDealList: List<Deal>?) {
        if (isNavigationFlowFromRestaurantDetails || isNavigationFlowFromOrderWall) {
            mView.cancelLocationRequest()
        }

        if (offerPropIdString != null && !DealHelper.isGuestBrowseDealsFlow()) {
            // Setting this makes getDealDetail skip its offline check and makes the location
            // request cancelled at the end of this method.
            isNavigationFlowFromHome = true
            try {
                val propositionId = Integer.parseInt(offerPropIdString)
                // A logged-out user with loyalty enabled gets the wallet instead of the deal
                // detail.
                if (!DataSourceHelper.getAccountProfileInteractor().isLoggedIn
                        && DataSourceHelper.getDealLoyaltyModuleInteractor().isLoyaltyEnabled) {
                    loadOfferWallet(false)
                } else {
                    if (propositionId != 0) {
                        getDealDetail(propositionId)
                    } else {
                        dealDetailError(null)
                    }
                }
            } catch (e: NumberFormatException) {
                dealDetailError(null)
            }

        } else if (offerPropId != null && offerPropId != -1 && !DealHelper.isGuestBrowseDealsFlow()) {
            getDealDetail(offerPropId)
        } else if (deal != null) {
            mView.openDealDetail(deal, false, rewardDealList)
        } else {
            // Keep the offerPropId so the deal can be opened once the deals are loaded.
            if (offerPropIdString != null) {
                // Only the string form is kept, because onDealsSuccess parses it itself.
                pendingOfferPropId = offerPropIdString
            }
            loadOfferWallet(false)
        }
        if (isNavigationFlowFromHome || isNavigationFlowFromHomeDealsRedemption) {
            mView.cancelLocationRequest()
        }

    }

    /**
     * Copies deal attributes into analytics values. content.version is "Regular" while current
     * redemptions are below the maximum, so 1 of 3 gives "Regular" and 3 of 3 gives "Unavailable".
     * offers.type uses the eyebrow tag unless that tag equals the generic deal label, in which
     * case it uses "Regular". The indexed event reports position minus one.
     */
    private fun handleAnalytics(position: Int, deal: Deal, propId: String) {
        if (propId.isNotEmpty()) {
            AnalyticsUtils.getInstance().trackDealPosition(position, propId)
        }
        AnalyticsHelper.getInstance().setValue("content.name", deal.name)
        AnalyticsHelper.getInstance().setValue("content.type", "Offers")
        AnalyticsHelper.getInstance().setValue("offers.name", deal.name)
        AnalyticsHelper.getInstance().setValue("offers.displayType", deal.offerType)
        AnalyticsHelper.getInstance().setValue("offers.id", deal.offerId)
        val currentRedemptionData = deal.currentTimePeriodRedemptionQuantity
        val maxRedemptionAllowed = deal.maxRedemptionQuantityPerTimePeriod
        val dealTypeValue = "Regular"
        if (currentRedemptionData < maxRedemptionAllowed) {
            AnalyticsHelper.getInstance().setValue("content.version", "Regular")
        } else {
            AnalyticsHelper.getInstance().setValue("content.version", "Unavailable")
        }
        val eyebrowTag = DealHelper.getEyebrowTagForDealType(deal, ApplicationContext.getAppContext())
        if (!eyebrowTag.equals(ApplicationContext.getAppContext().getString(R.string.deal))) {
            AnalyticsHelper.getInstance().setValue("offers.type", eyebrowTag)
        } else {
            AnalyticsHelper.getInstance().setValue("offers.type", dealTypeValue)
        }
        AnalyticsHelper.getInstance().trackIndexedEvent(deal.name, "Offer Click",
                position - 1, "Offers > Deal Selected", "67")
    }

    /**
     * Pulls the first "propid" value out of the control string in the long description for
     * analytics. For type-5 items, the not-available dialog is shown whenever the recurring status
     * for today is anything other than 2.
     */
    override fun dealItemClicked(position: Int, deals: List<Deal>) {
        mView.resetDealsView()

        val deal: Deal? = deals[position]
        if (deal == null) {
            mView.showDealNotFound()
        } else {
            var propId = ""
            val controlString = McDControlOfferUtility.getControlString(deal.longDescription)
            if (controlString.isNotEmpty()) {
                val controlOfferDictionary = McDControlOfferUtility.
                        createDictionaryFromSchemaString(controlString)
                if (controlOfferDictionary.get("propid") != null) {
                    propId = controlOfferDictionary.get("propid")!![0]
                }
            }
            handleAnalytics(position, deal, propId)
            val recurringOfferStatus = RecurringOffersPresenterImpl().getOfferValidityForCurrentDay(deal)
            if (deal.dealsItemType == 5 && recurringOfferStatus != 2) {
                mView.showOfferNotAvailableDialog(deal)
            }
        }
    }


    /**
     * Builds the list the view shows. A null or empty input gives a logged-in user a type-2 row
     * followed by a type-16 row (location unavailable) or a type-4 row. A logged-out user gets
     * only a type-1 row. Any non-empty input goes through createDealsList. Both paths report to
     * performance analytics and pass the back-button flag.
     */
    private fun processAndShowDeals(deals: List<Deal>?) {
        val sortedOffers = ArrayList<Deal>()
        var errorInfo = ""

        if (AppCoreUtils.isEmpty(deals)) {

            if (getLoggedInStatus()) {
                val emptyCacheView = Deal()
                emptyCacheView.dealsItemType = 2
                sortedOffers.add(emptyCacheView)

                if (isLocationUnavailable) {
                    val noDealsView = Deal()
                    noDealsView.dealsItemType = 16
                    sortedOffers.add(noDealsView)
                } else {
                    val noOffersAvailable = Deal()
                    noOffersAvailable.dealsItemType = 4
                    sortedOffers.add(noOffersAvailable)
                    // The "noLocation" error tag is reported when location was not marked
                    // unavailable, which is the type-4 case.
                    errorInfo = "noLocation"
                }
            } else {
                val loggedOutView = Deal()
                loggedOutView.dealsItemType = 1
                sortedOffers.add(loggedOutView)
                errorInfo = "noUserName"
            }
            PerfAnalyticsInteractor.getInstance().reportDealsLoaded(0, null, errorInfo, 0)

        } else {
            createDealsList(deals!!, sortedOffers)
            PerfAnalyticsInteractor.getInstance().reportDealsLoaded(0, deals, "", 0)
        }
        mView.showDeals(sortedOffers, shouldShowBackButton())
        AnalyticsUtils.getInstance().trackSegmentedUser(nonSegmentedOfferCount,
                segmentedOfferCount, isSegmentedUser)
    }

    /**
     * The placeholder list replaces the loading state after the error is shown.
     */
    override fun onDealsError(exception: McDException) {
        mView.showDealsError(exception)
        processAndShowDeals(null)
    }

    /**
     * Applies the filter chain in a fixed order. Expired offers, active rewards, filtered offers
     * and hidden offers act on the received list. filterAETOffers then returns the list that
     * restricted and SLP removal act on. The helpers' return values are not used, so their effect
     * is on the lists passed in, and offers collects entries later used for the history update.
     */
    override fun onDealsSuccess(deals: List<Deal>, isStoreBased: Boolean) {
        if (isStoreBased && storeId != null) {
            PerfAnalyticsInteractor.getInstance().reportDealsFiltered(0, storeId!!.toInt(), deals)
        }
        val dealFilterInterface: DealFilterInterface = DealFilterInterfaceImpl()
        val offers = ArrayList<OfferAudit>()
        DealHelper.removeExpiredOffers(deals, offers)
        DealHelper.removeActiveRewards(deals)
        dealFilterInterface.removeFilteredOffers(deals, offers)
        dealFilterInterface.removeHiddenOffers(deals, offers)
        val filteredDeals = DataSourceHelper.getDealModuleInteractor().filterAETOffers(deals)
        dealFilterInterface.removeRestrictedOffers(filteredDeals, offers)
        DealHelper.removeSlpOffers(filteredDeals, offers)
        // In guest browse with a pending id, the matching deal is opened directly, and neither the
        // list nor the history is updated. If several deals match, the last one wins. An id such
        // as "abc" parses to 0, so nothing is searched and the detail opens with a null deal.
        if (DealHelper.isGuestBrowseDealsFlow()) {
            val pendingId = pendingOfferPropId
            if (pendingId != null) {
                // Open the deal that was requested before the deals were loaded
                val propositionId = pendingId.toIntOrNull() ?: 0
                var pendingDeal: Deal? = null
                if (propositionId != 0) {
                    for (item in filteredDeals) {
                        if (item.offerPropositionId == propositionId) {
                            pendingDeal = item
                        }
                    }
                }
                mView.hideLoader()
                mView.openDealDetail(pendingDeal, false, null)
                return
            }
        }
        processAndShowDeals(filteredDeals)
        // The history update runs after the list is shown and uses the same offers collected
        // during filtering.
        if (DealHelper.isPresentInHistory()) {
            interactor!!.updateOfferHistory(DealHelper.convertDealToOfferAudit(filteredDeals, offers))
        }
    }

    /**
     * Uses a shorter filter chain than onDealsSuccess, with no expired, active-reward, AET or
     * restricted removal. The deep-linked deal must be non-null. It takes fields from the first
     * fetched deal with the same proposition id and is then validated as usual.
     */
    override fun onDealsSuccessForDeeplink(deals: List<Deal>, isStoreBased: Boolean, deal: Deal?) {
        if (isStoreBased && storeId != null) {
            PerfAnalyticsInteractor.getInstance().reportDealsFiltered(0,
                    storeId!!.toInt(), deals)
        }
        val dealFilterInterface: DealFilterInterface = DealFilterInterfaceImpl()
        val offers = ArrayList<OfferAudit>()
        dealFilterInterface.removeFilteredOffers(deals, offers)
        dealFilterInterface.removeHiddenOffers(deals, offers)
        DealHelper.removeSlpOffers(deals, offers)
        for (dl in deals) {
            if (deal!!.offerPropositionId == dl.offerPropositionId) {
                deal.offerId = dl.offerId
                deal.setLocalValidFrom(dl.getLocalValidFrom())
                deal.setLocalValidThrough(dl.getLocalValidThrough())
                deal.currentPunch = dl.currentPunch
                deal.totalPunch = dl.totalPunch
                deal.offerType = dl.offerType
                // Both UTC bounds are converted to time-zone-aware values before they are stored
                // on the deal.
                val validFromUTC = AppCoreUtils.getTimeZoneAwareDateTime(dl.validFromUTC)
                val validThroughUTC = AppCoreUtils.getTimeZoneAwareDateTime(dl.validToUTC)
                deal.validFromUTC = validFromUTC
                deal.validToUTC = validThroughUTC
                break
            }
        }
        dealDetailSuccess(deal!!)
        PerfAnalyticsInteractor.getInstance().reportDealsLoaded(0, deals, "", deal.offerPropositionId)

    }

    /**
     * Reloads the wallet with forceFetch true. The message goes to the loyalty-style display for
     * loyalty users and to the generic one otherwise.
     */
    private fun launchViewByLoyaltyUserType(message: String?) {
        mView.hideLoader()
        loadOfferWallet(true)
        if (AppCoreUtils.isLoyaltyEnabledAndLoyaltyUser()) {
            mView.showLoyaltyErrorMessage(message)
        } else {
            mView.showErrorMessage(message)
        }
    }

    /**
     * When the subscription opt-out flag is set, nothing happens: no loader, no fetch and no
     * message.
     */
    private fun getDealDetail(offerPropositionId: Int) {
        if (!mView.isNetworkAvailable() && !isNavigationFlowFromHome) {
            mView.showNoInternetError()
        } else if (!DataSourceHelper.getAccountProfileInteractor().isSubscription30OptOut) {
            mView.showLoader()
            interactor!!.fetchDealDetail(offerPropositionId)
        }
    }

    /**
     * Checks run in order: expired, then not active, then filtered, then recurring and not valid
     * today. Each failure goes to dealDetailError with its own message. A deal that passes becomes
     * selectedDeal and moves on to redemption. The detail report is sent for every non-null deal,
     * whatever the outcome, and a null deal is ignored.
     */
    fun dealDetailSuccess(deal: Deal?) {
        if (deal != null) {
            val offerRecurringCore: RecurringOffersValidator = RecurringOffersValidatorImpl()
            if (!deal.isExpired) {
                if (!DealHelper.isOfferActive(deal)) {
                    // Offer is not active. Show Message.
                    dealDetailError(ApplicationContext.getAppContext().getString(R.string.inactive_deal))
                } else if (!DataSourceHelper.getDealFilterInterface().isDealFiltered(deal)) {

                    if (offerRecurringCore.isRecurringOfferEnabled() && offerRecurringCore.isRecurringOffer(deal)) {
                        if (offerRecurringCore.isRecurringOfferValidToday(deal)) {
                            recurringOfferInfo = offerRecurringCore.getRecurringOfferMessage(deal)
                            selectedDeal = deal
                            redeemOffer()
                        } else {
                            dealDetailError(ApplicationContext.getAppContext().getString(R.string.invalid_deal_today))
                        }

                    } else {
                        selectedDeal = deal
                        redeemOffer()
                    }

                } else {
                    dealDetailError(ApplicationContext.getAppContext().getString(R.string.deal_not_available))
                }
            } else {
                dealDetailError(ApplicationContext.getAppContext().getString(R.string.mw_error_30759))
            }
            PerfAnalyticsInteractor.getInstance().reportDealDetail(deal.isExpired,
                    deal.getLocalValidThrough(), deal.offerPropositionId, deal.offerId,
                    BreadcrumbUtils.joinFulfillmentTypes(deal.fulfillmentTypes))
        }
    }

    /**
     * A logged-in loyalty user sees only a message, with the empty-search text used when none is
     * given. Everyone else gets a wallet reload and the message as passed, which may be null.
     */
    override fun dealDetailError(errorMessage: String?) {
        mView.hideLoader()
        if (AppCoreUtils.isLoyaltyEnabledAndLoyaltyUser()
                && DataSourceHelper.getAccountProfileInteractor().isUserLoggedIn) {
            val message = if (AppCoreUtils.isNullOrEmpty(errorMessage))
                ApplicationContext.getAppContext().getString(R.string.offer_search_empty_result) else errorMessage
            mView.showLoyaltyErrorMessage(message)
        } else {
            loadOfferWallet(false)
            mView.showErrorMessage(errorMessage)
        }
    }

    /**
     * Requires selectedDeal to be set, as dealDetailSuccess does. A proposition id of 0 skips the
     * redemption check. An offerId of zero or less is sent as 0, so -5 becomes 0.
     */
    private fun redeemOffer() {
        val deal = selectedDeal!!
        if (deal.offerPropositionId != 0) {
            getDealRedemptionDetail(deal.offerPropositionId, if (deal.offerId > 0L) deal.offerId else 0L)
        } else {
            navigateToDealDetailPage()
        }
    }

    override fun redeemError(e: McDException) {
        dealDetailError(e.message)
        PerfAnalyticsInteractor.getInstance().reportDealError(e, e.message)
    }

    private fun getDealRedemptionDetail(offerPropositionId: Int, offerId: Long) {
        // When offline, the loader started in getDealDetail is hidden before the error is shown.
        if (mView.isNetworkAvailable()) {
            interactor!!.fetchDealRedemptionDetail(offerPropositionId, offerId)
        } else {
            mView.hideLoader()
            mView.showNoInternetError()
        }
    }

    override fun dealRedemptionDetailResponse(status: Int) {
        // Status 1 opens the detail page. Statuses 0 and 2 to 7 reload the wallet with the message
        // for that status, and status 2 adds recurringOfferInfo after a space. Any other value
        // hides the loader and reloads without a message.
        when (status) {
            0 -> launchViewByLoyaltyUserType(ApplicationContext.getAppContext().getString(R.string.loyalty_opt_in_error_msg))
            1 -> navigateToDealDetailPage()
            2 -> launchViewByLoyaltyUserType(ApplicationContext.getAppContext().getString(R.string.recurring_offer_daily_limit_met) + " " + recurringOfferInfo)
            3 -> launchViewByLoyaltyUserType(ApplicationContext.getAppContext().getString(R.string.recurring_offer_campaign_limit_met))
            4 -> launchViewByLoyaltyUserType(ApplicationContext.getAppContext().getString(R.string.invalid_deal_today))
            5 -> launchViewByLoyaltyUserType(ApplicationContext.getAppContext().getString(R.string.recurring_offer_weekly_redemption_limit_met))
            6 -> launchViewByLoyaltyUserType(ApplicationContext.getAppContext().getString(R.string.recurring_offer_monthly_redemption_limit_met))
            7 -> launchViewByLoyaltyUserType(ApplicationContext.getAppContext().getString(R.string.recurring_offer_time_period_limit_met))
            else -> {
                mView.hideLoader()
                loadOfferWallet(true)
            }
        }
    }

    override fun dealRedemptionDetailError(errorMessage: String?) {
        mView.hideLoader()
        // Reloads with forceFetch false, unlike the status path in launchViewByLoyaltyUserType,
        // which uses true.
        loadOfferWallet(false)
        mView.showErrorMessage(errorMessage)
    }

    /*
     * Shows the Back button.
     */
    private fun shouldShowBackButton(): Boolean {
        // True for any of the four navigation flows. All of them default to false until
        // initVariables runs.
        return isNavigationFlowFromHome || isNavigationFlowFromHomeDealsRedemption || isNavigationFlowFromRestaurantDetails || isNavigationFlowFromOrderWall
    }

    override fun shouldShowDealsNotAvailable(): Boolean {
        // All three conditions must hold.
        return DataSourceHelper.getDeliveryModuleInteractor().isDeliverEnabled()
                && !DataSourceHelper.getOneApDeliveryModuleInteractor().isOneAppDeliverEnabled()
                && DataSourceHelper.getDeliveryModuleInteractor().isFulfillmentTypeDelivery()
    }

    private fun navigateToDealDetailPage() {
        mView.hideLoader()
        // The offline error does not stop navigation, and the detail page opens in both cases.
        if (!AppCoreUtils.isNetworkAvailable() && !isNavigationFlowFromHome) {
            mView.showNoInternetError()
        }
        mView.openDealDetail(selectedDeal, false, null)
    }

    private fun getLoggedInStatus(): Boolean {
        return DataSourceHelper.getAccountProfileInteractor().isUserLoggedIn
    }

    override fun redeemSuccessResponse() {
        // Opens whatever selectedDeal holds from the last successful dealDetailSuccess.
        mView.hideLoader()
        mView.openDealDetail(selectedDeal, false, null)
    }

    /**
     * Sets the flags that choose the store fetch, the back button and the location-cancel
     * behaviour, then updates the service-type visibility.
     */
    override fun initVariables(isNavigationFlowFromHome: Boolean, isNavigationFlowFromHomeDealsRedemption: Boolean,
                               isNavigationFlowFromRestaurantDetails: Boolean, isNavigationFlowFromOrderWall: Boolean) {
        this.isNavigationFlowFromHome = isNavigationFlowFromHome
        this.isNavigationFlowFromHomeDealsRedemption = isNavigationFlowFromHomeDealsRedemption
        this.isNavigationFlowFromRestaurantDetails = isNavigationFlowFromRestaurantDetails
        this.isNavigationFlowFromOrderWall = isNavigationFlowFromOrderWall
        mView.setServiceTypesVisible(DealHelperExtended.isServiceTypesDisplaySupported())
    }

    /**
     * Sorts the deals, removes entries through the control-offer filter, and derives the analytics
     * counts. For example, 10 remaining offers with 3 segmented gives nonSegmentedOfferCount 7.
     * The list always starts with a type-2 row, followed by the offers, or by a type-16 or type-4
     * row when none remain.
     */
    private fun createDealsList(response: List<Deal>, sortedOffers: MutableList<Deal>) {
        // sort the deals
        val offers = DealHelper.sortDeals(response)
        McDControlOfferUtility.filterOffersWithControlOffer(offers)
        segmentedOfferCount = McDControlOfferUtility.getSegmentedOfferCountForAnalytics(offers)
        nonSegmentedOfferCount = offers.size - segmentedOfferCount
        isSegmentedUser = DataSourceHelper.getLocalCacheManagerDataSource().getBoolean("segmented_user", false)

        val emptyCacheView = Deal()
        emptyCacheView.dealsItemType = 2
        sortedOffers.add(emptyCacheView)

        if (AppCoreUtils.isNotEmpty(offers)) {
            sortedOffers.addAll(offers)

        } else if (isLocationUnavailable) {
            val noDealsView = Deal()
            noDealsView.dealsItemType = 16
            sortedOffers.add(noDealsView)

        } else {
            val noOffersAvailable = Deal()
            noOffersAvailable.dealsItemType = 4
            sortedOffers.add(noOffersAvailable)
        }
    }

}
