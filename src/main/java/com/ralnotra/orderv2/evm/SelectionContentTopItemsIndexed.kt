/*
 * Renders one row of a lazy list of selected products. It takes the item at the given index and
 * builds its name, image, energy text and price for evmProductCell, along with click handlers
 * bound to the view model and that item. Selection state is looked up in the view model by product
 * id, and a divider is drawn under the row unless its index is the view model's last selected
 * index.
 */
package com.ralnotra.orderv2.evm

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ralnotra.components.style.cellHorizontalPadding
import com.ralnotra.components.style.cellVerticalPadding
import com.ralnotra.components.style.dividerThickness
import com.ralnotra.orderv2.evm.models.SelectedProductItem
import com.ralnotra.orderv2.ui.component.evmProductCell
import com.ralnotra.orderv2.util.NutritionHelper
import com.ralnotra.orderv2.util.getPainterForImageByName

@Composable fun
LazyItemScope.SelectionContentTopItemsIndexed(
    index: Int,
    items: List<SelectedProductItem>,
    viewModel: EVMViewModel,
    onClick: () -> Unit
)
{
    // The index must lie within items, or this lookup throws.
    val item = items[index]

    val hasCustom = item.richProduct.customizations.isNotEmpty()

    val nutrition = NutritionHelper.getNutritionWithUnit(item.richProduct.priceEnergyPair.energy)

    // A null quantity counts as zero, so only quantities above one add a count prefix: quantity 3
    // gives "3 " followed by the name, while 1 or null gives the bare name.
    val prettyName = if ((item.quantity ?: 0) > 1)
    {
        "${item.quantity} ${item.richProduct.localization.name}"
    }
    else
    {
        item.richProduct.localization.name
    }

    val margin = Modifier.padding(cellHorizontalPadding(), cellVerticalPadding())

    val painter = getPainterForImageByName(item.richProduct.localization.image)

    // The price is shown in its plain toString form, with no currency formatting applied here.
    val price = item.richProduct.priceEnergyPair.price.toString()

    evmProductCell(
        margin,
        painter,
        prettyName,
        nutrition,
        price,
        hasCustomization = hasCustom,
        showChangeButton = item.showChangeButton,
        isSelected = viewModel.isProductSelected(item.richProduct.id),
        sugarValue =  item.sugarTax,
        bottleFee = item.bottleFee,
        productClick = SelectionContentTopProductClick(viewModel, item),
        changeClick = SelectionContentTopProductChangeClick(viewModel, item, onClick)
    )

    // hide this line if we are on last item
    if (index != viewModel.selectedItems.lastIndex)
    {
        // The last-row test uses viewModel.selectedItems, not the items parameter, to decide which
        // row has no divider.
        Divider(
            Modifier.fillMaxWidth(),
            thickness = dividerThickness()
        )
    }
}
