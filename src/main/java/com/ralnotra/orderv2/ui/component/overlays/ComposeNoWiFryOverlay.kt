package com.ralnotra.orderv2.ui.component.overlays

import androidx.compose.runtime.Composable

@Composable
internal fun ComposeNoWiFryOverlay(it: () -> Unit) {
	// The callback becomes networkErrorClick, so a retry in NoWiFry reaches the caller.
	NoWiFry(networkErrorClick = it)
}
