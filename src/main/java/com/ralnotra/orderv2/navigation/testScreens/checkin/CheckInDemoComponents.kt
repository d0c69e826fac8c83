/*
 * Composable building blocks for a check-in demo screen: dropdown pickers, status cards, setup
 * buttons and a create-order button. Each picker that takes the view model writes the chosen mock
 * enum into a LiveData on CheckInDemoViewModel, and observeAsState then recomposes that picker
 * with the new selection. The error, funding and fulfillment-area pickers also push the matching
 * value into viewModel.orderFlowDomain. StatusInfo renders an OrderFlowState as cards.
 * createOrderButton reads the restaurant and funding source back from the view model and calls one
 * of three submit functions that send the order through orderFlowDomain.api; each of them does
 * nothing unless both values are set.
 */
package com.ralnotra.orderv2.navigation.testScreens.checkin

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import com.ralnotra.androidsdk.order_2_0.network.model.OrderFulfillmentArea
import com.ralnotra.androidsdk.order_2_0.util.OrderError
import com.ralnotra.components.composables.McDropdown
import com.ralnotra.components.composables.McText
import com.ralnotra.components.style.buttonTextSize
import com.ralnotra.components.style.detailTextSize
import com.ralnotra.domain.flows.Flow
import com.ralnotra.domain.flows.OrderFlowState
import com.ralnotra.domain.flows.OrderState
import com.ralnotra.mcdcoreapp.order.ordersv2.FulfillmentArea
import com.ralnotra.orderv2.navigation.testScreens.MockDeliveryInformation
import com.ralnotra.orderv2.navigation.testScreens.MockFulfillmentArea
import com.ralnotra.orderv2.navigation.testScreens.MockFundingSource
import com.ralnotra.orderv2.navigation.testScreens.MockOrderInitializationData
import com.ralnotra.orderv2.navigation.testScreens.MockRestaurant
import kotlinx.coroutines.launch

/**
 * The 5dp padding is chained after the caller's modifier, so it adds to any padding the caller
 * already applied.
 */
@Composable
fun ActionButton(text: String, modifier: Modifier = Modifier, onClick: () -> Unit) {
    Button(
        onClick = onClick,
        modifier = modifier.padding(5.dp)
    ) {
        McText(text = text)
    }
}

/**
 * Starts by showing content; each tap on the bordered card swaps it for a fixed placeholder text
 * and back. The flag lives in remember, so it survives recomposition but goes back to true if this
 * card leaves the composition.
 */
@Composable
fun CardColumn(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    var isToggleOn by remember { mutableStateOf(true) }
    // Modifier order matters: the border is drawn outermost, then the 5dp inset, and clickable is
    // applied inside that inset, so the tap area is the padded inner region.
    val toggleModifier = modifier
        .border(3.dp, Color.Black)
        .padding(5.dp)
        .clickable {
        isToggleOn = !isToggleOn
    }

    Card(modifier = toggleModifier) {
        Column {
            when (isToggleOn) {
                true -> content()
                false -> McText(text = "Toggle Content")
            }
        }
    }
}

/**
 * The order actions of the check-in demo, stacked at the end edge.
 */
@Composable
fun ActionColumn(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) {
    // The content lambda runs with ColumnScope as receiver, so children can use Column-scoped
    // modifiers.
    Column(modifier = modifier, horizontalAlignment = Alignment.End, content = content)
}

/**
 * The dropdown lists every OrderError constant, labelled by its trimmed name. Picking one both
 * stores it in orderErrors, which drives selectedItem, and forwards it to updateErrorInformation.
 * Before any pick the selection is whatever the LiveData holds, which may be null.
 */
@Composable
fun ErrorPicker(viewModel: CheckInDemoViewModel, modifier: Modifier = Modifier) {
    val currentError by viewModel.orderErrors.observeAsState()
    val orderErrors = OrderError.values().toList()

    McDropdown(
        items = orderErrors,
        onSelect = {
            it as OrderError
            viewModel.orderErrors.value = it
            viewModel.orderFlowDomain.updateErrorInformation(it)
        },
        modifier = modifier,
        selectedItem = currentError
    ) {
        (it as OrderError).name.trim()
    }
}

/**
 * Same pattern as ErrorPicker for funding sources: the LiveData keeps the mock enum, while
 * orderFlowDomain only receives its preselectedFundingSource.
 */
@Composable
fun FundingPicker(viewModel: CheckInDemoViewModel, modifier: Modifier = Modifier) {
    val fundingSource by viewModel.fundingSources.observeAsState()
    val sources = MockFundingSource.values().toList()
    McDropdown(
        modifier = modifier,
        items = sources,
        onSelect = {
            it as MockFundingSource
            viewModel.fundingSources.value = it
            viewModel.orderFlowDomain.setFundingSource(it.preselectedFundingSource)
        },
        selectedItem = fundingSource,
        itemToString = { (it as MockFundingSource).name }
    )
}

