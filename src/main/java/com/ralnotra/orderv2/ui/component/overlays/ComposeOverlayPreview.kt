/*
 * Renders the DefaultJumpingArches composable as the overlay's only content.
 */
package com.ralnotra.orderv2.ui.component.overlays

import androidx.compose.runtime.Composable

@Composable
internal fun ComposeOverlayPreview(it: () -> Unit) {
	DefaultJumpingArches()
}
