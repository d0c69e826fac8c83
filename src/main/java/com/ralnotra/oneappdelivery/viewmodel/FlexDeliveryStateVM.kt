package com.ralnotra.oneappdelivery.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ralnotra.delivery.model.LaunchLocationCardState

/**
 * What the flex address screen shows next: the location card state that its steps post (for
 * example nothing found for the address).
 */
class FlexDeliveryStateVM : ViewModel() {

    private val locationCardState = MutableLiveData<LaunchLocationCardState>()

    fun getLocationCardState(): MutableLiveData<LaunchLocationCardState> = locationCardState
}
