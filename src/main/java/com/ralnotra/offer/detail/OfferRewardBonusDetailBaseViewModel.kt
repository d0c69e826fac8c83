package com.ralnotra.offer.detail

import android.app.Application
import android.content.Context
import android.content.Intent
import android.text.SpannableString
import androidx.core.util.Pair
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.offer.network.model.OfferUnLocker
import com.ralnotra.androidsdk.ordering.network.model.basket.OfferInfo
import com.ralnotra.androidsdk.ordering.network.model.catalog.Product
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.domain.channelmenu.ChannelMenuDomain
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.model.Deal
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.offer.presenter.LockUnLockPresenter
import com.ralnotra.offer.service.LockUnLockInteractorImpl
import com.ralnotra.offer.util.DealHelper
import com.ralnotra.multiplatform.models.LightProduct
import com.ralnotra.multiplatform.models.RichCurrency
import com.ralnotra.utils.DayPartDomain
import com.ralnotra.utils.OrderRestaurantRepo

/**
 * The state of the detail screen of a deal, a loyalty reward or a loyalty bonus
 * (OfferRewardBonusDetailFragment binds it); each kind of offer fills it in its own subclass.
 */
abstract class OfferRewardBonusDetailBaseViewModel(application: Application) : AndroidViewModel(application) {

    /** Why the offer could not be switched to the chosen fulfilment. */
    enum class FulfillmentSwitchLiveData {
        RESTAURANT_CATALOG_FAILED
    }

    /** Hears the product that a product id was looked up for, with the restaurant's currency. */
    abstract class MyProductByIDObserverMultiplatform(val restaurantId: Long?, val channelMenuDomain: ChannelMenuDomain?) {
        abstract fun onSuccess(lightProduct: LightProduct?, richCurrency: RichCurrency?)
    }

    private val mShowLoader by lazy { MutableLiveData<Boolean>() }
    private val mIsLoading by lazy { MutableLiveData<Boolean>() }
    private val mShowPriceLoader by lazy { MutableLiveData<Boolean>() }
    private val mShowDayPartLoader by lazy { MutableLiveData<Boolean>() }
    private val mShowRewardError by lazy { MutableLiveData<Boolean>() }
    private val mShowExistingDeliveryOrder by lazy { MutableLiveData<Boolean>() }
    private val mIsScanAtRestaurantEnabled by lazy { MutableLiveData<Boolean>() }
    private val mIsPickupEnabled by lazy { MutableLiveData<Boolean>() }
    private val mIsOrderButtonsVisible by lazy { MutableLiveData<Boolean>() }
    private val mOfferName by lazy { MutableLiveData<String>() }
    private val mOfferSubtitle by lazy { MutableLiveData<String>() }
    private val mOfferImageUrl by lazy { MutableLiveData<String>() }
    private val mOfferDescription by lazy { MutableLiveData<String>() }
    private val mExpiryDate by lazy { MutableLiveData<String>() }
    private val mRedeemLabel by lazy { MutableLiveData<String>() }
    private val mTagTitle by lazy { MutableLiveData<String>() }
    private val mTagTitleAccessibility by lazy { MutableLiveData<String>() }
    private val mContentName by lazy { MutableLiveData<String>() }
    private val mDayPartError by lazy { MutableLiveData<String?>() }
    private val mPriceCalorieText by lazy { MutableLiveData<SpannableString>() }
    private val mPriceCalorieAccessibilityText by lazy { MutableLiveData<String>() }
    private val mProceedToOrder by lazy { MutableLiveData<OfferInfo>() }
    private val mLaunchOrderActivityForCustomization by lazy { MutableLiveData<OfferInfo>() }
    private val mLaunchStorePickup by lazy { MutableLiveData<Deal>() }
    private val mLaunchProductCustomization by lazy { MutableLiveData<Pair<Deal?, OfferInfo>>() }
    private val mNavigationEvent by lazy { MutableLiveData<Intent>() }
    private val mFulfillmentSwitch by lazy { MutableLiveData<FulfillmentSwitchLiveData>() }

    /** The screen's loading indicator (a call under way). */
    fun getShowLoader(): MutableLiveData<Boolean> = mShowLoader

    /** The offer's details are being fetched. */
    fun getIsLoading(): MutableLiveData<Boolean> = mIsLoading

    /** The price and calories are being fetched. */
    fun getShowPriceLoader(): MutableLiveData<Boolean> = mShowPriceLoader

    /** The day parts the offer can be ordered in are being fetched. */
    fun getShowDayPartLoader(): MutableLiveData<Boolean> = mShowDayPartLoader

