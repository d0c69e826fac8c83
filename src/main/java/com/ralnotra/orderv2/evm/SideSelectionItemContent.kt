/*
 * Shows one padded ChoiceGroupItem for a rich choice group. Clicking it copies the side group's
 * sub-selections into a new mutable list, stores that list in the model's subSelectionsState
 * through a cast, and then calls onMoreClick.
 */
package com.ralnotra.orderv2.evm

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

import com.ralnotra.components.style.horizontalSpacing
import com.ralnotra.components.style.verticalSpacing
import com.ralnotra.multiplatform.models.RichChoiceGroup
import com.ralnotra.orderv2.evm.models.SideSelectionGroup

class SideSelectionItemContent(
    private val group: RichChoiceGroup,
    private val model: EVMViewModel,
    private val sideGroup: SideSelectionGroup,
    private val onMoreClick: () -> Unit,
) {

    @Composable
    fun LazyItemScope.composeItem() {
        ChoiceGroupItem(
            modifier = Modifier
                .padding(
                    horizontal = horizontalSpacing,
                    vertical = verticalSpacing
                ),
            richChoiceGroup = group
        ) {
            (model.subSelectionsState as MutableState<Any?>).value = sideGroup.subSelections.toMutableList()
            // Runs after the state write, so the callback already sees the copied sub-selections.
            onMoreClick.invoke()
        }
    }
}
