/*
 * Same fixed Toggle Overlay text, usable only inside a RowScope receiver block.
 */
package com.ralnotra.orderv2.ui.component.overlays

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.ralnotra.components.composables.McText

@Composable
internal fun RowScope.ComposeToggleButtonLabelAlt(){
	McText("Toggle Overlay")
}
