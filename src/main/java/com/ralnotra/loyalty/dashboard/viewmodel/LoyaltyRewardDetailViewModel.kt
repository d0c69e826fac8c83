/*
 * Drives a loyalty reward's detail screen. It fills the screen's LiveData from a reward passed in
 * and loads the reward's offer detail. When active rewards are on, that load first goes through
 * the active-rewards list or a reward-points refresh. The detail becomes currentDeal and then
 * currentOffer, which the ordering steps read and replace as they walk the offer's product sets
 * one at a time with productSetIndex. At the end of that walk the offer either opens customization
 * or is added to the cart. Several observers share one composite disposable that onCleared
 * disposes, and price and calorie text, fulfilment mismatch flags, day-part errors, analytics and
 * activity results are handled alongside.
 */
package com.ralnotra.loyalty.dashboard.viewmodel

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StrikethroughSpan
import androidx.core.util.Pair
import androidx.lifecycle.MutableLiveData
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.offer.network.model.OfferDetail
import com.ralnotra.androidsdk.ordering.OrderingManager
import com.ralnotra.androidsdk.ordering.network.model.basket.CartInfo
import com.ralnotra.androidsdk.ordering.network.model.basket.CartOffer
import com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct
import com.ralnotra.androidsdk.ordering.network.model.basket.OfferInfo
import com.ralnotra.androidsdk.ordering.network.model.basket.OrderOfferProduct
import com.ralnotra.androidsdk.ordering.network.model.catalog.Product
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.domain.channelmenu.ChannelMenuDomain
import com.ralnotra.loyalty.dashboard.datasource.DaggerLoyaltyIdentificationDataSourceComponent
import com.ralnotra.loyalty.dashboard.datasource.DealLoyaltyDataSource
import com.ralnotra.loyalty.dashboard.datasource.DealLoyaltyDataSourceImpl
import com.ralnotra.loyalty.dashboard.datasource.LoyaltyIdentificationDataSourceModule
import com.ralnotra.loyalty.dashboard.datasource.LoyaltyRewardDataSource
import com.ralnotra.loyalty.dashboard.datasource.LoyaltyRewardDataSourceImpl
import com.ralnotra.loyalty.dashboard.mapper.DealsMapper
import com.ralnotra.loyalty.dashboard.model.LoyaltyReward
import com.ralnotra.loyalty.dashboard.util.ApiListener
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
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtilsExtended
import com.ralnotra.mcdcoreapp.helper.interfaces.DealModuleInteractor
import com.ralnotra.mcdcoreapp.order.ordersv2.Channel
import com.ralnotra.multiplatform.data.MenuQuery
import com.ralnotra.multiplatform.models.LightProduct
import com.ralnotra.multiplatform.models.RichCurrency
import com.ralnotra.offer.R
import com.ralnotra.offer.detail.OfferRewardBonusDetailBaseViewModel
import com.ralnotra.offer.orderv2.LoyaltyMenuDomainHelper
import com.ralnotra.offer.orderv2.ProductHelperOrderV2
import com.ralnotra.offer.orderv2.utils.PriceHelper
import com.ralnotra.offer.util.Deals2DeliveryUtil
import com.ralnotra.utils.DayPart
import com.ralnotra.utils.DayPartDomain
import com.ralnotra.utils.OrderRestaurantRepo
import com.ralnotra.utils.formatCurrency
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import io.realm.RealmList
import java.util.Date
import kotlinx.coroutines.Dispatchers
import com.ralnotra.loyalty.dashboard.R as LoyaltyR

/**
 * Takes the reward data source used for offer detail requests; the init block builds the LiveData
 * fields declared here and the helpers before anything else runs, and initializeLiveData can
 * rebuild them later.
 */
