package com.ralnotra.orderv2.basket.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ralnotra.orderv2.R

/**
 * Body of the closed-restaurant reminder: the message (a tap on it acts like a tap on the
 * tooltip) and a close button that dismisses the reminder.
 */
@Composable
fun ClosedTooltipContent(closeTooltip: () -> Unit, onTooltipClick: () -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = stringResource(id = R.string.is_currently_closed),
            modifier = Modifier
                .padding(12.dp)
                .clickable { onTooltipClick() }
        )
        IconButton(onClick = closeTooltip) {
            Icon(imageVector = Icons.Filled.Clear, contentDescription = stringResource(id = R.string.close))
        }
    }
}
