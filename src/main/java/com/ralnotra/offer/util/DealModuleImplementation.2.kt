package com.ralnotra.offer.util

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import androidx.annotation.NonNull
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.offer.network.model.OfferAuditInfo
import com.ralnotra.androidsdk.offer.network.model.OfferDetail
import com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct
import com.ralnotra.androidsdk.ordering.network.model.basket.CartPromotion
import com.ralnotra.androidsdk.ordering.network.model.basket.OfferInfo
import com.ralnotra.androidsdk.ordering.network.model.basket.OrderOfferProduct
import com.ralnotra.androidsdk.ordering.network.model.basket.OrderOfferProductSet
import com.ralnotra.androidsdk.ordering.network.model.catalog.Product
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.fragment.McDBaseFragment
import com.ralnotra.mcdcoreapp.common.model.Deal
import com.ralnotra.mcdcoreapp.common.model.DealDetails
import com.ralnotra.mcdcoreapp.helper.interfaces.DealModuleInteractor
import com.ralnotra.mcdcoreapp.order.sugarlevy.SugarModelInfo
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.offer.model.McdDealStack
import io.reactivex.Single
import java.util.Date

/**
 * Implements DealModuleInteractor mostly by delegating to DealUtils, ProductUtils, BasketHelper,
 * DealsCacheHelper, MCDPayHelper and ServiceTypesManager. Several members return fixed values and
 * ignore their arguments.
 */
public class DealModuleImplementation : DealModuleInteractor() {

    /**
     * method to return the double item discount availability based on the product sets amount
     *
     * @param productSets product sets from order offer
     * @return amount in boolean whether its double item offer or not
     */
    public fun isDoubleItemDiscountAvailable(productSets: List<OrderOfferProductSet>?): Boolean {
        // A null list is passed on as an empty ArrayList, so DealUtils never receives null.
        return DealUtils.isDoubleItemDiscountAvailable(productSets ?: ArrayList())
    }

    /**
     * method to return the single item discount availability based on the product sets amount
     *
     * @param productSets product sets from order offer
     * @return amount in boolean single item offer or not
     */
    public fun isSingleItemDiscountAvailable(productSets: List<OrderOfferProductSet>?): Boolean {
        // A null list is passed on as an empty ArrayList, as in the double-item check.
        return DealUtils.isSingleItemDiscountAvailable(productSets ?: ArrayList())
    }

    /**
     * get the deal details fragment.
     *
     * @return the Deals details fragment instance
     */
    @NonNull
    public override fun getDealDetailFragmentForConfig(): McDBaseFragment {
        return DealsDetailsFragment()
    }

    /**
     * get the location enable fragment.
     *
     * @return the location enable fragment instance.
     */
    public override fun getLocationEnableFragment(): McDBaseFragment {
        return LocationEnableFragment()
    }

    /**
     * Method to check whether SlpOffersEnabled or not
     *
     * @return the boolean
     */
    public override fun isSlpOffersEnabled(): Boolean {
        return ServiceTypesManager.getInstance().isSlpOffersEnabled()
    }

    /**
     * Method to set Offers price
     *
     * @param cartOfferProduct  CartOfferProduct
     * @param itemPrice         TextView instance
     * @param sugarModelInfo    SugarModelInfo
     * @param isPromotionalItem is product a promotion item or a offer item.
     * @param orderOfferProduct availbale product set in dealItem
     * @param isGetDeal         is Bogo offer
     */
    public override fun setOfferProductPrice(cartOfferProduct: CartProduct?, itemPrice: McDTextView?,
                                             sugarModelInfo: SugarModelInfo?, isPromotionalItem: Boolean,
                                             orderOfferProduct: OrderOfferProduct?, isGetDeal: Boolean) {
        DealUtils.setOfferProductPrice(cartOfferProduct, itemPrice, sugarModelInfo, isPromotionalItem, orderOfferProduct, isGetDeal)
    }

