/*
 * Compose building blocks for a basket screen: a top action bar, a lazy list of basket sections, a
 * two-button bottom bar, disclaimer panels, a restaurant and fulfillment panel, a subtotal row and
 * a modifier that draws a bottom border. Data only flows inward as parameters and formatter
 * lambdas, and user actions flow back out through callback lambdas, so none of these functions
 * hold state of their own. BasketContent fixes the order of the list's sections and hands each one
 * to a render function along with the callbacks it needs. Almost every visible element carries a
 * test tag from BasketScreenAccessibilityIds so UI tests can locate it.
 */
package com.ralnotra.orderv2.basket.compose

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ralnotra.components.style.actionBarBackground
import com.ralnotra.components.style.buttonTextHeight
import com.ralnotra.components.style.buttonTextSize
import com.ralnotra.components.style.defaultFontFamily
import com.ralnotra.components.style.disabledButtonColor
import com.ralnotra.components.style.disabledButtonTextColor
import com.ralnotra.components.style.disclaimerBackground
import com.ralnotra.components.style.dividerColor
import com.ralnotra.components.style.linkTextColor
import com.ralnotra.components.style.pointsTextSize
import com.ralnotra.components.style.primaryButtonColor
import com.ralnotra.domain.basket.BasketItem
import com.ralnotra.domain.basket.Choice
import com.ralnotra.domain.basket.Customization
import com.ralnotra.orderv2.R
import com.ralnotra.orderv2.basket.BasketScreenState
import com.ralnotra.orderv2.basket.util.BasketScreenAccessibilityIds

/**
 * Top bar with a back arrow, the "your order" title and, for pickup orders only, a loyalty points
 * label. The isPickup flag switches both the arrangement and the title's start padding. With
 * pickup, SpaceBetween spreads the three children and the title needs only 20dp. Without pickup,
 * the arrangement is Start and the 110dp padding alone moves the title away from the arrow.
 */
@Composable
fun BasketActionBar(
    modifier: Modifier = Modifier,
    loyaltyPoints: Int = 6,
    isPickup: Boolean = false,
    onBackClick: () -> Unit = {}
) {
    Surface(
        modifier = modifier
            .fillMaxWidth(),
        color = actionBarBackground(),
    ) {
        // The bottomBorder is applied before the end padding, so the draw modifier sees the full
        // bar width and the divider line runs edge to edge, including the 12dp padded area.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .bottomBorder(
                    width = 1.dp,
                    color = dividerColor()
                )
                .padding(
                    end = 12.dp
                ),
            horizontalArrangement = if (isPickup) Arrangement.SpaceBetween else Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon has a null content description, so the tappable area is described only by
            // whatever the surrounding semantics supply.
            IconButton(
                onClick = { onBackClick() }
            ) {
                Icon(
                    imageVector = Icons.Filled.ArrowBack,
                    contentDescription = null,
                    modifier = modifier
                )
            }
            Text(
                stringResource(id = R.string.your_order),
                modifier = modifier
                    .padding(
                        start = if (isPickup) 20.dp else 110.dp
                    )
                    .testTag(tag = BasketScreenAccessibilityIds.YOUR_ORDER.id),
                style = TextStyle(
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = defaultFontFamily(),
                    letterSpacing = (-0.15).sp,
                    lineHeight = 24.sp
                )
            )
            // The points label needs both conditions. A delivery bar never shows points, and a
            // negative count hides the label even for pickup, while zero is still shown.
            if (isPickup && loyaltyPoints >= 0) {
                Text(
                    stringResource(id = R.string.redeem_pts_dashboard, loyaltyPoints),
                    modifier = modifier
                        .padding(end = 10.dp)
                        .testTag(tag = BasketScreenAccessibilityIds.POINTS.id),
                    style = TextStyle(
                        fontSize = pointsTextSize(),
                        fontWeight = FontWeight.Bold,
                        fontFamily = defaultFontFamily(),
                        letterSpacing = (-0.15).sp,
                        lineHeight = 24.sp
                    )
                )
            }
        }
    }
}

/**
 * Builds the scrolling basket as one LazyColumn with a fixed section order: tooltip, top energy
 * disclaimer, one row per basket item, price, bottom energy disclaimer, optional banner and
 * fallback banner. Formatters and callbacks pass through unchanged to renderItem, and nothing is
 * formatted here. The subtotal is taken from the parameter rather than computed from the items in
 * uiState.
 */
