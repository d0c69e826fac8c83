/*
 * Keeps the two typed fields as local Compose state and hands them to the view model on click. The
 * view model's status LiveData drives the line shown below the button.
 */
package com.ralnotra.orderv2.navigation.testScreens.testAddFavorites

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

/**
 * Test screen: a product id and a nickname, and a button that adds that product to the favourites.
 */
@Composable
fun AddToFavoritesTestScreen(viewModel: TestAddFavoritesViewmodel = hiltViewModel()) {
    // Both fields are remembered per composition and reset to empty when the screen leaves it.
    var productId by remember { mutableStateOf("") }
    var nickName by remember { mutableStateOf("") }
    val status by viewModel.status.observeAsState()
    Column(modifier = Modifier.padding(16.dp)) {
        TextField(value = productId, onValueChange = { productId = it }, label = { Text("Product id") })
        TextField(value = nickName, onValueChange = { nickName = it }, label = { Text("Nickname") })
        // Text that does not parse as a Long, such as "" or "12a", makes the click do nothing. The
        // nickname is passed as typed, even when empty.
        Button(onClick = {
            productId.toLongOrNull()?.let { viewModel.addFavorite(it, nickName) }
        }) {
            Text("Add to Favorites")
        }
        // Nothing is shown until the first status arrives.
        status?.let { Text(it) }
    }
}
