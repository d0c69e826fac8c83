package com.ralnotra.components.util

import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview

/**
 * Previews a composable on a small and on a large phone screen.
 */
@Preview(name = "Small screen", device = Devices.NEXUS_5, showBackground = true)
@Preview(name = "Large screen", device = Devices.PIXEL_4_XL, showBackground = true)
annotation class MultiScreenPreview
