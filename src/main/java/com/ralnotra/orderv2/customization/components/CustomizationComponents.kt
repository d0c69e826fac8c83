/*
 * Compose building blocks for the product customization screen: a collapsible summary row for one
 * ingredient, a section header, a nutrition disclaimer, a special-request checkbox row, and a grid
 * of option buttons with a show more toggle. Most state stays with the caller, since the summary
 * row and the checkbox row take state objects and pass taps up through callbacks without changing
 * anything themselves. The options grid is the exception, because it keeps its own expanded flag
 * in remembered state. Option buttons report their own label text through onClick, so the caller
 * identifies a choice by string, the same way the grid compares labels with selectedOption.
 */
package com.ralnotra.orderv2.customization.components

import android.graphics.drawable.Drawable
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.updateBounds
import com.ralnotra.components.composables.AnnotatedClickableText
import com.ralnotra.components.composables.McText
import com.ralnotra.components.style.captionFontSize
import com.ralnotra.components.style.checkboxColor
import com.ralnotra.components.style.contentPadding
import com.ralnotra.components.style.disclaimerFontSize
import com.ralnotra.components.style.headerBackgroundColor
import com.ralnotra.components.style.headerFontSize
import com.ralnotra.components.style.iconSize
import com.ralnotra.components.style.innerSpacing
import com.ralnotra.components.style.screenEdgePadding
import com.ralnotra.multiplatform.models.RichCustomization
import com.ralnotra.orderv2.R
import com.ralnotra.orderv2.customization.models.ProductCustomizationBreakdownState
import com.ralnotra.orderv2.customization.models.SpecialRequestsBreakdownState
import com.ralnotra.orderv2.util.getPainterForImageByName

/**
 * This file contains composables that are common to the customization (user interaction part).
 */

@Composable
fun ProductCustomizationBreakdownDisplay(
    content: ProductCustomizationBreakdownState,
    expanded: Boolean,
    onClick: () -> Unit
) {
    // The arrow angle is animated, not set directly: when expanded flips, the value moves step by
    // step between 0 and -180 degrees, so the down arrow turns to point up. It is an Int, which is
    // why it is converted to Float at the rotate call.
    val arrowRotation by animateIntAsState(
        targetValue = if (expanded) -180 else 0,
    )

    // The whole row is one click target that only calls onClick and never flips expanded itself.
    // The parent must own the expanded flag and pass the new value back in, or the arrow will not
    // turn.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 80.dp)
            .padding(
                start = innerSpacing(),
                end = contentPadding(),
                top = contentPadding(),
                bottom = contentPadding(),
            )
            .clickable {
                onClick()
            },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        Image(
            painter = getPainterForImageByName(imageName = content.imageRes),
            contentDescription = "",
            modifier = Modifier
                .size(50.dp)
                .alpha(
                    when(content.isItemExcludedByChoice) {
                        // An excluded item stays visible but is dimmed to half opacity. Any value
                        // other than true, null included, falls to the else branch and draws at
                        // full opacity.
                        true -> 0.5f
                        else -> 1f
                    }
                )
                .testTag("CustomizationCellItemImage")
        )

        // This middle area takes all the width left between the fixed 50dp image and the arrow
        // icon. It splits that width 60/40 between the name and calories column and the price
        // column.
        Row(
            modifier = Modifier
                .weight(1f)
                .padding(start = innerSpacing(), end = innerSpacing()),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(
                modifier = Modifier
                    .weight(0.6f)
                    .padding(end = innerSpacing()),
            ) {
                // Long names are cut to two lines with an ellipsis so they cannot make the row
                // grow without limit.
                McText(
                    content.name,
                    modifier = Modifier
                        .testTag("CustomizationCellItemTitle"),
                    fontWeight = FontWeight.Bold,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis
                )

                McText(
                    content.calories,
                    modifier = Modifier
                        .testTag("CustomizationCellItemCalories"),
                )
            }

            // Fill is true, so the price column always takes its full 40 percent share even when
            // its text is short. End alignment then places prices at the same right edge from row
            // to row.
            Column(
                modifier = Modifier
                    .weight(0.4f, true),
                horizontalAlignment = Alignment.End
            ) {
                // The price and option lines are each optional and are skipped when null. When
                // both are null, the column is empty and the right side of the row stays blank.
                content.customizationOptionPrice?.let { priceText ->
                    McText(text = priceText,
                        modifier = Modifier
                            .testTag("CustomizationCellItemPrice"),
                        fontWeight = FontWeight.Bold,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis
                    )
                }

                // The option text sits under the price in the smaller caption size.
                content.customizationOption?.let { optionText ->
                    McText(text = optionText,
                        modifier = Modifier
                            .testTag("CustomizationCellItemOptionPrice"),
                        fontSize = captionFontSize()
                    )
                }
            }
        }


        Image(
            painter = painterResource(R.drawable.list_down_arrow),
            contentDescription = "",
            modifier = Modifier
                .size(iconSize())
                .rotate(arrowRotation.toFloat())
                .testTag("CustomizationCellItemArrow")
        )
    }
}

@Composable
fun HeaderText(content: String) {
    // The header has a fixed 80dp height, and its text is vertically centered at the start edge
    // over the header background color.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(headerBackgroundColor())
            .height(80.dp)
            .padding(horizontal = contentPadding()),
        contentAlignment = Alignment.CenterStart
    ) {
        McText(
            text = content,
            fontSize = headerFontSize(),
            fontWeight = FontWeight.Bold,
            modifier = Modifier
                .semantics {
                    // The text is also given to accessibility services as its content description.
                    contentDescription = content
                }
                .testTag("CustomizationHeader")
        )
    }
}

