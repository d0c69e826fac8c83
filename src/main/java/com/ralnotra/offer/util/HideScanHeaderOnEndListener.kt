/*
 * Hides the two scan header views when an animation finishes; INVISIBLE keeps their space in the
 * layout, so nothing around them shifts.
 */
package com.ralnotra.offer.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class HideScanHeaderOnEndListener(
    private val scanHeaderText: View,
    private val scanHeaderSubText: View
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        scanHeaderText.visibility = View.INVISIBLE
        scanHeaderSubText.visibility = View.INVISIBLE
    }
}
