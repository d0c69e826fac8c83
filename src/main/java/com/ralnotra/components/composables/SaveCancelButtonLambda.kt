/*
 * Holds a composable showing SaveCancelButton with null, false and no-op arguments.
 */
package com.ralnotra.components.composables

import androidx.compose.runtime.Composable

val saveCancelButtonLambda = @Composable {
    SaveCancelButton(
        null,
        null,
        false,
        {},
        {})
}
