/*
 * Draws a rounded counter with a minus button, the current number and a plus button. The number
 * lives in remembered state seeded from initialQuantity, and each tap rewrites that state so
 * Compose redraws the Text. No callback takes the count out, so it stays inside this composable.
 */
package com.ralnotra.orderv2.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.ralnotra.components.style.BorderColor
import com.ralnotra.orderv2.R

@Composable
fun EVMQuantitySelector(modifier: Modifier = Modifier, initialQuantity: Int) {
    // remember has no key, so the state is seeded only on the first composition and later
    // initialQuantity values from the caller are ignored. The count survives recomposition but is
    // lost when the selector leaves the composition.
    val quantity = remember { mutableStateOf(initialQuantity) }
    // The 1.dp border with 35.dp rounded corners is drawn on this Box around the row and gives the
    // control its pill outline.
    Box(
        modifier = modifier
            .border(1.dp, BorderColor, RoundedCornerShape(35.dp))
    ) {
        // IntrinsicSize.Min sets the row's height from the minimum intrinsic heights of its
        // children, the buttons and the number.
        Row(
            modifier = Modifier
                .height(IntrinsicSize.Min)
                .background(Color.White),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The check stops the count at zero: from 1 a tap gives 0, and from 0 it does nothing.
            // A negative initialQuantity can't be lowered, only raised.
            IconButton(
                onClick = {
                    if (quantity.value >= 1)
                        quantity.value = quantity.value - 1
                },
                content = {
                    Icon(painter = painterResource(id = R.drawable.baseline_remove_24), contentDescription = stringResource(
                        id = R.string.remove
                    ))
                })
            // The number sits in a fixed 20.dp square inside 5.dp padding, whatever its digit
            // count.
            Text(
                modifier = Modifier
                    .padding(5.dp).size(20.dp),
                text = "${quantity.value}",
                color = Color.Black,
            )
            // Increment has no upper bound and adds one on every tap.
            IconButton(
                onClick = {
                    quantity.value = quantity.value + 1
                },
                content = {
                    Icon(
                        painter = painterResource(R.drawable.baseline_add_24),
                        contentDescription = stringResource(id = R.string.add)
                    )
                })
        }
    }
}

@Preview
@Composable
fun PreviewQuantitySelector() {
    Column {
        // Starting at 2, two minus taps reach 0 and a third changes nothing.
        EVMQuantitySelector(initialQuantity = 2)
    }
}
