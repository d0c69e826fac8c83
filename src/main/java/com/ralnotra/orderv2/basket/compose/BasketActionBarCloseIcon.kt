/*
 * Draws the close icon for the basket action bar as a composable function object that uses the
 * modifier the caller passes in.
 */
package com.ralnotra.orderv2.basket.compose

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ralnotra.orderv2.R
import com.ralnotra.orderv2.basket.util.BasketScreenAccessibilityIds

class BasketActionBarCloseIcon(private val modifier: Modifier) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The 30 dp size and the CLOSE_BUTTON test tag are added after the caller's modifier, so
        // UI tests can find the icon whatever the caller chains. The content description comes
        // from the close string resource.
        Icon(
            imageVector = Icons.Filled.Clear,
            contentDescription = stringResource(id = R.string.close),
            modifier = modifier
                .size(size = 30.dp)
                .testTag(tag = BasketScreenAccessibilityIds.CLOSE_BUTTON.id)
        )
    }
}
