/*
 * Renders a set of section names that switches between a horizontally scrolling tab row and a
 * vertical list, with a chevron below that toggles between them. productListingSectionedTabs owns
 * the selected index and the expanded flag, and hands the same index state to whichever view is
 * shown, so the choice carries across a switch. Both views measure each name's rendered text width
 * through onTextLayout and size the selection bar from it. In the row, customTabIndicatorOffset
 * animates that bar to the centre of the chosen tab. Picking a name in either view reports it
 * through onTabSelected; in the list it also collapses back to the row.
 */
package com.ralnotra.orderv2.productListing.components

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Tab
import androidx.compose.material.TabPosition
import androidx.compose.material.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.ralnotra.components.composables.McText
import com.ralnotra.components.style.SelectedTabColor
import com.ralnotra.components.style.TabIndicatorColor
import com.ralnotra.components.style.TabItemHorizontalPadding
import com.ralnotra.components.style.TabItemVerticalPadding
import com.ralnotra.components.style.TabsBackgroundColor
import com.ralnotra.orderv2.R

/**
 * Shows the names in a ScrollableTabRow with no edge padding and no divider. The indicator reads
 * the stored width of the selected name, so it is 0.dp wide until that tab's text has been laid
 * out, then grows to the text width.
 */
@Composable
private fun collapsedSectionedTabs(
    tabs: List<String>,
    selectedIndex: MutableState<Int>,
    selectedTab: String? = null,
    onTabSelected: (name: String) -> Unit
) {
    // Density converts the pixel widths reported by text layout into Dp.
    val density = LocalDensity.current
    // Measured text widths, used to size the selection indicator.
    val tabWidths = remember { mutableStateListOf<Dp>().apply { repeat(tabs.size) { add(0.dp) } } }

    ScrollableTabRow(
        selectedTabIndex = selectedIndex.value,
        backgroundColor = TabsBackgroundColor,
        edgePadding = 0.dp,
        indicator = { tabPositions ->
            collapsedTabRowIndicator(
                index = selectedIndex.value,
                width = tabWidths[selectedIndex.value],
                tabPositions = tabPositions
            )
        },
        divider = {}
    ) {
        tabs.forEachIndexed { index: Int, tab: String ->
            if (tab == selectedTab) {
                // While selectedTab matches a name, each composition writes that name's index into
                // the shared state. A click on another tab therefore holds only if the caller then
                // passes the new name; a null or unmatched name leaves the index alone.
                selectedIndex.value = index
            }
            val isSelected = index == selectedIndex.value
            // Remembered per tab and keyed on its inputs, so the lambda is rebuilt only when the
            // state, position, callback or name changes; it sets the index before reporting the
            // name.
            val onClick = remember(selectedIndex, index, onTabSelected, tab) {
                {
                    selectedIndex.value = index
                    onTabSelected(tab)
                }
            }
            // The layout callback stores each name's rendered width at its own position, which the
            // indicator reads; for example, 240 px at density 2 is stored as 120.dp.
            Tab(
                selected = isSelected,
                onClick = onClick,
                text = {
                    val onTextLayout = remember(tabWidths, index, density) {
                        { textLayoutResult: TextLayoutResult ->
                            tabWidths[index] = density.run { textLayoutResult.size.width.toDp() }
                        }
                    }
                    McText(
                        text = tab,
                        color = Color.Black,
                        fontWeight = if (isSelected) {
                            FontWeight.Bold
                        } else {
                            FontWeight.Normal
                        },
                        onTextLayout = onTextLayout
                    )
                },
                selectedContentColor = SelectedTabColor,
            )
        }
    }
}

/**
 * Draws a 4.dp bar raised 8.dp from the row's bottom, placed and sized by
 * customTabIndicatorOffset, with only the top-start and bottom-end corners fully rounded. index
 * must be a valid position in tabPositions.
 */
@Composable
private fun collapsedTabRowIndicator(
    index: Int,
    width: Dp,
    tabPositions: List<TabPosition>
) {
    TabRowDefaults.Indicator(
        modifier = Modifier.padding(bottom = 8.dp).customTabIndicatorOffset(
            tabPositions[index], width
        ).clip(RoundedCornerShape(topStartPercent = 100, bottomEndPercent = 100)),
        height = 4.dp,
        color = TabIndicatorColor
    )
}

/**
 * Lists every name in a full-width LazyColumn. The bold weight and the bar follow selectedIndex,
 * and a tap on a name reports it through onTabSelected.
 */
