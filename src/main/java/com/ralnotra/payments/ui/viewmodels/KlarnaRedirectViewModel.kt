package com.ralnotra.payments.ui.viewmodels

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.adyen.checkout.components.ActionComponentData
import com.ralnotra.account.datasource.AccountDataSourceConnector
import com.ralnotra.account.util.AccountHelper
import com.ralnotra.androidsdk.account.network.model.CustomerEmail
import com.ralnotra.androidsdk.account.network.model.KlarnaRedirectResult
import com.ralnotra.androidsdk.account.network.model.request.AddKlarnaAccountRedirect
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.payments.PaymentUtils
import com.ralnotra.payments.core.PaymentConstants.KlarnaRedirectProgress
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject

/**
 * View model that sends the Klarna redirect result to the backend and exposes its progress and outcome.
 */
open class KlarnaRedirectViewModel: ViewModel() {

    private val progressState = MutableLiveData<KlarnaRedirectProgress>()
    private val onSuccessResult = MutableLiveData<KlarnaRedirectResult>()
    private val onErrorResult = MutableLiveData<McDException>()
    private var redirectIntent: Intent? = null
    private val disposables = CompositeDisposable()

    /**
     * Initialize the View Model for the component.
     */
    fun init(){
        // Until this runs, progressState holds no value, so observers receive nothing before the
        // first state.
        progressState.value = KlarnaRedirectProgress.NOT_STARTED
    }

    /**
     * Get the progress state to know when a user is starting an operation, finishing,
     * or not started.
     *
     * @return LiveData containing progress status of the overall view model
     */
    fun getProgressState(): MutableLiveData<KlarnaRedirectProgress> {
        // The mutable instance itself is returned, so callers can also write states to it.
        return progressState
    }

    /**
     * Get the onSuccessResult that is expected if an operation had been completed sucessfully.
     *
     * @return LiveData containing the resulting klarna redirect result
     */
    fun getOnSuccessResult(): MutableLiveData<KlarnaRedirectResult> {
        return onSuccessResult
    }

    /**
     * Get the onErrorResult that is expected if an operation had been completed unsuccessfully.
     *
     * @return LiveData containing the resulting error
     */
    fun getOnErrorResult(): MutableLiveData<McDException> {
        return onErrorResult
    }

    /**
     * Get the redirect intent to perform a redirect to the user.
     */
    fun getRedirectIntent(): Intent? {
        return redirectIntent
    }

    /**
     * Sets the redirect intent to perform a redirect to the user.
     *
     * @param redirectIntent The redirect intent defined by the payment component.
     */
    fun setRedirectIntent(redirectIntent: Intent?){
        this.redirectIntent = redirectIntent
    }

    /**
     * From the action component data, send the Klarna redirect response to our backend.
     *
     * @param actionComponentData The action component data.
     */
    fun sendRedirectResponseToServer(actionComponentData: ActionComponentData?) {
        // Progress is marked RUNNING before the request is built, so it changes even when the
        // request comes out null.
        progressState.value = KlarnaRedirectProgress.RUNNING
        val observer: McDObserver<KlarnaRedirectResult> =
            KlarnaRedirectObserver(this)

        disposables.add(observer)
        val addKlarnaAccountRedirect: AddKlarnaAccountRedirect? = getAddKlarnaRedirectRequest(actionComponentData)
        // The request is null when the action data, its details or its payment data are missing;
        // it is not sent then, progress ends and the generic error is published.
        if (addKlarnaAccountRedirect == null) {
            progressState.value = KlarnaRedirectProgress.COMPLETED
            onErrorResult.value = PaymentUtils.getGenericError()
            return
        }
        AccountDataSourceConnector.getInstance().addKlarnaAccountRedirect(addKlarnaAccountRedirect)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * Observer that publishes the backend's Klarna redirect result or error to the view model.
     */
    private class KlarnaRedirectObserver(private val klarnaRedirectViewModel: KlarnaRedirectViewModel)
        :McDObserver<KlarnaRedirectResult>() {

        /**
         * These callbacks assign LiveData.value, which must happen on the main thread, so the
         * result must be observed there.
         */
        override fun onResponse(klarnaRedirectResult: KlarnaRedirectResult) {
            // Progress is set to COMPLETED before the result is published, so a progress observer
            // sees completion before the result value changes.
            klarnaRedirectViewModel.progressState.value = KlarnaRedirectProgress.COMPLETED
            klarnaRedirectViewModel.onSuccessResult.value = klarnaRedirectResult
        }

        override fun onError(ex: McDException) {
            // Errors also end in COMPLETED, so progress alone cannot tell success from failure;
            // the error LiveData carries that.
            klarnaRedirectViewModel.progressState.value = KlarnaRedirectProgress.COMPLETED
            // The getter returns the same onErrorResult instance, so this matches the direct field
            // write on the success path.
            klarnaRedirectViewModel.getOnErrorResult().value = ex
        }
    }

    /**
     * Clear any subscriptions for updating.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }

    /**
     * Build the Klarna redirect request from the action component data.
     *
     * @param actionComponentData The action component data.
     * @return The request, or null if the data, its details or its payment data are missing
     */
    private fun getAddKlarnaRedirectRequest(actionComponentData: ActionComponentData?): AddKlarnaAccountRedirect? {
        if (actionComponentData != null && actionComponentData.details != null && actionComponentData.paymentData != null) {
            // The cast throws ClassCastException if details is not a JSONObject.
            val jsonObject = actionComponentData.details as JSONObject
            val addKlarnaAccountRedirect = AddKlarnaAccountRedirect()
            // The account name is the first cached profile email; the !! throws if the email list
            // is null, and an empty list fails on the index.
            addKlarnaAccountRedirect.accountName = (AccountHelper.getCachedProfile().email!![0] as CustomerEmail).emailAddress
            addKlarnaAccountRedirect.redirectResult = jsonObject.optString("redirectResult")
            addKlarnaAccountRedirect.paymentData = actionComponentData.paymentData
            return addKlarnaAccountRedirect
        }
        return null
    }

}
