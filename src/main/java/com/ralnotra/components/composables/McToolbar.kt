/*
 * Draws a screen header: a clickable icon and a bold title in one full-width row, then a
 * full-width divider. The icon is a drawable resource id, onClickLabel names the click action for
 * accessibility, and all sizes come from shared style constants.
 */
package com.ralnotra.components.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight

import com.ralnotra.components.style.dividerThickness
import com.ralnotra.components.style.iconHorizontalPadding
import com.ralnotra.components.style.iconVerticalPadding
import com.ralnotra.components.style.titleFontSize
import com.ralnotra.components.style.titleStartPadding

/**
 * Emits two sibling nodes, the Row and the Divider, so the caller's layout decides where the
 * divider sits; a Column, for example, stacks it below the row.
 */
@Composable
fun McToolBar(title : String, icon : Int, onClick: () -> Unit, onClickLabel: String) {
    Row (
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth())
    {
        // Padding comes before clickable, so only the icon area inside the padding responds to
        // taps, not the padded margin.
        Image(painter = painterResource(id = icon),
            contentDescription = "",
            modifier = Modifier
                .padding(
                    top = iconVerticalPadding, bottom = iconVerticalPadding,
                    start = iconHorizontalPadding, end = iconHorizontalPadding
                )
                .clickable(
                    onClick = onClick,
                    onClickLabel = onClickLabel
                ))
        McText(
            text = title,
            fontSize = titleFontSize,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.padding(start = titleStartPadding)
        )
    }
    Divider(
        thickness = dividerThickness,
        modifier = Modifier
            .fillMaxWidth()
    )
}
