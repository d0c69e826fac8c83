/*
 * Declares, as an abstract subclass of McdModuleInteractor, the deals module's contract. It covers
 * loading deals by location or store ids, converting between offer-detail, deal and offer-info
 * models, a deal stack whose operations each emit the resulting McdDealStack, redemption codes,
 * and many feature and eligibility checks. It also has helpers that write prices and discounts
 * straight into McDTextView widgets. Network-bound results arrive as RxJava Singles or through an
 * McDObserver, while checks and conversions answer synchronously. Where a helper takes a List and
 * returns nothing, its effect reaches the caller only through that list or other state.
 */
package com.ralnotra.mcdcoreapp.helper.interfaces;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;

import com.ralnotra.androidsdk.core.McDException;
import com.ralnotra.androidsdk.core.observer.McDObserver;
import com.ralnotra.androidsdk.offer.network.model.OfferAudit;
import com.ralnotra.androidsdk.offer.network.model.OfferAuditInfo;
import com.ralnotra.androidsdk.offer.network.model.OfferDetail;
import com.ralnotra.androidsdk.offer.network.model.OfferRedemption;
import com.ralnotra.androidsdk.offer.network.model.ParentOffer;
import com.ralnotra.androidsdk.ordering.network.model.basket.CartOffer;
import com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct;
import com.ralnotra.androidsdk.ordering.network.model.basket.DisplayView;
import com.ralnotra.androidsdk.ordering.network.model.basket.OfferInfo;
import com.ralnotra.androidsdk.ordering.network.model.basket.OrderOfferProduct;
import com.ralnotra.androidsdk.ordering.network.model.basket.OrderOfferProductSet;
import com.ralnotra.androidsdk.ordering.network.model.basket.ProductSetWrapper;
import com.ralnotra.androidsdk.ordering.network.model.catalog.Product;
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant;
import com.ralnotra.mcdcoreapp.common.model.Deal;
import com.ralnotra.mcdcoreapp.common.model.DealDetails;
import com.ralnotra.mcduikit.widget.McDTextView;
import com.ralnotra.offer.model.McdDealStack;
import com.ralnotra.offer.util.DealItemContentType;

import com.ralnotra.androidsdk.ordering.network.model.basket.CartPromotion;
import com.ralnotra.mcdcoreapp.common.fragment.McDBaseFragment;
import com.ralnotra.mcdcoreapp.order.sugarlevy.SugarModelInfo;

import java.util.Date;
import java.util.List;

import io.reactivex.Single;

/**
 * The deals module and its screens.
 */
public abstract class DealModuleInteractor extends McdModuleInteractor {

    public abstract boolean isNonLoyaltyDealsFlow();

    public abstract void launchNonLoyaltyDealsActivity(Intent intent, Context context);

    public abstract int[] addOrderOfferProductToList(java.util.List<OrderOfferProductSet> productSets);

    /**
     * Every deal-stack operation here emits the McdDealStack as it stands after the call, so
     * callers can redraw from the emitted stack instead of fetching again.
     */
    public abstract Single<McdDealStack> addToDealStack(long offerId, int propositionId, String state, String uuid, boolean isOfferEnabled, boolean isCombo, DealItemContentType type, String json);

    public abstract boolean checkDisplayCustomizationFlag();

    public abstract boolean checkIfCustomizationOrChoiceAvailable(OfferInfo offer);

    public abstract boolean checkShowHideCustomizationForMeal(CartProduct mealProduct);

    public abstract Single<McdDealStack> clearDealStackAndMapping(String state, boolean isOfferEnabled, boolean isCombo, DealItemContentType type);

    public abstract void clearDealsListCache();

    public abstract void clearSelectedProducts(OfferInfo offerInfo);

    public abstract OfferInfo convertDealToOfferInfo(Deal deal);

    public abstract DealDetails convertOfferDetailToDealDetail(OfferDetail offerDetail);

    public abstract Deal convertOfferDetailsToDeal(OfferDetail offerDetail);

    public abstract Single<McdDealStack> deleteDealStackAndMapping(long offerId, String state, boolean isOfferEnabled, boolean isCombo, int propositionId);

    /**
     * The force flag is passed through to the implementation together with the payment signature.
     */
    public abstract Single<McdDealStack> deleteDealStackPayment(String state, String uuid, String signature, boolean force, DealItemContentType type);

    public abstract boolean editModeStatus(boolean isEditing, boolean isComplete);

    /**
     * The mapping step can be requested here through isMappingRequired, or applied later to an
     * already fetched stack with mappingDealStack.
     */
    public abstract Single<McdDealStack> fetchDealStack(String storeId, boolean forceFetch, boolean isMappingRequired, DealItemContentType dealItemContentType, String linkedPaymentId);

    public abstract List<Deal> filterAETOffers(List<Deal> offers);

