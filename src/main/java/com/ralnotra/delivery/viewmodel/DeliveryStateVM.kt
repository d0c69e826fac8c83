package com.ralnotra.delivery.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ralnotra.delivery.enums.FragmentState
import com.ralnotra.delivery.enums.LaunchScreen
import com.ralnotra.delivery.model.LaunchLocationCardState

/**
 * What the delivery screen shows and where it goes next: the step (fragment) on screen, the screen
 * to leave for, the current-location card, whether the partner's app is there and whether the
 * restaurant or its menu could not be loaded.
 */
class DeliveryStateVM : ViewModel() {

    private val fragmentState = MutableLiveData<FragmentState>()
    private val launchScreen = MutableLiveData<LaunchScreen>()
    private val locationCardState = MutableLiveData<LaunchLocationCardState>()
    private val partnerAppAvailable = MutableLiveData<Boolean>()
    private val restaurantFailure = MutableLiveData<Boolean>()

    fun fragmentStateLiveData(): MutableLiveData<FragmentState> = fragmentState

    fun launchScreenLiveData(): MutableLiveData<LaunchScreen> = launchScreen

    fun locationCardStateLiveData(): MutableLiveData<LaunchLocationCardState> = locationCardState

    fun partnerAppAvailableLiveData(): MutableLiveData<Boolean> = partnerAppAvailable

    fun restaurantFailureLiveData(): MutableLiveData<Boolean> = restaurantFailure
}
