package com.ralnotra.offer.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/**
 * Animation listener to show close button for qr code.
 */
class ShowCloseQrCodeListener(
    private val closeQrCode: View
) : AnimatorListenerAdapter() {

    /**
     * Shown at the start so the close button is visible while it animates in.
     */
    override fun onAnimationStart(animation: Animator) {
        super.onAnimationStart(animation)
        closeQrCode.visibility = View.VISIBLE
    }
}
