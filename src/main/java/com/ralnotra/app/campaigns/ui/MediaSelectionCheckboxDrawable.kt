/*
 * Draws a selection marker only while checked: a stroked frame around the full bounds, a filled
 * square of checkboxDimension pixels in the bottom-right corner, and the given checkmark centered
 * in that square. onStateChange reads the checked and enabled flags from the state set,
 * onBoundsChange precomputes the square and the checkmark bounds, and draw paints from those
 * stored values. Alpha and color filter go to both paints and the checkmark so all parts fade and
 * tint together.
 */
package com.ralnotra.app.campaigns.ui

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable

import androidx.annotation.ColorInt
import androidx.annotation.Dimension

open class MediaSelectionCheckboxDrawable(
    @ColorInt
    color: Int,
    @Dimension
    strokeWidth: Int,
    @Dimension
    private val checkboxDimension: Int,
    private val checkmarkDrawable: Drawable
) : Drawable() {
    private val framePaint: Paint = Paint()
    private val checkPaint: Paint = Paint()
    private val checkRect = Rect()
    /**
     * Starts false, so nothing is drawn until a state set containing state_checked arrives.
     */
    private var isChecked: Boolean = false
    private var isEnabled = true

    init {
        framePaint.color = color
        framePaint.style = Paint.Style.STROKE
        framePaint.strokeWidth = strokeWidth.toFloat()

        checkPaint.color = color
        checkPaint.style = Paint.Style.FILL
    }

    /**
     * Uses checkRect and the checkmark bounds laid out in onBoundsChange, so bounds must be set
     * before drawing; when unchecked the canvas is left untouched.
     */
    override fun draw(canvas: Canvas) {
        val bounds = bounds

        if (isChecked) {
            canvas.drawRect(bounds, framePaint)
            canvas.drawRect(checkRect, checkPaint)
            // Drawn last so the checkmark sits on top of the filled square.
            checkmarkDrawable.draw(canvas)
        }
    }

    override fun setAlpha(alpha: Int) {
        checkmarkDrawable.alpha = alpha
        framePaint.alpha = alpha
        checkPaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        checkmarkDrawable.colorFilter = colorFilter
        framePaint.colorFilter = colorFilter
        checkPaint.colorFilter = colorFilter
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    /**
     * Returning true makes the framework pass state sets to onStateChange; without it the marker
     * would never become checked.
     */
    override fun isStateful(): Boolean {
        return true
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)

        // The check box sits in the bottom-right corner of the bounds
        checkRect.set(bounds.right - checkboxDimension,
                bounds.bottom - checkboxDimension,
                bounds.right,
                bounds.bottom)

        // Center the checkmark inside the check box
        val checkBoxDrawableLeft = (checkRect.left + (checkRect.width() - checkmarkDrawable.intrinsicWidth) * .5f).toInt()
        // Example: a 40 px square with its top at 100 and a 24 px tall icon gives 100 + (40 - 24)
        // * 0.5 = 108; an icon larger than the square gives a negative offset and spills past it.
        val checkBoxDrawableTop = (checkRect.top + (checkRect.height() - checkmarkDrawable.intrinsicHeight) * .5f).toInt()

        checkmarkDrawable.setBounds(
                checkBoxDrawableLeft,
                checkBoxDrawableTop,
                checkBoxDrawableLeft + checkmarkDrawable.intrinsicWidth,
                checkBoxDrawableTop + checkmarkDrawable.intrinsicHeight)
    }

    /**
     * Any flag missing from the set counts as off; returns true only when the checked or enabled
     * flag actually changed, and setState hands that result to its caller.
     */
    override fun onStateChange(state: IntArray): Boolean {
        var newIsCheck = false
        var newIsEnabled = false

        for (s in state) {
            if (s == android.R.attr.state_checked) {
                newIsCheck = true
            } else if (s == android.R.attr.state_enabled) {
                newIsEnabled = true
            }
        }

        var stateChanged = false
        if (newIsCheck != isChecked) {
            isChecked = newIsCheck
            stateChanged = true
        }
        if (newIsEnabled != isEnabled) {
            isEnabled = newIsEnabled
            stateChanged = true
        }

        return stateChanged
    }
}
