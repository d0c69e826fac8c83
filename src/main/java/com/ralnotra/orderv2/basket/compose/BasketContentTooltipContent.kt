package com.ralnotra.orderv2.basket.compose

import androidx.compose.runtime.Composable

/**
 * Tooltip body. The same onTooltipClick is also given to McTooltip in BasketContentTooltip.
 */
class BasketContentTooltipContent(private val onClose: () -> Unit, private val onTooltipClick: () -> Unit) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        ClosedTooltipContent(closeTooltip = onClose, onTooltipClick = onTooltipClick)
    }

}
