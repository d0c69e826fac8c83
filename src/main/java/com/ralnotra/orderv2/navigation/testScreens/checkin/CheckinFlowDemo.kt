/*
 * Renders a hand-driven test screen for an order check-in flow. CheckInFlowDemo turns the view
 * model's LiveData into Compose state. While no flow state exists it shows pickers and a
 * create-order button. Once the state carries an order or a cart update result, it shows status
 * plus action buttons instead. ActionButtons groups the advanced actions, and each one launches a
 * suspend call on the view model's scope against orderFlowDomain or its api. The chosen restaurant
 * is written back into model.restaurants, so the setup buttons and the FCI check in ActionButtons
 * both read that one value.
 */
package com.ralnotra.orderv2.navigation.testScreens.checkin

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import com.ralnotra.domain.flows.Flow
import com.ralnotra.domain.flows.OrderFlowState
import com.ralnotra.domain.flows.OrderState
import com.ralnotra.orderv2.navigation.testScreens.MockFulfillmentArea
import com.ralnotra.orderv2.navigation.testScreens.MockFundingSource
import com.ralnotra.orderv2.navigation.testScreens.MockOrderInitializationData
import com.ralnotra.orderv2.navigation.testScreens.MockRestaurant
import com.ralnotra.orderv2.navigation.testScreens.initializeOrder
import kotlinx.coroutines.launch

@Composable
fun CheckInFlowDemo(model: CheckInDemoViewModel = hiltViewModel()) {
    // Starting at null keeps the screen in the setup branch until the LiveData emits a flow state.
    val orderFlowState by model.orderFlowState.observeAsState(null)
    // Until each LiveData has a value, the first entry of its mock enum stands in. This means the
    // pickers and initializeOrder always get a non-null mock, even before the user picks anything.
    val orderInitializationData by model.orderInitializationData.observeAsState(MockOrderInitializationData.values().first())
    val restaurants by model.restaurants.observeAsState(MockRestaurant.values().first())
    val fundingSources by model.fundingSources.observeAsState(MockFundingSource.values().first())
    val fulfillmentAreas by model.fulfillmentAreas.observeAsState(MockFulfillmentArea.values().first())
    // orderState and advancedVisible live only in this composable through remember, not in the
    // view model, so they survive recomposition but not leaving composition.
    var orderState by remember { mutableStateOf(OrderState.INITIALIZED) }
    // The lifecycle owner is read during composition because the onSetClicked lambda runs later,
    // outside composition, where the CompositionLocal cannot be read.
    val owner = LocalLifecycleOwner.current
    var advancedVisible by remember { mutableStateOf(false) }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
    ) {

        Column(modifier = Modifier
            .align(Alignment.TopCenter)
        ) {
            orderFlowState?.let {
                StatusInfo(model, it, restaurants)
            }
        }

        // There are three cases. A null state shows the setup controls. A state with an order or a
        // cart update result shows the action column. A state with neither shows only the status
        // and the setup buttons.
        if (orderFlowState == null) {
            Box(modifier = Modifier
                .align(Alignment.TopCenter)
                .fillMaxWidth()
                .padding(5.dp)
            ) {
                OrderContentsPicker(model, Modifier
                    .align(Alignment.TopEnd)
                    .padding(5.dp)
                    .fillMaxWidth(0.3f))

                FundingPicker(model, Modifier
                    .align(Alignment.TopStart)
                    .padding(5.dp)
                    .fillMaxWidth(0.3f))
            }

            createOrderButton(orderInitializationData, model, Modifier
                .align(Alignment.BottomEnd)
                .padding(5.dp))
        } else if (orderFlowState?.order != null || orderFlowState?.cartUpdateResult != null) {
            ActionColumn(Modifier
                .align(Alignment.BottomEnd)
            ) {
                // The button flips the local flag, and ActionButtons is composed only while the
                // flag is true.
                ActionButton("Toggle Advanced Actions", onClick = { advancedVisible = !advancedVisible })

                if (advancedVisible) {
                    ActionButtons(orderFlowState, model, restaurants)
                }

                Spacer(modifier = Modifier.height(5.dp))

                ActionButton("Advance Order",
                    onClick = {
                        model.viewModelScope.launch {
                            model.orderFlowDomain.refreshOrder()
                        }
                    })
            }
        }

        // The setup buttons are drawn in every branch, so reset and re-initialise stay reachable
        // at all times.
        OrderFlowSetupButtons(
            orderFlowState,
            orderState,
            restaurants,
            onRestaurantSelected = { flowType ->
                model.restaurants.value = flowType as MockRestaurant
                model.orderFlowDomain.setFlow(flowType.flowType)
            },
            onOrderStateSelected = { orderState = it as OrderState },
            onSetClicked = {
                model.viewModelScope.launch {
                    // The arguments are the values observed at the last recomposition, not values
                    // re-read from the LiveData when the coroutine runs.
                    initializeOrder(model.orderFlowDomain, owner, orderState,
                        fulfillmentAreas,
                        mockOrderInitializationData = orderInitializationData,
                        mockFundingSource = fundingSources,
                        mockRestaurant = restaurants)
                }
            },
            onResetClicked = { model.reset() },
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(5.dp)
                .fillMaxWidth(0.33f)
        )
    }
}

