/*
 * Callback that stores count as the model's item count, then has the model load EVM products for
 * the product's id with a fixed language and store id.
 */
package com.ralnotra.orderv2.evm

import com.ralnotra.multiplatform.models.LightProduct

class SelectionContentTopQuantityUpdateLambda(
    private val model: EVMViewModel,
    private val count: Int,
    private val product: LightProduct
) : () -> Unit {
    override fun invoke() {
        with(model) {
            itemCount.value = count
            getEVMProducts(
                identifier = product.id,
                language = "en-US",
                storeId = 57L
            )
        }
    }
}
