/*
 * Draws one row of a side selection group's product list, taken from list at index i. Groups that
 * need more than one choice get an expandable cell. Expanding it shows either a completed notice
 * or a picker of quantity options. A pick records the option and quantity on the item, raises the
 * model's choices-needed counter and adds the item to the shared selectedProducts list once. The
 * row collapses when the group total is reached. Single-choice groups get a plain product cell
 * whose click selects the item and lets the model recompute choices from selectedProducts.
 */
package com.ralnotra.orderv2.evm

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.ralnotra.components.R
import com.ralnotra.components.composables.BodyText
import com.ralnotra.components.style.contentPadding
import com.ralnotra.components.style.dividerThickness
import com.ralnotra.components.style.itemSpacing
import com.ralnotra.components.style.verticalPadding
import com.ralnotra.orderv2.evm.models.SideSelectionGroup
import com.ralnotra.orderv2.evm.models.SideSelectionProductItem
import com.ralnotra.orderv2.ui.component.evmProductCell
import com.ralnotra.orderv2.util.getPainterForImageByName

class SelectionContentTopItemsLambda(
    private val list: List<Any?>,
    private val group: SideSelectionGroup,
    private val model: EVMViewModel,
    private val selectedProducts: ArrayList<SideSelectionProductItem>
) {
    @Composable
    fun ItemsContent(items: LazyItemScope, i: Int) {
        // The element must be a non-null SideSelectionProductItem, or the cast throws.
        val item = list[i] as SideSelectionProductItem
        // Int.MIN_VALUE marks that no item is expanded
        var expandedIndex by remember {
            mutableStateOf(Int.MIN_VALUE)
        }
        // Holds the object returned by getChoicesNeeded, read through .value, and is refreshed
        // from the model after each pick.
        var counterState by remember { mutableStateOf(model.getChoicesNeeded()) }
        // Recomputed on every composition of an expanded row, so the initial 0 only holds until
        // the row first expands.
        var selectedState by remember {
            mutableStateOf(0)
        }

        if (group.group.totalChoicesNeeded() > 1) {
            val isExpanded = i == expandedIndex

            // Tapping toggles between this row's index and the sentinel; the state is remembered
            // per row, so each row tracks only its own expansion.
            MultipleChoicesProductCell(
                item,
                isExpanded,
                onClick = {
                    expandedIndex = if (i == expandedIndex) Int.MIN_VALUE else i
                },
            )
            if (i == expandedIndex) {
                Spacer(Modifier.size(itemSpacing))
                // The notice shows only when the counter equals the group total and this item has
                // no picked option or option 0; for example, total 2, counter 2 and option null
                // show it.
                if ((model.getChoicesNeeded().value) == group.group.totalChoicesNeeded() &&
                    item.getSelectedOption().let { it == null || it.toInt() == 0 }
                ) {
                    BodyText(
                        text = stringResource(id = R.string.choice_selection_completed),
                        modifier = Modifier.padding(horizontal = contentPadding)
                    )
                } else {
                    val lastSelected = item.getSelectedOption()

                    // With no earlier pick, the option count is the remaining choices plus one, so
                    // total 3 and counter 1 give 3; an earlier pick of "2" also gives 2 + 1 = 3.
                    selectedState = if (
                        lastSelected == null ||
                        (lastSelected.toIntOrNull() == 0)
                    ) {
                        group.group.totalChoicesNeeded() - counterState.value
                    } else {
                        lastSelected.toInt()
                    }.plus(1)

                    // The options are 0 until selectedState, so 3 gives [0, 1, 2]; the constructor
                    // argument is only the initial capacity.
                    item.setOptions(ArrayList<Int>(selectedState).apply {
                        for (j in 0 until selectedState) {
                            add(j)
                        }
                    })

                    // The picked index is stored as a string, so the next expansion of this row
                    // reads it back as lastSelected and offers index + 1 options.
                    MultipleChoiceSelectionCell(item) { _, index ->
                        item.setSelectedOption(index.toString())
                        // The quantity is the counter before the increment below, plus one, or 1
                        // when the counter is negative; a counter of 0 gives quantity 1.
                        item.setSelectedQuantity(if (counterState.value < 0) 1 else counterState.value.plus(1))
                        model.setChoicesNeeded(model.getChoicesNeeded().value + 1)
                        // Re-reading from the model after the increment makes later recompositions
                        // compute the remaining choices from the new count.
                        counterState = model.getChoicesNeeded()
                        // Picking again on the same item updates its option and quantity but does
                        // not add a second entry.
                        if (selectedProducts.indexOf(item) == -1) {
                            selectedProducts.add(item)
                        }
                        // Collapses the row once picks reach the group total, for example on the
                        // third pick of a group that needs 3.
                        if ((model.getChoicesNeeded().value as Int) >= group.group.totalChoicesNeeded()) {
                            expandedIndex = Int.MIN_VALUE
                        }
                    }
                }
            }
        } else {
            // isSelected compares the model's selected choice product id with this item's product
            // id. A click is ignored for an item that already has an option. Otherwise the item
            // gets option "0" and quantity 1, is added once, and the model recomputes choices from
            // selectedProducts.
            evmProductCell(
                modifier = Modifier
                    .padding(
                        horizontal = contentPadding,
                        vertical = verticalPadding
                    ),
                image = getPainterForImageByName(item.getImageRes()),
                title = item.getTitle(),
                priceValue = item.getCalories(),
                firstSubtitle = item.getSugartax(),
                secondSubtitle = item.getBottleFee(),
                price = item.getPrice(),
                isSelected = (model.selectedChoiceState.value != null) &&
                        (model.selectedChoiceState.value?.productId == item.getProduct().id),
                isSoldOut = item.getIsOutage(),
                onClick = {
                    if (item.getSelectedOption() != null) return@evmProductCell
                    item.setSelectedQuantity(1)
                    item.setSelectedOption("0")
                    if (!selectedProducts.contains(item)) {
                        selectedProducts.add(item)
                    }

                    model.updateChoicesNeeded(selectedProducts)
                },
            )
            // Only single-choice rows get a full-width divider; expandable rows are separated by
            // nothing here.
            Divider(
                modifier = Modifier.fillMaxWidth(),
                thickness = dividerThickness
            )
        }
    }
}
