/*
 * Holds the app's spacing, padding and size values in dp, both as top-level vals and as
 * zero-argument functions. Many names share one value, mostly 16.dp, so each screen can use a name
 * for its own role. Only some functions return their val; the rest return a literal, so changing a
 * val does not reach them.
 */
package com.ralnotra.components.style

import androidx.compose.ui.unit.dp

// Spacing scale
val SP = 16.dp
val spacing8dp = 8.dp
val spacing12dp = 12.dp
val spacing15dp = 15.dp
val spacing23dp = 23.dp
fun spacing() = 16.dp
fun spacingSmall() = 8.dp
fun spacingMedium() = 16.dp
fun spacingLarge() = 24.dp
fun extraSmallPadding() = 4.dp
fun smallPadding() = 8.dp
fun mediumPadding() = 16.dp
fun largePadding() = 24.dp
fun smallSpacing() = 8.dp
fun mediumSpacing() = 16.dp
fun innerSpacing() = 8.dp
fun iconSpacing() = 8.dp
fun paragraphSpacing() = 12.dp
fun sectionSpacing() = 24.dp
fun buttonSpacing() = 16.dp
fun optionsTopSpacing() = 16.dp

// Paddings
val cardPadding = 16.dp
val dividerSpacing = 16.dp
val footerVerticalPadding = 16.dp
val headerVerticalPadding = 16.dp
val horizontalScreenPadding = 16.dp
val horizontalSpacing = 16.dp
val verticalSpacing = 8.dp
val itemSpacing = 8.dp
val listItemPadding = 16.dp
val totalDividerTopPadding = 16.dp
/**
 * SaveCancelButton uses this for both the padding around its row and the gap between its two
 * buttons.
 */
val buttonPadding = 16.dp
val contentPadding = 16.dp
val defaultPadding = 16.dp
val defaultSpacing = 16.dp
val dividerPadding = 16.dp
val headerPadding = 16.dp
val screenPadding = 16.dp
val titleStartPadding = 16.dp
val verticalPadding = 8.dp
val iconHorizontalPadding = 16.dp
val iconVerticalPadding = 16.dp
fun buttonPadding() = buttonPadding
fun contentPadding() = contentPadding
fun defaultPadding() = defaultPadding
fun defaultSpacing() = defaultSpacing
fun dividerPadding() = dividerPadding
fun headerPadding() = headerPadding
fun screenPadding() = screenPadding
fun titleStartPadding() = titleStartPadding
fun verticalPadding() = verticalPadding
/**
 * From here on the functions return literals. Editing defaultPadding or SP leaves
 * horizontalPadding() and the others at 16.dp.
 */
fun horizontalPadding() = 16.dp
fun standardPadding() = 16.dp
fun screenEdgePadding() = 16.dp
fun cellHorizontalPadding() = 16.dp
fun cellVerticalPadding() = 12.dp
fun dialogHorizontalPadding() = 24.dp
fun itemPadding() = 16.dp
fun linkPadding() = 8.dp
fun arrowEndPadding() = 16.dp
fun subheaderTopPadding() = 4.dp
fun buttonHorizontalPadding() = 16.dp

// Sizes
val TabItemHorizontalPadding = 16.dp
val TabItemVerticalPadding = 12.dp
val iconSize = 24.dp
val cardElevation = 2.dp
val dividerThickness = 1.dp
/**
 * Returns the val above, so changing iconSize changes both.
 */
fun iconSize() = iconSize
fun cardElevation() = cardElevation
fun dividerThickness() = dividerThickness
fun categoryIconSize() = 56.dp
fun chevronIconSize() = 16.dp
fun favoriteIconSize() = 20.dp
fun bottomBarHeight() = 80.dp
fun buttonTextHeight() = 20.dp
