/*
 * Turns one hard-coded sentence into a vertical stack of McText entries inside a Column that fills
 * the available width.
 */
package com.ralnotra.orderv2.ui.component.overlays

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.ralnotra.components.composables.McText

// Shows each word of the text on its own centered line
@Composable
fun composeWordColumn(modifier: Modifier, visible: Boolean) {
	// Modifier.align is reachable only because each McText sits in ColumnScope, which centers
	// every word horizontally.
	Column(modifier = Modifier.fillMaxWidth()) {
		"High Tech Application For Ordering A Big Mac While On The Go Like The Badass You Are And a few more words to make sure that this is pretty big"
			.split(" ")
			.forEach { word ->
				McText(
					modifier = Modifier.align(Alignment.CenterHorizontally),
					text = word,
				)
			}
	}
}
