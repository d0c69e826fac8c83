/*
 * Draws a square checkbox, or a circle when isRadioButton is set, sized by checkboxDimension and
 * driven by view state. onBoundsChange stores the bounds and centers the checkmark drawable in
 * them. onStateChange reads the checked and enabled states. draw then either fills the shape and
 * overlays the checkmark, or strokes an outline colored by the enabled state. Alpha and color
 * filter are forwarded to both paints and the checkmark.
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

internal class TextSelectionCheckboxDrawable(
        @ColorInt checkColor: Int,
        @ColorInt private val frameColor: Int,
        @ColorInt private val disabledFrameColor: Int,
        @Dimension strokeWidth: Int,
        @Dimension private val checkboxDimension: Int,
        private val checkmarkDrawable: Drawable,
        private val isRadioButton: Boolean
) : Drawable() {

    private val framePaint = Paint()
    private val checkPaint = Paint()
    private val checkRect = Rect()

    private var isChecked = false
    private var isEnabled = false

    init {
        framePaint.color = frameColor
        framePaint.style = Paint.Style.STROKE
        framePaint.strokeWidth = strokeWidth.toFloat()
        framePaint.isAntiAlias = true
        checkPaint.color = checkColor
        checkPaint.style = Paint.Style.FILL
        checkPaint.strokeWidth = 0f
        checkPaint.isAntiAlias = true
    }

    override fun draw(canvas: Canvas) {
        if (isChecked) {
            if (isRadioButton) {
                // The radius comes from checkboxDimension, not the bounds, so the circle fills the
                // bounds only when they are that size square. For example, a dimension of 20 gives
                // radius 10, centered at (left + 10, top + 10).
                val radius = checkboxDimension * 0.5f
                canvas.drawCircle(checkRect.left + radius, checkRect.top + radius, radius, checkPaint)
            } else {
                canvas.drawRect(checkRect, checkPaint)
            }
            checkmarkDrawable.draw(canvas)
        } else {
            // Assigning color also overwrites alpha with the color's own alpha, so the alpha set
            // through setAlpha is saved here and restored after the color swap.
            val frameAlpha = framePaint.alpha
            framePaint.color = if (isEnabled) frameColor else disabledFrameColor
            framePaint.alpha = frameAlpha
            // A stroke is centered on its path, so insetting by half its width keeps the outline
            // inside checkRect. A width of 2 gives an inset of 1.
            val inset = framePaint.strokeWidth * 0.5f
            if (isRadioButton) {
                val radius = checkboxDimension * 0.5f
                canvas.drawCircle(checkRect.left + radius, checkRect.top + radius, radius - inset, framePaint)
            } else {
                canvas.drawRect(
                        checkRect.left + inset,
                        checkRect.top + inset,
                        checkRect.right - inset,
                        checkRect.bottom - inset,
                        framePaint)
            }
        }
    }

    override fun getIntrinsicHeight(): Int = checkboxDimension

    override fun getIntrinsicWidth(): Int = checkboxDimension

    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    /**
     * Returning true makes the framework deliver state sets to onStateChange.
     */
    override fun isStateful(): Boolean = true

    override fun onBoundsChange(rect: Rect) {
        super.onBoundsChange(rect)
        checkRect.set(rect)
        // This centers the checkmark at its intrinsic size. Bounds 24 wide with a 16-wide
        // checkmark give a left offset of (24 - 16) * 0.5 = 4.
        val left = (checkRect.left + (checkRect.width() - checkmarkDrawable.intrinsicWidth) * 0.5f).toInt()
        val top = (checkRect.top + (checkRect.height() - checkmarkDrawable.intrinsicHeight) * 0.5f).toInt()
        checkmarkDrawable.setBounds(
                left,
                top,
                left + checkmarkDrawable.intrinsicWidth,
                top + checkmarkDrawable.intrinsicHeight)
    }

    override fun onStateChange(stateSet: IntArray?): Boolean {
        if (stateSet == null) {
            return false
        }
        var isCheckedChanged = false
        var isEnabledChanged = false
        // Each flag becomes true only if its attribute appears in the set, and an absent attribute
        // means false. Despite their names, these flags record presence, not change.
        for (state in stateSet) {
            when (state) {
                android.R.attr.state_enabled -> isEnabledChanged = true
                android.R.attr.state_checked -> isCheckedChanged = true
            }
        }
        var invalidate = false
        if (isCheckedChanged != isChecked) {
            isChecked = isCheckedChanged
            invalidate = true
        }
        if (isEnabledChanged != isEnabled) {
            isEnabled = isEnabledChanged
            invalidate = true
        }
        // Returning true tells the caller that the drawable changed and must be redrawn.
        return invalidate
    }

    override fun setAlpha(alpha: Int) {
        checkPaint.alpha = alpha
        checkmarkDrawable.alpha = alpha
        framePaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        checkPaint.colorFilter = colorFilter
        framePaint.colorFilter = colorFilter
        checkmarkDrawable.colorFilter = colorFilter
    }
}
