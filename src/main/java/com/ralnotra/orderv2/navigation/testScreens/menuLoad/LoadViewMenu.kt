/*
 * Shows a test screen for loading a restaurant menu by store id and viewing the response.
 * LoadViewMenuContent observes the view model's loading flag and query result as Compose state and
 * hands them, with a load callback, to LoadViewMenuContentDisplay. The display keeps the typed id
 * locally: StoreSelectionEditor records each valid digit string, and only a press of
 * LoadMenuButton sends that id up to trigger loadMenuForRestaurant. ResponseWindow fills the
 * remaining height with the result message and optional timestamp.
 */
package com.ralnotra.orderv2.navigation.testScreens.menuLoad

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.ralnotra.components.composables.McText
import com.ralnotra.components.composables.StandardTextBold
import com.ralnotra.components.style.cardBackground
import com.ralnotra.components.style.screenBackground
import com.ralnotra.components.style.smallPadding
import com.ralnotra.components.style.standardPadding

@Composable
fun LoadViewMenuContent (viewmodel: LoadMenuViewmodel) {
    // Each LiveData change recomposes this function, so the display always receives the latest
    // loading flag and result.
    val adding = viewmodel.loading.observeAsState()
    val result = viewmodel.menuQueryResult.observeAsState()
    LoadViewMenuContentDisplay(
            result = result.value,
            loading = adding.value,
            onStoreSelected = {
                viewmodel.loadMenuForRestaurant(it)
            }
    )
}

@Composable
internal fun LoadViewMenuContentDisplay(
    result: MenuQueryResult? = null,
    loading: Boolean? = false,
    onStoreSelected : (storeId: Long) -> Unit,
) {
    // remember has no key, so this keeps the store id seen on first composition; later results do
    // not reset it, only editor input does.
    var loadedStoreId : Long? by remember { mutableStateOf(result?.storeId) }
    // Loading wins over a result: loading true gives "LOADING...", otherwise storeId 5 gives
    // "Store [5] is loaded", and a null result or storeId gives the fallback; a null loading flag
    // counts as not loading.
    val storeLoadedText = if (loading == true) "LOADING..." else result?.storeId?.let { "Store [$it] is loaded" } ?: "No store currently loaded."

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(screenBackground()),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Current Loaded Store Text
        McText(
            text = storeLoadedText,
            modifier = Modifier
                .padding(
                    vertical = smallPadding(),
                    horizontal = 0.dp
                )
        )

        ResponseWindow(
            responseBody =  result?.message,
            timestamp = result?.lastRefreshedTimeMilli
        )
        // Typing only updates loadedStoreId; no load starts until the button is pressed.
        StoreSelectionEditor(
                storeId = result?.storeId,
                onStoreSelected = {
                    loadedStoreId = it
                }
        )

        LoadMenuButton(
                onClick = {
                    loadedStoreId?.let {
                        // Skipped while loadedStoreId is null, so pressing the button before any
                        // valid id was entered (and with no initial result id) does nothing.
                        onStoreSelected(it)
                    }
                }
        )
    }

}

/**
 * Renders the preview inside MaterialTheme so themed components resolve their colours.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewLoadAndViewMenu() {
    MaterialTheme(content = ComposableSingletons.lambda2)
}

@Composable
private fun ColumnScope.ResponseWindow(responseBody: String? = null, timestamp: String? = null) {
    // Padding before background acts as an outer margin; padding after it insets the text inside
    // the card.
    Column(
            modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(

                            start = standardPadding(),
                            top = 0.dp,
                            end = standardPadding(),
                            bottom = standardPadding()
                    )
                    .background(cardBackground())
                    .padding(standardPadding()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
    ) {
        McText(responseBody ?: "Nothing to display. Please query a restaurant id")

        // Timestamp is only shown when the result carries one
        if (timestamp != null ) {
            StandardTextBold(text = "Insert Timestamp: $timestamp")
        }
    }
}

@Composable
private fun StoreSelectionEditor(storeId: Long?, onStoreSelected: (storeId: Long) -> Unit) {

    // Holds the raw field text separately from the parsed id so non-numeric input never reaches
    // the caller.
    val storeIdText = remember { mutableStateOf("") }
    // The placeholder shows the currently loaded id when a result has one, e.g. "42", otherwise a
    // prompt.
    val ideditorLabel = storeId?.toString() ?: "Please enter a restaurant id"


    TextField(
            value = storeIdText.value,
            onValueChange = {

                // Filter the keyboard input
                val text = it.replace(Regex("[^\\d]"),"")
                storeIdText.value = text

                // Report the entered id to the caller
                if (storeIdText.value.isNotEmpty()) storeIdText.value.toLongOrNull()?.let { id -> onStoreSelected(id) }
            },

            modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                            horizontal = standardPadding(),
                            vertical = 0.dp
                    ),
            placeholder = {
                Text(text = ideditorLabel)
            },
            keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number
            ),
    )

}
@Composable
private fun LoadMenuButton (onClick: () -> Unit) {
    // Fixed 56 dp height keeps the button size independent of its label.
    Button(
            modifier = Modifier
                    .fillMaxWidth()
                    .padding(standardPadding())
                    .height(56.dp),
            onClick = onClick
    ) {
        // weight(1f) inside the button's row stretches the label across the button so centred
        // alignment applies to the full width.
        Text(
                text = "Load Menu",
                textAlign = TextAlign.Center,
                modifier = Modifier.weight(1.0f)
        )}
}
