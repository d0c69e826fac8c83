/*
 * Answers the DealModuleInteractor calls made by other parts of the app, and logs most of them to
 * telemetry through AspectJ join points. For most public methods the path is the same. The method
 * builds a join point from a static part that the companion prepared. It passes that join point to
 * a companion advice function, and the advice runs a body that calls a helper. The advice then
 * reports the result to the GTManager, when McDTelemetryManager has one, and returns the result.
 * The caller unboxes it or casts it back. The class keeps no fields: shared values such as the
 * punch-card flag, the store-selected result code and the stack count live in DealHelperExtended
 * and AppCoreUtils. Deal-stack calls return Singles from a new DealsDataSourceImpl, and most of
 * them pass the stack through the loyalty interactor's mapDealStack afterwards.
 */
package com.ralnotra.offer.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.view.View
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import androidx.viewpager.widget.PagerAdapter
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.offer.network.model.OfferAudit
import com.ralnotra.androidsdk.offer.network.model.OfferAuditInfo
import com.ralnotra.androidsdk.offer.network.model.OfferAuditResponse
import com.ralnotra.androidsdk.offer.network.model.OfferDetail
import com.ralnotra.androidsdk.offer.network.model.OfferRedemption
import com.ralnotra.androidsdk.offer.network.model.ParentOffer
import com.ralnotra.androidsdk.ordering.network.model.basket.CartOffer
import com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct
import com.ralnotra.androidsdk.ordering.network.model.basket.CartPromotion
import com.ralnotra.androidsdk.ordering.network.model.basket.DisplayView
import com.ralnotra.androidsdk.ordering.network.model.basket.OfferInfo
import com.ralnotra.androidsdk.ordering.network.model.basket.OrderOfferProduct
import com.ralnotra.androidsdk.ordering.network.model.basket.OrderOfferProductSet
import com.ralnotra.androidsdk.ordering.network.model.basket.ProductSetWrapper
import com.ralnotra.androidsdk.ordering.network.model.catalog.Product
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.common.util.RetryOrphanObserver
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.fragment.McDBaseFragment
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.model.Deal
import com.ralnotra.mcdcoreapp.common.model.DealDetails
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.helper.interfaces.DealModuleInteractor
import com.ralnotra.mcdcoreapp.order.sugarlevy.SugarModelInfo
import com.ralnotra.mcdglobaltelemetry.GTManager
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.offer.helper.IdAtCodOfferDetailsMapping
import com.ralnotra.offer.activity.DealTermsActivity
import com.ralnotra.offer.activity.DealsActivity
import com.ralnotra.offer.activity.IDAtCODQRCodeActivity
import com.ralnotra.offer.activity.LockScreenActivity
import com.ralnotra.offer.activity.OfferRewardBonusDetailActivity
import com.ralnotra.offer.adapter.DealsViewPagerAdapter
import com.ralnotra.offer.aop.AspectLogging
import com.ralnotra.offer.datasource.DealsDataSourceImpl
import com.ralnotra.offer.deallisting.RecurringOffersPresenterImpl
import com.ralnotra.offer.fragment.DealsEnableLocationFragment
import com.ralnotra.offer.model.McdDealStack
import com.ralnotra.offer.monopolygaming.MonopolyLandingActivity
import com.ralnotra.offer.voucher.VoucherActivity
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.Date
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.internal.Conversions
import org.aspectj.runtime.reflect.Factory

/**
 * Implements DealModuleInteractor mostly by delegating to DealUtils, ProductUtils, BasketHelper,
 * DealsCacheHelper, IdAtCodOfferDetailsMapping and ServiceTypesManager. Several members return fixed values and
 * ignore their arguments.
 */
open class DealModuleImplementation : DealModuleInteractor() {

    /**
     * get the location enable fragment.
     *
     * @return the location enable fragment instance.
     */
    public override fun getLocationEnableFragment(): McDBaseFragment {
        // Creates a new DealsEnableLocationFragment on every call and caches none, so each caller
        // gets its own instance to attach.
        return DealsEnableLocationFragment()
    }


    override fun setPromotionProductPrice(cartProduct: CartPromotion?,
                                          itemPrice: McDTextView?, promotionAction: Int,
                                          sugarModelInfo: SugarModelInfo?) {
        // Forwards straight to DealUtils. Unlike the overload that takes a CartProduct and a
        // DisplayView list, this overload builds no join point and sends nothing to telemetry.
        DealUtils.setPromotionProductPrice(cartProduct, itemPrice, promotionAction, sugarModelInfo)
    }


    /**
     * method to decide whether the offer is reward or not
     *
     * @param dealItem deal object
     * @return boolean true or false
     */
    public override fun isRewardDeal(dealItem: Deal?): Boolean {
        // Answered by DealUtils with no join point and no telemetry. A null dealItem is handed
        // over unchanged.
        return DealUtils.isRewardDeal(dealItem)
    }


    /**
     * Method to check the Delivery Product Codes
     *
     * @param productCodes product codes
     * @return true if the product is a delivery plu
     */
    public override fun hasDeliveryPLU(productCodes: List<Long?>?): Boolean {
        // The list, which may be null or may hold null codes, goes to DealUtils unchanged. This
        // check records no telemetry.
        return DealUtils.hasDeliveryPLU(productCodes)
    }



    /**
     * Reads the stack count that AppCoreUtils holds, so this class keeps no state of its
     * own.
     */
    public override fun getDealStackCount(): Int {
        return AppCoreUtils.getDealStackCount()
    }



    /**
     * Reads the flag that DealHelperExtended shares, so a value set through any instance of this
     * class is seen by all of them. No join point is built.
     */
    public override fun isUserHasAnyPunchcardReward(): Boolean {
        return DealHelperExtended.isUserHasAnyPunchcardReward
    }



    /**
     * The punchcard reward flag is stored in DealHelperExtended, not in this instance.
     */
    public override fun setIsUserHasAnyPunchcardReward(isUserHasAnyPunchcardReward: Boolean) {
        DealHelperExtended.isUserHasAnyPunchcardReward = isUserHasAnyPunchcardReward
    }


    /**
     * The first-time-user check is left to DealUtils. dealItem is non-null in this signature, so a
     * null can only come from Java callers.
     */
    public override fun isUserFTUCheck(dealItem: Deal): Boolean {
        return DealUtils.isUserFTUCheck(dealItem)
    }


    override fun getCurrentRestaurant(): Single<Restaurant>? {
        return null
    }


    /**
     * The !! turns a null from IdAtCodOfferDetailsMapping into a NullPointerException here, so
     * callers get either a Single or an exception, never null.
     */
    override fun mappingDealStack(dealStack: McdDealStack): Single<McdDealStack> {
        return IdAtCodOfferDetailsMapping.mappingDealStack(dealStack)!!
    }


    /**
     * All five arguments go in the same order to IdAtCodOfferDetailsMapping.fetchDealStack. This
     * method itself does nothing with forceFetch or isMappingRequired.
     */
    override fun fetchDealStack(
        storeId: String,
        forceFetch: Boolean,
        isMappingRequired: Boolean,
        dealItemContentType: DealItemContentType?,
        linkedPaymentId: String?
    ): Single<McdDealStack> {
        return IdAtCodOfferDetailsMapping.fetchDealStack(storeId, forceFetch, isMappingRequired, dealItemContentType, linkedPaymentId)
    }


    /**
     * This method is private but still has its own join point and advice, so every check of the
     * non-loyalty conditions is reported to telemetry. The boxed Boolean from the advice is
     * unboxed with Conversions.booleanValue.
     */
    private fun checkNonLoyaltyDealsConditions(): Boolean {
        val makeJP: JoinPoint = Factory.makeJP(checkNonLoyaltyDealsConditionsJoinPoint, this, this)
        return Conversions.booleanValue(checkNonLoyaltyDealsConditionsAdvice(this, makeJP, AspectLogging.aspectOf(), makeJP as ProceedingJoinPoint))
    }


    /**
     * Each call creates a new DealModuleImplementationAuditObserver through the advice. The cast
     * restores the type argument that is lost when the advice returns Any?.
     */
    private fun dealsAuditObserver(): McDObserver<OfferAuditResponse> {
        val makeJP: JoinPoint = Factory.makeJP(dealsAuditObserverJoinPoint, this, this)
        return dealsAuditObserverAdvice(this, makeJP, AspectLogging.aspectOf(), makeJP as ProceedingJoinPoint) as McDObserver<OfferAuditResponse>
    }


    /**
     * Builds no join point and passes a null JoinPoint to the companion body, so punch-card checks
     * made from startDealControlTimer record no telemetry of their own.
     */
    private fun isPunchCardType(type: Int): Boolean = isPunchCardTypeBody(this, type, null)


    /**
     * Instance-side body for isGuestBrowseDealsFlow. The advice calls this method, not DealHelper.
     */
    private fun isGuestBrowseDealsFlowBody(): Boolean = DealHelper.isGuestBrowseDealsFlow()


    /**
     * Outcomes. Loyalty enabled, user not flagged as not opted, pilot mode off: true. The same
     * with pilot mode on but the user not a pilot participant: false. Loyalty disabled: false,
     * whatever the pilot state.
     */
    private fun isLoyaltyEnableAndOptedInBody(): Boolean {
        // isLoyaltyNotOpted is negated, so a user counts as opted in only when that flag is false.
        val loyaltyEnabledAndOptedIn = DataSourceHelper.getDealLoyaltyModuleInteractor().isLoyaltyEnabled() && !DataSourceHelper.getAccountProfileInteractor().isLoyaltyNotOpted()
        // In pilot mode only pilot participants count as opted in
        return if (!DataSourceHelper.getDealLoyaltyModuleInteractor().isLoyaltyPilotModeEnabled() || DataSourceHelper.getAccountProfileInteractor().isPilotParticipant()) loyaltyEnabledAndOptedIn else false
    }


    /**
     * Body for isMealFound. A null list goes to DealHelper unchanged.
     */
    private fun isMealFoundBody(products: List<Product>?): Boolean = DealHelper.isMealFound(products)


    /**
     * The AND short-circuits: if AppCoreUtils reports mobile ordering as unsupported, neither
     * isPickupOnlyMarket nor isDealsToOrderEnabled runs. Both are public methods of this class, so
     * when they do run, each records its own telemetry event inside this one.
     */
    private fun isMobileOrderingSupportedBody(): Boolean = AppCoreUtils.isMobileOrderingSupported() && isPickupOnlyMarket() && isDealsToOrderEnabled()


    /**
     * Body for isNonLoyaltyDealsFlow. It reads account and loyalty state fresh on every call and
     * caches nothing.
     */
    private fun isNonLoyaltyDealsFlowBody(): Boolean {
        // Early exit: with GDPR enabled and no loyalty subscriptions the non-loyalty flow is off,
        // and no login or pilot check is made.
        if (!DataSourceHelper.getAccountProfileInteractor().isLoyaltySubscriptionsPresent() && DataSourceHelper.getAccountProfileInteractor().isGDPREnabled()) {
            return false
        }
        // Example: GDPR on, subscriptions present, user logged in, loyalty enabled and flagged not
        // opted make the conditions true. With pilot mode off the validation is also true, so the
        // result is true. With pilot mode on, the result stays true only while subscriptions are
        // present.
        return checkNonLoyaltyDealsConditions() && validateLoyaltySubsriptionsForPilotMode()
    }


    /**
     * Creates a new RecurringOffersPresenterImpl on each call and returns its Int validity code
     * unchanged. This class gives the code no meaning of its own.
     */
    private fun isOfferValidForCurrentDayBody(offer: Deal?): Int = RecurringOffersPresenterImpl().getOfferValidityForCurrentDay(offer)


    /**
     * Body for isPickupOnlyMarket. It is also reached indirectly through
     * isMobileOrderingSupportedBody, by way of the public isPickupOnlyMarket.
     */
    private fun isPickupOnlyMarketBody(): Boolean = DealHelper.isPickupOnlyMarket()


    /**
     * Body for isProductUnavailableInCatalog. A null list goes to DealHelper unchanged.
     */
    private fun isProductUnavailableInCatalogBody(errorProduct: List<OrderOfferProduct>?): Boolean = DealHelper.isProductUnavailableInCatalog(errorProduct)


    /**
     * Inverts DealHelper.shouldHideScanAtRestaurant: scanning is enabled exactly when that helper
     * says not to hide it.
     */
    private fun isScanEnabledForDealBody(disclaimer: String?, disclaimerDetails: List<String>?): Boolean {
        return !DealHelper.shouldHideScanAtRestaurant(disclaimer, disclaimerDetails)
    }


    private fun isShowBottomNavOnDealDetailsBody(): Boolean {
        val isDealDetailsNavbarOn = DealHelperExtended.showDealDetailNavbar()
        // Only ON or YES, in any letter case, turn the bar on. "on" and "Yes" give true. "true",
        // "1" and null give false, because the literal is the receiver and a null argument never
        // equals it.
        return "ON".equals(isDealDetailsNavbarOn, ignoreCase = true) || "YES".equals(isDealDetailsNavbarOn, ignoreCase = true)
    }


    /**
     * Body for isSingleItemDiscountAvailable. The nullable list goes to DealHelperExtended
     * unchanged.
     */
    private fun isSingleItemDiscountAvailableBody(offerProductSet: List<ProductSetWrapper>?): Boolean = DealHelperExtended.isSingleItemDiscountAvailable(offerProductSet)


    /**
     * Body for isSlpOffersEnabled. The flag is read from DealHelper on each call.
     */
    private fun isSlpOffersEnabledBody(): Boolean = DealHelper.isSlpOffersEnabled()


    /**
     * Body for isTotalOrderDiscount. It needs a non-null OfferInfo, which is why its advice
     * asserts the argument first.
     */
    private fun isTotalOrderDiscountBody(offerInfo: OfferInfo): Boolean = DealHelperExtended.isTotalOrderDiscount(offerInfo)


    /**
     * Runs in deleteDealStackAndMapping's flatMap after removeFromDealStack succeeds. It remaps
     * the returned stack with a null content type, and its Boolean is the isCombo value from the
     * public call.
     */
    private fun lambdaDeleteDealStackAndMapping2(isLoyaltyEnable: Boolean, mcdDealStack: McdDealStack): SingleSource<*> = DataSourceHelper.getDealLoyaltyModuleInteractor().mapDealStack(mcdDealStack, null, isLoyaltyEnable)


    /**
     * Runs in deleteDealStackPayment's flatMap. contentType is the public type argument, and the
     * Boolean is the public force flag.
     */
    private fun lambdaDeleteDealStackPayment1(contentType: DealItemContentType?, isLoyaltyEnable: Boolean, mcdDealStack: McdDealStack): SingleSource<*> = DataSourceHelper.getDealLoyaltyModuleInteractor().mapDealStack(mcdDealStack, contentType, isLoyaltyEnable)


    /**
     * Runs in postDealStackPayment's flatMap. The Boolean is the public refresh flag, and
     * contentType is the public dealItemContentType.
     */
    private fun lambdaPostDealStackPayment0(contentType: DealItemContentType?, isLoyaltyEnable: Boolean, mcdDealStack: McdDealStack): SingleSource<*> = DataSourceHelper.getDealLoyaltyModuleInteractor().mapDealStack(mcdDealStack, contentType, isLoyaltyEnable)


    private fun launchNonLoyaltyDealsActivityBody(intent: Intent, context: Context) {
        // The extra is computed now through the public isNonLoyaltyDealsFlow. It therefore
        // reflects account and loyalty state at launch time and records its own telemetry event.
        intent.putExtra("NON_LOYALTY_DEALS_UI_ENABLED", isNonLoyaltyDealsFlow())
        // Hands the launch to the loyalty module under the name ONLY_DEALS, with request code -1
        // and no animation. Neither of this class's own launch tables has an ONLY_DEALS entry.
        DataSourceHelper.getDealLoyaltyModuleInteractor().launch("ONLY_DEALS", intent, context, -1, AppCoreConstants.AnimationType.NONE)
    }


    /**
     * Reached from the public launch overload whose last argument is a Boolean. screen goes on as
     * the request code, and the flag goes on as isNeedToReopenActivity.
     */
    private fun launchBody(activityName: String?, intent: Intent?, mContext: Context, screen: Int, isNeedToReopenActivity: Boolean) {
        // Names not listed here start nothing. This overload has "MONOPOLY" and "VOUCHER_ACTIVITY"
        // but no "SCANVOUCHERS", so callers must use the overload whose table holds their name.
        when (activityName) {
            "ID_AT_COD_QR_CODE_ACTIVITY" -> launchActivity(mContext, intent, isNeedToReopenActivity, screen, IDAtCODQRCodeActivity::class.java)
            "MONOPOLY" -> launchActivity(mContext, intent, isNeedToReopenActivity, screen, MonopolyLandingActivity::class.java)
            "DEAL_TERMS" -> launchActivity(mContext, intent, isNeedToReopenActivity, screen, DealTermsActivity::class.java)
            "OFFER_REWARD_BONUS" -> launchActivity(mContext, intent, isNeedToReopenActivity, screen, OfferRewardBonusDetailActivity::class.java)
            "VOUCHER_ACTIVITY" -> launchActivity(mContext, intent, isNeedToReopenActivity, screen, VoucherActivity::class.java)
            "LOCK_SCREEN_ACTIVITY" -> launchActivity(mContext, intent, isNeedToReopenActivity, screen, LockScreenActivity::class.java)
            "DEALS" -> launchActivity(mContext, intent, isNeedToReopenActivity, screen, DealsActivity::class.java)
        }
    }


    /**
     * Reached from the public launch overload that takes an AnimationType. A null animation type
     * is passed on to launchActivity unchanged.
     */
    private fun launchBody(activityName: String?, intent: Intent?, mContext: Context, screen: Int, animationType: AppCoreConstants.AnimationType?) {
        // Animation-type overload with its own name table: "SCANVOUCHERS" also opens
        // VoucherActivity. Unmatched names start nothing.
        when (activityName) {
            "SCANVOUCHERS" -> launchActivity(mContext, intent, screen, VoucherActivity::class.java, animationType)
            "ID_AT_COD_QR_CODE_ACTIVITY" -> launchActivity(mContext, intent, screen, IDAtCODQRCodeActivity::class.java, animationType)
            "DEAL_TERMS" -> launchActivity(mContext, intent, screen, DealTermsActivity::class.java, animationType)
            "OFFER_REWARD_BONUS" -> launchActivity(mContext, intent, screen, OfferRewardBonusDetailActivity::class.java, animationType)
            "LOCK_SCREEN_ACTIVITY" -> launchActivity(mContext, intent, screen, LockScreenActivity::class.java, animationType)
            "DEALS" -> launchActivity(mContext, intent, screen, DealsActivity::class.java, animationType)
        }
    }


    /**
     * Instance body for postDealStackPayment. The public posID, organizationId and adSig arrive
     * here as offerID, storeId and dealStackPayload, and refresh arrives as isLoyaltyEnable.
     */
    private fun postDealStackPaymentBody(
            offerID: String?,
            storeId: String?,
            dealStackPayload: String?,
            isLoyaltyEnable: Boolean,
            type: DealItemContentType?
    ): Single<*> {
        // A new DealsDataSourceImpl posts the payload, and flatMap then remaps the returned stack
        // through the loyalty interactor. If the post fails, the error reaches the subscriber and
        // the remap never runs.
        return DealsDataSourceImpl().postDealStackPayment(offerID, storeId, dealStackPayload)
                .flatMap { lambdaPostDealStackPayment0(type, isLoyaltyEnable, it) }
    }



    /**
     * Private helper with its own join point, so every pilot-mode subscription check is reported
     * to telemetry before isNonLoyaltyDealsFlowBody combines it.
     */
    private fun validateLoyaltySubsriptionsForPilotMode(): Boolean {
        val thisJoinPoint = Factory.makeJP(validateLoyaltySubsriptionsForPilotModeJoinPoint, this, this)
        return Conversions.booleanValue(
            `validateLoyaltySubsriptionsForPilotMode_aroundBody205$advice`(
                this,
                thisJoinPoint,
                AspectLogging.aspectOf(),
                thisJoinPoint as ProceedingJoinPoint
            )
        )
    }


    /**
     * The product set is passed to makeJP as the only join-point argument. The advice's Any?
     * result is cast back to IntArray? and may be null.
     */
    override fun addOrderOfferProductToList(productSet: List<OrderOfferProductSet>): IntArray? {
        val thisJoinPoint = Factory
            .makeJP(
                addOrderOfferProductToListJoinPoint,
                this, this, productSet
            )
        return `addOrderOfferProductToList_aroundBody183$advice`(
            this,
            productSet,
            thisJoinPoint,
            AspectLogging.aspectOf(),
            thisJoinPoint as ProceedingJoinPoint
        ) as IntArray?
    }


    override fun addToDealStack(
        offerId: Long,
        propositionId: Int,
        state: String?,
        uuid: String?,
        isOfferEnabled: Boolean,
        isCombo: Boolean,
        type: DealItemContentType?,
        @Nullable json: String?
    ): Single<McdDealStack>? {
        // makeJP takes at most two loose arguments. Beyond that they go in one array, in parameter
        // order, so the join point's argument list mirrors the signature. Primitives are boxed
        // through Conversions; nullable values such as state, uuid and json go in as they are,
        // which is why the array is Array<Any?>.
        val thisJoinPoint = Factory.makeJP(
            addToDealStackJoinPoint, this, this, arrayOf<Any?>(
                Conversions.longObject(offerId), Conversions.intObject(propositionId), state, uuid,
                Conversions.booleanObject(isOfferEnabled), Conversions.booleanObject(isCombo), type, json
            )
        )
        // The advice's Any? result is cast to Single<McdDealStack>?. No mapDealStack step follows
        // on this path, unlike the delete and post paths, so the stack is returned as the data
        // source gives it.
        return `addToDealStack_aroundBody225$advice`(
            this,
            offerId,
            propositionId,
            state,
            uuid,
            isOfferEnabled,
            isCombo,
            type,
            json,
            thisJoinPoint,
            AspectLogging.aspectOf(),
            thisJoinPoint as ProceedingJoinPoint
        ) as Single<McdDealStack>?
    }


    /**
     * With no arguments the join point carries only this and the target. The Boolean comes from
     * DealHelperExtended through the advice.
     */
    override fun checkDisplayCustomizationFlag(): Boolean {
        val thisJoinPoint = Factory.makeJP(checkDisplayCustomizationFlagJoinPoint, this, this)
        return Conversions.booleanValue(
            checkDisplayCustomizationFlagAdvice(
                this,
                thisJoinPoint,
                AspectLogging.aspectOf(),
                thisJoinPoint as ProceedingJoinPoint
            )
        )
    }


