/*
 * Renders an order receipt as a Compose list inside a Scaffold whose top bar button calls the
 * close/cancel callback. The live screen observes the view model's LiveData (basket, payment
 * details, restaurant address, date/time and screen state) and keeps two remembered dialog flags,
 * then hands all of them to the first populateLazyColumn overload. That overload adds rows only
 * when their data is present: the order number, the modify actions, the basket items, the payment
 * breakdown and the dialog rows. A second screen takes plain values instead of a view model and
 * fills a shorter list through the other overload; the preview feeds it sample basket data.
 */
package com.ralnotra.orderv2.orderDetailsReceipt.compose

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel

import com.ralnotra.components.composables.McText
import com.ralnotra.components.style.horizontalScreenPadding
import com.ralnotra.domain.basket.BasketItem
import com.ralnotra.domain.basket.BasketModel
import com.ralnotra.domain.basket.Choice
import com.ralnotra.domain.basket.Customization
import com.ralnotra.orderv2.R
import com.ralnotra.orderv2.orderDetailsReceipt.OrderDetailsReceiptScreenState
import com.ralnotra.orderv2.orderDetailsReceipt.model.OrderPaymentDetailsModel
import com.ralnotra.orderv2.orderDetailsReceipt.viewmodel.OrderDetailsReceiptViewModel

@Composable
fun OrderDetailsReceiptScreen(
    modifier: Modifier = Modifier,
    onCloseAndCancelCLick: () -> Unit,
    onEditClick: () -> Unit,
    viewModel: OrderDetailsReceiptViewModel = hiltViewModel()
) {
    // observeAsState with no initial value yields null until the LiveData emits, so the rows below
    // either fall back to an empty string or are left out while a value is null.
    val basket = viewModel.basket.observeAsState()
    val paymentDetails = viewModel.paymentDetails.observeAsState()
    val restaurantAddress = viewModel.restaurantAddress.observeAsState()
    val dateTime = viewModel.dateTime.observeAsState()
    // An initial OrderDetailsReceiptScreenState is supplied so populateLazyColumn can read
    // screenState.value without a null check before the first emission.
    val screenState = viewModel.screenState.observeAsState(OrderDetailsReceiptScreenState())
    // The dialog flags live in remember, so they survive recomposition but not recreation of the
    // composition; setting one to true makes populateLazyColumn add its confirmation row.
    val showCancelDialog = remember { mutableStateOf(false) }
    val showEditDialog = remember { mutableStateOf(false) }

    Scaffold(
        modifier = modifier.fillMaxSize(),
        topBar = { TopAppBarComponent(onButtonCLick = { onCloseAndCancelCLick() }) }
    ) {
        // contentPadding = it applies the Scaffold's inner padding, which keeps the first rows
        // from sitting under the top bar.
        LazyColumn(
            contentPadding = it,
            modifier = modifier
                .fillMaxSize()
                .padding(horizontal = horizontalScreenPadding),
        ) {
            // Arguments after the named viewModel are still positional, so their order must follow
            // the first overload's parameter list exactly.
            populateLazyColumn(
                showCancelDialog,
                showEditDialog,
                dateTime,
                screenState,
                restaurantAddress,
                modifier,
                viewModel = viewModel,
                onCloseAndCancelCLick,
                onEditClick,
                basket,
                paymentDetails
            )
        }

    }
}

/**
 * Takes ready values instead of LiveData and has no dialogs or modify actions, so the preview can
 * render without a view model.
 */
@Composable
fun OrderDetailsReceiptTestScreen(
    modifier: Modifier = Modifier,
    onTopBarButtonCLick: () -> Unit,
    dateTime: String,
    address: String,
    basket: BasketModel?,
    paymentDetails: OrderPaymentDetailsModel

) {

    // The caller's modifier is not applied to the Scaffold or the list here; it reaches only the
    // rows through populateLazyColumn.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = { TopAppBarComponent(onButtonCLick = { onTopBarButtonCLick() }) }
    ) {
        LazyColumn(
            contentPadding = it,
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = horizontalScreenPadding),
        ) {
            // These argument types (plain values, no State wrappers) select the second
            // populateLazyColumn overload.
            populateLazyColumn(
                basket,
                dateTime,
                address,
                modifier,
                paymentDetails
            )
        }

    }
}

