package com.ralnotra.orderv2.ui.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview

import com.ralnotra.orderv2.R

@Composable
fun EVMSearchBar(onValueChange: () -> Unit, onSearch: () -> Unit  ) {
    Row {
        // The value is always "", so the field never shows typed text, and the new text is dropped
        // before onValueChange runs. Callers only learn that an edit happened. ImeAction.Search
        // shows a search key that calls onSearch, also without the text.
        TextField(
            value = "",
            onValueChange = { onValueChange() },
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
        EVMSearchBar(onValueChange = {}, onSearch = {})
    }
}
