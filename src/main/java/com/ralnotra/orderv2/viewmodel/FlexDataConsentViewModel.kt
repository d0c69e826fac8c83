/*
 * Drives a data-consent screen: the view sends FlexDataConsentEvent values to handleEvent, which
 * maps each one to a method, and every result reaches the view as a FlexDataConsentViewState
 * posted on a single LiveData. Most events just post a matching state back. The allow event edits
 * the stored customer profile's policy list, sends the profile to the account interactor, and then
 * reports loading followed by success or failure. Subscriptions are held in a CompositeDisposable
 * that onCleared releases.
 */
package com.ralnotra.orderv2.viewmodel

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.ralnotra.androidsdk.account.network.model.AcceptancePolicy
import com.ralnotra.androidsdk.account.network.model.CustomerPolicy
import com.ralnotra.androidsdk.account.network.model.CustomerProfile
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.network.model.HashMapResponse
import com.ralnotra.common.factory.CoreObserver
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.ralnotra.orderv2.viewmodel.FlexDataConsentViewModel.FlexDataConsentEvent.*
import com.ralnotra.orderv2.viewmodel.FlexDataConsentViewModel.FlexDataConsentViewState.*

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.realm.RealmList

class FlexDataConsentViewModel:ViewModel() {
    /**
     * Written only through postValue, so any thread may update it, and observers receive values on
     * the main thread.
     */
    private val viewState = MutableLiveData<FlexDataConsentViewState>()
    /**
     * Holds the submit subscription so that onCleared can cancel a request that is still running.
     */
    private var disposables: CompositeDisposable? = CompositeDisposable()

    fun getViewState(): LiveData<FlexDataConsentViewState> = viewState

    /**
     * Each event subclass has its own branch, so a new subclass needs a branch added here.
     */
    fun handleEvent(event:FlexDataConsentEvent){
        when(event){
            is OnCloseIconClick -> {
                onCloseIconClicked()
            }
            is OnDenyButtonClick -> {
                emitDenyButtonClicked()
            }
            is OnAllowButtonClick -> {
                onAllowClicked()
            }
            is OnPrivacyLinkClick -> {
                emitPrivacyLinkClicked()
            }
            is OnTermLinkClick -> {
                emitTermLinkClicked()
            }
            is SetTermAndPolicy -> {
                updateTermAndPolicyVisibility()
            }
        }
    }

    fun onCloseIconClicked(){
        viewState.postValue(OnCloseIconClicked)
    }

    fun emitDenyButtonClicked(){
        viewState.postValue(OnDenyButtonClicked)
    }

    /**
     * Mutates the profile object returned by the interactor before sending it. If the policy has
     * entries, it goes through markPolicyAccepted. If the policy is empty or missing, a new
     * accepted entry is appended. With no profile at all, it posts OnAllowFailure and makes no
     * network call.
     */
    fun onAllowClicked() {
        val customerProfile = DataSourceHelper.getAccountProfileInteractor().profile
        if (customerProfile != null) {
            var policy = customerProfile.policy
            if(policy != null) {
                if (policy.policies.isNotEmpty()) {
                    markPolicyAccepted(policy)
                } else {
                    addAcceptedPolicy(policy)
                }
            } else {
                // Without a policy on the profile, a new one holds the acceptance.
                policy = CustomerPolicy()
                addAcceptedPolicy(policy)
            }
            // Attaches the new CustomerPolicy created in the null case; in the other cases this is
            // the same object.
            customerProfile.policy = policy
            // Loading is posted before the request starts, and both submitConsent callbacks turn
            // it off.
            viewState.postValue(OnLoading(true))
            submitConsent(customerProfile)
        } else {
            viewState.postValue(OnAllowFailure)
        }
    }

    /**
     * Marks only the first entry whose type parses to 5 as accepted and not expired, and appends a
     * new entry if there is none. A type that is not a decimal integer makes toInt throw
     * NumberFormatException.
     */
    fun markPolicyAccepted(policy: CustomerPolicy) {
        var updated = false
        for (acceptancePolicy in policy.policies) {
            if (acceptancePolicy.type.toInt() == 5) {
                acceptancePolicy.acceptanceInd = "Y"
                acceptancePolicy.setExpired("N")
                updated = true
                break
            }
        }
        if (!updated) {
            addAcceptedPolicy(policy)
        }
    }

    /**
     * Appends an accepted type "5" entry without checking for an existing one. Callers here use it
     * only when the list is empty or holds no such entry.
     */
    fun addAcceptedPolicy(policy: CustomerPolicy) {
        if (policy.policies.isEmpty()) {
            policy.policies = RealmList()
        }
        val acceptancePolicy = AcceptancePolicy()
        acceptancePolicy.type = "5"
        acceptancePolicy.acceptanceInd = "Y"
        policy.policies.add(acceptancePolicy)
    }

