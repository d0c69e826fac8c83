/*
 * Sets RedeemAnimation's small-screen reverse animator to null when the animation this listener
 * watches ends.
 */
package com.ralnotra.offer.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class QrCodeAnimationResetListener : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        RedeemAnimation.setSmallScreenAdjustmentReverse(null)
    }
}