    /**
     * Method to set promotion price.
     *
     * @param cartProduct cart line item product
     * @param itemPrice   price text view
     * @param displayList Ids of views which consists "+"
     */
    public override fun setPromotionProductPrice(cartProduct: CartProduct?, itemPrice: McDTextView?,
                                                 displayList: List<Int?>?, promotionAction: Int, originalProductCode: Int) {
        // This overload has no sugar info and passes null as the last argument.
        DealUtils.setPromotionProductPrice(cartProduct, itemPrice, displayList, promotionAction, originalProductCode, null)
    }

    override fun setPromotionProductPrice(cartProduct: CartPromotion?,
                                          itemPrice: McDTextView?, promotionAction: Int,
                                          sugarModelInfo: SugarModelInfo?) {
        DealUtils.setPromotionProductPrice(cartProduct, itemPrice, promotionAction, sugarModelInfo)
    }

    /**
     * Method to set Deal price
     *
     * @param itemPrice          TextView instance
     * @param sugarModelInfo     SugarModelInfo
     * @param isPromoAppliedDeal is promotion applied deal
     * @param isBogoDeal         is offer replacing cart item.
     * @param action             promotion action
     * @param originalPrice      product original price
     * @param newPrice           product new price
     */
    public override fun setDealProductPrice(itemPrice: McDTextView?, sugarModelInfo: SugarModelInfo?, isPromoAppliedDeal: Boolean,
                                            isBogoDeal: Boolean, action: Int,
                                            originalPrice: Double, newPrice: Double) {
        DealUtils.setDealProductPrice(itemPrice, sugarModelInfo, isPromoAppliedDeal, isBogoDeal, action, originalPrice, newPrice)
    }

    /**
     * Method to set Deal price
     *
     * @param itemPrice          TextView instance
     * @param displayList        ids of views which consists "+"
     * @param isPromoAppliedDeal is promotion applied deal
     * @param isBogoDeal         is offer replacing cart item.
     * @param action             promotion action
     * @param originalPrice      product original price
     * @param newPrice           product new price
     */
    public override fun setDealProductPrice(itemPrice: McDTextView?, displayList: List<Int?>?, isPromoAppliedDeal: Boolean,
                                            isBogoDeal: Boolean, action: Int,
                                            originalPrice: Double, newPrice: Double) {
        DealUtils.setDealProductPrice(itemPrice, displayList, isPromoAppliedDeal, isBogoDeal, action, originalPrice, newPrice)
    }

    /**
     * Method to set Reward price
     *
     * @param itemPrice     TextView instance
     * @param displayList        The List of views which consists "+" icon
     * @param originalPrice original price of the reward.
     * @param newPrice      discounted price of the reward.
     */
    public override fun setRewardProductPrice(itemPrice: McDTextView?, displayList: List<Int?>?,
                                              originalPrice: Double, newPrice: Double) {
        DealUtils.setRewardProductPrice(itemPrice, displayList, originalPrice, newPrice)
    }

    /**
     * Method to set Offers price
     *
     * @param cartOfferProduct     CartOfferProduct
     * @param itemPrice            TextView instance
     * @param displayList          views which consists "+"
     * @param isPromoApplicableDeal is promotion applicable deal
     * @param orderOfferProduct    availbale product set in dealItem
     * @param isGetDeal            is Bogo offer
     */
    public override fun setOfferProductPrice(cartOfferProduct: CartProduct?,
                                             itemPrice: McDTextView?, displayList: List<Int?>?,
                                             isPromoApplicableDeal: Boolean, orderOfferProduct: OrderOfferProduct?,
                                             isGetDeal: Boolean) {
        DealUtils.setOfferProductPrice(cartOfferProduct, itemPrice, displayList,
                isPromoApplicableDeal, orderOfferProduct, isGetDeal)
    }

    /**
     * method to decide whether the offer is reward or not
     *
     * @param dealItem deal object
     * @return boolean true or false
     */
    public override fun isRewardDeal(dealItem: Deal?): Boolean {
        return DealUtils.isRewardDeal(dealItem)
    }


