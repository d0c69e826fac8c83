/*
 * Holds one shared composable lambda that draws the meal-size change label for the header's
 * button.
 */
package com.ralnotra.orderv2.ui.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.ralnotra.components.R
import com.ralnotra.components.composables.McText

// Button content used by EVMHeader.
internal object `ComposableSingletons$EVMHeaderKt` {
    /**
     * Runs in RowScope so it can fill a button's content slot, and reads its string from the
     * components module.
     */
    val `lambda-1`: @Composable RowScope.() -> Unit = {
        McText(
            stringResource(R.string.change_meal_size_button_text)
        )
    }
}
