/*
 * Builds the order summary screen in Compose from an OrderSummaryViewModel. OrderSummaryScreen
 * observes several LiveData values and one StateFlow, wraps everything in an Overlay and an
 * AddToastMessage, and passes plain values down to OrderSummaryContent. That content splits into a
 * scrollable top section (tracker, error toast, pickup details, price breakdown) and a bottom
 * section (disclaimer, payment method, submit button) arranged by OrderSummaryScaffolding. Every
 * user action is reported through one callback as a ClickEventType, so the caller decides what
 * each tap does.
 */
package com.ralnotra.orderv2.summary.components

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource

import com.ralnotra.androidsdk.order_2_0.network.model.PreselectedFundingSource
import com.ralnotra.components.style.buttonSpacing
import com.ralnotra.components.style.sectionSpacing
import com.ralnotra.domain.orders.OrderSummaryComponentState
import com.ralnotra.orderv2.R
import com.ralnotra.orderv2.summary.ClickEventType
import com.ralnotra.orderv2.summary.OrderSummaryViewModel
import com.ralnotra.orderv2.ui.component.overlays.Overlay
import com.ralnotra.orderv2.ui.component.overlays.OverlayType
import com.ralnotra.orderv2.ui.component.toastMessage.ToastLoggingLevel
import com.ralnotra.orderv2.ui.component.toastMessage.ToastMessageState
import com.ralnotra.orderv2.ui.component.toastMessage.AddToastMessage
import com.ralnotra.orderv2.ui.component.toastMessage.ToastMessageAnimation

@Composable
fun OrderSummaryScreen(
    viewModel: OrderSummaryViewModel,
    clickEventHandler: (ClickEventType) -> Unit
) {

    // Each observeAsState call recomposes this screen whenever its LiveData changes, and yields
    // the given initial value (null, NONE or false) until the LiveData delivers a value.
    val paymentLabel: String? by viewModel.paymentLabel.observeAsState(null)
    val fundingSource: PreselectedFundingSource? by viewModel.fundingSource.observeAsState(null)
    val paymentIcon: Int? by viewModel.paymentIcon.observeAsState(null)
    val overlayType: OverlayType by viewModel.overlayLiveData.observeAsState(OverlayType.NONE)
    val summaryState: OrderSummaryComponentState? by viewModel.summaryState.observeAsState(null)
    @StringRes val toastMessageRes: Int? by viewModel.errorMessage.observeAsState(null)
    // With no initial argument, collectAsState starts from the StateFlow's current value, so
    // screenState is never null.
    val screenState: OrderSummaryViewModel.OrderSummaryScreenState by viewModel.screenStateFlow.collectAsState()
    val showAlert: Boolean by viewModel.paymentAdded.observeAsState(false)

    Overlay(
        type = overlayType,
        content = { _, _ ->
            AddToastMessage(
                visible = showAlert,
                state = screenState.toastMessageState
            ) {
                // The submit button is enabled only once a funding source is present. It stays
                // disabled while fundingSource is null, including before the LiveData first emits.
                OrderSummaryContent(
                    state = summaryState,
                    toastMessageRes = toastMessageRes,
                    paymentIconRes = paymentIcon,
                    paymentText = paymentLabel,
                    enabled = fundingSource != null,
                    onClick = clickEventHandler
                )
            }
        }
    )

}

/**
 * Each child's click is translated into one ClickEventType and sent through the single onClick.
 * The default no-op lets previews call this without a handler.
 */
@Composable
private fun OrderSummaryContent(
    state: OrderSummaryComponentState?,
    @StringRes toastMessageRes: Int?,
    paymentIconRes: Int?,
    paymentText: String? = null,
    enabled: Boolean,
    onClick: (ClickEventType) -> Unit = {}
) {

    // Text
    val pickupAddress: String = state?.pickupAddress ?: ""
    // While summaryState is null, every field falls back to empty text, so the sections still
    // render.
    val subtotal: String = state?.subtotal ?: ""
    val salesTax = state?.salesTax ?: ""
    val total = state?.total ?: ""

    OrderSummaryScaffolding(
        top = {
            OrderStatusTracker(onBackClick = { onClick(ClickEventType.CHEVRON_PRESS) })

//            Toast Message
            toastMessageRes?.let { textRes ->
                val toastText = stringResource(textRes)
                // Shown only while errorMessage holds a resource id; the id is resolved at
                // composition and always displayed at CRITICAL level. A null id removes the toast.
                ToastMessageAnimation(
                    state = ToastMessageState(
                        messageString = toastText,
                        loggingLevel = ToastLoggingLevel.CRITICAL
                    )
                )
            }

            OrderPickupDetails(address = pickupAddress, onClick = { onClick(ClickEventType.ADDRESS) })
            Spacer(Modifier.height(sectionSpacing()))
            OrderPaymentBreakdown(subtotal, salesTax, total)
        },
        bottom = {
            OrderPaymentDisclaimer(onClick = { onClick(ClickEventType.PAYMENT_DISCLAIMER) })
            OrderPaymentMethodButton(
                iconRes = paymentIconRes,
                label = paymentText,
                onClick = { onClick(ClickEventType.PAYMENT_METHOD) }
            )
            Spacer(modifier = Modifier.height(buttonSpacing()))
            OrderSubmitButton(
                enabled = enabled,
                onClick = { onClick(ClickEventType.PLACE_ORDER) }
            )
        }
    )
}

/**
 * Pins the bottom content under a scrolling top area. Both lambdas receive a ColumnScope so they
 * can use column modifiers.
 */
@Composable
private fun OrderSummaryScaffolding(
    top: @Composable ColumnScope.() -> Unit,
    bottom: @Composable ColumnScope.() -> Unit
) {
    Column(
        Modifier
            .fillMaxSize()
            .background(Color.White),
    ) {
        // weight(1f) gives this inner column all the height left after the bottom content is
        // measured. A long top section therefore scrolls instead of pushing the buttons off
        // screen.
        Column(
            Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState()),
        ) {

            // Passing the inner column's scope makes the top content lay out inside the scrolling
            // column. The bottom content receives the outer column's scope instead.
            top.invoke(this)

        }

        // Bottom column
        bottom.invoke(this)
    }
}

@Composable
private fun OrderSummaryPreview() {
    val state = OrderSummaryComponentState(
        pickupAddress = "742 Example Road, Sampletown",
        subtotal = "$0",
        salesTax = "$0",
        total = "$0"
    )
    // The preview uses the default no-op onClick and enabled = false, so its buttons do nothing.
    MaterialTheme {
        OrderSummaryContent(
            state = state,
            toastMessageRes = null,
            paymentText = "",
            paymentIconRes = R.drawable.payment_paypal,
            enabled = false
        )
    }
}
