/*
 * Switches the inherited gradient to a linear one laid along the caller's orientation, between the
 * start and end colors passed up.
 */
package com.ralnotra.app.campaigns.ui

import android.graphics.drawable.GradientDrawable

import androidx.annotation.ColorInt

class OvalHorizontalGradientDrawable(@ColorInt val colorStart: Int, @ColorInt val colorEnd: Int, orientation: GradientDrawable.Orientation) : OvalGradientDrawable(colorStart, colorEnd) {
    init {
        gradientType = GradientDrawable.LINEAR_GRADIENT
        this.orientation = orientation
    }
}