    /**
     * Method to launch Non loyalty deals page when accessed from Mobile Ordering
     *
     * @param intent  Intent instance for activity
     * @param context Context instance
     */
    public override fun launchNonLoyaltyDealsActivity(intent: Intent?, context: Context?) {
        DealUtils.launchNonLoyaltyDealsActivity(intent, context, AppCoreConstants.REQUEST_CODE_IGNORE)
    }

    /**
     * checks the enabled/disbaled flag through server property for non loyalty deals
     *
     * @return returns the flag
     */
    public override fun isNonLoyaltyDealsFlow(): Boolean {
        return DealUtils.isNonLoyaltyDealsFlow()
    }

    /**
     * checks the non loyalty deals turned on/off and SL card exists or not
     *
     * @return return the boolean value
     */
    private fun checkNonLoyaltyDealsConditions(): Boolean {
        return DealUtils.checkNonLoyaltyDealsConditions()
    }

    /**
     * validate the loyalty subscription for pilot mode
     *
     * @return returns the subscription
     */
    private fun validateLoyaltySubsriptionsForPilotMode(): Boolean {
        return DealUtils.validateLoyaltySubsriptionsForPilotMode()
    }

    /**
     * Method to check whether the flavour is true or false
     *
     * @return returns flavour
     */
    public override fun isErrorHandlerForOptInSplashInterrupterEnabled(): Boolean {
        return DealUtils.isErrorHandlerForOptInSplashInterrupterEnabled()
    }

    /**
     * Method to check whether the loyalty is opted or not
     *
     * @return returns opted
     */
    public override fun isLoyaltyEnableAndOptedIn(): Boolean {
        return DealUtils.isLoyaltyEnableAndOptedIn()
    }

    /**
     * Method to check Delivery PLU
     *
     * @param productCode product code
     * @return returns true if it is Delivery PLU
     */
    public override fun isDeliveryPLU(productCode: Long): Boolean {
        return DealUtils.isDeliveryPLU(productCode)
    }

    /**
     * Method to check Delivery PLUs
     *
     * @param cartProduct CartProduct object
     * @return returns true or false
     */
    public override fun isDeliveryPLU(cartProduct: CartProduct?): Boolean {
        return DealUtils.isDeliveryPLU(cartProduct)
    }

    /**
     * Method to check Delivery PLUs by Product object
     *
     * @param product Product object
     * @return returns true or false
     */
    public override fun isDeliveryPLUProduct(product: Product?): Boolean {
        return ProductUtils.isDeliveryPLUProduct(product)
    }

    /**
     * Method to check the Delivery Product Codes
     *
     * @param productCodes product codes
     * @return true if the product is a delivery plu
     */
    public override fun hasDeliveryPLU(productCodes: List<Long?>?): Boolean {
        return DealUtils.hasDeliveryPLU(productCodes)
    }


    /**
     * Delegates to DealUtils, which holds the stack count, so this class keeps no state of its
     * own.
     */
    public override fun getDealStackCount(): Int {
        return DealUtils.getDealStackCount()
    }


    public override fun isUserHasAnyPunchcardReward(): Boolean {
        return DealUtils.isUserHasAnyPunchcardReward()
    }


    /**
     * The punchcard reward flag is stored through DealUtils, not in this instance.
     */
    public override fun setIsUserHasAnyPunchcardReward(isUserHasAnyPunchcardReward: Boolean) {
        DealUtils.setIsUserHasAnyPunchcardReward(isUserHasAnyPunchcardReward)
    }

