package com.ralnotra.orderv2.basket

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * Test utility to facilitate testing of the add to bag functionality
 */
private object TestAddtoBasketKt {

    /**
     * No receiver, so this can be called from any composable. fillMaxWidth lets TextAlign.Center
     * centre the text across the parent; a content-width Text would show no centring.
     */
    val addToBagText = @Composable { Text(text = "Test Add to Bag", modifier = Modifier.fillMaxWidth(),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.body1)
    }
    /**
     * The RowScope receiver means these labels can only be invoked inside a Row-scoped slot, such
     * as a Button's content.
     */
    val loadMenuButton: @Composable RowScope.() -> Unit = {
        Text(text = "Load Menu")
    }

    /**
     * This can only be called inside an AnimatedVisibility content block, which supplies the
     * AnimatedVisibilityScope receiver.
     */
    val animatedProgressIndicator: @Composable AnimatedVisibilityScope.() -> Unit = {
        CircularProgressIndicator()
    }
    val setMockLocationButton: @Composable RowScope.() -> Unit = {
        Text(text = "Set Mock Location")
    }

    val animatedProgressIndicatorSecondary: @Composable AnimatedVisibilityScope.() -> Unit = {
        CircularProgressIndicator()
    }

    val resetButton: @Composable RowScope.() -> Unit = {
        Text(text = "Reset")
    }

    val addButton: @Composable RowScope.() -> Unit = {
        Text(text = "Add")
    }

    val orderRequestCartItem: @Composable LazyItemScope.() -> Unit = {
        Column(
            modifier = Modifier
                .padding(5.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The item's 5.dp padding plus this 16.dp start padding puts the text 21.dp from the
            // item's start edge.
            Text(
                text = "Order Request Cart",
                modifier = Modifier.padding(start = 16.dp),
                style = MaterialTheme.typography.body1
            )
        }
    }
}
