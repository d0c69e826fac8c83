/*
 * Hides the fragment's expandableView when an animation ends; the other three callbacks only write
 * a debug log.
 */
package com.ralnotra.offer.fragment

import android.animation.Animator
import android.view.View

import com.ralnotra.androidsdk.core.logger.McDLog

class DealsDetailAnimatorListener(private val fragment: DealsDetailExtendedFragment): Animator.AnimatorListener {
    override fun onAnimationEnd(animation: Animator?) {
        // This runs only after the animation finishes, so the view stays visible while it plays.
        fragment.expandableView.visibility = View.GONE
    }

    override fun onAnimationRepeat(animation: Animator?) {
        McDLog.debug("DealsDetail", "Un-used Method")
    }

    override fun onAnimationCancel(animation: Animator?) {
        McDLog.debug("DealsDetail", "Un-used Method")
    }

    override fun onAnimationStart(animation: Animator?) {
        McDLog.debug("DealsDetail", "Un-used Method")
    }
}
