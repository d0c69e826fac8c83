package com.ralnotra.homedashboard

/**
 * The states of the home dashboard screen, published through HomeDashboardStateViewModel.
 */
sealed class HomeDashboardState {
    object HOME : HomeDashboardState()
    object NO_DATA : HomeDashboardState()
    object LOYALTY_SPLASH_INTERRUTPER : HomeDashboardState()
    object CheckInSuccessCard : HomeDashboardState()
    object CheckInFoeFailedEvent : HomeDashboardState()
    object CheckInFailWithMaxAttemptEvent : HomeDashboardState()
}
