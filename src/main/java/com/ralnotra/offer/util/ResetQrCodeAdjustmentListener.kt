/*
 * Clears the small screen adjustment held by RedeemAnimation, setting it to null once an animation
 * ends.
 */
package com.ralnotra.offer.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class ResetQrCodeAdjustmentListener : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        RedeemAnimation.setSmallScreenAdjustment(null)
    }
}
