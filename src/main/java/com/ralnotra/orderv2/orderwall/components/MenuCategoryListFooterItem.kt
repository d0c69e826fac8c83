/*
 * Composes the list footer: a spacing-sized spacer, then the order-wall disclaimer. The disclaimer
 * gets the delivery-fee and disclaimer flags unchanged and is padded horizontally by the same
 * spacing.
 */
package com.ralnotra.orderv2.orderwall.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ralnotra.components.style.spacing

internal class MenuCategoryListFooterItem(
    private val showDeliveryFee: Boolean,
    private val showDisclaimer: Boolean,
) {
    @Composable
    fun composeItem() {
        Spacer(Modifier.size(spacing()))
        OrderWallComposeUI.OrderWallFooterDisclaimer(
            showDeliveryFee,
            showDisclaimer,
            Modifier.padding(horizontal = spacing())
        )
    }
}
