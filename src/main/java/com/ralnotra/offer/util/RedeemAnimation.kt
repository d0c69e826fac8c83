/*
 * Builds and starts the animations that switch a scan-code redeem screen between a collapsed and
 * an expanded layout, using only property animators on views reached through the two view
 * bindings. animateRedeemExpandedLayout and animateRedeemCollapsedLayout each gather many small
 * fade, slide, scale and height animators from the private helpers, play them together in one
 * AnimatorSet, and hand its callbacks to a QRCodeVisibilityListener through listener classes. The
 * object keeps shared state between calls: the expand step records whether the nudge was visible,
 * and the collapse step reads and clears that flag, so collapse only restores the nudge after an
 * expand saw it. A separate pair of forward and reverse sets, built on demand to pull the QR code
 * clear of the close button, is stored in fields and can be read or replaced through the public
 * accessors.
 */
package com.ralnotra.offer.util

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.Keyframe
import android.animation.LayoutTransition
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.Size

import com.ralnotra.mcdcoreapp.common.util.AppCoreUtilsExtended
import com.ralnotra.offer.R
import com.ralnotra.offer.databinding.IdAtCodQrCodeFragmentBinding
import com.ralnotra.offer.databinding.RedeemScanCodeSectionBinding

/**
 * A Kotlin object is a single instance, so the fields below are shared by every screen and caller
 * that uses these functions.
 */
object RedeemAnimation {

    /**
     * Forward and reverse sets from adjustQRCodeForSmallScreen. They stay null until an overlap is
     * first detected, and they are not cleared when a later check finds no overlap.
     */
    private var qrCodeAdjustmentAnimationForSmallScreen: AnimatorSet? = null
    private var qrCodeAdjustmentAnimationForSmallScreenReverse: AnimatorSet? = null
    /**
     * Set by animateRedeemExpandedLayout from the nudge text's visibility, then read and reset to
     * false by animateRedeemCollapsedLayout.
     */
    private var isNudgeVisible: Boolean = false

    // Moves the QR code up and shrinks it when it would overlap the close button.
    private fun adjustQRCodeForSmallScreen(
            redeemScanCodeSection: RedeemScanCodeSectionBinding, isAnimate: Boolean
    ): AnimatorSet? {
        // getLocationOnScreen fills a two-element array with x at index 0 and y at index 1. getY
        // reads index 1.
        val voiceOrScanCodeCloseQRCode = IntArray(2)
        val redeemSection = IntArray(2)
        redeemScanCodeSection.qrCode.getLocationOnScreen(redeemSection)
        redeemScanCodeSection.voiceOrScanCodeCloseQRCode.getLocationOnScreen(voiceOrScanCodeCloseQRCode)
        // This value is the QR code's screen y plus its height plus its top padding, so it is
        // roughly its lower edge. It is compared with the close button's screen y. Before layout,
        // both heights and positions are 0, the test fails and nothing is built.
        val qrCodeTop = getY(redeemSection) + redeemScanCodeSection.qrCode.height + redeemScanCodeSection.qrCode.paddingTop
        val closeQrCodeTop = getY(voiceOrScanCodeCloseQRCode)
        if (qrCodeTop > closeQrCodeTop) {
            // Lift distance in pixels that leaves the lower edge 30 px above the close button.
            // Example: QR y 400, height 500, padding 20 gives 920. With the close button at 880,
            // 920 > 880, so mMoveUp = 920 - (880 + 30) = 10.
            val mMoveUp = (qrCodeTop - (closeQrCodeTop + 30)).toFloat()
            qrCodeAdjustmentAnimationForSmallScreen = AnimatorSet()
            qrCodeAdjustmentAnimationForSmallScreenReverse = AnimatorSet()
            qrCodeAdjustmentAnimationForSmallScreen?.apply {
                // The QR code rises by the full amount and the title by half, so the title keeps
                // part of its gap above the code. Single-value translations animate from the
                // view's current value. The code shrinks from 1.0 to 0.8.
                playTogether(
                        ObjectAnimator.ofFloat(redeemScanCodeSection.qrCode, "translationY", -mMoveUp),
                        ObjectAnimator.ofFloat(redeemScanCodeSection.scanTitle, "translationY", -(mMoveUp / 2)),
                        ObjectAnimator.ofFloat(redeemScanCodeSection.qrCode, "scaleX", 1.0f, 0.8f),
                        ObjectAnimator.ofFloat(redeemScanCodeSection.qrCode, "scaleY", 1.0f, 0.8f)
                )
                qrCodeAdjustmentAnimationForSmallScreen?.addListener(ResetQrCodeAdjustmentListener())
            }
            qrCodeAdjustmentAnimationForSmallScreenReverse?.apply {
                // The reverse set animates from whatever values the views hold at run time.
                // Translation goes back to 1 px rather than 0, and scale goes to 1.0.
                playTogether(
                        ObjectAnimator.ofFloat(redeemScanCodeSection.qrCode, "translationY", 1f),
                        ObjectAnimator.ofFloat(redeemScanCodeSection.scanTitle, "translationY", 1f),
                        ObjectAnimator.ofFloat(redeemScanCodeSection.qrCode, "scaleX", 1.0f),
                        ObjectAnimator.ofFloat(redeemScanCodeSection.qrCode, "scaleY", 1.0f)
                )
                qrCodeAdjustmentAnimationForSmallScreenReverse?.addListener(QrCodeAnimationResetListener())
            }
            // Without isAnimate, no duration is set and each child keeps the ValueAnimator default
            // of 300 ms, so the change still animates rather than jumping.
            if (isAnimate) {
                qrCodeAdjustmentAnimationForSmallScreen?.duration = 200
                qrCodeAdjustmentAnimationForSmallScreenReverse?.duration = 200
            }
        }
        // Returns the field, not a local. When there is no overlap, this is the set from an
        // earlier call, or null if none was ever built.
        return qrCodeAdjustmentAnimationForSmallScreen
    }

