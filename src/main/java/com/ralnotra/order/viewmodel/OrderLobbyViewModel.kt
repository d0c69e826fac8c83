package com.ralnotra.order.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Carries the lobby screen's refresh trigger: true asks the order confirmation screen to refresh.
 */
class OrderLobbyViewModel : ViewModel() {

    private val refreshTrigger = MutableLiveData<Boolean>()

    fun getRefreshTriggerLiveData(): LiveData<Boolean> = refreshTrigger
}
