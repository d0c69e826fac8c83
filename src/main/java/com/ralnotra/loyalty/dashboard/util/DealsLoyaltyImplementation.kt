/*
 * Serves as the app's entry point into the loyalty dashboard module. It answers feature questions
 * from a tutorial validator and from app configuration keys, and keeps deal-fetch state on the
 * shared strategy manager. It builds intents for the loyalty, QR code and reward or bonus detail
 * screens. It also starts RxJava fetches of points and bonuses. A points fetch runs on the io
 * scheduler and is delivered on the main thread to LoyaltyPointsObserver. That observer hands the
 * result to the private response or error handler, which clears the force-fetch flag and updates
 * or removes the stored current point before telling the caller's listener. Most persistent state
 * sits in LoyaltyDashboardHelper and other singletons rather than in this class.
 */
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package com.ralnotra.loyalty.dashboard.util

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.offer.OfferManager
import com.ralnotra.androidsdk.offer.network.model.GroupedTransactionHistory
import com.ralnotra.androidsdk.ordering.network.model.basket.OfferInfo
import com.ralnotra.loyalty.dashboard.activity.DealsLoyaltyDashboardActivity
import com.ralnotra.loyalty.dashboard.activity.DealsLoyaltyViewAllActivity
import com.ralnotra.loyalty.dashboard.activity.LogMissedVisitActivity
import com.ralnotra.loyalty.dashboard.activity.LoyaltyHistoryActivity
import com.ralnotra.loyalty.dashboard.activity.LoyaltyProgramBenefitsActivity
import com.ralnotra.loyalty.dashboard.activity.LoyaltyTncPrivacyActivity
import com.ralnotra.loyalty.dashboard.activity.LoyaltyTutorialActivity
import com.ralnotra.loyalty.dashboard.activity.McCafeLoyaltyEducationActivityAU
import com.ralnotra.loyalty.dashboard.activity.QRCodeActivity
import com.ralnotra.loyalty.dashboard.contract.LoyaltyTutorialValidator
import com.ralnotra.loyalty.dashboard.datasource.DaggerLoyaltyIdentificationDataSourceComponent
import com.ralnotra.loyalty.dashboard.datasource.DealLoyaltyDataSource
import com.ralnotra.loyalty.dashboard.datasource.DealLoyaltyDataSourceImpl
import com.ralnotra.loyalty.dashboard.datasource.LoyaltyIdentificationDataSourceModule
import com.ralnotra.loyalty.dashboard.mapper.DealsMapper
import com.ralnotra.loyalty.dashboard.model.LoyaltyPoints
import com.ralnotra.loyalty.dashboard.model.LoyaltyReward
import com.ralnotra.loyalty.dashboard.presenter.LoyaltyValidatorImpl
import com.ralnotra.loyalty.dashboard.stratagies.LoyaltyDealsStrategyManager
import com.ralnotra.loyalty.dashboard.viewmodel.LoyaltyBonusDetailViewModel
import com.ralnotra.loyalty.dashboard.viewmodel.LoyaltyRewardDetailViewModel
import com.ralnotra.loyalty.dashboard.viewmodel.ViewModelFactory
import com.ralnotra.mcdcoreapp.appupgrade.util.AppUpgradeUtil
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.model.Deal
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.McDMiddlewareError
import com.ralnotra.mcdcoreapp.contracts.BasicQRCodeContract
import com.ralnotra.mcdcoreapp.helper.interfaces.LoyaltyModuleInteractor
import com.ralnotra.mcdcoreapp.listeners.McDListener
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.ralnotra.offer.detail.OfferRewardBonusViewModelType
import com.ralnotra.offer.model.McdDealStack
import com.ralnotra.offer.util.DealItemContentType
import com.ralnotra.offer.viewmodel.IDAtCODQRCodeViewModel
import com.ralnotra.orderv2.fulfillmentSelector.FulFillmentSelectorActivityV2
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Date

/**
 * The only field is the tutorial validator, so other state these methods touch lives in helpers or
 * singletons, and every instance reads and writes it there.
 */
open class DealsLoyaltyImplementation : LoyaltyModuleInteractor() {

    /**
     * Created once per instance; the tutorial, loyalty-enabled, new-tutorial,
     * member-identification and message-display checks all read their answers from it.
     */
    private val loyaltyTutorialValidator: LoyaltyTutorialValidator = LoyaltyValidatorImpl()

