/*
 * Draws one product row in an order list: an image, the name, an optional price and subtitle,
 * savings and promo lines, a comma-joined list of chosen options, an optional customize link, and
 * a trailing change button or check mark. EVMProductCell builds the row and picks the optional
 * parts from its flags: it calls OutageMessage, CustomizedOptionsBreakdown, Customizations and
 * ShowChangeButtonOrCheckMark as needed. Customizations takes its data from the customizationMap
 * of a Hilt-provided CustomizationViewModel, not from parameters. EVMProductCellPreview stacks
 * several flag combinations.
 */
package com.ralnotra.orderv2.ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Button
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.intl.Locale as composeLocale
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.ralnotra.components.composables.AnnotatedClickableText
import com.ralnotra.components.composables.BoldHeader
import com.ralnotra.components.composables.McText
import com.ralnotra.components.composables.StandardTextBold
import com.ralnotra.components.style.errorColor
import com.ralnotra.components.style.greyFilter
import com.ralnotra.components.style.primaryTextColor
import com.ralnotra.components.style.secondaryTextColor
import com.ralnotra.components.style.smallTextSize
import com.ralnotra.orderv2.currency.formatPrice
import com.ralnotra.orderv2.customization.CustomizationViewModel
import java.util.Locale

@Composable
private fun Customizations(
    onCustomizeClick: () -> Unit,
    productName: String
) {
    // hiltViewModel returns the instance tied to the current ViewModelStoreOwner, so every cell
    // under the same owner reads the same map.
    val viewModel = hiltViewModel<CustomizationViewModel>()
    val customizableItems = viewModel.customizationMap
    val customizeLinkModifier = Modifier
        .defaultMinSize(minHeight = 25.dp)
        .clickable { onCustomizeClick() }
    Column(
        horizontalAlignment = Alignment.Start
    ) {
        // Outer keys are compared with the product name ignoring case, so more than one key can
        // match and each match shows all of its entries. If nothing matches, only the customize
        // link is drawn.
        customizableItems.entries.forEach { (item, customizationKeys) ->
            val unwrappedItem = item.lowercase()
            if (unwrappedItem == productName.lowercase()) {
                // Only the display strings are shown. The inner map's keys are ignored.
                customizationKeys.entries.forEach { (_, displayString) ->
                    McText(
                        text = displayString
                    )
                }
            }
        }

        // The Box gives the link a tap area at least 25dp tall. The text inside also calls
        // onCustomizeClick when it is tapped directly.
        Box(
            modifier = customizeLinkModifier
        ) {
            AnnotatedClickableText(
                text = stringResource(com.ralnotra.components.R.string.order_product_customize),
                onClick = { onCustomizeClick() }
            )
        }
    }
}

@Composable
private fun CustomizedOptionsBreakdown(
    customizedOptions: List<Pair<String, String?>>
) {
    // Each pair becomes "first second, ", so the result always ends with ", ". A null second value
    // gives "Extra Ketchup , ", and ("Extra Straw", "+$0.10") gives "Extra Straw +$0.10, ".
    val stringBuilder = StringBuilder()
    // Only the language of the current Compose locale is passed on. The region is dropped.
    val locale = Locale(composeLocale.current.language)
    customizedOptions.forEach { option ->
        stringBuilder.append(
            String.format(
                locale,
                "%s %s, ",
                option.first,
                option.second.orEmpty()
            )
        )
    }

    McText(
        text = stringBuilder.toString(),
        color = secondaryTextColor(),
        fontSize = smallTextSize(),
        modifier = Modifier
            .fillMaxWidth(),
    )
}

@Composable
fun EVMProductCell(
    modifier: Modifier = Modifier,
    painter: Painter,
    name: String,
    subtitle: String?,
    price: String? /* optional price info */,
    showCustomize: Boolean = false,
    isDisabled: Boolean = false,
    isSelected: Boolean = false,
    isOutage: Boolean = false,
    customizedOptions: List<Pair<String, String?>>? = null,
    savingsText: String? = null,
    promoText: String? = null,
    onChangeButtonClick: () -> Unit = {},
    onClick: () -> Unit = {},
    onCustomizeClick: () -> Unit = {},
) {
    // Fixed with Row: The Row's height is limited to its children's minimum intrinsic height, so
    // the image, the text column and the trailing control share one height.
    Row(
        modifier = modifier
            .background(Color.White)
            .height(IntrinsicSize.Min)
            .clickable {
                // This equals !(showCustomize && isSelected). Taps reach onClick unless the
                // customize link is shown and the item is already selected. For example,
                // showCustomize=true with isSelected=false still calls onClick.
                if ((showCustomize && !isSelected) || !showCustomize) {
                    onClick()
                }
            },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painter,
            contentDescription = "",
            modifier = Modifier.size(64.dp),
            colorFilter = if (isOutage) greyFilter() else null
        )
        Spacer(modifier = Modifier.width(23.dp))

        // weight(1f, true) makes the text column take all width left after the 64dp image and 23dp
        // spacer. This pushes the trailing control to the row's end.
        Column(
            modifier = Modifier
                .weight(1f, true)
        ) {
            if (isOutage) {
                OutageMessage()
            }
            BoldHeader(
                text = name
            )

            Row {
                // A null or blank price skips both the text and its 5dp spacer, so the subtitle
                // starts at the left edge.
                if (!price.isNullOrBlank()) {
                    McText(
                        text = formatPrice(price, name),
                        color = primaryTextColor()
                    )
                    Spacer(
                        modifier = Modifier
                            .size(5.dp)
                    )
                }

                if (!subtitle.isNullOrBlank()) {
                    McText(
                        text = subtitle,
                        color = primaryTextColor()
                    )
                }
            }

            // Any non-null savingsText is drawn, even an empty one; there is no blank check here
            // as there is for price.
            savingsText?.let { saving ->
                McText(
                    text = saving,
                    color = secondaryTextColor(),
                    fontSize = smallTextSize(),
                )
            }

            promoText?.let { promo ->
                McText(
                    text = promo,
                    color = secondaryTextColor(),
                    fontSize = smallTextSize()
                )
            }

            // A null or empty list draws no breakdown line.
            if (!customizedOptions.isNullOrEmpty()) {
                CustomizedOptionsBreakdown(customizedOptions)
            }

            // Disabled or outage items never show the customize link, even when showCustomize is
            // true.
            if (showCustomize && !isDisabled && !isOutage) {
                Customizations(onCustomizeClick = onCustomizeClick, productName = name)
            }
        }

        // Selected items get the change button. Disabled items get the check mark only when not in
        // an outage. For example, isDisabled=true with isOutage=true shows nothing, while
        // isSelected=true with isOutage=true still shows the button.
        if (isSelected || (isDisabled && !isOutage)) {
            ShowChangeButtonOrCheckMark(
                showCheckMark = isDisabled,
                showButton = isSelected,
                onChangeButtonClick = onChangeButtonClick
            )
        }
    }
}