    public abstract void filterOffersWithControlOffer(List<Deal> offerList);

    public abstract long getBarcodeScreenTimeout();

    public abstract Single<Restaurant> getCurrentRestaurant();

    public abstract int getDaysUntil(Date expiryDate);

    /**
     * Takes a position, not an id, so the deal returned depends on which list the implementation
     * holds at the time; an index from another list picks a different deal.
     */
    public abstract Single<Deal> getDealDetails(int index);

    public abstract int getDealStackCount();

    /**
     * Amounts are doubles, so sums of prices and discounts can carry binary rounding error until
     * they are formatted.
     */
    public abstract double getDealTotalDiscount(CartOffer cartOfferItem, double basketSubtotal, double objDiscountAvailable);

    /**
     * The boxed Integer array of corporate ids can be null as well as empty.
     */
    public abstract Single<List<Deal>> getDeals(Location mLocation, Integer[] corporateId, boolean pluNumber);

    public abstract Single<List<Deal>> getDealsByStoreId(Long[] storeIds, Integer[] corporateId, boolean pluNumber);

    public abstract PagerAdapter getDealsViewPagerAdapter(Activity activity, List<Deal> deals);

    public abstract Single<ParentOffer> getEmptyDeals();

    /**
     * Four overloads; the shorter ones leave the month-name and language choices to the
     * implementation, and the longest lets the caller pass the language explicitly.
     */
    public abstract String getExpiryString(Context context, Date expirationDate, boolean isCompactText);

    public abstract String getExpiryString(Context context, Date expirationDate, boolean isCompactText, boolean isMonthName);

    public abstract String getExpiryString(Context context, Date expirationDate, boolean isCompactText, boolean isMonthName, String language);

    public abstract String getExpiryString(Context context, Date expiryDate);

    public abstract String getEyeBrowTagFromFulFillmentList(List<String> tagList, Context context);

    public abstract Single<OfferRedemption> getIdentificationCode(Long offerId);

    public abstract String getLocalizedMessage(McDException e);

    public abstract void getRestaurantDetail(long storeId, McDObserver<Restaurant> listener);

    public abstract int getSegmentedOfferCount(List<Deal> offerList, List<OfferAudit> offerAudits);

    /**
     * Set through setStoreSelectedResultCode further down.
     */
    public abstract int getStoreSelectedResultCode();

    public abstract String getTimerExpiryString(Context context, long time);

    /**
     * The isSecondTry flag marks a retry of the same request, so a caller that retries passes true
     * on the second call.
     */
    public abstract Single<OfferRedemption> getVoiceIdentificationCode(Long offerId, String offerIdentifier, String notificationKey, boolean isSecondTry);

    public abstract void handleFullRecipeResponse(OfferInfo selectedOffer, CartProduct selectedProduct, int dealPosition, Deal selectedDeal);

    public abstract boolean hasDealInBasket();

    public abstract boolean hasDeliveryPLU(List<Long> productCodes);

    public abstract boolean hasSameDealInBasket(OfferInfo offerDetails);

    public abstract boolean hideAddToMobileOrderIfNeeded(String offerType);

    public abstract boolean isChevronShowHideMealProduct(OrderOfferProduct orderOfferProduct, CartProduct product);

    public abstract boolean isDealsToOrderEnabled();

    public abstract boolean isDeliveryPLU(CartProduct product);

    public abstract boolean isDeliveryPLU(long corporateNum);

    public abstract boolean isDeliveryPLUProduct(Product product);

    public abstract boolean isDiscountAvailable(String paymentType);

    public abstract boolean isDoubleItemDiscountAvailable(List<ProductSetWrapper> productSetWrapper);

    public abstract boolean isErrorHandlerForOptInSplashInterrupterEnabled();

    public abstract boolean isEvmOffersEnabled();

    public abstract boolean isExpiredOrInactiveDeal(OfferInfo offerInfo);

    public abstract boolean isFirstTimeOrdering();

    public abstract boolean isGuestBrowseDealsFlow();

    public abstract boolean isLoyaltyEnableAndOptedIn();

    public abstract boolean isMealFound(List<Product> productList);

    public abstract boolean isMobileOrderingSupported();

    /**
     * Returns an int despite the is prefix, so callers compare it against the values the
     * implementation defines instead of treating it as true or false.
     */
    public abstract int isOfferValidForCurrentDay(Deal deal);

    public abstract boolean isPickupOnlyMarket();

    public abstract boolean isProductUnavailableInCatalog(List<OrderOfferProduct> orderOfferProductList);

    public abstract boolean isRewardDeal(Deal dealItem);

    public abstract boolean isScanEnabledForDeal(String promo, List<String> posList);

    public abstract boolean isShowBottomNavOnDealDetails();

    public abstract boolean isSingleItemDiscountAvailable(List<ProductSetWrapper> productSets);

