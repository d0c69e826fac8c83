package com.ralnotra.orderv2.ui.component

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.ralnotra.components.composables.McText
import com.ralnotra.orderv2.R

// Placeholder text and leading icon used by EVMSearchBar.
internal object `ComposableSingletons$EVMSearchBarKt` {
    /**
     * Reads search_label, the search bar's label, unlike the components strings used by the
     * buttons.
     */
    val `lambda-1`: @Composable () -> Unit = {
        McText(
            stringResource(R.string.search_label)
        )
    }

    /**
     * Unlike the quantity icons, this one has a content description, so screen readers announce
     * it.
     */
    val `lambda-2`: @Composable () -> Unit = {
        Image(
            painterResource(R.drawable.icon_search),
            stringResource(R.string.search)
        )
    }
}
