/*
 * When an in-stock item is tapped, replaces every earlier choice with one choice of that product
 * at quantity 1 and publishes it to the model; outage items do nothing.
 */
package com.ralnotra.orderv2.evm

import com.ralnotra.orderv2.evm.models.SelectedChoice
import com.ralnotra.orderv2.evm.models.SideSelectionProductItem

class ProductSelectLambda(
    private val item: SideSelectionProductItem,
    private val choices: ArrayList<SelectedChoice>,
    private val model: EVMViewModel,
) : () -> Unit {

    override fun invoke() {
        if (!item.isOutage) {
            choices.clear()
            val selectedChoice = SelectedChoice(item.product.id, 1)
            choices.add(selectedChoice)
            model.selectedChoiceState.value = selectedChoice
            model.choicesNeeded.value = 1

            // Before the model is ready the pick only marks completion; once ready, it is
            // validated against a count of 1.
            if (!model.isReady.value) {
                model.isComplete.value = true
            } else {
                model.validateChoices(selectedItemId = listOf(selectedChoice), choicesCount = 1)
            }
        }
    }
}
