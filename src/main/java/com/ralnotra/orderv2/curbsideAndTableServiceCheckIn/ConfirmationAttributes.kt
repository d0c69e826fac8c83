/*
 * Gives the curbside and table-service confirmation visuals. Each constant bundles a string id, a
 * drawable id and layout sizes, and composable getters turn those ids into text and a painter.
 */
package com.ralnotra.orderv2.curbsideAndTableServiceCheckIn

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.ralnotra.mcdcoreapp.R

/**
 * The arguments are positional, so reordering parameters would silently swap the sizes in both
 * constants.
 */
enum class ConfirmationAttributes (val displayTextId: Int, val displayImageId: Int, val imageHeightRatio: Float, val imageTopPadding: Dp, val imageWidth: Dp, val textOffset: Dp, val largeTextAdjustment: Dp) {
    CURBSIDE(
        R.string.curbside_order_card_title,
        R.drawable.ic_pod_curbside_orders_v2,
        0.85f,
        0.dp,
        165.dp,
        46.dp,
        7.dp
    ),
    TABLE_SERVICE(
        R.string.lobby_order_card_title,
        R.drawable.ic_pod_table_service_orders_v2,
        0.75f,
        70.dp,
        320.dp,
        12.dp,
        6.dp
    );

    /**
     * Resolved on every read, so it can only be read from composition.
     */
    val displayText: String
        @Composable get() { return stringResource(displayTextId) }
    val painter: Painter
        @Composable get() { return painterResource(displayImageId) }
}
