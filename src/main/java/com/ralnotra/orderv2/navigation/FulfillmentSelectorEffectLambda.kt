/*
 * Serves as a navigation destination that only starts the fulfillment selector activity and then
 * pops itself, so the graph keeps no entry for it.
 */
package com.ralnotra.orderv2.navigation

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.ralnotra.orderv2.fulfillmentSelector.FulFillmentSelectorActivityV2

class FulfillmentSelectorEffectLambda(
    private val context: Context,
    private val navController: NavHostController
) {
    @Composable
    fun FulfillmentSelectorEffect(entry: NavBackStackEntry) {
        // The Unit key makes the start and pop happen once per composition entry; unlike the
        // sibling effects, no activity-type check guards startActivity.
        LaunchedEffect(Unit) {
            context.startActivity(Intent(context, FulFillmentSelectorActivityV2::class.java))
            navController.popBackStack()
        }
    }
}
