/*
 * Each call creates a new observable Compose boolean state starting at false.
 */
package com.ralnotra.orderv2.orderwall.components

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object OrderWallSearchViewState {
    fun create(): MutableState<Boolean> {
        return mutableStateOf(false)
    }
}