@Composable
private fun expandedSectionedTabs(
    items: List<String>,
    selectedIndex: MutableState<Int>,
    onTabSelected: (name: String) -> Unit
) {
    val density = LocalDensity.current
    // These widths live only while the list is in composition, so each time it opens they start at
    // 0.dp and fill in as rows are laid out.
    val tabWidths = remember { mutableStateListOf<Dp>().apply { repeat(items.size) { add(0.dp) } } }

    LazyColumn(modifier = Modifier
        .fillMaxWidth()
        .background(TabsBackgroundColor)) {
        itemsIndexed(items) { index, item ->
            Column(
                modifier = Modifier.padding(
                    horizontal = TabItemHorizontalPadding,
                    vertical = TabItemVerticalPadding
                )
            ) {
                // One interaction source per row, kept across recompositions; with indication =
                // null below, taps show no ripple.
                val source = remember {
                    MutableInteractionSource()
                }
                val onClick = remember(onTabSelected, item) {
                    { onTabSelected(item) }
                }
                val onTextLayout = remember(tabWidths, index, density) {
                    { textLayoutResult: TextLayoutResult ->
                        tabWidths[index] = density.run { textLayoutResult.size.width.toDp() }
                    }
                }
                McText(
                    text = item,
                    color = Color.Black,
                    modifier = Modifier.clickable(
                        interactionSource = source,
                        indication = null
                    ) {
                        onClick()
                    },
                    fontWeight = if (index == selectedIndex.value) {
                        FontWeight.Bold
                    } else {
                        FontWeight.Normal
                    },
                    onTextLayout = onTextLayout
                )

                // Only the selected row gets the bar, and its width copies that row's measured
                // text width.
                if (index == selectedIndex.value) {

                    Box(
                        modifier = Modifier
                            .width(tabWidths[index])
                            .height(4.dp)
                            .background(TabIndicatorColor)
                            .padding(top = 6.dp)
                            .clip(
                                RoundedCornerShape(
                                    topStartPercent = 100,
                                    bottomEndPercent = 100
                                )
                            )
                    )
                }
            }
        }
    }
}

/**
 * Preview with five sample names; it starts collapsed with the first name selected.
 */
@Preview
@Composable
private fun preview() {
    productListingSectionedTabs(
        items = listOf(
            "Soft Drinks & Juices",
            "Bottled Drinks",
            "Frozen Drinks",
            "Tea, Milk & Juice",
            "Smoothies"
        ),
        onTabSelected = {})
}

/**
 * The index starts at 0 and the list starts collapsed; the caller supplies the names, an optional
 * name to select, and the callback for picks.
 */
@Composable
fun productListingSectionedTabs(
    items: List<String>,
    selectedTab: String? = null,
    onTabSelected: (name: String) -> Unit
) {
    val selectedIndex = remember {
        mutableStateOf(0)
    }
    val expanded = remember {
        mutableStateOf(false)
    }
    Column(modifier = Modifier.fillMaxWidth()) {
        if (expanded.isExpanded) {
            // A pick in the list first clears the flag and then forwards the name, so the next
            // composition shows the row again.
            expandedSectionedTabs(items, selectedIndex) {
                expanded.setExpanded(false)
                onTabSelected(it)
            }
        } else {
            collapsedSectionedTabs(items, selectedIndex, selectedTab, onTabSelected)
        }
        // The shadow ribbon spans the full width, and the chevron sits in a 36.dp tap target
        // centred on its top edge. Tapping flips the flag, and the chevron is turned 180 degrees
        // while the list is open.
        Box {
            Image(
                painter = painterResource(id = R.drawable.shadow_ribbon),
                contentDescription = "",
                modifier = Modifier.fillMaxWidth()
            )
            Box(

                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .size(36.dp)
                    .clickable {
                        expanded.setExpanded(!expanded.isExpanded)
                    }
            ) {
                Image(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .rotate(if (expanded.isExpanded) 180f else 0f),
                    painter = painterResource(id = R.drawable.chevron_down),
                    contentDescription = ""
                )
            }
        }
    }
}

/**
 * Reading the flag through this accessor during composition subscribes that scope to changes,
 * which is how a tap swaps the views.
 */
private val MutableState<Boolean>.isExpanded: Boolean get() = value

private fun MutableState<Boolean>.setExpanded(value: Boolean) {
    this.value = value
}

/**
 * Stretches to the row's width, pins the bar to the bottom-start corner, then shifts and sizes it.
 * composed gives each use its own animation state.
 */
fun Modifier.customTabIndicatorOffset(
    currentTabPosition: TabPosition,
    indicatorWidth: Dp
): Modifier = composed {
    val indicatorAnimatedWidth by animateDpAsState(
        targetValue = indicatorWidth,
        tween(250, easing = FastOutSlowInEasing)
    )
    // The target offset centres the bar under its tab. For example, a tab at left 100.dp that is
    // 120.dp wide, with a bar 80.dp wide, gives 100 + (120 - 80) / 2 = 120.dp. Both the offset and
    // the width animate over 250 ms, so the bar slides and resizes whenever the selection or a
    // measured width changes.
    val indicatorOffset by animateDpAsState(
        targetValue = currentTabPosition.left + (currentTabPosition.width - indicatorWidth) / 2,
        tween(250, easing = FastOutSlowInEasing)
    )
    this
        .fillMaxWidth()
        .wrapContentSize(Alignment.BottomStart)
        .offset(x = indicatorOffset)
        .width(indicatorAnimatedWidth)
}
