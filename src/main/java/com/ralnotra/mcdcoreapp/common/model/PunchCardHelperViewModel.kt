package com.ralnotra.mcdcoreapp.common.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Tells a deals section to show its deal card shimmer again and reload its deals.
 */
class PunchCardHelperViewModel : ViewModel() {
    private val dealCardShimmer = MutableLiveData<Boolean>()

    fun showDealCardShimmer(): MutableLiveData<Boolean> = dealCardShimmer
}
