/*
 * Builds a Compose test screen whose state comes from LiveData on TestAddtoBasketViewModel, read
 * through observeAsState so each emission recomposes the column. Buttons either call view-model
 * methods or write its LiveData directly, and the UI redraws from those changes. Fixed slot
 * lambdas live in a private object, so the same instances are passed on every recomposition. A
 * generic TestDropdown shows any list through toString and hands back the picked value. The Basket
 * button runs runIfMenuLoaded in a coroutine from rememberCoroutineScope, so navigation happens
 * only through that check.
 */
package com.ralnotra.orderv2.basket

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Button
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import com.ralnotra.orderv2.navigation.testScreens.MockLightProductInitializationData
import com.ralnotra.orderv2.navigation.testScreens.MockRestaurant
import kotlinx.coroutines.launch

/**
 * Test utility to facilitate testing of the add to bag functionality
 */
private object TestAddtoBasketComposables {

    val addToBagText = @Composable { Text(text = "Test Add to Bag", modifier = Modifier.fillMaxWidth(),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.body1)
    }
    /**
     * The RowScope receiver matches Button's content parameter, so these lambdas can be passed as
     * content without wrapping.
     */
    val loadMenuButton: @Composable RowScope.() -> Unit = {
        Text(text = "Load Menu")
    }

    /**
     * The AnimatedVisibilityScope receiver matches AnimatedVisibility's content parameter.
     */
    val animatedProgressIndicator: @Composable AnimatedVisibilityScope.() -> Unit = {
        CircularProgressIndicator()
    }
    val setMockLocationButton: @Composable RowScope.() -> Unit = {
        Text(text = "Set Mock Location")
    }

    val animatedProgressIndicatorSecondary: @Composable AnimatedVisibilityScope.() -> Unit = {
        CircularProgressIndicator()
    }

    val resetButton: @Composable RowScope.() -> Unit = {
        Text(text = "Reset")
    }

    val addButton: @Composable RowScope.() -> Unit = {
        Text(text = "Add")
    }

    /**
     * The LazyItemScope receiver lets this be passed to LazyColumn's item() as a fixed header
     * above the basket rows.
     */
    val orderRequestCartItem: @Composable LazyItemScope.() -> Unit = {
        Column(
            modifier = Modifier
                .padding(5.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = "Order Request Cart",
                modifier = Modifier.padding(start = 16.dp),
                style = MaterialTheme.typography.body1
            )
        }
    }
}

/**
 * Test screen for adding to the bag: pick a mock restaurant and load its menu (or set it as the
 * mock location), pick a mock product and add it, clear the bag, and go to the basket once a menu
 * is loaded. The bag's items are listed below.
 */
@Composable
fun TestAddtoBasket(
    viewModel: TestAddtoBasketViewModel,
    navigateToBasket: () -> Unit
) {
    // These two observers have no initial value, so they stay null until the view model sets them,
    // and the dropdown labels fall back to their placeholders.
    val restaurantId by viewModel.restaurantId.observeAsState()
    val initializationData by viewModel.initializationData.observeAsState()
    // The spinners default to hidden until the LiveData emits true.
    val menuLoading by viewModel.menuLoading.observeAsState(false)
    val mockLocationSetting by viewModel.mockLocationSetting.observeAsState(false)
    // Defaults to an empty list, so only the header row is drawn before the first emission.
    val basketItems by viewModel.basketItems.observeAsState(emptyList())
    val scope = rememberCoroutineScope()
    Column(modifier = Modifier.padding(16.dp)) {
        TestAddtoBasketComposables.addToBagText()
        // The label is the MockRestaurant whose id equals restaurantId, or "Select Restaurant"
        // when the id is null or matches none. A pick stores only the id.
        TestDropdown(
            text = MockRestaurant.values().firstOrNull { it.id == restaurantId }?.toString() ?: "Select Restaurant",
            values = MockRestaurant.values().toList(),
            onSelected = { viewModel.restaurantId.value = it.id }
        )
        Row {
            // The spinner next to each button follows that action's LiveData flag, not the click
            // itself.
            Button(onClick = { viewModel.loadMenuForDropdown() }, content = TestAddtoBasketComposables.loadMenuButton)
            AnimatedVisibility(visible = menuLoading, content = TestAddtoBasketComposables.animatedProgressIndicator)
            Button(onClick = { viewModel.setMockLocation() }, content = TestAddtoBasketComposables.setMockLocationButton)
            AnimatedVisibility(visible = mockLocationSetting, content = TestAddtoBasketComposables.animatedProgressIndicatorSecondary)
        }
        // Unlike the restaurant dropdown, this stores the whole enum value. The label is empty
        // until one is picked.
        TestDropdown(
            text = initializationData?.toString() ?: "",
            values = MockLightProductInitializationData.values().toList(),
            onSelected = { viewModel.initializationData.value = it }
        )
        Row {
            Button(onClick = { viewModel.deleteAllItemsFromBasket() }, content = TestAddtoBasketComposables.resetButton)
            // Does nothing while no product data is selected, and otherwise adds its lightProduct.
            Button(onClick = {
                initializationData?.let { viewModel.addItemToBasket(it.lightProduct) }
            }, content = TestAddtoBasketComposables.addButton)
            // navigateToBasket is handed over as a callback, so whether it runs is decided inside
            // runIfMenuLoaded.
            Button(onClick = {
                scope.launch { viewModel.runIfMenuLoaded(ifMenuLoaded = navigateToBasket) }
            }) { Text(text = "Basket") }
        }
        LazyColumn {
            item(content = TestAddtoBasketComposables.orderRequestCartItem)
            // Each row reads quantity, name and ID, so two of item 17 shows as "2 x <name> (17)".
            items(basketItems) { item ->
                Text(text = "${item.getQuantity()} x ${item.getName()} (${item.getID()})")
            }
        }
    }
}

@Composable
private fun <T> TestDropdown(text: String, values: List<T>, onSelected: (T) -> Unit) {
    // Each TestDropdown call site remembers its own flag, so the two menus open independently.
    var expanded by remember { mutableStateOf(false) }
    Button(onClick = { expanded = true }) { Text(text = text) }
    // Choosing an item closes the menu before reporting the value, and dismissing just closes it.
    DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
        values.forEach { value ->
            DropdownMenuItem(onClick = {
                expanded = false
                onSelected(value)
            }) { Text(text = value.toString()) }
        }
    }
}