    fun getShowRewardError(): MutableLiveData<Boolean> = mShowRewardError

    /** A delivery order is under way, so the offer cannot start another order. */
    fun getShowExistingDeliveryOrder(): MutableLiveData<Boolean> = mShowExistingDeliveryOrder

    fun getIsScanAtRestaurantEnabled(): MutableLiveData<Boolean> = mIsScanAtRestaurantEnabled

    fun getIsPickupEnabled(): MutableLiveData<Boolean> = mIsPickupEnabled

    fun getIsOrderButtonsVisible(): MutableLiveData<Boolean> = mIsOrderButtonsVisible

    val offerName: MutableLiveData<String>
        get() = mOfferName

    fun getOfferSubtitleData(): MutableLiveData<String> = mOfferSubtitle

    fun getOfferDescription(): MutableLiveData<String> = mOfferDescription

    val expiryDate: MutableLiveData<String>
        get() = mExpiryDate

    /** The text of the redeem button. */
    fun getRedeemLabel(): MutableLiveData<String> = mRedeemLabel

    /** The eyebrow tag above the offer name, and what accessibility services read for it. */
    val tagName: MutableLiveData<String>
        get() = mTagTitle

    val tagNameAcs: MutableLiveData<String>
        get() = mTagTitleAccessibility

    /** The name the analytics give the screen's content. */
    fun getContentName(): MutableLiveData<String> = mContentName

    /** Why the offer cannot be ordered in the current day part; null when it can. */
    fun getDayPartError(): MutableLiveData<String?> = mDayPartError

    fun getPriceCalorieText(): MutableLiveData<SpannableString> = mPriceCalorieText

    fun getPriceCalorieAccessibilityText(): MutableLiveData<String> = mPriceCalorieAccessibilityText

    /** The offer's image. */
    fun getOfferImageUrl(): MutableLiveData<String> = mOfferImageUrl

    fun setDescription(description: String?) {
        mOfferDescription.value = description
    }

    /** The legal text under the description. */
    val legalText: MutableLiveData<String> by lazy { MutableLiveData<String>() }

    fun setLegalDescription(legalDescription: String?) {
        legalText.value = legalDescription
    }

    /** The text of the terms link. */
    var termLinkText: String? = null

    fun setTermsText(termsText: String?) {
        termLinkText = termsText
    }

    /** The short description the screen shows under the name. */
    val bindingShortDescription: MutableLiveData<String> by lazy { MutableLiveData<String>() }

    /** The bonus, deal or reward is locked: Unlock now shows in place of its redemption. */
    val isBonusLocked: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    /** The proposition id of the deal or reward shown, which its Unlock now unlocks. */
    protected var unlockPropositionId = 0

    /** Whether the price and calories are shown (not for every kind of offer). */
    val showPriceInfo: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    val shouldHideAddToMobileOrder: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    fun setHideAddToMobileOrder(hide: Boolean) {
        shouldHideAddToMobileOrder.value = hide
    }

    val shouldShowAddToDeliveryOrder: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    val shouldQRCodeScanButtonBeVisible: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    /** The offer cannot be had in the chosen fulfilment; the text names that fulfilment. */
    val isFulFillMismatch: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    val fulFillMismatchText: MutableLiveData<String> by lazy { MutableLiveData<String>() }

    fun setFulfillmentMismatch(mismatch: Pair<Boolean, String>) {
        isFulFillMismatch.value = mismatch.first
        fulFillMismatchText.value = mismatch.second
    }

    /**
     * The offer's details have come in: the same value as getIsDataLoaded, which the view models
     * set when they have their offer (the layout's content shows only then).
     */
    val isOfferDataAvailable: MutableLiveData<Boolean>
        get() = mIsDataLoaded

    /** The redemption options' heading is shown, and its text. */
    val redemptionOptionTitle: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    val redemptionOptionsTitle: MutableLiveData<String> by lazy { MutableLiveData<String>() }

    /** The link to the eligible items of a bonus. */
    val showViewAllLink: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    /** What accessibility services read for the price and calories. */
    val priceValueDescription: MutableLiveData<String> by lazy { MutableLiveData<String>() }

    private val mEyebrowBonusError by lazy { MutableLiveData<String>() }

    /** Why a bonus cannot be collected, shown above its name. */
    fun getEyebrowBonusError(): MutableLiveData<String> = mEyebrowBonusError

