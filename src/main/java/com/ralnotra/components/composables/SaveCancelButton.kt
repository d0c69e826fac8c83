/*
 * Renders the two closing actions of a form in one row, with cancel outlined on the left and save
 * filled on the right. It keeps no state and only passes taps on to onSave and onCancel, so the
 * caller decides when save is allowed.
 */
package com.ralnotra.components.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.ralnotra.components.R
import com.ralnotra.components.style.buttonBackgroundColor
import com.ralnotra.components.style.buttonDisabledBackgroundColor
import com.ralnotra.components.style.buttonPadding
import com.ralnotra.components.style.buttonTextSize
import com.ralnotra.components.style.primaryTextColor

/**
 * Cancel and Save side by side, each half the width. Save can be turned off with [saveEnabled];
 * null labels fall back to the common "Save" and "Cancel" texts.
 */
@Composable
fun SaveCancelButton(
    saveText: String? = null,
    cancelText: String? = null,
    saveEnabled: Boolean = true,
    onSave: () -> Unit,
    onCancel: () -> Unit
) {
    // buttonPadding (16.dp) is both the outer padding and the gap between the buttons. On a
    // 360dp-wide screen each button therefore gets (360 - 32 - 16) / 2 = 156dp.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(buttonPadding),
        horizontalArrangement = Arrangement.spacedBy(buttonPadding)
    ) {
        // The test tags let UI tests find each button.
        OutlinedButton(
            onClick = onCancel,
            modifier = Modifier
                .weight(1f)
                .testTag("cancel_button")
        ) {
            McText(text = cancelText ?: stringResource(R.string.common_cancel), color = primaryTextColor, fontSize = buttonTextSize)
        }
        // With saveEnabled false the button ignores taps and draws on the light grey disabled
        // background. Its label keeps primaryTextColor either way.
        Button(
            onClick = onSave,
            enabled = saveEnabled,
            modifier = Modifier
                .weight(1f)
                .testTag("save_button"),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = buttonBackgroundColor,
                disabledBackgroundColor = buttonDisabledBackgroundColor
            )
        ) {
            McText(text = saveText ?: stringResource(R.string.common_save), color = primaryTextColor, fontSize = buttonTextSize)
        }
    }
}
