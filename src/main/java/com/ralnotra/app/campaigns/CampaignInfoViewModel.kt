/*
 * Fetches one campaign value and its image URL through a lazily created campaign API client and
 * exposes them, with a loading flag, as LiveData. A caller starts a fetch with the four-argument
 * getValue, which runs the request on an IO thread and posts results on the main thread. Only the
 * latest request is tracked, and it is disposed when the ViewModel is cleared.
 */
package com.ralnotra.app.campaigns

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import com.ralnotra.app.campaigns.campaignnetworking.CampaignAPI
import com.ralnotra.app.campaigns.campaignnetworking.ICampaignAPI
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class CampaignInfoViewModel : ViewModel() {
    private var mICampaignAPI: ICampaignAPI? = null
    private val loading = MutableLiveData<Boolean>()
    private val value = MutableLiveData<String>()
    private val imageURL = MutableLiveData<String?>()
    private var infoDisposable: Disposable? = null

    companion object {
        /**
         * Scopes the instance to the activity, so its fragments share one.
         */
        @JvmStatic
        operator fun get(activity: FragmentActivity): CampaignInfoViewModel =
                ViewModelProviders.of(activity).get(CampaignInfoViewModel::class.java)
    }


    fun getImageURL(): LiveData<String?> {
        return imageURL
    }

    fun getLoading(): LiveData<Boolean> {
        return loading
    }

    fun getValue(): LiveData<String> {
        return value
    }

    public override fun onCleared() {
        super.onCleared()
        if (infoDisposable != null && !infoDisposable!!.isDisposed) {
            infoDisposable!!.dispose()
        }
    }


    fun getValue(url: String, key: String, dateFrom: String?, dateTo: String?) {
        // Cancels any earlier request so its late response cannot overwrite newer results.
        infoDisposable?.dispose()
        loading.value = true
        instantiateService()
        infoDisposable = mICampaignAPI!!.getValue(url, key, dateFrom, dateTo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    value.value = response.value
                    imageURL.value = response.imageUrl
                    loading.value = false
                }, {
                    loading.value = false
                })

    }

    /**
     * Creates the client on the first fetch and reuses it afterwards.
     */
    private fun instantiateService() {
        if (mICampaignAPI == null) {
            mICampaignAPI = CampaignAPI()
        }
    }
}
