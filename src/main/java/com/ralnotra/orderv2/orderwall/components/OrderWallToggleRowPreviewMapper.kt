/*
 * Preview mapper that accepts every toggle state, ignoring its argument.
 */
package com.ralnotra.orderv2.orderwall.components

import com.ralnotra.components.composables.ToggleButtonUI

internal object OrderWallToggleRowPreviewMapper {
    fun toggleStateAlwaysTrue(it: ToggleButtonUI.ToggleState): Boolean = true
}
