/*
 * Wraps an outlined Material button in a yellow style: the border, background and text colours
 * come from the imported McYellowButton style object, and McText draws the label.
 */
package com.ralnotra.components.composables

import androidx.compose.foundation.BorderStroke
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.ralnotra.components.style.McYellowButton

@Composable
fun McYellowButton(
    text: String = "Buttons and things and letters",
    onClick: () -> Unit = {},
    modifier: Modifier = Modifier
) {
    // McYellowButton.borderColor and backgroundColor resolve to the imported style object that
    // shares this function's name, not to the function itself.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        border = BorderStroke(
            width = 1.dp,
            color = McYellowButton.borderColor
        ),
        colors = ButtonDefaults.outlinedButtonColors(backgroundColor = McYellowButton.backgroundColor)
    ) {
        // A negative letter spacing of 0.15sp draws the label's characters slightly closer
        // together than normal.
        McText(
            text = text,
            color = McYellowButton.textColor,
            letterSpacing = (-0.15).sp
        )
    }
}