@Composable
fun BasketContent(
    uiState: BasketScreenState,
    restaurantAddress: String,
    subtotal: Double,
    modifier: Modifier = Modifier,
    currencyFormatter: (Int) -> String,
    calorieFormatter: (Context, BasketItem) -> String,
    customizationFormatter: (Context, Customization, Boolean) -> String,
    choiceFormatter: (Context, Choice, Boolean) -> String,
    onChangeTextClick: () -> Unit,
    isEditable: Boolean = false,
    onTooltipDismiss: () -> Unit,
    onRemove: (BasketItem) -> Unit,
    onEdit: (BasketItem) -> Unit,
    quantityOptions: List<String>,
    onQuantityChanged: (Context, BasketItem, Int) -> Unit,
) {
    LazyColumn(
        modifier = modifier
    ) {
        // Each item block adds exactly one lazy entry, so the single-entry sections render even
        // when the basket holds no items.
        item {
            renderTooltip(
                itemState = uiState,
                restaurantAddress = restaurantAddress,
                isEditable = isEditable,
                onChangeTextClick = onChangeTextClick,
                onTooltipDismiss = onTooltipDismiss,
            )
        }
        item {
            renderTopEnergyDisclaimer(itemState = uiState)
        }
        // One lazy entry is added per basket item, in list order. An empty basketItems list
        // produces no item rows, and the price and banner entries follow directly after the
        // disclaimer.
        items(uiState.cartList.basketItems) { item ->
            renderItem(
                item = item,
                quantityOptions = quantityOptions,
                calorieFormatter = calorieFormatter,
                customizationFormatter = customizationFormatter,
                choiceFormatter = choiceFormatter,
                onRemove = onRemove,
                onEdit = onEdit,
                currencyFormatter = currencyFormatter,
                onQuantityChanged = onQuantityChanged
            )
        }
        item {
            renderPrice(subtotal = subtotal)
        }
        item {
            renderBottomEnergyDisclaimer(itemState = uiState)
        }
        item {
            renderOptionalBanner(itemState = uiState)
        }
        item {
            renderFallbackBanner(itemState = uiState)
        }
    }
}

/**
 * Fixed-height 63dp button used for both bottom bar actions. The text colour is set directly in
 * the TextStyle from isEnabled, white when enabled and disabledButtonTextColor otherwise. This
 * takes precedence over the content colour that colors would otherwise supply, so only the
 * background follows the ButtonColors.
 */
@Composable
fun BottomBarButton(
    modifier: Modifier = Modifier,
    shape: Shape = RectangleShape,
    colors: ButtonColors = ButtonDefaults.buttonColors(),
    testTag: String,
    onButtonCLick: () -> Unit,
    buttonText: String,
    isEnabled: Boolean,
) {
    Button(
        modifier = modifier
            .height(63.dp)
            .testTag(testTag),
        onClick = { onButtonCLick() },
        enabled = isEnabled,
        shape = shape,
        colors = colors,
        content = {
            Text(
                buttonText, modifier = modifier.height(buttonTextHeight()),
                style = TextStyle(
                    color = if (isEnabled) Color.White else disabledButtonTextColor(), fontFamily = defaultFontFamily(),
                    fontSize = buttonTextSize(), fontWeight = FontWeight.Normal, letterSpacing = -(0.1).sp,
                    textAlign = TextAlign.Center, lineHeight = 16.sp
                )
            )
        }
    )
}

/**
 * Bottom action area: a 1dp divider above a row with two buttons. The left button is always
 * enabled, black, and labelled from a string that defaults to the "order more" resource. The right
 * button's label is resolved here from a resource id, and isRightEnabled controls whether it can
 * be pressed.
 */
@Composable
fun BottomBarCTAs(
    modifier: Modifier = Modifier,
    leftButtonText: String = stringResource(id = R.string.order_more_btn_title),
    rightButtonTextRes: Int,
    isRightEnabled: Boolean,
    onLeftButtonClick: () -> Unit,
    onRightButtonClick: () -> Unit,
) {
    Surface {
        Column {
            Divider(
                color = dividerColor(), thickness = 1.dp
            )
            Row(
                modifier = modifier
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically

            ) {
                // In a Row, fillMaxWidth(0.5f) takes half the row's width. The second button's
                // fillMaxWidth() then fills what is left, so on a 400dp row each button gets
                // 200dp.
                BottomBarButton(
                    modifier = modifier.fillMaxWidth(0.5f),
                    colors = ButtonDefaults.buttonColors(backgroundColor = Color.Black),
                    testTag = BasketScreenAccessibilityIds.ORDER_MORE.id,
                    onButtonCLick = { onLeftButtonClick() },
                    buttonText = leftButtonText,
                    isEnabled = true,
                )
                BottomBarButton(
                    modifier = modifier.fillMaxWidth(),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = primaryButtonColor(), disabledBackgroundColor = disabledButtonColor()
                    ),
                    testTag = BasketScreenAccessibilityIds.CHOOSE.id,
                    onButtonCLick = { onRightButtonClick() },
                    buttonText = stringResource(id = rightButtonTextRes),
                    isEnabled = isRightEnabled,
                )
            }
        }
    }
}

