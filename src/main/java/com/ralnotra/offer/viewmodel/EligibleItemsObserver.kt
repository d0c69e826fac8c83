/*
 * Forwards eligible-item results from an McDObserver into the view model's product LiveData; on
 * failure it clears that value and records the error.
 */
package com.ralnotra.offer.viewmodel

import androidx.annotation.NonNull

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor

internal class EligibleItemsObserver(private val viewModel: EligibleItemsViewModel) : McDObserver<List<String>>() {

    override fun onResponse(@NonNull eligibleItems: List<String>) {
        viewModel.productInfoLiveData!!.value = eligibleItems
    }

    override fun onError(@NonNull e: McDException) {
        // Null lets observers tell a failed load apart from a successful empty result.
        viewModel.productInfoLiveData!!.value = null
        PerfAnalyticsInteractor.getInstance().recordError(e, null)
    }
}
