/*
 * Fetches a prize participation status for a URL and form id and publishes it through LiveData as
 * either a PrizeResponse or an error. getPrizeParticipationStatus starts a request only when no
 * value is held and none is in flight. The nested observer adds its subscription to the shared
 * CompositeDisposable and receives the result on the main thread. It then stores the body as data,
 * or hands off to handleError or generalError. isLoading is set on subscribe and cleared in
 * doFinally.
 */
package com.ralnotra.app.campaigns.ui.viewmodel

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

class ButtonViewModel : ViewModel() {

    private val mutableLiveData: MutableLiveData<Either<PrizeResponse, Throwable>> = MutableLiveData()
    private val mCompositeDisposable = CompositeDisposable()
    private val mNetworkClient = CampaignNetworkClient.getInstance()
    /**
     * Stops a second request from starting while the first is still pending.
     */
    private var isLoading = false

    private fun fetchParticipationStatus(url: String, formId: String) {
        mNetworkClient.getPrizeParticipationStatus(url, formId)
                .doOnSubscribe { disposable ->
                    isLoading = true }
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { isLoading = false }
                .subscribe(ParticipationStatusObserver(this))
    }

    /**
     * Called when the body is null, its errorMessage is not empty, or the response is
     * unsuccessful. A null body makes the !! throw, and the catch then falls back to the default
     * error alone. Otherwise the message is errorMessage, a blank line, then the default error.
     */
    private fun handleError(prizeResponse: Response<PrizeResponse>, liveData: MutableLiveData<Either<PrizeResponse, Throwable>>) {
        try {
            val errorMessage = prizeResponse.body()!!.errorMessage
            liveData.value = Either.error(CampaignResponseException(
                    """
                        $errorMessage
        
                        ${CampaignUtils.getDefaultError()}
                        """.trimIndent()
            ))
        } catch (exception: Exception) {
            generalError(liveData)
        }
    }

    private fun generalError(liveData: MutableLiveData<Either<PrizeResponse, Throwable>>) {
        liveData.value = Either.error(CampaignResponseException(CampaignUtils.getDefaultError()))
    }

    fun getPrizeParticipationStatus(url: String, formId: String): LiveData<Either<PrizeResponse, Throwable>> {
        // Any held value, including an error, blocks a new fetch, so a later call returns the same
        // LiveData with the stored result.
        if (mutableLiveData.value == null && !isLoading) {
            fetchParticipationStatus(url, formId)
        }
        return mutableLiveData
    }

    private fun clearParticipationStatus() {
        mutableLiveData.value = null
    }

    override fun onCleared() {
        mCompositeDisposable.clear()
        super.onCleared()
    }

    private class ParticipationStatusObserver(private val viewModel: ButtonViewModel) : SingleObserver<Response<PrizeResponse>> {

        override fun onSubscribe(disposable: Disposable) {
            viewModel.mCompositeDisposable.add(disposable)
        }

        override fun onSuccess(prizeResponse: Response<PrizeResponse>) {
            // A non-empty errorMessage counts as a failure even when the HTTP status is
            // successful.
            if (prizeResponse.body() == null
                    || !AppCoreUtils.isEmpty(prizeResponse.body()!!.errorMessage)
                    || !prizeResponse.isSuccessful) {

                viewModel.handleError(prizeResponse, viewModel.mutableLiveData)
            } else if (prizeResponse.isSuccessful && prizeResponse.body() != null) {
                viewModel.mutableLiveData.value = Either.data(prizeResponse.body()!!)
            } else {
                viewModel.generalError(viewModel.mutableLiveData)
            }
        }

        /**
         * Every stream error maps to the default message, and the throwable itself is dropped.
         */
        override fun onError(e: Throwable) {
            viewModel.generalError(viewModel.mutableLiveData)
        }
    }

    /**
     * The fragment is forced with !!, so a null argument throws, while a non-null one yields the
     * ButtonViewModel scoped to that fragment.
     */
    operator fun get(fragment: Fragment?): ButtonViewModel? {
        return ViewModelProviders.of(fragment!!).get(ButtonViewModel::class.java)
    }
}
