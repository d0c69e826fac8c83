/*
 * Provides one shared row-scoped button body showing the common done string at 16sp.
 */
package com.ralnotra.orderv2.curbsideAndTableServiceCheckIn

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp

import com.ralnotra.components.composables.McText
import com.ralnotra.mcdcoreapp.R

/**
 * A top-level val gives every caller the same lambda instance.
 */
internal val doneButtonContent: @Composable (RowScope.() -> Unit) = {
    McText(
        text = stringResource(R.string.common_done),
        fontSize = 16.sp
    )
}
