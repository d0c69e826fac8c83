/*
 * Compose pieces for an order summary screen: a subtotal, tax and total breakdown, a payment
 * disclaimer with a learn-more link, a payment-method row, pickup details with an edit link, a
 * tracker header and the submit button. They hold no state of their own. They render values passed
 * in or read from string resources and pass taps to caller-supplied lambdas. The payment-method
 * row and the submit button paint an Android drawable behind themselves, resized to the current
 * draw size. Merged semantics and combined content descriptions shape what screen readers
 * announce, and test tags come from OrderSummaryAccessibilityIds.
 */
package com.ralnotra.orderv2.summary.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.updateBounds
import com.ralnotra.components.composables.AnnotatedClickableText
import com.ralnotra.components.composables.HeaderText
import com.ralnotra.components.composables.McText
import com.ralnotra.components.composables.OrderTracker
import com.ralnotra.components.composables.WeightedRow
import com.ralnotra.components.style.buttonPadding
import com.ralnotra.components.style.contentPadding
import com.ralnotra.components.style.holdColor
import com.ralnotra.components.style.itemSpacing
import com.ralnotra.orderv2.R
import com.ralnotra.orderv2.summary.OrderSummaryAccessibilityIds.*

@Composable
fun OrderPaymentBreakdown(subtotal: String, salesTax: String, total: String) {
    // Marked as a heading so screen-reader users can jump between sections.
    HeaderText(
        text = stringResource(R.string.order_summary),
        modifier = Modifier
            .padding(start = contentPadding)
            .testTag(ORDER_SUMMARY_HEADER_LABEL.id)
            .semantics { heading() })
    // mergeDescendants makes the label and value one focus item, read together. The subtotal
    // string is shown exactly as given, with no formatting here.
    WeightedRow(
        PaddingValues(
            start = contentPadding,
            top = contentPadding,
            end = contentPadding
        ),
        Modifier.semantics(mergeDescendants = true) {},
        contentStart = { StandardDataRow(title = stringResource(R.string.subtotal_order_summary)) },
        contentEnd = { McText(text = subtotal, modifier = Modifier.testTag(ORDER_SUMMARY_SUBTOTAL_DATA.id)) }
    )
    // The top inset is itemSpacing rather than contentPadding, so this row sits closer to the
    // subtotal row than the subtotal row sits to the header.
    WeightedRow(
        PaddingValues(
            start = contentPadding,
            top = itemSpacing,
            end = contentPadding,
        ),
        Modifier.semantics(mergeDescendants = true) {},
        contentStart = { StandardDataRow(title = stringResource(R.string.sales_tax_order_summary)) },
        contentEnd = { McText(text = salesTax, modifier = Modifier.testTag(ORDER_SUMMARY_SALES_DATA.id)) }
    )
    // The divider separates the line items from the total below it.
    Divider(modifier = Modifier.padding(top = itemSpacing))
    // Both the label and the amount use HeaderText, so the total stands out from the rows above.
    WeightedRow(
        PaddingValues(
            start = contentPadding,
            top = itemSpacing,
            end = contentPadding
        ),
        Modifier.semantics(mergeDescendants = true) {},
        contentStart = { HeaderText(text = stringResource(R.string.total_order_summary)) },
        contentEnd = { HeaderText(text = total, modifier = Modifier.testTag(ORDER_SUMMARY_TOTAL_DATA.id)) }
    )

}

/**
 * Lays the disclaimer text over a background strip, with an image overlapping its left edge. The
 * whole block is exposed to accessibility as a single description.
 */
