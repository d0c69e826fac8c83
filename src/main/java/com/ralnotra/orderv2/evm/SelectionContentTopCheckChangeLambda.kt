/*
 * Callback that clears the model's completion and validity flags, then, only when the item has a
 * choice group index, marks the model ready and selects that group.
 */
package com.ralnotra.orderv2.evm

import com.ralnotra.orderv2.evm.models.SelectedProductItem

internal class SelectionContentTopCheckChangeLambda(
    private val model: EVMViewModel,
    private val item: SelectedProductItem
) : () -> Unit {
    override fun invoke() {
        with(model) {
            isComplete.value = false
            isChoicesValid.value = false
            val groupIndex = item.choiceGroupIndex
            groupIndex?.let {
                isReady.value = true
                selectGroup(it)
            }
        }
    }
}