/**
 * Unlike the other view-model pickers, a selection here is only stored in the view model and is
 * not forwarded to orderFlowDomain.
 */
@Composable
fun OrderContentsPicker(viewModel: CheckInDemoViewModel, modifier: Modifier = Modifier) {
    val orderInitializationData by viewModel.orderInitializationData.observeAsState()
    val data = MockOrderInitializationData.values().toList()

    // The fallback to the first entry only affects what is displayed; orderInitializationData
    // stays null until the user actually picks an item.
    McDropdown(
        modifier = modifier,
        items = data,
        onSelect = {
            it as MockOrderInitializationData
            viewModel.orderInitializationData.value = it
        },
        selectedItem = orderInitializationData ?: data.first()
    )
}

/**
 * Holds no state of its own: the current restaurant and desired state come from the caller, and
 * every selection or click is reported back through the callbacks.
 */
@Composable
fun OrderFlowSetupButtons(
    orderFlowState: OrderFlowState?,
    desiredState: OrderState,
    restaurant: MockRestaurant,
    onRestaurantSelected: (Any) -> Unit,
    onOrderStateSelected: (Any) -> Unit,
    onSetClicked: () -> Unit,
    onResetClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier) {

        // Make order state changeable if there is no orderflow
        if (orderFlowState == null) {
            // The restaurant and order-state dropdowns and the Set button only appear while
            // orderFlowState is null, so they cannot be used once a flow exists.
            val restaurants = MockRestaurant.values().toList()
            McDropdown(
                modifier = Modifier.padding(5.dp),
                items = restaurants,
                onSelect = onRestaurantSelected,
                selectedItem = restaurant
            )

            McDropdown(
                modifier = Modifier.padding(5.dp),
                items = OrderState.values().asList(),
                onSelect = onOrderStateSelected,
                selectedItem = desiredState
            )
            // For example, a desiredState of X and a restaurant whose flowType is Y give the label
            // "Set to X Y".
            Button(onClick = onSetClicked) {
                McText(
                    text = "Set to $desiredState ${restaurant.flowType}",
                    fontSize = buttonTextSize
                )
            }
        }

        // Reset sits outside the null check, so it is shown whether or not a flow exists.
        Button(onClick = onResetClicked) { McText(text = "Reset") }
    }
}

/**
 * A pick stores the mock area and passes both its orderFulfillmentArea and its channel to
 * setFulfillmentArea.
 */
@Composable
fun PointOfDeliveryPicker(viewModel: CheckInDemoViewModel, modifier: Modifier = Modifier) {
    val fulfillmentArea by viewModel.fulfillmentAreas.observeAsState()
    val areas = MockFulfillmentArea.values().toList()
    McDropdown(
        modifier = modifier,
        items = areas,
        onSelect = {
            it as MockFulfillmentArea
            viewModel.fulfillmentAreas.value = it
            viewModel.orderFlowDomain.setFulfillmentArea(it.orderFulfillmentArea, it.channel)
        },
        selectedItem = fulfillmentArea,
        itemToString = { (it as MockFulfillmentArea).name }
    )
}

/**
 * Stateless variant of the restaurant dropdown; what a selection does is left entirely to
 * onRestaurantSelected.
 */
@Composable
fun RestaurantSelector(
    modifier: Modifier = Modifier,
    restaurant: MockRestaurant,
    onRestaurantSelected: (Any) -> Unit
) {
    val restaurants = MockRestaurant.values().toList()
    McDropdown(
        modifier = modifier,
        items = restaurants,
        onSelect = onRestaurantSelected,
        selectedItem = restaurant
    )
}

