package com.ralnotra.orderv2.orderDetailsReceipt.compose

import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import com.ralnotra.components.composables.McText
import com.ralnotra.components.style.actionColor

/** The title or the message of an order alert dialog. */
@Composable
fun DialogText(modifier: Modifier = Modifier, title: String, fontWeight: FontWeight? = null) {
    McText(text = title, modifier = modifier, fontWeight = fontWeight)
}

/** A text button of an order alert dialog (reopen, cancel). */
@Composable
fun DialogButton(modifier: Modifier = Modifier, onButtonClicked: () -> Unit, text: String) {
    TextButton(onClick = onButtonClicked, modifier = modifier) {
        McText(text = text, color = actionColor(), fontWeight = FontWeight.Bold)
    }
}
