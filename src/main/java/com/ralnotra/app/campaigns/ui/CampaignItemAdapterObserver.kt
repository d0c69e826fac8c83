/*
 * Connects an Rx stream to the adapter. It hands the subscription to the adapter, refreshes the
 * current page when the stream completes, and opens the error page if the stream fails.
 */
package com.ralnotra.app.campaigns.ui

import com.ralnotra.app.R
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.util.Date

internal class CampaignItemAdapterObserver(private val adapter: CampaignItemAdapter,
                                           private val now: Date) :  Observer<Any>{

    /**
     * Uses the date captured at construction, not the time of completion.
     */
    override fun onComplete() {
        adapter.refreshCurrentPageFor(now)
    }

    override fun onError(throwable: Throwable) {
        adapter.hostingActivity.navigateToErrorPage(adapter.campaignName,
                adapter.pageName, adapter.hostingActivity.getString(R.string.error_generic), throwable, true)
    }

    override fun onNext(o: Any) {
        // Emitted items are ignored; the page is refreshed on completion.
    }

    /**
     * Rx calls this first, so the adapter holds the subscription before any other callback runs.
     */
    override fun onSubscribe(disposable: Disposable) {
        adapter.userStateDisposable = disposable
    }
}
