/*
 * Switches the redeem QR code screen to its expanded layout from animator callbacks. At animation
 * start it hides the barcode, schedule and scan prompt views and shows the expanded, timer,
 * location and drive-thru views. At animation end it starts an optional QR code adjustment, hides
 * the collapsed views, notifies the listener and calls RedeemAnimation.applyHardwareLayerReset.
 */
package com.ralnotra.offer.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.offer.databinding.IdAtCodQrCodeFragmentBinding

/**
 * Animation listener that switches the redeem QR code screen to its expanded state.
 */
class ExpandRedeemAnimationListener(
    private val idAtCodQrCodeFragmentBinding: IdAtCodQrCodeFragmentBinding,
    private val isAnimationNeeded: Boolean,
    private val redeemAnimationListener: RedeemAnimation.QRCodeVisibilityListener?
) : AnimatorListenerAdapter() {

    /**
     * Runs at animation start, so the expanded content is already visible while the animation
     * plays. INVISIBLE views keep their layout space, while GONE views do not.
     */
    override fun onAnimationStart(animation: Animator) {
        super.onAnimationStart(animation)
        idAtCodQrCodeFragmentBinding.qrContentContainer.barcodeView.visibility = View.INVISIBLE
        idAtCodQrCodeFragmentBinding.qrContentContainer.orderScheduleContainer.visibility =
            View.INVISIBLE
        idAtCodQrCodeFragmentBinding.qrContentContainer.redeemScanCodeExpanded.visibility =
            View.VISIBLE
        idAtCodQrCodeFragmentBinding.qrContentContainer.voiceOrScanCodeText.visibility =
            View.INVISIBLE
        idAtCodQrCodeFragmentBinding.expandedViewContainer.expandedView.visibility = View.VISIBLE
        idAtCodQrCodeFragmentBinding.qrContentContainer.timerContainer.visibility = View.VISIBLE
        idAtCodQrCodeFragmentBinding.qrContentContainer.locationContainer.visibility = View.VISIBLE
        idAtCodQrCodeFragmentBinding.qrContentContainer.voiceOrScanCodeDriveThruExpandedView.visibility =
            View.VISIBLE
        // The sub text is shown only when AppCoreUtils.isRestaurantSubCopyEnabled() is true;
        // otherwise it is GONE and takes no space.
        idAtCodQrCodeFragmentBinding.qrContentContainer.scanTitleSubText.visibility =
            if (AppCoreUtils.isRestaurantSubCopyEnabled()) View.VISIBLE else View.GONE
        idAtCodQrCodeFragmentBinding.qrContentContainer.scheduleCodeContainer.visibility =
            View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        // Optional extra animation for the QR code; null when no adjustment is needed.
        val qrCodeAdjustment: Animator? =
            RedeemAnimation.applySmallScreenQrCodeAdjustment(idAtCodQrCodeFragmentBinding.qrContentContainer,
                isAnimationNeeded)
        // The adjustment starts only after the expand animation has ended.
        qrCodeAdjustment?.start()
        idAtCodQrCodeFragmentBinding.qrContentContainer.redeemScanCodeExpanded.visibility =
            View.VISIBLE
        idAtCodQrCodeFragmentBinding.expandedViewContainer.expandedView.visibility = View.VISIBLE
        // The collapsed views are hidden only at the end, so they stay on screen while the
        // expansion animates.
        idAtCodQrCodeFragmentBinding.collapsedViewContainer.collapsedView.visibility = View.GONE
        idAtCodQrCodeFragmentBinding.qrContentContainer.collapsedScanCodeView.visibility = View.GONE
        // Both listener callbacks fire back to back, once the layout has reached its expanded
        // state.
        redeemAnimationListener?.onAnimationStart()
        redeemAnimationListener?.onAnimationEnd()
        RedeemAnimation.applyHardwareLayerReset(idAtCodQrCodeFragmentBinding, false)
    }
}
