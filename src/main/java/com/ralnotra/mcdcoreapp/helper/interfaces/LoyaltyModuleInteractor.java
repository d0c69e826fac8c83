/*
 * Declares the loyalty module on top of McdModuleInteractor's screen launching: checks of whether
 * loyalty, its tutorials, splash interrupters and pilot mode apply, deal and reward lookups,
 * points balances, and the starts of loyalty screens. Store checks, deal-stack mapping and grouped
 * history return RxJava Singles, so callers subscribe for one value or an error. Deal loading uses
 * a shared McDObserver of the deal list together with pending observers and an in-progress flag,
 * and several force-fetch flags each pair a setter with a getter.
 */
package com.ralnotra.mcdcoreapp.helper.interfaces;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import com.ralnotra.androidsdk.core.observer.McDObserver;
import com.ralnotra.androidsdk.offer.network.model.GroupedTransactionHistory;
import com.ralnotra.androidsdk.ordering.network.model.basket.OfferInfo;
import com.ralnotra.mcdcoreapp.common.model.Deal;
import com.ralnotra.mcdcoreapp.contracts.BasicQRCodeContract;
import com.ralnotra.mcdcoreapp.listeners.McDListener;
import com.ralnotra.offer.detail.OfferRewardBonusViewModelType;
import com.ralnotra.offer.model.McdDealStack;
import com.ralnotra.offer.util.DealItemContentType;

import java.util.Date;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

/**
 * The loyalty module: whether loyalty applies, its tutorial and its screens.
 */
public abstract class LoyaltyModuleInteractor extends McdModuleInteractor {

    /**
     * Takes an RxJava SingleObserver of the deal list, the same list type that getDealsObserver
     * observes.
     */
    public abstract void addPendingObserver(SingleObserver<? super List<Deal>> observable);

    public abstract McDObserver<List<Deal>> getDealsObserver();

    /**
     * isDealsApiInProgress and setDealsApiInProgress read and write one flag.
     */
    public abstract boolean isDealsApiInProgress();

    public abstract void setDealsApiInProgress(boolean dealsApiInProgress);

    /**
     * This, isSelectedOrNearestStoreLoyalty and isNearestStoreLoyalty each answer through a
     * Single<Boolean>, so the answer is known only on subscription.
     */
    public abstract Single<Boolean> checkSelectedOrNearestStoreLoyalty();

    /**
     * Returns a Single of the same McdDealStack type it takes, so the mapped stack arrives on
     * subscription; checkLoyalty is passed through as a flag.
     */
    public abstract Single<McdDealStack> mapDealStack(McdDealStack mcdDealStack, DealItemContentType dealItemContentType, boolean checkLoyalty);

    public abstract boolean shouldShowLoyaltyTutorial();

    public abstract boolean isLoyaltyEnabled();

    public abstract boolean isNewTutorialEnabled();

    public abstract boolean isMemberIdentificationEnabled();

    public abstract boolean isLoyaltyMessageDisplayEnabled();

    /**
     * The deal is named by its int proposition id, not by a Deal object.
     */
    public abstract void launchDealDetails(Activity activity, int propositionID, boolean isActiveReward);

    public abstract void showABonusDetailActivity(Activity activity, Bundle bundle);

    public abstract void showARewardDetailActivity(Activity activity, Bundle bundle);

    /** Whether loyalty applies and the market asks for the GDPR consent (account screens). */
    public abstract boolean isLoyaltyAndGDPREnabled();

    /** The customer's loyalty points (breadcrumbs of the account screens). */
    public abstract int getUserLoyaltyPoints();

    public abstract void launchLoyaltyTutorialScreen(Activity activity, Bundle bundle, boolean isToClearTask);

    public abstract void showLoyaltyDashBoardActivity(Activity activity);

    public abstract void launchLoyaltyHistory(Context context);

    /**
     * Returns an Intent instead of starting a screen, so the caller decides how to launch it.
     */
    public abstract Intent openLoyaltyTncPrivacyActivity(Context context, Bundle bundle);

    public abstract Single<Boolean> isSelectedOrNearestStoreLoyalty();

    public abstract Single<Boolean> isNearestStoreLoyalty();

    /**
     * setIfFlag30WasNull and isFlag30WasNull write and read one flag.
     */
    public abstract void setIfFlag30WasNull(boolean bFlag30WasNull);

    public abstract boolean isFlag30WasNull();

    public abstract boolean isCCPALMVEnabled();

    /**
     * Both checks report through an McDObserver of Boolean rather than a return value.
     */
    public abstract void checkLoyaltyBonus(McDObserver<Boolean> listener);

    public abstract void fetchLoyaltyPoints(McDObserver<Boolean> listener);

    public abstract boolean isLoyaltyRestaurantSelected();

    public abstract int getMaxCarouselItemCount();

