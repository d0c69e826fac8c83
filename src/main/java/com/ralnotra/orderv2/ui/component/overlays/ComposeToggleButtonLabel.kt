/*
 * Fixed Toggle Overlay text, callable only from within a RowScope such as row content.
 */
package com.ralnotra.orderv2.ui.component.overlays

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.ralnotra.components.composables.McText

@Composable
internal fun RowScope.ComposeToggleButtonLabel() {
	McText("Toggle Overlay")
}
