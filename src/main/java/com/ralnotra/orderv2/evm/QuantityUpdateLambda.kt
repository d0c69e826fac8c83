/*
 * Handles a quantity picked for one side item. It moves the model's running choicesNeeded total
 * from the old option to the new one, then adds, updates or removes that product's SelectedChoice
 * in the shared choices list. Quantity strings are parsed with toInt, so non-numeric text throws
 * NumberFormatException. Validation runs only once the model is ready.
 */
package com.ralnotra.orderv2.evm

import androidx.compose.runtime.MutableState

import com.ralnotra.orderv2.evm.models.SelectedChoice
import com.ralnotra.orderv2.evm.models.SideSelectionGroup
import com.ralnotra.orderv2.evm.models.SideSelectionProductItem

class QuantityUpdateLambda(
    private val item: SideSelectionProductItem,
    private val model: EVMViewModel,
    private val group: SideSelectionGroup,
    private val choices: ArrayList<SelectedChoice>,
    private val quantityState: MutableState<Int>,
    private val quantityIndexState: MutableState<MutableState<Int>>,
) : (String) -> Unit {

    override fun invoke(quantity: String) {
        // Undoes the earlier pick before adding the new one: with an old option of "2", a new one
        // of "3" and a total of 5, the total becomes 5 - 2 + 3 = 6. Storing selectedOption lets
        // the next call subtract this value.
        val previousSelected = item.selectedOption
        if (previousSelected != null) {
            model.choicesNeeded.value -= previousSelected.toInt()
        }
        item.selectedOption = quantity
        quantityState.value = Int.MIN_VALUE
        model.choicesNeeded.value += quantity.toInt()

        // This branch keeps one entry per product and drops it when the quantity is 0.
        if (quantityIndexState.value.value == group.group.totalChoicesNeeded()) {
            // Only in this branch is isComplete set, and only while the model is not ready; the
            // list edits that follow match those of the two later branches.
            if (!model.isReady.value) {
                model.isComplete.value = true
            }
            val existingChoice = choices.firstOrNull { it.productId == item.product.id }
            if (existingChoice != null) {
                if (quantity.toInt() == 0) {
                    choices.remove(existingChoice)
                } else {
                    existingChoice.quantity = quantity.toInt()
                }
            } else if (quantity.toInt() != 0) {
                choices.add(
                    SelectedChoice(item.product.id, quantity.toInt())
                )
            }
        } else if (quantity.toInt() != 0) {
            val foundChoice = choices.firstOrNull { it.productId == item.product.id }
            if (foundChoice != null) {
                foundChoice.quantity = quantity.toInt()
            } else {
                choices.add(
                    SelectedChoice(item.product.id, quantity.toInt())
                )
            }
        } else if (quantity.toInt() == 0) {
            val choiceFound = choices.firstOrNull { it.productId == item.product.id }
            choiceFound?.let { choices.remove(it) }
        }
        // Validation is checked against the group's required total, not against choicesNeeded.
        if (model.isReady.value) {
            model.validateChoices(choices, group.group.totalChoicesNeeded())
        }
    }
}
