/*
 * Renders the order summary screen in Compose by inflating its view binding. On each update it
 * runs an OrderSummaryBindingBlock, which connects the hosted fragment to navigation and the
 * completion callback.
 */
package com.ralnotra.orderv2.navigation

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.ralnotra.orderv2.databinding.FragmentOrderSummaryBinding

internal class OrderSummaryContent(
    private val navController: NavHostController,
    private val context: Context,
    private val onDone: () -> Unit,
) {
    @Composable
    fun content(it: NavBackStackEntry) {
        AndroidViewBinding(
            factory = FragmentOrderSummaryBinding::inflate,
            update = OrderSummaryBindingBlock(navController, context, onDone),
        )
    }
}
