package com.ralnotra.components.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.ralnotra.components.R
import com.ralnotra.components.style.iconSize

/**
 * The RowScope receiver lets align centre the icon vertically, so this can only be used inside a
 * Row.
 */
val forwardArrowLambda: @Composable RowScope.() -> Unit = {
    Image(
        painter = painterResource(id = R.drawable.forward_arrow),
        "",
        modifier = Modifier
            .size(iconSize)
            .align(Alignment.CenterVertically)
    )
}

/**
 * Drawn at 40% opacity. Like the other icons here, it passes an empty content description.
 */
val removeIconLambda : @Composable () -> Unit = {
    Image(
        painter = painterResource(id = R.drawable.ic_outline_remove_24),
        "",
        alpha = 0.4f
    )
}

val addIconLambda: @Composable () -> Unit = {
    Image(
        painter = painterResource(id = R.drawable.ic_baseline_add_24),
        ""
    )
}
