package com.ralnotra.loyalty.dashboard.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Shared by the deals/loyalty screen and its opt-in banner: the banner asks for the loyalty splash
 * interrupter, and the screen, which observes the request, hands over to it.
 */
class SplashInterrupterViewModel : ViewModel() {

    private val showSplash = MutableLiveData<Boolean>()

    fun getShowSplashLiveData(): MutableLiveData<Boolean> {
        return showSplash
    }

    fun showSplashInterrupter(show: Boolean) {
        showSplash.value = show
    }
}
