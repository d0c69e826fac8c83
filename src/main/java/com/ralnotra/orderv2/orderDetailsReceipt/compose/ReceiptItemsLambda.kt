/*
 * Renders one basket item of a lazy list by its index, passing the stored modifier and that item
 * to OrderItemComponent.
 */
package com.ralnotra.orderv2.orderDetailsReceipt.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.ralnotra.domain.basket.BasketItem

class ReceiptItemsLambda(
    private val items: List<BasketItem>,
    private val modifier: Modifier
) {
    @Composable
    fun renderItem(scope: LazyItemScope, index: Int) {
        // An index outside the items list throws IndexOutOfBoundsException.
        val item = items[index]
        OrderItemComponent(
            modifier = modifier,
            basketItem = item
        )
    }
}
