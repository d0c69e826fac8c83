/*
 * Makes one view visible as an animation starts, so it shows from the first frame instead of after
 * the animation finishes.
 */
package com.ralnotra.offer.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class ShowViewOnStartListener(private val view: View) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        super.onAnimationStart(animation)
        view.visibility = View.VISIBLE
    }
}
