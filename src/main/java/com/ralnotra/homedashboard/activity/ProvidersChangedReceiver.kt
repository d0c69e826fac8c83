/*
 * Keeps the dashboard basket's visibility matched to whether location is enabled. It re-checks
 * each time a location providers-changed broadcast arrives.
 */
package com.ralnotra.homedashboard.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.location.McdLocationManager

internal class ProvidersChangedReceiver(private val activity: HomeDashboardActivity) :
    BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Broadcasts for any other action are ignored.
        if (AppCoreUtils.isValidActionForReceiver(
                intent,
                LocationManager.PROVIDERS_CHANGED_ACTION
            )
        ) {
            // The setter runs only when the two values disagree, so a broadcast that changes
            // nothing leaves visibility alone.
            if (HomeDashboardActivity.isBasketVisible(activity)
                != McdLocationManager.isLocationEnabled
            ) {
                HomeDashboardActivity.setBasketVisible(
                    activity,
                    McdLocationManager.isLocationEnabled
                )
            }
        }
    }
}
