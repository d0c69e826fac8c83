/*
 * Renders a point-of-delivery selector that offers only eat-in and take-out, and gives it a
 * selection handler that is rebuilt only when onBack or onContinue changes.
 */
package com.ralnotra.orderv2.navigation.testScreens

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.ralnotra.mcdcoreapp.order.ordersv2.PointOfDelivery
import com.ralnotra.orderv2.pointOfDeliverySelection.PointOfDeliverySelector

@Composable
fun InStoreCheckInTestScreen(
    modifier: Modifier = Modifier,
    onBack: () -> Unit = {},
    onContinue: () -> Unit = {}
) {
    // Selection handler is remembered against both callbacks; the selected option is only switched on
    val onPointOfDeliverySelected: (Context, PointOfDelivery) -> Unit = remember(onBack, onContinue) {
        { _, pointOfDelivery ->
            when (pointOfDelivery) {
                PointOfDelivery.EAT_IN -> Unit
                PointOfDelivery.TAKE_OUT -> Unit
                else -> Unit
            }
        }
    }
    // The list fixes both which options appear and their order: eat-in first, then take-out.
    PointOfDeliverySelector(
        listOf(PointOfDelivery.EAT_IN, PointOfDelivery.TAKE_OUT),
        onPointOfDeliveryClick = onPointOfDeliverySelected
    )
}
