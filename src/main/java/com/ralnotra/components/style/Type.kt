/*
 * Sets the app's text styling for Compose: one FontFamily built from three font resources, several
 * functions that all return that same family, and text sizes in sp as both vals and functions.
 */
package com.ralnotra.components.style

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.ralnotra.components.R

// The app's typeface in its three weights; Compose picks the file that matches the FontWeight.
val appFontFamily = FontFamily(
    Font(R.font.speedee_regular, FontWeight.Normal),
    Font(R.font.speedee_light, FontWeight.Light),
    Font(R.font.speedee_bold, FontWeight.Bold)
)
/**
 * Every family function returns the same object, so text that asks for the deal or dialogue family
 * looks the same as body text.
 */
fun appFontFamily() = appFontFamily
fun defaultFontFamily() = appFontFamily
fun bodyFontFamily() = appFontFamily
fun dealFontFamily() = appFontFamily
fun dialogueFontFamily() = appFontFamily
fun mcdFontFamily() = appFontFamily

// Text sizes
val defaultTextSize = 16.sp
val regularTextSize = 16.sp
val smallFontSize = 12.sp
val mediumFontSize = 16.sp
val largeFontSize = 20.sp
val detailTextSize = 12.sp
val cardTitleTextSize = 16.sp
val cardSubtitleTextSize = 14.sp
val toggleTextSize = 14.sp
val spacing9dp = 9.sp
val spacing10dp = 10.sp
val buttonTextSize = 16.sp
val headerTextSize = 20.sp
val largeTextSize = 18.sp
val titleFontSize = 18.sp
/**
 * Returns the val, which SaveCancelButton also uses for its labels.
 */
fun buttonTextSize() = buttonTextSize
fun headerTextSize() = headerTextSize
fun largeTextSize() = largeTextSize
fun titleFontSize() = titleFontSize
/**
 * These functions return literals unrelated to the vals above, so similar names can differ:
 * titleFontSize is 18.sp while titleTextSize() is 20.sp.
 */
fun defaultFontSize() = 16.sp
fun textSize() = 14.sp
fun smallTextSize() = 12.sp
fun bodyFontSize() = 14.sp
fun captionFontSize() = 12.sp
fun disclaimerFontSize() = 12.sp
fun linkFontSize() = 14.sp
fun pointsTextSize() = 12.sp
fun favoriteTextSize() = 12.sp
fun itemTextSize() = 14.sp
fun dialogueSize() = 16.sp
fun subtitleFontSize() = 14.sp
fun headerFontSize() = 20.sp
fun boldHeaderFontSize() = 24.sp
fun headerSize() = 24.sp
fun headlineTextSize() = 24.sp
fun titleTextSize() = 20.sp
fun standardLineHeight() = 20.sp
