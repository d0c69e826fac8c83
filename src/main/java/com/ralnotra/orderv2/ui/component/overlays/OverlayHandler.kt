/*
 * Shows or hides overlays by posting an OverlayType to the implementer's LiveData.
 */
package com.ralnotra.orderv2.ui.component.overlays

import androidx.lifecycle.MutableLiveData

/**
 * Interface to show and hide overlays
 */
interface OverlayHandler {

    val overlayLiveData: MutableLiveData<OverlayType>

    /**
     * postValue may be called off the main thread; observers receive the value later.
     */
    fun hideOverlay() {
        overlayLiveData.postValue(OverlayType.NONE)
    }

    fun showOverlay(overlayType: OverlayType) {
        overlayLiveData.postValue(overlayType)
    }
}