@Composable
fun OrderPaymentDisclaimer(
    onClick: () -> Unit
) {
    val italicsIconWidth = 86.dp
    val italicsIconHeight = 81.dp
    // The text's start inset clears the image: the image's own contentPadding inset plus its 86dp
    // width, plus one more contentPadding as a gap.
    val italicsPadding = (contentPadding * 2) + italicsIconWidth
    // Joins the disclaimer, the learn-more text formatted as a button phrase, and the double-tap
    // hint, separated by spaces, into one announcement.
    val paymentDisclaimerAcs = stringResource(R.string.not_charged_disclaimer) + " " +
            stringResource(
                R.string.acs_text_button,
                stringResource(id = R.string.payment_learn_more)
            ) + " " +
            stringResource(R.string.double_tap_to_activate)
    // Box stacks its children, so the image declared after the strip is drawn on top of it. The
    // merged semantics here replace whatever the children expose.
    Box(modifier = Modifier
        .semantics(mergeDescendants = true) {
            contentDescription = paymentDisclaimerAcs
        }, ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(holdColor)
                .padding(
                    start = italicsPadding,
                    end = contentPadding,
                    top = itemSpacing,
                    bottom = itemSpacing
                )
                .align(Alignment.CenterStart)
        ) {
            // clearAndSetSemantics drops the link's own semantics so it is not announced twice.
            // Tapping still calls onClick, and the trailing space keeps the link text apart from
            // the disclaimer.
            AnnotatedClickableText(
                text = stringResource(id = R.string.payment_learn_more),
                originalText = stringResource(R.string.not_charged_disclaimer) + " ",
                modifier = Modifier
                    .testTag(ORDER_SUMMARY_LEARN_MORE.id)
                    .clearAndSetSemantics { },
                onClick = onClick
            )
        }
        // A null description marks the image as decorative, since the outer Box already describes
        // the block.
        Image(
            painter = painterResource(id = R.drawable.payment_checkout_message),
            contentDescription = null,
            modifier = Modifier
                .padding(start = contentPadding, bottom = itemSpacing)
                .size(italicsIconWidth, italicsIconHeight)
                .align(Alignment.CenterStart)
                .testTag(ORDER_SUMMARY_LEARN_MORE_IMAGE.id)
        )
    }
}

/**
 * Shows the chosen payment method, or a prompt to choose one when label is null. The optional icon
 * appears only when iconRes is given.
 */