/**
 * Nutrition disclaimer text on the disclaimer background. It shares the 24dp by 16dp padding and
 * the 14sp type with the delivery and sugar disclaimers below. Only the calorie and sugar panels
 * set disclaimerBackground; the delivery one keeps the Surface default colour.
 */
@Composable
fun CalorieDisclaimer(modifier: Modifier = Modifier) {
    Surface(
        color = disclaimerBackground()
    ) {
        Text(
            stringResource(id = R.string.order_nutrition_disclaimer),
            modifier = modifier
                .padding(horizontal = 24.dp, vertical = 16.dp)
                .testTag(tag = BasketScreenAccessibilityIds.CALORIE_DISCLAIMER.id),
            style = TextStyle(
                fontFamily = defaultFontFamily(),
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                letterSpacing = -(0.15).sp,
                lineHeight = 16.sp
            )
        )
    }
}

@Composable
fun DeliveryDisclaimer(modifier: Modifier = Modifier) {
    Surface {
        Text(
            text = stringResource(id = R.string.delivery_basket_disclaimer_1),
            modifier = modifier
                .padding(horizontal = 24.dp, vertical = 16.dp)
                .testTag(tag = BasketScreenAccessibilityIds.DELIVERY_DISCLAIMER.id),
            style = TextStyle(
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = defaultFontFamily(),
                letterSpacing = -(0.15).sp,
                lineHeight = 16.sp
            )
        )
    }
}

/**
 * Reserves a full-width, 96dp tall strip painted in the disclaimer background colour.
 */
@Composable
fun OutageMessage(modifier: Modifier = Modifier, message: String = "") {
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .height(96.dp),
        color = disclaimerBackground()
    ) {
    }
}

/**
 * Fixed 96dp panel showing the fulfillment type, restaurant address, fulfillment message and a
 * "change" link. The isPickup flag chooses the drawable, its content description, the heading
 * string, the icon size (20x27dp for pickup, 40x80dp for delivery) and per-line padding. All three
 * text lines call onFulfillmentClick, and only the underlined link calls onChangeTextClick.
 */
@Composable
fun RestaurantInfo(
    modifier: Modifier = Modifier,
    isPickup: Boolean,
    restaurantAddress: String,
    fulfillmentMessage: String,
    onFulfillmentClick: () -> Unit = {},
    onChangeTextClick: () -> Unit = {}
) {
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .height(96.dp)
    ) {
        // The row starts from a fresh Modifier, so the caller's modifier, with its fill and 96dp
        // height, is applied to the Surface rather than the row.
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = if (isPickup) R.drawable.interstitial_pickup else R.drawable.interstitial_delivery),
                contentDescription = stringResource(id = if (isPickup) R.string.acs_pick_up_order else R.string.acs_delivery_order),
                modifier = modifier
                    .padding(
                        start = 35.dp,
                        end = 23.dp
                    )
                    .size(
                        width = if (isPickup) 20.dp else 40.dp,
                        height = if (isPickup) 27.dp else 80.dp
                    )
                    .fillMaxWidth(if (isPickup) 0.1f else 0.2f)
            )
            // The text column takes 60% of the width left after the image, and the link row below
            // gets a share of the remainder.
            Column(
                modifier = modifier
                    .fillMaxWidth(0.6f)
            ) {
                Text(
                    stringResource(id = if (isPickup) R.string.pickup else R.string.appmenu_mcdelivery),
                    modifier = if (isPickup) {
                        modifier
                            .clickable { onFulfillmentClick() }
                            .testTag(tag = BasketScreenAccessibilityIds.FULFILLMENT_CHANNEL.id)
                    } else {
                        modifier
                            .padding(top = 12.dp)
                            .clickable { onFulfillmentClick() }
                            .testTag(tag = BasketScreenAccessibilityIds.FULFILLMENT_CHANNEL.id)
                    },
                    style = TextStyle(
                        fontFamily = defaultFontFamily(),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        letterSpacing = -(0.15).sp,
                        lineHeight = 16.sp
                    )
                )
                Text(
                    text = restaurantAddress,
                    modifier = if (isPickup) {
                        modifier
                            .clickable { onFulfillmentClick() }
                            .testTag(tag = BasketScreenAccessibilityIds.RESTAURANT_ADDRESS.id)
                    } else {
                        // For delivery, the address fills the column width and then wraps its
                        // content to the end, so short addresses sit against the right edge with
                        // 2dp of end padding. For pickup, the address stays at the start.
                        modifier
                            .padding(end = 2.dp)
                            .fillMaxWidth()
                            .wrapContentWidth(Alignment.End)
                            .clickable { onFulfillmentClick() }
                            .testTag(tag = BasketScreenAccessibilityIds.RESTAURANT_ADDRESS.id)
                    },
                    style = TextStyle(
                        fontFamily = defaultFontFamily(),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        letterSpacing = -(0.15).sp,
                        lineHeight = 16.sp
                    )
                )
                // The test tag is applied before clickable here, the reverse of the other lines.
                // Both stay on the same node, so the tag still finds the clickable text.
                Text(
                    fulfillmentMessage,
                    modifier = modifier
                        .testTag(tag = BasketScreenAccessibilityIds.DAY_PART.id)
                        .clickable { onFulfillmentClick() },
                    style = TextStyle(
                        fontFamily = defaultFontFamily(),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal,
                        letterSpacing = -(0.15).sp,
                        lineHeight = 16.sp
                    )
                )
            }
            // Takes 90% of the width remaining after the image and text column, then pushes the
            // link to the end with 12dp of end padding.
            Row(
                modifier = Modifier
                    .fillMaxWidth(0.9f)
                    .padding(end = 12.dp),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = AnnotatedString(stringResource(id = R.string.common_change)),
                    modifier = modifier
                        .testTag(BasketScreenAccessibilityIds.CHANGE_TEXT.id)
                        .clickable { onChangeTextClick() },
                    style = TextStyle(
                        color = linkTextColor(),
                        fontFamily = defaultFontFamily(),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        letterSpacing = -(0.15).sp,
                        textDecoration = TextDecoration.Underline,
                        lineHeight = 16.sp
                    )
                )
            }
        }
    }
}

