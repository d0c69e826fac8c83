package com.ralnotra.homedashboard.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The position of a deals section among the sections of its screen, for its analytics.
 */
class DealsIndexViewModel : ViewModel() {
    private val liveData = MutableLiveData<Int>()

    fun getLiveData(): MutableLiveData<Int> = liveData
}