    public override fun addToDealStack(offerPropositionId: Int, offerId: Long?, storeId: String?, pId: String?, forceFetch: Boolean, isMappingRequired: Boolean, dealItemContentType: DealItemContentType?, uniqueDeviceId: String?): Single<OrderErrorDetail>? {
        // offerId is asserted non-null, so a null id throws before the stack request is built. The
        // last three arguments are passed by name.
        return DealUtils.postDealStack(offerPropositionId,offerId!!, storeId, pId, forceFetch, isMappingRequired = isMappingRequired, dealItemContentType = dealItemContentType, uniqueDeviceId = uniqueDeviceId)
    }

    public override fun isUserFTUCheck(dealItem: Deal): Boolean {
        return DealUtils.isUserFTUCheck(dealItem)
    }

    /**
     * Fixed to false here, so the bottom navigation is never shown on deal details through this
     * implementation.
     */
    public override fun isShowBottomNavOnDealDetails(): Boolean {
        return false
    }

    public override fun shouldHideAddToMobileOrderForDeals(deal: Deal): Boolean {
        return false
    }


    /**
     * True when at least one supported service type is mobile delivery or mobile ordering and is
     * enabled. A null entry in the supported list throws at the non-null assertion.
     */
    public override fun isMobileOrderingSupported(): Boolean {
        return ServiceTypesManager.getInstance().fetchSupportedServiceTypes().stream()
                .filter { serviceType: McdServiceType? ->
                    // only delivery and mobile ordering count as mobile ordering types
                    val isNotMobileOrderingType = when (serviceType!!.getServiceType()) {
                        ServiceTypeConstants.ServiceType.MOBILE_DELIVERY, ServiceTypeConstants.ServiceType.MOBILE_ORDERING -> false
                        else -> true
                    }
                    // The filter keeps an entry when it is one of the two mobile ordering types.
                    !isNotMobileOrderingType
                }
                .anyMatch { supportedTypes: McdServiceType? -> supportedTypes!!.isEnabled() }

    }

    /**
     * CheckResult is suppressed because the call in the else branch is made for its effect and its
     * return value is not used.
     */
    @SuppressLint("CheckResult")
    override fun hideAddToMobileOrderIfNeeded(dealShortDescription: String): Boolean {
        // A null or empty description returns false. Any other description returns true.
        return if (Strings.isNullOrEmpty(dealShortDescription)) {
            false
        } else {
            ProductUtils.isStorePickupType(ToastUtils.SUCCESS_CODE_ZERO)
            true
        }
    }

    public override fun getEyeBrowTagFromFulFillmentList(fulfillmentTypes: List<String?>?, context: Context?): String? {
        // Both arguments are asserted non-null, so a null list or context throws here.
        return DealUtils.getEyeBrowTagFromFulFillmentList(fulfillmentTypes!!, context!!)
    }

    override fun shouldShowAddToDeliveryOrderForDeals(dealDetailsFulfillmentTypes: MutableList<String?>?): Boolean {
        return false
    }

    override fun isScanEnabledForDeal(dealDetailsShortDescription: String?, dealFulfillTypes: MutableList<String?>?): Boolean {
        return false
    }

    override fun isPickupOnlyMarket(): Boolean {
        return false
    }

    /**
     * Returns a new default Deal on every call. The offer detail is not read.
     */
    override fun convertOfferDetailsToDeal(offerDetail: OfferDetail?): Deal? {
        return Deal()
    }

    /**
     * Returns a new default OfferInfo on every call. The deal is not read.
     */
    override fun convertDealToOfferInfo(deal: Deal?): OfferInfo? {
        return OfferInfo()
    }

    /**
     * Returns a new default DealDetails on every call. The offer detail is not read.
     */
    override fun convertOfferDetailToDealDetail(offerDetail: OfferDetail?): DealDetails? {
        return DealDetails()
    }

    override fun isEvmOffersEnabled(): Boolean {
        return false
    }

    override fun clearSelectedProducts(offerInfo: OfferInfo?) {}

    override fun isMealFound(products: MutableList<CartOfferProduct?>?): Boolean {
        return false
    }

    override fun shouldStartOrderOfferAsync(productSet: MutableList<OrderOfferProductSet?>?): Boolean {
        return false
    }

