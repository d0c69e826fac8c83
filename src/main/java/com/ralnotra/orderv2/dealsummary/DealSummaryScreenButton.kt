/*
 * Draws the full-width add-to-bag bottom button, using the shared style colours for its enabled
 * and disabled backgrounds.
 */
package com.ralnotra.orderv2.dealsummary

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.ralnotra.components.style.buttonBackgroundColor
import com.ralnotra.components.style.buttonDisabledBackgroundColor
import com.ralnotra.orderv2.R

class DealSummaryScreenButton(
    private val modifier: Modifier,
) {
    /**
     * Declared as an operator, so an instance is called like a composable function, for example
     * DealSummaryScreenButton(modifier)().
     */
    @Composable
    operator fun invoke() {
        BottomBarButton(
            modifier = modifier.fillMaxWidth(),
            buttonText = stringResource(R.string.acs_favorite_add_to_bag),
            onButtonCLick = DealSummarySelectionComponentAction,
            colors = ButtonDefaults.buttonColors(
                backgroundColor = buttonBackgroundColor(),
                disabledBackgroundColor = buttonDisabledBackgroundColor()
            )
        )
    }
}
