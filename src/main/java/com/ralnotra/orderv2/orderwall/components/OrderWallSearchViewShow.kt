/*
 * Sets the shared prompt flag to true; nothing here resets it.
 */
package com.ralnotra.orderv2.orderwall.components

import androidx.compose.runtime.MutableState

internal class OrderWallSearchViewShow(
    private val showPrompt: MutableState<Boolean>,
) {
    fun run() {
        showPrompt.value = true
    }
}
