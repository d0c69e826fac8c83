/*
 * Animates a view's height by writing a blended value into its layout params on every frame and
 * asking for a new layout, so the views around it reflow.
 */
package com.ralnotra.offer.util

import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation

class ResizeAnimation(@JvmField var view: View, @JvmField val targetHeight: Int, @JvmField var startHeight: Int) : Animation() {

     override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        // The height is a linear blend. For example, start 100, target 300 and time 0.25 give 100
        // + 200 × 0.25 = 150. toInt then cuts off any fraction.
        val newHeight = (startHeight + (targetHeight - startHeight) * interpolatedTime).toInt()
        view.layoutParams.height = newHeight
        view.requestLayout()
    }

     override fun initialize(width: Int, height: Int, parentWidth: Int, parentHeight: Int) {
        super.initialize(width, height, parentWidth, parentHeight)
    }

     override fun willChangeBounds(): Boolean {
        return false
    }

    override fun setAnimationListener(listener: AnimationListener?) {
        super.setAnimationListener(listener)
    }
}