    /**
     * The observer is registered on the strategy manager obtained via getInstance(), not on this
     * object, so it is kept apart from this instance's lifetime.
     */
    override fun addPendingObserver(observable: SingleObserver<in MutableList<Deal>>) {
        LoyaltyDealsStrategyManager.getInstance().addPendingObserver(observable)
    }

    override fun getDealsObserver(): McDObserver<MutableList<Deal>> {
        return LoyaltyDealsStrategyManager.getInstance().dealsObserver
    }

    /**
     * Reads the flag from the strategy manager, so callers using either that manager or this class
     * see the same value.
     */
    override fun isDealsApiInProgress(): Boolean {
        return LoyaltyDealsStrategyManager.getInstance().isDealsApiInProgress
    }

    /**
     * Nothing here resets the flag; whoever sets it to true must also set it back to false.
     */
    override fun setDealsApiInProgress(dealsApiInProgress: Boolean) {
        LoyaltyDealsStrategyManager.getInstance().isDealsApiInProgress = dealsApiInProgress
    }

    override fun checkSelectedOrNearestStoreLoyalty(): Single<Boolean?>? {
        return LoyaltyPilotModeUtils.checkSelectedOrNearestStoreLoyalty()
    }

    override fun mapDealStack(
        mcdDealStack: McdDealStack?,
        dealItemContentType: DealItemContentType?,
        checkLoyalty: Boolean
    ): Single<McdDealStack?>? {
        // A new data source is made for each mapping, so nothing carries over from one call to the
        // next.
        val dataSource: DealLoyaltyDataSource = DealLoyaltyDataSourceImpl()
        return dataSource.mapDealStack(mcdDealStack, dealItemContentType, checkLoyalty)
    }

    override fun shouldShowLoyaltyTutorial(): Boolean {
        return this.loyaltyTutorialValidator.shouldShowLoyaltyTutorial()
    }

    override fun isLoyaltyEnabled(): Boolean {
        return loyaltyTutorialValidator.isLoyaltyEnabled
    }

    override fun isNewTutorialEnabled(): Boolean {
        return loyaltyTutorialValidator.isNewTutorialEnabled
    }

    override fun isMemberIdentificationEnabled(): Boolean {
        return loyaltyTutorialValidator.isMemberIdentificationEnabled
    }

    override fun isLoyaltyMessageDisplayEnabled(): Boolean {
        return loyaltyTutorialValidator.isLoyaltyMessageDisplayEnabled
    }

    /**
     * Only the active flag and the proposition id are set on the reward; its other fields keep
     * their defaults. The reward goes into the bundle under "key_loyalty_offer_detail", and the
     * deal module is asked to open OFFER_REWARD_BONUS as a reward, with request code 7005 and a
     * slide-up entry animation.
     */
    override fun launchDealDetails(activity: Activity, propositionID: Int, isActiveReward: Boolean) {
        val loyaltyReward = LoyaltyReward()
        loyaltyReward.isActiveRewards = isActiveReward
        loyaltyReward.offerPropositionId = propositionID

        val bundle = Bundle()
        bundle.putParcelable("key_loyalty_offer_detail", loyaltyReward)
        bundle.putBoolean("isRewardDetail", true)

        val intent = Intent()
        intent.putExtras(bundle)
        intent.putExtra("is_from_id_cod", true)
        intent.putExtra("DEAL_DETAIL_TYPE", OfferRewardBonusViewModelType.TYPE_REWARD)

        DataSourceHelper.getDealModuleInteractor().launch(
            "OFFER_REWARD_BONUS", intent, activity,
            7005,
            AppCoreConstants.AnimationType.ENTER_SLIDE_UP_BOTTOM_EXIT_FADE_OUT
        )
    }

    /**
     * The bundle must not be null, because the !! throws otherwise. This differs from
     * showARewardDetailActivity only in the detail type: both use request code -1 and no
     * animation.
     */
    override fun showABonusDetailActivity(activity: Activity?, bundle: Bundle?) {
        val intent = Intent()
        intent.putExtras(bundle!!)
        intent.putExtra("DEAL_DETAIL_TYPE", OfferRewardBonusViewModelType.TYPE_BONUS)
        DataSourceHelper.getDealModuleInteractor().launch(
            "OFFER_REWARD_BONUS",
            intent,
            activity,
            -1,
            AppCoreConstants.AnimationType.NONE
        )
    }