@Composable
fun StatusInfo(viewModel: CheckInDemoViewModel, orderFlowState: OrderFlowState, mockRestaurant: MockRestaurant, modifier: Modifier = Modifier) {
    // The whole status list scrolls vertically, because the order and cart dumps below can be
    // long.
    Column(modifier = modifier.verticalScroll(rememberScrollState())) {

        McText(text = mockRestaurant.toString(), modifier = Modifier.fillMaxWidth())


        // This card is always shown; with no order state the first line reads "Order State: null".
        CardColumn() {
            McText(text = "Order State: ${orderFlowState.orderState?.value}")
            McText(text = "Order Summary: ${orderFlowState.orderSummary}")
            McText(text = "Cart Id: ${orderFlowState.cartId}")
        }

        // Each optional card appears only when its value is non-null, and each CardColumn keeps
        // its own toggle state.
        orderFlowState.order?.let {
            CardColumn {
                McText(text = "Order:")
                McText(text = it.toString(), fontSize = detailTextSize)
            }
        }

        orderFlowState.cartUpdateResult?.let {
            CardColumn {
                McText(text = "Preorder Cart: ")
                McText(text = "Result: ${it.result}", fontSize = detailTextSize)
                McText(text = "Cart: ${it.cart}", fontSize = detailTextSize)
            }
        }

        orderFlowState.exception?.let {
            CardColumn {
                McText(text = "Exception: ")
                McText(text = it.toString(), fontSize = detailTextSize)
            }
        }

        orderFlowState.orderError?.let {
            CardColumn {
                McText(text = "Business Error: ")
                McText(text = it.toString(), fontSize = detailTextSize)
            }
        }

        // These two cards read orderFlowDomain directly rather than the view model's LiveData, so
        // they show what the pickers last pushed into the domain.
        viewModel.orderFlowDomain.fulfillmentArea?.let {
            CardColumn {
                McText(text = "Fulfillment Area:")
                McText(text = it.toString(), fontSize = detailTextSize)
            }
        }

        viewModel.orderFlowDomain.fundingSource?.let {
            CardColumn {
                McText(text = "Funding Source:")
                McText(text = it.toString(), fontSize = detailTextSize)
            }
        }
    }
}

/**
 * Starts the order through initializeOrder rather than createOrder. Channel, request and
 * fulfillment area come from the mock data, delivery information is the NULL mock, and it silently
 * does nothing if either the funding source or the restaurant is null.
 */
fun submitOrderViaGateway(viewModel: CheckInDemoViewModel, mockOrderInitializationData: MockOrderInitializationData) {
    
    viewModel.fundingSources.value?.let { fundingSource ->
        viewModel.restaurants.value?.let { restaurant ->
            viewModel.orderFlowDomain.api.initializeOrder(
                mockOrderInitializationData.channel,
                mockOrderInitializationData.orderRequest,
                mockOrderInitializationData.orderFulfillmentArea,
                fundingSource.preselectedFundingSource,
                MockDeliveryInformation.NULL.deliveryInformation,
                restaurant.id
            )
        }
    }
}

/**
 * Only the order request comes from the mock data; the channel and the store area are always taken
 * from FulfillmentArea.Delivery, and the DELIVERY mock supplies the delivery information.
 */
fun submitDeliveryOrder(viewModel: CheckInDemoViewModel, mockOrderInitializationData: MockOrderInitializationData) {
    viewModel.fundingSources.value?.let { fundingSource ->
        viewModel.restaurants.value?.let { restaurant ->
            viewModel.orderFlowDomain.api.createOrder(
                FulfillmentArea.Delivery.channel.channelString,
                restaurant.id,
                fundingSource.preselectedFundingSource,
                mockOrderInitializationData.orderRequest,
                MockDeliveryInformation.DELIVERY.deliveryInformation,
                OrderFulfillmentArea().apply { storeArea = FulfillmentArea.Delivery.storeArea.value }
            )
        }
    }
}

/**
 * Creates the order with the mock data's own channel and fulfillment area and no delivery
 * information.
 */
fun submitOrderWithoutDelivery(viewModel: CheckInDemoViewModel, mockOrderInitializationData: MockOrderInitializationData) {
    viewModel.fundingSources.value?.let { fundingSource ->
        val restaurant = viewModel.restaurants.value ?: return
        // The elvis return inside the inline let exits this whole function, so a missing
        // restaurant skips the call just as a missing funding source does.
        viewModel.orderFlowDomain.api.createOrder(
            mockOrderInitializationData.channel,
            restaurant.id,
            fundingSource.preselectedFundingSource,
            mockOrderInitializationData.orderRequest,
            MockDeliveryInformation.NULL.deliveryInformation,
            mockOrderInitializationData.orderFulfillmentArea
        )
    }
}

/**
 * A click launches a coroutine in viewModelScope and picks the submit path from the selected
 * restaurant's flow type.
 */
@Composable
fun createOrderButton(
    mockOrderInitializationData: MockOrderInitializationData,
    viewModel: CheckInDemoViewModel,
    modifier: Modifier = Modifier
) {
    Button(onClick = {
        viewModel.viewModelScope.launch {
            // The restaurant is read when the button is clicked, not during composition. ROA goes
            // to createOrder without delivery, FCI to initializeOrder, and DEL to a delivery
            // createOrder. A null restaurant or any other flow type does nothing.
            when (viewModel.restaurants.value?.flowType) {
                Flow.ROA -> submitOrderWithoutDelivery(viewModel, mockOrderInitializationData)
                Flow.FCI -> submitOrderViaGateway(viewModel, mockOrderInitializationData)
                Flow.DEL -> submitDeliveryOrder(viewModel, mockOrderInitializationData)
                else -> Unit
            }
        }
    }, modifier) {
        McText(text = "Create Order")
    }
}
