package com.ralnotra.orderv2.basket.compose

import androidx.compose.runtime.Composable

/**
 * Tooltip body. The same onTooltipClick is also given to McTooltip in renderTooltip.
 */
@Composable
fun BasketContentTooltipContent(onClose: () -> Unit, onTooltipClick: () -> Unit) {
    ClosedTooltipContent(closeTooltip = onClose, onTooltipClick = onTooltipClick)
}
