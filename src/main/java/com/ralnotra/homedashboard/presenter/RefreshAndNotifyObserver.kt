/*
 * On a response, whether true or false, refetches the home sections and posts true to the refresh
 * live data. An error is only reported to performance analytics.
 */
package com.ralnotra.homedashboard.presenter

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor

internal class RefreshAndNotifyObserver(private val presenter: HomeDashboardPresenterImpl) : McDObserver<Boolean>() {

    @MobilePerformanceMonitoring
    override fun onError(ex: McDException) {
        PerfAnalyticsInteractor.getInstance().recordError(ex, null)
    }

    @MobilePerformanceMonitoring
    override fun onResponse(response: Boolean) {
        presenter.fetchHomeSections()
        presenter.getViewModel().getRefreshLiveData().postValue(true)
    }
}
