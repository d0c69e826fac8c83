/*
 * Displays the DefaultJumpingFries composable as the whole overlay content.
 */
package com.ralnotra.orderv2.ui.component.overlays

import androidx.compose.runtime.Composable

@Composable
internal fun ComposeDefaultOverlay(it: () -> Unit) {
	DefaultJumpingFries()
}
