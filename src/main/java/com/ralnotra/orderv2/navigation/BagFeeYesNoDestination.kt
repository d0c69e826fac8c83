/*
 * Connects the bag-fee yes/no screen to navigation. Back pops the stack, yes navigates to the bag
 * fee quantity selection route, and no-thanks only shows a short toast, so the back stack stays
 * unchanged.
 */
package com.ralnotra.orderv2.navigation

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.ralnotra.orderv2.bagFee.BagFeeYesNoScreen

class BagFeeYesNoDestination(
    private val controller: NavHostController,
    private val context: Context
) {
    @Composable
    fun BagFeeYesNoContent(it: NavBackStackEntry) {
        BagFeeYesNoScreen(
            onBack = {
                controller.popBackStack()
            },
            onYes = {
                controller.navigate(route = OrdersV2Screens.BagFeeQuantitySelection.route)
            },
            onNoThanks = {
                Toast.makeText(context, "Add default Bag Fee to bag and call PUT", Toast.LENGTH_SHORT).show()
            }
        )
    }
}