    public abstract boolean isSlpOffersEnabled();

    public abstract boolean isTotalOrderDiscount(OfferInfo offerInfo);

    public abstract boolean isUserFTUCheck(Deal dealItem);

    /**
     * Read side of setIsUserHasAnyPunchcardReward below, so its answer depends on that setter
     * having been called.
     */
    public abstract boolean isUserHasAnyPunchcardReward();

    public abstract Single<McdDealStack> mappingDealStack(McdDealStack dealStack);

    public abstract Single<McdDealStack> postDealStackPayment(String posID, String organizationId, String adSig, boolean refresh, DealItemContentType dealItemContentType);

    public abstract void removeActiveRewards(List<Deal> dealList);

    public abstract void removeExpiredOffers(List<Deal> extDealList, List<OfferAudit> auditInfos);

    public abstract void removeSlpOffers(List<Deal> extDealList, List<OfferAudit> auditInfos);

    /**
     * The boxed Long timeout and redemption id may be null as well as values.
     */
    public abstract Single<OfferRedemption> selectToRedeem(int cartOfferId, Long timeout, Long offerRedemptionId);

    public abstract Single<OfferRedemption> selectToRedeemVoiceCode(int cartOfferId, Long timeout, Long offerRedemptionId, String transactionId, String barcodeId, boolean allowExpired);

    public abstract void sendDealsAuditInfo(OfferAuditInfo offerAuditInfo);

    /**
     * Writes straight into the given view instead of returning text, so it must run where touching
     * that view is allowed, normally the main thread.
     */
    public abstract void setDealProductPrice(McDTextView priceTv, List<DisplayView> displayViews, boolean isValueMeal, boolean strikePrice, int priceSetColor, double price, double fullPrice);

    public abstract void setDealTotalDiscountView(McDTextView discountedAmountTV, double totalDiscountAmount);

    /**
     * The single-item-discount flag arrives as a String here, not as a boolean.
     */
    public abstract void setIndividualColor(View viewSlectionIndicator, McDTextView tickMark, String isSingleItemDiscountAvailable);

    public abstract void setIsUserHasAnyPunchcardReward(boolean isUserHasAnyPunchcardReward);

    public abstract void setOfferImpression(Deal offer, int type, Context context);

    public abstract void setOfferProductPrice(CartProduct orderOffers, McDTextView title, List<DisplayView> displayViews, boolean displaySubordinatePrice, OrderOfferProduct orderOfferProduct, boolean isOfferProductExists);

    public abstract void setOfferRedemptionTypesData(Deal cartOffer, OfferInfo offerInfo, View barcodeBtn, McDTextView specialInstructionTitle);

    /**
     * The shorter overload omits the include text and the product flag that this one takes.
     */
    public abstract void setPrice(McDTextView priceTv, double price, double fullPrice, String include, boolean product, boolean isValueMeal);

    public abstract void setPrice(McDTextView priceTv, double price, double fullPrice, boolean isValueMeal);

    /**
     * This overload takes its display prices as ints, while setRewardProductPrice below takes
     * doubles, so callers must not swap them.
     */
    public abstract void setPromotionProductPrice(CartProduct orderOffers, McDTextView title, List<DisplayView> displayViews, int displaySubordinatePrice, int displayBasePrice);

    public abstract void setRewardProductPrice(McDTextView title, List<DisplayView> displayViews, double displaySubordinatePrice, double displayBasePrice);

    public abstract void setStoreSelectedResultCode(int requestCode);

    public abstract boolean shouldHideAddToMobileOrderForDeals(Deal deal);

    public abstract boolean shouldShowAddToDeliveryOrderForDeals(List<String> offers);

    public abstract boolean shouldStartOrderOfferAsync(List<OrderOfferProduct> orderOfferProductList);

    public abstract boolean showDealsExpiryDate();

    public abstract boolean showOrHideCustomize(Product product);

    /**
     * sortDealsByDisplayOrder returns a List, while sortOffersByDisplayOrder below returns nothing
     * and so can only reorder the list it is given.
     */
    public abstract List<Deal> sortDealsByDisplayOrder(List<Deal> dealList);

    public abstract void sortOffersByDisplayOrder(List<Deal> offers);

    public abstract void startDealControlTimer(List<CartOffer> offersData);

    public abstract String stripOMPControlString(String orgOfferCodes);

    /**
     * Both fragment getters return an McDBaseFragment, which the caller places on screen itself.
     */
    public abstract McDBaseFragment getLocationEnableFragment();

    public abstract McDBaseFragment getDealDetailFragmentForConfig();

    /**
     * Promotion overload that also takes an action int and sugar-levy info, unlike the
     * basket-product form above.
     */
    public abstract void setPromotionProductPrice(CartPromotion cartProduct, McDTextView itemPrice, int promotionAction, SugarModelInfo sugarModelInfo);
}
