package com.ralnotra.offer.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/**
 * Animation listener to hide header text layout in expandable view.
 */
class HideScanHeaderTextListener(
    private val scanHeaderTextExpanded: View
) : AnimatorListenerAdapter() {

    /**
     * Hidden only at the end, so the header text stays visible while animating out.
     */
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        scanHeaderTextExpanded.visibility = View.INVISIBLE
    }
}
