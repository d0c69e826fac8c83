/*
 * Renders the JumpingFriesOverlay composable and nothing else as overlay content.
 */
package com.ralnotra.orderv2.ui.component.overlays

import androidx.compose.runtime.Composable

@Composable
internal fun ComposeJumpingFriesOverlay(it: () -> Unit) {
	JumpingFriesOverlay()
}
