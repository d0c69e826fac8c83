/*
 * Hosts the bag bar as a navigation destination. A full-screen Box pins the bar to the bottom
 * center, and a click on the bar sends the NavHostController given at construction to the basket
 * route.
 */
package com.ralnotra.orderv2.navigation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.ralnotra.orderv2.bagBar.compose.BagBarComposable

class BagBarDestination(
    private val controller: NavHostController
) {
    @Composable
    fun BagBarContent(it: NavBackStackEntry) {
        // The 60.dp bottom padding lifts the bar above the screen's bottom edge. The bar itself is
        // placed with Alignment.BottomCenter.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(bottom = 60.dp),
            contentAlignment = Alignment.BottomCenter
        ) {
            // Every click calls navigate with the basket route and no navigation options, so each
            // click adds a basket entry to the back stack.
            BagBarComposable(
                modifier = Modifier.align(alignment = Alignment.BottomCenter),
                onClicked = {
                    controller.navigate(route = OrdersV2Screens.BasketScreen.route)
                }
            )
        }
    }
}
