/*
 * Supplies the text labels for a Reset button and a Create Order button, callable only inside a
 * Row's content.
 */
package com.ralnotra.orderv2.navigation.testScreens.checkin

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.ralnotra.components.composables.McText

@Composable
fun RowScope.ResetButtonContent() {
    McText(text = "Reset")
}

@Composable
fun RowScope.CreateOrderButtonContent() {
    McText(text = "Create Order")
}