    public abstract boolean isRewardBackgroundCircleEnabled();

    public abstract boolean isRewardsDetailsExpiryDateEnabled();

    public abstract boolean isLoyaltyPilotModeEnabled();

    public abstract boolean showSplashIntterupterInPilotOFF();

    public abstract boolean shouldDisplayCheckInLoyaltyRewardError();

    /**
     * Builds an Intent from the QR-code contract and the deal for the caller to start.
     */
    public abstract Intent getIntentForRedeemAndStartOrder(Context applicationConext, BasicQRCodeContract qrCodeContract, Deal deal, boolean showBottomCTA);

    public abstract boolean hasLoyaltyRewardInBasket();

    public abstract int getPointsFromBasket();

    public abstract long getLoyaltyEnrolmentStoreIdForBreadCrumbs();

    public abstract void invalidateBonusCache();

    public abstract boolean isForceFetchLoyaltyPoint();

    /**
     * Chooses a ViewModel by the OfferRewardBonusViewModelType given, for the fragment passed in.
     */
    public abstract ViewModel getViewModel(OfferRewardBonusViewModelType type, Fragment fragment);

    public abstract boolean isLoyaltySplashInterrupterEnabled();

    public abstract boolean isOptionalSplashInterrupter();

    public abstract boolean isValidOptionalOptInFlow();

    /**
     * Takes a plain Object, so the implementation decides how to read whatever model a caller
     * passes.
     */
    public abstract boolean isActiveReward(Object baseDataModel);

    public abstract String getName(Object loyaltyReward);

    public abstract String getRewardName(OfferInfo item);

    /**
     * isLoyaltyRewardOffer and isRegularLoyaltyRewardOffer both classify an OfferInfo.
     */
    public abstract boolean isLoyaltyRewardOffer(OfferInfo offerInfo);

    public abstract boolean isRegularLoyaltyRewardOffer(OfferInfo offerInfo);

    public abstract void showCollectPointsActivity(Context context, BasicQRCodeContract basicQRCodeContract, boolean showBottomCTA);

    public abstract void showRedeemModal(Activity activity, BasicQRCodeContract baseDataModelContract, Deal deal, boolean switchTabToDeal);

    /**
     * Both QR-code lookups deliver the BasicQRCodeContract through an McDListener instead of
     * returning it.
     */
    public abstract void fetchRedeemDealLoyaltyData(McDListener<BasicQRCodeContract> basicQRCodeContractListener, Deal deal);

    public abstract void launchQRCodeActivityForIdentification(McDListener<BasicQRCodeContract> basicQRCodeContractListener);

    /**
     * setForceFetchExpirationGroupedHistoryLoyalty and isForceFetchExpirationGroupedHistoryLoyalty
     * write and read one flag.
     */
    public abstract void setForceFetchExpirationGroupedHistoryLoyalty(boolean forceFetch);

    public abstract boolean isForceFetchExpirationGroupedHistoryLoyalty();

    /**
     * Formats an end date into text with the help of the Context; the boolean chooses whether
     * bonus wording is added.
     */
    public abstract String getBonusExpiryString(Context context, Date campaignEndDate, boolean shouldAddBonusText);

    public abstract int getUserBalancePoints();

    public abstract String getExpiryString(Context context, Date date);

    /**
     * past and future are boxed Integers, so null can be passed for either; the grouped history
     * arrives through the Single.
     */
    public abstract Single<GroupedTransactionHistory> fetchExpirationGroupedHistoryLoyalty(Integer past, Integer future, boolean refresh);

    public abstract int getPointsAfterBasketPointsDeduction();

    public abstract void setForceFetchLoyaltyPoint(boolean value);

    /**
     * The active-rewards force-fetch flags come in pairs: setForceFetchActiveRewards with
     * isForceFetchActiveRewards, setForceFetchActiveRewardsLocation with
     * isForceFetchActiveRewardsLocation, and setForceFetchActiveRewardsRestaurants beside
     * isForceFetchActiveRewardsRestaurant.
     */
    public abstract void setForceFetchActiveRewards(boolean forceFetch);

    public abstract boolean isForceFetchActiveRewards();

    public abstract boolean isForceFetchActiveRewardsLocation();

    public abstract boolean isForceFetchActiveRewardsRestaurant();

    public abstract void setForceFetchActiveRewardsLocation(boolean forceFetch);

    public abstract String getLearnMoreDeeplink();

    public abstract String getBonusExpiryDateFormat();

    public abstract String getMccafeLoyaltyLearnMoreDeeplink();

    /**
     * Looks the points up by an int offer proposition id.
     */
    public abstract int getLoyaltyRewardsPointByPropId(int offerPropositionId);

    public abstract void setForceFetchActiveRewardsRestaurants(boolean refresh);
}