    /**
     * The offer is the only join-point argument. The body sends it to
     * DealHelper.checkIfCustomizationOrChoiceAvailable.
     */
    override fun checkIfCustomizationOrChoiceAvailable(offer: OfferInfo): Boolean {
        val thisJoinPoint = Factory
            .makeJP(
                checkIfCustomizationOrChoiceAvailableJoinPoint,
                this, this, offer
            )
        return Conversions.booleanValue(
            checkIfCustomizationOrChoiceAvailableAdvice(
                this,
                offer,
                thisJoinPoint,
                AspectLogging.aspectOf(),
                thisJoinPoint as ProceedingJoinPoint
            )
        )
    }


    /**
     * mealProduct is non-null in this signature. The body still asserts it with !!, because the
     * advice and body parameters are declared nullable.
     */
    override fun checkShowHideCustomizationForMeal(@NonNull mealProduct: CartProduct): Boolean {
        val thisJoinPoint = Factory
            .makeJP(
                checkShowHideCustomizationForMealJoinPoint,
                this, this, mealProduct
            )
        return Conversions.booleanValue(
            checkShowHideCustomizationForMealAdvice(
                this,
                mealProduct,
                thisJoinPoint,
                AspectLogging.aspectOf(),
                thisJoinPoint as ProceedingJoinPoint
            )
        )
    }


    override fun clearDealStackAndMapping(
        @NonNull state: String,
        isOfferEnabled: Boolean,
        isCombo: Boolean,
        type: DealItemContentType
    ): Single<McdDealStack>? {
        // The four arguments go into one array in signature order, and the two flags are boxed
        // with Conversions.booleanObject.
        val thisJoinPoint = Factory.makeJP(
            clearDealStackAndMappingJoinPoint,
            this, this, arrayOf<Any?>(
                state,
                Conversions.booleanObject(isOfferEnabled),
                Conversions.booleanObject(isCombo), type
            )
        )
        // The body calls DealsDataSourceImpl().clearFromDealStack with state and returns that
        // Single directly. It skips the mapDealStack step that the delete and post paths use.
        return clearDealStackAndMappingAdvice(
            this,
            state,
            isOfferEnabled,
            isCombo,
            type,
            thisJoinPoint,
            AspectLogging.aspectOf(),
            thisJoinPoint as ProceedingJoinPoint
        ) as Single<McdDealStack>?
    }


    /**
     * Clears the deals list cache that DealHelperExtended holds. The method returns nothing, so
     * telemetry receives a null result.
     */
    override fun clearDealsListCache() {
        val thisJoinPoint = Factory.makeJP(clearDealsListCacheJoinPoint, this, this)
        clearDealsListCacheAdvice(
            this,
            thisJoinPoint,
            AspectLogging.aspectOf(),
            thisJoinPoint as ProceedingJoinPoint
        )
    }


    /**
     * The offer goes to DealHelper.clearSelectedProducts. Only its side effect remains, and
     * telemetry gets null.
     */
    override fun clearSelectedProducts(offerInfo: OfferInfo) {
        val thisJoinPoint = Factory
            .makeJP(
                clearSelectedProductsJoinPoint,
                this, this, offerInfo
            )
        clearSelectedProductsAdvice(
            this,
            offerInfo,
            thisJoinPoint,
            AspectLogging.aspectOf(),
            thisJoinPoint as ProceedingJoinPoint
        )
    }


    /**
     * The conversion itself is done by OfferInfoParser.createOfferInfoFormDeal. The result is cast
     * from Any? and may be null.
     */
    override fun convertDealToOfferInfo(deal: Deal): OfferInfo? {
        val thisJoinPoint = Factory
            .makeJP(
                convertDealToOfferInfoJoinPoint,
                this, this, deal
            )
        return convertDealToOfferInfoAdvice(
            this,
            deal,
            thisJoinPoint,
            AspectLogging.aspectOf(),
            thisJoinPoint as ProceedingJoinPoint
        ) as OfferInfo?
    }


    /**
     * The conversion runs in DealHelper.convertToDealDetails. A null result passes through the
     * cast as null.
     */
    override fun convertOfferDetailToDealDetail(offerDetail: OfferDetail): DealDetails? {
        val thisJoinPoint = Factory
            .makeJP(
                convertOfferDetailToDealDetailJoinPoint,
                this, this, offerDetail
            )
        return convertOfferDetailToDealDetailAdvice(
            this,
            offerDetail,
            thisJoinPoint,
            AspectLogging.aspectOf(),
            thisJoinPoint as ProceedingJoinPoint
        ) as DealDetails?
    }


    /**
     * The conversion runs in DealHelper.convertOfferDetailToDeal. The advice returns whatever that
     * gives back, null included.
     */
    override fun convertOfferDetailsToDeal(offerDetail: OfferDetail): Deal? {
        val thisJoinPoint = Factory
            .makeJP(
                convertOfferDetailsToDealJoinPoint,
                this, this, offerDetail
            )
        return convertOfferDetailsToDealAdvice(
            this,
            offerDetail,
            thisJoinPoint,
            AspectLogging.aspectOf(),
            thisJoinPoint as ProceedingJoinPoint
        ) as Deal?
    }


    /**
     * offerId, the two flags and propositionId are boxed. The array order is offerId, state,
     * isOfferEnabled, isCombo, propositionId, matching the signature.
     */
    override fun deleteDealStackAndMapping(
        offerId: Long,
        @NonNull state: String,
        isOfferEnabled: Boolean,
        isCombo: Boolean,
        propositionId: Int
    ): Single<McdDealStack>? {
        val thisJoinPoint = Factory
            .makeJP(
                deleteDealStackAndMappingJoinPoint, this, this, arrayOf<Any?>(
                    Conversions.longObject(offerId), state, Conversions.booleanObject(isOfferEnabled),
                    Conversions.booleanObject(isCombo), Conversions.intObject(propositionId)
                )
            )
        // The advice arguments are reordered, with propositionId first and offerId last. Traced:
        // deleteDealStackAndMapping(42, "S", true, false, 7) calls removeFromDealStack("S", 7, 42)
        // and then mapDealStack(stack, null, false), where false is the isCombo value.
        return deleteDealStackAndMappingAdvice(
            this,
            propositionId,
            state,
            isOfferEnabled,
            isCombo,
            offerId,
            thisJoinPoint,
            AspectLogging.aspectOf(),
            thisJoinPoint as ProceedingJoinPoint
        ) as Single<McdDealStack>?
    }


    override fun deleteDealStackPayment(
        @NonNull state: String,
        @Nullable uuid: String?,
        @Nullable signature: String?,
        force: Boolean,
        type: DealItemContentType
    ): Single<McdDealStack>? {
        // state, uuid, signature, the boxed force flag and type fill the argument array, in
        // signature order.
        val thisJoinPoint = Factory
            .makeJP(
                deleteDealStackPaymentJoinPoint, this, this, arrayOf<Any?>(
                    state, uuid, signature,
                    Conversions.booleanObject(force), type
                )
            )
        // Traced: deleteDealStackPayment("S", "U", "G", true, T) calls
        // DealsDataSourceImpl().deleteDealStackPayment("S", "U", "G") and then remaps the result
        // with mapDealStack(stack, T, true).
        return deleteDealStackPaymentAdvice(
            this,
            state,
            uuid,
            signature,
            force,
            type,
            thisJoinPoint,
            AspectLogging.aspectOf(),
            thisJoinPoint as ProceedingJoinPoint
        ) as Single<McdDealStack>?
    }


    override fun editModeStatus(isEditing: Boolean, isComplete: Boolean): Boolean {
        // Two boxed Booleans fit makeJP's two loose argument slots, so no array is needed.
        val thisJoinPoint = Factory.makeJP(
            editModeStatusJoinPoint, this, this,
            Conversions.booleanObject(isEditing), Conversions.booleanObject(isComplete)
        )
        // The result comes from DealHelperExtended.editModeStatus(isEditing, isComplete), with the
        // arguments in the same order.
        return Conversions.booleanValue(
            editModeStatusAdvice(
                this,
                isEditing,
                isComplete,
                thisJoinPoint,
                AspectLogging.aspectOf(),
                thisJoinPoint as ProceedingJoinPoint
            )
        )
    }


    /**
     * DealHelper.filterAETOffers produces the filtered list. The result may be null and is cast
     * from Any? unchecked.
     */
    override fun filterAETOffers(offers: List<Deal>): List<Deal>? {
        val thisJoinPoint = Factory
            .makeJP(
                filterAETOffersJoinPoint,
                this, this, offers
            )
        return filterAETOffersAdvice(
            this,
            offers,
            thisJoinPoint,
            AspectLogging.aspectOf(),
            thisJoinPoint as ProceedingJoinPoint
        ) as List<Deal>?
    }


    /**
     * Returns nothing, so any filtering can show only through offerList itself.
     * McDControlOfferUtility receives that same list reference.
     */
    override fun filterOffersWithControlOffer(offerList: MutableList<Deal>) {
        val thisJoinPoint = Factory
            .makeJP(
                filterOffersWithControlOfferJoinPoint,
                this, this, offerList
            )
        filterOffersWithControlOfferAdvice(
            this,
            offerList,
            thisJoinPoint,
            AspectLogging.aspectOf(),
            thisJoinPoint as ProceedingJoinPoint
        )
    }


    /**
     * The Long that the advice boxed is unboxed with Conversions.longValue. Its value comes from
     * DealHelperExtended.getBarcodeScreenTimeout.
     */
    override fun getBarcodeScreenTimeout(): Long {
        val thisJoinPoint = Factory.makeJP(getBarcodeScreenTimeoutJoinPoint, this, this)
        return Conversions.longValue(
            getBarcodeScreenTimeoutAdvice(
                this,
                thisJoinPoint,
                AspectLogging.aspectOf(),
                thisJoinPoint as ProceedingJoinPoint
            )
        )
    }


    /**
     * The day count comes from DealHelper.getDaysUntil, and the Int is boxed for telemetry and
     * unboxed here.
     */
    override fun getDaysUntil(expiryDate: Date): Int {
        val thisJoinPoint = Factory.makeJP(
            getDaysUntilJoinPoint, this,
            this, expiryDate
        )
        return Conversions.intValue(
            getDaysUntilAdvice(
                this,
                expiryDate,
                thisJoinPoint,
                AspectLogging.aspectOf(),
                thisJoinPoint as ProceedingJoinPoint
            )
        )
    }


    /**
     * DealHelperExtended picks the fragment. The cast lets a null result through.
     */
    override fun getDealDetailFragmentForConfig(): McDBaseFragment? {
        val thisJoinPoint = Factory.makeJP(getDealDetailFragmentForConfigJoinPoint, this, this)
        return getDealDetailFragmentForConfigAdvice(
            this,
            thisJoinPoint,
            AspectLogging.aspectOf(),
            thisJoinPoint as ProceedingJoinPoint
        ) as McDBaseFragment?
    }


    override fun getDealDetails(index: Int): Single<Deal>? {
        // index is boxed for the join point. The body passes it as the id to getDeal on a new
        // DealsDataSourceImpl.
        val thisJoinPoint = Factory.makeJP(
            getDealDetailsJoinPoint, this, this,
            Conversions.intObject(index)
        )
        return getDealDetailsAdvice(
            this,
            index,
            thisJoinPoint,
            AspectLogging.aspectOf(),
            thisJoinPoint as ProceedingJoinPoint
        ) as Single<Deal>?
    }


    override fun getDealTotalDiscount(
        @NonNull cartOfferItem: CartOffer,
        basketSubtotal: Double,
        objDiscountAvailable: Double
    ): Double {
        // The CartOffer and two boxed doubles go in one array, in signature order.
        val thisJoinPoint = Factory.makeJP(
            getDealTotalDiscountJoinPoint, this, this, arrayOf<Any?>(
                cartOfferItem,
                Conversions.doubleObject(basketSubtotal), Conversions.doubleObject(objDiscountAvailable)
            )
        )
        // Computed by DealHelper.getTotalDealDiscount(cartOfferItem, basketSubtotal,
        // objDiscountAvailable). This method adds no rounding or clamping.
        return Conversions.doubleValue(
            getDealTotalDiscountAdvice(
                this,
                cartOfferItem,
                basketSubtotal,
                objDiscountAvailable,
                thisJoinPoint,
                AspectLogging.aspectOf(),
                thisJoinPoint as ProceedingJoinPoint
            )
        )
    }


    override fun getDeals(
        mLocation: Location?,
        corporateId: Array<Int>?,
        pluNumber: Boolean
    ): Single<List<Deal>>? {
        val thisJoinPoint = Factory.makeJP(
            getDealsJoinPoint, this, this, arrayOf<Any?>(
                mLocation,
                corporateId, Conversions.booleanObject(pluNumber)
            )
        )
        // Traced: getDeals(loc, ids, true) calls getDealsNearby(loc, ids, false, true). The third
        // data-source argument is always false, and pluNumber arrives as the fourth.
        return getDealsAdvice(
            this,
            mLocation,
            corporateId,
            pluNumber,
            thisJoinPoint,
            AspectLogging.aspectOf(),
            thisJoinPoint as ProceedingJoinPoint
        ) as Single<List<Deal>>?
    }


    override fun getDealsByStoreId(
        storeIds: Array<Long>,
        corporateId: Array<Int>?,
        pluNumber: Boolean
    ): Single<List<Deal>>? {
        val thisJoinPoint = Factory
            .makeJP(
                getDealsByStoreIdJoinPoint, this,
                this, arrayOf<Any?>(
                    storeIds,
                    corporateId, Conversions.booleanObject(pluNumber)
                )
            )
        // Traced: getDealsByStoreId(stores, ids, true) calls getDealsByIds(stores, ids, false,
        // true). The fixed false comes third, and pluNumber comes fourth.
        return getDealsByStoreIdAdvice(
            this,
            storeIds,
            corporateId,
            pluNumber,
            thisJoinPoint,
            AspectLogging.aspectOf(),
            thisJoinPoint as ProceedingJoinPoint
        ) as Single<List<Deal>>?
    }


    override fun getDealsViewPagerAdapter(
        activity: Activity,
        deals: List<Deal>
    ): PagerAdapter? {
        val thisJoinPoint = Factory
            .makeJP(
                getDealsViewPagerAdapterJoinPoint, this,
                this, activity, deals
            )
        // Each call creates a new DealsViewPagerAdapter from the given activity and list.
        return getDealsViewPagerAdapterAdvice(
            this,
            activity,
            deals,
            thisJoinPoint,
            AspectLogging.aspectOf(),
            thisJoinPoint as ProceedingJoinPoint
        ) as PagerAdapter?
    }


    /**
     * The value comes from DealHelper.getEmptyOffersObserver and is cast to Single<ParentOffer>?
     * on return.
     */
    override fun getEmptyDeals(): Single<ParentOffer>? {
        val thisJoinPoint = Factory.makeJP(getEmptyDealsJoinPoint, this, this)
        return getEmptyDealsAdvice(
            this,
            thisJoinPoint,
            AspectLogging.aspectOf(),
            thisJoinPoint as ProceedingJoinPoint
        ) as Single<ParentOffer>?
    }


    override fun getExpiryString(context: Context, expiryDate: Date): String? {
        val thisJoinPoint = Factory.makeJP(
            getExpiryStringJoinPoint, this, this,
            context, expiryDate
        )
        // The two-argument form goes to DealHelper.getExpiryString(context, expiryDate). Like the
        // other expiry overloads, it has its own static part.
        return `getExpiryString_aroundBody43$advice`(
            this,
            context,
            expiryDate,
            thisJoinPoint,
            AspectLogging.aspectOf(),
            thisJoinPoint as ProceedingJoinPoint
        ) as String?
    }


    override fun getEyeBrowTagFromFulFillmentList(
        tagList: List<String>,
        context: Context
    ): String? {
        val thisJoinPoint = Factory.makeJP(
            getEyeBrowTagFromFulFillmentListJoinPoint, this, this, tagList,
            context
        )
        // Tag selection happens in DealHelper.getEyeBrowTagFromFulFillmentList, which receives the
        // list and context in the same order.
        return `getEyeBrowTagFromFulFillmentList_aroundBody153$advice`(
            this,
            tagList,
            context,
            thisJoinPoint,
            AspectLogging.aspectOf(),
            thisJoinPoint as ProceedingJoinPoint
        ) as String?
    }


    override fun getIdentificationCode(offerId: Long?): Single<OfferRedemption>? {
        val thisJoinPoint = Factory
            .makeJP(
                getIdentificationCodeJoinPoint, this, this, offerId
            )
        // A new DealsDataSourceImpl fetches the code. offerId is already a nullable Long object,
        // so it goes into the join point without boxing.
        return `getIdentificationCode_aroundBody127$advice`(
            this,
            offerId,
            thisJoinPoint,
            AspectLogging.aspectOf(),
            thisJoinPoint as ProceedingJoinPoint
        ) as Single<OfferRedemption>?
    }


    override fun getLocalizedMessage(e: McDException): String? {
        val thisJoinPoint = Factory
            .makeJP(
                getLocalizedMessageJoinPoint, this, this, e
            )
        // The message text comes from DealHelper.getLocalizedMessage. The result may be null.
        return `getLocalizedMessage_aroundBody133$advice`(
            this,
            e,
            thisJoinPoint,
            AspectLogging.aspectOf(),
            thisJoinPoint as ProceedingJoinPoint
        ) as String?
    }


    override fun getRestaurantDetail(storeId: Long, listener: McDObserver<Restaurant>) {
        // storeId is boxed for the join point, and the listener is stored as the second loose
        // argument.
        val thisJoinPoint = Factory
            .makeJP(
                getRestaurantDetailJoinPoint, this, this, Conversions.longObject(storeId), listener
            )
        // Returns as soon as the subscription is made. The restaurant, or an error, arrives later
        // through the listener.
        `getRestaurantDetail_aroundBody111$advice`(
            this,
            storeId,
            listener,
            thisJoinPoint,
            AspectLogging.aspectOf(),
            thisJoinPoint as ProceedingJoinPoint
        )
    }


    override fun getSegmentedOfferCount(
        @NonNull offerList: List<Deal>,
        offerAudits: List<OfferAudit>?
    ): Int {
        val thisJoinPoint = Factory.makeJP(
            getSegmentedOfferCountJoinPoint, this, this, offerList,
            offerAudits
        )
        // The body runs the control-offer filter on offerList and then counts with
        // McDControlOfferUtility.getSegmentedOfferCountForAnalytics, so the count is taken from
        // the list after filtering.
        return Conversions.intValue(
            `getSegmentedOfferCount_aroundBody105$advice`(
                this,
                offerList,
                offerAudits,
                thisJoinPoint,
                AspectLogging.aspectOf(),
                thisJoinPoint as ProceedingJoinPoint
            )
        )
    }


    override fun getStoreSelectedResultCode(): Int {
        val thisJoinPoint = Factory.makeJP(getStoreSelectedResultCodeJoinPoint, this, this)
        // Reads DealHelperExtended.storeSelectedResultCode: the value last stored by
        // setStoreSelectedResultCode from any instance.
        return Conversions.intValue(
            `getStoreSelectedResultCode_aroundBody75$advice`(
                this,
                thisJoinPoint,
                AspectLogging.aspectOf(),
                thisJoinPoint as ProceedingJoinPoint
            )
        )
    }


    override fun getTimerExpiryString(context: Context, time: Long): String? {
        val thisJoinPoint = Factory
            .makeJP(
                getTimerExpiryStringJoinPoint, this, this, context,
                Conversions.longObject(time)
            )
        // time is boxed for the join point. The text comes from
        // DealHelper.getTimerExpiryString(context, time).
        return `getTimerExpiryString_aroundBody125$advice`(
            this,
            context,
            time,
            thisJoinPoint,
            AspectLogging.aspectOf(),
            thisJoinPoint as ProceedingJoinPoint
        ) as String?
    }


    override fun getVoiceIdentificationCode(
        offerId: Long?,
        offerIdentifier: String?,
        notificationKey: String?,
        isSecondTry: Boolean
    ): Single<OfferRedemption>? {
        val thisJoinPoint = Factory
            .makeJP(
                getVoiceIdentificationCodeJoinPoint, this, this, arrayOf<Any?>(
                    offerId,
                    offerIdentifier, notificationKey,
                    Conversions.booleanObject(isSecondTry)
                )
            )
        // All four values go to DealsDataSourceImpl().getVoiceIdentificationCode in the same
        // order, with isSecondTry as the Boolean.
        return `getVoiceIdentificationCode_aroundBody107$advice`(
            this,
            offerId,
            offerIdentifier,
            notificationKey,
            isSecondTry,
            thisJoinPoint,
            AspectLogging.aspectOf(),
            thisJoinPoint as ProceedingJoinPoint
        ) as Single<OfferRedemption>?
    }


    override fun handleFullRecipeResponse(
        selectedOffer: OfferInfo,
        selectedProduct: CartProduct,
        dealPosition: Int,
        selectedDeal: Deal
    ) {
        val thisJoinPoint = Factory
            .makeJP(
                handleFullRecipeResponseJoinPoint, this, this, arrayOf<Any?>(
                    selectedOffer,
                    selectedProduct, Conversions.intObject(
                        dealPosition
                    ), selectedDeal
                )
            )
        // dealPosition is boxed only for the join point. DealHelper.handleFullRecipeResponse
        // receives the raw Int and the other three arguments in order.
        `handleFullRecipeResponse_aroundBody181$advice`(
            this, selectedOffer, selectedProduct, dealPosition, selectedDeal, thisJoinPoint,
            AspectLogging.aspectOf(),
            thisJoinPoint as ProceedingJoinPoint
        )
    }


    override fun hasDealInBasket(): Boolean {
        val thisJoinPoint = Factory.makeJP(hasDealInBasketJoinPoint, this, this)
        // Comes from DealHelperExtended.hasDealInBasket. No offer is needed, unlike
        // hasSameDealInBasket.
        return Conversions.booleanValue(
            `hasDealInBasket_aroundBody85$advice`(
                this,
                thisJoinPoint,
                AspectLogging.aspectOf(),
                thisJoinPoint as ProceedingJoinPoint
            )
        )
    }


