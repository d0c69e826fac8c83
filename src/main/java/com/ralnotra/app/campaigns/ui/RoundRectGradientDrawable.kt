/*
 * Draws a top-to-bottom two-colour gradient rectangle whose corner rounding comes from one of
 * three modes. The rounding is reapplied on every bounds change. One constructor takes a single
 * radius and a mode; the other takes per-corner radii and fixes the mode to RADIUS_ARRAY.
 */
package com.ralnotra.app.campaigns.ui

import android.graphics.Rect
import android.graphics.drawable.GradientDrawable

import androidx.annotation.ColorInt
import androidx.annotation.Size

/**
 * This class is an extension of the GradientDrawable and it will enforce rounded corners
 * properties.
 */
class RoundRectGradientDrawable : GradientDrawable {

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        if (radiusMode == RADIUS_ARRAY) {
            cornerRadii = radii
        } else {
            // Recomputed on each bounds change because a height-relative radius depends on size:
            // radius 0.5 on a 40px-high rect gives 20px. Any other mode multiplies by 1, so the
            // radius is used as pixels.
            cornerRadius =
                radius * if (radiusMode == RADIUS_RELATIVE_TO_HEIGHT) bounds.height() else 1
        }
    }

    constructor(@ColorInt startColor: Int, @ColorInt endColor: Int, radius: Float, mode: Int) : super(
        Orientation.TOP_BOTTOM,
        intArrayOf(startColor, endColor)
    ) {
        shape = RECTANGLE
        this.radius = radius
        radii = null
        radiusMode = mode
    }

    constructor(@ColorInt startColor: Int, @ColorInt endColor: Int, @Size radii: FloatArray?) : super(
        Orientation.TOP_BOTTOM,
        intArrayOf(startColor, endColor)
    ) {
        shape = RECTANGLE
        radius = 0f
        this.radii = radii
        radiusMode = RADIUS_ARRAY
    }

    private val radius: Float
    private val radii: FloatArray?

    private val radiusMode: Int

    companion object {
        const val RADIUS_RELATIVE_TO_HEIGHT = 0
        const val RADIUS_ABSOLUTE_PX = 1
        const val RADIUS_ARRAY = 2
    }
}
