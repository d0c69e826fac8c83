/*
 * Defines the app's Compose colours: private brand values, then public vals and functions that
 * give those values role names, and a few objects that group the colours of one control. A
 * function such as buttonBackgroundColor() returns its val, while others such as borderColor()
 * return a palette value directly. Changing a role val therefore moves only the functions built on
 * it. Some colours are written as repeated literals rather than shared, so they change separately.
 */
package com.ralnotra.components.style

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix

// Brand palette that the component colours below are drawn from.
private val Yellow = Color(0xFFFFBC0D)
private val Red = Color(0xFFDB0007)
private val Black = Color(0xFF292929)
private val Gray = Color(0xFF6F6F6F)
private val LightGray = Color(0xFFD6D6D6)
private val Surface = Color(0xFFF9F9F9)
private val Blue = Color(0xFF006BAE)
private val Green = Color(0xFF1B7B43)

val white = Color.White

// Brand colours
fun brandYellow() = Yellow
fun brandRed() = Red
fun brandBlack() = Black
fun brandWhite() = white
fun brandGray() = Gray
fun brandTextColor() = Black
fun primaryColor() = Black
fun secondaryColor() = Gray

// Text
val primaryTextColor = Black
val secondaryTextColor = Gray
val linkTextColor = Blue
val featuredTextColor = Red
val badgeTextColor = Black
fun primaryTextColor() = primaryTextColor
fun secondaryTextColor() = secondaryTextColor
fun linkTextColor() = linkTextColor
fun featuredTextColor() = featuredTextColor
fun linkColor() = Blue
fun textColor() = Black
fun bodyTextColor() = Black
fun subtitleTextColor() = Gray
fun hintTextColor() = Gray
fun favoriteTextColor() = Black
fun actionColor() = Blue
fun errorColor() = Red
fun disabledButtonTextColor() = Gray

// Backgrounds and surfaces
val TabsBackgroundColor = white
val listItemBackgroundColor = white
val headerBackgroundColor = Surface
val bagBarBackgroundColor = Black
/**
 * This value is written three times: here, in featuredHeaderBackgroundColor() and in
 * alertWarningBackground. Editing one leaves the others unchanged.
 */
val holdColor = Color(0xFFFFF4D6)
fun headerBackgroundColor() = headerBackgroundColor
fun backgroundColor() = white
fun backgroundSurfaceColor() = white
fun surfaceBackground() = white
fun actionBarBackground() = white
fun screenBackground() = Surface
fun screenBackgroundColor() = Surface
fun listBackgroundColor() = Surface
fun cardBackground() = white
fun cardBackgroundColor() = white
fun footerBackgroundColor() = Surface
fun disclaimerBackground() = Surface
fun featuredHeaderBackgroundColor() = Color(0xFFFFF4D6)
/**
 * An alpha byte of 0x80 (128 of 255) makes this black about half transparent, a scrim over the
 * screen beneath.
 */
fun overlayBackgroundColor() = Color(0x80000000)
fun ctaBackgroundColor() = white

// Buttons and controls
val buttonBackgroundColor = Yellow
val buttonDisabledBackgroundColor = LightGray
val toggleThumbColor = Yellow
fun buttonBackgroundColor() = buttonBackgroundColor
fun buttonDisabledBackgroundColor() = buttonDisabledBackgroundColor
fun primaryButtonColor() = Red
fun disabledButtonColor() = LightGray
fun checkboxColor() = Black

// Lines and borders
val BorderColor = LightGray
fun borderColor() = LightGray
fun cardBorderColor() = LightGray
fun dividerColor() = LightGray

// Tabs
val SelectedTabColor = Black
val TabIndicatorColor = Yellow

// Alerts (toast messages): a pale fill with a stronger border per level
val alertSuccessBackground = Color(0xFFE8F5EC)
/**
 * Success, info and critical borders reuse the palette's Green, Blue and Red. The warning border
 * is its own literal.
 */
val alertSuccessBorder = Green
val alertInfoBackground = Color(0xFFE5F0F7)
val alertInfoBorder = Blue
val alertWarningBackground = Color(0xFFFFF4D6)
val alertWarningBorder = Color(0xFFC08B00)
val alertCriticalBackground = Color(0xFFFBE5E6)
val alertCriticalBorder = Red

// Image filters: greyed out for unavailable items
private fun greyScale() = ColorFilter.colorMatrix(ColorMatrix().apply { setToSaturation(0f) })
/**
 * Saturation 0 turns every pixel grey. This filter is built once when the file loads, while
 * greyFilter() and outageColorFilter() build a new one on each call.
 */
val disabledColorFilter = greyScale()
fun greyFilter() = greyScale()
fun outageColorFilter() = greyScale()

/**
 * Its border is the same darker yellow literal as alertWarningBorder.
 */
object McYellowButton {
    val backgroundColor = Yellow
    val borderColor = Color(0xFFC08B00)
    val textColor = Black
}

/**
 * Each quantity control gets an enabled and a disabled tint. The caller chooses between them from
 * the button's state.
 */
object BagFeeColor {
    object Quantity {
        val background = white
        val minusEnabledTint = Black
        val minusDisabledTint = LightGray
        val plusEnabledTint = Black
        val plusDisabledTint = LightGray
        val noThanksTint = Gray
    }

    object YesNo {
        val background = Surface
    }
}

object DealSummaryColor {
    val background = Surface
}
