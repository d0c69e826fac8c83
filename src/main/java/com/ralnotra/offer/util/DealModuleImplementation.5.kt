package com.ralnotra.offer.util

import android.content.Context
import android.content.Intent
import com.ralnotra.androidsdk.ordering.network.model.basket.OfferInfo
import com.ralnotra.androidsdk.ordering.network.model.basket.OrderOfferProduct
import com.ralnotra.androidsdk.ordering.network.model.basket.Product
import com.ralnotra.androidsdk.ordering.network.model.basket.ProductSetWrapper
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.model.Deal
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.helper.interfaces.DealModuleInteractor
import com.ralnotra.offer.activity.DealTermsActivity
import com.ralnotra.offer.activity.DealsActivity
import com.ralnotra.offer.activity.IDAtCODQRCodeActivity
import com.ralnotra.offer.activity.LockScreenActivity
import com.ralnotra.offer.activity.OfferRewardBonusDetailActivity
import com.ralnotra.offer.datasource.DealsDataSourceImpl
import com.ralnotra.offer.deallisting.RecurringOffersPresenterImpl
import com.ralnotra.offer.model.McdDealStack
import com.ralnotra.offer.monopolygaming.MonopolyLandingActivity
import com.ralnotra.offer.voucher.VoucherActivity
import io.reactivex.Single
import io.reactivex.SingleSource

class DealModuleImplementation : DealModuleInteractor() {

    private fun isPunchCardType(type: Int): Boolean = isPunchCardTypeBody(type)

    private fun isGuestBrowseDealsFlowBody(): Boolean = DealHelper.isGuestBrowseDealsFlow()

    /**
     * True only when loyalty is enabled and the user has not opted out, and pilot mode is either
     * off or the user is a participant.
     */
    private fun isLoyaltyEnableAndOptedInBody(): Boolean {
        val loyaltyEnabledAndOptedIn = DataSourceHelper.getDealLoyaltyModuleInteractor().isLoyaltyEnabled() && !DataSourceHelper.getAccountProfileInteractor().isLoyaltyNotOpted()
        // In pilot mode only pilot participants count as opted in
        return if (!DataSourceHelper.getDealLoyaltyModuleInteractor().isLoyaltyPilotModeEnabled() || DataSourceHelper.getAccountProfileInteractor().isPilotParticipant()) loyaltyEnabledAndOptedIn else false
    }

    private fun isMealFoundBody(products: List<Product>?): Boolean = DealHelper.isMealFound(products)

    /**
     * All three must hold; evaluation stops at the first false.
     */
    private fun isMobileOrderingSupportedBody(): Boolean = AppCoreUtils.isMobileOrderingSupported() && isPickupOnlyMarket() && isDealsToOrderEnabled()

    private fun isNonLoyaltyDealsFlowBody(): Boolean {
        // With GDPR on and no loyalty subscriptions present, the flow is off before the other
        // non-loyalty and pilot checks run.
        if (!DataSourceHelper.getAccountProfileInteractor().isLoyaltySubscriptionsPresent() && DataSourceHelper.getAccountProfileInteractor().isGDPREnabled()) {
            return false
        }
        return checkNonLoyaltyDealsConditions() && validateLoyaltySubsriptionsForPilotMode()
    }

    /**
     * Returns an Int validity code, not a Boolean, from a presenter created for each call.
     */
    private fun isOfferValidForCurrentDayBody(offer: Deal?): Int = RecurringOffersPresenterImpl().getOfferValidityForCurrentDay(offer)

    private fun isPickupOnlyMarketBody(): Boolean = DealHelper.isPickupOnlyMarket()

    private fun isProductUnavailableInCatalogBody(errorProduct: List<OrderOfferProduct>?): Boolean = DealHelper.isProductUnavailableInCatalog(errorProduct)

    private fun isScanEnabledForDealBody(disclaimer: String?, disclaimerDetails: List<Product>?): Boolean {
        // Scan is available exactly when the disclaimer check says not to hide it.
        return !DealHelper.shouldHideScanAtRestaurant(disclaimer, disclaimerDetails)
    }

    private fun isShowBottomNavOnDealDetailsBody(): Boolean {
        val isDealDetailsNavbarOn = DealHelperExtended.showDealDetailNavbar()
        // Only "ON" or "YES" in any letter case shows the bar; null or any other value hides it.
        return "ON".equals(isDealDetailsNavbarOn, ignoreCase = true) || "YES".equals(isDealDetailsNavbarOn, ignoreCase = true)
    }

    private fun isSingleItemDiscountAvailableBody(offerProductSet: List<ProductSetWrapper>?): Boolean = DealHelperExtended.isSingleItemDiscountAvailable(offerProductSet)

    private fun isSlpOffersEnabledBody(): Boolean = DealHelper.isSlpOffersEnabled()

