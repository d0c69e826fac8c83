/*
 * Shows a search TextField with a search icon that keeps the typed text in its own remembered
 * state. Each edit updates that state and is forwarded to onValueChange, and the keyboard's search
 * key calls onSearch. A caller therefore tracks the query through the first callback and acts on
 * it through the second.
 */
package com.ralnotra.orderv2.ui.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview

import com.ralnotra.orderv2.R

@Composable
fun EVMSearchBar(onValueChange: (String) -> Unit, onSearch: () -> Unit  ) {
    // Starts empty on the first composition and survives recomposition. Only the field's own edits
    // write it, so the caller cannot set or clear the shown text.
    var query by remember { mutableStateOf("") }
    Row {
        // The field keeps and shows the typed text, and each edit passes the new text to
        // onValueChange. ImeAction.Search shows a search key that calls onSearch, without the
        // text: callers have it from onValueChange.
        TextField(
            value = query,
            onValueChange = { query = it; onValueChange(it) },
            label = { Text(text = stringResource(id = R.string.search_label), ) },
            leadingIcon = {
                Icon(
                    painter = painterResource(id = R.drawable.baseline_search_24),
                    contentDescription = stringResource(id = R.string.search)
                )
            },
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Search
            ),
            keyboardActions = KeyboardActions(onSearch = { onSearch() })

        )
    }
}

@Preview
@Composable
fun SearchBarPreview() {
    Column {
        // The preview passes no-op callbacks, so typing only changes the field's own query state
        // and the search key does nothing visible.
        EVMSearchBar(onValueChange = {}, onSearch = {})
    }
}
