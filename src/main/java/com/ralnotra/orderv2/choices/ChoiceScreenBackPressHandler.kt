package com.ralnotra.orderv2.choices

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.ralnotra.multiplatform.models.RichChoiceGroup

class ChoiceScreenBackPressHandler(
    val choiceSelectionState: MutableState<ChoiceScreenState>
) {
    /**
     * The path lives in the companion, so all handler instances share it. Entry 0 is the top-level
     * group index and later entries are sub-group indices.
     */
    companion object {
        @JvmField
        val selectionPath: MutableList<Int> = mutableListOf()
    }


    @Composable
    fun ChoiceSelectionBackHandler(exitFlowOnClick: () -> Unit) {
        // While a group is shown, back goes up one level; with no group, it leaves the flow.
        BackHandler {
            if (choiceSelectionState.value.groupState?.value != null) {
                popSelection()
            } else {
                exitFlowOnClick()
            }
        }
    }

    /**
     * Adds to the selection path
     */
    fun pushIndex(index: Int) {
        selectionPath.add(index)
    }

    fun collapseSingleSubGroups(topLevelIndex: Int, group: RichChoiceGroup): RichChoiceGroup {
        selectionPath.clear()
        selectionPath.add(topLevelIndex)
        var currentGroup = group
        // Runs of single sub-groups are skipped, each adding index 0, so the path still records
        // every level passed.
        while (currentGroup.subChoiceGroup.size == 1) {
            currentGroup = currentGroup.subChoiceGroup.first()
            selectionPath.add(0) // the only sub-group sits at index 0
        }
        return currentGroup
    }

    /**
     * Follows the current [ChoiceScreenBackPressHandler.selectionPath] down from the top level
     * choice group at [topLevelIndex]. The reached group is returned only if a group on the way
     * has more than one sub-group, otherwise null.
     */
    fun findGroupAt(topLevelIndex: Int): RichChoiceGroup? {
        var result: RichChoiceGroup? =
            choiceSelectionState.value.productState?.value?.choiceGroup?.getOrNull(
                topLevelIndex
            )
        var topLevelMatch = true
        // The loop starts at 1 because entry 0 is the top-level index, which is already applied.
        for (path in 1..<selectionPath.size) {
            val groupIndex = selectionPath.getOrNull(path) ?: continue
            result = result?.subChoiceGroup?.getOrNull(groupIndex)
            if ((result?.subChoiceGroup?.size ?: 1) > 1) {
                topLevelMatch = false
            }
        }

        // Null when no step had more than one sub-group, meaning only the top level should show.
        return if (topLevelMatch) null else result
    }

    /**
     * Pops the last pushed index from the list path, and does the work to figure out
     * which level above the one is being presented has been selected.
     */
    fun popSelection() {
        // The top-level entry is never removed, and resetSelection runs on every call.
        if (selectionPath.size > 1) {
            selectionPath.removeLast()
            // figure out which index to use, based on the group level we'll be setting
            selectionPath.firstOrNull()?.let {
                choiceSelectionState.value.groupState?.value = findGroupAt(it)
            }
        }

        choiceSelectionState.value.resetSelection()
    }
}
