package com.ralnotra.components.style

import androidx.compose.ui.graphics.Color

// Colours of the basket and check-in screens (the same palette as Color.kt).
val PrimaryTextColor = Color(0xFF292929)
val SecondaryTextColor = Color(0xFF6F6F6F)
val CustomizationTextColor = Color(0xFF6F6F6F)
val LinkTextColor = Color(0xFF006BAE)
val UnavailableRemoveColor = Color(0xFFDB0007)
val ButtonBackgroundColor = Color(0xFFFFBC0D)
val CursorColor = Color(0xFF292929)
