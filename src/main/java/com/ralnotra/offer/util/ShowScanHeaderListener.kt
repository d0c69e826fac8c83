/*
 * Makes both scan header views visible when an animation starts and again when it ends, so they
 * finish visible even if they were hidden while it ran.
 */
package com.ralnotra.offer.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class ShowScanHeaderListener(
    private val scanHeaderText: View,
    private val scanHeaderSubText: View
) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animation: Animator) {
        super.onAnimationStart(animation)
        scanHeaderText.visibility = View.VISIBLE
        scanHeaderSubText.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        scanHeaderText.visibility = View.VISIBLE
        scanHeaderSubText.visibility = View.VISIBLE
    }
}
