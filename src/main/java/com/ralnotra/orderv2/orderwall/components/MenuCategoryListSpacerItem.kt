/*
 * Composes a spacing-sized spacer followed by the change-menu button and passes that button the
 * bottom sheet state given at construction.
 */
package com.ralnotra.orderv2.orderwall.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ralnotra.components.style.spacing

internal class MenuCategoryListSpacerItem(
    private val state: ModalBottomSheetState
) {
    @Composable
    fun composeItem() {
        Spacer(Modifier.size(spacing()))
        ChangeMenuButton(state)
    }
}
