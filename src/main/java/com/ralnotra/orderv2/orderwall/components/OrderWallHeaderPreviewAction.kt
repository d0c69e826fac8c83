package com.ralnotra.orderv2.orderwall.components

internal object OrderWallHeaderPreviewAction {
    /**
     * Has no effect on any state and returns Unit.
     */
    fun onClick() {
        // No-op for preview content.
    }
}