    override fun hasSameDealInBasket(offerDetails: OfferInfo): Boolean {
        val thisJoinPoint = Factory
            .makeJP(
                hasSameDealInBasketJoinPoint, this,
                this, offerDetails
            )
        // Example: an offer that DealHelperExtended classes as a regular loyalty reward gives
        // false, even when the same deal is already in the basket. For any other offer the basket
        // check decides.
        return Conversions.booleanValue(
            `hasSameDealInBasket_aroundBody83$advice`(
                this,
                offerDetails,
                thisJoinPoint,
                AspectLogging.aspectOf(),
                thisJoinPoint as ProceedingJoinPoint
            )
        )
    }


    override fun hideAddToMobileOrderIfNeeded(offerType: String): Boolean {
        val thisJoinPoint = Factory.makeJP(
            hideAddToMobileOrderIfNeededJoinPoint, this, this,
            offerType
        )
        // The offer type string goes to DealHelper.hideAddToMobileOrderIfNeeded unchanged.
        return Conversions.booleanValue(
            `hideAddToMobileOrderIfNeeded_aroundBody151$advice`(
                this,
                offerType,
                thisJoinPoint,
                AspectLogging.aspectOf(),
                thisJoinPoint as ProceedingJoinPoint
            )
        )
    }


    override fun isChevronShowHideMealProduct(
        @NonNull orderOfferProduct: OrderOfferProduct,
        product: CartProduct?
    ): Boolean {
        val thisJoinPoint = Factory
            .makeJP(
                isChevronShowHideMealProductJoinPoint, this, this, orderOfferProduct,
                product
            )
        // With product null, the body answers from the count of valid products: one valid product
        // gives false, and zero or three give true. With a product present, DealHelperExtended
        // decides.
        return Conversions.booleanValue(
            `isChevronShowHideMealProduct_aroundBody93$advice`(
                this,
                orderOfferProduct,
                product,
                thisJoinPoint,
                AspectLogging.aspectOf(),
                thisJoinPoint as ProceedingJoinPoint
            )
        )
    }


    override fun isDealsToOrderEnabled(): Boolean {
        val thisJoinPoint = Factory.makeJP(isDealsToOrderEnabledJoinPoint, this, this)
        // Comes from DealHelper.isDealsToOrderEnabled. isMobileOrderingSupportedBody also calls
        // this public method, so a second telemetry event can appear there.
        return Conversions.booleanValue(
            `isDealsToOrderEnabled_aroundBody51$advice`(
                this,
                thisJoinPoint,
                AspectLogging.aspectOf(),
                thisJoinPoint as ProceedingJoinPoint
            )
        )
    }


    override fun isDeliveryPLU(corporateNum: Long): Boolean {
        // This isDeliveryPLU overload uses isDeliveryPLUWithLongJoinPoint. The CartProduct
        // overload uses its own static part, so telemetry can tell the two apart.
        val thisJoinPoint = Factory.makeJP(
            isDeliveryPLUWithLongJoinPoint, this,
            this, Conversions.longObject(corporateNum)
        )
        return Conversions.booleanValue(
            `isDeliveryPLU_aroundBody211$advice`(
                this,
                corporateNum,
                thisJoinPoint,
                AspectLogging.aspectOf(),
                thisJoinPoint as ProceedingJoinPoint
            )
        )
    }


    override fun isDeliveryPLUProduct(product: Product): Boolean {
        val thisJoinPoint = Factory
            .makeJP(
                isDeliveryPLUProductJoinPoint, this,
                this, product
            )
        // Checked by DealHelper.isDeliveryPluProduct, which is a different helper from the two
        // isDeliveryPLU overloads.
        return Conversions.booleanValue(
            `isDeliveryPLUProduct_aroundBody215$advice`(
                this,
                product,
                thisJoinPoint,
                AspectLogging.aspectOf(),
                thisJoinPoint as ProceedingJoinPoint
            )
        )
    }


    override fun isDiscountAvailable(paymentType: String): Boolean {
        val thisJoinPoint = Factory
            .makeJP(
                isDiscountAvailableJoinPoint, this, this, paymentType
            )
        // paymentType goes to DealHelper.isDiscountAvailable unchanged.
        return Conversions.booleanValue(
            `isDiscountAvailable_aroundBody175$advice`(
                this,
                paymentType,
                thisJoinPoint,
                AspectLogging.aspectOf(),
                thisJoinPoint as ProceedingJoinPoint
            )
        )
    }


    override fun isDoubleItemDiscountAvailable(productSetWrapper: List<ProductSetWrapper>): Boolean {
        val thisJoinPoint = Factory
            .makeJP(
                isDoubleItemDiscountAvailableJoinPoint, this,
                this, productSetWrapper
            )
        // Answered by DealHelperExtended.isMultiItemDiscountAvailable.
        return Conversions.booleanValue(
            `isDoubleItemDiscountAvailable_aroundBody5$advice`(
                this,
                productSetWrapper,
                thisJoinPoint,
                AspectLogging.aspectOf(),
                thisJoinPoint as ProceedingJoinPoint
            )
        )
    }


    override fun isErrorHandlerForOptInSplashInterrupterEnabled(): Boolean {
        val thisJoinPoint = Factory.makeJP(isErrorHandlerForOptInSplashInterrupterEnabledJoinPoint, this, this)
        // True only when the user is logged in, loyalty is enabled and GDPR is enabled. If any one
        // of them is false, the result is false.
        return Conversions.booleanValue(
            `isErrorHandlerForOptInSplashInterrupterEnabled_aroundBody207$advice`(
                this,
                thisJoinPoint,
                AspectLogging.aspectOf(),
                thisJoinPoint as ProceedingJoinPoint
            )
        )
    }


