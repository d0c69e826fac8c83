/*
 * Supplies the lazy-list key for a category row; it ignores the index and returns the category's
 * id.
 */
package com.ralnotra.orderv2.orderwall.components

import com.ralnotra.multiplatform.models.RichCategory

internal object MenuCategoryIdSelector : Function2<Int, RichCategory, Any> {
    override fun invoke(index: Int, category: RichCategory): Any = categoryId(index, category)

    private fun categoryId(index: Int, category: RichCategory): Any = category.id
}
