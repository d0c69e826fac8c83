package com.ralnotra.order.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ralnotra.androidsdk.account.network.model.AcceptancePolicy
import com.ralnotra.androidsdk.account.network.model.CustomerPolicy
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.network.model.HashMapResponse
import com.ralnotra.common.factory.CoreObserver
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.McDMiddlewareError
import com.ralnotra.order.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.realm.RealmList

/**
 * The customer's consent to share their data for delivery: allowing it records the data-sharing
 * policy (type "5") as accepted on the customer's profile and saves the profile. The screen follows
 * the save through the loader, error and success LiveData.
 */
class DataConsentVM : ViewModel() {

    private val loaderVisibility = MutableLiveData<Boolean>()
    private val apiErrorMessage = MutableLiveData<String>()
    private val apiSuccess = MutableLiveData<String>()
    private val disposables = CompositeDisposable()

    fun getLoaderVisibility(): MutableLiveData<Boolean> = loaderVisibility

    fun getApiErrorMessage(): MutableLiveData<String> = apiErrorMessage

    fun getApiSuccess(): MutableLiveData<String> = apiSuccess

    /**
     * Marks the data-sharing policy accepted on the stored profile and saves it. Without a profile
     * nothing can be saved, and the error is told at once.
     */
    fun updateDataConsent() {
        val customerProfile = DataSourceHelper.getAccountProfileInteractor().profile
        if (customerProfile == null) {
            apiErrorMessage.value = ApplicationContext.getContext().getString(R.string.error_generic)
            return
        }
        val policy = customerProfile.policy ?: CustomerPolicy()
        markPolicyAccepted(policy)
        customerProfile.policy = policy
        loaderVisibility.value = true
        val observer = object : CoreObserver<HashMapResponse>() {
            override fun onResponse(response: HashMapResponse) {
                loaderVisibility.value = false
                // The screen reads no value from the success, only that it came.
                apiSuccess.value = ""
            }

            override fun onError(exception: McDException) {
                loaderVisibility.value = false
                apiErrorMessage.value = McDMiddlewareError.getLocalizedMessage(exception)
            }
        }
        disposables.add(observer)
        DataSourceHelper.getAccountProfileInteractor().updateCustomerProfile(customerProfile)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /** The first type "5" entry is accepted; without one, an accepted entry is added. */
    private fun markPolicyAccepted(policy: CustomerPolicy) {
        val existing = policy.policies?.firstOrNull { it.type == DATA_CONSENT_POLICY_TYPE }
        if (existing != null) {
            existing.acceptanceInd = "Y"
            existing.setExpired("N")
            return
        }
        if (policy.policies == null) {
            policy.policies = RealmList()
        }
        val acceptancePolicy = AcceptancePolicy()
        acceptancePolicy.type = DATA_CONSENT_POLICY_TYPE
        acceptancePolicy.acceptanceInd = "Y"
        policy.policies.add(acceptancePolicy)
    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    companion object {
        /** The policy type of the consent to share data for delivery. */
        private const val DATA_CONSENT_POLICY_TYPE = "5"
    }
}
