/*
 * Shows the bag fee quantity screen for a back stack entry and routes its back, rich option and
 * no-thanks events to action objects built from the stored controller and context.
 */
package com.ralnotra.orderv2.navigation

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.ralnotra.orderv2.bagFee.BagFeeQuantityScreenWithViewModel

class BagQuantityScreenDestination(
    private val navController: NavHostController,
    private val context: Context
) {

    @Composable
    fun showBagQuantityScreen(it: NavBackStackEntry) {
        // Back and no-thanks build a fresh action on each click, while the rich option handler is
        // a bound reference created once per composition.
        BagFeeQuantityScreenWithViewModel(
            onBackClick = { BagFeeBackAction(navController)() },
            onRichOptionSelected = RichOptionSelectedAction(context)::onRichOptionSelected,
            onNoThanksClick = { BagFeeToastAction(context)() },
        )
    }
}
