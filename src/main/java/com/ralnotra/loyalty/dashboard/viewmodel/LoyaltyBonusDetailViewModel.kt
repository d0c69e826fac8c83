/*
 * Drives the loyalty bonus detail screen. It takes a LoyaltyBonus and publishes its title, labels,
 * channel availability, price and calorie text, terms and expiry through the base view model's
 * live data. It also turns button clicks into analytics events and navigation. Display starts in
 * init or initDetailViewModel, which may first run the companion's nearby-store check. unlockBonus
 * chains the unlock call into fetchBonusDetail and the shared bonusObserver, which binds the
 * result again through updateBonusDetails. Most handlers dereference the shared bonus field with
 * !!, so a bonus must be bound before the user can act.
 */
package com.ralnotra.loyalty.dashboard.viewmodel

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.location.Location
import android.text.SpannableString

import androidx.core.util.Pair
import androidx.lifecycle.MutableLiveData

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.mcdcoreapp.listeners.PerfHttpErrorInfo
import com.ralnotra.androidsdk.ordering.network.model.basket.OfferInfo
import com.ralnotra.androidsdk.ordering.network.model.catalog.Product
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.domain.channelmenu.ChannelMenuDomain
import com.ralnotra.loyalty.dashboard.R
import com.ralnotra.loyalty.dashboard.activity.QRCodeActivity
import com.ralnotra.loyalty.dashboard.datasource.DaggerLoyaltyIdentificationDataSourceComponent
import com.ralnotra.loyalty.dashboard.datasource.DealLoyaltyDataSource
import com.ralnotra.loyalty.dashboard.datasource.DealLoyaltyDataSourceImpl
import com.ralnotra.loyalty.dashboard.datasource.LoyaltyIdentificationDataSourceModule
import com.ralnotra.loyalty.dashboard.mapper.DealsMapper
import com.ralnotra.loyalty.dashboard.model.BonusProduct
import com.ralnotra.loyalty.dashboard.model.LoyaltyBonus
import com.ralnotra.loyalty.dashboard.util.BonusToBagNavigator
import com.ralnotra.loyalty.dashboard.util.CategoryResolver
import com.ralnotra.loyalty.dashboard.util.LoyaltyApiHelper
import com.ralnotra.loyalty.dashboard.util.LoyaltyDashboardHelper
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.model.Deal
import com.ralnotra.mcdcoreapp.common.model.EnergyTextValue
import com.ralnotra.mcdcoreapp.common.model.PriceCalorieViewModel
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.LocationHelper
import com.ralnotra.mcdcoreapp.contracts.BasicQRCodeContract
import com.ralnotra.mcdcoreapp.geofence.GeofenceUtil
import com.ralnotra.mcdcoreapp.listeners.LocationFetcher
import com.ralnotra.mcdcoreapp.order.model.PriceEnergyDisclaimerInfo
import com.ralnotra.mcdcoreapp.order.ordersv2.Channel
import com.ralnotra.mcdcoreapp.performanalytics.BreadcrumbUtils
import com.ralnotra.multiplatform.data.MenuQuery
import com.ralnotra.multiplatform.models.LightProduct
import com.ralnotra.multiplatform.models.RichCurrency
import com.ralnotra.offer.detail.BonusToBagNavigations
import com.ralnotra.offer.detail.OfferRewardBonusDetailBaseViewModel
import com.ralnotra.offer.orderv2.ProductHelperOrderV2
import com.ralnotra.offer.orderv2.utils.PriceHelper
import com.ralnotra.offer.util.Deals2DeliveryUtil
import com.ralnotra.offer.viewmodel.IDAtCODQRCodeViewModel
import com.ralnotra.utils.formatCurrency
import com.ralnotra.utils.OrderRestaurantRepo
import com.ralnotra.utils.selectedChannel

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.Collections

import kotlinx.coroutines.Dispatchers

/**
 * Extends the shared offer, reward and bonus detail view model. It fills in bonus-specific
 * binding, analytics and navigation, and turns several base hooks into log-only no-ops.
 */
