/*
 * Renders the order wall's menu-change controls. A footer link opens or closes a modal bottom
 * sheet, and the sheet lists dayparts in two groups split by their defaultDaypart flag.
 * ChangeMenuButton and MenuSheet each take a ModalBottomSheetState, so the caller must pass the
 * same instance to both for the link to drive the sheet. Each daypart row picks its background,
 * icon and font weight from its selected flag. A tap is passed to onSelect, and these composables
 * never change which item is selected.
 */
package com.ralnotra.orderv2.orderwall.components

import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import androidx.compose.ui.zIndex
import androidx.core.content.ContextCompat
import com.ralnotra.components.composables.AnnotatedClickableText
import com.ralnotra.components.composables.HeaderText
import com.ralnotra.components.composables.McText
import com.ralnotra.components.style.backgroundSurfaceColor
import com.ralnotra.components.style.headerFontSize
import com.ralnotra.components.style.spacingLarge
import com.ralnotra.components.style.spacingMedium
import com.ralnotra.components.style.spacingSmall
import com.ralnotra.orderv2.R
import com.ralnotra.orderv2.orderwall.OrderwallAccessibilityIds
import com.ralnotra.orderv2.orderwall.models.OrderwallDaypartItem
import kotlinx.coroutines.launch

@Composable
fun ChangeMenuButton(state: ModalBottomSheetState) {
    // show() and hide() are suspend functions, so the click handler needs a coroutine scope that
    // is remembered across recompositions and cancelled when this composable leaves the
    // composition.
    val scope = rememberCoroutineScope()
    Column(
        modifier = Modifier.padding(
            start = spacingMedium(),
            end = spacingMedium()
        )
    ) {
        McText(
            text = stringResource(id = R.string.order_category_footer_different_menu),
            fontWeight = FontWeight.Bold
        )
        AnnotatedClickableText(
            text = stringResource(id = R.string.order_category_footer_change_menu),
            modifier = Modifier.testTag(OrderwallAccessibilityIds.ORDER_WALL_CHANGE_MENU_TEXT.id),
        ) {
            // Each tap launches its own coroutine that checks visibility at that moment, so the
            // link toggles the sheet and never only opens it.
            scope.launch {
                if(state.isVisible){
                    state.hide()
                }
                else {
                    state.show()
                }
            }
        }
    }
}

/**
 * Draws one tappable daypart row with an icon, a name and a time. When selectedDaypart is true,
 * the row uses the selected border, the selected icon variant and a bold name.
 */
@Composable
private fun DaypartCell(
    orderwallDaypartItem: OrderwallDaypartItem,
    onSelect: (OrderwallDaypartItem) -> Unit
) {
    val bg = getDayPartBackgroundDrawable(orderwallDaypartItem.selectedDaypart)
    val fontWeight = if(orderwallDaypartItem.selectedDaypart) FontWeight.Bold else FontWeight.Normal
    // A null image id becomes an empty string, which matches no case in daypartDrawableRes and so
    // falls back to the unselected breakfast icon.
    val imageID = orderwallDaypartItem.imageIdResource ?: ""
    val drawable = daypartDrawableRes(imageID, orderwallDaypartItem.selectedDaypart)
    val defaultHeight = 62.dp
    // Merging descendants lets accessibility services read the icon, name and time as a single
    // item. The 62dp minimum lets rows with taller text grow.
    val cellModifier = Modifier
        .semantics(mergeDescendants = true) { }
        .fillMaxWidth()
        .defaultMinSize(minHeight = defaultHeight)
        .drawBehind {
            // The bounds are reset on every draw to the row's current size so the drawable
            // stretches to fill it. If the resource failed to load, bg is null and no background
            // is drawn.
            bg?.setBounds(0, 0, size.width.toInt(), size.height.toInt())
            bg?.draw(drawContext.canvas.nativeCanvas)
        }
    // cellModifier comes before the 16dp padding, so the border drawing covers the padded area as
    // well as the content.
    Row(
        modifier = cellModifier
            .padding(16.dp)
            .testTag(OrderwallAccessibilityIds.ORDER_WALL_DAYPART_ITEM.id)
            .clickable {
                onSelect(orderwallDaypartItem)
            },
        Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,

        ) {
        Image(
            painter = painterResource(drawable),
            contentDescription = "", //daypart images have no content description
            modifier = Modifier.size(30.dp),
        )
        Spacer(Modifier.width(16.dp))
        Column {
            McText(text = orderwallDaypartItem.name, fontWeight = fontWeight)
            McText(text = orderwallDaypartItem.dayPartTime)
        }
    }
}