/**
 * Sample amounts follow the same minor-unit convention, e.g. finalAmount = 949 for a $9.49 meal.
 */
@Preview(showBackground = true)
@Composable
private fun OrderDetailsPreview() {
    // Prices are in minor units: finalAmount = 150 matches the "+$1.50" label.
    val juiceChoices = listOf(
        Choice(
            finalAmount = 150,
            choiceTitle = "Large Minute Maid Orange Juice +$1.50/ea."
        ),
    )

    val mealBasketItem = BasketItem(
        id = 0,
        itemTitle = "McCrispy Meal Large",
        finalAmount = 949,
        quantity = 1,
        choices = juiceChoices,
        calorieDisplayText = "0 Cal./ea."
    )

    val coffeeCustomizations = listOf(
        Customization(
            customizationTitle = "Sugar",
            displayText = "Sugar"),
        Customization(
            finalAmount = 100,
            customizationTitle = "Espresso Shot",
            displayText = "Espresso Shot"),
        Customization(
            finalAmount = 50,
            customizationTitle = "Hazelnut Syrup",
            displayText = "Hazelnut Syrup"),
        Customization(
            finalAmount = 30,
            customizationTitle = "Chocolate Drizzle"),

        )


    val basketItemCoffee = BasketItem(
        id = 1,
        itemTitle = "Large Iced Coffee",
        finalAmount = 340,
        quantity = 1,
        customizations = coffeeCustomizations,
        calorieDisplayText = "0 Cal."
    )

    // These choices exercise nested customizations with and without prices and quantities,
    // energy-only choices, a choice with neither, and a priced drink.
    val happyMealChoices = listOf(
        Choice(
            totalEnergy = 200,
            customizations = listOf(
                Customization(
                    customizationTitle = "Extra Ketchup",
                    displayText = "Extra Ketchup"),
                Customization(
                    finalAmount = 100,
                    customizationTitle = "Extra Meat",
                    displayText = "Extra Meat +$1.00/ea."),
                Customization(
                    quantity = 1,
                    customizationTitle = "Shredded Lettuce",
                    displayText = "Shredded Lettuce"),
                Customization(
                    quantity = 2,
                    finalAmount = 100,
                    customizationTitle = "Roma Tomato - 2 Slices",
                    displayText = "Roma Tomato - 2 Slices +$1.00/ea."),
                Customization(
                    quantity = 2,
                    customizationTitle = "Mayonnaise",
                    displayText = "2 Mayonnaise"),
            ),
            choiceTitle = "Hamburger HM"
        ),
        Choice(
            totalEnergy = 100,
            choiceTitle = "Apple Slices"
        ),
        Choice(
            choiceTitle = "Toddler Toy"
        ),
        Choice(
            finalAmount = 39,
            choiceTitle = "Large Coke +$0.39/.ea"
        ),
    )

    val basketItemHappyMeal = BasketItem(
        id = 3,
        itemTitle = "Hamburger - Happy Meal",
        finalAmount = 718,
        quantity = 1,
        choices = happyMealChoices,
        calorieDisplayText = "0 Cal./ea."
    )

    val basketModel = BasketModel(
        basketItems = listOf(
            mealBasketItem,
            basketItemCoffee,
            basketItemHappyMeal
        )
    )

    // Payment values are strings in minor units: subTotal 1000 plus salesTax 80 gives total 1080.
    val orderPaymentDetails = OrderPaymentDetailsModel(
        subTotal = "1000",
        totalBeforeTax = "1000",
        salesTax = "80",
        total = "1080"
    )

    OrderDetailsReceiptTestScreen(
        onTopBarButtonCLick = {  },
        dateTime = "03/22/23 - 7:52 AM",
        address = "100 Sample Road",
        basket = basketModel,
        paymentDetails = orderPaymentDetails
    )
}

