/*
 * Renders a scrollable debug menu with a title and two buttons, each forwarding its click to a
 * caller-supplied callback that defaults to doing nothing.
 */
package com.ralnotra.orderv2.navigation.testScreens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.ralnotra.components.style.titleTextSize

@Composable
fun PointOfDeliveryTestScreens(
    modifier: Modifier = Modifier,
    onLevelOne: () -> Unit = {},
    onLevelTwo: () -> Unit = {},
    ) {
    Column(
        modifier = Modifier
            .padding(10.dp)
            .background(Color.White)
            .verticalScroll(rememberScrollState())
    ) {
        Text(text = "Point of Delivery Test Screens", fontSize = titleTextSize())

        // Callbacks are passed straight through, so what each button does is left entirely to the
        // caller.
        ScreenButton(text = "Level One Points Of Delivery", onClick = onLevelOne)
        ScreenButton(text = "Level Two Points Of Delivery", onClick = onLevelTwo)
    }
}
