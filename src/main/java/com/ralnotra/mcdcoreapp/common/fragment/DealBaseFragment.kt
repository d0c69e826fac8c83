/*
 * Runs the shared flow that checks a deal and adds it to a basket or order for fragments that show
 * deals. Validation starts in validateAndAddDeal, which checks expiry, what is already in the
 * basket and support at the current restaurant. It then fetches the restaurant, refreshes its
 * catalog or outage codes, and ends in handleAvailabilityAtStore, which either notifies the
 * listener or adds a total order discount offer. Each asynchronous step works on the io scheduler,
 * delivers on the main thread and registers its observer in disposables, which onDetach clears.
 * Other methods build intents that start the order, store search and address screens through the
 * module interactors.
 */
package com.ralnotra.mcdcoreapp.common.fragment

import android.content.Context
import android.content.Intent

import androidx.core.util.Pair

import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.ordering.OrderingManager
import com.ralnotra.androidsdk.ordering.network.model.basket.Cart
import com.ralnotra.androidsdk.ordering.network.model.basket.CartInfo
import com.ralnotra.androidsdk.ordering.network.model.basket.CartOffer
import com.ralnotra.androidsdk.ordering.network.model.basket.OfferInfo
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.mcdcoreapp.R
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.activity.BaseActivity
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.model.Deal
import com.ralnotra.mcdcoreapp.common.model.DeliveryDetailFulfillmentDataModel
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtilsExtended
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtils
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtilsExtended
import com.ralnotra.mcdcoreapp.common.util.DataPassUtils
import com.ralnotra.mcdcoreapp.common.view.DealBaseView
import com.ralnotra.mcdcoreapp.core.McDActivityCallBacks
import com.ralnotra.mcdcoreapp.helper.interfaces.DealModuleInteractor
import com.ralnotra.mcdcoreapp.performanalytics.BreadcrumbUtils
import com.ralnotra.mcduikit.widget.util.AlertType
import com.ralnotra.offer.detail.OfferRewardBonusDetailBaseViewModel

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

import java.io.Serializable
import java.sql.Timestamp

open class DealBaseFragment : McDBaseFragment() {

    /**
     * Must be set before a non total order discount offer reaches handleAvailabilityAtStore, which
     * dereferences it with !! and passes it the offer id.
     */
    var validationListener: BaseValidationCompleteListener? = null

    /**
     * Set in onAttach and nulled in onDetach, so the many baseActivity!! calls hold only while the
     * fragment is attached.
     */
    var baseActivity: BaseActivity? = null

    var deal: Deal? = null

    /**
     * Holds every observer this fragment registers; clear() in onDetach disposes them but leaves
     * the container usable if the fragment attaches again.
     */
    val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Resolved once, when the fragment is constructed, and used by the validation checks and the
     * restaurant detail lookup.
     */
    var dealModuleInteractor: DealModuleInteractor

    /**
     * When false, a deal the current restaurant does not support opens address selection instead
     * of showing an info notification.
     */
    var showUnsupportedDealNotification: Boolean = true

    /**
     * A data-verification offer goes on to the order screen even when its restaurant cannot be
     * looked up; the detail screen sets it for the offer it shows. (The offer model holds no such
     * flag; nothing sets it yet, so every offer takes the usual path.)
     */
    var isDataVerificationOffer: Boolean = false

    /** The detail screen's view model, told when the offer cannot switch to the chosen fulfilment. */
    lateinit var trackingViewModel: OfferRewardBonusDetailBaseViewModel

    init {
        // Assigned here rather than at the declaration, so the property is always non-null once
        // construction finishes.
        dealModuleInteractor = DataSourceHelper.getDealModuleInteractor()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the host activity is not a BaseActivity.
        baseActivity = context as BaseActivity
    }

    override fun onDetach() {
        super.onDetach()
        // Disposes pending observers so results that arrive after detach do not reach a fragment
        // without an activity.
        disposables.clear()
        baseActivity = null
    }