    private val mLabelText by lazy { MutableLiveData<String>() }
    private val mChannelAvailabilityText by lazy { MutableLiveData<String?>() }
    private val mIsDataLoaded by lazy { MutableLiveData<Boolean>() }
    private val mShowBonusError by lazy { MutableLiveData<Boolean>() }
    private val mIsDeliveryEnabled by lazy { MutableLiveData<Boolean>() }
    private val mFeaturedProductId by lazy { MutableLiveData<Long>() }
    private val mTermsLabel by lazy { MutableLiveData<String>() }
    private val mTermsVisible by lazy { MutableLiveData<Boolean>() }
    private val mRewardOfferId by lazy { MutableLiveData<Long>() }
    private val mRewardPropositionId by lazy { MutableLiveData<Int>() }
    private val mShowRedeemPoints by lazy { MutableLiveData<Boolean>() }
    private val mErrorMessage by lazy { MutableLiveData<String?>() }
    private val mOutageMessage by lazy { MutableLiveData<String>() }
    private val mRewardPoints by lazy { MutableLiveData<String>() }
    private val mRewardPointsText by lazy { MutableLiveData<String>() }
    private var activeRewards = false
    private var viewType = 0
    private var analyticsTitle: String? = null

    /** The label above the offer name. */
    fun getLabelText(): MutableLiveData<String> = mLabelText

    /** A bonus's eligible items link: the one the screen binds (showViewAllLink). */
    fun getIsSeeAllItemsVisible(): MutableLiveData<Boolean> = showViewAllLink

    /** The fulfilments the offer can be had in; null when it can be had in all. */
    fun getChannelAvailabilityText(): MutableLiveData<String?> = mChannelAvailabilityText

    fun getIsDataLoaded(): MutableLiveData<Boolean> = mIsDataLoaded

    fun getShowBonusError(): MutableLiveData<Boolean> = mShowBonusError

    fun getIsDeliveryEnabled(): MutableLiveData<Boolean> = mIsDeliveryEnabled

    /** The product a bonus features. */
    fun getFeaturedProductId(): MutableLiveData<Long> = mFeaturedProductId

    /** A bonus's end: the expiry date the screen binds. */
    fun getExpiryText(): MutableLiveData<String> = mExpiryDate

    fun getTermsLabel(): MutableLiveData<String> = mTermsLabel

    fun getTermsVisible(): MutableLiveData<Boolean> = mTermsVisible

    fun getRewardOfferId(): MutableLiveData<Long> = mRewardOfferId

    fun getRewardPropositionId(): MutableLiveData<Int> = mRewardPropositionId

    /** The points a reward costs are shown (not for a reward already redeemed). */
    fun getShowRedeemPoints(): MutableLiveData<Boolean> = mShowRedeemPoints

    fun getErrorMessage(): MutableLiveData<String?> = mErrorMessage

    /** Every product of the offer is out of stock. */
    fun getOutageMessage(): MutableLiveData<String> = mOutageMessage

    fun setRewardPoints(points: String) {
        mRewardPoints.value = points
    }

    fun setRewardPointsText(pointsText: String) {
        mRewardPointsText.value = pointsText
    }

    /** The reward has been redeemed already and waits to be used. */
    fun isActiveRewards(): Boolean = activeRewards

    fun setActiveRewards(activeRewards: Boolean) {
        this.activeRewards = activeRewards
    }

    fun setViewType(viewType: Int) {
        this.viewType = viewType
    }

    /** The offer's name as the analytics give it. */
    fun getAnalyticsOfferName(): String? = analyticsTitle

    fun setAnalyticsTitle(analyticsTitle: String?) {
        this.analyticsTitle = analyticsTitle
    }

    /** The offer to start an order with. */
    fun getProceedToOrder(): MutableLiveData<OfferInfo> = mProceedToOrder

    /** The deal and offer whose products are to be customised. */
    fun getLaunchProductCustomization(): MutableLiveData<Pair<Deal?, OfferInfo>> = mLaunchProductCustomization

    /** The screen to go to next. */
    fun getNavigationEvent(): MutableLiveData<Intent> = mNavigationEvent

    /** Why the offer could not be switched to the chosen fulfilment (the screen shows it). */
    fun getFulfillmentSwitch(): MutableLiveData<FulfillmentSwitchLiveData> = mFulfillmentSwitch

    fun updateFulfillmentSwitch(fulfillmentSwitch: FulfillmentSwitchLiveData) {
        mFulfillmentSwitch.value = fulfillmentSwitch
    }

    /** The offer to open the order screen with, to customise it. */
    open fun getLaunchOrderActivityForCustomization(): MutableLiveData<OfferInfo> = mLaunchOrderActivityForCustomization

    /** The deal to pick a pickup store for. */
    open fun getLaunchStorePickup(): MutableLiveData<Deal> = mLaunchStorePickup