/**
 * Shows a bold title followed by each item, with a large spacer before every item. An empty list
 * shows the title alone.
 */
@Composable
private fun DaypartGroup(
    title: String,
    daypartList: List<OrderwallDaypartItem>,
    onSelect: (OrderwallDaypartItem) -> Unit
) {
    Column(
        modifier = Modifier.semantics(mergeDescendants = true) {}
    ) {
        McText(
            text = title,
            modifier = Modifier
                .padding(top = spacingSmall())
                .testTag(OrderwallAccessibilityIds.ORDER_WALL_DAYPART_GROUP.id),
            fontSize = headerFontSize(),
            fontWeight = FontWeight.Bold,
        )
        daypartList.forEach { item ->
            Spacer(modifier = Modifier.height(spacingLarge()))
            DaypartCell(item, onSelect)
        }
    }
}

/**
 * content is empty, so this layout only hosts the sheet. zIndex 20 places it above sibling
 * composables that have a lower z-index.
 */
@Composable
fun MenuSheet(
    state: ModalBottomSheetState,
    dayparts: List<OrderwallDaypartItem>,
    onSelect: (OrderwallDaypartItem) -> Unit
) {
    ModalBottomSheetLayout(
        sheetContent = {
            MenuSheetContent(dayparts, onSelect)
        },
        modifier = Modifier.zIndex(20f),
        sheetState = state,
        content = {}
    )
}

/**
 * Partitions dayparts by defaultDaypart, so each item lands in exactly one group and keeps its
 * input order. For example, [breakfast(default), lunch, dinner] shows breakfast under pickup_text
 * and lunch then dinner under pickup_later_Text.
 */
@Composable
private fun MenuSheetContent(
    dayparts: List<OrderwallDaypartItem>,
    onSelect: (OrderwallDaypartItem) -> Unit
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // spacingMedium is read once and reused. If it returned 16dp, the start and top padding
        // would be 32dp and the bottom padding 16dp.
        val space = spacingMedium()
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(backgroundSurfaceColor())
                .padding(
                    start = 2 * space,
                    end = spacingSmall(),
                    top = 2 * space,
                    bottom = space
                )
        ) {
            HeaderText(
                text = stringResource(R.string.select_menu_title),
                modifier = Modifier.padding(bottom = space)
            )
            DaypartGroup(
                stringResource(R.string.pickup_text),
                dayparts.filter { it.defaultDaypart },
                onSelect
            )
            DaypartGroup(
                stringResource(R.string.pickup_later_Text),
                dayparts.filter { !it.defaultDaypart },
                onSelect
            )
        }
    }
}

/**
 * This is composable only because it reads LocalContext. It loads the drawable again on every
 * recomposition and may return null.
 */
@Composable
private fun getDayPartBackgroundDrawable(selected: Boolean): Drawable? {
    val context = LocalContext.current
    val backgroundDrawable =
        if (selected)
            R.drawable.menu_border_rectangle_light_grey_selected
        else
            R.drawable.menu_border_rectangle_light_grey
    return ContextCompat.getDrawable(context, backgroundDrawable)
}

/**
 * Maps the four known selector names to an icon, using the selected flag to choose the selected or
 * unselected variant. For example, ("dinner_daypart_selector", true) gives
 * dinner_daypart_selected. Any other name, including an empty one, gives
 * breakfast_daypart_unselected whatever the flag.
 */
@DrawableRes
private fun daypartDrawableRes(drawableRes: String, isSelected: Boolean): Int {
    val result = when (drawableRes) {
        "lunch_daypart_selector" -> {
            (if (isSelected) R.drawable.lunch_daypart_selected
            else R.drawable.lunch_daypart_unselected)
        }
        "late_night_daypart_selector" -> {
            (if (isSelected) R.drawable.late_night_daypart_selected
            else R.drawable.late_night_daypart_unselected)
        }
        "breakfast_daypart_selector" -> {
            (if (isSelected) R.drawable.breakfast_daypart_selected
            else R.drawable.breakfast_daypart_unselected)
        }
        "dinner_daypart_selector" -> {
            (if (isSelected) R.drawable.dinner_daypart_selected
            else R.drawable.dinner_daypart_unselected)
        }
        else -> {
            R.drawable.breakfast_daypart_unselected
        }
    }
    return result
}