    /**
     * The bundle must not be null, and its extras are copied into the new intent before the detail
     * type is set to reward.
     */
    override fun showARewardDetailActivity(activity: Activity?, bundle: Bundle?) {
        val intent = Intent()
        intent.putExtras(bundle!!)
        intent.putExtra("DEAL_DETAIL_TYPE", OfferRewardBonusViewModelType.TYPE_REWARD)
        DataSourceHelper.getDealModuleInteractor().launch(
            "OFFER_REWARD_BONUS",
            intent,
            activity,
            -1,
            AppCoreConstants.AnimationType.NONE
        )
    }

    /**
     * The bundle is optional, but the activity must not be null. When isToClearTask is set, the
     * tutorial starts a fresh task that replaces the existing one, and the caller is finished once
     * startActivity returns.
     */
    override fun launchLoyaltyTutorialScreen(
        activity: Activity?,
        bundle: Bundle?,
        isToClearTask: Boolean
    ) {
        val intent = Intent(activity, LoyaltyTutorialActivity::class.java)
        if (null != bundle) {
            intent.putExtras(bundle)
        }
        if (isToClearTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        activity!!.startActivity(intent)

        // if task is cleared then finish current activity
        if (isToClearTask) {
            activity.finish()
        }
    }

    /**
     * Loyalty must be enabled first; the GDPR flag on the account profile is read only when it is.
     */
    override fun isLoyaltyAndGDPREnabled(): Boolean {
        return isLoyaltyEnabled() && DataSourceHelper.getAccountProfileInteractor().isGDPREnabled
    }

    /**
     * If the dashboard is already in the back stack, CLEAR_TOP drops every activity above it and
     * SINGLE_TOP reuses that instance instead of stacking a second dashboard.
     */
    override fun showLoyaltyDashBoardActivity(activity: Activity) {
        val intent = Intent(activity, DealsLoyaltyDashboardActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or
                Intent.FLAG_ACTIVITY_CLEAR_TOP
        activity.startActivity(intent)
    }

    override fun launchLoyaltyHistory(context: Context) {
        val intent = Intent(context, LoyaltyHistoryActivity::class.java)
        // The extra tells the history screen that it was opened from the new dashboard.
        intent.putExtra("isFromNewDashboard", true)
        context.startActivity(intent)
    }

    /**
     * Returns the intent without starting it, so the caller chooses how to launch it. The bundle
     * must be non-null because of the !!.
     */
    override fun openLoyaltyTncPrivacyActivity(context: Context, bundle: Bundle?): Intent {
        val loyaltyTncPrivacyActivity = Intent(context, LoyaltyTncPrivacyActivity::class.java)
        loyaltyTncPrivacyActivity.putExtras(bundle!!)
        return loyaltyTncPrivacyActivity
    }

    /**
     * Maps a module name to an activity and opens it. "REWARDS_AND_DEALS" and "ONLY_DEALS" both
     * open the dashboard. "LOG_MISSED_VISIT" always passes false for animation, whatever
     * shouldAnimate says. Any other name does nothing.
     */
    override fun launch(
        moduleName: String,
        intent: Intent,
        context: Context,
        reqCode: Int,
        shouldAnimate: Boolean
    ) {
        when (moduleName) {
            "REWARDS_AND_DEALS", "ONLY_DEALS" -> launchActivity(
                context, intent,
                shouldAnimate, reqCode, DealsLoyaltyDashboardActivity::class.java
            )
            "PROGRAM_BENEFIT_ACTIVITY" -> launchActivity(
                context, intent,
                shouldAnimate, reqCode, LoyaltyProgramBenefitsActivity::class.java
            )
            "LOG_MISSED_VISIT" -> launchActivity(
                context,
                intent,
                false,
                reqCode,
                LogMissedVisitActivity::class.java
            )
            "MCCAFE_LOYALTY_EDUCATION_ACTIVITY" -> launchActivity(
                context,
                intent,
                shouldAnimate,
                reqCode,
                McCafeLoyaltyEducationActivityAU::class.java
            )
            "REWARDS_DEALS_VIEW_ALL_ACTIVITY" -> launchActivity(
                context,
                intent,
                shouldAnimate,
                reqCode,
                DealsLoyaltyViewAllActivity::class.java
            )
        }
    }

    override fun isSelectedOrNearestStoreLoyalty(): Single<Boolean?>? {
        return LoyaltyPilotModeUtils.isSelectedOrNearestStoreLoyalty()
    }

    override fun isNearestStoreLoyalty(): Single<Boolean?>? {
        return LoyaltyPilotModeUtils.isNearestStoreLoyalty()
    }

    /**
     * The value is stored through the helper under its CCPA-specific name, and isFlag30WasNull
     * reads the same entry back.
     */
    override fun setIfFlag30WasNull(bFlag30WasNull: Boolean) {
        LoyaltyDashboardHelper.setIfFlag30WasNullBeforeOptInCCPA(bFlag30WasNull)
    }

    override fun isFlag30WasNull(): Boolean {
        return LoyaltyDashboardHelper.isFlag30WasNullBeforeOptInCCPA()
    }

    override fun getUserLoyaltyPoints(): Int {
        return LoyaltyDashboardHelper.getUserCurrentPoint()
    }

    /**
     * All four must hold: CCPA enabled on the account profile, loyalty enabled, the
     * "user_interface.isCCPAEnabled" config key, and the log-missed-visit feature key. If any one
     * is false, the result is false.
     */
    override fun isCCPALMVEnabled(): Boolean {
        return (DataSourceHelper.getAccountProfileInteractor().isCcpaForMantaRayEnable
                && DataSourceHelper.getDealLoyaltyModuleInteractor().isLoyaltyEnabled
                && AppConfigurationManager.getInstance()
            .getBooleanForKey("user_interface.isCCPAEnabled")
                && LoyaltyDashboardHelper.isLogMissedVisitFeatureKeyEnabled())
    }

    /**
     * The request is made even when the listener is null; in that case the outcome is simply
     * dropped by LoyaltyBonusObserver.
     */
    override fun checkLoyaltyBonus(listener: McDObserver<Boolean>?) {
        // Work is subscribed on Schedulers.io() and results are delivered on the main thread, so
        // listeners may touch views. Only success or failure reaches the listener, never the bonus
        // data itself.
        DealLoyaltyDataSourceImpl().loyaltyBonuses
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(LoyaltyBonusObserver(this, listener))
    }

    /**
     * Two gates run in turn. Neither gate calls the listener when it stops the fetch, so a caller
     * waiting on the listener gets no callback in those cases.
     */
    override fun fetchLoyaltyPoints(listener: McDObserver<Boolean>?) {
        // If the GDPR opt-in feature is on and the user has toggled loyalty off, the method
        // returns before checking anything else.
        if (DataSourceHelper.getAccountProfileInteractor().isEnableLoyaltyGdprOptInFeature &&
            DataSourceHelper.getAccountProfileInteractor().isToggleOptedOut
        ) {
            return
        }
        // The fetch also needs loyalty enabled, a logged-in user, and a user who has not declined
        // loyalty; if any of these fails, nothing happens.
        if (DataSourceHelper.getDealLoyaltyModuleInteractor().isLoyaltyEnabled &&
            DataSourceHelper.getAccountProfileInteractor().isLoggedIn &&
            !DataSourceHelper.getAccountProfileInteractor().isLoyaltyNotOpted
        ) {
            DealLoyaltyDataSourceImpl().loyaltyPoints
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(LoyaltyPointsObserver(this, listener))
        }
    }

    /**
     * Each link in the chain is checked for null, so a missing restaurant or missing order
     * information gives false instead of throwing.
     */
    override fun isLoyaltyRestaurantSelected(): Boolean {
        val restaurant =
            DataSourceHelper.getOrderModuleInteractor().currentRestaurant
        return restaurant != null && restaurant.orderInformation != null && restaurant.orderInformation.isLoyaltyEnabled
    }

    /**
     * Fixed at 5, whatever the configuration says.
     */
    override fun getMaxCarouselItemCount(): Int {
        return 5
    }

    override fun isRewardBackgroundCircleEnabled(): Boolean {
        return AppConfigurationManager.getInstance()
            .getBooleanForKey("loyalty.reward.isRewardBackgroundCircleEnabled")
    }

    /**
     * Always true; no configuration key is read.
     */
    override fun isRewardsDetailsExpiryDateEnabled(): Boolean {
        return true
    }

    override fun isLoyaltyPilotModeEnabled(): Boolean {
        return AppConfigurationManager.getInstance().getBooleanForKey("loyalty.isPilotMode")
    }

    /**
     * True only when the interrupter key is on and pilot mode is off. For example, interrupter
     * true with pilot true gives false, and interrupter true with pilot false gives true.
     */
    override fun showSplashIntterupterInPilotOFF(): Boolean {
        return AppConfigurationManager.getInstance()
            .getBooleanForKey("loyalty.showSplashInterrupterInPilotModeOff")
                && !AppConfigurationManager.getInstance().getBooleanForKey("loyalty.isPilotMode")
    }

    override fun shouldDisplayCheckInLoyaltyRewardError(): Boolean {
        return AppConfigurationManager.getInstance()
            .getBooleanForKey("loyalty.shouldDisplayCheckInLoyaltyRewardError")
    }

    /**
     * Builds the QR code intent for redeem-and-start-order without starting it. showBottomCTA also
     * drives showCollectMessageText, so the two extras always match.
     */
    override fun getIntentForRedeemAndStartOrder(
        applicationConext: Context?,
        qrCodeContract: BasicQRCodeContract?,
        deal: Deal?,
        showBottomCTA: Boolean
    ): Intent? {
        val qrCodeActivity = Intent(applicationConext, QRCodeActivity::class.java)
        qrCodeActivity.putExtra("loyalty_offer_data_key", qrCodeContract)
        qrCodeActivity.putExtra("offer_key", deal)
        qrCodeActivity.putExtra(
            "QRCODE_TYPE",
            IDAtCODQRCodeViewModel.QRCodeType.TYPE_REDEEM_AND_START_ORDER
        )
        qrCodeActivity.putExtra("showBottomCTA", showBottomCTA)
        qrCodeActivity.putExtra("showCollectMessageText", showBottomCTA)
        return qrCodeActivity
    }

    override fun hasLoyaltyRewardInBasket(): Boolean {
        return LoyaltyDashboardHelper.hasLoyaltyRewardInBasket()
    }

    override fun getPointsFromBasket(): Int {
        return LoyaltyDashboardHelper.getPointsFromBasket()
    }

    override fun getLoyaltyEnrolmentStoreIdForBreadCrumbs(): Long {
        return LoyaltyPilotModeUtils.getLoyaltyEnrolmentStoreIdForBreadCrumbs()
    }

    /**
     * Runs once. After the bonus UI cache and the offer cache are cleared, the migration is marked
     * complete and later calls do nothing. Because the flag is set last, a failure while clearing
     * leaves it false, and the clearing is tried again on the next call.
     */
    override fun invalidateBonusCache() {
        if (!AppUpgradeUtil.isOptinLoyaltyBonusMigrationComplete()) {
            LoyaltyDashboardHelper.clearBonusUICache()
            OfferManager.getInstance().resetOfferCache()
            AppUpgradeUtil.setOptinLoyaltyBonusMigrationComplete(true)
        }
    }

    override fun isForceFetchLoyaltyPoint(): Boolean {
        return LoyaltyDashboardHelper.isForceFetchLoyaltyPoint()
    }

    /**
     * Enum constants are compared by identity. TYPE_REWARD and TYPE_BONUS get their detail
     * ViewModels scoped to the fragment, so repeated calls within that fragment's lifetime return
     * the same instance. Every other value, including null, is passed to the data source.
     */
    override fun getViewModel(
        type: OfferRewardBonusViewModelType?,
        fragment: Fragment
    ): ViewModel? {
        if (type === OfferRewardBonusViewModelType.TYPE_REWARD) {
            // The factory is built from the application context cast to Application, so that
            // context must be an Application.
            return ViewModelProvider(
                fragment,
                ViewModelFactory.getInstance(ApplicationContext.getAppContext() as Application)
            )
                .get(
                    LoyaltyRewardDetailViewModel::class.java
                )
        }
        return if (type === OfferRewardBonusViewModelType.TYPE_BONUS) {
            ViewModelProvider(
                fragment,
                ViewModelFactory.getInstance(ApplicationContext.getAppContext() as Application)
            )
                .get(
                    LoyaltyBonusDetailViewModel::class.java
                )
        } else DealLoyaltyDataSourceImpl().getViewModel(type, fragment)
    }

    override fun isLoyaltySplashInterrupterEnabled(): Boolean {
        return true
    }

    /**
     * Compares the "loyalty.loyaltySplashInterrupterType" value with "optionalOptin", ignoring
     * case. "OPTIONALOPTIN" matches; a missing (null) value gives false.
     */
    override fun isOptionalSplashInterrupter(): Boolean {
        return "optionalOptin".equals(
            AppConfigurationManager.getInstance().getStringForKey(
                "loyalty.loyaltySplashInterrupterType"
            ), ignoreCase = true
        )
    }

    /**
     * All three must be true: pilot mode is on, the interrupter is the optional kind, and the user
     * has not yet opted into loyalty.
     */
    override fun isValidOptionalOptInFlow(): Boolean {
        return (LoyaltyPilotModeUtils.isLoyaltyPilotModeOn()
                && isOptionalSplashInterrupter()
                && DataSourceHelper.getAccountProfileInteractor().isLoyaltyNotOpted)
    }

    /**
     * The argument must be a LoyaltyReward, because the cast throws ClassCastException for any
     * other type; getName has the same requirement.
     */
    override fun isActiveReward(baseDataModel: Any): Boolean {
        return (baseDataModel as LoyaltyReward).isActiveRewards
    }

    override fun getName(loyaltyReward: Any): String? {
        return (loyaltyReward as LoyaltyReward).name
    }

    override fun getRewardName(item: OfferInfo?): String? {
        return LoyaltyDashboardHelper.getRewardName(item)
    }

    override fun isLoyaltyRewardOffer(offerInfo: OfferInfo?): Boolean {
        return LoyaltyDashboardHelper.isLoyaltyRewardOffer(offerInfo)
    }

    /**
     * A negative offer id marks a regular loyalty reward: -3 gives true, while 0 and 12 give
     * false.
     */
    override fun isRegularLoyaltyRewardOffer(offerInfo: OfferInfo): Boolean {
        return offerInfo.offerId < 0L
    }

    /**
     * Starts the QR screen in collect-points mode right away, so the context must be non-null. The
     * bottom CTA and the collect message are shown or hidden together.
     */
    override fun showCollectPointsActivity(
        context: Context?,
        basicQRCodeContract: BasicQRCodeContract?,
        showBottomCTA: Boolean
    ) {
        val qrCodeActivity = Intent(context, QRCodeActivity::class.java)
        qrCodeActivity.putExtra("loyalty_offer_data_key", basicQRCodeContract)
        qrCodeActivity.putExtra(
            "QRCODE_TYPE",
            IDAtCODQRCodeViewModel.QRCodeType.TYPE_COLLECT_POINT
        )
        qrCodeActivity.putExtra("showBottomCTA", showBottomCTA)
        qrCodeActivity.putExtra("showCollectMessageText", showBottomCTA)
        context!!.startActivity(qrCodeActivity)
    }

    /**
     * Unlike the redeem-and-start-order intent, the collect message is always shown here. The
     * bottom CTA is shown only when the caller is not switching to the deal tab: switchTabToDeal
     * true hides it.
     */
    override fun showRedeemModal(
        activity: Activity?,
        baseDataModelContract: BasicQRCodeContract?,
        deal: Deal?,
        switchTabToDeal: Boolean
    ) {
        val qrCodeActivity = Intent(activity, QRCodeActivity::class.java)
        qrCodeActivity.putExtra("loyalty_offer_data_key", baseDataModelContract)
        qrCodeActivity.putExtra("offer_key", deal)
        qrCodeActivity.putExtra(
            "QRCODE_TYPE",
            IDAtCODQRCodeViewModel.QRCodeType.TYPE_REDEEM_DEAL
        )
        qrCodeActivity.putExtra("showBottomCTA", !switchTabToDeal)
        qrCodeActivity.putExtra("showCollectMessageText", true)
        activity!!.startActivity(qrCodeActivity)
    }

    /**
     * The deal is mapped and wrapped in the identification module, and a Dagger component is built
     * from it. The component, the listener and the component's redeemOffer method are then handed
     * to the shared LoyaltyApiHelper instance as the operation to run.
     */
    override fun fetchRedeemDealLoyaltyData(
        basicQRCodeContractListener: McDListener<BasicQRCodeContract?>,
        deal: Deal?
    ) {
        val loyaltyIdentificationDataSourceComponent =
            DaggerLoyaltyIdentificationDataSourceComponent.builder()
                .loyaltyIdentificationDataSourceModule(LoyaltyIdentificationDataSourceModule(DealsMapper().mapDeal(deal)))
                .build()
        LoyaltyApiHelper.getInstance().initiate(
            loyaltyIdentificationDataSourceComponent,
            basicQRCodeContractListener,
            loyaltyIdentificationDataSourceComponent::redeemOffer
        )
    }

    /**
     * Same flow as fetchRedeemDealLoyaltyData, but the module gets no deal, and
     * requestIdentificationCode is the operation passed to initiate.
     */
    override fun launchQRCodeActivityForIdentification(basicQRCodeContractListener: McDListener<BasicQRCodeContract?>) {
        val loyaltyIdentificationDataSourceComponent =
            DaggerLoyaltyIdentificationDataSourceComponent.builder()
                .loyaltyIdentificationDataSourceModule(LoyaltyIdentificationDataSourceModule(null))
                .build()
        LoyaltyApiHelper.getInstance().initiate(
            loyaltyIdentificationDataSourceComponent,
            basicQRCodeContractListener,
            loyaltyIdentificationDataSourceComponent::requestIdentificationCode
        )
    }

    override fun setForceFetchExpirationGroupedHistoryLoyalty(forceFetch: Boolean) {
        LoyaltyDashboardHelper.setForceFetchExpirationGroupedHistoryLoyalty(forceFetch)
    }

    override fun isForceFetchExpirationGroupedHistoryLoyalty(): Boolean {
        return LoyaltyDashboardHelper.isForceFetchExpirationGroupedHistoryLoyalty()
    }

    override fun getBonusExpiryString(
        context: Context,
        campaignEndDate: Date,
        shouldAddBonusText: Boolean
    ): String {
        return LoyaltyDashboardHelper.getBonusExpiryString(
            context,
            campaignEndDate,
            shouldAddBonusText
        )
    }

    override fun getUserBalancePoints(): Int {
        return LoyaltyDashboardHelper.getUserBalancePoint()
    }

    override fun getExpiryString(context: Context, date: Date): String {
        return LoyaltyDashboardHelper.getExpiryString(context, date)
    }

    /**
     * past, future and refresh are passed through unchanged to a new data source. No schedulers
     * are applied here, so the caller decides where the Single runs and is observed.
     */
    override fun fetchExpirationGroupedHistoryLoyalty(
        past: Int?, future: Int?, refresh: Boolean
    ): Single<GroupedTransactionHistory> {
        return DealLoyaltyDataSourceImpl().getCustomerGroupedExpirationTransactionHistory(past, future, refresh)
    }

    override fun getPointsAfterBasketPointsDeduction(): Int {
        return LoyaltyDashboardHelper.getPointsAfterBasketPointsDeduction()
    }

    override fun setForceFetchLoyaltyPoint(value: Boolean) {
        LoyaltyDashboardHelper.setForceFetchLoyaltyPoint(value)
    }

    override fun setForceFetchActiveRewards(forceFetch: Boolean) {
        LoyaltyDashboardHelper.setForceFetchActiveRewards(forceFetch)
    }

    override fun isForceFetchActiveRewards(): Boolean {
        return LoyaltyDashboardHelper.isForceFetchActiveRewards()
    }

    override fun isForceFetchActiveRewardsLocation(): Boolean {
        return LoyaltyDashboardHelper.isForceFetchActiveRewardsLocation()
    }

    override fun isForceFetchActiveRewardsRestaurant(): Boolean {
        return LoyaltyDashboardHelper.isForceFetchActiveRewardsRestaurant()
    }

    override fun setForceFetchActiveRewardsLocation(forceFetch: Boolean) {
        LoyaltyDashboardHelper.setForceFetchActiveRewardsLocation(forceFetch)
    }

    override fun getLearnMoreDeeplink(): String? {
        return AppConfigurationManager.getInstance()
            .getStringForKey("loyalty.learnMoreDeeplink")
    }

    /**
     * Falls back to "MM.dd.yy" when the config value is missing or empty, so a missing key gives a
     * two-digit year such as 03.15.25.
     */
    override fun getBonusExpiryDateFormat(): String? {
        val bonusExpiryDateFormat = AppConfigurationManager.getInstance()
            .getStringForKey("loyalty.bonusExpiryDateFormat")
        return if (!AppCoreUtils.isNotEmpty(bonusExpiryDateFormat)) {
            "MM.dd.yy"
        } else bonusExpiryDateFormat
    }

    override fun getMccafeLoyaltyLearnMoreDeeplink(): String? {
        return AppConfigurationManager.getInstance()
            .getStringForKey("loyalty.mcCafeLoyaltyDeeplink")
    }

    /**
     * This overload takes an animation type and handles a different set of names from the boolean
     * overload. It adds "FULFILLMENT_SELECTOR" and has no program-benefit or McCafe education
     * entries. Unknown names are ignored.
     */
    override fun launch(
        moduleName: String,
        intent: Intent,
        context: Context,
        reqCode: Int,
        animationType: AppCoreConstants.AnimationType
    ) {
        when (moduleName) {
            "REWARDS_AND_DEALS", "ONLY_DEALS" -> launchActivity(
                context,
                intent,
                reqCode,
                DealsLoyaltyDashboardActivity::class.java,
                animationType
            )
            "FULFILLMENT_SELECTOR" -> launchActivity(
                context,
                intent,
                reqCode,
                FulFillmentSelectorActivityV2::class.java,
                animationType
            )
            "LOG_MISSED_VISIT" -> {
                // This changes the intent the caller passed in, so the extra stays on it after
                // this call returns.
                intent.putExtra("LAUNCH_LOG_MISSED_VISIT_FROM_TUTORIAL", false)
                launchActivity(
                    context,
                    intent,
                    reqCode,
                    LogMissedVisitActivity::class.java,
                    animationType
                )
            }
            "REWARDS_DEALS_VIEW_ALL_ACTIVITY" -> launchActivity(
                context,
                intent,
                reqCode,
                DealsLoyaltyViewAllActivity::class.java,
                animationType
            )
        }
    }

    override fun getLoyaltyRewardsPointByPropId(offerPropositionId: Int): Int {
        return LoyaltyDashboardHelper.getLoyaltyRewardsPointByPropId(offerPropositionId)
    }

    override fun setForceFetchActiveRewardsRestaurants(refresh: Boolean) {
        LoyaltyDashboardHelper.setForceFetchActiveRewardsRestaurants(refresh)
    }

    /**
     * The force-fetch flag is cleared and the stored current point is removed, so nothing reads a
     * stale balance afterwards. The listener is told before analytics. The error is tracked only
     * when its generic error code is neither -10020 nor -10037.
     */
    private fun handleLoyaltyPointsError(exception: McDException, listener: McDObserver<Boolean>?) {
        DataSourceHelper.getDealLoyaltyModuleInteractor().setForceFetchLoyaltyPoint(false)
        LoyaltyDashboardHelper.removeUserCurrentPoint()
        if (listener != null) {
            listener.onError(exception)
        }
        if ((exception.genericErrorCode != -10020)
            && exception.genericErrorCode != -10037
        ) {
            PerfAnalyticsInteractor.getInstance().trackError(
                exception,
                McDMiddlewareError.getLocalizedMessage(exception)
            )
        }
    }

    /**
     * The listener learns only whether the balance changed. With 120 stored and a response of 150,
     * the stored value becomes 150 and the listener gets true. A response of 120 stores nothing
     * and sends false. The force-fetch flag is cleared in either case.
     */
    private fun handleLoyaltyPointsResponse(loyaltyPoint: LoyaltyPoints, listener: McDObserver<Boolean>?) {
        DataSourceHelper.getDealLoyaltyModuleInteractor().setForceFetchLoyaltyPoint(false)

        if (loyaltyPoint.totalPoints != LoyaltyDashboardHelper.getUserCurrentPoint()) {
            LoyaltyDashboardHelper.updateUserCurrentPoint(loyaltyPoint.totalPoints)
            listener?.onResponse(true)
        } else {
            listener?.onResponse(false)
        }
    }

    /**
     * Sends both callbacks to the private handlers of the implementation it was given, so all
     * point storage and error tracking happens in those handlers.
     */
    inner class LoyaltyPointsObserver(
        val loyaltyImplementation: DealsLoyaltyImplementation,
        val listener: McDObserver<Boolean>?
    ) : McDObserver<LoyaltyPoints>() {
        override fun onResponse(response: LoyaltyPoints) {
            loyaltyImplementation.handleLoyaltyPointsResponse(response, listener)
        }

        override fun onError(exception: McDException) {
            loyaltyImplementation
                .handleLoyaltyPointsError(exception, listener)
        }
    }

    /**
     * Throws away the bonus payload; any successful emission is reported as true, and errors are
     * passed on unchanged. A null listener makes both callbacks do nothing.
     */
    inner class LoyaltyBonusObserver(
        val loyaltyImplementation: DealsLoyaltyImplementation,
        val listener: McDObserver<Boolean>?
    ) :
        McDObserver<Any>() {
        override fun onResponse(response: Any) {
            if (listener != null) {
                listener.onResponse(true)
            }
        }

        override fun onError(exception: McDException) {
            if (listener != null) {
                listener.onError(exception)
            }
        }
    }
}