    open fun init() {
    }

    /** A result of the screen's address selection; only bonuses ask for one. */
    open fun handleAddressSelectionResult(resultCode: Int, offerInfo: OfferInfo?) {
    }

    /**
     * Unlock now of a locked deal or reward: the server unlocks it (LockUnLockInteractorImpl), and
     * it can then be redeemed; a refusal is told as the screen's error. Bonuses unlock their own way.
     */
    open fun unlockBonus() {
        LockUnLockInteractorImpl(object : LockUnLockPresenter {
            override fun onUnlockOfferResponse(response: OfferUnLocker) {
                isBonusLocked.value = !response.isUnlocked
                // The wallet changed: Rewards & Deals reads it again, as after a redemption.
                DataSourceHelper.getDealLoyaltyModuleInteractor().setForceFetchActiveRewards(true)
            }

            override fun onUnlockOfferError(exception: McDException) {
                getErrorMessage().value = exception.localizedMessage
            }
        }).getUnlockOffer(unlockPropositionId)
    }

    /** A result that a screen started from here gave back. */
    open fun handleOnActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    abstract fun initDetailViewModel(item: Any?)

    abstract fun updateExpiryDateFromListingAPI(item: Any?, offerInfo: OfferInfo?)

    abstract fun onParticipatingRestaurantsClick(context: Context)

    abstract fun addToMobileOrderClicked()

    abstract fun addToMcDeliveryOrderClicked()

    abstract fun initializeLiveData()

    abstract fun addPriceInfo(product: Product?)

    abstract fun addCaloriePriceInfoV2(productID: Long)

    abstract fun getLightProductForDayPart(restaurant: Restaurant?, products: List<Long>?)

    abstract fun onCollectPoints()

    abstract fun handleSeeAllItemsClick()

    abstract fun onRedeemAtRestaurantClick(deal: Deal?)

    abstract fun performDealScenarioValidation(offerId: String)

    abstract fun getOfferTermsText(): String

    private var mRestaurantRepo: OrderRestaurantRepo? = null
    private var mChannelMenuDomain: ChannelMenuDomain? = null
    private var mDayPartDomain: DayPartDomain? = null

    /**
     * The order 2.0 restaurant repo and menu domains, which Hilt injects into the screen that
     * creates the view model (the screen hands them in before init).
     */
    fun setOrderV2Domains(restaurantRepo: OrderRestaurantRepo?, channelMenuDomain: ChannelMenuDomain?, dayPartDomain: DayPartDomain?) {
        mRestaurantRepo = restaurantRepo
        mChannelMenuDomain = channelMenuDomain
        mDayPartDomain = dayPartDomain
    }

    fun getRestaurantRepo(): OrderRestaurantRepo? = mRestaurantRepo

    fun getChannelMenuDomain(): ChannelMenuDomain? = mChannelMenuDomain

    fun getDayPartDomain(): DayPartDomain? = mDayPartDomain

    private val mShowSwitchToPickup by lazy { MutableLiveData<Boolean>() }
    private val mShowSwitchToDelivery by lazy { MutableLiveData<Boolean>() }
    private val mLaunchDeliveryAddressSelection by lazy { MutableLiveData<Boolean>() }
    private val mErrorNotification by lazy { MutableLiveData<String>() }
    private val mNavigateToOrderEvent by lazy { MutableLiveData<String>() }
    private var fulfillmentTypes: List<String>? = null

    /** The screen asks the user to switch the delivery order to pickup. */
    fun getShowSwitchToPickup(): MutableLiveData<Boolean> = mShowSwitchToPickup

    fun showSwitchToPickup() {
        mShowSwitchToPickup.value = true
    }

    /** The screen asks the user to switch the pickup order to delivery. */
    fun getShowSwitchToDelivery(): MutableLiveData<Boolean> = mShowSwitchToDelivery

    fun showSwitchToDelivery() {
        mShowSwitchToDelivery.value = true
    }

    /** The screen opens the delivery address selection; its result comes back to handleOnActivityResult. */
    fun getLaunchDeliveryAddressSelection(): MutableLiveData<Boolean> = mLaunchDeliveryAddressSelection

    fun startDeliveryAddressSelection() {
        mLaunchDeliveryAddressSelection.value = true
    }

    /** An error the screen shows as a notification. */
    fun getErrorNotification(): MutableLiveData<String> = mErrorNotification

    /** The screen opens the order with the offer of the given id. */
    fun getNavigateToOrderEvent(): MutableLiveData<String> = mNavigateToOrderEvent

