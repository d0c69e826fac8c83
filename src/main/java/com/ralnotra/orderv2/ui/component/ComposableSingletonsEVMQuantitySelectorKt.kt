/*
 * Keeps the quantity selector's two icons as single shared lambdas, one dimmed for decrement and
 * one plain for increment.
 */
package com.ralnotra.orderv2.ui.component

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.ralnotra.orderv2.R

// Decrement and increment icons used by EVMQuantitySelector.
internal object `ComposableSingletons$EVMQuantitySelectorKt` {
    /**
     * Drawn at 40% opacity, so it looks fainter than the increment icon.
     */
    val `lambda-1`: @Composable () -> Unit = {
        Image(
            painterResource(R.drawable.ic_outline_remove_24),
            "",
            alpha = 0.4f
        )
    }

    /**
     * Full opacity, in contrast to the decrement icon.
     */
    val `lambda-2`: @Composable () -> Unit = {
        Image(
            painterResource(R.drawable.ic_baseline_add_24),
            ""
        )
    }
}
