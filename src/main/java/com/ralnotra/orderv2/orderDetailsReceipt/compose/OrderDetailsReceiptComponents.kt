/*
 * Stateless Jetpack Compose pieces for an order-details receipt screen: a header bar with a back
 * button, centred date and status lines, a cancel/edit action row, item rows with nested choices
 * and customizations, a payment breakdown, a calorie disclaimer and two yellow confirmation
 * dialogs. None of them holds state; every tap is reported upward through a callback, and the
 * caller decides when a dialog is composed and therefore shown. Money amounts are divided by 100
 * and printed with two decimals in the device's default locale. Many composables pass the caller's
 * modifier on to their own children, so one modifier can take effect at several levels. Most
 * elements carry test tags from OrderDetailsReceiptScreenAccessibilityIds so UI tests can find
 * them.
 */
package com.ralnotra.orderv2.orderDetailsReceipt.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ralnotra.components.composables.McText
import com.ralnotra.components.style.brandBlack
import com.ralnotra.components.style.brandGray
import com.ralnotra.components.style.brandRed
import com.ralnotra.components.style.brandTextColor
import com.ralnotra.components.style.brandWhite
import com.ralnotra.components.style.brandYellow
import com.ralnotra.components.style.dialogueFontFamily
import com.ralnotra.components.style.dialogueSize
import com.ralnotra.components.style.dividerPadding
import com.ralnotra.components.style.extraSmallPadding
import com.ralnotra.components.style.headerSize
import com.ralnotra.components.style.horizontalPadding
import com.ralnotra.components.style.largePadding
import com.ralnotra.components.style.largeTextSize
import com.ralnotra.components.style.mediumPadding
import com.ralnotra.components.style.primaryColor
import com.ralnotra.components.style.secondaryColor
import com.ralnotra.components.style.smallPadding
import com.ralnotra.components.style.standardLineHeight
import com.ralnotra.components.style.textSize
import com.ralnotra.domain.basket.BasketItem
import com.ralnotra.domain.basket.Choice
import com.ralnotra.domain.basket.Customization
import com.ralnotra.orderv2.orderDetailsReceipt.model.OrderPaymentDetailsModel
import com.ralnotra.orderv2.orderDetailsReceipt.util.OrderDetailsReceiptScreenAccessibilityIds
import java.util.Locale

/**
 * Header bar with a back arrow on the left and a centred title. The same modifier is applied to
 * the Surface, Box, IconButton, Icon and title, so any size, padding or tag passed in repeats at
 * every level. Pass a plain Modifier unless that repetition is wanted. The back action does
 * nothing here beyond calling onButtonCLick.
 */
@Composable
fun TopAppBarComponent(modifier: Modifier = Modifier, onButtonCLick: () -> Unit) {
    Surface(
        modifier = modifier.fillMaxWidth(),
        color = brandWhite(),
    ) {
        Box(
            modifier = modifier.fillMaxWidth(),
        ) {
            IconButton(
                onClick = { onButtonCLick() },
                modifier = modifier.align(Alignment.CenterStart),
            ) {
                Icon(
                    imageVector = Icons.Filled.ArrowBack,
                    contentDescription = null,
                    modifier = modifier,
                )
            }
            // The title fills the full width and centres its own text, so it stays centred on the
            // bar no matter how wide the back button is.
            McText(
                text = stringResource(com.ralnotra.orderv2.R.string.home_order_hero_order_details),
                modifier =
                    modifier.fillMaxWidth()
                        .align(Alignment.Center)
                        .testTag(OrderDetailsReceiptScreenAccessibilityIds.ORDER_DETAILS.id),
                style =
                    TextStyle(
                        fontSize = headerSize(),
                        fontWeight = FontWeight.Black,
                        fontFamily = dialogueFontFamily(),
                        letterSpacing = (-0.15).sp,
                        textAlign = TextAlign.Center,
                        lineHeight = 24.sp,
                    ),
            )
        }
    }
}

/**
 * Shows dateTime exactly as given, centred in gray with 16dp above it. Any date formatting has to
 * happen in the caller.
 */
