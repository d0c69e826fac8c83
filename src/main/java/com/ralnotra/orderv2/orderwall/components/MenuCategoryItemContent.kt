/*
 * Composes one row of the category list for a given index and places an extra deals entry before
 * the first category. The deals entry and each category row are each followed by a divider.
 */
package com.ralnotra.orderv2.orderwall.components

import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.ralnotra.multiplatform.models.RichCategory
import com.ralnotra.orderv2.R
import com.ralnotra.orderv2.util.getPainterForImageByName

internal class MenuCategoryItemContent(
    private val categories: List<RichCategory>,
    private val onDealsClick: () -> Unit,
    private val onCategoryClick: (Long) -> Unit
) {
    @Composable
    fun composeIndexedItem(index: Int) {
        // The index must be within categories, or this lookup throws.
        val category = categories[index]
        // Only the first row gets the deals entry above it, so deals appear once, at the top of
        // the list.
        if (index == 0) {
            MenuCategoryItem(
                painterResource(R.drawable.deals_section),
                stringResource(R.string.order_deals_label),
                onDealsClick
            )
            Divider()
        }
        MenuCategoryListItem(
            category.id,
            getPainterForImageByName(category.localization.image, false),
            category.localization.name,
            onCategoryClick
        )
        Divider()
    }
}
