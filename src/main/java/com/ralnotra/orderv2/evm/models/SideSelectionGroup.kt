/*
 * Groups one choice group's title, its side items, its nested groups and the changeable list of
 * choices picked in it.
 */
package com.ralnotra.orderv2.evm.models

import com.ralnotra.multiplatform.models.RichChoiceGroup

data class SideSelectionGroup(
        val group: RichChoiceGroup,
        val groupTitle: String,
        val selections: List<SideSelectionProductItem>,
        val subSelections: List<RichChoiceGroup>,
        val showMoreOptions: Boolean = false,
        val totalChoicesSelected: Int? = null,
        val selectedItems: ArrayList<SelectedChoice>
)
