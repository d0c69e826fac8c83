/*
 * Draws the header row of a side selection group as lazy-list item content. It shows a padded
 * title with an optional view-all action. Groups that need more than one choice also get a line
 * that sets the model's running choice count against the required total. The view-all action moves
 * the model's current choice group to the group's first sub-selection and then hands control to
 * onSelect.
 */
package com.ralnotra.orderv2.evm

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.ralnotra.components.R
import com.ralnotra.components.composables.BodyText
import com.ralnotra.components.style.contentPadding
import com.ralnotra.orderv2.evm.models.SideSelectionGroup

internal class SelectionContentTopFooterLambda(
    private val group: SideSelectionGroup,
    private val model: EVMViewModel,
    private val group1: SideSelectionGroup,
    private val onSelect: () -> Unit
) {
    @Composable
    fun Content(scope: LazyItemScope) {
        // Padding on start, top and end only, so the header sits close to the counter line or the
        // first row below it.
        ChoicesHeader(
            modifier = Modifier.padding(
                start = contentPadding,
                top = contentPadding,
                end = contentPadding
            ),
            choicesHeaderTitle = group.groupTitle,
            showViewAll = group.showMoreOptions,
            onViewAllClick = {
                with(model) {
                    currentChoiceGroup.value = group.subSelections.firstOrNull()
                    // currentChoiceGroup already holds the first sub-selection, or null when there
                    // are none, when onSelect runs.
                    onSelect()
                }
            },
        )
        // Single-choice groups get no counter line; if group1 needs 3 choices and choicesNeeded is
        // 1, the string is formatted with 1 and 3.
        if (group.group.totalChoicesNeeded() > 1)
            BodyText(
                text = stringResource(
                    R.string.choice_quantity_selected,
                    model.choicesNeeded.value,
                    group1.group.totalChoicesNeeded()
                ),
                modifier = Modifier.padding(horizontal = contentPadding)
            )
    }
}
