/*
 * Renders the order details receipt as a single lazy column driven by the view model's LiveData,
 * each value observed as Compose state so any new emission recomposes the screen. Two remembered
 * flags decide whether the cancel review section and the edit confirmation dialog appear as rows:
 * the action buttons set them, and dismissing or confirming the edit dialog clears its flag. Rows
 * come in a fixed order: total, display text or fallback label, optional buttons, optional cancel
 * and edit sections, a spacer, one row per basket item keyed by its id, the payment breakdown and
 * a bottom spacer. Basket item ids must be unique, since a lazy list rejects duplicate keys.
 */
package com.ralnotra.orderv2.orderDetailsReceipt.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ralnotra.orderv2.R
import com.ralnotra.orderv2.orderDetailsReceipt.OrderDetailsReceiptScreenState
import com.ralnotra.orderv2.orderDetailsReceipt.viewmodel.OrderDetailsReceiptViewModel

@Composable
internal fun OrderDetailsReceiptScreen(
    modifier: Modifier,
    viewModel: OrderDetailsReceiptViewModel,
    onEditConfirm: () -> Unit,
    onCancelConfirm: () -> Unit
) {
    // The EMPTY initial value means orderNumber and modifyOrderEnabled can be read before the
    // first emission without null checks.
    val screenState by viewModel.screenState
        .observeAsState(OrderDetailsReceiptScreenState.EMPTY)

    // With no initial value, basketModel and paymentDetails stay null until the first emission, so
    // their rows render nothing.
    val basketModel by viewModel.basketState.observeAsState()
    val paymentDetails by viewModel.paymentDetails.observeAsState()
    // The empty-string initial values render a blank total, and an empty displayText selects the
    // fallback label below.
    val total by viewModel.detailsBasketTotal.observeAsState("")
    val displayText by viewModel.displayText.observeAsState("")

    // remember keeps these flags across recompositions, and reading them inside the list builder
    // adds or removes rows when they change.
    val showEditDialog = remember { mutableStateOf(false) }
    val showCancelDialog = remember { mutableStateOf(false) }

    // The screen's modifier parameter is not applied to the list itself; it goes to the button
    // column, the spacer, the item rows and the breakdown card.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(Background),
    ) {
        // Total
        item {
            Text(
                text = total ?: "",
                color = Colors.TitleText,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(4.dp)
            )
        }

        // Display text
        item {
            // Both checks must pass: with orderNumber "" the label shows even if displayText is
            // non-empty, and a null or empty displayText also falls through.
            if (screenState.orderNumber.isNotEmpty() && displayText?.isNotEmpty() == true) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(12.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Because fillMaxWidth comes after padding, the 35% applies to the width left
                    // inside the 24dp side padding: in a 336dp column the text gets 0.35 × 288 ≈
                    // 101dp, plus 48dp of padding under the background.
                    Text(
                        text = displayText ?: "",
                        style = TextStyle(
                            fontSize = 28.sp,
                            fontWeight = FontWeight.Bold,
                            color = Colors.TitleText,
                            textAlign = TextAlign.Center
                        ),
                        modifier = Modifier
                            .background(
                                Colors.BackgroundButton,
                                shape = RoundedCornerShape(24.dp)
                            )
                            .padding(horizontal = 24.dp, vertical = 12.dp)
                            .fillMaxWidth(0.35f),
                        softWrap = true
                    )
                }
            } else {
                // Fallback row when there is no order number or no display text.
                Text(
                    text = stringResource(id = R.string.text_order_od_receipt_delivery_address_label)
                )
            }
        }

        // Edit & Cancel buttons
        if (screenState.modifyOrderEnabled) {
            // The buttons only set flags; the confirm callbacks run from the sections added below
            // once a flag is true.
            item {
                Column(
                    modifier = modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 8.dp)
                ) {
                    ActionButton(
                        text = stringResource(id = R.string.text_order_od_receipt_cancel),
                        backgroundColor = Colors.BackgroundButton,
                        textColor = Colors.TitleText,
                        textStyle = Styles.regularCaption,
                        onClick = { showCancelDialog.value = true }
                    )

                    Spacer(modifier = Modifier.padding(vertical = 6.dp))

                    ActionButton(
                        text = stringResource(id = R.string.text_order_od_receipt_edit),
                        backgroundColor = Colors.BackgroundButton,
                        textColor = Colors.TitleText,
                        textStyle = Styles.regularCaption,
                        onClick = { showEditDialog.value = true }
                    )
                }
            }
        }

        // Cancel section
        if (showCancelDialog.value) {
            // The section receives the cancel flag's MutableState itself rather than a dismiss
            // lambda, along with the unchanged onCancelConfirm.
            item {
                OrderDetailsReceiptReviewSection(showCancelDialog, viewModel, onCancelConfirm)
            }
        }

        // Edit confirmation dialog
        if (showEditDialog.value) {
            item {
                // The flag is cleared before onEditConfirm runs, so the dialog row is dropped on
                // the next recomposition whatever the callback does.
                EditConfirmationDialog(
                    onDismiss = { showEditDialog.value = false },
                    onConfirm = {
                        showEditDialog.value = false
                        onEditConfirm()
                    }
                )
            }
        }

        // Spacer before the basket items
        item {
            Spacer(modifier = modifier.padding(vertical = 12.dp))
        }

        // Basket items
        basketModel?.let { basket ->

            items(
                items = basket.basketItems,
                key = { it.id },
            ) { basketItem ->
                // Show each item

                ReceiptItemRow(
                    modifier = modifier,
                    basketItem = basketItem
                )
            }

        }

        // Payment breakdown
        item {
            // The row is always emitted; while paymentDetails is null it has no content.
            paymentDetails?.let { details ->
                PaymentBreakdownCard(modifier, details)
            }
        }

        // Bottom spacing
        item {
            Spacer(modifier = Modifier.padding(vertical = 12.dp))
        }
    }
}
