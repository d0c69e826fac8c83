/*
 * Turns a key selector into a per-index lookup by passing it the index and the category at that
 * index.
 */
package com.ralnotra.orderv2.orderwall.components

import com.ralnotra.multiplatform.models.RichCategory

internal class MenuCategoryKey(
    private val categoryId: Function2<Int, RichCategory, Any>,
    private val categories: List<RichCategory>
) {
    fun getItem(index: Int): Any = categoryId(index, categories[index])
}
