/*
 * Runs two form requests, status and participate, and reports each outcome into a LiveData the
 * caller passes in, wrapped as Either data or error. Both calls share the same decision: a non-2xx
 * response is parsed from its error body, a usable body is published, and anything else becomes
 * the default campaign error. Each subscription is tracked in one CompositeDisposable, which
 * onCleared disposes so in-flight requests stop once the owner is gone.
 */
package com.ralnotra.app.campaigns

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import com.google.gson.Gson
import com.ralnotra.app.campaigns.coupons.CouponResponse
import com.ralnotra.app.campaigns.repository.client.CampaignNetworkClient
import com.ralnotra.app.campaigns.repository.parser.CampaignParser
import com.ralnotra.app.util.CampaignUtils
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.io.Reader
import retrofit2.Response

class ScratchCardViewModel : ViewModel() {
    private var compositeDisposable: CompositeDisposable = CompositeDisposable()

    private var networkClient: CampaignNetworkClient = CampaignNetworkClient.getInstance()

    companion object {
        @JvmStatic
        fun get(activity: FragmentActivity): ScratchCardViewModel {
            // Scoped to the activity, so every fragment of that activity gets the same instance
            // and the same disposables.
            return ViewModelProviders.of(activity).get(ScratchCardViewModel::class.java)
        }
    }

    fun loadFormStatus(liveData: MutableLiveData<Either<CouponResponse, Throwable>>, url: String, formId: String) {
        // Results are observed on the main thread because LiveData.setValue must be called there.
        networkClient.status(url, formId).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<Response<CouponResponse>> {
                override fun onSubscribe(disposable: Disposable) {
                    // Registering the disposable is what lets onCleared cancel a request that is
                    // still running.
                    compositeDisposable.add(disposable)
                }

                override fun onSuccess(couponResponse: Response<CouponResponse>?) {
                    // Unsuccessful responses carry the server's error message in the error body
                    val body = couponResponse?.body()
                    if (couponResponse != null && !couponResponse.isSuccessful) {
                        handleError(couponResponse, liveData)
                    } else if (body != null && AppCoreUtils.isEmpty(body.getError())) {
                        liveData.value = Either.data(body)
                    } else {
                        generalError(liveData)
                    }
                }

                override fun onError(e: Throwable) {
                    generalError(liveData)
                }
            })
    }

    fun loadParticipate(liveData: MutableLiveData<Either<CouponResponse, Throwable>>, url: String, formId: String) {
        // Same handling as loadFormStatus; only the network call differs.
        networkClient.participate(url, formId).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<Response<CouponResponse>> {
                override fun onSubscribe(disposable: Disposable) {
                    compositeDisposable.add(disposable)
                }

                override fun onSuccess(couponResponse: Response<CouponResponse>?) {
                    // Unsuccessful responses carry the server's error message in the error body
                    val body = couponResponse?.body()
                    if (couponResponse != null && !couponResponse.isSuccessful) {
                        handleError(couponResponse, liveData)
                    } else if (body != null && AppCoreUtils.isEmpty(body.getError())) {
                        liveData.value = Either.data(body)
                    } else {
                        generalError(liveData)
                    }
                }

                override fun onError(e: Throwable) {
                    generalError(liveData)
                }
            })
    }

    private fun generalError(liveData: MutableLiveData<Either<CouponResponse, Throwable>>) {
        // Used for transport failures, unusable bodies and unparsable error bodies, so the caller
        // always gets a message.
        liveData.value = Either.error(CampaignResponseException(CampaignUtils.getDefaultError()))
    }

    private fun handleError(couponResponse: Response<CouponResponse>, liveData: MutableLiveData<Either<CouponResponse, Throwable>>) {
        try {
            // A null error body or a parse failure throws here and is caught below, turning into
            // the default error.
            val reader: Reader = couponResponse.errorBody()!!.charStream()
            val gson: Gson = CampaignParser.INSTANCE
            val error = gson.fromJson(reader, CouponResponse.Error::class.java)
            liveData.value = Either.error(CampaignResponseException(error.getError()))
        } catch (e: Exception) {
            generalError(liveData)
        }
    }

    override fun onCleared() {
        super.onCleared()
        if (compositeDisposable != null && !compositeDisposable.isDisposed) {
            // Once disposed, the composite also disposes any disposable added to it later, so a
            // late subscription cannot outlive the ViewModel.
            compositeDisposable.dispose()
        }
    }
}
