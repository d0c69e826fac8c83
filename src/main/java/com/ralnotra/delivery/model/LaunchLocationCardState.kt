package com.ralnotra.delivery.model

import com.ralnotra.delivery.enums.UpdateState

/**
 * The state of the current-location card that the delivery screen reacts to.
 */
class LaunchLocationCardState {
    var currentLocationState: UpdateState? = null
}
