/*
 * Draws one row of a lazy product list for a given index. The row is a fixed top gap, then a
 * product cell built from the product's localized image and size name, then either a divider or a
 * nutrition disclaimer. Whether the cell hides its count and whether it shows as selected both
 * come from EVMViewModel. The choice between divider and disclaimer depends on footerItems, not on
 * products.
 */
package com.ralnotra.orderv2.evm

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider

import com.ralnotra.components.composables.AppText
import com.ralnotra.components.style.dividerSpacing
import com.ralnotra.components.style.dividerThickness
import com.ralnotra.components.style.horizontalSpacing
import com.ralnotra.components.style.verticalSpacing
import com.ralnotra.multiplatform.models.LightProduct
import com.ralnotra.orderv2.ui.component.evmProductCell
import com.ralnotra.orderv2.util.getPainterForImageByName

class ItemsIndexedContent(
    private val products: List<LightProduct>,
    private val footerItems: List<Any?>?,
    private val model: EVMViewModel,
) {

    @Composable
    fun LazyItemScope.composeIndexedItem(index: Int) {
        // Throws IndexOutOfBoundsException when index falls outside products, so callers must pass
        // indices taken from the products list.
        val product = products[index]

        Spacer(
            Modifier
                .height(12.dp)
        )

        // The title is the size name, one space, then the localized meal_product string, so a size
        // name of Large gives "Large " followed by that text.
        val servingText = StringBuilder()
        servingText.append(product.localization.sizeName)
            .append(" ")
            .append(
                stringResource(com.ralnotra.components.R.string.meal_product)
            )

        // The count is hidden only for the row whose index equals itemCount. Each row checks
        // selection against its own product id.
        evmProductCell(
            modifier = Modifier
                .padding(
                    start = horizontalSpacing,
                    top = verticalSpacing,
                    end = horizontalSpacing,
                    bottom = verticalSpacing
                ),
            bitmap = getPainterForImageByName(product.localization.image),
            title = servingText.toString(),
            captionText = null,
            footerItemLeading = null,
            loading = false,
            hideProductCount = index == model.itemCount.value,
            errorOrSoldOut = false,
            selected = model.isProductSelected(product.id),
            onAdd = SelectionContentTopProductLambda(model, index, product),
        )

        // A null footerItems gives 0 and an empty list gives -1, so in both cases every row takes
        // the disclaimer branch. With three footer items, lastIndex is 2: rows 0 and 1 get a
        // divider, and row 2 and later get the disclaimer.
        val itemsCount = if (footerItems != null) (footerItems.lastIndex) else 0
        if (index < itemsCount) {
            Spacer(Modifier.height(dividerSpacing))

            Divider(
                Modifier
                    .fillMaxWidth(),
                thickness = dividerThickness
            )
        } else {
            Spacer(Modifier.height(36.dp))

            AppText(
                text = stringResource(com.ralnotra.components.R.string.order_categoy_footer_nutrition_disclaimer),
                modifier =
                Modifier
                    .padding(horizontalSpacing),
            )
        }
    }
}
