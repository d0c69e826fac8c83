/*
 * Shows a one-line dropdown: the current selection's label, or the hint when there is none,
 * followed by an arrow icon. Tapping the label opens a menu listing every item, and picking one
 * closes the menu and passes that item to onSelect. The caller holds the selection and passes it
 * back in as selectedItem, while the open or closed state lives inside this composable.
 */
package com.ralnotra.components.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import com.ralnotra.components.style.defaultTextSize
import com.ralnotra.mcdcoreapp.R

@Composable
fun McDropdown(
    items: List<Any>,
    onSelect: (Any) -> Unit,
    modifier: Modifier = Modifier,
    selectedItem: Any?,
    hint: String = "Choose",
    fontWeight: FontWeight = FontWeight.Normal,
    textSize: TextUnit = defaultTextSize,
    menuWidth: Dp = 250.dp,
    itemToString: (Any) -> String = { any -> any.toString() }
) {
    // Remembered so the menu stays open or closed across recompositions; it starts closed.
    var expanded by remember { mutableStateOf(false) }
    // Recomputed on every composition by equality against items, so a null selectedItem or one not
    // in the list shows the hint.
    var selected: Any? = items.firstOrNull { it == selectedItem }
    val icon = if (expanded)
        Icons.Filled.KeyboardArrowUp
    else
        Icons.Filled.KeyboardArrowDown

    // TopStart alignment anchors the menu at the top-left corner of this box.
    Box(modifier = modifier.wrapContentSize(Alignment.TopStart)) {
        Row (modifier=Modifier.padding(end=12.dp), horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically){
            Text(
                text = selected?.let { itemToString(it) } ?: hint,
                modifier = Modifier
                    .wrapContentSize()
                    .clickable { expanded = true },
                fontSize = textSize,
                fontWeight = fontWeight
            )
            Icon(icon, stringResource(R.string.drop_down_menu))
        }


        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
            modifier = Modifier
                .wrapContentSize()
                .width(menuWidth)
                .background(Color.White)
        ) {
            // Items are listed in list order, and equal duplicates each get their own row.
            items.forEach { item ->
                DropdownMenuItem(onClick = {
                    expanded = false
                    selected = item
                    onSelect(item)
                }) {
                    Text(text = itemToString(item), fontSize = textSize, fontWeight = fontWeight)
                }
            }
        }
    }
}
