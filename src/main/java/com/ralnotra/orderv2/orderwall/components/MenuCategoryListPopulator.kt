/*
 * Fills a lazy list with the menu category rows, an optional change-menu item and a footer. It
 * builds per-row helpers over one shared category list, so the keys, content types and row content
 * all index the same data. The order of the calls sets the order on screen: categories first, then
 * the change-menu item, then the footer.
 */
package com.ralnotra.orderv2.orderwall.components

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.ModalBottomSheetState
import com.ralnotra.multiplatform.models.RichCategory

internal class MenuCategoryListPopulator(
    private val categories: List<RichCategory>?,
    private val showChangeMenu: Boolean,
    private val onDealsClick: () -> Unit,
    private val onCategoryClick: (Long) -> Unit,
    private val state: ModalBottomSheetState,
    private val showDeliveryFee: Boolean,
    private val showDisclaimer: Boolean
) {
    fun LazyListScope.populateList() {
        // A null category list is treated as empty, which leaves only the trailing items in the
        // list.
        val categoryList = categories ?: emptyList()
        val categoryIdSelector = MenuCategoryIdSelector
        val indexedItemProvider = MenuCategoryItemContent(
            categoryList,
            onDealsClick,
            onCategoryClick
        )
        val categoryKey = MenuCategoryKey(categoryIdSelector, categoryList)
        val categoryPlaceholder = MenuCategoryPlaceholder(categoryList)
        items(
            categoryList.size,
            if (categoryIdSelector != null) categoryKey::getItem else null,
            categoryPlaceholder::getPlaceholder,
            { index -> indexedItemProvider.composeIndexedItem(index) }
        )
        if (showChangeMenu) {
            val contentRenderer = MenuCategoryListSpacerItem(state)
            item { contentRenderer.composeItem() }
        }
        val contentRenderer2 = MenuCategoryListFooterItem(
            showDeliveryFee,
            showDisclaimer
        )
        item { contentRenderer2.composeItem() }
    }
}