open class LoyaltyRewardDetailViewModel(application: Application, dataSource: LoyaltyRewardDataSource) :
    OfferRewardBonusDetailBaseViewModel(application) {
    lateinit var launchOrderActivityLiveData: MutableLiveData<OfferInfo>
    lateinit var launchStorePickupLiveData: MutableLiveData<Deal>
    lateinit var launchOrderActivityForCustomizationLiveData: MutableLiveData<OfferInfo>
    lateinit var selectedOfferLiveData: MutableLiveData<OfferInfo>
    /**
     * The reward as an OfferInfo: it starts empty, is replaced by showOrHideAddToMobileOrder once
     * detail arrives and by the three-argument performDealScenarioValidation, and is the value the
     * order LiveData post.
     */
    lateinit var currentOffer: OfferInfo
    /**
     * Index of the product set being looked up while the offer is validated for ordering;
     * checkProductCodeAbsentFromCatalog resets it to 0 and handleRemainingProductSet advances it
     * after each set.
     */
    var productSetIndex: Int = 0
    /**
     * Offer id of a reward that is already active, meaning both of its ids are positive in
     * initExtended; 0 means none, and offerDetailObserver then keeps the deal's own offerId.
     */
    var activeOfferId: Long = 0
    lateinit var rewardDataSource: LoyaltyRewardDataSource
    var currentDeal: Deal? = null
    lateinit var disposables: CompositeDisposable
    lateinit var productHelper: ProductHelperOrderV2
    lateinit var menuDomainHelper: LoyaltyMenuDomainHelper
    lateinit var showGenericErrorLiveData: MutableLiveData<Int>
    lateinit var errorLiveData: MutableLiveData<McDException>

    /**
     * One observer instance serves every detail request made by getRewardDetailFromAPI, whichever
     * load path triggered it.
     */
    val offerDetailObserver: McDObserver<OfferDetail> = object : McDObserver<OfferDetail>() {
        override fun onResponse(response: OfferDetail) {
            getShowLoader().setValue(false)
            // The reward's deal, which the order steps read (store pickup, the store's result, the basket).
            currentDeal = dealModuleInteractor.convertOfferDetailsToDeal(response)
            // Set only for an active reward, this replaces the offerId converted from the
            // response, so later order steps carry the reward's own offer id.
            if (activeOfferId != 0L) currentDeal?.offerId = activeOfferId
            checkForFulfilmentCompatibilityMismatch()
            // showOrHideAddToMobileOrder reads currentDeal, so it must run after the assignment
            // above.
            showOrHideAddToMobileOrder()
        }

        override fun onError(exception: McDException) {
            getShowLoader().setValue(false)
            // The loader is cleared before the exception is posted, so the screen does not keep
            // loading after a failure.
            errorLiveData.setValue(exception)
        }
    }

    init {
        initializeComponents(dataSource)
    }

    /**
     * Creates the LiveData, the composite disposable and the helpers, and stores the data source.
     * It also reassigns the companion's dealModuleInteractor, which every instance shares. Calling
     * it again replaces the LiveData objects, so observers attached to the old ones stop receiving
     * values.
     */
    fun initializeComponents(provider: LoyaltyRewardDataSource) {
        this.currentOffer = OfferInfo()
        this.launchOrderActivityForCustomizationLiveData = MutableLiveData()
        this.selectedOfferLiveData = MutableLiveData()
        this.launchStorePickupLiveData = MutableLiveData()
        this.launchOrderActivityLiveData = MutableLiveData()
        this.errorLiveData = MutableLiveData()
        this.showGenericErrorLiveData = MutableLiveData()
        this.rewardDataSource = provider
        disposables = CompositeDisposable()
        dealModuleInteractor = DataSourceHelper.getDealModuleInteractor()
        // Both helpers receive this view model and the IO dispatcher for their lookups.
        productHelper = ProductHelperOrderV2(this, Dispatchers.IO)
        menuDomainHelper = LoyaltyMenuDomainHelper(this, Dispatchers.IO)
    }

    /**
     * Loads the active rewards list with a new data source on each call and hands it to
     * handleRewardFromOfferPropositionID on the main thread; a failure clears the loader and shows
     * the reward error. The observer is registered on the composite disposable, so onCleared ends
     * the request.
     */
    fun getActiveReward(offerPropositionId: Int) {
        val dataSource: DealLoyaltyDataSource = DealLoyaltyDataSourceImpl()
        val observer = object : McDObserver<List<LoyaltyReward>>() {
            override fun onResponse(response: List<LoyaltyReward>) {
                handleRewardFromOfferPropositionID(response, offerPropositionId)
            }

            override fun onError(exception: McDException) {
                getShowLoader().setValue(false)
                getShowRewardError().setValue(true)
            }
        }
        getCompositeDisposable().add(observer)
        dataSource.getActiveRewards(true, false)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * Picks the points left after the basket's points are deducted or the plain balance, depending
     * on shouldDeductBasketPoints().
     */
    fun getUserBalancePoints(): Int {
        return if (shouldDeductBasketPoints()) {
            DataSourceHelper.getDealLoyaltyModuleInteractor().pointsAfterBasketPointsDeduction
        } else {
            DataSourceHelper.getDealLoyaltyModuleInteractor().userBalancePoints
        }
    }

    /**
     * Shows the loader, then takes one of four routes. When active rewards are on, an id of 0
     * shows the reward error, an active reward is looked up in the active list, and any other
     * reward goes through the points refresh used for deep links. Otherwise the detail is
     * requested straight away. Example: active rewards on, id 42 and isActiveReward false lead to
     * callRewardPointApiForDeeplink(42).
     */
    fun fetchRewardDetail(offerPropositionId: Int, isActiveReward: Boolean) {
        getShowLoader().setValue(true)
        if (isActiveRewards()) {
            if (offerPropositionId == 0) {
                getShowLoader().setValue(false)
                getShowRewardError().setValue(true)
            } else if (isActiveReward) {
                getActiveReward(offerPropositionId)
            } else {
                callRewardPointApiForDeeplink(offerPropositionId)
            }
        } else {
            getRewardDetailFromAPI(offerPropositionId)
        }
    }

    /**
     * Subscribes the shared offerDetailObserver to the detail request, which runs off the main
     * thread and delivers its result on it.
     */
    fun getRewardDetailFromAPI(offerPropositionId: Int) {
        getCompositeDisposable().add(offerDetailObserver)
        rewardDataSource.getRewardDetail(offerPropositionId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(offerDetailObserver)
    }

    /**
     * Refreshes reward points before loading the detail; on failure only the loader is cleared,
     * and no error is posted.
     */
    fun callRewardPointApiForDeeplink(offerPropositionId: Int) {
        val loyaltyRewardDataSource = DealLoyaltyDataSourceImpl()
        loyaltyRewardDataSource.fetchRewardPoints(object : DealLoyaltyDataSource.LoyaltyRewardDetailListener {
            override fun onSuccess(loyaltyReward: LoyaltyReward) {
                getRewardDetailFromAPI(offerPropositionId)
            }

            override fun onFailure(error: McDException?) {
                getShowLoader().setValue(false)
            }
        })
    }

    /**
     * Acts only while active rewards are on: a balance at or above the reward's cost fills the
     * points text, and a lower balance shows the reward error. Example: a 1500-point balance
     * against a 2000-point reward shows the error.
     */
    open fun handleDeeplinkForReward(loyaltyReward: LoyaltyReward) {
        if (isActiveRewards()) {
            if (getUserBalancePoints() >= loyaltyReward.points) {
                setRewardPoint(loyaltyReward)
            } else {
                getShowRewardError().setValue(true)
            }
        }
    }

    /**
     * Fills the points value and its formatted label, then the tag. An active reward gets the
     * ready-to-redeem tag; any other gets a tag and an accessibility tag built from the point
     * count.
     */
    fun setRewardPoint(reward: LoyaltyReward) {
        setRewardPoints(reward.points.toString())
        setRewardPointsText(
            String.format(
                getApplication<Application>().resources.getString(LoyaltyR.string.loyalty_points),
                reward.points
            )
        )
        if (reward.isActiveRewards) {
            tagName.setValue(getApplication<Application>().resources.getString(LoyaltyR.string.loyalty_ready_to_redeem))
        } else {
            tagName.setValue(
                getApplication<Application>().resources.getString(
                    LoyaltyR.string.reward_tag_title,
                    reward.points.toString()
                )
            )
            tagNameAcs.setValue(
                getApplication<Application>().resources.getString(
                    LoyaltyR.string.reward_tag_title_acs,
                    reward.points.toString()
                )
            )
        }
    }

    /**
     * Makes the same tag choice as the end of setRewardPoint without touching the points text; for
     * an active reward tagNameAcs keeps its previous value.
     */
    fun setTagName(reward: LoyaltyReward) {
        if (reward.isActiveRewards) {
            tagName.setValue(getApplication<Application>().resources.getString(LoyaltyR.string.loyalty_ready_to_redeem))
        } else {
            tagName.setValue(
                getApplication<Application>().resources.getString(
                    LoyaltyR.string.reward_tag_title,
                    reward.points.toString()
                )
            )
            tagNameAcs.setValue(
                getApplication<Application>().resources.getString(
                    LoyaltyR.string.reward_tag_title_acs,
                    reward.points.toString()
                )
            )
        }
    }

    /**
     * Offer types 9 and 5 skip this, so the legal description keeps its previous value; any other
     * type takes the short description.
     */
    fun setLegalText(reward: LoyaltyReward) {
        if (reward.offerType != 9 && reward.offerType != 5) {
            setLegalDescription(reward.shortDescription)
        }
    }

    /**
     * Follows the same type rule as setLegalText; for any other type offerName is overwritten with
     * reward.name, even a null one, after init has already set it from a non-null name.
     */
    fun updateOfferName(reward: LoyaltyReward) {
        if (reward.offerType != 9 && reward.offerType != 5) {
            offerName.setValue(reward.name)
        }
    }

    /**
     * Formats localValidTo through the dashboard helper; initExtended uses it only for rewards
     * that are not active, and handleRewardFromOfferPropositionID uses it for the active reward it
     * finds.
     */
    fun getRewardDetailExpiryDate(validTo: String?): String? {
        return LoyaltyDashboardHelper.getExpiryString(getApplication(), validTo)
    }

    /**
     * Both ids must be positive. Example: offerId 0 with proposition 42 gives false, so
     * initExtended leaves activeOfferId at 0 and shows the redeem points.
     */
    fun isActiveReward(reward: LoyaltyReward): Boolean {
        return reward.offerId > 0L && reward.offerPropositionId > 0
    }

    /**
     * Rebuilds currentOffer from currentDeal and publishes it through selectedOfferLiveData, which
     * onParticipatingRestaurantsClick waits for. It then passes the deal's hide flag to the base
     * class.
     */
    fun showOrHideAddToMobileOrder() {
        currentOffer = DataSourceHelper.getDealModuleInteractor().convertDealToOfferInfo(currentDeal)
        selectedOfferLiveData.setValue(currentOffer)
        super.setHideAddToMobileOrder(dealModuleInteractor.shouldHideAddToMobileOrderForDeals(currentDeal))
    }

    open fun showOrHideAddToMcDeliveryOrder(fulfillmentTypes: List<String>) {
        shouldShowAddToDeliveryOrder.setValue(
            DataSourceHelper.getDealModuleInteractor().shouldShowAddToDeliveryOrderForDeals(fulfillmentTypes)
        )
    }

    /**
     * Falls back to currentDeal when no deal is passed. The redemption's QR code opens the QR
     * code screen (LoyaltyRewardDetailRedeemListener); an order under way as it is asked for keeps
     * that screen's "start order" button hidden.
     */
    override fun onRedeemAtRestaurantClick(deal: Deal?) {
        AnalyticsHelper.getInstance().trackAction("Scan", "Loyalty Redeem")
        getShowLoader().setValue(true)
        val dealObj = deal ?: currentDeal
        orderSelected().value = isOrderFlow()
        DataSourceHelper.getDealLoyaltyModuleInteractor().fetchRedeemDealLoyaltyData(LoyaltyRewardDetailRedeemListener(this), dealObj)
    }

    /**
     * Created on first use through orderSelected(); initializeComponents does not rebuild it.
     */
    private val orderSelectedLiveData by lazy { MutableLiveData<Boolean>() }

    /** An order was under way (its basket held something) when the reward was redeemed. */
    fun orderSelected(): MutableLiveData<Boolean> = orderSelectedLiveData

    /**
     * Sets the analytics section and tracks the event first; the event's last value depends on
     * isOrderFlow(). The restaurant list opens only once selectedOfferLiveData holds an offer,
     * which happens after the detail has loaded.
     */
    override fun onParticipatingRestaurantsClick(context: Context) {
        AnalyticsHelper.getInstance().setSection("Offers")
        AnalyticsHelper.getInstance().trackEvent(
            "Participating Restaurants", "Loyalty Redeem", "Loyalty > Loyalty Interaction",
            if (isOrderFlow()) "588" else "579"
        )
        if (selectedOfferLiveData.value != null) {
            DataSourceHelper.getRestaurantModuleInteractor()
                .launchParticipatingRestaurants(selectedOfferLiveData.value, true, context)
        }
    }

    /**
     * Compares the delivery module's fulfilment type string with what the offer supports. Delivery
     * without delivery support, or pickup without pickup support, flags a mismatch with that
     * mode's label; every other case clears the flag with an empty label.
     */
    fun checkForFulfilmentCompatibilityMismatch() {
        if (DataSourceHelper.getDeliveryModuleInteractor().getFulfillmentType()
                .equals(AppCoreConstants.FulfillmentType.DELIVERY.toString()) && !isDeliverySupported()
        ) {
            setFulfillmentMismatch(Pair(true, getApplication<Application>().resources.getString(R.string.delivery)))
        } else if (DataSourceHelper.getDeliveryModuleInteractor().getFulfillmentType()
                .equals(AppCoreConstants.FulfillmentType.PICKUP.toString()) && !isPickupSupported()
        ) {
            setFulfillmentMismatch(
                Pair(true, getApplication<Application>().resources.getString(R.string.default_pickup_text))
            )
        } else {
            setFulfillmentMismatch(Pair(false, ""))
        }
    }

    /**
     * Returns true when it launched store selection, which happens for a first-time order with no
     * current restaurant and no selected day part; callers go on to the order only on false.
     */
    open fun validateCurrentRestaurant(): Boolean {
        if (DataSourceHelper.getDealModuleInteractor().isFirstTimeOrdering
            && DataSourceHelper.getOrderModuleInteractor().currentRestaurant == null
            && DataSourceHelper.getStoreHelper().selectedRestaurantDayPart == null
        ) {
            storeSelectionHandler.getLaunchStoreSelection().setValue(true)
            return true
        }
        return false
    }

    /**
     * Applies the same mismatch rule as checkForFulfilmentCompatibilityMismatch but reads the
     * channel selected in the restaurant repo, which must be an OrderRestaurantRepo or the cast
     * throws.
     */
    fun checkForFulfilmentCompatibilityMismatchWithOrderV2() {
        if ((getRestaurantRepo() as OrderRestaurantRepo).getSelectedChannel().equals(Channel.DELIVERY)
            && !isDeliverySupported()
        ) {
            setFulfillmentMismatch(Pair(true, getApplication<Application>().resources.getString(R.string.delivery)))
        } else if ((getRestaurantRepo() as OrderRestaurantRepo).getSelectedChannel().equals(Channel.PICKUP)
            && !isPickupSupported()
        ) {
            setFulfillmentMismatch(
                Pair(true, getApplication<Application>().resources.getString(R.string.default_pickup_text))
            )
        } else {
            setFulfillmentMismatch(Pair(false, ""))
        }
    }

    /**
     * True opens product customization with the deal and the offer. False posts currentOffer to
     * launchOrderActivityForCustomizationLiveData, which is what addOfferToCart does after a
     * successful add.
     */
    fun handleCustomizarionOrSlpOffer(openCustomization: Boolean) {
        AppDialogUtilsExtended.stopAllActivityIndicators()
        if (openCustomization) {
            getLaunchProductCustomization().setValue(Pair.create(currentDeal, currentOffer))
        } else {
            AppDialogUtilsExtended.stopAllActivityIndicators()
            launchOrderActivityForCustomizationLiveData.setValue(currentOffer)
        }
    }

    /**
     * An SLP offer, or one with customization or choices, goes to customization. Any other offer
     * is converted to a cart offer off the main thread and passed to addOfferToCart, and a
     * conversion error is shown as a message.
     */
    fun checkForCustomizationOrSLPOffer(params: OfferInfo?) {
        if (DataSourceHelper.getSlpOfferPresenter().isSlpOffer(currentDeal) || dealModuleInteractor.checkIfCustomizationOrChoiceAvailable(
                params
            )
        ) {
            handleCustomizarionOrSlpOffer(true)
        } else {
            val observer = object : McDObserver<CartOffer>() {
                override fun onResponse(response: CartOffer) {
                    addOfferToCart(response)
                }

                override fun onError(exception: McDException) {
                    handleError(exception.message)
                }
            }
            getCompositeDisposable().add(observer)
            DataSourceHelper.getOrderModuleInteractor().convertOfferInfoToCartOffer(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        }
    }

    /**
     * Checking for Customization or Choices for the deal and add the offer to the cart
     */
    fun checkForCustomizationOrChoicesAndAddToOffer(response: OfferInfo?) {
        checkForCustomizationOrSLPOffer(response)
    }

    /**
     * A null cart offer does nothing. Otherwise the add and a fresh cart fetch run off the main
     * thread; only success matters, because the returned pair is never read.
     */
    fun addOfferToCart(cartOffer: CartOffer?) {
        if (cartOffer != null) {
            val observer = object : McDObserver<Pair<Boolean, CartInfo>>() {
                override fun onResponse(response: Pair<Boolean, CartInfo>) {
                    handleCustomizarionOrSlpOffer(false)
                }

                override fun onError(exception: McDException) {
                    handleError(exception.message)
                }
            }
            getCompositeDisposable().add(observer)
            DataSourceHelper.getOrderModuleInteractor().addOfferToCart(cartOffer)
                .flatMap { isAdded ->
                    // Pairs the add result with the refreshed cart
                    Single.just(isAdded).zipWith(
                        OrderingManager.getInstance().getCartInfo(),
                        BiFunction<Boolean, CartInfo, Pair<Boolean, CartInfo>> { added, cart -> Pair(added, cart) }
                    )
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        }
    }

    /**
     * Stops every activity indicator before posting the message, which may be null.
     */
    fun handleError(errorMsg: String?) {
        AppDialogUtilsExtended.stopAllActivityIndicators()
        getErrorMessage().setValue(errorMsg)
    }

    /**
     * Starts validating the offer's products against the catalog: it resets the index, shows the
     * loader, clears earlier selections on currentOffer and fetches the first product set.
     */
    fun checkProductCodeAbsentFromCatalog(offerId: String?) {
        productSetIndex = 0
        getShowLoader().setValue(true)
        dealModuleInteractor.clearSelectedProducts(currentOffer)
        fetchProductsForRestProductSet(currentOffer.getProductSet(), offerId)
    }

    /**
     * Catalog path that asks for the energy value at a quantity of 1, then passes it to
     * handleSuccess, or shows the exception's message as an error.
     */
    override fun addPriceInfo(product: Product?) {
        val priceCalorieViewModel = PriceCalorieViewModel(product, 1)
        DataSourceHelper.getOrderModuleInteractor()
            .getEnergyValue(priceCalorieViewModel) { response, exception, _ ->
                if (exception == null) {
                    handleSuccess(priceCalorieViewModel, response, product)
                } else {
                    handleError(exception.message)
                }
            }
    }

    /**
     * Builds the menu query from the selected channel, a fixed en-US locale and the store helper's
     * current restaurant; the product found goes to handleRewardPriceCalorieResponse.
     */
    override fun addCaloriePriceInfoV2(productID: Long) {
        val currentRestaurant = DataSourceHelper.getStoreHelper().getCurrentRestaurant().getId()
        val menuQuery = MenuQuery.MenuCategoryQuery(
            (getRestaurantRepo() as OrderRestaurantRepo).getSelectedChannel().getChannelString(), "en-US", currentRestaurant
        )
        val channelMenuDomain = getChannelMenuDomain() as ChannelMenuDomain?
        productHelper.fetchProductById(channelMenuDomain, menuQuery, productID, object :
            OfferRewardBonusDetailBaseViewModel.MyProductByIDObserverMultiplatform(currentRestaurant, channelMenuDomain) {
            override fun onSuccess(lightProduct: LightProduct?, richCurrency: RichCurrency?) {
                handleRewardPriceCalorieResponse(lightProduct, richCurrency)
            }
        })
    }

    override fun getOfferTermsText(): String {
        return getApplication<Application>().getString(R.string.terms_of_reward)
    }

    /**
     * An existing delivery order comes first. Otherwise, when the fulfilment is not pickup and the
     * delivery ETA has not expired, the flow proceeds to the order unless store selection had to
     * be launched. Any other case offers a switch to delivery.
     */
    override fun addToMcDeliveryOrderClicked() {
        if (DataSourceHelper.getOneApDeliveryModuleInteractor().checkExistingDeliveryOrder()) {
            getShowExistingDeliveryOrder().setValue(true)
        } else if (!DataSourceHelper.getDeliveryModuleInteractor().isFulfillmentTypePickUp && !DataSourceHelper.getOneApDeliveryModuleInteractor().isDeliveryETAExpired) {
            if (!validateCurrentRestaurant()) {
                getProceedToOrder().setValue(currentOffer)
            }
        } else {
            showSwitchToDelivery()
        }
    }

    /**
     * Checks run in this order: an existing delivery order, then a required switch to pickup. Next
     * comes a first-time order with no restaurant and no day part, which opens store pickup when
     * that flow is enabled and the order activity otherwise. Any other case proceeds straight to
     * the order.
     */
    override fun addToMobileOrderClicked() {
        if (DataSourceHelper.getOneApDeliveryModuleInteractor().checkExistingDeliveryOrder()) {
            getShowExistingDeliveryOrder().setValue(true)
        } else if (Deals2DeliveryUtil.isSwitchToPickupRequired()) {
            showSwitchToPickup()
        } else if (dealModuleInteractor.isFirstTimeOrdering
            && DataSourceHelper.getOrderModuleInteractor().currentRestaurant == null
            && DataSourceHelper.getStoreHelper().selectedRestaurantDayPart == null
        ) {
            if (DataSourceHelper.getRestaurantModuleInteractor().isPickupFlowEnabled()) {
                getLaunchStorePickup().setValue(currentDeal)
            } else {
                getLaunchOrderActivity().setValue(currentOffer)
            }
        } else {
            getProceedToOrder().setValue(currentOffer)
        }
    }

    /**
     * Casts the argument to LoyaltyReward, so any other non-null type throws; the terms and redeem
     * labels are passed as null.
     */
    override fun initDetailViewModel(loyaltyRewards: Any?) {
        init(loyaltyRewards as LoyaltyReward?, null, null)
    }

    /**
     * Handles only a LoyaltyReward. Each non-null local date is converted to a time-zone-aware
     * value and set on offerInfo, which must then be non-null.
     */
    override fun updateExpiryDateFromListingAPI(loyaltyRewards: Any?, offerInfo: OfferInfo?) {
        when (loyaltyRewards) {
            is LoyaltyReward -> {
                if (loyaltyRewards.localValidTo != null) {
                    offerInfo!!.setLocalValidTo(AppCoreUtils.getTimeZoneAwareDateTime(loyaltyRewards.localValidTo))
                }
                if (loyaltyRewards.localValidFrom != null) {
                    offerInfo!!.setLocalValidFrom(AppCoreUtils.getTimeZoneAwareDateTime(loyaltyRewards.localValidFrom))
                }
            }
        }
    }

    open fun getShowGenericError(): MutableLiveData<Int> {
        return showGenericErrorLiveData
    }

    open fun getLaunchOrderActivity(): MutableLiveData<OfferInfo> {
        return launchOrderActivityLiveData
    }

    override fun getLaunchStorePickup(): MutableLiveData<Deal> {
        return launchStorePickupLiveData
    }

    override fun getLaunchOrderActivityForCustomization(): MutableLiveData<OfferInfo> {
        return launchOrderActivityForCustomizationLiveData
    }

    /**
     * Several observers in this class register here, so onCleared disposes them together.
     */
    open fun getCompositeDisposable(): CompositeDisposable {
        return disposables
    }

    public override fun onCleared() {
        super.onCleared()
        // The initialization check keeps disposal from throwing if disposables was never set.
        if (::disposables.isInitialized) {
            disposables.dispose()
        }
    }

    /**
     * A null reward leaves every field untouched and the data-loaded flag unset. A non-null name
     * also becomes the analytics title, but only for a reward that isActiveReward rejects.
     */
    open fun init(reward: LoyaltyReward?, termsLabel: String?, redeemLabel: String?) {
        if (reward != null) {
            if (reward.name != null) {
                offerName.setValue(reward.name)
                if (!isActiveReward(reward)) {
                    setAnalyticsTitle(reward.name)
                }
            }
            if (reward.subTitle != null) {
                getOfferSubtitleData().setValue(reward.subTitle)
            }
            setLegalText(reward)
            setDescription(reward.longDescription)
            updateOfferName(reward)
            getOfferDescription().setValue(reward.longDescription)
            setRewardPoints(reward.points.toString())
            setRewardPointsText(
                String.format(
                    getApplication<Application>().resources.getString(LoyaltyR.string.loyalty_points),
                    reward.points
                )
            )
            // initExtended also starts the detail request, so the data-loaded flag below is set
            // before that request returns.
            initExtended(reward, termsLabel, redeemLabel)
            // The reward is in: the screen's content shows (isOfferDataAvailable).
            getIsDataLoaded().setValue(true)
        }
    }

    /**
     * setActiveRewards runs before fetchRewardDetail, which branches on isActiveRewards(). The
     * isActiveReward test at the end decides both activeOfferId, which offerDetailObserver applies
     * to the deal, and whether the redeem points are shown.
     */
    fun initExtended(reward: LoyaltyReward, termsLabel: String?, redeemLabel: String?) {
        setActiveRewards(reward.isActiveRewards)
        setTagName(reward)
        getOfferDescription().setValue(reward.longDescription)

        // Only rewards that are not active get the points text here; active ones get it in
        // handleDeeplinkForReward once the balance check passes.
        if (!isActiveRewards()) {
            setRewardPoint(reward)
        }
        setActiveRewards(reward.isActiveRewards)

        setViewType(3)
        getOfferImageUrl().setValue(reward.imageUrl)
        getTermsLabel().setValue(termsLabel)

        getTermsVisible().setValue(false)
        getRedeemLabel().setValue(redeemLabel)

        getRewardOfferId().setValue(reward.offerId)
        getRewardPropositionId().setValue(reward.offerPropositionId)
        unlockPropositionId = reward.offerPropositionId
        isBonusLocked.setValue(reward.isLocked)
        fetchRewardDetail(reward.offerPropositionId, reward.isActiveRewards)
        // Active rewards get their expiry in handleRewardFromOfferPropositionID instead.
        if (!isActiveRewards() && reward.localValidTo != null) {
            expiryDate.setValue(getRewardDetailExpiryDate(reward.localValidTo))
        }
        handleFulfillmentTypes(reward.shortDescription, reward.fulfillmentTypes)
        bindingShortDescription.setValue(parseShortDescription(reward.shortDescription))
        val activeReward = isActiveReward(reward)
        if (activeReward) {
            activeOfferId = reward.offerId
        }
        getShowRedeemPoints().setValue(!activeReward)
    }

    /**
     * A null response only clears the loader. If filtered products remain, the loader and the
     * day-part error are both cleared; if none remain, a day-part error naming the current day
     * part is posted and the loader is left as it was.
     */
    fun productsByIdsSuccessForOrderV2(response: List<LightProduct>?, dayPart: DayPart) {
        if (response != null) {
            val filteredValue = DataSourceHelper.getOrderModuleInteractor().lightFilterProducts(response)
            if (filteredValue.size > 0) {
                getShowLoader().value = false
                getDayPartError().setValue(null)
            } else {
                val dayParts = dayPart.localization.name
                getDayPartError().setValue(
                    ApplicationContext.getAppContext()
                        .getString(LoyaltyR.string.reward_not_available_in_daypart_error_message, dayParts)
                )
            }
        } else {
            getShowLoader().value = false
        }
    }

    /**
     * A null product leaves the price text unchanged. The revised price is always the
     * currency-formatted zero, and the original price is struck through unless the config key
     * loyalty.reward.hideLoyaltyDiscountPrice is true.
     */
    fun handleRewardPriceCalorieResponse(lightProduct: LightProduct?, richCurrency: RichCurrency?) {
        if (lightProduct == null) return
        initPriceCalorieView()
        val energyTextValue = productHelper.getCalorieInfoFromLightProduct(lightProduct)

        val priceText = formatCurrency(lightProduct.calculatePrice(), richCurrency)
        val revisedPriceText = formatCurrency(0, richCurrency)
        val text = PriceHelper.getPriceCaloriesTextForDetail(priceText, revisedPriceText, energyTextValue.displayText)
        val textFormat = SpannableString(text)
        // The span covers the first priceText.length characters of the combined text; for a
        // five-character price it runs from 0 to 5.
        if (!AppConfigurationManager.getInstance().getBooleanForKey("loyalty.reward.hideLoyaltyDiscountPrice")) {
            textFormat.setSpan(
                StrikethroughSpan(), 0,
                priceText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        getPriceCalorieText().setValue(textFormat)

        // set accessibility-label
        val strAccessibility = PriceHelper.getTextOfAccessibilityForReward(
            priceText,
            revisedPriceText,
            energyTextValue.accessibilityText,
            getApplication<Application>().applicationContext
        )
        getPriceCalorieAccessibilityText().setValue(strAccessibility)
    }

    /**
     * Nothing is set when the ordering helper returns no detail model. Otherwise the revised price
     * is formatted into that model. Unless the same hide key is on, the reward text is struck
     * through over the price length the order module reports. A null accessibility text becomes
     * empty.
     */
    fun handleSuccess(
        priceCalorieViewModel: PriceCalorieViewModel,
        response: EnergyTextValue, product: Product?
    ) {
        // set price-calorie
        val detailViewModel = DataSourceHelper.getOrderingManagerHelper()
            .getProductDetailForReward(
                priceCalorieViewModel, getApplication<Application>().applicationContext,
                response.displayText
            )
        val productPriceInteractor = DataSourceHelper.getProductPriceInteractor()
        detailViewModel?.let {
            val revisedPrice = productPriceInteractor.getRevisedPrice(
                priceCalorieViewModel,
                getApplication<Application>().applicationContext
            )
            val revisedPriceText = productPriceInteractor.getPriceWithCurrencyFormat(revisedPrice)
            detailViewModel.revisedPriceText = revisedPriceText
            val textFormat = SpannableString(detailViewModel.rewardPriceCaloriesTextForDetail)
            if (!AppConfigurationManager.getInstance().getBooleanForKey("loyalty.reward.hideLoyaltyDiscountPrice")) {
                textFormat.setSpan(
                    StrikethroughSpan(), 0,
                    DataSourceHelper.getOrderModuleInteractor().getPriceTextLength(
                        product,
                        priceCalorieViewModel
                    ), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            getPriceCalorieText().setValue(textFormat)

            // set accessibility-label
            val strAccessibility = DataSourceHelper.getOrderModuleInteractor().getTextOfAccessibilityForReward(
                priceCalorieViewModel, detailViewModel.revisedPriceText, getApplication<Application>().applicationContext,
                response.accessibilityText
            )
            getPriceCalorieAccessibilityText().setValue(strAccessibility ?: "")
        }
    }

    /**
     * The first matching case wins. The checks run in this order: no products, all products in
     * outage while outage display is on, a meal while EVM offers are off, then the product choice
     * update. A true result from that update moves on to the next set; a false one means a lone
     * product is being converted, and the advance comes after the conversion.
     */
    fun productsByIdsSuccess(productList: List<Product>, productSet: List<OrderOfferProduct>, offerId: String?) {
        when {
            AppCoreUtils.isEmpty(productList) -> handleError(
                getApplication<Application>().getString(LoyaltyR.string.selected_restaurant_unsupported_deal)
            )
            checkIfAllProductOutage(productList) -> {
                // This code is for the case when all the Products are in outage.
                AppDialogUtilsExtended.stopAllActivityIndicators()
                getOutageMessage().setValue(
                    getApplication<Application>().getString(LoyaltyR.string.deal_product_unavailable_message)
                )
                AnalyticsHelper.getInstance().trackError(
                    30212.toString(),
                    getApplication<Application>().getString(LoyaltyR.string.deal_product_unavailable_message),
                    "eCP"
                )
            }
            dealModuleInteractor.isMealFound(productList) && !dealModuleInteractor.isEvmOffersEnabled()
            -> handleError(getApplication<Application>().getString(LoyaltyR.string.mobile_order_unsupported_deal))
            updateOrderOfferProductChoice(productList, currentOffer, offerId, productSetIndex) ->
                handleRemainingProductSet(productSet, offerId)
        }
    }

    /**
     * True only when outage display is enabled and every product is in outage.
     */
    fun checkIfAllProductOutage(orderProducts: List<Product>): Boolean {
        return (DataSourceHelper.getOrderModuleInteractor().isShowProductsOutage
                && DataSourceHelper.getOrderModuleInteractor().isAllProductsOutage(orderProducts))
    }

    /**
     * Advances the index, then either fetches the next set or finishes. Example with three sets:
     * after set 2 the index becomes 3, equal to the size, so the offer goes to validation and the
     * cart when an async start is allowed and a discount is available, and to customization
     * otherwise.
     */
    fun handleRemainingProductSet(productSet: List<OrderOfferProduct>, offerId: String?) {
        productSetIndex++
        if (productSetIndex == productSet.size) {
            if (dealModuleInteractor.shouldStartOrderOfferAsync(productSet)
                && dealModuleInteractor.isDiscountAvailable(offerId)
            ) {
                proceedToValidationAndAddToOrder(currentOffer)
            } else {
                AppDialogUtilsExtended.stopAllActivityIndicators()
                getLaunchProductCustomization().setValue(Pair.create(currentDeal, currentOffer))
            }
        } else {
            fetchProductsForRestProductSet(productSet, offerId)
        }
    }

    /**
     * productSet must hold an entry at productSetIndex, whose product codes are looked up.
     */
    fun fetchProductsForRestProductSet(productSet: List<OrderOfferProduct>, offerId: String?) {
        getShowLoader().setValue(true)
        productsByIds(
            productSet,
            offerId,
            dealModuleInteractor.addOrderOfferProductToList(productSet[productSetIndex].productSets)
        )
    }

    /**
     * Only observeOn is applied, so the interactor's own Single decides where the lookup runs;
     * results go to the observer built by productsByIdsObserver.
     */
    fun productsByIds(orderOfferProductList: List<OrderOfferProduct>, offerId: String?, productCodes: IntArray) {
        DataSourceHelper.getOrderModuleInteractor().getProductsByIds(productCodes)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(productsByIdsObserver(orderOfferProductList, offerId))
    }

    /**
     * The observer is registered on the composite disposable, so an outstanding lookup ends in
     * onCleared.
     */
    fun productsByIdsObserver(orderOfferProductList: List<OrderOfferProduct>, offerId: String?): McDObserver<List<Product>> {
        val observer = LoyaltyRewardDetailProductsObserver(this, orderOfferProductList, offerId)
        getCompositeDisposable().add(observer)
        return observer
    }

    /**
     * Collects the non-null products and records their ids as the set's valid products. Exactly
     * one valid product is converted to a cart product and false is returned. None or several
     * return true without any conversion, and with none the set's valid products keep their
     * previous value.
     */
    fun updateOrderOfferProductChoice(
        products: List<Product>, offerInfo: OfferInfo,
        offerId: String?, productSetIndex: Int
    ): Boolean {
        val validProducts = RealmList<Product>()
        for (tempProduct in products) {
            if (tempProduct != null) {
                validProducts.add(tempProduct)
            }
        }
        if (AppCoreUtils.isNotEmpty(validProducts)) {
            offerInfo.productSet[productSetIndex].setValidProducts(RealmList<Int>().apply { validProducts.forEach { add(it.id.toInt()) } })
            if (validProducts.size == 1) {
                // Only one valid product, so it is used as the chosen product without a choice screen.
                convertProductToCartProduct(validProducts[0], offerInfo, offerId, productSetIndex)
                return false
            }
        }
        return true
    }

    /**
     * A product missing from the catalog stops the flow with the unsupported-deal error; otherwise
     * the customization check or the cart add follows.
     */
    fun proceedToValidationAndAddToOrder(offerInfo: OfferInfo) {
        val productSet = offerInfo.productSet
        if (dealModuleInteractor.isProductUnavailableInCatalog(productSet)) {
            handleError(getApplication<Application>().getString(LoyaltyR.string.selected_restaurant_unsupported_deal))
        } else {
            checkForCustomizationOrChoicesAndAddToOffer(offerInfo)
        }
    }

    /**
     * The converted product goes on the main thread to the cart observer built by
     * productToCartProductObserver.
     */
    fun convertProductToCartProduct(product: Product?, offerInfo: OfferInfo, offerId: String?, productSetIndex: Int) {
        DataSourceHelper.getOrderModuleInteractor().convertProductToCartProduct(product)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(productToCartProductObserver(offerInfo, offerId, productSetIndex))
    }

    fun productToCartProductObserver(offerInfo: OfferInfo, offerId: String?, productSetIndex: Int): McDObserver<CartProduct> {
        return LoyaltyRewardDetailCartObserver(this, offerInfo, offerId, productSetIndex)
    }

    /**
     * Applies the recipe to the offer at the given set, then advances through currentOffer's
     * product sets. This resumes the loop that updateOrderOfferProductChoice paused by returning
     * false.
     */
    fun convertProductToCartProductSuccess(cartProduct: CartProduct, offerInfo: OfferInfo, offerId: String?, productSetIndex: Int) {
        dealModuleInteractor.handleFullRecipeResponse(offerInfo, cartProduct, productSetIndex, currentDeal)
        handleRemainingProductSet(currentOffer.getProductSet(), offerId)
    }

    /**
     * Request 987 proceeds to the order when either the result code or the stored store-selected
     * code is 988 and a deal is loaded; a cancelled result stores the first-time-ordering
     * preference as true. Requests 7009, 5 and 108 go to the base handlers, and any other request
     * is ignored.
     */
    override fun handleOnActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (987 == requestCode) {
            // A store was picked for the pending deal
            if ((988 == resultCode || 988 == dealModuleInteractor.getStoreSelectedResultCode()) && currentDeal != null) {
                // Resetting the stored code keeps a later 987 result from proceeding on the old
                // value alone.
                dealModuleInteractor.setStoreSelectedResultCode(0)
                getProceedToOrder().setValue(currentOffer)
            } else if (resultCode == Activity.RESULT_CANCELED) {
                DataSourceHelper
                    .getLocalCacheManagerDataSource().putBoolean("pref_first_time_ordering", true)
            }
        } else if (7009 == requestCode) {
            handleOfferResult(resultCode, currentOffer)
        } else if (5 == requestCode) {
            handleIntentResult(resultCode, data)
        } else if (108 == requestCode) {
            handleResultCode(resultCode)
        }
    }

    override fun handleSeeAllItemsClick() {
        handleSeeAllItemsAnalytics()
    }

    /**
     * The page name appends currentOffer's name, so it reflects whichever offer was set last.
     */
    fun handleSeeAllItemsAnalytics() {
        val pageName = "MyRewardsApp > Reward > Interstitial > " + currentOffer.getName()
        AnalyticsHelper.getInstance().setDataLayer("page.pageName", pageName)
        AnalyticsHelper.getInstance().setDataLayer("page.pageType", "MyRewardsApp > Reward > Interstitial")
        AnalyticsHelper.getInstance().trackEvent(
            "View All Eligible Items", "Loyalty Redeem", "Loyalty > Loyalty Interaction", "578"
        )
    }

    /**
     * Updates the point map for a non-empty list, then handles only the first reward with a
     * matching proposition id: the balance check, then the expiry, then the detail request.
     * Example: ids [10, 42] searched for 42 handle the second entry. An empty list or no match
     * clears the loader and shows the reward error.
     */
    open fun handleRewardFromOfferPropositionID(list: List<LoyaltyReward>, offerPropositionId: Int) {
        if (list.isNotEmpty()) {
            LoyaltyDashboardHelper.updateRewardPointMap(list)
        }
        var rewardNotFound = true
        for (reward in list) {
            if (reward.offerPropositionId != offerPropositionId) {
                continue
            }
            rewardNotFound = false
            handleDeeplinkForReward(reward)
            expiryDate.setValue(getRewardDetailExpiryDate(reward.localValidTo))
            getRewardDetailFromAPI(offerPropositionId)
            break
        }

        // If reward not found in listing API
        if (rewardNotFound) {
            getShowLoader().setValue(false)
            getShowRewardError().setValue(true)
        }
    }

    /**
     * Does nothing unless mobile ordering is supported.
     */
    override fun performDealScenarioValidation(offerId: String) {
        if (AppCoreUtils.isMobileOrderingSupported()) {
            checkProductCodeAbsentFromCatalog(offerId)
        }
    }

    /**
     * Replaces the shared offer and deal before validation, because every later step reads
     * currentOffer and currentDeal.
     */
    open fun performDealScenarioValidation(offerId: String, offerInfo: OfferInfo, deal: Deal) {
        currentOffer = offerInfo
        currentDeal = deal
        performDealScenarioValidation(offerId)
    }

    override fun onCollectPoints() {
    }

    /**
     * Rebuilds the components with a fresh reward data source that holds its own composite
     * disposable.
     */
    override fun initializeLiveData() {
        initializeComponents(LoyaltyRewardDataSourceImpl(CompositeDisposable()))
    }

    /**
     * restaurant must be non-null. Without a current day part for its id and the selected channel,
     * nothing happens. Otherwise the day part's menu is queried for the given product ids, using
     * the store helper's current restaurant rather than the parameter, and the results go to
     * productsByIdsSuccessForOrderV2.
     */
    override fun getLightProductForDayPart(
        restaurant: Restaurant?,
        product: List<Long>?
    ) {
        val orderRepo = getRestaurantRepo() as OrderRestaurantRepo
        val channel = orderRepo.getSelectedChannel().getChannelString()
        val dayPartDomain = getDayPartDomain() as DayPartDomain?
        val dayPartMultiplatform = menuDomainHelper.getCurrentDayPart(restaurant!!.id, channel, "en-US", dayPartDomain)
        dayPartMultiplatform?.let {
            val domain = getChannelMenuDomain() as ChannelMenuDomain?
            val query = MenuQuery.MenuByIdQuery(
                (getRestaurantRepo() as OrderRestaurantRepo).getSelectedChannel().getChannelString(),
                "en-US",
                DataSourceHelper.getStoreHelper().getCurrentRestaurant().getId(),
                dayPartMultiplatform.menuId
            )
            menuDomainHelper.getProductsByIds(query, product, domain)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : McDObserver<List<LightProduct>>() {
                    override fun onResponse(response: List<LightProduct>) {
                        productsByIdsSuccessForOrderV2(response, dayPartMultiplatform)
                    }

                    override fun onError(exception: McDException) {
                        getShowLoader().setValue(false)
                    }
                })
        }
    }

    companion object {
        /**
         * Shared by every instance and reassigned by each call to initializeComponents; reading it
         * before any instance has been built throws.
         */
        lateinit var dealModuleInteractor: DealModuleInteractor
    }
}