/**
 * Subtotal row with the label on the left and the amount on the right, via SpaceBetween. Both
 * texts use the same style, which callers may override as a whole.
 */
@Composable
fun SubtotalComponent(
    modifier: Modifier = Modifier,
    style: TextStyle = TextStyle(
        fontFamily = defaultFontFamily(),
        fontSize = 18.sp,
        fontWeight = FontWeight.Bold,
        letterSpacing = -(0.15).sp,
        lineHeight = 24.sp
    ),
    amount: Double
) {
    Surface {
        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(24.dp)
                .testTag(tag = BasketScreenAccessibilityIds.SUBTOTAL.id),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(stringResource(id = R.string.sub_total), style = style)
            // The pattern prefixes a dollar sign and rounds to two decimals, so 12.5 gives
            // "$12.50" and 3.456 gives "$3.46". String.format uses the default locale, so the
            // decimal separator follows the device's locale.
            Text("$%.2f".format(amount), style = style)
        }
    }
}

/**
 * Generic sugar tax disclaimer, laid out like the calorie disclaimer, on the disclaimer
 * background.
 */
@Composable
fun SugarDisclaimer(modifier: Modifier = Modifier) {
    Surface(color = disclaimerBackground()) {
        Text(
            text = stringResource(id = R.string.sugar_tax_generic_disclaimer),
            modifier = modifier
                .padding(horizontal = 24.dp, vertical = 16.dp)
                .testTag(tag = BasketScreenAccessibilityIds.SUGAR_TAX_DISCLAIMER.id),
            style = TextStyle(
                fontFamily = defaultFontFamily(),
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                letterSpacing = -(0.15).sp,
                lineHeight = 16.sp
            )
        )
    }
}

/**
 * Draws a horizontal line along the bottom edge of whatever it modifies. It is built with composed
 * so that each use site can read LocalDensity and convert the Dp width to pixels; for example,
 * 1.dp at density 2.75 becomes a 2.75px stroke.
 */
fun Modifier.bottomBorder(
    width: Dp,
    color: Color
): Modifier = composed {
    val density = LocalDensity.current
    // The conversion needs a Density receiver, which run supplies. It happens once per
    // composition, not on every draw.
    val strokeWidth = density.run { width.toPx() }
    // drawBehind paints before the content, so any content drawn over the bottom edge covers the
    // line.
    Modifier.drawBehind {
        // The y position is read from the current draw size on each draw, so the line follows the
        // element's height after relayout. The stroke is centred on this edge, so half of its
        // width lies just below the element's bounds.
        val y = size.height
        drawLine(
            color = color,
            start = Offset(0f, y),
            end = Offset(size.width, y),
            strokeWidth = strokeWidth
        )
    }
}
