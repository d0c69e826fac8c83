/*
 * Funnels update signals from dynamic page items into one LiveData stream that a fragment can
 * watch. Each item passed to observe adds a subscription to its dynamicDataUpdated stream, and
 * every emission posts a new CampaignEvent. All subscriptions share one CompositeDisposable, which
 * is disposed when the ViewModel is cleared.
 */
package com.ralnotra.app.campaigns.toggle

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import com.ralnotra.app.campaigns.CampaignEvent
import com.ralnotra.app.campaigns.ui.DynamicPageItem
import io.reactivex.disposables.CompositeDisposable

class GlobalItemChangeObserver : ViewModel() {
    private var compositeDisposable = CompositeDisposable()
    private var globalDataChanged = MutableLiveData<CampaignEvent<String>>()

    fun observe(dynamicPageItem: DynamicPageItem<*>) {
        // postValue lets emissions arrive on any thread; if several arrive before the main thread
        // runs, LiveData delivers only the latest one.
        compositeDisposable.add(dynamicPageItem.dynamicDataUpdated().subscribe {
            globalDataChanged.postValue(CampaignEvent.of(""))
        })
    }

    public override fun onCleared() {
        super.onCleared()
        // Skips dispose when the container has already been disposed.
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
    }

    fun onGlobalDataChanged(): MutableLiveData<CampaignEvent<String>> = globalDataChanged

    companion object {
        /**
         * Scoped to the fragment, so repeated calls return the same instance while that fragment's
         * ViewModel store lives.
         */
        @JvmStatic
        fun of(fragment: Fragment): GlobalItemChangeObserver = ViewModelProviders.of(fragment).get(GlobalItemChangeObserver::class.java)
    }
}