@Composable
fun DateAndTimeComponent(
    modifier: Modifier = Modifier,
    dateTime: String,
) {
    McText(
        text = dateTime,
        modifier =
            modifier
                .fillMaxWidth()
                .padding(top = 16.dp)
                .testTag(OrderDetailsReceiptScreenAccessibilityIds.DATE_AND_TIME.id),
        textAlign = TextAlign.Center,
        color = brandGray(),
        fontSize = textSize(),
    )
}

/**
 * Joins status and address with a single space after upper-casing both, e.g. "placed" and
 * "downtown" become "PLACED DOWNTOWN". It takes no modifier, so its padding and width cannot be
 * changed from outside.
 */
@Composable
fun AddressComponent(
    orderStatus: String,
    address: String,
) {
    // Upper-casing follows the device's default locale, so the result differs by language;
    // Turkish, for example, maps "i" to a dotted capital I.
    val modifiedText = orderStatus.uppercase(Locale.getDefault())
    val modifiedAddress = address.uppercase(Locale.getDefault())

    McText(
        text = "$modifiedText $modifiedAddress",
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(top = smallPadding(), bottom = horizontalPadding())
                .testTag(OrderDetailsReceiptScreenAccessibilityIds.RESTAURANT_ADDRESS.id),
        textAlign = TextAlign.Center,
    )
}

/**
 * Row of two text actions, Cancel and Edit, split by a thin vertical divider. A flag set to false
 * turns off that action's clickable, so taps on it are ignored. Edit turns black when disabled,
 * while Cancel stays red either way, so colour is not a reliable sign of Cancel's state.
 */
