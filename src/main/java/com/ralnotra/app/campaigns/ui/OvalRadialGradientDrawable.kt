/*
 * Switches the inherited gradient to a radial one centered in the bounds, with its radius
 * recomputed from the height on each bounds change.
 */
package com.ralnotra.app.campaigns.ui

import android.graphics.Rect
import android.graphics.drawable.GradientDrawable

import androidx.annotation.ColorInt

class OvalRadialGradientDrawable(@ColorInt val colorStart: Int, @ColorInt val colorEnd: Int, orientation: GradientDrawable.Orientation) : OvalGradientDrawable(colorStart, colorEnd) {
    init {
        gradientType = GradientDrawable.RADIAL_GRADIENT
        // Center coordinates are fractions of the bounds, so 0.5, 0.5 is the middle.
        setGradientCenter(0.5f, 0.5f)
    }

    /**
     * Example: bounds 200 px tall give a radius of 100 px.
     */
    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        // Radius follows half the height so the gradient fills the oval vertically
        gradientRadius = bounds.height() * 0.5f
    }
}
