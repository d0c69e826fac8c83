/*
 * Runs a one-shot navigation effect: once this destination is composed, it opens the fee-and-ETA
 * flow, or an address screen, depending on delivery-module flags. It then removes its own
 * back-stack entry. The class holds only the context used to launch screens and the controller it
 * pops.
 */
package com.ralnotra.orderv2.navigation

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.order.util.OrderHelper

class FeeAndEtaEffectLambda(
    private val context: Context,
    private val navController: NavHostController
) {
    @Composable
    fun FeeAndEtaEffect(entry: NavBackStackEntry) {
        // LaunchedEffect keyed on Unit starts once when the entry enters composition, so
        // recompositions do not relaunch the screen or pop again.
        LaunchedEffect(Unit) {
            // A screen is launched only when the context is a McDBaseActivity; otherwise nothing
            // opens, but the pop below still runs.
            if (context is McDBaseActivity) {
                // Flags are checked in order and the first true one wins, so the address-screen
                // flag takes precedence over isOneAppDeliverEnabled.
                when {
                    DataSourceHelper.getOneApDeliveryModuleInteractor().isUberWebViewAddressEnabled() -> {
                        OrderHelper.launchUberAddressScreen(
                            context as Activity,
                            -1,
                            AppCoreConstants.AnimationType.ENTER_SLIDE_UP_BOTTOM_EXIT_FADE_OUT,
                            "INTENT_EXTRA_ADDRESS_CALLER_DETAILS",
                            true
                        )
                    }
                    DataSourceHelper.getOneApDeliveryModuleInteractor().isOneAppDeliverEnabled() -> {
                        // This is the same call as the else branch; it differs only in passing
                        // 7001 instead of -1 as the second argument.
                        DataSourceHelper.getOrderModuleInteractor().launchFeeAndETAScreen(
                            context as Activity,
                            7001,
                            AppCoreConstants.AnimationType.ENTER_SLIDE_IN_RIGHT_EXIT_SLIDE_OUT_LEFT
                        )
                    }
                    else -> {
                        DataSourceHelper.getOrderModuleInteractor().launchFeeAndETAScreen(
                            context as Activity,
                            -1,
                            AppCoreConstants.AnimationType.ENTER_SLIDE_IN_RIGHT_EXIT_SLIDE_OUT_LEFT
                        )
                    }
                }
            }
            // Popping removes this effect-only destination, so back navigation skips it; it runs
            // right after any launch call returns.
            navController.popBackStack()
        }
    }
}