/**
 * The receipt's rows: the order number once there is one, date and time, order status with the restaurant address, the cancel/edit
 * actions while the order can be modified, one row per basket item, the payment breakdown and the
 * calorie disclaimer. A confirmation row is added while its dialog flag is set.
 */
fun LazyListScope.populateLazyColumn(
    showCancelDialog: MutableState<Boolean>,
    showEditDialog: MutableState<Boolean>,
    dateTime: State<String?>,
    screenState: State<OrderDetailsReceiptScreenState>,
    restaurantAddress: State<String?>,
    modifier: Modifier,
    viewModel: OrderDetailsReceiptViewModel,
    onCloseAndCancelCLick: () -> Unit,
    onEditClick: () -> Unit,
    basket: State<BasketModel?>,
    paymentDetails: State<OrderPaymentDetailsModel?>
) {
    // The order number row is added only for a non-empty number, so the list starts with the date
    // until one is known.
    if (screenState.value.orderNumber.isNotEmpty()) {
        item { McText(text = "${stringResource(R.string.order_number_title)} ${screenState.value.orderNumber}", modifier = Modifier.fillMaxWidth(), textAlign = TextAlign.Center) }
    }
    // orEmpty shows a blank date rather than failing while the date LiveData has not emitted.
    item { DateAndTimeComponent(dateTime = dateTime.value.orEmpty()) }
    item {
        // The status label comes from screenState and the address from its own LiveData, so either
        // can update independently of the other.
        AddressComponent(screenState.value.orderReceiptStatus.displayText, restaurantAddress.value.orEmpty())
    }
    // The cancel/edit action row exists only while the screen state allows modifying the order.
    // Those actions receive the dialog flags, which is how the confirmation rows below are
    // toggled.
    if (screenState.value.enableModifyOrder) {
        item { RenderActionsLambda(modifier, showCancelDialog, showEditDialog, screenState).renderActions(this) }
    }
    basket.value?.basketItems?.let { items ->
        items(count = items.size, key = ItemKeyLambda({ it.id }, items)) { index ->
            ReceiptItemsLambda(items, modifier).renderItem(this, index)
        }
    }
    // The payment breakdown row is skipped entirely while payment details are null.
    paymentDetails.value?.let { details ->
        item { OrderPaymentBreakdown(modifier = modifier, paymentDetails = details) }
    }
    item { CalorieDisclaimer(modifier) }
    // The cancel confirmation is rendered as an extra list row after the disclaimer, not as a
    // separate window, and appears only while showCancelDialog is true.
    if (showCancelDialog.value) {
        item { RenderFooterLambda(showCancelDialog, viewModel, onCloseAndCancelCLick).renderFooter(this) }
    }
    if (showEditDialog.value) {
        item {
            // Both handlers receive the edit flag, and confirm also gets onEditClick, so
            // confirming routes to the caller's edit callback.
            EditConfirmationDialogueComponent(
                onConfirm = ConfirmCancelLambda(showEditDialog, onEditClick),
                onDismiss = DismissCancelLambda(showEditDialog)
            )
        }
    }
}

/** The test screen's rows: the given date, the address under COLLECT AT, the items and the payment breakdown. */
fun LazyListScope.populateLazyColumn(
    basket: BasketModel?,
    dateTime: String,
    address: String,
    modifier: Modifier,
    paymentDetails: OrderPaymentDetailsModel
) {
    item { DateAndTimeComponent(dateTime = dateTime) }
    // A fixed "COLLECT AT" label stands in for the status text used on the live screen.
    item { AddressComponent("COLLECT AT", address) }
    basket?.basketItems?.let { items ->
        items(count = items.size, key = ItemKeyLambda({ it.id }, items)) { index ->
            OrderItemComponent(modifier = modifier, basketItem = items[index])
        }
    }
    // Unlike the live overload, paymentDetails is non-null here, so the breakdown row is always
    // present.
    item { OrderPaymentBreakdown(modifier = modifier, paymentDetails = paymentDetails) }
    item { CalorieDisclaimer(modifier) }
}
