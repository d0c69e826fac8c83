/*
 * Fetches and sets a prize participation status over the network for a fragment, and exposes each
 * result as LiveData holding an Either of data or error. A read starts a fetch only when no status
 * is cached and none is in flight. A set clears that cached status and returns its own new
 * LiveData. Both calls deliver on the main thread and turn missing bodies, failed responses or
 * non-empty errorMessage values into CampaignResponseException errors. Both add their
 * subscriptions to one CompositeDisposable, which is disposed in onCleared.
 */
package com.ralnotra.app.campaigns.data

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders

import com.ralnotra.app.campaigns.CampaignResponseException
import com.ralnotra.app.campaigns.Either
import com.ralnotra.app.campaigns.prizes.PrizeResponse
import com.ralnotra.app.campaigns.repository.client.CampaignNetworkClient
import com.ralnotra.app.util.CampaignUtils
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils

import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import retrofit2.Response

class ConnectedInteractiveVideoViewModel : ViewModel() {

    /**
     * Holds both fetch and set subscriptions, so onCleared can cancel any that are still pending.
     */
    private val compositeDisposable = CompositeDisposable()

    private val networkClient: CampaignNetworkClient
    /**
     * Shared cached status; null means it was never fetched or was cleared by a set.
     */
    private val mutableLiveData: MutableLiveData<Either<PrizeResponse, Throwable>> = MutableLiveData()
    /**
     * Set on subscribe and reset in doFinally, so repeated reads during one request don't start a
     * second fetch.
     */
    private var isLoading = false

    var playAfterDownload: Boolean = false

    init {
        networkClient = CampaignNetworkClient.getInstance()
    }

    private fun clearParticipationStatus() {
        // Clearing to null lets the next getPrizeParticipationStatus call fetch again instead of
        // returning the old status.
        mutableLiveData.setValue(null)
    }

    private fun fetchParticipationStatus(url: String, formId: String) {

        // doFinally comes after observeOn, so isLoading is reset on the main thread once the
        // observer has stored its value.
        networkClient.getPrizeParticipationStatus(
                url,
                formId)
                .doOnSubscribe { isLoading = true }
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { isLoading = false }
                .subscribe(object : SingleObserver<Response<PrizeResponse>> {
                    override fun onSubscribe(disposable: Disposable) {
                        compositeDisposable.add(disposable)
                    }

                    override fun onSuccess(response: Response<PrizeResponse>) {
                        // A missing body, a non-empty errorMessage or a non-2xx code all go to
                        // handleError; past this guard the body is present and the response
                        // succeeded, so the else branch below posts the data.
                        if (response?.body() == null || !AppCoreUtils.isEmpty(response.body()!!.errorMessage) || !response.isSuccessful) {
                            handleError(response, mutableLiveData)
                            return
                        }

                        if (!response.isSuccessful || response.body() == null) {
                            generalError(mutableLiveData)
                        } else {
                            mutableLiveData.value = Either.data(response.body()!!)
                        }
                    }

                    // Failures with no HTTP response get only the default error text.
                    override fun onError(e: Throwable) {
                        generalError(mutableLiveData)
                    }
                })
    }

    private fun generalError(data: MutableLiveData<Either<PrizeResponse, Throwable>>) {
        data.value = Either.error(CampaignResponseException(CampaignUtils.getDefaultError()))
    }

    /**
     * Puts the server message, then a blank line, before the default error, so errorMessage
     * "Closed" becomes "Closed\n\n" plus the default. A null body makes the !! throw, which falls
     * back to generalError.
     */
    private fun handleError(response: Response<PrizeResponse>, data: MutableLiveData<Either<PrizeResponse, Throwable>>) {
        try {
            val errorMessage = response.body()!!.errorMessage
            data.value = Either.error(CampaignResponseException(errorMessage + "\n\n" + CampaignUtils.getDefaultError()))
        } catch (e: Exception) {
            generalError(data)
        }

    }

    /**
     * Always returns the same LiveData; once a value is cached, later url and formId arguments are
     * ignored until a set clears it.
     */
    fun getPrizeParticipationStatus(url: String, formId: String): LiveData<Either<PrizeResponse, Throwable>> {
        if (mutableLiveData.value == null && !isLoading) {
            fetchParticipationStatus(url, formId)
        }
        return mutableLiveData
    }

    public override fun onCleared() {
        super.onCleared()
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
    }

    /**
     * Each call gets a fresh LiveData, so its observers see only this request's result.
     */
    fun setPrizeParticipationStatus(url: String, formId: String, prizeId: String): MutableLiveData<Either<PrizeResponse, Throwable>> {
        val data = MutableLiveData<Either<PrizeResponse, Throwable>>()
        clearParticipationStatus()

        networkClient.setPrizeParticipationStatus(
                url,
                formId,
                prizeId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<Response<PrizeResponse>> {
                    override fun onSubscribe(disposable: Disposable) {
                        compositeDisposable.add(disposable)
                    }

                    override fun onSuccess(response: Response<PrizeResponse>) {
                        if (response?.body() == null || !AppCoreUtils.isEmpty(response.body()!!.errorMessage) || !response.isSuccessful) {
                            handleError(response, data)
                            return
                        }

                        if (!response.isSuccessful || response.body() == null) {
                            generalError(data)
                        } else {
                            data.value = Either.data(response.body()!!)
                        }
                    }

                    override fun onError(e: Throwable) {
                        generalError(data)
                    }
                })
        // Returned before the request completes; the value is posted later on the main thread.
        return data
    }

    companion object {

        /**
         * Scoped to the fragment, so repeated calls for that fragment share one instance and its
         * cached status.
         */
        @JvmStatic
        operator fun get(fragment: Fragment): ConnectedInteractiveVideoViewModel {
            return ViewModelProviders.of(fragment).get(ConnectedInteractiveVideoViewModel::class.java)
        }
    }
}
