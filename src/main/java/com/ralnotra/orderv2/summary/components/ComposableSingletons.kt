/*
 * Supplies fixed row content for the order summary: bold, plain or header text labels for pickup
 * address, subtotal, sales tax and total, plus a forward arrow icon. Each label gets a test tag
 * from OrderSummaryAccessibilityIds. Each lambda has a RowScope receiver, so callers must invoke
 * it from inside a Row. Because they are vals on an object, each lambda is built once and the same
 * instance is reused on every recomposition.
 */
package com.ralnotra.orderv2.summary.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.ralnotra.components.composables.HeaderText
import com.ralnotra.components.composables.McText
import com.ralnotra.components.composables.StandardTextBold
import com.ralnotra.components.style.iconSize
import com.ralnotra.orderv2.R
import com.ralnotra.orderv2.summary.OrderSummaryAccessibilityIds

object ComposableSingletons {
    val pickupAddressLambda: @Composable RowScope.() -> Unit = {
        StandardTextBold(
                stringResource(R.string.pickup_address),
                modifier = Modifier.testTag(OrderSummaryAccessibilityIds.ORDER_SUMMARY_PICKUP_ADDRESS.id))
    }

    val subTotalLambda: @Composable RowScope.() -> Unit = {
        StandardTextBold(
                stringResource(R.string.sub_total),
                modifier = Modifier.testTag(OrderSummaryAccessibilityIds.ORDER_SUMMARY_SUBTOTAL.id))
    }

    val salesTaxLambda: @Composable RowScope.() -> Unit = {
        McText(
                stringResource(R.string.sales_tax),
                modifier = Modifier.testTag(OrderSummaryAccessibilityIds.ORDER_SUMMARY_SALES_TAX.id))
    }

    /**
     * Uses HeaderText, which sets the total apart from the smaller subtotal and sales tax labels.
     */
    val totalLambda: @Composable RowScope.() -> Unit = {
        HeaderText(
                stringResource(R.string.total),
                modifier = Modifier.testTag(OrderSummaryAccessibilityIds.ORDER_SUMMARY_TOTAL.id))
    }

    /**
     * The RowScope receiver is what makes align(Alignment.CenterVertically) available here. The
     * icon is sized by iconSize() and has an empty content description.
     */
    val forwardArrowLambda: @Composable RowScope.() -> Unit = {
        Image(
                painterResource(R.drawable.forward_arrow),
                contentDescription = "",
                modifier = Modifier
                        .size(iconSize())
                        .align(Alignment.CenterVertically))
    }
}
