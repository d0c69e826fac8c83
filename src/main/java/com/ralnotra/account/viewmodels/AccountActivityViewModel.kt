package com.ralnotra.account.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.ralnotra.account.R
import com.ralnotra.account.subscriptions.GDPRPresenterImpl
import com.ralnotra.account.util.AccountHelper
import com.ralnotra.account.util.SubscriptionHelper
import com.ralnotra.androidsdk.account.network.model.CustomerProfile
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.network.model.HashMapResponse
import com.ralnotra.androidsdk.core.util.McDUtils
import com.ralnotra.common.factory.CoreObserver
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.LoyaltyTabState
import com.ralnotra.mcdcoreapp.common.util.McDMiddlewareError
import com.ralnotra.mcdcoreapp.performanalytics.AccountAnalyticsWrapper
import com.ralnotra.mcdcoreapp.performanalytics.BreadcrumbUtils
import com.ralnotra.mcdcoreapp.performanalytics.breadcrumbs.AccountProfileBreadcrumb
import com.ralnotra.offer.idcod.component.DealStackComponent
import com.ralnotra.offer.idcod.component.IDAtCODComponentViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * Holds the account screen's loyalty state as LiveData. Every setter here uses .value, so writes
 * must happen on the main thread.
 */
class AccountActivityViewModel : ViewModel() {

    /** Overriding [onCleared] old state should be cleared here **/
    override fun onCleared() {
        // The ViewModel is cleared only once, so disposing here is final. A disposed
        // CompositeDisposable cannot be reused.
        super.onCleared()
        /** If there is any disposables subscribed, they should be disposed here too **/
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
    }


    // disposables for subscriptions
    private var disposables = CompositeDisposable()

    // live data to know to show or hide loader
    private var showLoader = MutableLiveData<Boolean>()

    // live data containing current state of opting-in/out super toggle
    private var optInStateChange = MutableLiveData<Boolean>()

    // live data for showing loyalty tutorial screen
    private var showLoyaltyTutorial = MutableLiveData<Boolean>()

    // live data containing error message sent by subscription APIs
    private var apiErrorMessage: MutableLiveData<String>? = null

    /** live data containing state of opted out of loyalty(super toggle) **/
    private var loyaltyOptedOut : MutableLiveData <Boolean>? = null

    // live data to save tabs state
    private var tabsState: MutableLiveData<LoyaltyTabState>? = null

    /**
     * Created on first use and then kept, so every caller observes the same instance. A fresh
     * instance per call would leave earlier observers without updates.
     */
    fun getTabsState(): MutableLiveData<LoyaltyTabState> =
        if (tabsState != null) tabsState!!
        else {
            tabsState = MutableLiveData<LoyaltyTabState>()
            tabsState!!
        }

    fun getShowLoader(): MutableLiveData<Boolean> = showLoader

    /**
     * This method provides live data object to the Observer class to get response of
     * Surge Toggle Change state sent by server
     *
     * @return optInStateChange
     */
    fun getOptInStateChange(): MutableLiveData<Boolean> = optInStateChange

    fun getShowLoyaltyTutorial(): MutableLiveData<Boolean> = showLoyaltyTutorial

    fun getApiErrorMessage(): MutableLiveData<String> =
        if (apiErrorMessage != null) apiErrorMessage!!
        else {
            // Same lazy rule as the tabs state. Errors posted before any observer attaches stay in
            // this instance and are delivered when one attaches.
            apiErrorMessage = MutableLiveData()
            apiErrorMessage!!
        }

    fun getLoyaltyOptedOut(): MutableLiveData<Boolean> =
        if (loyaltyOptedOut != null) loyaltyOptedOut!!
        else {
            // Same lazy rule. This is only ever set to true in this class, never reset to false
            // here.
            loyaltyOptedOut = MutableLiveData()
            loyaltyOptedOut!!
        }

    /**
     * This method returns loyalty tutorial criteria; with the loyalty GDPR opt-in feature
     * it is only checked in the profile update flow
     *
     * @return
     */
    fun shouldShowLoyaltyTutorialOnProfile(isProfileUpdateFlow: Boolean): Boolean {
        // When the GDPR opt-in feature is on, the tutorial can only show in the profile update
        // flow. Otherwise isProfileUpdateFlow is ignored.
        return if (DataSourceHelper.getAccountProfileInteractor().isEnableLoyaltyGdprOptInFeature) {
            isProfileUpdateFlow && checkLoyaltyTutorialCriteria()
        } else checkLoyaltyTutorialCriteria()


    }

