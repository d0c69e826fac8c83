/*
 * When an animation ends, sets the given view to INVISIBLE, which hides it but keeps its layout
 * space.
 */
package com.ralnotra.offer.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class HideThirdViewListener(
    private val view: View
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationStart(animation)
        view.visibility = View.INVISIBLE
    }
}
