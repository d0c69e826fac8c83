/*
 * Holds composable LazyItemScope lambdas as values of a singleton, so every use gets the same
 * instance, and each lambda only calls one receipt composable.
 */
package com.ralnotra.orderv2.orderDetailsReceipt.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Item contents used by the order details receipt list.
 */
object OrderDetailsReceiptScreenComposables {
    val lambda1: @Composable LazyItemScope.() -> Unit = {
        ReceiptSeparator()
    }

    val lambda2: @Composable LazyItemScope.() -> Unit = {
        ReceiptActionButtons()
    }

    val lambda3: @Composable LazyItemScope.() -> Unit = {
        ReceiptFooter()
    }

    /**
     * Same content as lambda1, but held as a separate instance.
     */
    val lambda4: @Composable LazyItemScope.() -> Unit = {
        ReceiptSeparator()
    }
}
