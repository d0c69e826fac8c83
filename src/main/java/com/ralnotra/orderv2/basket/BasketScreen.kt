/*
 * Builds the basket screen from BasketViewModel. The screen state flow drives the action bar, the
 * bottom buttons and the row content, while LiveData supply the restaurant, the subtotal, the
 * reminder flag and the toast flag. Lifecycle events of the hosting owner start the view model's
 * observers on create and refresh it on each resume. Row actions call view model methods directly,
 * except editing, which turns the row into a LightProduct for onProductSelected. Both system back
 * and the action bar's back button go to onBack.
 */
package com.ralnotra.orderv2.basket

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import com.ralnotra.multiplatform.models.LightProduct
import com.ralnotra.orderv2.basket.compose.BasketActionBar
import com.ralnotra.orderv2.basket.compose.BasketContent
import com.ralnotra.orderv2.basket.compose.BottomBarCTAs
import com.ralnotra.orderv2.basket.util.OnLifecycleEvent
import com.ralnotra.orderv2.ui.component.toastMessage.AddToastMessage

/**
 * The basket: action bar, the basket rows and the order-more / checkout buttons. Checkout hands
 * onFulfillmentSelected whether the order is ready-on-arrival (the pickup method is chosen first)
 * or not (straight to the summary).
 */
@Composable
fun BasketScreen(
    viewModel: BasketViewModel,
    onClose: () -> Unit,
    onBack: () -> Boolean,
    onProductSelected: (LightProduct) -> Unit,
    onFulfillmentSelector: () -> Unit,
    onFulfillmentSelected: (Boolean) -> Unit
) {
    // Captured here because the lifecycle callbacks run outside composition and cannot read
    // LocalContext themselves.
    val context = LocalContext.current
    // collectAsState on a StateFlow starts from the flow's current value, so unlike the LiveData
    // below it needs no initial value.
    val uiState by viewModel.screenStateFlow.collectAsState()
    // No initial value, so restaurant is null until the LiveData emits, and the address falls back
    // to an empty string until then.
    val restaurant by viewModel.restaurant.observeAsState()
    // The subtotal shows 0.0 until the total emits.
    val subtotal by viewModel.total.observeAsState(0.0)
    val showReminder by viewModel.showReminder.observeAsState(false)
    // The toast shows while this is true; its content comes from uiState.toastMessageState.
    val showToast by viewModel.toastTrigger.observeAsState(false)

    // Only create and resume are handled; every other event is ignored.
    OnLifecycleEvent { owner, event ->
        when (event) {
            Lifecycle.Event.ON_CREATE -> viewModel.observeLifecycle(context, owner)
            Lifecycle.Event.ON_RESUME -> viewModel.onResume(context)
            else -> {}
        }
    }
    // The Boolean that onBack returns is discarded here; system back is consumed either way.
    BackHandler { onBack() }

    // Checkout is enabled only when the basket has rows and none of them has an error. It passes
    // isROA, so the caller opens either the pickup-method step or the summary.
    Scaffold(
        topBar = {
            BasketActionBar(
                loyaltyPoints = uiState.loyaltyPoints,
                isPickup = uiState.isPickup,
                onBackClick = { onBack() }
            )
        },
        bottomBar = {
            BottomBarCTAs(
                rightButtonTextRes = uiState.flowButtonMessage,
                isRightEnabled = !uiState.isThereItemErrors && uiState.cartList.basketItems.isNotEmpty(),
                onLeftButtonClick = onClose,
                onRightButtonClick = { onFulfillmentSelected(uiState.isROA) }
            )
        }
    ) { padding ->
        AddToastMessage(
            modifier = Modifier.padding(padding),
            visible = showToast,
            state = uiState.toastMessageState
        ) { contentModifier ->
            BasketContent(
                uiState = uiState,
                restaurantAddress = restaurant?.address?.addressLine1 ?: "",
                subtotal = subtotal,
                modifier = contentModifier,
                currencyFormatter = viewModel::formatPrice,
                calorieFormatter = viewModel::getNutritionLabel,
                customizationFormatter = viewModel::getCustomizationText,
                choiceFormatter = viewModel::getChoiceLabel,
                onChangeTextClick = onFulfillmentSelector,
                isEditable = showReminder,
                onTooltipDismiss = viewModel::recordDismissedTime,
                onRemove = viewModel::removeItem,
                onEdit = { onProductSelected(viewModel.getLightProduct(it)) },
                quantityOptions = viewModel.getQuantityOptions(),
                onQuantityChanged = viewModel::updateItemQuantity
            )
        }
    }
}
