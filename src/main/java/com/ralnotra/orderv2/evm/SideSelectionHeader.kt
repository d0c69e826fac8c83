/*
 * Renders a lazy-list header by calling showFooter with the group's selected items, passing null
 * when there is no group, and disables it once the model reports isAllDone.
 */
package com.ralnotra.orderv2.evm

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.ralnotra.orderv2.evm.models.SideSelectionGroup

class SideSelectionHeader(
    private val model: EVMViewModel,
    private val group: SideSelectionGroup?,
) {
    @Composable
    fun LazyItemScope.composeHeader() {
        showFooter(
            model = model,
            selectedProductItems = group?.selectedItems,
            disabled = model.isAllDone.value,
        )
    }
}
