/*
 * Composes no UI at all, so this overlay renders empty.
 */
package com.ralnotra.orderv2.ui.component.overlays

import androidx.compose.runtime.Composable

@Composable
internal fun ComposeEmptyContent(it: () -> Unit) {
}
