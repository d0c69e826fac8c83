/*
 * Swaps the expanded scan code for the voice-or-scan text when the QR animation starts. When it
 * ends, this starts any stored small-screen reverse animation and then notifies the optional
 * listener.
 */
package com.ralnotra.offer.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.ralnotra.offer.databinding.IdAtCodQrCodeFragmentBinding

class QrCodeVisibilityAnimatorListener(
    private val binding: IdAtCodQrCodeFragmentBinding,
    private val redeemAnimationListener: RedeemAnimation.QRCodeVisibilityListener?
) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animation: Animator) {
        super.onAnimationStart(animation)
        binding.scanCodeLayout.voiceOrScanCodeText.visibility = View.VISIBLE
        binding.scanCodeLayout.redeemScanCodeExpanded.visibility = View.INVISIBLE
    }

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        // The reverse animator can be null, as QrCodeAnimationResetListener sets it, so it starts
        // only when present.
        if (RedeemAnimation.getSmallScreenAdjustmentReverse() != null) {
            RedeemAnimation.getSmallScreenAdjustmentReverse()?.start()
        }
        binding.scanCodeLayout.voiceOrScanCodeText.visibility = View.VISIBLE
        if (redeemAnimationListener != null) {
            redeemAnimationListener?.onAnimationEnd()
        }
    }
}