class LoyaltyBonusDetailViewModel(application: Application) :
    OfferRewardBonusDetailBaseViewModel(application) {

    /**
     * Public so Java callers can read it as a plain field without a getter. It is set only by
     * updateBonusDetails, and unlockBonus, onCollectPoints, captureBonusDetails,
     * handleSeeAllItemsClick and setAnalyticsContentName assume it is non-null.
     */
    @JvmField
    var bonus: LoyaltyBonus? = null

    /**
     * Target of handleSeeAllItemsClick's category lookup. Being lateinit, it must be created by
     * initializeData before any click handler writes to it.
     */
    internal lateinit var bonusProductsLiveData: MutableLiveData<List<BonusProduct>>

    /**
     * Order V2 helper that fetches a channel-menu product and computes its energy text. It is
     * built with this view model as its first argument.
     */
    internal lateinit var productHelper: ProductHelperOrderV2

    /**
     * Holds only the most recent see-all-items category lookup, so onCleared can dispose it when
     * the view model goes away.
     */
    private var bonusDisposable: Disposable? = null

    //Data sources
    private lateinit var dealDataSource: DealLoyaltyDataSource

    /** The opt-in call's state: under way, its server error code, done, or the bonus sends the user to the profile. */
    val optInInProgress = MutableLiveData<Boolean>()
    val optInErrorCode = MutableLiveData<Int>()
    val optInSuccess = MutableLiveData<Boolean>()
    val navigateToProfile = MutableLiveData<Boolean>()

    /** Shown when a bonus category has no products: whether to show them, and the text to show. */
    private val emptyState = MutableLiveData<Pair<Boolean, Int>>()
    fun getEmptyStateLiveData(): MutableLiveData<Pair<Boolean, Int>> = emptyState

    /**
     * Receives the complete bonus detail from the API and binds it to the view.
     */
    private val bonusObserver: McDObserver<LoyaltyBonus> = object : McDObserver<LoyaltyBonus>() {
        // A fresh detail response replaces the bound bonus. Both labels are passed as null, so any
        // label and redeem label shown earlier are cleared.
        override fun onResponse(response: LoyaltyBonus) {
            getIsLoading().value = false
            updateBonusDetails(response, null, null)
        }

        // A failed detail fetch only stops the spinner: the previously bound bonus and its live
        // data stay as they were.
        override fun onError(exception: McDException) {
            getIsLoading().value = false
        }
    }

    /**
     * Runs when the object is constructed, so the lateinit data source, helper and live data exist
     * before any override can be invoked.
     */
    init {
        initializeData()
    }

    /**
     * Called to add a special product or offer to a order.
     *
     * @return returns void.
     */
    override fun addToMobileOrderClicked() {
        // The page name appends the analytics offer name to a fixed breadcrumb path. The same
        // string is stored as the data-layer page name and tracked as the view.
        val pageName = "MyRewards > Bonus Points > Interstitial > " + getAnalyticsOfferName()
        AnalyticsHelper.getInstance().setDataLayerValue("page.pageName", pageName)
        AnalyticsHelper.getInstance().setDataLayerValue("page.pageType", "MyRewards > Bonus Points > Interstitial")
        AnalyticsHelper.getInstance().trackView(pageName, null)
        AnalyticsHelper.getInstance().trackInteraction(null, "Pickup", "Loyalty Bonus", "Offers",
            getContentName().value as String?, "Loyalty > Order Start", "576")
        // The delivery-to-pickup switch takes priority. When it is required, no restaurant check
        // or navigation happens on this click.
        if (Deals2DeliveryUtil.isSwitchToPickupRequired()) {
            showSwitchToPickup()
            return
        }
        // A true result means the restaurant search was already launched, so navigation to the
        // order is skipped until the user picks a restaurant.
        if (!validateCurrentRestaurantForPickup()) {
            navigateToBonusOrder()
        }
    }

    /**
     * Opens the restaurant search for pickup when the user orders for the first time
     * and has no restaurant or day part selected yet.
     *
     * @return true if the restaurant search was launched.
     */
    fun validateCurrentRestaurantForPickup(): Boolean {
        // All three conditions must hold: the user is ordering for the first time, and there is
        // neither a current restaurant nor a selected day part. Any existing selection lets the
        // caller go straight to ordering.
        if (DataSourceHelper.getDealModuleInteractor().isFirstTimeOrdering
            && DataSourceHelper.getOrderModuleInteractor().currentRestaurant == null
            && DataSourceHelper.getStoreHelper().selectedRestaurantDayPart == null) {
            val intent = Intent()
            val pickUpIntent = DataSourceHelper.getOrderModuleInteractor().setIntentForPickUpSetting(intent, false)
            // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP
            pickUpIntent.addFlags(335544320)
            // The search is launched from the application context with the pickup-setting intent.
            // That is why the new-task flag added above is needed.
            DataSourceHelper.getRestaurantModuleInteractor().launch("RESTAURANT_SEARCH", pickUpIntent,
                getApplication<Application>().applicationContext, 987,
                AppCoreConstants.AnimationType.ENTER_SLIDE_IN_RIGHT_EXIT_SLIDE_OUT_LEFT)
            return true
        }
        return false
    }

    /**
     * Loads the price and calorie info of the given product.
     */
    override fun addPriceInfo(product: Product?) {
        // Quantity 1, so the price and calorie text describes a single unit of the product.
        val priceCalorieViewModel = PriceCalorieViewModel(product, 1)
        // The answer arrives asynchronously. handleSuccess then builds the detail text and
        // publishes it to the price and calorie live data.
        DataSourceHelper.getOrderModuleInteractor().getEnergyValue(priceCalorieViewModel,
            LoyaltyBonusDetailResponseListener(this, priceCalorieViewModel))
    }

    /**
     * Loads the price and calorie info of the given product from the channel menu (Order V2).
     */
    override fun addCaloriePriceInfoV2(productID: Long) {
        // Reads the current restaurant's id directly. This assumes a current restaurant exists
        // when Order V2 pricing is requested.
        val storeId = DataSourceHelper.getStoreHelper().currentRestaurant.id
        // The menu query uses the selected channel's string and a fixed "en-US" locale. The cast
        // requires the restaurant repo to be an OrderRestaurantRepo, otherwise a
        // ClassCastException is thrown.
        val query = MenuQuery.MenuCategoryQuery((getRestaurantRepo() as OrderRestaurantRepo).selectedChannel.channelString,
            "en-US", storeId)
        val channelMenuDomain = getChannelMenuDomain() as ChannelMenuDomain
        // fetchProduct returns the product and currency through the callback. Either may be null,
        // and handleSuccessOrderV2 drops the result when the product is null.
        productHelper.fetchProduct(channelMenuDomain, query, productID) { lightProduct, richCurrency ->
            handleSuccessOrderV2(lightProduct, richCurrency)
        }
    }

    /**
     * Function to handle the result passed back from the location activity.
     *
     * @param resultCode The integer result code returned by the child activity
     * @param offerInfo The OfferInfo object returned by basket API
     */
    override fun handleAddressSelectionResult(resultCode: Int, offerInfo: OfferInfo?) {
        // Result codes other than the two listed here fall back to the base class handling.
        when (resultCode) {
            Activity.RESULT_OK,
            988 -> navigateToBonusOrder()
            else -> super.handleAddressSelectionResult(resultCode, offerInfo)
        }
    }

    /**
     * Bonus details never come from the listing API here, so this override only logs.
     */
    override fun updateExpiryDateFromListingAPI(item: Any?, offerInfo: OfferInfo?) {
        McDLog.debug("BonusDetail", "Un-used Method")
    }

    override fun onRedeemAtRestaurantClick(deal: Deal?) {
        McDLog.debug("BonusDetail", "Un-used Method")
    }

    override fun performDealScenarioValidation(offerId: String) {
        McDLog.debug("BonusDetail", "Un-used Method")
    }

    /**
     * Unlocks the bonus and fetches its details afterwards.
     */
    override fun unlockBonus() {
        // The unlock result is a campaign id passed to fetchBonusDetail, where 0 shows the bonus
        // error. An unlock failure only clears loading.
        dealDataSource.bonusCampaignOptedIn(bonus!!.campaignId).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ campaignOpted -> fetchBonusDetail(campaignOpted.campaignId) }, { getIsLoading().value = false })
    }

    /**
     * handle success of price and calorie api.
     *
     * @param priceCalorieViewModel the data containing product id and price and calorie value text
     * @param response the response of price and calorie.
     * @return void
     */
    internal fun handleSuccess(
        priceCalorieViewModel: PriceCalorieViewModel,
        response: EnergyTextValue?
    ) {
        // The ordering helper combines the view model and the energy display text. A null result
        // leaves the previously shown price and calorie text unchanged.
        val productDetailForReward: PriceEnergyDisclaimerInfo? = DataSourceHelper.getOrderingManagerHelper()
            .getProductDetailForReward(priceCalorieViewModel, getApplication<Application>().applicationContext,
                response?.displayText)
        if (productDetailForReward != null) {
            // Clears the revised price before reading the detail text, so the reward text is built
            // without a revised price.
            productDetailForReward.revisedPriceText = null
            getPriceCalorieText().value = SpannableString(productDetailForReward.rewardPriceCaloriesTextForDetail)
        }
    }

    internal fun handleSuccessOrderV2(
        lightProduct: LightProduct?, richCurrency: RichCurrency?
    ) {
        // With no product there is nothing to price, and the existing text and the
        // onPriceCalorieUpdated hook are both skipped.
        if (lightProduct == null) {
            return
        }
        val energyTextValue = productHelper.getCalorieInfoFromLightProduct(lightProduct)
        // The price is computed by the product and formatted with the optional currency. The empty
        // middle argument leaves that part of the price and calorie pattern blank.
        val price = formatCurrency(lightProduct.calculatePrice(), richCurrency)
        getPriceCalorieText().value = SpannableString(PriceHelper.getPriceCaloriesTextForDetail(price, "", energyTextValue.displayText))
        onPriceCalorieUpdated()
    }

    /**
     * Only clears the loading state.
     */
    override fun getLightProductForDayPart(restaurant: Restaurant?, product: List<Long>?) {
        // postValue lets this be called from a background thread. The override only ends loading
        // and does no day-part lookup.
        getIsLoading().postValue(false)
    }

    override fun getOfferTermsText(): String {
        return getApplication<Application>().getString(R.string.terms_of_bonus)
    }

    /**
     * Called to add a special product or offer to a delivery order.
     *
     * @return returns void.
     */
    override fun addToMcDeliveryOrderClicked() {
        // An existing delivery order blocks a new one. The view is told to show it and no further
        // checks run.
        if (DataSourceHelper.getOneApDeliveryModuleInteractor().checkExistingDeliveryOrder()) {
            getShowExistingDeliveryOrder().value = true
            return
        }
        // When the fulfilment type is not pickup and the delivery ETA is still valid, the delivery
        // context is reused. Only the first-time restaurant check remains before navigating.
        if (!DataSourceHelper.getDeliveryModuleInteractor().isFulfillmentTypePickUp
            && !DataSourceHelper.getOneApDeliveryModuleInteractor().isDeliveryETAExpired) {
            if (!validateCurrentRestaurant()) {
                navigateToBonusOrder()
            }
            return
        }
        // Otherwise the user must choose an address first. The result comes back through
        // handleOnActivityResult and then handleAddressSelectionResult.
        startDeliveryAddressSelection()
    }

    /**
     * Handle result of Delivery Address Selection flow.
     *
     *
     * @param requestCode The integer request code originally supplied to startActivity()
     * @param resultCode The integer result code returned back from the child activity
     * @param data {@link Intent} An Intent, which can return result data to the caller (various data can be attached to Intent "extras").
     */
    override fun handleOnActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The request code and the result data are ignored, and no OfferInfo is passed on. Every
        // activity result is treated as an address-selection result.
        handleAddressSelectionResult(resultCode, null)
    }

    private fun navigateToBonusOrder() {
        // Hands the bound bonus and the base live data to the navigator, so it can report errors,
        // toggle loading and emit navigation events itself.
        BonusToBagNavigator.Builder.newInstance().setApplication(getApplication<Application>()).setBonus(bonus)
            .setErrorNotification(getErrorNotification()).setIsLoading(getIsLoading())
            .setNavigateToOrderEvent(getNavigateToOrderEvent())
            .setNavigationEvent(getNavigationEvent()).build().navigate()
    }

    /**
     * Asks the user to select a restaurant when ordering for the first time
     * without a restaurant or day part selected.
     *
     * @return true if restaurant selection was requested.
     */
    fun validateCurrentRestaurant(): Boolean {
        // Same conditions as validateCurrentRestaurantForPickup. Instead of launching the search
        // directly, this raises the select-restaurant event for the view to act on.
        if (DataSourceHelper.getDealModuleInteractor().isFirstTimeOrdering
            && DataSourceHelper.getOrderModuleInteractor().currentRestaurant == null
            && DataSourceHelper.getStoreHelper().selectedRestaurantDayPart == null) {
            navigationState.getSelectRestaurantEvent().value = true
            return true
        }
        return false
    }

    /**
     * To initialize live data object.
     *
     * @return returns void.
     */
    override fun initializeLiveData() {
        initializeData()
    }

    /**
     * Leaves a breadcrumb with the featured category, product and the current restaurant.
     */
    private fun captureBonusDetails() {
        // The current restaurant id is sent as a string. The day part becomes its menu type id, or
        // 0 when no day part is selected.
        BreadcrumbUtils.leaveBonusBreadcrumb(bonus!!.featuredCategoryId, bonus!!.featuredProductId, bonus!!.bonusType,
            DataSourceHelper.getOrderModuleInteractor().currentRestaurantId.toString(),
            if (DataSourceHelper.getStoreHelper().selectedRestaurantDayPart == null) 0
            else DataSourceHelper.getStoreHelper().selectedRestaurantDayPart.menuTypeID)
    }

    /**
     * Creates the live data and the data sources.
     */
    private fun initializeData() {
        // Each call creates new instances. Observers attached to a previous bonusProductsLiveData
        // receive no further values after initializeLiveData runs again.
        bonusProductsLiveData = MutableLiveData()
        dealDataSource = DealLoyaltyDataSourceImpl()
        productHelper = ProductHelperOrderV2(this, Dispatchers.IO)
    }

    /**
     * A null bonus is ignored. Labels are used only on the direct path; after the store check the
     * bonus is bound with null labels.
     */
    fun init(bonus: LoyaltyBonus?, labelString: String?, redeemLabel: String?) {
        if (bonus != null) {
            // When no store check is required, the bonus is bound synchronously together with the
            // given labels.
            if (!isLoyaltyStoreCheckRequired()) {
                updateBonusDetails(bonus, labelString, redeemLabel)
            } else {
                getIsLoading().value = true
                // subscribeOn sets the upstream thread wherever it sits in the chain, and results
                // arrive on the main thread. The emitted Boolean is ignored, so any successful
                // check binds the bonus.
                isNoNearByStoreOrRestaurantTypeLoyalty().observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe({ _ ->
                        getIsLoading().value = false
                        updateBonusDetails(bonus, null, null)
                    }, {
                        // If the location or restaurant lookup fails, loading stops and the bonus
                        // is never bound.
                        getIsLoading().value = false
                    })
            }
        }
    }

    override fun initDetailViewModel(objectData: Any?) {
        // The cast throws for a non-null object that is not a LoyaltyBonus. A null object passes
        // through and does nothing in init.
        init(objectData as LoyaltyBonus?, null, null)
    }

    /**
     * Starts scan at restaurant flow by identifying the user for the bonus.
     */
    override fun onCollectPoints() {
        AnalyticsHelper.getInstance().trackLinkClick("Scan", "Loyalty Bonus")
        // Loading is switched on before the identification call starts.
        getIsLoading().value = true
        // Builds the identification component from the mapper's output for a null input. Its
        // identificationDataSource is handed to the helper as a function reference.
        val component = DaggerLoyaltyIdentificationDataSourceComponent.builder()
            .loyaltyIdentificationDataSourceModule(LoyaltyIdentificationDataSourceModule(DealsMapper().map(null)))
            .build()
        // On success the helper supplies a QR contract, which is shown for the currently bound
        // bonus. Loading is not reset here.
        LoyaltyApiHelper.getInstance().initiate(component, { contract ->
            showQRCodeForBonus(contract, bonus!!)
        }, component::requestIdentificationCode)
    }

    /**
     * Shows the QR code of the bonus.
     */
    fun showQRCodeForBonus(contract: BasicQRCodeContract, bonus: LoyaltyBonus) {
        // The intent is not started here. It is published through the navigation-intent live data
        // for the view to launch.
        val intent = Intent(getApplication<Application>(), QRCodeActivity::class.java)
        intent.putExtra("loyalty_offer_data_key", contract)
        intent.putExtra(LoyaltyBonus::class.java.simpleName, bonus)
        // The bottom call-to-action is shown exactly when the bonus's exclusion does not hide it.
        intent.putExtra("showBottomCTA", !isBottomCtaHidden(bonus.offerExclusion))
        intent.putExtra("QRCODE_TYPE", IDAtCODQRCodeViewModel.QRCodeType.TYPE_BONUS_DETAIL)
        intent.putExtra("navigationEventType", BonusToBagNavigations.COLLECT_POINTS)
        getNavigationEvent().value = intent
    }

    /**
     * To check if the user has selected a restaurant or not.
     *
     * @return true if a restaurant is selected.
     */
    private fun isRestaurantSelected(): Boolean {
        // A restaurant counts as selected only when the order module has a current restaurant; the
        // day part is not considered.
        return DataSourceHelper.getOrderModuleInteractor().currentRestaurant != null
    }

    /**
     * Shows the eligible products of the featured category, or asks for a restaurant first.
     */
    override fun handleSeeAllItemsClick() {
        // Analytics are sent on every click, before the restaurant check.
        handleSeeAllItemsAnalytics()
        if (isRestaurantSelected()) {
            // Each click starts a new lookup and stores its disposable in bonusDisposable. The
            // products found are pushed into bonusProductsLiveData.
            bonusDisposable = CategoryResolver().getProductFromCategory(bonus!!.featuredCategoryId) { products ->
                bonusProductsLiveData.value = products
            }
        } else {
            // Without a restaurant, a breadcrumb with the bonus's category, product and day part
            // is left before the user is sent to restaurant selection.
            captureBonusDetails()
            BonusToBagNavigator.Builder.newInstance().setNavigationEvent(getNavigationEvent())
                .setApplication(getApplication<Application>()).build().navigateToRestaurantSelection()
        }
    }

    /**
     * Gets the sorted names of the given bonus products.
     */
    private fun getProductNameList(itemsList: List<BonusProduct>): List<String> {
        // Natural String ordering is case-sensitive, so ["fries", "Apple"] sorts to ["Apple",
        // "fries"]. An empty input returns an empty list.
        val productNames = ArrayList<String>()
        for (product in itemsList) {
            productNames.add(product.productName)
        }
        Collections.sort(productNames)
        return productNames
    }

    private fun handleSeeAllItemsAnalytics() {
        // Uses the same points text as setAnalyticsContentName but always wraps it in the
        // collect-points format, even when it is just the generic bonus label.
        val contentName = getApplication<Application>().resources.getString(R.string.collect_bonus_points_android_acs,
            getBonusPoints(bonus!!))
        AnalyticsHelper.getInstance().setDataLayerValue("content.name", contentName)
        // The tracked code depends on whether the bonus is locked: one value for locked bonuses,
        // another for unlocked ones.
        AnalyticsHelper.getInstance().trackPageAction("View All Eligible Items", "Loyalty Bonus",
            "Loyalty > Loyalty Interaction", if (LoyaltyDashboardHelper.isBonusLocked(bonus)) "1185" else "573")
    }

    override fun onParticipatingRestaurantsClick(context: Context) {
        // As in handleSeeAllItemsAnalytics, the interaction code switches on the lock state of the
        // bonus.
        AnalyticsHelper.getInstance().trackInteraction("2", "Participating Restaurants", "Loyalty Bonus", "Offers",
            getContentName().value as String?, "Loyalty > Loyalty Interaction",
            if (LoyaltyDashboardHelper.isBonusLocked(bonus)) "1187" else "575")
        val intent = Intent()
        // Marks the restaurant search as opened from the deal and loyalty flow.
        intent.putExtra("NAVIGATION_FROM_DEAL_LOYALTY", true)
        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP
        intent.addFlags(335544320)
        // Launched from the application context with request code -1, since no result is handled
        // for this search.
        DataSourceHelper.getRestaurantModuleInteractor()
            .launch("RESTAURANT_SEARCH", intent, getApplication<Application>().applicationContext, -1, true)
    }

    /**
     * Gets the points text of the bonus, based on its offer value type.
     *
     * @param loyaltyBonus Loyalty Bonus object.
     *
     * @return returns bonus points string.
     */
    private fun getBonusPoints(loyaltyBonus: LoyaltyBonus): String {
        // An offerValueType of 1 reads the value as a multiplier; any other type shows the raw
        // value. For example, type 1 with value 2 gives the multiplier format filled with 2, and
        // type 2 with value 500 gives "500".
        return if (loyaltyBonus.offerValueType.toInt() == 1) getCoinText(loyaltyBonus) else getOfferValueText(loyaltyBonus)
    }

    private fun getCoinText(loyaltyBonus: LoyaltyBonus): String {
        // A zero value falls back to the generic bonus label instead of showing a zero multiplier.
        return if (loyaltyBonus.offerValue.toInt() != 0) {
            getApplication<Application>().resources.getString(R.string.loyalty_bonus_multiplier_format,
                loyaltyBonus.offerValue)
        } else {
            getApplication<Application>().resources.getString(R.string.loyalty_section_bonus)
        }
    }

    private fun getOfferValueText(loyaltyBonus: LoyaltyBonus): String {
        // A null or zero value yields the generic bonus label, so the text is never empty.
        return if (loyaltyBonus.offerValue != null && loyaltyBonus.offerValue.toInt() != 0) {
            loyaltyBonus.offerValue.toString()
        } else {
            getApplication<Application>().resources.getString(R.string.loyalty_section_bonus)
        }
    }

    /**
     * Fetches the bonus detail of the given campaign; an id of 0 shows the bonus error instead.
     *
     * @param campaignId redeemable campaign id of the bonus.
     */
    internal fun fetchBonusDetail(campaignId: Int) {
        // A campaign id of 0 is treated as failure: loading stops and the bonus error is shown,
        // with no detail request.
        if (campaignId == 0) {
            getIsLoading().value = false
            getShowBonusError().value = true
        } else {
            getBonusDetailFromAPI(campaignId)
        }
    }

    /**
     * Call bonus detail api to get get additional detail of bonus.
     */
    private fun getBonusDetailFromAPI(campaignId: Int) {
        // Responses go to the shared bonusObserver, which clears loading and binds the new bonus.
        dealDataSource.getLoyaltyBonusDetail(campaignId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(bonusObserver)
    }

    /**
     * Update Bonus object in the view model with new values and binds them to the ui.
     *
     * @param bonus       new updated bonus
     * @param labelString the label of the bonus to be displayed
     * @param redeemLabel the redeem label
     */
    internal fun updateBonusDetails(
        bonus: LoyaltyBonus,
        labelString: String?,
        redeemLabel: String?
    ) {
        // Assigned first because setAnalyticsContentName and the featured-product check below read
        // the field rather than the parameter.
        this.bonus = bonus
        getIsDataLoaded().value = true
        offerName.value = bonus.offerName
        // With the V3 API flag the subtitle is the bonus subtitle; otherwise the exclusion text is
        // shown in its place.
        getOfferSubtitleData().value = if (LoyaltyDashboardHelper.isBonusApiVersionV3Enabled()) bonus.subTitle
        else bonus.offerExclusion
        getOfferImageUrl().value = bonus.imageUrl
        getLabelText().value = labelString
        // The see-all link needs a non-null, non-zero featured category and a selected restaurant.
        // For example, category 0 hides it even when a restaurant is set.
        getIsSeeAllItemsVisible().value = bonus.featuredCategoryId != null && bonus.featuredCategoryId.toInt() != 0
                && isRestaurantSelected()
        getRedeemLabel().value = redeemLabel
        getIsPickupEnabled().value = bonus.isPickupEnabled

        // Delivery availability is published only when delivery ordering is configured and
        // enabled. Otherwise the live data keeps whatever value it had.
        if (AppConfigurationManager.getInstance().getBooleanForKey("ordering.delivery.enabled")
            && DataSourceHelper.getOneApDeliveryModuleInteractor().isOneAppDeliverEnabled) {
            getIsDeliveryEnabled().value = bonus.isDeliveryEnabled
        }

        updateVisibilityByExclusion(bonus.offerExclusion, "hideUnhide.scanAtRestaurant")

        // True only when the current value is exactly false and the bonus allows scanning. A null
        // or true current value gives false.
        getIsScanAtRestaurantEnabled().value = (false == getIsScanAtRestaurantEnabled().value) && bonus.isScanAtRestaurantEnabled

        getChannelAvailabilityText().value = getBonusAvailabilityBasedOnChannels(bonus)
        // Computed after the pickup and scan flags are set above, so it reflects this bonus. A
        // null flag counts as false.
        getIsOrderButtonsVisible().value = true == getIsPickupEnabled().value || true == getIsScanAtRestaurantEnabled().value

        // An offerValueType of 3 hides the price info; every other type shows it.
        showPriceInfo.value = bonus.offerValueType.toInt() != 3
        isBonusLocked.value = LoyaltyDashboardHelper.isBonusLocked(bonus)

        // A null featured product id leaves the previous id in the live data.
        if (this.bonus!!.featuredProductId != null) {
            getFeaturedProductId().value = this.bonus!!.featuredProductId
        }

        // An empty description keeps the existing description instead of clearing it.
        if (AppCoreUtils.isNotEmpty(bonus.description)) {
            setDescription(bonus.description)
        }
        val tnc = bonus.tnc
        // Falls back to the generic bonus terms string when the bonus has no terms text.
        setTermsText(if (AppCoreUtils.isEmpty(tnc))
            getApplication<Application>().resources
                .getString(com.ralnotra.offer.R.string.loyalty_bonus_terms_android)
        else
            tnc)
        // Reads the content name as it stands before setAnalyticsContentName below refreshes it.
        AnalyticsHelper.getInstance().setContentData(null, "Offers", null, getContentName().value as String?)
        setAnalyticsContentName()
        updateOfferName(bonus.offerName)
        // The expiry string is built from the campaign end date, with false as the final option.
        getExpiryText().value = DataSourceHelper.getDealLoyaltyModuleInteractor()
            .getBonusExpiryString(getApplication<Application>(), bonus.campaignEndDate, false)
    }

    /**
     * Get restaurant's channel information related to bonus.
     *
     * @param bonus loyalty bonus
     *
     * @return availability text message based on channels and POD type.
     */
    private fun getBonusAvailabilityBasedOnChannels(bonus: LoyaltyBonus): String? {
        var channelAvailabilityLabel: String? = null

        // With no channels the label is null, whatever the ordering version.
        if (AppCoreUtils.isNotEmpty(bonus.channels)) {
            channelAvailabilityLabel =
                if (AppCoreUtils.orderV2Enabled()) {
                    getBonusAvailabilityBasedOnChannelsInOrderV2(bonus)
                } else {
                    getBonusAvailabilityBasedOnChannelsInOrderV1(bonus)
                }
        }
        return channelAvailabilityLabel
    }

    /**
     * Get POD label based for Order V1.
     *
     * @param bonus loyalty bonus
     *
     * @return POD label based accept channels.
     */
    private fun getBonusAvailabilityBasedOnChannelsInOrderV1(bonus: LoyaltyBonus): String? {
        var channelAvailabilityLabel: String? = null
        // Only POD types 1 and 11 produce a label; other types return null. In each branch the
        // order-ahead-only label wins over the channel-specific ones.
        if (DataSourceHelper.getOrderModuleInteractor().currentPODType == 1) {
            if (LoyaltyDashboardHelper.isMOPOnlyChannelAvailable(bonus)) {
                channelAvailabilityLabel = ApplicationContext.getAppContext().getString(R.string.order_ahead_only)
            } else if (LoyaltyDashboardHelper.isPickupChannelsAvailable(bonus)) {
                // The eyebrow flag picks the bonus-specific wording over the generic pick-up-only
                // string.
                if (AppCoreUtils.isChannelSpecificEyebrowsEnabled()) {
                    channelAvailabilityLabel = ApplicationContext.getAppContext().getString(R.string.pick_up_only_bonus)
                } else {
                    channelAvailabilityLabel = ApplicationContext.getAppContext().getString(R.string.pick_up_only)
                }
            }
        } else if (DataSourceHelper.getOrderModuleInteractor().currentPODType == 11) {
            if (LoyaltyDashboardHelper.isMOPOnlyChannelAvailable(bonus)) {
                channelAvailabilityLabel = ApplicationContext.getAppContext().getString(R.string.order_ahead_only)
            } else if (LoyaltyDashboardHelper.isDeliveryChannelsAvailable(bonus)) {
                if (AppCoreUtils.isChannelSpecificEyebrowsEnabled()) {
                    channelAvailabilityLabel = ApplicationContext.getAppContext().getString(R.string.delivery_only_bonus)
                } else {
                    channelAvailabilityLabel = ApplicationContext.getAppContext().getString(R.string.delivery_only)
                }
            }
        }
        return channelAvailabilityLabel
    }

    /**
     * Get POD label based for Order V2.
     *
     * @param bonus loyalty bonus
     *
     * @return POD label based accept channels.
     */
    private fun getBonusAvailabilityBasedOnChannelsInOrderV2(bonus: LoyaltyBonus): String? {
        var channelAvailabilityLabel: String? = null
        // Each call casts the restaurant repo to OrderRestaurantRepo. A selected delivery channel
        // checks the bonus's pickup channels and yields a pick-up-only label.
        if ((getRestaurantRepo() as OrderRestaurantRepo).selectedChannel == Channel.DELIVERY) {
            if (LoyaltyDashboardHelper.isMOPOnlyChannelAvailable(bonus)) {
                channelAvailabilityLabel = ApplicationContext.getAppContext().getString(R.string.order_ahead_only)
            } else if (LoyaltyDashboardHelper.isPickupChannelsAvailable(bonus)) {
                if (AppCoreUtils.isChannelSpecificEyebrowsEnabled()) {
                    channelAvailabilityLabel = ApplicationContext.getAppContext().getString(R.string.pick_up_only_bonus)
                } else {
                    channelAvailabilityLabel = ApplicationContext.getAppContext().getString(R.string.pick_up_only)
                }
            }
        } else if ((getRestaurantRepo() as OrderRestaurantRepo).selectedChannel == Channel.PICKUP) {
            // A selected pickup channel checks the delivery channels. Any other channel leaves the
            // label null.
            if (LoyaltyDashboardHelper.isMOPOnlyChannelAvailable(bonus)) {
                channelAvailabilityLabel = ApplicationContext.getAppContext().getString(R.string.order_ahead_only)
            } else if (LoyaltyDashboardHelper.isDeliveryChannelsAvailable(bonus)) {
                if (AppCoreUtils.isChannelSpecificEyebrowsEnabled()) {
                    channelAvailabilityLabel = ApplicationContext.getAppContext().getString(R.string.delivery_only_bonus)
                } else {
                    channelAvailabilityLabel = ApplicationContext.getAppContext().getString(R.string.delivery_only)
                }
            }
        }
        return channelAvailabilityLabel
    }

    /**
     * Sets the value of the content name analytics data variable.
     */
    private fun setAnalyticsContentName() {
        val bonusTitleLabel = getApplication<Application>().resources.getString(R.string.loyalty_section_bonus)
        // When the points text equals the generic label it is used as is. Otherwise it is wrapped
        // in the collect format; for example, "500" becomes the collect-points string filled with
        // "500".
        var contentName = getBonusPoints(bonus!!)
        if (contentName != bonusTitleLabel) {
            contentName = getApplication<Application>().resources.getString(R.string.collect_bonus_points_android_acs,
                contentName)
        }
        // Stored both in the live data read by the click analytics and in the analytics data
        // layer.
        getContentName().value = contentName
        AnalyticsHelper.getInstance().setDataLayerValue("content.name", contentName)
    }

    override fun onCleared() {
        super.onCleared()
        // Stops a pending see-all lookup so its callback cannot write to live data after clearing.
        bonusDisposable?.dispose()
    }

    companion object {

        /**
         * This method returns a boolean flag
         *
         * @return a boolean single telling whether the nearest restaurant is a loyalty store; false without location
         * or nearby restaurants.
         */
        @JvmStatic
        fun isNoNearByStoreOrRestaurantTypeLoyalty(): Single<Boolean> {
            // With no location fetcher the check emits false and no location is requested.
            val locationFetcher: LocationFetcher? = DataSourceHelper.getRestaurantFactory().getLocationFetcher()
            return if (locationFetcher == null) {
                Single.just(false)
            } else {
                // The location is fetched first, then flatMap chains the nearby-restaurant lookup,
                // so a location failure ends the Single with an error.
                locationFetcher.fetchLocation(ApplicationContext.getAppContext())
                    .flatMap { location -> onLocationFetch(location) }
            }
        }

        /**
         * Looks up the restaurants near the given location and checks them for loyalty.
         */
        private fun onLocationFetch(location: Location): Single<Boolean> {
            // The default radius is divided by 1000.0, so a default of 8000 becomes 8.0 for the
            // search.
            val radius = LocationHelper.defaultRadius / 1000.0
            val maxRadius = DataSourceHelper.getRestaurantDataSourceInteractor().getMarginalDistance()
            val limit = GeofenceUtil.getRestaurantSearchLimit()
            // The empty array passes no filter values, and the search is bounded by the maximum
            // radius and the geofence result limit.
            return DataSourceHelper.getRestaurantDataSourceInteractor()
                .getNearestRestaurants(location, arrayOf<String>(), radius, maxRadius, limit)
                .flatMap { restaurants ->
                    if (!AppCoreUtils.isEmpty(restaurants)) {
                        // An empty or null list emits false without any loyalty check.
                        checkRestaurantsForLoyalty(restaurants)
                    } else {
                        Single.just(false)
                    }
                }
        }

        /**
         * To check the Loyalty Type of nearby location.
         *
         * @param restaurants
         * @return returns Single<Boolean> if the first restaurant is loyalty or not.
         */
        private fun checkRestaurantsForLoyalty(restaurants: List<Restaurant>?): Single<Boolean> {
            return if (AppCoreUtils.isNotEmpty(restaurants)) {
                // Only the first restaurant in the returned list is checked; the rest are ignored.
                isLoyaltyStore(restaurants!![0])
            } else {
                Single.just(false)
            }
        }

        /**
         * To check if its loyalty store.
         *
         * @param restaurant
         * @return Single<Boolean> True if it's loyalty else false.
         */
        private fun isLoyaltyStore(restaurant: Restaurant): Single<Boolean> {
            // The loyalty check runs immediately when the Single is built, not at subscription
            // time.
            return Single.just(DataSourceHelper.getRestaurantDataSourceInteractor().isLoyaltyRestaurant(restaurant))
        }
    }
}