    override fun isEvmOffersEnabled(): Boolean {
        val point = Factory.makeJP(isEvmOffersEnabledJoinPoint, this, this)
        // Comes from DealHelper.isEvmOffersEnabled, boxed by the advice and unboxed here.
        return Conversions.booleanValue(`isEvmOffersEnabled_aroundBody167$advice`(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }


    override fun isExpiredOrInactiveDeal(offerInfo: OfferInfo?): Boolean {
        val point = Factory.makeJP(isExpiredOrInactiveDealJoinPoint, this, this, offerInfo)
        // offerInfo may be null and goes to DealHelperExtended.isExpiredOrInactiveDeal unchanged.
        return Conversions.booleanValue(`isExpiredOrInactiveDeal_aroundBody79$advice`(this, offerInfo, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }


    override fun isFirstTimeOrdering(): Boolean {
        val point = Factory.makeJP(isFirstTimeOrderingJoinPoint, this, this)
        // Comes from DealHelper.isFirstTimeOrdering through the companion body.
        return Conversions.booleanValue(isFirstTimeOrderingAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }


    override fun isGuestBrowseDealsFlow(): Boolean {
        val point = Factory.makeJP(isGuestBrowseDealsFlowJoinPoint, this, this)
        // The advice calls the instance body isGuestBrowseDealsFlowBody rather than a companion
        // body.
        return Conversions.booleanValue(isGuestBrowseDealsFlowAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }


    override fun isLoyaltyEnableAndOptedIn(): Boolean {
        val point = Factory.makeJP(isLoyaltyEnableAndOptedInJoinPoint, this, this)
        // Uses the pilot-aware rule in isLoyaltyEnableAndOptedInBody.
        return Conversions.booleanValue(isLoyaltyEnableAndOptedInAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }


    override fun isMealFound(productList: List<Product>?): Boolean {
        val point = Factory.makeJP(isMealFoundJoinPoint, this, this, productList)
        // A null productList is allowed and passes through to DealHelper.isMealFound.
        return Conversions.booleanValue(isMealFoundAdvice(this, productList, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }


    override fun isMobileOrderingSupported(): Boolean {
        val point = Factory.makeJP(isMobileOrderingSupportedJoinPoint, this, this)
        // The body can call two more public methods of this class, so one call here can record up
        // to three telemetry events.
        return Conversions.booleanValue(isMobileOrderingSupportedAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }


    override fun isNonLoyaltyDealsFlow(): Boolean {
        val point = Factory.makeJP(isNonLoyaltyDealsFlowJoinPoint, this, this)
        // Evaluates the GDPR early exit first, then the two private checks, each with its own join
        // point.
        return Conversions.booleanValue(isNonLoyaltyDealsFlowAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }


    override fun isOfferValidForCurrentDay(deal: Deal?): Int {
        val point = Factory.makeJP(isOfferValidForCurrentDayJoinPoint, this, this, deal)
        // The Int validity code is boxed by the advice and unboxed with Conversions.intValue.
        return Conversions.intValue(isOfferValidForCurrentDayAdvice(this, deal, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }


    override fun isPickupOnlyMarket(): Boolean {
        val point = Factory.makeJP(isPickupOnlyMarketJoinPoint, this, this)
        // Comes from DealHelper.isPickupOnlyMarket, read fresh on each call.
        return Conversions.booleanValue(isPickupOnlyMarketAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }


    override fun isProductUnavailableInCatalog(orderOfferProductList: List<OrderOfferProduct>?): Boolean {
        val point = Factory.makeJP(isProductUnavailableInCatalogJoinPoint, this, this, orderOfferProductList)
        // The nullable list passes through unchanged to DealHelper.isProductUnavailableInCatalog.
        return Conversions.booleanValue(isProductUnavailableInCatalogAdvice(this, orderOfferProductList, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }


    override fun isScanEnabledForDeal(promo: String?, posList: List<String>?): Boolean {
        val point = Factory.makeJP(isScanEnabledForDealJoinPoint, this, this, promo, posList)
        // promo and posList go to the body as the disclaimer and the disclaimer details. The
        // result is the inverse of DealHelper.shouldHideScanAtRestaurant.
        return Conversions.booleanValue(isScanEnabledForDealAdvice(this, promo, posList, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }


    override fun isShowBottomNavOnDealDetails(): Boolean {
        val point = Factory.makeJP(isShowBottomNavOnDealDetailsJoinPoint, this, this)
        // Compares the configured string from DealHelperExtended against ON and YES, ignoring
        // case.
        return Conversions.booleanValue(isShowBottomNavOnDealDetailsAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }


    override fun isSingleItemDiscountAvailable(productSets: List<ProductSetWrapper>?): Boolean {
        val point = Factory.makeJP(isSingleItemDiscountAvailableJoinPoint, this, this, productSets)
        // The nullable list goes to DealHelperExtended.isSingleItemDiscountAvailable.
        return Conversions.booleanValue(isSingleItemDiscountAvailableAdvice(this, productSets, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }


    override fun isSlpOffersEnabled(): Boolean {
        val point = Factory.makeJP(isSlpOffersEnabledJoinPoint, this, this)
        // Comes from DealHelper.isSlpOffersEnabled.
        return Conversions.booleanValue(isSlpOffersEnabledAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }


    override fun isTotalOrderDiscount(offerInfo: OfferInfo?): Boolean {
        val point = Factory.makeJP(isTotalOrderDiscountJoinPoint, this, this, offerInfo)
        // Although offerInfo is declared nullable, the advice asserts it with !!, so null throws
        // NullPointerException.
        return Conversions.booleanValue(isTotalOrderDiscountAdvice(this, offerInfo, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }


    override fun launch(target: String?, intent: Intent?, context: Context?, code: Int, animationType: AppCoreConstants.AnimationType?) {
        // The five arguments go in one array in signature order, and the request code is boxed.
        val point = Factory.makeJP(launchWithAnimationTypeJoinPoint, this, this, arrayOf<Any?>(target, intent, context, Conversions.intObject(code), animationType))
        // The advice asserts context with !! before it looks up the activity name, so a null
        // context throws even when the name matches nothing.
        launchTypeAdvice(this, target, intent, context, code, animationType, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }


    override fun launchNonLoyaltyDealsActivity(intent: Intent?, context: Context?) {
        val point = Factory.makeJP(launchNonLoyaltyDealsActivityJoinPoint, this, this, intent, context)
        // The advice asserts both intent and context with !!, so a null for either one throws
        // before the extra is added.
        launchNonLoyaltyDealsActivityAdvice(this, intent, context, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }


    override fun postDealStackPayment(posID: String, organizationId: String, adSig: String?, refresh: Boolean, dealItemContentType: DealItemContentType?): Single<McdDealStack>? {
        // Traced: postDealStackPayment("P", "O", "A", true, T) posts ("P", "O", "A") on a new
        // DealsDataSourceImpl and remaps the result with mapDealStack(stack, T, true).
        val point = Factory.makeJP(postDealStackPaymentJoinPoint, this, this, arrayOf<Any?>(posID, organizationId, adSig, Conversions.booleanObject(refresh), dealItemContentType))
        return postDealStackPayment_aroundBody137Advice(this, posID, organizationId, adSig, refresh, dealItemContentType, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as Single<McdDealStack>?
    }


    override fun removeActiveRewards(dealList: List<Deal>) {
        val point = Factory.makeJP(removeActiveRewardsJoinPoint, this, this, dealList)
        // DealHelper.removeActiveRewards receives the list. The method returns nothing, so any
        // change can only be seen in that list.
        removeActiveRewards_aroundBody99Advice(this, dealList, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }


    override fun removeExpiredOffers(extDealList: List<Deal>, auditInfos: List<OfferAudit>?) {
        val point = Factory.makeJP(removeExpiredOffersJoinPoint, this, this, extDealList, auditInfos)
        // The deal list and the nullable audit list go to DealHelper.removeExpiredOffers, in the
        // same order.
        removeExpiredOffers_aroundBody97Advice(this, extDealList, auditInfos, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }


    override fun removeSlpOffers(extDealList: List<Deal>, auditInfos: List<OfferAudit>?) {
        val point = Factory.makeJP(removeSlpOffersJoinPoint, this, this, extDealList, auditInfos)
        // The same argument order goes to DealHelper.removeSlpOffers.
        removeSlpOffers_aroundBody95Advice(this, extDealList, auditInfos, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }


    override fun selectToRedeem(cartOfferId: Int, timeout: Long?, offerRedemptionId: Long?): Single<OfferRedemption>? {
        // cartOfferId is boxed, while timeout and offerRedemptionId are already nullable Longs.
        // The body calls getOfferRedemptionByIds with the same three values.
        val point = Factory.makeJP(selectToRedeemJoinPoint, this, this, arrayOf<Any?>(Conversions.intObject(cartOfferId), timeout, offerRedemptionId))
        return selectToRedeem_aroundBody129Advice(this, cartOfferId, timeout, offerRedemptionId, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as Single<OfferRedemption>?
    }


    override fun selectToRedeemVoiceCode(cartOfferId: Int, timeout: Long?, offerRedemptionId: Long?, transactionId: String, barcodeId: String, allowExpired: Boolean): Single<OfferRedemption>? {
        // All six values reach DealsDataSourceImpl().getOfferRedemptionForUser in the same order.
        val point = Factory.makeJP(selectToRedeemVoiceCodeJoinPoint, this, this, arrayOf<Any?>(Conversions.intObject(cartOfferId), timeout, offerRedemptionId, transactionId, barcodeId, Conversions.booleanObject(allowExpired)))
        return selectToRedeemVoiceCode_aroundBody109Advice(this, cartOfferId, timeout, offerRedemptionId, transactionId, barcodeId, allowExpired, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as Single<OfferRedemption>?
    }


    override fun sendDealsAuditInfo(offerAuditInfo: OfferAuditInfo) {
        val point = Factory.makeJP(sendDealsAuditInfoJoinPoint, this, this, offerAuditInfo)
        // The send runs in the background, and telemetry records null as soon as the subscription
        // is made.
        sendDealsAuditInfo_aroundBody237Advice(this, offerAuditInfo, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }


    override fun setDealProductPrice(priceTv: McDTextView, displayViews: List<DisplayView>, isValueMeal: Boolean, strikePrice: Boolean, priceSetColor: Int, price: Double, fullPrice: Double) {
        // The seven arguments, with four boxed, go in one array. DealHelper.setDealProductPrice
        // receives them in the same order.
        val point = Factory.makeJP(setDealProductPriceJoinPoint, this, this, arrayOf<Any?>(priceTv, displayViews, Conversions.booleanObject(isValueMeal), Conversions.booleanObject(strikePrice), Conversions.intObject(priceSetColor), Conversions.doubleObject(price), Conversions.doubleObject(fullPrice)))
        setDealProductPrice_aroundBody191Advice(this, priceTv, displayViews, isValueMeal, strikePrice, priceSetColor, price, fullPrice, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }


    override fun setDealTotalDiscountView(discountedAmountTV: McDTextView, totalDiscountAmount: Double) {
        // The amount is drawn by DealHelper.setDiscount, which receives the text view and the raw
        // double.
        val point = Factory.makeJP(setDealTotalDiscountViewJoinPoint, this, this, discountedAmountTV, Conversions.doubleObject(totalDiscountAmount))
        setDealTotalDiscountView_aroundBody67Advice(this, discountedAmountTV, totalDiscountAmount, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }


    override fun setIndividualColor(viewSlectionIndicator: View, tickMark: McDTextView, isSingleItemDiscountAvailable: String) {
        // The three values go to McDControlOfferUtility.setIndividualColor in the same order.
        val point = Factory.makeJP(setIndividualColorJoinPoint, this, this, arrayOf<Any?>(viewSlectionIndicator, tickMark, isSingleItemDiscountAvailable))
        setIndividualColor_aroundBody117Advice(this, viewSlectionIndicator, tickMark, isSingleItemDiscountAvailable, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }


    override fun setOfferImpression(offer: Deal, type: Int, context: Context) {
        // type is boxed for the join point. McDControlOfferUtility.setOfferImpression receives the
        // raw Int.
        val point = Factory.makeJP(setOfferImpressionJoinPoint, this, this, arrayOf<Any?>(offer, Conversions.intObject(type), context))
        setOfferImpression_aroundBody119Advice(this, offer, type, context, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }


    override fun setOfferProductPrice(orderOffers: CartProduct, title: McDTextView, displayViews: List<DisplayView>, displaySubordinatePrice: Boolean, orderOfferProduct: OrderOfferProduct, isOfferProductExists: Boolean) {
        // DealHelper.setOfferProductPrice gets a different order: cart product, text view,
        // displaySubordinatePrice, orderOfferProduct, isOfferProductExists, and displayViews last.
        val point = Factory.makeJP(setOfferProductPriceJoinPoint, this, this, arrayOf<Any?>(orderOffers, title, displayViews, Conversions.booleanObject(displaySubordinatePrice), orderOfferProduct, Conversions.booleanObject(isOfferProductExists)))
        setOfferProductPrice_aroundBody195Advice(this, orderOffers, title, displayViews, displaySubordinatePrice, orderOfferProduct, isOfferProductExists, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }


    override fun setOfferRedemptionTypesData(cartOffer: Deal, offerInfo: OfferInfo, barcodeBtn: View, specialInstructionTitle: McDTextView) {
        // The four values go to DealHelperExtended.setOfferRedemptionTypesData in the same order.
        val point = Factory.makeJP(setOfferRedemptionTypesDataJoinPoint, this, this, arrayOf<Any?>(cartOffer, offerInfo, barcodeBtn, specialInstructionTitle))
        setOfferRedemptionTypesData_aroundBody39Advice(this, cartOffer, offerInfo, barcodeBtn, specialInstructionTitle, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }


    override fun setPrice(priceTv: McDTextView, price: Double, fullPrice: Double, include: String?, product: Boolean, isValueMeal: Boolean) {
        // This six-argument setPrice is the one that reaches DealHelper.setPrice. The
        // four-argument overload ends here too.
        val point = Factory.makeJP(setPriceWithProductJoinPoint, this, this, arrayOf<Any?>(priceTv, Conversions.doubleObject(price), Conversions.doubleObject(fullPrice), include, Conversions.booleanObject(product), Conversions.booleanObject(isValueMeal)))
        setPrice_aroundBody89Advice(this, priceTv, price, fullPrice, include, product, isValueMeal, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }


    override fun setPromotionProductPrice(orderOffers: CartProduct, title: McDTextView, displayViews: List<DisplayView>, displaySubordinatePrice: Int, displayBasePrice: Int) {
        // The two Int arguments are boxed for the join point. DealHelper.setPromotionProductPrice
        // receives all five values in order.
        val point = Factory.makeJP(setPromotionProductPriceJoinPoint, this, this, arrayOf<Any?>(orderOffers, title, displayViews, Conversions.intObject(displaySubordinatePrice), Conversions.intObject(displayBasePrice)))
        setPromotionProductPrice_aroundBody15Advice(this, orderOffers, title, displayViews, displaySubordinatePrice, displayBasePrice, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }


    override fun setRewardProductPrice(title: McDTextView, displayViews: List<DisplayView>, displaySubordinatePrice: Double, displayBasePrice: Double) {
        // The two doubles are boxed for the join point. DealHelper.setRewardProductPrice receives
        // the values in order.
        val point = Factory.makeJP(setRewardProductPriceJoinPoint, this, this, arrayOf<Any?>(title, displayViews, Conversions.doubleObject(displaySubordinatePrice), Conversions.doubleObject(displayBasePrice)))
        setRewardProductPrice_aroundBody193Advice(this, title, displayViews, displaySubordinatePrice, displayBasePrice, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }


    override fun setStoreSelectedResultCode(requestCode: Int) {
        // Writes the code into shared DealHelperExtended state, where getStoreSelectedResultCode
        // on any instance will read it.
        val point = Factory.makeJP(setStoreSelectedResultCodeJoinPoint, this, this, Conversions.intObject(requestCode))
        setStoreSelectedResultCode_aroundBody77Advice(this, requestCode, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }


    override fun shouldHideAddToMobileOrderForDeals(deal: Deal): Boolean {
        val point = Factory.makeJP(shouldHideAddToMobileOrderForDealsJoinPoint, this, this, deal)
        // The negation of DealHelper.isAddToMobileOrderSupported: hidden exactly when that helper
        // says the option is unsupported.
        return Conversions.booleanValue(shouldHideAddToMobileOrderForDeals_aroundBody147Advice(this, deal, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }


    override fun shouldShowAddToDeliveryOrderForDeals(offers: List<String>): Boolean {
        val point = Factory.makeJP(shouldShowAddToDeliveryOrderForDealsJoinPoint, this, this, offers)
        // Comes from DealHelper.isAddToDeliveryOrderSupported for the given list of strings.
        return Conversions.booleanValue(shouldShowAddToDeliveryOrderForDeals_aroundBody155Advice(this, offers, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }


    override fun shouldStartOrderOfferAsync(orderOfferProductList: List<OrderOfferProduct>): Boolean {
        val point = Factory.makeJP(shouldStartOrderOfferAsyncJoinPoint, this, this, orderOfferProductList)
        // Decided by DealHelper.shouldStartOrderOfferAsync for the given product list.
        return Conversions.booleanValue(shouldStartOrderOfferAsync_aroundBody173Advice(this, orderOfferProductList, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }


    override fun showDealsExpiryDate(): Boolean {
        val point = Factory.makeJP(showDealsExpiryDateJoinPoint, this, this)
        // Comes from DealHelperExtended.showDealsExpiryDate.
        return Conversions.booleanValue(showDealsExpiryDate_aroundBody19Advice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }


    override fun showOrHideCustomize(product: Product): Boolean {
        val point = Factory.makeJP(showOrHideCustomizeJoinPoint, this, this, product)
        // Decided by DealHelperExtended.showOrHideCustomize for the catalog product.
        return Conversions.booleanValue(showOrHideCustomize_aroundBody37Advice(this, product, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }


    override fun sortDealsByDisplayOrder(dealList: List<Deal>): List<Deal>? {
        val point = Factory.makeJP(sortDealsByDisplayOrderJoinPoint, this, this, dealList)
        // Returns the list from DealHelper.sortDealsByOfferDisplayOrder, which may be a different
        // list from the input.
        return sortDealsByDisplayOrder_aroundBody55Advice(this, dealList, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as List<Deal>?
    }


    override fun sortOffersByDisplayOrder(offers: List<Deal>) {
        val point = Factory.makeJP(sortOffersByDisplayOrderJoinPoint, this, this, offers)
        // Unlike sortDealsByDisplayOrder, this returns nothing. It calls DealHelper.sortDeals, and
        // the order can only be seen through the list passed in.
        sortOffersByDisplayOrder_aroundBody235Advice(this, offers, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }


    override fun startDealControlTimer(offersData: List<CartOffer>) {
        val point = Factory.makeJP(startDealControlTimerJoinPoint, this, this, offersData)
        // The timer decision in the body checks the config flag, the list, the first offer and its
        // offer type, in that order.
        startDealControlTimer_aroundBody135Advice(this, offersData, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }


    override fun stripOMPControlString(orgOfferCodes: String?): String? {
        val point = Factory.makeJP(stripOMPControlStringJoinPoint, this, this, orgOfferCodes)
        // The string may be null and goes to McDControlOfferUtility.stripOMPControlString.
        return `stripOMPControlString_aroundBody123$advice`(this, orgOfferCodes, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as String?
    }


    override fun getExpiryString(context: Context?, expirationDate: Date?, isCompactText: Boolean): String? {
        // The three-argument form goes to DealHelper.getExpiryString(context, expirationDate,
        // isCompactText).
        val point = Factory.makeJP(getExpiryStringWithCompactTextJoinPoint, this, this, arrayOf<Any?>(context, expirationDate, Conversions.booleanObject(isCompactText)))
        return `getExpiryString_aroundBody45$advice`(this, context, expirationDate, isCompactText, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as String?
    }


    override fun isDeliveryPLU(product: CartProduct?): Boolean {
        val point = Factory.makeJP(isDeliveryPLUWithCartProductJoinPoint, this, this, product)
        // This overload goes to DealHelper.isDeliveryPLU with the CartProduct, which may be null.
        return Conversions.booleanValue(`isDeliveryPLU_aroundBody213$advice`(this, product, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }


    /**
     * This second launch overload uses its own static part, `launchWithBooleanJoinPoint`, so the logged signature
     * shows the Boolean flag variant rather than the AnimationType one that uses `launchWithAnimationTypeJoinPoint`.
     */
    override fun launch(target: String?, intent: Intent?, context: Context?, code: Int, flag: Boolean) {
        val point = Factory.makeJP(launchWithBooleanJoinPoint, this, this, arrayOf<Any?>(target, intent, context, Conversions.intObject(code), Conversions.booleanObject(flag)))
        // The advice asserts context with !! and then uses the launch table that has MONOPOLY and
        // VOUCHER_ACTIVITY.
        launchBoolAdvice(this, target, intent, context, code, flag, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }


    /**
     * The setPrice overloads keep separate parts: this four-argument form uses `setPriceJoinPoint`, and
     * the six-argument form uses `setPriceWithProductJoinPoint`.
     */
    override fun setPrice(priceTv: McDTextView, price: Double, fullPrice: Double, isValueMeal: Boolean) {
        // The four arguments, with three boxed, go in one array in signature order.
        val point = Factory.makeJP(setPriceJoinPoint, this, this, arrayOf<Any?>(priceTv, Conversions.doubleObject(price), Conversions.doubleObject(fullPrice), Conversions.booleanObject(isValueMeal)))
        // Traced: setPrice(tv, 2.0, 3.5, true) calls the public setPrice(tv, 2.0, 3.5, null, true,
        // false). The Boolean lands in the product slot, and isValueMeal becomes false. The inner
        // call records its own telemetry event.
        setPrice_aroundBody87Advice(this, priceTv, price, fullPrice, isValueMeal, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }


    /**
     * The getExpiryString overloads map to `getExpiryStringWithCompactTextJoinPoint`,
     * `getExpiryStringWithMonthNameJoinPoint` and `getExpiryStringWithLanguageJoinPoint` in order of
     * arity. Each advice receives only the arguments of its own overload, so this one never sees a
     * language value.
     */
    override fun getExpiryString(context: Context, expirationDate: Date, isCompactText: Boolean, isMonthName: Boolean): String? {
        val point = Factory.makeJP(getExpiryStringWithMonthNameJoinPoint, this, this, arrayOf<Any?>(context, expirationDate, Conversions.booleanObject(isCompactText), Conversions.booleanObject(isMonthName)))
        // Calls back into the public five-argument overload with a null language, so one call here
        // records two telemetry events.
        return `getExpiryString_aroundBody47$advice`(this, context, expirationDate, isCompactText, isMonthName, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as String?
    }


    override fun getExpiryString(context: Context?, expirationDate: Date?, isCompactText: Boolean, isMonthName: Boolean, language: String?): String? {
        val point = Factory.makeJP(getExpiryStringWithLanguageJoinPoint, this, this, arrayOf<Any?>(context, expirationDate, Conversions.booleanObject(isCompactText), Conversions.booleanObject(isMonthName), language))
        // The five-argument form goes to DealHelper.getExpiryString with every argument in order.
        return `getExpiryString_aroundBody49$advice`(this, context, expirationDate, isCompactText, isMonthName, language, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as String?
    }

    /**
     * Holds one JoinPoint.StaticPart per instrumented method, along with the static advice and
     * body functions. None of it keeps state for a particular instance.
     */
    companion object {
        /**
         * Each field here is lateinit and set by initJoinPoints. Reading one before that has run
         * would throw UninitializedPropertyAccessException.
         */
        private lateinit var launchWithBooleanJoinPoint: JoinPoint.StaticPart
        private lateinit var launchWithAnimationTypeJoinPoint: JoinPoint.StaticPart
        private lateinit var isDoubleItemDiscountAvailableJoinPoint: JoinPoint.StaticPart
        private lateinit var isSingleItemDiscountAvailableJoinPoint: JoinPoint.StaticPart
        private lateinit var getDealDetailFragmentForConfigJoinPoint: JoinPoint.StaticPart
        private lateinit var isSlpOffersEnabledJoinPoint: JoinPoint.StaticPart
        private lateinit var setPromotionProductPriceJoinPoint: JoinPoint.StaticPart
        private lateinit var showDealsExpiryDateJoinPoint: JoinPoint.StaticPart
        private lateinit var getDealsJoinPoint: JoinPoint.StaticPart
        private lateinit var getEmptyDealsJoinPoint: JoinPoint.StaticPart
        private lateinit var getDealsByStoreIdJoinPoint: JoinPoint.StaticPart
        private lateinit var isOfferValidForCurrentDayJoinPoint: JoinPoint.StaticPart
        private lateinit var showOrHideCustomizeJoinPoint: JoinPoint.StaticPart
        private lateinit var setOfferRedemptionTypesDataJoinPoint: JoinPoint.StaticPart
        private lateinit var checkDisplayCustomizationFlagJoinPoint: JoinPoint.StaticPart
        private lateinit var getExpiryStringJoinPoint: JoinPoint.StaticPart
        private lateinit var getExpiryStringWithCompactTextJoinPoint: JoinPoint.StaticPart
        private lateinit var getExpiryStringWithMonthNameJoinPoint: JoinPoint.StaticPart
        private lateinit var getExpiryStringWithLanguageJoinPoint: JoinPoint.StaticPart
        private lateinit var isDealsToOrderEnabledJoinPoint: JoinPoint.StaticPart
        private lateinit var isGuestBrowseDealsFlowJoinPoint: JoinPoint.StaticPart
        private lateinit var sortDealsByDisplayOrderJoinPoint: JoinPoint.StaticPart
        private lateinit var getDealsViewPagerAdapterJoinPoint: JoinPoint.StaticPart
        private lateinit var getDealTotalDiscountJoinPoint: JoinPoint.StaticPart
        private lateinit var setDealTotalDiscountViewJoinPoint: JoinPoint.StaticPart
        private lateinit var isTotalOrderDiscountJoinPoint: JoinPoint.StaticPart
        private lateinit var getStoreSelectedResultCodeJoinPoint: JoinPoint.StaticPart
        private lateinit var setStoreSelectedResultCodeJoinPoint: JoinPoint.StaticPart
        private lateinit var isExpiredOrInactiveDealJoinPoint: JoinPoint.StaticPart
        private lateinit var editModeStatusJoinPoint: JoinPoint.StaticPart
        private lateinit var hasSameDealInBasketJoinPoint: JoinPoint.StaticPart
        private lateinit var hasDealInBasketJoinPoint: JoinPoint.StaticPart
        private lateinit var setPriceJoinPoint: JoinPoint.StaticPart
        private lateinit var setPriceWithProductJoinPoint: JoinPoint.StaticPart
        private lateinit var checkShowHideCustomizationForMealJoinPoint: JoinPoint.StaticPart
        private lateinit var isChevronShowHideMealProductJoinPoint: JoinPoint.StaticPart
        private lateinit var removeSlpOffersJoinPoint: JoinPoint.StaticPart
        private lateinit var removeExpiredOffersJoinPoint: JoinPoint.StaticPart
        private lateinit var removeActiveRewardsJoinPoint: JoinPoint.StaticPart
        private lateinit var getDealDetailsJoinPoint: JoinPoint.StaticPart
        private lateinit var getDaysUntilJoinPoint: JoinPoint.StaticPart
        private lateinit var getSegmentedOfferCountJoinPoint: JoinPoint.StaticPart
        private lateinit var getVoiceIdentificationCodeJoinPoint: JoinPoint.StaticPart
        private lateinit var selectToRedeemVoiceCodeJoinPoint: JoinPoint.StaticPart
        private lateinit var getRestaurantDetailJoinPoint: JoinPoint.StaticPart
        private lateinit var filterOffersWithControlOfferJoinPoint: JoinPoint.StaticPart
        private lateinit var filterAETOffersJoinPoint: JoinPoint.StaticPart
        private lateinit var setIndividualColorJoinPoint: JoinPoint.StaticPart
        private lateinit var setOfferImpressionJoinPoint: JoinPoint.StaticPart
        private lateinit var stripOMPControlStringJoinPoint: JoinPoint.StaticPart
        private lateinit var getTimerExpiryStringJoinPoint: JoinPoint.StaticPart
        private lateinit var getIdentificationCodeJoinPoint: JoinPoint.StaticPart
        private lateinit var selectToRedeemJoinPoint: JoinPoint.StaticPart
        private lateinit var getBarcodeScreenTimeoutJoinPoint: JoinPoint.StaticPart
        private lateinit var getLocalizedMessageJoinPoint: JoinPoint.StaticPart
        private lateinit var startDealControlTimerJoinPoint: JoinPoint.StaticPart
        private lateinit var postDealStackPaymentJoinPoint: JoinPoint.StaticPart
        private lateinit var deleteDealStackPaymentJoinPoint: JoinPoint.StaticPart
        private lateinit var isShowBottomNavOnDealDetailsJoinPoint: JoinPoint.StaticPart
        private lateinit var shouldHideAddToMobileOrderForDealsJoinPoint: JoinPoint.StaticPart
        private lateinit var isMobileOrderingSupportedJoinPoint: JoinPoint.StaticPart
        private lateinit var hideAddToMobileOrderIfNeededJoinPoint: JoinPoint.StaticPart
        private lateinit var getEyeBrowTagFromFulFillmentListJoinPoint: JoinPoint.StaticPart
        private lateinit var shouldShowAddToDeliveryOrderForDealsJoinPoint: JoinPoint.StaticPart
        private lateinit var isScanEnabledForDealJoinPoint: JoinPoint.StaticPart
        private lateinit var isPickupOnlyMarketJoinPoint: JoinPoint.StaticPart
        private lateinit var convertOfferDetailsToDealJoinPoint: JoinPoint.StaticPart
        private lateinit var convertDealToOfferInfoJoinPoint: JoinPoint.StaticPart
        private lateinit var convertOfferDetailToDealDetailJoinPoint: JoinPoint.StaticPart
        private lateinit var isEvmOffersEnabledJoinPoint: JoinPoint.StaticPart
        private lateinit var clearSelectedProductsJoinPoint: JoinPoint.StaticPart
        private lateinit var isMealFoundJoinPoint: JoinPoint.StaticPart
        private lateinit var shouldStartOrderOfferAsyncJoinPoint: JoinPoint.StaticPart
        private lateinit var isDiscountAvailableJoinPoint: JoinPoint.StaticPart
        private lateinit var isProductUnavailableInCatalogJoinPoint: JoinPoint.StaticPart
        private lateinit var checkIfCustomizationOrChoiceAvailableJoinPoint: JoinPoint.StaticPart
        private lateinit var handleFullRecipeResponseJoinPoint: JoinPoint.StaticPart
        private lateinit var addOrderOfferProductToListJoinPoint: JoinPoint.StaticPart
        private lateinit var isFirstTimeOrderingJoinPoint: JoinPoint.StaticPart
        private lateinit var clearDealsListCacheJoinPoint: JoinPoint.StaticPart
        private lateinit var setDealProductPriceJoinPoint: JoinPoint.StaticPart
        private lateinit var setRewardProductPriceJoinPoint: JoinPoint.StaticPart
        private lateinit var setOfferProductPriceJoinPoint: JoinPoint.StaticPart
        private lateinit var launchNonLoyaltyDealsActivityJoinPoint: JoinPoint.StaticPart
        private lateinit var isNonLoyaltyDealsFlowJoinPoint: JoinPoint.StaticPart
        private lateinit var checkNonLoyaltyDealsConditionsJoinPoint: JoinPoint.StaticPart
        private lateinit var validateLoyaltySubsriptionsForPilotModeJoinPoint: JoinPoint.StaticPart
        private lateinit var isErrorHandlerForOptInSplashInterrupterEnabledJoinPoint: JoinPoint.StaticPart
        private lateinit var isLoyaltyEnableAndOptedInJoinPoint: JoinPoint.StaticPart
        private lateinit var isDeliveryPLUWithLongJoinPoint: JoinPoint.StaticPart
        private lateinit var isDeliveryPLUWithCartProductJoinPoint: JoinPoint.StaticPart
        private lateinit var isDeliveryPLUProductJoinPoint: JoinPoint.StaticPart
        private lateinit var addToDealStackJoinPoint: JoinPoint.StaticPart
        private lateinit var clearDealStackAndMappingJoinPoint: JoinPoint.StaticPart
        private lateinit var deleteDealStackAndMappingJoinPoint: JoinPoint.StaticPart
        private lateinit var sortOffersByDisplayOrderJoinPoint: JoinPoint.StaticPart
        private lateinit var sendDealsAuditInfoJoinPoint: JoinPoint.StaticPart
        private lateinit var dealsAuditObserverJoinPoint: JoinPoint.StaticPart

        init {
            // Runs once, while the class is initialised and before any instance method builds a
            // join point, so every public method can read its static part without checking it.
            initJoinPoints()
        }

        // Builds one static join-point part per woven method; the factory ties each to this class.
        @JvmStatic
        private fun initJoinPoints() {
            // One factory produces every static part, so each of them names this class as its
            // declaring type.
            val factory = Factory("DealModuleImplementation.java", DealModuleImplementation::class.java)
            // Each static part pairs the method-execution kind with a method signature. The
            // signature strings hold the modifiers, name, declaring class, colon-separated
            // parameter types and names, exception types and return type.
            launchWithBooleanJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "launch", "com.ralnotra.offer.util.DealModuleImplementation", "java.lang.String:android.content.Intent:android.content.Context:int:boolean", "target:intent:context:code:flag", "", "void"), 1616)
            launchWithAnimationTypeJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "launch", "com.ralnotra.offer.util.DealModuleImplementation", "java.lang.String:android.content.Intent:android.content.Context:int:com.ralnotra.mcdcoreapp.common.AppCoreConstants\$AnimationType", "target:intent:context:code:animationType", "", "void"), 1407)
            isDoubleItemDiscountAvailableJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isDoubleItemDiscountAvailable", "com.ralnotra.offer.util.DealModuleImplementation", "java.util.List", "productSetWrapper", "", "boolean"), 1261)
            isSingleItemDiscountAvailableJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isSingleItemDiscountAvailable", "com.ralnotra.offer.util.DealModuleImplementation", "java.util.List", "productSets", "", "boolean"), 1389)
            getDealDetailFragmentForConfigJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDealDetailFragmentForConfig", "com.ralnotra.offer.util.DealModuleImplementation", "", "", "", "com.ralnotra.mcdcoreapp.common.fragment.McDBaseFragment"), 750)
            isSlpOffersEnabledJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isSlpOffersEnabled", "com.ralnotra.offer.util.DealModuleImplementation", "", "", "", "boolean"), 1395)
            // This describes only the five-argument setPromotionProductPrice. The four-argument
            // overload that calls DealUtils has no static part.
            setPromotionProductPriceJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setPromotionProductPrice", "com.ralnotra.offer.util.DealModuleImplementation", "com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct:com.ralnotra.mcduikit.widget.McDTextView:java.util.List:int:int", "orderOffers:title:displayViews:displaySubordinatePrice:displayBasePrice", "", "void"), 1520)
            showDealsExpiryDateJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showDealsExpiryDate", "com.ralnotra.offer.util.DealModuleImplementation", "", "", "", "boolean"), 1556)
            getDealsJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDeals", "com.ralnotra.offer.util.DealModuleImplementation", "android.location.Location:java.lang.Integer[]:boolean", "mLocation:corporateId:pluNumber", "", "io.reactivex.Single"), 812)
            getEmptyDealsJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getEmptyDeals", "com.ralnotra.offer.util.DealModuleImplementation", "", "", "", "io.reactivex.Single"), 890)
            getDealsByStoreIdJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDealsByStoreId", "com.ralnotra.offer.util.DealModuleImplementation", "java.lang.Long[]:java.lang.Integer[]:boolean", "storeIds:corporateId:pluNumber", "", "io.reactivex.Single"), 839)
            isOfferValidForCurrentDayJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isOfferValidForCurrentDay", "com.ralnotra.offer.util.DealModuleImplementation", "com.ralnotra.mcdcoreapp.common.model.Deal", "deal", "", "int"), 1355)
            showOrHideCustomizeJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showOrHideCustomize", "com.ralnotra.offer.util.DealModuleImplementation", "com.ralnotra.androidsdk.ordering.network.model.catalog.Product", "product", "", "boolean"), 1562)
            setOfferRedemptionTypesDataJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setOfferRedemptionTypesData", "com.ralnotra.offer.util.DealModuleImplementation", "com.ralnotra.mcdcoreapp.common.model.Deal:com.ralnotra.androidsdk.ordering.network.model.basket.OfferInfo:android.view.View:com.ralnotra.mcduikit.widget.McDTextView", "cartOffer:offerInfo:barcodeBtn:specialInstructionTitle", "", "void"), 1508)
            checkDisplayCustomizationFlagJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "checkDisplayCustomizationFlag", "com.ralnotra.offer.util.DealModuleImplementation", "", "", "", "boolean"), 419)
            getExpiryStringJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getExpiryString", "com.ralnotra.offer.util.DealModuleImplementation", "android.content.Context:java.util.Date", "context:expiryDate", "", "java.lang.String"), 901)
            // The four getExpiryString overloads share a name, so their static parts differ only
            // in their parameter lists.
            getExpiryStringWithCompactTextJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getExpiryString", "com.ralnotra.offer.util.DealModuleImplementation", "android.content.Context:java.util.Date:boolean", "context:expirationDate:isCompactText", "", "java.lang.String"), 1600)
            getExpiryStringWithMonthNameJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getExpiryString", "com.ralnotra.offer.util.DealModuleImplementation", "android.content.Context:java.util.Date:boolean:boolean", "context:expirationDate:isCompactText:isMonthName", "", "java.lang.String"), 1636)
            getExpiryStringWithLanguageJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getExpiryString", "com.ralnotra.offer.util.DealModuleImplementation", "android.content.Context:java.util.Date:boolean:boolean:java.lang.String", "context:expirationDate:isCompactText:isMonthName:language", "", "java.lang.String"), 1645)
            isDealsToOrderEnabledJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isDealsToOrderEnabled", "com.ralnotra.offer.util.DealModuleImplementation", "", "", "", "boolean"), 1186)
            isGuestBrowseDealsFlowJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isGuestBrowseDealsFlow", "com.ralnotra.offer.util.DealModuleImplementation", "", "", "", "boolean"), 1325)
            sortDealsByDisplayOrderJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "sortDealsByDisplayOrder", "com.ralnotra.offer.util.DealModuleImplementation", "java.util.List", "dealList", "", "java.util.List"), 1568)
            getDealsViewPagerAdapterJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDealsViewPagerAdapter", "com.ralnotra.offer.util.DealModuleImplementation", "android.app.Activity:java.util.List", "activity:deals", "", "androidx.viewpager.widget.PagerAdapter"), 867)
            getDealTotalDiscountJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDealTotalDiscount", "com.ralnotra.offer.util.DealModuleImplementation", "com.ralnotra.androidsdk.ordering.network.model.basket.CartOffer:double:double", "cartOfferItem:basketSubtotal:objDiscountAvailable", "", "double"), 783)
            setDealTotalDiscountViewJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setDealTotalDiscountView", "com.ralnotra.offer.util.DealModuleImplementation", "com.ralnotra.mcduikit.widget.McDTextView:double", "discountedAmountTV:totalDiscountAmount", "", "void"), 1484)
            isTotalOrderDiscountJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isTotalOrderDiscount", "com.ralnotra.offer.util.DealModuleImplementation", "com.ralnotra.androidsdk.ordering.network.model.basket.OfferInfo", "offerInfo", "", "boolean"), 1401)
            getStoreSelectedResultCodeJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getStoreSelectedResultCode", "com.ralnotra.offer.util.DealModuleImplementation", "", "", "", "int"), 1020)
            setStoreSelectedResultCodeJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setStoreSelectedResultCode", "com.ralnotra.offer.util.DealModuleImplementation", "int", "requestCode", "", "void"), 1532)
            isExpiredOrInactiveDealJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isExpiredOrInactiveDeal", "com.ralnotra.offer.util.DealModuleImplementation", "com.ralnotra.androidsdk.ordering.network.model.basket.OfferInfo", "offerInfo", "", "boolean"), 1311)
            editModeStatusJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "editModeStatus", "com.ralnotra.offer.util.DealModuleImplementation", "boolean:boolean", "isEditing:isComplete", "", "boolean"), 656)
            hasSameDealInBasketJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hasSameDealInBasket", "com.ralnotra.offer.util.DealModuleImplementation", "com.ralnotra.androidsdk.ordering.network.model.basket.OfferInfo", "offerDetails", "", "boolean"), 1126)
            hasDealInBasketJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hasDealInBasket", "com.ralnotra.offer.util.DealModuleImplementation", "", "", "", "boolean"), 1110)
            // The two setPrice overloads are told apart by their parameter lists. Both calls show
            // in telemetry when the four-argument form delegates to the six-argument one.
            setPriceJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setPrice", "com.ralnotra.offer.util.DealModuleImplementation", "com.ralnotra.mcduikit.widget.McDTextView:double:double:boolean", "priceTv:price:fullPrice:isValueMeal", "", "void"), 1626)
            setPriceWithProductJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setPrice", "com.ralnotra.offer.util.DealModuleImplementation", "com.ralnotra.mcduikit.widget.McDTextView:double:double:java.lang.String:boolean:boolean", "priceTv:price:fullPrice:include:product:isValueMeal", "", "void"), 1514)
            checkShowHideCustomizationForMealJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "checkShowHideCustomizationForMeal", "com.ralnotra.offer.util.DealModuleImplementation", "com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct", "mealProduct", "", "boolean"), 450)
            isChevronShowHideMealProductJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isChevronShowHideMealProduct", "com.ralnotra.offer.util.DealModuleImplementation", "com.ralnotra.androidsdk.ordering.network.model.basket.OrderOfferProduct:com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct", "orderOfferProduct:product", "", "boolean"), 1164)
            removeSlpOffersJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "removeSlpOffers", "com.ralnotra.offer.util.DealModuleImplementation", "java.util.List:java.util.List", "extDealList:auditInfos", "", "void"), 1448)
            removeExpiredOffersJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "removeExpiredOffers", "com.ralnotra.offer.util.DealModuleImplementation", "java.util.List:java.util.List", "extDealList:auditInfos", "", "void"), 1442)
            removeActiveRewardsJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "removeActiveRewards", "com.ralnotra.offer.util.DealModuleImplementation", "java.util.List", "dealList", "", "void"), 1436)
            getDealDetailsJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDealDetails", "com.ralnotra.offer.util.DealModuleImplementation", "int", "index", "", "io.reactivex.Single"), 764)
            getDaysUntilJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDaysUntil", "com.ralnotra.offer.util.DealModuleImplementation", "java.util.Date", "expiryDate", "", "int"), 733)
            getSegmentedOfferCountJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSegmentedOfferCount", "com.ralnotra.offer.util.DealModuleImplementation", "java.util.List:java.util.List", "offerList:offerAudits", "", "int"), 999)
            getVoiceIdentificationCodeJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getVoiceIdentificationCode", "com.ralnotra.offer.util.DealModuleImplementation", "java.lang.Long:java.lang.String:java.lang.String:boolean", "offerId:offerIdentifier:notificationKey:isSecondTry", "", "io.reactivex.Single"), 1056)
            selectToRedeemVoiceCodeJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "selectToRedeemVoiceCode", "com.ralnotra.offer.util.DealModuleImplementation", "int:java.lang.Long:java.lang.Long:java.lang.String:java.lang.String:boolean", "cartOfferId:timeout:offerRedemptionId:transactionId:barcodeId:allowExpired", "", "io.reactivex.Single"), 1462)
            getRestaurantDetailJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRestaurantDetail", "com.ralnotra.offer.util.DealModuleImplementation", "long:com.ralnotra.androidsdk.core.observer.McDObserver", "storeId:listener", "", "void"), 979)
            filterOffersWithControlOfferJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "filterOffersWithControlOffer", "com.ralnotra.offer.util.DealModuleImplementation", "java.util.List", "offerList", "", "void"), 697)
            filterAETOffersJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "filterAETOffers", "com.ralnotra.offer.util.DealModuleImplementation", "java.util.List", "offers", "", "java.util.List"), 678)
            setIndividualColorJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setIndividualColor", "com.ralnotra.offer.util.DealModuleImplementation", "android.view.View:com.ralnotra.mcduikit.widget.McDTextView:java.lang.String", "viewSlectionIndicator:tickMark:isSingleItemDiscountAvailable", "", "void"), 1490)
            setOfferImpressionJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setOfferImpression", "com.ralnotra.offer.util.DealModuleImplementation", "com.ralnotra.mcdcoreapp.common.model.Deal:int:android.content.Context", "offer:type:context", "", "void"), 1496)
            stripOMPControlStringJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "stripOMPControlString", "com.ralnotra.offer.util.DealModuleImplementation", "java.lang.String", "orgOfferCodes", "", "java.lang.String"), 1592)
            getTimerExpiryStringJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getTimerExpiryString", "com.ralnotra.offer.util.DealModuleImplementation", "android.content.Context:long", "context:time", "", "java.lang.String"), 1036)
            getIdentificationCodeJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getIdentificationCode", "com.ralnotra.offer.util.DealModuleImplementation", "java.lang.Long", "offerId", "", "io.reactivex.Single"), 942)
            selectToRedeemJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "selectToRedeem", "com.ralnotra.offer.util.DealModuleImplementation", "int:java.lang.Long:java.lang.Long", "cartOfferId:timeout:offerRedemptionId", "", "io.reactivex.Single"), 1454)
            getBarcodeScreenTimeoutJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getBarcodeScreenTimeout", "com.ralnotra.offer.util.DealModuleImplementation", "", "", "", "long"), 717)
            getLocalizedMessageJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getLocalizedMessage", "com.ralnotra.offer.util.DealModuleImplementation", "com.ralnotra.androidsdk.core.McDException", "e", "", "java.lang.String"), 960)
            startDealControlTimerJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "startDealControlTimer", "com.ralnotra.offer.util.DealModuleImplementation", "java.util.List", "offersData", "", "void"), 1586)
            postDealStackPaymentJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "postDealStackPayment", "com.ralnotra.offer.util.DealModuleImplementation", "java.lang.String:java.lang.String:java.lang.String:boolean:com.ralnotra.offer.util.DealItemContentType", "posID:organizationId:adSig:refresh:dealItemContentType", "", "io.reactivex.Single"), 1427)
            deleteDealStackPaymentJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "deleteDealStackPayment", "com.ralnotra.offer.util.DealModuleImplementation", "java.lang.String:java.lang.String:java.lang.String:boolean:com.ralnotra.offer.util.DealItemContentType", "state:uuid:signature:force:type", "", "io.reactivex.Single"), 625)
            isShowBottomNavOnDealDetailsJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isShowBottomNavOnDealDetails", "com.ralnotra.offer.util.DealModuleImplementation", "", "", "", "boolean"), 1383)
            shouldHideAddToMobileOrderForDealsJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "shouldHideAddToMobileOrderForDeals", "com.ralnotra.offer.util.DealModuleImplementation", "com.ralnotra.mcdcoreapp.common.model.Deal", "deal", "", "boolean"), 1538)
            isMobileOrderingSupportedJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isMobileOrderingSupported", "com.ralnotra.offer.util.DealModuleImplementation", "", "", "", "boolean"), 1343)
            hideAddToMobileOrderIfNeededJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hideAddToMobileOrderIfNeeded", "com.ralnotra.offer.util.DealModuleImplementation", "java.lang.String", "offerType", "", "boolean"), 1144)
            getEyeBrowTagFromFulFillmentListJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getEyeBrowTagFromFulFillmentList", "com.ralnotra.offer.util.DealModuleImplementation", "java.util.List:android.content.Context", "tagList:context", "", "java.lang.String"), 920)
            shouldShowAddToDeliveryOrderForDealsJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "shouldShowAddToDeliveryOrderForDeals", "com.ralnotra.offer.util.DealModuleImplementation", "java.util.List", "offers", "", "boolean"), 1544)
            isScanEnabledForDealJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isScanEnabledForDeal", "com.ralnotra.offer.util.DealModuleImplementation", "java.lang.String:java.util.List", "promo:posList", "", "boolean"), 1375)
            isPickupOnlyMarketJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isPickupOnlyMarket", "com.ralnotra.offer.util.DealModuleImplementation", "", "", "", "boolean"), 1363)
            convertOfferDetailsToDealJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "convertOfferDetailsToDeal", "com.ralnotra.offer.util.DealModuleImplementation", "com.ralnotra.androidsdk.offer.network.model.OfferDetail", "offerDetail", "", "com.ralnotra.mcdcoreapp.common.model.Deal"), 571)
            convertDealToOfferInfoJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "convertDealToOfferInfo", "com.ralnotra.offer.util.DealModuleImplementation", "com.ralnotra.mcdcoreapp.common.model.Deal", "deal", "", "com.ralnotra.androidsdk.ordering.network.model.basket.OfferInfo"), 539)
            convertOfferDetailToDealDetailJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "convertOfferDetailToDealDetail", "com.ralnotra.offer.util.DealModuleImplementation", "com.ralnotra.androidsdk.offer.network.model.OfferDetail", "offerDetail", "", "com.ralnotra.mcdcoreapp.common.model.DealDetails"), 555)
            isEvmOffersEnabledJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isEvmOffersEnabled", "com.ralnotra.offer.util.DealModuleImplementation", "", "", "", "boolean"), 1301)
            clearSelectedProductsJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "clearSelectedProducts", "com.ralnotra.offer.util.DealModuleImplementation", "com.ralnotra.androidsdk.ordering.network.model.basket.OfferInfo", "offerInfo", "", "void"), 520)
            isMealFoundJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isMealFound", "com.ralnotra.offer.util.DealModuleImplementation", "java.util.List", "productList", "", "boolean"), 1337)
            shouldStartOrderOfferAsyncJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "shouldStartOrderOfferAsync", "com.ralnotra.offer.util.DealModuleImplementation", "java.util.List", "orderOfferProductList", "", "boolean"), 1550)
            isDiscountAvailableJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isDiscountAvailable", "com.ralnotra.offer.util.DealModuleImplementation", "java.lang.String", "paymentType", "", "boolean"), 1241)
            isProductUnavailableInCatalogJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isProductUnavailableInCatalog", "com.ralnotra.offer.util.DealModuleImplementation", "java.util.List", "orderOfferProductList", "", "boolean"), 1369)
            checkIfCustomizationOrChoiceAvailableJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "checkIfCustomizationOrChoiceAvailable", "com.ralnotra.offer.util.DealModuleImplementation", "com.ralnotra.androidsdk.ordering.network.model.basket.OfferInfo", "offer", "", "boolean"), 432)
            handleFullRecipeResponseJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "handleFullRecipeResponse", "com.ralnotra.offer.util.DealModuleImplementation", "com.ralnotra.androidsdk.ordering.network.model.basket.OfferInfo:com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct:int:com.ralnotra.mcdcoreapp.common.model.Deal", "selectedOffer:selectedProduct:dealPosition:selectedDeal", "", "void"), 1087)
            addOrderOfferProductToListJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "addOrderOfferProductToList", "com.ralnotra.offer.util.DealModuleImplementation", "com.ralnotra.androidsdk.ordering.network.model.basket.OrderOfferProductSet", "productSet", "", "int[]"), 357)
            isFirstTimeOrderingJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isFirstTimeOrdering", "com.ralnotra.offer.util.DealModuleImplementation", "", "", "", "boolean"), 1319)
            clearDealsListCacheJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "clearDealsListCache", "com.ralnotra.offer.util.DealModuleImplementation", "", "", "", "void"), 505)
            setDealProductPriceJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setDealProductPrice", "com.ralnotra.offer.util.DealModuleImplementation", "com.ralnotra.mcduikit.widget.McDTextView:java.util.List:boolean:boolean:int:double:double", "priceTv:displayViews:isValueMeal:strikePrice:priceSetColor:price:fullPrice", "", "void"), 1476)
            setRewardProductPriceJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setRewardProductPrice", "com.ralnotra.offer.util.DealModuleImplementation", "com.ralnotra.mcduikit.widget.McDTextView:java.util.List:double:double", "title:displayViews:displaySubordinatePrice:displayBasePrice", "", "void"), 1526)
            setOfferProductPriceJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setOfferProductPrice", "com.ralnotra.offer.util.DealModuleImplementation", "com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct:com.ralnotra.mcduikit.widget.McDTextView:java.util.List:boolean:com.ralnotra.androidsdk.ordering.network.model.basket.OrderOfferProduct:boolean", "orderOffers:title:displayViews:displaySubordinatePrice:orderOfferProduct:isOfferProductExists", "", "void"), 1502)
            launchNonLoyaltyDealsActivityJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "launchNonLoyaltyDealsActivity", "com.ralnotra.offer.util.DealModuleImplementation", "android.content.Intent:android.content.Context", "intent:context", "", "void"), 1417)
            isNonLoyaltyDealsFlowJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isNonLoyaltyDealsFlow", "com.ralnotra.offer.util.DealModuleImplementation", "", "", "", "boolean"), 1349)
            // Private helpers get static parts too, which is why their evaluations appear in
            // telemetry alongside the public calls.
            checkNonLoyaltyDealsConditionsJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "checkNonLoyaltyDealsConditions", "com.ralnotra.offer.util.DealModuleImplementation", "", "", "", "boolean"), 173)
            validateLoyaltySubsriptionsForPilotModeJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "validateLoyaltySubsriptionsForPilotMode", "com.ralnotra.offer.util.DealModuleImplementation", "", "", "", "boolean"), 339)
            isErrorHandlerForOptInSplashInterrupterEnabledJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isErrorHandlerForOptInSplashInterrupterEnabled", "com.ralnotra.offer.util.DealModuleImplementation", "", "", "", "boolean"), 1282)
            isLoyaltyEnableAndOptedInJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isLoyaltyEnableAndOptedIn", "com.ralnotra.offer.util.DealModuleImplementation", "", "", "", "boolean"), 1331)
            // The two isDeliveryPLU overloads are told apart here by their parameter types: long,
            // and CartProduct.
            isDeliveryPLUWithLongJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isDeliveryPLU", "com.ralnotra.offer.util.DealModuleImplementation", "long", "corporateNum", "", "boolean"), 1202)
            isDeliveryPLUWithCartProductJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isDeliveryPLU", "com.ralnotra.offer.util.DealModuleImplementation", "com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct", "product", "", "boolean"), 1606)
            isDeliveryPLUProductJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isDeliveryPLUProduct", "com.ralnotra.offer.util.DealModuleImplementation", "com.ralnotra.androidsdk.ordering.network.model.catalog.Product", "product", "", "boolean"), 1219)
            addToDealStackJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "addToDealStack", "com.ralnotra.offer.util.DealModuleImplementation", "long:int:java.lang.String:java.lang.String:boolean:boolean:com.ralnotra.offer.util.DealItemContentType:java.lang.String", "offerId:propositionId:state:uuid:isOfferEnabled:isCombo:type:json", "", "io.reactivex.Single"), 373)
            clearDealStackAndMappingJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "clearDealStackAndMapping", "com.ralnotra.offer.util.DealModuleImplementation", "java.lang.String:boolean:boolean:com.ralnotra.offer.util.DealItemContentType", "state:isOfferEnabled:isCombo:type", "", "io.reactivex.Single"), 472)
            deleteDealStackAndMappingJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "deleteDealStackAndMapping", "com.ralnotra.offer.util.DealModuleImplementation", "long:java.lang.String:boolean:boolean:int", "offerId:state:isOfferEnabled:isCombo:propositionId", "", "io.reactivex.Single"), 591)
            sortOffersByDisplayOrderJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "sortOffersByDisplayOrder", "com.ralnotra.offer.util.DealModuleImplementation", "java.util.List", "offers", "", "void"), 1580)
            sendDealsAuditInfoJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "sendDealsAuditInfo", "com.ralnotra.offer.util.DealModuleImplementation", "com.ralnotra.androidsdk.offer.network.model.OfferAuditInfo", "offerAuditInfo", "", "void"), 1470)
            // The audit observer factory has its own static part, so each observer creation is
            // reported separately from the sendDealsAuditInfo call that triggers it.
            dealsAuditObserverJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "dealsAuditObserver", "com.ralnotra.offer.util.DealModuleImplementation", "", "", "", "com.ralnotra.androidsdk.core.observer.McDObserver"), 185)
        }


        /**
         * Body functions in this group take the instance and the join point, but they call only
         * static helpers and never read either one.
         */
        private fun checkDisplayCustomizationFlagAroundBody(dealModuleImplementation: DealModuleImplementation, jp: JoinPoint): Boolean {
            return DealHelperExtended.checkDisplayCustomizationFlag()
        }


        private fun checkIfCustomizationOrChoiceAvailableAroundBody(dealModuleImplementation: DealModuleImplementation, offer: OfferInfo?, jp: JoinPoint): Boolean {
            return DealHelper.checkIfCustomizationOrChoiceAvailable(offer)
        }


        private fun checkNonLoyaltyDealsConditionsAroundBody(dealModuleImplementation: DealModuleImplementation, jp: JoinPoint): Boolean {
            // Both flags are read before the chain below, so these two interactor calls run even
            // when the user is logged out.
            val gdprOrPilotMode = DataSourceHelper.getAccountProfileInteractor().isGDPREnabled() || DataSourceHelper.getDealLoyaltyModuleInteractor().isLoyaltyPilotModeEnabled()
            // Example: logged in, loyalty enabled, not opted, GDPR off and pilot mode on gives
            // true. With GDPR and pilot mode both off, the result is false.
            return DataSourceHelper.getAccountProfileInteractor().isUserLoggedIn() && DataSourceHelper.getDealLoyaltyModuleInteractor().isLoyaltyEnabled() && DataSourceHelper.getAccountProfileInteractor().isLoyaltyNotOpted() && gdprOrPilotMode
        }


        private fun checkShowHideCustomizationForMealAroundBody(dealModuleImplementation: DealModuleImplementation, product: CartProduct?, jp: JoinPoint): Boolean {
            // The !! asserts the meal product before calling DealHelperExtended. It cannot fail on
            // the Kotlin path, where the public parameter is non-null.
            return DealHelperExtended.checkShowHideCustomizationForMeal(product!!)
        }


        private fun clearDealStackAndMappingAroundBody(dealModuleImplementation: DealModuleImplementation, id: String?, clearPayment: Boolean, clearDealsMapping: Boolean, contentType: DealItemContentType?, jp: JoinPoint): Single<*>? {
            // Only the id reaches clearFromDealStack, and the returned Single is passed back with
            // no mapping.
            return DealsDataSourceImpl().clearFromDealStack(id)
        }


        private fun clearDealsListCacheAroundBody(dealModuleImplementation: DealModuleImplementation, jp: JoinPoint) {
            DealHelperExtended.clearDealsListCache()
        }


        private fun clearSelectedProductsAroundBody(dealModuleImplementation: DealModuleImplementation, offer: OfferInfo?, jp: JoinPoint) {
            DealHelper.clearSelectedProducts(offer)
        }


        private fun convertDealToOfferInfoAroundBody(dealModuleImplementation: DealModuleImplementation, offer: Deal?, jp: JoinPoint): OfferInfo? {
            // The single call to OfferInfoParser happens here. Every convertDealToOfferInfo call
            // goes through this line.
            return OfferInfoParser.createOfferInfoFormDeal(offer)
        }


        private fun convertOfferDetailToDealDetailAroundBody(dealModuleImplementation: DealModuleImplementation, offerDetail: OfferDetail?, jp: JoinPoint): DealDetails? {
            return DealHelper.convertToDealDetails(offerDetail)
        }


        private fun convertOfferDetailsToDealAroundBody(dealModuleImplementation: DealModuleImplementation, offerDetail: OfferDetail?, jp: JoinPoint): Deal? {
            return DealHelper.convertOfferDetailToDeal(offerDetail)
        }


        private fun dealsAuditObserverAroundBody(dealModuleImplementation: DealModuleImplementation, jp: JoinPoint): McDObserver<*> {
            // Each call creates a new audit observer tied to the given instance, so every audit
            // send gets its own observer.
            val mcdObserver = DealModuleImplementationAuditObserver(dealModuleImplementation)
            // The observer is added to a CompositeDisposable created on this line, and the
            // observer itself is returned to be subscribed.
            CompositeDisposable().add(mcdObserver)
            return mcdObserver
        }


        private fun deleteDealStackAndMappingAroundBody(
            dealModuleImplementation: DealModuleImplementation,
            id: Int,
            mealPreference: String?,
            clearPayment: Boolean,
            clearMapping: Boolean,
            dealId: Long?,
            jp: JoinPoint
        ): Single<*>? {
            // removeFromDealStack gets the meal preference (the public state), the id (the public
            // propositionId) and the dealId (the public offerId). flatMap then remaps the stack
            // with clearMapping as the loyalty flag.
            return DealsDataSourceImpl().removeFromDealStack(mealPreference, id, dealId).flatMap { mcdDealStack -> dealModuleImplementation.lambdaDeleteDealStackAndMapping2(clearMapping, mcdDealStack) }
        }


        private fun deleteDealStackPaymentAroundBody(dealModuleImplementation: DealModuleImplementation, dealStack: String?, cartId: String?, dealUuid: String?, clearDealsMapping: Boolean, contentType: DealItemContentType?, jp: JoinPoint): Single<*>? {
            // The three strings go to deleteDealStackPayment in order. On success, flatMap remaps
            // the stack with contentType and clearDealsMapping.
            return DealsDataSourceImpl().deleteDealStackPayment(dealStack, cartId, dealUuid).flatMap { mcdDealStack -> dealModuleImplementation.lambdaDeleteDealStackPayment1(contentType, clearDealsMapping, mcdDealStack) }
        }


        private fun editModeStatusAroundBody(dealModuleImplementation: DealModuleImplementation, isEditMode: Boolean, isSelectable: Boolean, jp: JoinPoint): Boolean {
            return DealHelperExtended.editModeStatus(isEditMode, isSelectable)
        }


        private fun filterAETOffersAroundBody(dealModuleImplementation: DealModuleImplementation, offers: List<Deal>?, jp: JoinPoint): List<Deal>? {
            return DealHelper.filterAETOffers(offers)
        }


        private fun filterOffersWithControlOfferAroundBody(dealModuleImplementation: DealModuleImplementation, offers: MutableList<Deal>?, jp: JoinPoint) {
            // The same list reference is handed to McDControlOfferUtility. This body returns
            // nothing.
            McDControlOfferUtility.filterOffersWithControlOffer(offers)
        }


        private fun getBarcodeScreenTimeoutAroundBody(dealModuleImplementation: DealModuleImplementation, jp: JoinPoint): Long {
            return DealHelperExtended.getBarcodeScreenTimeout()
        }


        private fun getDaysUntilAroundBody(dealModuleImplementation: DealModuleImplementation, date: Date?, jp: JoinPoint): Int {
            return DealHelper.getDaysUntil(date)
        }


        private fun getDealDetailFragmentForConfigAroundBody(dealModuleImplementation: DealModuleImplementation, jp: JoinPoint): McDBaseFragment? {
            return DealHelperExtended.getDealDetailFragmentForConfig()
        }


        private fun getDealDetailsAroundBody(dealModuleImplementation: DealModuleImplementation, id: Int, jp: JoinPoint): Single<Deal>? {
            // A new DealsDataSourceImpl is created for every detail fetch.
            return DealsDataSourceImpl().getDeal(id)
        }


        private fun getDealTotalDiscountAroundBody(dealModuleImplementation: DealModuleImplementation, cartOffer: CartOffer?, productTotalDiscount: Double, alternateDiscount: Double, jp: JoinPoint): Double {
            return DealHelper.getTotalDealDiscount(cartOffer, productTotalDiscount, alternateDiscount)
        }


        private fun getDealsByStoreIdAroundBody(dealModuleImplementation: DealModuleImplementation, storeId: Array<Long>, id: Array<Int>?, forceFetch: Boolean, jp: JoinPoint): Single<List<Deal>>? {
            // The fixed false sits in the third data-source slot, and the caller's pluNumber
            // arrives as forceFetch.
            return DealsDataSourceImpl().getDealsByIds(storeId, id, false, forceFetch);
        }


        private fun getDealsViewPagerAdapterAroundBody(dealModuleImplementation: DealModuleImplementation, activity: Activity?, deals: List<Deal>?, jp: JoinPoint): PagerAdapter? {
            // Creates a new adapter on each call.
            return DealsViewPagerAdapter(activity, deals)
        }


        private fun getDealsAroundBody(dealModuleImplementation: DealModuleImplementation, location: Location?, types: Array<Int>?, forceFetch: Boolean, jp: JoinPoint): Single<List<Deal>>? {
            // As with getDealsByStoreId, false is fixed in the third slot and the public Boolean
            // arrives as forceFetch.
            return DealsDataSourceImpl().getDealsNearby(location, types, false, forceFetch)
        }


        private fun getEmptyDealsAroundBody(dealModuleImplementation: DealModuleImplementation, jp: JoinPoint): Single<List<Deal>>? {
            return DealHelper.getEmptyOffersObserver()
        }


        /**
         * Advice pattern used throughout. Run the body, box a primitive result, and pass the join
         * point and result to GTManager.trackJoinPoint only when McDTelemetryManager has a
         * manager. The result is returned either way, so a missing manager never changes
         * behaviour.
         */
        private fun checkDisplayCustomizationFlagAdvice(dealModuleImplementation: DealModuleImplementation, jp: JoinPoint, aspectOf: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            val result = Conversions.booleanObject(checkDisplayCustomizationFlagAroundBody(dealModuleImplementation, joinPoint))
            val gtManager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (gtManager != null) {
                gtManager.trackJoinPoint(joinPoint, 0L, 0L, result)
            }
            return result
        }


        private fun checkIfCustomizationOrChoiceAvailableAdvice(dealModuleImplementation: DealModuleImplementation, offer: OfferInfo?, jp: JoinPoint, aspectOf: AspectLogging, joinPoint: ProceedingJoinPoint
        ): Any? {
            val result = Conversions.booleanObject(checkIfCustomizationOrChoiceAvailableAroundBody(dealModuleImplementation, offer, joinPoint))
            val gtManager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (gtManager != null) {
                gtManager.trackJoinPoint(joinPoint, 0L, 0L, result)
            }
            return result
        }


        private fun checkNonLoyaltyDealsConditionsAdvice(dealModuleImplementation: DealModuleImplementation, jp: JoinPoint, aspectOf: AspectLogging, joinPoint: ProceedingJoinPoint
        ): Any? {
            val result = Conversions.booleanObject(checkNonLoyaltyDealsConditionsAroundBody(dealModuleImplementation, joinPoint))
            val gtManager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (gtManager != null) {
                gtManager.trackJoinPoint(joinPoint, 0L, 0L, result)
            }
            return result
        }


        private fun checkShowHideCustomizationForMealAdvice(
            dealModuleImplementation: DealModuleImplementation,
            product: CartProduct?,
            jp: JoinPoint,
            aspectOf: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            val result = Conversions.booleanObject(checkShowHideCustomizationForMealAroundBody(dealModuleImplementation, product, joinPoint))
            val gtManager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (gtManager != null) {
                gtManager.trackJoinPoint(joinPoint, 0L, 0L, result)
            }
            return result
        }


        private fun clearDealStackAndMappingAdvice(dealModuleImplementation: DealModuleImplementation, id: String?, clearPayment: Boolean, clearMapping: Boolean, reqType: DealItemContentType?, jp: JoinPoint, aspectOf: AspectLogging, joinPoint: ProceedingJoinPoint
        ): Any? {
            // The Single from the body is both reported and returned. Telemetry sees the pending
            // Single, not the cleared stack.
            val result = clearDealStackAndMappingAroundBody(dealModuleImplementation, id, clearPayment, clearMapping, reqType, joinPoint)
            val gtManager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (gtManager != null) {
                gtManager.trackJoinPoint(joinPoint, 0L, 0L, result)
            }
            return result
        }


        /**
         * Advice for methods that return nothing reports null and returns null. The public wrapper
         * ignores that return value.
         */
        private fun clearDealsListCacheAdvice(dealModuleImplementation: DealModuleImplementation, jp: JoinPoint, aspectOf: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            clearDealsListCacheAroundBody(dealModuleImplementation, joinPoint)
            val gtManager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (gtManager != null) {
                gtManager.trackJoinPoint(joinPoint, 0L, 0L, null)
            }
            return null
        }


        private fun clearSelectedProductsAdvice(dealModuleImplementation: DealModuleImplementation, offer: OfferInfo?, jp: JoinPoint, aspectOf: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            clearSelectedProductsAroundBody(dealModuleImplementation, offer, joinPoint)
            val gtManager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (gtManager != null) {
                gtManager.trackJoinPoint(joinPoint, 0L, 0L, null)
            }
            return null
        }


        private fun convertDealToOfferInfoAdvice(dealModuleImplementation: DealModuleImplementation, offer: Deal?, jp: JoinPoint, aspectOf: AspectLogging, joinPoint: ProceedingJoinPoint
        ): Any? {
            // The converted OfferInfo, or null, is reported before it is returned.
            val result = convertDealToOfferInfoAroundBody(dealModuleImplementation, offer, joinPoint)
            val gtManager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (gtManager != null) {
                gtManager.trackJoinPoint(joinPoint, 0L, 0L, result)
            }
            return result
        }


        private fun convertOfferDetailToDealDetailAdvice(dealModuleImplementation: DealModuleImplementation, offerDetail: OfferDetail?, jp: JoinPoint, aspectOf: AspectLogging, joinPoint: ProceedingJoinPoint
        ): Any? {
            val result = convertOfferDetailToDealDetailAroundBody(dealModuleImplementation, offerDetail, joinPoint)
            val gtManager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (gtManager != null) {
                gtManager.trackJoinPoint(joinPoint, 0L, 0L, result)
            }
            return result
        }


        private fun convertOfferDetailsToDealAdvice(dealModuleImplementation: DealModuleImplementation, offerDetail: OfferDetail?, jp: JoinPoint, aspectOf: AspectLogging, joinPoint: ProceedingJoinPoint
        ): Any? {
            val result = convertOfferDetailsToDealAroundBody(dealModuleImplementation, offerDetail, joinPoint)
            val gtManager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (gtManager != null) {
                gtManager.trackJoinPoint(joinPoint, 0L, 0L, result)
            }
            return result
        }


        private fun dealsAuditObserverAdvice(dealModuleImplementation: DealModuleImplementation, jp: JoinPoint, aspectOf: AspectLogging, joinPoint: ProceedingJoinPoint
        ): Any? {
            // Telemetry receives the newly created observer itself as the result.
            val result = dealsAuditObserverAroundBody(dealModuleImplementation, joinPoint)
            val gtManager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (gtManager != null) {
                gtManager.trackJoinPoint(joinPoint, 0L, 0L, result)
            }
            return result
        }


        private fun deleteDealStackAndMappingAdvice(
            dealModuleImplementation: DealModuleImplementation,
            id: Int,
            mealPreference: String?,
            clearPayment: Boolean,
            clearMapping: Boolean,
            dealId: Long?,
            jp: JoinPoint,
            aspectOf: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            // The arguments are passed on as reordered by the public method: propositionId as id
            // and offerId as dealId.
            val result = deleteDealStackAndMappingAroundBody(dealModuleImplementation, id, mealPreference, clearPayment, clearMapping, dealId, joinPoint)
            val gtManager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (gtManager != null) {
                gtManager.trackJoinPoint(joinPoint, 0L, 0L, result)
            }
            return result
        }


        private fun deleteDealStackPaymentAdvice(
            dealModuleImplementation: DealModuleImplementation,
            dealStack: String?,
            cartId: String?,
            dealUuid: String?,
            clearDealsMapping: Boolean,
            contentType: DealItemContentType?,
            jp: JoinPoint, aspectOf: AspectLogging, joinPoint: ProceedingJoinPoint
        ): Any? {
            // The Single is reported before anyone subscribes, so the telemetry value does not
            // reflect whether the delete succeeds.
            val result = deleteDealStackPaymentAroundBody(dealModuleImplementation, dealStack, cartId, dealUuid, clearDealsMapping, contentType, joinPoint)
            val gtManager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (gtManager != null) {
                gtManager.trackJoinPoint(joinPoint, 0L, 0L, result)
            }
            return result
        }


        private fun editModeStatusAdvice(
            dealModuleImplementation: DealModuleImplementation,
            isEditMode: Boolean,
            isSelectable: Boolean,
            jp: JoinPoint,
            aspectOf: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            // The Boolean is boxed once here and used both for telemetry and as the return value.
            val result = Conversions.booleanObject(editModeStatusAroundBody(dealModuleImplementation, isEditMode, isSelectable, joinPoint))
            val gtManager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (gtManager != null) {
                gtManager.trackJoinPoint(joinPoint, 0L, 0L, result)
            }
            return result
        }


        private fun filterAETOffersAdvice(dealModuleImplementation: DealModuleImplementation, offers: List<Deal>?, jp: JoinPoint, aspectOf: AspectLogging, joinPoint: ProceedingJoinPoint
        ): Any? {
            val result = filterAETOffersAroundBody(dealModuleImplementation, offers, joinPoint)
            val gtManager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (gtManager != null) {
                gtManager.trackJoinPoint(joinPoint, 0L, 0L, result)
            }
            return result
        }


        private fun filterOffersWithControlOfferAdvice(
            dealModuleImplementation: DealModuleImplementation,
            offers: MutableList<Deal>?,
            jp: JoinPoint, aspectOf: AspectLogging, joinPoint: ProceedingJoinPoint
        ): Any? {
            filterOffersWithControlOfferAroundBody(dealModuleImplementation, offers, joinPoint)
            val gtManager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (gtManager != null) {
                gtManager.trackJoinPoint(joinPoint, 0L, 0L, null)
            }
            return null
        }


        private fun getBarcodeScreenTimeoutAdvice(dealModuleImplementation: DealModuleImplementation,
        jp: JoinPoint, aspectOf: AspectLogging, joinPoint: ProceedingJoinPoint
        ): Any? {
            // Boxed to Long with Conversions.longObject. The public method unboxes it again with
            // longValue.
            val result = Conversions.longObject(getBarcodeScreenTimeoutAroundBody(dealModuleImplementation, joinPoint))
            val gtManager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (gtManager != null) {
                gtManager.trackJoinPoint(joinPoint, 0L, 0L, result)
            }
            return result
        }

        private fun getDaysUntilAdvice(dealModuleImplementation: DealModuleImplementation, date: Date?, jp: JoinPoint, aspectOf: AspectLogging, joinPoint: ProceedingJoinPoint
        ): Any? {
            // Boxed with Conversions.intObject. The public method unboxes it with intValue.
            val result = Conversions.intObject(getDaysUntilAroundBody(dealModuleImplementation, date, joinPoint))
            val gtManager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (gtManager != null) {
                gtManager.trackJoinPoint(joinPoint, 0L, 0L, result)
            }
            return result
        }

        private fun getDealDetailFragmentForConfigAdvice(dealModuleImplementation: DealModuleImplementation, jp: JoinPoint, aspectOf: AspectLogging, joinPoint: ProceedingJoinPoint
        ): Any? {
            val result = getDealDetailFragmentForConfigAroundBody(dealModuleImplementation, joinPoint)
            val gtManager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (gtManager != null) {
                gtManager.trackJoinPoint(joinPoint, 0L, 0L, result)
            }
            return result
        }

        private fun getDealDetailsAdvice(dealModuleImplementation: DealModuleImplementation, id: Int, jp: JoinPoint, aspectOf: AspectLogging, joinPoint: ProceedingJoinPoint
        ): Any? {
            // Tracks the pending Single<Deal>, not the fetched detail, so the logged value
            // does not reflect whether the fetch succeeded.
            val result = getDealDetailsAroundBody(dealModuleImplementation, id, joinPoint)
            val gtManager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (gtManager != null) {
                gtManager.trackJoinPoint(joinPoint, 0L, 0L, result)
            }
            return result
        }

        private fun getDealTotalDiscountAdvice(
            dealModuleImplementation: DealModuleImplementation,
            cartOffer: CartOffer?,
            productTotalDiscount: Double,
            alternateDiscount: Double,
            jp: JoinPoint, aspectOf: AspectLogging, joinPoint: ProceedingJoinPoint
        ): Any? {
            // The double discount is boxed once and shared by telemetry and the caller.
            val result = Conversions.doubleObject(getDealTotalDiscountAroundBody(dealModuleImplementation, cartOffer, productTotalDiscount, alternateDiscount, joinPoint))
            val gtManager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (gtManager != null) {
                gtManager.trackJoinPoint(joinPoint, 0L, 0L, result)
            }
            return result
        }

        private fun getDealsByStoreIdAdvice(dealModuleImplementation: DealModuleImplementation, storeId: Array<Long>, id: Array<Int>?, forceFetch: Boolean, jp: JoinPoint, aspectOf: AspectLogging, joinPoint: ProceedingJoinPoint
        ): Any? {
            // Telemetry sees the pending Single of deals, not the fetched list.
            val result = getDealsByStoreIdAroundBody(dealModuleImplementation, storeId, id, forceFetch, joinPoint)
            val gtManager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (gtManager != null) {
                gtManager.trackJoinPoint(joinPoint, 0L, 0L, result)
            }
            return result
        }

        private fun getDealsViewPagerAdapterAdvice(dealModuleImplementation: DealModuleImplementation, activity: Activity?, deals: List<Deal>?, jp: JoinPoint, aspectOf: AspectLogging, joinPoint: ProceedingJoinPoint
        ): Any? {
            // The newly created adapter is reported as the result.
            val result = getDealsViewPagerAdapterAroundBody(dealModuleImplementation, activity, deals, joinPoint)
            val gtManager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (gtManager != null) {
                gtManager.trackJoinPoint(joinPoint, 0L, 0L, result)
            }
            return result
        }

        private fun getDealsAdvice(dealModuleImplementation: DealModuleImplementation, location: Location?, types: Array<Int>?, forceFetch: Boolean, jp: JoinPoint, aspectOf: AspectLogging, joinPoint: ProceedingJoinPoint
        ): Any? {
            // As with getDealsByStoreId, the value reported is the Single, before any fetch has
            // run.
            val result = getDealsAroundBody(dealModuleImplementation, location, types, forceFetch, joinPoint)
            val gtManager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (gtManager != null) {
                gtManager.trackJoinPoint(joinPoint, 0L, 0L, result)
            }
            return result
        }

        private fun getEmptyDealsAdvice(dealModuleImplementation: DealModuleImplementation, jp: JoinPoint, aspectOf: AspectLogging, joinPoint: ProceedingJoinPoint
        ): Any? {
            // The Single from DealHelper.getEmptyOffersObserver is reported and returned
            // unchanged.
            val result = getEmptyDealsAroundBody(dealModuleImplementation, joinPoint)
            val gtManager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (gtManager != null) {
                gtManager.trackJoinPoint(joinPoint, 0L, 0L, result)
            }
            return result
        }


        @JvmStatic
        private fun getExpiryString_aroundBody42(
            implementation: DealModuleImplementation?, context: Context?, date: Date?, point: JoinPoint?
        ): String? {
            // The two-argument expiry text comes straight from DealHelper.
            return DealHelper.getExpiryString(context, date)
        }


        @JvmStatic
        private fun `getExpiryString_aroundBody43$advice`(
            implementation: DealModuleImplementation?, context: Context?, date: Date?, point: JoinPoint?,
            logging: AspectLogging?, joinPoint: ProceedingJoinPoint
        ): Any? {
            // From this advice on, results are reported with GTManager.trackMethodExecution
            // instead of trackJoinPoint. The order stays the same: body, optional report, return.
            val result = getExpiryString_aroundBody42(implementation, context, date, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }


        @JvmStatic
        private fun getExpiryString_aroundBody44(
            implementation: DealModuleImplementation?, context: Context?, date: Date?, showTime: Boolean,
            point: JoinPoint?
        ): String? {
            // The third argument goes to DealHelper as its own third argument, unchanged.
            return DealHelper.getExpiryString(context, date, showTime)
        }


        @JvmStatic
        private fun `getExpiryString_aroundBody45$advice`(
            implementation: DealModuleImplementation?, context: Context?, date: Date?, showTime: Boolean,
            point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint
        ): Any? {
            val result = getExpiryString_aroundBody44(implementation, context, date, showTime, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }


        @JvmStatic
        private fun getExpiryString_aroundBody46(
            implementation: DealModuleImplementation, context: Context, date: Date, showTime: Boolean,
            showDate: Boolean, point: JoinPoint?
        ): String? {
            // Calls the public five-argument overload rather than DealHelper, so that overload's
            // join point and advice also run.
            return implementation.getExpiryString(context, date, showTime, showDate, null)
        }


        @JvmStatic
        private fun `getExpiryString_aroundBody47$advice`(
            implementation: DealModuleImplementation, context: Context, date: Date, showTime: Boolean,
            showDate: Boolean, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint
        ): Any? {
            val result = getExpiryString_aroundBody46(implementation, context, date, showTime, showDate, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }


        @JvmStatic
        private fun getExpiryString_aroundBody48(
            implementation: DealModuleImplementation?, context: Context?, date: Date?, showTime: Boolean,
            showDate: Boolean, format: String?, point: JoinPoint?
        ): String? {
            // All five values go to DealHelper.getExpiryString, which handles the null language
            // passed by the four-argument path.
            return DealHelper.getExpiryString(context, date, showTime, showDate, format)
        }


        @JvmStatic
        private fun `getExpiryString_aroundBody49$advice`(
            implementation: DealModuleImplementation?, context: Context?, date: Date?, showTime: Boolean,
            showDate: Boolean, format: String?, point: JoinPoint?, logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            val result = getExpiryString_aroundBody48(
                implementation, context, date, showTime, showDate, format,
                joinPoint
            )
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }


        @JvmStatic
        private fun getEyeBrowTagFromFulFillmentList_aroundBody152(
            implementation: DealModuleImplementation?, fulfillmentList: List<String>?, context: Context?,
            point: JoinPoint?
        ): String? {
            // The list and context reach DealHelper in the same order.
            return DealHelper.getEyeBrowTagFromFulFillmentList(fulfillmentList, context)
        }


        @JvmStatic
        private fun `getEyeBrowTagFromFulFillmentList_aroundBody153$advice`(
            implementation: DealModuleImplementation?, fulfillmentList: List<String>?, context: Context?,
            point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint
        ): Any? {
            val result = getEyeBrowTagFromFulFillmentList_aroundBody152(
                implementation,
                fulfillmentList, context, joinPoint
            )
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }


        @JvmStatic
        private fun getIdentificationCode_aroundBody126(
            implementation: DealModuleImplementation?, offerId: Long?, point: JoinPoint?
        ): Single<*> {
            // A new DealsDataSourceImpl is created for each identification-code request.
            return DealsDataSourceImpl().getIdentificationCode(offerId)
        }


        @JvmStatic
        private fun `getIdentificationCode_aroundBody127$advice`(
            implementation: DealModuleImplementation?, offerId: Long?, point: JoinPoint?, logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            val result = getIdentificationCode_aroundBody126(implementation, offerId, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }


        @JvmStatic
        private fun getLocalizedMessage_aroundBody132(
            implementation: DealModuleImplementation?, exception: McDException?, point: JoinPoint?
        ): String? {
            // The McDException, which may be null here, goes to DealHelper.getLocalizedMessage.
            return DealHelper.getLocalizedMessage(exception)
        }


        @JvmStatic
        private fun `getLocalizedMessage_aroundBody133$advice`(
            implementation: DealModuleImplementation?, exception: McDException?, point: JoinPoint?,
            logging: AspectLogging?, joinPoint: ProceedingJoinPoint
        ): Any? {
            val result = getLocalizedMessage_aroundBody132(implementation, exception, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }


        @JvmStatic
        private fun getRestaurantDetail_aroundBody110(
            implementation: DealModuleImplementation?, restaurantId: Long, observer: McDObserver<Restaurant>,
            point: JoinPoint?
        ) {
            // The lookup runs on the Schedulers.io() scheduler, and observer callbacks are
            // delivered on the Android main thread. The call returns as soon as the subscription
            // is made.
            DataSourceHelper.getRestaurantDataSourceInteractor().getRestaurant(restaurantId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer)
        }


        @JvmStatic
        private fun `getRestaurantDetail_aroundBody111$advice`(
            implementation: DealModuleImplementation?, restaurantId: Long, observer: McDObserver<Restaurant>,
            point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint
        ): Any? {
            // Reports null as soon as the subscription is made. The restaurant result reaches only
            // the observer.
            getRestaurantDetail_aroundBody110(implementation, restaurantId, observer, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }


        @JvmStatic
        private fun getSegmentedOfferCount_aroundBody104(
            implementation: DealModuleImplementation?, deals: List<Deal>?, filteredDeals: List<OfferAudit>?,
            point: JoinPoint?
        ): Int {
            // The control-offer filter runs before the count, so offers it handles do not take
            // part in the analytics count.
            McDControlOfferUtility.filterOffersWithControlOffer(deals)
            // The count is taken from the same deals list after filtering.
            return McDControlOfferUtility.getSegmentedOfferCountForAnalytics(deals)
        }


        @JvmStatic
        private fun `getSegmentedOfferCount_aroundBody105$advice`(
            implementation: DealModuleImplementation?, deals: List<Deal>?, filteredDeals: List<OfferAudit>?,
            point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint
        ): Any? {
            val result = Conversions.intObject(getSegmentedOfferCount_aroundBody104(implementation, deals, filteredDeals, joinPoint))
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }


        @JvmStatic
        private fun getStoreSelectedResultCode_aroundBody74(
            implementation: DealModuleImplementation?, point: JoinPoint?
        ): Int {
            // Reads the shared code. It returns whatever was last set, from any instance.
            return DealHelperExtended.storeSelectedResultCode
        }


        @JvmStatic
        private fun `getStoreSelectedResultCode_aroundBody75$advice`(
            implementation: DealModuleImplementation?, point: JoinPoint?, logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            val result = Conversions.intObject(getStoreSelectedResultCode_aroundBody74(implementation, joinPoint))
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }


        @JvmStatic
        private fun getTimerExpiryString_aroundBody124(
            implementation: DealModuleImplementation?, context: Context?, endTime: Long, point: JoinPoint?
        ): String? {
            return DealHelper.getTimerExpiryString(context, endTime)
        }


        @JvmStatic
        private fun `getTimerExpiryString_aroundBody125$advice`(
            implementation: DealModuleImplementation?, context: Context?, endTime: Long, point: JoinPoint?,
            logging: AspectLogging?, joinPoint: ProceedingJoinPoint
        ): Any? {
            val result = getTimerExpiryString_aroundBody124(
                implementation, context, endTime,
                joinPoint
            )
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }


        @JvmStatic
        private fun getVoiceIdentificationCode_aroundBody106(
            implementation: DealModuleImplementation?, offerId: Long?, baseName: String?, code: String?,
            isVoiceEnabled: Boolean, point: JoinPoint?
        ): Single<*> {
            return DealsDataSourceImpl().getVoiceIdentificationCode(offerId, baseName, code, isVoiceEnabled)
        }


        @JvmStatic
        private fun `getVoiceIdentificationCode_aroundBody107$advice`(
            implementation: DealModuleImplementation?, offerId: Long?, baseName: String?, code: String?,
            isVoiceEnabled: Boolean, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint
        ): Any? {
            val result = getVoiceIdentificationCode_aroundBody106(
                implementation, offerId, baseName,
                code, isVoiceEnabled, joinPoint
            )
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }


        @JvmStatic
        private fun handleFullRecipeResponse_aroundBody180(
            implementation: DealModuleImplementation?, info: OfferInfo?, product: CartProduct?, index: Int,
            deal: Deal?, point: JoinPoint?
        ) {
            DealHelper.handleFullRecipeResponse(info, product, index, deal)
        }


        @JvmStatic
        private fun `handleFullRecipeResponse_aroundBody181$advice`(
            implementation: DealModuleImplementation?, info: OfferInfo?, product: CartProduct?, index: Int,
            deal: Deal?, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint
        ): Any? {
            handleFullRecipeResponse_aroundBody180(implementation, info, product, index, deal, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }


        @JvmStatic
        private fun hasDealInBasket_aroundBody84(implementation: DealModuleImplementation?, point: JoinPoint?): Boolean {
            // The basket check lives in DealHelperExtended. This body adds nothing.
            return DealHelperExtended.hasDealInBasket()
        }


        @JvmStatic
        private fun `hasDealInBasket_aroundBody85$advice`(
            implementation: DealModuleImplementation?, point: JoinPoint?, logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            val result = Conversions.booleanObject(hasDealInBasket_aroundBody84(implementation, joinPoint))
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }


        @JvmStatic
        private fun hasSameDealInBasket_aroundBody82(
            implementation: DealModuleImplementation?, info: OfferInfo?, point: JoinPoint?
        ): Boolean {
            // The !! throws NullPointerException on a null info before either check. When the
            // first check marks the offer as a regular loyalty reward, the basket check is
            // skipped.
            return !DealHelperExtended.isRegularLoyaltyReward(info!!) && DealHelperExtended.hasSameDealInBasket(info)
        }


        @JvmStatic
        private fun `hasSameDealInBasket_aroundBody83$advice`(
            implementation: DealModuleImplementation?, info: OfferInfo?, point: JoinPoint?, logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            val result = Conversions.booleanObject(hasSameDealInBasket_aroundBody82(implementation, info, joinPoint))
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }


        @JvmStatic
        private fun hideAddToMobileOrderIfNeeded_aroundBody150(
            implementation: DealModuleImplementation?, value: String?, point: JoinPoint?
        ): Boolean {
            // The offer type string goes to DealHelper unchanged.
            return DealHelper.hideAddToMobileOrderIfNeeded(value)
        }


        @JvmStatic
        private fun `hideAddToMobileOrderIfNeeded_aroundBody151$advice`(
            implementation: DealModuleImplementation?, value: String?, point: JoinPoint?, logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            val result = Conversions.booleanObject(hideAddToMobileOrderIfNeeded_aroundBody150(implementation, value, joinPoint))
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }


        /**
         * Examples for the null cart product branch below: validProducts of size 1 gives false,
         * and sizes 0 or 2 give true.
         */
        @JvmStatic
        private fun isChevronShowHideMealProduct_aroundBody92(
            implementation: DealModuleImplementation?, offerProduct: OrderOfferProduct?, cartProduct: CartProduct?,
            point: JoinPoint?
        ): Boolean {
            // Both the offer product and the cart product go through unchanged. With no cart product
            // there are no selections to check, so only the valid product count decides.
            if (cartProduct == null) return offerProduct!!.validProducts.size != 1
            // With a cart product present, DealHelperExtended decides, and the offer product is
            // asserted non-null with !!.
            return DealHelperExtended.isChevronShowHideMealProduct(offerProduct!!, cartProduct)
        }


        @JvmStatic
        private fun `isChevronShowHideMealProduct_aroundBody93$advice`(
            implementation: DealModuleImplementation?, offerProduct: OrderOfferProduct?, cartProduct: CartProduct?,
            point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint
        ): Any? {
            val result = Conversions.booleanObject(
                isChevronShowHideMealProduct_aroundBody92(implementation, offerProduct, cartProduct, joinPoint)
            )
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }


        @JvmStatic
        private fun isDealsToOrderEnabled_aroundBody50(
            implementation: DealModuleImplementation?, point: JoinPoint?
        ): Boolean {
            // Read from DealHelper on every call, with no caching here.
            return DealHelper.isDealsToOrderEnabled()
        }


        @JvmStatic
        private fun `isDealsToOrderEnabled_aroundBody51$advice`(
            implementation: DealModuleImplementation?, point: JoinPoint?, logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            val result = Conversions.booleanObject(isDealsToOrderEnabled_aroundBody50(implementation, joinPoint))
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }


        @JvmStatic
        private fun isDeliveryPLUProduct_aroundBody214(
            implementation: DealModuleImplementation?, product: Product?, point: JoinPoint?
        ): Boolean {
            // The catalog-product check uses DealHelper.isDeliveryPluProduct.
            return DealHelper.isDeliveryPluProduct(product)
        }


        @JvmStatic
        private fun `isDeliveryPLUProduct_aroundBody215$advice`(
            implementation: DealModuleImplementation?, product: Product?, point: JoinPoint?, logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            val result = Conversions.booleanObject(isDeliveryPLUProduct_aroundBody214(implementation, product, joinPoint))
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }


        @JvmStatic
        private fun isDeliveryPLU_aroundBody210(
            implementation: DealModuleImplementation?, plu: Long, point: JoinPoint?
        ): Boolean {
            // The numeric PLU check uses DealHelper.isDeliveryPLU(Long).
            return DealHelper.isDeliveryPLU(plu)
        }


        @JvmStatic
        private fun `isDeliveryPLU_aroundBody211$advice`(
            implementation: DealModuleImplementation?, plu: Long, point: JoinPoint?, logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            val result = Conversions.booleanObject(isDeliveryPLU_aroundBody210(implementation, plu, joinPoint))
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }


        @JvmStatic
        private fun isDeliveryPLU_aroundBody212(
            implementation: DealModuleImplementation?, product: CartProduct?, point: JoinPoint?
        ): Boolean {
            // The cart-product check uses DealHelper.isDeliveryPLU(CartProduct), which takes a
            // nullable product.
            return DealHelper.isDeliveryPLU(product)
        }


        @JvmStatic
        private fun `isDeliveryPLU_aroundBody213$advice`(
            implementation: DealModuleImplementation?, product: CartProduct?, point: JoinPoint?,
            logging: AspectLogging?, joinPoint: ProceedingJoinPoint
        ): Any? {
            val result = Conversions.booleanObject(isDeliveryPLU_aroundBody212(implementation, product, joinPoint))
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }


        @JvmStatic
        private fun isDiscountAvailable_aroundBody174(
            implementation: DealModuleImplementation?, categoryName: String?, point: JoinPoint?
        ): Boolean {
            // The payment type arrives here as categoryName and goes to
            // DealHelper.isDiscountAvailable.
            return DealHelper.isDiscountAvailable(categoryName)
        }


        @JvmStatic
        private fun `isDiscountAvailable_aroundBody175$advice`(
            implementation: DealModuleImplementation?, categoryName: String?, point: JoinPoint?,
            logging: AspectLogging?, joinPoint: ProceedingJoinPoint
        ): Any? {
            val result = Conversions.booleanObject(isDiscountAvailable_aroundBody174(implementation, categoryName, joinPoint))
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }


        @JvmStatic
        private fun isDoubleItemDiscountAvailable_aroundBody4(
            implementation: DealModuleImplementation?, products: List<ProductSetWrapper>?, point: JoinPoint?
        ): Boolean {
            // The double-item question is answered by the multi-item helper.
            return DealHelperExtended.isMultiItemDiscountAvailable(products)
        }


        @JvmStatic
        private fun `isDoubleItemDiscountAvailable_aroundBody5$advice`(
            implementation: DealModuleImplementation?, products: List<ProductSetWrapper>?, point: JoinPoint?,
            logging: AspectLogging?, joinPoint: ProceedingJoinPoint
        ): Any? {
            val result = Conversions.booleanObject(isDoubleItemDiscountAvailable_aroundBody4(implementation, products, joinPoint))
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }


        @JvmStatic
        private fun isErrorHandlerForOptInSplashInterrupterEnabled_aroundBody206(
            implementation: DealModuleImplementation?, point: JoinPoint?
        ): Boolean {
            // Example: logged in, loyalty enabled, GDPR enabled gives true. If the user is logged
            // out, the && stops at once and the other two checks never run.
            return DataSourceHelper.getAccountProfileInteractor().isUserLoggedIn() &&
                DataSourceHelper.getDealLoyaltyModuleInteractor().isLoyaltyEnabled() &&
                DataSourceHelper.getAccountProfileInteractor().isGDPREnabled()
        }


        @JvmStatic
        private fun `isErrorHandlerForOptInSplashInterrupterEnabled_aroundBody207$advice`(
            implementation: DealModuleImplementation?, point: JoinPoint?, logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            val result = Conversions.booleanObject(
                isErrorHandlerForOptInSplashInterrupterEnabled_aroundBody206(implementation, joinPoint)
            )
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }


        @JvmStatic
        private fun isEvmOffersEnabled_aroundBody166(
            implementation: DealModuleImplementation?, point: JoinPoint?
        ): Boolean {
            // The flag comes straight from DealHelper.isEvmOffersEnabled.
            return DealHelper.isEvmOffersEnabled()
        }


        @JvmStatic
        private fun `isEvmOffersEnabled_aroundBody167$advice`(
            implementation: DealModuleImplementation?, point: JoinPoint?, logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            val result = Conversions.booleanObject(isEvmOffersEnabled_aroundBody166(implementation, joinPoint))
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }


        @JvmStatic
        private fun isExpiredOrInactiveDeal_aroundBody78(
            implementation: DealModuleImplementation?, info: OfferInfo?, point: JoinPoint?
        ): Boolean {
            // The nullable info goes straight to DealHelperExtended.isExpiredOrInactiveDeal.
            return DealHelperExtended.isExpiredOrInactiveDeal(info)
        }


        @JvmStatic
        private fun `isExpiredOrInactiveDeal_aroundBody79$advice`(
            implementation: DealModuleImplementation?, info: OfferInfo?, point: JoinPoint?, logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            val result = Conversions.booleanObject(isExpiredOrInactiveDeal_aroundBody78(implementation, info, joinPoint))
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }


        @JvmStatic
        private fun isFirstTimeOrdering_aroundBody184(
            implementation: DealModuleImplementation?, point: JoinPoint?
        ): Boolean {
            // Read from DealHelper. The advice for this body is isFirstTimeOrderingAdvice, further
            // down.
            return DealHelper.isFirstTimeOrdering()
        }


        @JvmStatic
        private fun postDealStackPayment_aroundBody137Advice(implementation: DealModuleImplementation, dealId: String, cardId: String, paymentMethod: String?, isStacked: Boolean, contentType: DealItemContentType?, launchWithAnimationTypeJoinPoint: JoinPoint, outerAspectJ: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            // The instance body builds the post-then-remap Single. The Single is reported before
            // it is subscribed.
            val single: Single<*> = implementation.postDealStackPaymentBody(dealId, cardId, paymentMethod, isStacked, contentType)
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, single)
            }
            return single
        }


        @JvmStatic
        private fun removeActiveRewards_aroundBody98(implementation: DealModuleImplementation, activeDeals: List<Deal>, joinPoint: JoinPoint) {
            // The list is passed as is. This body returns nothing.
            DealHelper.removeActiveRewards(activeDeals)
        }


        @JvmStatic
        private fun removeActiveRewards_aroundBody99Advice(implementation: DealModuleImplementation, activeDeals: List<Deal>, launchWithAnimationTypeJoinPoint: JoinPoint, outerAspectJ: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            removeActiveRewards_aroundBody98(implementation, activeDeals, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }


        @JvmStatic
        private fun removeExpiredOffers_aroundBody96(implementation: DealModuleImplementation, deals: List<Deal>, selectedOffers: List<OfferAudit>?, joinPoint: JoinPoint) {
            // The deal list and audit list go to DealHelper.removeExpiredOffers, in the same
            // order.
            DealHelper.removeExpiredOffers(deals, selectedOffers)
        }


        @JvmStatic
        private fun removeExpiredOffers_aroundBody97Advice(implementation: DealModuleImplementation, deals: List<Deal>, selectedOffers: List<OfferAudit>?, launchWithAnimationTypeJoinPoint: JoinPoint, outerAspectJ: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            removeExpiredOffers_aroundBody96(implementation, deals, selectedOffers, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }


        @JvmStatic
        private fun removeSlpOffers_aroundBody94(implementation: DealModuleImplementation, deals: List<Deal>, selectedOffers: List<OfferAudit>?, joinPoint: JoinPoint) {
            // The deal list and audit list go to DealHelper.removeSlpOffers, in the same order.
            DealHelper.removeSlpOffers(deals, selectedOffers)
        }


        @JvmStatic
        private fun removeSlpOffers_aroundBody95Advice(implementation: DealModuleImplementation, deals: List<Deal>, selectedOffers: List<OfferAudit>?, launchWithAnimationTypeJoinPoint: JoinPoint, outerAspectJ: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            removeSlpOffers_aroundBody94(implementation, deals, selectedOffers, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }


        @JvmStatic
        private fun selectToRedeemVoiceCode_aroundBody108(implementation: DealModuleImplementation, offerId: Int, customerId: Long?, orderId: Long?, posOfferId: String, voiceCode: String, isDigitalCoupon: Boolean, joinPoint: JoinPoint): Single<*> {
            // The six values go on in signature order: id, two Longs, two strings and the Boolean.
            return DealsDataSourceImpl().getOfferRedemptionForUser(offerId, customerId, orderId, posOfferId, voiceCode, isDigitalCoupon)
        }


        @JvmStatic
        private fun selectToRedeemVoiceCode_aroundBody109Advice(implementation: DealModuleImplementation, offerId: Int, customerId: Long?, orderId: Long?, posOfferId: String, voiceCode: String, isDigitalCoupon: Boolean, launchWithAnimationTypeJoinPoint: JoinPoint, outerAspectJ: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            val single: Single<*> = selectToRedeemVoiceCode_aroundBody108(implementation, offerId, customerId, orderId, posOfferId, voiceCode, isDigitalCoupon, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, single)
            }
            return single
        }


        @JvmStatic
        private fun selectToRedeem_aroundBody128(implementation: DealModuleImplementation, offerId: Int, customerId: Long?, orderId: Long?, joinPoint: JoinPoint): Single<*> {
            // The three values go to getOfferRedemptionByIds in signature order.
            return DealsDataSourceImpl().getOfferRedemptionByIds(offerId, customerId, orderId)
        }


        @JvmStatic
        private fun selectToRedeem_aroundBody129Advice(implementation: DealModuleImplementation, offerId: Int, customerId: Long?, orderId: Long?, launchWithAnimationTypeJoinPoint: JoinPoint, outerAspectJ: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            val single: Single<*> = selectToRedeem_aroundBody128(implementation, offerId, customerId, orderId, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, single)
            }
            return single
        }


        @JvmStatic
        private fun sendDealsAuditInfo_aroundBody236(implementation: DealModuleImplementation, auditInfo: OfferAuditInfo, joinPoint: JoinPoint) {
            // This is fire and forget: the subscription work runs on Schedulers.io(), and
            // dealsAuditObserver receives results on the Android main thread. The method returns
            // before the audit send finishes. Failures are seen only through
            // RetryOrphanObserver(1) and the observer, never by the caller.
            DealsDataSourceImpl().sendOfferAuditInfo(auditInfo).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .retryWhen(RetryOrphanObserver(1)).subscribe(implementation.dealsAuditObserver())
        }


        @JvmStatic
        private fun sendDealsAuditInfo_aroundBody237Advice(implementation: DealModuleImplementation, auditInfo: OfferAuditInfo, launchWithAnimationTypeJoinPoint: JoinPoint, outerAspectJ: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            // Reports null right after the subscription is set up. Telemetry never sees the audit
            // result.
            sendDealsAuditInfo_aroundBody236(implementation, auditInfo, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }


        @JvmStatic
        private fun setDealProductPrice_aroundBody190(implementation: DealModuleImplementation, textView: McDTextView, displayViews: List<DisplayView>, isEnabledAddToDriveThruMenuBasket: Boolean, isCurrentCheckStorePublished: Boolean, indexPosition: Int, regPrice: Double, altPrice: Double, joinPoint: JoinPoint) {
            // The seven values go to DealHelper.setDealProductPrice in the order of the public
            // signature.
            DealHelper.setDealProductPrice(textView, displayViews, isEnabledAddToDriveThruMenuBasket, isCurrentCheckStorePublished, indexPosition, regPrice, altPrice)
        }


        @JvmStatic
        private fun setDealProductPrice_aroundBody191Advice(implementation: DealModuleImplementation, textView: McDTextView, displayViews: List<DisplayView>, isEnabledAddToDriveThruMenuBasket: Boolean, isCurrentCheckStorePublished: Boolean, indexPosition: Int, regPrice: Double, altPrice: Double, launchWithAnimationTypeJoinPoint: JoinPoint, outerAspectJ: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            setDealProductPrice_aroundBody190(implementation, textView, displayViews, isEnabledAddToDriveThruMenuBasket, isCurrentCheckStorePublished, indexPosition, regPrice, altPrice, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }


        @JvmStatic
        private fun setDealTotalDiscountView_aroundBody66(implementation: DealModuleImplementation, textView: McDTextView, discount: Double, joinPoint: JoinPoint) {
            // The discount amount is shown by DealHelper.setDiscount.
            DealHelper.setDiscount(textView, discount)
        }


        @JvmStatic
        private fun setDealTotalDiscountView_aroundBody67Advice(implementation: DealModuleImplementation, textView: McDTextView, discount: Double, launchWithAnimationTypeJoinPoint: JoinPoint, outerAspectJ: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            setDealTotalDiscountView_aroundBody66(implementation, textView, discount, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }


        @JvmStatic
        private fun setIndividualColor_aroundBody116(implementation: DealModuleImplementation, view: View, textView: McDTextView, color: String, joinPoint: JoinPoint) {
            // The view, the tick mark and the string go to
            // McDControlOfferUtility.setIndividualColor.
            McDControlOfferUtility.setIndividualColor(view, textView, color)
        }


        @JvmStatic
        private fun setIndividualColor_aroundBody117Advice(implementation: DealModuleImplementation, view: View, textView: McDTextView, color: String, launchWithAnimationTypeJoinPoint: JoinPoint, outerAspectJ: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            setIndividualColor_aroundBody116(implementation, view, textView, color, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }


        @JvmStatic
        private fun setOfferImpression_aroundBody118(implementation: DealModuleImplementation, deal: Deal, adapterPosition: Int, context: Context, joinPoint: JoinPoint) {
            // The deal, position and context go to McDControlOfferUtility.setOfferImpression.
            McDControlOfferUtility.setOfferImpression(deal, adapterPosition, context)
        }


        @JvmStatic
        private fun setOfferImpression_aroundBody119Advice(implementation: DealModuleImplementation, deal: Deal, adapterPosition: Int, context: Context, launchWithAnimationTypeJoinPoint: JoinPoint, outerAspectJ: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            setOfferImpression_aroundBody118(implementation, deal, adapterPosition, context, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }


        @JvmStatic
        private fun setOfferProductPrice_aroundBody194(implementation: DealModuleImplementation, cartProduct: CartProduct, textView: McDTextView, displayViews: List<DisplayView>, isEnabledAddToDriveThruMenuBasket: Boolean, orderProduct: OrderOfferProduct, isCurrentCheckStorePublished: Boolean, joinPoint: JoinPoint) {
            // displayViews moves from third place to last in this helper call. The other values
            // keep their relative order.
            DealHelper.setOfferProductPrice(cartProduct, textView, isEnabledAddToDriveThruMenuBasket, orderProduct, isCurrentCheckStorePublished, displayViews)
        }


        @JvmStatic
        private fun setOfferProductPrice_aroundBody195Advice(implementation: DealModuleImplementation, cartProduct: CartProduct, textView: McDTextView, displayViews: List<DisplayView>, isEnabledAddToDriveThruMenuBasket: Boolean, orderProduct: OrderOfferProduct, isCurrentCheckStorePublished: Boolean, launchWithAnimationTypeJoinPoint: JoinPoint, outerAspectJ: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            setOfferProductPrice_aroundBody194(implementation, cartProduct, textView, displayViews, isEnabledAddToDriveThruMenuBasket, orderProduct, isCurrentCheckStorePublished, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }


        @JvmStatic
        private fun setOfferRedemptionTypesData_aroundBody38(implementation: DealModuleImplementation, deal: Deal, offerInfo: OfferInfo, view: View, textView: McDTextView, joinPoint: JoinPoint) {
            // The four values go to DealHelperExtended.setOfferRedemptionTypesData, in the same
            // order.
            DealHelperExtended.setOfferRedemptionTypesData(deal, offerInfo, view, textView)
        }


        @JvmStatic
        private fun setOfferRedemptionTypesData_aroundBody39Advice(implementation: DealModuleImplementation, deal: Deal, offerInfo: OfferInfo, view: View, textView: McDTextView, launchWithAnimationTypeJoinPoint: JoinPoint, outerAspectJ: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            setOfferRedemptionTypesData_aroundBody38(implementation, deal, offerInfo, view, textView, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }


        @JvmStatic
        private fun setPrice_aroundBody86(implementation: DealModuleImplementation, textView: McDTextView, regPrice: Double, altPrice: Double, showAlternatePrice: Boolean, joinPoint: JoinPoint) {
            // Delegates to the six-argument public setPrice: the price label is null, the Boolean
            // fills the product slot, and isValueMeal is false.
            implementation.setPrice(textView, regPrice, altPrice, null, showAlternatePrice, false)
        }


        @JvmStatic
        private fun setPrice_aroundBody87Advice(implementation: DealModuleImplementation, textView: McDTextView, regPrice: Double, altPrice: Double, showAlternatePrice: Boolean, launchWithAnimationTypeJoinPoint: JoinPoint, outerAspectJ: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            setPrice_aroundBody86(implementation, textView, regPrice, altPrice, showAlternatePrice, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }


        @JvmStatic
        private fun setPrice_aroundBody88(implementation: DealModuleImplementation, textView: McDTextView, regPrice: Double, altPrice: Double, priceLabel: String?, showAlternatePrice: Boolean, isPromotion: Boolean, joinPoint: JoinPoint) {
            // The six values reach DealHelper.setPrice in the same order as the public
            // six-argument method.
            DealHelper.setPrice(textView, regPrice, altPrice, priceLabel, showAlternatePrice, isPromotion)
        }


        @JvmStatic
        private fun setPrice_aroundBody89Advice(implementation: DealModuleImplementation, textView: McDTextView, regPrice: Double, altPrice: Double, priceLabel: String?, showAlternatePrice: Boolean, isPromotion: Boolean, launchWithAnimationTypeJoinPoint: JoinPoint, outerAspectJ: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            setPrice_aroundBody88(implementation, textView, regPrice, altPrice, priceLabel, showAlternatePrice, isPromotion, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }


        @JvmStatic
        private fun setPromotionProductPrice_aroundBody14(implementation: DealModuleImplementation, cartProduct: CartProduct, textView: McDTextView, displayViews: List<DisplayView>, position: Int, quantity: Int, joinPoint: JoinPoint) {
            // The five values reach DealHelper.setPromotionProductPrice in the public order.
            DealHelper.setPromotionProductPrice(cartProduct, textView, displayViews, position, quantity)
        }


        @JvmStatic
        private fun setPromotionProductPrice_aroundBody15Advice(implementation: DealModuleImplementation, cartProduct: CartProduct, textView: McDTextView, displayViews: List<DisplayView>, position: Int, quantity: Int, launchWithAnimationTypeJoinPoint: JoinPoint, outerAspectJ: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            setPromotionProductPrice_aroundBody14(implementation, cartProduct, textView, displayViews, position, quantity, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }


        @JvmStatic
        private fun setRewardProductPrice_aroundBody192(implementation: DealModuleImplementation, textView: McDTextView, displayViews: List<DisplayView>, regPrice: Double, altPrice: Double, joinPoint: JoinPoint) {
            // The four values reach DealHelper.setRewardProductPrice in the public order.
            DealHelper.setRewardProductPrice(textView, displayViews, regPrice, altPrice)
        }


        @JvmStatic
        private fun setRewardProductPrice_aroundBody193Advice(implementation: DealModuleImplementation, textView: McDTextView, displayViews: List<DisplayView>, regPrice: Double, altPrice: Double, launchWithAnimationTypeJoinPoint: JoinPoint, outerAspectJ: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            setRewardProductPrice_aroundBody192(implementation, textView, displayViews, regPrice, altPrice, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }


        @JvmStatic
        private fun setStoreSelectedResultCode_aroundBody76(implementation: DealModuleImplementation, resultCode: Int, joinPoint: JoinPoint) {
            // Writes shared state in DealHelperExtended. The last write from any instance wins.
            DealHelperExtended.storeSelectedResultCode = resultCode
        }


        @JvmStatic
        private fun setStoreSelectedResultCode_aroundBody77Advice(implementation: DealModuleImplementation, resultCode: Int, launchWithAnimationTypeJoinPoint: JoinPoint, outerAspectJ: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            setStoreSelectedResultCode_aroundBody76(implementation, resultCode, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }


        @JvmStatic
        private fun shouldHideAddToMobileOrderForDeals_aroundBody146(implementation: DealModuleImplementation, deal: Deal, joinPoint: JoinPoint): Boolean {
            // The negation turns DealHelper's supported check into a should-hide answer.
            return !DealHelper.isAddToMobileOrderSupported(deal)
        }


        @JvmStatic
        private fun shouldHideAddToMobileOrderForDeals_aroundBody147Advice(implementation: DealModuleImplementation, deal: Deal, launchWithAnimationTypeJoinPoint: JoinPoint, outerAspectJ: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            val result: Any? = Conversions.booleanObject(shouldHideAddToMobileOrderForDeals_aroundBody146(implementation, deal, joinPoint))
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }


        @JvmStatic
        private fun shouldShowAddToDeliveryOrderForDeals_aroundBody154(implementation: DealModuleImplementation, deals: List<String>, joinPoint: JoinPoint): Boolean {
            // Decided directly by DealHelper.isAddToDeliveryOrderSupported.
            return DealHelper.isAddToDeliveryOrderSupported(deals)
        }


        @JvmStatic
        private fun shouldShowAddToDeliveryOrderForDeals_aroundBody155Advice(implementation: DealModuleImplementation, deals: List<String>, launchWithAnimationTypeJoinPoint: JoinPoint, outerAspectJ: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            val result: Any? = Conversions.booleanObject(shouldShowAddToDeliveryOrderForDeals_aroundBody154(implementation, deals, joinPoint))
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }


        @JvmStatic
        private fun shouldStartOrderOfferAsync_aroundBody172(implementation: DealModuleImplementation, cartOffers: List<OrderOfferProduct>, joinPoint: JoinPoint): Boolean {
            // Decided directly by DealHelper.shouldStartOrderOfferAsync.
            return DealHelper.shouldStartOrderOfferAsync(cartOffers)
        }


        @JvmStatic
        private fun shouldStartOrderOfferAsync_aroundBody173Advice(implementation: DealModuleImplementation, cartOffers: List<OrderOfferProduct>, launchWithAnimationTypeJoinPoint: JoinPoint, outerAspectJ: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            val result: Any? = Conversions.booleanObject(shouldStartOrderOfferAsync_aroundBody172(implementation, cartOffers, joinPoint))
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }


        @JvmStatic
        private fun showDealsExpiryDate_aroundBody18(implementation: DealModuleImplementation, joinPoint: JoinPoint): Boolean {
            // Read from DealHelperExtended.showDealsExpiryDate.
            return DealHelperExtended.showDealsExpiryDate()
        }


        @JvmStatic
        private fun showDealsExpiryDate_aroundBody19Advice(implementation: DealModuleImplementation, launchWithAnimationTypeJoinPoint: JoinPoint, outerAspectJ: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            val result: Any? = Conversions.booleanObject(showDealsExpiryDate_aroundBody18(implementation, joinPoint))
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }


        @JvmStatic
        private fun showOrHideCustomize_aroundBody36(implementation: DealModuleImplementation, product: Product, joinPoint: JoinPoint): Boolean {
            // Decided by DealHelperExtended.showOrHideCustomize.
            return DealHelperExtended.showOrHideCustomize(product)
        }


        @JvmStatic
        private fun showOrHideCustomize_aroundBody37Advice(implementation: DealModuleImplementation, product: Product, launchWithAnimationTypeJoinPoint: JoinPoint, outerAspectJ: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            val result: Any? = Conversions.booleanObject(showOrHideCustomize_aroundBody36(implementation, product, joinPoint))
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }


        @JvmStatic
        private fun sortDealsByDisplayOrder_aroundBody54(implementation: DealModuleImplementation, deals: List<Deal>, joinPoint: JoinPoint): List<Deal> {
            // Returns the list from DealHelper.sortDealsByOfferDisplayOrder, and the advice
            // reports that list.
            return DealHelper.sortDealsByOfferDisplayOrder(deals)
        }


        @JvmStatic
        private fun sortDealsByDisplayOrder_aroundBody55Advice(implementation: DealModuleImplementation, deals: List<Deal>, launchWithAnimationTypeJoinPoint: JoinPoint, outerAspectJ: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            val sortedDeals: List<Deal> = sortDealsByDisplayOrder_aroundBody54(implementation, deals, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, sortedDeals)
            }
            return sortedDeals
        }


        @JvmStatic
        private fun sortOffersByDisplayOrder_aroundBody234(implementation: DealModuleImplementation, deals: List<Deal>, joinPoint: JoinPoint) {
            // DealHelper.sortDeals receives the list and nothing is returned.
            DealHelper.sortDeals(deals)
        }


        @JvmStatic
        private fun sortOffersByDisplayOrder_aroundBody235Advice(implementation: DealModuleImplementation, deals: List<Deal>, launchWithAnimationTypeJoinPoint: JoinPoint, outerAspectJ: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            sortOffersByDisplayOrder_aroundBody234(implementation, deals, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }


        @JvmStatic
        private fun startDealControlTimer_aroundBody134(implementation: DealModuleImplementation, cartOffers: List<*>, joinPoint: JoinPoint) {
            // Only the first cart offer starts the timer, and never for punch card offers
            if (DealControlHelper.isDealControlConfigEnabled() && !AppCoreUtils.isEmpty(cartOffers)) {
                // The first element must be a CartOffer or null, or the cast throws
                // ClassCastException. Example: for [A of type 5, B of type 1] nothing starts,
                // because only A is looked at.
                val offer = cartOffers[0] as CartOffer?
                if (offer != null && offer.offerInfo != null
                    && !implementation.isPunchCardType(offer.offerInfo.offerType)) {
                    // The offer id is saved before the timer starts, so the running timer always
                    // has the current offer recorded.
                    DealControlHelper.getSharedInstance().saveCurrentOfferData(offer.offerId)
                    DealControlHelper.getSharedInstance().startDealControlTimer()
                }
            }
        }


        @JvmStatic
        private fun startDealControlTimer_aroundBody135Advice(implementation: DealModuleImplementation, cartOffers: List<*>, launchWithAnimationTypeJoinPoint: JoinPoint, outerAspectJ: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            startDealControlTimer_aroundBody134(implementation, cartOffers, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }


        @JvmStatic
        private fun stripOMPControlString_aroundBody122(implementation: DealModuleImplementation?, description: String?, joinPoint: JoinPoint): String? {
            return McDControlOfferUtility.stripOMPControlString(description)
        }


        // Runs the woven body and reports its result to the global telemetry manager, if one is set.
        @JvmStatic
        private fun `stripOMPControlString_aroundBody123$advice`(
            implementation: DealModuleImplementation?,
            text: String?,
            point: JoinPoint?,
            logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            // This advice reports through GTManager.logMethodResult instead of
            // trackMethodExecution.
            val result: String? = stripOMPControlString_aroundBody122(implementation, text, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.logMethodResult(joinPoint, 0L, 0L, result)
            }
            return result
        }


        @JvmStatic
        private fun validateLoyaltySubsriptionsForPilotMode_aroundBody204(
            implementation: DealModuleImplementation?,
            point: JoinPoint?
        ): Boolean {
            // Example: pilot mode off gives true whatever the subscriptions. Pilot mode on gives
            // true only when loyalty subscriptions are present.
            return !DataSourceHelper.getDealLoyaltyModuleInteractor().isLoyaltyPilotModeEnabled()
                    || DataSourceHelper.getAccountProfileInteractor().isLoyaltySubscriptionsPresent()
        }


        @JvmStatic
        private fun `validateLoyaltySubsriptionsForPilotMode_aroundBody205$advice`(
            implementation: DealModuleImplementation?,
            point: JoinPoint?,
            logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            val result: Any? = Conversions.booleanObject(
                validateLoyaltySubsriptionsForPilotMode_aroundBody204(implementation, joinPoint)
            )
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                // Like the strip advice, this one reports with logMethodResult.
                manager.logMethodResult(joinPoint, 0L, 0L, result)
            }
            return result
        }


        // Offer types 5 and 9 are punch-card offers
        private fun isPunchCardTypeBody(implementation: DealModuleImplementation, type: Int, point: JoinPoint?): Boolean {
            return type == 5 || type == 9
        }

        @JvmStatic
        private fun addOrderOfferProductToList_aroundBody182(implementation: DealModuleImplementation, orderOfferProductSet: List<OrderOfferProductSet>?, point: JoinPoint?): IntArray? {
            // The product set list goes to DealHelper.addOrderOfferProductToList, and the IntArray
            // it returns may be null.
            return DealHelper.addOrderOfferProductToList(orderOfferProductSet)
        }

        @JvmStatic
        private fun `addOrderOfferProductToList_aroundBody183$advice`(implementation: DealModuleImplementation, productSet: List<OrderOfferProductSet>, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            // The IntArray, or null, is reported and then cast back by the public method.
            val result: Any? = addOrderOfferProductToList_aroundBody182(implementation, productSet, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }

        @JvmStatic
        private fun addToDealStack_aroundBody224(implementation: DealModuleImplementation, offerId: Long, propositionId: Int, storeId: String?, pId: String?, isRefresh: Boolean, isMappingRequired: Boolean, dealItemContentType: DealItemContentType?, requestId: String?, point: JoinPoint?): Single<*> {
            // The data source takes the store first, then the proposition and the offer; each call
            // builds a new DealsDataSourceImpl.
            return DealsDataSourceImpl().addToDealStack(storeId, propositionId, offerId, pId, requestId)
        }

        @JvmStatic
        private fun `addToDealStack_aroundBody225$advice`(implementation: DealModuleImplementation, offerId: Long, propositionId: Int, state: String?, uuid: String?, isOfferEnabled: Boolean, isCombo: Boolean, type: DealItemContentType?, json: String?, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            // All eight public values are passed on in signature order, so the renamed parameters
            // of the body line up by position.
            val result: Any? = addToDealStack_aroundBody224(implementation, offerId, propositionId, state, uuid, isOfferEnabled, isCombo, type, json, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }

        @JvmStatic
        private fun `isFirstTimeOrderingAdvice`(implementation: DealModuleImplementation, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            // The Boolean from the companion body is boxed for both telemetry and the caller.
            val result: Any? = Conversions.booleanObject(isFirstTimeOrdering_aroundBody184(implementation, joinPoint))
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }

        @JvmStatic
        private fun `isGuestBrowseDealsFlowAdvice`(implementation: DealModuleImplementation, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            // Unlike most advice here, the body is on the instance and takes no join point.
            val result: Any? = Conversions.booleanObject(implementation.isGuestBrowseDealsFlowBody())
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }

        @JvmStatic
        private fun `isLoyaltyEnableAndOptedInAdvice`(implementation: DealModuleImplementation, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            // Uses the pilot-aware instance body, so the result can be false even with loyalty
            // enabled and the user opted in.
            val result: Any? = Conversions.booleanObject(implementation.isLoyaltyEnableAndOptedInBody())
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }

        @JvmStatic
        private fun `isMealFoundAdvice`(implementation: DealModuleImplementation, productList: List<Product>?, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            // The nullable product list goes to the instance body unchanged.
            val result: Any? = Conversions.booleanObject(implementation.isMealFoundBody(productList))
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }

        @JvmStatic
        private fun `isMobileOrderingSupportedAdvice`(implementation: DealModuleImplementation, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            // The instance body can call two more public methods, and each reports separately
            // before this result is recorded.
            val result: Any? = Conversions.booleanObject(implementation.isMobileOrderingSupportedBody())
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }

        @JvmStatic
        private fun `isNonLoyaltyDealsFlowAdvice`(implementation: DealModuleImplementation, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            // The instance body runs the GDPR exit and the two private join-pointed checks before
            // this report.
            val result: Any? = Conversions.booleanObject(implementation.isNonLoyaltyDealsFlowBody())
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }

        @JvmStatic
        private fun `isOfferValidForCurrentDayAdvice`(implementation: DealModuleImplementation, deal: Deal?, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            // The Int code is boxed with Conversions.intObject for telemetry and the caller.
            val result: Any? = Conversions.intObject(implementation.isOfferValidForCurrentDayBody(deal))
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }

        @JvmStatic
        private fun `isPickupOnlyMarketAdvice`(implementation: DealModuleImplementation, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            // The instance body reads DealHelper.isPickupOnlyMarket.
            val result: Any? = Conversions.booleanObject(implementation.isPickupOnlyMarketBody())
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }

        @JvmStatic
        private fun `isProductUnavailableInCatalogAdvice`(implementation: DealModuleImplementation, orderOfferProductList: List<OrderOfferProduct>?, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            // The nullable list goes to the instance body unchanged.
            val result: Any? = Conversions.booleanObject(implementation.isProductUnavailableInCatalogBody(orderOfferProductList))
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }

        @JvmStatic
        private fun `isScanEnabledForDealAdvice`(implementation: DealModuleImplementation, promo: String?, posList: List<String>?, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            // The two values go to the instance body, which inverts DealHelper's hide check.
            val result: Any? = Conversions.booleanObject(implementation.isScanEnabledForDealBody(promo, posList))
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }

        @JvmStatic
        private fun `isShowBottomNavOnDealDetailsAdvice`(implementation: DealModuleImplementation, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            // The instance body compares the configured string with ON and YES.
            val result: Any? = Conversions.booleanObject(implementation.isShowBottomNavOnDealDetailsBody())
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }

        @JvmStatic
        private fun `isSingleItemDiscountAvailableAdvice`(implementation: DealModuleImplementation, productSets: List<ProductSetWrapper>?, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            // The nullable product sets go to the instance body unchanged.
            val result: Any? = Conversions.booleanObject(implementation.isSingleItemDiscountAvailableBody(productSets))
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }

        @JvmStatic
        private fun `isSlpOffersEnabledAdvice`(implementation: DealModuleImplementation, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            // The instance body reads DealHelper.isSlpOffersEnabled.
            val result: Any? = Conversions.booleanObject(implementation.isSlpOffersEnabledBody())
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }

        @JvmStatic
        private fun `isTotalOrderDiscountAdvice`(implementation: DealModuleImplementation, offerInfo: OfferInfo?, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            // The !! makes a null offerInfo throw NullPointerException here, although the public
            // signature accepts null.
            val result: Any? = Conversions.booleanObject(implementation.isTotalOrderDiscountBody(offerInfo!!))
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }

        @JvmStatic
        private fun `launchTypeAdvice`(implementation: DealModuleImplementation, target: String?, intent: Intent?, context: Context?, code: Int, animationType: AppCoreConstants.AnimationType?, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            // context is asserted with !! before the AnimationType launch table is consulted.
            // Names that match nothing still report null.
            implementation.launchBody(target, intent, context!!, code, animationType)
            val result: Any? = null
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }

        @JvmStatic
        private fun `launchNonLoyaltyDealsActivityAdvice`(implementation: DealModuleImplementation, intent: Intent?, context: Context?, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            // intent and context are both asserted with !!, so the body never sees null for
            // either.
            implementation.launchNonLoyaltyDealsActivityBody(intent!!, context!!)
            val result: Any? = null
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }

        @JvmStatic
        private fun `launchBoolAdvice`(implementation: DealModuleImplementation, target: String?, intent: Intent?, context: Context?, code: Int, flag: Boolean, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            // context is asserted with !! before the Boolean launch table is consulted. An
            // unmatched name starts nothing but is still reported.
            implementation.launchBody(target, intent, context!!, code, flag)
            val result: Any? = null
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }

    }
}
