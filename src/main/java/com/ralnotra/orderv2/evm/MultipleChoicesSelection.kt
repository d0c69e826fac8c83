/*
 * Draws a side-selection product item in two forms: a grid of option buttons, and a header row
 * with image, title, calories, the chosen option and an arrow that turns. The grid keeps its own
 * expand/collapse state. The header row takes isExpanded and onClick from its caller, so linking
 * the header to any expanding content is up to that caller. Both read the same
 * SideSelectionProductItem. The grid marks a button as selected by comparing the option's string
 * form with selectedOption.
 */
package com.ralnotra.orderv2.evm

import androidx.compose.animation.core.animateIntAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.ralnotra.components.composables.AnnotatedClickableText
import com.ralnotra.components.composables.McText
import com.ralnotra.components.style.iconSize
import com.ralnotra.components.style.spacingLarge
import com.ralnotra.components.style.spacingMedium
import com.ralnotra.components.style.spacingSmall
import com.ralnotra.orderv2.R
import com.ralnotra.orderv2.customization.components.OptionButton
import com.ralnotra.orderv2.evm.models.SideSelectionProductItem
import com.ralnotra.orderv2.util.getPainterForImageByName

@Composable
fun MultipleChoiceSelectionCell(
    data: SideSelectionProductItem,
    columns: Int = 4,
    onClick: (String) -> Unit
) {
    // The show more/less control appears only when the flag is exactly true; a null flag counts as
    // not expandable.
    val shouldBeExpandable = data.isOptionsGridExpandable == true
    // The grid starts collapsed and keeps its state across recompositions, but the state is lost
    // when the cell leaves the composition.
    var isExpanded by remember { mutableStateOf(false) }

    val config = LocalConfiguration.current
    val screenWidth = config.screenWidthDp
    // Split the screen width, minus the horizontal padding, among the columns in use
    val padding = (spacingMedium().value * 2)
    // Capping the count at the number of options widens buttons when there are few options: with 2
    // options and columns 4, each button takes half the usable width. When options is null, the
    // count falls back to columns.
    val columnCount = data.options?.size?.coerceAtMost(columns) ?: columns
    // For example, a 360dp screen with 32dp of total padding and 4 columns gives buttons 82dp
    // wide.
    val buttonWidth = ((screenWidth - padding) / columnCount).dp

    val options = data.options

    // Rows are chunked by columns, not columnCount. When collapsed, at most two rows show: 10
    // options with 4 columns give rows of 4, 4 and 2, and 8 buttons appear until the grid is
    // expanded.
    val splitOptions = if (shouldBeExpandable && !isExpanded) {
        options?.chunked(columns)?.take(2)
    } else {
        options?.chunked(columns)
    }

    Column(
        Modifier.fillMaxWidth().padding(spacingMedium(), spacingLarge()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        splitOptions?.forEach { optionsRow ->
            Row(Modifier.fillMaxWidth()) {
                optionsRow.forEach { option ->
                    val selected = option.toString() == data.selectedOption
                    // The callback goes to OptionButton unchanged, so the string it receives is
                    // whatever OptionButton passes.
                    OptionButton(
                        text = option.toString(),
                        modifier = Modifier.width(buttonWidth),
                        selected = selected,
                        onClick = onClick
                    )
                }
            }
        }

        if (shouldBeExpandable) {
            Spacer(Modifier.height(spacingMedium()))

            val text = stringResource(
                if (isExpanded) R.string.new_customization_show_less
                else R.string.new_customization_show_more
            )
            // Flipping the local state causes a recomposition, which recomputes both the visible
            // rows and this label.
            AnnotatedClickableText(
                text = text,
                onClick = {
                    isExpanded = !isExpanded
                }
            )
        }
    }
}

@Composable
fun MultipleChoicesProductCell(
    content: SideSelectionProductItem,
    isExpanded: Boolean,
    onClick: () -> Unit
) {

    // Whenever isExpanded changes, the arrow animates between 0 and -180 degrees, so it points the
    // other way while expanded.
    val rotation by animateIntAsState(if (isExpanded) -180 else 0)

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(max = 80.dp)
            .padding(start = spacingLarge(), top = spacingSmall(), bottom = spacingSmall(), end = spacingSmall())
            .clickable {
                // The whole row is the tap target. The caller decides what the tap toggles, and
                // this row only reflects the isExpanded it is given.
                onClick()
            },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = getPainterForImageByName(content.imageRes),
            contentDescription = "",
            modifier = Modifier
                .size(50.dp)
                .testTag("CustomizationCellItemImage")
        )
        Row(
            Modifier
                .weight(1f)
                .padding(start = spacingLarge(), end = spacingLarge()),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The 0.6/0.4 weights split whatever width the image and arrow leave inside the inner
            // row.
            Column(
                Modifier
                    .weight(0.6f)
                    .padding(end = spacingLarge())
            ) {
                McText(
                    content.title,
                    Modifier.testTag("CustomizationCellItemTitle"),
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
                McText(
                    content.calories,
                    Modifier.testTag("CustomizationCellItemCalories")
                )
            }
            Column(
                Modifier
                    .weight(0.4f),
                horizontalAlignment = Alignment.End
            ) {
                // With no selected option, nothing is drawn here, but the column still keeps its
                // 0.4 share of the width.
                content.selectedOption?.let {
                    McText(
                        it,
                        Modifier.testTag("CustomizationCellItemPrice"),
                        fontWeight = FontWeight.Bold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2
                    )
                }
            }
        }

        Image(
            painter = painterResource(R.drawable.list_down_arrow),
            contentDescription = "",
            modifier = Modifier
                .size(iconSize())
                .rotate(rotation.toFloat())
                .testTag("CustomizationCellItemArrow")
        )
    }
}
