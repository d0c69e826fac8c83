/*
 * Hides the fragment's animation view when an animator it listens to finishes; start, cancel and
 * repeat events only write a debug log.
 */
package com.ralnotra.account.fragment

import android.animation.Animator
import android.view.View
import com.ralnotra.androidsdk.core.logger.McDLog

private const val TAG = "McDToggleCcpaOptInFragment"

internal class CcpaAnimatorListener(
    private val fragment: McDToggleCcpaOptInFragment
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
        McDLog.debug(TAG, "Un-used Method")
    }

    override fun onAnimationEnd(animation: Animator) {
        // The ?. makes this do nothing when the fragment has no animation view; GONE also removes
        // the view from layout.
        fragment.animationView?.visibility = View.GONE
    }

    override fun onAnimationCancel(animation: Animator) {
        McDLog.debug(TAG, "Un-used Method")
    }

    override fun onAnimationRepeat(animation: Animator) {
        McDLog.debug(TAG, "Un-used Method")
    }
}
