/*
 * Both public accept methods run the same path: read the cached profile, set or add the data
 * consent policy on it, then save the profile through the account interactor and report the answer
 * on the main thread. showLoader turns true just before the save and false on either answer, so it
 * pairs with success or errorCode; with no profile neither the loader nor a save happens.
 */
package com.ralnotra.oneappdelivery.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ralnotra.androidsdk.account.network.model.AcceptancePolicy
import com.ralnotra.androidsdk.account.network.model.CustomerPolicy
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.network.model.HashMapResponse
import com.ralnotra.common.factory.CoreObserver
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.realm.RealmList

/**
 * The delivery partner's data-sharing consent: allowing it marks the guest's data consent policy
 * accepted in the profile and saves the profile. The loader shows while the profile is saved; a
 * failure hands on its error code (no profile: 0).
 */
class FlexDataConsentVM : ViewModel() {

    private val showLoader = MutableLiveData<Boolean>()
    private val errorCode = MutableLiveData<Int>()
    private val success = MutableLiveData<Boolean>()
    private val disposables = CompositeDisposable()

    fun getShowLoader(): MutableLiveData<Boolean> = showLoader

    fun getErrorCode(): MutableLiveData<Int> = errorCode

    fun getSuccess(): MutableLiveData<Boolean> = success

    fun acceptUberConsent() = acceptDataConsent()

    fun acceptDoorDashConsent() = acceptDataConsent()

    private fun acceptDataConsent() {
        val customerProfile = DataSourceHelper.getAccountProfileInteractor().profile
        // A missing profile reports 0 at once, with no request, so observers of errorCode must
        // treat 0 as this case rather than as a server code.
        if (customerProfile == null) {
            errorCode.value = 0
            return
        }
        // A profile with no policy gets a new one, which is attached at the end so the save
        // carries it.
        val policy = customerProfile.policy ?: CustomerPolicy()
        // Only the first policy of the consent type is updated; any further one of that type is
        // left as it is.
        val existing = policy.policies?.firstOrNull { it.type == DATA_CONSENT_POLICY_TYPE }
        if (existing != null) {
            existing.acceptanceInd = "Y"
            existing.setExpired("N")
        } else {
            // The list is created first so the add below never runs on null.
            if (policy.policies == null) {
                policy.policies = RealmList()
            }
            val acceptancePolicy = AcceptancePolicy()
            acceptancePolicy.type = DATA_CONSENT_POLICY_TYPE
            acceptancePolicy.acceptanceInd = "Y"
            policy.policies.add(acceptancePolicy)
        }
        customerProfile.policy = policy
        showLoader.value = true
        val observer = object : CoreObserver<HashMapResponse>() {
            override fun onResponse(response: HashMapResponse) {
                showLoader.value = false
                success.value = true
            }

            override fun onError(exception: McDException) {
                showLoader.value = false
                errorCode.value = exception.errorCode
            }
        }
        // Holding the observer in disposables lets onCleared dispose it, so the save's reply is
        // dropped once the view model is cleared.
        disposables.add(observer)
        DataSourceHelper.getAccountProfileInteractor().updateCustomerProfile(customerProfile)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    private companion object {
        const val DATA_CONSENT_POLICY_TYPE = "5"
    }
}