    /**
     * Sends the edited profile through updateCustomerProfile and handles the result on the main
     * thread. Each callback clears loading first, then posts OnAllowSuccess or, after recording
     * the exception, OnAllowFailure.
     */
    fun submitConsent(customerProfile: CustomerProfile) {
        val coreObserver: CoreObserver<HashMapResponse> =
            object : CoreObserver<HashMapResponse>() {
                override fun onError(error: McDException) {
                    viewState.postValue(OnLoading(false))
                    PerfAnalyticsInteractor.getInstance()
                        .recordException(error, "")
                    viewState.postValue(OnAllowFailure)
                }

                override fun onResponse(response: HashMapResponse) {
                    viewState.postValue(OnLoading(false))
                    viewState.postValue(OnAllowSuccess)
                }
            }
        // Registered before subscribing, so onCleared can dispose it even while the request is
        // pending.
        disposables!!.add(coreObserver)
        DataSourceHelper
            .getAccountProfileInteractor()
            .updateCustomerProfile(customerProfile)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(coreObserver)
    }

    fun emitTermLinkClicked() {
        viewState.postValue(OnTermLinkClicked)
    }

    fun emitPrivacyLinkClicked(){
        viewState.postValue(OnPrivacyLinkClicked)
    }

    /**
     * Posts visibilities in the order terms view, separator, policy view. If terms and policy are
     * both enabled, all three are shown. Terms alone gives (VISIBLE, GONE, GONE), and policy alone
     * shows just the policy view. The privacy-notice flag is checked only when neither is enabled;
     * it shows just the policy view, and otherwise all three stay GONE.
     */
    fun updateTermAndPolicyVisibility() {
        if (
            AppConfigurationManager.getInstance().getBooleanForKey("ordering.delivery.oneAppDelivery.data_consent.uber_privacy_policy.enabled")
            && AppConfigurationManager.getInstance().getBooleanForKey("ordering.delivery.oneAppDelivery.data_consent.uber_terms_and_conditions.enabled")
        ) {
            viewState.postValue(SetTermConditionAndPolicyVisibility(View.VISIBLE, View.VISIBLE, View.VISIBLE))
        } else if (AppConfigurationManager.getInstance().getBooleanForKey("ordering.delivery.oneAppDelivery.data_consent.uber_terms_and_conditions.enabled")
            && !AppConfigurationManager.getInstance().getBooleanForKey("ordering.delivery.oneAppDelivery.data_consent.uber_privacy_policy.enabled")
        ) {
            viewState.postValue(SetTermConditionAndPolicyVisibility(View.VISIBLE, View.GONE, View.GONE))
        } else if (AppConfigurationManager.getInstance().getBooleanForKey("ordering.delivery.oneAppDelivery.data_consent.uber_privacy_policy.enabled")
            && !AppConfigurationManager.getInstance().getBooleanForKey("ordering.delivery.oneAppDelivery.data_consent.uber_terms_and_conditions.enabled")
        ) {
            viewState.postValue(SetTermConditionAndPolicyVisibility(View.GONE, View.GONE, View.VISIBLE))
        }else if (AppConfigurationManager.getInstance().getBooleanForKey("ordering.delivery.oneAppDelivery.data_consent.uber_privacy_notice.enabled")) {
            viewState.postValue(SetTermConditionAndPolicyVisibility(View.GONE, View.GONE, View.VISIBLE))
        } else {
            viewState.postValue(SetTermConditionAndPolicyVisibility(View.GONE, View.GONE, View.GONE))
        }
    }

    /**
     * Disposing stops the pending profile update from posting after the ViewModel is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        if (disposables != null && !disposables!!.isDisposed) {
            disposables!!.dispose()
        }
    }

    /**
     * Objects are one-shot signals, while OnLoading and SetTermConditionAndPolicyVisibility carry
     * data.
     */
    sealed class FlexDataConsentViewState {
        object OnCloseIconClicked : FlexDataConsentViewState()

        object OnDenyButtonClicked : FlexDataConsentViewState()

        object OnPrivacyLinkClicked: FlexDataConsentViewState()

        object OnTermLinkClicked: FlexDataConsentViewState()

        data class OnLoading(val loading:Boolean): FlexDataConsentViewState()

        /**
         * Each value is a View visibility constant such as VISIBLE or GONE.
         */
        data class SetTermConditionAndPolicyVisibility(val termAndConditionView: Int, val separatorView: Int, val uberPrivacyPolicy: Int): FlexDataConsentViewState()

        object OnAllowSuccess: FlexDataConsentViewState()

        object OnAllowFailure: FlexDataConsentViewState()
    }

    sealed class FlexDataConsentEvent{
        object OnCloseIconClick: FlexDataConsentEvent()

        object OnDenyButtonClick : FlexDataConsentEvent()

        object OnAllowButtonClick: FlexDataConsentEvent()

        object OnTermLinkClick: FlexDataConsentEvent()

        object OnPrivacyLinkClick: FlexDataConsentEvent()

        object SetTermAndPolicy: FlexDataConsentEvent()
    }

    companion object
}