    override fun isDiscountAvailable(offerId: String?): Boolean {
        return false
    }

    override fun isProductUnavailableInCatalog(orderOfferProducts: MutableList<OrderOfferProduct?>?): Boolean {
        return false
    }

    /**
     * Always true, whatever offer info is passed.
     */
    override fun checkIfCustomizationOrChoiceAvailable(offerInfo: OfferInfo?): Boolean {
        return true
    }

    override fun handleFullRecipeResponse(offerInfo: OfferInfo?, response: CartProduct?, productSetIndex: Int, deal: Deal?) {}

    /**
     * Returns an empty array on every call, whatever product set is passed.
     */
    override fun addOrderOfferProductToList(offerProducts: OrderOfferProductSet?): IntArray? {
        return IntArray(0)
    }

    override fun isFirstTimeOrdering(): Boolean {
        return false
    }

    /**
     * Always returns null, so callers must handle a missing Single.
     */
    override fun getCurrentRestaurant(): Single<Restaurant>? {
        return null
    }

    override fun clearDealsListCache() {
    }

    /**
     * Keeps only deals whose flow type is rewards or offers and returns a new list in display
     * order. A null argument throws at the loop below, and an empty list gives an empty result.
     */
    public fun sortDealsByDisplayOrder(dealsForStore: MutableList<Deal>?): MutableList<Deal>? {
        val dealsByOrderList: MutableList<Deal> = ArrayList()
        val dealWithChanges: MutableList<Deal> = ArrayList()
        val dealsSortedList: MutableList<Deal> = ArrayList()
        for (deal in dealsForStore!!) {
            // Deals with no flow type, or a flow type other than rewards or offers, are dropped
            // here and never appear in the result.
            if (deal.getDealsFlowType() != null && (deal.getDealsFlowType()
                    .equals(DealsFlowType.TYPE_REWARDS) || deal.getDealsFlowType()
                    .equals(DealsFlowType.TYPE_OFFERS))) {
                // Deals that carry displayable messages go into their own list. Only deals without
                // messages are grouped in the second pass below.
                if (deal.getDisplayableMessages() != null) {
                    dealWithChanges.add(deal)
                } else {
                    dealsByOrderList.add(deal)
                }
            }
        }

        // Deals without messages come before deals with messages in this first block.
        dealsSortedList.addAll(dealsByOrderList)
        dealsSortedList.addAll(dealWithChanges)
        val dealsPunchcardList: MutableList<Deal> = ArrayList()
        val dealsOffersList: MutableList<Deal> = ArrayList()
        val dealsAdList: MutableList<Deal> = ArrayList()
        val dealsChannelAdList: MutableList<Deal> = ArrayList()
        val dealsTheOneList: MutableList<Deal> = ArrayList()
        // The second pass sorts only the deals without messages into punchcard, channel-ad, ad,
        // offer and expiry groups. Each deal is checked against the conditions in order and lands
        // in at most one group.
        for (dealItem in dealsByOrderList) {
            when (dealItem.getDealsFlowType()) {
                // The expiry check runs first. A reward whose display order equals
                // DEALS_DISPLAY_ORDER_EXPIRY and that is not visible is grouped this way even if
                // it is a punchcard. A reward that matches neither branch joins no group.
                DealsFlowType.TYPE_REWARDS -> if (DealConstants.DEALS_DISPLAY_ORDER_EXPIRY == dealItem.getDisplayOrder() && !dealItem.isVisible()) {
                    dealsTheOneList.add(dealItem)
                } else if (DealType.IB_TYPE_PUNCHCARD == dealItem.getDealType()) {
                    dealsPunchcardList.add(dealItem)
                }
                // Offers use the same expiry check first, so an invisible offer at
                // DEALS_DISPLAY_ORDER_EXPIRY is never treated as an ad or a channel link.
                DealsFlowType.TYPE_OFFERS -> if (DealConstants.DEALS_DISPLAY_ORDER_EXPIRY == dealItem.getDisplayOrder() && !dealItem.isVisible()) {
                    dealsTheOneList.add(dealItem)
                } else if (DealType.IB_TYPE_CHANNEL_LINK == dealItem.getDealType()) {
                    // A channel link is placed with the ordinary ads only when the service type
                    // count exceeds MAX_CHANNEL_ADS_COUNT and ADD_CHANNEL_ADS_LOW_PRIORITY is set.
                    // Otherwise it joins the channel-ad group.
                    if (DealConstants.MAX_CHANNEL_ADS_COUNT < MobileOrderingService.getInstance()
                            .getServiceTypeCount() && DealConstants.ADD_CHANNEL_ADS_LOW_PRIORITY) {
                        dealsAdList.add(dealItem)
                    } else {
                        dealsChannelAdList.add(dealItem)
                    }
                } else if (DealType.IB_TYPE_ADS != dealItem.getDealType()) {
                    dealsOffersList.add(dealItem)
                } else if (MobileOrderingService.getInstance()
                        .getServiceTypeCount() >= DealConstants.MAX_STORE_FULFILLMENT_NUMBER) {
                    dealsChannelAdList.add(dealItem)
                } else {
                    dealsAdList.add(dealItem)
                }
            }
        }

        // Only the first punchcard deal is placed, however many punchcards were found.
        if (dealsPunchcardList.size > 0) {
            dealsSortedList.add(dealsPunchcardList[0])
        }
        // At most MAX_CHANNEL_ADS_COUNT channel ads are placed, in their input order.
        for (i in dealsChannelAdList.indices) {
            if (i >= DealConstants.MAX_CHANNEL_ADS_COUNT) break
            dealsSortedList.add(dealsChannelAdList[i])
        }
        // Expiry-group deals follow the channel ads.
        for (dealsTheOne in dealsTheOneList) {
            dealsSortedList.add(dealsTheOne)
        }
        // When ads exist, offers and ads are interleaved by index. The offer at index i, if
        // present, goes just before the ad at index i. For example, ads [A0, A1] and offers [O0,
        // O1, O2] give O0, A0, O1, A1.
        if (dealsAdList.size > 0) {
            val dealsAdCount: ListIterator<Deal> = dealsAdList.listIterator()
            while (dealsAdCount.hasNext()) {
                if (dealsOffersList.size > 0) {
                    // nextIndex is read before next() advances the iterator, so it is the index of
                    // the ad about to be added.
                    val index = dealsAdCount.nextIndex()
                    if (dealsOffersList.size > index) {
                        dealsSortedList.add(dealsOffersList[index])
                    }
                }
                dealsSortedList.add(dealsAdCount.next())
            }
            // After the interleave, offers are appended from the index equal to the channel-ad
            // count up to the smaller of the offer count and MAX_STORE_FULFILLMENT_NUMBER. If the
            // start index is not below that bound, the range is empty and nothing is added.
            for (i in dealsChannelAdList.size until dealsOffersList.size.coerceAtMost(DealConstants.MAX_STORE_FULFILLMENT_NUMBER)) dealsSortedList.add(dealsOffersList[i])
        } else {
            // With no ads, all ordinary offers are appended in input order.
            dealsSortedList.addAll(dealsOffersList)
        }
        return dealsSortedList
    }