@Composable
fun CancelEditComponent(
    modifier: Modifier = Modifier,
    cancelEnabled: Boolean = true,
    editEnabled: Boolean = true,
    onCancel: () -> Unit = {},
    onEdit: () -> Unit = {},
) {
    Row(
        modifier = modifier.fillMaxWidth().height(20.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        McText(
            text = stringResource(com.ralnotra.mcdcoreapp.R.string.cancel_order),
            modifier =
                modifier.padding(
                    end = mediumPadding(),
                ).clickable(enabled = cancelEnabled, onClick = { onCancel() })
                    .testTag(OrderDetailsReceiptScreenAccessibilityIds.CANCEL_ORDER.id),
            color = brandRed(),
            fontSize = largeTextSize(),
        )
        // Fills the row's 20dp height at 1dp wide, so it draws as a vertical bar between the two
        // labels.
        Divider(
            modifier =
                modifier
                    .fillMaxHeight()
                    .width(1.dp),
            color = brandGray(),
        )
        McText(
            text = stringResource(com.ralnotra.mcdcoreapp.R.string.edit_order),
            color = if (editEnabled) brandRed() else brandBlack(),
            fontSize = largeTextSize(),
            modifier = modifier.padding(start = mediumPadding()).clickable(enabled = editEnabled, onClick = { onEdit() })
                .testTag(OrderDetailsReceiptScreenAccessibilityIds.EDIT_ORDER.id),
        )
    }
}

/**
 * One receipt line. The left column holds the title, then each choice with its own customizations,
 * then the item-level customizations. The right column holds the price and the calorie text. A
 * divider follows the item.
 */
@Composable
fun OrderItemComponent(
    modifier: Modifier = Modifier,
    basketItem: BasketItem,
) {
    val quantity = basketItem.quantity

    // finalAmount is treated as hundredths. For example, 1299 becomes "12.99", which the price
    // line below shows as "$12.99" when currencyType is "$". In a locale such as German the
    // default-locale format prints "12,99" instead.
    val price = String.format(locale = Locale.getDefault(), "%.2f", (basketItem.finalAmount.toDouble() / 100))

    Column(
        modifier = modifier.fillMaxWidth(),
    ) {
        Row {
            // The quantity prefix appears only above one. Quantity 3 with title "Fries" gives "3
            // Fries", and quantity 1 gives just "Fries".
            val quantityText = if (quantity > 1) "$quantity ${basketItem.itemTitle}" else basketItem.itemTitle
            Column {
                McText(
                    text = quantityText,
                    modifier = modifier.width(240.dp),
                    color = primaryColor(),
                    fontWeight = FontWeight.Medium,
                    fontSize = largeTextSize(),
                    maxLines = 2,
                )

                if (basketItem.choices.isNotEmpty()) {
                    basketItem.choices.forEach { choiceItem ->
                        Choice(
                            modifier = modifier,
                            choice = choiceItem,
                        )
                    }
                }

                if (basketItem.customizations.isNotEmpty()) {
                    // A Spacer has no content, so its padding becomes its size, which leaves an
                    // 8dp gap before the item-level customizations.
                    Spacer(modifier = modifier.padding(top = 8.dp))
                    basketItem.customizations.forEach { customizedItem ->
                        ChoiceCustomizations(
                            modifier = modifier,
                            customization = customizedItem,
                        )
                    }
                }
            }
            // fillMaxWidth here takes whatever width is left after the 240dp left column, and End
            // alignment pushes price and calories to the right edge.
            Column(
                modifier = modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.End,
            ) {
                McText(
                    text = "${basketItem.currencyType}$price",
                    modifier = Modifier.padding(bottom = 12.dp),
                    color = primaryColor(),
                    fontWeight = FontWeight.Medium,
                    maxLines = 2,
                )

                McText(
                    text = basketItem.calorieDisplayText,
                    modifier = Modifier.padding(bottom = 12.dp),
                    color = primaryColor(),
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.End,
                    maxLines = 2,
                )
            }
        }
    }

    // This divider sits outside the item's Column, so it is emitted into the caller's layout. It
    // only appears below the item when the caller stacks children vertically.
    Divider(
        modifier = Modifier.padding(PaddingValues(vertical = dividerPadding())),
    )
}

/**
 * Subtotal, total before tax, taxes, then a divider and a bold grand total. Each amount is divided
 * by 100 with a literal "$" prefix, so subTotal 2500 prints "$25.00". Unlike item prices, these
 * lines do not use the basket's currencyType.
 */
@Composable
fun OrderPaymentBreakdown(
    modifier: Modifier = Modifier,
    paymentDetails: OrderPaymentDetailsModel,
) {
    Column(
        modifier =
            modifier
                .fillMaxWidth(),
        verticalArrangement = Arrangement.SpaceEvenly,
    ) {
        // The caller's modifier plus a test tag goes into PaymentItemDetail. That function applies
        // it to both its Row and its title text, so the tag and any caller padding land twice.
        PaymentItemDetail(
            title = stringResource(com.ralnotra.orderv2.R.string.sub_total),
            value = String.format(locale = Locale.getDefault(), "$%.2f", paymentDetails.subTotal.toDouble() / 100),
            modifier = modifier.testTag(OrderDetailsReceiptScreenAccessibilityIds.SUBTOTAL.id),
        )
        PaymentItemDetail(
            title = stringResource(com.ralnotra.orderv2.R.string.summary_total_before_tax),
            value =
                String.format(locale = Locale.getDefault(), "$%.2f", paymentDetails.totalBeforeTax.toDouble() / 100),
            modifier = modifier.testTag(OrderDetailsReceiptScreenAccessibilityIds.TOTAL_BEFORE_TAX.id),
        )
        PaymentItemDetail(
            title = stringResource(com.ralnotra.orderv2.R.string.receipt_taxes),
            value = String.format(locale = Locale.getDefault(), "$%.2f", paymentDetails.salesTax.toDouble() / 100),
            modifier =
                modifier.padding(bottom = largePadding())
                    .testTag(OrderDetailsReceiptScreenAccessibilityIds.TAXES.id),
        )

        Divider(
            modifier = Modifier.padding(PaddingValues(vertical = dividerPadding())),
        )

        // A fresh Modifier is used here, so caller settings do not reach the total row. The 80dp
        // bottom padding leaves room below the last line.
        PaymentItemDetail(
            title = stringResource(com.ralnotra.orderv2.R.string.totalize_total_label),
            value = String.format(locale = Locale.getDefault(), "$%.2f", paymentDetails.total.toDouble() / 100),
            modifier = Modifier.padding(bottom = 80.dp).testTag(OrderDetailsReceiptScreenAccessibilityIds.TOTAL.id),
            weight = FontWeight.Black,
        )
    }
}

/**
 * Title on the left, limited to 240dp and two lines, and value on the right, with SpaceBetween
 * pushing them apart. The given modifier is applied to the Row and again to the title, so a tag or
 * padding passed in also appears on the title. The same weight is used for both texts.
 */
@Composable
fun PaymentItemDetail(
    modifier: Modifier = Modifier,
    weight: FontWeight? = FontWeight.Medium,
    title: String,
    value: String,
) {
    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .padding(top = extraSmallPadding()),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        McText(
            text = title,
            fontWeight = weight,
            modifier = modifier.width(240.dp),
            maxLines = 2,
        )
        McText(
            text = value,
            fontWeight = weight,
        )
    }
}

