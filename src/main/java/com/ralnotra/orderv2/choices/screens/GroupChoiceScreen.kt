/*
 * Renders a choice group as one lazy list: a header with the group name and a subheader, the
 * group's products, one tappable row per sub-group, then disclaimers. All state is read through
 * the shared choiceScreenState from AbstractChoiceScreen. Tapping a sub-group row points that
 * state at the sub-group and records the row's index with choiceBackHandler. The save and cancel
 * buttons appear only while a choice is selected, and saving clears the selection rather than
 * leaving the flow.
 */
package com.ralnotra.orderv2.choices.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

import com.ralnotra.components.composables.SaveCancelButton
import com.ralnotra.components.style.arrowEndPadding
import com.ralnotra.components.style.contentPadding
import com.ralnotra.components.style.dividerThickness
import com.ralnotra.components.style.headerPadding
import com.ralnotra.components.style.subheaderTopPadding
import com.ralnotra.mcdcoreapp.R as DR
import com.ralnotra.multiplatform.models.RichChoiceGroup
import com.ralnotra.orderv2.choices.ChoiceScreenState
import com.ralnotra.orderv2.ui.component.EVMProductCell
import com.ralnotra.orderv2.util.getPainterForImageByName

class GroupChoiceScreen(state: MutableState<ChoiceScreenState>): AbstractChoiceScreen(state) {

    /**
     * Only the product cell in a sub-group row carries this weight, so it takes all width left
     * after the unweighted arrow image; the number itself matters only against other weighted
     * siblings.
     */
    private val weight = 3f

    @Composable
    override fun handleExit(exitFlowOnClick: () -> Unit) {
        // With no selected choice nothing is drawn here, so the buttons appear only after a
        // selection; save calls resetSelection, cancel runs exitFlowOnClick.
        val selectedChoice = choiceScreenState.value.selectedChoice
        if (selectedChoice.value != null){
            SaveCancelButton(
                onSave = { choiceScreenState.value.resetSelection() },
                onCancel = exitFlowOnClick
            )
        }
    }

    @Composable
    override fun choiceList(modifier: Modifier) {
        // Nothing is drawn while groupState or its value is null.
        choiceScreenState.value.groupState?.value?.let { choiceGroup(modifier, it) }
    }

    @Composable
    fun choiceGroup(modifier: Modifier, group: RichChoiceGroup) {
        LazyColumn(modifier = modifier) {
            groupHeader(group)
            groupChoices(group)
            item { disclaimers() }
        }
    }

    /**
     * Emits one item per product, then one item per sub-group, after the header item and before
     * the disclaimers item added by choiceGroup.
     */
    private fun LazyListScope.groupChoices(group: RichChoiceGroup) {
        // Products are listed only when this flag is true, while sub-groups are listed either way.
        // The comparator orders false before true, and ids missing from outageMap count as in
        // stock; sortedWith is stable, so products A (out), B, C (out) come out as B, A, C.
        if (choiceScreenState.value.shouldShowSubCategories.value) {
            // Products that are out of stock are listed last
            group.products.sortedWith {product, other -> compareValues(choiceScreenState.value.outageMap[product.id] == true, choiceScreenState.value.outageMap[other.id] == true)}.forEach {product ->
                item {
                    productCell(product)
                }
            }
        }
        if (group.subChoiceGroup.isNotEmpty()) {
            // The index is the row's position within subChoiceGroup, which onClick passes to
            // pushIndex.
            group.subChoiceGroup.forEachIndexed {idx, subChoiceGroup ->
                item {
                    subChoiceGroup(subChoiceGroup, idx)
                }
            }
        }
    }

    @Composable
    fun subChoiceGroup(group: RichChoiceGroup, index: Int) {
        Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
        ) {
            // The cell is always enabled, unselected and not in outage, with an empty subtitle and
            // price. On click, the state is switched to this sub-group before its index is pushed.
            EVMProductCell(
                    modifier = Modifier.padding(horizontal = contentPadding()).weight(weight),
                    painter = getPainterForImageByName(group.localization.image),
                    name = group.localization.name,
                    subtitle = "",
                    price = "",
                    showCustomize = false,
                    isDisabled = false,
                    isSelected = false,
                    isOutage = false,
                    onClick = {
                        choiceScreenState.value.configureChoiceGroups(group)
                        choiceBackHandler.pushIndex(index = index)
                    }
            )
            Image(
                    modifier = Modifier.padding(end = arrowEndPadding()),
                    painter = painterResource(id = DR.drawable.right_arrow_black),
                    contentDescription = stringResource(DR.string.right_arrow_content_description)
            )
        }
        // The divider follows each sub-group row inside the same list item.
        Divider(modifier = Modifier.fillMaxWidth(), thickness = dividerThickness())
    }

    private fun LazyListScope.groupHeader(group: RichChoiceGroup) {
        item {
            choiceGroupHeader(modifier = Modifier.padding(start = headerPadding(), top = contentPadding()),
                              title = group.localization.name) {
                // The subheader string is formatted with the count 1 and drawn in light weight
                // under the group title.
                categoryHeader(title = stringResource(DR.string.pdp_choice_select_upTo, 1),
                               modifier = Modifier.padding(start = headerPadding(), top = subheaderTopPadding(), bottom = headerPadding()),
                               fontWeight = FontWeight.Light)
            }
        }
    }

}
