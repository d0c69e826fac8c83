/*
 * Pairs each overlay kind with the composable it draws and a showContent flag, which is false only
 * for JUMPING_ARCHES. Each content lambda receives the retry callback and passes it on.
 */
package com.ralnotra.orderv2.ui.component.overlays

import androidx.compose.runtime.Composable

enum class OverlayType(val overlayContent: @Composable ((networkErrorClick: () -> Unit) -> Unit), val showContent: Boolean) {
    JUMPING_FRIES(overlayContent = { ComposeDefaultOverlay(it) }, showContent = true),
    JUMPING_FRIES_NO_TEXT(overlayContent = { ComposeJumpingFriesOverlay(it) }, showContent = true),
    JUMPING_ARCHES(overlayContent = { ComposeOverlayPreview(it) }, showContent = false),
    NO_WIFRY(overlayContent = { NoWiFry(networkErrorClick = it) }, showContent = true),
    /**
     * NONE draws nothing and is the value hideOverlay posts.
     */
    NONE(overlayContent = { }, showContent = true)
}
