package com.ralnotra.orderv2.basket.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Layout of a PromoCard: a card with a subtitle is taller and spreads its two lines over the text
 * column; a card without one centres its title.
 */
enum class PromotionsAttributes(
    val cardHeight: Dp,
    val verticalStripeWidth: Dp,
    val maxHeightAlpha: Float,
    val verticalArrangement: Arrangement.Vertical,
    val fontSize: TextUnit,
    val circleSize: Dp
) {
    WITH_SUBTITLE(72.dp, 12.dp, 1f, Arrangement.SpaceEvenly, 14.sp, 20.dp),
    WITHOUT_SUBTITLE(56.dp, 12.dp, 1f, Arrangement.Center, 14.sp, 20.dp)
}
