package com.ralnotra.account.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.ralnotra.account.listener.AnimationListener

class AnimationEndForwarder(private val listener: AnimationListener) : AnimatorListenerAdapter() {
    /**
     * Unlike AnimationEndNotifier, this reports the end of a contraction and requires a listener.
     */
    override fun onAnimationEnd(animation: Animator) {
        listener.onContractAnimationEnd(animation)
    }
}