    /**
     * Switches eleven views in the bindings to a hardware layer, or back to no layer, in one call.
     * A hardware layer lets alpha and transform changes redraw from a cached texture during the
     * animation. LAYER_TYPE_NONE releases that layer.
     */
    private fun setResetHardwareLayerToViewForExpandAnimation(
            idAtCodQrCodeFragmentBinding: IdAtCodQrCodeFragmentBinding, useHardwareLayer: Boolean
    ) {
        idAtCodQrCodeFragmentBinding.redeemScanCodeSection.scanCodeContainer.setLayerType(
                if (useHardwareLayer) View.LAYER_TYPE_HARDWARE else View.LAYER_TYPE_NONE,
                null
        )
        idAtCodQrCodeFragmentBinding.collapsedHeader.collapsedHeaderCard.setLayerType(
                if (useHardwareLayer) View.LAYER_TYPE_HARDWARE else View.LAYER_TYPE_NONE,
                null
        )
        idAtCodQrCodeFragmentBinding.detailsSection.detailsLayout.setLayerType(
                if (useHardwareLayer) View.LAYER_TYPE_HARDWARE else View.LAYER_TYPE_NONE,
                null
        )
        idAtCodQrCodeFragmentBinding.redeemScanCodeSection.scanCodeContent.setLayerType(
                if (useHardwareLayer) View.LAYER_TYPE_HARDWARE else View.LAYER_TYPE_NONE,
                null
        )
        idAtCodQrCodeFragmentBinding.redeemScanCodeSection.scanCta.setLayerType(
                if (useHardwareLayer) View.LAYER_TYPE_HARDWARE else View.LAYER_TYPE_NONE, null
        )
        idAtCodQrCodeFragmentBinding.redeemScanCodeSection.voiceOrScanCodeCloseQRCode.setLayerType(
                if (useHardwareLayer) View.LAYER_TYPE_HARDWARE else View.LAYER_TYPE_NONE,
                null
        )
        idAtCodQrCodeFragmentBinding.redeemScanCodeSection.scanTitle.setLayerType(
                if (useHardwareLayer) View.LAYER_TYPE_HARDWARE else View.LAYER_TYPE_NONE,
                null
        )
        idAtCodQrCodeFragmentBinding.redeemScanCodeSection.redeemScanCodeExpanded.setLayerType(
                if (useHardwareLayer) View.LAYER_TYPE_HARDWARE else View.LAYER_TYPE_NONE,
                null
        )
        idAtCodQrCodeFragmentBinding.redeemScanCodeSection.voiceOrScanCodeDriveThruExpandedView.setLayerType(
                if (useHardwareLayer) View.LAYER_TYPE_HARDWARE else View.LAYER_TYPE_NONE,
                null
        )
        idAtCodQrCodeFragmentBinding.redeemScanCodeSection.voiceOrScanCodeDriveThruView.setLayerType(
                if (useHardwareLayer) View.LAYER_TYPE_HARDWARE else View.LAYER_TYPE_NONE,
                null
        )
        idAtCodQrCodeFragmentBinding.redeemScanCodeSection.idCodVoiceOrScanCodeViewPresentCodeBeforeOrdering.setLayerType(
                if (useHardwareLayer) View.LAYER_TYPE_HARDWARE else View.LAYER_TYPE_NONE,
                null
        )
    }

