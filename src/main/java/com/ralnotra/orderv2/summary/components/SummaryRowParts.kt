package com.ralnotra.orderv2.summary.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.ralnotra.components.composables.McText
import com.ralnotra.orderv2.R

/** The label at the start of a summary data row (subtotal, tax). */
@Composable
fun StandardDataRow(title: String, modifier: Modifier = Modifier) {
    McText(text = title, modifier = modifier)
}

/** The small arrow at the end of a summary row that opens more. */
@Composable
fun SmallForwardArrow(modifier: Modifier = Modifier) {
    Image(
        painter = painterResource(R.drawable.right_arrow_black),
        contentDescription = null,
        modifier = modifier.size(16.dp)
    )
}
