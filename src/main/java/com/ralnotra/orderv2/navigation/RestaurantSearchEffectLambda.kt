/*
 * Acts as an effect-only destination that starts restaurant search with a permission check on a
 * McDBaseActivity host and then pops itself off the back stack.
 */
package com.ralnotra.orderv2.navigation

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity

class RestaurantSearchEffectLambda(
    private val context: Context,
    private val navController: NavHostController
) {
    @Composable
    fun RestaurantSearchEffect(entry: NavBackStackEntry) {
        LaunchedEffect(Unit) {
            if (context is McDBaseActivity) {
                context.launchRestaurantSearchWithPermissionCheck(true)
            }
            // The pop runs even when the context is not a McDBaseActivity, so the entry is removed
            // without any search starting.
            navController.popBackStack()
        }
    }
}