    /** The screen's navigation events that are no intent. */
    class NavigationState {
        private val selectRestaurantEvent = MutableLiveData<Boolean>()

        /** The user must pick a restaurant first. */
        fun getSelectRestaurantEvent(): MutableLiveData<Boolean> = selectRestaurantEvent
    }

    val navigationState = NavigationState()

    /** Opens the store selection. */
    class StoreSelectionHandler {
        private val launchStoreSelection = MutableLiveData<Boolean>()

        fun getLaunchStoreSelection(): MutableLiveData<Boolean> = launchStoreSelection
    }

    val storeSelectionHandler = StoreSelectionHandler()

    /** The fulfilments the offer can be had in ("Pickup", "Delivery"), and whether delivery is offered. */
    fun handleFulfillmentTypes(shortDescription: String?, fulfillmentTypes: List<String>?) {
        this.fulfillmentTypes = fulfillmentTypes
        shouldShowAddToDeliveryOrder.value = DealHelper.isAddToDeliveryOrderSupported(fulfillmentTypes)
    }

    fun isDeliverySupported(): Boolean =
        fulfillmentTypes?.any { it.equals(FULFILLMENT_DELIVERY, ignoreCase = true) } == true

    fun isPickupSupported(): Boolean =
        fulfillmentTypes?.any { it.equals(FULFILLMENT_PICKUP, ignoreCase = true) } == true

    /** In the loyalty pilot only some restaurants take part, so the nearby one is checked first. */
    fun isLoyaltyStoreCheckRequired(): Boolean =
        DataSourceHelper.getDealLoyaltyModuleInteractor().isLoyaltyPilotModeEnabled

    /** An order is under way (the basket holds products or offers). */
    fun isOrderFlow(): Boolean {
        val cart = DataSourceHelper.getOrderModuleInteractor().currentCart ?: return false
        return !cart.cartProducts.isNullOrEmpty() || !cart.cartOffers.isNullOrEmpty()
    }

    /** The rewards in the basket under way are paid for from the balance already. */
    fun shouldDeductBasketPoints(): Boolean = isOrderFlow()

    /** The offer's exclusion is one of those the configuration lists under the key. */
    private fun isExcluded(offerExclusion: String?, key: String): Boolean {
        if (offerExclusion.isNullOrEmpty()) {
            return false
        }
        val exclusions = AppConfigurationManager.getInstance().getValueForKey(key) as? List<*> ?: return false
        return exclusions.any { offerExclusion.equals(it?.toString(), ignoreCase = true) }
    }

    /** The bottom buttons of the QR code screen are hidden for the offer's exclusion. */
    fun isBottomCtaHidden(offerExclusion: String?): Boolean = isExcluded(offerExclusion, "hideUnhide.bottomCTA")

    /**
     * Scan at restaurant is hidden (the flag holds true) when the configuration lists the offer's
     * exclusion under the key.
     */
    fun updateVisibilityByExclusion(offerExclusion: String?, key: String) {
        getIsScanAtRestaurantEnabled().value = isExcluded(offerExclusion, key)
    }

    /** The offer's name as the screen shows it. */
    fun updateOfferName(name: String?) {
        offerName.value = name
    }

    /** The short description without markup. */
    fun parseShortDescription(shortDescription: String?): String? =
        shortDescription?.let { androidx.core.text.HtmlCompat.fromHtml(it, androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY).toString().trim() }

    /** The price and calories have come in. */
    fun onPriceCalorieUpdated() {
        getShowPriceLoader().value = false
    }

    /** The price and calories are shown for the offer. */
    fun initPriceCalorieView() {
        showPriceInfo.value = true
    }

    /** The result of the offer's customisation in the order screen: the offer goes on to the order. */
    fun handleOfferResult(resultCode: Int, offerInfo: OfferInfo?) {
        if (resultCode == android.app.Activity.RESULT_OK && offerInfo != null) {
            getProceedToOrder().value = offerInfo
        }
    }

    /** The result of the restaurant selection: the offer's checks run again for the chosen restaurant. */
    fun handleIntentResult(resultCode: Int, data: Intent?) {
        if (resultCode == android.app.Activity.RESULT_OK) {
            init()
        }
    }

    /** The result of the sign in: the offer's details are loaded again. */
    fun handleResultCode(resultCode: Int) {
        if (resultCode == android.app.Activity.RESULT_OK) {
            initializeLiveData()
        }
    }

    companion object {
        private const val FULFILLMENT_DELIVERY = "Delivery"
        private const val FULFILLMENT_PICKUP = "Pickup"
    }
}
