package com.ralnotra.orderv2.ui.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import com.ralnotra.components.R
import com.ralnotra.components.composables.McText

// Button content used by EVMProductCell.
internal object `ComposableSingletons$EVMProductCellKt` {
    /**
     * Uses the shared change string from the components module, so a change to that
     * resource reaches other users of it too.
     */
    val `lambda-1`: @Composable RowScope.() -> Unit = {
        McText(
            stringResource(R.string.change),
            color = Color.Black,
            style = TextStyle(
                fontWeight = FontWeight.Bold
            )
        )
    }
}
