/*
 * Draws a one-line outage notice in a row: a 16 dp alert icon, a 4 dp gap, then the unavailable
 * label, all centred vertically.
 */
package com.ralnotra.orderv2.ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ralnotra.components.composables.TextComponent
import com.ralnotra.orderv2.R

/**
 * The notice above a product header whose product is out of stock at the restaurant: the outage
 * icon and "Unavailable".
 */
@Composable
fun EVMProductOutageCell(modifier: Modifier = Modifier) {
    // The bottom padding is chained after the caller's modifier, so 4 dp of space always separates
    // the notice from what sits below it.
    Row(modifier = modifier.padding(bottom = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        // The icon has no content description, so screen readers announce only the text.
        Image(
            painter = painterResource(R.drawable.ic_outage_alert_icon),
            contentDescription = null,
            modifier = Modifier.size(16.dp)
        )
        Spacer(modifier = Modifier.size(4.dp))
        TextComponent(stringResource(R.string.unavailable_str))
    }
}