    /**
     * Throws for arrays shorter than two elements. Callers pass arrays filled by
     * getLocationOnScreen.
     */
    private fun getY(@Size element: IntArray) = element[1]

    private fun getUpSizeTargetHeight(
            idAtCodQrCodeContainer: View,
            lastDottedRuler2: View,
            incollapsedLayout: View,
            ll: LinearLayout
    ): Int {
        // Only GONE removes the linked section's height. An INVISIBLE section still occupies space
        // and is subtracted.
        val linkedLayoutHeight = if (ll.visibility == View.GONE) 0 else ll.height
        // Example: container 2000, ruler 4, header 200, linked section 150 gives 2000 - 4 - 200 -
        // 150 = 1646. The result is not clamped, so it can be negative if the parts exceed the
        // container.
        return idAtCodQrCodeContainer.height - lastDottedRuler2.height - incollapsedLayout.height - linkedLayoutHeight
    }

    /**
     * Compares the display height in pixels with 640 dp converted to pixels. It returns 192 dp in
     * pixels only when the screen is strictly taller, otherwise 168 dp. An equal height picks the
     * smaller value.
     */
    private fun getTargetExpandedHeight(context: Activity): Int {
        val dm = context.resources.displayMetrics
        val screenHeight = dm.heightPixels
        val smallSplashHeight = AppCoreUtilsExtended.dPToPixels(640f)
        val bigQrCodeHeight = AppCoreUtilsExtended.dPToPixels(192f)
        val smallQrCodeHeight = AppCoreUtilsExtended.dPToPixels(168f)
        return if (smallSplashHeight < screenHeight) bigQrCodeHeight else smallQrCodeHeight
    }

    // Ratio between the two text sizes, used to scale the scan code between its states.
    private fun getScaleValue(
            redeemScanCode: TextView,
            redeemScanCodeAccessibility: TextView
    ): Float {
        // Both sizes are converted to dp before comparing. The result is 1 minus the relative
        // difference, not a plain ratio. The *100/100 cancels out apart from float rounding.
        val scanCodeTextSize = AppCoreUtilsExtended.pixelsToDp(redeemScanCode.textSize)
        val scanCodeAccessibilityTextSize = AppCoreUtilsExtended.pixelsToDp(redeemScanCodeAccessibility.textSize)
        val delta = Math.abs(scanCodeTextSize - scanCodeAccessibilityTextSize).toFloat()
        // Example: 24 dp and 36 dp give delta 12, so 1 - 12/24 = 0.5. Sizes of 24 and 16 give
        // about 0.667. The result is 0 when the other size is exactly double and negative beyond
        // that. A zero scan-code size divides by zero.
        return 1 - (delta / scanCodeTextSize) * 100 / 100
    }

    /**
     * Starts one full header height above its resting place and slides to 1 px. The 500 ms applies
     * only when animating; otherwise the default duration is used.
     */
    private fun revealCollapsedHeader(collapsedHeaderLayout: View, animate: Boolean) =
            ObjectAnimator.ofFloat(collapsedHeaderLayout, "translationY", -collapsedHeaderLayout.height.toFloat(), 1f)
                    .apply {
                        if (animate) {
                            duration = 500
                        }
                    }

