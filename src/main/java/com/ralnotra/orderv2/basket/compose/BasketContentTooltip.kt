/*
 * Anchors a tooltip to the basket header with the arrow pointing up. The tooltip is shown only
 * while the basket is editable.
 */
package com.ralnotra.orderv2.basket.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.ralnotra.components.composables.ArrowDirection
import com.ralnotra.components.composables.McTooltip
import com.ralnotra.orderv2.basket.BasketScreenState

@Composable
fun renderTooltip(
    itemState: BasketScreenState,
    restaurantAddress: String,
    isEditable: Boolean,
    onChangeTextClick: () -> Unit,
    onTooltipDismiss: () -> Unit
) {
    // onChangeTextClick handles three things: the tooltip click, the click in its body, and the
    // header's change text, so all three do the same action. onTooltipDismiss both closes the body
    // and acts as the header's fulfillment click.
    McTooltip(
        isVisible = isEditable,
        onTooltipClick = onChangeTextClick,
        tooltipOffsetValue = (-25).dp,
        arrowDirection = ArrowDirection.UP,
        tooltipContent = { BasketContentTooltipContent(onClose = onTooltipDismiss, onTooltipClick = onChangeTextClick) },
        tooltipAnchor = {
            BasketContentHeader(
                state = itemState,
                restaurantName = restaurantAddress,
                onClick = onTooltipDismiss,
                onChangeTextClick = onChangeTextClick
            )
        }
    )
}
