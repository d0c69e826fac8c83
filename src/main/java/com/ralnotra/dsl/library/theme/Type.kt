/*
 * Builds one Compose font family from three bundled font resources, setting each to normal, light
 * or bold weight.
 */
package com.ralnotra.dsl.library.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

import com.ralnotra.dsl.library.R

internal class Type {
    val fontFamily = FontFamily(
        Font(R.font.speedee_regular, FontWeight.Normal),
        Font(R.font.speedee_light, FontWeight.Light),
        Font(R.font.speedee_bold, FontWeight.Bold)
    )
}
