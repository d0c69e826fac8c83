/*
 * Slides a card view up and then fades in two of its inner layouts. The public entry point hides
 * both inner layouts and starts a slide-up on the card. The slide's start is passed straight to
 * the caller's listener. When the slide ends, both layouts start 200 ms fades at once. Only the
 * voice code fade passes a listener, so the caller hears one start and one end per run.
 */
package com.ralnotra.offer.util

import android.content.Context
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.offer.R

class IDAtCODLoadAnimation {

    /**
     * The caller supplies this pair: onAnimationStart fires when the card slide begins, and
     * onAnimationEnd fires after the voice code layout's fade completes.
     */
    interface IDAtCODLoadAnimationListener {

        fun onAnimationStart()

        fun onAnimationEnd()
    }

    companion object {
        @JvmStatic
        fun slideUpIDAtCODCard(context: Context, idAtCODCardDialog: View,
                               detailsLayout: View, voiceCodeLayout: View,
                               mWithOffset: Boolean,
                               idAtCODLoadAnimationListener: IDAtCODLoadAnimationListener) {

            val idAtCODCardAnimationSet = AnimationSet(true)
            val idCODSlideUpAnimation: Animation

            // mWithOffset only chooses between two slide-up resources; the motion each one plays
            // is defined in the resource, not here.
            if (mWithOffset) {
                idCODSlideUpAnimation = AnimationUtils.loadAnimation(context,
                        R.anim.id_cod_scan_slideup_offset)
            } else {
                idCODSlideUpAnimation = AnimationUtils.loadAnimation(context,
                        R.anim.id_cod_scan_slideup)
            }

            idCODSlideUpAnimation.interpolator = AccelerateDecelerateInterpolator()
            idAtCODCardAnimationSet.startOffset = 0
            // fillAfter keeps the card at the slide's end position once the animation finishes,
            // instead of snapping back to where it was laid out.
            idAtCODCardAnimationSet.fillAfter = true
            idCODSlideUpAnimation.setAnimationListener(object : Animation.AnimationListener{
                override fun onAnimationStart(animation: Animation) {
                    idAtCODLoadAnimationListener.onAnimationStart()
                }

                // Both fades start together from this callback, so the details and voice code
                // layouts appear at the same time rather than one after the other.
                override fun onAnimationEnd(animation: Animation) {
                    // Only the voice code fade-in reports its end to the listener
                    viewFadeIn(detailsLayout, null as (IDAtCODLoadAnimationListener?))
                    viewFadeIn(voiceCodeLayout, idAtCODLoadAnimationListener)
                }

                override fun onAnimationRepeat(animation: Animation) {
                    McDLog.n("Un-used Method")
                }
            })
            idAtCODCardAnimationSet.addAnimation(idCODSlideUpAnimation)
            // Both inner layouts are hidden before the slide starts, so they stay unseen until the
            // fades begin.
            detailsLayout.visibility = View.INVISIBLE
            voiceCodeLayout.visibility = View.INVISIBLE
            idAtCODCardDialog.startAnimation(idAtCODCardAnimationSet)
        }

        private fun viewFadeIn(view: View, idAtCODLoadAnimationListener: (IDAtCODLoadAnimationListener?)) {

            val fadeInAnimationSet = AnimationSet(true)
            // The view goes from fully transparent to fully opaque over the 200 ms set on the
            // enclosing set.
            val animationFade = AlphaAnimation(0.0f, 1.0f)
            animationFade.interpolator = AccelerateDecelerateInterpolator()
            fadeInAnimationSet.duration = 200
            fadeInAnimationSet.addAnimation(animationFade)
            fadeInAnimationSet.setAnimationListener(object :Animation.AnimationListener{
                override fun onAnimationStart(animation: Animation) {
                    // Makes the view visible as the fade starts, undoing the INVISIBLE set before
                    // the slide.
                    view.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animation) {
                    // Only the voice code layout's call passes a listener; its alpha is kept
                    // at 1 before the listener hears the end.
                    if (idAtCODLoadAnimationListener != null) {
                        view.alpha = 1.0f
                        idAtCODLoadAnimationListener.onAnimationEnd()
                    }
                }

                override fun onAnimationRepeat(animation: Animation) {
                    McDLog.n("Un-used Method")
                }
            })
            view.startAnimation(fadeInAnimationSet)
            view.visibility = View.VISIBLE
        }
    }
}
