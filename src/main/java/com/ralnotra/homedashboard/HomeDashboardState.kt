package com.ralnotra.homedashboard

import com.ralnotra.homedashboard.models.StoreClose
import com.ralnotra.mcdcoreapp.order.model.StoreStatusInfo
import com.ralnotra.mcduikit.widget.ProgressStateTracker

/**
 * The states of the home dashboard screen, published through HomeDashboardStateViewModel. A check-in
 * card's observer reads the progress step a state is for and the store's closed or open status it
 * carries; the states here carry none.
 */
sealed class HomeDashboardState {
    open val progressState: ProgressStateTracker.ProgressState? get() = null
    open val storeClose: StoreClose? get() = null
    open val storeStatusInfo: StoreStatusInfo? get() = null

    object HOME : HomeDashboardState()
    object NO_DATA : HomeDashboardState()
    object LOYALTY_SPLASH_INTERRUTPER : HomeDashboardState()
    object CheckInSuccessCard : HomeDashboardState()
    object CheckInFoeFailedEvent : HomeDashboardState()
    object CheckInFailWithMaxAttemptEvent : HomeDashboardState()
}