/**
 * Emits the choice text and its customizations as sibling nodes with no container of their own, so
 * they stack inside the caller's Column. The modifier parameter is not applied to the choice text;
 * it is only passed on to each customization.
 */
@Composable
fun Choice(
    modifier: Modifier = Modifier,
    choice: Choice,
) {
    McText(
        text = choice.displayText,
        modifier = Modifier.padding(top = smallPadding()).width(240.dp),
        color = primaryColor(),
        fontWeight = FontWeight.Light,
        maxLines = 2,
    )

    if (choice.customizations.isNotEmpty()) {
        choice.customizations.forEach { customizedItem ->
            ChoiceCustomizations(
                modifier = modifier,
                customization = customizedItem,
            )
        }
    }
}

/**
 * One customization line, cut to a single line at 240dp and drawn in the secondary colour at the
 * smaller text size. It is used for customizations of both choices and whole items.
 */
@Composable
fun ChoiceCustomizations(
    modifier: Modifier = Modifier,
    customization: Customization,
) {
    McText(
        text = customization.displayText,
        modifier = modifier.width(240.dp),
        color = secondaryColor(),
        fontWeight = FontWeight.Medium,
        fontSize = textSize(),
        maxLines = 1,
    )
}

/**
 * Centred nutrition notice. Its vertical padding uses the horizontalPadding value, and its letter
 * spacing is a little tighter than the header's.
 */
@Composable
fun CalorieDisclaimer(modifier: Modifier = Modifier) {
    McText(
        text = stringResource(com.ralnotra.orderv2.R.string.order_nutrition_disclaimer),
        modifier =
            modifier
                .padding(vertical = horizontalPadding())
                .testTag(OrderDetailsReceiptScreenAccessibilityIds.CALORIE_DISCLAIMER.id),
        style =
            TextStyle(
                fontSize = textSize(),
                fontWeight = FontWeight.Medium,
                fontFamily = dialogueFontFamily(),
                letterSpacing = (-0.28).sp,
                textAlign = TextAlign.Center,
                lineHeight = standardLineHeight(),
            ),
    )
}

/**
 * Edit-confirmation dialog, shown for as long as this is composed. The confirm button calls
 * onConfirm. The "No thanks" button, a tap outside and the back button all call onDismiss, so the
 * caller must stop composing it from those callbacks to close it. The fixed 180dp height holds the
 * title, message and buttons. The confirm button reuses the EDIT_ORDER tag that
 * CancelEditComponent also uses, so tests seeing both must tell them apart.
 */
@Composable
fun EditConfirmationDialogueComponent(
    modifier: Modifier = Modifier,
    onConfirm: () -> Unit = {},
    onDismiss: () -> Unit = {},
) {
    // AlertDialog draws in its own window, so this full-size Box only takes up space in the parent
    // layout. The caller's modifier is applied again to the dialog and its parts.
    Box(
        modifier = modifier.fillMaxSize(),
    ) {
        AlertDialog(
            onDismissRequest = { onDismiss() },
            modifier = modifier.height(180.dp),
            confirmButton = {
                DialogueButton(
                    modifier = modifier.testTag(OrderDetailsReceiptScreenAccessibilityIds.EDIT_ORDER.id),
                    onButtonCLick = {
                        onConfirm()
                    },
                    text = stringResource(com.ralnotra.orderv2.R.string.edit_order),
                )
            },
            dismissButton = {
                DialogueButton(
                    modifier = modifier.testTag(OrderDetailsReceiptScreenAccessibilityIds.NO_THANKS.id),
                    onButtonCLick = {
                        onDismiss()
                    },
                    text = stringResource(com.ralnotra.orderv2.R.string.no_thanks),
                )
            },
            text = {
                DialogueText(
                    modifier = modifier.testTag(OrderDetailsReceiptScreenAccessibilityIds.ORDER_DETAIL_EDIT_ALERT.id),
                    text = stringResource(com.ralnotra.orderv2.R.string.orderdetail_edit_alert),
                )
            },
            backgroundColor = brandYellow(),
            title = {
                DialogueText(
                    modifier = modifier.testTag(OrderDetailsReceiptScreenAccessibilityIds.EDIT_ORDER_HEADER.id),
                    text = stringResource(com.ralnotra.orderv2.R.string.edit_order_header),
                    weight = FontWeight.ExtraBold,
                )
            },
        )
    }
}