    private fun resetScanCodeDivider(view: View): Animator {
        val alpha = ObjectAnimator.ofFloat(view, "alpha", 0f)
        alpha.duration = 200
        alpha.addListener(HideViewListener(view))
        return alpha
    }

    /**
     * Starts explicitly from 0, so the CTA blinks out first even if it is already fully visible.
     */
    private fun showScanCTA(view: View): Animator {
        val alpha = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)
        alpha.duration = 300
        alpha.addListener(ShowViewListener(view))
        return alpha
    }

    /**
     * No durations are set here. In the collapse path, the enclosing set's 500 ms is applied to
     * these children.
     */
    private fun downScaleQrScanCode(
            scanCode: TextView,
            redeemScanCodeAccessibility: TextView
    ): ArrayList<Animator> {

        val xy = getScaleValue(scanCode, redeemScanCodeAccessibility)

        val animators = ArrayList<Animator>()

        // Scales the scan code from the value computed by getScaleValue back to 1. For example, it
        // goes from 0.5 up to full size.
        val downScaleY = ObjectAnimator.ofFloat(scanCode, "scaleY", xy, 1f)
        val downScaleX = ObjectAnimator.ofFloat(scanCode, "scaleX", xy, 1f)
        // Both y values are read when the animator is built, so the start offset reflects the
        // layout at that moment, not when the frame runs.
        val moveDown =
                ObjectAnimator.ofFloat(scanCode, "translationY", -(scanCode.y + redeemScanCodeAccessibility.y), 1f)

        animators.add(downScaleX)
        animators.add(downScaleY)
        animators.add(moveDown)

        return animators
    }

    private fun hideQRCode(view: View): Animator {
        val alpha = ObjectAnimator.ofFloat(view, "alpha", 0f)
        alpha.duration = 300
        alpha.addListener(HideSecondViewListener(view))
        return alpha
    }

    private fun hideHeaderTextExpanded(scanHeaderTextExpanded: View): Animator {
        val alpha = ObjectAnimator.ofFloat(scanHeaderTextExpanded, "alpha", 0f)
        alpha.duration = 200
        alpha.addListener(HideScanHeaderTextListener(scanHeaderTextExpanded))
        return alpha
    }

    private fun hideCloseQRCodeCTA(closeQrCode: View): Animator {
        val alpha = ObjectAnimator.ofFloat(closeQrCode, "alpha", 0f)
        alpha.duration = 200
        alpha.addListener(HideThirdViewListener(closeQrCode))
        return alpha
    }

    /**
     * This is the only hide helper with no listener, so only alpha changes and the CTA's
     * visibility is left as it is.
     */
    private fun hideScanCTA(scanCta: View, fadeActive: Boolean): Animator {
        val alpha = ObjectAnimator.ofFloat(scanCta, "alpha", 0f)
        if (fadeActive) {
            alpha.setDuration(200)
        }
        return alpha
    }

    private fun hideCollapsedHeader(collapsedHeaderLayout: View): Animator {
        // Slides up by the header's own height from its current translation, so it ends fully
        // above its laid-out position.
        val headerUp = ObjectAnimator.ofFloat(collapsedHeaderLayout, "translationY", -collapsedHeaderLayout.height.toFloat())
        headerUp.duration = 200
        headerUp.addListener(HideViewAfterEndListener(collapsedHeaderLayout))
        return headerUp
    }

    /**
     * The keyframes hold alpha at 0 for the first 80% of the run, then fade in. At 500 ms, that is
     * 400 ms hidden and a 100 ms fade, so the button appears after most of the layout change.
     */
    private fun showCloseQRCodeCTA(closeQrCode: View, fadeActive: Boolean): Animator {
        val fade = ObjectAnimator.ofPropertyValuesHolder(
                closeQrCode,
                PropertyValuesHolder.ofKeyframe(
                        "alpha",
                        Keyframe.ofFloat(0.0f, 0f),
                        Keyframe.ofFloat(0.8f, 0f),
                        Keyframe.ofFloat(1.0f, 1f)
                )
        )
        if (fadeActive) {
            fade.setDuration(500)
        }
        fade.addListener(ShowCloseQrCodeListener(closeQrCode))
        return fade
    }

    /**
     * Same pattern as the close button, with the fade starting at 60%. At 500 ms, that is 300 ms
     * hidden and a 200 ms fade.
     */
    private fun showHeaderTextExpanded(scanHeaderTextExpanded: View, fadeActive: Boolean): Animator {
        val fade = ObjectAnimator.ofPropertyValuesHolder(
                scanHeaderTextExpanded,
                PropertyValuesHolder.ofKeyframe(
                        "alpha",
                        Keyframe.ofFloat(0.0f, 0f),
                        Keyframe.ofFloat(0.6f, 0f),
                        Keyframe.ofFloat(1.0f, 1f)
                )
        )
        if (fadeActive) {
            fade.setDuration(500)
        }
        return fade
    }

    private fun showQRCode(view: View): Animator {
        val alpha = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)
        alpha.duration = 200
        return alpha
    }

    /**
     * Fades from the current alpha to 1 over 200 ms after a 200 ms delay. The start listener runs
     * when the animation begins.
     */
    private fun detailsLayoutFadeInAnim(fadeInOut: View): Animator {
        val alpha = ObjectAnimator.ofFloat(fadeInOut, "alpha", 1f)
        alpha.duration = 200
        alpha.startDelay = 200
        alpha.addListener(ShowViewOnStartListener(fadeInOut))
        return alpha
    }

    /**
     * Uses the same 60% hold as the expanded header text, so the divider and that text fade in
     * together.
     */
    private fun setScanCodeDivider(view: View, fadeActive: Boolean): Animator {
        val fade = ObjectAnimator.ofPropertyValuesHolder(
                view,
                PropertyValuesHolder.ofKeyframe(
                        "alpha",
                        Keyframe.ofFloat(0.0f, 0f),
                        Keyframe.ofFloat(0.6f, 0f),
                        Keyframe.ofFloat(1.0f, 1f)

                )
        )
        if (fadeActive) {
            fade.setDuration(500)
        }
        return fade
    }

    private fun showScanTitle(view: View): Animator {
        val alpha = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)
        alpha.duration = 200
        return alpha
    }

    /**
     * The Boolean parameter named duration only decides whether the 200 ms is set; otherwise the
     * default applies.
     */
    private fun detailsLayoutFadeOutAnim(fadeInOut: View, duration: Boolean): Animator {
        val alpha = ObjectAnimator.ofFloat(fadeInOut, "alpha", 0f)
        if (duration) {
            alpha.duration = 200
        }
        return alpha
    }

    private fun hideScanTitle(view: View): Animator {
        val alpha = ObjectAnimator.ofFloat(view, "alpha", 0f)
        alpha.duration = 300
        alpha.addListener(HideViewOnEndListener(view))
        return alpha
    }

    /**
     * Animates the container's layout height from its current height to the value from
     * getTargetExpandedHeight (192 dp or 168 dp in pixels). The context must be an Activity, or
     * the cast throws ClassCastException.
     */
    private fun downSizeScanCode(redeemScanCodeSection: View, context: Context): ValueAnimator {
        val expandedHeight = getTargetExpandedHeight(context as Activity)
        val downSize = ValueAnimator.ofInt(redeemScanCodeSection.height, expandedHeight)
        downSize.duration = 500
        // Each frame writes the height into the existing LayoutParams and assigns them back. The
        // assignment is what makes the view request a new layout.
        downSize.addUpdateListener {
            val height = it.animatedValue as Int
            val layoutParams = redeemScanCodeSection.layoutParams
            layoutParams.height = height
            redeemScanCodeSection.layoutParams = layoutParams
        }
        return downSize
    }

    /**
     * Unlike the other helpers, this starts its own set immediately and returns nothing, so it
     * runs outside the caller's set. Its alpha target is 1, over 300 ms after a 200 ms delay.
     */
    private fun hideScanHeaderText(scanHeaderText: View, scanHeaderSubText: View) {
        val set = AnimatorSet()
        set.playTogether(
                ObjectAnimator.ofFloat(scanHeaderText, "alpha", 1f),
                ObjectAnimator.ofFloat(scanHeaderSubText, "alpha", 1f)
        )
        set.duration = 300
        set.startDelay = 200
        set.start()
        set.addListener(HideScanHeaderOnEndListener(scanHeaderText, scanHeaderSubText))
    }

    /**
     * The scale and move animate the second view, not scanCode. It starts at 1/xy times its size
     * and shrinks to 1. Example: xy 0.5 starts at 2x.
     */
    private fun upScaleQrScanCode(
            scanCode: TextView,
            redeemScanCodeAccessibility: TextView,
            fadeActive: Boolean
    ): ArrayList<Animator> {

        val xy = getScaleValue(scanCode, redeemScanCodeAccessibility)

        val animators = ArrayList<Animator>()

        // Skips the scale only when xy is exactly 0, which would make 1/xy infinite. Negative
        // values still pass.
        if (xy != 0f) {

            val scaleY = ObjectAnimator.ofFloat(redeemScanCodeAccessibility, "scaleY", 1 / xy, 1f)
            animators.add(scaleY)

            val scaleX = ObjectAnimator.ofFloat(redeemScanCodeAccessibility, "scaleX", 1 / xy, 1f)
            animators.add(scaleX)

            if (fadeActive) {
                scaleX.duration = 500
                scaleY.duration = 500
            }
        }

        // Starts the second view offset down by the sum of both y values and moves it to 1 px. The
        // values are read at build time.
        val moveUp = ObjectAnimator.ofFloat(
                redeemScanCodeAccessibility, "translationY", scanCode.y + redeemScanCodeAccessibility.y, 1f
        )
        if (fadeActive) {
            moveUp.duration = 500
        }
        animators.add(moveUp)

        return animators
    }

    /**
     * Fades both views from their current alpha to 0. The listener receives the set's start and
     * end.
     */
    private fun revealScanHeaderText(scanHeaderText: View, scanHeaderSubText: View, fadeActive: Boolean): AnimatorSet {
        val set = AnimatorSet()
        set.playTogether(
                ObjectAnimator.ofFloat(scanHeaderText, "alpha", 0f),
                ObjectAnimator.ofFloat(scanHeaderSubText, "alpha", 0f)
        )

        if (fadeActive)
            set.duration = 200
        set.addListener(ShowScanHeaderListener(scanHeaderText, scanHeaderSubText))
        return set
    }

    private fun upSizeScanCode(
            idAtCodQrCodeContainer: View,
            lastDottedRuler2: View,
            incollapsedLayout: View,
            redeemScanCodeSection: View,
            ll: LinearLayout,
            fadeActive: Boolean
    ): Animator {

        // The target height is computed from heights measured in the last layout pass. Visibility
        // changes made just before this call are not yet reflected.
        val height = getUpSizeTargetHeight(idAtCodQrCodeContainer, lastDottedRuler2, incollapsedLayout, ll)

        val upSize = ValueAnimator.ofInt(redeemScanCodeSection.height, height)

        if (fadeActive) {
            upSize.duration = 500
        }

        upSize.addUpdateListener {
            val h = it.animatedValue as Int
            val layoutParams = redeemScanCodeSection.layoutParams
            layoutParams.height = h
            redeemScanCodeSection.layoutParams = layoutParams
        }

        return upSize
    }

    /**
     * Returns the stored reverse set, or null if no overlap was found or a caller cleared it.
     */
    @JvmStatic
    fun getSmallScreenAdjustmentReverse(): AnimatorSet? {
        return qrCodeAdjustmentAnimationForSmallScreenReverse
    }

    /**
     * Lets callers replace or clear (with null) the stored forward set.
     * getSmallScreenAdjustmentReverse is not affected.
     */
    @JvmStatic
    fun setSmallScreenAdjustment(animatorSet: AnimatorSet?) {
        qrCodeAdjustmentAnimationForSmallScreen = animatorSet
    }

    @JvmStatic
    fun setSmallScreenAdjustmentReverse(animatorSet: AnimatorSet?) {
        qrCodeAdjustmentAnimationForSmallScreenReverse = animatorSet
    }

    /**
     * The views must already be laid out, because positions and heights are read at call time.
     */
    @JvmStatic
    fun applySmallScreenQrCodeAdjustment(
            redeemScanCodeSection: RedeemScanCodeSectionBinding,
            animate: Boolean
    ): AnimatorSet? {
        return adjustQRCodeForSmallScreen(redeemScanCodeSection, animate)
    }

    @JvmStatic
    fun applyHardwareLayerReset(
            idAtCodQrCodeFragmentBinding: IdAtCodQrCodeFragmentBinding,
            useHardwareLayer: Boolean
    ) {
        setResetHardwareLayerToViewForExpandAnimation(idAtCodQrCodeFragmentBinding, useHardwareLayer)
    }

    @JvmStatic
    fun animateRedeemExpandedLayout(
            idAtCodQrCodeFragmentBinding: IdAtCodQrCodeFragmentBinding, context: Context,
            redeemAnimationListener: QRCodeVisibilityListener, animate: Boolean
    ) {
        idAtCodQrCodeFragmentBinding.apply {
            // Hardware layers are turned on for the animated views before any animator is built.
            // Nothing in this method turns them off again.
            setResetHardwareLayerToViewForExpandAnimation(this, true)

            // A fresh LayoutTransition makes the nudge visibility swap below animate instead of
            // jumping.
            redeemScanCodeSection.linkedPayment.linkedPaymentSection
                    .layoutTransition = (LayoutTransition())
            // Saved so that collapse can undo the nudge swap only when this expand actually made
            // it.
            isNudgeVisible = redeemScanCodeSection.linkedPayment.lpIdCodRewardUseCodeText.visibility == View.VISIBLE

            // The dimension is truncated to whole pixels before it is used as the left padding.
            val light = context.resources.getDimension(R.dimen.dim_13).toInt()
            redeemScanCodeSection.linkedPayment.lpIdCodCardDetailText.setPadding(light, 0, 0, 0)
            // This section disappears at once. It is not part of the animated set.
            redeemScanCodeSection.hiddenOnExpandSection.visibility =
                    (View.GONE)
            if (isNudgeVisible) {
                redeemScanCodeSection.linkedPayment.nudgeCollapsedView.visibility = (View.GONE)
                redeemScanCodeSection.linkedPayment.nudgeExpandedView.visibility = (View.VISIBLE)
            }
            val animatorSet = AnimatorSet()
            val animators = ArrayList<Animator>()
            animators.add(
                    upSizeScanCode(
                            idAtCodQrCodeContainer, endLine, collapsedHeader.collapsedHeaderCard,
                            redeemScanCodeSection.scanCodeContainer,
                            redeemScanCodeSection.linkedPayment.linkedPaymentSection, animate
                    )
            )
            animators.add(
                    revealCollapsedHeader(
                            collapsedHeader.collapsedHeaderCard, animate
                    )
            )
            animators.add(
                    detailsLayoutFadeOutAnim(
                            detailsSection.detailsLayout, animate
                    )
            )

            animators.add(
                    hideScanCTA(
                            redeemScanCodeSection.scanCta, animate
                    )
            )
            animators.add(
                    showCloseQRCodeCTA(
                            redeemScanCodeSection.voiceOrScanCodeCloseQRCode, animate
                    )
            )
            animators.add(
                    showScanTitle(
                            redeemScanCodeSection.scanTitle
                    )
            )
            animators.add(
                    showQRCode(
                            redeemScanCodeSection.qrCode
                    )
            )
            animators.addAll(
                    upScaleQrScanCode(
                            redeemScanCodeSection.voiceOrScanCodeText, redeemScanCodeSection.redeemScanCodeExpanded, animate
                    )
            )
            animators.add(
                    showHeaderTextExpanded(
                            redeemScanCodeSection.voiceOrScanCodeDriveThruExpandedView, animate
                    )
            )
            animators.add(
                    setScanCodeDivider(
                            redeemScanCodeSection.scanCodeDivider, animate
                    )
            )
            animators.add(
                    revealScanHeaderText(
                            redeemScanCodeSection.voiceOrScanCodeDriveThruView,
                            redeemScanCodeSection.idCodVoiceOrScanCodeViewPresentCodeBeforeOrdering,
                            animate
                    )
            )

            // The listener is attached before start() so it receives the start callback as well as
            // the end.
            animatorSet.addListener(
                    ExpandRedeemAnimationListener(
                            idAtCodQrCodeFragmentBinding, animate, redeemAnimationListener
                    )
            )
            // The set has no duration of its own, so each child keeps the duration chosen by its
            // helper. With animate false, the flag-dependent children fall back to 300 ms, while
            // the fixed 200 ms title and QR fades stay unchanged.
            animatorSet.playTogether(animators)
            // A set's interpolator is passed to every child, so all of them share this easing.
            animatorSet.interpolator = AccelerateDecelerateInterpolator()
            animatorSet.start()
        }
    }

    @JvmStatic
    fun animateRedeemCollapsedLayout(
            idAtCodQrCodeFragmentBinding: IdAtCodQrCodeFragmentBinding, context: Context,
            redeemAnimationListener: QRCodeVisibilityListener
    ) {
        idAtCodQrCodeFragmentBinding.apply {
            redeemScanCodeSection.linkedPayment.linkedPaymentSection
                    .layoutTransition = (LayoutTransition())
            redeemScanCodeSection.linkedPayment.lpIdCodCardDetailText.setPadding(0, 0, 0, 0)
            // Restores the nudge only if the last expand found it visible. The flag is then
            // cleared, so a second collapse leaves the nudge views alone.
            if (isNudgeVisible) {
                redeemScanCodeSection.linkedPayment.nudgeCollapsedView.visibility = (View.VISIBLE)
                redeemScanCodeSection.linkedPayment.nudgeExpandedView.visibility = (View.GONE)
                isNudgeVisible = false
            }
            val animatorSet = AnimatorSet()
            val animators = ArrayList<Animator>()
            animators.add(hideCollapsedHeader(collapsedHeader.collapsedHeaderCard))
            animators.add(detailsLayoutFadeInAnim(detailsSection.detailsLayout))
            // The context is passed on to getTargetExpandedHeight through a cast, so it must be an
            // Activity.
            animators.add(downSizeScanCode(redeemScanCodeSection.scanCodeContainer, context))
            animators.add(showScanCTA(redeemScanCodeSection.scanCta))
            animators.add(hideCloseQRCodeCTA(redeemScanCodeSection.voiceOrScanCodeCloseQRCode))
            animators.add(hideScanTitle(redeemScanCodeSection.scanTitle))
            animators.add(hideQRCode(redeemScanCodeSection.qrCode))
            animators.addAll(downScaleQrScanCode(redeemScanCodeSection.voiceOrScanCodeText, redeemScanCodeSection.redeemScanCodeExpanded))
            animators.add(hideHeaderTextExpanded(redeemScanCodeSection.voiceOrScanCodeDriveThruExpandedView))
            animators.add(resetScanCodeDivider(redeemScanCodeSection.scanCodeDivider))
            animatorSet.addListener(
                    QrCodeVisibilityAnimatorListener(
                            idAtCodQrCodeFragmentBinding, redeemAnimationListener
                    )
            )
            // A set's duration is applied to every child when it starts. The helpers' own 200 and
            // 300 ms values are therefore overridden here, and every child runs 500 ms. Start
            // delays such as the details fade's 200 ms are kept.
            animatorSet.duration = (500)
            animatorSet.playTogether(animators)
            animatorSet.interpolator = AccelerateDecelerateInterpolator()
            animatorSet.start()
            // Runs after the main set has started and is not tied to its listener. It keeps its
            // own 300 ms duration and 200 ms delay.
            hideScanHeaderText(
                    redeemScanCodeSection.voiceOrScanCodeDriveThruView,
                    redeemScanCodeSection.idCodVoiceOrScanCodeViewPresentCodeBeforeOrdering
            )
        }
    }

    /**
     * Callback passed to the listeners of the expand and collapse sets. Those listener classes
     * decide when each method is called.
     */
    interface QRCodeVisibilityListener {
        fun onAnimationEnd()
        fun onAnimationStart()
    }
}
