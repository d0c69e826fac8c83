package com.ralnotra.orderv2.orderDetailsReceipt.compose

import androidx.compose.runtime.Composable

/**
 * Holds a fixed text and renders it through DateAndTimeComponent.
 */
private class TestScreenDateItem(private val text: String) {
    @Composable
    fun ItemContent() {
        DateAndTimeComponent(dateTime = text)
    }
}