    private fun dealsAuditObserver(): McDObserver<*> {
        // Successful results are turned into audit info and sent to analytics. Failures are
        // ignored.
        return object : McDObserver<List<Deal>>() {
            public override fun onSuccess(deals: List<Deal>) {
                AnalyticsHelper.getInstance().sendDealsAuditInfo(DealUtils.getDealsAuditInfo(deals as MutableList<Deal>))
            }

            public override fun onFailure(e: Throwable) {}
        }
    }


    public override fun sendDealsAuditInfo(offerAuditInfo: OfferAuditInfo?) {
        AnalyticsHelper.getInstance().sendDealsAuditInfo(offerAuditInfo)
    }

    /**
     * Method to get the result code of the store selection
     *
     * @return result code
     */
    fun getStoreSelectedResultCode(): Int {
        // The result code is kept in DealsCacheHelper, so the getter and setter share it with
        // other users of that cache.
        return DealsCacheHelper.getStoreSelectedResultCode()
    }

    /**
     * Method to set store is selected or not
     *
     * @param resultCode result code
     */
    fun setStoreSelectedResultCode(resultCode: Int) {
        DealsCacheHelper.setStoreSelectedResultCode(resultCode)
    }

    fun isExpiredOrInactiveDeal(pOfferInfo: OfferInfo) : Boolean {
        return DealUtils.isExpiredOrInactiveDeal(pOfferInfo)
    }

