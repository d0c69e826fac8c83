package com.ralnotra.offer.util

import android.content.Context
import android.content.Intent
import android.view.View
import com.ralnotra.androidsdk.offer.network.model.OfferAudit
import com.ralnotra.androidsdk.offer.network.model.OfferAuditInfo
import com.ralnotra.androidsdk.offer.network.model.OfferRedemption
import com.ralnotra.androidsdk.ordering.network.model.basket.CartOffer
import com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct
import com.ralnotra.androidsdk.ordering.network.model.basket.OfferInfo
import com.ralnotra.androidsdk.ordering.network.model.basket.OrderOfferProduct
import com.ralnotra.androidsdk.ordering.network.model.catalog.Product
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.model.Deal
import com.ralnotra.mcdcoreapp.helper.interfaces.DealModuleInteractor
import com.ralnotra.mcdcoreapp.order.model.DisplayView
import com.ralnotra.mcdcoreapp.order.model.ProductSetWrapper
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.offer.aop.AspectLogging
import com.ralnotra.offer.model.McdDealStack
import io.reactivex.Single
import java.util.Date
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.internal.Conversions
import org.aspectj.runtime.reflect.Factory

/**
 * Every override here has the same shape: it builds a join point for the call, then hands the
 * receiver, the arguments, that join point and the AspectLogging aspect instance to the matching
 * advice function. That function's result is what the override returns. The object from
 * Factory.makeJP also implements ProceedingJoinPoint in the AspectJ runtime, which is why the cast
 * succeeds. Keep this shape when adding an override, or the call is not seen by the logging
 * aspect.
 */