    private fun isTotalOrderDiscountBody(offerInfo: OfferInfo): Boolean = DealHelperExtended.isTotalOrderDiscount(offerInfo)

    /**
     * Same mapping as the payment paths, but with no content type.
     */
    private fun lambdaDeleteDealStackAndMapping2(isLoyaltyEnable: Boolean, mcdDealStack: McdDealStack): SingleSource<*> = DataSourceHelper.getDealLoyaltyModuleInteractor().mapDealStack(mcdDealStack, null, isLoyaltyEnable)

    private fun lambdaDeleteDealStackPayment1(str: DealItemContentType?, isLoyaltyEnable: Boolean, mcdDealStack: McdDealStack): SingleSource<*> = DataSourceHelper.getDealLoyaltyModuleInteractor().mapDealStack(mcdDealStack, str, isLoyaltyEnable)

    private fun lambdaPostDealStackPayment0(str: DealItemContentType?, isLoyaltyEnable: Boolean, mcdDealStack: McdDealStack): SingleSource<*> = DataSourceHelper.getDealLoyaltyModuleInteractor().mapDealStack(mcdDealStack, str, isLoyaltyEnable)

    private fun launchNonLoyaltyDealsActivityBody(intent: Intent, context: Context) {
        // The flag is worked out at launch time, so the started screen sees the current account
        // state.
        intent.putExtra("NON_LOYALTY_DEALS_UI_ENABLED", isNonLoyaltyDealsFlow())
        // Launched with screen -1 and no animation.
        DataSourceHelper.getDealLoyaltyModuleInteractor().launch("ONLY_DEALS", intent, context, -1, AppCoreConstants.AnimationType.NONE)
    }

    private fun launchBody(activityName: String, intent: Intent, mContext: Context, screen: Int, isNeedToReopenActivity: Boolean) {
        // Names not listed here start nothing. This overload has "MONOPOLY" and "VOUCHER_ACTIVITY"
        // but no "SCANVOUCHERS" or "LOCK_SCREEN_ACTIVITY", so callers must use the overload whose
        // table holds their name.
        when (activityName) {
            "ID_AT_COD_QR_CODE_ACTIVITY" -> launchActivity(mContext, intent, isNeedToReopenActivity, screen, IDAtCODQRCodeActivity::class.java)
            "MONOPOLY" -> launchActivity(mContext, intent, isNeedToReopenActivity, screen, MonopolyLandingActivity::class.java)
            "DEAL_TERMS" -> launchActivity(mContext, intent, isNeedToReopenActivity, screen, DealTermsActivity::class.java)
            "OFFER_REWARD_BONUS" -> launchActivity(mContext, intent, isNeedToReopenActivity, screen, OfferRewardBonusDetailActivity::class.java)
            "VOUCHER_ACTIVITY" -> launchActivity(mContext, intent, isNeedToReopenActivity, screen, VoucherActivity::class.java)
            "DEALS" -> launchActivity(mContext, intent, isNeedToReopenActivity, screen, DealsActivity::class.java)
        }
    }

    private fun launchBody(activityName: String, intent: Intent, mContext: Context, screen: Int, animationType: AppCoreConstants.AnimationType?) {
        // Animation-type overload with its own name table: "SCANVOUCHERS" also opens
        // VoucherActivity, and "LOCK_SCREEN_ACTIVITY" resolves only here. Unmatched names start
        // nothing.
        when (activityName) {
            "SCANVOUCHERS" -> launchActivity(mContext, intent, screen, VoucherActivity::class.java, animationType)
            "ID_AT_COD_QR_CODE_ACTIVITY" -> launchActivity(mContext, intent, screen, IDAtCODQRCodeActivity::class.java, animationType)
            "DEAL_TERMS" -> launchActivity(mContext, intent, screen, DealTermsActivity::class.java, animationType)
            "OFFER_REWARD_BONUS" -> launchActivity(mContext, intent, screen, OfferRewardBonusDetailActivity::class.java, animationType)
            "LOCK_SCREEN_ACTIVITY" -> launchActivity(mContext, intent, screen, LockScreenActivity::class.java, animationType)
            "DEALS" -> launchActivity(mContext, intent, screen, DealsActivity::class.java, animationType)
        }
    }

    private fun postDealStackPaymentBody(
            offerID: String?,
            storeId: String?,
            dealStackPayload: String?,
            isLoyaltyEnable: Boolean,
            type: DealItemContentType?
    ): Single<*> {
        // The flatMap runs only if the post succeeds, so the stack is mapped with the given type
        // and loyalty flag. A failed post reaches the subscriber without mapping.
        return DealsDataSourceImpl().postDealStackPayment(offerID, storeId, dealStackPayload)
                .flatMap { lambdaPostDealStackPayment0(type, isLoyaltyEnable, it) }
    }

}