    /** returns "true", if the loyalty tutorial should be shown, it was not interacted with yet
     * and the toggle is opted in. Otherwise, returns "false".**/
    private fun checkLoyaltyTutorialCriteria() : Boolean =  DataSourceHelper.getDealLoyaltyModuleInteractor().shouldShowLoyaltyTutorial()
            && !AppCoreUtils.getLoyaltyTutorialOrSplashInterracted()
            && DataSourceHelper.getAccountProfileInteractor().isToggleOpted

    /** returns "true", if loyalty feature is enabled, there is no pending checkIn and the toggle is opted in.
     * Otherwise, returns "false".**/
    fun checkConditionsForLoyaltyUI() : Boolean = DataSourceHelper.getDealLoyaltyModuleInteractor().isLoyaltyEnabled
                                                 && !isPendingCheckinAvailable()
                                                 && DataSourceHelper.getAccountProfileInteractor().isToggleOpted

    /**
     * A pending check-in counts only when all three hold, so a logged-out user never blocks the
     * loyalty UI.
     */
    private fun isPendingCheckinAvailable() : Boolean = DataSourceHelper.getAccountProfileInteractor().isLoggedIn
                                                       && DataSourceHelper.getOrderModuleInteractor().isFoundationalCheckIn
                                                       && DataSourceHelper.getOrderModuleInteractor().isCartPendingForCheckInAvailable

    /**
     * This method updates the subscriptions for the new toggle state and sends the profile update
     *
     * @param isOpted
     */
    fun updateSubscriptionsAndProfile(isOpted: Boolean) {
        // A null profile means nothing is sent: no breadcrumb, no loader and no network call.
        AccountHelper.updateCustomerSubscriptionOnLoyaltyToggle(isOpted)?.let{ customerProfile ->

            // call NR track API here
            sendProfileBreadcrumbToNewRelic(customerProfile)

            // The loader is shown before the call. It is hidden in every branch of
            // checkAndUpdateLoyaltyUI on success, or in the error handler on failure.
            showLoader.value = true
            updateCustomerProfile(customerProfile)

        }

    }

    /**
     * This method sends subscription customer profile on New Relic
     *
     * @param customerProfile
     */
    private fun sendProfileBreadcrumbToNewRelic(customerProfile:CustomerProfile) {
        AccountAnalyticsWrapper().trackProfile(
            customerProfile,
            AccountProfileBreadcrumb(
                AccountProfileBreadcrumb.ProfileUserFlow.MyMcDonaldsRewardsLoyaltyStatus,
                this::class.java,
                null
            )
        )
    }

    /**
     * This method perform subscription call and update UI with new state of toggle
     */
    private fun updateCustomerProfile(customerProfile: CustomerProfile) {
        val subscription =
            object : CoreObserver<HashMapResponse>() {

                private fun handleSubscriptionResponse(response: HashMapResponse) {

                    // Cart offers and rewards are deleted before the new subscription status map
                    // is saved.
                    if(DataSourceHelper.getAccountProfileInteractor().isSubscription30OptOut) {
                        DataSourceHelper.getBasketHelperInteractor().deleteCartOffersAndRewards()
                    }
                    DataSourceHelper.getAccountProfileInteractor().createAndSaveSubscriptionStatusMap(customerProfile)

                    // update opt in/out status
                    optInStateChange.value = SubscriptionHelper.isToggleOpted()
                    // check and update UI
                    checkAndUpdateLoyaltyUI(true)
                    GDPRPresenterImpl().onCustomerProfileUpdated(customerProfile)
                    if (SubscriptionHelper.isToggleOpted()) {
                        BreadcrumbUtils.reportLoyaltyEnrolmentWithStore(
                            AccountHelper.getMemberEnrollmentDate(),
                            "Loyalty Preference screen", DataSourceHelper.getOrderModuleInteractor().currentRestaurantId)
                        BreadcrumbUtils.reportLoyaltyPoints(false, DataSourceHelper.getDealLoyaltyModuleInteractor().userLoyaltyPoints)
                    }
                    // Fires only when opted out and multiple offers are enabled. Opting in leaves
                    // the previous value untouched.
                    if (!SubscriptionHelper.isToggleOpted() && AppCoreUtils.isServerConfigEnableMultipleOffers()){
                        getLoyaltyOptedOut().value = true
                    }

                    AnalyticsHelper.getInstance().updateCustomerPreferences(customerProfile, "Signed-In")
                }
                /**
                 * This API will check error code for CCPA compliance.
                 */
                private fun handleSubscriptionError(exception: McDException) {
                    val errorMessage =
                        McDMiddlewareError.getLocalizedMessage(
                            exception
                        )
                    // The CCPA alert analytics run only for this one error code, and only when
                    // CCPA loyalty is on with GDPR off. Other errors get just the generic tracking
                    // below.
                    if (DataSourceHelper.getAccountProfileInteractor().isCCPALoyaltyEnabledAndGdprOff && exception.errorCode == 41523) {
                        AnalyticsForCCPAGlobalNotification()
                    }
                    AnalyticsHelper.getInstance().trackErrorDetails(
                        exception.errorCode.toString(), errorMessage, "Back-End")

                    // hide loader
                    showLoader.value = false
                    // inform ui
                    optInStateChange.value = SubscriptionHelper.isToggleOpted()
                    // inform ui about error and allow further API call
                    getApiErrorMessage().value = errorMessage
                }

                override fun onError(exception: McDException) = handleSubscriptionError(exception)

                /**
                 * Get subscription API response if call succeeds
                 */
                override fun onResponse(response: HashMapResponse) = handleSubscriptionResponse(response)

            }
        // observeOn(mainThread) makes the observer callbacks run on the main thread, which the
        // .value writes in them require.
        disposables.add(DataSourceHelper.getAccountProfileInteractor().updateCustomerProfile(customerProfile)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(subscription))
    }