/**
 * Cells covering a range of flag states: a customized item with mixed and null option prices, a
 * selected item during an outage, a disabled item, a priced item, and blank price or subtitle,
 * with and without customize.
 */
@Composable
fun EVMProductCellPreview() {
    Column {
        EVMProductCell(
            painter = painterResource(id = com.ralnotra.components.R.drawable.placeholder_food),
            name = "4 Piece Chicken McNugget",
            subtitle = "50 Cal.",
            price = null,
            showCustomize = true,
            customizedOptions = listOf(
                Pair("Extra Mac Sauce", "+$0.00"),
                Pair("Extra Diced Tomato", "+$0.00"),
                Pair("Extra Chicken Fillet", "+$2.39"),
                Pair("Extra Straw", "+$0.10"),
                Pair("Extra Salt", "+$0.00"),
                Pair("Extra Ketchup", null)
            )
        )
        EVMProductCell(
            painter = painterResource(id = com.ralnotra.components.R.drawable.placeholder_food),
            name = "Sweet n' Sour",
            subtitle = "50 Cal.",
            price = null,
            isSelected = true,
            isOutage = true,
            savingsText = "+0.12*"
        )
        EVMProductCell(
            painter = painterResource(id = com.ralnotra.components.R.drawable.placeholder_food),
            name = "Medium Meal",
            subtitle = null,
            price = null,
            isDisabled = true
        )
        EVMProductCell(
            painter = painterResource(id = com.ralnotra.components.R.drawable.placeholder_food),
            name = "4 Piece Chicken McNugget - Happy Meal",
            subtitle = "290 Cal.",
            price = "$4.29"
        )
        EVMProductCell(
            painter = painterResource(id = com.ralnotra.components.R.drawable.placeholder_food),
            name = "4 Piece Chicken McNugget - Happy Meal",
            subtitle = "",
            price = "",
            showCustomize = true
        )
        EVMProductCell(
            painter = painterResource(id = com.ralnotra.components.R.drawable.placeholder_food),
            name = "4 Piece Chicken McNugget - Happy Meal",
            subtitle = "290 Cal.",
            price = ""
        )
        EVMProductCell(
            painter = painterResource(id = com.ralnotra.components.R.drawable.placeholder_food),
            name = "4 Piece Chicken McNugget - Happy Meal",
            subtitle = "",
            price = ""
        )
    }
}

/**
 * Draws an error icon and the unavailable text on one line, then a spacer below them.
 */
@Composable
fun OutageMessage() {
    Row {
        Image(
            painter = painterResource(id = com.ralnotra.components.R.drawable.alert_error),
            contentDescription = "",
            modifier = Modifier.size(20.dp)
        )
        Spacer(modifier = Modifier.width(5.dp))
        McText(
            text = stringResource(id = com.ralnotra.components.R.string.currently_unavailable),
            color = errorColor()
        )
    }
    // This spacer sits outside the Row, so it lands in the caller's Column and separates the
    // message from the name header.
    Spacer(modifier = Modifier.size(5.dp))
}

/**
 * Draws at most one trailing control. showButton wins over showCheckMark, and when both flags are
 * false nothing is drawn.
 */
@Composable
fun ShowChangeButtonOrCheckMark(
    showCheckMark: Boolean,
    showButton: Boolean,
    onChangeButtonClick: () -> Unit
) {
    if (showButton) {
        Button(
            onClick = onChangeButtonClick
        ) {
            StandardTextBold(text = stringResource(id = com.ralnotra.components.R.string.change))
        }
    } else if (showCheckMark) {
        Image(
            painter = painterResource(id = com.ralnotra.components.R.drawable.checkmark_yellow),
            contentDescription = "",
            modifier = Modifier.size(24.dp)
        )
    }
}
