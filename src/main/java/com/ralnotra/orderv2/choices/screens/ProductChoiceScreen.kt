/*
 * Renders a product's choice groups as one scrolling list. Each top-level group adds a header with
 * its products, a header and products for each of its defaults, and a tappable row per sub choice
 * group, with disclaimers last. Product rows are ordered so products marked in the state's outage
 * map sink to the end of their section. Tapping a "view all" link or a sub-group row clears the
 * current selection and loads the collapsed top-level group into the shared screen state. A save
 * bar appears only once a choice is selected, and it runs the caller's exit callback.
 */
package com.ralnotra.orderv2.choices.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp

import com.ralnotra.components.composables.McText
import com.ralnotra.components.style.ctaBackgroundColor
import com.ralnotra.components.style.dividerThickness
import com.ralnotra.components.style.headerPadding
import com.ralnotra.components.style.horizontalPadding
import com.ralnotra.components.style.linkFontSize
import com.ralnotra.components.style.linkPadding
import com.ralnotra.components.style.linkTextColor
import com.ralnotra.mcdcoreapp.R
import com.ralnotra.multiplatform.models.RichChoiceGroup
import com.ralnotra.multiplatform.models.RichProduct
import com.ralnotra.orderv2.choices.ChoiceScreenState

import kotlin.comparisons.compareValues

class ProductChoiceScreen(state: MutableState<ChoiceScreenState>) : AbstractChoiceScreen(state) {
    /**
     * Row weight for a sub-group's name text; against the arrow's weight of 1, the name gets 8/9
     * of the row width and the arrow 1/9.
     */
    private val spacing: Float = 8F
    @Composable
    override fun handleExit(exitFlowOnClick: () -> Unit) {
        // The save bar is left out entirely until a selected choice exists, so the exit callback
        // cannot fire with nothing chosen.
        if (choiceScreenState.value.selectedChoice.value != null) {
            McText(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(ctaBackgroundColor())
                    .padding(vertical = headerPadding())
                    .clickable(onClickLabel = "", onClick = exitFlowOnClick),
                text = stringResource(id = R.string.common_save),
                color = Color.White,
                textAlign = TextAlign.Center
            )
        }
    }

    @Composable
    override fun choiceList(modifier: Modifier) {
        // Nothing is drawn while either the product state holder or the product it holds is null.
        choiceScreenState.value.productState?.value?.let {
            productGroup(modifier, it)
        }
    }

    @Composable
    private fun productGroup(modifier: Modifier, product: RichProduct) {
        LazyColumn(modifier = modifier) {
            // Each group keeps its position in the product's list as its index, which
            // selectChoiceGroup later passes on to the back handler.
            product.choiceGroup.forEachIndexed { index, baseGroup ->
                addProducts(this, baseGroup, modifier, index)
                addDefaultProductGroups(this, baseGroup, modifier, index)
                addSubChoiceGroups(this, baseGroup, index)
            }
            // Show any and all disclaimers
            item {
                disclaimers()
            }
        }
    }

    private fun addProducts(
        lazyScope: LazyListScope,
        baseGroup: RichChoiceGroup,
        modifier: Modifier,
        baseIndex: Int
    ) {
        // A group with no products of its own gets no header here, though its defaults and
        // sub-groups are still added.
        if (baseGroup.products.isNotEmpty()) {
            addHeader(lazyScope, baseGroup.localization.name, baseGroup, modifier, baseIndex)
            // compareValues orders false before true and sortedWith is stable, so available
            // products keep their order ahead of outage ones: [A(out), B, C(out), D] becomes [B,
            // D, A, C]. A product missing from the map counts as available.
            val moveOutageToEnd = baseGroup.products.sortedWith { productA: RichProduct, productB: RichProduct ->
                compareValues(choiceScreenState.value.outageMap[productA.id] == true, choiceScreenState.value.outageMap[productB.id] == true)
            }
            lazyScope.items(moveOutageToEnd) {
                productCell(it)
            }
        }
    }