    /**
     * Page and event data are set before trackErrorAlert, so the alert is sent with them.
     */
    private fun AnalyticsForCCPAGlobalNotification() {
        AnalyticsHelper.getInstance().setAnalyticsData("page.pageName", "Account > ExampleBrand")
        AnalyticsHelper.getInstance().setAnalyticsData("page.pageType", "Account")
        AnalyticsHelper.getInstance().setPageContext("Account > ExampleBrand", null)
        AnalyticsHelper.getInstance().setAnalyticsData("event.name", "Account > ExampleBrand")
        AnalyticsHelper.getInstance().setAnalyticsData("event.type", "Alert")
        AnalyticsHelper.getInstance().setAnalyticsData("error.code", 41523)
        AnalyticsHelper.getInstance().trackErrorAlert(McDUtils.getString(R.string.mw_error_41523), "Back-End")
    }

    /**
     * To Clear Deal data from DealStack Component
     *
     * @param idAtCODComponentViewModel
     */
    fun clearDealStackData(idAtCODComponentViewModel: IDAtCODComponentViewModel) {
        DealStackComponent.getInstance().clearDealStack(idAtCODComponentViewModel)
    }

    /** Updates tabs state, loader and loyalty tutorial visibility based on the toggle state
     * and the loyalty UI conditions.**/
    fun checkAndUpdateLoyaltyUI(isProfileUpdatedFlow : Boolean) {

            // Branch order matters. An opted-out user gets NON_LOYALTY even if the loyalty
            // conditions also hold. All branches hide the loader.
            when {

                DataSourceHelper.getAccountProfileInteractor().isToggleOptedOut() ->{
                    // Reset DealStack to zero if user in non loyalty state
                    if (AppCoreUtils.isServerConfigEnableMultipleOffers() && DataSourceHelper.getAccountProfileInteractor().isCCPAIDCODEnable && !DataSourceHelper.getAccountProfileInteractor().isLoyaltySubscriptionId30Enable){
                        // The deal stack count is zeroed only when multiple offers and CCPA ID at
                        // COD are on and subscription 30 is off.
                        AppCoreUtils.setDealStackCount(0)
                    }
                    getTabsState().value = LoyaltyTabState.NON_LOYALTY
                    showLoader.value = false
                }

                // The tutorial flag is set only in this branch. In the other branches
                // showLoyaltyTutorial keeps its previous value.
                checkConditionsForLoyaltyUI() && shouldCheckNearestStoreLoyalty() -> {
                    showLoader.value = false
                    getTabsState().value = LoyaltyTabState.LOYALTY
                        // show loyalty tutorial if criteria is matched, otherwise directly go to loyalty tab
                    showLoyaltyTutorial.value = shouldShowLoyaltyTutorialOnProfile(isProfileUpdatedFlow)
                 }

                else -> {

                    // hide loader
                    showLoader.value = false
                }


            }
    }

    /** returns "false" only if the tutorial or splash was interacted with, the stored tab state is
     * loyalty and loyalty pilot mode is enabled.**/
    internal fun shouldCheckNearestStoreLoyalty() : Boolean
    {
        // Returns false only when all three hold: tutorial or splash interacted, stored tab state
        // is LOYALTY, and pilot mode is on.
        return (!AppCoreUtils.getLoyaltyTutorialOrSplashInterracted()
                || (AppCoreUtils.getLoyaltyTabState() != LoyaltyTabState.LOYALTY.integerValue())
                || (!DataSourceHelper.getDealLoyaltyModuleInteractor().isLoyaltyPilotModeEnabled))
    }

}
