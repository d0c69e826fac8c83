package com.ralnotra.orderv2.orderwall.components

import com.ralnotra.multiplatform.models.RichCategory

internal class MenuCategoryPlaceholder(
    private val categories: List<RichCategory>
) {
    // No content type is used; the lookup only checks the index.
    fun getPlaceholder(index: Int): Any? {
        // Throws IndexOutOfBoundsException for an index outside categories, like the key lookup.
        categories[index]
        return null
    }
}