    override fun editModeStatus(isDealDetail: Boolean, inEditMode: Boolean): Boolean {
       return DealUtils.editModeStatus(isDealDetail,inEditMode)
    }

    override fun hasSameDealInBasket(offerInfo: OfferInfo): Boolean {
        return BasketHelper.hasSameDealInBasket(offerInfo)
    }

    fun hasDealInBasket() : Boolean {
        return BasketHelper.hasDealInBasket()
    }

    override fun setPrice(priceView: McDTextView, originalPrice: Double, newPrice: Double, isPromotional: Boolean) {
        DealUtils.setPrice(priceView, originalPrice, newPrice, isPromotional)
    }

    override fun setPrice(priceView: McDTextView, originalPrice: Double,newPrice: Double,
                          sugarDisclaimerSymbol: String, isPromotional: Boolean, isGet: Boolean) {
        DealUtils.setPrice(priceView, originalPrice, newPrice, sugarDisclaimerSymbol, isPromotional, isGet)
    }

    override fun checkShowHideCustomizationForMeal(mealOrderProduct: CartProduct): Boolean {
        return DealUtils.checkShowHideCustomizationForMeal(mealOrderProduct)
    }

    override fun isChevronShowHideMealProduct(offerCartProduct: OrderOfferProduct, mealOrderProduct: CartProduct): Boolean {
        return DealUtils.isChevronShowHideMealProduct(offerCartProduct, mealOrderProduct)
    }

    override fun removeSlpOffers(deals: MutableList<Deal>, filteringDeals: MutableList<Deal>?) {
        DealUtils.removeSlpOffers(deals, filteringDeals)
    }

    override fun removeExpiredOffers(deals: MutableList<Deal>, filteringDeals: MutableList<Deal>?) {
        DealUtils.removeExpiredOffers(deals, filteringDeals)
    }

    override fun removeActiveRewards(deals: MutableList<Deal>?) {
        DealUtils.removeActiveRewards(deals)
    }

    override fun getDealDetails(offerPropositionId: Int): Single<List<DealDetails>>? {
        return DealUtils.getDealDetails(offerPropositionId)
    }

    override fun getDaysUntil(date: Date?): Int {
        return DealUtils.getDaysUntil(date)
    }

    override fun getSegmentedOfferCount(offers: MutableList<Deal>?, filteringDeals: MutableList<Deal>?): Int {
        return DealUtils.getSegmentedOfferCount(offers, filteringDeals)
    }

     fun getVoiceIdentificationCode(storeId: Long, previousRandomCode: String?, pID: String?, forceFetch: Boolean): Single<VoiceIdentificationCode?>? {
        return DealUtils.getVoiceIdentificationCode(storeId, previousRandomCode, pID, forceFetch)
    }

    override fun selectToRedeemVoiceCode(offerPropositionId: Int, offerId: Long?, storeId: Long, previousRandomCode: String?, pId: String?, forceFetch: Boolean): Single<*>? {
        // A null offerId throws here before DealUtils is called.
        return DealUtils.selectToRedeemVoiceCode(offerPropositionId, offerId!!, storeId, previousRandomCode, pId, forceFetch)
    }

