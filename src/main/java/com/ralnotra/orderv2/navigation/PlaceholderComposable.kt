/*
 * Shows a column with text saying the given screen is not yet implemented, plus an empty button
 * only when a click handler is passed.
 */
package com.ralnotra.orderv2.navigation

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

@Composable
fun PlaceholderComposable(screenName: String = "This screen", onClick: (() -> Unit)? = null) {
    Column {
        Text(text = "$screenName is not yet implemented")
        onClick?.let {
            Button(onClick = it) {}
        }
    }
}
