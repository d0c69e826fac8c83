/*
 * Callback that saves the item's rich product as a customization on the model and only then runs
 * onDone.
 */
package com.ralnotra.orderv2.evm

import com.ralnotra.orderv2.evm.models.SelectedProductItem

internal class SelectionContentTopCustomizationLambda(
    private val model: EVMViewModel,
    private val item: SelectedProductItem,
    private val onDone: () -> Unit
) : () -> Unit {
    override fun invoke() {
        model.saveCustomization(item.richProduct)
        onDone()
    }
}