@Composable
fun ActionButtons(state: OrderFlowState?, viewModel: CheckInDemoViewModel, mockRestaurant: MockRestaurant, modifier: Modifier = Modifier) {
    // The column takes half the width and stacks the pickers above the conditional buttons.
    Column(modifier = modifier.fillMaxWidth(0.5f), verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {
        FundingPicker(viewModel, Modifier.padding(5.dp))

        PointOfDeliveryPicker(viewModel, Modifier.padding(5.dp))

        // Restaurant switching is offered only once a cart update result exists. The new
        // restaurant is stored first and then its id is passed to updatePreorderCart.
        if (state?.cartUpdateResult != null) {
            RestaurantSelector(Modifier.padding(5.dp), mockRestaurant) { restaurant ->
                viewModel.viewModelScope.launch {
                    viewModel.restaurants.value = restaurant as MockRestaurant
                    viewModel.orderFlowDomain.api.updatePreorderCart(restaurant.id)
                }
            }
        }

        // The cart buttons need both the FCI flow and a cart id. The flow is read from the
        // LiveData's current value rather than from the mockRestaurant parameter.
        if (viewModel.restaurants.value?.flowType == Flow.FCI) {
            if (state?.cartId != null) {
                ActionButton("UPDATE CART") {
                    viewModel.viewModelScope.launch { viewModel.orderFlowDomain.api.updatePreorderCart() }
                }
                ActionButton("CONVERT CART") {
                    viewModel.viewModelScope.launch { viewModel.orderFlowDomain.api.convertPreorderCart() }
                }
            }
        }

        // These buttons appear only once the state holds an order, and each one launches a single
        // api call.
        if (state?.order != null) {
            ActionButton("Refresh Order") {
                viewModel.viewModelScope.launch {
                    viewModel.orderFlowDomain.api.clearCart()
                }
            }
            ActionButton("Get Order Summary") {
                viewModel.viewModelScope.launch {
                    viewModel.orderFlowDomain.api.refreshStoreArea()
                }
            }
            ActionButton("PATCH Payment") {
                viewModel.viewModelScope.launch {
                    viewModel.orderFlowDomain.api.patchPayment()
                }
            }
            ActionButton("PATCH Fulfillment Area") {
                viewModel.viewModelScope.launch {
                    viewModel.orderFlowDomain.api.patchFulfillmentArea()
                }
            }
            ActionButton("PATCH Desired = Fulfilled") {
                viewModel.viewModelScope.launch {
                    viewModel.orderFlowDomain.api.patchReleaseToKitchen()
                }
            }
        }
    }
}