/**
 * Same structure as the edit dialog, with cancel texts and a 160dp height. onConfirm and onDismiss
 * follow the same rules. The confirm button shares the CANCEL_ORDER tag with the Cancel text in
 * CancelEditComponent.
 */
@Composable
fun CancelConfirmationDialogueComponent(
    modifier: Modifier = Modifier,
    onConfirm: () -> Unit = {},
    onDismiss: () -> Unit = {},
) {
    Box(
        modifier = modifier.fillMaxSize(),
    ) {
        AlertDialog(
            onDismissRequest = { onDismiss() },
            modifier = modifier.height(160.dp),
            confirmButton = {
                DialogueButton(
                    modifier = modifier.testTag(OrderDetailsReceiptScreenAccessibilityIds.CANCEL_ORDER.id),
                    onButtonCLick = {
                        onConfirm()
                    },
                    text = stringResource(com.ralnotra.orderv2.R.string.cancel_order),
                )
            },
            dismissButton = {
                DialogueButton(
                    modifier = modifier.testTag(OrderDetailsReceiptScreenAccessibilityIds.NO_THANKS.id),
                    onButtonCLick = {
                        onDismiss()
                    },
                    text = stringResource(com.ralnotra.orderv2.R.string.no_thanks),
                )
            },
            text = {
                DialogueText(
                    modifier = modifier.testTag(OrderDetailsReceiptScreenAccessibilityIds.ORDER_DETAIL_CANCEL_ALERT.id),
                    text = stringResource(com.ralnotra.orderv2.R.string.cancel_alert_text),
                )
            },
            backgroundColor = brandYellow(),
            title = {
                DialogueText(
                    modifier = modifier.testTag(OrderDetailsReceiptScreenAccessibilityIds.CANCEL_ORDER_HEADER.id),
                    text = stringResource(com.ralnotra.orderv2.R.string.cancel_order_header),
                    weight = FontWeight.ExtraBold,
                )
            },
        )
    }
}

/**
 * Dialog text, always black and left-aligned in the dialog font. Weight defaults to Medium, and
 * the titles pass ExtraBold.
 */
@Composable
fun DialogueText(
    modifier: Modifier = Modifier,
    text: String,
    weight: FontWeight? = FontWeight.Medium,
) {
    McText(
        text = text,
        modifier = modifier,
        color = Color.Black,
        fontSize = dialogueSize(),
        style =
            TextStyle(
                fontWeight = weight,
                fontFamily = dialogueFontFamily(),
                textAlign = TextAlign.Left,
            ),
    )
}

/**
 * Flat button (elevation null removes the shadow) on the same yellow as the dialogs, so only its
 * label stands out. The label is upper-cased with the default locale, so "No thanks" shows as "NO
 * THANKS".
 */
@Composable
fun DialogueButton(
    modifier: Modifier = Modifier,
    onButtonCLick: () -> Unit,
    text: String,
) {
    Button(
        onClick = { onButtonCLick() },
        modifier = modifier,
        elevation = null,
        colors = ButtonDefaults.buttonColors(backgroundColor = brandYellow()),
    ) {
        val modifiedText = text.uppercase(Locale.getDefault())
        McText(
            text = modifiedText,
            color = brandTextColor(),
            style =
                TextStyle(
                    fontSize = largeTextSize(),
                    fontWeight = FontWeight.Medium,
                    fontFamily = dialogueFontFamily(),
                    letterSpacing = (-0.15).sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 18.sp,
                ),
        )
    }
}
