/*
 * Makes one view invisible when an animation finishes, keeping its layout space because INVISIBLE
 * is used rather than GONE.
 */
package com.ralnotra.offer.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class HideViewAfterEndListener(private val view: View) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        view.visibility = View.INVISIBLE
    }
}