    override fun getIdentificationCode(storeId: Long): Single<String?>? {
        return DealUtils.getIdentificationCode(storeId)
    }

    /**
     * @param propositionId proposition id for a offer
     * @param offerId       offer id for a offer
     * @param storeNumber   store number
     * @return single
     */
    fun selectToRedeem(propositionId: Int, offerId: Long?, storeNumber: Long): Single<OrderErrorDetail>? {
        // A null offerId throws here before DealUtils is called.
        return DealUtils.selectToRedeem(propositionId, offerId!!, storeNumber)
    }

    fun getBarcodeScreenTimeout(): Long {
        return DealUtils.getBarcodeScreenTimeout()
    }

    public override fun getLocalizedMessage(@NonNull mcdException: McDException): String? {
        return DealUtils.getLocalizedMessage(mcdException)
    }

    /**
     * The count-down flag is set before the use case runs, so later calls do nothing while it
     * stays true. Nothing in this method resets it.
     */
    override fun startDealControlTimer(offers: MutableList<Deal>) {
        if (!DealsCacheHelper.isRBHDealCountDownStarted()) {
            DealsCacheHelper.setRBHDealCountDownStarted(true)
            // The use case receives a new ArrayList holding only the offers returned by
            // filterRBHOffersWithControlOffer. Success and error callbacks are both empty, so the
            // outcome is not observed here.
            UseCaseHandler.getInstance().execute(DealControlTimerUseCase(),
                    DealControlTimerUseCase.RequestValues(ArrayList(
                            DealUtils.filterRBHOffersWithControlOffer(offers))), object : McDUseCaseCallback<DealControlTimerUseCase.ResponseValue?>(Executors.main()) {
                public override fun onSuccess(responseValue: DealControlTimerUseCase.ResponseValue) {}
                public override fun onError(t: Throwable?) {}
            })
        }
    }

    override fun postDealStackPayment(storeId: String?, pId: String?, previousRandomCode: String?,
                                      isMappingRequired: Boolean, dealItemContentType: DealItemContentType?): Single<OrderErrorDetail?>? {
        return DealUtils.postDealStackPayment(storeId, pId, previousRandomCode, isMappingRequired,
                dealItemContentType)
    }

    override fun deleteDealStackPayment(storeId: String?, pId: String?, previousRandomCode: String?,
                                        isMappingRequired: Boolean, dealItemContentType: DealItemContentType?): Single<OrderErrorDetail?>? {
        return DealUtils.deleteDealStackPayment(storeId, pId, previousRandomCode, isMappingRequired,
                dealItemContentType)
    }

    private fun isPunchCardType(mOfferType: Int): Boolean {
        return DealUtils.isPunchCardType(mOfferType)
    }

    override fun mappingDealStack(dealStack: McdDealStack): Single<McdDealStack> {
        return MCDPayHelper.mappingDealStack(dealStack)
    }

    override fun clearDealStackAndMapping(storeId: String, forceFetch: Boolean, isMappingRequired: Boolean, dealItemContentType: DealItemContentType?): Single<OrderErrorDetail> {
        return MCDPayHelper.clearDealStackAndMapping(storeId, forceFetch, isMappingRequired, dealItemContentType)
    }

    override fun deleteDealStackAndMapping(offerPropositionId: Int, storeId: String, forceFetch: Boolean, isMappingRequired: Boolean, offerId: Long): Single<OrderErrorDetail> {
        return DealUtils.deleteDealStackAndMapping(offerPropositionId, storeId, forceFetch, isMappingRequired, offerId)
    }

    override fun fetchDealStack(
        storeId: String,
        forceFetch: Boolean,
        isMappingRequired: Boolean,
        dealItemContentType: DealItemContentType?,
        linkedPaymentId: String?
    ): Single<McdDealStack> {
        return MCDPayHelper.fetchDealStack(storeId, forceFetch, isMappingRequired, dealItemContentType, linkedPaymentId)
    }

}
