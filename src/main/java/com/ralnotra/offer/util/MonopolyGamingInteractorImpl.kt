package com.ralnotra.offer.util

import android.app.Activity
import com.ralnotra.mcdcoreapp.helper.interfaces.MonopolyGamingInteractor

/**
 * The game campaign's scan screens.
 */
class MonopolyGamingInteractorImpl : MonopolyGamingInteractor {

    override fun launchMonopolyScanActivity(activity: Activity?) {
        // No monopoly scan activity exists in the app, so there is nothing to launch.
    }

    override fun launchMonopolyManualScanActivity(activity: Activity?) {
        // No monopoly manual scan activity exists in the app, so there is nothing to launch.
    }
}
