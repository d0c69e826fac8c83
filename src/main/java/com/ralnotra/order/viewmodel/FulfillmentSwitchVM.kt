package com.ralnotra.order.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Shared by the order screens of one activity (OrderFragment takes it from its activity): the
 * refresh trigger asks them to refresh the fulfillment switch; the state tells whether the switch
 * is in use.
 */
class FulfillmentSwitchVM : ViewModel() {

    private val refreshTrigger = MutableLiveData<Boolean>()

    val stateLiveData = MutableLiveData<Boolean>()

    fun getRefreshTrigger(): MutableLiveData<Boolean> = refreshTrigger
}
