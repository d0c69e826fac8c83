/*
 * Builds colors and state-based drawables for campaign UI views. reduceAlpha scales a color's
 * alpha by a clamped factor and leaves its red, green and blue channels unchanged.
 * StateListDrawableGenerator is a chained builder: start() creates it, the setters store optional
 * drawables, and generate() turns whichever drawables are set into a new StateListDrawable.
 */
package com.ralnotra.app.campaigns.ui

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import androidx.annotation.ColorInt
import com.ralnotra.app.R

object UiUtil {

    /**
     * Mutable and shared across the process, so changing it alters every later one-argument
     * reduceAlpha call.
     */
    @JvmField
    var DEFAULT_ALPHA_REDUCTION = .3f

    @JvmStatic
    @ColorInt
    fun reduceAlpha(@ColorInt color: Int): Int {
        return reduceAlpha(color, DEFAULT_ALPHA_REDUCTION)
    }

    @JvmStatic
    @ColorInt
    fun reduceAlpha(@ColorInt color: Int, reduceFactor: Float): Int {
        // Clamping keeps the factor in 0..1, so a factor of 1.5 gives alpha 0 and a factor of -0.2
        // leaves alpha unchanged.
        var reduceFactor = reduceFactor
        if (reduceFactor < 0)
            reduceFactor = 0f
        if (reduceFactor > 1)
            reduceFactor = 1f

        // For alpha 200 and factor 0.3, 200 * 0.7 rounds to 140.
        val alpha = Math.round(Color.alpha(color) * (1f - reduceFactor))
        return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color))
    }

    class StateListDrawableGenerator {

        @JvmField
        var STATE_PRESSED = intArrayOf(android.R.attr.state_pressed)
        @JvmField
        var STATE_ENABLED = intArrayOf(android.R.attr.state_enabled)
        // negated attribute: matches when the view is not clickable
        @JvmField
        var STATE_CLICKABLE = intArrayOf(-R.attr.state_clickable)

        private var clickableDrawable: Drawable? = null
        private var defaultDrawable: Drawable? = null
        private var pressedDrawable: Drawable? = null

        /**
         * StateListDrawable uses the first added state that matches, so pressed is checked before
         * enabled, and an enabled view that is not clickable still shows the default drawable when
         * one is set. Null drawables add no entry.
         */
        fun generate(): StateListDrawable {
            val stateListDrawable = StateListDrawable()

            pressedDrawable?.let {
                stateListDrawable.addState(STATE_PRESSED, it)
            }

            defaultDrawable?.let {
                stateListDrawable.addState(STATE_ENABLED, it)
            }

            clickableDrawable?.let {
                stateListDrawable.addState(STATE_CLICKABLE, it)
            }

            return stateListDrawable
        }

        fun setClickableDrawable(clickableDrawable: Drawable?): StateListDrawableGenerator {
            this.clickableDrawable = clickableDrawable
            return this
        }

        fun setDefaultDrawable(defaultDrawable: Drawable?): StateListDrawableGenerator {
            this.defaultDrawable = defaultDrawable
            return this
        }

        fun setPressedDrawable(pressedDrawable: Drawable?): StateListDrawableGenerator {
            this.pressedDrawable = pressedDrawable
            return this
        }

        companion object {

            @JvmStatic
            fun start(): StateListDrawableGenerator {
                return StateListDrawableGenerator()
            }

            @JvmStatic
            fun start(defaultDrawable: Drawable?): StateListDrawableGenerator {
                return start().setDefaultDrawable(defaultDrawable)
            }
        }

    }
}