    private fun addDefaultProductGroups(
        lazyScope: LazyListScope,
        baseGroup: RichChoiceGroup,
        modifier: Modifier,
        baseIndex: Int
    ) {
        // Null defaults and defaults with no choice group list are skipped. Each default group is
        // headed by its own name, but its "view all" link selects the enclosing base group at
        // baseIndex.
        baseGroup.defaults.map { it?.choiceGroup }.forEach {
            it?.forEach { group ->
                addHeader(lazyScope, group.localization.name, baseGroup, modifier, baseIndex)
                val moveOutageToEnd = group.products.sortedWith { productA: RichProduct, productB: RichProduct ->
                    compareValues(choiceScreenState.value.outageMap[productA.id] == true, choiceScreenState.value.outageMap[productB.id] == true)
                }
                lazyScope.items(moveOutageToEnd) { product ->
                    productCell(product)
                }
            }
        }
    }

    private fun addHeader(
        lazyScope: LazyListScope,
        name: String,
        baseGroup: RichChoiceGroup,
        modifier: Modifier,
        baseIndex: Int
    ) {
        // The header is its own lazy item, so it scrolls with the list rather than staying pinned
        // above its products.
        lazyScope.item {
            choiceGroupHeader(
                Modifier.padding(start = headerPadding(), top = horizontalPadding(), end = 0.dp, bottom = headerPadding()),
                name,
                trailing = { viewAllButton(modifier, baseGroup) { selectChoiceGroup(baseGroup, baseIndex) } }
            )
        }
    }

    /**
     * The selection is reset before the new group is configured, so choices made in the previous
     * group do not carry into the one being loaded.
     */
    private fun selectChoiceGroup(baseGroup: RichChoiceGroup, baseIndex: Int) {
        choiceScreenState.value.resetSelection()
        // The back handler receives the group's index with the group, and its result replaces the
        // base group as what the state configures.
        val loadedGroup = choiceBackHandler.collapseSingleSubGroups(baseIndex, baseGroup)
        choiceScreenState.value.configureChoiceGroups(loadedGroup)
    }

    private fun addSubChoiceGroups(
        lazyScope: LazyListScope,
        baseGroup: RichChoiceGroup,
        baseIndex: Int
    ) {
        // One row per sub choice group. The row shows the sub-group's name, but tapping it selects
        // the base group at baseIndex rather than the sub-group.
        lazyScope.items(baseGroup.subChoiceGroup) { group ->
            subChoiceGroup(group.localization.name, baseGroup, baseIndex)
        }
    }

    @Composable
    private fun subChoiceGroup(name: String, group: RichChoiceGroup, index: Int) {
        // Fixed 64dp height with the text and arrow vertically centred, followed by a full-width
        // divider.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .height(64.dp)
                .fillMaxWidth()
                .padding(horizontal = horizontalPadding())
                .clickable { selectChoiceGroup(group, index) }
        ) {
            McText(
                modifier = Modifier.weight(spacing),
                text = name,
                fontWeight = FontWeight.Bold,
            )
            Image(
                modifier = Modifier.weight(1f),
                painter = painterResource(id = R.drawable.right_arrow_black),
                contentDescription = stringResource(id = R.string.right_arrow_content_description),
            )
        }
        Divider(modifier = Modifier.fillMaxWidth(), thickness = dividerThickness())
    }

    @Composable
    private fun viewAllButton(modifier: Modifier, group: RichChoiceGroup, onClick: () -> Unit) {
        // The link is shown only for groups that have sub choice groups, so headers of groups
        // without them have no trailing content.
        if (group.subChoiceGroup.isNotEmpty()) {
            McText(
                text = stringResource(id = R.string.evm_view_all),
                modifier = modifier
                    .padding(start = linkPadding(), top = linkPadding(), end = horizontalPadding(), bottom = linkPadding())
                    .clickable(onClickLabel = stringResource(id = R.string.evm_view_all)) { onClick.invoke() },
                textAlign = TextAlign.Start,
                color = linkTextColor(),
                textDecoration = TextDecoration.Underline,
                fontSize = linkFontSize()
            )
        }
    }

}
