/*
 * Compose previews of the toast: one screen that runs the animated toast over a black background,
 * and one static ToastMessageComponent per level, some with an onClick and some without. All of
 * them take their states from ToastStateExamples.
 */
package com.ralnotra.orderv2.ui.component.toastMessage

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.ralnotra.components.composables.McText

@Composable
fun ToastMessageTestScreen() {
    // remember keeps this state across recompositions, and nothing here writes to it, so the
    // screen always shows the critical example.
    val state = remember {
        mutableStateOf(ToastStateExamples.criticalMessage)
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = Color.Black),
        contentAlignment = Alignment.Center
    ) {
        // This text is placed before the toast, so Box draws the toast above it wherever they
        // overlap.
        McText(
            text = "THIS TEXT WILL BE COVER BY THE TOAST",
            modifier = Modifier
                .padding(10.dp)
                .align(Alignment.TopCenter)
        )
        ToastMessageAnimation(state = state.value)
    }
}

@Composable
fun PreviewSuccess() {
    ToastMessageComponent(state = ToastStateExamples.successMessage)
}

@Composable
fun PreviewSuccessWithCaret() {
    // Passing onClick, even as an empty lambda, is the only difference from PreviewSuccess.
    ToastMessageComponent(
        state = ToastStateExamples.successMessage,
        onClick = { }
    )
}

@Composable
fun PreviewCritical() {
    ToastMessageComponent(state = ToastStateExamples.criticalMessage)
}

@Composable
fun PreviewInfo() {
    ToastMessageComponent(state = ToastStateExamples.infoMessage)
}

/**
 * Same pairing as PreviewSuccessWithCaret, for the info level.
 */
@Composable
fun PreviewInfoWithCaret() {
    ToastMessageComponent(
        state = ToastStateExamples.infoMessage,
        onClick = { }
    )
}

@Composable
fun PreviewWarning() {
    ToastMessageComponent(state = ToastStateExamples.warningMessage)
}
