/*
 * A Compose test screen for picking a mock restaurant, optionally loading its menu, picking a mock
 * product sold there, and then starting the EVM flow through the onItemSelected callback. The
 * screen's state lives in the view model's LiveData fields and is observed here as Compose state,
 * so each new value recomposes the screen. The restaurant dropdown posts to selectedRestaurantId,
 * which filters the product list. The product dropdown writes productInitData. The launch button
 * reads the chosen product's id along with the model's locale and restaurantId.
 */
package com.ralnotra.orderv2.navigation.testScreens.evm

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.ralnotra.components.composables.McDropdown
import com.ralnotra.components.util.MultiScreenPreview
import com.ralnotra.orderv2.navigation.testScreens.MockLightProductInitializationData
import com.ralnotra.orderv2.navigation.testScreens.MockRestaurant

@MultiScreenPreview
@Composable
fun EVMSelectionTestScreen(
    model: EVMSelectionTestScreenViewModel = viewModel(),
    onItemSelected: (productId: Long, category: String, restaurantId: Long) -> Unit = { _, _, _ -> }
) {


    // The first enum constant is shown until productInitData emits its own value.
    val mockItem by model.productInitData.observeAsState(MockLightProductInitializationData.values().first())
    // This has no initial value, so it is null until a restaurant is chosen. While it is null, the
    // filter below matches nothing.
    val currentRestaurantId by model.selectedRestaurantId.observeAsState()
    // Starting at false makes the load button visible before the loading LiveData has emitted.
    val loadingMenu by model.loading.observeAsState(false)

    Scaffold(
        topBar = { TopAppBar(title = { Text("EVM Selection") }) },
        backgroundColor = Color.Magenta,
        content = {
            LazyColumn(modifier = Modifier.padding(it)) {
                item {

                    val restaurantIds = MockRestaurant.values().map { restaurant -> restaurant.id }

                    Column(
                        modifier = Modifier
                            .padding(5.dp)
                            .fillMaxHeight(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Row(
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            McDropdown(
                                items = restaurantIds,
                                onSelect = { id -> model.selectedRestaurantId.postValue((id as Long)) },
                                selectedItem = currentRestaurantId,
                                itemToString = { id ->
                                    "$id: ${MockRestaurant.values().firstOrNull { id is Long && it.id == id }?.name}"
                                }
                            )
                            Column {
                                // The button is removed while a load is in progress, so a second
                                // load cannot start until loading returns to false.
                                if(!loadingMenu) {
                                    Button(onClick = {
                                        model.loadMenuForDropdown()
                                    }) {
                                        Text("Load Menu for Dropdown")
                                    }
                                }
                                // The spinner fades in over the button's place while loading is
                                // true.
                                AnimatedVisibility(visible = loadingMenu) {
                                    CircularProgressIndicator()
                                }
                            }
                        }
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {


                            // This keeps only the products whose restaurantIDs include the
                            // selected restaurant. It is recomputed on every recomposition of this
                            // row.
                            val itemList = MockLightProductInitializationData.values().toList().filter {
                                it.restaurantIDs.contains(currentRestaurantId)
                            }
                            // The product dropdown shows the observed mockItem and only falls back
                            // to the first filtered product when mockItem is null.
                            val defaultItem = mockItem ?: itemList.first()
                            // The hint is the first filtered product's text, or "NO ITEMS" when
                            // the selected restaurant, or a null selection, matches nothing.
                            val defaultText = if(itemList.isEmpty()) "NO ITEMS" else itemList.first().toString()
                            Box(
                                modifier = Modifier
                                    .padding(8.dp)
                                    .weight(1f)
                            ) {

                                McDropdown(
                                    items = itemList,
                                    onSelect = { data -> model.productInitData.value = (data as MockLightProductInitializationData) },
                                    modifier = Modifier.fillMaxWidth(),
                                    selectedItem = defaultItem,
                                    hint = defaultText,
                                )

                            }

                            // With weights of 1 and 0.5, the product dropdown takes two thirds of
                            // the row and this button takes one third.
                            Button(modifier = Modifier
                                .padding(8.dp)
                                .weight(0.5f), onClick = {
                                onItemSelected(
                                    mockItem.lightProduct.id,
                                    model.locale,
                                    model.restaurantId
                                )
                            }) {
                                Text("LAUNCH EVM")
                            }


                        }
                    }
                }
            }

        }
    )
}
