/*
 * Runs a delayed alpha animation on a view, decelerating for fade-in and accelerating for
 * fade-out, then sets the view's real alpha when the animation ends.
 */
@file:JvmName("AnimationUtils")

package com.ralnotra.app.campaigns.ui

import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator

fun fadeInOutAnimation(isFadeIn: Boolean, view: View, animationDuration: Long,
                       fromAlpha: Float, toAlpha: Float) {
    val anim = AlphaAnimation(fromAlpha, toAlpha)
    if (isFadeIn) {
        anim.interpolator = DecelerateInterpolator()
    } else {
        anim.interpolator = AccelerateInterpolator()
    }

    // The start is delayed by the same amount as the duration, so with 300 ms the fade begins at
    // 300 ms and ends at 600 ms.
    anim.startOffset = animationDuration
    anim.duration = animationDuration

    anim.setAnimationListener(object: Animation.AnimationListener {
        override fun onAnimationEnd(animation: Animation?) {
            // AlphaAnimation only changes how the view is drawn, so without this the view would
            // jump back to its previous alpha when the animation ends.
            view.alpha = toAlpha
        }

        override fun onAnimationRepeat(animation: Animation?) {
        }

        override fun onAnimationStart(animation: Animation?) {
        }
    })
    view.startAnimation(anim)
}
