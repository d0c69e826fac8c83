package com.ralnotra.orderv2.orderDetailsReceipt.compose

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel

import com.ralnotra.components.style.horizontalScreenPadding
import com.ralnotra.domain.basket.BasketItem
import com.ralnotra.domain.basket.BasketModel
import com.ralnotra.domain.basket.Choice
import com.ralnotra.domain.basket.Customization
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
    val basket = viewModel.basket.observeAsState()
    val paymentDetails = viewModel.paymentDetails.observeAsState()
    val restaurantAddress = viewModel.restaurantAddress.observeAsState()
    val dateTime = viewModel.dateTime.observeAsState()
    // An initial state is passed so this value is never null, unlike the four states above, which
    // stay null until the view model's LiveData first emits.
    val screenState = viewModel.screenState.observeAsState(OrderDetailsReceiptScreenState())
    // The dialog flags use remember, so they survive recomposition but reset to false on a
    // configuration change.
    val showCancelDialog = remember { mutableStateOf(false) }
    val showEditDialog = remember { mutableStateOf(false) }

    Scaffold(
        modifier = modifier.fillMaxSize(),
        topBar = { TopAppBarComponent(onClose = { onCloseAndCancelCLick() }) }
    ) {
        LazyColumn(
            contentPadding = it,
            modifier = modifier
                .fillMaxSize()
                .padding(horizontal = horizontalScreenPadding),
        ) {
            // Most arguments are positional after the named viewModel, so they must stay in the
            // same order as populateLazyColumn declares its parameters.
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
 * Takes plain values instead of a view model, so it can be rendered without Hilt injection, as the
 * preview below does. It has no cancel or edit dialogs.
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

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = { TopAppBarComponent(onClose = { onTopBarButtonCLick() }) }
    ) {
        LazyColumn(
            contentPadding = it,
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = horizontalScreenPadding),
        ) {
            // This overload gets only static data, with no dialog state or click callbacks.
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

@Preview(showBackground = true)
@Composable
private fun OrderDetailsPreview() {
    // Prices are in minor units: priceVariation = 150 matches the "+$1.50" label.
    val juiceChoices = listOf(
        Choice(
            priceVariation = 150,
            name = "Large Minute Maid Orange Juice +$1.50/ea."
        ),
    )

    val mealBasketItem = BasketItem(
        id = 0,
        name = "McCrispy Meal Large",
        price = 949,
        qty = 1,
        combopItemId = 1230,
        choices = juiceChoices,
        validatedCalories = "0 Cal./ea."
    )

    val coffeeCustomizations = listOf(
        Customization(
            itemName = "Sugar",
            customizationName = "Sugar"),
        Customization(
            priceVariation = 100,
            itemName = "Espresso Shot",
            customizationName = "Espresso Shot"),
        Customization(
            priceVariation = 50,
            itemName = "Hazelnut Syrup",
            customizationName = "Hazelnut Syrup"),
        Customization(
            priceVariation = 30,
            itemName = "Chocolate Drizzle"),

        )


    val basketItemCoffee = BasketItem(
        id = 1,
        name = "Large Iced Coffee",
        price = 340,
        qty = 1,
        combopItemId = 270,
        customizations = coffeeCustomizations,
        validatedCalories = "0 Cal."
    )

    val happyMealChoices = listOf(
        Choice(
            itemID = "Hamburger HM",
            mInclusive = 200,
            customizations = listOf(
                Customization(
                    itemName = "Extra Ketchup",
                    customizationName = "Extra Ketchup"),
                Customization(
                    priceVariation = 100,
                    itemName = "Extra Meat",
                    customizationName = "Extra Meat +$1.00/ea."),
                Customization(
                    defaultQty = 1,
                    itemName = "Shredded Lettuce",
                    customizationName = "Shredded Lettuce"),
                Customization(
                    defaultQty = 2,
                    priceVariation = 100,
                    itemName = "Roma Tomato - 2 Slices",
                    customizationName = "Roma Tomato - 2 Slices +$1.00/ea."),
                Customization(
                    defaultQty = 2,
                    itemName = "Mayonnaise",
                    customizationName = "2 Mayonnaise"),
            ),
            name = "Hamburger HM"
        ),
        Choice(
            itemID = "Apple Slices",
            mInclusive = 100,
            name = "Apple Slices"
        ),
        Choice(
            itemID = "Toddler Toy",
            name = "Toddler Toy"
        ),
        Choice(
            itemID = "Large Coke",
            priceVariation = 39,
            name = "Large Coke +$0.39/.ea"
        ),
    )

    val basketItemHappyMeal = BasketItem(
        id = 3,
        name = "Hamburger - Happy Meal",
        price = 718,
        qty = 1,
        combopItemId = 1230,
        choices = happyMealChoices,
        validatedCalories = "0 Cal./ea."
    )

    val basketModel = BasketModel(
        basketItems = listOf(
            mealBasketItem,
            basketItemCoffee,
            basketItemHappyMeal
        ),
        tipAmount = 100
    )

    // These amounts are preformatted strings, not numbers, and are shown as given. They fit
    // together as 1000 + 80 = 1080, but they are not computed from the basket above.
    val orderPaymentDetails = OrderPaymentDetailsModel(
        subTotal = "1000",
        totalAmount = "1000",
        tax = "80",
        total = "1080"
    )

    // Only the basket items carry priced data. The date and address are fixed display strings.
    OrderDetailsReceiptTestScreen(
        onTopBarButtonCLick = {  },
        dateTime = "03/22/23 - 7:52 AM",
        address = "100 Sample Road",
        basket = basketModel,
        paymentDetails = orderPaymentDetails
    )
}