open class DealModuleImplementation : DealModuleInteractor() {
    /**
     * Holds one static join point part per overridden method, shared by all instances. Each part
     * carries the signature of its method, so two methods must never share one. They are lateinit,
     * so each must be set before its method first runs; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    companion object {
        private lateinit var joinPoint0: JoinPoint.StaticPart
        private lateinit var joinPoint1: JoinPoint.StaticPart
        private lateinit var joinPoint100: JoinPoint.StaticPart
        private lateinit var joinPoint104: JoinPoint.StaticPart
        private lateinit var joinPoint106: JoinPoint.StaticPart
        private lateinit var joinPoint117: JoinPoint.StaticPart
        private lateinit var joinPoint118: JoinPoint.StaticPart
        private lateinit var joinPoint17: JoinPoint.StaticPart
        private lateinit var joinPoint18: JoinPoint.StaticPart
        private lateinit var joinPoint19: JoinPoint.StaticPart
        private lateinit var joinPoint22: JoinPoint.StaticPart
        private lateinit var joinPoint23: JoinPoint.StaticPart
        private lateinit var joinPoint24: JoinPoint.StaticPart
        private lateinit var joinPoint26: JoinPoint.StaticPart
        private lateinit var joinPoint27: JoinPoint.StaticPart
        private lateinit var joinPoint3: JoinPoint.StaticPart
        private lateinit var joinPoint33: JoinPoint.StaticPart
        private lateinit var joinPoint35: JoinPoint.StaticPart
        private lateinit var joinPoint38: JoinPoint.StaticPart
        private lateinit var joinPoint39: JoinPoint.StaticPart
        private lateinit var joinPoint43: JoinPoint.StaticPart
        private lateinit var joinPoint44: JoinPoint.StaticPart
        private lateinit var joinPoint47: JoinPoint.StaticPart
        private lateinit var joinPoint48: JoinPoint.StaticPart
        private lateinit var joinPoint49: JoinPoint.StaticPart
        private lateinit var joinPoint54: JoinPoint.StaticPart
        private lateinit var joinPoint58: JoinPoint.StaticPart
        private lateinit var joinPoint59: JoinPoint.StaticPart
        private lateinit var joinPoint6: JoinPoint.StaticPart
        private lateinit var joinPoint61: JoinPoint.StaticPart
        private lateinit var joinPoint64: JoinPoint.StaticPart
        private lateinit var joinPoint67: JoinPoint.StaticPart
        private lateinit var joinPoint68: JoinPoint.StaticPart
        private lateinit var joinPoint7: JoinPoint.StaticPart
        private lateinit var joinPoint72: JoinPoint.StaticPart
        private lateinit var joinPoint73: JoinPoint.StaticPart
        private lateinit var joinPoint74: JoinPoint.StaticPart
        private lateinit var joinPoint77: JoinPoint.StaticPart
        private lateinit var joinPoint78: JoinPoint.StaticPart
        private lateinit var joinPoint79: JoinPoint.StaticPart
        private lateinit var joinPoint83: JoinPoint.StaticPart
        private lateinit var joinPoint85: JoinPoint.StaticPart
        private lateinit var joinPoint86: JoinPoint.StaticPart
        private lateinit var joinPoint88: JoinPoint.StaticPart
        private lateinit var joinPoint9: JoinPoint.StaticPart
        private lateinit var joinPoint92: JoinPoint.StaticPart
        private lateinit var joinPoint95: JoinPoint.StaticPart
        private lateinit var joinPoint96: JoinPoint.StaticPart
        private lateinit var joinPoint97: JoinPoint.StaticPart
        private lateinit var joinPoint99: JoinPoint.StaticPart

        // Offer types 5 and 9 are punch-card offers
        private fun isPunchCardTypeBody(implementation: DealModuleImplementation, type: Int, point: JoinPoint): Boolean {
            // Any other value, including 0 or a negative number, yields false.
            return type == 5 || type == 9
        }
    }

    override fun isEvmOffersEnabled(): Boolean {
        // This is the no-argument form of makeJP, where the join point records this as both the
        // executing object and the target.
        val point = Factory.makeJP(joinPoint83, this, this)
        // The advice returns an Object. Conversions.booleanValue unboxes it and gives false when
        // it is null, so a null advice result reads as false instead of throwing.
        return Conversions.booleanValue(isEvmOffersEnabledAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    override fun isExpiredOrInactiveDeal(offerInfo: OfferInfo?): Boolean {
        // A single nullable argument goes straight into makeJP, and a null offerInfo is recorded
        // as a null argument.
        val point = Factory.makeJP(joinPoint39, this, this, offerInfo)
        return Conversions.booleanValue(isExpiredOrInactiveDealAdvice(this, offerInfo, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    override fun isFirstTimeOrdering(): Boolean {
        val point = Factory.makeJP(joinPoint92, this, this)
        return Conversions.booleanValue(isFirstTimeOrderingAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    override fun isGuestBrowseDealsFlow(): Boolean {
        val point = Factory.makeJP(joinPoint26, this, this)
        return Conversions.booleanValue(isGuestBrowseDealsFlowAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    override fun isLoyaltyEnableAndOptedIn(): Boolean {
        val point = Factory.makeJP(joinPoint104, this, this)
        return Conversions.booleanValue(isLoyaltyEnableAndOptedInAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    override fun isMealFound(productList: List<Product>?): Boolean {
        val point = Factory.makeJP(joinPoint85, this, this, productList)
        return Conversions.booleanValue(isMealFoundAdvice(this, productList, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    override fun isMobileOrderingSupported(): Boolean {
        val point = Factory.makeJP(joinPoint74, this, this)
        return Conversions.booleanValue(isMobileOrderingSupportedAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    override fun isNonLoyaltyDealsFlow(): Boolean {
        val point = Factory.makeJP(joinPoint100, this, this)
        return Conversions.booleanValue(isNonLoyaltyDealsFlowAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    override fun isOfferValidForCurrentDay(deal: Deal?): Int {
        val point = Factory.makeJP(joinPoint17, this, this, deal)
        // Conversions.intValue turns a null advice result into 0, so a caller cannot tell a null
        // result from a real 0.
        return Conversions.intValue(isOfferValidForCurrentDayAdvice(this, deal, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    override fun isPickupOnlyMarket(): Boolean {
        val point = Factory.makeJP(joinPoint79, this, this)
        return Conversions.booleanValue(isPickupOnlyMarketAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    override fun isProductUnavailableInCatalog(orderOfferProductList: List<OrderOfferProduct>?): Boolean {
        val point = Factory.makeJP(joinPoint88, this, this, orderOfferProductList)
        return Conversions.booleanValue(isProductUnavailableInCatalogAdvice(this, orderOfferProductList, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    override fun isScanEnabledForDeal(promo: String?, posList: List<String>?): Boolean {
        // This is the two-argument form of makeJP. Arguments are stored in parameter order, promo
        // first.
        val point = Factory.makeJP(joinPoint78, this, this, promo, posList)
        return Conversions.booleanValue(isScanEnabledForDealAdvice(this, promo, posList, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    override fun isShowBottomNavOnDealDetails(): Boolean {
        val point = Factory.makeJP(joinPoint72, this, this)
        return Conversions.booleanValue(isShowBottomNavOnDealDetailsAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    override fun isSingleItemDiscountAvailable(productSets: List<ProductSetWrapper>?): Boolean {
        val point = Factory.makeJP(joinPoint3, this, this, productSets)
        return Conversions.booleanValue(isSingleItemDiscountAvailableAdvice(this, productSets, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    override fun isSlpOffersEnabled(): Boolean {
        val point = Factory.makeJP(joinPoint6, this, this)
        return Conversions.booleanValue(isSlpOffersEnabledAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    override fun isTotalOrderDiscount(offerInfo: OfferInfo?): Boolean {
        val point = Factory.makeJP(joinPoint35, this, this, offerInfo)
        return Conversions.booleanValue(isTotalOrderDiscountAdvice(this, offerInfo, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    override fun launch(target: String?, intent: Intent?, context: Context?, code: Int, animationType: AppCoreConstants.AnimationType?) {
        // With more than two arguments makeJP takes an Object array, and primitives must be boxed
        // first; here that is code. The array order must match the parameter order, because the
        // join point exposes the arguments by position.
        val point = Factory.makeJP(joinPoint1, this, this, arrayOf<Any?>(target, intent, context, Conversions.intObject(code), animationType))
        // For Unit methods the advice result is discarded.
        launchTypeAdvice(this, target, intent, context, code, animationType, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun launchNonLoyaltyDealsActivity(intent: Intent?, context: Context?) {
        val point = Factory.makeJP(joinPoint99, this, this, intent, context)
        launchNonLoyaltyDealsActivityAdvice(this, intent, context, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * posID and organizationId are non-null parameters, so a Java caller passing null fails with a
     * NullPointerException on entry, before any join point is built.
     */
    override fun postDealStackPayment(posID: String, organizationId: String, adSig: String?, refresh: Boolean, dealItemContentType: DealItemContentType?): Single<McdDealStack>? {
        val point = Factory.makeJP(joinPoint68, this, this, arrayOf<Any?>(posID, organizationId, adSig, Conversions.booleanObject(refresh), dealItemContentType))
        // The cast is unchecked past Single, because the McdDealStack type argument is erased. A
        // wrongly typed value fails later, where its items are used. A null result passes through,
        // as the return type allows.
        return postDealStackPaymentAdvice(this, posID, organizationId, adSig, refresh, dealItemContentType, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as Single<McdDealStack>?
    }

    override fun removeActiveRewards(dealList: List<Deal>?) {
        val point = Factory.makeJP(joinPoint49, this, this, dealList)
        removeActiveRewardsAdvice(this, dealList, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun removeExpiredOffers(extDealList: List<Deal>?, auditInfos: List<OfferAudit>?) {
        val point = Factory.makeJP(joinPoint48, this, this, extDealList, auditInfos)
        removeExpiredOffersAdvice(this, extDealList, auditInfos, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun removeSlpOffers(extDealList: List<Deal>?, auditInfos: List<OfferAudit>?) {
        val point = Factory.makeJP(joinPoint47, this, this, extDealList, auditInfos)
        removeSlpOffersAdvice(this, extDealList, auditInfos, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun selectToRedeem(cartOfferId: Int, timeout: Long?, offerRedemptionId: Long?): Single<OfferRedemption>? {
        // cartOfferId is boxed with intObject. timeout and offerRedemptionId are already nullable
        // Longs and go in as they are, null included.
        val point = Factory.makeJP(joinPoint64, this, this, arrayOf<Any?>(Conversions.intObject(cartOfferId), timeout, offerRedemptionId))
        return selectToRedeemAdvice(this, cartOfferId, timeout, offerRedemptionId, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as Single<OfferRedemption>?
    }

    override fun selectToRedeemVoiceCode(cartOfferId: Int, timeout: Long?, offerRedemptionId: Long?, transactionId: String?, barcodeId: String?, allowExpired: Boolean): Single<OfferRedemption>? {
        // There are six arguments here. cartOfferId and allowExpired are boxed and the rest are
        // passed as they are, in declaration order, so the advice sees allowExpired last.
        val point = Factory.makeJP(joinPoint54, this, this, arrayOf<Any?>(Conversions.intObject(cartOfferId), timeout, offerRedemptionId, transactionId, barcodeId, Conversions.booleanObject(allowExpired)))
        return selectToRedeemVoiceCodeAdvice(this, cartOfferId, timeout, offerRedemptionId, transactionId, barcodeId, allowExpired, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as Single<OfferRedemption>?
    }

    override fun sendDealsAuditInfo(offerAuditInfo: OfferAuditInfo?) {
        val point = Factory.makeJP(joinPoint118, this, this, offerAuditInfo)
        sendDealsAuditInfoAdvice(this, offerAuditInfo, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun setDealProductPrice(priceTv: McDTextView?, displayViews: List<DisplayView>?, isValueMeal: Boolean, strikePrice: Boolean, priceSetColor: Int, price: Double, fullPrice: Double) {
        // There are seven arguments, and five of them are primitive. Each primitive is boxed on
        // its own, so price and fullPrice keep separate slots even when they are equal.
        val point = Factory.makeJP(joinPoint95, this, this, arrayOf<Any?>(priceTv, displayViews, Conversions.booleanObject(isValueMeal), Conversions.booleanObject(strikePrice), Conversions.intObject(priceSetColor), Conversions.doubleObject(price), Conversions.doubleObject(fullPrice)))
        setDealProductPriceAdvice(this, priceTv, displayViews, isValueMeal, strikePrice, priceSetColor, price, fullPrice, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun setDealTotalDiscountView(discountedAmountTV: McDTextView?, totalDiscountAmount: Double) {
        val point = Factory.makeJP(joinPoint33, this, this, discountedAmountTV, Conversions.doubleObject(totalDiscountAmount))
        setDealTotalDiscountViewAdvice(this, discountedAmountTV, totalDiscountAmount, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun setIndividualColor(viewSlectionIndicator: View?, tickMark: McDTextView?, isSingleItemDiscountAvailable: String?) {
        val point = Factory.makeJP(joinPoint58, this, this, arrayOf<Any?>(viewSlectionIndicator, tickMark, isSingleItemDiscountAvailable))
        setIndividualColorAdvice(this, viewSlectionIndicator, tickMark, isSingleItemDiscountAvailable, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun setOfferImpression(offer: Deal?, type: Int, context: Context?) {
        val point = Factory.makeJP(joinPoint59, this, this, arrayOf<Any?>(offer, Conversions.intObject(type), context))
        setOfferImpressionAdvice(this, offer, type, context, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun setOfferProductPrice(orderOffers: CartProduct?, title: McDTextView?, displayViews: List<DisplayView>?, displaySubordinatePrice: Boolean, orderOfferProduct: OrderOfferProduct?, isOfferProductExists: Boolean) {
        val point = Factory.makeJP(joinPoint97, this, this, arrayOf<Any?>(orderOffers, title, displayViews, Conversions.booleanObject(displaySubordinatePrice), orderOfferProduct, Conversions.booleanObject(isOfferProductExists)))
        setOfferProductPriceAdvice(this, orderOffers, title, displayViews, displaySubordinatePrice, orderOfferProduct, isOfferProductExists, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun setOfferRedemptionTypesData(cartOffer: Deal?, offerInfo: OfferInfo?, barcodeBtn: View?, specialInstructionTitle: McDTextView?) {
        val point = Factory.makeJP(joinPoint19, this, this, arrayOf<Any?>(cartOffer, offerInfo, barcodeBtn, specialInstructionTitle))
        setOfferRedemptionTypesDataAdvice(this, cartOffer, offerInfo, barcodeBtn, specialInstructionTitle, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun setPrice(priceTv: McDTextView?, price: Double, fullPrice: Double, include: String?, product: Boolean, isValueMeal: Boolean) {
        val point = Factory.makeJP(joinPoint44, this, this, arrayOf<Any?>(priceTv, Conversions.doubleObject(price), Conversions.doubleObject(fullPrice), include, Conversions.booleanObject(product), Conversions.booleanObject(isValueMeal)))
        setPriceAdvice(this, priceTv, price, fullPrice, include, product, isValueMeal, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun setPromotionProductPrice(orderOffers: CartProduct?, title: McDTextView?, displayViews: List<DisplayView>?, displaySubordinatePrice: Int, displayBasePrice: Int) {
        val point = Factory.makeJP(joinPoint7, this, this, arrayOf<Any?>(orderOffers, title, displayViews, Conversions.intObject(displaySubordinatePrice), Conversions.intObject(displayBasePrice)))
        setPromotionProductPriceAdvice(this, orderOffers, title, displayViews, displaySubordinatePrice, displayBasePrice, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun setRewardProductPrice(title: McDTextView?, displayViews: List<DisplayView>?, displaySubordinatePrice: Double, displayBasePrice: Double) {
        val point = Factory.makeJP(joinPoint96, this, this, arrayOf<Any?>(title, displayViews, Conversions.doubleObject(displaySubordinatePrice), Conversions.doubleObject(displayBasePrice)))
        setRewardProductPriceAdvice(this, title, displayViews, displaySubordinatePrice, displayBasePrice, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun setStoreSelectedResultCode(requestCode: Int) {
        val point = Factory.makeJP(joinPoint38, this, this, Conversions.intObject(requestCode))
        setStoreSelectedResultCodeAdvice(this, requestCode, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun shouldHideAddToMobileOrderForDeals(deal: Deal?): Boolean {
        val point = Factory.makeJP(joinPoint73, this, this, deal)
        return Conversions.booleanValue(shouldHideAddToMobileOrderForDealsAdvice(this, deal, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    override fun shouldShowAddToDeliveryOrderForDeals(offers: List<String>?): Boolean {
        val point = Factory.makeJP(joinPoint77, this, this, offers)
        return Conversions.booleanValue(shouldShowAddToDeliveryOrderForDealsAdvice(this, offers, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    override fun shouldStartOrderOfferAsync(orderOfferProductList: List<OrderOfferProduct>?): Boolean {
        val point = Factory.makeJP(joinPoint86, this, this, orderOfferProductList)
        return Conversions.booleanValue(shouldStartOrderOfferAsyncAdvice(this, orderOfferProductList, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    override fun showDealsExpiryDate(): Boolean {
        val point = Factory.makeJP(joinPoint9, this, this)
        return Conversions.booleanValue(showDealsExpiryDateAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    override fun showOrHideCustomize(product: Product?): Boolean {
        val point = Factory.makeJP(joinPoint18, this, this, product)
        return Conversions.booleanValue(showOrHideCustomizeAdvice(this, product, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    override fun sortDealsByDisplayOrder(dealList: List<Deal>?): List<Deal>? {
        val point = Factory.makeJP(joinPoint27, this, this, dealList)
        // This is an unchecked cast like the others: only List is verified, not its Deal elements.
        // A null input list or a null advice result returns null.
        return sortDealsByDisplayOrderAdvice(this, dealList, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as List<Deal>?
    }

    /**
     * offers is non-null, unlike the other list parameters, so a Java caller passing null gets a
     * NullPointerException on entry.
     */
    override fun sortOffersByDisplayOrder(offers: List<Deal>) {
        val point = Factory.makeJP(joinPoint117, this, this, offers)
        sortOffersByDisplayOrderAdvice(this, offers, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun startDealControlTimer(offersData: List<CartOffer>?) {
        val point = Factory.makeJP(joinPoint67, this, this, offersData)
        startDealControlTimerAdvice(this, offersData, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun stripOMPControlString(orgOfferCodes: String?): String? {
        val point = Factory.makeJP(joinPoint61, this, this, orgOfferCodes)
        // A null orgOfferCodes is passed through to the advice, and a null advice result is
        // returned as null.
        return stripOMPControlStringAdvice(this, orgOfferCodes, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as String?
    }

    override fun getExpiryString(context: Context?, expirationDate: Date?, isCompactText: Boolean): String? {
        val point = Factory.makeJP(joinPoint22, this, this, arrayOf<Any?>(context, expirationDate, Conversions.booleanObject(isCompactText)))
        return getExpiryStringAdvice(this, context, expirationDate, isCompactText, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as String?
    }

    override fun isDeliveryPLU(product: CartProduct?): Boolean {
        val point = Factory.makeJP(joinPoint106, this, this, product)
        return Conversions.booleanValue(isDeliveryPLUAdvice(this, product, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    /**
     * This second launch overload uses its own static part, joinPoint0, so the logged signature
     * shows the Boolean flag variant rather than the AnimationType one that uses joinPoint1.
     */
    override fun launch(target: String?, intent: Intent?, context: Context?, code: Int, flag: Boolean) {
        val point = Factory.makeJP(joinPoint0, this, this, arrayOf<Any?>(target, intent, context, Conversions.intObject(code), Conversions.booleanObject(flag)))
        launchBoolAdvice(this, target, intent, context, code, flag, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * The setPrice overloads keep separate parts: this four-argument form uses joinPoint43, and
     * the six-argument form uses joinPoint44.
     */
    override fun setPrice(priceTv: McDTextView?, price: Double, fullPrice: Double, isValueMeal: Boolean) {
        val point = Factory.makeJP(joinPoint43, this, this, arrayOf<Any?>(priceTv, Conversions.doubleObject(price), Conversions.doubleObject(fullPrice), Conversions.booleanObject(isValueMeal)))
        setPriceFlagAdvice(this, priceTv, price, fullPrice, isValueMeal, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * The getExpiryString overloads map to joinPoint22, 23 and 24 in order of arity. Each advice
     * receives only the arguments of its own overload, so this one never sees a language value.
     */
    override fun getExpiryString(context: Context?, expirationDate: Date?, isCompactText: Boolean, isMonthName: Boolean): String? {
        val point = Factory.makeJP(joinPoint23, this, this, arrayOf<Any?>(context, expirationDate, Conversions.booleanObject(isCompactText), Conversions.booleanObject(isMonthName)))
        return getExpiryStringFlagAdvice(this, context, expirationDate, isCompactText, isMonthName, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as String?
    }

    /**
     * language is passed as it is, and a null value reaches the advice as a null argument.
     */
    override fun getExpiryString(context: Context?, expirationDate: Date?, isCompactText: Boolean, isMonthName: Boolean, language: String?): String? {
        val point = Factory.makeJP(joinPoint24, this, this, arrayOf<Any?>(context, expirationDate, Conversions.booleanObject(isCompactText), Conversions.booleanObject(isMonthName), language))
        return getExpiryStringNameAdvice(this, context, expirationDate, isCompactText, isMonthName, language, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as String?
    }
}