@Composable
fun NutritionDisclaimer(content: String) {

    // Screen edge padding is applied on all four sides, not only horizontally.
    McText(text = content,
        modifier = Modifier
            .fillMaxWidth()
            .padding(screenEdgePadding())
            .testTag("CustomizationDisclaimer"),
        fontSize = disclaimerFontSize())
}

@Composable
fun ProductSpecialRequestsDisplay(
    item: SpecialRequestsBreakdownState,
    onOptionSelected: (RichCustomization, checked: Boolean) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 80.dp)
            .padding(horizontal = screenEdgePadding(), vertical = innerSpacing()),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // The checkbox is controlled. Its state comes only from item.isChecked, and a tap sends
        // the item's customization and the requested value upward, so the box changes only after
        // the caller updates the state it passes in.
        Checkbox(checked = item.isChecked,
            onCheckedChange = { onOptionSelected(item.customization, it) },
            colors = CheckboxDefaults.colors(
                checkedColor = checkboxColor()
            ))
        // The title is plain text with no click handler, so only the checkbox itself toggles the
        // request.
        McText(
            item.title,
        )
    }
}

@Composable
fun CustomizationOptionsDisplay(
    data: ProductCustomizationBreakdownState,
    columns: Int = 4,
    onClick: (String) -> Unit) {
    // The flag lives only in this composition and starts collapsed each time the grid enters
    // composition.
    var expanded by remember { mutableStateOf(false) }
    val maxExpandedRows = 2

    // Options are cut into rows of the column count. For example, 10 options in 4 columns give
    // rows of 4, 4 and 2. A collapsed expandable grid keeps the first two rows (8 options), and an
    // expanded one shows all three. Comparing with true makes a null flag count as not expandable.
    val gridItems = if (data.isOptionsGridExpandable == true && !expanded) {
        data.options.chunked(columns)
            .subList(0, maxExpandedRows)
    } else {
        data.options.chunked(columns)
    }

    val configuration = LocalConfiguration.current
    val screenWidth = configuration.screenWidthDp.dp
    // Button width is the screen width minus both edge paddings, divided by the number of columns
    // actually used. With a 360dp screen and 16dp padding, 3 options give 328/3 ≈ 109dp each, and
    // 10 options give 328/4 = 82dp. The width comes from the screen, not from the parent's width.
    val itemSize = (screenWidth - (screenEdgePadding() * 2)) / data.options.size.coerceAtMost(columns)

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = screenEdgePadding(), vertical = innerSpacing()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        gridItems.forEach { rowItems ->
            Row(modifier = Modifier.fillMaxWidth()) {
                // A button counts as selected when its label equals selectedOption, so two options
                // with the same label would both appear selected.
                rowItems.forEach { option ->
                    OptionButton(
                        text = option.optionType,
                        modifier = Modifier.width(itemSize),
                        selected = option.optionType == data.selectedOption,
                        price = option.optionPrice,
                        onClick = onClick)
                }
            }
        }

        // The toggle appears only for expandable grids. Tapping it flips the local flag, which
        // recomposes the grid, recomputes gridItems, and switches the label between show less and
        // show more.
        if (data.isOptionsGridExpandable == true) {
            Spacer(modifier = Modifier.height(screenEdgePadding()))
            val buttonText = if (expanded) {
                stringResource(R.string.new_customization_show_less)
            } else {
                stringResource(R.string.new_customization_show_more)
            }

            AnnotatedClickableText(text = buttonText) {
                expanded = !expanded
            }
        }
    }
}

/**
 * The border drawable is looked up from the current context on every composition, and the yellow
 * version is used while selected.
 */
@Composable
fun OptionButton(text: String, modifier: Modifier = Modifier, selected: Boolean = false, price: String? = null, onClick: (String) -> Unit) {
    // Pick the border drawn behind the option: yellow when selected, the plain border otherwise

    var borderDrawable: Drawable? = ContextCompat.getDrawable(
        LocalContext.current,
        if (selected == true) R.drawable.customize_picker_yellow_border_v2 else R.drawable.customize_picker_border_v2
    )

    // Modifier order sets the layout. The outer 4dp padding leaves a gap between buttons. The
    // white background and the border are then drawn inside that gap, and the 2dp inner padding
    // keeps the text off the border. Clickable comes after both paddings, so the tap area excludes
    // the margin and the inset.
    Column(
        modifier = modifier
            .defaultMinSize(minWidth = 48.dp, minHeight = 48.dp)
            .padding(4.dp)
            .background(Color.White)
            .drawBehind {
                // Bounds are reset to the current draw size on every draw so the border stretches
                // to the button's real size. When the lookup returned null, nothing is drawn.
                borderDrawable?.updateBounds(0, 0, size.width.toInt(), size.height.toInt())
                borderDrawable?.draw(drawContext.canvas.nativeCanvas)
            }
            .padding(horizontal = 2.dp)
            .clickable {
                // The button passes back its own label, not an index or an option object.
                onClick(text)
            }
            .testTag("CustomizationOptionButton"),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The selected option's label is drawn bold, and others use normal weight.
        McText(
            text = text,
            fontWeight = if (selected == true) FontWeight.Bold else FontWeight.Normal,
            overflow = TextOverflow.Ellipsis
        )

        // A price line in 8sp text is added only when a price is given.
        if (price != null) {
            McText(
                text = price,
                fontSize = 8.sp
            )
        }
    }
}


@Composable
fun PreviewOptionButton() {
    // This renders one unselected button with a sample price and ignores taps.
    OptionButton("2", selected = false, price = "$2.00") {}
}