    /**
     * offerInfo must be non-null: the !! throws before any request starts.
     */
    fun addOfferToCart(offer: CartOffer, offerInfo: OfferInfo?, isDealDetail: Boolean, isDialogShown: Boolean) {
        val onNext = DealBaseFragmentAddToCartObserver(this, offer, isDialogShown, offerInfo!!, isDealDetail)
        disposables.add(onNext)
        // The cart info is fetched only after the add succeeds, because zipWith runs inside
        // flatMap; the observer gets the add result paired with that cart info.
        DataSourceHelper.getOrderModuleInteractor()
            .addOfferToCart(offer)
            .flatMap { aBoolean ->
                Single.just(aBoolean)
                    .zipWith(OrderingManager.getInstance().getCartInfo(), BiFunction<Boolean, CartInfo, Pair<Boolean, CartInfo>> { a, c -> Pair(a, c) }) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(onNext)
    }

    fun getCartFromStorage(info: OfferInfo?, isDealDetail: Boolean, inEditMode: Boolean) {
        if (!isDealDetail) {
            // The deal detail path shows no loading indicator here; other callers get one before
            // the stored cart is read.
            showLoadingIndicator()
        }
        DataSourceHelper.getOrderModuleInteractor()
            .currentCartFromStorage
            // The observer reads only the cart half of the pair.
            .map { cart -> Pair<Cart, CartInfo>(cart, null) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(getCartObserver(info, isDealDetail, inEditMode))
    }

    fun getCartObserver(info: OfferInfo?, isDealDetail: Boolean, inEditMode: Boolean): McDObserver<Pair<Cart, CartInfo>> {
        // offerInfo must be non-null; the observer is registered so onDetach can dispose it.
        val onNext = DealBaseFragmentStoredCartObserver(this, info!!, isDealDetail, inEditMode)
        disposables.add(onNext)
        return onNext
    }

    fun addOfferToOrder(offerInfo: OfferInfo?, isDealDetail: Boolean) {
        // The indicator starts even when offerInfo is null, in which case no conversion request is
        // made.
        AppDialogUtilsExtended.startActivityIndicator(getHostActivity(), R.string.loading)
        offerInfo?.let {
            // The observer gets the CartOffer that the conversion returns.
            val onNext = DealBaseFragmentBasketObserver(this, it, isDealDetail)
            disposables.add(onNext)
            DataSourceHelper.getOrderModuleInteractor()
                .convertOfferInfoToCartOffer(it)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext)
        }
    }

    fun checkIsAvailableAtCurrentOrderingStore(offerInfo: OfferInfo, isDealDetail: Boolean, isIndicatorShowing: Boolean) {
        // The restaurant id is read before the support check; under delivery it may come from the
        // persisted delivery data (see getRestaurantId).
        val restaurantId = getRestaurantId()
        if (!AppCoreUtilsExtended.isDealSupportedAtCurrentRestaurant(offerInfo)) {
            // Both outcomes of an unsupported deal stop the indicator and return without fetching
            // the restaurant.
            if (!showUnsupportedDealNotification) {
                //When the current restaurant does not support the deal, open the address selection screen
                openAddressSelectionScreen()
            } else {
                baseActivity!!.showErrorNotification(R.string.selected_restaurant_unsupported_deal, false, true, AlertType.INFO)
                BreadcrumbUtils.reportOrderingDealError(offerInfo.propositionId, getString(R.string.selected_restaurant_unsupported_deal), BreadcrumbUtils.joinFulfillmentTypes(offerInfo.fulfillmentTypes))
            }
            AppDialogUtilsExtended.stopActivityIndicator()
            return
        }
        // Callers that already show an indicator pass true so a second one is not started; the
        // detail screen gets a spinner with an empty message, other screens a loading text.
        if (!isIndicatorShowing) {
            if (isDealDetail) {
                AppDialogUtilsExtended.startActivitySpinnerIndicator(getHostActivity(), "", true)
            } else {
                AppDialogUtilsExtended.startActivityIndicator(getHostActivity(), R.string.loading)
            }
        }
        // restaurantId must be non-null here or the !! throws; getMcdObserver does not register
        // its observer, so the registration happens on the next line.
        val mcdObserver = getMcdObserver(offerInfo, isDealDetail, restaurantId!!)
        disposables.add(mcdObserver)
        DataSourceHelper.getRestaurantDataSourceInteractor()
            .getRestaurant(restaurantId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(mcdObserver)
    }

    fun getMcdObserver(offerInfo: OfferInfo, isDealDetail: Boolean, restaurantId: Long): McDObserver<Restaurant> {
        return DealBaseFragmentRestaurantObserver(this, offerInfo, isDealDetail, restaurantId)
    }

    fun downloadCatalogIfNeeded(restaurant: Restaurant, offerInfo: OfferInfo, isDealDetail: Boolean, restaurantId: Long?) {
        // A catalog is downloaded only for delivery when the restaurant's catalog is not the
        // current one; for example delivery with current restaurant 100 and restaurantId 200
        // downloads, while pickup skips straight to the outage code refresh.
        if (DataSourceHelper.getDeliveryModuleInteractor().fulfillmentType.equals(AppCoreConstants.FulfillmentType.DELIVERY.toString())
            && !isRestaurantCatalogAlreadyAvailable(restaurantId!!)) {
            downloadRestaurantCatalog(restaurant, offerInfo, isDealDetail)
        } else {
            DataSourceHelper.getOrderModuleInteractor()
                .fetchAndUpdateOutageProductCodes(restaurant.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getOutageObserver(restaurant, offerInfo, isDealDetail))
        }
    }

    /**
     * Refreshes outage product codes for the restaurant without the delivery catalog check that
     * downloadCatalogIfNeeded makes.
     */
    fun updateOutageProductCodedOrderV2(restaurant: Restaurant, offerInfo: OfferInfo, isDealDetail: Boolean, restaurantId: Long?) {
        DataSourceHelper.getOrderModuleInteractor()
            .fetchAndUpdateOutageProductCodes(restaurant.id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(getOutageObserver(restaurant, offerInfo, isDealDetail))
    }

    fun getOutageObserver(restaurant: Restaurant, offerInfo: OfferInfo, isDealDetail: Boolean): McDObserver<Boolean> {
        // Registered in disposables before being returned, so callers only subscribe it.
        val onNext = DealBaseFragmentBooleanObserver(this, offerInfo, restaurant, isDealDetail)
        disposables.add(onNext)
        return onNext
    }

    fun isRestaurantCatalogAlreadyAvailable(restaurantId: Long): Boolean {
        // A null current restaurant id gives false; otherwise its Long value must equal
        // restaurantId.
        return DataSourceHelper.getOrderModuleInteractor().currentRestaurantId != null && DataSourceHelper.getOrderModuleInteractor().currentRestaurantId?.toLong() == restaurantId
    }

    fun downloadRestaurantCatalog(restaurant: Restaurant, offerInfo: OfferInfo, isDealDetail: Boolean) {
        DataSourceHelper.getOrderModuleInteractor()
            .fetchRestaurantCatalog(restaurant.id, true, AppCoreUtils.getOfferBucketList(restaurant))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(restaurantCatalogObserver(restaurant, offerInfo, isDealDetail))
    }

    /**
     * Registers the observer that receives the result of the catalog download.
     */
    fun restaurantCatalogObserver(restaurant: Restaurant, offerInfo: OfferInfo, isDealDetail: Boolean): McDObserver<Boolean> {
        val onNext = DealBaseFragmentCatalogObserver(this, restaurant, offerInfo, isDealDetail)
        disposables.add(onNext)
        return onNext
    }

    fun handleAvailabilityAtStore(offerInfo: OfferInfo, restaurant: Restaurant, isDealDetail: Boolean) {
        // A null or empty list means the offer is accepted at every restaurant; otherwise the
        // restaurant id as a string must be listed, e.g. ["101","205"] with restaurant.id 205
        // passes.
        val isDeclinedAtStore = offerInfo.participatingRestaurants
        val isDealAvailableAtStore = AppCoreUtils.isEmpty(isDeclinedAtStore) || isDeclinedAtStore!!.contains(restaurant.id.toString())
        // Both the store and the offer must be available; either failing leads to the unsupported
        // deal warning.
        val isStoreAvailable = DataSourceHelper.getRestaurantDataSourceInteractor().isStoreAvailable(restaurant)
        if (isStoreAvailable && isDealAvailableAtStore) {
            val offerId = offerInfo.offerId.toString()
            // Total order discounts stop the indicator here; other offers leave it running and
            // hand the offer id to the listener.
            if (DataSourceHelper.getDealModuleInteractor().isTotalOrderDiscount(offerInfo)) {
                AppDialogUtilsExtended.stopActivityIndicator()
                if (isDealDetail) {
                    handleDetailTotalOrderDiscountFlow(offerInfo, isDealDetail)
                } else {
                    addOfferToOrder(offerInfo, isDealDetail)
                }
            } else {
                validationListener!!.onOfferValidated(offerId)
            }
        } else {//Unsupported Deal
            AppDialogUtilsExtended.stopActivityIndicator()
            // Records which of the two checks failed before showing the warning.
            BreadcrumbUtils.reportStoreUnsupportedDeal(offerInfo.offerId, isStoreAvailable, isDealAvailableAtStore, BreadcrumbUtils.joinFulfillmentTypes(offerInfo.fulfillmentTypes))
            baseActivity!!.showErrorNotification(R.string.selected_restaurant_unsupported_deal, false, true, AlertType.WARNING)
            BreadcrumbUtils.reportOrderingDealError(offerInfo.propositionId, getString(R.string.selected_restaurant_unsupported_deal), BreadcrumbUtils.joinFulfillmentTypes(offerInfo.fulfillmentTypes))
        }
    }

    fun validateAndAddDeal(offerInfo: OfferInfo, isDealDetail: Boolean, inEditMode: Boolean) {
        // Checks run in a fixed order: expired or inactive first, then the same deal already in
        // the basket, then any deal in the basket, and only then support at the store.
        val isInactiveOrExpiredDeal = dealModuleInteractor.isExpiredOrInactiveDeal(offerInfo)

        if (isInactiveOrExpiredDeal) {
            AnalyticsHelper.getInstance().trackErrorAlert(getString(R.string.inactive_deal), "Back-End")
            baseActivity!!.showErrorNotification(R.string.inactive_deal, false, true, AlertType.INFO)
            BreadcrumbUtils.reportOrderingDealError(offerInfo.propositionId, getString(R.string.inactive_deal), BreadcrumbUtils.joinFulfillmentTypes(offerInfo.fulfillmentTypes))
        } else if (dealModuleInteractor.editModeStatus(isDealDetail, inEditMode) && dealModuleInteractor.hasSameDealInBasket(offerInfo)) {
            AnalyticsHelper.getInstance().trackErrorAlert(getString(R.string.existing_deal), "Front-End")
            baseActivity!!.showErrorNotification(R.string.existing_deal, false, true, AlertType.INFO)
            BreadcrumbUtils.reportOrderingDealError(offerInfo.propositionId, getString(R.string.existing_deal), BreadcrumbUtils.joinFulfillmentTypes(offerInfo.fulfillmentTypes))
        } else if (dealModuleInteractor.editModeStatus(isDealDetail, inEditMode) && dealModuleInteractor.hasDealInBasket()) {
            // A different deal is already in the basket, so whether a second offer is allowed
            // depends on the restaurant and server config.
            this.checkRestaurantEnableMultipleOffers(offerInfo, isDealDetail)
        } else {
            // Passes false so the store check starts its own indicator.
            checkIsAvailableAtCurrentOrderingStore(offerInfo, isDealDetail, false)
        }
    }

    /**
     * If multiple offers are enabled and a current restaurant is set,
     * fetch the restaurant details to continue.
     * For all other cases, show the single deal error.
     */
    open fun checkRestaurantEnableMultipleOffers(offerInfo: OfferInfo, isDealDetail: Boolean) {
        val currentRestaurantId = DataSourceHelper.getOrderModuleInteractor().currentRestaurantId
        // A null current restaurant or a server config without multiple offers ends with the
        // single deal error.
        if (currentRestaurantId == null || !AppCoreUtils.isServerConfigEnableMultipleOffers()) {
            showSingleDealErrorMsg(offerInfo)
        } else {
            AppDialogUtilsExtended.startActivityIndicator(getHostActivity(), R.string.loading)
            dealModuleInteractor.getRestaurantDetail(currentRestaurantId, restaurantDetailsInfoObserver(offerInfo, isDealDetail, currentRestaurantId))
        }
    }

    fun restaurantDetailsInfoObserver(offerInfo: OfferInfo, isDealDetail: Boolean, currentRestaurantId: Long?): McDObserver<Restaurant> {
        // Registered so onDetach disposes the restaurant detail callback.
        val onNext = DealBaseFragmentRestaurantDetailsObserver(this, offerInfo, isDealDetail, currentRestaurantId)
        disposables.add(onNext)
        return onNext
    }

    /**
     * Display the error message for multiple order deals
     */
    fun showSingleDealErrorMsg(offerInfo: OfferInfo) {
        // The indicator always stops, but the message appears only when the basket already holds a
        // deal; otherwise nothing is shown.
        AppDialogUtilsExtended.stopActivityIndicator()
        if (dealModuleInteractor.hasDealInBasket()) {
            AnalyticsHelper.getInstance().trackErrorAlert(getString(R.string.deal_quantity_allowance), "Front-End")
            baseActivity!!.showErrorNotification(R.string.deal_quantity_allowance, false, true, AlertType.WARNING)
            BreadcrumbUtils.reportOrderingDealError(offerInfo.propositionId, getString(R.string.deal_quantity_allowance), BreadcrumbUtils.joinFulfillmentTypes(offerInfo.fulfillmentTypes))
        }
    }

    open fun openAddressSelectionScreen() {
        // The web view address flag picks between the two address screens; both return their
        // result under OFFER_CONSENT_REQUEST_CODE.
        if (DataSourceHelper.getOneApDeliveryModuleInteractor().isUberWebViewAddressEnabled) {
            DataSourceHelper.getOrderModuleInteractor().launchUberAddressScreen(getHostActivity(), OFFER_CONSENT_REQUEST_CODE, AppCoreConstants.AnimationType.ENTER_SLIDE_IN_RIGHT_EXIT_SLIDE_OUT_LEFT, "INTENT_EXTRA_ADDRESS_CALLER_DEAL_DETAIL", false)
        } else {
            DataSourceHelper.getOrderModuleInteractor().launchAddressListScreen(getHostActivity(), OFFER_CONSENT_REQUEST_CODE, AppCoreConstants.AnimationType.ENTER_SLIDE_IN_RIGHT_EXIT_SLIDE_OUT_LEFT)
        }
    }

    /**
     * Open the address entry screen for the data consent flow
     */
    open fun openConsentFromDeals() {
        // Same choice of screen as openAddressSelectionScreen, but with consent extras for the web
        // view path.
        if (DataSourceHelper.getOneApDeliveryModuleInteractor().isUberWebViewAddressEnabled) {
            val consentIntent = Intent()
            consentIntent.putExtra("DATA_CONSENT_LAUNCHER", 5)
            consentIntent.putExtra("PUT_EXTRA_REQUEST_CODE_CHANGE_ADDRESS", 5)
            consentIntent.putExtra("START_SCREEN", "INTENT_EXTRA_ADDRESS_CALLER_DEAL_DETAIL")
            DataSourceHelper.getOneApDeliveryModuleInteractor().launch("UBER_ADDRESS_ENTRY", consentIntent, getHostActivity(), OFFER_CONSENT_REQUEST_CODE, AppCoreConstants.AnimationType.ENTER_SLIDE_IN_RIGHT_EXIT_SLIDE_OUT_LEFT)
        } else {
            // This fallback passes 5 as the request code rather than OFFER_CONSENT_REQUEST_CODE,
            // so its result comes back under a different code.
            DataSourceHelper.getOrderModuleInteractor().launchAddressListScreen(getHostActivity(), 5, AppCoreConstants.AnimationType.ENTER_SLIDE_IN_RIGHT_EXIT_SLIDE_OUT_LEFT)
        }
    }

    /**
     * Launch order activity for a single deal item with the deal info
     *
     * @param offerInfo
     * @param deal
     */
    open fun launchOrderActivity(offerInfo: OfferInfo, deal: Deal) {
        val orderingIntent = Intent()
        orderingIntent.putExtra("ORDER_FLOW_FROM_DEAL", true)
        orderingIntent.putExtra("IS_STORE_DAYPART_SELECTED", true)
        orderingIntent.putExtra("IS_SLP_FROM_DEAL_DETAIL", true)
        // The extras carry whatever DataPassUtils.putData returns for the deal and the offer, not
        // the objects themselves.
        orderingIntent.putExtra("DEAL_ITEM", DataPassUtils.getInstance().putData(deal))
        orderingIntent.putExtra("DEAL_ITEM_CHOICES", DataPassUtils.getInstance().putData(offerInfo))
        orderingIntent.putExtra("IS_FROM_DEALS_FLOW", true)
        // A null list becomes an empty one, so DEALS_DETAIL is always present.
        orderingIntent.putExtra("DEALS_DETAIL", (deal.participatingRestaurants
                ?: ArrayList<String>()) as Serializable)
        // Started with request code -1.
        DataSourceHelper.getOrderModuleInteractor().launch("ORDER", orderingIntent, getHostActivity(), -1, true)
    }

    open fun launchStorePickup(participatingRestaurants: List<String>?, reqCode: Int) {
        val storePickupIntent = Intent()
        storePickupIntent.putExtra("ORDER_FLOW_FROM_DEAL", true)
        // The pickup settings are applied to the intent before the participating restaurants are
        // added.
        val pickupIntent = DataSourceHelper.getOrderModuleInteractor().setIntentForPickUpSetting(storePickupIntent, false)

        val nearbyStoresIds = ArrayList<Int>()
        if (AppCoreUtils.isNotEmpty(participatingRestaurants)) {
            // Each id string becomes an Int, e.g. ["12","34"] gives [12, 34]; a non-numeric id
            // throws NumberFormatException, and a null or empty list leaves the extra empty.
            participatingRestaurants?.let { participatingRestaurantsIds -> participatingRestaurantsIds.forEach { restaurantId -> nearbyStoresIds.add(restaurantId.toInt()) } }
        }
        pickupIntent.putIntegerArrayListExtra("PARTICIPATING_RESTAURANTS", nearbyStoresIds)
        DataSourceHelper.getRestaurantModuleInteractor().launch("RESTAURANT_SEARCH",
            pickupIntent,
            // The host activity starts the search for its result (the fragment's context may be a wrapper).
            getHostActivity(),
            if (reqCode == -1) -1
            else
                reqCode,
            AppCoreConstants.AnimationType.ENTER_SLIDE_IN_RIGHT_EXIT_SLIDE_OUT_LEFT)
    }

    /**
     * Launch order activity for a single deal item with the deal info
     *
     * @param offerInfo
     * @param isStoreAndDaypartSelected
     * @param isTotalOrderDiscount
     */
    open fun launchOrderActivity(offerInfo: OfferInfo, isStoreAndDaypartSelected: Boolean, isTotalOrderDiscount: Boolean, isDealDetail: Boolean) {
        // Delegates with request code -1 and no single item discount.
        launchOrderActivity(offerInfo, isStoreAndDaypartSelected, isTotalOrderDiscount, isDealDetail, -1, false)
    }

    /**
     * Launch order activity for a single deal item with the deal info
     *
     * @param offerInfo
     * @param isStoreAndDaypartSelected
     * @param isTotalOrderDiscount
     */
    open fun launchOrderActivity(offerInfo: OfferInfo, isStoreAndDaypartSelected: Boolean, isTotalOrderDiscount: Boolean, isDealDetail: Boolean, reqCode: Int, isSingleItemDiscount: Boolean) {
        val orderingIntent = Intent()
        orderingIntent.putExtra("ORDER_FLOW_FROM_DEAL", true)
        orderingIntent.putExtra("IS_STORE_DAYPART_SELECTED", isStoreAndDaypartSelected)
        orderingIntent.putExtra("IS_TOTAL_ORDER_DISCOUNT", isTotalOrderDiscount)
        orderingIntent.putExtra("IS_SINGLE_ITEM_DISCOUNT", isSingleItemDiscount)
        orderingIntent.putExtra("DEAL_ITEM_CHOICES", DataPassUtils.getInstance().putData(offerInfo))
        // The order wall is shown only for a total order discount once store and daypart are
        // chosen: true and true gives true, true and false gives false.
        orderingIntent.putExtra("SHOW_ORDER_WALL", isTotalOrderDiscount && isStoreAndDaypartSelected)
        orderingIntent.putExtra("IS_FROM_DEALS_FLOW", true)
        // Only the deal detail path gets the pickup settings applied; other callers send the
        // intent as built.
        val intent = if (isDealDetail) DataSourceHelper.getOrderModuleInteractor().setIntentForPickUpSetting(orderingIntent, isStoreAndDaypartSelected)
        else orderingIntent
        val participatingRestaurants = ArrayList<String>()
        // Copied into a fresh list so DEALS_DETAIL is an empty list, not missing, when the offer
        // lists no restaurants.
        offerInfo.participatingRestaurants?.let { participatingRestaurants.addAll(it) }
        intent.putExtra("DEALS_DETAIL", participatingRestaurants)
        // Either branch starts the order screen with reqCode as it was given, -1 included.
        if (reqCode != -1) {
            DataSourceHelper.getOrderModuleInteractor().launch("ORDER", intent, getHostActivity(), reqCode, true)
        } else {
            DataSourceHelper.getOrderModuleInteractor().launch("ORDER", intent, getHostActivity(), -1, true)
        }
    }

    interface BaseValidationCompleteListener {
        /**
         * Called from handleAvailabilityAtStore with the offer id as a string, once the store and
         * offer checks pass.
         */
        fun onOfferValidated(offerId: String)
        fun onFulfillmentSwitch(fulfillmentSwitch: OfferRewardBonusDetailBaseViewModel.FulfillmentSwitchLiveData)
    }

    fun getRestaurantId(): Long? {
        var currentRestaurantId = DataSourceHelper.getOrderModuleInteractor().currentRestaurantId
        // Under delivery the persisted delivery restaurant replaces the current one when they
        // differ; e.g. current 100 and delivery "200" returns 200, while pickup returns the
        // current id, which may be null.
        if (DataSourceHelper.getDeliveryModuleInteractor().fulfillmentType.equals(AppCoreConstants.FulfillmentType.DELIVERY.toString())) {
            val deliveryDetailFulfillmentData: DeliveryDetailFulfillmentDataModel = DataSourceHelper.getDeliveryModuleInteractor().persistedDeliveryDetailFulfillmentData
            // Under delivery the current restaurant id must be non-null, and parseLong throws
            // NumberFormatException if the persisted id is not numeric.
            if (DataSourceHelper.getOrderModuleInteractor().currentRestaurantId!!.toString() != deliveryDetailFulfillmentData.restaurantId) {
                currentRestaurantId = java.lang.Long.parseLong(deliveryDetailFulfillmentData.restaurantId)
            }
        }
        return currentRestaurantId
    }

    fun doubleDipAlertAnalytics(errorMessage: String) {
        // The event name is set before the error is tracked so the tracked error carries it.
        AnalyticsHelper.getInstance().setTrackingValue("event.name", "Offers > Offer Landing > Alert ")
        AnalyticsHelper.getInstance().trackErrorDetails("none", errorMessage, "Back-End")
    }

    open fun handleDetailTotalOrderDiscountFlow(offerInfo: OfferInfo, isDealDetail: Boolean) {
        var errorMsg: String
        // Exclusive total order discounts get the promo suffix in the alert title
        errorMsg = if (offerInfo.isExclusiveTod) {
            getString(R.string.deal_details_total_order_discount_alert_title) + " " +
                getString(R.string.deal_details_tod_promo_suffix_alert_title)
        } else {
            getString(R.string.deal_details_total_order_discount_alert_title)
        }

        doubleDipAlertAnalytics(errorMsg)

        // The offer is converted and added only after the user dismisses the alert; until then no
        // request is made.
        AppDialogUtils.showAlert(getHostActivity(), null, errorMsg) { dialog, _ ->
            dialog.dismiss()
            AppDialogUtilsExtended.startActivityIndicator(getHostActivity(), R.string.loading)
            offerInfo.let {
                // Registered so onDetach disposes it if the conversion finishes after detach.
                val onNext = DealBaseFragmentOfferObserver(this, it, isDealDetail)
                disposables.add(onNext)
                DataSourceHelper.getOrderModuleInteractor()
                    .convertOfferInfoToCartOffer(it)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(onNext)
            }
        }
    }

    open fun validateAndProceedWithAddDealToOrder(offerInfo: OfferInfo, isDealDetail: Boolean, inEditMode: Boolean) {
        // Only reads the stored cart; the stored cart observer handles the rest of the validation
        // with the same flags.
        getCartFromStorage(offerInfo, isDealDetail, inEditMode)
    }

    open fun handleOnStop(view: DealBaseView) {
        // The timestamp is stored only when the whole app has gone to the background, with
        // DEAL_TIMESTAMP passed as the first argument to setDealTimestamp.
        if (McDActivityCallBacks.isAppInBackground()) {
            view.setDealTimestamp(DEAL_TIMESTAMP, Timestamp(System.currentTimeMillis()))
        }
    }

    companion object {
        private const val DEAL_TIMESTAMP: Int = 20000
        /**
         * Request code for the address screens opened by openAddressSelectionScreen and the web
         * view consent path.
         */
        private const val OFFER_CONSENT_REQUEST_CODE = 7009
    }
}
