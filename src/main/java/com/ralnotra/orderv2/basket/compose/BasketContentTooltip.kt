package com.ralnotra.orderv2.basket.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.ralnotra.components.composables.ArrowDirection
import com.ralnotra.components.composables.McTooltip
import com.ralnotra.orderv2.basket.BasketScreenState

/**
 * Lazy list item that shows the restaurant header with an up-pointing tooltip. onClose is used
 * both as the tooltip's close action and as the header's closeTooltip.
 */
class BasketContentTooltip(
    private val isVisible: Boolean,
    private val onTooltipClick: () -> Unit,
    private val onClose: () -> Unit,
    private val state: BasketScreenState,
    private val restaurantName: String
) : @Composable LazyItemScope.() -> Unit {

    @Composable
    private fun renderTooltip() {
        McTooltip(
            isVisible = isVisible,
            onTooltipClick = onTooltipClick,
            tooltipOffsetValue = (-25).dp,
            arrowDirection = ArrowDirection.UP,
            tooltipContent = BasketContentTooltipContent(onClose = onClose, onTooltipClick = onTooltipClick),
            tooltipAnchor = BasketContentHeader(state = state, restaurantName = restaurantName, onClick = onClose)
        )
    }

    @Composable
    override fun invoke(itemScope: LazyItemScope) = renderTooltip()
}
