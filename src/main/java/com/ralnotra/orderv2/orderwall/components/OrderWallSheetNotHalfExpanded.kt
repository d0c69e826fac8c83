/*
 * Accepts any sheet value except HalfExpanded, so Hidden and Expanded return true.
 */
package com.ralnotra.orderv2.orderwall.components

import androidx.compose.material.ModalBottomSheetValue

internal object OrderWallSheetNotHalfExpanded {
    fun isNotHalfExpanded(it: ModalBottomSheetValue): Boolean {
        return it != ModalBottomSheetValue.HalfExpanded
    }
}
