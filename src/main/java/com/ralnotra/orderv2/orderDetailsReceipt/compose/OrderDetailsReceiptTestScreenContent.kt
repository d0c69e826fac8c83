/*
 * Fills a lazy list with a receipt's rows, top to bottom: header, subheader, divider, spacer,
 * items header, one row per basket item, payment breakdown and footer. Because it implements
 * Function1 over LazyListScope, an instance can be passed wherever a LazyColumn content lambda is
 * expected.
 */
package com.ralnotra.orderv2.orderDetailsReceipt.compose

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ralnotra.domain.basket.BasketModel
import com.ralnotra.orderv2.orderDetailsReceipt.model.OrderPaymentDetailsModel

// LazyColumn content of the order details receipt test screen.
internal class OrderDetailsReceiptTestScreenContent(
    private val model: BasketModel?,
    private val header: String,
    private val subheader: String,
    private val modifier: Modifier,
    private val paymentDetails: OrderPaymentDetailsModel,
) : Function1<androidx.compose.foundation.lazy.LazyListScope, Unit> {
    /**
     * Each item or items call appends after the previous one, so the order of these calls is the
     * order rows appear on screen.
     */
    override fun invoke(scope: androidx.compose.foundation.lazy.LazyListScope) {

        scope.item {
            ReceiptHeader(header = header)
        }
        scope.item {
            ReceiptSubheader(subheader = subheader)
        }
        scope.item {
            ReceiptDivider()
        }

        scope.item {
            // Padding is added onto the shared modifier, so anything already set on that modifier
            // also applies to this spacer.
            Spacer(modifier = modifier.padding(vertical = 12.dp))
        }
        scope.item {
            ReceiptItemsHeader()
        }

        // With a null model no item rows are added, but every other section still shows.
        model?.let { basketData ->
            val basketItems = basketData.getBasketItems()
            // Rows are keyed by item id, and Compose requires keys to be unique, so two basket
            // items with the same id would fail. A null content type puts every item row in one
            // type.
            scope.items(
                count = basketItems.size,
                key = { index: Int ->
                    val item = basketItems[index]
                    item.id
                },
                contentType = { index: Int ->
                    null
                }
            ) { index ->
                OrderItemComponent(
                    modifier = modifier,
                    item = basketItems[index])
            }
        }

        scope.item {
            OrderPaymentBreakdown(modifier = modifier, paymentBreakdown = paymentDetails)
        }

        scope.item {
            ReceiptFooter()
        }
    }
}
