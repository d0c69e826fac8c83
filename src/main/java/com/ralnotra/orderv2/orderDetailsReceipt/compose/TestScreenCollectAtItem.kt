/*
 * Holds a fixed text and renders it by passing it, with the literal "COLLECT AT", to
 * AddressComponent.
 */
package com.ralnotra.orderv2.orderDetailsReceipt.compose

import androidx.compose.runtime.Composable

private class TestScreenCollectAtItem(private val text: String) {
    @Composable
    fun ItemContent() {
        AddressComponent("COLLECT AT", text)
    }
}