@Composable
fun OrderPaymentMethodButton(
    iconRes: Int? = null,
    label: String? = null,
    onClick: () -> Unit
) {
    val context = LocalContext.current
    // The drawable is looked up again on every recomposition. If it resolves to null, the row
    // draws no background.
    val paymentBackgroundDrawable =
        ContextCompat.getDrawable(context, R.drawable.border_rectangle_grey_payment)
    val sectionWeightedRowHeight = 64.dp

    // The outer padding comes before height and drawBehind, so the border is inset from the screen
    // edges and drawn at the 64dp row height. The PaddingValues keep the content away from the
    // border.
    WeightedRow(
        PaddingValues(horizontal = contentPadding),
        Modifier
            .padding(contentPadding)
            .fillMaxWidth()
            .height(sectionWeightedRowHeight)
            .drawBehind {
                // The bounds are reset on every draw so the drawable stretches to the row's
                // current pixel size, for example the full width by 64dp converted to pixels.
                paymentBackgroundDrawable?.let { drawable ->
                    drawable.updateBounds(
                        0,
                        0,
                        size.width.toInt(),
                        size.height.toInt()
                    )
                    // Drawable is a View-system type, so it draws onto the native canvas
                    // underlying the Compose canvas.
                    drawIntoCanvas {
                        drawable.draw(it.nativeCanvas)
                    }
                }
            }
            .clickable {
                onClick()
            },
        contentStart = {
            iconRes?.run {
                Image(
                    painterResource(this),
                    contentDescription = "",
                    modifier = Modifier.align(
                        Alignment.CenterVertically
                    )
                )
                // The 16dp gap only appears after an icon. Without an icon, the label starts at
                // the row's start, and a long label is cut to one line with an ellipsis.
                Spacer(Modifier.width(16.dp))
            }
            McText(
                text = label
                    ?: stringResource(id = R.string.description_choose_payment_method),
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .testTag(ORDER_SUMMARY_PAYMENT_METHOD.id),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        },
        contentEnd = { SmallForwardArrow() }
    )
}

@Composable
fun OrderPickupDetails(
    address: String,
    onClick: () -> Unit
) {
    // Wraps "edit" in the button phrasing and adds the double-tap hint. It replaces the link's
    // plain text for screen readers.
    val editWithoutContextAcs = stringResource(
        R.string.acs_text_button,
        stringResource(id = R.string.edit)
    ) + " " + stringResource(R.string.double_tap_to_activate)
    // The top padding separates this heading from whatever the caller places above it.
    HeaderText(
        text = stringResource(id = R.string.pickup_details),
        modifier = Modifier
            .padding(start = contentPadding, top = contentPadding)
            .testTag(ORDER_SUMMARY_PICKUP_DETAILS.id)
            .semantics { heading() })
    // Unlike the payment rows, this row does not merge semantics, so the label and the edit link
    // stay separate focus targets.
    WeightedRow(
        PaddingValues(
            start = contentPadding,
            top = itemSpacing,
            end = contentPadding
        ),
        contentStart = { McText(text = stringResource(R.string.pickup_location)) },
        contentEnd = {
            AnnotatedClickableText(
                text = stringResource(id = R.string.edit),
                modifier = Modifier
                    .testTag(ORDER_SUMMARY_EDIT.id)
                    .semantics {
                        contentDescription = editWithoutContextAcs
                    },
                onClick = onClick
            )
        }
    )
    // The address sits below the row at full width, with no line limit, so long addresses wrap.
    McText(
        text = address,
        modifier = Modifier
            .padding(
                start = contentPadding,
                end = contentPadding,
                top = itemSpacing
            )
            .testTag(ORDER_PICKUP_ADDRESS_DATA.id)
    )
}


/**
 * Always shows the tracker at the PLACE_ORDER step. The default back handler does nothing, so
 * callers that need back navigation must pass one.
 */
@Composable
fun OrderStatusTracker(
    onBackClick: () -> Unit = {}
) {
    OrderTracker(
        OrderTracker.State(
            status = OrderTracker.Status.PLACE_ORDER,
            leftButtonIcon = R.drawable.back_chevron,
            leftButtonDescription = R.string.back_button_desc,
            leftButtonClickListener = onBackClick,
            leftButtonTestTag = ORDER_SUMMARY_BACK_ARROW.id,
            placeOrderTestTag = ORDER_TRACKER_PLACE_ORDER.id,
            goToMcDTestTag = ORDER_TRACKER_GO_TO_MCD.id,
            pickUpTestTag = ORDER_TRACKER_PICK_UP.id
        )
    )
}

@Composable
fun OrderSubmitButton(
    enabled: Boolean,
    onClick: () -> Unit
) {
    val context = LocalContext.current
    // The background is picked by enabled and re-read on recomposition, so toggling enabled swaps
    // the gradient.
    val drawable = if (enabled) {
        ContextCompat.getDrawable(context, R.drawable.gradient_yellow_button_enabled)
    } else {
        ContextCompat.getDrawable(context, R.drawable.gradient_yellow_button_disabled)
    }
    // Taps are ignored while enabled is false. Because clickable and drawBehind come before
    // padding, both the touch area and the gradient cover the padded area.
    Box(modifier = Modifier
        .clickable(enabled = enabled, onClick = onClick)
        .fillMaxWidth()
        .drawBehind {
            drawable?.let {
                it.updateBounds(
                    0,
                    0,
                    size.width.toInt(),
                    size.height.toInt()
                )
                drawIntoCanvas { canvas ->
                    it.draw(canvas.nativeCanvas)
                }
            }

        }
        .padding(buttonPadding)
        .testTag(ORDER_SUMMARY_PLACE_ORDER.id))
    {
        // The label is centred within the padded button area.
        McText(
            text = stringResource(R.string.button_text_finish),
            modifier = Modifier.align(Alignment.Center),
        )
    }
}
