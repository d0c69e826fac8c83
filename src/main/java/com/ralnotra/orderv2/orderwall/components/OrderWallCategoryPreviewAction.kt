package com.ralnotra.orderv2.orderwall.components

internal object OrderWallCategoryPreviewAction {
    /**
     * itemId is ignored, so any value, including zero or negative, is accepted.
     */
    fun onCategorySelected(itemId: Long) {
        // No-op for preview content.
    }
}
